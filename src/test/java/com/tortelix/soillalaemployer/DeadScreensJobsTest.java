/*
 * Robolectric tests for screens and fragments that nothing in the app starts: each is built
 * directly with the extras or arguments it reads, and checked against the Host test backend.
 * signedIn() creates an employer and loads its profile into AppSession, and orderWithVehicle()
 * seeds an order with a vehicle that accepted it. The tree helpers (texts, withText, shownWithId,
 * find) walk the view hierarchy from a decor view, and hosted() puts a fragment into a bare
 * FragmentActivity. Results are read from the latest dialog and toast, from the Intents an
 * activity starts, and from backend records.
 */
package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.robolectric.RuntimeEnvironment;

import com.tortelix.soillalaemployer.core.view.activity.CertificateRecognitionTestActivity;
import com.tortelix.soillalaemployer.core.view.activity.SlidingActivity;
import com.tortelix.soillalaemployer.core.view.activity.baidu_ocr.IDCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.CityPickActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.ScheduleActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.GuideLoginActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.CreditPointsRecordActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ApplicationRecordActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ExceptionHandlingActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectDebriefingActivity;
import com.tortelix.soillalaemployer.core.view.activity.receipt.AddAdditionalTicketQualificationActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.ChangePhoneActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.ChangePhoneSuccessfulActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.ConfirmedChangePhoneActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.VerifyChangePhoneActivity;
import com.tortelix.soillalaemployer.core.view.fragment.project.PunchRecordFragment;
import com.tortelix.soillalaemployer.core.view.fragment.receipt.MyInvoiceListFragment;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.ConfirmPhoneDialog;
import com.tortelix.soillalaemployer.widget.pop.VerifyLoginPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rokudol.com.pswtext.PswText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12, 48, 58, 59, 60, 61: screens nothing in the app starts today; each is started directly with the
 * extras it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class DeadScreensJobsTest {

    /**
     * Password for every employer created here; job 12 also checks that it is stored again for the
     * new phone.
     */
    private static final String PWD = "abc12345";

    /** An employer signed in through LoginActivity, with the profile the home screen loads and caches. */
    private static long signedIn(String phone) {
        long id = Host.backend().createEmployer(phone, PWD, "待办");
        Intent home = Host.signIn(phone, PWD, 0);
        // Sign-in must lead to the home screen; it is built only to load and cache the profile,
        // and the activity is not kept.
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(HomePageActivity.class, home).setup();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && phone.equals(AppSession.getPersonInfo().getPhone()));
        return id;
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // The latest dialog must be of the asked type and showing, so an earlier dialog still on
        // record does not satisfy the wait.
        Host.waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void waitForToast(String text) {
        Host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** All texts shown under a view (visible views only). */
    private static List<String> texts(View view) {
        // Depth-first and in tree order; a view that is not VISIBLE (INVISIBLE or GONE) skips its
        // whole subtree, so hidden text never counts.
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void waitForText(View root, String text) {
        try {
            // On failure the error is rethrown with every text that was shown, which makes a wrong
            // wording plain in the report.
            Host.waitUntil(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + texts(root), e);
        }
    }

    /** No screen of the given class was asked for. */
    private static void notStarted(Activity from, Class<?> screen) {
        Intent next;
        // Drains the whole started-activity queue, so a later check on the same activity sees only
        // starts made after this call.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** The visible views showing exactly this text, in tree order. */
    private static void withText(View view, String text, List<View> out) {
        // The same walk as texts(), but it collects the views whose text matches exactly, so
        // callers can pick a row's button by position.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withText(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    /** The first shown view with this id. */
    private static View shownWithId(View view, int id) {
        // isShown() also checks the ancestors and the window, and the first match in depth-first
        // order is returned, or null when none is shown.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Visibility is not checked here; the first view of the type in depth-first order is
        // returned, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A fragment nothing hosts, put in a plain activity with the arguments it reads. */
    private static View hosted(Fragment fragment) {
        // The fragment is added under the content view and committed at once; the settle gives its
        // loading time to show data.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Host.settle(100);
        return host.getWindow().getDecorView();
    }

    /** An order of the employer (as the platform holds it) with a vehicle that took it. */
    private static long[] orderWithVehicle(long employer, long projectId, String plate) {
        Map<String, Object> order = new HashMap<>();
        // tenId ties the order to the employer, so the employer's screens list it.
        order.put("tenId", employer);
        order.put("projectId", projectId);
        order.put("projectName", "待办项目" + projectId);
        long orderId = Host.backend().addRecord("order", order);
        // The driver's phone is built from the plate: for 粤B80011, substring(3) gives "0011", so
        // the phone is 13700080011. The returned array holds the order id, the vehicle id and the
        // id that acceptOrder returns.
        long machine = Host.backend().addVehicle(Host.backend().addDriver("车主" + plate, "1370008" + plate.substring(3)), plate, 20);
        long ownerOrder = Host.backend().acceptOrder(orderId, machine);
        return new long[]{orderId, machine, ownerOrder};
    }

    // ---------------------------------------------------------------- job 12

    @Test
    public void changingTheBoundPhoneChecksPasswordThenSmsAndMovesTheAccount() {
        String phone = "13900080001";
        String newPhone = "13900080002";
        signedIn(phone);
        // A second employer already holds 13900080003, so offering it as the new number must be
        // refused.
        Host.backend().createEmployer("13900080003", PWD, "已注册");

        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertEquals(phone, ((TextView) change.findViewById(R.id.phone_tv)).getText().toString());
        Host.click(change.findViewById(R.id.change_phone_tv));
        VerifyLoginPasswordDialog pwd = shown(VerifyLoginPasswordDialog.class);
        assertEquals("确定", ((TextView) pwd.findViewById(R.id.sure_tv)).getText().toString());
        ((EditText) pwd.findViewById(R.id.psw_et)).setText("wrong999");
        Host.click(pwd.findViewById(R.id.sure_tv));
        waitForToast("密码错误");
        // After a wrong password, no confirm screen may be asked for.
        notStarted(change, ConfirmedChangePhoneActivity.class);

        Host.click(change.findViewById(R.id.change_phone_tv));
        pwd = shown(VerifyLoginPasswordDialog.class);
        ((EditText) pwd.findViewById(R.id.psw_et)).setText(PWD);
        Host.click(pwd.findViewById(R.id.sure_tv));
        Intent next = Host.started(change, ConfirmedChangePhoneActivity.class);
        // The checked password is passed on to the next screen in the "psw" extra.
        assertEquals(PWD, next.getStringExtra("psw"));

        ConfirmedChangePhoneActivity confirm = Robolectric.buildActivity(ConfirmedChangePhoneActivity.class, next).setup().get();
        EditText number = confirm.findViewById(R.id.phone_num_et);
        number.setText("1390008");
        Host.click(confirm.findViewById(R.id.consent_and_regist_tv));
        // The seven-digit number is refused at once: the toast is read right after the tap without
        // waiting.
        assertEquals("输入的手机号无效，请确定后重试", ShadowToast.getTextOfLatestToast());
        number.setText("13900080003");
        Host.click(confirm.findViewById(R.id.consent_and_regist_tv));
        // The already-registered answer is waited for rather than read at once.
        waitForToast("该手机号已注册");
        number.setText(newPhone);
        Host.click(confirm.findViewById(R.id.consent_and_regist_tv));
        TextView sure = shown(ConfirmPhoneDialog.class).findViewById(R.id.sure_tv);
        assertEquals("确认", sure.getText().toString());
        Host.click(sure);
        next = Host.started(confirm, VerifyChangePhoneActivity.class);
        assertEquals(newPhone, next.getStringExtra("newPhone"));

        VerifyChangePhoneActivity verify = Robolectric.buildActivity(VerifyChangePhoneActivity.class, next).setup().get();
        Host.waitUntil(() -> Host.backend().lastSmsCode(newPhone) != null);
        PswText code = verify.findViewById(R.id.psw);
        // The code is typed by committing text through the view's input connection, the way a
        // keyboard would; once accepted, the screen starts the success screen.
        code.onCreateInputConnection(new EditorInfo()).commitText(Host.backend().lastSmsCode(newPhone), 1);
        ChangePhoneSuccessfulActivity done = Robolectric.buildActivity(ChangePhoneSuccessfulActivity.class,
                Host.started(verify, ChangePhoneSuccessfulActivity.class)).setup().get();
        Host.click(done.findViewById(R.id.back_tv));
        // 600 ms of idling lets delayed work from the back tap run before the start of the login
        // guide is checked.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        Host.started(done, GuideLoginActivity.class);
        assertTrue(done.isFinishing());

        Map<String, Object> moved = Host.backend().user(newPhone);
        assertNotNull(moved);
        assertNull(Host.backend().user(phone));
        // The stored password is checked against encryptPassword of the new phone with the same
        // plain password, so the value follows the number.
        assertEquals(EditTextUtils.encryptPassword(newPhone, PWD), moved.get("password"));
    }

    // ---------------------------------------------------------------- job 48

    @Test
    public void toDoListShowsAnAbnormalTripUnderExceptionHandling() {
        long employer = signedIn("13900080011");
        long[] o = orderWithVehicle(employer, 80011, "粤B80011");
        Host.backend().addTrip(o[0], o[1], "2026-12-01 08:00:00", "2026-12-01 09:00:00", 120, 1);

        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        View root = schedule.getWindow().getDecorView();
        // Page 1 of the pager holds the list the order is expected on.
        find(root, ViewPager.class).setCurrentItem(1);
        waitForText(root, "待办项目80011");
        List<View> buttons = new ArrayList<>();
        withText(root, "异常处理", buttons);
        Host.click(buttons.get(buttons.size() - 1)); // the row's button (the tab of that name comes first)
        Intent handle = Host.started(schedule, ExceptionHandlingActivity.class);
        // getLongExtra defaults to 0, so a missing order id fails the check.
        assertEquals(o[0], handle.getLongExtra("orderId", 0));
    }

    /** The to-do list's 全部 page lists a vehicle's exit application with its trips to pay; it is approved from its row. */
    @Test
    public void toDoListApprovesAVehiclesExitApplication() {
        // Built without signedIn() because the employer must be certified before sign-in for the
        // home screen to show the to-do bar.
        long employer = Host.backend().createEmployer("13900080014", PWD, "待办");
        long[] o = orderWithVehicle(employer, 80014, "粤B80014");
        Host.backend().addTrip(o[0], o[1], "2026-12-01 08:00:00", "2026-12-01 09:00:00", 120, 0);
        long quit = Host.backend().addQuitApply(o[0], o[1], "家中有事");

        // the to-do bar of the (certified) employer home's first tab opens the list
        Map<String, Object> confirm = new HashMap<>();
        confirm.put("userId", employer);
        confirm.put("confirmType", 1);
        confirm.put("realName", "待办");
        Host.backend().addRecord("confirm", confirm);
        // A confirm record of type 1 is added and approved, so the profile loaded at sign-in
        // reports confirmType 1.
        Host.backend().reviewConfirm(employer, true, null);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, Host.signIn("13900080014", PWD, 0)).setup().get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && AppSession.getPersonInfo().getConfirmType() == 1);
        View bar = home.findViewById(R.id.ll_vf);
        // the bar's flipper holds the pending items (it shows one at a time): the exit application and the unpaid trip
        Host.waitUntil(() -> bar.isShown() && Host.first(bar, ViewFlipper.class, f -> f.getChildCount() > 0) != null);
        ViewFlipper items = Host.first(bar, ViewFlipper.class, f -> true);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) shown.add(((TextView) items.getChildAt(i).findViewById(R.id.tv)).getText().toString());
        // Expected order: the exit application first, then the unpaid trip, whose 120 becomes
        // "120.00元".
        assertEquals(Arrays.asList("退场申请：粤B80014申请退出订单", "待支付：待支付工资120.00元"), shown);
        Host.click(bar);
        ScheduleActivity schedule = Host.open(home, ScheduleActivity.class);
        View root = schedule.getWindow().getDecorView();
        waitForText(root, "粤B80014申请退出订单");
        waitForText(root, "泥头车运费"); // the unpaid trip
        waitForText(root, "泥头车运费待支付，请尽快支付");
        List<View> buttons = new ArrayList<>();
        withText(root, "去处理", buttons);
        // The first 去处理 button opens the dialog for the exit application, which names the plate
        // and the reason given.
        Host.click(buttons.get(0));
        CommonHintDialog dialog = shown(CommonHintDialog.class);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_hint_content)).getText().toString().contains("车辆号：粤B80014"));
        assertTrue(((TextView) dialog.findViewById(R.id.tv_hint_content)).getText().toString().contains("家中有事"));
        Host.click(dialog.findViewById(R.id.tv_hint_confirm)); // 同意
        // applyState is compared as a string, so 1 stored as Integer, Long or String all match; 1
        // is approval.
        Host.waitUntil(() -> "1".equals(String.valueOf(quitApply(quit).get("applyState"))));
        for (Map<String, Object> m : Host.backend().records("orderMachine")) {
            // Only the accepted vehicle's row, found by the id acceptOrder returned, must have its
            // exitMachine set to 1.
            if (String.valueOf(o[2]).equals(String.valueOf(m.get("id")))) assertEquals("1", String.valueOf(m.get("exitMachine")));
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void vehicleExitApplicationsAreApprovedOrRefused() {
        long employer = signedIn("13900080012");
        long[] o = orderWithVehicle(employer, 80012, "粤B80012");
        // A second vehicle takes the same order, so the list holds two applications, one to refuse
        // and one to approve.
        long[] p = new long[]{o[0], Host.backend().addVehicle(Host.backend().addDriver("车主二", "13700080013"), "粤B80013", 20)};
        Host.backend().acceptOrder(p[0], p[1]);
        long agree = Host.backend().addQuitApply(o[0], o[1], "家中有事");
        long refuse = Host.backend().addQuitApply(p[0], p[1], "车辆维修");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplicationRecordActivity.class);
        intent.putExtra("orderId", o[0]);
        ApplicationRecordActivity records = Robolectric.buildActivity(ApplicationRecordActivity.class, intent).setup().get();
        View root = records.getWindow().getDecorView();
        waitForText(root, "粤B80012申请退出项目");
        // newest first: the one to refuse heads the list
        Host.click(shownWithId(root, R.id.item_decline_tv));
        Host.click(shown(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        waitForToast("已驳回");
        waitForText(root, "已拒绝");
        // Refusing sets state 2 on the refused application only; the other stays at 0.
        assertEquals("2", String.valueOf(quitApply(refuse).get("applyState")));
        assertEquals("0", String.valueOf(quitApply(agree).get("applyState")));
        // With the refused row done, the first shown agree button must belong to the remaining
        // application, which the state check below confirms.
        Host.click(shownWithId(root, R.id.item_agree_tv));
        Host.click(shown(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        waitForToast("已同意");
        waitForText(root, "已同意");
        assertEquals("1", String.valueOf(quitApply(agree).get("applyState")));

        for (Map<String, Object> m : Host.backend().records("orderMachine")) {
            // The approved vehicle is marked as exited, and the refused one, matched by its
            // machine id, stays at 0.
            if (String.valueOf(o[2]).equals(String.valueOf(m.get("id")))) {
                assertEquals("1", String.valueOf(m.get("exitMachine")));
            } else if (String.valueOf(p[1]).equals(String.valueOf(m.get("machineId")))) {
                assertEquals("0", String.valueOf(m.get("exitMachine")));
            }
        }
    }

    /**
     * Ids are matched as strings to cover any stored number type; a missing application fails the
     * test with its id rather than returning null.
     */
    private static Map<String, Object> quitApply(long id) {
        for (Map<String, Object> q : Host.backend().records("quitApply")) {
            if (String.valueOf(id).equals(String.valueOf(q.get("id")))) {
                return q;
            }
        }
        throw new AssertionError("no quit application " + id);
    }

    // ---------------------------------------------------------------- job 58

    @Test
    @Config(qualifiers = "h2000dp")
    public void creditPointsShowTheCurrentMonthsRecords() {
        long employer = signedIn("13900080021");
        // Before any score exists, the current month shows the empty-state text.
        CreditPointsRecordActivity empty = Robolectric.buildActivity(CreditPointsRecordActivity.class).setup().get();
        waitForText(empty.getWindow().getDecorView(), "当前月份没有流水记录");

        // the platform scores the employer: each record its reason and the points added or taken
        String[][] scored = {{"按时支付运费", "2"}, {"取消订单", "-3"}};
        for (String[] r : scored) {
            Map<String, Object> record = new HashMap<>();
            record.put("tenId", employer);
            record.put("userId", employer);
            // Each record is dated with the current month, the month the screen opens on, so both
            // are listed.
            record.put("screenTime", DateUtils.getCurrentMonth());
            record.put("content", r[0]);
            // The score is stored as a number; the screen shows a positive score with a plus sign
            // (2 as "+2") and a negative one as is ("-3").
            record.put("score", Integer.parseInt(r[1]));
            Host.backend().addRecord("creditScore", record);
        }
        CreditPointsRecordActivity credit = Robolectric.buildActivity(CreditPointsRecordActivity.class).setup().get();
        assertEquals(DateUtils.getCurrentMonth(), ((TextView) credit.findViewById(R.id.select_month)).getText().toString());
        View root = credit.getWindow().getDecorView();
        waitForText(root, "按时支付运费");
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("按时支付运费", "+2", "取消订单", "-3")));
        assertFalse(shown.contains("当前月份没有流水记录"));
    }

    // ---------------------------------------------------------------- job 59

    @Test
    @Config(qualifiers = "h2000dp")
    public void invoiceQualificationNeedsTheAgreementAndInvoiceListShowsItsSamples() {
        AddAdditionalTicketQualificationActivity add = Robolectric.buildActivity(AddAdditionalTicketQualificationActivity.class).setup().get();
        int[] fields = {R.id.add_tic_qua_unit_edit, R.id.add_tic_qua_sbm_edit, R.id.add_tic_qua_zcdz_edit,
                R.id.add_tic_qua_khyh_edit, R.id.cadd_tic_qua_yhzh_edit};
        // Each field gets "样例" plus its own resource id, so every value differs; the phone field
        // gets a valid number separately.
        for (int id : fields) {
            ((EditText) add.findViewById(id)).setText("样例" + id);
        }
        ((EditText) add.findViewById(R.id.add_tic_qua_zcdh_edit)).setText("13900080031");
        // The agreement mark is tapped once before the first submit and again before the second;
        // only the second submit goes through, so after one tap the form counts as not agreed.
        Host.click(add.findViewById(R.id.add_tic_qua_qr_iv));
        Host.click(add.findViewById(R.id.add_tic_qua_add_xyb));
        assertEquals("请先同意《增票资格认证书》", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_pic_qua_add_rl).getVisibility());

        Host.click(add.findViewById(R.id.add_tic_qua_qr_iv));
        Host.click(add.findViewById(R.id.add_tic_qua_add_xyb));
        // After an accepted submit, the pending-review view replaces the add view.
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_pic_qua_dsh_rl).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.add_pic_qua_add_rl).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_tic_qua_add_ddsh).getVisibility());

        View list = hosted(new MyInvoiceListFragment());
        Host.settle(300);
        // The hosted list must show 样例商贸集团 exactly three times; the message lists every shown text
        // if it does not.
        assertEquals(texts(list).toString(), 3, texts(list).stream().filter("样例商贸集团"::equals).count());
    }

    // ---------------------------------------------------------------- job 60

    @Test
    public void projectProgressOpensAndPunchRecordsListTheProjectsTrips() {
        long employer = signedIn("13900080041");
        Map<String, Object> project = new HashMap<>();
        project.put("tenId", employer);
        project.put("projectName", "进度项目80041");
        // The record id returned becomes the project id the screen is opened with.
        long projectId = Host.backend().addRecord("project", project);
        Map<String, Object> order = new HashMap<>();
        order.put("tenId", employer);
        order.put("projectId", projectId);
        order.put("projectName", "进度项目80041");
        // The planned total of 50 shows in the header as "50车".
        order.put("estimateTransportTimes", 50);
        long orderId = Host.backend().addRecord("order", order);
        long machine = Host.backend().addVehicle(Host.backend().addDriver("车主粤B80043", "13700080043"), "粤B80043", 20);
        Host.backend().acceptOrder(orderId, machine);
        Host.backend().addTrip(orderId, machine, "2026-12-02 08:00:00", "2026-12-02 09:00:00", 90, 0);
        Host.backend().addTrip(orderId, machine, "2026-12-02 10:00:00", "2026-12-02 11:00:00", 80, 0);
        Host.backend().addTrip(orderId, machine, "2026-12-03 08:00:00", "2026-12-03 09:00:00", 70, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDebriefingActivity.class);
        // Cast to int because the screen reads an int extra.
        intent.putExtra("projectId", (int) projectId);
        ProjectDebriefingActivity progress = Robolectric.buildActivity(ProjectDebriefingActivity.class, intent).setup().get();
        View screen = progress.getWindow().getDecorView();
        waitForText(screen, "项目进展");
        // The header: the project, its planned and finished truckloads, what was paid.
        waitForText(screen, "进度项目80041");
        assertEquals("50车", ((TextView) progress.findViewById(R.id.projected_volume)).getText().toString());
        // Three trips on the order give "3车" finished.
        assertEquals("3车", ((TextView) progress.findViewById(R.id.projected_finished)).getText().toString());
        assertEquals("0.00元", ((TextView) progress.findViewById(R.id.projected_total)).getText().toString());
        // A row a day, newest first, with that day's truckloads and its unpaid sum.
        Host.waitUntil(() -> {
            // a screen tall enough for both rows
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 4000);
            return texts(screen).contains("2026-12-03") && texts(screen).contains("2026-12-02");
        });
        List<String> shown = texts(screen);
        int day3 = shown.indexOf("2026-12-03"), day2 = shown.indexOf("2026-12-02");
        assertTrue(shown.toString(), day3 >= 0 && day2 > day3);
        // The later day has one trip of 70, so 1 truckload and 70.00 unpaid; the earlier day has
        // two trips, 90 + 80 = 170.00 unpaid.
        assertEquals(List.of("完成进度：1车", "已支付：0.00元", "待支付：70.00元"), shown.subList(day3 + 1, day3 + 4));
        assertEquals(List.of("完成进度：2车", "已支付：0.00元", "待支付：170.00元"), shown.subList(day2 + 1, day2 + 4));

        PunchRecordFragment none = new PunchRecordFragment();
        android.os.Bundle noneArgs = new android.os.Bundle();
        // No order has project 80042, so the fragment shows its empty text.
        noneArgs.putLong("projectId", 80042);
        none.setArguments(noneArgs);
        View empty = hosted(none);
        waitForText(empty, "暂无打卡记录");

        // An order seeded under project id 80041 gives the punch list a trip to show.
        long[] o = orderWithVehicle(employer, 80041, "粤B80041");
        Host.backend().addTrip(o[0], o[1], "2026-12-02 08:00:00", "2026-12-02 09:00:00", 90, 0);
        PunchRecordFragment punches = new PunchRecordFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putLong("projectId", 80041);
        punches.setArguments(args);
        View list = hosted(punches);
        waitForText(list, "新粤B80041打卡成功");
    }

    // ---------------------------------------------------------------- job 61

    @Test
    public void developerTestScreensOpen() {
        // Job 61: developer screens open and react: the certificate test screen shows its bank
        // card entry, and the ID card screen refuses a licence scan without a token.
        CertificateRecognitionTestActivity certificates = Robolectric.buildActivity(CertificateRecognitionTestActivity.class).setup().get();
        assertTrue(certificates.findViewById(R.id.bank_card).isShown());

        // The OCR service gives no token here, so the licence scan is refused.
        IDCardActivity idCard = Robolectric.buildActivity(IDCardActivity.class).setup().get();
        Host.settle(300);
        Host.click(idCard.findViewById(R.id.business_license_button));
        assertEquals("token还未成功获取", ShadowToast.getTextOfLatestToast());
        // The refused scan starts no activity.
        assertNull(shadowOf(idCard).getNextStartedActivity());

        SlidingActivity sliding = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        // Toggling the menu makes its 菜单 text shown, as texts() only collects visible views.
        sliding.toggleMenu(sliding.findViewById(R.id.id_menu));
        assertTrue(texts(sliding.getWindow().getDecorView()).contains("菜单"));

        CityPickActivity cities = Robolectric.buildActivity(CityPickActivity.class).setup().get();
        assertTrue(cities.findViewById(R.id.city_title_search).isShown());
    }

    /** The sliding screen starts with its menu hidden; closing keeps it hidden, opening shows it. */
    @Test
    public void theSlidingMenuClosesAndOpensAsAsked() {
        SlidingActivity sliding = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        com.tortelix.soillalaemployer.widget.SlidingMenu1 menu = sliding.findViewById(R.id.id_menu);
        Host.settle(300); // the clock stands still, so each scroll below is done at once, not animated
        // A scroll offset above 0 means the menu is hidden; 0 means it is open.
        assertTrue(menu.getScrollX() > 0);
        menu.closeMenu();
        Host.settle(300);
        assertTrue(menu.getScrollX() > 0);
        menu.openMenu();
        Host.settle(300);
        assertEquals(0, menu.getScrollX());
        // Toggling an open menu hides it again.
        sliding.toggleMenu(menu);
        Host.settle(300);
        assertTrue(menu.getScrollX() > 0);
    }
}

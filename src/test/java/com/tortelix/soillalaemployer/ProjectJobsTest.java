package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewSelectiveEliminationFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.AddManagerActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ModifyMudActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ProjectModifyRecordDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ProjectModifyRecordListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectMudActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.WorkNotifyNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ApplyStopWorkActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.LocationActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.ManagerListActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.NoticeListActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ReplaceReceiverActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ShutdownRecordActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.widget.pop.CertifiHintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 32–39: projects — create/edit, plan changes, work notices, stoppages, dump site, mud mouths, history, managers. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {

    private static final String PWD = "Soil2024x";

    // ------------------------------------------------------------------ shared steps of this file

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** An employer signed in through LoginActivity; returns the employer's user id. */
    private static long employer(String phone) {
        long id = Host.backend().createEmployer(phone, PWD, "张工");
        Host.signIn(phone, PWD, 0);
        return id;
    }

    /** A project of the employer as the platform holds it (stopStatus 0 running, button state 1 = may announce a stop). */
    private static long project(long tenId, String name, String start, String end) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("projectName", name);
        p.put("projectAddress", "北京市东城区东长安街");
        p.put("tenId", tenId);
        p.put("userId", tenId);
        p.put("startDate", start);
        p.put("endDate", end);
        p.put("workStartClock", "07:00");
        p.put("workEndClock", "18:00");
        p.put("stopStatus", 0);
        p.put("projectBtnState", 1);
        p.put("cityCode", 110101);
        p.put("latitude", "39.915");
        p.put("longitude", "116.404");
        p.put("withOrWithoutSite", 1); // dump site, dry soil, fixed price
        p.put("earthType", 1);
        p.put("pricingMode", 1);
        return Host.backend().addRecord("project", p);
    }

    private static Map<String, Object> stored(String collection, long id) {
        for (Map<String, Object> r : Host.backend().records(collection)) {
            if (((Number) r.get("id")).longValue() == id) return r;
        }
        return null;
    }

    private static List<Map<String, Object>> ofProject(String collection, long projectId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : Host.backend().records(collection)) {
            if (r.get("projectId") != null && String.valueOf(projectId).equals(String.valueOf(r.get("projectId")))) l.add(r);
        }
        return l;
    }

    /** The project screen as the home lists open it (NewProjectDetailActivity.start), loaded. */
    private static NewProjectDetailActivity openProject(long projectId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProjectDetailActivity.class);
        intent.putExtra("projectId", (int) projectId);
        NewProjectDetailActivity detail = Robolectric.buildActivity(NewProjectDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.add_project_name);
        Host.waitUntil(() -> name.equals(title.getText().toString()));
        return detail;
    }

    private static <T extends Activity> T followWhenStarted(Activity from, Class<T> expected) {
        Host.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Host.follow(from, expected);
    }

    private static Dialog dialogSaying(String text) {
        Host.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) return false;
            TextView content = d.findViewById(R.id.tv_hint_content);
            return content != null && content.getText().toString().contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    private static int rows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Edit mode ("需求修改"), then the period row: the work-time dialog, its end date picked, confirmed. */
    private static void changeEndDate(NewProjectDetailActivity detail, String newEnd) {
        Host.click(detail.findViewById(R.id.tv_base_title_right));
        Host.click(detail.findViewById(R.id.project_date_modifies_tv));
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.end_date)).setText(newEnd); // the date wheel's pick
        Host.click(dialog.findViewById(R.id.sure_tv));
    }

    // ------------------------------------------------------------------ job 32

    /** The home screen the sign-in opened, started until it has cached the signed-in user's profile. */
    private static void home(Intent homeIntent, String phone) throws Exception {
        Robolectric.buildActivity(Class.forName(homeIntent.getComponent().getClassName()).asSubclass(Activity.class), homeIntent).setup();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && phone.equals(AppSession.getPersonInfo().getPhone()));
    }

    @Test
    public void job32_uncertifiedEmployerIsAskedToCertifyThenFillsTheProjectForm() throws Exception {
        String phone = "13900030010";
        long uid = Host.backend().createEmployer(phone, PWD, "张工");
        Intent homeIntent = Host.signIn(phone, PWD, 0);
        home(homeIntent, phone);
        ProjectNewActivity projects = Robolectric.buildActivity(ProjectNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectNewActivity.class)).setup().get();
        while (shadowOf(projects).getNextStartedActivity() != null) {
            // what the home screen started (permission requests) is not this job's
        }
        Host.click(projects.findViewById(R.id.tv_add));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CertifiHintDialog);
        assertNull(shadowOf(projects).getNextStartedActivity());

        // The platform certifies the company; the home screen's next profile load caches it.
        Map<String, Object> confirm = new LinkedHashMap<>();
        confirm.put("userId", uid);
        confirm.put("confirmType", 2);
        Host.backend().addRecord("confirm", confirm);
        Host.backend().reviewConfirm(uid, true, null);
        Robolectric.buildActivity(Class.forName(homeIntent.getComponent().getClassName()).asSubclass(Activity.class), homeIntent).setup();
        Host.waitUntil(() -> AppSession.getPersonInfo().getCompanyConfirmStatus() == 1);
        while (shadowOf(projects).getNextStartedActivity() != null) {
            // the home screen's own starts again
        }

        Host.click(projects.findViewById(R.id.tv_add));
        ProjectDetailActivity form = Host.follow(projects, ProjectDetailActivity.class);
        assertEquals("张工", ((EditText) form.findViewById(R.id.add_project_charger)).getText().toString());
        assertEquals(phone, ((EditText) form.findViewById(R.id.add_project_charger_phone)).getText().toString());

        Host.click(form.findViewById(R.id.project_location_ll)); // the map: the device's place, confirmed
        LocationActivity map = Host.follow(form, LocationActivity.class);
        RecyclerView places = map.findViewById(R.id.location_recycler);
        Host.waitUntil(() -> places.getAdapter().getItemCount() > 0);
        Host.click(map.findViewById(R.id.tv_confirm));
        TextView address = form.findViewById(R.id.location_name);
        Host.waitUntil(() -> "北京市东城区东长安街".equals(address.getText().toString()));
        // Saving stops at the leader-phone check: its pattern (StringUtils.matchesFirstPattern) is blank in the
        // source, so no phone passes and no project can be stored (see the report).
    }

    // ------------------------------------------------------------------ job 33

    @Test
    public void job33_openProjectAndChangeItsPeriod() {
        long uid = employer("13900030001");
        String end = day(30), newEnd = day(60);
        long pid = project(uid, "东城地铁站", day(-10), end);
        NewProjectDetailActivity detail = openProject(pid, "东城地铁站");
        assertEquals(day(-10), ((TextView) detail.findViewById(R.id.start_time)).getText().toString());
        assertEquals(end, ((TextView) detail.findViewById(R.id.end_time)).getText().toString());
        assertEquals("07:00 至 18:00", ((TextView) detail.findViewById(R.id.commute_time_tv)).getText().toString());

        changeEndDate(detail, newEnd);
        Host.waitUntil(() -> newEnd.equals(stored("project", pid).get("endDate")));
        Host.waitUntil(() -> "施工周期修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.waitUntil(() -> newEnd.equals(((TextView) detail.findViewById(R.id.end_time)).getText().toString()));
    }

    /** An expired construction period blocks the work notice and the stop notice until the period is changed. */
    @Test
    public void job33_expiredPeriodBlocksNoticesAndStops() {
        long uid = employer("13900030002");
        long pid = project(uid, "过期工地", day(-40), day(-1));
        NewProjectDetailActivity detail = openProject(pid, "过期工地");

        Host.click(detail.findViewById(R.id.notice_arrival_departure_tv));
        dialogSaying("施工周期已过期").dismiss();
        Host.click(detail.findViewById(R.id.stop_work));
        dialogSaying("施工周期已过期").dismiss();
        Host.settle(300);
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(ofProject("commuteNotice", pid).isEmpty());
        assertTrue(ofProject("stopWork", pid).isEmpty());
    }

    // ------------------------------------------------------------------ job 34

    @Test
    public void job34_workNoticeIsSentAndListed() {
        long uid = employer("13900030003");
        long pid = project(uid, "西城工地", day(-5), day(20));
        NewProjectDetailActivity detail = openProject(pid, "西城工地");
        Host.click(detail.findViewById(R.id.notice_arrival_departure_tv));
        WorkNotifyNewActivity notify = followWhenStarted(detail, WorkNotifyNewActivity.class);

        String work = day(1) + " 07:30", off = day(1) + " 18:00";
        ((TextView) notify.findViewById(R.id.start_time)).setText(work); // the wheels' picks
        ((TextView) notify.findViewById(R.id.end_time)).setText(off);
        Host.click(notify.findViewById(R.id.confirm));
        Host.waitUntil(() -> !ofProject("commuteNotice", pid).isEmpty());
        Map<String, Object> sent = ofProject("commuteNotice", pid).get(0);
        assertEquals(work, sent.get("workTime"));
        assertEquals(off, sent.get("offTime"));
        dialogSaying("上下班通知发送成功");

        Host.click(notify.findViewById(R.id.tv_base_title_right));
        NoticeListActivity notices = Host.follow(notify, NoticeListActivity.class);
        Host.waitUntil(() -> rows(notices) == 1);
    }

    // ------------------------------------------------------------------ job 35

    @Test
    public void job35_stoppageIsAnnouncedListedAndCancelled() {
        long uid = employer("13900030004");
        long pid = project(uid, "朝阳工地", day(-5), day(20));
        NewProjectDetailActivity detail = openProject(pid, "朝阳工地");
        Host.click(detail.findViewById(R.id.stop_work));
        ApplyStopWorkActivity apply = Host.follow(detail, ApplyStopWorkActivity.class);

        ((TextView) apply.findViewById(R.id.start_time)).setText(day(1) + " 08:00"); // the time dialog's picks
        ((TextView) apply.findViewById(R.id.end_time)).setText(day(3) + " 18:00");
        ((EditText) apply.findViewById(R.id.content_edit)).setText("暴雨预警，暂停施工");
        Host.click(apply.findViewById(R.id.submit_tv));
        Host.waitUntil(() -> !ofProject("stopWork", pid).isEmpty());
        assertEquals("暴雨预警，暂停施工", ofProject("stopWork", pid).get(0).get("stopReason"));
        dialogSaying("停工通知发送成功");

        Host.click(apply.findViewById(R.id.tv_base_title_right));
        ShutdownRecordActivity records = Host.follow(apply, ShutdownRecordActivity.class);
        Host.waitUntil(() -> rows(records) == 1);

        // Back on the project: the button now cancels the stop.
        TextView stop = detail.findViewById(R.id.stop_work);
        Host.waitUntil(() -> "取消停工".equals(stop.getText().toString()));
        Host.click(stop);
        Host.click(dialogSaying("确定取消停工吗").findViewById(R.id.tv_hint_confirm));
        Host.waitUntil(() -> ((Number) stored("project", pid).get("stopStatus")).intValue() == 0
                && ofProject("stopWork", pid).get(0).get("cancelTime") != null);
        Host.waitUntil(() -> "停工已取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ job 36

    /** The row of a laid-out list whose text view (id) reads the text. */
    private static View row(RecyclerView rv, int textId, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static void coupon(long siteId, long tenId) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("siteId", siteId);
        c.put("tenId", tenId);
        c.put("state", 0);
        c.put("couponType", 1);
        c.put("capacity", 18);
        Host.backend().addRecord("coupon", c);
    }

    /** The dump destination of a running order is changed; an expired dump site is not offered. */
    @Test
    public void job36_dumpDestinationIsChangedExpiredSiteNotOffered() {
        long uid = employer("13900030008");
        long pid = project(uid, "大兴工地", day(-5), day(20));
        long oldSite = Host.backend().addDumpSite("亦庄消纳场", "大兴区亦庄", 110101, 39.80, 116.50, 20, 18);
        long newSite = Host.backend().addDumpSite("南苑消纳场", "丰台区南苑", 110101, 39.78, 116.39, 20, 18);
        Map<String, Object> expired = new LinkedHashMap<>();
        expired.put("siteName", "旧宫消纳场");
        expired.put("siteAddress", "大兴区旧宫");
        expired.put("cityCode", 110101);
        expired.put("siteLat", "39.81");
        expired.put("siteLng", "116.45");
        expired.put("openFlag", 1);
        expired.put("businessStatus", 1);
        expired.put("endDate", day(-1));
        long expiredSite = Host.backend().addRecord("site", expired);
        coupon(newSite, uid);
        coupon(expiredSite, uid);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("projectId", pid);
        order.put("tenId", uid);
        order.put("orderState", 2);
        order.put("estimateMachineCount", 3);
        order.put("estimateRouteCount", 2);
        long orderId = Host.backend().addRecord("order", order);
        Map<String, Object> mouth = new LinkedHashMap<>();
        mouth.put("orderId", orderId);
        mouth.put("projectId", pid);
        mouth.put("tenId", uid);
        mouth.put("siteId", oldSite);
        mouth.put("siteName", "亦庄消纳场");
        mouth.put("withOrWithoutSite", 1);
        mouth.put("earthType", 1);
        mouth.put("pricingMode", 1);
        mouth.put("fixedPrice", "30");
        mouth.put("estimateMiles", "12");
        mouth.put("isMudMouth", 1);
        Host.backend().addRecord("orderSite", mouth);

        NewProjectDetailActivity detail = openProject(pid, "大兴工地");
        Host.click(detail.findViewById(R.id.tv_base_title_right));
        Host.click(detail.findViewById(R.id.absorption_ground_modifies_tv));
        ReplaceReceiverActivity replace = Host.follow(detail, ReplaceReceiverActivity.class);
        Host.click(replace.findViewById(R.id.absorption_ground_tv));
        NewSelectiveEliminationFieldActivity sites = Host.follow(replace, NewSelectiveEliminationFieldActivity.class);
        RecyclerView rv = sites.findViewById(R.id.recycler_view);
        Host.waitUntil(() -> rows(sites) > 0);
        Host.settle(300);
        assertEquals(1, rows(sites)); // the expired site, though the employer holds its coupons, is not offered
        Host.click(row(rv, R.id.item_selective_name, "南苑消纳场").findViewById(R.id.item_more_selective_ll));
        assertTrue(sites.isFinishing());
        TextView chosen = replace.findViewById(R.id.absorption_ground_tv);
        assertEquals("南苑消纳场", chosen.getText().toString());

        ((EditText) replace.findViewById(R.id.tv_distance)).setText("9");
        ((EditText) replace.findViewById(R.id.tv_price)).setText("25");
        Host.click(replace.findViewById(R.id.sure_tv));
        Host.waitUntil(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast()));
        boolean changed = false;
        for (Map<String, Object> s : Host.backend().records("orderSite")) {
            if (String.valueOf(orderId).equals(String.valueOf(s.get("orderId"))) && String.valueOf(newSite).equals(String.valueOf(s.get("siteId")))) changed = true;
        }
        assertTrue(changed);
    }

    // ------------------------------------------------------------------ job 37

    private static long mudMouth(long orderId, long pid, long uid, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", orderId);
        m.put("projectId", pid);
        m.put("tenId", uid);
        m.put("siteId", Host.backend().addDumpSite(name, name + "路1号", 110101, 39.9, 116.4, 20, 18));
        m.put("siteName", name);
        m.put("siteAddress", name + "路1号");
        m.put("withOrWithoutSite", 1);
        m.put("earthType", 1);
        m.put("pricingMode", 1);
        m.put("fixedPrice", "30");
        m.put("estimateMiles", "8");
        m.put("isMudMouth", 1);
        return Host.backend().addRecord("orderSite", m);
    }

    /** Vehicles working on one mud mouth are moved to another mouth of the same order. */
    @Test
    public void job37_vehiclesAreMovedToAnotherMudMouth() {
        long uid = employer("13900030009");
        long pid = project(uid, "顺义工地", day(-5), day(20));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("projectId", pid);
        order.put("tenId", uid);
        order.put("orderState", 2);
        order.put("estimateMachineCount", 2);
        long orderId = Host.backend().addRecord("order", order);
        long from = mudMouth(orderId, pid, uid, "一号消纳口");
        long to = mudMouth(orderId, pid, uid, "二号消纳口");
        Map<String, Object> truck = new LinkedHashMap<>();
        truck.put("orderId", orderId);
        truck.put("projectId", pid);
        truck.put("machineId", 501);
        truck.put("machineCardNo", "京A37001");
        truck.put("orderRefSiteId", from);
        truck.put("exitMachine", 0);
        truck.put("workState", 1);
        Host.backend().addRecord("orderMachine", truck);

        // As the mud-mouth screen starts it for the mouth being changed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyMudActivity.class);
        intent.putExtra("siteInfoVoListBean", new Gson().fromJson("{\"id\":" + from + ",\"siteName\":\"一号消纳口\",\"withOrWithoutSite\":1,"
                + "\"earthType\":1,\"pricingMode\":1,\"fixedPrice\":\"30\",\"estimateMiles\":\"8\"}", ProjectDetailBean.DataBean.SiteInfoVoListBean.class));
        intent.putExtra("projectId", (int) pid);
        intent.putExtra("orderId", orderId);
        ModifyMudActivity modify = Robolectric.buildActivity(ModifyMudActivity.class, intent).setup().get();
        TextView current = modify.findViewById(R.id.tv_current_vehicle);
        Host.waitUntil(() -> "1辆".equals(current.getText().toString()));
        Host.click(modify.findViewById(R.id.iv_all_select));

        Host.click(modify.findViewById(R.id.tv_other_mud));
        ShadowActivity.IntentForResult pick = shadowOf(modify).getNextStartedActivityForResult();
        assertEquals(SelectMudActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectMudActivity select = Robolectric.buildActivity(SelectMudActivity.class, pick.intent).setup().get();
        RecyclerView mouths = select.findViewById(R.id.rv_mud);
        Host.waitUntil(() -> mouths.getAdapter() != null && mouths.getAdapter().getItemCount() > 0);
        Host.click(row(mouths, R.id.tv_project_name, "二号消纳口").findViewById(R.id.tv_to_place));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(modify).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        Host.click(modify.findViewById(R.id.tv_change));
        Host.waitUntil(() -> {
            for (Map<String, Object> m : Host.backend().records("orderMachine")) {
                if ("京A37001".equals(m.get("machineCardNo"))) return String.valueOf(to).equals(String.valueOf(m.get("orderRefSiteId")));
            }
            return false;
        });
    }

    // ------------------------------------------------------------------ job 38

    @Test
    public void job38_modificationHistoryShowsTheChange() {
        long uid = employer("13900030005");
        long pid = project(uid, "海淀工地", day(-5), day(20));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("projectId", pid);
        order.put("tenId", uid);
        order.put("orderState", 2);
        order.put("estimateMachineCount", 3);
        long orderId = Host.backend().addRecord("order", order);
        mudMouth(orderId, pid, uid, "海淀消纳口");
        NewProjectDetailActivity detail = openProject(pid, "海淀工地");
        changeEndDate(detail, day(45));
        Host.waitUntil(() -> !ofProject("modifyRecord", pid).isEmpty());

        Host.click(detail.findViewById(R.id.tv_base_title_right)); // back out of edit mode: the record row shows again
        Host.click(detail.findViewById(R.id.rl_modify_record));
        ProjectModifyRecordListActivity list = Host.follow(detail, ProjectModifyRecordListActivity.class);
        TextView count = list.findViewById(R.id.tv_num);
        Host.waitUntil(() -> "共修改1次".equals(count.getText().toString()) && rows(list) == 1);

        RecyclerView rv = list.findViewById(R.id.recycler_view);
        Host.click(row(rv, R.id.tv_time_new, String.valueOf(ofProject("modifyRecord", pid).get(0).get("modifyTime"))));
        ProjectModifyRecordDetailActivity record = Host.follow(list, ProjectModifyRecordDetailActivity.class);
        TextView cars = record.findViewById(R.id.tv_car_num);
        LinearLayout cards = record.findViewById(R.id.ll);
        Host.waitUntil(() -> "3辆".equals(cars.getText().toString()) && cards.getChildCount() == 1); // before
        Host.click(record.findViewById(R.id.rl_two));
        assertEquals("3辆", cars.getText().toString()); // after
        assertEquals(1, cards.getChildCount());
    }

    // ------------------------------------------------------------------ job 39

    /** The add-manager form once the platform has handed out the new account number, filled in. */
    private static TextView fillManagerForm(AddManagerActivity add) {
        TextView account = add.findViewById(R.id.add_project_name_txt);
        Host.waitUntil(() -> account.getText().toString().matches("\\d+"));
        ((EditText) add.findViewById(R.id.add_project_psd_1_txt)).setText("Kq8#zr61");
        ((EditText) add.findViewById(R.id.add_name_txt)).setText("李经理");
        ((EditText) add.findViewById(R.id.add_phone_txt)).setText("13900031999");
        return account;
    }

    @Test
    public void job39_managerAccountIsCreatedForTheProject() {
        long uid = employer("13900030006");
        long pid = project(uid, "丰台工地", day(-5), day(20));
        NewProjectDetailActivity detail = openProject(pid, "丰台工地");
        Host.click(detail.findViewById(R.id.tv_base_title_right));
        Host.click(detail.findViewById(R.id.employer_supe_modifies_tv)); // no manager yet: the add screen
        AddManagerActivity add = Host.follow(detail, AddManagerActivity.class);
        TextView account = fillManagerForm(add);
        Host.click(add.findViewById(R.id.add_manager_confirm));
        Host.waitUntil(() -> !ofProject("manager", pid).isEmpty());
        Map<String, Object> m = ofProject("manager", pid).get(0);
        assertEquals(account.getText().toString(), m.get("phone"));
        assertEquals("李经理", m.get("tenManagerName"));
        assertNotNull(Host.backend().user(account.getText().toString()));

        // with managers, the same entry lists them: each its name, account and project
        Host.backend().createAdmin("13900030199", PWD, 6, uid, pid);
        NewProjectDetailActivity again = openProject(pid, "丰台工地");
        Host.click(again.findViewById(R.id.tv_base_title_right));
        Host.click(again.findViewById(R.id.employer_supe_modifies_tv));
        ManagerListActivity list = Host.follow(again, ManagerListActivity.class);
        Host.waitUntil(() -> texts(list, R.id.manager_name_tv).size() == 2);
        assertTrue(texts(list, R.id.manager_name_tv).containsAll(Arrays.asList("李经理", "13900030199")));
        assertTrue(texts(list, R.id.manager_phone_tv).containsAll(Arrays.asList(account.getText().toString(), "13900030199")));
        assertEquals(Arrays.asList("丰台工地", "丰台工地"), texts(list, R.id.tv_on_duty));
    }

    /** The texts of the views with this id under the activity's window, in order. */
    private static List<String> texts(Activity a, int id) {
        List<String> out = new ArrayList<>();
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(a.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v.getId() == id) out.add(((TextView) v).getText().toString());
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        return out;
    }

    /** A project holds at most five manager accounts: the sixth is refused with the limit notice. */
    @Test
    public void job39_sixthManagerIsRefused() {
        long uid = employer("13900030007");
        long pid = project(uid, "石景山工地", day(-5), day(20));
        for (int i = 0; i < 5; i++) Host.backend().createAdmin("1390003010" + i, PWD, 6, uid, pid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddManagerActivity.class); // as the project screen starts it
        intent.putExtra("projectId", (int) pid);
        intent.putExtra("projectName", "石景山工地");
        intent.putExtra("type", 1);
        AddManagerActivity add = Robolectric.buildActivity(AddManagerActivity.class, intent).setup().get();
        fillManagerForm(add);
        Host.click(add.findViewById(R.id.add_manager_confirm));
        dialogSaying("已存在5个管理员账号");
        assertEquals(5, ofProject("manager", pid).size());
    }
}

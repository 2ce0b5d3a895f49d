/*
 * Robolectric tests that drive the employer app from sign-in through company and personal
 * certification (job 13) and the opening of the enterprise settlement account (job 14), checking
 * both the screens and the records the Host test backend keeps. Each test chains screens by hand:
 * home() signs in and waits for the session profile, and next() takes the next started Intent from
 * one activity and builds its target. Dialogs and toasts are read as the latest ones Robolectric
 * saw. recognising() sets the recognition results as system properties around photograph() calls
 * and clears them afterwards. keys(), touch() and steps() drive and read the settlement account's
 * step views.
 */
package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lorvinix.event.EventMessage;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.view.activity.account.AccountManageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.AuthenticationHomeActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.CertificationInfoActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.CertificationInfoNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.CompanyAuthenticaActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.CompanyIdentificationActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.PayPwdSettingActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.RealNameAuthenticationActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.SelectRoleActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.widget.pop.CertifiHintDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-14: certifying as an employer, opening the enterprise settlement account. */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest {

    /**
     * Password for every employer these tests create; the same constant is given again at each
     * sign-in.
     */
    private static final String PWD = "Aa123456";

    /** Signs in and opens the employer home until it has loaded the profile. */
    private static HomePageActivity home(String phone) {
        // The Intent that signing in yields is used to build the home screen, so home opens the
        // way sign-in would open it.
        Intent intent = Host.signIn(phone, PWD, 0);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // The session may still hold a profile from an earlier sign-in, so the wait also checks
        // that the cached profile's phone is this one.
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && phone.equals(AppSession.getPersonInfo().getPhone()));
        return home;
    }

    /** Waits for the next screen the activity starts (past runtime-permission requests); starts it as asked. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // A one-slot array because the lambda can only capture effectively final locals; the slot
        // keeps the first Intent found across polls.
        Intent[] found = new Intent[1];
        Host.waitUntil(() -> {
            // Starts with no component (such as runtime-permission requests, per the doc comment)
            // are taken off the queue and skipped; only an Intent naming a class is kept.
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null) found[0] = i;
            return found[0] != null;
        });
        // Fails with both class names if the screen started is not the one the test expects,
        // before any activity is built from it.
        assertEquals(expected.getName(), found[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, found[0]).setup().get();
    }

    /** The "mine" tab's wallet entry, tapped. */
    private static void tapWallet(HomePageActivity home) {
        // The last tab is taken as the "mine" tab, so adding tabs after it would change which tab
        // this selects.
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        Host.settle(200);
        Host.click(home.findViewById(R.id.my_wallet));
    }

    /**
     * The view must be an EditText; any other view type fails here with a ClassCastException.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the newest matching "confirm" record, because later matches overwrite earlier ones,
     * or null when the user has none. Both ids go through String.valueOf, so a userId stored as
     * Integer, Long or String still matches, e.g. 42L and "42".
     */
    private static Map<String, Object> confirmOf(long userId) {
        Map<String, Object> last = null;
        for (Map<String, Object> r : Host.backend().records("confirm")) {
            if (String.valueOf(userId).equals(String.valueOf(r.get("userId")))) last = r;
        }
        return last;
    }

    /** The city chosen in CityActivity reaches the form as CityActivity sends it (event 105, "city"). */
    private static void chooseCity(int cityId, String cityName) {
        GetOpenedCityListBean.DataBean.OpenedCityListBean city = new GetOpenedCityListBean.DataBean.OpenedCityListBean();
        city.setCityId(cityId);
        city.setCityName(cityName);
        // 105 is the event code the doc comment names; the form takes the city from the Bundle
        // under the key "city".
        EventMessage msg = new EventMessage(105);
        Bundle data = new Bundle();
        data.putSerializable("city", city);
        msg.setData(data);
        EventBus.getDefault().post(msg);
        // Idling the main looper lets any main-thread delivery of the posted event run before the
        // next form step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The company path: the wallet is gated behind certification, the typed form is sent only once
     * every field is filled, and after approval the account and certification screens show the
     * data with numbers masked.
     */
    @Test
    public void job13_uncertifiedEmployerCertifiesAsACompanyBeforeUsingTheWallet() {
        String phone = "13900020101";
        long id = Host.backend().createEmployer(phone, PWD, null);
        HomePageActivity home = home(phone);

        // the certification gate: hint dialog -> role choice
        tapWallet(home);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof CertifiHintDialog);
        // Every Intent started past the gate must have no component, so no screen opened; the
        // queue is drained in the process.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNull("no screen opens past the gate", i.getComponent());
        }
        assertEquals("您还未认证，请先完成认证", Host.labelBefore(hint.findViewById(R.id.sure_tv)));
        assertEquals("去认证", ((TextView) hint.findViewById(R.id.sure_tv)).getText().toString());
        Host.click(hint.findViewById(R.id.sure_tv));
        SelectRoleActivity role = next(home, SelectRoleActivity.class);
        Host.click(role.findViewById(R.id.ll_enterprise));
        Host.click(role.findViewById(R.id.tv_sure));
        AuthenticationHomeActivity authHome = next(role, AuthenticationHomeActivity.class);
        assertEquals("立即认证成为土拉拉企业雇主", ((TextView) authHome.findViewById(R.id.tv_authentication)).getText().toString());
        Host.click(authHome.findViewById(R.id.tv_authentication));
        CompanyAuthenticaActivity form = next(authHome, CompanyAuthenticaActivity.class);

        // the licence OCR can't be had: the user types the data
        Host.click(form.findViewById(R.id.submit_tv));
        // A submit with nothing filled in asks first for the licence upload.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_taxpayer_identification_number, "91440300MA5D000001");
        type(form, R.id.card_num_et, "11010519491231002X");
        type(form, R.id.et_bank_num, "6222020000007777");
        type(form, R.id.et_open_banck, "示例银行深圳分行");
        type(form, R.id.et_company_name, "示例土方有限公司");
        type(form, R.id.name_et, "王法人");
        chooseCity(440300, "深圳市");
        Host.click(form.findViewById(R.id.submit_tv)); // not sent while its tax authority is empty
        assertEquals("请输入企业所属税务机关", ShadowToast.getTextOfLatestToast());
        // The second of settling gives a wrongly sent request time to arrive, so the null check
        // that follows means something.
        Host.settle(1000);
        assertNull(confirmOf(id));
        type(form, R.id.et_taxation_organ, "深圳市税务局");
        Host.click(form.findViewById(R.id.submit_tv));
        Host.waitUntil(() -> confirmOf(id) != null);
        Map<String, Object> conf = confirmOf(id);
        assertEquals("示例土方有限公司", conf.get("companyName"));
        assertEquals("91440300MA5D000001", conf.get("businessNum"));
        assertEquals("440300", String.valueOf(conf.get("areaCode")));
        // The wait needs a new dialog other than the hint, which is still the latest dialog until
        // the progress dialog replaces it.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != hint && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("企业认证中…", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        // once the platform approves, the gate lets the employer into the wallet
        Host.backend().reviewConfirm(id, true, null);
        // A fresh home screen loads the profile again, so the approved status recorded by the
        // backend reaches the session.
        HomePageActivity again = home(phone);
        Host.waitUntil(() -> AppSession.getPersonInfo().getCompanyConfirmStatus() == 1);
        tapWallet(again);
        AccountManageActivity wallet = next(again, AccountManageActivity.class);
        // 企业对公账户: each value has its label beside it
        Host.click(wallet.findViewById(R.id.rl5));
        CertificationInfoNewActivity account = next(wallet, CertificationInfoNewActivity.class);
        Host.waitUntil(() -> text(account, R.id.tv_gz_name).equals("示例土方有限公司"));
        assertEquals("法人银行卡号", Host.labelBefore(account.findViewById(R.id.tv_gz_fr_number)));
        // The card 6222020000007777 (16 digits) shows its first 8 and last 4 digits with four
        // stars between them.
        assertEquals("62220200****7777", text(account, R.id.tv_gz_fr_number));
        assertFalse(account.findViewById(R.id.tv_gz_yl).isShown()); // no bare 联行号 with nothing after it

        // the certification as the "mine" tab shows it: numbers masked
        Host.click(again.findViewById(R.id.my_inform));
        CertificationInfoActivity info = next(again, CertificationInfoActivity.class);
        Host.waitUntil(() -> text(info, R.id.tv_gz_name).equals("示例土方有限公司"));
        // each value has its label beside it
        assertEquals("工商名称", Host.labelBefore(info.findViewById(R.id.tv_gz_name)));
        // Masking keeps the first 10 and last 4 of the 18 characters: 91440300MA5D000001 becomes
        // 91440300MA****0001. The unmasked value is the same number in the tax field.
        assertEquals("91440300MA****0001", text(info, R.id.tv_gz_ye_number));
        assertEquals("91440300MA5D000001", text(info, R.id.tv_tax_identification_number));
        assertEquals("王法人", text(info, R.id.tv_gz_fr_name));
        assertEquals("1101051949****002X", text(info, R.id.tv_gz_fr_card));
        assertEquals("62220200****7777", text(info, R.id.tv_gz_fr_number));
        assertEquals("示例银行深圳分行", text(info, R.id.tv_gz_fr_number_name));
        // The phone 13900020101 keeps its first 3 and last 4 digits: 139****0101.
        assertEquals("139****0101", text(info, R.id.tv_gz_yl_phone));
        assertEquals("", text(info, R.id.tv_gz_yl)); // a value line the code leaves blank, not a label
    }

    /**
     * The ID card photographed: the camera is a device step, so the test writes the picture where the screen asked
     * for it and hands the screen the camera's answer through its own result handler.
     */
    private static void photograph(Activity form, int entry) {
        // Tapping the entry makes the form start the camera for a result; the test plays the
        // camera's part.
        Host.click(form.findViewById(entry));
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(camera);
        shadowOf(form).getNextStartedActivity(); // the same start, in the list of all starts
        // The path comes from the camera request's "outputFilePath" extra; its parent folders may
        // not exist yet in the test file system.
        File photo = new File(camera.intent.getStringExtra("outputFilePath"));
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 64×40 JPEG at quality 90 puts a real image file where the screen asked for
            // it.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The result goes back against the request's own Intent, and its "contentType" extra
        // echoes the request's, so the screen's result handler can tell which side was taken.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("contentType", camera.intent.getStringExtra("contentType")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the photos while the recognition service reads the given name, number and expiry. */
    private static void recognising(String name, String idNumber, String expiryDate, Runnable photos) {
        // The three values are set only while photos runs; the finally block clears them even if
        // an assertion inside fails, so later tests see no recognition result.
        System.setProperty("baidu.ocr.name", name);
        System.setProperty("baidu.ocr.idNumber", idNumber);
        System.setProperty("baidu.ocr.expiryDate", expiryDate);
        try {
            photos.run();
        } finally {
            System.clearProperty("baidu.ocr.name");
            System.clearProperty("baidu.ocr.idNumber");
            System.clearProperty("baidu.ocr.expiryDate");
        }
    }

    /** Signs in and taps wallet, 去认证, personal and 立即认证, the way to the personal certification form. */
    private static RealNameAuthenticationActivity personalForm(String phone) {
        // Uses the "personal" choice instead of "enterprise", and checks the personal wording on
        // the certification home before opening the form.
        HomePageActivity home = home(phone);
        tapWallet(home);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        SelectRoleActivity role = next(home, SelectRoleActivity.class);
        Host.click(role.findViewById(R.id.ll_personal));
        Host.click(role.findViewById(R.id.tv_sure));
        AuthenticationHomeActivity authHome = next(role, AuthenticationHomeActivity.class);
        assertEquals("立即认证成为土拉拉个人雇主", text(authHome, R.id.tv_authentication));
        Host.click(authHome.findViewById(R.id.tv_authentication));
        return next(authHome, RealNameAuthenticationActivity.class);
    }

    /**
     * The ID card is recognised from photos: a failed recognition leaves the name field hidden; a
     * read one fills the name and number, and both are sent as they were recognised.
     */
    @Test
    public void job13_personalCertificationTakesTheRecognisedIdCard() {
        String phone = "13900020102";
        long id = Host.backend().createEmployer(phone, PWD, null);
        RealNameAuthenticationActivity form = personalForm(phone);

        // no recognition to be had: no name and number to check
        photograph(form, R.id.card_z_ll);
        // With no recognition properties set, the first photo gives the failure toast, and the
        // name field is still hidden.
        Host.waitUntil(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.findViewById(R.id.name_et).isShown());

        // the recognition service reads both sides; its name and number show for checking
        recognising("李个人", "11010519491231002X", "20360101", () -> {
            photograph(form, R.id.card_z_ll);
            Host.waitUntil(() -> text(form, R.id.name_et).equals("李个人"));
            assertEquals("11010519491231002X", text(form, R.id.card_num_et));
            photograph(form, R.id.icon_idcard_f_ll);
            // Once both sides are photographed, the recognised name field is shown for checking.
            assertTrue(form.findViewById(R.id.name_et).isShown());
        });
        Host.click(form.findViewById(R.id.next_step_tv));
        Host.waitUntil(() -> confirmOf(id) != null);
        assertEquals("李个人", confirmOf(id).get("realName"));
        assertEquals("11010519491231002X", confirmOf(id).get("cardCode"));
        Host.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        assertEquals("个人认证中…", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        // the certification as the "mine" tab shows it: numbers masked
        HomePageActivity again = home(phone);
        Host.waitUntil(() -> AppSession.getPersonInfo().getPersonConfirmStatus() == 1);
        TabLayout tabs = again.findViewById(R.id.main_TabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        Host.settle(200);
        Host.click(again.findViewById(R.id.my_inform));
        CertificationInfoActivity info = next(again, CertificationInfoActivity.class);
        Host.waitUntil(() -> text(info, R.id.tv_name).equals("李个人"));
        assertEquals("1101051949****002X", text(info, R.id.tv_card));
        assertEquals("139****0102", text(info, R.id.tv_phone));
    }

    /**
     * A card whose expiry reads 长期 where a date would be is still taken, and its number is sent.
     */
    @Test
    public void job13_personalCertificationTakesALongTermIdCard() {
        String phone = "13900020104";
        long id = Host.backend().createEmployer(phone, PWD, null);
        RealNameAuthenticationActivity form = personalForm(phone);

        // the back of a card valid for life reads 长期 where a date would be
        recognising("周长期", "110105194912310038", "长期", () -> {
            photograph(form, R.id.card_z_ll);
            photograph(form, R.id.icon_idcard_f_ll);
            assertTrue(form.findViewById(R.id.name_et).isShown());
        });
        Host.click(form.findViewById(R.id.next_step_tv));
        Host.waitUntil(() -> confirmOf(id) != null);
        assertEquals("110105194912310038", confirmOf(id).get("cardCode"));
    }

    // ------------------------------------------------------------------ job 14

    /** Keys pressed on the app's number keyboard. */
    private static void keys(KeyboardView keyboard, String digits) {
        try {
            // The listener is reached through KeyboardView's own getter via reflection because it
            // is not public. Each character is sent as its own key code: '5' is sent as 53.
            Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
            m.setAccessible(true);
            KeyboardView.OnKeyboardActionListener l = (KeyboardView.OnKeyboardActionListener) m.invoke(keyboard);
            for (char c : digits.toCharArray()) {
                l.onKey(c, new int[]{c});
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A tenth of a second on the main looper lets the key handling run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger's tap on the view (down, up), as the screen takes it: a view that is off takes it and does nothing. */
    private static void touch(View v) {
        // Two seconds of idling before the tap and one after let queued main-thread work run, so
        // the tap meets a settled screen and its effects are in place when steps() reads the
        // views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        // Going through dispatchTouchEvent rather than a direct click lets the view's own enabled
        // check decide, as it would for a finger; the up event comes 50 ms after the down.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Which of the settlement account's step views (hint, fields, SMS code, account to pay, submit, success, failure) show. */
    private static String steps(Activity a) {
        // Names are added in the fixed order of the array, each after a space, so the result is
        // e.g. "close_im license submit_tv"; trim drops the leading space, and an empty string
        // means none is shown.
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.close_im, R.id.license, R.id.sms_code_view, R.id.account, R.id.submit_tv, R.id.view_tv, R.id.reapply}) {
            if (a.findViewById(id).isShown()) shown.append(' ').append(a.getResources().getResourceEntryName(id));
        }
        return shown.toString().trim();
    }

    /**
     * Job 14: fill in the account form, confirm it with the SMS code, transfer a small amount to
     * activate the account, then set the pay password twice.
     */
    @Test
    public void job14_openAndActivateTheEnterpriseSettlementAccount() {
        String phone = "13900020103";
        long id = Host.backend().createEmployer(phone, PWD, null);
        // Only the signed-in session is needed; the home screen itself is not used further.
        home(phone);
        // started by Intent: no screen on a live path starts its first step (only the unreached
        // CompanyCheckAnthInfoActivity, and itself after the pay password with typeAuth 2)
        CompanyIdentificationActivity open = Robolectric.buildActivity(CompanyIdentificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyIdentificationActivity.class)).setup().get();
        // The first step shows the hint, the fields and the submit button.
        assertEquals("close_im license submit_tv", steps(open));
        // the untouched form: 提交 is off until every field is filled, and a tap on it is refused
        assertFalse(open.findViewById(R.id.submit_tv).isEnabled());
        // A real tap on the disabled submit changes no step and writes no bank account to the
        // backend.
        touch(open.findViewById(R.id.submit_tv));
        assertEquals("close_im license submit_tv", steps(open));
        assertNull(Host.backend().user(phone).get("wallet_bankAccount"));

        // The licence number 91440300MA5D00001 has 17 characters, one short, so the first submit
        // is refused.
        type(open, R.id.license, "91440300MA5D00001");
        type(open, R.id.company_name, "示例结算有限公司");
        type(open, R.id.name, "赵法人");
        type(open, R.id.id, "11010519491231002X");
        type(open, R.id.bank_name, "示例银行");
        type(open, R.id.bank_account, "6222020000008888");
        type(open, R.id.cnaps, "102100099996");
        type(open, R.id.phone, "13900029002");
        type(open, R.id.pwd, "580317");
        type(open, R.id.confirm_pwd, "580317");
        Host.click(open.findViewById(R.id.submit_tv));
        assertEquals("请输入18位营业执照号", ShadowToast.getTextOfLatestToast());
        // 91440300MA5D000012 has the 18 characters asked for, so this submit goes on to the SMS
        // step.
        type(open, R.id.license, "91440300MA5D000012");
        Host.click(open.findViewById(R.id.submit_tv));

        // step 2: the SMS code sent to the account's phone
        Host.waitUntil(() -> open.findViewById(R.id.information_ll).getVisibility() == View.GONE);
        assertEquals("sms_code_view submit_tv", steps(open));
        assertEquals("13900029002", text(open, R.id.show_phone));
        // The bank account is already stored in the backend at the SMS step, before the code is
        // entered.
        assertEquals("6222020000008888", Host.backend().user(phone).get("wallet_bankAccount"));
        // The code is read from what the backend sent to the account's phone, not the employer's
        // sign-in phone.
        String code = Host.backend().lastSmsCode("13900029002");
        assertNotNull(code);
        Host.click(open.findViewById(R.id.sms_code_view));
        keys(open.findViewById(R.id.keyboard_view), code);
        Host.click(open.findViewById(R.id.submit_tv));

        // step 3: transfer a small amount to the shown account to activate it
        Host.waitUntil(() -> ((TextView) open.findViewById(R.id.account)).getText().toString().startsWith("收款账户"));
        assertEquals(1, ((Number) Host.backend().user(phone).get("walletOpened")).intValue());
        // The account to pay into is "W" followed by the employer's id, e.g. id 7 gives "W7".
        assertEquals("收款账户：W" + id, ((TextView) open.findViewById(R.id.account)).getText().toString());
        assertEquals("收款户名：赵法人", text(open, R.id.account_name));
        assertEquals("account submit_tv", steps(open));
        Host.click(open.findViewById(R.id.submit_tv));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm));
        // String.valueOf keeps the check from failing on a null toast text while no toast has
        // shown yet.
        Host.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("抱歉，您还没有打款激活账户"));

        // With 0.01 credited, the same submit and confirm now lead to the pay password screen.
        Host.backend().creditWallet(id, 0.01, "小额打款激活");
        Host.click(open.findViewById(R.id.submit_tv));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm));
        PayPwdSettingActivity next = next(open, PayPwdSettingActivity.class);
        // A default of 0 means a missing extra fails the check rather than passing it.
        assertEquals(2, next.getIntent().getIntExtra("typeAuth", 0));

        // the pay password chosen twice: the account is open
        WalletJobsTest.typePsw(next.findViewById(R.id.psw), "580317");
        Host.click(next.findViewById(R.id.next_tv));
        PayPwdSettingActivity again = next(next, PayPwdSettingActivity.class);
        WalletJobsTest.typePsw(again.findViewById(R.id.psw), "580317");
        Host.click(again.findViewById(R.id.next_tv));
        // After the second password entry, the settlement screen opens again and shows only its
        // success view.
        CompanyIdentificationActivity done = next(again, CompanyIdentificationActivity.class);
        assertEquals("view_tv", steps(done));
    }
}

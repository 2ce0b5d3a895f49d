package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lorvinix.event.EventMessage;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.view.activity.account.AccountManageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.AuthenticationHomeActivity;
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

    private static final String PWD = "Aa123456";

    /** Signs in and opens the employer home until it has loaded the profile. */
    private static HomePageActivity home(String phone) {
        Intent intent = Host.signIn(phone, PWD, 0);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && phone.equals(AppSession.getPersonInfo().getPhone()));
        return home;
    }

    /** Waits for the next screen the activity starts (past runtime-permission requests); starts it as asked. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] found = new Intent[1];
        Host.waitUntil(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null) found[0] = i;
            return found[0] != null;
        });
        assertEquals(expected.getName(), found[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, found[0]).setup().get();
    }

    /** The "mine" tab's wallet entry, tapped. */
    private static void tapWallet(HomePageActivity home) {
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        Host.settle(200);
        Host.click(home.findViewById(R.id.my_wallet));
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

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
        EventMessage msg = new EventMessage(105);
        Bundle data = new Bundle();
        data.putSerializable("city", city);
        msg.setData(data);
        EventBus.getDefault().post(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job13_uncertifiedEmployerCertifiesAsACompanyBeforeUsingTheWallet() {
        String phone = "13900020101";
        long id = Host.backend().createEmployer(phone, PWD, null);
        HomePageActivity home = home(phone);

        // the certification gate: hint dialog -> role choice
        tapWallet(home);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof CertifiHintDialog);
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNull("no screen opens past the gate", i.getComponent());
        }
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
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_taxpayer_identification_number, "91440300MA5D000001");
        type(form, R.id.card_num_et, "11010519491231002X");
        type(form, R.id.et_bank_num, "6222020000007777");
        type(form, R.id.et_open_banck, "示例银行深圳分行");
        type(form, R.id.et_company_name, "示例土方有限公司");
        type(form, R.id.name_et, "王法人");
        chooseCity(440300, "深圳市");
        type(form, R.id.et_taxation_organ, "深圳市税务局");
        Host.click(form.findViewById(R.id.submit_tv));
        Host.waitUntil(() -> confirmOf(id) != null);
        Map<String, Object> conf = confirmOf(id);
        assertEquals("示例土方有限公司", conf.get("companyName"));
        assertEquals("91440300MA5D000001", conf.get("businessNum"));
        assertEquals("440300", String.valueOf(conf.get("areaCode")));
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != hint && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("企业认证中…", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        // once the platform approves, the gate lets the employer into the wallet
        Host.backend().reviewConfirm(id, true, null);
        HomePageActivity again = home(phone);
        Host.waitUntil(() -> AppSession.getPersonInfo().getCompanyConfirmStatus() == 1);
        tapWallet(again);
        next(again, AccountManageActivity.class);
    }

    @Test
    public void job13_personalCertificationNeedsTheIdCardRecognised() {
        String phone = "13900020102";
        Host.backend().createEmployer(phone, PWD, null);
        home(phone);
        RealNameAuthenticationActivity form = Robolectric.buildActivity(RealNameAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RealNameAuthenticationActivity.class)).setup().get();

        // the ID card's front is photographed; the recognition service refuses it
        Host.click(form.findViewById(R.id.card_z_ll));
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(camera);
        File photo = new File(camera.intent.getStringExtra("outputFilePath"));
        try {
            photo.getParentFile().mkdirs();
            java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("contentType", "IDCardFront"));
        Host.waitUntil(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));

        // typing name and number is not enough: without accepted card photos "next" stays off
        type(form, R.id.name_et, "李个人");
        type(form, R.id.card_num_et, "11010519491231002X");
        assertFalse(form.findViewById(R.id.next_step_tv).isClickable());
    }

    // ------------------------------------------------------------------ job 14

    /** Keys pressed on the app's number keyboard. */
    private static void keys(KeyboardView keyboard, String digits) {
        try {
            Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
            m.setAccessible(true);
            KeyboardView.OnKeyboardActionListener l = (KeyboardView.OnKeyboardActionListener) m.invoke(keyboard);
            for (char c : digits.toCharArray()) {
                l.onKey(c, new int[]{c});
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void job14_openAndActivateTheEnterpriseSettlementAccount() {
        String phone = "13900020103";
        long id = Host.backend().createEmployer(phone, PWD, null);
        home(phone);
        CompanyIdentificationActivity open = Robolectric.buildActivity(CompanyIdentificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyIdentificationActivity.class)).setup().get();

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
        type(open, R.id.license, "91440300MA5D000012");
        Host.click(open.findViewById(R.id.submit_tv));

        // step 2: the SMS code sent to the account's phone
        Host.waitUntil(() -> open.findViewById(R.id.information_ll).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, open.findViewById(R.id.sms_code_ll).getVisibility());
        assertEquals("6222020000008888", Host.backend().user(phone).get("wallet_bankAccount"));
        String code = Host.backend().lastSmsCode("13900029002");
        assertNotNull(code);
        Host.click(open.findViewById(R.id.sms_code_view));
        keys(open.findViewById(R.id.keyboard_view), code);
        Host.click(open.findViewById(R.id.submit_tv));

        // step 3: transfer a small amount to the shown account to activate it
        Host.waitUntil(() -> ((TextView) open.findViewById(R.id.account)).getText().toString().startsWith("收款账户"));
        assertEquals(1, ((Number) Host.backend().user(phone).get("walletOpened")).intValue());
        assertEquals("收款账户：W" + id, ((TextView) open.findViewById(R.id.account)).getText().toString());
        Host.click(open.findViewById(R.id.submit_tv));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm));
        Host.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("抱歉，您还没有打款激活账户"));

        Host.backend().creditWallet(id, 0.01, "小额打款激活");
        Host.click(open.findViewById(R.id.submit_tv));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm));
        PayPwdSettingActivity next = next(open, PayPwdSettingActivity.class);
        assertEquals(2, next.getIntent().getIntExtra("typeAuth", 0));
    }
}

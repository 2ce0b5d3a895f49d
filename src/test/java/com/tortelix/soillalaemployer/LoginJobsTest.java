/*
 * Drives the login screens end to end under Robolectric against the stub backend. Each test opens
 * the start screen or a login screen, types into its fields and taps through any dialogs. It then
 * checks which screen was started and what the backend's user record now holds. startLogin opens
 * LoginActivity as the guide screen does, requestCode asks for an SMS code and reads it back from
 * the backend, and shown waits for a dialog of a given class. State outlives each step, such as
 * AppSession values, ShadowToast's latest toast and the account list in CacheHelper, so some
 * helpers and tests clear it before they act.
 */
package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.tortelix.soillalaemployer.core.data.bean.AccountBean;
import com.tortelix.soillalaemployer.core.view.activity.account.AccountManagementaActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.ForgetPassWordActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.GuideLoginActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.LoginActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.RegisterActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.ResetPswActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.extend.DoubleChoiceDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.SelectPopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2–7: one-key login fallback, phone login, admin login, register, reset password, switch account. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Password for the accounts these tests create, unless a test passes its own. The
     * ResetPswActivity step also uses it as the old password.
     */
    private static final String PWD = "abc12345";

    /**
     * The login screen as the start screen (GuideLoginActivity) opens it: 0 = the one-key login's fallback (one-key
     * login is not available here), 1 = employer admin, 2 = dump-site admin.
     */
    private static LoginActivity startLogin(int adminType) {
        Host.backend();
        GuideLoginActivity guide = Robolectric.buildActivity(GuideLoginActivity.class).setup().get();
        // Chooses the button by type: 0 is tvJoin, 1 is tvEmployerAdmin, and any other value is
        // tvMudAdmin. So 2 and any stray value both open the dump-site admin login.
        Host.click(guide.findViewById(adminType == 0 ? R.id.tvJoin : adminType == 1 ? R.id.tvEmployerAdmin : R.id.tvMudAdmin));
        // -1 is the default, so a guide intent without the extra fails the equality below instead
        // of matching by chance.
        Intent intent = Host.started(guide, LoginActivity.class);
        assertEquals(adminType, intent.getIntExtra("adminType", -1));
        // The login screen is built from the guide's own intent, so it gets exactly the extras the
        // guide set.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * setText notifies the field's text watchers as typing would, so enable rules tied to the text
     * still run. The id must name an EditText or the cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        // Only the most recent toast is compared. An older toast with the same text does not end
        // the wait if a newer one came after it.
        Host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Taps the code button and returns the code the backend sent to the phone, once the app has the answer (so its
     * toast can't come after the toasts a test waits for next).
     */
    private static String requestCode(Activity activity, String phone) {
        // Clears recorded toasts first, so a matching toast left from an earlier step cannot end
        // the wait below at once.
        ShadowToast.reset();
        Host.click(activity.findViewById(R.id.get_check_code_tv1));
        // The app shows this toast once it has the backend's answer, so the code exists when it is
        // read next.
        waitForToast("验证码已发送");
        // The code is read from the backend's record for this phone, not from anything on the
        // screen.
        return Host.backend().lastSmsCode(phone);
    }

    private static String otherCode(String code) {
        // Returns a six-digit code sure to differ from the one given: 000000 maps to 111111 and
        // anything else to 000000. For example, 482913 gives 000000.
        return "000000".equals(code) ? "111111" : "000000";
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Only the latest dialog is examined, and it must both be of the requested class and be
        // showing. A matching dialog with another one opened after it never satisfies the wait.
        Host.waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The same account logs in on another phone (another client of the backend). */
    private static void loginOnOtherDevice(String phone, String password) throws Exception {
        // Builds the request by hand with its own deviceId, which the last check looks for. The
        // password is encrypted with EditTextUtils.encryptPassword keyed by the phone, the same
        // form the backend stores.
        String body = "{\"clientType\":2,\"deviceId\":\"other-device\",\"loginType\":1,\"forceType\":2,\"phone\":\"" + phone
                + "\",\"password\":\"" + EditTextUtils.encryptPassword(phone, password) + "\"}";
        // Posts straight to the backend's login endpoint over HTTP without going through the app,
        // so the backend sees a second client.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.backend().baseUrl() + "user/jxcUser/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than 200 fails here. The response stream is then closed unread to end
        // the exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
        // Proves the backend now binds the account to the other device, which the kick-off test
        // starts from.
        assertEquals("other-device", Host.backend().user(phone).get("deviceId"));
    }

    // ---------------------------------------------------------------- job 2

    @Test
    public void oneKeyLoginNotAvailableFallsBackToTheLoginScreen() {
        Host.backend();
        GuideLoginActivity guide = Robolectric.buildActivity(GuideLoginActivity.class).setup().get();
        Host.click(guide.findViewById(R.id.tvJoin));
        Intent login = Host.started(guide, LoginActivity.class);
        assertEquals(0, login.getIntExtra("adminType", -1));
        // The default is true, so the check fails unless the fallback sets the extra to false
        // itself.
        assertFalse(login.getBooleanExtra("isChangeAccountLogin", true));
    }

    // ---------------------------------------------------------------- job 3

    @Test
    public void smsCodeLoginOpensTheEmployerHome() {
        String phone = "13900010001";
        Host.backend().createEmployer(phone, PWD, "短信登录");
        LoginActivity login = startLogin(0);
        // One field per tab: the password tab shows the password field only, the SMS tab the code field only.
        assertTrue(login.findViewById(R.id.psw11_et).isShown());
        assertFalse(login.findViewById(R.id.psw_et).isShown());
        // On the SMS tab, psw_et carries the code, and the eye icon for showing a password is
        // hidden.
        Host.click(login.findViewById(R.id.msm_quick_login_tv));
        assertTrue(login.findViewById(R.id.psw_et).isShown());
        assertFalse(login.findViewById(R.id.psw11_et).isShown());
        assertFalse(login.findViewById(R.id.eye_iv).isShown());
        type(login, R.id.phone_num_et1, phone);
        // With a phone but no code, the login button is not yet clickable.
        assertFalse(login.findViewById(R.id.login_tv).isClickable());
        // requestCode runs before the text is set, so the backend's code is fetched first and then
        // typed into the code field.
        type(login, R.id.psw_et, requestCode(login, phone));
        Host.click(login.findViewById(R.id.login_tv));

        // The login succeeded if the employer home was started and the session caches the exact
        // token the backend holds for this user.
        Host.started(login, HomePageActivity.class);
        assertEquals(Host.backend().user(phone).get("token"), AppSession.getCachedValue());
        // After an SMS login as an employer, the session state is AppSession.pendingState.
        assertEquals(AppSession.pendingState, AppSession.sessionState);

        // Signed in, the password is changed with the right old one (ResetPswActivity: nothing opens it).
        Activity reset = Robolectric.buildActivity(ResetPswActivity.class).setup().get();
        type(reset, R.id.old_psw_et, PWD);
        type(reset, R.id.new_psw_et, "xyz67890");
        type(reset, R.id.new_psw_again_et, "xyz67890");
        // Cleared so the wait below sees only the answer to this change.
        ShadowToast.reset();
        Host.click(reset.findViewById(R.id.sure_tv));
        // Waits for any toast at all, then compares its text. A wrong message therefore fails with
        // its own text rather than timing out.
        Host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("修改密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The backend now stores the new password in the encrypted form the app sends.
        assertEquals(EditTextUtils.encryptPassword(phone, "xyz67890"), Host.backend().user(phone).get("password"));
    }

    /** With the phone's notifications off, the home opened by the login asks to turn them on, and the ask stays. */
    @Test
    public void withNotificationsOffTheHomeAsksToTurnThemOn() {
        String phone = "13900010004";
        Host.backend().createEmployer(phone, PWD, "通知");
        android.app.NotificationManager notifications = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Turned off before the home is built, because the dialog is looked for right after setup.
        shadowOf(notifications).setNotificationsEnabled(false);
        // The finally block turns notifications back on even when the assertion fails.
        try {
            // Host.signIn gives the intent the employer login (type 0) would open the home with.
            Robolectric.buildActivity(HomePageActivity.class, Host.signIn(phone, PWD, 0)).setup();
            // Any shown dialog counts, not only the latest. It must still be showing and hold the
            // exact hint text.
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_hint_content) != null
                    && "检测到您没有打开通知权限，是否去打开".contentEquals(((TextView) d.findViewById(R.id.tv_hint_content)).getText())));
        } finally {
            shadowOf(notifications).setNotificationsEnabled(true);
        }
    }

    @Test
    public void wrongPasswordBadPhoneAndWrongCodeAreRefused() {
        String phone = "13900010002";
        Host.backend().createEmployer(phone, PWD, "错误");
        LoginActivity login = startLogin(0);
        // The password tab uses phone_num_et and psw11_et, while the SMS tab uses phone_num_et1
        // and psw_et.
        type(login, R.id.phone_num_et, phone);
        type(login, R.id.psw11_et, "wrong999");
        Host.click(login.findViewById(R.id.login_tv));
        waitForToast("账号或密码错误");

        Host.click(login.findViewById(R.id.msm_quick_login_tv));
        // This number differs from the account's only in its second digit, and the app must refuse
        // it before any code is sent.
        type(login, R.id.phone_num_et1, "12900010002");
        Host.click(login.findViewById(R.id.get_check_code_tv1));
        // A fixed pause instead of waitForToast, after which the latest toast must be the format
        // error. The assertNull then proves no code reached the backend.
        Host.settle(300);
        assertEquals("账号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(Host.backend().lastSmsCode("12900010002"));

        type(login, R.id.phone_num_et1, phone);
        // A real code is requested and a different one is typed, so the code's value is the only
        // thing wrong.
        type(login, R.id.psw_et, otherCode(requestCode(login, phone)));
        Host.click(login.findViewById(R.id.login_tv));
        waitForToast("验证码错误");

        // Across all three attempts, no screen was started and the backend issued no token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Host.backend().user(phone).get("token"));
    }

    @Test
    public void loginWhileSignedInElsewhereKicksTheOtherDeviceAfterAsking() throws Exception {
        String phone = "13900010003";
        Host.backend().createEmployer(phone, PWD, "踢下线");
        // This first sign-in on the device saves the phone that the login screen later fills in.
        Host.signIn(phone, PWD, 0);
        loginOnOtherDevice(phone, PWD);
        // The phone saved by the first login is filled in; the button waits for the password.
        LoginActivity login = startLogin(0);
        assertEquals(phone, ((EditText) login.findViewById(R.id.phone_num_et)).getText().toString());
        assertFalse(login.findViewById(R.id.login_tv).isClickable());
        type(login, R.id.psw11_et, PWD);
        Host.click(login.findViewById(R.id.login_tv));

        // The login is held behind this dialog. Until its confirm button is tapped, the other
        // device keeps the session.
        CommonHintDialog dialog = shown(CommonHintDialog.class);
        assertEquals("other-device", Host.backend().user(phone).get("deviceId"));
        assertEquals("取消登录", ((TextView) dialog.findViewById(R.id.tv_hint_cancel)).getText().toString());
        TextView kick = dialog.findViewById(R.id.tv_hint_confirm);
        assertEquals("踢下线", kick.getText().toString());
        Host.click(kick);

        Host.started(login, HomePageActivity.class);
        // After the kick, the backend binds the account to this device's id.
        assertEquals(DeviceUtils.getDeviceId(login), Host.backend().user(phone).get("deviceId"));
    }

    // ---------------------------------------------------------------- job 4

    @Test
    public void adminAccountsOpenTheirHomesAndAMismatchedPrefixAsksFirst() {
        // The employer's id ties both admin accounts to it.
        long employer = Host.backend().createEmployer("13900010010", PWD, "雇主");
        Host.backend().createAdmin("10000110", PWD, BackendServer.ROLE_EMPLOYER_ADMIN, employer, 0);
        Host.backend().createAdmin("20000110", PWD, BackendServer.ROLE_SITE_ADMIN, employer, 0);

        // Type 1 is the employer-admin login, and an employer-admin account goes straight to
        // AdminHomePageActivity.
        Intent home = Host.signIn("10000110", PWD, 1);
        assertEquals(AdminHomePageActivity.class.getName(), home.getComponent().getClassName());

        // A site-admin account typed on the employer-admin login: asked first; "re-enter" sends nothing.
        LoginActivity login = startLogin(1);
        // The admin login hides the register link.
        assertFalse(login.findViewById(R.id.register_tv).isShown());
        type(login, R.id.phone_num_et, "20000110");
        type(login, R.id.psw11_et, PWD);
        Host.click(login.findViewById(R.id.login_tv));
        DoubleChoiceDialog ask = shown(DoubleChoiceDialog.class);
        assertEquals("经系统判断，该账号为消纳场管理员是否继续登录",
                ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        // tv_left declines to go on: after the pause, the backend has still issued no token for
        // the site-admin account.
        Host.click(ask.findViewById(R.id.tv_left));
        Host.settle(300);
        assertNull(Host.backend().user("20000110").get("token"));

        // Tapping login again brings up the same question, and tv_right goes on with the
        // site-admin account.
        Host.click(login.findViewById(R.id.login_tv));
        Host.click(shown(DoubleChoiceDialog.class).findViewById(R.id.tv_right));
        Host.started(login, AbsorptionHomePageActivity.class);
        // The session then records the admin role state.
        assertEquals(AppSession.roleAdmin, AppSession.sessionState);
    }

    // ---------------------------------------------------------------- job 5

    @Test
    public void registerNeedsTheAgreementThenOpensTheEmployerHome() {
        String phone = "13900010020";
        LoginActivity login = startLogin(0);
        Host.click(login.findViewById(R.id.register_tv));
        RegisterActivity register = Host.follow(login, RegisterActivity.class);
        // This number is refused before any request, so the toast is checked right after the tap,
        // and the backend holds no code for it.
        type(register, R.id.phone_num_et, "23900010020");
        Host.click(register.findViewById(R.id.get_check_code_tv1));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(Host.backend().lastSmsCode("23900010020"));

        type(register, R.id.phone_num_et, phone);
        type(register, R.id.check_code_et, requestCode(register, phone));
        type(register, R.id.psw_et, PWD);

        // The button can't be tapped until the agreement is ticked.
        assertFalse(register.findViewById(R.id.login_tv).isClickable());
        // Before the agreement is ticked, no account exists on the backend even though every field
        // is filled.
        assertNull(Host.backend().user(phone));

        // point_select_iv is the agreement tick. Login_tv can be tapped only after it.
        Host.click(register.findViewById(R.id.point_select_iv));
        Host.click(register.findViewById(R.id.login_tv));
        Host.started(register, HomePageActivity.class);
        Map<String, Object> user = Host.backend().user(phone);
        // The new account has the employer role and the password stored encrypted, and its token
        // is the one the session caches.
        assertEquals(BackendServer.ROLE_EMPLOYER, ((Number) user.get("roleId")).intValue());
        assertEquals(EditTextUtils.encryptPassword(phone, PWD), user.get("password"));
        assertEquals(user.get("token"), AppSession.getCachedValue());
    }

    // ---------------------------------------------------------------- job 6

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        String phone = "13900010030";
        Host.backend().createEmployer(phone, "old12345", "忘记");
        LoginActivity login = startLogin(0);
        Host.click(login.findViewById(R.id.forget_psw_tv));
        ForgetPassWordActivity forget = Host.follow(login, ForgetPassWordActivity.class);
        type(forget, R.id.phone_num_et, phone);
        // The code is fetched before the new password is typed. A wrong code can then be tried
        // first with everything else correct.
        String code = requestCode(forget, phone);
        type(forget, R.id.psw11_et, "new12345");

        // otherCode guarantees the typed code differs from the one sent.
        type(forget, R.id.psw_et, otherCode(code));
        Host.click(forget.findViewById(R.id.change_pwd));
        waitForToast("验证码错误");

        type(forget, R.id.psw_et, code);
        Host.click(forget.findViewById(R.id.change_pwd));
        // A successful reset returns to the start screen.
        Host.started(forget, GuideLoginActivity.class);
        assertEquals(EditTextUtils.encryptPassword(phone, "new12345"), Host.backend().user(phone).get("password"));
    }

    // ---------------------------------------------------------------- job 7

    /** Signs in and opens the employer home's "mine" tab, which remembers the account on this phone. */
    private static HomePageActivity mine(String phone, String password) {
        Intent intent = Host.signIn(phone, password, 0);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // Waits until the session profile belongs to this phone, so the mine tab saves this
        // account and not a previous one.
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && phone.equals(AppSession.getPersonInfo().getPhone()));
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        // The TabLayout's first child is the strip holding the tab views, and its last child is
        // the mine tab.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        Context context = RuntimeEnvironment.getApplication();
        // Waits until the saved AccountBean in CacheHelper lists this phone. It may already hold
        // other accounts saved before.
        Host.waitUntil(() -> {
            AccountBean saved = (AccountBean) CacheHelper.get(context).getObject(AppConstants.accountManagerKey);
            return saved != null && saved.getList().stream().anyMatch(u -> phone.equals(u.getPhone()));
        });
        // Drains every intent the home started, so a later Host.started call sees only what the
        // test's own tap triggers.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home's runtime-permission requests
        }
        return home;
    }

    @Test
    public void switchingToASavedAccountSignsItIn() {
        String first = "13900010040";
        String second = "13900010041";
        Host.backend().createEmployer(first, PWD, "甲");
        Host.backend().createEmployer(second, "xyz67890", "乙");
        // Clears accounts saved by earlier tests, so the list holds exactly the two added here,
        // which the count of 2 below depends on.
        CacheHelper.get(RuntimeEnvironment.getApplication()).remove(AppConstants.accountManagerKey);
        mine(first, PWD);
        HomePageActivity home = mine(second, "xyz67890");
        Host.click(home.findViewById(R.id.switch_account_rl));
        AccountManagementaActivity accounts = Robolectric.buildActivity(AccountManagementaActivity.class,
                Host.started(home, AccountManagementaActivity.class)).setup().get();
        RecyclerView list = findRecycler(accounts.getWindow().getDecorView());
        assertNotNull(list);
        // Waits until the adapter holds both saved accounts.
        Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // A fixed 1080×1920 measure and layout gives the list a real size, so its rows are laid
        // out and isShown can be true.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The saved account's row, tapped on its own phone line.
        TextView account = Host.first(list, TextView.class, t -> ("电话：" + first).contentEquals(t.getText()));
        assertTrue(account.isShown());
        Host.click((View) account.getParent());
        // The account's menu: the row that reads 登录此手机号 is the one that switches.
        SelectPopWindow menu = shown(SelectPopWindow.class);
        TextView signIn = Host.first(menu.getWindow().getDecorView(), TextView.class, t -> "登录此手机号".contentEquals(t.getText()));
        assertTrue(signIn.isShown());
        Host.click((View) signIn.getParent());

        // Switching starts a fresh home signed in with the first account's token.
        Host.started(accounts, HomePageActivity.class);
        assertEquals(Host.backend().user(first).get("token"), AppSession.getCachedValue());
        assertEquals(first, AppSession.cachedCity);
    }

    @Test
    public void addingAnAccountSignsInThroughTheSwitchLogin() {
        String first = "13900010050";
        String added = "13900010051";
        Host.backend().createEmployer(first, PWD, "丙");
        Host.backend().createEmployer(added, PWD, "丁");
        HomePageActivity home = mine(first, PWD);
        Host.click(home.findViewById(R.id.switch_account_rl));
        AccountManagementaActivity accounts = Robolectric.buildActivity(AccountManagementaActivity.class,
                Host.started(home, AccountManagementaActivity.class)).setup().get();
        Host.click(accounts.findViewById(R.id.tv_base_title_right));
        Intent next = Host.started(accounts, LoginActivity.class);
        // The default is false, so the check fails unless the account screen marks this login as a
        // switch.
        assertTrue(next.getBooleanExtra("isChangeAccountLogin", false));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.phone_num_et, added);
        type(login, R.id.psw11_et, PWD);
        Host.click(login.findViewById(R.id.login_tv));

        Host.started(login, HomePageActivity.class);
        // Once the switch succeeds, the account list screen is finishing, and the latest toast
        // reports the switch.
        assertTrue(accounts.isFinishing());
        assertEquals("已切换登录", ShadowToast.getTextOfLatestToast());
        assertEquals(Host.backend().user(added).get("token"), AppSession.getCachedValue());
        // The cached token now belongs to the added account, not the first.
        assertNotEquals(Host.backend().user(first).get("token"), AppSession.getCachedValue());
    }

    /**
     * Depth-first search that returns the first RecyclerView under view, view itself included, or
     * null when there is none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Drives the app's settings, password, feedback and update flows end to end under Robolectric,
 * against a stub backend reached through Host.backend(). Most tests start from mine(), which
 * creates an employer, signs in and selects the home page's last tab. From there, settings() and
 * row() walk into the settings screen and the screens its rows open, while shown() and hint() pick
 * dialogs out of Robolectric's dialog shadows. Each test checks both what the UI shows (toasts,
 * dialog texts, started intents) and what the backend recorded (tokens, password hashes, share and
 * feedback records). Update tests change the backend's latest version and set it back to "0" in a
 * finally block, so the change does not leak into other tests.
 */
package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.WebViewActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.GuideLoginActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.AboutMechanicalsActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.FeedBackActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.ModifyPwdActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.SystemSetting;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.widget.pop.CallPhoneDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.ShareDialog;
import com.tortelix.soillalaemployer.widget.pop.UpdateAppDialog;
import com.tortelix.soillalaemployer.widget.pop.UpdateDialog;
import com.tortelix.soillalaemployer.widget.pop.UpdateFailDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8–11: settings (log out, clear cache, share, about/agreements), change password, feedback, update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Password for every account the tests create; the password test also checks that the backend
     * stores EditTextUtils.encryptPassword(phone, PWD) for it.
     */
    private static final String PWD = "abc12345";

    /** Signs in as a new employer and opens the home's "mine" tab. */
    private static HomePageActivity mine(String phone) {
        // Each caller passes its own phone, so accounts made by different tests never collide in
        // the shared backend.
        Host.backend().createEmployer(phone, PWD, "设置");
        Intent intent = Host.signIn(phone, PWD, 0);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // The wait needs both conditions: the person info must exist and must carry this phone, so
        // a session left by an earlier test is not mistaken for this one.
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && phone.equals(AppSession.getPersonInfo().getPhone()));
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        // The TabLayout's first child holds the tab views, so the child at index getTabCount() - 1
        // is the last tab, the "mine" tab.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        return home;
    }

    /** The settings screen, opened by the "mine" tab's row. */
    private static SystemSetting settings(HomePageActivity home) {
        Host.click(home.findViewById(R.id.system_setting_rl));
        return Host.open(home, SystemSetting.class);
    }

    /** The screen a row of the settings screen opens. */
    private static <T extends Activity> T row(SystemSetting settings, int row, Class<T> expected) {
        Host.click(settings.findViewById(row));
        // Robolectric only records started activities without creating them, so the intent from
        // Host.started is built and set up here to get a live instance.
        return Robolectric.buildActivity(expected, Host.started(settings, expected)).setup().get();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Both checks are needed: the latest dialog may be of another type, or may be the expected
        // one after it was dismissed.
        Host.waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        Host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- job 8

    /** The CommonHintDialog showing now (other dialogs, such as a load's spinner, may be over or under it). */
    private static Dialog shownHint() {
        Host.waitUntil(() -> hint() != null);
        return hint();
    }

    private static Dialog hint() {
        // Every shown dialog is scanned, not just the latest, because a spinner can sit on top;
        // null means no hint dialog is showing, which shownHint waits past.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonHintDialog && d.isShowing()).findFirst().orElse(null);
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        String phone = "13900011001";
        SystemSetting settings = settings(mine(phone));
        // The row's label is checked before it is tapped, so a renamed or moved row fails here and
        // not at the click.
        assertEquals("退出登录", ((TextView) settings.findViewById(R.id.login_out)).getText().toString());
        Host.click(settings.findViewById(R.id.login_out));
        Host.click(shown(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        // The session ends when the app has the backend's answer.
        Host.waitUntil(() -> TextUtils.isEmpty(AppSession.getCachedValue()));
        // A successful logout removes the token the backend keeps for this user.
        assertNull(Host.backend().user(phone).get("token"));

        // The login screen follows half a second after the request.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Host.started(settings, GuideLoginActivity.class);
        // Starting the login screen is not enough; the settings activity must also finish itself.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void adminLogoutEndsTheSessionOnTheServer() throws Exception {
        // Admin setup: an employer, a project record whose id becomes the site, and an admin with
        // the employer-admin role bound to both.
        long employer = Host.backend().createEmployer("13900011005", PWD, "管理");
        long site = Host.backend().addRecord("project", java.util.Collections.singletonMap("projectName", "东区工地"));
        Host.backend().createAdmin("10000115", PWD, BackendServer.ROLE_EMPLOYER_ADMIN, employer, site);
        // The last argument is 1 here, where the employer sign-ins in this class pass 0.
        Intent intent = Host.signIn("10000115", PWD, 1);
        // A 64 KB file in the cache dir gives the clear something to find, so the first tap asks
        // instead of reporting an empty cache.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "admin.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[64 * 1024]);
        }
        AdminHomePageActivity home = Robolectric.buildActivity(AdminHomePageActivity.class, intent).setup().get();
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        // the admin's project, with its label beside it
        TextView project = home.findViewById(R.id.belonging_name_tv);
        Host.waitUntil(() -> "东区工地".contentEquals(project.getText()));
        assertEquals("所属项目:", Host.labelBefore(project));

        // 清理缓存 asks (once the size, measured off the main thread, is known), clears; a second tap finds nothing left.
        // The questions show under the profile load's spinner.
        Host.waitUntil(() -> {
            // The tap is repeated inside the wait, because a tap made before the size is known
            // opens no question.
            Host.click(home.findViewById(R.id.rl_del));
            return hint() != null;
        });
        Host.click(hint().findViewById(R.id.tv_hint_confirm));
        Host.waitUntil(() -> !cached.exists());
        // Settling and then resetting the toasts means the assertion below sees only the second
        // tap's toast.
        Host.settle(100);
        ShadowToast.reset();
        Host.click(home.findViewById(R.id.rl_del));
        assertEquals("当前没有可清理的缓存", ShadowToast.getTextOfLatestToast());

        Host.click(home.findViewById(R.id.tv_out));
        Host.click(shownHint().findViewById(R.id.tv_hint_confirm));
        // The test waits on both the backend token and the local session, since either may finish
        // later than the other.
        Host.waitUntil(() -> Host.backend().user("10000115").get("token") == null);
        Host.waitUntil(() -> TextUtils.isEmpty(AppSession.getCachedValue()));
        // Idling past 600 ms runs the half-second delayed start of the login screen, as in the
        // employer logout test.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Host.started(home, GuideLoginActivity.class);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        HomePageActivity home = mine("13900011002");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[64 * 1024]);
        }
        SystemSetting settings = settings(home);
        TextView size = settings.findViewById(R.id.cache_tv);
        // An empty text means the size is not measured yet, and "0KB" would mean the 64 KB file
        // was not counted; only a measured, non-zero size passes.
        Host.waitUntil(() -> size.getText().length() > 0 && !"0KB".contentEquals(size.getText()));

        // The size is shown in the row that clears it.
        Host.click((View) size.getParent());
        Host.click(shown(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        // After the confirm, the row must read 0KB and the file must be gone.
        Host.waitUntil(() -> "0KB".contentEquals(size.getText()));
        assertFalse(cached.exists());

        // Nothing left: a second tap only says so, and so does the screen opened again.
        Host.click(settings.findViewById(R.id.clear_cache_r));
        assertEquals("当前没有可清理的缓存", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Opening the screen again checks that a fresh measurement also gives 0KB, not just the
        // value the clear left behind.
        SystemSetting again = settings(home);
        TextView sizeAgain = again.findViewById(R.id.cache_tv);
        Host.waitUntil(() -> sizeAgain.getText().length() > 0);
        assertEquals("0KB", sizeAgain.getText().toString());
        Host.click(again.findViewById(R.id.clear_cache_r));
        assertEquals("当前没有可清理的缓存", ShadowToast.getTextOfLatestToast());
        // The empty-cache path gives only a toast, so no question dialog may be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareAboutAndAgreementRowsOpenTheirPages() {
        String phone = "13900011003";
        SystemSetting settings = settings(mine(phone));
        // The employer has one share row.
        int[] shareRows = {0};
        // The callback always returns false, so Host.first visits every TextView and the count
        // takes in only the visible ones whose text starts with the share prefix. The one-element
        // array lets the lambda update the count.
        Host.first(settings.getWindow().getDecorView(), TextView.class, t -> {
            if (t.isShown() && t.getText().toString().startsWith("分享")) shareRows[0]++;
            return false;
        });
        assertEquals(1, shareRows[0]);

        // With WeChat on the device, picking it closes the sheet and starts the share, which the app reports;
        // the share service itself is not available here, so nothing opens.
        PackageInfo weChat = new PackageInfo();
        // A package with the WEIXIN share target's package name is installed, so that target is
        // present on the device.
        weChat.packageName = SHARE_MEDIA.WEIXIN.getAppPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Host.click(settings.findViewById(R.id.share_rl));
        ShareDialog share = shown(ShareDialog.class);
        Host.click(share.findViewById(R.id.wchat_ll));
        assertFalse(share.isShowing());
        // The backend keeps the id as some Number type, so it is read through Number.longValue for
        // the comparison below.
        long uid = ((Number) Host.backend().user(phone).get("id")).longValue();
        // shareType is compared through String.valueOf, so the match holds whether the backend
        // stored it as a number or a string.
        Host.waitUntil(() -> Host.backend().records("share").stream()
                .anyMatch(r -> ((Number) r.get("userId")).longValue() == uid && "1".equals(String.valueOf(r.get("shareType")))));
        Intent next;
        // Every started intent is drained; each one must have no component, so no share screen was
        // opened.
        while ((next = shadowOf(settings).getNextStartedActivity()) != null) {
            assertNull(next.getComponent());  // runtime-permission requests only
        }

        Host.click(settings.findViewById(R.id.about_rl));
        Host.started(settings, AboutMechanicalsActivity.class);

        Host.click(settings.findViewById(R.id.privacy_rl));
        Intent web = Host.started(settings, WebViewActivity.class);
        // The privacy row must pass non-empty extras to the web page.
        assertTrue(web.getExtras() != null && !web.getExtras().isEmpty());
    }

    @Test
    public void callingTheServiceLineDialsItAfterConfirming() throws Exception {
        HomePageActivity home = mine("13900011004");
        Host.click(home.findViewById(R.id.service_rl));
        CallPhoneDialog call = shown(CallPhoneDialog.class);
        Host.click(call.findViewById(R.id.call));
        // The dial intent is implicit, so null is passed in place of a target class.
        Intent dial = Host.started(home, null);
        // The dialog only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    // ---------------------------------------------------------------- job 9

    @Test
    public void changingThePasswordNeedsTheOldOneAndMatchingNewOnesThenLogsOut() {
        String phone = "13900011010";
        ModifyPwdActivity modify = row(settings(mine(phone)), R.id.modify_pwd_rl, ModifyPwdActivity.class);
        assertEquals("确认修改", ((TextView) modify.findViewById(R.id.sure_tv)).getText().toString());

        // Mismatched new passwords: the screen itself rejects them, so a short settle is enough
        // before checking the toast.
        type(modify, R.id.old_psw_et, PWD);
        type(modify, R.id.new_psw_et, "new12389");
        type(modify, R.id.new_pwd_again, "new12398");
        Host.click(modify.findViewById(R.id.sure_tv));
        Host.settle(300);
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast());

        // The new passwords now match but the old one is wrong, so the request reaches the backend
        // and is refused.
        type(modify, R.id.old_psw_et, "bad12345");
        type(modify, R.id.new_pwd_again, "new12389");
        Host.click(modify.findViewById(R.id.sure_tv));
        waitForToast("原密码错误");
        // The refusal must leave the stored hash as the original password's.
        assertEquals(EditTextUtils.encryptPassword(phone, PWD), Host.backend().user(phone).get("password"));

        // With the old password right again, the change succeeds, logs out and opens the login
        // screen.
        type(modify, R.id.old_psw_et, PWD);
        Host.click(modify.findViewById(R.id.sure_tv));
        Host.started(modify, GuideLoginActivity.class);
        assertEquals("修改密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The backend now stores the hash of the new password.
        assertEquals(EditTextUtils.encryptPassword(phone, "new12389"), Host.backend().user(phone).get("password"));
        // Signing in with the new password shows it works for login as well as in storage.
        Host.signIn(phone, "new12389", 0);
    }

    // ---------------------------------------------------------------- job 10

    @Test
    public void feedbackIsSentAndTheResultPageOpens() {
        FeedBackActivity feedback = row(settings(mine("13900011020")), R.id.feedback_rl, FeedBackActivity.class);

        // With nothing typed, the empty content is reported first.
        Host.click(feedback.findViewById(R.id.next_tv));
        assertEquals("反馈内容不可为空", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.feedback_edit, "地图加载太慢");
        // A five-digit number is rejected as a phone number before anything is sent.
        type(feedback, R.id.phone_edit, "12345");
        Host.click(feedback.findViewById(R.id.next_tv));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.phone_edit, "13900011099");
        Host.click(feedback.findViewById(R.id.next_tv));
        FeedBackResultActivity result = Robolectric.buildActivity(FeedBackResultActivity.class,
                Host.started(feedback, FeedBackResultActivity.class)).setup().get();
        assertTrue(((TextView) result.findViewById(R.id.content)).getText().toString().startsWith("我们已收到您的信息"));
        // Records build up across tests, so the last one is the feedback just sent.
        List<Map<String, Object>> sent = Host.backend().records("feedback");
        assertEquals("地图加载太慢", sent.get(sent.size() - 1).get("feedbackContent"));
        assertEquals("13900011099", sent.get(sent.size() - 1).get("userPhone"));
    }

    // ---------------------------------------------------------------- job 11

    @Test
    public void aNewVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        // The stub serves a small file that starts with the zip header bytes, as an APK is a zip
        // archive.
        Host.backend().putFile("app-99.0.0.apk", new byte[]{'P', 'K', 3, 4, 1, 2, 3});
        Host.backend().setLatestVersion("99.0.0", "修复已知问题");
        try {
            // Opening the guide screen starts the version check that shows the update dialog.
            GuideLoginActivity guide = Robolectric.buildActivity(GuideLoginActivity.class).setup().get();
            UpdateDialog update = shown(UpdateDialog.class);
            // The dialog shows the version with a "V" prefix.
            assertEquals("V99.0.0", ((TextView) update.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());

            Host.click(update.findViewById(R.id.versionchecklib_version_dialog_commit));
            Intent[] install = new Intent[1];
            // The assignment inside the lambda keeps the started intent in the one-element array
            // for the checks below.
            Host.waitUntil(() -> (install[0] = shadowOf(guide).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            // The intent is typed with the APK MIME type, which hands the file to the package
            // installer.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
        } finally {
            // Put back in a finally block, so a failed assertion still restores the version.
            Host.backend().setLatestVersion("0", "");
        }
    }

    @Test
    public void theEmployerHomeOffersANewVersion() {
        String phone = "13900011030";
        Host.backend().createEmployer(phone, PWD, "更新");
        Intent intent = Host.signIn(phone, PWD, 0);
        // The version is set after sign-in but before the home is built, so it is in place when
        // the home's check runs.
        Host.backend().setLatestVersion("97.0.0", "新版首页");
        try {
            Robolectric.buildActivity(HomePageActivity.class, intent).setup();
            UpdateDialog update = shown(UpdateDialog.class);
            assertEquals("V97.0.0", ((TextView) update.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("新版首页", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        } finally {
            Host.backend().setLatestVersion("0", "");
        }
    }

    /** A download that reaches 100 percent while the device is offline is finished once the network is back. */
    @Test
    public void aDownloadEndedWhileOfflineFinishesWhenTheNetworkIsBack() {
        HomePageActivity home = mine("13900011031");
        // The dialog is built directly with a callback that does nothing, so only its own download
        // handling is tested.
        UpdateAppDialog dialog = new UpdateAppDialog(home, code -> { });
        dialog.showUpdateInfo("修复已知问题", 1, "http://127.0.0.1/app-96.0.0.apk", "12.5M");
        Host.click(dialog.findViewById(R.id.update_now_tv));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network goes away before the request is marked successful, so the finished download
        // is seen while offline.
        network.setActiveNetworkInfo(null);
        shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).setStatus(DownloadManager.STATUS_SUCCESSFUL); // ids count from 0
        // The first idle lets the dialog see the finished download with no network; the second,
        // after the network is back, lets it complete.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        network.setActiveNetworkInfo(online);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The title reads "download complete" only once the network has returned.
        assertEquals("下载完成", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void aFailedDownloadShowsTheFailureDialog() {
        Host.backend().setLatestVersion("98.0.0", "");  // no package published for it
        try {
            GuideLoginActivity guide = Robolectric.buildActivity(GuideLoginActivity.class).setup().get();
            Host.click(shown(UpdateDialog.class).findViewById(R.id.versionchecklib_version_dialog_commit));
            shown(UpdateFailDialog.class);
            // A failed download must not start the installer.
            assertNull(shadowOf(guide).getNextStartedActivity());
        } finally {
            Host.backend().setLatestVersion("0", "");
        }
    }
}

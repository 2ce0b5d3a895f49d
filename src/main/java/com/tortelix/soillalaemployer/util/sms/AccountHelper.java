/*
 * Static helpers for an account screen: a 60-second countdown on a verification-code button, phone
 * and password checks that show a toast on failure, showing or hiding a password, filling fields
 * from saved data, locking an input field, and copying a logged-in user into AppSession. The
 * countdown keeps its timer, its target view and a finished flag in static fields, so every caller
 * shares one countdown and a new start cancels the previous timer. saveLoginInfo stores a user
 * through UserSessionManager and then fills AppSession from it; loadUserInfo does only the second
 * step from stored data; logout clears both.
 */
package com.tortelix.soillalaemployer.util.sms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.LoginInfo;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.PreferenceUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import java.util.Map;
import java.util.WeakHashMap;

public class AccountHelper {

    // =========================================================================
    // 回调接口
    // =========================================================================

    public interface CodeListener {
        void onResult(String code);
    }

    // =========================================================================
    // 验证码倒计时
    // =========================================================================

    private static CodeCountDown countdownTimer;
    /**
     * Static, so it keeps pointing at the last view passed to startCountdown until
     * clearCountdownView or a new start replaces it.
     */
    private static TextView countdownView;
    /**
     * Set true by onFinish or resetCountdown; onTick checks it so ticks that arrive after a manual
     * reset do not overwrite the "重新获取" label with seconds.
     */
    private static boolean timerFinished;

    /** 开始验证码倒计时 */
    public static void startCountdown(TextView tv) {
        if (tv == null) return;
        // Disabled first so the button cannot start a second request while counting; onFinish or
        // resetCountdown enables it again.
        tv.setEnabled(false);
        countdownView = tv;
        // Cancels any earlier timer so an older countdown stops ticking before the new one starts.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        timerFinished = false;
        // 60000 ms total with 1000 ms ticks; onTick shows whole seconds, e.g. 42700 ms left / 1000
        // = 42 shows "42秒".
        countdownTimer = new CodeCountDown(60000, 1000);
        countdownTimer.start();
    }

    /** 重置验证码按钮 */
    public static void resetCountdown() {
        // Runs the finish handler directly instead of waiting for the timer, restoring the label,
        // colour, enabled state and flag at once.
        if (countdownTimer != null) countdownTimer.onFinish();
        if (countdownView != null) {
            countdownView.setEnabled(true);
            countdownView.setText("重新获取");
            countdownView.setTextColor(countdownView.getContext().getResources().getColor(R.color.color_fa8c16));
        }
        timerFinished = true;
    }

    public static void clearCountdownView() {
        // Drops the static view reference; afterwards onTick and onFinish find null and change
        // nothing.
        if (countdownView != null) countdownView = null;
    }

    public static class CodeCountDown extends CountDownTimer {
        public CodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override public void onTick(long millisUntilFinished) {
            if (timerFinished) return;
            // The static field can still hold a view that is no longer on screen, so updates
            // happen only while it is attached.
            if (countdownView != null && countdownView.isAttachedToWindow()) {
                String txt = (millisUntilFinished / 1000) + "秒";
                ViewUtils3.setTextSafe(countdownView, txt);
                countdownView.setTextColor(countdownView.getContext().getResources().getColor(R.color.color_4e556c));
            }
        }
        @Override public void onFinish() {
            if (countdownView == null) return;
            countdownView.setText("重新获取");
            countdownView.setTextColor(countdownView.getContext().getResources().getColor(R.color.color_fa8c16));
            countdownView.setEnabled(true);
            timerFinished = true;
        }
    }

    // =========================================================================
    // 手机号校验
    // =========================================================================

    /** 校验手机号，不合法时给出提示 */
    public static boolean validatePhone(EditText edt) {
        // A null field returns false with no toast; blank-after-trim and badly formed numbers each
        // show their own toast.
        if (edt == null) return false;
        Context ctx = edt.getContext();
        String phone = edt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) { ClickUtils.showToast(ctx, "请填写手机号"); return false; }
        if (!ClickUtils.isMobile(phone)) { ClickUtils.showToast(ctx, "请填写正确的手机号"); return false; }
        return true;
    }

    // =========================================================================
    // 密码显隐切换
    // =========================================================================

    public static void togglePasswordVisibility(EditText edt, ImageView iv, boolean show) {
        // HideReturnsTransformationMethod shows plain text and PasswordTransformationMethod masks
        // it; the eye icon changes to match.
        if (show) {
            edt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv.setImageResource(R.mipmap.icon_eye_black);
        } else {
            edt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv.setImageResource(R.mipmap.icon_eye);
        }
        moveCursorToEnd(edt);
    }

    public static void moveCursorToEnd(EditText edt) {
        // Uses the trimmed length, so trailing spaces stay after the cursor; e.g. "abc  " puts the
        // cursor at 3.
        edt.setSelection(edt.getText().toString().trim().length());
    }

    // =========================================================================
    // 自动填充
    // =========================================================================

    public static void restoreCredentials(EditText phoneEdt, EditText pswEdt, String fallbackPhone) {
        // The password comes from the "psw" preference; the phone uses fallbackPhone, or the
        // stored user's phone when that is empty.
        if (pswEdt == null) return;
        Context ctx = pswEdt.getContext();
        setTextSafely(pswEdt, PreferenceUtils.getString(ctx, "psw"));
        fillPhone(phoneEdt, fallbackPhone);
    }

    public static void fillPhone(EditText phoneEdt, String phone) {
        if (phoneEdt == null) return;
        Context ctx = phoneEdt.getContext();
        // A null or empty phone falls back to the stored user's phone; with no stored user, null
        // leaves the field unchanged while "" clears it.
        if (TextUtils.isEmpty(phone)) {
            UserInfo2 user = UserSessionManager.getInstance.getUserInfo(ctx);
            if (user != null) phone = ClickUtils.nullToEmpty(user.getPhone());
        }
        setTextSafely(phoneEdt, phone);
    }

    public static void setTextSafely(EditText edt, String text) {
        // Null text leaves the field as it is rather than clearing it.
        if (edt == null || text == null) return;
        edt.setText(text);
        EditTextUtils.moveSelectionToEnd(edt);
    }

    // =========================================================================
    // 输入框可编辑控制
    // =========================================================================

    private static final Map<EditText, KeyListener> savedKeyListeners = new WeakHashMap<>();

    /**
     * Disabling saves the field's KeyListener and sets null so no typing is possible; enabling
     * puts the saved one back. The WeakHashMap lets a field that is garbage collected drop out of
     * the map.
     */
    public static void setInputEnabled(EditText edt, boolean enabled) {
        edt.setEnabled(enabled);
        edt.setFocusable(enabled);
        if (enabled) {
            KeyListener saved = savedKeyListeners.remove(edt);
            if (saved != null) edt.setKeyListener(saved);
            // setFocusable(false) also clears focus in touch mode, so it is turned back on here to
            // let a tap focus the field again.
            edt.setFocusableInTouchMode(true);
        } else {
            // Only a non-null listener is saved, so disabling twice does not replace the saved
            // listener with null.
            if (edt.getKeyListener() != null) savedKeyListeners.put(edt, edt.getKeyListener());
            edt.setKeyListener(null);
        }
    }

    // =========================================================================
    // 会话管理
    // =========================================================================

    public static void loadUserInfo(Context ctx) {
        // Rebuilds AppSession from the user stored by UserSessionManager; nothing changes when
        // none is stored.
        UserInfo2 user = UserSessionManager.getInstance.getUserInfo(ctx);
        applyUserSession(user);
    }

    /**
     * Phone and password are always stored; token, role, ids and other server fields are copied
     * only when loginInfo and its data are present. The user is saved before applyUserSession so
     * stored and cached state match.
     */
    public static void saveLoginInfo(Context ctx, String phone, String psw, LoginInfo loginInfo) {
        UserInfo2 user = new UserInfo2();
        user.setPhone(phone);
        user.setPassword(psw);
        if (loginInfo != null && loginInfo.getData() != null) {
            LoginInfo.DataBean data = loginInfo.getData();
            user.setRoleType(data.getRoleId());
            user.setToken(data.getToken());
            user.setThird_id(data.getThirdId());
            // The third-party id is also saved on its own, with null turned into an empty string.
            UserSessionManager.getInstance.setThirdId(ctx, ClickUtils.nullToEmpty(data.getThirdId()));
            user.setIsPswEmpty(data.getIsEmptyPwd());
            user.setUserId(data.getUserId());
            user.setDeviceCoding(data.getDeviceCoding());
            user.setRongCloudToken(data.getRongCloudToken());
        }
        UserSessionManager.getInstance.setUserInfo(ctx, user);
        applyUserSession(user);
    }

    private static void applyUserSession(UserInfo2 user) {
        if (user == null) return;
        AppSession.cachedCity = user.getPhone();
        AppSession.cachedUserId = ClickUtils.nullToEmpty(user.getPassword());
        AppSession.cachedValue = ClickUtils.nullToEmpty(user.getToken());
        // Role ids 6, 3 and 7 each map to a session state; any other id leaves sessionState as it
        // was.
        switch (user.getRoleType()) {
            case 6: AppSession.sessionState = AppSession.roleEmployer; break;
            case 3: AppSession.sessionState = AppSession.pendingState; break;
            case 7: AppSession.sessionState = AppSession.roleAdmin; break;
        }
    }

    public static void logout(Context ctx) {
        // Clears the stored user first, then AppSession's cached fields.
        UserSessionManager.getInstance.clearUserData(ctx);
        AppSession.clearSession();
    }

    // =========================================================================
    // 角色
    // =========================================================================

    public static String getLabelByIndex(int idx) {
        // Negative indexes become 0 and others wrap modulo 2, so only the first two roleNames
        // entries are read; e.g. 5 gives 1, -3 gives 0.
        if (idx < 0) idx = 0;
        return AppSession.roleNames[idx % 2];
    }

    // =========================================================================
    // 密码校验
    // =========================================================================

    /** 密码规则：6~20位字母或数字组合 */
    public static boolean validatePassword(Context ctx, String psw) {
        // Digit and letter checks run first, then the regex allows only 6 to 20 ASCII letters or
        // digits; all three failures show the same toast. E.g. "abc123" passes, "abcdef" fails the
        // digit check, "ab1" fails the length.
        boolean hasDigit = false, hasLetter = false;
        for (int i = 0; i < psw.length(); i++) {
            if (Character.isDigit(psw.charAt(i))) hasDigit = true;
            else if (Character.isLetter(psw.charAt(i))) hasLetter = true;
        }
        if (!hasDigit) { ClickUtils.showToast(ctx, "密码由6-20位字母或数字组合"); return false; }
        if (!hasLetter) { ClickUtils.showToast(ctx, "密码由6-20位字母或数字组合"); return false; }
        if (!psw.matches("^[a-zA-Z0-9]{6,20}$")) { ClickUtils.showToast(ctx, "密码由6-20位字母或数字组合"); return false; }
        // Every failing case has already returned above, so this yields true.
        return hasDigit && hasLetter && psw.matches("^[a-zA-Z0-9]{6,20}$");
    }

    // =========================================================================
    // 拨打电话
    // =========================================================================

    /** 拨打指定电话 */
    public static void dialPhone(Context ctx, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent it = new Intent(Intent.ACTION_DIAL);
        it.setData(Uri.parse("tel:" + phone));
        ctx.startActivity(it);
    }
}

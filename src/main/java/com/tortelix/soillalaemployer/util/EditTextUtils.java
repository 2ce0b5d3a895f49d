/*
 * Static helpers for text inputs on login, registration, real-name and password screens. They read
 * trimmed values, validate phone, ID card and password input with toast messages, mask values for
 * display, add input filters and focus handling, and bind text-change callbacks. Nearly every
 * getter goes through getText, so results are trimmed and a null view yields an empty string;
 * validating getters return an empty string after a toast. Password checks accept 6 to 20 ASCII
 * letters or digits and return the MD5 hex of phone plus password. Filters are appended through
 * addFilter, and text callbacks receive trimmed text through addTextListener.
 */
package com.tortelix.soillalaemployer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.pay.LoadingHelper;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.lorvinix.http.rx.MainThreadScheduler;
import com.lorvinix.util.ActivityStack;
import com.lorvinix.util.ClickUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.regex.Pattern;

import rokudol.com.pswtext.PswText;

/**
 * 输入框工具：取值、输入限制、监听、校验，以及登录/支付密码的加密。
 * 密码规则：6-20 位字母或数字；提交给后台的是 {@link #encryptPassword(String, String)} 的结果。
 */
public class EditTextUtils {

    private static final int PHONE_LENGTH = 11;
    private static final int CODE_LENGTH = 6;
    private static final int ID_CARD_LENGTH = 18;
    private static final int NAME_LENGTH = 20;
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 20;

    /**
     * Eleven digits starting with 1; the anchors together with matches() reject any extra
     * characters.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Only ASCII letters and digits pass, so a symbol or space anywhere fails, as does any length
     * outside 6 to 20.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    /**
     * Seventeen digits followed by a digit or X in either case; isIdCard additionally checks the
     * last character against a weighted sum.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    private static final String PASSWORD_EMPTY = "请输入密码";
    private static final String PASSWORD_RULE = "密码由6-20位字母或数字组合";

    // =====================================================================
    // 取值
    // =====================================================================

    /**
     * 去掉首尾空白的内容，null 视图返回 ""
     */
    public static String getText(TextView view) {
        // Returns an empty string rather than null so callers can call length() or isEmpty without
        // a null check.
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    public static String getText(PswText pswText) {
        if (pswText == null || pswText.getPsw() == null) {
            return "";
        }
        // Same contract as the TextView overload, for the PswText password view.
        return pswText.getPsw().trim();
    }

    public static String getTextValue(EditText editText) {
        return getText(editText);
    }

    public static String getContent(EditText editText) {
        return getText(editText);
    }

    public static String getInputText(EditText editText) {
        return getText(editText);
    }

    public static String getTrimmedText(TextView view) {
        return getText(view);
    }

    public static String getEditText(EditText editText) {
        return getText(editText);
    }

    public static String getContentText(EditText editText) {
        return getText(editText);
    }

    public static String getInputName(EditText editText) {
        return getText(editText);
    }

    public static String getNameText(EditText editText) {
        return getText(editText);
    }

    public static String getInputIdCard(EditText editText) {
        // Upper-cased so a typed lower-case x comes back as X.
        return getText(editText).toUpperCase();
    }

    public static String getIdCardText(EditText editText) {
        return getInputIdCard(editText);
    }

    public static String getPhoneText(EditText editText) {
        return getText(editText);
    }

    /**
     * 手机号，为空或格式不对时提示并返回 ""
     */
    public static String getPhone(EditText editText) {
        String phone = getText(editText);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return "";
        }
        // Matched after trimming, so surrounding spaces do not fail the pattern, but inner spaces
        // or a country prefix do.
        if (!PHONE.matcher(phone).matches()) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return "";
        }
        return phone;
    }

    /**
     * 验证码，为空时提示并返回 ""
     */
    public static String getVerifyCode(EditText editText) {
        String code = getText(editText);
        // Unlike getPhone there is no early return; an empty code is still returned, and after
        // trimming it is the empty string either way.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
        }
        return code;
    }

    public static String getCode(EditText editText) {
        return getVerifyCode(editText);
    }

    public static String getCheckCode(EditText editText) {
        return getVerifyCode(editText);
    }

    public static String getCodeText(EditText editText) {
        return getVerifyCode(editText);
    }

    /**
     * 支付密码原文，为空时提示并返回 ""（提交前由调用方加密）
     */
    public static String getPassword(EditText editText) {
        String pwd = getText(editText);
        // Same pattern as getVerifyCode: the toast is shown and the empty trimmed text is
        // returned.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShortToast(PASSWORD_EMPTY);
        }
        return pwd;
    }

    // =====================================================================
    // 密码
    // =====================================================================

    /**
     * 校验密码框：为空提示 emptyHint，不符合规则提示 ruleHint，都返回 ""；
     * 通过时返回以 phone 加密后的密码。
     */
    public static String validateInput(EditText editText, String phone, String emptyHint, String ruleHint) {
        String pwd = getText(editText);
        // Both failure paths return an empty string, so callers treat that as invalid; success
        // never yields an empty string because the MD5 hex is always 32 characters.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShortToast(emptyHint);
            return "";
        }
        if (!PASSWORD.matcher(pwd).matches()) {
            ToastUtils.showShortToast(ruleHint);
            return "";
        }
        // phone is the prefix of the hashed text, so the same password gives a different result
        // for each phone number.
        return encryptPassword(phone, pwd);
    }

    public static String checkPassword(EditText editText, String phone) {
        return validateInput(editText, phone, PASSWORD_EMPTY, PASSWORD_RULE);
    }

    public static String getPassword(EditText editText, String phone) {
        return checkPassword(editText, phone);
    }

    public static String getPasswordValue(EditText editText, String phone) {
        return checkPassword(editText, phone);
    }

    public static String validateField(EditText editText, String key) {
        // key is used as the phone prefix when hashing.
        return checkPassword(editText, key);
    }

    /**
     * 修改登录密码（oldPwd、newPwd 为加密后的密码），与修改密码页的请求相同；成功后退出登录，回到登录页。
     */
    public static void updatePassword(final Activity activity, String oldPwd, String newPwd) {
        // LoadingHelper is subclassed only to supply the activity that loading is shown over; its
        // apiService and subscription tracking are used below.
        final LoadingHelper loadingHelper = new LoadingHelper() {
            @Override
            public Activity getActivity() {
                return activity;
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 2);
        params.put("deviceId", DeviceUtils.getDeviceId(activity));
        params.put("oldPwd", oldPwd);
        params.put("pwd", newPwd);
        params.put("phone", AppSession.cachedCity);
        params.put("resetType", 1);
        // Loading is shown before subscribing, and each callback below hides it before any toast
        // or navigation.
        loadingHelper.showLoading();
        loadingHelper.addSubscription(loadingHelper.apiService.resetPwd(params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {
                    @Override
                    protected void onNoNetwork() {
                        // The no-network path also hides loading, otherwise the indicator would
                        // stay on screen.
                        super.onNoNetwork();
                        loadingHelper.hideLoading();
                        ToastUtils.showNetworkError();
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        loadingHelper.hideLoading();
                        ToastUtils.showShortToast("修改密码成功，请重新登录");
                        // The session is cleared first, then every activity on the stack is
                        // finished, and the login screen is opened last.
                        AccountHelper.logout(activity);
                        ActivityStack.getInstance().finishAll();
                        CommonUtilsKt.jumpToLogin(activity);
                    }

                    @Override
                    public void onFailure(String error) {
                        loadingHelper.hideLoading();
                        // Errors may carry extra data after a '#': for "Old password wrong#1001"
                        // the toast shows "Old password wrong", while text without '#' is shown
                        // whole.
                        String[] parts = error == null ? new String[0] : error.split("#");
                        ToastUtils.showShortToast(parts.length >= 2 ? parts[0] : error);
                    }
                }));
    }

    /**
     * 密码加密：phone 与密码拼接后取 MD5（32 位小写十六进制）。
     */
    public static String encryptPassword(String phone, String password) {
        // Null parts become empty, so encryptPassword(null, "abc123") hashes "abc123" alone; UTF-8
        // encoding makes the digest the same on every device.
        String plain = (phone == null ? "" : phone) + (password == null ? "" : password);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0 to 255; values below 0x10 get a
                // leading zero so each byte is two characters, for example 0x0a gives "0a" rather
                // than "a", keeping the output at 32 characters.
                int value = b & 0xff;
                if (value < 0x10) {
                    builder.append('0');
                }
                builder.append(Integer.toHexString(value));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so this path is not
            // expected to run; it is rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 取密码框内容并以 phone 加密
     */
    public static String encryptPassword(EditText editText, String phone) {
        return encryptPassword(phone, getText(editText));
    }

    public static String encodePassword(String phone, String password) {
        return encryptPassword(phone, password);
    }

    /**
     * 支付密码加密：与其余支付页相同，密码取 MD5 后以手机号为密钥加密
     */
    public static String encrypt(String phone, String password) {
        // Differs from encryptPassword: the password is digested alone and phone is passed to
        // ClickUtils.encrypt as the second argument, so the two results are not interchangeable.
        return ClickUtils.encrypt(ClickUtils.digest(password), phone);
    }

    /**
     * 过于简单的密码：全部相同字符，或连续递增/递减（如 123456、abcdef、654321）
     */
    public static boolean isSimplePassword(String password) {
        // Empty or one-character input is not judged simple here; length rules are left to the
        // PASSWORD pattern.
        if (TextUtils.isEmpty(password) || password.length() < 2) {
            return false;
        }
        boolean same = true;
        boolean ascending = true;
        boolean descending = true;
        for (int i = 1; i < password.length(); i++) {
            // Uses differences of consecutive char codes: "111111" gives all 0, "123456" and
            // "abcdef" all +1, "654321" all -1, while "1357" gives +2 and clears all three flags.
            int diff = password.charAt(i) - password.charAt(i - 1);
            same &= diff == 0;
            ascending &= diff == 1;
            descending &= diff == -1;
        }
        return same || ascending || descending;
    }

    public static boolean isEasyPassword(String password) {
        return isSimplePassword(password);
    }

    public static boolean isWeakPassword(String password) {
        return isSimplePassword(password);
    }

    public static boolean isPasswordWeak(String password) {
        return isSimplePassword(password);
    }

    /**
     * 登录表单是否可提交：手机号 11 位，短信登录时验证码已填，密码登录时密码不少于 6 位。
     */
    public static boolean isFormValid(EditText phoneEt, EditText secondEt, boolean smsLogin) {
        String phone = getText(phoneEt);
        String second = getText(secondEt);
        // Only the length is compared, not the PHONE pattern; getPhone applies the full pattern.
        if (phone.length() != PHONE_LENGTH) {
            return false;
        }
        // For SMS login any non-empty code passes; otherwise the trimmed second field needs at
        // least PASSWORD_MIN characters, without the letters-or-digits rule.
        return smsLogin ? !TextUtils.isEmpty(second) : second.length() >= PASSWORD_MIN;
    }

    // =====================================================================
    // 校验
    // =====================================================================

    /**
     * 18 位身份证号（含校验位），不通过时提示
     */
    public static boolean checkIdCard(Context context, String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShortToast("请输入身份证号");
            return false;
        }
        if (!isIdCard(idCard)) {
            ToastUtils.showShortToast("请输入正确的身份证号");
            return false;
        }
        return true;
    }

    static boolean isIdCard(String idCard) {
        // The pattern runs first so the loop below can rely on digits at indexes 0 to 16.
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit is multiplied by its weight and summed; the sum mod 11 (0 to 10) picks
            // the expected last character, so a sum of 22 needs '1' and a sum of 24 needs 'X'.
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // Upper-casing lets a lower-case x match the 'X' entry.
        return Character.toUpperCase(idCard.charAt(17)) == checks[sum % 11];
    }

    // =====================================================================
    // 显示
    // =====================================================================

    public static void setText(TextView view, String text) {
        if (view != null) {
            // null is shown as an empty string instead of the text "null".
            view.setText(text == null ? "" : text);
        }
    }

    /**
     * 设置文字并按 visible 显示或隐藏
     */
    public static void setText(TextView view, String text, boolean visible) {
        if (view != null) {
            view.setText(text == null ? "" : text);
            // GONE also removes the view from layout, so neighbouring views close the gap.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setTextColor(Context context, TextView view, int colorRes) {
        if (context != null && view != null) {
            view.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    /**
     * 138****0000
     */
    public static String formatPhone(String phone) {
        // Shorter values are returned unmasked; others keep the first three and last four
        // characters, so "12345678901" becomes "123****8901".
        if (TextUtils.isEmpty(phone) || phone.length() < PHONE_LENGTH) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 姓名只显示最后一个字，其余用 * 代替
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // One asterisk for each character but the last: "abc" becomes "**c", and a one-character
        // name is returned unchanged.
        for (int i = 0; i < name.length() - 1; i++) {
            builder.append('*');
        }
        return builder.append(name.charAt(name.length() - 1)).toString();
    }

    // =====================================================================
    // 焦点、光标、键盘
    // =====================================================================

    public static void moveCursorToEnd(EditText editText) {
        if (editText != null && editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    public static void moveSelectionToEnd(EditText editText) {
        moveCursorToEnd(editText);
    }

    /**
     * 获得焦点时光标移到末尾
     */
    public static void handleFocus(final EditText editText) {
        if (editText == null) {
            return;
        }
        // A view holds one focus-change listener, so this replaces any listener set earlier.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moveCursorToEnd(editText);
                }
            }
        });
    }

    public static void onEditTextFocused(EditText editText) {
        handleFocus(editText);
    }

    public static void onFocusGained(EditText editText) {
        handleFocus(editText);
    }

    public static void showSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The field takes focus first because the input method serves the focused view.
        editText.requestFocus();
        moveCursorToEnd(editText);
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static Activity getActivity(Context context) {
        // Walks down the wrapper chain because a view's context may wrap the activity; returns
        // null when none is an activity, for example for an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // =====================================================================
    // 输入限制
    // =====================================================================

    public static void setMaxLength(EditText editText, int maxLength) {
        addFilter(editText, new InputFilter.LengthFilter(maxLength));
    }

    public static void limitLength(EditText editText, int maxLength) {
        setMaxLength(editText, maxLength);
    }

    /**
     * 只能输入数字（车辆数、趟数等）
     */
    public static void limitInput(EditText editText) {
        if (editText != null) {
            // TYPE_CLASS_NUMBER with no extra flags allows only digits, with no sign or decimal
            // point.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * 搜索框：单行，键盘显示搜索键
     */
    public static void initInput(EditText editText) {
        if (editText != null) {
            editText.setSingleLine(true);
            editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }
    }

    public static void setupEditText(EditText editText) {
        initInput(editText);
    }

    public static void setPhoneInputType(EditText editText) {
        if (editText != null) {
            // The phone class also accepts dialer symbols such as + and *; the 11-character cap is
            // added as a filter.
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            setMaxLength(editText, PHONE_LENGTH);
        }
    }

    public static void limitPhoneLength(EditText editText) {
        setMaxLength(editText, PHONE_LENGTH);
    }

    public static void setCodeInputType(EditText editText) {
        if (editText != null) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            setMaxLength(editText, CODE_LENGTH);
        }
    }

    public static void applyCodeFilter(EditText editText) {
        setCodeInputType(editText);
    }

    /**
     * 身份证号：数字与 X，18 位
     */
    public static void setIdCardFilter(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Keeps only digits and X/x from the inserted text; returning null accepts the
                // insertion unchanged, otherwise the stripped copy replaces it, so pasting "1a2b3"
                // inserts "123".
                StringBuilder builder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isDigit(c) || c == 'X' || c == 'x') {
                        builder.append(c);
                    }
                }
                return builder.length() == end - start ? null : builder.toString();
            }
        });
        // The length filter is appended after the character filter, and both stay on the field.
        setMaxLength(editText, ID_CARD_LENGTH);
    }

    public static void applyIdCardFilter(EditText editText) {
        setIdCardFilter(editText);
    }

    public static void setIdCardInputFilter(EditText editText) {
        setIdCardFilter(editText);
    }

    public static void limitIdCardInput(EditText editText) {
        setIdCardFilter(editText);
    }

    public static void setIdCardInput(EditText editText) {
        setIdCardFilter(editText);
    }

    /**
     * 姓名：不能输入空格和数字，最多 20 个字
     */
    public static void setNameInputFilter(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Same scheme as the ID card filter: typing "Li 3" inserts "Li", because
                    // whitespace and digits are dropped from the inserted text while everything
                    // else, including punctuation, is kept.
                    if (!Character.isWhitespace(c) && !Character.isDigit(c)) {
                        builder.append(c);
                    }
                }
                return builder.length() == end - start ? null : builder.toString();
            }
        });
        setMaxLength(editText, NAME_LENGTH);
    }

    public static void applyNameFilter(EditText editText) {
        setNameInputFilter(editText);
    }

    public static void limitNameInput(EditText editText) {
        setNameInputFilter(editText);
    }

    public static void setRealNameInput(EditText editText) {
        setNameInputFilter(editText);
    }

    public static void setInputDisabled(EditText editText) {
        if (editText != null) {
            // Disabled and unfocusable; EditTextHelper.resetEdit enables the field again and
            // restores focusability through requestFocus.
            editText.setEnabled(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    public static void resetError(EditText editText) {
        if (editText != null) {
            // A null error removes both the message and the error icon.
            editText.setError(null);
        }
    }

    // =====================================================================
    // 监听
    // =====================================================================

    /**
     * 内容变化后把去掉首尾空白的文字交给 callback
     */
    public static void addTextListener(EditText editText, final ValueCallback<String> callback) {
        if (editText == null || callback == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change, including setText; the text is trimmed, so changing
                // only surrounding spaces still calls back with the same value.
                callback.accept(s.toString().trim());
            }
        });
    }

    public static void addTextCallback(EditText editText, ValueCallback<String> callback) {
        addTextListener(editText, callback);
    }

    public static void addTextChangedCallback(EditText editText, ValueCallback<String> callback) {
        addTextListener(editText, callback);
    }

    public static void addTextChangedListener(EditText editText, ValueCallback<String> callback) {
        addTextListener(editText, callback);
    }

    public static void addTextWatcher(EditText editText, ValueCallback<String> callback) {
        addTextListener(editText, callback);
    }

    public static void bindTextChange(EditText editText, ValueCallback<String> callback) {
        addTextListener(editText, callback);
    }

    public static void addTextChangeListener(EditText editText, final TextChangeListener listener) {
        if (listener == null) {
            return;
        }
        addTextListener(editText, new ValueCallback<String>() {
            @Override
            public void accept(String value) {
                listener.onTextChanged(value);
            }
        });
    }

    /**
     * counter 显示 "已输入/上限"，并限制最大长度
     */
    public static void bindLengthCounter(EditText editText, final TextView counter, final int maxLength) {
        if (editText == null) {
            return;
        }
        setMaxLength(editText, maxLength);
        if (counter != null) {
            // Sets the count for any initial text, since the watcher only fires on later changes;
            // the untrimmed length is shown, so "ab " with a limit of 50 reads "3/50".
            counter.setText(editText.getText().length() + "/" + maxLength);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (counter != null) {
                    counter.setText(s.length() + "/" + maxLength);
                }
            }
        });
    }

    public static void setLengthCounter(EditText editText, TextView counter, int maxLength) {
        bindLengthCounter(editText, counter, maxLength);
    }

    /**
     * 手机号输满 11 位时验证码按钮可点
     */
    public static void bindCodeButton(EditText phoneEt, final TextView codeButton) {
        if (phoneEt == null || codeButton == null) {
            return;
        }
        // Initial state is set here because the listener below fires only on later changes.
        codeButton.setEnabled(getText(phoneEt).length() == PHONE_LENGTH);
        addTextListener(phoneEt, new ValueCallback<String>() {
            @Override
            public void accept(String value) {
                codeButton.setEnabled(value.length() == PHONE_LENGTH);
            }
        });
    }

    /**
     * 三个输入框都有内容时回调 true，否则 false（每次变化都回调）
     */
    public static void watchAllInputs(final EditText first, final EditText second, final EditText third,
                                      final ValueCallback<Boolean> callback) {
        ValueCallback<String> watcher = new ValueCallback<String>() {
            @Override
            public void accept(String value) {
                // The passed value is ignored and all three fields are re-read, so the result
                // reflects the whole form whichever field changed.
                callback.accept(!TextUtils.isEmpty(getText(first))
                        && !TextUtils.isEmpty(getText(second))
                        && !TextUtils.isEmpty(getText(third)));
            }
        };
        addTextListener(first, watcher);
        // Skips registering the same view twice, which would fire the callback twice per edit.
        if (second != first) {
            addTextListener(second, watcher);
        }
        if (third != first && third != second) {
            addTextListener(third, watcher);
        }
    }

    public static void bindPasswordWatchers(EditText first, EditText second, EditText third, ValueCallback<Boolean> callback) {
        watchAllInputs(first, second, third, callback);
    }

    /**
     * 登录表单每次变化都回调是否可提交。count 为登录方式：0 密码登录、1 验证码登录（见 {@link #isFormValid}），
     * 2 管理员登录（账号和密码都已填）。
     */
    public static void watchInputsLength(final EditText first, final EditText second, final int count,
                                         final ValueCallback<Boolean> callback) {
        ValueCallback<String> watcher = new ValueCallback<String>() {
            @Override
            public void accept(String value) {
                // count 2 needs both fields non-empty, 1 means SMS login, and 0 or any other value
                // falls to the password rule in isFormValid.
                callback.accept(count == 2
                        ? !TextUtils.isEmpty(getText(first)) && !TextUtils.isEmpty(getText(second))
                        : isFormValid(first, second, count == 1));
            }
        };
        addTextListener(first, watcher);
        addTextListener(second, watcher);
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        if (editText == null) {
            return;
        }
        // Copies the current filters and appends, so earlier ones such as from setMaxLength stay
        // in force; every filter runs on each edit, so two length filters leave the smaller limit
        // in effect.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    public interface TextChangeListener {
        void onTextChanged(String text);
    }
}

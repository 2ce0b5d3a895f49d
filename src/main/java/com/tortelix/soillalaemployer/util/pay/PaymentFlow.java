/*
 * Runs a payment for the hosting activity as a chain of server calls and dialogs, where each step
 * starts the next from its subscriber callback. startPay stores the request map, the listener and
 * the resultOnly flag, then fetches the wallet balance. If the balance covers tradeAmount, it
 * checks that a pay password exists, takes the password, verifies it with the server and submits
 * the union-pay order, then reports success through PayResultListener. Two more chains share the
 * same params field and listener: one sends an SMS code, submits an order and confirms payment,
 * and the other sends the map with an encrypted password to the wallet pay endpoint. Server error
 * strings are split by parseErrorCode and parseErrorMessage to choose between a dialog and a
 * toast.
 */
package com.tortelix.soillalaemployer.util.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CheckHasPayPswBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberWalletAccountBean;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderPayBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.UnionPayBean;
import com.tortelix.soillalaemployer.core.data.bean.WalletPayBean;
import com.tortelix.soillalaemployer.core.view.activity.account.IdentityCheckActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.VoucherCenterActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.PaySettingActivity;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.EnterCodeDialog;
import com.tortelix.soillalaemployer.widget.pop.PayConfirmDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPwdInputDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPwdInputNewDialog;
import com.tortelix.soillalaemployer.widget.pop.UserGuideDialog;
import com.lorvinix.http.rx.MainThreadScheduler;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 统一收款流程
 */
public class PaymentFlow extends LoadingHelper {
    // 声明页面
    private Activity activity;

    // 声明回调事件
    private PayResultListener listener;

    // 声明参数
    HashMap<String, Object> params;
    /**
     * When false, verifyPasswordSet reports success to the listener as soon as a password is
     * found; when true (the default) it goes on to send the type-5 SMS code for the order path.
     * startPay overwrites it on each call that gets past the null check.
     */
    private boolean resultOnly = true;

    /**
     * Stores only the activity; params and listener stay null until startPay, and confirmUnionPay
     * returns early while params is null.
     */
    public PaymentFlow(Activity activity) {
        this.activity = activity;
    }

    /**
     * 启动支付流程
     */
    public void startPay(HashMap<String, Object> params, PayResultListener listener, boolean resultOnly) {
        // A null map ends the call before any field changes, so the params, listener and flag from
        // an earlier call stay in place.
        if (params == null) {
            return;
        }
        // The map is kept by reference, not copied: later steps such as confirmUnionPay and
        // showPayPasswordInput put payPwd into this same object the caller passed in.
        this.params = params;
        this.resultOnly = resultOnly;
        this.listener = listener;
        // The balance way: a balance below tradeAmount offers the top-up screen before any password.
        checkWalletBalance(params);
    }

    /**
     * 检查密码设置
     */
    private void checkPayPassword() {
        // Asks the server whether a pay password exists while the loading from checkWalletBalance
        // is still up. Data 1 leads to the password input, 0 hides loading and offers the setup
        // screen, and a null response only hides loading.
        addSubscription(apiService.checkPayPasswordExists(AppSession.getCachedValue())
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<CheckHasPayPswBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(CheckHasPayPswBean task) {
                        if (task != null) {
                            if (task.getData() == 1) {
                                showPasswordInput();
                            } else if (task.getData() == 0) {
                                hideLoading();
                                showSetPasswordHint();
                            }
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Failure strings have the form message#code; only the message part is
                        // shown, so a string without # gives an empty toast.
                        hideLoading();
                        ToastUtils.showShortToast(parseErrorMessage(error));
                    }
                }));
    }

    /**
     * 未设置密码:跳入设置
     */
    private void showSetPasswordHint() {
        // Shown when no password is set. Confirm opens PaySettingActivity and the flow stops
        // there; the skip button does nothing further and sends no result.
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.show();
        dialog.setContent("您的账号还未设置支付密码");
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setCancelText("跳过");
        dialog.setConfirmText("去设置");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent i = new Intent(activity, PaySettingActivity.class);
                activity.startActivity(i);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 密码输入
     */
    private void showPasswordInput() {
        // Each completed entry goes to verifyPayPassword; cancelling ends the flow with no result
        // sent to the listener.
        final PayPwdInputNewDialog dialog = new PayPwdInputNewDialog(activity);
        dialog.setOnPwdInputListener(new PayPwdInputNewDialog.PwdInputListener() {
            @Override
            public void onComplete(String pwd) {
                verifyPayPassword(pwd);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 校验支付密码
     */
    private void verifyPayPassword(String pwd) {
        // The loading shown here stays up through a successful compare and the following
        // confirmUnionPay request, which hides it once the order call finishes.
        showLoading();
        // This local map shadows the params field and carries only payPwd to the compare call; the
        // same encrypted string is later written into the field map by confirmUnionPay.
        HashMap<String, Object> params = new HashMap<>();
        // 加密支付密码
        String encryptedPwd = ClickUtils.encrypt(ClickUtils.digest(pwd), AppSession.cachedCity);
        params.put("payPwd", encryptedPwd);
        addSubscription(apiService.comparePayPassword(AppSession.getCachedValue(), params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean task) {
                        // Any non-failure answer counts as a match; the response body is not read.
                        confirmUnionPay(encryptedPwd);
                    }

                    @Override
                    public void onFailure(String error) {
                        // Loading is hidden before the branches because each outcome shows a
                        // dialog or a toast.
                        hideLoading();
                        // 10090密码错误
                        if (parseErrorCode(error) == 10090) {
                            // Error 10090 opens the retry dialog with the server's message text,
                            // which falls back to a default text when the message part is empty.
                            showRetryPasswordDialog(parseErrorMessage(error));

                        }
                        // 10091:余额不足
                        else if (parseErrorCode(error) == 10091) {
                            showInsufficientBalanceDialog();
                        } else {
                            ToastUtils.showShortToast(parseErrorMessage(error));
                        }
                    }
                }));
    }

    /**
     * 银联支付
     */
    public void confirmUnionPay(String pwd) {
        // Public, so a caller can submit directly with an already encrypted password; without an
        // earlier startPay the field map is null and nothing is sent.
        if (params == null) {
            return;
        }
        // Adds payPwd to the map given to startPay, so the caller's map holds the encrypted
        // password afterwards.
        params.put("payPwd", pwd);
        addSubscription(apiService.unionPayOrder(AppSession.getCachedValue(), params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<UnionPayBean>() {
                    @Override
                    protected void onNoNetwork() {
                        hideLoading();
                        super.onNoNetwork();
                    }

                    @Override
                    public void onSuccess(UnionPayBean task) {
                        hideLoading();
                        if (listener != null) {
                            // The success result carries an empty order number; the UnionPayBean
                            // body is not read.
                            listener.onResult(true, "");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        // Failure here uses a long toast and has no error-code branches, so 10090
                        // or 10091 appear only as text.
                        ToastUtils.showLongToast(parseErrorMessage(error));
                    }
                }));

    }

    /**
     * 获取短信验证码
     */
    private void sendAuthCode(final HashMap<String, Object> params, final int smsType, final long time, final int chargeSource) {
        // Only tradeAmount is read from params, cast to String, and sent with smsType to request a
        // code.
        addSubscription(this.apiService.sendNewOrderPayMsg(AppSession.getCachedValue(), smsType, (String) params.get("tradeAmount"))
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(BaseBean task) {
                        // 提交订单的时候获取验证码
                        if (smsType == 5) {
                            // For type 5 the chain continues to loadMemberInfo, which hides
                            // loading and opens the code dialog; for type 6 the code is typed into
                            // the confirm dialog that is already open.
                            loadMemberInfo(params);
                        }
                        // 支付的时候获取验证码
                        else if (smsType == 6) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        // chargeSource and the request time decide whether the countdown resets: 1
                        // (from verifyPasswordSet) never resets, while 2 (resend in the code
                        // dialog) and 3 (get code in the confirm dialog) reset when the failure
                        // arrives within 60000 ms. For example, a failure 3 s after sending gives
                        // 3000 < 60000 and resets.
                        if (chargeSource != 1 && (System.currentTimeMillis() - time < 60 * 1000)) {
                            AccountHelper.resetCountdown();
                        }
                        // 10091: 余额不足
                        if (parseErrorCode(error) == 10091) {
                            showInsufficientBalanceDialog();
                        } else {
                            ToastUtils.showShortToast(parseErrorMessage(error));
                        }
                    }
                }));
    }

    /**
     * 获取账户信息
     */
    private void loadMemberInfo(final HashMap<String, Object> params) {
        // Fetched only to get the mobile phone number shown in the code dialog and later in the
        // confirm dialog.
        addSubscription(apiService.getMemberInfo(AppSession.getCachedValue())
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<MemberInfoBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(MemberInfoBean task) {
                        hideLoading();
                        // A missing body or data hides loading and stops with no dialog and no
                        // listener call.
                        if (task != null && task.getData() != null) {
                            showAuthCodeDialog(params, task);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        ToastUtils.showShortToast(parseErrorMessage(error));
                    }
                }));
    }

    /**
     * 确认提交订单
     */
    private void showAuthCodeDialog(final HashMap<String, Object> params, final MemberInfoBean memberInfo) {
        // The phone number comes from memberInfo, whose data must be non-null, as loadMemberInfo
        // checks before calling.
        final EnterCodeDialog dialog = new EnterCodeDialog(activity, memberInfo.getData().getMobilePhone());
        dialog.setOnPwdInputListener(new EnterCodeDialog.PwdInputListener() {
            @Override
            public void onPwdChanged(String pwd) {
                // Fires on every edit. At exactly six characters the dialog is dismissed, the code
                // is stored as authCode in the shared map and the order is submitted; shorter
                // entries do nothing.
                if (pwd.length() == 6) {
                    dialog.dismiss();
                    params.put("authCode", pwd);
                    submitOrder(params, memberInfo, dialog);
                }
            }

            @Override
            public void onClose() {
                // Closing posts EventMessage 1014 instead of calling the listener, as the cancel
                // paths of showPayPasswordInput and showSetPasswordDialog do.
                EventBus.getDefault().post(new EventMessage(1014));
            }

            @Override
            public void onResendCode() {
                long time = System.currentTimeMillis();
                // A resend passes type 5, so success runs loadMemberInfo again and opens a new
                // code dialog. It also passes chargeSource 2, so a failure within 60 s resets the
                // countdown.
                sendAuthCode(params, 5, time, 2);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Consuming the Back key keeps the code dialog open; it closes only through its
                // own close action or a six-character entry.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder(final HashMap<String, Object> params, final MemberInfoBean memberInfo, final EnterCodeDialog dialog) {
        // Sends the shared map, which now carries authCode, to create the order; on success the
        // response data feeds the guide and confirm steps.
        showLoading();
        addSubscription(this.apiService.balanceNewOrderPay(AppSession.getCachedValue(), params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<NewOrderPayBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(NewOrderPayBean task) {
                        hideLoading();
                        dialog.dismiss();
                        if (task != null && task.getData() != null) {
                            // Without order data the chain stops silently after loading is hidden.
                            showPayGuide(params, task, memberInfo);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        ToastUtils.showShortToast(parseErrorMessage(error));
                    }
                }));
    }

    /**
     * 指南引导
     */
    private void showPayGuide(final HashMap<String, Object> params, final NewOrderPayBean newOrder, final MemberInfoBean memberInfo) {
        UserGuideDialog dialog = new UserGuideDialog(activity);
        dialog.setOnClickConfirmListener(new UserGuideDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Posts showPayConfirm to run 100 ms later through a Handler on the current
                // thread's looper, so the confirm dialog is built after this click callback
                // returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPayConfirm(params, newOrder, memberInfo);
                    }
                }, 100);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Back is swallowed, so the guide can be left only through its confirm action.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 确认支付
     */
    private void showPayConfirm(final HashMap<String, Object> params, final NewOrderPayBean newOrder, final MemberInfoBean memberInfo) {
        // PayInformation drives PayConfirmDialog: type 1, the member's phone, tradeAmount from
        // params and the title.
        PayInformation information = new PayInformation();
        information.setPayInformation(1);
        information.setMobilePhone(memberInfo.getData().getMobilePhone());
        information.setTotalAmount((String) params.get("tradeAmount"));
        information.setTitle("确认支付");

        final PayConfirmDialog confirmDialog = new PayConfirmDialog(activity, information);
        confirmDialog.setOnClickConfirmListener(new PayConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(int payType, String code, String pwd) {
                // The dialog hands back the typed SMS code and the plain password. payOrder
                // encrypts the password and keeps this dialog so it can dismiss it on success.
                payOrder(params, newOrder, code, pwd, confirmDialog);
            }

            @Override
            public void onCancel() {
                // Cancelling opens an abandon prompt whose continue button rebuilds this confirm
                // dialog with the same order and member data.
                showAbandonDialog(params, newOrder, memberInfo);
            }

            @Override
            public void onGetCode() {
                long time = System.currentTimeMillis();
                // On type 6 success the step only hides loading; chargeSource 3 allows the
                // countdown reset on a failure within 60 s.
                sendAuthCode(params, 6, time, 3);
            }
        });

        confirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 支付
     */
    private void payOrder(final HashMap<String, Object> params, final NewOrderPayBean newOrder, String code, String pwd, final PayConfirmDialog dialog) {
        // Builds a new map instead of using the shared one: encrypted password, SMS code,
        // tradeAmount from params and the three ids from the created order.
        HashMap<String, Object> tmp = new HashMap<>();
        // Encrypts with EditTextUtils.encrypt and the cached key, whereas verifyPayPassword first
        // digests the password with ClickUtils.
        tmp.put("payPwd", EditTextUtils.encrypt(AppSession.cachedCity, pwd));
        tmp.put("authCode", code);
        tmp.put("applyId", newOrder.getData().getApplyId());
        tmp.put("tradeAmount", (String) params.get("tradeAmount"));
        tmp.put("orderNum", newOrder.getData().getOrderNum());
        tmp.put("childOrderNum", newOrder.getData().getChildOrderNum());
        showLoading();
        this.addSubscription(apiService.confirmNewOrderPay(AppSession.getCachedValue(), tmp)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(BaseBean task) {
                        hideLoading();
                        if (listener != null) {
                            listener.onResult(true, "");
                        }
                        // After the listener call, posts EventMessage 120 to the bus, the same
                        // event payWithWallet posts, and then closes the confirm dialog; on
                        // failure the dialog stays open for another try.
                        EventMessage message = new EventMessage(120);
                        EventBus.getDefault().post(message);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        // 10090: 密码错误
                        if (parseErrorCode(error) == 10090) {
                            // Like verifyPayPassword, this path routes 10090 to the retry dialog,
                            // whose retry button reopens showPasswordInput.
                            showRetryPasswordDialog(parseErrorMessage(error));
                        }
                        // 10091:余额不足
                        else if (parseErrorCode(error) == 10091) {
                            showInsufficientBalanceDialog();
                        } else {
                            ToastUtils.showShortToast(parseErrorMessage(error));
                        }
                    }
                }));
    }

    /**
     * 放弃支付
     */
    private void showAbandonDialog(final HashMap<String, Object> params, final NewOrderPayBean newOrder, final MemberInfoBean memberInfo) {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.show();
        // Choosing "give up" does nothing further, so no result is reported; choosing "continue"
        // calls showPayConfirm again.
        dialog.setContent("是否放弃本次付款");
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setCancelText("放弃");
        dialog.setConfirmText("继续付款");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                showPayConfirm(params, newOrder, memberInfo);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 使用钱包支付
     */
    private void payWithWallet() {
        showLoading();
        // Sends the whole shared map, which showPayPasswordInput has just filled with the
        // encrypted payPwd.
        addSubscription(apiService.balanceWalletPay(AppSession.getCachedValue(), params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<WalletPayBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(WalletPayBean task) {
                        hideLoading();
                        if (listener != null) {
                            // Each success first calls the listener with (true, ""). After that,
                            // sendMsg 2 reports (true, "") again, while any other value reports
                            // (false, orderCode) when an order code exists.
                            listener.onResult(true, "");
                            if (task.getData().getSendMsg() == 2) {
                                listener.onResult(true, "");
                            } else {
                                if (task.getData().getOrderCode() != null) {
                                    listener.onResult(false, task.getData().getOrderCode());
                                }
                            }
                        }
                        // The 120 event is posted even when no listener is set.
                        EventMessage message = new EventMessage(120);
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        // 10090: 密码错误
                        if (parseErrorCode(error) == 10090) {
                        }
                        else if (parseErrorCode(error) == 10093) {
                            // Codes 10093 and 10094 only toast the server message.
                            ToastUtils.showShortToast(parseErrorMessage(error));
                        }
                        else if (parseErrorCode(error) == 10094) {
                            ToastUtils.showShortToast(parseErrorMessage(error));
                        }
                        //金额不足
                        else if (parseErrorCode(error) == 10091) {
                            showInsufficientBalanceDialog();
                        } else if (parseErrorCode(error) == 10101) {
                            // Code 10101 builds a hint dialog with the server message, or a
                            // default text when that is empty; cancel posts event 1014 and confirm
                            // opens IdentityCheckActivity.
                            CommonHintDialog dialog = new CommonHintDialog(activity);
                            if (TextUtils.isEmpty(parseErrorMessage(error))) {
                                dialog.setContent("支付密码错误，请重试");
                            } else {
                                dialog.setContent(parseErrorMessage(error));
                            }
                            dialog.setCancelText("取消");
                            dialog.setConfirmText("找回密码");
                            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                                @Override
                                public void onCancel() {
                                    EventBus.getDefault().post(new EventMessage(1014));
                                }

                                @Override
                                public void onConfirm() {
// 找回密码
                                    Intent i = new Intent(activity, IdentityCheckActivity.class);
                                    activity.startActivity(i);

                                }
                            });

                        } else {
                            ToastUtils.showShortToast(parseErrorMessage(error));
                        }
                    }
                }));
    }

    /**
     * 截取字符串获取错误码
     */
    public int parseErrorCode(String orderNum) {
        // Errors arrive as message#code. "Bad password#10090" splits into two parts and returns
        // 10090; a null or empty string, or one without a #, returns -1. "msg#" also returns -1,
        // because split drops the trailing empty part, and a non-numeric second part makes
        // Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(orderNum)) {
            return -1;
        }
        String[] orderArray = orderNum.split("#");
        if (orderArray != null && orderArray.length >= 2) {
            return Integer.valueOf(orderArray[1]);
        }
        return -1;
    }

    /**
     * 截取字符串获取错误信息
     */
    public String parseErrorMessage(String orderNum) {
        // Uses the same split as parseErrorCode but returns the text before the first #: "Bad
        // password#10090" gives "Bad password", while input without a # gives "", which is why
        // some callers fall back to a default text.
        if (TextUtils.isEmpty(orderNum)) {
            return "";
        }
        String[] orderArray = orderNum.split("#");
        if (orderArray != null && orderArray.length >= 2) {
            return orderArray[0];
        }
        return "";
    }

    /**
     * 获取钱包余额
     */
    private void checkWalletBalance(final HashMap<String, Object> params) {
        // The loading opened here is hidden by whichever later step ends the flow or shows a
        // dialog.
        showLoading();
        addSubscription(apiService.getMemberWalletAccount(AppSession.getCachedValue())
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<MemberWalletAccountBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(MemberWalletAccountBean task) {
                        if (task != null && task.getData() != null) {
                            // An empty balance string hides the loading indicator and returns
                            // here with no further step.
                            if (TextUtils.isEmpty(task.getData().getUsableBalanceStr())) {
                                hideLoading();
                                return;
                            }
                            // Both strings are parsed as doubles, so params must hold tradeAmount
                            // as a numeric String. Example: usable "50.00" and trade "80" give
                            // 50.0 < 80.0, so loading is hidden and the top-up prompt appears;
                            // equal amounts go on to the password check.
                            double usable = Double.valueOf(task.getData().getUsableBalanceStr());
                            double trade = Double.valueOf((String) params.get("tradeAmount"));
                            if (usable < trade) {
                                hideLoading();
                                showInsufficientBalanceDialog();
                            } else {
                                // Loading stays visible here; checkPayPassword and the steps
                                // after it hide it.
                                checkPayPassword();
                            }
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        ToastUtils.showShortToast(parseErrorMessage(error));
                    }
                }));
    }

    /**
     * 支付密码输入
     */
    private void showPayPasswordInput() {
        // Completing the input stores the password, encrypted, in the shared params and starts
        // payWithWallet; cancelling posts event 1014.
        PayPwdInputDialog dialog = new PayPwdInputDialog(activity);
        dialog.setOnPwdInputListener(new PayPwdInputDialog.PwdInputListener() {
            @Override
            public void onComplete(String pwd) {
                params.put("payPwd", EditTextUtils.encrypt(AppSession.cachedCity, pwd));
                payWithWallet();
            }

            @Override
            public void onCancel() {
                EventBus.getDefault().post(new EventMessage(1014));
            }
        });
    }

    /**
     * 获取是否已设置支付密码
     */
    private void verifyPasswordSet() {
        // Runs the same existence check as checkPayPassword, but leads into the SMS order path;
        // when sent, the type-5 code uses chargeSource 1, so its failures never reset the
        // countdown.
        addSubscription(apiService.checkPayPasswordExists(AppSession.getCachedValue())
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<CheckHasPayPswBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(CheckHasPayPswBean task) {
                        if (task != null) {
                            if (task.getData() == 1) {
                                if (!resultOnly) {
                                    if (listener != null) {
                                        listener.onResult(true, "");
                                    }
                                } else {
                                    // 短信验证
                                    long time = System.currentTimeMillis();
                                    sendAuthCode(params, 5, time, 1);
                                }
                            } else if (task.getData() == 0) {

                                hideLoading();
                                // Without a password, loading is hidden and the setup prompt
                                // shown; unlike showSetPasswordHint, this prompt's skip button
                                // posts event 1014.
                                showSetPasswordDialog();
                            }
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        ToastUtils.showShortToast(parseErrorMessage(error));
                    }
                }));
    }

    /**
     * 未设置密码:跳入设置
     */
    private void showSetPasswordDialog() {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.show();
        dialog.setContent("您的账号还未设置支付密码");
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setCancelText("跳过");
        dialog.setConfirmText("去设置");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                EventBus.getDefault().post(new EventMessage(1014));
            }

            @Override
            public void onConfirm() {
                Intent i = new Intent(activity, PaySettingActivity.class);
                activity.startActivity(i);
            }
        });
    }

    /**
     * 密码错误提示
     */
    private void showRetryPasswordDialog(String message) {
        // The left button, labelled retry, is wired to onCancel and reopens showPasswordInput; the
        // right button, labelled forgot password, opens IdentityCheckActivity.
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.show();
        if (TextUtils.isEmpty(message)) {
            dialog.setContent("支付密码错误，请重试");
        } else {
            dialog.setContent(message);
        }
        dialog.setCancelText("重试");
        dialog.setConfirmText("忘记密码");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                showPasswordInput();
            }

            @Override
            public void onConfirm() {

                // 忘记密码，找回密码
                Intent i = new Intent(activity, IdentityCheckActivity.class);
                activity.startActivity(i);
            }
        });
    }

    /**
     * 余额不足提示
     */
    private void showInsufficientBalanceDialog() {
        // Reached from the balance check and from 10091 errors. Confirm opens
        // VoucherCenterActivity to top up; cancel does nothing, so no result reaches the listener.
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent("用户可用余额不足，请充值!");
        dialog.setConfirmText("去充值");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // 跳转充值页面
                Intent i = new Intent(activity, VoucherCenterActivity.class);
                activity.startActivity(i);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public Activity getActivity() {
        // Implements the base class's getActivity with the activity stored by the constructor.
        return activity;
    }

    /**
     * 回调事件
     */
    public interface PayResultListener {
        /**
         * Success paths pass (true, "") with no order number; only the wallet path passes false,
         * with the order code as the second argument.
         */
        void onResult(boolean isSuccess, String orderNum);
    }
}

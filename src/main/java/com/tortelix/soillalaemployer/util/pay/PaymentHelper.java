/*
 * Starts a payment by one of four methods and tracks the one in progress in pendingPay, a
 * LoadingHelper that owns its own loading dialog and request subscription. Balance payments go to
 * PaymentFlow with the caller's listener. WeChat, Alipay and UnionPay payments create a PayClient,
 * send an order request with params and AppSession's cached value, then try to pass the order to a
 * client app, storing the outcome in handedOver. checkPayResult later hides the dialog and clears
 * pendingPay only for a PayClient that was handed over. Many public methods are aliases that
 * forward unchanged to one of these paths.
 */
package com.tortelix.soillalaemployer.util.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.core.data.bean.AlipayBean;
import com.tortelix.soillalaemployer.core.data.bean.UnionPayBean;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.http.rx.MainThreadScheduler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 支付入口，对应付款弹窗PayHintDialog的支付方式：
 * 0 余额支付：走统一收款流程PaymentFlow，结果回调PayResultListener；
 * 2 微信、3 支付宝、4 云闪付：先向服务端下单，再把下单结果交给对应的支付客户端。
 * 支付结果以服务端为准，本地不标记已支付；页面回到前台时用checkPayResult结束进行中的支付。
 */
public class PaymentHelper {
    /**
     * 进行中的支付（余额支付的PaymentFlow或第三方支付的PayClient），没有时为null
     */
    private LoadingHelper pendingPay;

    /**
     * Set only by the one-argument constructor; pay(String) returns early while it is null.
     */
    private Activity activity;
    private OnPayResultListener onPayResultListener;

    /**
     * Leaves activity null, so pay(String) does nothing on an instance built this way.
     */
    public PaymentHelper() {
    }

    /**
     * 支付宝授权/支付信息串的支付（pay(String)）用
     */
    public PaymentHelper(Activity activity) {
        this.activity = activity;
    }

    // ------------------------------------------------------------------ 余额支付 (0)

    /**
     * 余额支付：校验支付密码后由服务端扣款，结果回调listener
     */
    public void payByBalance(HashMap<String, Object> params, Context context, PaymentFlow.PayResultListener listener, boolean resultOnly) {
        // The Context must be an Activity; any other type makes this cast throw before anything
        // starts.
        PaymentFlow flow = new PaymentFlow((Activity) context);
        // Overwrites any earlier pending payment without hiding or cancelling it; the page should
        // pass this object back to checkPayResult.
        pendingPay = flow;
        flow.startPay(params, listener, resultOnly);
    }

    /**
     * This and every method down to checkAndPay forward their arguments unchanged to payByBalance.
     */
    public void payByBankCard(HashMap<String, Object> params, Context context, PaymentFlow.PayResultListener listener, boolean resultOnly) {
        payByBalance(params, context, listener, resultOnly);
    }

    public void payByCard(HashMap<String, Object> params, Context context, PaymentFlow.PayResultListener listener, boolean resultOnly) {
        payByBalance(params, context, listener, resultOnly);
    }

    public void pay(HashMap<String, Object> params, Context context, PaymentFlow.PayResultListener listener, boolean resultOnly) {
        payByBalance(params, context, listener, resultOnly);
    }

    public void startPay(HashMap<String, Object> params, Context context, PaymentFlow.PayResultListener listener, boolean resultOnly) {
        payByBalance(params, context, listener, resultOnly);
    }

    public void startPayment(HashMap<String, Object> params, Context context, PaymentFlow.PayResultListener listener, boolean resultOnly) {
        payByBalance(params, context, listener, resultOnly);
    }

    public void startPayWithResult(HashMap<String, Object> params, Context context, PaymentFlow.PayResultListener listener, boolean resultOnly) {
        payByBalance(params, context, listener, resultOnly);
    }

    public void payWithResult(HashMap<String, Object> params, Context context, PaymentFlow.PayResultListener listener, boolean resultOnly) {
        payByBalance(params, context, listener, resultOnly);
    }

    public void payMethodFour(HashMap<String, Object> params, Context context, PaymentFlow.PayResultListener listener, boolean resultOnly) {
        payByBalance(params, context, listener, resultOnly);
    }

    public void checkAndPay(HashMap<String, Object> params, Context context, PaymentFlow.PayResultListener listener, boolean resultOnly) {
        payByBalance(params, context, listener, resultOnly);
    }

    // ------------------------------------------------------------------ 微信支付 (2)

    /**
     * 微信支付：服务端下单(finance/wxPay/pay)，返回的支付参数交给微信客户端
     */
    public void payByWechat(HashMap<String, Object> params, Context context) {
        // The same Activity cast applies; the PayClient keeps this Activity as its dialog host and
        // for the WeChat API.
        final PayClient client = new PayClient((Activity) context);
        pendingPay = client;
        // The dialog shows before the request, and each of the three callbacks below hides it
        // first.
        client.showLoading();
        // The subscription belongs to the PayClient, so clearSubscriptions on it cancels this
        // order request.
        client.addSubscription(client.apiService.wxPayOrder(AppSession.getCachedValue(), params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<AlipayBean>() {
                    @Override
                    protected void onNoNetwork() {
                        // super runs first, so ResultSubscriber's own no-network handling happens
                        // before the toast.
                        super.onNoNetwork();
                        client.hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(AlipayBean result) {
                        client.hideLoading();
                        // A null result or data leaves handedOver false with no message, so
                        // checkPayResult keeps this payment in pendingPay.
                        if (result != null && result.getData() != null) {
                            // true only when WeChat is installed and sendReq accepted the request.
                            client.handedOver = sendWechatPay(client.getActivity(), result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        client.hideLoading();
                        // The message is cut at the first '#', as errorMessage shows.
                        ToastUtils.showShortToast(errorMessage(error));
                    }
                }));
    }

    /**
     * This and the next three methods forward to payByWechat.
     */
    public void weChatPay(HashMap<String, Object> params, Context context) {
        payByWechat(params, context);
    }

    public void requestPay(HashMap<String, Object> params, Context context) {
        payByWechat(params, context);
    }

    public void payMethodTwo(HashMap<String, Object> params, Context context) {
        payByWechat(params, context);
    }

    public void startPayOptionTwo(HashMap<String, Object> params, Context context) {
        payByWechat(params, context);
    }

    private boolean sendWechatPay(Activity activity, AlipayBean.DataBean data) {
        // The API is created and registered with the appid from the order, not a fixed one.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, data.getAppid(), false);
        // Returns before registering, so nothing is sent and handedOver stays false.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShortToast("请先安装微信");
            return false;
        }
        wxApi.registerApp(data.getAppid());
        // Every request field is copied from the server's order, including the sign, which is
        // passed through as received.
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // The returned value tells only whether the request was passed to WeChat, not whether
        // payment succeeded.
        return wxApi.sendReq(req);
    }

    // ------------------------------------------------------------------ 支付宝支付 (3)

    /**
     * 支付宝支付：服务端下单(finance/aliPay/pay)后交给支付宝客户端
     */
    public void payByAlipay(HashMap<String, Object> params, Context context) {
        // Same flow as payByWechat, with the Alipay order endpoint and a different success step.
        final PayClient client = new PayClient((Activity) context);
        pendingPay = client;
        client.showLoading();
        client.addSubscription(client.apiService.aliPayOrder(AppSession.getCachedValue(), params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<AlipayBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        client.hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(AlipayBean result) {
                        client.hideLoading();
                        // The order data is not read; startClientPay returns false, so handedOver
                        // stays false and checkPayResult leaves this PayClient in pendingPay.
                        client.handedOver = startClientPay();
                    }

                    @Override
                    public void onFailure(String error) {
                        client.hideLoading();
                        ToastUtils.showShortToast(errorMessage(error));
                    }
                }));
    }

    /**
     * This and the next three methods forward to payByAlipay.
     */
    public void aliPay(HashMap<String, Object> params, Context context) {
        payByAlipay(params, context);
    }

    public void launchPay(HashMap<String, Object> params, Context context) {
        payByAlipay(params, context);
    }

    public void payMethodThree(HashMap<String, Object> params, Context context) {
        payByAlipay(params, context);
    }

    public void startPayOptionThree(HashMap<String, Object> params, Context context) {
        payByAlipay(params, context);
    }

    // ------------------------------------------------------------------ 云闪付 (4)

    /**
     * 云闪付/银联支付：服务端下单(finance/unionPay/pay)后交给银联客户端
     */
    public void payByUnionPay(HashMap<String, Object> params, Context context) {
        // Same flow again, with the UnionPay endpoint and a UnionPayBean result.
        final PayClient client = new PayClient((Activity) context);
        pendingPay = client;
        client.showLoading();
        client.addSubscription(client.apiService.unionPayOrder(AppSession.getCachedValue(), params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<UnionPayBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        client.hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(UnionPayBean result) {
                        client.hideLoading();
                        // As in payByAlipay, the order is not read and handedOver stays false.
                        client.handedOver = startClientPay();
                    }

                    @Override
                    public void onFailure(String error) {
                        client.hideLoading();
                        ToastUtils.showShortToast(errorMessage(error));
                    }
                }));
    }

    /**
     * This and every method down to startPayOptionFour, payDefault and payByCoin included, forward
     * to payByUnionPay.
     */
    public void payByUnion(HashMap<String, Object> params, Context context) {
        payByUnionPay(params, context);
    }

    public void unionPay(HashMap<String, Object> params, Context context) {
        payByUnionPay(params, context);
    }

    public void openPay(HashMap<String, Object> params, Context context) {
        payByUnionPay(params, context);
    }

    public void payDefault(HashMap<String, Object> params, Context context) {
        payByUnionPay(params, context);
    }

    public void payByCoin(HashMap<String, Object> params, Context context) {
        payByUnionPay(params, context);
    }

    public void payByOther(HashMap<String, Object> params, Context context) {
        payByUnionPay(params, context);
    }

    public void startPayOptionFour(HashMap<String, Object> params, Context context) {
        payByUnionPay(params, context);
    }

    /**
     * The Alipay and UnionPay client libraries are not part of this build, so an order made for
     * them cannot be handed over: the payment stays unpaid.
     */
    private boolean startClientPay() {
        // Shows the toast on every call; the false result is what the order callbacks store in
        // handedOver.
        ToastUtils.showShortToast("暂不支持该支付方式");
        return false;
    }

    // ------------------------------------------------------------------ 支付宝信息串 (PayHelper)

    public void setOnPayResultListener(OnPayResultListener listener) {
        this.onPayResultListener = listener;
    }

    /**
     * 把服务端返回的支付宝信息串交给支付宝客户端，客户端的结果串回调onPayResult。
     * 本构建没有支付宝客户端，不会有结果。
     */
    public void pay(String infoStr) {
        // A null activity or a null or empty string returns quietly, without the toast.
        if (activity == null || TextUtils.isEmpty(infoStr)) {
            return;
        }
        // Its false result is ignored, and onPayResultListener is not called.
        startClientPay();
    }

    public interface OnPayResultListener {
        void onPayResult(String result);
    }

    // ------------------------------------------------------------------ 进行中的支付

    /**
     * 进行中的支付，没有时为null
     */
    public LoadingHelper getPendingPayment() {
        // The page keeps this and passes it back to checkPayResult when it returns to the
        // foreground.
        return pendingPay;
    }

    /**
     * This and every getter below return the same pendingPay field.
     */
    public LoadingHelper getCurrentPay() {
        return pendingPay;
    }

    public LoadingHelper getPendingPay() {
        return pendingPay;
    }

    public LoadingHelper getPendingParams() {
        return pendingPay;
    }

    public LoadingHelper getPendingOrder() {
        return pendingPay;
    }

    public LoadingHelper getPayClient() {
        return pendingPay;
    }

    public LoadingHelper getLoadingHelper() {
        return pendingPay;
    }

    /**
     * 页面回到前台时调用：收起加载框；已交给支付客户端的支付到此结束，
     * 是否支付成功以服务端为准（成功后页面刷新即可看到）。
     */
    public void checkPayResult(LoadingHelper pay) {
        // A null argument changes nothing.
        if (pay == null) {
            return;
        }
        // Hidden for every payment type, including a PaymentFlow.
        pay.hideLoading();
        // Cleared only for the current payment when it is a handed-over PayClient. Example: an
        // order passed to WeChat is cleared, while a PaymentFlow or an Alipay order stays pending.
        // The identity check keeps an older object from clearing a newer payment.
        if (pay instanceof PayClient && ((PayClient) pay).handedOver && pay == pendingPay) {
            pendingPay = null;
        }
    }

    /**
     * This and every method down to setLoadingHelper forward to checkPayResult; setLoadingHelper
     * stores nothing.
     */
    public void checkPendingPayment(LoadingHelper pay) {
        checkPayResult(pay);
    }

    public void checkPayment(LoadingHelper pay) {
        checkPayResult(pay);
    }

    public void checkPaymentResult(LoadingHelper pay) {
        checkPayResult(pay);
    }

    public void queryPayResult(LoadingHelper pay) {
        checkPayResult(pay);
    }

    public void resumePayment(LoadingHelper pay) {
        checkPayResult(pay);
    }

    public void resumePending(LoadingHelper pay) {
        checkPayResult(pay);
    }

    public void handleResume(LoadingHelper pay) {
        checkPayResult(pay);
    }

    public void setLoadingHelper(LoadingHelper pay) {
        checkPayResult(pay);
    }

    /**
     * 支付客户端以页面结果返回时调用，与回到前台相同
     */
    public void handleActivityResult(LoadingHelper pay, int requestCode, int resultCode, Intent data) {
        // requestCode, resultCode and data are not read; only pay matters.
        checkPayResult(pay);
    }

    /**
     * This and the next three methods forward unchanged to handleActivityResult.
     */
    public void onActivityResult(LoadingHelper pay, int requestCode, int resultCode, Intent data) {
        handleActivityResult(pay, requestCode, resultCode, data);
    }

    public void onPayActivityResult(LoadingHelper pay, int requestCode, int resultCode, Intent data) {
        handleActivityResult(pay, requestCode, resultCode, data);
    }

    public void onPaymentActivityResult(LoadingHelper pay, int requestCode, int resultCode, Intent data) {
        handleActivityResult(pay, requestCode, resultCode, data);
    }

    public void handleResult(LoadingHelper pay, int requestCode, int resultCode, Intent data) {
        handleActivityResult(pay, requestCode, resultCode, data);
    }

    /**
     * 错误串"信息#错误码"中的信息部分，没有"#"时原样返回
     */
    private static String errorMessage(String error) {
        // A null or empty error gives an empty message.
        if (TextUtils.isEmpty(error)) {
            return "";
        }
        // split drops trailing empty parts: "Timeout#503" gives "Timeout", "a#b#c" gives "a",
        // "#503" gives "", and "Timeout#" splits into one part, so it is returned whole.
        String[] parts = error.split("#");
        return parts.length >= 2 ? parts[0] : error;
    }

    /**
     * 第三方支付的一次下单；handedOver表示已交给支付客户端
     */
    private static class PayClient extends LoadingHelper {
        /**
         * The dialog host and the context for the WeChat API.
         */
        private final Activity activity;
        /**
         * Set by the order callbacks in the outer class; false until a hand-over succeeds.
         */
        boolean handedOver;

        PayClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }
    }
}

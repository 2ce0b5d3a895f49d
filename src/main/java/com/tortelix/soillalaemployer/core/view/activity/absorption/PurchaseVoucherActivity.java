/*
 * Lets the user pick quantities of coupon types for one site, totals their price, submits an order
 * and then pays it. onResume loads the coupon list through the view model, and its LiveData result
 * refills vouchers, which the adapter, the count callbacks and updateTotal all share. Clicking the
 * bottom button calls submitOrder; the created-order result stores orderId and the amount captured
 * at submission, then opens the payment dialog. Each payment choice either pays through
 * PaymentHelper or asks the view model for an order payment whose result opens the details screen,
 * and bus events can reopen the dialog or close the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderPayBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseVoucherBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.AddSiteOderBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.SiteCouponTypeListBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.CouponCountAdapter;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.RefreshHelper;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买消纳券
 */
public class PurchaseVoucherActivity extends AbsLifecycleActivity<AbsorptionViewModel> {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.activity_absorption_amount_sum)
    TextView activityAbsorptionAmountSum;
    @BindView(R.id.activity_absorption_but_tv)
    TextView activityAbsorptionButTv;
    @BindView(R.id.activity_absorption_but_rl)
    RelativeLayout activityAbsorptionButRl;
    @BindView(R.id.activity_absorption_ll)
    LinearLayout activityAbsorptionLl;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;

    /**
     * Last text read from the total label; it is compared with "0.00" to decide whether anything
     * is selected.
     */
    private String amountText;
    /**
     * Coupon and input field of the most recent typed quantity change; handleMessage reads both
     * once the 1500 ms delay ends.
     */
    private SiteCouponTypeListBean selectedVoucher;
    private EditText quantityInput;
    private CouponCountAdapter voucherAdapter;
    //0: 无意义
    private static final int NO_VALUE = 0;
    /**
     * Site, type and field type come from the launch intent, default to 0 and are forwarded to the
     * payment screens, with type sent under the key "eventType".
     */
    private int siteId = 0;
    private int type = 0;
    private int fieldType = 0;
    /**
     * Single list instance shared with the adapter; showVouchers clears and refills it in place,
     * so positions passed to the count callbacks index the same items the adapter shows.
     */
    private List<SiteCouponTypeListBean> vouchers = new ArrayList<>();
    /**
     * Set when an order is created; 0 means no order yet, which handleEvent checks before
     * reopening the payment dialog.
     */
    private long orderId = 0;
    /**
     * Total captured in submitOrder and copied into orderAmountText only when the created order
     * comes back, so count edits made after submitting do not change the amount sent for payment.
     */
    private String submittedAmountText = "";
    private String orderAmountText = "";
    /**
     * Holds any pending order between leaving and resuming the screen, so onResume can query its
     * result.
     */
    PaymentHelper paymentHelper = new PaymentHelper();


    /**
     * initView reads the three values back under these same keys.
     */
    public static void start(Context mContext, int type, int fieldType, int siteId){
        Intent intent = new Intent(mContext, PurchaseVoucherActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fieldType", fieldType);
        intent.putExtra("siteId", siteId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_voucher;
    }

    @Override
    public void initView(Bundle bundle) {

        // Missing extras fall back to 0.
        if (getIntent() != null) {
            siteId = getIntent().getIntExtra("siteId", 0);
            type = getIntent().getIntExtra("type", 0);
            fieldType = getIntent().getIntExtra("fieldType", 0);
        }
        loadManager.showContent();
        super.initView(bundle);
        setTitleText("购买消纳券");
        nsv.requestFocus();
        // The button stays disabled until updateTotal first runs after the list loads.
        activityAbsorptionButRl.setClickable(false);
        activityAbsorptionButRl.setEnabled(false);

        // Pull to refresh only stops the spinner; the list is reloaded in onResume instead.
        RefreshHelper.getInstance().init(swipeRefreshLayout, () -> swipeRefreshLayout.setRefreshing(false));
    }

    private void loadVouchers() {
        // Requests the site's coupon types with the cached session value; the result arrives
        // through getPurchaseVoucher in dataObserver.
        viewModel.loadPurchaseVoucher(AppSession.getCachedValue(), siteId);
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Null or empty data shows the empty view and greys out the button; a non-empty list is
        // shown, the button gets the yellow style and the adapter is filled.
        viewModel.getPurchaseVoucher().observe(this,new Observer(){
            @Override
            public void onChanged(@Nullable Object obj) {
                showPurchaseVouchers((PurchaseVoucherBean) obj);
            }
            public void showPurchaseVouchers(@Nullable PurchaseVoucherBean data) {
                if (data != null && data.getData() != null && data.getData()!=null) {
                    if (data.getData().isEmpty()) {
                        emptyLl.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        activityAbsorptionButTv.setBackgroundResource(R.drawable.shape_circle_72_color_d8d8d8);
                        activityAbsorptionButTv.setTextColor(getResources().getColor(R.color.white));
                        activityAbsorptionButRl.setClickable(false);
                    } else {
                        emptyLl.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        activityAbsorptionButTv.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
                        activityAbsorptionButTv.setTextColor(getResources().getColor(R.color.color_333333));
                        activityAbsorptionButRl.setClickable(true);
                        showVouchers(data.getData());
                    }
                } else {
                    emptyLl.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    activityAbsorptionButTv.setBackgroundResource(R.drawable.shape_circle_72_color_d8d8d8);
                    activityAbsorptionButTv.setTextColor(getResources().getColor(R.color.white));
                    activityAbsorptionButRl.setClickable(false);
                }
            }
        });
        viewModel.getAddSiteOrder().observe(this,new Observer(){
            @Override
            public void onChanged(@Nullable Object obj) {
                payCreatedOrder((AddSiteOderBean) obj);
            }
            // Runs once the order is created: remembers its id and freezes the submitted total as
            // the amount to pay.
            public void payCreatedOrder(@Nullable AddSiteOderBean data) {
                orderId = data.getData().getOrderId();
                orderAmountText = submittedAmountText;
                showPayDialog(data.getData().getOrderId());
            }
        });

        viewModel.getNewOrderPay().observe(this,new Observer(){
            @Override
            public void onChanged(@Nullable Object obj) {
                openPaymentDetails((NewOrderPayBean) obj);
            }

            // Result of the method-6 payment request made from the dialog; the response body is
            // not read, only the stored order id and launch values are forwarded.
            public void openPaymentDetails(@Nullable NewOrderPayBean data) {
                Intent intent = new Intent(context, AbsorptionPaymentDetailsActivity.class);
                intent.putExtra("eventType", type);
                intent.putExtra("fieldType", fieldType);
                intent.putExtra("orderId",orderId);
                intent.putExtra("siteId",siteId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void showError(String str) {
        // Error code 10093 shows only its message as a short toast; every other error goes to the
        // base handling.
        if (getErrorCode(str) == 10093) {
            ToastUtils.showShortToast(getErrorMessage(str));
        }else {
            super.showError(str);
        }

    }

    /**
     * The amount sent is the total captured when the order was submitted, not the current
     * totalAmountText.
     */
    private void showPayDialog(long orderId){

        //组装参数
        PayInformation payInformation = new PayInformation();
        payInformation.setPayInformation(1);
        payInformation.setPayType(1);
        payInformation.setTotalAmount(orderAmountText);
        payInformation.setTitle("订单支付");
        payInformation.setOrderInformation("消纳券");
        PayHintDialog dialog = new PayHintDialog(activity, payInformation);
        // Flag 0 checks and pays with method 4 and on success opens PaymentMethodActivity; flag 1
        // requests method 6 through the view model, whose result opens
        // AbsorptionPaymentDetailsActivity; flags 2 to 4 start the matching PaymentHelper option.
        dialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener(){
            @Override
            public void onConfirm(int flag) {
                if (flag == 0 ) {
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("tenantryOrderId",orderId);
                    map.put("tradeAmount",orderAmountText);
                    map.put("tradeType",7);
                    map.put("paymentMethod",4);
                    paymentHelper.checkAndPay(map, activity, new PaymentFlow.PayResultListener(){
                        @Override
                        public void onResult(boolean resultCode, String msg) {
                            if (resultCode) {
                                Intent intent = new Intent(context,PaymentMethodActivity.class);
                                intent.putExtra("eventType", type);
                                intent.putExtra("fieldType", fieldType);
                                intent.putExtra("orderId",orderId);
                                startActivity(intent);
                            }
                        }
                    }, true);
                }else if (flag == 1) {
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("tenantryOrderId",orderId);
                    map.put("tradeAmount",orderAmountText);
                    map.put("tradeType",7);
                    map.put("paymentMethod",6);
                    viewModel.loadNewOrderPay(AppSession.getCachedValue(),map);
                }
                // Built for every flag, but only the switch below uses it, so for flags 0 and 1 it
                // goes unused.
                HashMap<String,Object> map = new HashMap<>();
                map.put("tenantryOrderId",orderId);
                map.put("tradeAmount",orderAmountText);
                map.put("tradeType",7);
                map.put("paymentMethod",4);
                switch (flag) {
                    case 2 :
                        paymentHelper.startPayOptionTwo(map, activity);
                        break;
                    case 3 :
                        paymentHelper.startPayOptionThree(map, activity);
                        break;
                    case 4 :
                        paymentHelper.startPayOptionFour(map, activity);
                        break;
                }

            }

            @Override
            public void onClose() {
                // Closing asks for confirmation instead of dismissing the dialog directly.
                showAbandonDialog(dialog);
            }
        });

        // Returns true for every key, so the dialog consumes all key events, Back included, and
        // can only be left through its own buttons.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including when coming back from the payment screens.
        loadVouchers();
        // A payment started through PaymentHelper and not yet resolved has its result queried on
        // return.
        if (paymentHelper.getPendingOrder() != null) {
            paymentHelper.queryPayResult(paymentHelper.getPendingOrder());
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null){
            return;
        }
        // Code 120 opens the payment method screen for the current order, codes 1012, 1060 and
        // 1052 close this screen, and 1014 reopens the payment dialog only when an order exists.
        if (event.getCode() == 120) {
            Intent intent = new Intent(context,PaymentMethodActivity.class);
            intent.putExtra("eventType", type);
            intent.putExtra("fieldType", fieldType);
            intent.putExtra("orderId",orderId);
            startActivity(intent);
        }
        if (event.getCode() == 1012 || event.getCode() == 1060|| event.getCode() == 1052) {
            finish();
        }
        if (event.getCode() == 1014) {
            if (orderId != 0) {
                showPayDialog(orderId);
            }
        }
    }

    /**
     * 是否放弃支付
     */
    private void showAbandonDialog(PayHintDialog payDialog){
        CommonHintDialog commonHintDialog = new CommonHintDialog(context);
        commonHintDialog.show();
        commonHintDialog.setContent("是否放弃本次付款");
        commonHintDialog.setContentColor(R.color.color_999999);
        commonHintDialog.setCancelText("放弃");
        commonHintDialog.setConfirmText("继续付款");
        // The cancel button ("放弃") dismisses the payment dialog; the confirm button ("继续付款") does
        // nothing here, which leaves the payment dialog open.
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener(){
            @Override
            public void onCancel() {
                payDialog.dismiss();
            }

            @Override
            public void onConfirm() {

            }
        });
    }


    //展示券
    private void showVouchers(List<SiteCouponTypeListBean> data) {
        // The list is cleared and refilled in place so the field keeps the same instance.
        if (vouchers != null) {
            vouchers.clear();
        }
        vouchers.addAll(data);
        // A new adapter is made on each load and its callback attached below, so counts start from
        // the loaded data.
        voucherAdapter = new CouponCountAdapter(context, vouchers);
        listView.requestLayout();
        voucherAdapter.notifyDataSetChanged();
        listView.setAdapter(voucherAdapter);
        // The ListView sits inside a NestedScrollView, so its height is measured from its items to
        // show them all; with no items it is set to 0.
        if (vouchers.size() > 0) {
            ViewUtils3.measureListViewHeight(listView);
        } else {
            setViewHeight(listView, NO_VALUE);
        }

        // Runs before the callback is attached so the label and button reflect the loaded counts
        // right away.
        updateTotal();
        voucherAdapter.setCallback(new CouponCountAdapter.CountChangeListener() {
            @Override
            public void onAdd(int position, View tv) {
                SiteCouponTypeListBean bean = vouchers.get(position);
                int num = bean.getNum();
                // Counts are capped at 999999 and floored at 0: adding at 999999 keeps 999999,
                // subtracting at 0 keeps 0.
                if (num < 999999) num++;
                bean.setNum(num);
                voucherAdapter.notifyDataSetChanged();
                ((TextView) tv).setText("" + num);
                updateTotal();
            }

            @Override
            public void onSub(int position, View tv) {
                SiteCouponTypeListBean bean = vouchers.get(position);
                int num = bean.getNum();
                if (num > 0) num--;
                if (num > 0) ((TextView) tv).setText("" + num);
                else ((TextView) tv).setText("0");
                bean.setNum(num);
                voucherAdapter.notifyDataSetChanged();
                updateTotal();
            }

            @Override
            public void onCountChanged(int position, View tv) {
                // A typed edit disables the button and restarts a 1500 ms timer, so only the value
                // left when typing pauses is applied; three quick keystrokes cause a single
                // update.
                activityAbsorptionButRl.setClickable(false);
                activityAbsorptionButRl.setEnabled(false);

                selectedVoucher = vouchers.get(position);
                quantityInput = (EditText) tv;

                handler.removeCallbacks(confirmRunnable);
                handler.postDelayed(confirmRunnable, 1500);
            }
        });
    }

    private void setViewHeight(View view, int Height) {
        ViewUtils3.setViewHeight(view, Height);
    }

    // 定义延迟任务（Runnable）
    private Runnable confirmRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Created without a looper, so it runs on the thread that builds the activity, the main
     * thread, where views may be touched.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0) {
                // Empty text leaves the stored count unchanged and only recomputes the total;
                // otherwise the trimmed text is parsed as an int and stored on the selected
                // coupon.
                String changedQuantity = quantityInput.getText().toString().trim();
                // 非空时更新数量
                if (!TextUtils.isEmpty(changedQuantity)) {
                    int newNum = Integer.valueOf(changedQuantity);
                    selectedVoucher.setNum(newNum);
                    voucherAdapter.notifyDataSetChanged();
                    updateTotal();
                } else {
                    updateTotal();
                }

            }
        }
    };

    private double totalAmount = 0;
    private int selectedCount = 0;
    private String totalAmountText = "";

    /**
     * Sums price times count over coupons with a positive count; selectedCount counts those
     * coupons. Prices 12.5 with count 3 and 8.0 with count 2 give 37.5 + 16.0 = 53.5.
     */
    private void updateTotal() {
        selectedCount = 0;

        // Building each BigDecimal from Double.toString keeps the decimal form, e.g. 0.1 becomes
        // exactly 0.1 instead of its binary expansion; an empty list or all-zero counts leave the
        // sum at 0.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(NO_VALUE));
        for (int i = 0; i < vouchers.size(); i++) {
            SiteCouponTypeListBean voucher = vouchers.get(i);
            if (voucher.getNum() > 0) {

                selectedCount += 1;

                BigDecimal bigDecimal2 = new BigDecimal(Double.toString(voucher.getPrice()));
                bigDecimal2 = bigDecimal2.multiply(new BigDecimal(voucher.getNum()));

                bigDecimal = bigDecimal.add(bigDecimal2);
            }
        }

        try {
            // totalAmount keeps the double value; totalAmountText is what is shown and later sent
            // with the order.
            totalAmount = bigDecimal.doubleValue();
            totalAmountText = ViewUtils3.formatTwoDecimals(bigDecimal.doubleValue());
            activityAbsorptionAmountSum.setText(totalAmountText);

            // The label text is compared with "0.00" to choose the grey or the yellow button
            // style.
            amountText = activityAbsorptionAmountSum.getText().toString().trim();
            if (amountText.equals("0.00")) {
                activityAbsorptionButRl.setClickable(false);
                activityAbsorptionButTv.setBackgroundResource(R.drawable.shape_circle_72_color_d8d8d8);
                activityAbsorptionButTv.setTextColor(getResources().getColor(R.color.white));
            } else {
                activityAbsorptionButRl.setClickable(true);
                activityAbsorptionButTv.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
                activityAbsorptionButTv.setTextColor(getResources().getColor(R.color.color_3D414C));
            }
            // The button is made clickable and enabled in both cases; a zero total is rejected
            // instead in submitOrder.
            activityAbsorptionButRl.setClickable(true);
            activityAbsorptionButRl.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.activity_absorption_but_rl)
    public void onViewClicked() {
        // Fast repeat clicks are ignored.
        if(ClickUtils.isFastClick()) return;
        submitOrder();
    }

    private void submitOrder() {
        amountText = activityAbsorptionAmountSum.getText().toString().trim();
        if (amountText.equals("0.00")) {
            ViewUtils3.toastMessage("请选择一些卡券");
            return;
        }

        // Only coupons with a positive count go into the order.
        List<SiteCouponTypeListBean> shopData = new ArrayList<>();
        for (int i=0; i < vouchers.size(); i++) {
            SiteCouponTypeListBean voucher = vouchers.get(i);
            if (voucher.getNum() > 0) {
                shopData.add(voucher);
            }
        }

        // Request body: siteId, totalAmount as the formatted text, and siteCouponOrderList with
        // one couponTypeId and num entry per selected coupon, so two selected types give two
        // entries.
        HashMap<String,Object> map = new HashMap<>();
        map.put("siteId",siteId);
        map.put("totalAmount",totalAmountText);
        // Kept until the order result arrives, when it becomes the amount to pay.
        submittedAmountText = totalAmountText;
        List<Map<String,Object>> listMap = new ArrayList<>();
        for (int i=0;i<shopData.size();i++) {
            SiteCouponTypeListBean couponTypeListBean =  shopData.get(i);
            if (couponTypeListBean.getNum() > 0) {
                HashMap<String,Object> map2 = new HashMap<>();
                map2.put("couponTypeId",couponTypeListBean.getId());
                map2.put("num",couponTypeListBean.getNum());
                listMap.add(map2);
            }
        }
        map.put("siteCouponOrderList",listMap);
        viewModel.submitAddSiteOrder(AppSession.getCachedValue(),map);
    }
}

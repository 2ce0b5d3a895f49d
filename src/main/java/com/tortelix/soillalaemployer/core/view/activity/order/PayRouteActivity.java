/*
 * Shows one order's routes as an expandable list of groups, lets the user tick routes, and pays
 * for the ticked ones. initView reads the order and options from the intent and calls
 * loadOrderRoutes, and the observer in dataObserver fills the routeList that the adapter displays.
 * Each selection change, from the select-all control or from an adapter event with code 1102,
 * rebuilds totalAmount and routeIds from the item flags and then refreshes the pay bar through
 * updatePayButton. startPayment sends the order id, total and routeIds to PaymentHelper. Results
 * arrive through the bank-card callback or event 120, which reload the routes, while onResume and
 * onActivityResult hand any pending payment back to the helper.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.LoadRouteDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PhoneBankCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.PayRouteAdapter;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.calandar.custom.CustomMonthView;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.SortTimeDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PayRouteActivity extends AbsLifecycleActivity<OrderViewModel> {

    @BindView(R.id.iv_base_title_left)
    ImageView left;
     @BindView(R.id.expandable_lv)
     ExpandableListView expandableLv;
     @BindView(R.id.all_select_img)
     ImageView allSelectImg;
     @BindView(R.id.hint)
     TextView hint;
     @BindView(R.id.money)
     TextView money;
     @BindView(R.id.money_hint)
     TextView moneyHint;
     @BindView(R.id.pay_tv)
     TextView payTv;
     @BindView(R.id.pay_rl)
     RelativeLayout payRl;
     @BindView(R.id.tv_base_title_right)
     TextView rightText;
     @BindView(R.id.tv_base_title)
     TextView tvBaseTitle;
     @BindView(R.id.root_rl)
     RelativeLayout rootRl;
     @BindView(R.id.empty_ll)
     LinearLayout emptyLl;
     /**
      * Built in initView around the same routeList instance, so the list must be changed in place,
      * never reassigned, for the adapter to see new data.
      */
     PayRouteAdapter adapter;
    private long orderId;
    /**
     * Sum of factAmount plus thanksAmount over every selected item, rebuilt from zero on each
     * selection change; zero disables the pay button.
     */
    private double totalAmount;
    /**
     * Route ids of the selected items, rebuilt together with totalAmount so the two always
     * describe the same selection.
     */
    private List<Long> routeIds;
    /**
     * Mirrors allSelectImg's selected state; toggleSelectAll reads it to decide whether to select
     * or clear every item.
     */
    private boolean allSelected = true;
    private PaymentHelper payManager = new PaymentHelper();
    List<LoadRouteDetailBean.DataBean.ListBean> routeList;
    private String date;
    private boolean needSort = false;
    /**
     * Read from the intent but used only by loadProjectRoutes.
     */
    private int projectId;

    @Override
    public void initView(Bundle b) {
        super.initView(b);
        routeIds = new ArrayList<>();

        // Missing extras fall back to null, false and 0; orderId likewise defaults to 0 below.
        date = getIntent().getStringExtra("date");
        needSort = getIntent().getBooleanExtra("isNeedSort", false);
        projectId = getIntent().getIntExtra("projectId", 0);
        // The pay bar stays hidden for the employer role; dataObserver applies the same rule again
        // after each load.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            payRl.setVisibility(View.GONE);
        }
        if(needSort){
            rightText.setVisibility(View.VISIBLE);
        }else{
            rightText.setVisibility(View.GONE);
        }

        orderId = getIntent().getLongExtra("orderId", 0);
        initStatusBar();
        // Pads the root by the status bar height so the content starts below the status bar.
        rootRl.setPadding(0, getStatusBarHeight(), 0, 0);
        routeList = new ArrayList<>();
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the fast-click window are ignored, so only one sort dialog
                // opens.
                if(ClickUtils.isFastClick()){
                    return;
                }
                showTimeSelectDialog();
            }
        });

        // routeIds and routeList must exist before this point, because the adapter and the first
        // load both rely on them.
        adapter = new PayRouteAdapter(context, routeList);
        expandableLv.setAdapter(adapter);
        loadOrderRoutes();

    }

    private void showTimeSelectDialog(){
        SortTimeDialog std = new SortTimeDialog(activity);
        std.setOnTimeSelectListener(new SortTimeDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(int position) {
                HashMap<String, Object> params = new HashMap<>();
                // Maps the dialog row to the request's searchType: row 0 gives 1, row 1 gives 2,
                // row 2 gives 3, and any other row gives 0, the same value the default load sends.
                int searchType = position == 0?1:position==1?2:position==2?3:0;
                params.put("searchType"  , searchType);
                params.put("orderId", orderId);
                params.put("abnormalType", 0);
                viewModel.loadLoadRouteDetail(AppSession.getCachedValue(), params);
                // The reloaded list reaches the same observer as a normal load, which also clears
                // the current selection and total.
                showLoading();
            }
        });
        std.show();
    }

    private void loadProjectRoutes(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("flag", 1);
        viewModel.loadProjectWaitPay(AppSession.getCachedValue(), params);
    }

    @OnClick({R.id.all_select, R.id.pay_tv, R.id.all_select_img})
    public void onViewClicked(View view) {
        // Both select-all views and the pay button share this fast-click guard.
        if(ClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.all_select:
            case R.id.all_select_img:
                // The image's selected state is flipped first and allSelected is then read back
                // from it, so the flag and the image cannot disagree.
                allSelectImg.setSelected(!allSelectImg.isSelected());
                allSelected = allSelectImg.isSelected();
                toggleSelectAll();
                break;
            case R.id.pay_tv:
                startPayment();
                break;
        }
    }

    private void toggleSelectAll(){
        // The total and ids are rebuilt from scratch; when deselecting, they stay at 0 and empty,
        // which disables the pay button.
        totalAmount =0;
        routeIds.clear();
        if(allSelected){
            for(int i = 0 ; i <routeList.size();i++){
                LoadRouteDetailBean.DataBean.ListBean lb = routeList.get(i);
                lb.setSelect(true);
                // Groups without a child list are still marked selected but add nothing to the
                // total.
                if(lb.getDataList() == null){
                    continue;
                }
                for(int j = 0 ;j< lb.getDataList().size() ; j++){
                    LoadRouteDetailBean.DataBean.ListBean.DataListBean dlb = lb.getDataList().get(j);
                    dlb.setSelect(true);
                    List<Double> tmpAmount = new ArrayList<>();
                    tmpAmount.add(totalAmount);
                    // Both amount strings must parse as numbers; Double.parseDouble throws on null
                    // or non-numeric text. Example: running total 10.5 with "20" and "1.25" gives
                    // 31.75.
                    tmpAmount.add(Double.parseDouble(dlb.getFactAmount()));
                    tmpAmount.add(Double.parseDouble(dlb.getThanksAmountStr()));
                    totalAmount = sumAmounts(tmpAmount);
                    routeIds.add(dlb.getRouteId());
                }
            }
        }else{
            for(int i = 0 ; i <routeList.size();i++){
                LoadRouteDetailBean.DataBean.ListBean lb = routeList.get(i);
                lb.setSelect(false);

                if(lb.getDataList() == null){
                    continue;
                }
                for(int j = 0 ;j< lb.getDataList().size() ; j++){
                    LoadRouteDetailBean.DataBean.ListBean.DataListBean dlb = lb.getDataList().get(j);
                    dlb.setSelect(false);
                }
            }
        }
        // Collapsing and then expanding group 0 makes the list rebuild that group's child rows
        // with the new flags.
        expandableLv.collapseGroup(0);
        expandableLv.expandGroup(0);
        updatePayButton();
    }

    // Sums through BigDecimal to avoid floating-point rounding errors
    private Double sumAmounts(List<Double> amounts) {
        double total = 0;
        Iterator iterator = amounts.iterator();

        while (iterator.hasNext()) {
            Double b = (Double) iterator.next();
            // Going through Double.toString keeps the short decimal form, so 0.1 becomes exactly
            // 0.1 rather than its binary expansion, and 0.1 + 0.2 sums to 0.3 instead of
            // 0.30000000000000004.
            BigDecimal b1 = new BigDecimal(b.toString());
            BigDecimal b2 = new BigDecimal(Double.toString(total));
            // The running total goes back to double after every addition and is re-read through
            // its string form on the next step.
            total = b1.add(b2).doubleValue();
        }

        return total;
    }

    private void updatePayButton() {
        // Any non-zero total enables the button. The text is rounded to two places, so 12.5 shows
        // as "12.50".
        if(totalAmount!=0){
            payTv.setEnabled(true);
            DecimalFormat df = new DecimalFormat("#0.00");
            money.setText(String.format("%.2f", totalAmount));
            payTv.setTextColor(ContextCompat.getColor(activity,R.color.color_333333));
            payTv.setBackground(activity.getDrawable(R.drawable.shape_circle_72_color_ffd169));
        }else{
            payTv.setEnabled(false);
            money.setText("0.00");
            payTv.setTextColor(ContextCompat.getColor(activity,R.color.white));
            payTv.setBackground(activity.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
        }

    }


    private void startPayment() {
        PayInformation pi = new PayInformation();
        pi.setPayInformation(1);
        pi.setPayType(0);
        // String.valueOf gives the plain double text, so 12.5 is sent as "12.5", not "12.50"; the
        // request map below uses the same form.
        pi.setTotalAmount(String.valueOf(totalAmount));
        pi.setTitle("付款详情");
        pi.setOrderInformation("运输费");

        PayHintDialog phdNew = new PayHintDialog(context, pi);
        phdNew.setProjectOrderId(orderId + "");
        phdNew.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int type) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("tenantryOrderId", orderId);
                map.put("tradeAmount", String.valueOf(totalAmount));
                map.put("tradeType", 1);
                map.put("paymentMethod", 4);
                // The map holds the routeIds list object itself, so the request carries the
                // selection as it stands when the helper reads it.
                map.put("routeIdList", routeIds);
                switch (type) {
                    case 0:
                        // Only the bank-card path gets a result callback here; the other methods
                        // report back through onResume or onActivityResult.
                        payManager.payByBankCard(map,context,new PaymentFlow.PayResultListener() {

                            @Override
                            public void onResult(boolean isSuccess, String orderCode) {
                                if (isSuccess) {
                                    loadOrderRoutes();
                                    Intent intent = new Intent(context, PaySuccessActivity.class);
                                    startActivity(intent);
                                    loadOrderRoutes();
                                } else {
                                    // On failure, opens the bank-card screen with type 5, the
                                    // returned orderCode, this order and the session user's card
                                    // code, and still reloads the routes.
                                    Intent intent = new Intent(activity, PhoneBankCardActivity.class);
                                    intent.putExtra("type", 5);
                                    intent.putExtra("orderCode", orderCode);
                                    intent.putExtra("orderId",orderId);
                                    intent.putExtra("bankAccount", AppSession.getPersonInfo().getCardCode());
                                    startActivity(intent);


                                    loadOrderRoutes();

                                }
                            }
                        },true);

                        break;
                    case 1:
                        break;
                    case 2:
                        payManager.payByWechat(map,context);
                        break;
                    case 3:
                        payManager.payByAlipay(map,context);
                        break;
                    case 4:
                        payManager.payByUnionPay(map,context);
                        break;
                }
            }

            @Override
            public void onClose() {
                // Closing the payment dialog asks for confirmation instead of dismissing it
                // directly.
                showAbandonDialog(phdNew);
            }
        });


    }



    @Override
    protected void onResume() {
        super.onResume();
        // When the screen returns to the foreground, any payment the helper still holds is checked
        // for its result.
        if(payManager.getPendingPay()!=null) {
            payManager.checkPayResult(payManager.getPendingPay());
        }
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message == null) {
            return;
        }

        // Event 120 means success: it opens the success screen and reloads the routes, which also
        // clears the selection.
        if(message.getCode() == 120){
            // 支付成功
            Intent intent = new Intent(context, PaySuccessActivity.class);
            startActivity(intent);
            loadOrderRoutes();
        }


        if (message.getCode() == 1102) {
            totalAmount=0;
            routeIds.clear();
            // The event must carry an Integer under "position"; a missing or differently typed
            // value fails at this cast.
            int position = (int) message.getParams().get("position");

            expandableLv.collapseGroup(position);
            expandableLv.expandGroup(position);

            // Starts true and turns false on the first unselected item. If there are no items, or
            // only groups without child lists, the select-all image ends up selected.
            boolean isAll = true;

            for(int i = 0 ; i <routeList.size();i++){
                LoadRouteDetailBean.DataBean.ListBean lb = routeList.get(i);

                if(lb.getDataList() == null){
                    continue;
                }
                for(int j = 0 ;j< lb.getDataList().size() ; j++){
                    LoadRouteDetailBean.DataBean.ListBean.DataListBean dlb = lb.getDataList().get(j);
                    boolean isSelected = dlb.isSelect();
                    if(isSelected){
                        List<Double> tmpAmount = new ArrayList<>();
                        tmpAmount.add(totalAmount);
                        tmpAmount.add(Double.parseDouble(dlb.getFactAmount()));
                        tmpAmount.add(Double.parseDouble(dlb.getThanksAmountStr()));
                        totalAmount = sumAmounts(tmpAmount);
                        routeIds.add(dlb.getRouteId());
                    }else {
                        isAll = false;
                    }

                }
            }

            allSelected = isAll;
            allSelectImg.setSelected(allSelected);
            updatePayButton();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
    /**
     * "放弃" dismisses the payment dialog. The "继续付款" handler is empty, so the payment dialog stays
     * shown.
     */
    private void showAbandonDialog(PayHintDialog payDialog) {
        CommonHintDialog chd = new CommonHintDialog(activity);
        chd.show();
        chd.setContent("是否放弃本次付款");
        chd.setCancelTextColor(R.color.color_999999);
        chd.setCancelText("放弃");
        chd.setConfirmText("继续付款");
        chd.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                payDialog.dismiss();
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result of request 1002 with data is not passed to the payment helper
        if (data != null && resultCode == -1 && requestCode == 1002) {
            return;
        }

        // Any other result goes to the helper only while it holds a pending payment.
        if(payManager.getPendingPay()!=null) {
            payManager.handleActivityResult(payManager.getPendingPay(), requestCode, resultCode, data);
        }
    }


    /**
     * Default load: searchType 0 and abnormalType 0 for this orderId. The response arrives through
     * the getLoadRouteDetail observer. Called at start, on retry, after a payment result and on
     * event 120.
     */
    private void loadOrderRoutes(){
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("searchType"  , 0);
        map.put("orderId", orderId);
        map.put("abnormalType", 0);
        viewModel.loadLoadRouteDetail(AppSession.getCachedValue(), map);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadOrderRoutes();
    }
    @Override
    protected void dataObserver() {
        super.dataObserver();

        viewModel.getLoadRouteDetail().observe(this, bean -> {
            // A null response or null data changes nothing, so the loading state is not cleared.
            if (bean != null && bean.getData() !=null) {
                showContent();
                // An empty or missing list shows the empty view and hides the pay bar for every
                // role.
                if (bean.getData().getList()== null || bean.getData().getList().isEmpty()) {
                    emptyLl.setVisibility(View.VISIBLE);
                    expandableLv.setVisibility(View.GONE);
                    payRl.setVisibility(View.GONE);
                } else {
                    emptyLl.setVisibility(View.GONE);
                    expandableLv.setVisibility(View.VISIBLE);
                    if (AppSession.sessionState == AppSession.roleEmployer) {
                        payRl.setVisibility(View.GONE);
                    } else {
                        payRl.setVisibility(View.VISIBLE);
                    }
                    // The list is refilled in place because the adapter holds this same instance;
                    // the total and ids are reset to match a fresh list.
                    routeList.clear();
                    routeList.addAll(bean.getData().getList());
                    totalAmount = 0;
                    routeIds.clear();
                    updatePayButton();
                    adapter.notifyDataSetChanged();

                }
            }
        });
        viewModel.getLoadErrorOrNormal().observe(this, lbean -> {
            // Non-empty data is passed to CustomMonthView's static setData; anything else is
            // ignored.
            if (lbean != null && lbean.getData() !=null&&lbean.getData().size()>0) {
                    CustomMonthView.setData(lbean.getData());
            }

        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_route;
    }



}

/*
 * Shows one order's details for the id passed in the "tradeTenantryId" extra. initView sends the
 * id to AbsorptionViewModel.refreshFindSiteOrder. The observer registered in dataObserver fills in
 * the header, the status label, the totals, one inflated row per list item, and the phone number.
 * Tapping the phone area dials whatever number that observer last put into tvPhone.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.FindSiteOrderBase;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

public class TradeOrderDetailActivity extends AbsLifecycleActivity<AbsorptionViewModel> {

    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    LinearLayout ivPhone;

    /**
     * This is read from the intent once and reused when the request is built. It defaults to 0 if
     * the extra is missing.
     */
    private long tradeTenantryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clearing_field_order_detail;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        tradeTenantryId = getIntent().getLongExtra("tradeTenantryId", 0);
        setTitleText("订单详情");
        requestOrderDetail();
    }

    private void requestOrderDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tradeTenantryId", tradeTenantryId);
        // The cached value from AppSession and the id are both sent. The reply comes back only
        // through the observer below.
        viewModel.refreshFindSiteOrder(AppSession.getCachedValue(), params);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is raw-typed, so each value is cast to FindSiteOrderBase. Each delivery
        // fills the views again.
        viewModel.getFindSiteOrder().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                bindOrderDetail((FindSiteOrderBase) o);
            }

            public void bindOrderDetail(@Nullable FindSiteOrderBase f) {
                // A null data block leaves every view unchanged.
                if (f.getData() != null) {
                    FindSiteOrderBase.DataBean data = f.getData();
                    tvName.setText(data.getSiteName());
                    // The two labels are chosen by isExpire and reviewStatus. When isExpire is 1,
                    // every status is grey and the header is always "消纳券已过期". When isExpire is 2,
                    // the colour and header follow the status. For example, isExpire 2 with
                    // reviewStatus 1 gives "已发券" in the blue colour and the header "发券成功".
                    // isExpire 2 with reviewStatus 2 sets no header. Any other isExpire or
                    // reviewStatus value leaves the matching labels as they were.
                    if (data.getIsExpire() == 1) {
                        if (data.getReviewStatus() == 0) {
                            tvNameType.setText("待发券");
                            tvNameType.setTextColor(context.getResources().getColor(R.color.color_999999));
                        } else if (data.getReviewStatus() == 1) {
                            tvNameType.setText("已发券");
                            tvNameType.setTextColor(context.getResources().getColor(R.color.color_999999));
                        } else if (data.getReviewStatus() == 2) {
                            tvNameType.setText("已取消");
                            tvNameType.setTextColor(context.getResources().getColor(R.color.color_999999));
                        }
                        typeTv.setText("消纳券已过期");
                    } else if (data.getIsExpire() == 2) {
                        if (data.getReviewStatus() == 0) {
                            tvNameType.setText("待发券");
                            tvNameType.setTextColor(context.getResources().getColor(R.color.color_ff9402));
                            typeTv.setText("雇主已下单");
                        } else if (data.getReviewStatus() == 1) {
                            tvNameType.setText("已发券");
                            tvNameType.setTextColor(context.getResources().getColor(R.color.color_55b6ff));
                            typeTv.setText("发券成功");
                        } else if (data.getReviewStatus() == 2) {
                            tvNameType.setText("已取消");
                            tvNameType.setTextColor(context.getResources().getColor(R.color.color_999999));
                        }
                    }
                    // Joining the value to a string turns the number into text for setText.
                    tvSum.setText("" + data.getOrderTotalPrice());
                    tvId.setText(data.getOrderId() + "");
                    tvTime.setText(data.getCreateTime());
                    // One R.layout.view_clearing_sum row is inflated for each list item and
                    // appended to lay. Nothing here clears lay, so each delivery adds its rows
                    // after any rows already there.
                    if (data.getList() != null && !data.getList().isEmpty()) {
                        for (FindSiteOrderBase.DataBean.ListBean listBean : data.getList()) {
                            View v = View.inflate(context, R.layout.view_clearing_sum, null);
                            TextView tvCapacity = v.findViewById(R.id.tv);
                            TextView tvCouponType = v.findViewById(R.id.couponType_tv);
                            TextView tvTotalPrice = v.findViewById(R.id.tv_sum);
                            TextView tvQuantity = v.findViewById(R.id.num_tv);
                            TextView tvEndDate = v.findViewById(R.id.period_validity_tv);
                            // A capacity of 10 and a total price of 200 display as "10方" and
                            // "¥200".
                            String capacity = listBean.getCapacity() + "方";
                            String totalPrice = "¥" + listBean.getTotalPrice();
                            tvCapacity.setText(capacity);
                            // A couponType of 0 shows "湿土券", and every other value shows "干土券".
                            tvCouponType.setText((listBean.getCouponType() == 0 ? "湿" : "干") + "土券");
                            tvQuantity.setText(listBean.getNum() + "");
                            tvTotalPrice.setText(totalPrice);
                            tvEndDate.setText("有效期至 " + listBean.getEndDate());
                            lay.addView(v);
                        }
                    }
                    tvPhone.setText(data.getPhone());
                }
            }
        });
    }

    @OnClick(R.id.iv_phone)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Dials the text currently shown in tvPhone. Before the order data arrives, that is
        // whatever the layout put there.
        PhoneUtils.callPhone(context, tvPhone.getText().toString());
    }
}

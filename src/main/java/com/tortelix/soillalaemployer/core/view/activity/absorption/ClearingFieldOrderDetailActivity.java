/*
 * Loads one order by the orderId string extra and fills a detail screen from the response.
 * initView reads the id and requests the order through the view model right away. dataObserver
 * then sets the site name, a status label and colour chosen from isExpire and reviewStatus, the
 * totals, id, time and phone, and one inflated row per coupon line. Tapping the phone area dials
 * whatever text tvPhone holds.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.os.Bundle;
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

public class ClearingFieldOrderDetailActivity extends AbsLifecycleActivity<AbsorptionViewModel> {
    /**
     * Kept as the string sent by the list screen and passed unchanged to loadFindSiteOrder.
     */
    String orderId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.type_tv)
    TextView typeTv;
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

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("订单详情");

        orderId = getIntent().getStringExtra("orderId");
        // The request is sent from initView, so its result arrives through the observer registered
        // in dataObserver.
        requestDetail();
    }

    private void requestDetail() {
        viewModel.loadFindSiteOrder(AppSession.getCachedValue(), orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clearing_field_order_detail;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getFindSiteOrder().observe(this, o -> {
            FindSiteOrderBase base = o;
            // Only getData is null-checked. The response object itself is used without a
            // check.
            if (base.getData() != null) {
                FindSiteOrderBase.DataBean mData = base.getData();
                tvName.setText(mData.getSiteName());
                // With isExpire 1, the expired message is shown whatever reviewStatus is, and
                // every status label is grey. With isExpire 2, both texts are set per status.
                // Example: isExpire 2 with reviewStatus 1 gives the issued label in color_55b6ff
                // and the issued-successfully message.
                if (mData.getIsExpire() == 1) {
                    if (mData.getReviewStatus() == 0) {
                        tvNameType.setText("待发券");
                        tvNameType.setTextColor(context.getResources().getColor(R.color.color_999999));
                    } else if (mData.getReviewStatus() == 1) {
                        tvNameType.setText("已发券");
                        tvNameType.setTextColor(context.getResources().getColor(R.color.color_999999));
                    } else if (mData.getReviewStatus() == 2) {
                        tvNameType.setText("已取消");
                        tvNameType.setTextColor(context.getResources().getColor(R.color.color_999999));
                    }
                    typeTv.setText("消纳券已过期");

                } else if (mData.getIsExpire() == 2) {
                    if (mData.getReviewStatus() == 0) {
                        tvNameType.setText("待发券");
                        tvNameType.setTextColor(context.getResources().getColor(R.color.color_ff9402));
                        typeTv.setText("雇主已下单");
                    } else if (mData.getReviewStatus() == 1) {
                        tvNameType.setText("已发券");
                        tvNameType.setTextColor(context.getResources().getColor(R.color.color_55b6ff));
                        typeTv.setText("发券成功");
                    } else if (mData.getReviewStatus() == 2) {
                        tvNameType.setText("已取消");
                        tvNameType.setTextColor(context.getResources().getColor(R.color.color_999999));
                    }
                }

                // Concatenating with an empty string turns the numeric values into text for
                // setText.
                tvSum.setText(mData.getOrderTotalPrice() + "");
                tvId.setText(mData.getOrderId() + "");
                tvTime.setText(mData.getCreateTime());
                if (mData.getList() != null && !mData.getList().isEmpty()) {
                    // Each coupon line gets its own inflated row, appended to lay in list order. A
                    // null or empty list adds no rows.
                    for (FindSiteOrderBase.DataBean.ListBean bean : mData.getList()) {
                        View inflate = View.inflate(context, R.layout.view_clearing_sum, null);
                        TextView tv = inflate.findViewById(R.id.tv);
                        TextView tv3 = inflate.findViewById(R.id.couponType_tv);
                        TextView t1 = inflate.findViewById(R.id.tv_sum);
                        TextView tv1 = inflate.findViewById(R.id.num_tv);
                        TextView tv2 = inflate.findViewById(R.id.period_validity_tv);
                        String v1 = bean.getCapacity() + "方";
                        String v2 = "¥" + bean.getTotalPrice();
                        tv.setText(v1);
                        // couponType 0 selects the wet soil label; any other value selects the dry
                        // one.
                        tv3.setText((bean.getCouponType() == 0 ? "湿" : "干") + "土券");
                        tv1.setText(bean.getNum() + "");
                        t1.setText(v2);
                        tv2.setText("有效期至 " + bean.getEndDate());
                        lay.addView(inflate);
                    }
                }
                tvPhone.setText(mData.getPhone());
            }
        });
    }

    @OnClick(R.id.iv_phone)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) return;
        // Dials the number last written into tvPhone, so before data arrives it uses the layout's
        // initial text.
        PhoneUtils.callPhone(context, tvPhone.getText().toString());
    }
}

/*
 * Confirms a placed order. initView reads orderId, siteId, eventType and fieldType from the intent
 * and requests the site detail once. When the detail arrives, its two values fill the two text
 * views. The button opens ClearingFieldOrderDetailActivity for orderId and closes this screen. A
 * second observer, on the site coupon order, posts an EventBus message with the site's id, name
 * and coordinates, then finishes.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionDetailsBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteCouponOderBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.AbsorptionDetailBean;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class AbsorptionPaymentDetailsActivity extends AbsLifecycleActivity<AbsorptionViewModel> {
    @BindView(R.id.payment_method_name_tv)
    TextView paymentMethodNameTv;
    @BindView(R.id.payment_method_phone_tv)
    TextView paymentMethodPhoneTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Set to an empty bean here and never read by the methods shown.
     */
    private AbsorptionDetailBean.DataBean.SiteDetailBean siteDetail = new AbsorptionDetailBean.DataBean.SiteDetailBean();
    /**
     * Read as a long, but handed on as a String extra when the order detail opens.
     */
    private long orderId = 0;
    private int siteId = 0;
    /**
     * Picks the event code: 10 gives 1060, and any other value gives 1052.
     */
    private int eventType = 0;
    private int fieldType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_absorption_payment_details;
    }

    @Override
    public void initView(Bundle bundle) {
        // Extras that are missing leave their fields at 0, and a siteId of 0 is still sent in the
        // request below.
        orderId = getIntent().getLongExtra("orderId", 0);
        siteId = getIntent().getIntExtra("siteId", 0);
        eventType = getIntent().getIntExtra("eventType", 0);
        fieldType = getIntent().getIntExtra("fieldType", 0);
        super.initView(bundle);
        loadManager.showContent();
        setTitleText("下单成功");
        // The title's back control closes only this screen.
        setTitleLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(fieldType == 0) {
            sureTv.setText("查看订单");
        } else if(fieldType == 2) {
            sureTv.setText("查看订单");
        } else {
            sureTv.setText("查看订单");
        }

        // The detail is requested once here, not on every resume.
        viewModel.loadAbsorptionDetails(AppSession.getCachedValue(), siteId);
    }

    private void showPaymentInfo(AbsorptionDetailsBean.DataBean dataBean) {
        // String concatenation turns each value into text; a null value shows as the literal text
        // null.
        paymentMethodNameTv.setText("" + dataBean.getShoulder());
        paymentMethodPhoneTv.setText("" + dataBean.getPhone());
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.sure_tv:
                Intent intent = new Intent(activity, ClearingFieldOrderDetailActivity.class);
                // orderId is passed as a String extra, for example 42 becomes "42".
                intent.putExtra("orderId", orderId + "");
                startActivity(intent);
                // This screen is finished after the order detail opens, so Back from there does
                // not return here.
                finish();
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getAbsorptionDetails().observe(this, new Observer<AbsorptionDetailsBean>() {
            @Override
            public void onChanged(@Nullable AbsorptionDetailsBean absorptionDetailsBean) {
                onDetailLoaded(absorptionDetailsBean);
            }

            public void onDetailLoaded(@Nullable AbsorptionDetailsBean absorptionDetailsBean) {
                // A response with null data leaves both text views unchanged.
                if (absorptionDetailsBean.getData() != null) {
                    showPaymentInfo(absorptionDetailsBean.getData());
                }
            }
        });
        viewModel.getSiteCouponOrder().observe(this, new Observer<SiteCouponOderBean>() {
            @Override
            public void onChanged(@Nullable SiteCouponOderBean siteCouponOderBean) {
                onCouponOrderLoaded(siteCouponOderBean);
            }

            public void onCouponOrderLoaded(@Nullable SiteCouponOderBean siteCouponOderBean) {
                // The siteId entry takes the order data's id. The map holds no address, unlike the
                // one posted from the site detail screen.
                HashMap<String, Object> map = new HashMap<>();
                map.put("siteId", siteCouponOderBean.getData().getId());
                map.put("siteName", siteCouponOderBean.getData().getSiteName());
                map.put("longitude", siteCouponOderBean.getData().getSiteLng());
                map.put("latitude", siteCouponOderBean.getData().getSiteLat());
                map.put("type", eventType + "");
                EventMessage eventMessage;
                // The code is chosen from eventType the same way the detail screen chooses it from
                // type.
                if(eventType == 10) {
                    eventMessage = new EventMessage(1060);
                } else {
                    eventMessage = new EventMessage(1052);
                }
                eventMessage.setParams(map);
                EventBus.getDefault().post(eventMessage);

                // The screen closes right after posting, whatever the message leads to.
                finish();
            }
        });
    }
}

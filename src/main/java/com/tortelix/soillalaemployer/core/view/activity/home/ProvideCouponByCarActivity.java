/*
 * Shows two tabs over one container, a waiting list and a record list, each as a fresh fragment
 * given the current orderId. currentTab records which tab is showing, so tapping the visible tab
 * again does nothing. Event code 1010 rebuilds the visible tab after a short delay, taking a new
 * orderId from the event's params when there are any. Event code 1011 only resets orderId to 0,
 * and that value is used the next time a tab is built.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderFilterActivity;
import com.tortelix.soillalaemployer.core.view.fragment.home.ProvideCouponRecodeFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.WaitToProvideCouponFragment;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * 放免费码 码
 */
public class ProvideCouponByCarActivity extends AbsLifecycleActivity {

    @BindView(R.id.wait_provide)
    TextView waitProvide;
    @BindView(R.id.wait_provide_rl)
    RelativeLayout waitProvideRl;
    @BindView(R.id.provide_record_rl)
    RelativeLayout provideRecordRl;
    @BindView(R.id.content)
    FrameLayout content;

    /**
     * Set to 0 for the waiting tab and 2 for the record tab. No other value is assigned in this
     * class.
     */
    private int currentTab = 0;

    @BindView(R.id.wait_view)
    View waitView;
    @BindView(R.id.provide_record)
    TextView provideRecord;
    @BindView(R.id.record_view)
    View recordView;
    /**
     * Passed to every tab fragment under the "orderId" key.
     */
    long orderId;

    @Override
    public void initView(Bundle savedInstanceState) {
        showBackTitle();
        setTitleText("按车牌发");
        // A missing extra gives 0, which is forwarded to the fragments unchanged.
        orderId = getIntent().getLongExtra("orderId", 0);
        WaitToProvideCouponFragment fragment0 = new WaitToProvideCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        fragment0.setArguments(bundle);
        // The waiting tab is shown first, which matches currentTab starting at 0.
        addFragment(fragment0, R.id.content);
        int type = getIntent().getIntExtra("type", 0);
        // The filter action is added only when "type" is not 1. A missing extra reads as 0, so it
        // also gets the action.
        if (type != 1) {
            setTitleRightText("筛选订单");
            setTitleRightListener(v -> {
                // The launch is skipped when isFastClick reports a rapid repeat tap.
                if (!ClickUtils.isFastClick())
                    startActivity(new Intent(context, OrderFilterActivity.class));
            });
        }

    }


    @OnClick({R.id.wait_provide_rl, R.id.provide_record_rl})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.wait_provide_rl:
                // Re-selecting the active tab breaks out early, so its fragment is not rebuilt.
                if (currentTab == 0)
                    break;
                currentTab = 0;
                // The selected tab gets text colour 333333 and a visible indicator. The other tab
                // gets 999999 and its indicator is hidden.
                waitProvide.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                waitView.setVisibility(View.VISIBLE);
                provideRecord.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                recordView.setVisibility(View.GONE);
                // A new fragment is built on every switch, so the tab reloads with the current
                // orderId instead of reusing an earlier instance.
                WaitToProvideCouponFragment fragment0 = new WaitToProvideCouponFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", orderId);
                fragment0.setArguments(bundle);
                addFragment(fragment0, R.id.content);
                break;
            case R.id.provide_record_rl:
                if (currentTab == 2)
                    break;
                currentTab = 2;
                waitProvide.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                provideRecord.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                recordView.setVisibility(View.VISIBLE);
                waitView.setVisibility(View.GONE);
                ProvideCouponRecodeFragment fragment2 = new ProvideCouponRecodeFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putLong("orderId", orderId);
                fragment2.setArguments(bundle2);
                addFragment(fragment2, R.id.content);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // The rebuild is posted 300 ms later through a Handler bound to the calling thread's
        // looper.
        if (event.getCode() == 1010) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> params = event.getParams();
                    // When params exist, its "tenantryOrderId" entry replaces orderId before the
                    // visible tab is rebuilt.
                    if (params != null)
                        orderId = (long) params.get("tenantryOrderId");
                    // These are the same steps as onViewClicked but without the same-tab guard, so
                    // the visible tab is always recreated with the updated id.
                    switch (currentTab) {
                        case 0:
                            waitProvide.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                            waitView.setVisibility(View.VISIBLE);
                            provideRecord.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                            recordView.setVisibility(View.GONE);
                            WaitToProvideCouponFragment fragment0 = new WaitToProvideCouponFragment();
                            Bundle bundle = new Bundle();
                            bundle.putLong("orderId", orderId);
                            fragment0.setArguments(bundle);
                            addFragment(fragment0, R.id.content);
                            break;
                        case 2:
                            waitProvide.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                            provideRecord.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                            recordView.setVisibility(View.VISIBLE);
                            waitView.setVisibility(View.GONE);
                            ProvideCouponRecodeFragment fragment2 = new ProvideCouponRecodeFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putLong("orderId", orderId);
                            fragment2.setArguments(bundle2);
                            addFragment(fragment2, R.id.content);
                            break;
                        default:
                            break;

                    }
                }
            }, 300L);

        }
        // No fragment is rebuilt here. The reset id takes effect at the next tab switch or the
        // next 1010 rebuild.
        if (event.getCode() == 1011) {
            orderId = 0;
        }
    }

    /**
     * Returns true to turn on the base class's event-bus handling, which handleEvent relies on.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_provide_coupon;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }


}

/*
 * Shows a site's name, phone and bank account details taken from the launching Intent, and offers
 * follow-up actions for an order. initView reads the extras into fields, fills the text views and
 * picks which section and buttons to show from fieldType. onViewClicked either opens
 * ClearingFieldOrderDetailActivity for the stored orderId, or posts an EventBus message and
 * closes, or asks AbsorptionViewModel to load a site coupon order. dataObserver subscribes to that
 * result, turns it into an EventBus message carrying the site's id, name and coordinates, and then
 * closes the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SiteCouponOderBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.AbsorptionDetailBean;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class PaymentMethodActivity extends AbsLifecycleActivity<AbsorptionViewModel> {

    @BindView(R.id.order_countdown)
    TextView orderCountdown;
    @BindView(R.id.payment_method_place_order_iv)
    ImageView paymentMethodPlaceOrderIv;

    @BindView(R.id.payment_method_xd_ll)
    LinearLayout paymentMethodXdLl;

    @BindView(R.id.payment_method_xxzz_iv)
    ImageView paymentMethodXxzzIv;
    @BindView(R.id.payment_method_xxzz_ll)
    LinearLayout paymentMethodXxzzLl;
    @BindView(R.id.payment_method_dfq_iv)
    ImageView paymentMethodDfqIv;
    @BindView(R.id.payment_method_rl)
    RelativeLayout paymentMethodRl;
    @BindView(R.id.payment_method_name_tv)
    TextView paymentMethodNameTv;
    @BindView(R.id.payment_method_phone_tv)
    TextView paymentMethodPhoneTv;
    @BindView(R.id.payment_method_name_account_tv)
    TextView paymentMethodNameAccountTv;
    @BindView(R.id.payment_method_account_num_tv)
    TextView paymentMethodAccountNumTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.back_site_tv)
    TextView backSiteTv;
    @BindView(R.id.find_car_tv)
    TextView findCarTv;
    @BindView(R.id.ll_b)
    LinearLayout llB;
    @BindView(R.id.sure_tv1)
    TextView sureTv1;
    @BindView(R.id.back_site_tv1)
    TextView backSiteTv1;
    @BindView(R.id.ll_a)
    LinearLayout llA;

    /**
     * Replaced in initView by the "SiteDetailBean" extra, which is null when that extra is absent;
     * the null check there keeps fillSiteDetail from running on it.
     */
    private AbsorptionDetailBean.DataBean.SiteDetailBean siteDetail = new AbsorptionDetailBean.DataBean.SiteDetailBean();
    /**
     * orderId, eventType and fieldType stay 0 when their extras are missing, because 0 is also the
     * default passed to getLongExtra and getIntExtra.
     */
    private long orderId = 0;
    private int eventType = 0;
    private int fieldType = 0;

    @Override
    public void initView(Bundle bundle) {

        // The extras are read before the base setup, and the views are touched only after
        // super.initView returns.
        siteDetail = (AbsorptionDetailBean.DataBean.SiteDetailBean) getIntent().getSerializableExtra("SiteDetailBean");
        orderId = getIntent().getLongExtra("orderId", 0);
        eventType = getIntent().getIntExtra("eventType", 0);
        fieldType = getIntent().getIntExtra("fieldType", 0);
        super.initView(bundle);

        if (siteDetail != null) {
            fillSiteDetail(siteDetail);
        }

        loadManager.showContent();
        setTitleText("");
        setTitleLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Show the section and buttons that match the field type
        if (fieldType == 0) {
            // With fieldType 0 only llA is made visible, and with 8 only llB; the other section
            // keeps whatever visibility the layout gives it.
            llA.setVisibility(View.VISIBLE);
            sureTv.setVisibility(View.VISIBLE);
            backSiteTv.setVisibility(View.VISIBLE);
            findCarTv.setVisibility(View.GONE);
        } else if (fieldType == 8) {
            llB.setVisibility(View.VISIBLE);
            sureTv.setVisibility(View.VISIBLE);
            backSiteTv.setVisibility(View.VISIBLE);
            findCarTv.setVisibility(View.GONE);
        } else {
            // Any other fieldType hides all three action buttons, leaving only the title's back
            // listener and the back key as ways out; findCarTv is GONE in every branch.
            sureTv.setVisibility(View.GONE);
            backSiteTv.setVisibility(View.GONE);
            findCarTv.setVisibility(View.GONE);
        }

    }

    /**
     * Concatenating with an empty string turns each value into text, so a null getter result is
     * shown as the word null instead of throwing.
     */
    private void fillSiteDetail(AbsorptionDetailBean.DataBean.SiteDetailBean siteDetail) {
        paymentMethodNameTv.setText(siteDetail.getShoulder() + "");
        paymentMethodPhoneTv.setText(siteDetail.getPhone() + "");
        paymentMethodAccountNumTv.setText(siteDetail.getBankAccountCode() + "");
        paymentMethodNameAccountTv.setText(siteDetail.getBankAccountName() + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_method;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    @OnClick({R.id.sure_tv, R.id.back_site_tv, R.id.find_car_tv
            , R.id.sure_tv1, R.id.back_site_tv1})
    public void onViewClicked(View view) {

        // A tap that ClickUtils.isFastClick reports as fast is dropped with no action.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.sure_tv:
            case R.id.sure_tv1:
                // orderId is sent as a String, so 42 becomes "42", and the receiving screen must
                // read it with getStringExtra rather than getLongExtra; this screen closes after
                // starting it.
                Intent intent = new Intent(context, ClearingFieldOrderDetailActivity.class);
                intent.putExtra("orderId", orderId + "");
                startActivity(intent);
                finish();
                break;
            case R.id.back_site_tv:
            case R.id.back_site_tv1:
                // Both back-to-site buttons post an EventMessage with code 1012 and no params to
                // the default EventBus, then close this screen.
                EventBus.getDefault().post(new EventMessage(1012));
                finish();
                break;
            case R.id.find_car_tv:
                // In this request map orderId stays a long; the result arrives later through the
                // observer set up in dataObserver, and that observer is what closes the screen.
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                viewModel.loadSiteCouponOrder(AppSession.getCachedValue(), map);
                break;
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The LiveData observer is tied to this activity's lifecycle, so updates arrive only while
        // it is active and the observer is removed on destroy. The raw Observer receives Object,
        // which is cast to SiteCouponOderBean.
        viewModel.getSiteCouponOrder().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onSiteSelected((SiteCouponOderBean) o);
            }

            // Builds the payload from the site's id, name, longitude and latitude, plus eventType
            // as a String (10 becomes "10"). eventType 10 selects message code 1060 and every
            // other value selects 1052; the map is attached, the message is posted on the default
            // EventBus and the screen finishes.
            public void onSiteSelected(@Nullable SiteCouponOderBean bean) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("siteId", bean.getData().getId());
                map.put("siteName", bean.getData().getSiteName());
                map.put("longitude", bean.getData().getSiteLng());
                map.put("latitude", bean.getData().getSiteLat());
                map.put("type", "" + eventType);
                EventMessage message;
                if (eventType == 10) {
                    message = new EventMessage(1060);
                } else {
                    message = new EventMessage(1052);
                }
                message.setParams(map);
                EventBus.getDefault().post(message);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key this calls finish and still hands the event to super, so the default
        // back handling runs as well.
        if (keyCode == event.KEYCODE_BACK)
            finish();
        return super.onKeyDown(keyCode, event);
    }
}

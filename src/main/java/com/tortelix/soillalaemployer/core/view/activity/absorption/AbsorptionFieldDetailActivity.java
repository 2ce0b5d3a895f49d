/*
 * Shows one site's details and lets the user act on it. The site is chosen by the siteId extra
 * from the intent. loadDetail asks the view model for the detail on every onResume and on every
 * pull-to-refresh. The LiveData observer set up in dataObserver passes each result to showDetail,
 * which fills the header and notice. It then rebuilds the coupon rows or shows the empty panel,
 * and sets the purchase button from fieldType, isExpire and couponState. Clicks can dial the site
 * phone, open PurchaseVoucherActivity, or post an EventBus message with the site's location and
 * close the screen. handleEvent also closes the screen on codes 1012, 1060 and 1052.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionDetailsBean;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ActivityStack;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class AbsorptionFieldDetailActivity extends AbsLifecycleActivity<AbsorptionViewModel> {
    @BindView(R.id.activity_absorption_name)
    TextView activityAbsorptionName;
    @BindView(R.id.activity_absorption_address)
    TextView activityAbsorptionAddress;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.announcement_tv)
    TextView announcementTv;
    @BindView(R.id.item_ll)
    LinearLayout itemLl;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.purchase_voucher)
    TextView purchaseVoucher;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.empty_icon)
    ImageView emptyIcon;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.to_this_tv)
    TextView toThisTv;
    @BindView(R.id.purchase_voucher_tv)
    TextView purchaseVoucherTv;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.announcement_ll)
    LinearLayout announcementLl;

    /**
     * Read from the intent in initView; 0 when the extra is absent, and passed unchanged to every
     * detail request and to PurchaseVoucherActivity.
     */
    private int siteId = 0;
    /**
     * Set only by showDetail, so it is null until the first detail arrives and the phone click
     * does nothing before then.
     */
    private String phone;
    /**
     * Forwarded to PurchaseVoucherActivity, and in the to_this click it picks the event code, 1060
     * for 10 and 1052 otherwise.
     */
    private int type = 0;
    /**
     * Chooses whether the purchase button or ll1 is shown, see showDetail.
     */
    private int fieldType = 0;
    /**
     * Starts as an empty bean so the to_this click can read its getters before any detail has
     * loaded, without a null check.
     */
    private AbsorptionDetailsBean.DataBean detailData = new AbsorptionDetailsBean.DataBean();


    @Override
    public int getLayoutId() {
        return R.layout.activity_absorption_field_detail;
    }

    @Override
    public void initView(Bundle bundle) {
        // Extras are read before the view setup below; a missing extra leaves its field at 0.
        if (getIntent() != null) {
            siteId = getIntent().getIntExtra("siteId", 0);
            type = getIntent().getIntExtra("type", 0);
            fieldType = getIntent().getIntExtra("fieldType", 0);
        }
        loadManager.showContent();
        super.initView(bundle);
        setTitleText("消纳场详情");
        nsv.requestFocus();
        // The button stays unclickable until showDetail sees a nonzero couponState.
        purchaseVoucher.setClickable(false);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setProgressViewOffset(false, 0, 60);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner is cleared at once and the reload runs in the background; its
                    // result reaches the screen only through the observer in dataObserver.
                    swipeRefreshLayout.setRefreshing(false);
                    loadDetail();
                }
            });
        }
        // For the employer role, the secondary purchase entry is hidden and the to_this button is
        // restyled. showDetail sets purchaseVoucherTv's visibility again from couponState once
        // data arrives.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            purchaseVoucherTv.setVisibility(View.GONE);
            toThisTv.setTextColor(getResources().getColor(R.color.color_3D414C));
            toThisTv.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the coupon list is fetched again after returning from
        // PurchaseVoucherActivity or any other screen.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadDetail();
    }

    private void loadDetail() {
        // The first argument comes from AppSession.getCachedValue() on each call, so it is not
        // captured once at start.
        viewModel.loadAbsorptionDetails(AppSession.getCachedValue(), siteId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Bound to this activity's lifecycle, so results are delivered only while it is active.
        // Each emission redraws the whole screen.
        viewModel.getAbsorptionDetails().observe(this, new Observer<AbsorptionDetailsBean>() {
            @Override
            public void onChanged(@Nullable AbsorptionDetailsBean absorptionDetailsBean) {
                onDetailLoaded(absorptionDetailsBean);
            }

            public void onDetailLoaded(@Nullable AbsorptionDetailsBean absorptionDetailsBean) {
                // A response with null data is ignored and the previous display stays as it was.
                if (absorptionDetailsBean.getData() != null) {
                    showDetail(absorptionDetailsBean.getData());
                }
            }
        });
    }

    private void showDetail(AbsorptionDetailsBean.DataBean dataBean) {
        // Kept so the to_this click posts the values that are currently on screen.
        detailData = dataBean;
        phone = dataBean.getPhone();
        activityAbsorptionName.setText(dataBean.getSiteName());
        activityAbsorptionAddress.setText(dataBean.getSiteAddress());
        // The notice row is shown only for a non-empty notice; null or "" hides it.
        if (dataBean.getClosingNotice() != null && !TextUtils.isEmpty(dataBean.getClosingNotice())) {
            announcementLl.setVisibility(View.VISIBLE);
            announcementTv.setText(dataBean.getClosingNotice());
        } else {
            announcementLl.setVisibility(View.GONE);
        }
        // Old rows are cleared because showDetail runs after every reload; without this, each
        // resume or refresh would append a duplicate set of coupon rows.
        if(itemLl.getChildCount() > 0) {
            itemLl.removeAllViews();
        }
        // fieldType 1 hides the purchase button and shows ll1, and fieldType 2 shows the button.
        // Any other value, such as 0, shows the button unless isExpire is 1. For example,
        // fieldType 0 with isExpire 1 gives GONE, and an isExpire other than 1 or 2 leaves the
        // button visible.
        if(fieldType == 1) {
            purchaseVoucher.setVisibility(View.GONE);
            ll1.setVisibility(View.VISIBLE);
        } else if(fieldType == 2) {
            purchaseVoucher.setVisibility(View.VISIBLE);
            ll1.setVisibility(View.GONE);
        } else {
            purchaseVoucher.setVisibility(View.VISIBLE);
            ll1.setVisibility(View.GONE);
            if(dataBean.getIsExpire() == 1) {
                purchaseVoucher.setVisibility(View.GONE);
            } else if(dataBean.getIsExpire() == 2) {
                purchaseVoucher.setVisibility(View.VISIBLE);
            }
        }
        // couponState 0 greys out the button, makes it unclickable, hides the secondary entry, and
        // swaps the row list for the empty panel. Any other value makes the button clickable and
        // shows either the rows or the "no coupons" panel.
        if (dataBean.getCouponState() == 0) {
            purchaseVoucher.setClickable(false);
            purchaseVoucher.setBackgroundResource(R.drawable.shape_circle_72_color_d8d8d8);
            purchaseVoucher.setTextColor(getResources().getColor(R.color.color_333333));
            purchaseVoucherTv.setVisibility(View.GONE);
            emptyLl.setVisibility(View.VISIBLE);
            itemLl.setVisibility(View.GONE);
            emptyLl.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f5f5f5));
            emptyText.setText("消纳场暂未添加消纳券类型");

        } else {
            purchaseVoucherTv.setVisibility(View.VISIBLE);
            purchaseVoucher.setClickable(true);
            purchaseVoucher.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
            purchaseVoucher.setTextColor(getResources().getColor(R.color.color_333333));
            emptyLl.setVisibility(View.GONE);
            itemLl.setVisibility(View.VISIBLE);
            // The rows are built only when the list is non-null and has at least one entry;
            // otherwise the else branch shows the empty panel.
            if(dataBean.getJxcSiteScreenStateVo() != null && !dataBean.getJxcSiteScreenStateVo().isEmpty() && dataBean.getJxcSiteScreenStateVo().size() > 0) {
                emptyLl.setVisibility(View.GONE);
                itemLl.setVisibility(View.VISIBLE);
                for (int i = 0; i < dataBean.getJxcSiteScreenStateVo().size(); i++) {
                    // Inflated with a null parent and then added to itemLl, so each row gets
                    // itemLl's default layout params, not the root params declared in the row
                    // layout.
                    LinearLayout ll = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_absorption_infor, null);
                    itemLl.addView(ll);
                    TextView capacityTv = ll.findViewById(R.id.capacity_tv);
                    TextView couponTypeTv = ll.findViewById(R.id.couponType_tv);
                    TextView numTv = ll.findViewById(R.id.num_tv);
                    TextView typeTv = ll.findViewById(R.id.type_tv);
                    TextView periodValidityTv = ll.findViewById(R.id.period_validity_tv);
                    // The capacity is joined with a unit suffix; for example, a capacity of 20
                    // becomes "20" followed by that suffix.
                    capacityTv.setText(dataBean.getJxcSiteScreenStateVo().get(i).getCapacity() + "方");
                    // couponType 1 selects the first label, and every other value selects the
                    // second.
                    if(dataBean.getJxcSiteScreenStateVo().get(i).getCouponType() == 1) {
                        couponTypeTv.setText("干土");
                    } else {
                        couponTypeTv.setText("湿土");
                    }
                    // Adding "" makes the number a String, so the CharSequence overload of setText
                    // is used, not the int resource-id overload.
                    numTv.setText(dataBean.getJxcSiteScreenStateVo().get(i).getNum() + "");
                    // The validity line is set only for a non-empty end date; otherwise the row
                    // keeps the text from its layout.
                    if(!TextUtils.isEmpty(dataBean.getJxcSiteScreenStateVo().get(i).getEndDate())
                       && dataBean.getJxcSiteScreenStateVo().get(i).getEndDate() != null) {
                        periodValidityTv.setText("有效期至" + dataBean.getJxcSiteScreenStateVo().get(i).getEndDate());
                    }
                }

            } else {
                // The coupon state is nonzero but the list is empty or null, so the empty panel is
                // shown with a different message.
                emptyLl.setVisibility(View.VISIBLE);
                itemLl.setVisibility(View.GONE);
                emptyLl.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f5f5f5));
                emptyText.setText("暂无我的消纳券");

            }
        }

    }

    @OnClick({R.id.phone_iv, R.id.purchase_voucher, R.id.to_this_tv, R.id.purchase_voucher_tv})
    public void onViewClicked(View view) {
        // Repeated taps that ClickUtils treats as too fast are dropped before any action runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.phone_iv:
                //电话
                if (!TextUtils.isEmpty(phone)) {
                    PhoneUtils.callPhone(context, phone);
                }
                break;
            // Both purchase entries open the same screen, with this screen's type, fieldType and
            // siteId.
            case R.id.purchase_voucher:
            case R.id.purchase_voucher_tv:
                PurchaseVoucherActivity.start(context,type,fieldType, siteId);
                break;
            case R.id.to_this_tv:
                // The map is built from detailData, so it holds the last loaded detail or
                // empty-bean values. type is stored as a String.
                HashMap<String, Object> map = new HashMap<>();
                map.put("siteId", detailData.getSiteId());
                map.put("siteName", detailData.getSiteName());
                map.put("siteAddress", detailData.getSiteAddress());
                map.put("longitude", detailData.getSiteLng());
                map.put("latitude", detailData.getSiteLat());
                map.put("type", type+"");
                EventMessage eventMessage;
                // type 10 posts code 1060. Any other type posts 1052 and also finishes
                // NewAbsorptionFieldActivity on the activity stack.
                if(type == 10) {
                    eventMessage = new EventMessage(1060);
                } else {
                    eventMessage = new EventMessage(1052);
                    ActivityStack.getInstance().finishActivity(NewAbsorptionFieldActivity.class);
                }
                eventMessage.setParams(map);
                // The message is posted before finish(). handleEvent below also reacts to 1060 and
                // 1052 by finishing.
                EventBus.getDefault().post(eventMessage);

                finish();
                break;
        }
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        // Null messages are ignored. Codes 1012, 1060 and 1052 close this screen, and all other
        // codes leave it open.
        if(eventMessage == null) {
            return;
        }
        if(eventMessage.getCode() == 1012) {
            finish();
        } else if(eventMessage.getCode() == 1060) {
            finish();
        } else if(eventMessage.getCode() == 1052) {
            finish();
        }
    }
}

/*
 * Shows one modification record for a project as two tabs, the state before the change (tab 0) and
 * the state after it (tab 1). initView reads the record id from the launching intent and asks
 * OrderViewModel for the detail. The LiveData observer registered in dataObserver stores the old
 * and new records in fields. It then opens tab 0 by calling the click handler directly. Each tab
 * switch clears the site container ll and rebuilds it from the matching record: vehicle and trip
 * totals in the header, then one inflated card for each of up to five filled site slots.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ModifyRecordDetailBean;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.HashMap;

/**
 * The type argument makes the inherited viewModel an OrderViewModel. That one object both sends
 * the detail request in loadDetail and supplies the LiveData that dataObserver watches.
 */
public class ProjectModifyRecordDetailActivity extends AbsLifecycleActivity<OrderViewModel> {

    /**
     * tvCarNum and tvCarTang hold the record-level totals. Whichever tab is rendered overwrites
     * them, so they always reflect the last record drawn by showOldDetail or showNewDetail.
     */
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_tang)
    TextView tvCarTang;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    /**
     * ll receives the inflated site cards. It is emptied on every tab switch before the chosen
     * record adds its cards back.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * vStart marks tab 0 and vEnd marks tab 1. onViewClicked keeps exactly one of them VISIBLE.
     * INVISIBLE, unlike GONE, keeps the hidden indicator's space reserved.
     */
    @BindView(R.id.v_start)
    View vStart;
    @BindView(R.id.v_end)
    View vEnd;

    /**
     * Set to 0 or 1 by onViewClicked to match the tab currently drawn.
     */
    int selectedTab;
    /**
     * Taken from the intent extra "id", falling back to 0 when the extra is absent. It becomes the
     * only entry of the request body.
     */
    int modifyId;

    /**
     * newRecord and oldRecord stay null until the observer receives a non-null bean. Both render
     * methods return early on null, so tapping a tab before the response arrives only empties ll.
     */
    ModifyRecordDetailBean.DataBean.NewBean newRecord = null;
    ModifyRecordDetailBean.DataBean.OldBean oldRecord = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_record_detail;
    }

    protected boolean useButterKnife() {
        return true;
    }

    /**
     * Reads modifyId before calling loadDetail, because loadDetail builds its request from that
     * field. Swapping the two lines would send the default 0 instead.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title text reads "modification details".
        setTitleText("修改详情");
        modifyId = getIntent().getIntExtra("id", 0);
        loadDetail();
    }

    /**
     * Registers this activity as the lifecycle owner, so LiveData only delivers updates while the
     * screen is active. It also stops delivering once the activity is destroyed.
     */
    @Override
    protected void dataObserver() {
        // The raw Observer hands over an Object, which is cast here to ModifyRecordDetailBean
        // before any field is read.
        viewModel.getModifyRecordDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onDataLoaded((ModifyRecordDetailBean) o);
            }

            // A null bean is ignored, which leaves the previous records and cards in place. A
            // non-null bean is expected to carry non-null data, because getData() is dereferenced
            // for both records.
            public void onDataLoaded(@Nullable ModifyRecordDetailBean bean) {
                if (bean != null) {
                    newRecord = bean.getData().getNewX();
                    oldRecord = bean.getData().getOld();
                    // Both records are stored before this call, so either tab can be drawn
                    // afterwards. Passing rlOne runs the tab-0 branch, which means every new
                    // emission resets the screen to the before-change record.
                    onViewClicked(rlOne);
                }
            }
        });
    }

    // Tab 0 shows the record before the modification, tab 1 the record after it.
    @OnClick({R.id.rl_one, R.id.rl_two})
    public void onViewClicked(View view) {
        // Dispatches on the view id. Views other than the two tab headers fall into the default
        // branch and change nothing.
        switch (view.getId()) {
            case R.id.rl_one:
                selectedTab = 0;
                vStart.setVisibility(View.VISIBLE);
                vEnd.setVisibility(View.INVISIBLE);
                // Clearing first is required because the render methods only append. Without it,
                // going from tab 0 to 1 and back would stack three sets of cards in ll.
                ll.removeAllViews();
                showOldDetail(oldRecord);
                break;
            case R.id.rl_two:
                selectedTab = 1;
                vEnd.setVisibility(View.VISIBLE);
                vStart.setVisibility(View.INVISIBLE);
                ll.removeAllViews();
                showNewDetail(newRecord);
                break;
            default:
                break;
        }
    }

    /**
     * The request body has a single "id" entry holding modifyId. The activity is handed to
     * the view model (for its login check) together with the request.
     */
    private void loadDetail(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",modifyId);
        viewModel.loadModifyRecordDetailWithDialog(activity, AppSession.getCachedValue(), map);
    }

    /**
     * Draws the after-change record. First it sets the header totals, then it walks site slots One
     * to Five in fixed order. Each slot gets a fresh card from layout_site_list_item, and the card
     * is appended to ll only when that slot's site name is non-empty.
     */
    private void showNewDetail(ModifyRecordDetailBean.DataBean.NewBean dataBean){
        if (dataBean == null) {
            return;
        }
        // Each total is concatenated with a unit suffix ("vehicles" and "trips"). For example, a
        // machine count of 3 and a route count of 12 show as 3辆 and 12趟.
        tvCarNum.setText(dataBean.getEstimateMachineCount()+"辆");
        tvCarTang.setText(dataBean.getEstimateRouteCount()+"趟");

        // The card is inflated with no parent, so the root layout_ attributes of the item layout
        // are not applied. When it is added, ll gives it default LinearLayout params.
        View view1 = View.inflate(context, R.layout.layout_site_list_item, null);
        AppCompatTextView siteType = view1.findViewById(R.id.tv_site_type);
        AppCompatTextView siteName = view1.findViewById(R.id.tv_site_name);
        AppCompatTextView siteAddress = view1.findViewById(R.id.site_address);
        AppCompatTextView earthType = view1.findViewById(R.id.tv_earth_type);
        AppCompatTextView priceMode = view1.findViewById(R.id.tv_price_mode);
        AppCompatTextView distanceHint = view1.findViewById(R.id.tv_distance_hint);
        AppCompatTextView distance = view1.findViewById(R.id.tv_distance);
        AppCompatTextView unitPriceHint = view1.findViewById(R.id.tv_unit_price_hint);
        AppCompatTextView unitPrice = view1.findViewById(R.id.tv_unit_price);
        AppCompatTextView carCount = view1.findViewById(R.id.tv_car_count);
        TextView remark = view1.findViewById(R.id.tv_remark);
        // The site name decides whether slot One is shown at all. Given names only in slots One
        // and Three, ll ends up with two cards in that order, and no gap is left for slot Two.
        if(!TextUtils.isEmpty(dataBean.getSiteNameOne())) {
            String siteTypeStr = "";
            // The code maps 1 to disposal site, 2 to backfill point and 3 to recycling point. Any
            // other code sets empty text. A null code skips setText, leaving whatever the layout
            // defines.
            if(dataBean != null && dataBean.getWithOrWithoutSiteOne() != null){
                switch (dataBean.getWithOrWithoutSiteOne()){
                    case 1:
                        siteTypeStr = "消纳场";
                        break;
                    case 2:
                        siteTypeStr = "回填口";
                        break;
                    case 3:
                        siteTypeStr = "回收口";
                        break;
                    default:
                        break;
                }
                siteType.setText(siteTypeStr);
            }

            siteName.setText(dataBean.getSiteNameOne());
            siteAddress.setText(dataBean.getSiteAddressOne());
            // An address containing 按公里 ("by kilometre") has all its compound drawables cleared.
            // Any other address gets the location icon at its start, sized to the icon's intrinsic
            // bounds.
            if(dataBean.getSiteAddressOne().contains("按公里")){
                siteAddress.setCompoundDrawables(null,null,null,null);
            }else{
                siteAddress.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null);
            }

            // Only 0 gives wet soil (湿土). Every other value, including unexpected ones, shows dry
            // soil (干土).
            if(dataBean.getEarthTypeOne() == 0){
                earthType.setText("湿土");
            }else{
                earthType.setText("干土");
            }

            // Mode 0 is per-kilometre pricing, and its labels say estimated kilometres and
            // estimated unit price. Mode 1 is a fixed price with plain kilometre and unit price
            // labels. Any other mode touches none of the three texts, so layout defaults remain.
            if(dataBean.getPricingModeOne() == 0){
                priceMode.setText("按公里数计价");
                distanceHint.setText("预计公里数");
                unitPriceHint.setText("预计单价");
            }else if (dataBean.getPricingModeOne() == 1){
                priceMode.setText("一口价");
                distanceHint.setText("公里数");
                unitPriceHint.setText("单价");
            }

            // Distance and price go to setText unchanged. The machine count is prefixed with "" to
            // turn it into a String, because a bare int passed to setText would be looked up as a
            // string resource id.
            distance.setText(dataBean.getEstimateMilesOne());
            unitPrice.setText(dataBean.getEstimatePriceOne());
            carCount.setText(""+dataBean.getEstimateMachineCountOne());

            // TextUtils.isEmpty is true for both null and "", so a missing or blank note shows 无
            // ("none").
            remark.setText(!TextUtils.isEmpty(dataBean.getSiteNoteOne()) ? dataBean.getSiteNoteOne() : "无");
            // This is the only place the card joins ll. When the slot name is empty, the card
            // built above is simply discarded.
            ll.addView(view1);
        }



        // Slot Two follows the same rules as slot One. Its position in ll depends on whether slot
        // One was added: it is the first card when slot One's name was empty.
        View view2 = View.inflate(context, R.layout.layout_site_list_item, null);
        AppCompatTextView siteType2 = view2.findViewById(R.id.tv_site_type);
        AppCompatTextView siteName2 = view2.findViewById(R.id.tv_site_name);
        AppCompatTextView siteAddress2 = view2.findViewById(R.id.site_address);
        AppCompatTextView earthType2 = view2.findViewById(R.id.tv_earth_type);
        AppCompatTextView priceMode2 = view2.findViewById(R.id.tv_price_mode);
        AppCompatTextView distanceHint2 = view2.findViewById(R.id.tv_distance_hint);
        AppCompatTextView distance2 = view2.findViewById(R.id.tv_distance);
        AppCompatTextView unitPriceHint2 = view2.findViewById(R.id.tv_unit_price_hint);
        AppCompatTextView unitPrice2 = view2.findViewById(R.id.tv_unit_price);
        AppCompatTextView carCount2 = view2.findViewById(R.id.tv_car_count);
        TextView remark2 = view2.findViewById(R.id.tv_remark);
        if(!TextUtils.isEmpty(dataBean.getSiteNameTwo())) {
            String siteTypeStr = "";
            // Slot Two's type code uses the same 1/2/3 table. An unmatched code blanks the label,
            // while a null code leaves it untouched.
            if(dataBean != null && dataBean.getWithOrWithoutSiteTwo() != null){
                switch (dataBean.getWithOrWithoutSiteTwo()){
                    case 1:
                        siteTypeStr = "消纳场";
                        break;
                    case 2:
                        siteTypeStr = "回填口";
                        break;
                    case 3:
                        siteTypeStr = "回收口";
                        break;
                    default:
                        break;
                }
                siteType2.setText(siteTypeStr);
            }

            siteName2.setText(dataBean.getSiteNameTwo());
            siteAddress2.setText(dataBean.getSiteAddressTwo());
            // The address text is what decides the icon for this card. An address mentioning 按公里
            // loses the location icon.
            if(dataBean.getSiteAddressTwo().contains("按公里")){
                siteAddress2.setCompoundDrawables(null,null,null,null);
            }else{
                siteAddress2.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null);
            }

            if(dataBean.getEarthTypeTwo() == 0){
                earthType2.setText("湿土");
            }else{
                earthType2.setText("干土");
            }

            // Slot Two's pricing mode is checked on its own, so one record can mix per-kilometre
            // and fixed-price sites across its cards.
            if(dataBean.getPricingModeTwo() == 0){
                priceMode2.setText("按公里数计价");
                distanceHint2.setText("预计公里数");
                unitPriceHint2.setText("预计单价");
            }else if (dataBean.getPricingModeTwo() == 1){
                priceMode2.setText("一口价");
                distanceHint2.setText("公里数");
                unitPriceHint2.setText("单价");
            }

            distance2.setText(dataBean.getEstimateMilesTwo());
            unitPrice2.setText(dataBean.getEstimatePriceTwo());
            carCount2.setText(""+dataBean.getEstimateMachineCountTwo());

            remark2.setText(!TextUtils.isEmpty(dataBean.getSiteNoteTwo()) ? dataBean.getSiteNoteTwo() : "无");
            ll.addView(view2);
        }

        // Slot Three is built the same way. Its card appears only if getSiteNameThree() is
        // non-empty, whatever the earlier slots held.
        View view3 = View.inflate(context, R.layout.layout_site_list_item, null);
        AppCompatTextView siteType3 = view3.findViewById(R.id.tv_site_type);
        AppCompatTextView siteName3 = view3.findViewById(R.id.tv_site_name);
        AppCompatTextView siteAddress3 = view3.findViewById(R.id.site_address);
        AppCompatTextView earthType3 = view3.findViewById(R.id.tv_earth_type);
        AppCompatTextView priceMode3 = view3.findViewById(R.id.tv_price_mode);
        AppCompatTextView distanceHint3 = view3.findViewById(R.id.tv_distance_hint);
        AppCompatTextView distance3 = view3.findViewById(R.id.tv_distance);
        AppCompatTextView unitPriceHint3 = view3.findViewById(R.id.tv_unit_price_hint);
        AppCompatTextView unitPrice3 = view3.findViewById(R.id.tv_unit_price);
        AppCompatTextView carCount3 = view3.findViewById(R.id.tv_car_count);
        TextView remark3 = view3.findViewById(R.id.tv_remark);
        if(!TextUtils.isEmpty(dataBean.getSiteNameThree())) {
            String siteTypeStr = "";
            // The same site-type code table applies to slot Three.
            if(dataBean != null && dataBean.getWithOrWithoutSiteThree() != null){
                switch (dataBean.getWithOrWithoutSiteThree()){
                    case 1:
                        siteTypeStr = "消纳场";
                        break;
                    case 2:
                        siteTypeStr = "回填口";
                        break;
                    case 3:
                        siteTypeStr = "回收口";
                        break;
                    default:
                        break;
                }
                siteType3.setText(siteTypeStr);
            }

            siteName3.setText(dataBean.getSiteNameThree());
            siteAddress3.setText(dataBean.getSiteAddressThree());
            if(dataBean.getSiteAddressThree().contains("按公里")){
                siteAddress3.setCompoundDrawables(null,null,null,null);
            }else{
                siteAddress3.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null);
            }

            if(dataBean.getEarthTypeThree() == 0){
                earthType3.setText("湿土");
            }else{
                earthType3.setText("干土");
            }

            // Slot Three's pricing labels depend only on getPricingModeThree(). A mode other than
            // 0 or 1 leaves the layout's label text.
            if(dataBean.getPricingModeThree() == 0){
                priceMode3.setText("按公里数计价");
                distanceHint3.setText("预计公里数");
                unitPriceHint3.setText("预计单价");
            }else if (dataBean.getPricingModeThree() == 1){
                priceMode3.setText("一口价");
                distanceHint3.setText("公里数");
                unitPriceHint3.setText("单价");
            }

            distance3.setText(dataBean.getEstimateMilesThree());
            unitPrice3.setText(dataBean.getEstimatePriceThree());
            carCount3.setText(""+dataBean.getEstimateMachineCountThree());

            // A null or empty note for slot Three falls back to 无.
            remark3.setText(!TextUtils.isEmpty(dataBean.getSiteNoteThree()) ? dataBean.getSiteNoteThree() : "无");
            ll.addView(view3);
        }

        // Slot Four repeats the same card construction. The card is appended after any earlier
        // filled slots.
        View view4 = View.inflate(context, R.layout.layout_site_list_item, null);
        AppCompatTextView siteType4 = view4.findViewById(R.id.tv_site_type);
        AppCompatTextView siteName4 = view4.findViewById(R.id.tv_site_name);
        AppCompatTextView siteAddress4 = view4.findViewById(R.id.site_address);
        AppCompatTextView earthType4 = view4.findViewById(R.id.tv_earth_type);
        AppCompatTextView priceMode4 = view4.findViewById(R.id.tv_price_mode);
        AppCompatTextView distanceHint4 = view4.findViewById(R.id.tv_distance_hint);
        AppCompatTextView distance4 = view4.findViewById(R.id.tv_distance);
        AppCompatTextView unitPriceHint4 = view4.findViewById(R.id.tv_unit_price_hint);
        AppCompatTextView unitPrice4 = view4.findViewById(R.id.tv_unit_price);
        AppCompatTextView carCount4 = view4.findViewById(R.id.tv_car_count);
        TextView remark4 = view4.findViewById(R.id.tv_remark);
        if(!TextUtils.isEmpty(dataBean.getSiteNameFour())) {
            String siteTypeStr = "";
            // Slot Four's type code is mapped with the same table, and an empty label results for
            // codes outside 1 to 3.
            if(dataBean != null && dataBean.getWithOrWithoutSiteFour() != null){
                switch (dataBean.getWithOrWithoutSiteFour()){
                    case 1:
                        siteTypeStr = "消纳场";
                        break;
                    case 2:
                        siteTypeStr = "回填口";
                        break;
                    case 3:
                        siteTypeStr = "回收口";
                        break;
                    default:
                        break;
                }
                siteType4.setText(siteTypeStr);
            }

            siteName4.setText(dataBean.getSiteNameFour());
            siteAddress4.setText(dataBean.getSiteAddressFour());
            if(dataBean.getSiteAddressFour().contains("按公里")){
                siteAddress4.setCompoundDrawables(null,null,null,null);
            }else{
                siteAddress4.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null);
            }

            // Zero means wet soil for slot Four, and everything else means dry soil.
            if(dataBean.getEarthTypeFour() == 0){
                earthType4.setText("湿土");
            }else{
                earthType4.setText("干土");
            }

            if(dataBean.getPricingModeFour() == 0){
                priceMode4.setText("按公里数计价");
                distanceHint4.setText("预计公里数");
                unitPriceHint4.setText("预计单价");
            }else if (dataBean.getPricingModeFour() == 1){
                priceMode4.setText("一口价");
                distanceHint4.setText("公里数");
                unitPriceHint4.setText("单价");
            }

            distance4.setText(dataBean.getEstimateMilesFour());
            unitPrice4.setText(dataBean.getEstimatePriceFour());
            // The "" prefix again forces a String, so the count is not read as a resource id.
            carCount4.setText(""+dataBean.getEstimateMachineCountFour());

            remark4.setText(!TextUtils.isEmpty(dataBean.getSiteNoteFour()) ? dataBean.getSiteNoteFour() : "无");
            ll.addView(view4);
        }

        // Slot Five is the last possible card. A record with all five names filled yields five
        // cards in slot order.
        View view5 = View.inflate(context, R.layout.layout_site_list_item, null);
        AppCompatTextView siteType5 = view5.findViewById(R.id.tv_site_type);
        AppCompatTextView siteName5 = view5.findViewById(R.id.tv_site_name);
        AppCompatTextView siteAddress5 = view5.findViewById(R.id.site_address);
        AppCompatTextView earthType5 = view5.findViewById(R.id.tv_earth_type);
        AppCompatTextView priceMode5 = view5.findViewById(R.id.tv_price_mode);
        AppCompatTextView distanceHint5 = view5.findViewById(R.id.tv_distance_hint);
        AppCompatTextView distance5 = view5.findViewById(R.id.tv_distance);
        AppCompatTextView unitPriceHint5 = view5.findViewById(R.id.tv_unit_price_hint);
        AppCompatTextView unitPrice5 = view5.findViewById(R.id.tv_unit_price);
        AppCompatTextView carCount5 = view5.findViewById(R.id.tv_car_count);
        TextView remark5 = view5.findViewById(R.id.tv_remark);
        if(!TextUtils.isEmpty(dataBean.getSiteNameFive())) {
            String siteTypeStr = "";
            if(dataBean != null && dataBean.getWithOrWithoutSiteFive() != null){
                switch (dataBean.getWithOrWithoutSiteFive()){
                    case 1:
                        siteTypeStr = "消纳场";
                        break;
                    case 2:
                        siteTypeStr = "回填口";
                        break;
                    case 3:
                        siteTypeStr = "回收口";
                        break;
                    default:
                        break;
                }
                siteType5.setText(siteTypeStr);
            }

            siteName5.setText(dataBean.getSiteNameFive());
            siteAddress5.setText(dataBean.getSiteAddressFive());
            // Slot Five also uses the 按公里 check to decide whether its address shows the location
            // icon.
            if(dataBean.getSiteAddressFive().contains("按公里")){
                siteAddress5.setCompoundDrawables(null,null,null,null);
            }else{
                siteAddress5.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null);
            }

            if(dataBean.getEarthTypeFive() == 0){
                earthType5.setText("湿土");
            }else{
                earthType5.setText("干土");
            }

            // Slot Five's pricing mode picks its labels, just as in the other slots.
            if(dataBean.getPricingModeFive() == 0){
                priceMode5.setText("按公里数计价");
                distanceHint5.setText("预计公里数");
                unitPriceHint5.setText("预计单价");
            }else if (dataBean.getPricingModeFive() == 1){
                priceMode5.setText("一口价");
                distanceHint5.setText("公里数");
                unitPriceHint5.setText("单价");
            }

            distance5.setText(dataBean.getEstimateMilesFive());
            unitPrice5.setText(dataBean.getEstimatePriceFive());
            carCount5.setText(""+dataBean.getEstimateMachineCountFive());

            remark5.setText(!TextUtils.isEmpty(dataBean.getSiteNoteFive()) ? dataBean.getSiteNoteFive() : "无");
            // After this, ll holds between zero and five cards for the after-change record.
            ll.addView(view5);
        }
    }

    /**
     * Draws the before-change record. It mirrors showNewDetail step for step but reads an OldBean,
     * a separate type with the same getters. A change to either method must be repeated in the
     * other, or the two tabs will render the same data differently.
     */
    private void showOldDetail(ModifyRecordDetailBean.DataBean.OldBean dataBean){
        if (dataBean == null) {
            return;
        }
        // When tab 0 is drawn, these header totals replace any values set by tab 1.
        tvCarNum.setText(dataBean.getEstimateMachineCount()+"辆");
        tvCarTang.setText(dataBean.getEstimateRouteCount()+"趟");
        // Card for old slot One: inflated fresh on every render, so no state from an earlier tab
        // carries over.
        View view1 = View.inflate(context, R.layout.layout_site_list_item, null);
        AppCompatTextView siteType = view1.findViewById(R.id.tv_site_type);
        AppCompatTextView siteName = view1.findViewById(R.id.tv_site_name);
        AppCompatTextView siteAddress = view1.findViewById(R.id.site_address);
        AppCompatTextView earthType = view1.findViewById(R.id.tv_earth_type);
        AppCompatTextView priceMode = view1.findViewById(R.id.tv_price_mode);
        AppCompatTextView distanceHint = view1.findViewById(R.id.tv_distance_hint);
        AppCompatTextView distance = view1.findViewById(R.id.tv_distance);
        AppCompatTextView unitPriceHint = view1.findViewById(R.id.tv_unit_price_hint);
        AppCompatTextView unitPrice = view1.findViewById(R.id.tv_unit_price);
        AppCompatTextView carCount = view1.findViewById(R.id.tv_car_count);
        TextView remark = view1.findViewById(R.id.tv_remark);
        // An empty old slot One name means no card for it. Later slots can still appear.
        if(!TextUtils.isEmpty(dataBean.getSiteNameOne())) {
            String siteTypeStr = "";
            // The old record's site codes use the same 1/2/3 table as the new record, so both tabs
            // label sites alike.
            if(dataBean != null && dataBean.getWithOrWithoutSiteOne() != null){
                switch (dataBean.getWithOrWithoutSiteOne()){
                    case 1:
                        siteTypeStr = "消纳场";
                        break;
                    case 2:
                        siteTypeStr = "回填口";
                        break;
                    case 3:
                        siteTypeStr = "回收口";
                        break;
                    default:
                        break;
                }
                siteType.setText(siteTypeStr);
            }

            siteName.setText(dataBean.getSiteNameOne());
            siteAddress.setText(dataBean.getSiteAddressOne());
            // The icon choice for old slot One follows the same 按公里 check.
            if(dataBean.getSiteAddressOne().contains("按公里")){
                siteAddress.setCompoundDrawables(null,null,null,null);
            }else{
                siteAddress.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null);
            }

            if(dataBean.getEarthTypeOne() == 0){
                earthType.setText("湿土");
            }else{
                earthType.setText("干土");
            }

            // The old slot One labels switch between the estimated and plain wording by pricing
            // mode 0 or 1.
            if(dataBean.getPricingModeOne() == 0){
                priceMode.setText("按公里数计价");
                distanceHint.setText("预计公里数");
                unitPriceHint.setText("预计单价");
            }else if (dataBean.getPricingModeOne() == 1){
                priceMode.setText("一口价");
                distanceHint.setText("公里数");
                unitPriceHint.setText("单价");
            }

            distance.setText(dataBean.getEstimateMilesOne());
            unitPrice.setText(dataBean.getEstimatePriceOne());
            carCount.setText(""+dataBean.getEstimateMachineCountOne());

            // An empty or null old note for slot One shows 无.
            remark.setText(!TextUtils.isEmpty(dataBean.getSiteNoteOne()) ? dataBean.getSiteNoteOne() : "无");
            ll.addView(view1);
        }



        // Old slot Two is built the same way. It becomes the first card when old slot One had no
        // name.
        View view2 = View.inflate(context, R.layout.layout_site_list_item, null);
        AppCompatTextView siteType2 = view2.findViewById(R.id.tv_site_type);
        AppCompatTextView siteName2 = view2.findViewById(R.id.tv_site_name);
        AppCompatTextView siteAddress2 = view2.findViewById(R.id.site_address);
        AppCompatTextView earthType2 = view2.findViewById(R.id.tv_earth_type);
        AppCompatTextView priceMode2 = view2.findViewById(R.id.tv_price_mode);
        AppCompatTextView distanceHint2 = view2.findViewById(R.id.tv_distance_hint);
        AppCompatTextView distance2 = view2.findViewById(R.id.tv_distance);
        AppCompatTextView unitPriceHint2 = view2.findViewById(R.id.tv_unit_price_hint);
        AppCompatTextView unitPrice2 = view2.findViewById(R.id.tv_unit_price);
        AppCompatTextView carCount2 = view2.findViewById(R.id.tv_car_count);
        TextView remark2 = view2.findViewById(R.id.tv_remark);
        if(!TextUtils.isEmpty(dataBean.getSiteNameTwo())) {
            String siteTypeStr = "";
            // Old slot Two's site code maps with the same table, and a null code leaves the
            // label's layout text.
            if(dataBean != null && dataBean.getWithOrWithoutSiteTwo() != null){
                switch (dataBean.getWithOrWithoutSiteTwo()){
                    case 1:
                        siteTypeStr = "消纳场";
                        break;
                    case 2:
                        siteTypeStr = "回填口";
                        break;
                    case 3:
                        siteTypeStr = "回收口";
                        break;
                    default:
                        break;
                }
                siteType2.setText(siteTypeStr);
            }

            siteName2.setText(dataBean.getSiteNameTwo());
            siteAddress2.setText(dataBean.getSiteAddressTwo());
            if(dataBean.getSiteAddressTwo().contains("按公里")){
                siteAddress2.setCompoundDrawables(null,null,null,null);
            }else{
                siteAddress2.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null);
            }

            if(dataBean.getEarthTypeTwo() == 0){
                earthType2.setText("湿土");
            }else{
                earthType2.setText("干土");
            }

            // Old slot Two's pricing mode is independent of slot One's.
            if(dataBean.getPricingModeTwo() == 0){
                priceMode2.setText("按公里数计价");
                distanceHint2.setText("预计公里数");
                unitPriceHint2.setText("预计单价");
            }else if (dataBean.getPricingModeTwo() == 1){
                priceMode2.setText("一口价");
                distanceHint2.setText("公里数");
                unitPriceHint2.setText("单价");
            }

            distance2.setText(dataBean.getEstimateMilesTwo());
            unitPrice2.setText(dataBean.getEstimatePriceTwo());
            carCount2.setText(""+dataBean.getEstimateMachineCountTwo());

            remark2.setText(!TextUtils.isEmpty(dataBean.getSiteNoteTwo()) ? dataBean.getSiteNoteTwo() : "无");
            ll.addView(view2);
        }

        // Old slot Three is drawn only when getSiteNameThree() on the old record is non-empty.
        View view3 = View.inflate(context, R.layout.layout_site_list_item, null);
        AppCompatTextView siteType3 = view3.findViewById(R.id.tv_site_type);
        AppCompatTextView siteName3 = view3.findViewById(R.id.tv_site_name);
        AppCompatTextView siteAddress3 = view3.findViewById(R.id.site_address);
        AppCompatTextView earthType3 = view3.findViewById(R.id.tv_earth_type);
        AppCompatTextView priceMode3 = view3.findViewById(R.id.tv_price_mode);
        AppCompatTextView distanceHint3 = view3.findViewById(R.id.tv_distance_hint);
        AppCompatTextView distance3 = view3.findViewById(R.id.tv_distance);
        AppCompatTextView unitPriceHint3 = view3.findViewById(R.id.tv_unit_price_hint);
        AppCompatTextView unitPrice3 = view3.findViewById(R.id.tv_unit_price);
        AppCompatTextView carCount3 = view3.findViewById(R.id.tv_car_count);
        TextView remark3 = view3.findViewById(R.id.tv_remark);
        if(!TextUtils.isEmpty(dataBean.getSiteNameThree())) {
            String siteTypeStr = "";
            if(dataBean != null && dataBean.getWithOrWithoutSiteThree() != null){
                switch (dataBean.getWithOrWithoutSiteThree()){
                    case 1:
                        siteTypeStr = "消纳场";
                        break;
                    case 2:
                        siteTypeStr = "回填口";
                        break;
                    case 3:
                        siteTypeStr = "回收口";
                        break;
                    default:
                        break;
                }
                siteType3.setText(siteTypeStr);
            }

            siteName3.setText(dataBean.getSiteNameThree());
            siteAddress3.setText(dataBean.getSiteAddressThree());
            // This is the same icon rule for old slot Three, driven by its address text.
            if(dataBean.getSiteAddressThree().contains("按公里")){
                siteAddress3.setCompoundDrawables(null,null,null,null);
            }else{
                siteAddress3.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null);
            }

            if(dataBean.getEarthTypeThree() == 0){
                earthType3.setText("湿土");
            }else{
                earthType3.setText("干土");
            }

            if(dataBean.getPricingModeThree() == 0){
                priceMode3.setText("按公里数计价");
                distanceHint3.setText("预计公里数");
                unitPriceHint3.setText("预计单价");
            }else if (dataBean.getPricingModeThree() == 1){
                priceMode3.setText("一口价");
                distanceHint3.setText("公里数");
                unitPriceHint3.setText("单价");
            }

            distance3.setText(dataBean.getEstimateMilesThree());
            unitPrice3.setText(dataBean.getEstimatePriceThree());
            // The "" prefix turns old slot Three's count into a String before setText.
            carCount3.setText(""+dataBean.getEstimateMachineCountThree());

            remark3.setText(!TextUtils.isEmpty(dataBean.getSiteNoteThree()) ? dataBean.getSiteNoteThree() : "无");
            ll.addView(view3);
        }

        // Old slot Four follows the same construction and is appended in slot order.
        View view4 = View.inflate(context, R.layout.layout_site_list_item, null);
        AppCompatTextView siteType4 = view4.findViewById(R.id.tv_site_type);
        AppCompatTextView siteName4 = view4.findViewById(R.id.tv_site_name);
        AppCompatTextView siteAddress4 = view4.findViewById(R.id.site_address);
        AppCompatTextView earthType4 = view4.findViewById(R.id.tv_earth_type);
        AppCompatTextView priceMode4 = view4.findViewById(R.id.tv_price_mode);
        AppCompatTextView distanceHint4 = view4.findViewById(R.id.tv_distance_hint);
        AppCompatTextView distance4 = view4.findViewById(R.id.tv_distance);
        AppCompatTextView unitPriceHint4 = view4.findViewById(R.id.tv_unit_price_hint);
        AppCompatTextView unitPrice4 = view4.findViewById(R.id.tv_unit_price);
        AppCompatTextView carCount4 = view4.findViewById(R.id.tv_car_count);
        TextView remark4 = view4.findViewById(R.id.tv_remark);
        if(!TextUtils.isEmpty(dataBean.getSiteNameFour())) {
            String siteTypeStr = "";
            if(dataBean != null && dataBean.getWithOrWithoutSiteFour() != null){
                switch (dataBean.getWithOrWithoutSiteFour()){
                    case 1:
                        siteTypeStr = "消纳场";
                        break;
                    case 2:
                        siteTypeStr = "回填口";
                        break;
                    case 3:
                        siteTypeStr = "回收口";
                        break;
                    default:
                        break;
                }
                siteType4.setText(siteTypeStr);
            }

            siteName4.setText(dataBean.getSiteNameFour());
            siteAddress4.setText(dataBean.getSiteAddressFour());
            if(dataBean.getSiteAddressFour().contains("按公里")){
                siteAddress4.setCompoundDrawables(null,null,null,null);
            }else{
                siteAddress4.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null);
            }

            // Zero means wet soil for old slot Four, and every other value means dry soil.
            if(dataBean.getEarthTypeFour() == 0){
                earthType4.setText("湿土");
            }else{
                earthType4.setText("干土");
            }

            if(dataBean.getPricingModeFour() == 0){
                priceMode4.setText("按公里数计价");
                distanceHint4.setText("预计公里数");
                unitPriceHint4.setText("预计单价");
            }else if (dataBean.getPricingModeFour() == 1){
                priceMode4.setText("一口价");
                distanceHint4.setText("公里数");
                unitPriceHint4.setText("单价");
            }

            distance4.setText(dataBean.getEstimateMilesFour());
            unitPrice4.setText(dataBean.getEstimatePriceFour());
            carCount4.setText(""+dataBean.getEstimateMachineCountFour());

            remark4.setText(!TextUtils.isEmpty(dataBean.getSiteNoteFour()) ? dataBean.getSiteNoteFour() : "无");
            ll.addView(view4);
        }

        // Old slot Five is the last card, so the before-change tab can show up to five sites.
        View view5 = View.inflate(context, R.layout.layout_site_list_item, null);
        AppCompatTextView siteType5 = view5.findViewById(R.id.tv_site_type);
        AppCompatTextView siteName5 = view5.findViewById(R.id.tv_site_name);
        AppCompatTextView siteAddress5 = view5.findViewById(R.id.site_address);
        AppCompatTextView earthType5 = view5.findViewById(R.id.tv_earth_type);
        AppCompatTextView priceMode5 = view5.findViewById(R.id.tv_price_mode);
        AppCompatTextView distanceHint5 = view5.findViewById(R.id.tv_distance_hint);
        AppCompatTextView distance5 = view5.findViewById(R.id.tv_distance);
        AppCompatTextView unitPriceHint5 = view5.findViewById(R.id.tv_unit_price_hint);
        AppCompatTextView unitPrice5 = view5.findViewById(R.id.tv_unit_price);
        AppCompatTextView carCount5 = view5.findViewById(R.id.tv_car_count);
        TextView remark5 = view5.findViewById(R.id.tv_remark);
        if(!TextUtils.isEmpty(dataBean.getSiteNameFive())) {
            String siteTypeStr = "";
            if(dataBean != null && dataBean.getWithOrWithoutSiteFive() != null){
                switch (dataBean.getWithOrWithoutSiteFive()){
                    case 1:
                        siteTypeStr = "消纳场";
                        break;
                    case 2:
                        siteTypeStr = "回填口";
                        break;
                    case 3:
                        siteTypeStr = "回收口";
                        break;
                    default:
                        break;
                }
                siteType5.setText(siteTypeStr);
            }

            siteName5.setText(dataBean.getSiteNameFive());
            siteAddress5.setText(dataBean.getSiteAddressFive());
            if(dataBean.getSiteAddressFive().contains("按公里")){
                siteAddress5.setCompoundDrawables(null,null,null,null);
            }else{
                siteAddress5.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null);
            }

            if(dataBean.getEarthTypeFive() == 0){
                earthType5.setText("湿土");
            }else{
                earthType5.setText("干土");
            }

            // Old slot Five's pricing mode chooses its labels, and a mode outside 0 and 1 leaves
            // the layout defaults.
            if(dataBean.getPricingModeFive() == 0){
                priceMode5.setText("按公里数计价");
                distanceHint5.setText("预计公里数");
                unitPriceHint5.setText("预计单价");
            }else if (dataBean.getPricingModeFive() == 1){
                priceMode5.setText("一口价");
                distanceHint5.setText("公里数");
                unitPriceHint5.setText("单价");
            }

            distance5.setText(dataBean.getEstimateMilesFive());
            unitPrice5.setText(dataBean.getEstimatePriceFive());
            carCount5.setText(""+dataBean.getEstimateMachineCountFive());

            remark5.setText(!TextUtils.isEmpty(dataBean.getSiteNoteFive()) ? dataBean.getSiteNoteFive() : "无");
            // After this, ll holds between zero and five cards for the before-change record.
            ll.addView(view5);
        }
    }
}

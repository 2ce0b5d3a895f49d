/*
 * Shows the user's shop header above four tabbed SoldOutListFragment lists, one per tab title.
 * Each fragment gets a type from 1 to 4 and the current shop id, and reports back through the
 * shared soldOutListener. Header data reaches applyShopInfo from that listener or from
 * loadShopData, which runs when an event with code 1090 arrives. Because of the firstLoad guard,
 * only the first report is applied, and loadShopData resets the guard before it calls
 * applyShopInfo. The confirmed flag set by updateStoreViews decides whether a tap on the header
 * passes shopId to ShopInformationActivity.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.data.bean.MyStoreBean;
import com.tortelix.soillalaemployer.core.data.bean.NewMechanicalBean;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.ShopInformationActivity;
import com.tortelix.soillalaemployer.core.view.fragment.settings.SoldOutListFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;
import java.util.List;

public class MyStoreActivity extends BaseViewPageActivity<CommonModel> {


    @BindView(R.id.store_info_ll)
    LinearLayout storeInfoLl;
    @BindView(R.id.identification_type_tv)
    TextView identificationTypeTv;
    @BindView(R.id.store_info_tv)
    TextView storeInfoTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;

    /**
     * Stays -1 when the intent has no "shopId". It is copied into each fragment's bundle at
     * creation, so a later change made by applyShopInfo does not reach bundles that already exist.
     */
    private int shopId = -1;
    /**
     * Only the value 1 counts as confirmed in applyShopInfo. The default 0 counts as unconfirmed.
     */
    private int confirmStatus;

    /**
     * Mirrors the last argument given to updateStoreViews and is read by onViewClicked.
     */
    boolean confirmed = false;
    /**
     * Only the first applyShopInfo call, and the one made by each reload, takes effect. Other
     * later calls return without changes.
     */
    boolean firstLoad=true;

    /**
     * A single instance is shared by all four fragments, so whichever fragment reports first fills
     * the header.
     */
    SoldOutListFragment.UserShopsListener soldOutListener=new SoldOutListFragment.UserShopsListener() {
        @Override
        public void onUserShopsLoaded(MyStoreBean.DataEntity.UserShopsVoEntity userShopsVoEntity, boolean hasData) {
            applyShopInfo(userShopsVoEntity,hasData);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        ViewUtils3.setupToolbar(this, toolbar, "我的店铺", true);
        // Read before initFragments so the fragments' "id" argument carries the intent's value.
        shopId = getIntent().getIntExtra("shopId", -1);
        setTitleRightText("下架机械");
        setTitleRightTextColor(getResColor(R.color.color_027CFF));
        setTitleRightListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            openActivity(SoldOutActivity.class);
        });
        initFragments();
        // The screen starts unconfirmed: the identification text shows, and the name and address
        // stay hidden until applyShopInfo runs.
        updateStoreViews(false);
    }

    @OnClick(R.id.store_info_ll)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, ShopInformationActivity.class);
        // The "id" extra is added only for a confirmed shop. Otherwise ShopInformationActivity
        // starts without it.
        if (confirmed) {
            intent.putExtra("id", shopId);
        }
        startActivity(intent);
    }

    public void applyShopInfo(MyStoreBean.DataEntity.UserShopsVoEntity data, boolean canShowData) {
        if(!firstLoad){
            return;
        }
        firstLoad=false;
        boolean confirmedState = false;
        // With null data, shopId and confirmStatus keep their earlier values. On a first call with
        // null, confirmStatus is still 0, so the header stays unconfirmed.
        if (data != null) {
            shopId = data.getId();
            confirmStatus = data.getConfirmStatus();
            setText(storeNameTv, data.getShopName());
            setText(addressTv, data.getShopAddress());
        }
        // Example: a status of 1 shows the name and address. A status of 0 or 2 shows the
        // identification text instead.
        if (confirmStatus == 1) {
            confirmedState = true;
        } else {
            confirmedState = false;
        }
        updateStoreViews(confirmedState);
    }

    private void updateStoreViews(boolean showInfo) {
        this.confirmed = showInfo;
        // The identification text and the name/address pair are shown exclusively: exactly one of
        // the two sides is visible.
        setViewVisible(identificationTypeTv, !showInfo);
        setViewVisible(storeNameTv, showInfo);
        setViewVisible(addressTv, showInfo);
    }


    private void loadShopData() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests a fixed first page of 20 entries.
        params.put("pageNo", 1);
        params.put("pageSize", 20);
        params.put("realeseType", 1);
        viewModel.request(viewModel.getApiService().getOwnShopInfo(AppSession.getCachedValue(), params),
                (ValueCallback<MyStoreBean>) result -> {
                    if (result != null && result.getData() != null) {
                        MyStoreBean.DataEntity data = result.getData();
                        List<NewMechanicalBean> marketReleaseVoList = data.getMarketReleaseVoList();
                       // Re-arms the guard so this fresh server result replaces whatever a
                       // fragment reported earlier.
                       firstLoad=true;
                        // The second argument is true only for a non-null, non-empty release list.
                        applyShopInfo(data.getUserShopsVo(),marketReleaseVoList!=null&&marketReleaseVoList.size()>0);
                    }

                });
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // Only code 1090 reloads the header. Other events are ignored.
        if (event.getCode() == 1090) {
            loadShopData();
        }

    }

    private void initFragments() {
        // i runs from 0 to 3, which gives four fragments with types 1 to 4, in the same order as
        // the four tab titles.
        for (int i = 0; i <= 3; i++) {
            SoldOutListFragment fragment1=new SoldOutListFragment();
            fragment1.setShopsListener(soldOutListener);
            // showAll is initialized at construction, before initData, so every fragment gets its
            // current value, true unless it was changed earlier.
            fragment1.marketMode=showAll;
            Bundle bd = new Bundle();
            bd.putInt("type", i + 1);
            bd.putInt("id", shopId);
            fragment1.setArguments(bd);
            fragments.add(fragment1);
        }
        setupViewPager();
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"求购", "出售", "求租", "出租"};
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Copied into each fragment's marketMode when the fragment is created. Changing it later does
     * not affect fragments that already exist.
     */
    public boolean showAll = true;

}

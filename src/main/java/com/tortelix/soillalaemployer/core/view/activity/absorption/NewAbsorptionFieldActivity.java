/*
 * Hosts a two-tab pager of absorption-field pages whose tab order depends on the launch type
 * passed through start. initView reads the extras. In project mode (type 100) it first posts the
 * project's coordinates and address to the backend with an empty callback. setupTabs then copies
 * the titles, appends the two fragments in mode order to the inherited fragments list and builds
 * the pager, which reads them back through getTabTitles and getFragments. An event with code 1105
 * moves the pager to the second tab.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.saveAddressDetailResult;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.MoreAbsorptionFieldFragment;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.PurchaseCouponsFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import io.rong.callkit.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新的消纳场页面分组，包括分布和抵扣券
 */
public class NewAbsorptionFieldActivity extends BaseViewPageActivity<CommonModel> {
    /**
     * Filled in initView; setupTabs reads exactly the first two entries, so each branch must add
     * two titles before calling it, or get(i) throws.
     */
    private List<String> tabTitles = new ArrayList<>();
    private String cityCode = "";
    private int type = 0;
    /**
     * Forwarded unchanged to both fragments in either mode.
     */
    private int fieldType=0;
    /**
     * Read from the intent only in project mode, where it is handed to the coupons fragment; it
     * may still be null there if the extra was absent.
     */
    private ProjectDetailBean.DataBean projectInfo;

    /**
     * Packs the extras that initView reads back. Type 100 selects project mode and any other value
     * selects the default tab order.
     */
    public static void start(Context context, ProjectDetailBean.DataBean projectInfo, int type, String projectId, int fieldType ) {
        Intent intent = new Intent(context, NewAbsorptionFieldActivity.class);
        intent.putExtra("projectInfo", projectInfo);
        intent.putExtra("type", type);
        intent.putExtra("projectId", projectId);
        intent.putExtra("fieldType",fieldType);
        context.startActivity(intent);
    }


    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Uses the city code cached in shared preferences, or an empty string when none was
        // stored; both fragments receive it through their arguments.
        cityCode = (String) SPUtils.get(activity, "cityCode", "");

        type = getIntent().getIntExtra("type", 0);
        fieldType = getIntent().getIntExtra("fieldType", 0);
        hideLoading();
        ViewUtils3.setupToolbar(this, toolbar, type != 100 ? "" : "", true);
        if (type != 100) {
            tabTitles.add("");
            tabTitles.add("");
            setTitleText("");
            setTitleTextColor(getResources().getColor(R.color.color_666666_100));
            setTitleRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    openActivity(ClearingFieldOrderActivity.class);
                }
            });
            setupTabs();
        } else {
            projectInfo = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("projectInfo");
            if (projectInfo != null) {
                //上传一次项目到后台
                HashMap<String, Object> params = new HashMap<>();
                params.put("openFlag", 1);
                params.put("priceSorting", 0);
                params.put("positionSorting", 0);
                params.put("currentLng", projectInfo.getLongitude());
                params.put("currentLat", projectInfo.getLatitude());
                params.put("cityCode", projectInfo.getCityCode());
                params.put("addressName", projectInfo.getProjectName());
                params.put("addressDetail", projectInfo.getProjectAddress());
                params.put("type", 1);
                viewModel.request(viewModel.getApiService().getAddressDetail(AppSession.getCachedValue(), params), new ValueCallback<saveAddressDetailResult>() {
                    @Override
                    public void accept(saveAddressDetailResult result) {

                    }
                });
            }
            tabTitles.add("");
            tabTitles.add("");
            setupTabs();
        }

    }


    @Override
    protected String[] getTabTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Copies the first two titles into the inherited titleArray. Fragments are added before
     * setupViewPager so the pager finds both pages. Calling this twice would append duplicate
     * fragments, because fragments is only ever added to.
     */
    private void setupTabs() {
        titleArray = new String[2];
        for (int i = 0; i < 2; i++) {
            titleArray[i] = tabTitles.get(i);
        }
        addTabFragments();
        setupViewPager();
    }

    private void addTabFragments() {
        // Default mode puts the coupons page first, with type 0 and no project. Project mode swaps
        // the order and passes type and projectInfo to the coupons page, so index 1 means a
        // different page in each mode.
        if (type != 100) {
            fragments.add(PurchaseCouponsFragment.newInstance(fieldType,0,cityCode, null));
            MoreAbsorptionFieldFragment moreAbsorptionFieldFragment = new MoreAbsorptionFieldFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cityCode", cityCode);
            bundle.putInt("fieldType", fieldType);
            moreAbsorptionFieldFragment.setArguments(bundle);
            fragments.add(moreAbsorptionFieldFragment);
        } else {
            MoreAbsorptionFieldFragment moreAbsorptionFieldFragment = new MoreAbsorptionFieldFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cityCode", cityCode);
            bundle.putInt("fieldType", fieldType);
            moreAbsorptionFieldFragment.setArguments(bundle);
            fragments.add(moreAbsorptionFieldFragment);
            fragments.add(PurchaseCouponsFragment.newInstance(fieldType,type, cityCode, projectInfo));
        }

    }

    @Override
    public void handleEvent(EventMessage messageEvent) {
        if (messageEvent == null) return;
        // Index 1 is the second tab: the field list in default mode and the coupons page in
        // project mode.
        if (messageEvent.getCode() == 1105) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }
}

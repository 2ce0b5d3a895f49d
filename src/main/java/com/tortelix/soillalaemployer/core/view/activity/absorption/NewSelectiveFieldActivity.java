/*
 * Shows two tabs for choosing an absorption site: the user's coupons, and a second tab whose title
 * depends on the session role. initData copies the caller's extras into fields, builds the titles,
 * and then setupTabs creates one fragment per tab with those extras as arguments. The screen also
 * listens for the event codes posted when a site is chosen, and closes itself on either code.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.MoreAbsorptionFieldFragment;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.PurchaseCouponsFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择消纳场
 */
public class NewSelectiveFieldActivity extends BaseViewPageActivity<CommonModel> {

    private List<String> titles2 = new ArrayList<>();
    private String cityCode = "";
    private String projectId = "";
    private String currentLat = "";
    private String currentLng = "";
    private int type = 0;
    private int fieldType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getStringExtra gives null for a missing key, which replaces the "" defaults; the
        // fragments then receive null.
        cityCode = getIntent().getStringExtra("cityCode");
        projectId = getIntent().getStringExtra("projectId");
        currentLat = getIntent().getStringExtra("currentLat");
        currentLng = getIntent().getStringExtra("currentLng");
        type = getIntent().getIntExtra("type",0);
        fieldType = getIntent().getIntExtra("fieldType",0);// 0:只看消纳场 1：用消纳券  2：购买消纳券
        initTitleBar();
        ViewUtils3.setupToolbar(this,toolbar,"选择消纳场",true);
        titles2.add("我的消纳券");
        // Only the second title depends on the role; the fragment behind it is a
        // PurchaseCouponsFragment either way.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            titles2.add("消纳场");
        } else {
            titles2.add("购买消纳券");
        }
        setupTabs();
    }

    @Override
    protected String[] getTabTitles() {
        // titleArray and fragments are supplied by the base class and filled in setupTabs and
        // setupFragments.
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    private void setupTabs() {
        // Exactly two titles are copied, matching the two fragments added in setupFragments.
        titleArray = new String[2];
        for (int i = 0; i < 2; i++) {
            titleArray[i] = titles2.get(i);
        }
        // The fragments must be in the list before setupViewPager builds the pager.
        setupFragments();
        setupViewPager();
    }

    private void setupFragments() {
        // The order of adds must match the titles: index 0 gets this fragment and index 1 gets the
        // purchase fragment.
        MoreAbsorptionFieldFragment f4 = new MoreAbsorptionFieldFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("cityCode",cityCode);
        bundle4.putString("projectId",projectId);
        bundle4.putInt("fieldType",fieldType);
        bundle4.putInt("type",type);
        f4.setArguments(bundle4);
        fragments.add(f4);

        PurchaseCouponsFragment f6 = new PurchaseCouponsFragment();
        // Unlike the first tab, this tab also receives the current coordinates.
        Bundle bundle6 = new Bundle();
        bundle6.putString("currentLat",currentLat);
        bundle6.putString("currentLng",currentLng);
        bundle6.putString("cityCode",cityCode);
        bundle6.putString("projectId",projectId);
        bundle6.putInt("fieldType",fieldType);
        bundle6.putInt("type",type);
        f6.setArguments(bundle6);
        fragments.add(f6);
    }

    @Override
    public void handleEvent(EventMessage messageEvent) {
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getCode()) {
            // 1052 and 1060 are the codes NewSelectiveEliminationFieldActivity posts after a site
            // is chosen, so either one closes this screen too.
            case 1052:
                finish();
                break;
            case 1060:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts this screen in to event delivery through the base class, so that handleEvent can
        // receive the codes.
        return true;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }
}

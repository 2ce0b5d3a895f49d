/*
 * Shows a two-tab screen whose tabs swap between two containers, each holding a fragment that is
 * built the first time its tab is selected and then kept. Intent extras are read in initView
 * before initTabs. Adding the first tab as selected already fires the listener, and the listener
 * builds the first fragment from those values. Tab labels depend on the session role, and bus
 * events can close the screen or jump to the second tab.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.MoreAbsorptionFieldFragment;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.PurchaseCouponsFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;

/**
 * 选择消纳场
 */
public class NewSelectiveField1Activity extends AbsLifecycleActivity<CommonModel> {

    /**
     * Assigned by NewSelectiveField1Activity_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.tab_site)
    TabLayout tabSite;
    @BindView(R.id.detail_layout)
    FrameLayout detailLayout;
    @BindView(R.id.detail1_layout)
    FrameLayout detail1Layout;
    private MoreAbsorptionFieldFragment moreAbsorptionFieldFragment;
    private PurchaseCouponsFragment purchaseCouponsFragment;
    /**
     * These empty defaults are overwritten in initView by getStringExtra, which returns null for a
     * missing extra, so the fragments may receive null values.
     */
    private String cityCode = "";
    private String projectId = "";
    private String currentLat = "";
    private String currentLng = "";
    /**
     * Both default to 0 when the extra is absent and are forwarded unchanged to whichever fragment
     * is built.
     */
    private int type = 0;
    private int fieldType = 0;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        cityCode = getIntent().getStringExtra("cityCode");
        projectId = getIntent().getStringExtra("projectId");
        currentLat = getIntent().getStringExtra("currentLat");
        currentLng = getIntent().getStringExtra("currentLng");
        type = getIntent().getIntExtra("type", 0);
        fieldType = getIntent().getIntExtra("fieldType", 0);
        initStatusBar();
        ViewUtils3.setupToolbar(this, toolbar, "选择消纳场", true);
        initTabs();

        showSelectedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_selective_field;
    }

    /**
     * Chooses which container is visible and which fragment gets built; only the tab listener
     * changes it, setting true for position 0.
     */
    boolean isMoreFieldMode = true;


    private void initTabs() {
        // The listener is registered before any tab is added, so adding the preselected first tab
        // triggers showSelectedFragment.
        tabSite.addOnTabSelectedListener(new TabSelectedListener(this));
        String[] tabStr1 = null;
        // The first label is the same for every role; only the second label differs for employer
        // sessions.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            tabStr1 = new String[]{"我的消纳券", "消纳场"};
        } else {
            tabStr1 = new String[]{"我的消纳券", "购买消纳券"};
        }

        for (int i = 0; i < tabStr1.length; i++) {
            View vi = View.inflate(context, com.tortelix.soillalaemployer.R.layout.site_custom_tab, null);
            ((TextView) vi.findViewById(R.id.tv)).setText(tabStr1[i]);
            if (i == 0) {
                tabSite.addTab(tabSite.newTab().setCustomView(vi), i, true);

            } else {
                tabSite.addTab(tabSite.newTab().setCustomView(vi), i, false);
            }
        }
    }

    /**
     * Shows one container and hides the other, then builds the matching fragment only if it does
     * not exist yet. That check means the call from the listener and the later call from initView
     * add each fragment at most once. Switching back to a tab just reveals the fragment that was
     * kept.
     */
    final void showSelectedFragment() {
        setViewVisible(detailLayout, isMoreFieldMode);
        setViewVisible(detail1Layout, !isMoreFieldMode);
        if (isMoreFieldMode) {
            if (moreAbsorptionFieldFragment == null) {
                moreAbsorptionFieldFragment = new MoreAbsorptionFieldFragment();
                Bundle bundle = new Bundle();
                bundle.putString("cityCode", cityCode);
                bundle.putString("projectId", projectId);
                bundle.putInt("fieldType", fieldType);
                bundle.putInt("type", type);
                moreAbsorptionFieldFragment.setArguments(bundle);
                addFragment(moreAbsorptionFieldFragment, R.id.detail_layout);
            }
        } else {
            if (purchaseCouponsFragment == null) {
                purchaseCouponsFragment = new PurchaseCouponsFragment();
                // The second fragment also receives the current coordinates taken from the intent.
                Bundle bundle = new Bundle();
                bundle.putString("currentLat", currentLat);
                bundle.putString("currentLng", currentLng);
                bundle.putString("cityCode", cityCode);
                bundle.putString("projectId", projectId);
                bundle.putInt("fieldType", fieldType);
                bundle.putInt("type", type);
                purchaseCouponsFragment.setArguments(bundle);
                addFragment(purchaseCouponsFragment, R.id.detail1_layout);
            }
        }
    }

    @Override
    public void handleEvent(EventMessage busEvent) {
        if (busEvent == null) {
            return;
        }
        // Codes 1060 and 1052 close the screen; 1105 selects the second tab, which through the
        // listener reveals the second fragment.
        if (busEvent.getCode() == 1060 || busEvent.getCode() == 1052) {
            finish();
        } else if (busEvent.getCode() == 1105) {
            // Index 1 exists because initTabs always adds two tabs.
            tabSite.getTabAt(1).select();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 第一个标签（我的消纳券）显示消纳场列表，第二个标签显示购买消纳券
     */
    static final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final NewSelectiveField1Activity activity;

        TabSelectedListener(NewSelectiveField1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            activity.isMoreFieldMode = tab.getPosition() == 0;
            activity.showSelectedFragment();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}

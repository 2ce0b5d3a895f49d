/*
 * Lists the sites that can be chosen for an order and returns the one the user taps to the calling
 * activity. initView reads projectId, orderId and siteRefId from the intent and calls loadSites,
 * which asks OrderViewModel for the list. The observer registered in dataObserver switches between
 * the has-site and no-site layouts and installs a SelectMudAdapter. Tapping an item finishes with
 * RESULT_OK. The add controls open NewMudActivity using data cached from the last response, and an
 * event with code 1120 reloads the list.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.SelectMudAdapter;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.SiteListBean;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 选择泥口
 */
public class SelectMudActivity extends AbsLifecycleActivity<OrderViewModel> {
    @BindView(R.id.rv_mud)
    RecyclerView rvMud;
    @BindView(R.id.ll_add_mud)
    LinearLayout llAddMud;
    @BindView(R.id.ll_no_site)
    LinearLayoutCompat llNosite;
    @BindView(R.id.ll_have_site)
    LinearLayout llHavesite;

    /**
     * These filter values come from the launching intent; missing extras default to 0 and are sent
     * in the request unchanged.
     */
    private int projectId;
    private long orderId;
    private int siteRefId;
    public static final int REQUEST_CODE_SELECT_MUD = 100;
    /**
     * Data part of the latest response, kept even when its list is empty; onClick needs it for the
     * new-site screen and does nothing while it is null.
     */
    private SiteListBean.DataBean siteData;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        projectId = getIntent().getIntExtra("projectId",0);
        orderId = getIntent().getLongExtra("orderId",0);
        siteRefId = getIntent().getIntExtra("siteRefId",0);
        initTitleBar();
        setTitleText("选择泥口");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMud.setLayoutManager(linearLayoutManager);
        // The layout manager is set before loading, so the adapter installed later by the observer
        // can lay out its items.
        loadSites();
    }

    private void loadSites() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId",projectId);
        params.put("orderId",orderId);
        params.put("siteRefId",siteRefId);
        // The same four parameters are sent on the first load and on every reload after event
        // 1120, so a reload repeats the original query.
        params.put("flag",3);
        // The result is not returned here; it arrives later through getSiteList() and is handled
        // by the observer in dataObserver.
        viewModel.loadSiteList(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        viewModel.getSiteList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The cast assumes getSiteList() only carries SiteListBean values; any other type
                // would throw ClassCastException.
                showSites((SiteListBean) o);
            }

            public void showSites(@Nullable SiteListBean siteListBean) {
                // A null response changes nothing. A response whose data is null still replaces
                // siteData with null, which disables onClick, but leaves both layouts as they
                // were.
                if (siteListBean != null) {
                    siteData = siteListBean.getData();
                    if (siteListBean.getData() != null) {
                        List<SiteListBean.DataBean.SiteInfoListBean> list = siteListBean.getData().getSiteInfoList();
                        if (list != null && !list.isEmpty()) {
                            llHavesite.setVisibility(View.VISIBLE);
                            llNosite.setVisibility(View.GONE);
                            // The add row shows only while there are fewer than four sites: with 3
                            // sites it is visible, with 4 or more it is hidden.
                            if(list.size() < 4) {
                                llAddMud.setVisibility(View.VISIBLE);
                            }else{
                                llAddMud.setVisibility(View.GONE);
                            }
                            // A new adapter and listener are built for every response, so a reload
                            // replaces the previous ones instead of updating them.
                            SelectMudAdapter selectMudAdapter = new SelectMudAdapter(siteListBean.getData().getSiteInfoList());
                            rvMud.setAdapter(selectMudAdapter);
                            selectMudAdapter.setOnClickListener(new SelectMudAdapter.OnToPlaceListener() {
                                @Override
                                public void onToPlaceClick(SiteListBean.DataBean.SiteInfoListBean bean) {
                                    Intent intent = new Intent();
                                    intent.putExtra("siteId",bean.getSiteId());
                                    intent.putExtra("siteRefId",bean.getId());
                                    intent.putExtra("siteName",bean.getSiteName());
                                    // Returns the chosen site to the caller in the extras siteId,
                                    // siteRefId and siteName, then closes this screen.
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }
                            });
                        } else {
                            llHavesite.setVisibility(View.GONE);
                            llNosite.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Both tv_add_site and ll_add_mud lead here.
     */
    @OnClick({R.id.tv_add_site, R.id.ll_add_mud})
    public void onClick() {
        if (siteData == null) {
            return;
        }
        // NewMudActivity is started with startActivity, not for a result; this list reloads only
        // when handleEvent sees code 1120.
        Intent intent = new Intent(activity, NewMudActivity.class);
        intent.putExtra("projectId",siteData.getProjectId());
        intent.putExtra("projectOrderId",siteData.getProjectOrderId());
        intent.putExtra("cityCode",siteData.getCityCode());
        intent.putExtra("latitude",siteData.getLatitude());
        intent.putExtra("longitude",siteData.getLongitude());
        startActivity(intent);
    }

    @Override
    public void handleEvent(EventMessage msg) {
        super.handleEvent(msg);
        if (null == msg) {
            return;
        }
        // Only code 1120 triggers a reload; other codes are left to the superclass call above.
        if (msg.getCode() == 1120){
                loadSites();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_mud;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

}

/*
 * Lists the absorption sites returned by OrderViewModel and decides what a tap on a site does.
 * initData reads the project, site, type and fieldType extras and starts the first load. loadData
 * builds the query from these values, and the LiveData observer either fills the list or shows an
 * empty state whose button depends on AppSession.sessionState. The item holder's listener reads
 * fieldType at tap time: it either opens the site detail, or posts the chosen site on EventBus and
 * closes the screen. The search bar forwards the same extras to SearchAbsorptionFieldActivity.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.AbsorptionFieldHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

public class NewSelectiveEliminationFieldActivity extends BaseListActivity<OrderViewModel> {


    /**
     * A value of 0 means the extra was not supplied; loadData leaves out the projectId and siteId
     * filters when they are 0.
     */
    private int projectId = 0;
    private int siteId = 0;
    private int type = 0;
    private int fieldType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        projectId = getIntent().getIntExtra("projectId", 0);
        siteId = getIntent().getIntExtra("siteId", 0);
        type = getIntent().getIntExtra("type",0);
        fieldType = getIntent().getIntExtra("fieldType",0);
        initTitleBar();
        setTitleText("选择消纳场");
        // The purchase action in the title bar is added only for pendingState sessions; other
        // session states get no right-hand title action.
        if (AppSession.sessionState == AppSession.pendingState) {
            setTitleRightTextColor(getResColor(R.color.color_666666_100));
            setTitleRightText("购买消纳券");
            setTitleRightListener(view -> {
                // isFastClick makes a quick second tap return early, so the purchase screen is not
                // started twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Opens the purchase flow with fieldType 2, the same purchase value that the
                // empty-state buttons send.
                Intent intent = new Intent(activity, NewSelectiveEliminationActivity.class);
                intent.putExtra("type", 100);
                intent.putExtra("fieldType", 2);
                startActivity(intent);
            });
        }
        // The first load passes true, while loadData() and onRefresh pass false; the flag goes
        // straight to viewModel.loadMoreAbsorption.
        loadData(true);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        AbsorptionFieldHolder holder = new AbsorptionFieldHolder(activity);
        holder.setOnSiteSelectListener(new AbsorptionFieldHolder.OnSiteSelectListener() {
            @Override
            public void onSiteSelected(MoreAbsorptionFieldBean.DataBean.MySiteListBean bean) {
                // fieldType 0 opens the detail screen and 1 tries to use the site; any other
                // value, such as 2, makes a tap do nothing.
                if (fieldType == 0) {
                    Intent intent = new Intent(activity ,AbsorptionFieldDetailActivity.class);
                    intent.putExtra("siteId", bean.getId());
                    startActivity(intent);
                } else if (fieldType == 1) {
                    // An isExpire of 1 only shows a toast, 2 sends the selection, and any other
                    // value is ignored.
                    if (bean.getIsExpire() == 1) {
                        ToastUtils.showShortToast("该消纳场已到期，无法使用");
                    } else if (bean.getIsExpire() == 2) {
                        HashMap<String ,Object>map = new HashMap<>();
                        map.put("siteId",bean.getId());
                        map.put("siteName",bean.getSiteName());
                        map.put("longitude",bean.getSiteLng());
                        map.put("latitude",bean.getSiteLat());
                        // type is stored as a String, so a type of 10 is sent as "10"; the other
                        // values keep the types returned by the bean.
                        map.put("type",type+"");
                        map.put("shoulder", bean.getShoulder());
                        map.put("phone", bean.getPhone());
                        EventMessage eventMessage;
                        // type 10 picks event code 1060 and any other type picks 1052;
                        // NewSelectiveFieldActivity finishes on either code.
                        if (type == 10) {
                            eventMessage = new EventMessage(1060);
                        } else {
                            eventMessage = new EventMessage(1052);
                        }
                        eventMessage.setParams(map);
                        org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                        // Finishing after the post returns the user to the screen that handles the
                        // event.
                        activity.finish();
                    }
                }
            }
        });
        return AdapterFactory.getInstance().createAbsorptionFieldAdapter(activity, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void loadData() {
        // The base class's no-argument reload goes through the same query with the flag set to
        // false.
        loadData(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-to-refresh sends the full query again with the flag false.
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Adds no work to the base behaviour, so this screen requests no further page when more
        // items are asked for.
        super.onLoadMore();
    }

    private void loadData(boolean b) {
        // A new map on each call, so a filter from an earlier call cannot carry over.
        HashMap<String, Object> params = new HashMap<>();
        if (projectId != 0) {
            params.put("projectId", projectId);
        }
        if (siteId != 0) {
            params.put("siteId", siteId);
        }
        // Both flags are sent on every request, whatever extras the screen was opened with.
        params.put("openFlag", 1);
        params.put("isExpire", 2); //没到期的
        viewModel.loadMoreAbsorption(params, b);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is raw, so every value is cast to MoreAbsorptionFieldBean; a value of
        // another type would throw ClassCastException here.
        viewModel.getMoreAbsorptionField().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleResult((MoreAbsorptionFieldBean) o);
            }

            public void handleResult(@Nullable final MoreAbsorptionFieldBean bean) {
                // A null bean, null data or null site list all go to the else branch, which shows
                // the same empty state as an empty list.
                if (bean != null && bean.getData() != null && bean.getData().getMySiteList() !=null) {
                    if (bean.getData().getMySiteList().isEmpty()) {
                        // The empty-state button depends on the role: pending sessions go to the
                        // purchase flow, and roleEmployer calls the project phone. Any other state
                        // gets no empty view, but the search bar is still hidden.
                        if (AppSession.sessionState == AppSession.pendingState) {
                            showEmptyActionStyled("您暂时没有可用的消纳券~", "前往购买", R.mipmap.no_given_site, R.color.white, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, NewSelectiveEliminationActivity.class);
                                    intent.putExtra("type", 100);
                                    intent.putExtra("fieldType",2);
                                    startActivity(intent);
                                }
                            });
                        } else if (AppSession.sessionState == AppSession.roleEmployer) {
                            showEmptyActionStyled("您暂时没有可用的消纳券~", "联系雇主购买", R.mipmap.no_given_site,R.color.white, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // bean was checked as non-null in this branch, so the captured
                                    // reference can be used directly when the button is tapped.
                                    PhoneUtils.callPhone(activity, bean.getData().getProjectPhone());
                                }
                            });
                        }
                        searchLl.setVisibility(View.GONE);
                        // Returning early skips showList and addItems, so an empty result never
                        // makes the list visible.
                        return;
                    }
                    // The list is made visible and the search bar shown before the items are
                    // added.
                    showList();
                    searchLl.setVisibility(View.VISIBLE);
                    addItems(bean.getData().getMySiteList());
                } else {
                    if (AppSession.sessionState == AppSession.pendingState) {
                        showEmptyActionStyled("您暂时没有可用的消纳券~", "前往购买", R.mipmap.no_given_site, R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, NewSelectiveEliminationActivity.class);
                                intent.putExtra("type", 100);
                                intent.putExtra("fieldType",2);
                                startActivity(intent);
                            }
                        });
                    } else if (AppSession.sessionState == AppSession.roleEmployer) {
                        showEmptyActionStyled("您暂时没有可用的消纳券~", "联系雇主购买", R.mipmap.no_given_site,R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the branch above, bean or its data may be null here, so
                                // the tap checks again before it dials.
                                if (bean != null && bean.getData() != null) {
                                    PhoneUtils.callPhone(activity, bean.getData().getProjectPhone());
                                }
                            }
                        });
                    }
                    // The search bar is hidden whenever no usable list came back.
                    searchLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Bound in onCreate and switched between VISIBLE and GONE by the data observer.
     */
    @BindView(R.id.search_ll)
    LinearLayout searchLl;

    @OnClick(R.id.search_rl)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, SearchAbsorptionFieldActivity.class);
        // projectId arrived as an int but is passed on as a String, so 0 is sent as "0" instead of
        // being left out.
        intent.putExtra("projectId",String.valueOf(projectId));
        intent.putExtra("type",type);
        intent.putExtra("fieldType",fieldType);// 0:只看消纳场 1：用消纳券  2：购买消纳券
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which has set the content view, so search_ll and
        // search_rl can be found.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selective_elimination_field;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }
}

/*
 * Search screen for sites. The user types a site name, and the activity sends it to OrderViewModel
 * together with the optional project id. Each observed result either fills the list or shows the
 * empty-result view. initView reads the intent extras and wires the keyboard search action, which
 * resets pageNo to 1 and requests with the loading indicator; refresh and load-more request
 * without it. A tapped site either opens its detail screen when fieldType is 0, or is posted on
 * the EventBus when fieldType is 1, after which this screen closes.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.AbsorptionFieldHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.EditTextHelper;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索吸纳点
 */
public class SearchAbsorptionFieldActivity extends BaseListActivity<OrderViewModel> {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.earch_detele_iv)
    ImageView earchDeteleIv;
    @BindView(R.id.cancels_tv)
    TextView cancelsTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * 要搜索的关键词
     */
    private String keyword2 = "";
    /**
     * 城市code
     */
    private String cityCode = "";
    private String defaultStatus = "0";
    private String projectId = "";
    /**
     * The value 3 keeps openFlag out of the request map; any other value is sent as-is.
     */
    private int openFlag = 3;
    /**
     * Read from the "type" extra, defaulting to 0. It only matters when fieldType is 1, where it
     * picks the event code and is echoed back as a string in the event map.
     */
    private int type = 0;
    /**
     * Decides what a tap on a result does: 0 (also the default when the extra is absent) opens the
     * detail screen, and 1 returns the site through EventBus. Any other value makes a tap do
     * nothing.
     */
    private int fieldType = 0;


    @Override
    protected boolean isStatusBarFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_clearing_order;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getStringExtra returns null for a missing extra, so cityCode and projectId can become
        // null rather than the empty initial values. requestData guards projectId with
        // TextUtils.isEmpty, which treats null as empty.
        cityCode = getIntent().getStringExtra("cityCode");
        projectId = getIntent().getStringExtra("projectId");
        type = getIntent().getIntExtra("type", 0);
        fieldType = getIntent().getIntExtra("fieldType", 0);
        hideTitleBar();
        setStatusHeight(ll);
        EditTextUtils.initInput(searchEt);
        // A new keyword must restart at page 1 before requesting, so that a later load-more does
        // not continue from the previous query's page counter.
        EditTextHelper.setOnSearchListener(this, searchEt, content -> {
            keyword2 = content;
            pageNo = 1;
            requestData(true);
        });
    }


    @Override
    protected MultiTypeAdapter createAdapter() {
        AbsorptionFieldHolder absorptionFieldHolder = new AbsorptionFieldHolder(context);
        absorptionFieldHolder.setOnSiteSelectListener(new AbsorptionFieldHolder.OnSiteSelectListener() {
            @Override
            public void onSiteSelected(MoreAbsorptionFieldBean.DataBean.MySiteListBean content) {
                if (fieldType == 0){
                    Intent intent = new Intent(activity, AbsorptionFieldDetailActivity.class);
                    intent.putExtra("siteId", content.getId());
                    startActivity(intent);
                }else if (fieldType == 1){
                    // The map carries the site's id, name and coordinates as returned by the bean.
                    // Only type is converted, into a string: type 10 is sent as "10".
                    HashMap map = new HashMap<>();
                    map.put("siteId", content.getId());
                    map.put("siteName",content.getSiteName());
                    map.put("longitude",content.getSiteLng());
                    map.put("latitude",content.getSiteLat());
                    map.put("type",  type+"");
                    EventMessage eventMessage;
                    // type 10 posts event code 1060; every other type value posts 1052.
                    if (type == 10){
                        eventMessage = new EventMessage(1060);
                    }else {
                        eventMessage = new EventMessage(1052);
                    }
                    eventMessage.setParams(map);
                    EventBus.getDefault().post(eventMessage);
                    // Finishing right after posting the event returns the user to the previous
                    // screen.
                    finish();
                }
            }
        });
        return AdapterFactory.getInstance().createAbsorptionFieldAdapter(context, absorptionFieldHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void loadData() {
        // The first load runs with keyword2 still empty and without the loading indicator.
        requestData(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestData(false);
    }

    /**
     * Rebuilds the query map from the current fields on every call. siteName is always sent,
     * projectId only when it is non-empty, and openFlag only when it is not 3. projectId must be a
     * decimal integer string: "42" is sent as the Integer 42, while "abc" makes Integer.parseInt
     * throw NumberFormatException.
     */
    private void requestData(boolean show) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("siteName", keyword2);
        if (!TextUtils.isEmpty(projectId))
            map.put("projectId", Integer.parseInt(projectId));
        if (openFlag != 3){
            map.put("openFlag", openFlag);
        }
        viewModel.loadMoreAbsorption(map, show);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page advances only when the inherited hasNext is 1; otherwise the load-more gesture
        // sends no request.
        if (hasNext == 1) {
            pageNo++;
            requestData(false);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Every value the ViewModel publishes goes through render, which is bound to this
        // activity's lifecycle.
        viewModel.getMoreAbsorptionField().observe(this, new Observer<MoreAbsorptionFieldBean>() {
            @Override
            public void onChanged(@Nullable MoreAbsorptionFieldBean moreAbsorptionFieldBean1) {
                render(moreAbsorptionFieldBean1);
            }


            public void render(@Nullable MoreAbsorptionFieldBean moreAbsorptionFieldBean) {
                // A null bean, null data or null list gets the same empty-result view as an empty
                // list.
                if (moreAbsorptionFieldBean==null|| moreAbsorptionFieldBean.getData() == null || moreAbsorptionFieldBean.getData().getMySiteList() == null) {
                    showEmptyStyled("无搜索结果", R.mipmap.iv_order_search, R.color.color_F8F8F8);
                    return;
                }
                if (moreAbsorptionFieldBean.getData().getMySiteList().isEmpty()) {
                    showEmptyStyled("无搜索结果", R.mipmap.iv_order_search, R.color.color_F8F8F8);
                    return;
                }
                // A non-empty result is passed to addItems, and then showList is called.
                addItems(moreAbsorptionFieldBean.getData().getMySiteList());
                showList();
            }
        });
    }


    @OnClick({R.id.earch_detele_iv, R.id.cancels_tv})
    public void onViewClicked(View view) {
        // A tap that ClickUtils.isFastClick reports as a fast repeat is dropped before any action.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.earch_detele_iv:
                // Only the text and the stored keyword are cleared; no request is sent, so the
                // current results stay until the next search or refresh.
                searchEt.setText("");
                keyword2 = "";
                break;
            case R.id.cancels_tv:
                finish();
                break;
        }
    }
}

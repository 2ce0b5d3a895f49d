/*
 * Shows the user's collected information items in a list. First show, retry, refresh and load more
 * all call loadCollections. It clears the shared informations list and posts a paged request with
 * the collection type, page number, a page size of 10, the user id and an information id. The
 * callback unwraps each collection entry to its nested information object and hands the list to
 * showData. A null body, null data or empty result shows the empty text instead.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.InformationInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.MyCollectionBean;
import com.tortelix.soillalaemployer.core.view.fragment.home.BaseInformationListFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.event.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectInformationFragment extends BaseInformationListFragment<CommonModel> {
    /**
     * Created in initView, so loadCollections must not run before initView; it is cleared at the
     * start of each load and filled by the callback.
     */
    List<InformationInfoBean.DataBean.QueryResultBean> informations;

    /**
     * Sent as collectionType on every request; nothing in this class changes it.
     */
    int collectionType = 3;
    int informationId = 1;//资讯id

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The loading state stays until the first response replaces it with content or empty text.
        showLoading();
        informations = new ArrayList<>();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadCollections();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadCollections();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCollections();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadCollections();
    }

    private void loadCollections() {
        // Clearing here means even a load-more response is shown on its own, not added to earlier
        // pages. pageNo comes from the base list fragment, and this class never changes it.
        informations.clear();
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("collectionType", collectionType);
        parmas.put("pageNo", pageNo);
        parmas.put("pageSize", 10);
        parmas.put("userId", UserSessionManager.getInstance.getUserId(activity));
        parmas.put("information_id",informationId);
        // The cast picks the typed ValueCallback overload, so the lambda receives a
        // MyCollectionBean.
        viewModel.request(viewModel.getApiService().getCollectionInfo(AppSession.getCachedValue(),parmas), (ValueCallback<MyCollectionBean>) data -> {
            if (data != null && data.getData() != null) {
                List<MyCollectionBean.DataBean.QueryResultBean> queryResult = data.getData().getQueryResult();
                if (queryResult != null && queryResult.size() > 0) {
                    showContent();
                    for (int i = 0; i < queryResult.size(); i++) {
                        MyCollectionBean.DataBean.QueryResultBean queryResultBean = queryResult.get(i);
                        // Null entries are skipped, and each kept entry adds its nested
                        // information object.
                        if (queryResultBean != null) {
                            informations.add(queryResultBean.getInforInformation());
                        }
                    }
                    showData(activity, informations, 0);
                } else {
                    showEmptyText("暂无数据");
                }
            } else {
                showEmptyText("暂无数据");
            }
        });

    }


}

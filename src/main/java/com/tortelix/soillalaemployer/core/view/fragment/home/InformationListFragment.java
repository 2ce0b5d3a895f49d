/*
 * Shows one information tab as a paged list. The tab title from the arguments selects a category.
 * Each request sends the current page, a page size of 10, inforFlag 1, and either the recommend
 * flag or the category as inforType. The result observer advances pageNo while more pages exist,
 * and load-more requests again only while pageOffset is 1.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.core.data.bean.InformationInfoBean;
import com.tortelix.soillalaemployer.core.vm.InformationViewModel;
import com.lorvinix.event.EventMessage;

import java.util.HashMap;

public class InformationListFragment extends BaseInformationListFragment<InformationViewModel> {
    private String title = "推荐";
    private int category = 4;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The category is resolved here, before onFirstVisible can run a request; a title matching
        // none of the four strings keeps category 4.
        if (null !=getArguments()){
            title = getArguments().getString("titleName");
        }
        if (title.equals("推荐")){
            category = 4;
        }else if (title.equals("行业资讯")){
            category = 1;
        }else if (title.equals("机械百科")){
            category = 2;
        }else if (title.equals("最新政策")){
            category = 3;
        }
        super.initView(savedInstanceState);
        registerEventBus();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        requestInformation();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        requestInformation();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestInformation();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // 1 means more pages are available
        if (pageOffset == 1) {
            requestInformation();
        }
    }

    private void requestInformation() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        // Example: title 机械百科 gives category 2 and sends inforType 2, while the first tab's
        // category 4 sends recommend 1 with no inforType.
        if (category == 4) {
            map.put("recommend", 1);
        } else {
            map.put("inforType", category);
        }
        map.put("inforFlag",1);
        // The second argument is true only when the call is neither a pull-to-refresh nor a
        // load-more.
        viewModel.loadInformationInfo(map, !isRefreshing && !isLoadingMore);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getInformationInfo().observe(this, new Observer() {

            @Override
            public void onChanged(@Nullable Object o ) {
                onResult((InformationInfoBean) o);
            }

            public void onResult(@Nullable InformationInfoBean bean) {
                if (bean == null || bean.getData() == null || bean.getData().getQueryResult() == null) {
                    showEmptyText("暂无资讯信息");
                } else {
                    // Example: pageCount 3 with pageNo 1 moves pageNo to 2 and sets pageOffset 1,
                    // so the next load-more fetches page 2. Once pageNo reaches 3, pageOffset
                    // drops to 0 and load-more stops.
                    if (bean.getData().getPageCount() > pageNo) {
                        pageNo++;
                        pageOffset = 1;
                    } else {
                        pageOffset = 0;
                    }

                    // Paging state is updated before this check, so an empty page still records
                    // whether more pages remain.
                    if (bean.getData().getQueryResult().isEmpty()){
                        showEmptyText("暂无资讯信息");
                        return;
                    }
                    showData(activity, bean.getData().getQueryResult(), category);
                    showContent();
                }
            }
        });
    }


    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) return;

        // Codes 125 and 136 both refresh the list; other codes have no effect.
        if (eventMessage.getCode() == 125) {
            onRefresh();
        } else if (eventMessage.getCode() ==136){
            onRefresh();
        }else {
            eventMessage.getCode();
        }
    }

}

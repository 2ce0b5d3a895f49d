/*
 * Keeps its own list of information items, replacing it on a first page and growing it on later
 * pages. It then hands that list to the InformationListAdapter and updates the load-more state
 * inherited from SwipeRecyclerView.
 */
package com.tortelix.soillalaemployer.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.tortelix.soillalaemployer.core.data.bean.InformationInfoBean;
import com.tortelix.soillalaemployer.core.view.fragment.home.adapter.InformationListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯分页列表，配合 InformationListAdapter：setData 换成新的一页，appendData 在非首页时追加到末尾
 * （首页时同样是替换）。收到空页后不再触发加载更多。
 */
public class SwipeInformationRecyclerView extends SwipeRecyclerView {

    private final List<InformationInfoBean.DataBean.QueryResultBean> data = new ArrayList<>();

    public SwipeInformationRecyclerView(Context context) {
        super(context);
    }

    public SwipeInformationRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param firstPage 当前是否为第一页
     */
    public void setData(List<InformationInfoBean.DataBean.QueryResultBean> items, boolean firstPage) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // A null or empty page counts as the last one. For example, 10 items keep loading more on,
        // while 0 items turn it off.
        showData(items == null || items.isEmpty());
    }

    public void appendData(List<InformationInfoBean.DataBean.QueryResultBean> items, boolean firstPage) {
        // A first page always replaces whatever was loaded before.
        if (firstPage) {
            setData(items, true);
            return;
        }
        if (items != null) {
            data.addAll(items);
        }
        showData(items == null || items.isEmpty());
    }

    private void showData(boolean noMore) {
        finishLoading(noMore);
        // With any other adapter, the items are still stored and the load-more state is still
        // reset, but nothing is shown.
        if (getAdapter() instanceof InformationListAdapter) {
            ((InformationListAdapter) getAdapter()).setItems(data);
            getAdapter().notifyDataSetChanged();
        }
    }
}

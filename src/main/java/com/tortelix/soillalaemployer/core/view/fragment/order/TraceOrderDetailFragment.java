/*
 * Shows track records as a list inside a TraceOrderDetailActivity, built from a MultiTypeAdapter
 * that AdapterFactory creates around this fragment's own TraceOrderDetailHolder, laid out by a
 * vertical LinearLayoutManager. The fragment loads nothing itself: data arrives through
 * showTrackList, and a pull-to-refresh asks the host activity to fetch again through onRetry. On
 * resume it clears window dimming, and on destroy it clears ActivityStackUtil.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.TrackListBean;
import com.tortelix.soillalaemployer.core.view.activity.TraceOrderDetailActivity;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.TraceOrderDetailHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.location.ActivityStackUtil;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

public class TraceOrderDetailFragment extends BaseListFragment<OrderViewModel> {

    private TraceOrderDetailHolder holder;
    private TraceOrderDetailActivity activity;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The holder is built here because createAdapter is the point where the adapter needs it,
        // and the field keeps a reference to it.
        holder = new TraceOrderDetailHolder(getActivity());
        return AdapterFactory.getInstance().createTraceOrderAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        // The cast throws ClassCastException if the fragment is hosted by any other activity;
        // until this line runs, activity is null.
        activity = (TraceOrderDetailActivity) getActivity();
    }

    /**
     * A null or empty list shows the empty-state text instead of the list; otherwise the list view
     * is shown and filled through updateList.
     */
    public void showTrackList(List<TrackListBean.DataBean.ListBean> list, boolean loadMore) {
        if (list != null && !list.isEmpty()) {
            showList();
            updateList(list);
        } else {
            showEmptyText("没有记录");
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onLoadFailed() {
        super.onLoadFailed();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Guards against a refresh that arrives before initView has set activity.
        if (activity != null) {
            activity.onRetry();
        }
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears FLAG_DIM_BEHIND on the host window each time the fragment resumes, so content
        // behind the window is not dimmed while it is shown.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void placeholder() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackUtil.clear();
    }
}

/*
 * Shows a paged, pull-to-refresh list of stop-work records for the project whose id comes in the
 * launching intent. initView, onRefresh, onLoadMore and onRetry each end in loadStopworkRecords,
 * which asks the view model for page pageNo. The observer registered in dataObserver then advances
 * pageNo, sets hasNext and appends the rows, or shows an empty state when the page holds none.
 * pageNo, pageSize, hasNext and the refreshing and loadingMore flags come from BaseListActivity
 * and are shared with it.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.StopworkRecordBean;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.ShutdownRecordListHolder;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

public class ShutdownRecordActivity extends BaseListActivity<ProjectListViewModel> {
  /**
   * Defaults to 0 when the intent has no projectId extra, and is sent unchanged with every page
   * request.
   */
  int projectId;
  
  protected MultiTypeAdapter createAdapter() {
    ShutdownRecordListHolder shutdownRecordListHolder = new ShutdownRecordListHolder(this.context);
    return AdapterFactory.getInstance().createShutdownRecordAdapter(this.context, shutdownRecordListHolder);
  }
  
  protected RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(this.context);
  }
  
  public int getLayoutId() {
    return R.layout.activity_shutdown_record_list;
  }
  
  protected boolean isBackgroundColorEnabled() {
    return true;
  }
  
  protected boolean isRefreshEnabled() {
    return true;
  }
  
  public void initView(Bundle bundle) {
    // Read before super.initView and the first load, so the very first request already carries the
    // project id.
    this.projectId = getIntent().getIntExtra("projectId", 0);
    super.initView(bundle);
    setTitleText("停工记录");
    loadStopworkRecords();
  }
  
  public void onLoadMore() {
    super.onLoadMore();
    loadStopworkRecords();
  }
  
  protected void onRetry() {
    loadStopworkRecords();
  }
  
  public void onRefresh() {
    super.onRefresh();
    loadStopworkRecords();
  }
  
  protected void dataObserver() {
    super.dataObserver();
    this.viewModel.getStopWorkRecordData().observe(this, new Observer<StopworkRecordBean>() {
          // A null bean or missing data leaves the list as it was. Example: with pageNo 1 and
          // pageCount 3, a non-empty page moves pageNo to 2, so the next loadStopworkRecords asks
          // for page 2. At pageNo 3 of 3, pageNo stays at 3 and hasNext becomes 0.
          public void handleRecords(@Nullable StopworkRecordBean bean) {
            if (bean == null || bean.getData() == null)
              return; 
            StopworkRecordBean.DataBean dataBean = bean.getData();
            if (!dataBean.getQueryResult().isEmpty()) {
              // 1 while further pages remain, 0 on the last page
              if (ShutdownRecordActivity.this.pageNo < dataBean.getPageCount()) {
                ShutdownRecordActivity.this.pageNo++;
                ShutdownRecordActivity.this.hasNext = 1;
              } else {
                ShutdownRecordActivity.this.hasNext = 0;
              } 
              ShutdownRecordActivity.this.showList();
              ShutdownRecordActivity.this.addItems(dataBean.getQueryResult());
            } else {
              // An empty queryResult shows the empty-state view with the no_order image on a white
              // background instead of adding rows.
              ShutdownRecordActivity.this.showEmptyStyled("暂无停工记录", R.mipmap.no_order, R.color.white);
            } 
          }
          
          public void onChanged(@Nullable StopworkRecordBean bean) {
            handleRecords(bean);
          }
        });
  }
  
  private void loadStopworkRecords() {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("pageNo", this.pageNo);
    hashMap.put("pageSize", this.pageSize);
    hashMap.put("projectId", this.projectId);
    // The last argument is true only when neither refreshing nor loadingMore is set, so initial
    // and retry loads are flagged differently from pull-to-refresh and load-more requests. The
    // session value is read from AppSession on each call.
    this.viewModel.requestStopWorkRecords(AppSession.getCachedValue(), hashMap, (!this.refreshing && !this.loadingMore));
  }
}

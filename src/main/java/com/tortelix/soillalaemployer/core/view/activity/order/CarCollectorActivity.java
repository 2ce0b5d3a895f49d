/*
 * Shows the user's collected owners and their vehicles as a paged, searchable list, and lets the
 * user add an owner by phone number, delete an owner or start a call. Requests go through
 * OrderViewModel via loadCarCollectors, which packs the current pageNo, a page size of 10, the
 * search keyword and sign 2 into one map. Responses come back through the LiveData observers
 * registered in dataObserver. That observer flattens each owner and its vehicles into one row per
 * vehicle and sets hasNext from the page count. searchMode picks the empty-state text and decides
 * whether the search bar is hidden. Add and remove results show the server message and then call
 * onRefresh.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.CarCollectorListHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AddCollectorDialog;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.DeleteCarDialog;
import com.tortelix.soillalaemployer.util.EditTextHelper;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.pop.CallDriverDialog;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarCollectorActivity extends BaseListActivity<OrderViewModel> {
    @BindView(R.id.search_et)
    EditText searchEt;
    /**
     * Clear button for the search box; afterTextChanged shows it only while the trimmed text is
     * non-empty.
     */
    @BindView(R.id.earch_detele_iv)
    ImageView earchDeteleIv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    /**
     * Sent as searchCondition on every load. It is written both by the callback given to
     * EditTextHelper.bindSearchInput and by the TextWatcher below, so it follows typing even
     * before the search button is pressed.
     */
    private String searchKeyword = "";
    private int searchMode = 0;//0全部列表,1搜索列表

    /**
     * Flattened rows of the latest response: one entry per vehicle, or one placeholder entry for
     * an owner with no vehicles. It is cleared at the start of each non-null response, so it holds
     * only the most recent page.
     */
    List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> collectorList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("收藏车主");
        // Hidden at start because the box starts empty; from then on afterTextChanged toggles it.
        earchDeteleIv.setVisibility(View.GONE);
        EditTextHelper.bindSearchInput(this, searchEt, keyword -> {
            searchKeyword = keyword;
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a keyword of only spaces count as empty. That keeps the clear
                // button hidden and makes the search button in onViewClicked do nothing.
                searchKeyword = searchEt.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKeyword)) {
                    earchDeteleIv.setVisibility(View.VISIBLE);
                } else {
                    earchDeteleIv.setVisibility(View.GONE);
                }
            }
        });
        // The first load is always the full list and shows a loading dialog.
        searchMode = 0;
        loadCarCollectors(true);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        CarCollectorListHolder holder = new CarCollectorListHolder(context);
        holder.setOwnerClickListener(new CarCollectorListHolder.OwnerClickListener() {
            @Override
            public void onPhoneClick(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean mData) {
                // A row without an owner phone does nothing when its phone is tapped.
                if (!TextUtils.isEmpty(mData.getOwnerPhone())) {
                    CallDriverDialog dialog = new CallDriverDialog(context);
                    dialog.setCallNumber(mData.getOwnerPhone());
                }
            }

            @Override
            public void onOwnerClick(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean mData) {
                DeleteCarDialog dialog = new DeleteCarDialog(context, "删除车主及其车辆", new DeleteCarDialog.DeleteConfirmListener() {
                    @Override
                    public void onDeleteConfirmed(String deleteNum) {
                        // The owner id is turned into a string by concatenation; the result
                        // arrives through getRemoveOwnerResult.
                        viewModel.removeCollectedOwner(AppSession.getCachedValue(), mData.getOwnerId() + "");
                    }
                });
            }
        });
        // The holder, with both listeners attached, is handed to the factory that builds this
        // list's adapter.
        return AdapterFactory.getInstance().createCarCollectorAdapter(context, holder);
    }

    /**
     * Scans only collectorList, so the answer reflects just the last loaded response. For example,
     * rows for owner 7 with states 1 and 2 give false for any bean whose owner id is 7.
     */
    private boolean isAddable(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean dataBean) {
        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean collectorListBean : collectorList) {
            //同一车主已有状态为 2 的车辆时返回 false
            int state = collectorListBean.getMachineStatus();
            int ownerId = collectorListBean.getOwnerId();
            if (ownerId == dataBean.getOwnerId() && state == 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void onRetry() {
        // A retry reloads the current pageNo without a dialog.
        loadCarCollectors(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads with whatever searchKeyword holds now, so a pull-to-refresh while text is in the
        // box still filters by it.
        loadCarCollectors(false);
    }

    /**
     * showDialog is true only for the first load and for an explicit search; refresh, retry and
     * load-more pass false.
     */
    private void loadCarCollectors(boolean showDialog) {
        HashMap<String, Object> searchMap = new HashMap<>();
        searchMap.put("pageNo", pageNo);
        searchMap.put("pageSize", 10);
        searchMap.put("searchCondition", searchKeyword);
        searchMap.put("sign", 2);
        viewModel.loadCarCollectorList(AppSession.getCachedValue(), searchMap, showDialog);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getCarCollectorList().observe(this, new Observer<CarCollectorListBean>() {
            @Override
            public void onChanged(@Nullable CarCollectorListBean carCollectorListBean) {
                // A null body, data or queryResult is treated as an empty result. In full-list
                // mode the search bar is also hidden, since there is nothing to search.
                if (carCollectorListBean == null || carCollectorListBean.getData() == null || carCollectorListBean.getData().getQueryResult() == null) {
                    if (searchMode == 0) {
                        searchLl.setVisibility(View.GONE);
                        showEmptyStyled("收藏好车主指定派单给他的车辆", R.mipmap.no_car_collector, 0);
                    } else {
                        showEmptyStyled("暂无搜索记录", R.mipmap.no_car_collector, 0);
                    }
                } else {
                    collectorList.clear();
                    // More pages exist while pageCount is larger than the page just requested.
                    // With pageCount 3, pages 1 and 2 set hasNext to 1 and page 3 sets 0, which
                    // stops onLoadMore.
                    if (carCollectorListBean.getData().getPageCount() > pageNo) {
                        hasNext = 1;
                    } else {
                        hasNext = 0;
                    }
                    List<CarCollectorListBean.DataBean.QueryResultBean> queryResult = carCollectorListBean.getData().getQueryResult();
                    if (!queryResult.isEmpty()) {
                        searchLl.setVisibility(View.VISIBLE);
                        showList();
                        // An owner with vehicles A and B yields two rows, each copying the owner's
                        // name, head image, id and phone. typeFirst is true only on A, marking the
                        // owner's first row.
                        for (int j = 0; j < queryResult.size(); j++) {
                            List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> jxcMcahineStateVoList = queryResult.get(j).getJxcMcahineStateVoList();
                            if (jxcMcahineStateVoList != null && jxcMcahineStateVoList.size() > 0) {
                                for (int i = 0; i < jxcMcahineStateVoList.size(); i++) {
                                    CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean dataBean = new CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean();
                                    dataBean.setOwnerName(queryResult.get(j).getOwnerName());
                                    dataBean.setHeadImg(queryResult.get(j).getHeadImg());
                                    dataBean.setOwnerId(queryResult.get(j).getOwnerId());
                                    if(i==0){
                                        dataBean.setTypeFirst(true);
                                    }else {
                                        dataBean.setTypeFirst(false);
                                    }
                                    dataBean.setOwnerPhone(queryResult.get(j).getOwnerPhone());
                                    dataBean.setMachineId(jxcMcahineStateVoList.get(i).getMachineId());
                                    dataBean.setMachineStatus(jxcMcahineStateVoList.get(i).getMachineStatus());
                                    dataBean.setMachineCarNo(jxcMcahineStateVoList.get(i).getMachineCarNo());
                                    dataBean.setMachineCapacity(jxcMcahineStateVoList.get(i).getMachineCapacity());
                                    collectorList.add(dataBean);
                                }
                            } else {
                                // An owner without vehicles still gets one row, marked first, with
                                // machine id, status and capacity 0 and an empty plate number.
                                CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean dataBean = new CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean();
                                dataBean.setOwnerName(queryResult.get(j).getOwnerName());
                                dataBean.setHeadImg(queryResult.get(j).getHeadImg());
                                dataBean.setOwnerId(queryResult.get(j).getOwnerId());
                                dataBean.setTypeFirst(true);
                                dataBean.setOwnerPhone(queryResult.get(j).getOwnerPhone());
                                dataBean.setMachineId(0);
                                dataBean.setMachineStatus(0);
                                dataBean.setMachineCarNo("");
                                dataBean.setMachineCapacity(0);
                                collectorList.add(dataBean);
                            }
                        }
                        // Each owner adds at least one row, so a non-empty queryResult always
                        // reaches addItems here.
                        if (collectorList != null && collectorList.size() > 0) {
                            addItems(collectorList);
                        } else {
                            if (searchMode == 0) {
                                searchLl.setVisibility(View.GONE);
                                showEmptyStyled("收藏好车主指定派单给他的车辆", R.mipmap.no_car_collector, 0);
                            } else {
                                showEmptyStyled("暂无搜索记录", R.mipmap.no_car_collector, 0);
                            }
                        }
                    } else {
                        if (searchMode == 0) {
                            searchLl.setVisibility(View.GONE);
                            showEmptyStyled("收藏好车主指定派单给他的车辆", R.mipmap.no_car_collector, 0);
                        } else {
                            showEmptyStyled("暂无搜索记录", R.mipmap.no_car_collector, 0);
                        }
                    }
                }
            }
        });

        viewModel.getCollectOwnerResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // After an owner is added or deleted, the list is fetched again from the first page
                // without a dialog.
                ToastUtils.showShortToast(baseBean.message);
                onRefresh();
            }
        });
        viewModel.getRemoveOwnerResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // Handled the same way as adding an owner: show the server message, then refresh.
                ToastUtils.showShortToast(baseBean.message);
                onRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // pageNo advances only when the last response reported another page, so load-more at the
        // end requests nothing past pageCount.
        if (hasNext == 1) {
            pageNo++;
            loadCarCollectors(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_collector;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }


    @OnClick({R.id.earch_detele_iv, R.id.search_tv, R.id.add_common_owners})
    public void onViewClicked(View view) {
        // Taps that ClickUtils reports as too fast after a previous one are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.earch_detele_iv:
                // Setting empty text also fires afterTextChanged, which hides this button. The
                // list then goes back to full-list mode and refreshes.
                searchEt.setText("");
                searchKeyword = "";
                searchMode = 0;
                onRefresh();
                break;
            case R.id.search_tv:
                // An empty keyword leaves the mode and the list unchanged. A search calls
                // super.onRefresh() instead of this class's onRefresh, so it loads only once, with
                // a dialog, rather than also loading without one.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchMode = 1;
                    super.onRefresh();
                    loadCarCollectors(true);
                }
                break;
            case R.id.add_common_owners:
                // The entered phone number goes to collectOwner; the getCollectOwnerResult
                // observer handles the outcome.
                AddCollectorDialog addCollectorDialog = new AddCollectorDialog(context, new AddCollectorDialog.PhoneNumberListener() {
                    @Override
                    public void onPhoneNumberConfirmed(String num) {
                        viewModel.collectOwner(AppSession.getCachedValue(), num);
                    }
                });
                break;
            default:
        }
    }
}

/*
 * Lets the user pick vehicles from a paged list of owners and their vehicles, within a quota of
 * how many vehicles are needed, and sends the picks back over EventBus. initView reads the
 * capacity, the quota and any earlier picks from the intent, and flattens those picks into
 * listBeanList. carNumber holds the quota still open: it drops by one for each vehicle picked and
 * rises again when one is released. Each server page goes through the carCollectorList observer,
 * which turns every owner into one row per vehicle, marks rows already in listBeanList, sets the
 * owner header flags, and appends the rows to both allList and the adapter. The holder callbacks
 * keep the row flags, listBeanList and carNumber in step, and the confirm button groups the picks
 * by owner and posts them.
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
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.SelectDesignatedOwnerHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.DeleteCarDialog;
import com.tortelix.soillalaemployer.util.EditTextHelper;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.widget.pop.CallDriverDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.DesignatedVehicleDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The type argument makes viewModel an OrderViewModel. adapter, context, pageNo and hasNext are
 * not declared here and come from BaseListActivity.
 */
public class SelectDesignatedOwnerActivity extends BaseListActivity<OrderViewModel> {

    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.earch_detele_iv)
    ImageView earchDeteleIv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.add_common_owners)
    TextView addCommonOwners;

    /**
     * Sent to the server as searchCondition. It is written both by the EditTextHelper callback and
     * by the TextWatcher in initView.
     */
    private String searchKeyword = "";
    private int searchMode = 0;
    /**
     * Read from the "capacity" extra. It filters the server query through the machineCapacity
     * parameter.
     */
    private int machineCapacity = 0;
    //需要车辆
    private int carNumber = 0;
    /**
     * The quota as passed in the intent, before the earlier picks are subtracted. Clearing all
     * picks restores carNumber to this value.
     */
    private int initialCarNumber = 0;

    /**
     * Every flattened row from the pages loaded since the last clear, in the same order they were
     * added to the adapter. Holder callbacks index it with the adapter position, so it must be
     * cleared whenever a load starts from the first page.
     */
    List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> allList = new ArrayList<>();
    /**
     * The vehicles currently picked. Entries are matched by machineId, and this list, not the row
     * flags, is what the confirm button sends.
     */
    List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> listBeanList = new ArrayList<>();
    /**
     * Distinct owner ids among the picks, rebuilt on each confirm tap.
     */
    List<CarCollectorListBean.DataBean.QueryResultBean> allSelectList = new ArrayList<>();
    /**
     * Earlier picks from the "listBeanList" extra, grouped by owner. This is the same shape the
     * confirm button posts.
     */
    private List<CarCollectorListBean.DataBean.QueryResultBean> systemSelectedIds = new ArrayList<>();
    /**
     * Vehicles from the "allList" extra. They are stripped out of every loaded page by machineId,
     * so they never appear as rows.
     */
    private List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> beforeSelectedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both extras default to 0 when absent. A zero quota makes every selection attempt fail
        // with the over-quota toast.
        machineCapacity = getIntent().getIntExtra("capacity", 0);
        carNumber = getIntent().getIntExtra("carNumber", 0);
        initialCarNumber = carNumber;
        // If the extra is missing, getSerializableExtra yields null. changeData turns that into an
        // empty list, so no picks are seeded.
        systemSelectedIds = (List<CarCollectorListBean.DataBean.QueryResultBean>) getIntent().getSerializableExtra("listBeanList");
        // The default empty list is replaced only when the extra exists, which keeps later isEmpty
        // checks off null.
        if (getIntent().hasExtra("allList")) beforeSelectedList = (List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean>) getIntent().getSerializableExtra("allList");
        // Flattening the earlier picks gives one row per vehicle, which is the same form that
        // listBeanList holds.
        List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> adapterListI = changeData(systemSelectedIds);
        for (int i = 0; i < adapterListI.size(); i++) {
            CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean jxcMcahineStateVoListBean = adapterListI.get(i);
            listBeanList.add(jxcMcahineStateVoListBean);
        }
        if (listBeanList != null && listBeanList.size() > 0) {
            // Earlier picks use up quota. For example, a quota of 5 with 2 earlier vehicles leaves
            // carNumber at 3, while initialCarNumber stays 5.
            carNumber = carNumber - listBeanList.size();
        }
        initTitleBar();
        setTitleText("选择指定车主车辆");
        setTitleRightText("清空选项");

        // The clear icon starts hidden. afterTextChanged shows it only while the trimmed text is
        // not empty.
        earchDeteleIv.setVisibility(View.GONE);
        addCommonOwners.setText("确认");
        EditTextHelper.bindEditText(this, searchEt, new EditTextHelper.OnEditTextChanged() {
            @Override
            public void onEditTextChanged(String text) {
                searchKeyword = text;
            }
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
                // The value is trimmed, so a query made only of spaces is sent as an empty
                // condition.
                searchKeyword = searchEt.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKeyword)) {
                    earchDeteleIv.setVisibility(View.VISIBLE);
                } else {
                    earchDeteleIv.setVisibility(View.GONE);
                }
            }
        });
        searchMode = 0;

        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, a toast is shown and the confirm dialog is skipped.
                if (listBeanList == null || listBeanList.isEmpty()) {
                    ToastUtils.showShortToast("无车辆需要清空");
                    return;
                }
                CommonHintDialog dialog = new CommonHintDialog(context);
                dialog.show();
                dialog.setContent("列表中的已选中车辆将全部清空选中状态，是否确认清空？");
                dialog.setCancelText("取消");
                dialog.setConfirmText("确定");
                dialog.setCancelTextColor(R.color.color_333333);
                dialog.setConfirmTextColor(R.color.color_ff9402);
                dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // Selected rows with status 1 lose their marks, and ownerSelectN is set
                        // back to true on those rows. Owner header rows lose their owner marks.
                        for (int i = 0; i < allList.size(); i++) {
                            if (allList.get(i).isTypeFirst()) {
                                allList.get(i).setOwnerSelect(false);
                                allList.get(i).setOwnerSelectM(false);
                            }
                            for (int j = 0; j < listBeanList.size(); j++) {
                                // Only rows on the pages loaded so far can be unmarked. Picks from
                                // other pages are still dropped from listBeanList below.
                                if (listBeanList.get(j).getMachineId() == allList.get(i).getMachineId() && allList.get(i).getMachineStatus() == 1) {
                                    allList.get(i).setMachineSelect(false);
                                    allList.get(i).setOwnerSelect(false);
                                    allList.get(i).setOwnerSelectN(true);
                                    allList.get(i).setOwnerSelectM(false);
                                }
                            }
                        }
                        // listBeanList is emptied in full, including the picks seeded from the
                        // intent, so the whole original quota becomes free again.
                        carNumber = initialCarNumber;
                        listBeanList.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // One holder listener serves owner header toggles, single vehicle toggles, collect
        // toggles, phone taps and item taps.
        SelectDesignatedOwnerHolder ownerHolder = new SelectDesignatedOwnerHolder(context);
        ownerHolder.setListener(new SelectDesignatedOwnerHolder.OwnerSelectListener() {
            @Override
            public void onOwnerSelectChanged(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean queryResultBean, int position, boolean isSelect) {
                if (isSelect) {
                    if (!canSelectOwnerCars(queryResultBean)) {
                        // The model is left unchanged, so redrawing the rows puts the header
                        // checkbox back to its unselected state.
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShortToast("已超出要车数量");
                        return;
                    } else {
                        List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> notSelectedList = new ArrayList<>();
                        // Only status-1 vehicles that are not yet marked are candidates. Busy or
                        // already picked vehicles are skipped.
                        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : allList) {
                            if (browseBean.getOwnerId() == queryResultBean.getOwnerId() && browseBean.getMachineStatus() == 1 && !browseBean.isMachineSelect()) {
                                notSelectedList.add(browseBean);
                            }
                        }
                        if (notSelectedList.size() > 0) {
                            List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> repeatList = new ArrayList<>();
                            boolean shouldAdd = true;
                            if (listBeanList != null && listBeanList.size() > 0) {
                                // Candidates already in listBeanList, for example picks kept from
                                // a page that was reloaded, are neither added twice nor charged
                                // twice. repeatList collects the new ones only.
                                for (int k = 0; k < notSelectedList.size(); k++) {
                                    shouldAdd = true;
                                    for (int l = 0; l < listBeanList.size(); l++) {
                                        if (listBeanList.get(l).getMachineId() == notSelectedList.get(k).getMachineId()) {
                                            shouldAdd = false;
                                        }
                                    }
                                    if (shouldAdd) {
                                        repeatList.add(notSelectedList.get(k));
                                    }
                                }
                                listBeanList.addAll(repeatList);
                                // For example, with carNumber 3 and an owner having 3 unmarked
                                // status-1 vehicles, of which 1 is already in listBeanList, 2 are
                                // added and carNumber becomes 1.
                                carNumber = carNumber - repeatList.size();
                            } else {
                                listBeanList.addAll(notSelectedList);
                                carNumber = carNumber - notSelectedList.size();
                            }
                        }
                    }

                } else {
                    List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> selectedList = new ArrayList<>();
                    for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : allList) {
                        // Only status-1 vehicles that are currently marked are released, and the
                        // quota grows by the number of listBeanList entries actually removed.
                        if (browseBean.getOwnerId() == queryResultBean.getOwnerId() && browseBean.getMachineStatus() == 1 && browseBean.isMachineSelect()) {
                            selectedList.add(browseBean);
                        }
                    }
                    //如果主车已选中的车辆在已选列表中，则删除
                    if (selectedList != null && selectedList.size() > 0) {
                        List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> deleteList = new ArrayList<>();
                        if (listBeanList != null && listBeanList.size() > 0) {

                            for (int k = 0; k < selectedList.size(); k++) {
                                for (int l = 0; l < listBeanList.size(); l++) {
                                    if (listBeanList.get(l).getMachineId() == selectedList.get(k).getMachineId()) {
                                        deleteList.add(listBeanList.get(l));
                                    }
                                }
                            }
                            listBeanList.removeAll(deleteList);
                            carNumber = carNumber + deleteList.size();
                        }
                    }
                }
                // The loads above may have cleared allList before this callback runs, and indexing
                // an empty list would throw.
                if(allList.isEmpty()){
                    return;
                }
                allList.get(position).setOwnerSelect(isSelect);
                allList.get(position).setOwnerSelectM(false);
                // Every status-1 vehicle of the owner follows the header. Vehicles with any other
                // status keep their flags.
                for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : allList) {
                    if (browseBean.getOwnerId() == queryResultBean.getOwnerId() && browseBean.getMachineStatus() == 1) {
                        browseBean.setMachineSelect(isSelect);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCollectorChanged(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean
                                                   queryResultBean, int position, boolean isSelect) {
                if (isSelect) {
                    // Collecting is keyed by the owner's phone, while removing is keyed by owner
                    // id as a string. Both results reload the list through the observers in
                    // dataObserver.
                    viewModel.collectOwner(AppSession.getCachedValue(), queryResultBean.getOwnerPhone());
                } else {
                    viewModel.removeCollectedOwner(AppSession.getCachedValue(), "" + queryResultBean.getOwnerId());
                }

            }

            @Override
            public void onMachineSelectChanged(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean queryResultBean, int position, boolean isSelect) {

                if (isSelect) {
                    // A single vehicle needs at least one free slot. As with the header path, the
                    // redraw restores the checkbox from the unchanged model.
                    if (carNumber <= 0) {
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShortToast("已超出要车数量");
                        return;
                    } else {
                        boolean isRepeat = false;
                        // A vehicle already in listBeanList is not charged again, so carNumber
                        // drops only when the vehicle is really added.
                        if (listBeanList != null && listBeanList.size() > 0) {
                            for (int k = 0; k < listBeanList.size(); k++) {
                                if (listBeanList.get(k).getMachineId() == queryResultBean.getMachineId()) {
                                    isRepeat = true;
                                }
                            }
                        }
                        if (!isRepeat) {
                            listBeanList.add(queryResultBean);
                            carNumber = carNumber - 1;
                        }
                    }
                } else {

                    if (listBeanList != null && listBeanList.size() > 0) {
                        // Every entry with the same machineId is removed, and each removal gives
                        // one slot back to carNumber.
                        for (int k = 0; k < listBeanList.size(); k++) {
                            if (listBeanList.get(k).getMachineId() == queryResultBean.getMachineId()) {
                                listBeanList.remove(listBeanList.get(k));
                                carNumber = carNumber + 1;
                            }
                        }
                    }
                }
                if(allList.isEmpty()){
                    return;
                }
                allList.get(position).setMachineSelect(isSelect);
                for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : allList) {
                    // After one vehicle changes, that owner's header row is recomputed. All
                    // status-1 vehicles marked means fully selected, none marked means both flags
                    // off, and otherwise ownerSelectM shows a partial mark. For example, 1 of 3
                    // vehicles picked gives the partial mark.
                    if (browseBean.getOwnerId() == queryResultBean.getOwnerId() && browseBean.isTypeFirst()) {
                        if (isAllOwnerCarsSelected(queryResultBean)) {
                            browseBean.setOwnerSelect(true);
                            browseBean.setOwnerSelectM(false);
                        } else {
                            if (isNoneSelectedForOwner(queryResultBean)) {
                                browseBean.setOwnerSelect(false);
                                browseBean.setOwnerSelectM(false);
                            } else {
                                browseBean.setOwnerSelect(false);
                                browseBean.setOwnerSelectM(true);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPhoneClick(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean bean) {
                if (!TextUtils.isEmpty(bean.getOwnerPhone())) {
                    // The dialog is opened only when the owner has a phone number.
                    new CallDriverDialog(context).setCallNumber(bean.getOwnerPhone());
                }
            }

            @Override
            public void onItemClick(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean bean) {
                new DeleteCarDialog(context, "删除车主及其车辆", new DeleteCarDialog.DeleteConfirmListener() {
                    @Override
                    public void onDeleteConfirmed(String mode) {
                        // Confirming the dialog removes the owner from the collection. The remove
                        // result observer then reloads the list.
                        viewModel.removeCollectedOwner(AppSession.getCachedValue(), "" + bean.getOwnerId());
                    }
                });
            }
        });
        return AdapterFactory.getInstance().createSelectDesignatedOwnerAdapter(context, ownerHolder);
    }


    /**
     * Returns true when no status-1 vehicle of this owner in allList is marked. It scans every
     * loaded row, not only the owner's own rows.
     */
    private boolean isNoneSelectedForOwner(CarCollectorListBean.DataBean
                                                   .QueryResultBean.JxcMcahineStateVoListBean queryResultBean) {
        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : allList) {
            if (browseBean.getOwnerId() == queryResultBean.getOwnerId() && browseBean.getMachineStatus() == 1 && browseBean.isMachineSelect()) {
                return false;
            }
        }
        return true;
    }

    private void collectSelected(List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> queryResultBeanList) {
        for (int i = 0; i < queryResultBeanList.size(); i++) {
            CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean jxcMcahineStateVoListBean = queryResultBeanList.get(i);
            if (jxcMcahineStateVoListBean.isMachineSelect()) {
                listBeanList.add(jxcMcahineStateVoListBean);
            }
        }
    }

    /**
     * Returns true when no status-1 vehicle of this owner in allList is unmarked. This is also
     * true for an owner with no status-1 vehicles at all.
     */
    private boolean isAllOwnerCarsSelected(CarCollectorListBean.DataBean
                                                   .QueryResultBean.JxcMcahineStateVoListBean queryResultBean) {
        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : allList) {
            if (browseBean.getOwnerId() == queryResultBean.getOwnerId() && browseBean.getMachineStatus() == 1 && !browseBean.isMachineSelect()) {
                return false;
            }
        }
        return true;
    }

    private boolean isOwnerNotBusy(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean queryResultBean) {
        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : allList) {
            if (browseBean.getOwnerId() == queryResultBean.getOwnerId() && browseBean.getMachineStatus() == 2) {
                return false;
            }
        }
        return true;
    }

    private boolean hasRemainingQuota() {
        List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> selectedList = new ArrayList<>();
        for (CarCollectorListBean.DataBean.
                QueryResultBean.JxcMcahineStateVoListBean browseBean : allList) {
            if (browseBean.getMachineStatus() == 1 && browseBean.isMachineSelect()) {
                selectedList.add(browseBean);
            }
        }
        return (carNumber - selectedList.size()) > 0;
    }

    /**
     * An owner can be taken whole only if the quota is open and the owner's unmarked status-1
     * vehicles fit into it. For example, carNumber 2 with 3 such vehicles gives 2 - 3 < 0, so the
     * result is false. With exactly 2 vehicles the result is true.
     */
    private boolean canSelectOwnerCars(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean queryResultBean) {

        List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> selectedList = new ArrayList<>();
        for (CarCollectorListBean.DataBean.
                QueryResultBean.JxcMcahineStateVoListBean browseBean : allList) {
            if (browseBean.getMachineStatus() == 1 && browseBean.isMachineSelect()) {
                selectedList.add(browseBean);
            }
        }
        if (carNumber <= 0) {
            return false;
        }
        List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> notSelectedList = new ArrayList<>();
        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : allList) {
            if (browseBean.getOwnerId() == queryResultBean.getOwnerId() && browseBean.getMachineStatus() == 1 && !browseBean.isMachineSelect()) {
                notSelectedList.add(browseBean);
            }
        }
        return (carNumber - notSelectedList.size()) >= 0;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void onRetry() {
        // pageNo is left as it is, so the page that failed is the one requested again.
        searchMode = 0;
        loadOwners(false);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // allList is emptied before the load so that adapter positions and allList indexes stay
        // aligned for the new first page.
        allList.clear();
        searchMode = 0;
        loadOwners(false);
    }


    private void loadOwners(boolean repeat) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // pageNo belongs to the base list activity. onResume resets it to 1 and onLoadMore
        // advances it.
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", 10);
        paramsMap.put("searchCondition", searchKeyword);
        paramsMap.put("machineCapacity", machineCapacity);
        paramsMap.put("sign", 1);
        // The repeat flag is passed straight to the view model. Its effect is decided there.
        viewModel.loadCarCollectorList(AppSession.getCachedValue(), paramsMap, repeat);
    }

    /**
     * Returns true when at least one vehicle in the list has status 1. changeData copies the
     * result onto every row of that owner as ownerSelectN.
     */
    private boolean hasAvailableCar(List<CarCollectorListBean.DataBean
            .QueryResultBean.JxcMcahineStateVoListBean> jxcMcahineStateVoList) {
        for (int i = 0; i < jxcMcahineStateVoList.size(); i++) {
            if (jxcMcahineStateVoList.get(i).getMachineStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getCarCollectorList().observe(this, new Observer<CarCollectorListBean>() {
            @Override
            public void onChanged(@Nullable CarCollectorListBean carCollectorListBean) {
                // A null response, or a response with no data or query result, falls through to
                // the empty state at the bottom and also hides the search bar.
                if (carCollectorListBean != null && carCollectorListBean.getData() != null && carCollectorListBean.getData().getQueryResult() != null) {
                    // For example, with pageCount 3, page 2 sets hasNext to 1 and page 3 sets it
                    // to 0. onLoadMore asks for a next page only while hasNext is 1.
                    if (carCollectorListBean.getData().getPageCount() > pageNo) {
                        hasNext = 1;
                    } else {
                        hasNext = 0;
                    }
                    List<CarCollectorListBean.DataBean.QueryResultBean> adapterLisI = carCollectorListBean.getData().getQueryResult();
                    if (adapterLisI.isEmpty()) {
                        // Any page with no owners hides the confirm button and shows the empty
                        // state, including a later page.
                        addCommonOwners.setVisibility(View.GONE);
                        showEmptyStyled("暂无搜索记录", R.mipmap.no_car_collector, 0);
                    } else {
                        addCommonOwners.setVisibility(View.VISIBLE);
                        searchLl.setVisibility(View.VISIBLE);
                        showList();

                        // The response's own vehicle lists are changed in place before flattening.
                        // The iterator's remove avoids the ConcurrentModificationException that
                        // removing through the list would cause inside this loop.
                        if (!beforeSelectedList.isEmpty()) {
                            for (int i = 0; i < adapterLisI.size(); i++) {
                                List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> adapterListII = adapterLisI.get(i).getJxcMcahineStateVoList();
                                // Owners without a vehicle list are skipped here, and changeData
                                // skips them as well.
                                if (adapterListII == null) {
                                    continue;
                                }
                                for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean jxcMcahineStateVoListBean : beforeSelectedList) {
                                    Iterator<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> iterator = adapterListII.iterator();
                                    while (iterator.hasNext()) {
                                        if (iterator.next().getMachineId() == jxcMcahineStateVoListBean.getMachineId()) {
                                            iterator.remove();
                                        }
                                    }
                                }

                            }
                        }

                        List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> adapterList = changeData(adapterLisI);
                        //当车辆已经被选中时，如果车辆仍处于正常状态，则将车辆的状态改为已选中
                        if (listBeanList != null && listBeanList.size() > 0) {
                            for (int i1 = 0; i1 < adapterList.size(); i1++) {
                                for (int j1 = 0; j1 < listBeanList.size(); j1++) {
                                    if (listBeanList.get(j1).getMachineId() == adapterList.get(i1).getMachineId()) {
                                        // A picked vehicle that is still in status 1 is shown as
                                        // selected. If it has changed to another status, it is
                                        // dropped from the picks and its slot is returned, so
                                        // carNumber goes up by one.
                                        if (adapterList.get(i1).getMachineStatus() == 1) {
                                            adapterList.get(i1).setMachineSelect(true);
                                        } else {
                                            listBeanList.remove(listBeanList.get(j1));
                                            carNumber = carNumber + 1;
                                        }
                                    }
                                }
                            }
                        }
                        if (!adapterList.isEmpty()) {
                            for (int i1 = 0; i1 < adapterList.size(); i1++) {
                                // Only the first row of each owner carries the header flags. The
                                // three helpers below look only at this page's rows, which hold
                                // all of the owner's vehicles from this response.
                                if (adapterList.get(i1).isTypeFirst()) {
                                    // hasNoOwnerCarIn is true when the owner has no status-1
                                    // vehicle on the page, so neither mark is shown.
                                    if (hasNoOwnerCarIn(adapterList.get(i1), adapterList)) {
                                        adapterList.get(i1).setOwnerSelect(false);
                                        adapterList.get(i1).setOwnerSelectM(false);
                                    } else {
                                        // isNoneSelectedIn is true when none of the owner's
                                        // status-1 vehicles is unmarked, that is, all of them are
                                        // picked, so the header is shown as fully selected.
                                        if (isNoneSelectedIn(adapterList.get(i1), adapterList)) {
                                            adapterList.get(i1).setOwnerSelect(true);
                                            adapterList.get(i1).setOwnerSelectM(false);
                                        } else {
                                            // hasSelectedCarIn is true when none of the owner's
                                            // status-1 vehicles is marked, so both marks are off.
                                            // Reaching the final else therefore means the owner is
                                            // partly picked.
                                            if (hasSelectedCarIn(adapterList.get(i1), adapterList)) {
                                                adapterList.get(i1).setOwnerSelect(false);
                                                adapterList.get(i1).setOwnerSelectM(false);
                                            } else {
                                                adapterList.get(i1).setOwnerSelect(false);
                                                adapterList.get(i1).setOwnerSelectM(true);
                                            }
                                        }
                                    }
                                }
                            }

                            // allList and the adapter receive the same rows in the same order,
                            // which keeps holder positions valid as indexes into allList.
                            allList.addAll(adapterList);
                            addItems(adapterList);
                        } else {
                            // This case is reached when every owner on the page had no vehicles
                            // left, for example after the beforeSelectedList filter removed them.
                            addCommonOwners.setVisibility(View.GONE);
                            showEmptyStyled("暂无搜索记录", R.mipmap.no_car_collector, 0);
                        }
                    }
                } else {
                    addCommonOwners.setVisibility(View.GONE);
                    searchLl.setVisibility(View.GONE);
                    showEmptyStyled("暂无搜索记录", R.mipmap.no_car_collector, 0);
                }

            }
        });

        viewModel.getCollectOwnerResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // A change to an owner's collected state reloads from scratch. The row flags are
                // rebuilt from listBeanList as the pages arrive.
                allList.clear();
                onRefresh();
            }
        });
        viewModel.getRemoveOwnerResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                allList.clear();
                onRefresh();
            }
        });

    }

    /**
     * Flattens owners into one row per vehicle and copies the owner's fields onto each row. For
     * example, owner A with 2 vehicles, owner B with none and owner C with 1 vehicle give 3 rows,
     * with typeFirst set on rows 0 and 2. A null or empty input gives an empty list.
     */
    private List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> changeData(List<CarCollectorListBean.DataBean
            .QueryResultBean> adapterLisI) {
        List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> adapterList = new ArrayList<>();
        if (adapterLisI != null && adapterLisI.size() > 0) {
            for (int i = 0; i < adapterLisI.size(); i++) {
                List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> jxcMcahineStateVoList = adapterLisI.get(i).getJxcMcahineStateVoList();
                if (jxcMcahineStateVoList != null && jxcMcahineStateVoList.size() > 0) {
                    for (int j = 0; j < jxcMcahineStateVoList.size(); j++) {
                        CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean queryResultBean = new CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean();
                        queryResultBean.setOwnerName(adapterLisI.get(i).getOwnerName());
                        queryResultBean.setHeadImg(adapterLisI.get(i).getHeadImg());
                        queryResultBean.setOwnerId(adapterLisI.get(i).getOwnerId());
                        // The first vehicle of each owner becomes the row that draws the owner
                        // header.
                        queryResultBean.setTypeFirst(j == 0);
                        // The same value is computed for every row of an owner, because it depends
                        // only on the owner's vehicle list.
                        queryResultBean.setOwnerSelectN(hasAvailableCar(jxcMcahineStateVoList));
                        queryResultBean.setOwnerPhone(adapterLisI.get(i).getOwnerPhone());
                        queryResultBean.setDelState(adapterLisI.get(i).getDelState());

                        queryResultBean.setMachineId(jxcMcahineStateVoList.get(j).getMachineId());
                        queryResultBean.setMachineStatus(jxcMcahineStateVoList.get(j).getMachineStatus());
                        queryResultBean.setMachineCarNo(jxcMcahineStateVoList.get(j).getMachineCarNo());
                        queryResultBean.setMachineCapacity(jxcMcahineStateVoList.get(j).getMachineCapacity());
                        adapterList.add(queryResultBean);
                    }
                }
            }
        }
        return adapterList;
    }

    /**
     * Returns true when the owner has no unmarked status-1 vehicle in the given list. The
     * dataObserver caller reads this as "all picked".
     */
    private boolean isNoneSelectedIn(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean queryResultBean,
                                     List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> adapterList) {
        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : adapterList) {
            if (queryResultBean.getOwnerId() == browseBean.getOwnerId() && browseBean.getMachineStatus() == 1 && !browseBean.isMachineSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the owner has no status-1 vehicle in the given list.
     */
    private boolean hasNoOwnerCarIn(CarCollectorListBean.DataBean.
                                            QueryResultBean.JxcMcahineStateVoListBean queryResultBean, List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> adapterList) {
        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : adapterList) {
            if (queryResultBean.getOwnerId() == browseBean.getOwnerId() && browseBean.getMachineStatus() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the owner has no marked status-1 vehicle in the given list.
     */
    private boolean hasSelectedCarIn(CarCollectorListBean.DataBean.
                                             QueryResultBean.JxcMcahineStateVoListBean queryResultBean, List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> adapterList) {
        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean browseBean : adapterList) {
            if (queryResultBean.getOwnerId() == browseBean.getOwnerId() && browseBean.getMachineStatus() == 1 && browseBean.isMachineSelect()) {
                return false;
            }
        }
        return true;
    }


    private void showNoOwnerDialog() {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.show();
        dialog.setCenterText("前往收藏车主");
        dialog.setCenterTextColor(R.color.color_108EE9_100);
        dialog.setContent("你还没有添加" + machineCapacity + "方车辆的车主,去添加吧！");
        dialog.setSingleButton(true);
        dialog.setOnClickCenter(new CommonHintDialog.CenterClickListener() {
            @Override
            public void onCenterClick() {
                dialog.dismiss();
                openActivity(CarCollectorActivity.class);
            }
        });
        dialog.setOnCloseListener(new CommonHintDialog.OnCloseListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing allList on each return to the foreground also drops the row flags. listBeanList
        // keeps the picks, and the observer marks them again on the reloaded rows.
        allList.clear();
        searchMode = 0;
        pageNo = 1;
        // This runs on every return to the foreground, including the first start after setupViews,
        // with repeat set to true. The list is reloaded from the first page.
        loadOwners(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Nothing is requested when the last response reported no further pages.
        if (hasNext == 1) {
            pageNo = pageNo + 1;
            loadOwners(false);
        }
    }

    protected boolean isRefreshEnabled() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_collector;
    }

    @OnClick({R.id.add_common_owners, R.id.search_tv, R.id.earch_detele_iv})
    public void onViewClicked(View view) {
        // Taps that come too close together are ignored, so a double tap cannot post the event
        // twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_common_owners:
                // allSelectList is rebuilt from the current picks on each tap. Each owner id is
                // added only once.
                allSelectList.clear();
                for (int i = 0; i < listBeanList.size(); i++) {
                    boolean isRepeat = false;
                    for (int k = 0; k < allSelectList.size(); k++) {
                        if (listBeanList.get(i).getOwnerId() == allSelectList.get(k).getOwnerId()) {
                            isRepeat = true;
                        }
                    }
                    if (!isRepeat) {
                        CarCollectorListBean.DataBean.QueryResultBean queryResultBean = new CarCollectorListBean.DataBean.QueryResultBean();
                        queryResultBean.setOwnerId(listBeanList.get(i).getOwnerId());
                        allSelectList.add(queryResultBean);
                    }
                }
                // A flat list of every picked vehicle for the review dialog, while adapterList
                // groups the same vehicles by owner for the event. For example, picks (owner 7,
                // m1), (owner 9, m2) and (owner 7, m3) give groups 7 → m1, m3 and 9 → m2, and the
                // flat order m1, m3, m2.
                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> allSelectBeans = new ArrayList<>();

                final List<CarCollectorListBean.DataBean.QueryResultBean> adapterList = new ArrayList<>();
                for (int i = 0; i < allSelectList.size(); i++) {
                    CarCollectorListBean.DataBean.QueryResultBean queryResultBean = new CarCollectorListBean.DataBean.QueryResultBean();
                    queryResultBean.setOwnerId(allSelectList.get(i).getOwnerId());
                    List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> jxcMcahineStateVoList = new ArrayList<>();
                    for (int j = 0; j < listBeanList.size(); j++) {
                        if (listBeanList.get(j).getOwnerId() == allSelectList.get(i).getOwnerId()) {
                            // Only machineId and machineCarNo are copied into the grouped result.
                            // Status, capacity and owner details are not sent.
                            CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean jxcMcahineStateVoListBean = new CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean();
                            jxcMcahineStateVoListBean.setMachineId(listBeanList.get(j).getMachineId());
                            jxcMcahineStateVoListBean.setMachineCarNo(listBeanList.get(j).getMachineCarNo());
                            jxcMcahineStateVoList.add(jxcMcahineStateVoListBean);

                            ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean jxcAssignOwnerVoListBean = new ProjectDetailBean.
                                    DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean();
                            jxcAssignOwnerVoListBean.setOwnerId(allSelectList.get(i).getOwnerId());
                            jxcAssignOwnerVoListBean.setMachineCarNo(listBeanList.get(j).getMachineCarNo());
                            jxcAssignOwnerVoListBean.setMachineId(listBeanList.get(j).getMachineId());
                            allSelectBeans.add(jxcAssignOwnerVoListBean);
                        }
                    }
                    queryResultBean.setJxcMcahineStateVoList(jxcMcahineStateVoList);
                    adapterList.add(queryResultBean);
                }

                if (!allSelectBeans.isEmpty()) {
                    // With picks present, the event is posted only after the user confirms the
                    // review dialog. Dismissing the dialog keeps this screen open.
                    DesignatedVehicleDialog dialog = new DesignatedVehicleDialog(context, allSelectBeans);
                    dialog.show();
                    dialog.setOnConfirmListener(new DesignatedVehicleDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            HashMap<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("listBeanList", adapterList);
                            // Event 1099 carries the owner-grouped list under the "listBeanList"
                            // key, the same key initView reads as an extra.
                            EventMessage eventMessage = new EventMessage(1099);
                            eventMessage.setParams(paramsMap);
                            org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                            finish();
                        }
                    });
                } else {
                    // With no picks, an empty list is posted at once and the screen closes without
                    // the dialog.
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("listBeanList", adapterList);
                    EventMessage eventMessage = new EventMessage(1099);
                    eventMessage.setParams(paramsMap);
                    org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                    finish();
                }
                break;
            case R.id.search_tv:
                allList.clear();
                searchMode = 1;
                // The base refresh is called directly rather than this class's onRefresh, which
                // would start its own load. This way only one request is sent, with repeat set to
                // true.
                super.onRefresh();
                loadOwners(true);
                break;
            case R.id.earch_detele_iv:
                // Setting empty text also fires afterTextChanged, which hides this icon. onRefresh
                // then reloads without a search condition.
                searchEt.setText("");
                searchKeyword = "";
                onRefresh();
                break;
        }
    }

}

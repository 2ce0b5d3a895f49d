/*
 * Shows a paged list of the user's market releases of one release type, and picks one of two
 * endpoints based on marketMode. Row actions come from the holder. They either reload the list,
 * open the publish screen to edit the tapped item, or ask for confirmation before changing the
 * item's listed status or hiding it. A confirmed request ends in a fresh reload. The tapped item
 * is kept in selectedBean so the dialog and the later request act on it, and the list also reloads
 * on every resume.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.MyStoreBean;
import com.tortelix.soillalaemployer.core.data.bean.NewMechanicalBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchSourceBean;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.PublishBuyMechanicalActivity;
import com.tortelix.soillalaemployer.core.view.fragment.settings.holder.SoldOutHolder;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.tqzhang.stateview.state.PageState;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class SoldOutListFragment extends BaseListFragment<CommonModel> {


    /**
     * Picks loadMarketList when true and loadShopList when false, picks the dialog label for the
     * toggle action, and sets the upperLowerStatus value that updateStatus sends; it is copied
     * into the holder only once, in createAdapter.
     */
    public boolean marketMode = true;
    int releaseType = 1;
    int shopId = 0;
    /**
     * Every holder callback sets this before its action runs, so updateStatus always works on the
     * most recent tap; it is null until the first callback.
     */
    NewMechanicalBean selectedBean;
    /**
     * Indexed by the flag given to showConfirmDialog: 0 when marketMode is true, 1 when it is
     * false, 2 for delete.
     */
    String[] actionLabels = new String[]{"下架", "上架", "删除"};


    private SoldOutHolder holder;

    public interface UserShopsListener {
        void onUserShopsLoaded(MyStoreBean.DataEntity.UserShopsVoEntity shopsVoEntity, boolean hasData);
    }

    UserShopsListener shopsListener;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Needs an arguments bundle; the same "type" value goes into every list request as
        // realeseType.
        releaseType = getArguments().getInt("type");
        holder = new SoldOutHolder(activity);
        holder.marketMode = marketMode;
        holder.init(releaseType, (position, bean) -> {
            // 0的时候 刷新
            // 1 编辑
            // 2 下架/上架
            // 3 删除
            selectedBean = bean;
            switch (position) {
                case 0:
                    showLoading();
                    onRefresh();
                    break;
                case 1:
                    // The publish screen gets releaseType minus one, so release type 1 opens it
                    // with type 0.
                    openPublishActivity(releaseType - 1, bean.getMachineTypeName(), bean);
                    break;
                case 2:
                    showConfirmDialog(marketMode ? 0 : 1);
                    break;
                case 3:
                    showConfirmDialog(2);
                    break;
                default:
                    break;
            }
        });
        return AdapterFactory.getInstance().createSoldOutAdapter(activity, holder);
    }

    private void openPublishActivity(int type, String name, NewMechanicalBean bean) {
        Intent intent = new Intent(activity, PublishBuyMechanicalActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }


    @Override
    protected void showState(Class<? extends PageState> key, Object payload) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        shopId = getArguments().getInt("id");

        initViews();

    }

    @Override
    protected void initViews() {
        super.initViews();
    }


    @Override
    public void handleEvent(EventMessage receiveEvent) {
        if (receiveEvent == null) {
            return;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Stops the pull-to-refresh spinner at once instead of waiting for the reply.
        setRefreshing(false);
        loadData();
    }


    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Moves to the next page before the request; only loadMarketList sends pageNo, and
        // loadShopList sends no paging fields.
        pageNo++;
        loadData();
    }


    private void loadMarketList() {
        HashMap<String, Object> map = getRequestParams();
        // Pages of 20; a refresh asks for page 1 and each load more asks for the next page.
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        map.put("realeseType", releaseType);
        viewModel.request(viewModel.getApiService().getOwnShopInfo(AppSession.getCachedValue(), map),
                (ValueCallback<MyStoreBean>) bean -> {
                    // A missing response or missing data shows the empty text and does not call
                    // the listener.
                    if (bean == null || bean.getData() == null) {
                        showEmptyText("暂无数据");
                        return;
                    }
                    MyStoreBean.DataEntity data = bean.getData();
                    List<NewMechanicalBean> list = data.getMarketReleaseVoList();
                    if (list == null || list.isEmpty()) {
                        showEmptyText("暂无数据");
                        // An empty page still hands the shop summary to the listener, with hasData
                        // false.
                        if (shopsListener != null) {
                            shopsListener.onUserShopsLoaded(data.getUserShopsVo(), false);
                        }
                        return;

                    }
                    showList();
                    // The page count from the reply goes to the base class's paging state before
                    // the items are added.
                    updatePageState(data.getPageCount());
                    updateList(list);
                    if (shopsListener != null) {
                        shopsListener.onUserShopsLoaded(data.getUserShopsVo(), true);
                    }


                });
    }

    private void loadData() {

        // marketMode true 上架中 false 已下架
        if (marketMode) {
            loadMarketList();
        } else {
            loadShopList();
        }


    }

    private void loadShopList() {
        HashMap<String, Object> map = getRequestParams();
        map.put("shopKeeperId", AppSession.getPersonInfo().getUserId());
        // This loader runs only while marketMode is false, so the status sent here is 0.
        map.put("upperLowerStatus", marketMode ? 1 : 0);
        map.put("displayFlag", 1);
        map.put("realeseType", releaseType);

        viewModel.request(viewModel.getApiService().findMarketReleases(AppSession.getCachedValue(), map),
                (ValueCallback<SearchSourceBean>) bean -> {
                    if (bean != null && bean.getData() != null) {
                        List<NewMechanicalBean> queryResult = bean.getData().getQueryResult();
                        if (queryResult != null) {
                            updateList(queryResult);
                        }
                    }
                    ViewUtils3.logDebug("list", "" + getItemCount());
                    // Runs for every reply, whether or not items were added above.
                    showEmptyDelayed("暂无数据");
                });
    }


    /**
     * change onSale status, or delete when marketMode is false
     */
    private void updateStatus(boolean marketMode) {
        // The parameter hides the field of the same name. When true, it sends upperLowerStatus
        // based on the field: 0 while marketMode is true, 1 otherwise. When false, it sends
        // displayFlag 0. Either way, any reply triggers onRefresh.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // Throws a NullPointerException if no row callback has set selectedBean yet.
        map.put("id", selectedBean.getId());
        if (marketMode) {

            map.put("upperLowerStatus", (this.marketMode) ? 0 : 1);
        } else {
            //delete status
            map.put("displayFlag", 0);
        }

        viewModel.request(viewModel.getApiService().editMarketRelease(AppSession.cachedValue, map), (ValueCallback<BaseBean>) bean -> {
            onRefresh();
        });
    }


    public void setShopsListener(UserShopsListener shopsListener) {
        this.shopsListener = shopsListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, which also covers coming back from the publish screen opened for
        // editing.
        onRefresh();
    }

    private void showConfirmDialog(int flag) {
        // flag must be 0, 1 or 2, the indexes of actionLabels; any other value throws
        // ArrayIndexOutOfBoundsException.
        String title = "确认" + actionLabels[flag] + "该需求吗？";
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.show();
        hintDialog.setCancelTextColor(R.color.color_999999);
        hintDialog.setConfirmTextColor(R.color.color_108EE9_100);
        hintDialog.setContent(title);
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

                // Flags 0 and 1 both lead to a status change and 2 to delete; cancelling sends
                // nothing.
                if (flag != 2) {
                    updateStatus(true);
                } else {
                    updateStatus(false);
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }
}

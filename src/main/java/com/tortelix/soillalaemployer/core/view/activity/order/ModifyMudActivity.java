/*
 * Moves selected vehicles on an order from one mud site to another. initView reads the current
 * site, project id and order id from the intent, fills the site card and requests the vehicle list
 * through the view model. dataObserver appends each vehicle-list response to the shared vehicles
 * list and rebuilds the adapter. Selection is stored as a flag on each vehicle bean; row taps, the
 * select-all icon and the replacement site chosen in SelectMudActivity (request 100) all recompute
 * the selected count. The change button appears only when both a replacement site and at least one
 * vehicle are selected. Tapping it sends the selected machine ids, after a confirmation dialog if
 * any selected vehicle has type 3.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.ModifyMudAdapter;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.VehicleListBean;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.EditTextHelper;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.MudChangeSuccessDialog;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The generic argument fixes the type of the inherited viewModel, which supplies the vehicle-list
 * and change-result LiveData used below.
 */
public class ModifyMudActivity extends AbsLifecycleActivity<OrderViewModel> {
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_earth_type)
    TextView tvEarthType;
    @BindView(R.id.tv_price_mode)
    TextView tvPriceMode;
    @BindView(R.id.tv_kilometre)
    TextView tvKilometre;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_select_car_mud)
    TextView tvSelectCarMud;
    @BindView(R.id.tv_other_mud)
    TextView tvOtherMud;
    @BindView(R.id.tv_current_vehicle)
    TextView tvCurrentVehicle;
    @BindView(R.id.rv_mud_car)
    RecyclerView rvMudCar;
    @BindView(R.id.ll_all_select)
    LinearLayout ll_all_select;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    /**
     * The site being replaced. Its id is sent as siteRefId when listing vehicles and opening the
     * site picker, and as delSiteRefId when submitting the change. loadVehicles dereferences it,
     * so it must be set before any load.
     */
    private ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfo;
    private ModifyMudAdapter adapter;
    /**
     * Replacement site id from the picker. Zero means none chosen yet, which keeps tvChange hidden
     * and blocks submission.
     */
    private int selectedSiteId = 0;
    /*已选择泥土场的工地id*/
    private int selectedSiteRefId = 0;
    private int projectId;
    private long orderId;
    /**
     * Accumulates vehicles across responses because the observer appends to it. Any reload must
     * clear it first or the rows will duplicate.
     */
    private List<VehicleListBean.DataBean.MachineInfoVoListBean> vehicles = new ArrayList<>();
    /**
     * Mirrors the select-all icon's state just after it is tapped. The initial true is overwritten
     * before toggleSelectAll ever reads it.
     */
    private boolean selectAll = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        siteInfo = (ProjectDetailBean.DataBean.SiteInfoVoListBean) getIntent().getSerializableExtra("siteInfoVoListBean");
        projectId = getIntent().getIntExtra("projectId", 0);
        // Missing extras default to 0 for both ids.
        orderId = getIntent().getLongExtra("orderId", 0);
        showTitleBar();
        setTitleText("修改泥口");
        if (siteInfo != null) {
            fillSiteInfo();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMudCar.setLayoutManager(layoutManager);

        // The first query sends the search box's current text, normally empty, as machineCardNo.
        loadVehicles();

        // Each search clears the list before reloading, since the observer appends, and resets the
        // select-all icon and counter to zero.
        EditTextHelper.setOnSearchListener(activity, etSearch, s -> {
            if (!vehicles.isEmpty()) {
                vehicles.clear();
            }
            loadVehicles();
            ivAllSelect.setSelected(false);
            tvSelectCarMud.setText(Html.fromHtml("已选<font color='#FF9402'>0</font>辆车更换泥口"));
        });

        tvSelectCarMud.setText(Html.fromHtml("已选<font color='#FF9402'>0</font>辆车更换泥口"));
    }

    private void fillSiteInfo() {
        tvProjectName.setText(siteInfo.getSiteName());
        tvProjectAddress.setText(siteInfo.getSiteAddress());
        Drawable drawable = null;
        // A withOrWithoutSite value of 1, 2 or 3 picks the icon shown to the right of the site
        // name.
        switch (siteInfo.getWithOrWithoutSite()) {
            case 1:
                drawable = getResources().getDrawable(R.mipmap.icon_site);
                break;
            case 2:
                drawable = getResources().getDrawable(R.mipmap.icon_recycle_port);
                break;
            case 3:
                drawable = getResources().getDrawable(R.mipmap.icon_back_port);
                break;
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvProjectName.setCompoundDrawables(null, null, drawable, null);
        tvEarthType.setText(siteInfo.getEarthType() == 1 ? "干土" : "湿土");
        tvPriceMode.setText(siteInfo.getPricingMode() == 1 ? "一口价" : "按公里数计价");
        tvKilometre.setText(siteInfo.getEstimateMiles());
        // Pricing mode 1 shows the fixed price; any other mode shows the estimated price.
        tvPrice.setText(siteInfo.getPricingMode() == 1 ? siteInfo.getFixedPrice() : siteInfo.getEstimatePrice());
    }

    private void loadVehicles() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("orderId", orderId);
        map.put("siteRefId", siteInfo.getId());
        // flag is always sent as 2 from this screen. The search text filters by machine card
        // number.
        map.put("flag", 2);
        map.put("machineCardNo", etSearch.getText().toString());
        // The result arrives asynchronously through getVehicleList(), which is observed in
        // dataObserver.
        viewModel.loadVehicleList(AppSession.getCachedValue(), map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each emission appends to vehicles and builds a new adapter and select listener. Rows
        // from earlier responses stay in the list unless the caller cleared it.
        viewModel.getVehicleList().observe(this, new Observer<VehicleListBean>() {
            @Override
            public void onChanged(@Nullable VehicleListBean vehicleListBean) {
                if (vehicleListBean != null) {
                    vehicles.addAll(vehicleListBean.getData().getMachineInfoVoList());
                    if (vehicles.size() > 0) {
                        ll_all_select.setVisibility(View.VISIBLE);
                    } else {
                        // The select-all row is hidden when the list is empty, so select-all can
                        // only be tapped when there are vehicles.
                        ll_all_select.setVisibility(View.GONE);
                    }
                    // The vehicle count label uses the server's size field, not vehicles.size().
                    tvCurrentVehicle.setText(vehicleListBean.getData().getSize() + "辆");
                    adapter = new ModifyMudAdapter(vehicles);

                    // The empty view is inflated for every response and is shown by the adapter
                    // only when vehicles is empty.
                    View empty = LayoutInflater.from(context).inflate(R.layout.view_list_empty, null);
                    ((TextView) empty.findViewById(R.id.empty_text)).setText("暂无接单车辆~");
                    ((ImageView) empty.findViewById(R.id.empty_icon)).setImageResource(R.mipmap.icon_take_no_car);
                    adapter.setEmptyView(empty);

                    rvMudCar.setAdapter(adapter);
                    adapter.setOnClickListener(new ModifyMudAdapter.OnSelectListener() {
                        @Override
                        public void onSelect(VehicleListBean.DataBean.MachineInfoVoListBean machineInfoVoListBean) {
                            // Toggles the tapped bean and then recounts over the whole list. For
                            // example, with 3 vehicles of which 2 are selected, tapping the third
                            // gives sel = 3, which equals the size, so the select-all icon turns
                            // on.
                            machineInfoVoListBean.setSelect(!machineInfoVoListBean.isSelect());
                            int sel = 0;
                            for (VehicleListBean.DataBean.MachineInfoVoListBean b : vehicles) {
                                if (b.isSelect()) sel++;
                            }
                            if (sel == vehicles.size()) {
                                ivAllSelect.setSelected(true);
                            } else {
                                ivAllSelect.setSelected(false);
                            }
                            // Redraws every row because the select-all state and other rows'
                            // appearance may depend on the new count.
                            adapter.notifyDataSetChanged();
                            // The change button needs both a chosen replacement site and at least
                            // one selected vehicle.
                            if (selectedSiteId != 0 && sel != 0) {
                                tvChange.setVisibility(View.VISIBLE);
                            } else {
                                tvChange.setVisibility(View.GONE);
                            }
                            tvSelectCarMud.setText(Html.fromHtml("已选<font color='#FF9402'>" + sel + "</font>辆车更换泥口"));
                        }
                    });
                }
            }
        });
        // Runs on any emission, null included. The confirm handler reloads the list and then
        // closes the screen.
        viewModel.getLiquidationResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                MudChangeSuccessDialog tipDialog = new MudChangeSuccessDialog(context);
                tipDialog.setOnClickListener(new MudChangeSuccessDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        loadVehicles();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * types is used only for its size, the number of selected vehicles with type 3. Confirming
     * submits allIds and cancelling does nothing.
     */
    private void showChangeHint(List<Integer> types, List<Integer> allIds) {
        CommonHintDialog dialog = new CommonHintDialog(this);
        dialog.show();
        dialog.setContent("温馨提示", "您选择的车辆中有<font color='#FF9402'>" + types.size() + "</font>辆车正在跑趟，若您确认更换泥口，新的泥口信息将会在下一趟生效！", false);
        dialog.setCancelText("暂不更换");
        dialog.setCancelTextColor(R.color.color_333333);
        dialog.setConfirmText("确认更换");
        dialog.setConfirmTextColor(R.color.color_ff9402);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                changeMud(allIds);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Both ids default to 0, so an incomplete result leaves the change button
                    // hidden.
                    selectedSiteId = data.getIntExtra("siteId", 0);
                    selectedSiteRefId = data.getIntExtra("siteRefId", 0);
                    String projectName = data.getStringExtra("siteName");
                    tvOtherMud.setText(projectName);
                    // Vehicles may have been selected before the site was picked, so the selection
                    // is recounted here to decide whether the button shows.
                    int sel = 0;
                    for (VehicleListBean.DataBean.MachineInfoVoListBean b : vehicles) {
                        if (b.isSelect()) sel++;
                    }
                    if (selectedSiteId != 0 && sel != 0) {
                        tvChange.setVisibility(View.VISIBLE);
                    } else {
                        tvChange.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_mud;
    }

    protected boolean enableOption() {
        return true;
    }

    /**
     * Applies selectAll to every bean. Selecting all sets the counter to vehicles.size() and shows
     * the button only if a site is chosen. Deselecting always hides it and shows 0.
     */
    private void toggleSelectAll() {
        if (selectAll) {
            //   全部选中
            for (VehicleListBean.DataBean.MachineInfoVoListBean b : vehicles) {
                b.setSelect(true);
            }
            if (selectedSiteId != 0) {
                tvChange.setVisibility(View.VISIBLE);
            } else {
                tvChange.setVisibility(View.GONE);
            }
            tvSelectCarMud.setText(Html.fromHtml("已选<font color='#FF9402'>" + vehicles.size() + "</font>辆车更换泥口"));
        } else {
            //   取消全部
            for (VehicleListBean.DataBean.MachineInfoVoListBean b : vehicles) {
                b.setSelect(false);
            }
            tvChange.setVisibility(View.GONE);
            tvSelectCarMud.setText(Html.fromHtml("已选<font color='#FF9402'>" + 0 + "</font>辆车更换泥口"));
        }
        // Refreshes the adapter with the same list. This relies on adapter having been created by
        // a vehicle-list response.
        adapter.setNewData(vehicles);
    }

    private void changeMud(List<Integer> allIds) {
        HashMap<String, Object> map = new HashMap<>();
        // The old site's id is sent as delSiteRefId. The new site is identified by
        // selectedSiteRefId, not selectedSiteId.
        map.put("delSiteRefId", siteInfo.getId());
        map.put("orderId", orderId);
        map.put("siteRefId", selectedSiteRefId);
        map.put("machineIds", allIds);
        viewModel.loadLiquidationResult(AppSession.getCachedValue(), map);
    }

    @OnClick({R.id.tv_other_mud, R.id.iv_all_select, R.id.tv_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_other_mud:
                // Opens the site picker with the current ids. Its result returns to
                // onActivityResult under request code 100.
                Intent intent = new Intent(activity, SelectMudActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("siteRefId", siteInfo.getId());
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_all_select:
                // Flips the icon first and reads it back, so toggleSelectAll applies the new
                // state.
                ivAllSelect.setSelected(!ivAllSelect.isSelected());
                selectAll = ivAllSelect.isSelected();
                toggleSelectAll();
                break;
            case R.id.tv_change:
                //   车辆id
                List<Integer> allId = new ArrayList<>();
                //   车辆状态
                List<Integer> types = new ArrayList<>();
                if (!vehicles.isEmpty()) {
                    for (VehicleListBean.DataBean.MachineInfoVoListBean b : vehicles) {
                        if (b.isSelect()) {
                            // Selected vehicles of type 3 are counted separately so the warning
                            // can state how many there are. All selected vehicles still go into
                            // allId.
                            if (b.getType() == 3) {
                                types.add(b.getType());
                            }
                            allId.add(b.getMachineId());
                        }
                    }
                }
                // Checks run in order: at least one vehicle, then a chosen site, then the warning.
                // For example, 2 selected vehicles with no site chosen stop at the second toast.
                if (allId.isEmpty()) {
                    ToastUtils.showShortToast("请选择车辆数");
                    return;
                }
                if (selectedSiteId == 0) {
                    ToastUtils.showShortToast("请更换其他泥口");
                    return;
                }
                // With no type-3 vehicles selected, the change is submitted without a dialog.
                if (types.isEmpty()) {
                    changeMud(allId);
                    return;
                }
                showChangeHint(types, allId);
                break;
        }
    }
}

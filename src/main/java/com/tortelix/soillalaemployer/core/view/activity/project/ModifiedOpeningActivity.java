/*
 * Edits the site rows attached to a project order. Each row is an inflated item_add_mud view kept
 * at the same index as its bean in siteItems. Row listeners write input into the bean fields
 * picked by the row's mode (1, 2 or 3) and pricing mode (1 fixed, 0 estimated). A picked location
 * returns through handleEvent to row currentItemIndex - 1 and sets the second map marker. That
 * starts a driving search whose distance fills the row and requests a price estimate. Estimates,
 * delete checks and the final modifyOrderSites call go through the view model, and their replies
 * arrive in the observers registered in dataObserver.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.MapLatLngBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteInfoBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ModifyMudActivity;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ModifiedOpeningActivity extends AbsLifecycleActivity<ProjectListViewModel> {


    /**
     * Container whose child i is the view for siteItems[i]; every method that walks rows reads
     * views from here by that index, so a child must never be added or removed without the
     * matching bean.
     */
    @BindView(R.id.item_ll)
    LinearLayout itemLl;
    /**
     * Its visibility is recomputed in refreshItemViews from the number of entries in projectData's
     * queryResult and the current row count.
     */
    @BindView(R.id.add_mud_rl)
    RelativeLayout addMudRl;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Read from the intent in initData; its id, order id and order type go into every request, and
     * its queryResult size caps how many rows can be added.
     */
    ProjectDetailBean.DataBean projectData;
    private String cityCode = "";
    String projectId = "";
    private long projectOrderId = 0; //需要上传

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extra must be a ProjectDetailBean.DataBean; cityCode is kept as text and converted
        // back with Integer.valueOf in requestEstimate.
        projectData = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("project_infor");
        cityCode = "" + projectData.getCityCode();
        loadManager.showContent();
        setTitleText("新增泥口");

        // The route search is created before any marker is placed because bindProject calls
        // updateMarker, and updateMarker starts a driving search as soon as both markers hold a
        // position.
        initRoutePlanSearch();

        //定义Maker坐标点
        markers = new HashMap();
        // Both keys start null so updateMarker counts only real positions: the project marker is
        // filled by bindProject, the site marker only by a picker result in handleEvent, and a
        // route is requested once both are non-null.
        markers.put("项目位置", null);
        markers.put("消纳场位置", null);

        if (projectData != null) {
            bindProject(projectData);
        }

    }

    /**
     * 绑定项目信息
     */
    private void bindProject(ProjectDetailBean.DataBean data) {
        // A non-empty projectId is what lets a row's location picker open; projectOrderId is sent
        // as projectOrderId when the form is submitted.
        projectId = "" + data.getId();
        projectOrderId = data.getProjectOrderId();
        // Latitude and longitude arrive as strings and are parsed here; this fills only the first
        // of the two markers, so no route is planned until a site is picked.
        updateMarker(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()), "项目位置", R.mipmap.marker_start);
        // A first row is created only when none exists, with earth type 1, pricing mode 1, mode 1,
        // no site and isMudMouth 1, unlike rows added later with the add button. The view is added
        // before the bean so both lists have the same length when refreshItemViews walks them.
        if (itemLl.getChildCount() == 0) {
            LinearLayout viewItem = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
            itemLl.addView(viewItem);
            ProjectDetailBean.DataBean.SiteInfoVoListBean t = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
            t.setEarthType(1);
            t.setPricingMode(1);
            t.setWithOrWithoutSite(1);
            t.setSiteId(0);
            t.setIsMudMouth(1);
            siteItems.add(t);
            refreshItemViews();
        }
    }

    /**
     * 规划路线
     */
    RoutePlanSearch routeSearch = null;

    /**
     * Only the driving callback does anything: planDrivingRoute is the only place a search is
     * issued and it calls drivingSearch, so the other result callbacks stay empty.
     */
    private void initRoutePlanSearch() {
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // Error results and empty route lists leave the distance field untouched; when
                // several lines come back only the first is used.
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (drivingRouteResult.getRouteLines().isEmpty()) {
                        return;
                    }
                    DrivingRouteLine route = drivingRouteResult.getRouteLines().get(0);
                    // getDistance is in metres and is written in kilometres: 12,800 m gives
                    // 12.8 and 800 m gives 0.8. Writing the text below runs the distance watcher,
                    // which also stores the miles and requests a price estimate.
                    double distance = route.getDistance() / 1000.0;
                    // currentItemIndex is 1-based and was set by the row whose location picker was
                    // last opened, so the distance lands there: currentItemIndex 2 writes child 1
                    // and siteItems[1]. Mode 1 stores regular miles, mode 2 back miles, any other
                    // mode recycle miles.
                    int position = currentItemIndex - 1;
                    LinearLayout itemView = (LinearLayout) itemLl.getChildAt(position);
                    EditText distanceTv = itemView.findViewById(R.id.tv_distance);
                    distanceTv.setText(distance + "");
                    if (siteItems.get(position).getWithOrWithoutSite() == 1) { //有
                        siteItems.get(position).setEstimateMiles(distance + "");
                    } else if (siteItems.get(position).getWithOrWithoutSite() == 2) {//送
                        siteItems.get(position).setEstimateBackMiles(distance + "");
                    } else {//回
                        siteItems.get(position).setEstimateRecycleMiles(distance + "");
                    }
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        });
    }

    /**
     * Holds exactly two keys, the project position and the site position, each null until set;
     * updateMarker counts the non-null values to decide whether both ends of a route are known.
     */
    HashMap<String, MapLatLngBean> markers;

    /**
     * 发起路线规划
     */
    DrivingRoutePlanOption drivingOption;

    /**
     * A fresh option is built for every search, starting at the project marker and ending at the
     * most recently picked site; both map values must be non-null, which updateMarker checks
     * before calling this.
     */
    private void planDrivingRoute() {
        drivingOption = new DrivingRoutePlanOption();
        drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST);
        drivingOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);
        PlanNode start = PlanNode.withLocation(markers.get("项目位置").getLatLng());
        PlanNode end = PlanNode.withLocation(markers.get("消纳场位置").getLatLng());
        routeSearch.drivingSearch(drivingOption.from(start).to(end));
    }

    /**
     * Binds every row from the bean at the same index and assumes itemLl has at least
     * siteItems.size() children, which callers keep by adding a view with each bean or
     * re-inflating all views after a removal. It runs over all rows whenever a row is added, so
     * click listeners are replaced each pass while text watchers are added to the views.
     */
    private void refreshItemViews() {
        for (int i = 0; i < siteItems.size(); i++) {
            LinearLayout itemView = (LinearLayout) itemLl.getChildAt(i);
            ImageView mudRemovalIv = itemView.findViewById(R.id.mud_removal_iv);
            EditText distanceTv = itemView.findViewById(R.id.tv_distance);
            // The distance watcher from an earlier pass is kept in a tag and removed before the
            // field is refilled below, so writing the stored miles back does not fire it and send
            // a fresh estimate request; the new watcher is attached only after the field holds its
            // text.
            if (distanceTv.getTag(R.id.tv_distance) instanceof TextWatcher) {
                distanceTv.removeTextChangedListener((TextWatcher) distanceTv.getTag(R.id.tv_distance));
            }
            EditText priceTv = itemView.findViewById(R.id.tv_price);
            TextView siteTv = itemView.findViewById(R.id.site_tv);
            TextView tvHui = itemView.findViewById(R.id.tv_hui);
            TextView tvHuiShou = itemView.findViewById(R.id.tv_hui_shou);
            ImageView addressDeleteIv = itemView.findViewById(R.id.address_delete_iv);
            TextView selectAbsorptionTv = itemView.findViewById(R.id.select_absorption_tv);
            RelativeLayout selectAbsorptionLl = itemView.findViewById(R.id.select_absorption_ll);
            TextView tvHao = itemView.findViewById(R.id.tv_hao);
            TextView tvHuai = itemView.findViewById(R.id.tv_huai);
            TextView latsPriceTv = itemView.findViewById(R.id.last_price);
            TextView basedKilometres = itemView.findViewById(R.id.based_kilometres);
            TextView tvDistanceName = itemView.findViewById(R.id.tv_distance_name);
            TextView tvPriceName = itemView.findViewById(R.id.tv_price_name);
            RelativeLayout rlCarNumber = itemView.findViewById(R.id.rl_car_number);
            EditText tvCarNumber = itemView.findViewById(R.id.tv_car_number);
            ImageView ivCarNumberJian = itemView.findViewById(R.id.iv_car_number_jian);
            ImageView ivCarNumberJia = itemView.findViewById(R.id.iv_car_number_jia);
            EditText etRemark = itemView.findViewById(R.id.et_remark);
            TextView tvRemarkLength = itemView.findViewById(R.id.tv_remark_length);
            // Display branches on the row mode: 1 shows the site name with regular miles and
            // prices, 2 the back fields, any other value the recycle fields, each with its own
            // hint when no location is chosen.
            rlCarNumber.setVisibility(View.VISIBLE);
            if (siteItems.get(i).getWithOrWithoutSite() == 1) { //有消纳地
                tvHui.setSelected(false);
                siteTv.setSelected(true);
                tvHuiShou.setSelected(false);
                if (!TextUtils.isEmpty(siteItems.get(i).getSiteName())) {
                    setText(selectAbsorptionTv, siteItems.get(i).getSiteName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳场");
                    addressDeleteIv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(siteItems.get(i).getEstimateMiles()) && siteItems.get(i).getEstimateMiles() != null) {
                    distanceTv.setText(siteItems.get(i).getEstimateMiles());
                }
                // In pricing mode 1 the price field shows the fixed price and otherwise the
                // estimated price; both are kept for each of the three modes, so one bean can hold
                // six different price strings.
                if (siteItems.get(i).getPricingMode() == 1) { //单价
                    if (!TextUtils.isEmpty(siteItems.get(i).getFixedPrice()) && siteItems.get(i).getFixedPrice() != null) {
                        priceTv.setText(siteItems.get(i).getFixedPrice());
                    }
                } else {
                    if (!TextUtils.isEmpty(siteItems.get(i).getEstimatePrice()) && siteItems.get(i).getEstimatePrice() != null) {
                        priceTv.setText(siteItems.get(i).getEstimatePrice());
                    }
                }
            } else if (siteItems.get(i).getWithOrWithoutSite() == 2) { //送土
                siteTv.setSelected(false);
                tvHui.setSelected(true);
                tvHuiShou.setSelected(false);
                if (!TextUtils.isEmpty(siteItems.get(i).getSiteBackName())) {
                    setText(selectAbsorptionTv, siteItems.get(i).getSiteBackName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地址");
                    addressDeleteIv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(siteItems.get(i).getEstimateBackMiles()) && siteItems.get(i).getEstimateBackMiles() != null) {
                    distanceTv.setText(siteItems.get(i).getEstimateBackMiles());
                }
                if (siteItems.get(i).getPricingMode() == 1) { //单价
                    if (!TextUtils.isEmpty(siteItems.get(i).getFixedBackPrice()) && siteItems.get(i).getFixedBackPrice() != null) {
                        priceTv.setText(siteItems.get(i).getFixedBackPrice());
                    }
                } else {//预估单价
                    if (!TextUtils.isEmpty(siteItems.get(i).getEstimateBackPrice()) && siteItems.get(i).getEstimateBackPrice() != null) {
                        priceTv.setText(siteItems.get(i).getEstimateBackPrice());
                    }
                }
            } else {//回收地
                siteTv.setSelected(false);
                tvHui.setSelected(false);
                tvHuiShou.setSelected(true);
                if (!TextUtils.isEmpty(siteItems.get(i).getSiteRecycleName())) {
                    setText(selectAbsorptionTv, siteItems.get(i).getSiteRecycleName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地址");
                    addressDeleteIv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(siteItems.get(i).getEstimateRecycleMiles()) && siteItems.get(i).getEstimateRecycleMiles() != null) {
                    distanceTv.setText(siteItems.get(i).getEstimateRecycleMiles());
                }
                if (siteItems.get(i).getPricingMode() == 1) {//单价
                    if (!TextUtils.isEmpty(siteItems.get(i).getFixedRecyclePrice()) && siteItems.get(i).getFixedRecyclePrice() != null) {
                        priceTv.setText(siteItems.get(i).getFixedRecyclePrice());
                    }
                } else {//预估单价
                    if (!TextUtils.isEmpty(siteItems.get(i).getEstimateRecyclePrice()) && siteItems.get(i).getEstimateRecyclePrice() != null) {
                        priceTv.setText(siteItems.get(i).getEstimateRecyclePrice());
                    }
                }
            }
            // Earth type 0 selects the second option; every other value, including the default 1,
            // selects the first.
            if (siteItems.get(i).getEarthType() == 0) { //坏土
                tvHao.setSelected(false);
                tvHuai.setSelected(true);
            } else { //好土
                tvHao.setSelected(true);
                tvHuai.setSelected(false);
            }
            // Pricing mode 1 lets the user type a price; in mode 0 the price field is disabled and
            // gets its text only from the estimate observer.
            if (siteItems.get(i).getPricingMode() == 1) { //单价
                latsPriceTv.setSelected(true);
                basedKilometres.setSelected(false);
                tvDistanceName.setText("公里数");
                tvPriceName.setText("单价");
                priceTv.setEnabled(true);
            } else {//预估单价
                latsPriceTv.setSelected(false);
                basedKilometres.setSelected(true);
                tvDistanceName.setText("预计公里数");
                tvPriceName.setText("预计单价");
                priceTv.setEnabled(false);
            }

            if (!TextUtils.isEmpty(siteItems.get(i).getSiteNote())) {
                etRemark.setText(siteItems.get(i).getSiteNote());
            } else {
                etRemark.setText("");
            }

            tvRemarkLength.setText(etRemark.getText().toString().length() + "");


            // Keeps at least one row marked with isMudMouth 1: with several rows, row 0 is marked
            // only when no row already is; with a single row, row 0 is always marked.
            if (itemLl.getChildCount() > 1) {
                if (hasNoDefaultMudMouth()) {
                    siteItems.get(0).setIsMudMouth(1);
                }
            } else {
                siteItems.get(0).setIsMudMouth(1);
            }

            // Caps rows by the entries already in queryResult: with 2 entries the add button shows
            // while fewer than 3 rows exist, with 0 entries up to 5 rows can be added, and with
            // more than 3 entries it is always hidden. The result is the same on every pass of the
            // loop.
            if (projectData.getQueryResult().size() > 3) {
                addMudRl.setVisibility(View.GONE);
            } else {
                if (5 - projectData.getQueryResult().size() > itemLl.getChildCount()) {
                    addMudRl.setVisibility(View.VISIBLE);
                } else {
                    addMudRl.setVisibility(View.GONE);
                }
            }

            // The remove icon appears only when there are at least two rows, so the last remaining
            // row cannot be removed from this screen.
            if (itemLl.getChildCount() > 1) {
                mudRemovalIv.setVisibility(View.VISIBLE);
            } else {
                mudRemovalIv.setVisibility(View.GONE);
            }
            // siteId is captured when the row is bound; a site picked afterwards is not seen by
            // the remove click until the next rebind.
            int siteId = siteItems.get(i).getSiteId();
            final int position = i;
            mudRemovalIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedItemIndex is 0-based and is read later by confirmDeleteItem and the
                    // site-info observer; pendingAction 4 makes the server reply open the delete
                    // confirmation.
                    selectedItemIndex = position;
                    pendingAction = 4;
                    // Rows with siteId 0 or id 0 are only removed locally. Otherwise deletion is refused
                    // when this is the only existing row with vehicles and it has exactly one, or
                    // when it is the only row with a nonzero id.
                    if (siteId == 0 || siteItems.get(position).getId() == 0) {
                        confirmDeleteItem();
                    } else {
                        // countSite counts saved rows (non-zero id) with a non-zero vehicle count.
                        // With two saved rows holding 3 and 0 vehicles, countSite is 1, yet
                        // deleting the 3-vehicle row is not refused here because the refusal needs
                        // exactly one vehicle.
                        int countSite = 0;
                        for (ProjectDetailBean.DataBean.SiteInfoVoListBean t : siteItems) {
                            if (t.getId() != 0 && t.getEstimateMachineCount() != 0) {
                                countSite++;
                            }
                        }

                        if (countSite == 1 && siteItems.get(selectedItemIndex).getEstimateMachineCount() == 1) {
                            ToastUtils.show("该订单必须保留一个已存在的泥口信息");
                            return;
                        }

                        // Server deletion is asked for only when more than one saved row exists;
                        // requestDeleteSite sends the check and its reply arrives in the site-info
                        // observer.
                        int validCount = 0;
                        for (ProjectDetailBean.DataBean.SiteInfoVoListBean t : siteItems) {
                            if (t.getId() != 0) {
                                validCount++;
                            }
                        }
                        if (validCount > 1) {
                            requestDeleteSite(siteId);
                        } else {
                            ToastUtils.show("该订单必须保留一个已存在的泥口信息");
                        }

                    }
                }
            });
            selectAbsorptionLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Maps rows 0..4 to the 1-based currentItemIndex 1..5 before the projectId
                    // check, so the index changes even when the picker is refused; a row past
                    // index 4 leaves the earlier value in place.
                    if (position == 0) {
                        currentItemIndex = 1;
                    } else if (position == 1) {
                        currentItemIndex = 2;
                    } else if (position == 2) {
                        currentItemIndex = 3;
                    } else if (position == 3) {
                        currentItemIndex = 4;
                    } else if (position == 4) {
                        currentItemIndex = 5;
                    }
                    if (TextUtils.isEmpty(projectId)) {
                        ToastUtils.show("请先填写项目信息");
                        return;
                    }
                    // Mode 1 opens the site list screen and modes 2 and 3 open a location screen;
                    // neither is started for a result, and the choice comes back as event code
                    // 1052 or 1109 in handleEvent.
                    if (siteItems.get(position).getWithOrWithoutSite() == 1) {
                        Intent intent = new Intent(activity, NewAbsorptionFieldActivity.class);
                        intent.putExtra("type", 100);
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("fieldType", 1);
                        startActivity(intent);
                    } else if (siteItems.get(position).getWithOrWithoutSite() == 2) {
                        Intent intent = new Intent(activity, LocationActivity.class);
                        intent.putExtra("type", 20);
                        startActivity(intent);
                    } else if (siteItems.get(position).getWithOrWithoutSite() == 3) {
                        Intent intent = new Intent(activity, LocationActivity.class);
                        intent.putExtra("type", 20);
                        startActivity(intent);
                    }
                }
            });
            addressDeleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears only the location fields of the row's current mode and resets siteId
                    // to 0; the other modes' locations, the distance, the price and the map marker
                    // keep their values.
                    if (siteItems.get(position).getWithOrWithoutSite() == 1) {
                        siteItems.get(position).setSiteLng("");
                        siteItems.get(position).setSiteLat("");
                        siteItems.get(position).setSiteAddress("");
                        siteItems.get(position).setSiteName("");
                        siteItems.get(position).setSiteId(0);
                        selectAbsorptionTv.setText("");
                        selectAbsorptionTv.setHint("请选择消纳场");
                        addressDeleteIv.setVisibility(View.GONE);
                    } else if (siteItems.get(position).getWithOrWithoutSite() == 2) {
                        siteItems.get(position).setSiteBackLng("");
                        siteItems.get(position).setSiteBackLat("");
                        siteItems.get(position).setSiteBackAddress("");
                        siteItems.get(position).setSiteBackName("");
                        siteItems.get(position).setSiteId(0);
                        selectAbsorptionTv.setText("");
                        selectAbsorptionTv.setHint("请选择消纳地址");
                        addressDeleteIv.setVisibility(View.GONE);
                    } else {
                        siteItems.get(position).setSiteRecycleLng("");
                        siteItems.get(position).setSiteRecycleLat("");
                        siteItems.get(position).setSiteRecycleAddress("");
                        siteItems.get(position).setSiteRecycleName("");
                        siteItems.get(position).setSiteId(0);
                        selectAbsorptionTv.setText("");
                        selectAbsorptionTv.setHint("请选择消纳地址");
                        addressDeleteIv.setVisibility(View.GONE);
                    }

                }
            });

            int finalI = i;

            // Each mode button stores the new mode first, then refills the row from that mode's
            // stored values. Setting the distance text fires the distance watcher under the new
            // mode: an empty distance clears that mode's stored price, and a non-zero one stores
            // the miles and requests an estimate whose reply later overwrites the price field.
            siteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    siteItems.get(finalI).setWithOrWithoutSite(1);
                    //有消纳地
                    tvHui.setSelected(false);
                    siteTv.setSelected(true);
                    tvHuiShou.setSelected(false);
                    if (!TextUtils.isEmpty(siteItems.get(finalI).getSiteName())) {
                        selectAbsorptionTv.setText(siteItems.get(finalI).getSiteName());
                        selectAbsorptionTv.setHint("");
                        addressDeleteIv.setVisibility(View.VISIBLE);
                    } else {
                        selectAbsorptionTv.setText("");
                        selectAbsorptionTv.setHint("请选择消纳场");
                        addressDeleteIv.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(siteItems.get(finalI).getEstimateMiles())) {
                        distanceTv.setText(siteItems.get(finalI).getEstimateMiles());
                    } else {
                        distanceTv.setText("");
                    }
                    if (siteItems.get(finalI).getPricingMode() == 1) {
                        if (!TextUtils.isEmpty(siteItems.get(finalI).getFixedPrice())) {
                            priceTv.setText(siteItems.get(finalI).getFixedPrice());
                        } else {
                            priceTv.setText("");
                        }
                    } else {
                        if (!TextUtils.isEmpty(siteItems.get(finalI).getEstimatePrice())) {
                            priceTv.setText(siteItems.get(finalI).getEstimatePrice());
                        } else {
                            priceTv.setText("");
                        }
                    }
                }
            });

            tvHui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    siteItems.get(finalI).setWithOrWithoutSite(2);
                    //送土
                    siteTv.setSelected(false);
                    tvHui.setSelected(true);
                    tvHuiShou.setSelected(false);
                    if (!TextUtils.isEmpty(siteItems.get(finalI).getSiteBackName())) {
                        selectAbsorptionTv.setText(siteItems.get(finalI).getSiteBackName());
                        selectAbsorptionTv.setHint("");
                        addressDeleteIv.setVisibility(View.VISIBLE);
                    } else {
                        selectAbsorptionTv.setText("");
                        selectAbsorptionTv.setHint("请选择消纳地址");
                        addressDeleteIv.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(siteItems.get(finalI).getEstimateBackMiles())) {
                        distanceTv.setText(siteItems.get(finalI).getEstimateBackMiles());
                    } else {
                        distanceTv.setText("");
                    }
                    if (siteItems.get(finalI).getPricingMode() == 1) { //单价
                        if (!TextUtils.isEmpty(siteItems.get(finalI).getFixedBackPrice())) {
                            priceTv.setText(siteItems.get(finalI).getFixedBackPrice());
                        } else {
                            priceTv.setText("");
                        }
                    } else {//预估单价
                        if (!TextUtils.isEmpty(siteItems.get(finalI).getEstimateBackPrice())) {
                            priceTv.setText(siteItems.get(finalI).getEstimateBackPrice());
                        } else {
                            priceTv.setText("");
                        }
                    }
                }
            });

            tvHuiShou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    siteItems.get(finalI).setWithOrWithoutSite(3);
                    //回收地
                    siteTv.setSelected(false);
                    tvHui.setSelected(false);
                    tvHuiShou.setSelected(true);
                    if (!TextUtils.isEmpty(siteItems.get(finalI).getSiteRecycleName())) {
                        selectAbsorptionTv.setText(siteItems.get(finalI).getSiteRecycleName());
                        selectAbsorptionTv.setHint("");
                        addressDeleteIv.setVisibility(View.VISIBLE);
                    } else {
                        selectAbsorptionTv.setText("");
                        selectAbsorptionTv.setHint("请选择消纳地址");
                        addressDeleteIv.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(siteItems.get(finalI).getEstimateRecycleMiles())) {
                        distanceTv.setText(siteItems.get(finalI).getEstimateRecycleMiles());
                    } else {
                        distanceTv.setText("");
                    }
                    if (siteItems.get(finalI).getPricingMode() == 1) { //单价
                        if (!TextUtils.isEmpty(siteItems.get(finalI).getFixedRecyclePrice())) {
                            priceTv.setText(siteItems.get(finalI).getFixedRecyclePrice());
                        } else {
                            priceTv.setText("");
                        }
                    } else {//预估单价
                        if (!TextUtils.isEmpty(siteItems.get(finalI).getEstimateRecyclePrice())) {
                            priceTv.setText(siteItems.get(finalI).getEstimateRecyclePrice());
                        } else {
                            priceTv.setText("");
                        }
                    }
                }
            });
            int nameIndex = i;

            // The earth type buttons store the choice and, when a distance is present, request a
            // new estimate; priceItemIndex is set to the row's 1-based index so the estimate
            // observer writes the reply into this row. With an empty distance only the stored type
            // and selection change.
            tvHao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    siteItems.get(nameIndex).setEarthType(1);
                    tvHao.setSelected(true);
                    tvHuai.setSelected(false);
                    String distance = distanceTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(distance)) {
                        if (nameIndex == 0) {
                            priceItemIndex = 1;
                        } else if (nameIndex == 1) {
                            priceItemIndex = 2;
                        } else if (nameIndex == 2) {
                            priceItemIndex = 3;
                        } else if (nameIndex == 3) {
                            priceItemIndex = 4;
                        } else if (nameIndex == 4) {
                            priceItemIndex = 5;
                        }
                        // The text is parsed as typed; the estimate uses the new earth type stored
                        // just above.
                        double dis = Double.parseDouble(distance);
                        int you = siteItems.get(nameIndex).getEarthType();
                        requestEstimate(dis, you);
                    }
                }
            });
            tvHuai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    siteItems.get(nameIndex).setEarthType(0);
                    tvHao.setSelected(false);
                    tvHuai.setSelected(true);
                    String distance = distanceTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(distance)) {
                        if (nameIndex == 0) {
                            priceItemIndex = 1;
                        } else if (nameIndex == 1) {
                            priceItemIndex = 2;
                        } else if (nameIndex == 2) {
                            priceItemIndex = 3;
                        } else if (nameIndex == 3) {
                            priceItemIndex = 4;
                        } else if (nameIndex == 4) {
                            priceItemIndex = 5;
                        }
                        double dis = Double.parseDouble(distance);
                        int you = siteItems.get(nameIndex).getEarthType();
                        requestEstimate(dis, you);
                    }
                }
            });

            // Switching pricing mode changes the labels and whether the price can be typed, then
            // re-requests an estimate when a distance exists; the estimate observer writes its
            // reply into the price field in either pricing mode.
            latsPriceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    siteItems.get(nameIndex).setPricingMode(1);
                    latsPriceTv.setSelected(true);
                    basedKilometres.setSelected(false);
                    tvDistanceName.setText("公里数");
                    tvPriceName.setText("单价");
                    priceTv.setEnabled(true);
                    String distance = distanceTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(distance)) {
                        if (nameIndex == 0) {
                            priceItemIndex = 1;
                        } else if (nameIndex == 1) {
                            priceItemIndex = 2;
                        } else if (nameIndex == 2) {
                            priceItemIndex = 3;
                        } else if (nameIndex == 3) {
                            priceItemIndex = 4;
                        } else if (nameIndex == 4) {
                            priceItemIndex = 5;
                        }
                        double dis = Double.parseDouble(distance);
                        int you = siteItems.get(nameIndex).getEarthType();
                        requestEstimate(dis, you);
                    }
                }
            });

            basedKilometres.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    siteItems.get(nameIndex).setPricingMode(0);
                    latsPriceTv.setSelected(false);
                    basedKilometres.setSelected(true);
                    tvDistanceName.setText("预计公里数");
                    tvPriceName.setText("预计单价");
                    priceTv.setEnabled(false);
                    String distance = distanceTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(distance)) {
                        if (nameIndex == 0) {
                            priceItemIndex = 1;
                        } else if (nameIndex == 1) {
                            priceItemIndex = 2;
                        } else if (nameIndex == 2) {
                            priceItemIndex = 3;
                        } else if (nameIndex == 3) {
                            priceItemIndex = 4;
                        } else if (nameIndex == 4) {
                            priceItemIndex = 5;
                        }
                        double dis = Double.parseDouble(distance);
                        int you = siteItems.get(nameIndex).getEarthType();
                        requestEstimate(dis, you);
                    }
                }
            });

            distanceTv.setFilters(new InputFilter[]{new DecimalInputFilter(999)});
            // Focusing the field hands it to EditTextUtils.onEditTextFocused; the same call is
            // made for the price, vehicle count and remark fields.
            distanceTv.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.onEditTextFocused(distanceTv);
                }
            });
            TextWatcher distanceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Moves the cursor to the end after every change, including text set from
                    // code, so typed digits are appended.
                    distanceTv.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A distance of 0 is treated like no distance: the price, and the stored miles
                    // and price for the current mode are cleared, and the typed text stays. A
                    // nonzero distance is stored under the current mode and sends an estimate
                    // request for this row.
                    String distance = distanceTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(distance)) {
                        double dis = Double.parseDouble(distance);
                        if (dis != 0) {
                            // Same 0..4 to 1..5 mapping as the click handlers; the estimate
                            // observer subtracts one to find the row, e.g. position 3 sets 4 and
                            // the reply goes to child 3.
                            if (position == 0) {
                                priceItemIndex = 1;
                            } else if (position == 1) {
                                priceItemIndex = 2;
                            } else if (position == 2) {
                                priceItemIndex = 3;
                            } else if (position == 3) {
                                priceItemIndex = 4;
                            } else if (position == 4) {
                                priceItemIndex = 5;
                            }
                            if (siteItems.get(position).getWithOrWithoutSite() == 1) {
                                siteItems.get(position).setEstimateMiles(distance);
                            } else if (siteItems.get(position).getWithOrWithoutSite() == 2) {
                                siteItems.get(position).setEstimateBackMiles(distance);
                            } else {
                                siteItems.get(position).setEstimateRecycleMiles(distance);
                            }
                            // requestEstimate does nothing when cityCode is empty, so in that case
                            // the miles are stored but the price stays as it was.
                            requestEstimate(dis, siteItems.get(position).getEarthType());
                        } else {
                            if (siteItems.get(position).getWithOrWithoutSite() == 1) {
                                priceTv.setText("");
                                siteItems.get(position).setEstimateMiles("");
                                if (siteItems.get(position).getPricingMode() == 1) {
                                    siteItems.get(position).setFixedPrice("");
                                } else {
                                    siteItems.get(position).setEstimatePrice("");
                                }
                            } else if (siteItems.get(position).getWithOrWithoutSite() == 2) {
                                priceTv.setText("");
                                siteItems.get(position).setEstimateBackMiles("");
                                if (siteItems.get(position).getPricingMode() == 1) {
                                    siteItems.get(position).setFixedBackPrice("");
                                } else {
                                    siteItems.get(position).setEstimateBackPrice("");
                                }
                            } else {
                                priceTv.setText("");
                                siteItems.get(position).setEstimateRecycleMiles("");
                                if (siteItems.get(position).getPricingMode() == 1) {
                                    siteItems.get(position).setFixedRecyclePrice("");
                                } else {
                                    siteItems.get(position).setEstimateRecyclePrice("");
                                }
                            }
                        }
                    } else {
                        // An emptied field clears the price but leaves the stored miles for the
                        // mode untouched, so switching to another mode and back refills the old
                        // distance and requests an estimate again.
                        if (siteItems.get(position).getWithOrWithoutSite() == 1) {
                            // The price watcher returns early on empty text, so clearing the field
                            // alone would leave the bean unchanged; the stored price for the
                            // current pricing mode is cleared here directly.
                            priceTv.setText("");
                            if (siteItems.get(position).getPricingMode() == 1) {
                                siteItems.get(position).setFixedPrice("");
                            } else {
                                siteItems.get(position).setEstimatePrice("");
                            }
                        } else if (siteItems.get(position).getWithOrWithoutSite() == 2) {
                            priceTv.setText("");
                            if (siteItems.get(position).getPricingMode() == 1) {
                                siteItems.get(position).setFixedBackPrice("");
                            } else {
                                siteItems.get(position).setEstimateBackPrice("");
                            }
                        } else {
                            priceTv.setText("");
                            if (siteItems.get(position).getPricingMode() == 1) {
                                siteItems.get(position).setFixedRecyclePrice("");
                            } else {
                                siteItems.get(position).setEstimateRecyclePrice("");
                            }
                        }
                    }
                }
            };
            distanceTv.addTextChangedListener(distanceWatcher);
            // Pairs with the check at the top of the loop: the tag is how the next rebinding pass
            // finds and removes this watcher.
            distanceTv.setTag(R.id.tv_distance, distanceWatcher);
            priceTv.setFilters(new InputFilter[]{new DecimalInputFilter(99999)});
            priceTv.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.onEditTextFocused(priceTv);
                }
            });

            priceTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    priceTv.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is ignored, so the stored price keeps its last value until the
                    // distance watcher or a delete clears it.
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    String str = priceTv.getText().toString().trim();
                    // Leading-zero rules: "." becomes "0.", "05" becomes "5", and "0.5" is kept.
                    // Each setText here re-enters this watcher with the corrected text, which
                    // applies the rules again.
                    if (str.startsWith(".")) {
                        priceTv.setText("0.");
                    } else {
                        if (str.length() > 1) {
                            if (str.startsWith("0") && str.startsWith("0", 1)) {
                                priceTv.setText(str.substring(1));
                            }
                            if (str.startsWith("0") && !str.startsWith(".", 1)) {
                                priceTv.setText(str.substring(1));
                            }
                        }
                    }
                    // The minimum check uses str, the text before any rewrite above, and only when
                    // it is longer than three characters: "0.05" is cleared with a toast, "0.10"
                    // and "0.15" pass, while "0.0" is too short to be checked here.
                    int m = str.length();
                    if (m > 3) {
                        if (!isGreaterThan(str, "0.10") && !str.equals("0.10")) {
                            priceTv.setText("");
                            ToastUtils.show("单价不能低于0.10元");
                        }
                    }
                    // Whatever the field holds after the rules above is stored under the row's
                    // mode and pricing mode; after the minimum check cleared it, the empty string
                    // is stored.
                    if (siteItems.get(position).getWithOrWithoutSite() == 1) {
                        if (siteItems.get(position).getPricingMode() == 1) { //单价
                            siteItems.get(position).setFixedPrice(priceTv.getText().toString().trim());
                        } else {
                            siteItems.get(position).setEstimatePrice(priceTv.getText().toString().trim());
                        }
                    } else if (siteItems.get(position).getWithOrWithoutSite() == 2) {
                        if (siteItems.get(position).getPricingMode() == 1) { //单价
                            siteItems.get(position).setFixedBackPrice(priceTv.getText().toString().trim());
                        } else {
                            siteItems.get(position).setEstimateBackPrice(priceTv.getText().toString().trim());
                        }
                    } else {
                        if (siteItems.get(position).getPricingMode() == 1) { //单价
                            siteItems.get(position).setFixedRecyclePrice(priceTv.getText().toString().trim());
                        } else {
                            siteItems.get(position).setEstimateRecyclePrice(priceTv.getText().toString().trim());
                        }
                    }
                }
            });
            ivCarNumberJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    decreaseCount(tvCarNumber, ivCarNumberJian, ivCarNumberJia);
                }
            });
            ivCarNumberJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    increaseCount(tvCarNumber, ivCarNumberJian, ivCarNumberJia);
                }
            });
            tvCarNumber.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.onEditTextFocused(tvCarNumber);
                }
            });
            tvCarNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // At 1 the minus icon switches to jian_b, at 999 the plus icon to zhen_b, and
                    // any other value shows both normal icons; increaseCount and decreaseCount set
                    // the same pairs.
                    if (s.length() > 0) {
                        int number = Integer.parseInt(s.toString());
                        switch (number) {
                            case 1:
                                ivCarNumberJian.setImageResource(R.mipmap.jian_b);
                                ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                                break;
                            case 999:
                                ivCarNumberJia.setImageResource(R.mipmap.zhen_b);
                                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                                break;
                            default:
                                ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                                break;
                        }
                    }
                    tvCarNumber.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    String st = tvCarNumber.getText().toString();
                    // A count with a leading zero is replaced by "1": both "0" and "05" become
                    // "1".
                    if (st.length() > 0 && st.startsWith("0")) {
                        tvCarNumber.setText("1");
                    }
                }
            });
            etRemark.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.onEditTextFocused(etRemark);
                }
            });
            EditText finalEtRemark = etRemark;
            etRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    finalEtRemark.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The remark is stored on the row's bean and its character count shown;
                    // clearing the field resets both.
                    if (TextUtils.isEmpty(s.toString())) {
                        siteItems.get(position).setSiteNote("");
                        tvRemarkLength.setText("" + 0);
                        return;
                    }
                    String str = finalEtRemark.getText().toString();
                    tvRemarkLength.setText("" + str.length());
                    siteItems.get(position).setSiteNote(str);
                }
            });
        }
    }

    /**
     * Compares numerically with BigDecimal, so scale does not matter and equal values such as
     * "0.1" and "0.10" return false; "0.50" against "0.10" returns true.
     */
    private boolean isGreaterThan(String value_1, String value_2) {
        int result;
        BigDecimal value1 = new BigDecimal(value_1);
        BigDecimal value2 = new BigDecimal(value_2);
        result = value1.compareTo(value2);
        return result > 0;
    }

    /**
     * Steps the vehicle count up within 1..999: an empty field or 999 does nothing, and 998
     * becomes 999 with the plus icon switched to zhen_b.
     */
    private void increaseCount(EditText textView, ImageView ivCarNumberJian, ImageView ivCarNumberJia) {
        if (TextUtils.isEmpty(textView.getText().toString())) {
            return;
        }
        int number = Integer.parseInt(textView.getText().toString());
        if (number == 999) {
            return;
        }
        number++;
        textView.setText(number + "");
        switch (number) {
            case 999:
                ivCarNumberJia.setImageResource(R.mipmap.zhen_b);
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                break;
            default:
                ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                break;
        }
    }

    /**
     * Steps the count down with 1 as the floor: an empty field or 1 does nothing, and 2 becomes 1
     * with the minus icon switched to jian_b.
     */
    private void decreaseCount(EditText textView, ImageView ivCarNumberJian, ImageView ivCarNumberJia) {
        if (TextUtils.isEmpty(textView.getText().toString())) {
            return;
        }
        int number = Integer.parseInt(textView.getText().toString());
        if (number == 1) {
            return;
        }
        number--;
        textView.setText(number + "");
        switch (number) {
            case 1:
                ivCarNumberJian.setImageResource(R.mipmap.jian_b);
                ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                break;
            default:
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                break;
        }
    }


    /**
     * Sends project id, order id, site id and pendingAction as flag; it is called with flag 4 from
     * the remove click and with flag 1 after the user confirms, and the reply comes back in the
     * site-info observer.
     */
    private void requestDeleteSite(int siteId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("projectId", projectData.getId());
        param.put("orderId", projectData.getProjectOrderId());
        param.put("siteId", siteId);
        param.put("flag", pendingAction);
        viewModel.requestSiteInfo(AppSession.getCachedValue(), param);
    }

    /**
     * 更新地图上的坐标点
     *
     * @param addressLat
     * @param addressLng
     */
    private void updateMarker(double addressLat, double addressLng, String markerKey, int id) {
        // Replaces the position under markerKey and counts the keys that now hold a position; the
        // map has only two keys, so validSize 2 means both ends are known and every site pick
        // after that plans a new route.
        LatLng point = new LatLng(addressLat, addressLng);
        markers.put(markerKey, new MapLatLngBean().setLatLng(point).setId(id));
        int validSize = 0;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Iterator iterator = markers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            MapLatLngBean latLngBean = (MapLatLngBean) entry.getValue();
            if (latLngBean != null) {
                builder.include(latLngBean.getLatLng());
                validSize++;
            }
        }
        if (validSize > 0 && validSize == 2) {
            planDrivingRoute();
        }
    }

    /**
     * Returns true when no bean has isMudMouth 1, including when the list is empty.
     */
    private boolean hasNoDefaultMudMouth() {
        boolean result = true;
        for (ProjectDetailBean.DataBean.SiteInfoVoListBean t : siteItems) {
            if (t.getIsMudMouth() == 1) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modified_opening;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * A row can be added only when every existing row passes validateItems. The new bean has id 0,
     * isMudMouth 0, blank strings and a vehicle count of 0, so removing it later stays local
     * through confirmDeleteItem.
     */
    @OnClick({R.id.add_mud_rl, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_mud_rl:
                if (validateItems()) {
                    LinearLayout viewItem = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
                    itemLl.addView(viewItem);
                    ProjectDetailBean.DataBean.SiteInfoVoListBean t = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
                    t.setEarthType(1);
                    t.setPricingMode(1);
                    t.setWithOrWithoutSite(1);
                    t.setSiteId(0);
                    t.setId(0);
                    t.setIsMudMouth(0);
                    t.setEstimatePrice("");
                    t.setFixedPrice("");
                    t.setEstimateMiles("");
                    t.setSiteName("");
                    t.setEstimateMachineCount(0);
                    siteItems.add(t);
                    refreshItemViews();
                }
                break;
            case R.id.sure_tv:
                submit();
                break;
        }
    }

    /**
     * Checks the views, not the beans, and stops at the first incomplete row with one toast. A row
     * needs a location name, distance, price and vehicle count, and a price of "0", "0.", "0.0" or
     * "0.00" is refused.
     */
    private boolean validateItems() {
        boolean result = true;
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            LinearLayout itemView = (LinearLayout) itemLl.getChildAt(i);
            TextView selectAbsorptionTv = itemView.findViewById(R.id.select_absorption_tv);
            EditText distanceTv = itemView.findViewById(R.id.tv_distance);
            EditText priceTv = itemView.findViewById(R.id.tv_price);
            EditText carNumberTv = itemView.findViewById(R.id.tv_car_number);

            if (TextUtils.isEmpty(selectAbsorptionTv.getText().toString())) {
                result = false;
                ToastUtils.show("请完善泥口信息");
                break;
            }
            if (TextUtils.isEmpty(distanceTv.getText().toString())) {
                result = false;
                ToastUtils.show("请完善泥口信息");
                break;
            }
            if (TextUtils.isEmpty(priceTv.getText().toString())) {
                result = false;
                ToastUtils.show("请完善泥口信息");
                break;
            }
            if (TextUtils.isEmpty(carNumberTv.getText().toString())) {
                result = false;
                ToastUtils.show("请完善泥口信息");
                break;
            }
            if (priceTv.getText().toString().equals("0") || priceTv.getText().toString().equals("0.") || priceTv.getText().toString().equals("0.0") || priceTv.getText().toString().equals("0.00")) {
                result = false;
                ToastUtils.show("泥口单价不可为0");
                break;
            }
        }

        return result;
    }

    /**
     * Looser than validateItems: true when at least one row is complete, and only an exact price
     * of "0" is excluded, so a row priced "0.00" counts as complete here.
     */
    private boolean hasCompleteItem() {
        boolean result = false;
        int validCount = 0;
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            LinearLayout itemView = (LinearLayout) itemLl.getChildAt(i);
            TextView selectAbsorptionTv = itemView.findViewById(R.id.select_absorption_tv);
            EditText distanceTv = itemView.findViewById(R.id.tv_distance);
            EditText priceTv = itemView.findViewById(R.id.tv_price);
            EditText carNumberTv = itemView.findViewById(R.id.tv_car_number);
            if (!TextUtils.isEmpty(selectAbsorptionTv.getText().toString()) && !TextUtils.isEmpty(distanceTv.getText().toString()) && !TextUtils.isEmpty(priceTv.getText().toString()) && !"0".equals(priceTv.getText().toString()) && !TextUtils.isEmpty(carNumberTv.getText().toString())) {
                validCount++;
            }
        }
        if (validCount == 0) {
            ToastUtils.show("请完善泥口信息");
        } else {
            result = true;
        }
        return result;
    }


    /**
     * Runs in three stages: it needs one complete row, then builds a map per row while keeping
     * only complete rows, and sends the request unless some row still looks incomplete, in which
     * case the dialog decides.
     */
    private void submit() {
        if (hasCompleteItem()) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("projectId", projectData.getId());
            param.put("orderType", projectData.getOrderType());
            param.put("projectOrderId", projectOrderId);
            // siteInfoList is a field and is rebuilt on each submit so showIncompleteDialog can
            // count how many rows were left out.
            siteInfoList.clear();
            for (int i = 0; i < itemLl.getChildCount(); i++) {
                LinearLayout itemView = (LinearLayout) itemLl.getChildAt(i);
                TextView selectAbsorptionTv = itemView.findViewById(R.id.select_absorption_tv);
                EditText distanceTv = itemView.findViewById(R.id.tv_distance);
                EditText priceTv = itemView.findViewById(R.id.tv_price);
                EditText carNumberTv = itemView.findViewById(R.id.tv_car_number);
                EditText etRemark = itemView.findViewById(R.id.et_remark);

                HashMap<String, Object> siteItem = new HashMap<>();
                siteItem.put("earthType", siteItems.get(i).getEarthType());
                siteItem.put("withOrWithoutSite", siteItems.get(i).getWithOrWithoutSite());
                siteItem.put("pricingMode", siteItems.get(i).getPricingMode());
                // Rows added on this screen have id 0 and are sent without an id key, which
                // separates them from saved rows.
                if (siteItems.get(i).getId() != 0) {
                    siteItem.put("id", siteItems.get(i).getId());
                }

                // Only mode 1 sends a siteId, and only when it is non-zero; every mode sends the
                // name, address and coordinates stored for that mode when a name is present.
                if (siteItems.get(i).getWithOrWithoutSite() == 1) {
                    if (siteItems.get(i).getSiteId() != 0) {
                        siteItem.put("siteId", siteItems.get(i).getSiteId());
                    }
                    if (!TextUtils.isEmpty(siteItems.get(i).getSiteName())) {
                        siteItem.put("siteName", siteItems.get(i).getSiteName());
                        siteItem.put("siteAddress", siteItems.get(i).getSiteAddress());
                        siteItem.put("siteLat", siteItems.get(i).getSiteLat());
                        siteItem.put("siteLng", siteItems.get(i).getSiteLng());
                    }
                } else if (siteItems.get(i).getWithOrWithoutSite() == 2) {
                    if (!TextUtils.isEmpty(siteItems.get(i).getSiteBackName())) {
                        siteItem.put("siteName", siteItems.get(i).getSiteBackName());
                        siteItem.put("siteAddress", siteItems.get(i).getSiteBackAddress());
                        siteItem.put("siteLat", siteItems.get(i).getSiteBackLat());
                        siteItem.put("siteLng", siteItems.get(i).getSiteBackLng());
                    }
                } else {
                    if (!TextUtils.isEmpty(siteItems.get(i).getSiteRecycleName())) {
                        siteItem.put("siteName", siteItems.get(i).getSiteRecycleName());
                        siteItem.put("siteAddress", siteItems.get(i).getSiteRecycleAddress());
                        siteItem.put("siteLat", siteItems.get(i).getSiteRecycleLat());
                        siteItem.put("siteLng", siteItems.get(i).getSiteRecycleLng());
                    }
                }
                // The price is read from the field, not the bean, and sent as estimatePrice in
                // pricing mode 0 or fixedPrice in mode 1.
                if (siteItems.get(i).getPricingMode() == 0) { //预估
                    siteItem.put("estimatePrice", priceTv.getText().toString().trim());
                } else if (siteItems.get(i).getPricingMode() == 1) { //固定单价
                    siteItem.put("fixedPrice", priceTv.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(siteItems.get(i).getDistrictCode())) {
                    // The district code is held as text and sent as an int, so it must be all
                    // digits here.
                    siteItem.put("districtCode", Integer.parseInt(siteItems.get(i).getDistrictCode()));
                }

                siteItem.put("estimateMiles", ViewUtils2.getInputText(distanceTv));
                siteItem.put("estimateMachineCount", carNumberTv.getText().toString().trim());
                siteItem.put("siteNote", etRemark.getText().toString().trim());
                // A row reaches siteInfoList only when its location name, distance, price and
                // vehicle count are all non-empty.
                if (!TextUtils.isEmpty(selectAbsorptionTv.getText().toString()) && !TextUtils.isEmpty(distanceTv.getText().toString()) && !TextUtils.isEmpty(priceTv.getText().toString()) && !TextUtils.isEmpty(carNumberTv.getText().toString())) {
                    siteInfoList.add(siteItem);
                }
            }
            param.put("siteInfoVoList", siteInfoList);

            // 有未完善的泥口时先弹窗确认，由弹窗决定是否提交
            for (int i = 0; i < siteItems.size(); i++) {
                // Any row with an empty field, or a distance or price of exactly "0", sends the
                // prepared map to the dialog instead of the server. With three rows where the
                // second lacks a price, the dialog opens and the direct request below is skipped.
                LinearLayout itemView = (LinearLayout) itemLl.getChildAt(i);
                TextView selectAbsorptionTv = itemView.findViewById(R.id.select_absorption_tv);
                EditText distanceTv = itemView.findViewById(R.id.tv_distance);
                EditText priceTv = itemView.findViewById(R.id.tv_price);
                EditText carNumberTv = itemView.findViewById(R.id.tv_car_number);
                if (TextUtils.isEmpty(selectAbsorptionTv.getText().toString())) {
                    showIncompleteDialog(param);
                    return;
                }
                if (TextUtils.isEmpty(distanceTv.getText().toString()) || distanceTv.getText().toString().equals("0")) {
                    showIncompleteDialog(param);
                    return;
                }
                if (TextUtils.isEmpty(priceTv.getText().toString()) || priceTv.getText().toString().equals("0")) {
                    showIncompleteDialog(param);
                    return;
                }
                if (TextUtils.isEmpty(carNumberTv.getText().toString())) {
                    showIncompleteDialog(param);
                    return;
                }
            }
            viewModel.modifyOrderSites(AppSession.getCachedValue(), param);
        }
    }

    /**
     * The count shown is rows minus collected rows: 3 rows with 2 collected shows 1. The cancel
     * side, labelled to continue, submits param holding only the collected rows, while the confirm
     * side does nothing, so the user stays to complete the form.
     */
    private void showIncompleteDialog(HashMap<String, Object> param) {
        CommonHintDialog dialog = new CommonHintDialog(this);
        dialog.show();
        dialog.setContent("温馨提示", "您当前还缺<font color='#FF9402'>" + (siteItems.size() - siteInfoList.size()) + "</font>个泥口信息未完善，是否确认继续，若继续，系统将默认订单中只展示您已完善的泥口信息。", false);
        dialog.setCancelText("继续");
        dialog.setCancelTextColor(R.color.color_333333);
        dialog.setConfirmText("马上完善");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {

                viewModel.modifyOrderSites(AppSession.getCachedValue(), param);
            }

            @Override
            public void onConfirm() {

            }
        });

    }

    /**
     * Sends city code, earth type and miles for a price estimate and returns nothing; the reply is
     * handled by the estimate observer, which writes it into row priceItemIndex - 1.
     */
    private void requestEstimate(Double estimateMiles, int earthType) {
        if (!TextUtils.isEmpty(cityCode)) {
            if (earthType == -1) {
                ToastUtils.show("请选择土方类型");
                return;
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("cityCode", Integer.valueOf(cityCode));
            param.put("earthType", earthType);
            param.put("estimateMiles", estimateMiles);
            viewModel.requestEstimaterPrice(param);
        }
    }

    @Override
    protected void dataObserver() {
        // priceItemIndex 1..5 selects children 0..4, and 0 writes nothing. Setting the text fires
        // that row's price watcher, which applies the leading-zero and minimum rules and stores
        // the value under the row's current pricing mode.
        viewModel.getEstimaterPriceData().observe(
                this, estimaterPriceBean -> {
                    if (estimaterPriceBean != null && estimaterPriceBean.getData() != null) {
                        if (priceItemIndex == 1) {
                            LinearLayout item = (LinearLayout) itemLl.getChildAt(0);
                            EditText priceText = item.findViewById(R.id.tv_price);
                            priceText.setText(estimaterPriceBean.getData().getPrice() + "");
                        } else if (priceItemIndex == 2) {
                            LinearLayout item = (LinearLayout) itemLl.getChildAt(1);
                            EditText priceText = item.findViewById(R.id.tv_price);
                            priceText.setText(estimaterPriceBean.getData().getPrice() + "");
                        } else if (priceItemIndex == 3) {
                            LinearLayout item = (LinearLayout) itemLl.getChildAt(2);
                            EditText priceText = item.findViewById(R.id.tv_price);
                            priceText.setText(estimaterPriceBean.getData().getPrice() + "");
                        } else if (priceItemIndex == 4) {
                            LinearLayout item = (LinearLayout) itemLl.getChildAt(3);
                            EditText priceText = item.findViewById(R.id.tv_price);
                            priceText.setText(estimaterPriceBean.getData().getPrice() + "");
                        } else if (priceItemIndex == 5) {
                            LinearLayout item = (LinearLayout) itemLl.getChildAt(4);
                            EditText priceText = item.findViewById(R.id.tv_price);
                            priceText.setText(estimaterPriceBean.getData().getPrice() + "");
                        }

                    }
                }
        );

        // Every value emitted here, null included, shows the success toast and closes the screen.
        viewModel.getModifyResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                ToastUtils.show("修改成功");
                finish();
            }
        });
        // A reply of 0 with pendingAction 4 asks for confirmation. Any non-zero value is shown as
        // the number of vehicles using the row and offers to move them to another location.
        viewModel.getSiteInfoData().observe(this, new Observer<SiteInfoBean>() {
            @Override
            public void onChanged(@Nullable SiteInfoBean siteInfoBean) {
                if (siteInfoBean != null) {
                    if (siteInfoBean.getData() == 0) { //可删除
                        if (pendingAction == 4) {
                            CommonHintDialog dialog = new CommonHintDialog(context);
                            dialog.show();
                            dialog.setContent("温馨提示", "该泥口删除后，订单和项目中将不再显示该泥口信息，是否确认删除！", false);
                            dialog.setCancelText("不删除");
                            dialog.setCancelTextColor(R.color.color_333333);
                            dialog.setConfirmText("确认删除");
                            dialog.setConfirmTextColor(R.color.color_ff9402);
                            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {

                                    // pendingAction is set to 1 before the second request so its
                                    // reply does not open this dialog again; the siteId is read
                                    // before the bean is removed, since removing first would shift
                                    // the list and send another row's id.
                                    pendingAction = 1;
                                    requestDeleteSite(siteItems.get(selectedItemIndex).getSiteId());

                                    // Listeners hold their row index, so all views are re-inflated
                                    // and rebound after the removal instead of removing one child.
                                    itemLl.removeAllViews();
                                    siteItems.remove(selectedItemIndex);
                                    for (int i = 0; i < siteItems.size(); i++) {
                                        LinearLayout viewItem = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
                                        itemLl.addView(viewItem);
                                    }
                                    refreshItemViews();
                                    ToastUtils.show("泥口删除成功");
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }

                    } else {
                        // The confirm side opens ModifyMudActivity with the queryResult entry at
                        // selectedItemIndex, which is the siteItems index chosen on the remove
                        // click.
                        CommonHintDialog dialog = new CommonHintDialog(context);
                        dialog.show();
                        dialog.setContent("温馨提示", "该泥口目前有<font color='#FF9402'>" + siteInfoBean.getData() + "</font>辆车正在使用，若确认需要删除该泥口，需要为车辆进行更换其他泥口地址！", false);
                        dialog.setCancelText("不删除");
                        dialog.setCancelTextColor(R.color.color_333333);
                        dialog.setConfirmText("立即更换");
                        dialog.setConfirmTextColor(R.color.color_ff9402);
                        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {

                                Intent intent = new Intent(activity, ModifyMudActivity.class);
                                intent.putExtra("siteInfoVoListBean", (Serializable) projectData.getQueryResult().get(selectedItemIndex));
                                intent.putExtra("projectId", projectData.getId());
                                intent.putExtra("orderId", projectData.getProjectOrderId());
                                startActivity(intent);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Row beans in display order; index i always describes child i of itemLl, and both are grown
     * or rebuilt together.
     */
    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteItems = new ArrayList<>();
    /**
     * 0-based row chosen by the last remove click, read by confirmDeleteItem and the site-info
     * observer.
     */
    private int selectedItemIndex = 0;
    /**
     * Holds the siteId from a 1052 event only between reading it and writing it to the row, then
     * goes back to 0.
     */
    private int selectedSiteId = 0;
    /**
     * 1-based row that should receive the next estimate reply; 0 until the first request, and
     * shared by all rows, so the reply goes to whichever row asked last.
     */
    private int priceItemIndex = 0;
    /**
     * 1-based row that receives picker results and driving distances, set when a row's location
     * picker is tapped; it defaults to the first row.
     */
    private int currentItemIndex = 1;
    /**
     * 4 marks the first server check on delete and 1 the confirmed delete; it is also sent as the
     * flag parameter.
     */
    private int pendingAction;


    @Override
    public void handleEvent(EventMessage message) {
        if (null == message) return;
        //拿到地址选择器的回调
        if (message.getCode() == 1052) {
            // Code 1052 carries a site chosen from the site list; it is always written into the
            // mode 1 fields of row currentItemIndex - 1, whatever that row's current mode.
            HashMap<String, Object> dataMap = message.getParams();
            selectedSiteId = (int) dataMap.get("siteId");
            String siteName = (String) dataMap.get("siteName");
            String siteAddress = (String) dataMap.get("siteAddress");
            String latitude = (String) dataMap.get("latitude");
            String longitude = (String) dataMap.get("longitude");
            String districtCode = (String) dataMap.get("districtCode");

            int aa = currentItemIndex - 1;
            LinearLayout itemView = (LinearLayout) itemLl.getChildAt(aa);
            TextView selectAbsorptionTv = itemView.findViewById(R.id.select_absorption_tv);
            ImageView addressDeleteIv = itemView.findViewById(R.id.address_delete_iv);
            selectAbsorptionTv.setText(siteName);
            addressDeleteIv.setVisibility(View.VISIBLE);
            selectAbsorptionTv.setHint("");
            siteItems.get(aa).setSiteId(selectedSiteId);
            selectedSiteId = 0;
            siteItems.get(aa).setSiteName(siteName);
            siteItems.get(aa).setSiteAddress(siteAddress);
            siteItems.get(aa).setSiteLat(latitude);
            siteItems.get(aa).setSiteLng(longitude);
            siteItems.get(aa).setDistrictCode(districtCode);
            // Setting the site marker plans a driving route from the project, and its result fills
            // this row's distance.
            updateMarker(Double.parseDouble(latitude), Double.parseDouble(longitude), "消纳场位置", R.mipmap.marker_start);
        } else if (message.getCode() == 1109) {
            // Code 1109 carries a place from the location screen, with the district code taken
            // from the bundle's cityCode; mode 2 rows store it in the back fields and all others
            // in the recycle fields.
            Bundle bundle = message.getData();
            PoiInfo poiInfo = bundle.getParcelable("area");
            String addressDetail = poiInfo.getAddress();
            String addressBrief = poiInfo.getName();
            String latitude = poiInfo.getLocation().latitude + "";
            String longitude = poiInfo.getLocation().longitude + "";
            String districtCode = bundle.getString("cityCode");

            int aa = currentItemIndex - 1;
            LinearLayout itemView = (LinearLayout) itemLl.getChildAt(aa);
            TextView selectAbsorptionTv = itemView.findViewById(R.id.select_absorption_tv);
            ImageView addressDeleteIv = itemView.findViewById(R.id.address_delete_iv);
            selectAbsorptionTv.setText(poiInfo.getName());
            selectAbsorptionTv.setHint("");
            addressDeleteIv.setVisibility(View.VISIBLE);

            if (siteItems.get(aa).getWithOrWithoutSite() == 2) {
                if (selectedSiteId != 0) {
                    siteItems.get(aa).setSiteId(selectedSiteId);
                }
                siteItems.get(aa).setSiteBackName(addressBrief);
                siteItems.get(aa).setSiteBackAddress(addressDetail);
                siteItems.get(aa).setSiteBackLat(latitude);
                siteItems.get(aa).setSiteBackLng(longitude);
                siteItems.get(aa).setDistrictCode(districtCode);
            } else {
                if (selectedSiteId != 0) {
                    siteItems.get(aa).setSiteId(selectedSiteId);
                }
                siteItems.get(aa).setSiteRecycleName(addressBrief);
                siteItems.get(aa).setSiteRecycleAddress(addressDetail);
                siteItems.get(aa).setSiteRecycleLat(latitude);
                siteItems.get(aa).setSiteRecycleLng(longitude);
                siteItems.get(aa).setDistrictCode(districtCode);
            }
            updateMarker(Double.parseDouble(latitude), Double.parseDouble(longitude), "消纳场位置", R.mipmap.marker_start);
        }
    }

    /**
     * Returning true keeps the base class's event handling on for this screen, which is how picker
     * results reach handleEvent.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The route search is destroyed before the base class tears down, so no driving result is
        // delivered after the screen is gone.
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * Complete row maps collected by the latest submit; read only by showIncompleteDialog to count
     * the rows left out.
     */
    List<HashMap<String, Object>> siteInfoList = new ArrayList<>();

    /**
     * Removes the row at selectedItemIndex after the user confirms; only the remove click reaches
     * this, when the row's bound siteId or its id is 0.
     */
    private void confirmDeleteItem() {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.show();
        dialog.setContent("温馨提示", "该泥口删除后，订单和项目中将不再显示该泥口信息，是否确认删除！", false);
        dialog.setCancelText("不删除");
        dialog.setCancelTextColor(R.color.color_333333);
        dialog.setConfirmText("确认删除");
        dialog.setConfirmTextColor(R.color.color_ff9402);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Same rebuild as after a server-side delete: listeners hold their row index, so
                // all views are re-inflated and rebound rather than one child being removed.
                // Nothing is sent to the server here; this path is reached only for rows whose
                // siteId was 0 when they were bound, or whose id is 0.
                itemLl.removeAllViews();
                siteItems.remove(selectedItemIndex);
                for (int i = 0; i < siteItems.size(); i++) {
                    LinearLayout viewItem = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
                    itemLl.addView(viewItem);
                }
                refreshItemViews();
                ToastUtils.show("泥口删除成功");
            }

            @Override
            public void onCancel() {

            }
        });
    }
}

/*
 * Edits the list of mud-mouth rows, up to five, for one project order. The project bean arrives as
 * an intent extra, and each of its site entries gets one inflated row in itemLl. Row i always
 * pairs with siteInfos.get(i), and refreshSiteItems rebinds every row after any change to the
 * rows. Row listeners write edits back into the beans. Estimated prices come back through the view
 * model into the row numbered by selectedIndex, while driving distances and picked sites go to the
 * row numbered by currentItemIndex. Submitting validates the rows, sends only the complete ones,
 * and asks first when some are incomplete; deleting a row first asks the server how many vehicles
 * use it.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.annotation.SuppressLint;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改泥口信息页
 */

public class ModifyMudMouthActivity extends AbsLifecycleActivity<ProjectListViewModel> {

    /**
     * Add-row button; refreshSiteItems hides it once five rows exist, which caps the row count
     * through the UI.
     */
    @BindView(R.id.add_mud_rl)
    RelativeLayout addMudRl;
    /**
     * Container of the inflated rows; child i must stay paired with siteInfos.get(i), because
     * every lookup here goes by index on both.
     */
    @BindView(R.id.item_ll)
    LinearLayout itemLl;
    /**
     * Confirm button, driven by setSureEnabled, which keeps its enabled state and background in
     * step.
     */
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * String form of the project's city code. requestEstimatePrice returns silently when it is
     * empty and otherwise parses it with Integer.valueOf.
     */
    private String cityCode="";

    /**
     * 项目id
     */
    String projectIdText = "";

    /**
     * Taken from the bean in loadProjectData and sent as "projectOrderId" on submit.
     */
    private long projectOrderId = 0L;

    /**
     * 1-based row number whose price field gets the next estimated price, set to row position + 1
     * before each request (position 2 gives 3). At 0 or above 5 the result is not written
     * anywhere.
     */
    private int selectedIndex = 0;

    /**
     * 1-based row number that receives route distances and site-selection events. For any value
     * outside 1..5 those writes are skipped.
     */
    private int currentItemIndex = 0;

    /**
     * Sent as "flag" by checkSiteUsage. It is 4 for a delete check and 1 after a confirmed delete,
     * and the site-usage observer opens the delete dialog only when it is 4.
     */
    private int usageFlag;

    /**
     * Project bean read from the "project_infor" extra; its id and order id are reused by every
     * server call here.
     */
    ProjectDetailBean.DataBean projectData;

    /**
     * Complete rows collected by submitMessage building; it is cleared on each submit, and its
     * size set against siteInfos gives the count of incomplete rows in the dialog.
     */
    private List<HashMap<String,Object>> siteInfoList = new ArrayList<>();
    /**
     * 地图展示各个定位点
     */
    HashMap<String, MapLatLngBean> mapLatLngs;
    /**
     * 地图规划路线各个属性
     */
    DrivingRoutePlanOption drivingOption;

    /**
     * Row beans, index-aligned with itemLl's children; listeners mutate these, and submit reads
     * from them.
     */
    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfos = new ArrayList<>();

    /**
     * Driving-route search created in initRouteSearch and destroyed in onDestroy.
     */
    RoutePlanSearch routeSearch = null;//路线规划搜索

    /**
     * Position of the row whose delete icon was last tapped; the usage observer and the delete
     * dialogs remove the row at this position.
     */
    private int clickedItemPos = 0;

    /**
     * siteId from the last 1052 event, or 0 if none came yet; the mode buttons and 1109 events put
     * it back into a row only when non-zero.
     */
    private int selectedSiteId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modified_opening;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The route search is destroyed before super.onDestroy, so it cannot outlive the screen.
     */
    @Override
    protected void onDestroy() {
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * Order matters: the route search and the marker map must exist before loadProjectData,
     * because that call already adds the project marker through addMapMarker.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        projectData = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("project_infor");
        // Concatenation with "" turns the city code into text, e.g. 4401 becomes "4401".
        cityCode = ""+projectData.getCityCode();
        statusBar.init();
        setTitleText("修改泥口");

        // The listener is set up before any marker is added, so a route planned later always has a
        // callback.
        initRouteSearch();

        // Both keys start as null so addMapMarker counts only filled entries; the route is planned
        // only once both hold a location.
        mapLatLngs = new HashMap<>();
        mapLatLngs.put("项目位置", null);
        mapLatLngs.put("消纳场位置", null);

        if (projectData!=null){
            loadProjectData(projectData);
        }


    }

    /**
     * Inflates one empty row per site bean and lets refreshSiteItems fill them and attach
     * listeners. The confirm button starts disabled, and the listeners enable it on an edit.
     */
    private void loadProjectData(ProjectDetailBean.DataBean data){

        projectIdText = ""+data.getId();
        projectOrderId = data.getProjectOrderId();

        // Latitude and longitude come as strings; Double.parseDouble throws NumberFormatException
        // on non-numeric text. The site key is still null here, so no route is planned yet.
        addMapMarker(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()), "项目位置", R.mipmap.marker_start);

        siteInfos = data.getQueryResult();


        // Rows are inflated with a null parent and added one by one, so child i lines up with bean
        // i before rebinding.
        if (siteInfos!=null&& siteInfos.size()>0){
            for (int i = 0; i < siteInfos.size(); i++) {
                @SuppressLint("InflateParams") LinearLayout llBlock = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_modify_mud_mouth, null);
                itemLl.addView(llBlock);
            }

            refreshSiteItems();
        }

        sureTv.setText("确定修改");
        setSureEnabled(false);
    }

    /**
     * 初始化地图规划路线
     */
    private void initRouteSearch() {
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

            // Takes the first route line when the search has no error and at least one line. For
            // other outcomes nothing is written, so the row keeps its distance.
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR && !drivingRouteResult.getRouteLines().isEmpty()) {
                    // Route distance is in metres and is written in kilometres, e.g. 12,800 m
                    // gives 12.8.
                    double i = drivingRouteResult.getRouteLines().get(0).getDistance() / 1000.0;

                    // Setting the distance text runs that row's distance watcher before the bean
                    // is updated. With a stored value of "10", the watcher sees "12.8" as new,
                    // stores it, and requests an estimated price; the next line then stores the
                    // same string again.
                    if (currentItemIndex == 1) {
                        final LinearLayout llBlock1 = (LinearLayout) itemLl.getChildAt(0);
                        final EditText etDistance1 = llBlock1.findViewById(R.id.tv_distance);
                        etDistance1.setText(""+i);

                        siteInfos.get(0).setEstimateMiles(""+i);

                    } else if (currentItemIndex == 2) {
                        final LinearLayout llBlock2 = (LinearLayout) itemLl.getChildAt(1);
                        final EditText etDistance2 = llBlock2.findViewById(R.id.tv_distance);

                        etDistance2.setText(""+i);

                        siteInfos.get(1).setEstimateMiles(""+i);

                    } else if (currentItemIndex == 3) {
                        final LinearLayout llBlock3 = (LinearLayout) itemLl.getChildAt(2);
                        final EditText etDistance3 = llBlock3.findViewById(R.id.tv_distance);

                        etDistance3.setText(""+i);

                        siteInfos.get(2).setEstimateMiles(""+i);
                    } else if (currentItemIndex == 4) {
                        final LinearLayout llBlock4 = (LinearLayout) itemLl.getChildAt(3);
                        final EditText etDistance4 = llBlock4.findViewById(R.id.tv_distance);
                        etDistance4.setText(""+i);

                        siteInfos.get(3).setEstimateMiles(""+i);
                    } else if (currentItemIndex == 5) {
                        final LinearLayout llBlock5 = (LinearLayout) itemLl.getChildAt(4);
                        final EditText etDistance5 = llBlock5.findViewById(R.id.tv_distance);
                        etDistance5.setText(""+i);

                        siteInfos.get(4).setEstimateMiles(""+i);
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
     * 发起规划路线
     */
    private void planDrivingRoute() {
        drivingOption = new DrivingRoutePlanOption();
        drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST);
        drivingOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);

        // Both ends are read from mapLatLngs, the project key for the start and the site key for
        // the end.
        PlanNode stNode = PlanNode.withLocation(mapLatLngs.get("项目位置").getLatLng());

        PlanNode enNode = PlanNode.withLocation(mapLatLngs.get("消纳场位置").getLatLng());

        routeSearch.drivingSearch(drivingOption.from(stNode).to(enNode));
    }

    /**
     * 赋值各个item数据
     */
    private void refreshSiteItems() {
        for (int i = 0; i < siteInfos.size(); i++) {
            /***父布局********************************************************************************************************/
            @SuppressLint("InflateParams") final LinearLayout llBlock = (LinearLayout) itemLl.getChildAt(i);

            final ImageView mudRemovalIv = llBlock.findViewById(R.id.mud_removal_iv);//泥口删除图标

            final TextView setOpeningTv = llBlock.findViewById(R.id.set_mud_opening_tv);//设为泥口

            final TextView mudMouthTv = llBlock.findViewById(R.id.mud_mouth_tv);//泥口:num
            final EditText etDistance = llBlock.findViewById(R.id.tv_distance);//距离

            final EditText etPrice = llBlock.findViewById(R.id.tv_price);//单价



            /***泥口数据********************************************************************************************************/

            final TextView tvSite = llBlock.findViewById(R.id.site_tv);//消纳场
            final TextView tvHui = llBlock.findViewById(R.id.tv_hui);//回填口
            final TextView tvHuiShou = llBlock.findViewById(R.id.tv_hui_shou);//回收口
            final TextView tvSiteAdd = llBlock.findViewById(R.id.tv_site);//消纳场
            final TextView tvSelectAbsorption = llBlock.findViewById(R.id.tv_site_address);//选择消纳/回填口



            /***土方数据********************************************************************************************************/

            final TextView tvHao = llBlock.findViewById(R.id.tv_hao);//土方类型
            final TextView tvHuai = llBlock.findViewById(R.id.tv_huai);//土方类型

            /***计价数据********************************************************************************************************/

            final TextView tvDanJia = llBlock.findViewById(R.id.last_price);//单价
            final TextView tvYuGu = llBlock.findViewById(R.id.based_kilometres);//预估
            final TextView tvJuLiNum = llBlock.findViewById(R.id.tv_distance_name);//距离/预估公里数
            final TextView tvJuLiDanJia = llBlock.findViewById(R.id.tv_price_name);//单价/预估单价
            final TextView tvRemarksLength = llBlock.findViewById(R.id.tv_remark_length);//备注字数
            /***备注********************************************************************************************************/

            final EditText etRemarks = llBlock.findViewById(R.id.et_remark);//备注


            // A row with no site name or a siteId of 0 shows an empty site field, so the hint
            // shows instead.
            if (TextUtils.isEmpty(siteInfos.get(i).getSiteName()) || siteInfos.get(i).getSiteId() == 0) {
                tvSelectAbsorption.setText("");
            } else {
                setText(tvSelectAbsorption,siteInfos.get(i).getSiteName());
            }

            // 1 and 2 have their own labels; any other value, including 3, gets the third label.
            if (siteInfos.get(i).getWithOrWithoutSite() == 1) {
                tvSiteAdd.setText("消纳场");
            } else if (siteInfos.get(i).getWithOrWithoutSite() == 2) {
                tvSiteAdd.setText("回填口");
            } else {
                tvSiteAdd.setText("回收口");
            }

            // earthType 0 selects the second toggle; any other value selects the first.
            if(siteInfos.get(i).getEarthType()==0){
                tvHao.setSelected(false);
                tvHuai.setSelected(true);
            }else{
                tvHao.setSelected(true);
                tvHuai.setSelected(false);
            }
            // Only the integer part of the stored distance is shown, e.g. "12.8" shows "12". The
            // distance watcher compares against this same integer part, so rebinding does not
            // trigger a new price request.
            if (TextUtils.isEmpty(siteInfos.get(i).getEstimateMiles())||siteInfos.get(i).getEstimateMiles()==null){

            }else{
                etDistance.setText(siteInfos.get(i).getEstimateMiles().split("\\.")[0]);
            }

            // Mode 1 shows the fixed price; any other mode shows the estimated price. An empty
            // stored value leaves the field as it is.
            if (siteInfos.get(i).getPricingMode() == 1) {
                if (TextUtils.isEmpty(siteInfos.get(i).getFixedPrice())||siteInfos.get(i).getFixedPrice()==null){

                }else{
                    etPrice.setText(siteInfos.get(i).getFixedPrice());
                }
            } else {
                if (TextUtils.isEmpty(siteInfos.get(i).getEstimatePrice())||siteInfos.get(i).getEstimatePrice()==null){

                }else{
                    etPrice.setText(siteInfos.get(i).getEstimatePrice());
                }
            }

            // In mode 1 the price is typed by the user, so the field is editable. In the estimated
            // mode the field is disabled, because the view-model result fills it.
            if (siteInfos.get(i).getPricingMode() == 1) {//单价
                tvDanJia.setSelected(true);
                tvYuGu.setSelected(false);

                tvJuLiNum.setText("公里数");
                tvJuLiDanJia.setText("单价");

                etPrice.setEnabled(true);
            } else {//预估
                tvDanJia.setSelected(false);
                tvYuGu.setSelected(true);

                tvJuLiNum.setText("预计公里数");
                tvJuLiDanJia.setText("预计单价");

                etPrice.setEnabled(false);
            }

            if (!TextUtils.isEmpty(siteInfos.get(i).getSiteNote())){
                etRemarks.setText(siteInfos.get(i).getSiteNote());
            }else{
                etRemarks.setText("");
            }
            // Counter starts at the remark's current length, e.g. a 7-character note shows "7".
            tvRemarksLength.setText(""+etRemarks.getText().toString().length());

            // Keeps at least one row marked as the mud mouth. With one row, row 0 is always
            // marked; with several, row 0 is marked only when no row is marked yet.
            if (itemLl.getChildCount() > 1) {
                if (noMudMouthSelected()) {
                    siteInfos.get(0).setIsMudMouth(1);
                }
            } else {
                siteInfos.get(0).setIsMudMouth(1);
            }

            if (siteInfos.get(i).getIsMudMouth() == 0) {
                setOpeningTv.setSelected(false);
            } else {
                setOpeningTv.setSelected(true);
            }

            // A single row hides its delete and set-as buttons and uses the plain label; at five
            // rows the add button is hidden, and in between it is shown.
            if (itemLl.getChildCount() == 1) {
                mudRemovalIv.setVisibility(View.GONE);
                setOpeningTv.setVisibility(View.GONE);
                addMudRl.setVisibility(View.VISIBLE);
                mudMouthTv.setText("泥口");
            } else if (itemLl.getChildCount() == 5) {
                addMudRl.setVisibility(View.GONE);
            } else {
                addMudRl.setVisibility(View.VISIBLE);
            }

            if (itemLl.getChildCount() > 1) {
                mudRemovalIv.setVisibility(View.VISIBLE);
            }

            final int siteId = siteInfos.get(i).getSiteId();

            // Server row id of this entry, 0 for rows added on this screen; the usage check sends
            // it as "siteRefId".
            final int siteRowId = siteInfos.get(i).getId();

            // Captured copy of the loop index for the listeners below; it stays valid only because
            // every structural change rebuilds all rows.
            final int rowIndex = i;

            //删除泥口
            mudRemovalIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickedItemPos = rowIndex;

                    usageFlag = 4;

                    checkSiteUsage(siteRowId);
                }
            });

            //点击设为泥口
            setOpeningTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < itemLl.getChildCount(); j++) {
                        if (j == rowIndex) {
                            siteInfos.get(j).setIsMudMouth(1);
                        } else {
                            siteInfos.get(j).setIsMudMouth(0);
                        }

                    }

                    refreshSiteItems();
                }
            });

            //点击选择消纳场
            final int rowPosition = i;
            // Switches the row to mode 1 and clears its stored location, name and address, so a
            // new site has to be picked. The last picked siteId is put back when there is one.
            tvSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteInfos.get(rowPosition).setWithOrWithoutSite(1);
                    tvHui.setSelected(false);
                    tvSite.setSelected(true);
                    tvHuiShou.setSelected(false);

                    siteInfos.get(rowPosition).setSiteLng("");
                    siteInfos.get(rowPosition).setSiteLat("");
                    siteInfos.get(rowPosition).setSiteAddress("");
                    siteInfos.get(rowPosition).setSiteName("");

                    if (selectedSiteId != 0) {
                        siteInfos.get(rowPosition).setSiteId(selectedSiteId);
                    }

                    tvSelectAbsorption.setText("");
                    tvSelectAbsorption.setHint("请选择消纳地");

                }
            });

            // Switches to mode 2 and clears the stored location. A new row (id 0) also gets siteId
            // 0, while an existing row gets the last picked siteId when one exists.
            tvHui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteInfos.get(rowPosition).setWithOrWithoutSite(2);
                    tvSite.setSelected(false);
                    tvHui.setSelected(true);
                    tvHuiShou.setSelected(false);

                    tvSelectAbsorption.setText("");
                    tvSelectAbsorption.setHint("请选择回填口地址,若无可不选");

                    siteInfos.get(rowPosition).setSiteLng("");
                    siteInfos.get(rowPosition).setSiteLat("");
                    siteInfos.get(rowPosition).setSiteAddress("");
                    siteInfos.get(rowPosition).setSiteName("");

                    if (siteInfos.get(rowPosition).getId() == 0) {
                        siteInfos.get(rowPosition).setSiteId(0);
                    } else {
                        if (selectedSiteId != 0) {
                            siteInfos.get(rowPosition).setSiteId(selectedSiteId);
                        }
                    }

                }
            });

            // Same as the previous toggle but for mode 3, with its own hint.
            tvHuiShou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteInfos.get(rowPosition).setWithOrWithoutSite(3);
                    tvSite.setSelected(false);
                    tvHui.setSelected(false);
                    tvHuiShou.setSelected(true);

                    tvSelectAbsorption.setText("");
                    tvSelectAbsorption.setHint("请选择回收口地址,若无可不选");

                    siteInfos.get(rowPosition).setSiteLng("");
                    siteInfos.get(rowPosition).setSiteLat("");
                    siteInfos.get(rowPosition).setSiteAddress("");
                    siteInfos.get(rowPosition).setSiteName("");

                    if (siteInfos.get(rowPosition).getId() == 0) {
                        siteInfos.get(rowPosition).setSiteId(0);
                    } else {
                        if (selectedSiteId != 0) {
                            siteInfos.get(rowPosition).setSiteId(selectedSiteId);
                        }
                    }
                }
            });

            // Sets earthType 1. When a distance is present, it points selectedIndex at this row
            // and requests a new estimated price for that distance and earth type. The confirm
            // button is enabled either way.
            tvHao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteInfos.get(rowPosition).setEarthType(1);
                    tvHao.setSelected(true);
                    tvHuai.setSelected(false);
                    String distance = etDistance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distance)) {
                        if(rowPosition==0){
                            selectedIndex = 1;
                        }else if(rowPosition==1){
                            selectedIndex = 2;
                        }else if(rowPosition==2){
                            selectedIndex = 3;
                        }else if(rowPosition==3){
                            selectedIndex = 4;
                        }else if(rowPosition==4){
                            selectedIndex = 5;
                        }
                        // Parses the trimmed distance text; text Double.parseDouble cannot read
                        // throws NumberFormatException.
                        Double distanceDouble = Double.parseDouble(distance);
                        requestEstimatePrice(distanceDouble,siteInfos.get(rowPosition).getEarthType());
                    }

                    setSureEnabled(true);
                }
            });

            // Mirror of the previous toggle, setting earthType 0 and re-estimating when a distance
            // is present.
            tvHuai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteInfos.get(rowPosition).setEarthType(0);
                    tvHao.setSelected(false);
                    tvHuai.setSelected(true);
                    String distance = etDistance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distance)) {
                        if(rowPosition==0){
                            selectedIndex = 1;
                        }else if(rowPosition==1){
                            selectedIndex = 2;
                        }else if(rowPosition==2){
                            selectedIndex = 3;
                        }else if(rowPosition==3){
                            selectedIndex = 4;
                        }else if(rowPosition==4){
                            selectedIndex = 5;
                        }
                        Double distanceDouble = Double.parseDouble(distance);
                        requestEstimatePrice(distanceDouble,siteInfos.get(rowPosition).getEarthType());
                    }
                    setSureEnabled(true);

                }
            });


            //点击选择单价，或者，预估
            tvDanJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteInfos.get(rowPosition).setPricingMode(1);
                    tvDanJia.setSelected(true);
                    tvYuGu.setSelected(false);

                    tvJuLiNum.setText("公里数");
                    tvJuLiDanJia.setText("单价");
                    if (etPrice.getText().toString().equals("0") || TextUtils.isEmpty(etPrice.getText().toString())) {
                        etPrice.setEnabled(true);
                    }else{
                        etPrice.setEnabled(true);
                    }

                    String distance = etDistance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distance)) {
                        if(rowPosition==0){
                            selectedIndex = 1;
                        }else if(rowPosition==1){
                            selectedIndex = 2;
                        }else if(rowPosition==2){
                            selectedIndex = 3;
                        }else if(rowPosition==3){
                            selectedIndex = 4;
                        }else if(rowPosition==4){
                            selectedIndex = 5;
                        }
                        Double distanceDouble = Double.parseDouble(distance);
                        requestEstimatePrice(distanceDouble,siteInfos.get(rowPosition).getEarthType());
                    }

                    setSureEnabled(true);

                }
            });

            // Switches to the estimated mode and disables the price field, which the estimate
            // result then fills. It re-requests the estimate when a distance is present.
            tvYuGu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteInfos.get(rowPosition).setPricingMode(0);
                    tvDanJia.setSelected(false);
                    tvYuGu.setSelected(true);

                    tvJuLiNum.setText("预计公里数");
                    tvJuLiDanJia.setText("预计单价");

                    etPrice.setEnabled(false);

                    String distance = etDistance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distance)) {
                        if(rowPosition==0){
                            selectedIndex = 1;
                        }else if(rowPosition==1){
                            selectedIndex = 2;
                        }else if(rowPosition==2){
                            selectedIndex = 3;
                        }else if(rowPosition==3){
                            selectedIndex = 4;
                        }else if(rowPosition==4){
                            selectedIndex = 5;
                        }
                        Double distanceDouble = Double.parseDouble(distance);
                        requestEstimatePrice(distanceDouble,siteInfos.get(rowPosition).getEarthType());
                    }
                    setSureEnabled(true);

                }
            });

            // Distance input passes through DecimalInputFilter built with 999; the price field
            // below uses 99999.
            etDistance.setFilters(new InputFilter[]{new DecimalInputFilter(999)});
            //监听距离输入框

            etDistance.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.showSoftInput(etDistance);
                }
            });
            //输入前，不需要操作

            etDistance.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the cursor at the end after each change, including changes made by
                    // setText.
                    etDistance.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text equal to the integer part of the stored distance counts as unchanged,
                    // so only the stored price for the current mode is restored. Empty text clears
                    // the price field and the stored price for the current mode, but keeps the
                    // stored distance.
                    String distance = etDistance.getText().toString().trim();

                    if (!TextUtils.isEmpty(distance)) {

                        // Example: stored "12.8" and typed "12" match, so no request is made;
                        // typed "15" does not match and goes to the branch below.
                        if (siteInfos.get(rowIndex).getEstimateMiles() != null && distance.equals(siteInfos.get(rowIndex).getEstimateMiles().split("\\.")[0])) {
                            if (siteInfos.get(rowIndex).getPricingMode() == 0) {
                                setText(etPrice,siteInfos.get(rowIndex).getEstimatePrice());
                            } else {

                                setText(etPrice,siteInfos.get(rowIndex).getFixedPrice());
                            }
                        } else {

                            // A non-zero distance is stored as typed and a new estimate is
                            // requested. A zero such as "0" clears the price and the stored value
                            // for the current mode, and keeps the typed text.
                            Double distanceDouble = Double.parseDouble(distance);
                            if (distanceDouble!=0){

                                // Row position + 1 tells the estimate observer which row's price
                                // field to fill.
                                if(rowIndex==0){
                                    selectedIndex = 1;
                                }else if(rowIndex==1){
                                    selectedIndex = 2;
                                }else if(rowIndex==2){
                                    selectedIndex = 3;
                                }else if(rowIndex==3){
                                    selectedIndex = 4;
                                }else if(rowIndex==4){
                                    selectedIndex = 5;
                                }
                                siteInfos.get(rowIndex).setEstimateMiles(distance);
                                requestEstimatePrice(distanceDouble,siteInfos.get(rowIndex).getEarthType());
                            } else {
                                // Clearing the price text makes the price watcher return early, so
                                // the stored price is cleared directly on the next lines.
                                etPrice.setText("");

                                siteInfos.get(rowIndex).setEstimateMiles("");
                                if (siteInfos.get(rowIndex).getPricingMode() == 1) {
                                    siteInfos.get(rowIndex).setFixedPrice("");
                                } else {
                                    siteInfos.get(rowIndex).setEstimatePrice("");
                                }
                            }
                        }
                    } else {

                        etPrice.setText("");

                        if (siteInfos.get(rowIndex).getPricingMode() == 1) {
                            siteInfos.get(rowIndex).setFixedPrice("");
                        } else {
                            siteInfos.get(rowIndex).setEstimatePrice("");
                        }

                    }

                }
            });

            etPrice.setFilters(new InputFilter[]{new DecimalInputFilter(99999)});
            etPrice.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.showSoftInput(etPrice);
                }
            });
            // The price watcher normalizes leading characters and then stores the text into the
            // fixed or estimated price for the row's mode. Each setText re-enters this watcher, so
            // the nested call stores the normalized text before the outer call stores it again.
            etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    etPrice.setSelection(s.length());

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text returns before storing, so the stored price and the confirm
                    // button are left unchanged.
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }

                    String currentText = etPrice.getText().toString().trim();
                    // A leading dot becomes "0.", e.g. "." gives "0.". A leading zero followed by
                    // anything but a dot is dropped, e.g. "05" gives "5" and "00" gives "0".
                    if (currentText.substring(0, 1).equals(".")) {
                        etPrice.setText("0.");
                    } else if (currentText.length() > 1) {
                        if (currentText.substring(0, 1).equals("0") && currentText.substring(1, 2).equals("0")) {
                            etPrice.setText(currentText.substring(1, currentText.length()));
                        }
                        if (currentText.substring(0, 1).equals("0") && !currentText.substring(1, 2).equals(".")) {
                            etPrice.setText(currentText.substring(1, currentText.length()));
                        }
                    }

                    // Mode 1 writes the fixed price; every other mode writes the estimated price.
                    if (siteInfos.get(rowIndex).getPricingMode() == 1) {
                        siteInfos.get(rowIndex).setFixedPrice(etPrice.getText().toString().trim());
                    } else {
                        siteInfos.get(rowIndex).setEstimatePrice(etPrice.getText().toString().trim());

                    }

                    setSureEnabled(true);
                }
            });


            etRemarks.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.showSoftInput(etRemarks);
                }
            });
            // Remarks are mirrored into the bean's note, and the counter is updated on each
            // change. Clearing the text resets the note and the counter but leaves the confirm
            // button alone.
            etRemarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    etRemarks.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        siteInfos.get(rowIndex).setSiteNote("");
                        tvRemarksLength.setText("0");
                        return;
                    }

                    String currentText = etRemarks.getText().toString();
                    tvRemarksLength.setText("" + currentText.length());
                    siteInfos.get(rowIndex).setSiteNote(currentText);
                    setSureEnabled(true);
                }
            });

        }
    }

    /**
     * Enabled state and background drawable are always set together, so the look of the button
     * matches whether it accepts taps.
     */
    private void setSureEnabled(boolean enabled) {
        sureTv.setEnabled(enabled);
        sureTv.setBackgroundResource(enabled ? R.drawable.shape_circle_72_color_ffd169 : R.drawable.shape_circle_72_color_f5f5f5);

    }

    /**
     * Asks the server, through the view model, for usage of one site row, sending project id,
     * order id, the row id and the current flag. The answer reaches the getSiteInfoData observer,
     * which decides what happens based on usageFlag.
     */
    private void checkSiteUsage(int siteId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectData.getId());
        params.put("orderId", projectData.getProjectOrderId());
        params.put("siteRefId", siteId);
        params.put("flag", usageFlag);
        viewModel.requestSiteInfo(AppSession.getCachedValue(), params);
    }

    /**
     * x is the latitude and y the longitude, as the callers pass them. The marker replaces any
     * earlier entry under the same key, and only non-null entries are counted. When both project
     * and site are present (count 2), a route is planned, so each new site pick replans from the
     * project.
     */
    private void addMapMarker(double x, double y, String markerNote, int markerPic) {

        final LatLng latLng = new LatLng(x, y);
        mapLatLngs.put(markerNote, new MapLatLngBean().setLatLng(latLng).setId(markerPic));

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        int count = 0;
        for (Map.Entry<String, MapLatLngBean> entry : mapLatLngs.entrySet()) {
            final MapLatLngBean value = entry.getValue();
            if (value != null) {
                boundsBuilder.include(value.getLatLng());
                count++;
            }

        }

        if (count > 0) {

            if (count == 2) {
                planDrivingRoute();
            }

        }
    }

    /**
     * Returns true when no bean is marked as the mud mouth, which includes an empty list.
     */
    private boolean noMudMouthSelected() {
        for (ProjectDetailBean.DataBean.SiteInfoVoListBean m : siteInfos)
            if (m.getIsMudMouth() == 1)
                return false;

        return true;
    }

    /**
     * Runs before a row is added and checks every row in order, stopping at the first failure with
     * a toast. A mode-1 row needs a siteId, every row needs distance and price text, and the price
     * must not be "0", "0.", "0.0" or "0.00".
     */
    private boolean validateSiteItems() {
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            @SuppressLint("InflateParams") final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(i);
            /***距离和单价********************************************************************************************************/

            final EditText etDistance = itemBlock.findViewById(R.id.tv_distance);
            final EditText etPrice = itemBlock.findViewById(R.id.tv_price);

            if (siteInfos.get(i).getWithOrWithoutSite() == 1 && siteInfos.get(i).getSiteId() == 0) {
                ToastUtils.showShortToast("请完善泥口信息");
                return false;
            }

            if (TextUtils.isEmpty(etDistance.getText().toString())) {
                ToastUtils.showShortToast("请完善泥口信息");
                return false;
            }
            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                ToastUtils.showShortToast("请完善泥口信息");
                return false;
            }

            if (etPrice.getText().toString().equals("0") || etPrice.getText().toString().equals("0.") || etPrice.getText().toString().equals("0.0") || etPrice.getText().toString().equals("0.00")) {
                ToastUtils.showShortToast("泥口单价不可为0");
                return false;
            }
        }
        return true;
    }

    /**
     * Runs first on submit. Rows not marked as the mud mouth are skipped; the marked row needs
     * distance and price text, and a price other than the four zero forms.
     */
    private boolean validateAbsorptionItems() {
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            @SuppressLint("InflateParams") final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(i);
            /***消纳/回填口********************************************************************************************************/
            final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.select_absorption_tv);
            /***距离和单价********************************************************************************************************/

            final EditText etDistance = itemBlock.findViewById(R.id.tv_distance);
            final EditText etPrice = itemBlock.findViewById(R.id.tv_price);


            //只校验设为泥口的项
            if (siteInfos.get(i).getIsMudMouth() != 1) {
                continue;
            }

            if (TextUtils.isEmpty(etDistance.getText().toString())) {
                ToastUtils.showShortToast("请完善泥口信息");
                return false;
            }
            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                ToastUtils.showShortToast("请完善泥口信息");
                return false;
            }
            if (etPrice.getText().toString().equals("0") || etPrice.getText().toString().equals("0.") || etPrice.getText().toString().equals("0.0") || etPrice.getText().toString().equals("0.00")) {
                ToastUtils.showShortToast("请完善泥口信息");
                return false;
            }
        }

        return true;
    }


    /**
     * 预估单价
     */
    private void requestEstimatePrice(Double estimateMiles,int earthType) {
        if (TextUtils.isEmpty(cityCode)){return;}
        if (earthType==-1){
            ToastUtils.showShortToast("请选择土方类型");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode",Integer.valueOf(cityCode));
        params.put("earthType",earthType);
        params.put("estimateMiles",estimateMiles);
        viewModel.requestEstimaterPrice(params);
    }

    /**
     * Code 1052 carries a picked site as a params map; code 1109 carries a picked map point as a
     * Bundle. Both write into the row numbered by currentItemIndex and then add the site marker,
     * which plans a route whose distance fills that row.
     */
    @Override
    public void handleEvent(EventMessage eventMessage) {

        if (eventMessage == null)
            return;

        if (eventMessage.getCode() == 1052) {
            HashMap<String, Object> data = eventMessage.getParams();

            // Remembered for later mode toggles and 1109 events. The cast expects the map to hold
            // an Integer under "siteId".
            selectedSiteId = (Integer) data.get("siteId");

            String siteName = (String) data.get("siteName");
            String siteAddress = (String) data.get("siteAddress");
            String districtCode = (String) data.get("districtCode");
            String siteLat = (String) data.get("latitude");
            String siteLng = (String) data.get("longitude");

            // For 1052 the name goes into the select_absorption_tv view, while the 1109 branch and
            // refreshSiteItems use tv_site_address.
            if (currentItemIndex == 1) {

                final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(0);

                final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.select_absorption_tv);

                tvSelectAbsorption.setText(siteName);
                tvSelectAbsorption.setHint("");

                siteInfos.get(0).setSiteId(selectedSiteId);
                siteInfos.get(0).setSiteName(siteName);
                siteInfos.get(0).setSiteAddress(siteAddress);
                siteInfos.get(0).setSiteLat(siteLat);
                siteInfos.get(0).setSiteLng(siteLng);
                siteInfos.get(0).setDistrictCode(districtCode);

            } else if (currentItemIndex == 2) {

                final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(1);

                final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.select_absorption_tv);

                tvSelectAbsorption.setText(siteName);
                tvSelectAbsorption.setHint("");

                siteInfos.get(1).setSiteId(selectedSiteId);
                siteInfos.get(1).setSiteName(siteName);
                siteInfos.get(1).setSiteAddress(siteAddress);
                siteInfos.get(1).setSiteLat(siteLat);
                siteInfos.get(1).setSiteLng(siteLng);
                siteInfos.get(1).setDistrictCode(districtCode);


            } else if (currentItemIndex == 3) {

                final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(2);

                final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.select_absorption_tv);

                tvSelectAbsorption.setText(siteName);
                tvSelectAbsorption.setHint("");

                siteInfos.get(2).setSiteId(selectedSiteId);
                siteInfos.get(2).setSiteName(siteName);
                siteInfos.get(2).setSiteAddress(siteAddress);
                siteInfos.get(2).setSiteLat(siteLat);
                siteInfos.get(2).setSiteLng(siteLng);
                siteInfos.get(2).setDistrictCode(districtCode);


            } else if (currentItemIndex == 4) {

                final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(3);

                final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.select_absorption_tv);

                tvSelectAbsorption.setText(siteName);
                tvSelectAbsorption.setHint("");

                siteInfos.get(3).setSiteId(selectedSiteId);
                siteInfos.get(3).setSiteName(siteName);
                siteInfos.get(3).setSiteAddress(siteAddress);
                siteInfos.get(3).setSiteLat(siteLat);
                siteInfos.get(3).setSiteLng(siteLng);
                siteInfos.get(3).setDistrictCode(districtCode);

            } else if (currentItemIndex == 5) {

                final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(4);

                final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.select_absorption_tv);

                tvSelectAbsorption.setText(siteName);
                tvSelectAbsorption.setHint("");

                siteInfos.get(4).setSiteId(selectedSiteId);
                siteInfos.get(4).setSiteName(siteName);
                siteInfos.get(4).setSiteAddress(siteAddress);
                siteInfos.get(4).setSiteLat(siteLat);
                siteInfos.get(4).setSiteLng(siteLng);
                siteInfos.get(4).setDistrictCode(districtCode);

            }

            // The site marker replaces any earlier one. Since the project marker is set in
            // loadProjectData, the count reaches 2 and a route is planned.
            addMapMarker(Double.parseDouble(siteLat), Double.parseDouble(siteLng), "消纳场位置", R.mipmap.marker_start);

        } else if (eventMessage.getCode() == 1109) {

            // Latitude and longitude are turned into strings with "" concatenation, e.g. 30.25
            // becomes "30.25", and parsed back for the marker below.
            final PoiInfo poiInfo = (PoiInfo) eventMessage.getData().getParcelable("area");

            String siteAddress = poiInfo.getAddress();//地址
            String siteName = poiInfo.getName();//名称
            String siteLat = poiInfo.getLocation().latitude + "";//纬度
            String siteLng = poiInfo.getLocation().longitude + "";//经度
            String districtCode = eventMessage.getData().getString("cityCode");//区域编码

            if (currentItemIndex == 1) {

                final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(0);

                final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.tv_site_address);

                tvSelectAbsorption.setText(poiInfo.getName());
                tvSelectAbsorption.setHint("");

                // The row gets a siteId only if a site was picked earlier through a 1052 event;
                // otherwise it keeps the one it has.
                if (selectedSiteId != 0) {
                    siteInfos.get(0).setSiteId(selectedSiteId);
                }
                siteInfos.get(0).setSiteName(siteName);
                siteInfos.get(0).setSiteAddress(siteAddress);
                siteInfos.get(0).setSiteLat(siteLat);
                siteInfos.get(0).setSiteLng(siteLng);
                siteInfos.get(0).setDistrictCode(districtCode);


            } else if (currentItemIndex == 2) {

                final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(1);

                final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.tv_site_address);

                tvSelectAbsorption.setText(poiInfo.getName());
                tvSelectAbsorption.setHint("");

                if (selectedSiteId != 0) {
                    siteInfos.get(1).setSiteId(selectedSiteId);
                }
                siteInfos.get(1).setSiteName(siteName);
                siteInfos.get(1).setSiteAddress(siteAddress);
                siteInfos.get(1).setSiteLat(siteLat);
                siteInfos.get(1).setSiteLng(siteLng);
                siteInfos.get(1).setDistrictCode(districtCode);

            } else if (currentItemIndex == 3) {

                final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(2);

                final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.tv_site_address);

                tvSelectAbsorption.setText(poiInfo.getName());
                tvSelectAbsorption.setHint("");

                if (selectedSiteId != 0) {
                    siteInfos.get(2).setSiteId(selectedSiteId);
                }
                siteInfos.get(2).setSiteName(siteName);
                siteInfos.get(2).setSiteAddress(siteAddress);
                siteInfos.get(2).setSiteLat(siteLat);
                siteInfos.get(2).setSiteLng(siteLng);
                siteInfos.get(2).setDistrictCode(districtCode);

            } else if (currentItemIndex == 4) {

                final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(3);

                final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.tv_site_address);

                tvSelectAbsorption.setText(poiInfo.getName());
                tvSelectAbsorption.setHint("");

                if (selectedSiteId != 0) {
                    siteInfos.get(3).setSiteId(selectedSiteId);
                }
                siteInfos.get(3).setSiteName(siteName);
                siteInfos.get(3).setSiteAddress(siteAddress);
                siteInfos.get(3).setSiteLat(siteLat);
                siteInfos.get(3).setSiteLng(siteLng);
                siteInfos.get(3).setDistrictCode(districtCode);

            } else if (currentItemIndex == 5) {

                final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(4);

                final TextView tvSelectAbsorption = itemBlock.findViewById(R.id.tv_site_address);

                tvSelectAbsorption.setText(poiInfo.getName());
                tvSelectAbsorption.setHint("");

                if (selectedSiteId != 0) {
                    siteInfos.get(4).setSiteId(selectedSiteId);
                }
                siteInfos.get(4).setSiteName(siteName);
                siteInfos.get(4).setSiteAddress(siteAddress);
                siteInfos.get(4).setSiteLat(siteLat);
                siteInfos.get(4).setSiteLng(siteLng);
                siteInfos.get(4).setDistrictCode(districtCode);

            }

            addMapMarker(Double.parseDouble(siteLat), Double.parseDouble(siteLng), "消纳场位置", R.mipmap.marker_start);

        }
    }

    /**
     * Add-row appends a new row only when every current row passes validateSiteItems. The view is
     * added before the bean, and refreshSiteItems then rebinds all rows with the new count. The
     * new bean defaults to mode 1, earthType 1, pricing mode 1, ids 0 and not the mud mouth.
     */
    @OnClick({R.id.add_mud_rl, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_mud_rl://添加泥口信息
                if (validateSiteItems()) {
                    //先校验信息完善
                    @SuppressLint("InflateParams") LinearLayout llBlock = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_modify_mud_mouth, null);
                    itemLl.addView(llBlock);

                    ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfo = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
                    siteInfo.setEarthType(1);
                    siteInfo.setPricingMode(1);
                    siteInfo.setWithOrWithoutSite(1);
                    siteInfo.setSiteId(0);
                    siteInfo.setId(0);
                    siteInfo.setIsMudMouth(0);
                    siteInfo.setEstimatePrice("");
                    siteInfo.setFixedPrice("");
                    siteInfo.setEstimateMiles("");
                    siteInfo.setSiteName("");
                    siteInfo.setEstimateMachineCount(0);

                    siteInfos.add(siteInfo);
                    refreshSiteItems();
                }
                break;
            case R.id.sure_tv:
                submitModification();
                break;
        }
    }

    /**
     * 提交修改
     */
    @SuppressLint("SetTextI18n")
    private void submitModification() {

        if (!validateAbsorptionItems()) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId",projectData.getId());
        params.put("orderType",projectData.getOrderType());
        params.put("projectOrderId",projectOrderId);
        // Cleared first, so repeated taps do not pile up rows from earlier attempts.
        siteInfoList.clear();
        for (int i = 0; i < itemLl.getChildCount(); i++) {

            @SuppressLint("InflateParams") final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(i);
            /***距离和单价********************************************************************************************************/

            final EditText etDistance = itemBlock.findViewById(R.id.tv_distance);
            final EditText etPrice = itemBlock.findViewById(R.id.tv_price);

            /***备注********************************************************************************************************/

            final EditText etRemarks = itemBlock.findViewById(R.id.et_remark);

            HashMap<String, Object> map = new HashMap<>();
            map.put("earthType",siteInfos.get(i).getEarthType());
            map.put("withOrWithoutSite",siteInfos.get(i).getWithOrWithoutSite());
            map.put("pricingMode",siteInfos.get(i).getPricingMode());
            // Zero ids are left out of the map, so new rows are sent without "id" and without
            // "siteId".
            if (siteInfos.get(i).getSiteId()!=0){
                map.put("siteId",siteInfos.get(i).getSiteId());
            }
            if (siteInfos.get(i).getId()!=0){
                map.put("id",siteInfos.get(i).getId());
            }
            if (!TextUtils.isEmpty(siteInfos.get(i).getSiteLat())&&siteInfos.get(i).getSiteLat()!=null&&!TextUtils.isEmpty(siteInfos.get(i).getSiteLng())&&siteInfos.get(i).getSiteLng()!=null){
                map.put("siteName",siteInfos.get(i).getSiteName());
                map.put("siteAddress",siteInfos.get(i).getSiteAddress());
                map.put("siteLat",siteInfos.get(i).getSiteLat());
                map.put("siteLng",siteInfos.get(i).getSiteLng());
            }
            // The price key follows the pricing mode: 0 sends "estimatePrice" and 1 sends
            // "fixedPrice".
            if (siteInfos.get(i).getPricingMode()==0){
                map.put("estimatePrice",etPrice.getText().toString().trim());
            }else if (siteInfos.get(i).getPricingMode()==1){
                map.put("fixedPrice",etPrice.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(siteInfos.get(i).getDistrictCode())){
                // Integer.parseInt throws NumberFormatException when the stored district code is
                // not plain digits.
                map.put("districtCode",Integer.parseInt(siteInfos.get(i).getDistrictCode()));
            }
            map.put("estimateMiles",ViewUtils2.getTrimmedText(etDistance));
            map.put("estimateMachineCount",siteInfos.get(i).getEstimateMachineCount());
            map.put("siteNote",etRemarks.getText().toString().trim());

            // A mode-1 row is kept only with coordinates, distance and price; modes 2 and 3 need
            // only distance and price.
            if (siteInfos.get(i).getWithOrWithoutSite() == 1) {//1:消纳场，2:回填口，3:回收口
                if (!TextUtils.isEmpty(siteInfos.get(i).getSiteLat()) && siteInfos.get(i).getSiteLat() != null
                        && !TextUtils.isEmpty(siteInfos.get(i).getSiteLng()) && siteInfos.get(i).getSiteLng() != null
                        && !TextUtils.isEmpty(etDistance.getText().toString()) && !TextUtils.isEmpty(etPrice.getText().toString())) {
                    //保留有经纬度的消纳场
                    siteInfoList.add(map);
                }
            } else {

                if (!TextUtils.isEmpty(etDistance.getText().toString()) && !TextUtils.isEmpty(etPrice.getText().toString())) {
                    //保留有距离和单价的回填口/回收口
                    siteInfoList.add(map);
                }
            }
        }
        params.put("siteInfoVoList",siteInfoList);

        // Any mode-1 row without a site name, or any row whose distance or price is empty or
        // exactly "0", sends the user to the dialog instead of submitting directly.
        for (int i = 0; i < siteInfos.size(); i++) {
            @SuppressLint("InflateParams") final LinearLayout itemBlock = (LinearLayout) itemLl.getChildAt(i);

            if (siteInfos.get(i).getWithOrWithoutSite() == 1) {

                if (TextUtils.isEmpty(siteInfos.get(i).getSiteName())) {

                    showIncompleteDialog(params);

                    return;
                }
            }
            /***距离和单价********************************************************************************************************/

            final EditText etDistance = itemBlock.findViewById(R.id.tv_distance);
            final EditText etPrice = itemBlock.findViewById(R.id.tv_price);

            if (TextUtils.isEmpty(etDistance.getText().toString()) || etDistance.getText().toString().equals("0")) {

                showIncompleteDialog(params);

                return;
            }
            if (TextUtils.isEmpty(etPrice.getText().toString()) || etPrice.getText().toString().equals("0")) {

                showIncompleteDialog(params);

                return;
            }
        }
        // Submits only when every row passed the checks above; the result reaches the
        // getModifyResult observer.
        viewModel.modifyOrderSites(AppSession.getCachedValue(), params);

    }

    /**
     * Warns how many rows are incomplete, computed as siteInfos.size() − siteInfoList.size(). For
     * example, with 3 rows and 2 complete it shows 1, with the number wrapped in a coloured font
     * tag.
     */
    private void showIncompleteDialog(HashMap<String, Object> params) {
        CommonHintDialog dialog = new CommonHintDialog(ModifyMudMouthActivity.this);
        dialog.show();
        final String content = "您当前还缺<font color='" + "#FF9402" + "'>" + (siteInfos.size() - siteInfoList.size()) + "</font>个泥口信息未完善，是否确认继续，若继续，系统将默认订单中只展示您已完善的泥口信息。";
        dialog.setContent(
                "温馨提示",
                content,
                false
        );
        // The cancel side is the continue button and submits the params holding only complete
        // rows; the confirm side does nothing, which leaves the user on the screen to finish.
        dialog.setCancelText("继续");
        dialog.setCancelTextColor(R.color.color_333333);
        dialog.setConfirmText("马上完善");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                viewModel.modifyOrderSites(AppSession.getCachedValue(), params);
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    /**
     * Removes the row at clickedItemPos after confirmation, then re-inflates all rows and rebinds.
     * Rebuilding everything keeps each listener's captured index equal to its row's new position.
     */
    private void showDeleteConfirm() {

        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.show();
        dialog.setContent("温馨提示",
                "该泥口删除后，订单和项目中将不再显示该泥口信息，是否确认删除！",
                false);
        dialog.setCancelText("不删除");
        dialog.setCancelTextColor(R.color.color_333333);
        dialog.setConfirmText("确认删除");
        dialog.setConfirmTextColor(R.color.color_ff9402);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

                itemLl.removeAllViews();
                siteInfos.remove(clickedItemPos);
                for (int i = 0; i < siteInfos.size(); i++) {
                    @SuppressLint("InflateParams") LinearLayout llBlock = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_modify_mud_mouth, null);
                    itemLl.addView(llBlock);
                }
                refreshSiteItems();
                setSureEnabled(true);
                ToastUtils.showShortToast("泥口删除成功");
            }
        });
    }

    /**
     * Registers three observers: estimated prices fill a row's price field, a modify result ends
     * the screen, and a site-usage answer drives the delete flow.
     */
    @Override
    protected void dataObserver() {


        // The result goes into the row numbered by selectedIndex. Setting the text runs that row's
        // price watcher, which normalizes it and stores it as the fixed or estimated price
        // depending on the row's mode.
        viewModel.getEstimaterPriceData().observe(this, estimaterPriceBean -> {
            if(estimaterPriceBean!=null&&estimaterPriceBean.getData()!=null){

                if (selectedIndex==1){
                    final LinearLayout llBlock1 = (LinearLayout) itemLl.getChildAt(0);

                    final EditText etPrice1 = llBlock1.findViewById(R.id.tv_price);

                    etPrice1.setText(""+estimaterPriceBean.getData().getPrice());

                }else if (selectedIndex==2){
                    final LinearLayout llBlock2 = (LinearLayout) itemLl.getChildAt(1);

                    final EditText etPrice2 = llBlock2.findViewById(R.id.tv_price);

                    etPrice2.setText(""+estimaterPriceBean.getData().getPrice());

                }else if (selectedIndex==3){
                    final LinearLayout llBlock3 = (LinearLayout) itemLl.getChildAt(2);

                    final EditText etPrice3 = llBlock3.findViewById(R.id.tv_price);

                    etPrice3.setText(""+estimaterPriceBean.getData().getPrice());

                }else if (selectedIndex==4){
                    final LinearLayout llBlock4 = (LinearLayout) itemLl.getChildAt(3);

                    final EditText etPrice4 = llBlock4.findViewById(R.id.tv_price);

                    etPrice4.setText(""+estimaterPriceBean.getData().getPrice());

                }else if (selectedIndex==5){
                    final LinearLayout llBlock5 = (LinearLayout) itemLl.getChildAt(4);

                    final EditText etPrice5 = llBlock5.findViewById(R.id.tv_price);

                    etPrice5.setText(""+estimaterPriceBean.getData().getPrice());
                }

            }
        });

        // Any emitted value, null included, shows the success toast and closes the screen.
        viewModel.getModifyResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                ToastUtils.showShortToast("修改成功");
                ModifyMudMouthActivity.this.finish();
            }
        });

        // getData is the number of vehicles using the site, going by the dialog text. With 0 and
        // flag 4 the delete confirmation opens; with 0 and any other flag nothing is shown; any
        // other number opens the switch dialog whatever the flag.
        viewModel.getSiteInfoData().observe(this, new Observer<SiteInfoBean>() {
            @Override
            public void onChanged(@Nullable SiteInfoBean siteInfoBean) {
                if (siteInfoBean != null) {
                    if (siteInfoBean.getData() == 0) {
                        if (usageFlag == 4) {
                            CommonHintDialog dialog = new CommonHintDialog(context);
                            dialog.show();
                            dialog.setContent("温馨提示",
                                    "该泥口删除后，订单和项目中将不再显示该泥口信息，是否确认删除！",
                                    false);
                            dialog.setCancelText("不删除");
                            dialog.setCancelTextColor(R.color.color_333333);
                            dialog.setConfirmText("确认删除");
                            dialog.setConfirmTextColor(R.color.color_ff9402);
                            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {

                                    // The second usage call, with flag 1, reads the row id before
                                    // the row is removed, since clickedItemPos would point to
                                    // another row afterwards. Its answer comes back here with flag
                                    // 1, so no second dialog opens.
                                    usageFlag = 1;
                                    checkSiteUsage(siteInfos.get(clickedItemPos).getId());
                                    itemLl.removeAllViews();
                                    siteInfos.remove(clickedItemPos);
                                    for (int i = 0; i < siteInfos.size(); i++) {
                                        @SuppressLint("InflateParams") LinearLayout llBlock = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_modify_mud_mouth, null);
                                        itemLl.addView(llBlock);
                                    }
                                    refreshSiteItems();
                                    setSureEnabled(true);
                                    ToastUtils.showShortToast("泥口删除成功");

                                }
                            });
                        }

                    } else {

                        CommonHintDialog dialog = new CommonHintDialog(context);
                        dialog.show();
                        final String content = "该泥口目前有<font color='" + "#FF9402" + "'>" + siteInfoBean.getData() + "</font>辆车正在使用，若确认需要删除该泥口，需要为车辆进行更换其他泥口地址！";
                        dialog.setContent(
                                "温馨提示",
                                content,
                                false
                        );
                        dialog.setCancelText("不删除");
                        dialog.setCancelTextColor(R.color.color_333333);
                        dialog.setConfirmText("立即更换");
                        dialog.setConfirmTextColor(R.color.color_ff9402);
                        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                // Opens ModifyMudActivity with the bean at clickedItemPos from the
                                // project's query result, plus the project and order ids, so the
                                // vehicles can be moved to another site.
                                Intent intent = new Intent(activity, ModifyMudActivity.class);
                                intent.putExtra("siteInfoVoListBean", (Serializable) projectData.getQueryResult().get(clickedItemPos));
                                intent.putExtra("projectId", projectData.getId());
                                intent.putExtra("orderId", projectData.getProjectOrderId());
                                startActivity(intent);
                            }
                        });

                    }
                }
            }
        });

    }
}

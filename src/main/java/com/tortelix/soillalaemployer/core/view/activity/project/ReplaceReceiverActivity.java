/*
 * Screen for changing where a project's excavated earth goes: a disposal field, a backfill point
 * or a recycling point, chosen by the project's site type, plus the distance and the unit price.
 * initData reads the project from the intent, records the project coordinates and sets the labels.
 * A site pick comes back through handleEvent, which records the second coordinate. Once both
 * coordinates are known, addMapMarker starts a driving route search; its callback writes the
 * distance, the distance watcher asks the view model for an estimate, and the estimate observer
 * fills the price. submitSiteReplacement packs the choice into one siteList entry and sends it;
 * success closes the screen, and error code 100118 opens a two-button dialog.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tortelix.soillalaemployer.core.view.activity.absorption.AbsorptionFieldDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewSelectiveEliminationFieldActivity;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplaceReceiverActivity extends AbsLifecycleActivity<ProjectListViewModel> {


    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.address_delete_iv)
    ImageView addressDeleteIv;
    @BindView(R.id.absorption_ground_tv)
    TextView absorptionGroundTv;
    @BindView(R.id.tv_pricing_method)
    TextView tvPricingMethod;
    @BindView(R.id.tv_distance_name)
    TextView tvDistanceName;
    @BindView(R.id.tv_distance)
    EditText tvDistance;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_rules_info)
    TextView tvRulesInfo;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Last estimate received from the view model; submitSiteReplacement reads the price box into a
     * local of the same name instead.
     */
    private String price;
    private String cityCode = "";//当前城市
    /**
     * Overwritten from the project in showProjectInfo; 0 disables the price box and submits
     * estimatePrice, 1 submits fixedPrice.
     */
    private int pricingMode = 1;//0预估价、1一口价
    /**
     * Overwritten from the project in showProjectInfo; requestEstimate refuses to ask while it is
     * -1.
     */
    private int earthType = 1;
    /**
     * Taken from the project in showProjectInfo; it picks the label, the picker that opens, how a
     * pick event is stored and which fields are submitted.
     */
    private int withOrWithoutSite = 0;//1消纳场，2回填口，3回收口
    String siteName = "";//回填口名称
    /**
     * Set by event 1052; zero blocks submission for type 1, and the error dialog passes it on to
     * the detail screen.
     */
    private int absorptionSiteId = 0;//接纳场id
    private int backfillSiteId = 0;//回填口id
    String mapLongitude = "";//消纳场经度
    String mapLatitude = "";//消纳场纬度
    String mapSiteAddress = "";//消纳场地址
    String siteAddress = "";//回填口地址
    String mapSiteName = "";//消纳场名称

    /**
     * Sent as the id of the outer request in submitSiteReplacement.
     */
    private long projectOrderId = 0L;

    String recycleLng = "";
    String recycleLat = "";
    String recycleAddress = "";
    String recycleName ="";
    PoiInfo selectedPoi;
    PoiInfo selectedRecyclePoi;
    private int recycleSiteId = 0;//回收口id
    /**
     * These have no initializer, so they stay null until event 1109 or the delete button sets
     * them.
     */
    String siteLng ;
    String siteLat;
    String recycleCityCode = "";//回收口所在城市
    String selectedCityCode;

    /**
     * Cleared on each submit attempt, so a sent request carries exactly one entry.
     */
    private List<HashMap<String, Object>>siteList = new ArrayList<>();

    ProjectDetailBean.DataBean projectDetail;
    /**
     * Holds exactly the two keys seeded in initData; a null value means that point is not known
     * yet.
     */
    HashMap<String, MapLatLngBean> markerLocations;// 装载项目地址和消纳场地址的集合

    /**
     * Created in initData and released in onDestroy.
     */
    RoutePlanSearch routeSearch = null;
    DrivingRoutePlanOption drivingOption;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent must carry a ProjectDetailBean.DataBean under project_infor, since the next
        // lines read it unguarded; routeSearch and markerLocations are created before
        // showProjectInfo because that method adds the project marker.
        super.initData(savedInstanceState);
        projectDetail = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("project_infor");
        // The + "" turns the code into a String; requestEstimate later replaces it with its
        // formatted form.
        cityCode = projectDetail.getCityCode() + "";//获取城市代码
        statusBar.init();
        setTitleText("更换消纳地");
        initRoutePlanSearch();
        markerLocations = new HashMap<>();
        // Both keys are seeded with null, so the count in addMapMarker reaches two only after both
        // real points are set.
        markerLocations.put("项目位置", null);
        markerLocations.put("消纳场位置", null);

        initInputListeners();
        showProjectInfo(projectDetail);
    }

    /**
     * Distance edits drive estimate requests, and price edits are normalised as they are typed.
     */
    private void initInputListeners() {
        InputFilter[] filters = {new DecimalInputFilter(9999)};
        tvDistance.setFilters(filters);

        tvDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end, also when code writes the text, such as the route
                // distance.
                tvDistance.setSelection(s.length());
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box rather than s; empty text does nothing, so clearing the distance
                // leaves the price as it is.
                String inputText = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(inputText)) {
                    double distance = Double.valueOf(inputText);
                    // A zero distance clears the price instead of asking for one, and keeps the
                    // typed text. The route callback writes the route length in kilometres.
                    if (distance != 0) {
                        // Every nonzero change sends a request: typing 12.5 key by key asks for 1,
                        // 12, 12 and 12.5.
                        requestEstimate(distance); // 请求预估
                    } else {
                        tvPrice.setText("");
                    }
                }
            }
        });

        InputFilter[] filters1 = {new DecimalInputFilter(1000000000)};
        tvPrice.setFilters(filters1);

        // 焦点变化监听，移动光标
        tvPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.moveCursorToEnd(tvPrice);
            }
        });

        // 文本变化监听，处理小数点和0开头的输入
        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvPrice.setSelection(s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) return;
                String inputText = tvPrice.getText().toString().trim();
                // Setting text re-enters this watcher, and the rules settle: "." becomes "0.", and
                // the second pass sees a 0 followed by a point and leaves it.
                if (inputText.substring(0, 1).equals(".")) {
                    tvPrice.setText("0" + ".");
                } else if (inputText.length() > 1) {
                    // A leading zero is dropped unless a point follows: "05" becomes "5" and "0.5"
                    // stays. For "00" both tests fire on the same old text, and each sets "0", so
                    // it ends as "0".
                    if (inputText.substring(0, 1).equals("0") && inputText.substring(1, 2).equals("0")) {
                        tvPrice.setText(inputText.substring(1, inputText.length()));
                    }
                    if (inputText.substring(0, 1).equals("0") && !inputText.substring(1, 2).equals(".")) {
                        tvPrice.setText(inputText.substring(1, inputText.length()));
                    }
                }
            }
        });

    }

    /**
     * Asks for an estimate for the project's city, earth type and the given kilometres; nothing
     * happens while cityCode is empty, and the reply arrives through the observer in dataObserver.
     */
    private void requestEstimate(Double distance) {
        if (!TextUtils.isEmpty(cityCode)) {
            if (earthType == -1) {
                ToastUtils.showShortToast("请选择土方类型");
                return;
            }
            // The formatted value replaces the field, so later submissions and the rules link use
            // it; Integer.valueOf needs it to be all digits.
            cityCode = ClickUtils.formatCityCode(cityCode);
            HashMap<String, Object> params = new HashMap<>();
            params.put("cityCode", Integer.valueOf(cityCode));
            params.put("earthType", earthType);
            params.put("estimateMiles", distance);
            viewModel.requestEstimaterPrice(params);
        }
    }
    private void showProjectInfo(ProjectDetailBean.DataBean projectDetail) {
        // Copies the order id and pricing mode and labels the site row by site type; values
        // outside 1 to 3 leave the label and hint untouched.
        projectOrderId = projectDetail.getProjectOrderId();
        pricingMode = projectDetail.getPricingMode();
        // Only the project point is known here, so no route is planned yet.
        addMapMarker(Double.parseDouble(projectDetail.getLatitude()), Double.parseDouble(projectDetail.getLongitude()), "项目位置", R.mipmap.marker_start);
        if (projectDetail.getWithOrWithoutSite() == 1) {
            setText(tvSite, "消纳场");
            absorptionGroundTv.setHint("请选择消纳场");
        } else if (projectDetail.getWithOrWithoutSite() == 2) {
            setText(tvSite, "回填口");
            absorptionGroundTv.setHint("请选择回填口地址,若无可不选");
        } else if (projectDetail.getWithOrWithoutSite() == 3) {
            setText(tvSite, "回收口");
            absorptionGroundTv.setHint("请选择回收口地址,若无可不选");
        }
        // Must follow the pricingMode assignment above, since the labels depend on it.
        updatePricingViews();
        earthType = projectDetail.getEarthType();
        withOrWithoutSite = projectDetail.getWithOrWithoutSite();
    }

    private void updatePricingViews() {
        // Mode 0 locks the price box so only the estimate fills it; mode 1 leaves it editable; any
        // other value changes nothing.
        if (pricingMode == 0) {
            tvDistanceName.setText("预计公里数");
            tvPriceName.setText("预计单价");
            tvRulesInfo.setVisibility(View.GONE);
            tvPrice.setEnabled(false);
        } else if (pricingMode == 1) {
            tvDistanceName.setText("公里数");
            tvPriceName.setText("单价");
            tvRulesInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 记录地图位置
     *
     * @param lat     纬度
     * @param lng     经度
     * @param name    位置名称
     * @param markRes 标记图标资源ID
     */
    private void addMapMarker(double lat, double lng, String name, int markRes) {
        // Replaces the entry under name, so a later pick overwrites the earlier site point.
        LatLng latLng = new LatLng(lat, lng);
        markerLocations.put(name, new MapLatLngBean().setLatLng(latLng).setId(markRes));

        // 构建地图状态范围
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Counts non-null entries; with two keys the count is 0, 1 or 2.
        int locationCount = 0;

        for (Map.Entry<String, MapLatLngBean> entry : markerLocations.entrySet()) {
            MapLatLngBean value = entry.getValue();
            if (value != null) {
                builder.include(value.getLatLng());
                locationCount++;
            }
        }

        // 当项目位置和消纳场位置都存在时，规划驾车路线
        if (locationCount > 0 && locationCount == 2) {
            // Each call with both points present starts a new search, so picking another site
            // plans again and rewrites the distance.
            planDrivingRoute();
        }
    }

    /**
     * 初始化路线规划搜索
     */
    private void initRoutePlanSearch() {
        // Only the driving callback acts, because drivingSearch is the only search this screen
        // starts.
        routeSearch = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingResult) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingResult) {
                // A failed search, or one with no route, leaves the distance box as it was.
                if (drivingResult.error != SearchResult.ERRORNO.NO_ERROR || drivingResult.getRouteLines().isEmpty()) {
                    return;
                }
                // 路线距离以公里填入
                double distance = drivingResult.getRouteLines().get(0).getDistance() / 1000.0;
                // Writing the box fires the distance watcher: a route of 12345 m becomes 12.345
                // and triggers an estimate for 12.345 km.
                tvDistance.setText("" + distance);
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingResult) {
            }
        };
        routeSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * 规划驾车路线
     */
    private void planDrivingRoute() {
        // Prefers the lowest-fee route and uses traffic data; the start is the project and the end
        // is the latest site picked.
        drivingOption = new DrivingRoutePlanOption();
        drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST);
        drivingOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);

        // Both entries are non-null here, because addMapMarker calls this only after counting two
        // points.
        PlanNode startNode = PlanNode.withLocation(markerLocations.get("项目位置").getLatLng());
        PlanNode endNode = PlanNode.withLocation(markerLocations.get("消纳场位置").getLatLng());

        routeSearch.drivingSearch(drivingOption
                .from(startNode)
                .to(endNode));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_replace_receiver;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Lets handleEvent receive the site picks sent back by the picker screens.
        return true;
    }



    @OnClick({R.id.address_delete_iv, R.id.absorption_ground_tv, R.id.tv_rules, R.id.sure_tv})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped here, on top of the binding's own debouncing.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.address_delete_iv:
                // 清除已选地址
                if (withOrWithoutSite == 2) {
                    siteLng = "";
                    siteLat = "";
                    siteAddress = "";
                    siteName = "";
                    tvDistance.setText("");
                    tvPrice.setText("");
                    absorptionGroundTv.setText("");
                    absorptionGroundTv.setHint("请选择回填口地址,若无可不选");
                    addressDeleteIv.setVisibility(View.GONE);
                } else if (withOrWithoutSite == 3) {//回收口
                    recycleLng = "";
                    recycleLat = "";
                    recycleAddress = "";
                    recycleName="";
                    tvDistance.setText("");
                    tvPrice.setText("");
                    absorptionGroundTv.setText("");
                    absorptionGroundTv.setHint("请选择回收口地址,若无可不选");
                    addressDeleteIv.setVisibility(View.GONE);
                }
                break;

            case R.id.absorption_ground_tv:
                // Type 1 opens the field picker with the project and current site; types 2 and 3
                // open the same location picker, and handleEvent tells their results apart by
                // withOrWithoutSite.
                if (withOrWithoutSite == 1) {
                    Intent intent = new Intent(context, NewSelectiveEliminationFieldActivity.class);
                    intent.putExtra("type", 100);
                    intent.putExtra("projectId", projectDetail.getId());
                    intent.putExtra("siteId", projectDetail.getSiteId());
                    intent.putExtra("fieldType", 1);
                    startActivity(intent);
                } else if (withOrWithoutSite == 2) {//回填
                    Intent intent = new Intent(context, LocationActivity.class);
                    intent.putExtra("type", 20);
                    startActivity(intent);
                } else if (withOrWithoutSite == 3) {//回收
                    Intent intent = new Intent(context, LocationActivity.class);
                    intent.putExtra("type", 20);
                    startActivity(intent);
                }

                break;
            case R.id.tv_rules:
                // Uses cityCode, which is in formatted form once an estimate has been requested.
                PhoneUtils.openRuleUrl(context, cityCode);
                break;
            case R.id.sure_tv:
                submitSiteReplacement();
                break;

        }
    }

    private void submitSiteReplacement() {
        // Checks run in order: distance, price, zero price, then site. The first failure shows a
        // toast and returns without sending.
        HashMap<String,Object>params = new HashMap<>();
        if (TextUtils.isEmpty(tvDistance.getText().toString())){
            ToastUtils.showLongToast("请输入公里数");
            return;
        }
        if (TextUtils.isEmpty(tvPrice.getText().toString())){
            ToastUtils.showLongToast("请输入单价");
            return;
        }
        // Only these exact spellings count as zero.
        if (tvPrice.getText().toString().equals("0.00") || tvPrice.getText().toString().equals("00") || tvPrice.getText().toString().equals("0.0")
                || tvPrice.getText().toString().equals("0.") || tvPrice.getText().toString().equals("0")){
            ToastUtils.showLongToast("单价不可为0");
            return;
        }
        // The local price shadows the field; the submitted value is whatever the box shows, typed
        // or estimated.
        String price = tvPrice.getText().toString().trim();
        siteList.clear();
        params.put("earthType",earthType);
        // cityCode goes as a String here, while requestEstimate sends it as an Integer.
        params.put("cityCode",cityCode);
        if (withOrWithoutSite == 1){
            if (absorptionSiteId== 0){
                ToastUtils.showShortToast("请选择消纳地");
                return;
            }else if (absorptionSiteId != 0){//所选消纳场id
                params.put("id",absorptionSiteId);
            }

        }else if (withOrWithoutSite == 2){
            // Backfill and recycle points are optional; the name, address and coordinates are sent
            // as they stand even when none was picked.
            if (backfillSiteId != 0){
                params.put("id",backfillSiteId);
            }
            params.put("siteName",siteName);
            params.put("siteAddress",siteAddress);
            params.put("siteLat",siteLat);
            params.put("siteLng",siteLng);
        } else if (withOrWithoutSite == 3){
            if (recycleSiteId != 0){
                params.put("id", recycleSiteId);
            }
            params.put("siteName",recycleName);
            params.put("siteAddress",recycleAddress);
            params.put("siteLat",recycleLat);
            params.put("siteLng",recycleLng);
        }
        params.put("pricingMode",pricingMode);
        // Sent as the trimmed text, not as a number.
        params.put("estimateMiles",tvDistance.getText().toString().trim());
        if (pricingMode == 0){//预估价
            params.put("estimatePrice",price);
        }else if (pricingMode == 1){//固定价格
            params.put("fixedPrice",price);
        }
        // The single entry goes inside the list under siteList, next to the project order id.
        siteList.add(params);
        HashMap<String,Object>approveParams = new HashMap<>();
        approveParams.put("id",projectOrderId);
        approveParams.put("siteList",siteList);
        // The loading state is set before the call; success is handled in dataObserver, and errors
        // go through showError.
        showLoading();
        viewModel.confirmStopWork(AppSession.getCachedValue(),approveParams);
    }

    @Override
    protected void dataObserver() {
        // Ignores empty replies; otherwise it stores the price and writes it into the box, even
        // when mode 0 has disabled typing there.
        viewModel.getEstimaterPriceData().observe(this, priceBean -> {
            if (priceBean != null && priceBean.getData() != null) {
                price = priceBean.getData().getPrice() + "";
                tvPrice.setText(price);
            }
        });

        // Any emitted value counts as success: it shows a toast and closes the screen without
        // reading the bean.
        viewModel.getConfirmStopWorkData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showModifySuccess( (BaseBean) o);
            }

            public void showModifySuccess(@Nullable BaseBean baseBean) {
                ToastUtils.showShortToast( "更换成功");
                finish();
            }

        });
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (routeSearch != null) {
            // Releases the route search created in initData before the base class tears down.
            routeSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void showError(String e) {
        //显示错误提示，并询问是否重新变更消纳地
        if (getErrorCode(e) == 100118) {
            // For code 100118 the server message goes into a two-button dialog; every other error
            // shows as a toast.
            String msg = getErrorMessage(e);
            showReplaceDialog(msg);
        } else {
            ToastUtils.showShortToast(getErrorMessage(e));
        }
    }

    private void showReplaceDialog(String msg) {
        // Confirm reopens the field picker with the same extras as tapping the site row; cancel
        // opens AbsorptionFieldDetailActivity for the chosen field, passing 0 if none was picked.
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.show();
        dialog.setContent(msg);
        dialog.setConfirmText("更换消纳场");
        dialog.setCancelText("购买消纳券");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                //更换消纳场
                Intent intent = new Intent(context, NewSelectiveEliminationFieldActivity.class);
                intent.putExtra("type", 100);
                intent.putExtra("projectId", projectDetail.getId());
                intent.putExtra("siteId", projectDetail.getSiteId());
                intent.putExtra("fieldType", 1);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                //购买消纳券
                Intent intent = new Intent(context, AbsorptionFieldDetailActivity.class);
                intent.putExtra("type", 100);
                intent.putExtra("fieldType", 2);
                intent.putExtra("siteId", absorptionSiteId);
                startActivity(intent);

            }
        });
    }

    @Override
    public void handleEvent(EventMessage msg) {
        super.handleEvent(msg);
        // Event 1052 carries a chosen field in a params map; its id, address, name and coordinates
        // are stored, and the coordinates become the second marker, which can start route
        // planning.
        if (msg.getCode() == 1052) {
            HashMap<String, Object> params = msg.getParams();
            // The casts need siteId as an Integer and the others as Strings; any other type throws
            // ClassCastException.
            absorptionSiteId= (Integer) params.get("siteId");
            mapSiteAddress = (String) params.get("siteAddress");
            mapLatitude = (String) params.get("latitude");
            mapLongitude = (String) params.get("longitude");
            mapSiteName = (String) params.get("siteName");
            absorptionGroundTv.setText(mapSiteName);
            absorptionGroundTv.setHint("");
            addMapMarker(Double.parseDouble(mapLatitude), Double.parseDouble(mapLongitude), "消纳场位置", R.mipmap.marker_start);

        } else if (msg.getCode() == 1109) {
            // Event 1109 carries a picked place under area; the active kind (backfill or recycle)
            // stores its name, address, city code and coordinates and shows the delete button,
            // while type 1 ignores the event.
            if (withOrWithoutSite==2) {
                selectedPoi = msg.getData().getParcelable("area");
                absorptionGroundTv.setText(selectedPoi.getName());
                addressDeleteIv.setVisibility(View.VISIBLE);
                absorptionGroundTv.setHint("");
                selectedCityCode = msg.getData().getString("cityCode");
                siteAddress = selectedPoi.getAddress();
                siteName = selectedPoi.getName();
                siteLat = selectedPoi.getLocation().latitude+"";
                siteLng = selectedPoi.getLocation().longitude+"";
                // Both place kinds use the same marker key as the field, so the route always ends
                // at the latest pick.
                addMapMarker(Double.parseDouble(siteLat), Double.parseDouble(siteLng), "消纳场位置", R.mipmap.marker_start);
            }else if (withOrWithoutSite==3){
                selectedRecyclePoi = msg.getData().getParcelable("area");
                absorptionGroundTv.setText(selectedRecyclePoi.getName());
                addressDeleteIv.setVisibility(View.VISIBLE);
                absorptionGroundTv.setHint("");
                recycleCityCode = msg.getData().getString("cityCode");
                recycleAddress = selectedRecyclePoi.getAddress();
                recycleName = selectedRecyclePoi.getName();
                recycleLat = selectedRecyclePoi.getLocation().latitude+"";
                recycleLng = selectedRecyclePoi.getLocation().longitude+"";
                addMapMarker(Double.parseDouble(recycleLat), Double.parseDouble(recycleLng), "消纳场位置", R.mipmap.marker_start);
            }

        }
    }

}

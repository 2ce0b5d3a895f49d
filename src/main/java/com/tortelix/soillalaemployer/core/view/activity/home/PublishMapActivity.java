/*
 * Lets the user publish a soil-transport order from a map screen: pick a project, pick a site from
 * the list or any map location, set counts, earth type, pricing mode, settlement method and dates,
 * then submit. Each project, site or location choice arrives as an EventBus message and becomes a
 * map marker. Once both markers exist, a driving-route search writes the route length into the
 * mileage field, and the field's watcher asks the view model for a price estimate. LiveData
 * observers in dataObserver fill the price fields, the capacity list, the pending-item ticker and,
 * for an existing order, the whole form. All of these paths read and write shared fields such as
 * projectId, cityCode, siteId, priceMode, earthType, payMethod, orderType and unitPrice. Unsent
 * input can be cached per user as a draft and is reloaded on the next visit when no order id is
 * passed.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.CapacityBean;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.data.bean.EstimaterPriceBean;
import com.tortelix.soillalaemployer.core.data.bean.MapLatLngBean;
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.SaveOrderInfor;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewSelectiveFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectDesignatedOwnerActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.UnitPriceModificationsActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.LocationActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectNewActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.DateRangeDialog;
import com.tortelix.soillalaemployer.util.DatePickerHelper;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.OptionPicker;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.PreferenceUtils;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.map.overlay.DrivingRouteOverlay;
import com.tortelix.soillalaemployer.util.timepicker.DateTimePickerDialog;
import com.tortelix.soillalaemployer.util.timepicker.TimePickerDialog;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.MapAdminTimeDialog;
import com.tortelix.soillalaemployer.widget.pop.MapTimeDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the listener for its own settlement radio group, so onCheckedChanged below is the
 * only place a radio check turns into payMethod.
 */
public class PublishMapActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Earth type sent with estimates and the order: setEarthType stores 1 or 0, and -1 is the
     * value that estimateByDistance and submitOrder refuse.
     */
    private int earthType = 1;
    // 1:日结 2:周结
    private int payMethod = 1;
    /**
     * Capacity loaded from a draft or an order detail, or picked from capacityNames; picking a
     * different value clears the designated vehicles.
     */
    private int capacity;
    /**
     * startDate holds "yyyy-MM-dd" from most pickers and "yyyy-MM-dd HH:mm" from
     * showDateTimePicker. endDate is the project's end date and caps the booking picker. The
     * clocks hold "HH:mm", and endClock may carry the next-day prefix.
     */
    private String startDate, endDate, startClock, endClock;
    /**
     * capacityNames is refilled by the capacity observer. The index of each pricingModeNames entry
     * is the priceMode value it stands for (0 mileage-based, 1 fixed price).
     */
    private List<String> earthTypeNames, capacityNames, pricingModeNames;
    /**
     * An empty cityCode makes estimateByDistance do nothing, so no estimate is requested until a
     * project, draft or order detail supplies one.
     */
    private String cityCode = "", cityName;
    /**
     * These three picker lists are only emptied, by clearMarkers, when an order detail is applied.
     */
    List<String> wetDryList = new ArrayList<>();
    // 二级
    List<List<String>> secondList = new ArrayList<>();
    // 三级
    List<List<List<String>>> thirdList = new ArrayList<>();
    // draftOrder 为本页保存的草稿，savedOrder 为从缓存读取的草稿
    private SaveOrderInfor draftOrder, savedOrder;
    /**
     * Reused for every submission: submitOrder clears it and adds exactly one site map before
     * sending it as "siteList".
     */
    private List<HashMap<String, Object>> siteList = new ArrayList<>();
    /**
     * priceMode 0 means a price estimated from mileage (price field read-only) and 1 means a fixed
     * price the user may edit. siteId 0 means no site has been picked on the "with site" tab.
     */
    private int priceMode = 1, siteId = 0;
    /**
     * Set to 1 by switchMode(false) and to 0 by a reset or a newly chosen site.
     */
    private int mapMode = 0;
    /**
     * Project id and coordinates as strings; the coordinates are parsed with Double.parseDouble
     * only when both are non-empty.
     */
    String projectId = "", projectLng = "", projectLat = "";
    /**
     * Reused request body, cleared at the start of each submitOrder so no key from an earlier
     * attempt survives.
     */
    HashMap<String, Object> orderParams = new HashMap<>();
    /**
     * 2 is an immediate order and 1 a booked one; only a booked order sends startDate, and only
     * the immediate tab shows the designated-vehicle row.
     */
    private int orderType = 2;
    // 订单id
    private long orderId;
    /**
     * Last estimated or loaded unit price. It is the base of the 20% lower bound in submitOrder
     * and the value handed to the price-modification screen.
     */
    private String unitPrice;
    /**
     * When 1, refreshOrderState hides the two "from/to" banners instead of loading an order, and
     * the activity finishes after a successful submit.
     */
    private int isReleaseAgain = 0;

    /**
     * Project object passed to the project screens and, for project editing, under
     * "project_infor".
     */
    NewProjectListInfo.DataBean.QueryResultBean project;
    /**
     * Site picked on the "with site" tab, kept apart from the free location below so switching
     * tabs can restore each one's text and marker.
     */
    private String siteNameText, siteLngText, siteLatText;
    // 选择地址参数
    String siteName, siteLat, siteLng, siteAddress;
    @BindView(R.id.iv_project_back)
    ImageView ivProjectBack;
    @BindView(R.id.tv_project_back)
    TextView tvProjectBack;
    @BindView(R.id.rl_project_back)
    RelativeLayout rlProjectBack;
    @BindView(R.id.rl_order_back)
    RelativeLayout rlOrderBack;
    @BindView(R.id.rl_rule)
    LinearLayout rlRule;
    @BindView(R.id.tv_order_back)
    TextView tvOrderBack;
    @BindView(R.id.rb1)
    RadioButton day_pay;
    @BindView(R.id.rb2)
    RadioButton week_pay;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ll_vf)
    View llVf;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.locate_current_address)
    ImageView locateCurrentAddress;
    @BindView(R.id.modify_price_iv)
    ImageView modifyPriceIv;
    @BindView(R.id.tv_car_number_name)
    TextView tvCarNumberName;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_designated_vehicle)
    TextView tvDesignatedVehicle;
    @BindView(R.id.rl_designated_vehicle)
    View rlDesignatedVehicle;
    @BindView(R.id.vf)
    ViewFlipper vf;
    /**
     * Owners and machines chosen on the designated-vehicle screen; replaced by event 1099 and
     * turned into "jxcAssignOwnerVoList" on submit.
     */
    private List<CarCollectorListBean.DataBean.QueryResultBean> carCollectorList = new ArrayList<>();

    // 车辆数
    @BindView(R.id.iv_car_number_img)
    TextView ivCarNumberImg;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_time)
    TextView accessTime;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_car_number)
    EditText carEdit;
    @BindView(R.id.iv_car_number_jia)
    ImageView ivCarNumberJia;
    @BindView(R.id.iv_car_number_jian)
    ImageView ivCarNumberJian;
    @BindView(R.id.iv_car_jia)
    ImageView ivCarJia;
    @BindView(R.id.iv_car_jian)
    ImageView ivCarJian;
    @BindView(R.id.tv_money)
    TextView priceTv;
    @BindView(R.id.predict_price)
    TextView predictPrice;
    @BindView(R.id.predict_price_tv)
    TextView predictPriceTv;
    @BindView(R.id.last_price)
    TextView lastPrice;
    @BindView(R.id.based_kilometres)
    TextView basedKilometres;
    //车辆数
    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;
    @BindView(R.id.view_edit_top)
    LinearLayout viewEditTop;
    @BindView(R.id.view_edit)
    LinearLayout viewEdit;
    @BindView(R.id.tv_project_number_name)
    TextView tvProjectNumberName;
    @BindView(R.id.iv_project_number_img)
    TextView ivProjectNumberImg;
    @BindView(R.id.rl_project_number)
    RelativeLayout rlProjectNumber;
    @BindView(R.id.tv_project_number)
    EditText total_project_edit;
    @BindView(R.id.tv_car)
    EditText tvCar;
    @BindView(R.id.tv_settlement_name)
    TextView tvSettlementName;
    @BindView(R.id.rl_settlement)
    RelativeLayout rlSettlement;
    @BindView(R.id.tv_project)
    TextView projectName;
    //现在、预约
    @BindView(R.id.tab)
    TabLayout tab;

    //有消纳场、无消纳场
    @BindView(R.id.tab_site)
    TabLayout tabSite;
    @BindView(R.id.tv_project_img)
    ImageView tvProjectImg;
    // 项目
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.iv_site_img)
    ImageView ivSiteImg;
    // 消纳场
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    // 消纳场名称
    @BindView(R.id.tv_site)
    TextView givenAddress;

    @BindView(R.id.tv_distance_name)
    TextView tvDistanceName;
    @BindView(R.id.tv_hao)
    TextView tvHao;
    @BindView(R.id.tv_huai)
    TextView tvHuai;
    // 种类
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_way_img)
    ImageView tvWayImg;
    @BindView(R.id.tv_way_name)
    TextView tvWayName;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_rules_info)
    TextView tvRulesInfo;
    @BindView(R.id.tv_work_start_time)
    TextView tvWorkStartTime;
    // 开工日期详情
    @BindView(R.id.tv_work_start)
    TextView tvWorkStart;
    @BindView(R.id.rl_work_end_time)
    RelativeLayout rlWorkEndTime;
    @BindView(R.id.tv_work_end_time)
    TextView tvWorkEndTime;
    @BindView(R.id.tv_work_start_time_w)
    TextView tvWorkStartTimeW;
    @BindView(R.id.tv_distance_img)
    TextView tvDistanceImg;
    @BindView(R.id.tv_distance)
    EditText tvDistance;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.rl_distance)
    RelativeLayout rlDistance;
    /**
     * Returns true so the base activity wires up the view model used throughout this class.
     */
    protected boolean useMvvmBinding() {
        return true;
    }
    /**
     * Bottom sheet wrapping nestedScrollView; it is expanded at start and again whenever
     * switchMode(false) opens the edit panel.
     */
    BottomSheetBehavior bottomSheet;
    BaiduMap baiduMap;
    /**
     * Started to locate the user and stopped after the first usable fix or whenever a marker is
     * added, so the periodic fixes do not keep clearing the map.
     */
    LocationClient locationClient;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_map;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("示例应用");

        // orderId 0 means a new order; any other value loads that order for re-publishing.
        orderId = getIntent().getLongExtra("orderId", 0L);
        isReleaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);
        // Requests the order by id when orderId is non-zero; refreshOrderState then requests order
        // state unless this is a re-release.
        refreshProjectOrder();
        refreshOrderState();
        baiduMap = mapView.getMap();
        // 百度地图设置
        initMap();
        // Peek height is 625 pixels and the sheet cannot be hidden, so part of the form stays on
        // screen over the map at all times.
        bottomSheet = BottomSheetBehavior.from(nestedScrollView);
        bottomSheet.setPeekHeight(625);
        bottomSheet.setHideable(false);
        setTitleBarVisibility(View.GONE);
        ivMapBack.setVisibility(View.VISIBLE);
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        // 现在，预约
        initOrderTabs();
        // 消纳场
        initSiteTabs();
        // 导航规划
        initRoutePlan();
        // 设置rg
        rg.check(R.id.rb1);
        rg.setOnCheckedChangeListener(this);
        tvWorkStart.setSelected(true);
        tvWorkStartTime.setSelected(true);
        earthTypeNames = new ArrayList<>();
        earthTypeNames.add("湿土");
        earthTypeNames.add("干土");
        capacityNames = new ArrayList<>();
        pricingModeNames = new ArrayList<>();
        pricingModeNames.add("按车辆里程计价");
        pricingModeNames.add("一口价");
        day_pay.setSelected(true);
        week_pay.setSelected(false);
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);
        // Applies the initial fixed-price mode (priceMode 1) to labels and the editable price
        // field.
        refreshPricingUi();
        setEarthType(1);
        // Attaches the watchers that keep the two counters at least 1 and update the plus/minus
        // icons.
        bindCountWatchers();
        orderId = getIntent().getLongExtra("orderId", 0L);
        isReleaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);
        // Only a new order restores the cached draft, so a loaded order is not overwritten by it.
        if (orderId == 0) {
            loadSavedOrder();
        }
        mapMode = 0;

        // Mileage input goes through a DecimalInputFilter built with 9999.
        InputFilter[] filters = {new DecimalInputFilter(9999)};
        tvDistance.setFilters(filters);
        tvDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新里程数之后直接触发更新单价，直接展示费用
                String mile = tvDistance.getText().toString().trim();
                // A non-empty value is parsed as a double. A non-zero value asks for an estimate
                // at that mileage, and zero clears the price and keeps the typed text.
                if (!TextUtils.isEmpty(mile)) {
                    double m = Double.valueOf(mile);
                    if (m != 0) {
                        estimateByDistance(Double.valueOf(m));
                    } else {
                        tvPrice.setText("");
                    }
                }
            }
        });
        // 单价上限为10亿
        InputFilter[] filter = {new DecimalInputFilter(1000000000)};
        tvPrice.setFilters(filter);
    }

    /**
     * Installs the same rule on the vehicle-count field and the trip-count field. An empty value
     * is left alone, 0 is replaced by 1, and the minus icon is dimmed at 1 and the plus icon at
     * 99, the limits the buttons enforce.
     */
    private void bindCountWatchers() {
        carEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()))
                    return;
                int num = Integer.parseInt(s.toString());
                if (num == 0) {
                    num = 1;
                    // setText re-enters this watcher; the nested call sees "1", sets the icons and
                    // moves the cursor, and then this outer call continues with num 1.
                    carEdit.setText("" + num);
                }
                // 1 and 99 are the bounds that decreaseCount and increaseCount stop at, so the
                // dimmed icon marks the direction that can no longer change the value.
                if (num == 1) {
                    ivCarNumberJian.setImageResource(R.mipmap.jian_b);
                    ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                } else if (num == 99) {
                    ivCarNumberJia.setImageResource(R.mipmap.zhen_b);
                    ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                } else {
                    ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                    ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                }
                // Puts the cursor back at the end, since a programmatic setText would otherwise
                // leave it at the start.
                carEdit.setSelection(s.length());
            }
        });
        // Trip-count field, with the same 0-to-1 and icon rules as the vehicle count.
        tvCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()))
                    return;
                int num = Integer.parseInt(s.toString());
                if (num == 0) {
                    num = 1;
                    tvCar.setText("" + num);
                }
                if (num == 1) {
                    ivCarJian.setImageResource(R.mipmap.jian_b);
                    ivCarJia.setImageResource(R.mipmap.zhen_a);
                } else if (num == 99) {
                    ivCarJia.setImageResource(R.mipmap.zhen_b);
                    ivCarJian.setImageResource(R.mipmap.jian_a);
                } else {
                    ivCarJia.setImageResource(R.mipmap.zhen_a);
                    ivCarJian.setImageResource(R.mipmap.jian_a);
                }
                tvCar.setSelection(s.length());
            }
        });
    }

    /**
     * 初始化底部现在预约
     */
    private void initOrderTabs() {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab has a custom view whose iv child is the selection indicator and whose
                // tv child shows the label or the chosen booking date.
                View view = tab.getCustomView();
                View iv = view.findViewById(R.id.iv);
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);

                iv.setVisibility(View.VISIBLE);
                switch (tab.getPosition()) {
                    case 0:
                        orderType = 2;
                        tv.setText("现在");
                        // Designated vehicles can only be chosen for immediate orders, so the row
                        // is hidden on the booking tab.
                        rlDesignatedVehicle.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        orderType = 1;
                        rlDesignatedVehicle.setVisibility(View.GONE);
                        // 选日期的业务逻辑
                        showEndDatePicker(tv);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                View iv = view.findViewById(R.id.iv);
                iv.setVisibility(View.INVISIBLE);
            }

            // Tapping the selected tab again does not fire onTabSelected, so it is handled here to
            // let the user reopen the booking picker.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
                switch (tab.getPosition()) {
                    case 0:
                        orderType = 2;
                        tv.setText("现在");
                        break;
                    case 1:
                        orderType = 1;
                        // 选日期的业务逻辑
                        showEndDatePicker(tv);
                        break;
                    default:
                        break;
                }

            }

        });
        // Adds the tabs after the listener so the first one is selected through the listener.
        String[] tabTitle = {"现在", "预约"};
        //为tablayout设置布局
        for (int i = 0; i < tabTitle.length; i++) {
            View view = View.inflate(context, R.layout.view_custom_y_tab, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(tabTitle[i]);
            //设置第一个tab为被选中状态
            if (i == 0) {
                tab.addTab(tab.newTab().setCustomView(view), i, true);
                continue;
            }
            tab.addTab(tab.newTab().setCustomView(view), i, false);


        }
    }

    /**
     * 初始化顶部有消纳场，无消纳场
     */
    private void initSiteTabs() {
        tabSite.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                View iv = view.findViewById(R.id.iv);
                iv.setVisibility(View.VISIBLE);
                givenAddress.setText("");
                tvDistance.setText("");
                priceTv.setText("");
                tvPrice.setText("");
                locationClient.start();
                switch (tab.getPosition()) {
                    case 0:
                        // 重置一下位置
                        givenAddress.setText(siteNameText);
                        // Restoring a site re-opens the edit panel when a project is also set, as
                        // onSiteChanged requires both.
                        onSiteChanged(projectId, siteId);
                        // The stored coordinates are parsed only when both strings are non-empty,
                        // which is the case only after a site was picked or loaded.
                        if (!TextUtils.isEmpty(siteLatText) && !TextUtils.isEmpty(siteLngText)) addMarker(Double.parseDouble(siteLatText), Double.parseDouble(siteLngText), "消纳场位置", R.mipmap.marker_end);
                        break;
                    case 1:
                        rlOrderBack.setVisibility(View.GONE);
                        // 展示已选择的位置
                        givenAddress.setText(siteName);
                        if (!TextUtils.isEmpty(siteLat) && !TextUtils.isEmpty(siteLng)) addMarker(Double.parseDouble(siteLat), Double.parseDouble(siteLng), "消纳场位置", R.mipmap.marker_end);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                View iv = view.findViewById(R.id.iv);
                iv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // Adding tab 0 as selected fires onTabSelected at once, so the form starts cleared and on
        // the "with site" branch.
        String[] tabTitle = {"有消纳场", "无消纳场"};
        //为tablayout设置布局
        for (int i = 0; i < tabTitle.length; i++) {
            View view = View.inflate(context, R.layout.view_custom_tab, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(tabTitle[i]);
            //设置第一个tab为被选中状态
            if (i == 0) {
                tabSite.addTab(tabSite.newTab().setCustomView(view), i, true);
                continue;
            }
            tabSite.addTab(tabSite.newTab().setCustomView(view), i, false);
        }
    }

    /**
     * Flips the view's tag between "0" and "1". Going to "1" shows the two extra buttons and one
     * icon; going to "0" hides them and sets the other icon. Any other tag does nothing. The tag
     * is read with toString(), so an Integer tag 1 counts the same as "1".
     */
    private void toggleFlag(ImageView iv) {
        String tg = iv.getTag().toString();
        switch (tg) {
            case "0":
                iv.setTag("1");
                ivSaofang.setVisibility(View.VISIBLE);
                ivChefang.setVisibility(View.VISIBLE);
                ivXx.setImageResource(R.mipmap.iv_xx);
                break;
            case "1":
                iv.setTag("0");
                ivSaofang.setVisibility(View.GONE);
                ivChefang.setVisibility(View.GONE);
                ivXx.setImageResource(R.mipmap.iv_faquan);
                break;
            default:
                break;
        }
    }
    /**
     * Lowers the counter by one and stops at 1; an empty field is left alone. From 2 it goes to 1
     * and the minus icon becomes jian_b.
     */
    private void decreaseCount(EditText tv, ImageView jian, ImageView jia) {
        if (TextUtils.isEmpty(tv.getText().toString()))
            return;
        int num = Integer.parseInt(tv.getText().toString());
        if (num == 1) {
            return;
        }
        num--;
        // This setText also runs the field's watcher, which sets the same icons again; the icon
        // calls below just keep the result exact.
        tv.setText("" + num);
        if (num == 1) {
            jian.setImageResource(R.mipmap.jian_b);
            jia.setImageResource(R.mipmap.zhen_a);
        } else {
            jian.setImageResource(R.mipmap.jian_a);
            jia.setImageResource(R.mipmap.zhen_a);
        }
    }
    /**
     * Raises the counter by one and stops at 99. From 98 it goes to 99, and the plus icon becomes
     * zhen_b.
     */
    private void increaseCount(EditText tv, ImageView jian, ImageView jia) {
        if (TextUtils.isEmpty(tv.getText().toString()))
            return;
        int num = Integer.parseInt(tv.getText().toString());
        if (num == 99) {
            return;
        }
        num++;
        tv.setText("" + num);
        if (num == 99) {
            jia.setImageResource(R.mipmap.zhen_b);
            jian.setImageResource(R.mipmap.jian_a);
        } else {
            jia.setImageResource(R.mipmap.zhen_a);
            jian.setImageResource(R.mipmap.jian_a);
        }
    }

    @BindView(R.id.iv_map_back)
    ImageView ivMapBack;
    @BindView(R.id.iv_saofang)
    ImageView ivSaofang;
    @BindView(R.id.iv_chefang)
    ImageView ivChefang;
    @BindView(R.id.iv_xx)
    ImageView ivXx;
    @BindView(R.id.iv_order_back)
    ImageView ivOrderBack;
    /**
     * Single handler for the bound views. Fast repeat taps and a failed ViewUtils3.checkConfirm
     * are dropped before any case runs.
     */
    @OnClick({R.id.iv_car_jian, R.id.iv_car_jia, R.id.iv_car_number_jian, R.id.iv_car_number_jia, R.id.rl_project, R.id.iv_project_back, R.id.tv_add, R.id.tv_work_start,
            R.id.tv_work_start_time, R.id.tv_work_start_time_w, R.id.tv_work_end_time, R.id.iv_order_back, R.id.ll_vf, R.id.iv_saofang, R.id.iv_chefang, R.id.iv_xx, R.id.tv_hao,
            R.id.tv_huai, R.id.locate_current_address, R.id.iv_map_back, R.id.rl_time, R.id.rl_site, R.id.tv_rules, R.id.tv_release, R.id.modify_price_iv, R.id.last_price,
            R.id.based_kilometres, R.id.rl_designated_vehicle})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!ViewUtils3.checkConfirm(context)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_order_back:
                rlOrderBack.setVisibility(View.GONE);
                break;
            case R.id.iv_map_back:
                finish();
                break;
            case R.id.locate_current_address:
                locationClient.start();
                break;
            case R.id.iv_chefang:
                openActivity(ProvideCouponByCarActivity.class);
                break;
            // A vehicle count is required first, because the owner-selection screen receives it as
            // the limit. The current selection is passed along so that screen can start from it,
            // and event 1099 carries the new list back.
            case R.id.rl_designated_vehicle:  // 指定车辆
                if (TextUtils.isEmpty(EditTextUtils.getText(carEdit))) {
                    ToastUtils.showShortToast("请先输入车辆数");
                    return;
                }
                int carNumber = Integer.valueOf(EditTextUtils.getText(carEdit));
                Intent designatedVehicle = new Intent(context, SelectDesignatedOwnerActivity.class);
                designatedVehicle.putExtra("capacity", 15);
                designatedVehicle.putExtra("carNumber",carNumber);
                designatedVehicle.putExtra("listBeanList", (Serializable) carCollectorList);
                startActivity(designatedVehicle);
                break;
            // unitPrice is empty until an estimate or a loaded order sets it, so the user is told
            // to enter the mileage that produces one.
            case R.id.modify_price_iv:   // 修改单价
                if (!TextUtils.isEmpty(unitPrice)) {
                    Intent modify = new Intent(context,UnitPriceModificationsActivity.class);
                    modify.putExtra("kmPriceStr",unitPrice);
                    startActivity(modify);
                }else {
                    ToastUtils.showShortToast("请输入公里数");
                }
                break;
            // Both date rows call showDatePicker with their own id, which applyPickedDate uses to
            // decide whether startDate or endDate is set.
            case R.id.rl_time_start:
                showDatePicker(R.id.rl_time_start);
                break;
            case R.id.rl_time_end:
                showDatePicker(R.id.rl_time_end);
                break;
            case R.id.tv_work_start_time_w:   // 上班时间
                showStartClockPicker();
                break;
            case R.id.tv_work_end_time:    // 下班时间
                showEndClockPicker();
                break;
            case R.id.tv_work_start:
                showStartDatePicker();
                break;
            case R.id.tv_add:
                // 去新增项目
                Intent intent = new Intent(activity, ProjectDetailActivity.class);
                intent.putExtra("type", 100);
                intent.putExtra("typePublish", 10);
                intent.putExtra("typeBack", 2);
                activity.startActivity(intent);
                break;
            case R.id.iv_xx:
                toggleFlag((ImageView) view);
                break;
            case R.id.iv_car_jia: // 加号
                increaseCount(tvCar, ivCarJian, ivCarJia);
                break;
            case R.id.iv_car_jian: // 减号
                decreaseCount(tvCar, ivCarJian, ivCarJia);
                break;
            case R.id.iv_car_number_jia: // 加号
                increaseCount(carEdit, ivCarNumberJian, ivCarNumberJia);
                break;
            case R.id.iv_car_number_jian: // 减号
                decreaseCount(carEdit, ivCarNumberJian, ivCarNumberJia);
                break;
            case R.id.iv_saofang:
                PhoneUtils.showPlateScanOptions(context);
                break;
            case R.id.rl_time:
                showWorkDatePicker();
                break;
            // The employer role may not change the project. Otherwise an existing project (id not
            // empty and not "0") opens the project screen with that project, and no project opens
            // the create screen.
            case R.id.rl_project:      // 项目选择
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    return;
                }
                if (!TextUtils.isEmpty(projectId) && !projectId.equals("0")) {
                    Intent intent1 = new Intent(context, ProjectNewActivity.class);
                    intent1.putExtra("type", 10);
                    intent1.putExtra("pr", project);
                    startActivity(intent1);
                } else {
                    Intent intentProject = new Intent(activity, ProjectDetailActivity.class);
                    intentProject.putExtra("type", 100);
                    intentProject.putExtra("typePublish", 10);
                    intentProject.putExtra("typeBack", 2);
                    activity.startActivity(intentProject);
                }
                break;
            // The "without site" tab opens a location picker whose result arrives as event 10444.
            // The "with site" tab opens the site list for the project's city and coordinates, and
            // its result arrives as event 1060.
            case R.id.rl_site:
                if (tabSite.getSelectedTabPosition() == 1) {
                    // 无消纳场，选择位置
                    Intent intent2 = new Intent(context, LocationActivity.class);
                    intent2.putExtra("type", 10);
                    startActivity(intent2);
                } else {
                    // 跳转选择消纳场
                    Intent intentSite = new Intent(context, NewSelectiveFieldActivity.class);
                    intentSite.putExtra("cityCode", cityCode);
                    intentSite.putExtra("type", 10);
                    intentSite.putExtra("projectId", projectId);
                    intentSite.putExtra("fieldType", 1);
                    intentSite.putExtra("currentLat", projectLat);
                    intentSite.putExtra("currentLng", projectLng);
                    startActivity(intentSite);
                }
                break;
            // Accepting the "from" banner's project opens the project screen and hides the banner;
            // employers are blocked as in the project row.
            case R.id.iv_project_back:
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    return;
                }
                Intent intentField = new Intent(context, ProjectNewActivity.class);
                intentField.putExtra("type", 10);
                intentField.putExtra("pr", project);
                startActivity(intentField);
                rlProjectBack.setVisibility(View.GONE);
                break;
            // Switching to mileage-based pricing re-requests the estimate for the current mileage,
            // so the price fields match the new mode.
            case R.id.based_kilometres:
                priceMode = 0;
                refreshPricingUi();
                String mile = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(mile)) {
                    estimateByDistance(Double.valueOf(Double.valueOf(mile)));
                }
                break;
            // Switching to fixed pricing also re-estimates, so unitPrice, the base for the 20%
            // check, is current.
            case R.id.last_price:
                priceMode = 1;
                refreshPricingUi();
                String mile1 = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(mile1)) {
                    estimateByDistance(Double.valueOf(Double.valueOf(mile1)));
                }
                break;
            // Capacity choices come from the city's capacity list. A different choice invalidates
            // the designated vehicles, so they are cleared along with the machine count.
            case R.id.rl_volume:
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShortToast("请先选择项目");
                    return;
                }
                if (capacityNames.isEmpty()) {
                    ToastUtils.showShortToast("查询数据为空");
                    return;
                }
                OptionPicker.show(context, capacityNames, "", new OptionPicker.OptionCallback() {
                    @Override
                    public void onOptionSelected(int index) {
                        if (capacity != Integer.valueOf(capacityNames.get(index))) {
                            tvDesignatedVehicle.setText("");
                            carCollectorList.clear();
                            machineTotal = 0;
                        }
                        capacity = Integer.valueOf(capacityNames.get(index));
                    }
                });
                break;
            // The chosen index is used directly as priceMode, because pricingModeNames is ordered
            // 0 then 1.
            case R.id.rl_way: // 计价方式
                OptionPicker.show(context, pricingModeNames, "", new OptionPicker.OptionCallback() {
                    @Override
                    public void onOptionSelected(int index) {
                        priceMode = index;
                        ViewUtils2.setTextOrEmpty(tvWay, pricingModeNames.get(index));
                        refreshPricingUi();
                    }
                });
                break;
            // Earth type is part of the estimate request, so changing it re-estimates when a
            // mileage is present: tv_hao sets type 1 and tv_huai sets type 0.
            case R.id.tv_hao:
                setEarthType(1);
                String mile3 = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(mile3)) {
                    estimateByDistance(Double.valueOf(Double.valueOf(mile3)));
                }
                break;
            case R.id.tv_huai:
                setEarthType(0);
                String mile2 = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(mile2)) {
                    estimateByDistance(Double.valueOf(Double.valueOf(mile2)));
                }
                break;
            // The rules page is keyed by cityCode, which is set only when a project is chosen.
            case R.id.tv_rules:
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShortToast("请先选择项目");
                    return;
                }
                PhoneUtils.openRuleUrl(context, cityCode);
                break;
            case R.id.tv_release:
                // 提交订单
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 预计开始日期
     */
    private void showPredictDatePicker() {
        Calendar startCalendar = Calendar.getInstance();
        // Calendar.set(year, month, date) keeps the current time of day, so the lower bound is
        // this moment today, not midnight.
        startCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE));
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR) + 30, endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
        tvWorkStart.setSelected(false);
        tvWorkStartTime.setSelected(true);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat df2 = new SimpleDateFormat("MM月dd日");
                orderType = 1;
                SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
                startDate = d.format(date);
                tvWorkStartTime.setText(df2.format(date));
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderType = 2;
                startDate = "";
                tvWorkStart.setSelected(true);
                tvWorkStartTime.setSelected(false);
                tvWorkStartTime.setText("预约");
            }
        })
                .setType(new boolean[]{false, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(17)
                .setContentTextSize(16)
                .setTitleText("请选择开工时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(1.5f)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_fa8c16))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(Calendar.getInstance())
                .setRangDate(startCalendar, endCalendar)
                .setTextXOffset(-80, 0, 80, 0, 0, 0)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();

    }

    /**
     * 开始日期
     */
    private void showStartDatePicker() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE));
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR) + 30, endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
                startDate = d.format(date);
                tvWorkStart.setText(startDate);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(17)
                .setContentTextSize(16)
                .setTitleText("请选择开始施工时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(1.5f)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_fa8c16))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(Calendar.getInstance())
                .setRangDate(startCalendar, endCalendar)
                .setTextXOffset(-80, 0, 80, 0, 0, 0)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();

    }

    // 检查项目结束日期是否早于明天
    private void checkEndDateDialog() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE) + 1, 0,0,0);
        String start = DateUtils.formatMillis(startCalendar.getTimeInMillis(), "yyyy-MM-dd");
        if (DateUtils.isAfter(start, endDate, "yyyy-MM-dd")) {
            if (AppSession.sessionState == AppSession.roleEmployer) {
                MapAdminTimeDialog adminTimeDialog = new MapAdminTimeDialog(activity);
                adminTimeDialog.setOnClick(new MapAdminTimeDialog.AdminTimeConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                });
                adminTimeDialog.show();
                return;
            }
            // Kept in a field so a later project selection (event 1055) can dismiss it.
            timeDialog = new MapTimeDialog(activity);
            timeDialog.setOnClick(new MapTimeDialog.TimeConfirmListener() {
                @Override
                public void onConfirm() {
                    // 跳转到项目编辑
                    Intent intent = new Intent(activity, ProjectDetailActivity.class);
                    intent.putExtra("type", 103);
                    intent.putExtra("project_infor", project);
                    intent.putExtra("typePublish", 10);
                    PhoneUtils.startActivityOrClass(activity, ProjectDetailActivity.class, intent);
                }
            });
            timeDialog.show();
        } else if (!TextUtils.isEmpty(startDate) && DateUtils.isAfter(startDate, endDate, "yyyy-MM-dd")) {
            // 已经选择的时间比项目结束之间还要晚，并且下单类型为预约
            TabLayout.Tab orderTabTime = tab.getTabAt(1);
            if (tab.getSelectedTabPosition() == 1) {
                View view = orderTabTime.getCustomView();
                TextView tv = (TextView) view.findViewById(R.id.tv);
                // 置空已选开工时间
                tv.setText("预约");
                showEndDatePicker(tv);
            }
        }
    }

    /**
     * 预约日期
     */
    private void showEndDatePicker(TextView tv) {
        Calendar minCal = Calendar.getInstance();
        minCal.set(minCal.get(Calendar.YEAR), minCal.get(Calendar.MONTH), minCal.get(Calendar.DATE) + 1, 0,0,0);
        Calendar maxCal;
        if (TextUtils.isEmpty(endDate)) {
            maxCal = Calendar.getInstance();
            maxCal.set(maxCal.get(Calendar.YEAR) + 2, maxCal.get(Calendar.MONTH), maxCal.get(Calendar.DATE) + 1, 0,0,0);
        } else {
            maxCal = DateUtils.parseCalendar(endDate);
        }
        String start = DateUtils.formatMillis(minCal.getTimeInMillis(), "yyyy-MM-dd");
        String end = DateUtils.formatMillis(maxCal.getTimeInMillis(), "yyyy-MM-dd");
        // An empty range (project already over) shows the project-edit dialog instead of the
        // picker.
        if (DateUtils.isAfter(start, end, "yyyy-MM-dd")) {
            MapTimeDialog timeDialog = new MapTimeDialog(activity);
            timeDialog.setOnClick(new MapTimeDialog.TimeConfirmListener() {
                @Override
                public void onConfirm() {
                    // 跳转到项目编辑
                    Intent intent = new Intent(activity, ProjectDetailActivity.class);
                    intent.putExtra("type", 103);
                    intent.putExtra("project_infor", project);
                    intent.putExtra("typePublish", 10);
                    PhoneUtils.startActivityOrClass(activity, ProjectDetailActivity.class, intent);
                }
            });
            timeDialog.show();
            return;
        }
        // Moves the upper bound one second past the computed limit before it is handed to the
        // picker.
        maxCal.setTimeInMillis(maxCal.getTimeInMillis() + 1000);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
                startDate = d.format(date);
                SimpleDateFormat df2 = new SimpleDateFormat("yyyy年MM月dd日");
                tv.setText(df2.format(date));
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderType = 2;
                tab.getTabAt(0).select();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(17)
                .setContentTextSize(16)
                .setTitleText("请选择预约开工时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(1.5f)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(Calendar.getInstance())
                .setRangDate(minCal, maxCal)
                .setTextXOffset(-80, 0, 80, 0, 0, 0)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * 选择开工日期和时间
     */
    private void showDateTimePicker() {
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(activity);
        dateTimePickerDialog.setOnTimeSelectListener(new DateTimePickerDialog.OnDateTimeSelectListener() {
            @Override
            public void onDateTimeSelected(String selectedTime, long selectedMills) {
                orderType = 1;
                startDate = DateUtils.formatMillis(selectedMills, "yyyy-MM-dd HH:mm");
                tvWorkStartTime.setText(DateUtils.formatMillis(selectedMills, "MM月dd日 HH时mm分"));
                tvWorkStart.setSelected(false);
                tvWorkStartTime.setSelected(true);
                tvWorkStartTime.setTextSize(10.0f);
            }
        });
        dateTimePickerDialog.show();
    }

    /**
     * 选择开工日期
     */
    private void showWorkDatePicker() {
        new DateRangeDialog(context).show(new DateRangeDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date, String displayText, int first, int second, int third) {
                orderType = 1;
                startDate = date;
                tvWorkStartTime.setText(displayText);
            }
        }, new DateRangeDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                orderType = 1;
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        if (day_pay.getId() == id) {
            this.payMethod = 1;
            day_pay.setSelected(true);
            week_pay.setSelected(false);
        } else if (week_pay.getId() == id) {
            this.payMethod = 2;
            day_pay.setSelected(false);
            week_pay.setSelected(true);
        }
        if (TextUtils.isEmpty(endDate)) {
        }
    }

    /**
     * 是否间隔七天
     */
    private boolean isEndDateOverAWeek() {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = myFmt.parse(DateUtils.currentDate());
            Date d2 = myFmt.parse(endDate);
            long diff = d2.getTime() + 1000 * 60 * 60 * 24 - d1.getTime();
            long days = diff / (1000 * 60 * 60 * 24) / 7;
            if (days > 0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否起始日期间隔七天
     */
    private boolean isStartDateOverAWeek() {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = myFmt.parse(startDate);
            Date d2 = myFmt.parse(endDate);
            long diff = d2.getTime() + 1000 * 60 * 60 * 24 - d1.getTime();
            long days = diff / (1000 * 60 * 60 * 24) / 7;
            if (days > 0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requests an estimate for the given mileage from the view model; the answer arrives through
     * the estimate LiveData in dataObserver. Without a cityCode nothing is sent, and an earth type
     * of -1 only shows a toast.
     */
    private void estimateByDistance(Double m) {
        if (!TextUtils.isEmpty(cityCode)) {
            if (earthType == -1) {
                ToastUtils.showShortToast("请选择土方类型");
                return;
            }
            // The city code is normalized and stored back before Integer.valueOf turns it into the
            // numeric request value.
            cityCode = ClickUtils.formatCityCode(cityCode);
            HashMap<String, Object> params = new HashMap<>();
            params.put("cityCode", Integer.valueOf(cityCode));
            params.put("earthType", earthType);
            params.put("estimateMiles", m);
            viewModel.loadEstimaterPrice(params);
        }
    }

    /**
     * The edit panel opens only when both a project and a picked site (non-zero id) exist.
     */
    private void onSiteChanged(String projectId, int siteId) {
        if (!TextUtils.isEmpty(projectId) && siteId != 0) {
            switchMode(false);
        }
    }

    /**
     * 设置土方类型
     */
    private void setEarthType(int typeInt) {
        switch (typeInt) {
            case 0:
                earthType = 0;
                tvHao.setSelected(false);
                tvHuai.setSelected(true);
                break;
            case 1:
                earthType = 1;
                tvHao.setSelected(true);
                tvHuai.setSelected(false);
                break;
            default:
                break;
        }
    }

    /**
     * 清除消纳场
     */
    private void clearSite() {
        siteId = 0;
        givenAddress.setText("");
    }

    /**
     * 初始化地图
     */
    public void initMap() {
        // Hides the map view's second child when it is an ImageView or ZoomControls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        // The built-in location layer stays off, because showMyLocation draws its own marker.
        baiduMap.setMyLocationEnabled(false);
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                //mapView 销毁后不在处理新接收的位置
                if (location == null || mapView == null) {
                    return;
                }
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locationData);
                showMyLocation(location);
            }
        });
        LocationClientOption option = new LocationClientOption();
        // 关闭GPS
        option.setOpenGps(false);
        // "bd09ll" asks for coordinates in the Baidu map's own system, so fixes can be drawn on
        // the map without conversion.
        option.setCoorType("bd09ll");
        // A 1000 ms scan span makes the client deliver a fix every second until stop() is called.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
        // 地图标注
        latLngMarkers = new HashMap<>();
        latLngMarkers.put("项目位置", null);
        latLngMarkers.put("消纳场位置", null);
    }

    /**
     * 展示定位
     *
     * @param location
     */
    private void showMyLocation(BDLocation location) {
        baiduMap.clear();
        int x = ScreenUtils.getScreenWidth(context) / 2;
        int mapViewY = ScreenUtils.getScreenHeight(context) / 3 / 2;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).targetScreen(new Point(x, mapViewY)).zoom(16);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        View view = View.inflate(context, R.layout.view_marker, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        tv.setText("我的位置");
        tv.setVisibility(View.GONE);
        iv.setImageResource(R.mipmap.marker_my);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions overlayOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .perspective(false);
        baiduMap.addOverlay(overlayOptions);
        // 定位无效时继续定位
        if ("4.9E-324".equals(location.getLatitude() + "")) {
            return;
        } else {
            locationClient.stop();
        }
    }

    private HashMap<String, MapLatLngBean> latLngMarkers;

    /**
     * 添加地图标注
     */
    private void addMarker(double latitude, double longitude, String PaintBucket, int id) {
        baiduMap.clear();
        // Locating is stopped first, because a later fix would call showMyLocation, which clears
        // the map and removes these markers.
        locationClient.stop();
        // 添加大头钉
        LatLng latLng = new LatLng(latitude, longitude);
        latLngMarkers.put(PaintBucket, new MapLatLngBean().setLatLng(latLng).setId(id));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int count = 0;
        for (Map.Entry<String, MapLatLngBean> entry : latLngMarkers.entrySet()) {
            MapLatLngBean bean = entry.getValue();
            if (bean != null) {
                builder.include(bean.getLatLng());
                count++;
                View view = View.inflate(context, R.layout.view_marker, null);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                tv.setText(entry.getKey());
                iv.setImageResource(bean.getId());
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                MarkerOptions overlayOptions = new MarkerOptions()
                        .position(bean.getLatLng())
                        .icon(bitmapDescriptor)
                        .perspective(false);
                baiduMap.addOverlay(overlayOptions);
            }
        }
        if (count > 0) {
            // 项目和消纳场都有时规划路线
            if (count == 2) {
                drawDrivingRoute();
            }
            // The fit area is the screen width minus 300 by 900 pixels; on a 1080-pixel-wide
            // screen that is 780 by 900.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), ScreenUtils.getScreenWidth(context) - 300, 900));
        }
    }

    /**
     * 绘制线路
     */
    private DrivingRoutePlanOption drivingOption;

    /**
     * Plans a route from the project slot to the site slot. Both must be non-null, which addMarker
     * checks (count == 2) before calling. The answer arrives in the listener set by initRoutePlan.
     */
    private void drawDrivingRoute() {
        drivingOption = new DrivingRoutePlanOption();
        drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST);
        drivingOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);
        PlanNode stNode = PlanNode.withLocation(latLngMarkers.get("项目位置").getLatLng());
        PlanNode enNode = PlanNode.withLocation(latLngMarkers.get("消纳场位置").getLatLng());
        routeSearch.drivingSearch(drivingOption.from(stNode).to(enNode));
    }

    /**
     * 导航规划
     */
    RoutePlanSearch routeSearch = null;

    /**
     * Creates the route search once; onDestroy destroys it. Only the driving result is handled.
     */
    private void initRoutePlan() {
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

            //获取驾车路线规划结果回调
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                //创建DrivingRouteOverlay，并与地图（baiduMap）对象关联
                if (result.error == SearchResult.ERRORNO.NO_ERROR && !result.getRouteLines().isEmpty()) {
                    // Only the first route line is drawn and measured. getDistance() is in metres
                    // and is shown in kilometres, so 12,800 m shows as "12.8" and 800 m as "0.8".
                    // Writing tvDistance fires its watcher: a non-zero value requests a price
                    // estimate, and zero clears the price field.
                    DrivingRouteLine busLine = result.getRouteLines().get(0);
                    DrivingRouteOverlay routeOverlay = new DrivingRouteOverlay(baiduMap);
                    //设置驾车路线数据
                    routeOverlay.setData(busLine);
                    //将DrivingRouteOverlay添加到地图
                    routeOverlay.addToMap();
                    routeOverlay.zoomToSpan();
                    // 公里数
                    tvDistance.setText((busLine.getDistance() / 1000.0) + "");
                }
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }
        });
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        refreshOrderState();
        noopRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    /**
     * 切换模式
     *
     * @param full true 时重置表单
     */
    private void switchMode(boolean full) {
        if (full) {
            AppSession.loggedIn = false;
            resetForm();
            refreshOrderState();
            mapMode = 0;
        } else {
            AppSession.loggedIn = true;
            ivMapBack.setVisibility(View.VISIBLE);
            viewEdit.setVisibility(View.VISIBLE);
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            setTitleBarVisibility(View.GONE);

            rlOrderBack.setVisibility(View.GONE);
            llVf.setVisibility(View.GONE);
            ivXx.setVisibility(View.GONE);
            // An Integer tag of 1 reads as "1" in toggleFlag, so the call below always takes the
            // hiding branch and leaves the tag at "0".
            ivXx.setTag(1);
            toggleFlag(ivXx);
            mapMode = 1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (mapView != null)
            mapView.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        AppSession.loggedIn = false;
        super.onDestroy();
    }

    /**
     * 检查草稿是否变化
     *
     * @param draft
     */
    private void checkDraftChanged(SaveOrderInfor draft) {
        if (!TextUtils.equals(draft.projectId, projectId)) {
            ToastUtils.showShortToast("项目有修改");
            confirmDiscardDialog();
        } else if (draft.earthType != earthType) {
            ToastUtils.showShortToast("土方类型有修改");
            confirmDiscardDialog();
        } else if (!TextUtils.equals(draft.estimateTransportTimes, total_project_edit.getText().toString().trim())) {
            ToastUtils.showShortToast("总工程量有修改");
            confirmDiscardDialog();
        } else if (!TextUtils.equals(draft.estimateMachineCount, carEdit.getText().toString().trim())) {
            ToastUtils.showShortToast("车辆数有修改");
            confirmDiscardDialog();
        } else if (draft.accountMethod != payMethod) {
            ToastUtils.showShortToast("支付方式有修改");
            confirmDiscardDialog();
        } else if (orderType == 1 && !TextUtils.equals(draft.startDate, startDate)) {
            ToastUtils.showShortToast("开工日期有修改");
            confirmDiscardDialog();
        } else if (!TextUtils.equals(draft.endDate, endDate)) {
            ToastUtils.showShortToast("完工日期有修改");
            confirmDiscardDialog();
        } else if (!TextUtils.equals(draft.workStartClock, startClock)) {
            ToastUtils.showShortToast("开始时间有修改");
            confirmDiscardDialog();
        } else if (!TextUtils.equals(draft.workEndClock, endClock)) {
            ToastUtils.showShortToast("结束时间有修改");
            confirmDiscardDialog();
        } else if (!TextUtils.equals(tvDistance.getText().toString(), draft.preKm)) {
            ToastUtils.showShortToast("预计公里数有修改");
            confirmDiscardDialog();
        } else if (priceMode != draft.priceMode) {
            ToastUtils.showShortToast("计价方式有修改");
            confirmDiscardDialog();
        } else if (!TextUtils.equals(ViewUtils2.getTrimmedText(givenAddress), draft.givenAddress)) {
            ToastUtils.showShortToast("消纳场有修改");
            confirmDiscardDialog();
        } else if (capacity != draft.capacity) {
            ToastUtils.showShortToast("方量有修改");
            confirmDiscardDialog();
        }
    }

    /**
     * 检查是否有未保存的修改
     */
    private void restoreDraft() {
        if (draftOrder != null) {
            checkDraftChanged(draftOrder);
        } else if (savedOrder != null) {
            checkDraftChanged(savedOrder);
        } else {
            if (!TextUtils.isEmpty(projectId)) {
                confirmDiscardDialog();
            } else if (!TextUtils.isEmpty(total_project_edit.getText().toString().trim())) {
                confirmDiscardDialog();
            } else if (!TextUtils.isEmpty(carEdit.getText().toString().trim())) {
                confirmDiscardDialog();
            } else if (payMethod != 0) {
                confirmDiscardDialog();
            } else if (!TextUtils.isEmpty(startDate)) {
                confirmDiscardDialog();
            } else if (!TextUtils.isEmpty(endDate)) {
                confirmDiscardDialog();
            } else if (!TextUtils.isEmpty(startClock)) {
                confirmDiscardDialog();
            } else if (!TextUtils.isEmpty(tvDistance.getText().toString())) {
                confirmDiscardDialog();
            } else if (priceMode != 1) {
                confirmDiscardDialog();
            } else if (!TextUtils.isEmpty(ViewUtils2.getTrimmedText(givenAddress))) {
                ToastUtils.showShortToast("消纳场有修改");
                confirmDiscardDialog();
            }
        }
    }

    /**
     * 提示保存草稿
     */
    private void confirmDiscardDialog() {
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.setContent("保存提示", "您的发布还未保存,是否确认保存？", true);
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                saveDraft();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 重置表单
     */
    private void resetForm() {
        latLngMarkers.put("项目位置", null);
        latLngMarkers.put("消纳场位置", null);
        locationClient.start();
        projectName.setText("");
        givenAddress.setText("");
        tvDistance.setText("");
        orderId = 0;
        projectId = "";
        siteId = 0;
        siteNameText = "";
        siteLngText = "";
        siteLatText = "";
        siteName = "";
        siteLng = "";
        siteLat = "";
        siteAddress = "";
        priceMode = 1;
        capacity = 0;
        priceTv.setText("");
        tvPrice.setText("");
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);
        tvWay.setText("");
        refreshPricingUi();
        total_project_edit.setText("");
        // Setting "1" runs the counter watchers, which set the icons for the lower bound.
        carEdit.setText("1");
        tvCar.setText("1");
        carCollectorList.clear();
        machineTotal = 0;
        // Selecting tab 0 (if not already selected) fires its listener and sets orderType 2; the
        // booking tab's label is then put back to its default text.
        tab.getTabAt(0).select();
        View view = tab.getTabAt(1).getCustomView();
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText("预约");
        rg.check(R.id.rb1);
        day_pay.setSelected(true);
        week_pay.setSelected(false);
        accessTime.setText("");
        startDate = "";
        endDate = "";
        tvWorkStart.setText("");
        tvWorkStartTime.setText("");
        tvWorkStartTimeW.setText("");
        startClock = "";
        tvWorkEndTime.setText("");
        endClock = "";
        tvDesignatedVehicle.setText("");
    }
    /**
     * Total number of machines across all designated owners, used for the "plate + count" summary;
     * reset whenever the list is cleared.
     */
    private int machineTotal = 0; // 指定车辆总数
    private MapTimeDialog timeDialog;
    /**
     * 选择日期
     */
    private void showDatePicker(int id) {
        Calendar minCal = Calendar.getInstance();
        if (orderType == 1) {
            minCal.set(minCal.get(Calendar.YEAR), minCal.get(Calendar.MONTH), minCal.get(Calendar.DATE) + 1);
        } else if (orderType == 2) {
            // 默认为当前天的数据
            minCal.set(minCal.get(Calendar.YEAR), minCal.get(Calendar.MONTH), minCal.get(Calendar.DATE));
        }
        Calendar maxCal = Calendar.getInstance();
        if (orderType == 1) {
            maxCal.set(maxCal.get(Calendar.YEAR) + 30, maxCal.get(Calendar.MONTH), maxCal.get(Calendar.DATE) + 1);
        } else if (orderType == 2) {
            maxCal.set(maxCal.get(Calendar.YEAR) + 30, maxCal.get(Calendar.MONTH), maxCal.get(Calendar.DATE));
        }
        DatePickerHelper.getInstance().show(context, minCal, maxCal, new DatePickerHelper.CalendarSelectListener() {
            @Override
            public void onDateSelected(String selectDate, View view) {
                applyPickedDate(id, selectDate);
            }
        });
    }

    /**
     * 时间选择
     *
     * @param selectTime
     */
    private void applyPickedDate(int id, String selectTime) {

        if (id == R.id.rl_time_start) {
            // 选择的时间应该在结束之前
            if (endDate != null && endDate.compareTo(selectTime) < 0) {
                ToastUtils.showShortToast("出场时间不得早于进场时间");
                return;
            }
            startDate = selectTime;
            // Daily settlement (1) or an unset method (0) accepts any start. For weekly settlement
            // the start is shown only when there is no end yet or the two are at least a week
            // apart by isStartDateOverAWeek, but startDate is stored either way.
            if (payMethod == 1 || payMethod == 0) {
                ViewUtils2.setTextOrEmpty(accessTime, selectTime);
            } else {
                if (TextUtils.isEmpty(endDate)) {
                    ViewUtils2.setTextOrEmpty(accessTime, selectTime);
                } else {
                    if (isStartDateOverAWeek()) {
                        ViewUtils2.setTextOrEmpty(accessTime, selectTime);
                    } else {
                        ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                    }
                }

            }
        } else if (id == R.id.rl_time_end) {
            // 预约
            if (orderType == 1) {
                if (startDate != null && startDate.compareTo(selectTime) > 0) {
                    ToastUtils.showShortToast("进场时间不得晚于出场时间");
                    return;
                }
                endDate = selectTime;
                // 周结时进、出场时间需间隔至少7天
                if (payMethod != 1 && payMethod != 0 && !TextUtils.isEmpty(startDate) && !isStartDateOverAWeek()) {
                    ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                }
            } else if (orderType == 2) {
                // For immediate orders the week rule is measured from today, through
                // isEndDateOverAWeek.
                endDate = selectTime;
                if (payMethod != 1 && payMethod != 0 && !isEndDateOverAWeek()) {
                    ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                }
            }
        }
    }

    @Override
    public void handleEvent(EventMessage msg) {
        if (msg == null) {
            return;
        }
        if (msg.getCode() == 1058) {
            refreshOrderState();
        } else if (msg.getCode() == 1059) {
            refreshOrderState();
        } else if (msg.getCode() == 1055) {
            Bundle data = msg.getData();
            // Type 10 carries a ProjectDetailBean.DataBean, which is copied into a new QueryResultBean;
            // other types carry the QueryResultBean itself. Either way, project is what later
            // screens receive.
            int type = data.getInt("type", 0);
            // 选中了项目
            if (type == 10) {
                // Project fields are copied before checkEndDateDialog and addMarker below, which
                // read endDate, project and the coordinates.
                ProjectDetailBean.DataBean projectDate = (ProjectDetailBean.DataBean) data.getSerializable("project");
                projectId = String.valueOf(projectDate.getId());
                cityCode = String.valueOf(projectDate.getCityCode());
                projectLng = projectDate.getLongitude();
                projectLat = projectDate.getLatitude();
                projectName.setText(projectDate.getProjectName());
                endDate = projectDate.getEndDate();
                project = projectDate.toQueryResult();
                project.setTag(true);
            } else {
                NewProjectListInfo.DataBean.QueryResultBean bean = (NewProjectListInfo.DataBean.QueryResultBean) data.getSerializable("project");
                projectId = String.valueOf(bean.getId());
                cityCode = String.valueOf(bean.getCityCode());
                projectLng = bean.getLongitude();
                projectLat = bean.getLatitude();
                projectName.setText(bean.getProjectName());
                endDate = bean.getEndDate();
                project = bean;
                project.setTag(true);
            }
            // A project-edit dialog left open by an earlier check is closed, because the new
            // project is checked again right after.
            if (timeDialog != null)
                timeDialog.dismiss();
            // 检查项目结束日期
            checkEndDateDialog();
            cityName = CityCodeUtil.getCityName(cityCode, context);
            onSiteChanged(projectId, siteId);
            // The project marker is placed in the "项目位置" slot; if a site marker exists, this also
            // triggers route planning.
            if (!TextUtils.isEmpty(projectLat) && !TextUtils.isEmpty(projectLng)) addMarker(Double.parseDouble(projectLat), Double.parseDouble(projectLng), "项目位置", R.mipmap.marker_start);
            rlProjectBack.setVisibility(View.GONE);
        } else if (msg.getCode() == 1060) { // 选中消纳场

            HashMap<String, Object> params = msg.getParams();
            // The message params must hold siteId as an Integer and the other three values as
            // strings; the site is stored in the "with site" fields and drawn in the site slot.
            siteId = (Integer) params.get("siteId");
            siteNameText = (String) params.get("siteName");
            siteLngText = (String) params.get("longitude");
            siteLatText = (String) params.get("latitude");
            givenAddress.setText(siteNameText);
            onSiteChanged(projectId, siteId);
            if (!TextUtils.isEmpty(siteLatText) && !TextUtils.isEmpty(siteLngText)) addMarker(Double.parseDouble(siteLatText), Double.parseDouble(siteLngText), "消纳场位置", R.mipmap.marker_end);
            mapMode = 0;
        } else if (msg.getCode() == 10444) {
            Bundle b = msg.getData();
            PoiInfo info = b.getParcelable("area");
            siteName = info.getName();
            siteAddress = info.getAddress();
            // The POI coordinates are kept as strings so they can be sent as siteLat and siteLng
            // and parsed again when the tab is revisited.
            siteLat = info.getLocation().latitude + "";
            siteLng = info.getLocation().longitude + "";
            givenAddress.setText(siteName);
            if (!TextUtils.isEmpty(siteLat) && !TextUtils.isEmpty(siteLng)) addMarker(Double.parseDouble(siteLat), Double.parseDouble(siteLng), "消纳场位置", R.mipmap.marker_end);
        } else if (msg.getCode() == 1097) {
            HashMap<String, Object> params = msg.getParams();
            String kmPriceStr = (String) params.get("kmPriceStr");
            // The price is shown with two decimals, so "12.5" shows as "12.50"; unitPrice itself
            // is not changed.
            priceTv.setText("" + new DecimalFormat("0.00").format(Double.valueOf(kmPriceStr)));
        } else if (msg.getCode() == 1099) {    // 指定车辆
            if (carCollectorList.size() > 0) {
                carCollectorList.clear();
                machineTotal = 0;
            }
            // The event's list replaces the old one, and the machine count is summed over all
            // owners. Two owners with 2 and 1 machines give 3, shown as the first owner's first
            // plate followed by "等3辆"; a single machine shows only its plate.
            carCollectorList = (List<CarCollectorListBean.DataBean.QueryResultBean>) msg.getParams().get("listBeanList");
            for (int i = 0; i < carCollectorList.size(); i++) {
                machineTotal += carCollectorList.get(i).getJxcMcahineStateVoList().size();
            }
            if (machineTotal > 1) {
                tvDesignatedVehicle.setText(carCollectorList.get(0).getJxcMcahineStateVoList().get(0).getMachineCarNo() + "等"+machineTotal + "辆");
            } else {
                tvDesignatedVehicle.setText(carCollectorList.get(0).getJxcMcahineStateVoList().get(0).getMachineCarNo());
            }
        } else if (msg.getCode() == 1013) {
            // Reset only while the map-back button is visible.
            if (ivMapBack != null && ivMapBack.getVisibility() == View.VISIBLE) {
                switchMode(true);
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Copies the form into a new draft, caches it under "orderInfor_" plus the user id and sets
     * the "hasOrderInfor_" flag that loadSavedOrder checks. A successful submit of a new order
     * clears that flag.
     */
    private void saveDraft() {
        draftOrder = new SaveOrderInfor();
        draftOrder.projectId = projectId;
        draftOrder.estimateTransportTimes = EditTextUtils.getText(total_project_edit);
        draftOrder.earthType = earthType;
        draftOrder.estimateMachineCount = EditTextUtils.getText(carEdit);
        draftOrder.accountMethod = payMethod;
        draftOrder.startDate = startDate;
        draftOrder.endDate = endDate;
        draftOrder.workStartClock = startClock;
        draftOrder.workEndClock = endClock;
        draftOrder.capacity = capacity;
        draftOrder.preKm = ViewUtils2.getTrimmedText(tvDistance);
        draftOrder.prePrice = unitPrice;
        draftOrder.siteId = siteId;
        draftOrder.priceMode = priceMode;
        draftOrder.givenAddress = ViewUtils2.getTrimmedText(givenAddress);
        draftOrder.projectName = projectName.getText().toString();
        draftOrder.cityCode = cityCode;
        draftOrder.cityName = cityName;
        long userId = UserSessionManager.getInstance.getUserId(context);
        CacheHelper.getInstance(context).put("orderInfor_" + userId, draftOrder);
        PreferenceUtils.putBoolean(context, "hasOrderInfor_" + userId, true);
        ToastUtils.showCustomToast(context, 0, getString(R.string.save_success));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000);
    }

    @Override
    public void onStart() {
        super.onStart();
        noopRefresh();
    }

    private void noop() {
    }

    @Override
    protected void dataObserver() {
        viewModel.getEstimaterPrice().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                EstimaterPriceBean bean = (EstimaterPriceBean) object;
                if (bean.getData() != null) {
                    String trip = bean.getData().getEstimateMiles();
                    // The server's mileage is written back only when it is non-empty, not "0" and
                    // different from the field. Writing it runs the mileage watcher and requests
                    // another estimate, and the loop ends once the returned mileage equals the
                    // field.
                    if (!TextUtils.isEmpty(trip) && !trip.equals("0") && !trip.equals(tvDistance.getText().toString().trim())) {
                        tvDistance.setText(trip);
                    }
                }
            }
        });
        viewModel.getOrderOperateResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                RequestResultBean bean = (RequestResultBean) object;
                long userId = -1;
                // For a new order the cached-draft flag is cleared, so the submitted data is not
                // offered again as a draft.
                if (orderId == 0) {
                    userId = UserSessionManager.getInstance.getUserId(context);
                    // 设置订单存储状态为未存储
                    PreferenceUtils.putBoolean(context, "hasOrderInfor_" + userId, false);
                }
                // 跳转到订单详情
                Intent intent = new Intent(context, OrderOnDetailActivity.class);
                // The result's data is the new order id as text and must parse as a long.
                intent.putExtra("orderId", Long.parseLong(bean.getData()));
                startActivity(intent);
                EventBus.getDefault().post(new EventMessage(136));
                // After opening the order detail, event 136 is posted and the form reset so this
                // screen is empty on return; a re-release closes the screen instead.
                switchMode(true);
                if (isReleaseAgain == 1) {
                    finish();
                }
            }
        });
        // Stores the estimated price as unitPrice and shows it in both price fields. The modify
        // icon is shown only in fixed-price mode, the one in which the user may edit the price.
        viewModel.getEstimaterPrice().observe(this, bean -> {
            if (bean != null && bean.getData() != null) {
                unitPrice = bean.getData().getPrice() + "";
                priceTv.setText(unitPrice);
                tvPrice.setText(unitPrice);
                predictPriceTv.setVisibility(View.VISIBLE);
                predictPrice.setVisibility(View.VISIBLE);
                if (priceMode == 1) {
                    modifyPriceIv.setVisibility(View.VISIBLE);
                }else {
                    modifyPriceIv.setVisibility(View.GONE);
                }

            }
        });
        // Rebuilds the capacity choices for the city and skips null entries; a null result keeps
        // the previous list.
        viewModel.getCapacity().observe(this, bean -> {
            if (bean != null && bean.getData() != null) {
                capacityNames.clear();
                for (CapacityBean.DataBean.QueryResultBean s : bean.getData().getQueryResult()) {
                    if (s != null) {
                        capacityNames.add(s.getCapacity() + "");
                    }
                }
            }
        });
        // One order-detail result fills the form from the project onward, and the other (below)
        // shows the "from/to" banners first.
        viewModel.getOrderDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                OrderDetailInfo bean = (OrderDetailInfo) object;
                fillFromProject(bean);
            }
        });
        viewModel.getOrderDetailById().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                OrderDetailInfo bean = (OrderDetailInfo) object;
                fillFromDetail(bean);
            }
        });
        // A non-empty pending list becomes a flipper that changes item every 1500 ms, one line per
        // item by item type; an empty list hides the ticker. Any other item type gets a line with
        // no text.
        viewModel.getWaitPayList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                WaitPayListOrderBean bean = (WaitPayListOrderBean) object;
                if (bean != null && !bean.getData().getQueryResult().isEmpty()) {
                    List<WaitPayListOrderBean.DataBean.ListBean> queryResult = bean.getData().getQueryResult();
                    vf.removeAllViews();
                    vf.setAutoStart(true);
                    vf.setFlipInterval(1500);
                    vf.startFlipping();
                    vf.setOutAnimation(context, R.anim.push_up_out);
                    vf.setInAnimation(context, R.anim.push_down_in);
                    for (int i = 0; i < queryResult.size(); i++) {
                        WaitPayListOrderBean.DataBean.ListBean listBean = queryResult.get(i);
                        View view = LayoutInflater.from(context).inflate(R.layout.view_vf_text, null);
                        TextView title = (TextView) view.findViewById(R.id.tv);
                        // 类型 1 退场申请 2 异常 3 待支付 4 异常待支付
                        switch (listBean.getItemType()) {
                            case 1:
                                title.setText("退场申请：" + listBean.getMachineCardNo() + "申请退出订单");
                                break;
                            case 2:
                                title.setText("异常处理：" + listBean.getMachineCardNo() + "施工场地漏打卡");
                                break;
                            case 3:
                                title.setText("待支付：待支付工资" + listBean.getPayAmountStr() + "元");
                                break;
                            case 4:
                                title.setText("异常待支付：协商金额" + listBean.getPayAmountStr() + "元");
                                break;
                            default:
                                break;
                        }

                        vf.addView(view, i);
                    }
                    llVf.setVisibility(View.VISIBLE);
                } else {
                    llVf.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 选择上班时间
     */
    private void showStartClockPicker() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, startClock);
        timePickerDialog.setTitleText("请选择上班时间");
        timePickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String selectedTime, String endTime, long selectedMills) {
                defaultStartClock = DateUtils.formatMillis( selectedMills, "HH:mm");
                startClock = DateUtils.formatMillis( selectedMills, "HH:mm");
                // 起始时间早于结束时间的情况
                if (DateUtils.isBefore(defaultStartClock, defaultEndClock, "HH:mm")) {
                    tvWorkStartTimeW.setText(startClock);
                    tvWorkEndTime.setText(defaultEndClock);
                    endClock = defaultEndClock;
                } else {
                    // 跨天
                    if (TextUtils.isEmpty(tvWorkEndTime.getText().toString())) {
                        tvWorkStartTimeW.setText(defaultStartClock);
                    } else {
                        tvWorkStartTimeW.setText(defaultStartClock);
                        endClock = "次日  " + defaultEndClock;
                        tvWorkEndTime.setText(endClock);
                    }
                }
            }
        });
        timePickerDialog.show();
    }

    /**
     * Both clocks start at "00:00", so before an end is chosen any start compares as not before
     * it; the cross-day branch then shows only the start, because the end text is still empty.
     */
    private String defaultStartClock = "00:00", defaultEndClock = "00:00";

    /**
     * 选择下班时间
     */
    private void showEndClockPicker() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, startClock);
        timePickerDialog.setTitleText("请选择下班时间");
        timePickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String selectedTime, String endTime, long selectedMills) {
                defaultEndClock = DateUtils.formatMillis( selectedMills, "HH:mm");
                endClock = DateUtils.formatMillis( selectedMills, "HH:mm");
                // 起始时间早于结束时间的情况
                if (DateUtils.isBefore(defaultStartClock, defaultEndClock, "HH:mm")) {
                    if (TextUtils.isEmpty(tvWorkStartTimeW.getText().toString())) {
                        tvWorkEndTime.setText(defaultEndClock);
                    } else {
                        tvWorkEndTime.setText(defaultEndClock);
                        tvWorkStartTimeW.setText(defaultStartClock);
                    }
                } else {
                    // 跨天
                    if (TextUtils.isEmpty(tvWorkStartTimeW.getText().toString())) {
                        tvWorkEndTime.setText(endClock);
                    } else {
                        tvWorkStartTimeW.setText(defaultStartClock);
                        endClock = "次日  " + defaultEndClock;
                        tvWorkEndTime.setText(endClock);
                    }
                }
            }
        });
        timePickerDialog.show();
    }
    /**
     * Applies an order detail on the UI thread. It sets cityCode and the project coordinates, then
     * offers the order's project and site as "from/to" banners. The project is applied only when
     * its banner is tapped, except for employers, who get it at once. It then selects the site tab
     * that matches the order.
     */
    private void fillFromDetail(OrderDetailInfo info) {
        if (info == null || info.getData() == null)
            return;
        OrderDetailInfo.DataBean data = info.getData();
        OrderDetailInfo.DataBean.ProjectOrderListVoBean projectOrderListVo = data.getProjectOrderListVo();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cityCode = data.getCityCode() + "";
                if (!TextUtils.isEmpty(data.getProjectName())) {
                    projectId = data.getProjectId() + "";
                    projectLat = data.getProjectLat();
                    projectLng = data.getProjectLng();
                    tvProjectBack.setText("从：" + data.getProjectName());
                    rlProjectBack.setVisibility(View.VISIBLE);
                    // The click handlers keep data and info, so tapping later applies the values
                    // from this response.
                    tvProjectBack.setOnClickListener(v -> {
                        rlProjectBack.setVisibility(View.GONE);
                        projectName.setText(data.getProjectName());
                        endDate = data.getProjectEndDate();
                        project = new NewProjectListInfo.DataBean.QueryResultBean();
                        project.setId(data.getProjectId());
                        project.setCityCode(data.getCityCode());
                        project.setLongitude(projectLng);
                        project.setLatitude(projectLat);
                        project.setProjectName(data.getProjectName());
                        project.setProjectAddress(data.getProjectAddress());
                        project.setTag(true);
                        checkEndDateDialog();
                        if (!TextUtils.isEmpty(projectLat) && !TextUtils.isEmpty(projectLng)) addMarker(Double.parseDouble(projectLat), Double.parseDouble(projectLng), "项目位置", R.mipmap.marker_start);
                        // 已选消纳场时回填订单信息
                        if (!TextUtils.isEmpty(givenAddress.getText().toString())) {
                            // The full order (capacity, pricing, mileage, settlement) is filled in
                            // only once both a project and a site text are present.
                            fillFromSite(info);
                        }
                    });
                } else {
                    rlProjectBack.setVisibility(View.GONE);
                }

                // Employers cannot pick another project, so the order's project is applied
                // directly, with no banner.
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    tvProjectImg.setVisibility(View.INVISIBLE);
                    rlProjectBack.setVisibility(View.GONE);
                    projectName.setText(data.getProjectName());
                    endDate = data.getProjectEndDate();
                    if (!TextUtils.isEmpty(projectLat) && !TextUtils.isEmpty(projectLng)) addMarker(Double.parseDouble(projectLat), Double.parseDouble(projectLng), "项目位置", R.mipmap.marker_start);
                    if (!TextUtils.isEmpty(givenAddress.getText().toString())) {
                        fillFromSite(info);
                    }
                    checkEndDateDialog();

                }
                if (projectOrderListVo != null) {
                    if (!TextUtils.isEmpty(projectOrderListVo.getSiteName())) {
                        tvOrderBack.setText("去：" + projectOrderListVo.getSiteName());
                        rlOrderBack.setVisibility(View.VISIBLE);
                        tvOrderBack.setOnClickListener(v -> {
                            rlOrderBack.setVisibility(View.GONE);
                            givenAddress.setText(projectOrderListVo.getSiteName());
                            if (!data.getSiteList().isEmpty()) {
                                OrderDetailInfo.DataBean.SiteListBean siteListBean = data.getSiteList().get(0);
                                if (!TextUtils.isEmpty(siteListBean.getSiteLat()) && !TextUtils.isEmpty(siteListBean.getSiteLng())) addMarker(Double.parseDouble(siteListBean.getSiteLat()), Double.parseDouble(siteListBean.getSiteLng()), "消纳场位置", R.mipmap.marker_end);
                                if (!TextUtils.isEmpty(projectName.getText().toString())) {
                                    fillFromSite(info);
                                }
                            }

                        });
                    }
                } else {
                    rlOrderBack.setVisibility(View.GONE);
                }
                // Selecting a different tab fires onTabSelected, which clears address, mileage and
                // prices. Selecting the tab that is already selected only fires onTabReselected,
                // which does nothing for site tabs.
                if (data.getWithOrWithoutSite() == 2) {
                    tabSite.getTabAt(1).select();
                } else {
                    tabSite.getTabAt(0).select();
                }
                if (tabSite.getSelectedTabPosition() == 1) {
                    // 没有消纳场时隐藏
                    rlOrderBack.setVisibility(View.GONE);
                }
            }
        });

    }
    /**
     * Fills the order's settings from its detail. It sets capacity, city, earth type, pricing from
     * the first site entry, the "with site" fields unless the order had no site (2), a truncated
     * mileage and the settlement radio button.
     */
    private void fillFromSite(OrderDetailInfo info) {
        if (info == null || info.getData() == null)
            return;
        OrderDetailInfo.DataBean data = info.getData();
        if (data == null)
            return;
        capacity = data.getCapacity();
        cityCode = data.getCityCode() + "";
        // Opens the edit panel before the fields are written.
        switchMode(false);
        earthType = data.getEarthType();
        // 选中了土方类型
        if (earthType == 0) {
            setEarthType(0);
        } else if (earthType == 1) {
            setEarthType(1);
        }
        cityName = CityCodeUtil.getCityName(cityCode, context);

        // 先清空所有的
        clearMarkers();

        loadCity(cityCode);

        List<OrderDetailInfo.DataBean.SiteListBean> siteList = data.getSiteList();

        if (!siteList.isEmpty()) {
            OrderDetailInfo.DataBean.SiteListBean siteListBean = siteList.get(0);
            // The pricing mode arrives as a string. 0 takes the estimated price and 1 the fixed
            // price; any other value leaves unitPrice as it was.
            priceMode = Integer.valueOf(siteListBean.getPricingMode());
            if (priceMode == 0) {
                refreshPricingUi();
                unitPrice = siteListBean.getEstimatePrice();
                ViewUtils2.setTextOrEmpty(tvWay, pricingModeNames.get(0));
            } else if (priceMode == 1) {
                refreshPricingUi();
                unitPrice = siteListBean.getFixedPrice();
                ViewUtils2.setTextOrEmpty(tvWay, pricingModeNames.get(1));
            }
            // 有消纳场
            if (data.getWithOrWithoutSite() != 2) {
                siteId = siteListBean.getId();
                siteNameText = siteListBean.getSiteName();
                siteLngText = siteListBean.getSiteLng();
                siteLatText = siteListBean.getSiteLat();
                givenAddress.setText(siteNameText);
            }
            priceTv.setText(unitPrice);
            predictPriceTv.setVisibility(View.VISIBLE);
            predictPrice.setVisibility(View.VISIBLE);
            String distanceStr = siteListBean.getEstimateMiles();
            String distance;
            // Drops the decimal part: "35.60" becomes "35". A lone "." is kept, and ".5" becomes
            // an empty string.
            if (distanceStr.length() > 1 && distanceStr.contains(".")) {
                distance = distanceStr.substring(0, distanceStr.indexOf("."));
            } else {
                distance = distanceStr;
            }
            // This runs the mileage watcher, so a non-zero value also requests an estimate whose
            // observer later overwrites unitPrice and both price fields.
            tvDistance.setText(distance);

        }
        // Checking a radio button runs onCheckedChanged, which sets the same payMethod again and
        // updates the buttons' selected state.
        payMethod = Integer.valueOf(data.getAccountMethod());
        if (payMethod == 1) {
            rg.check(R.id.rb1);
        } else if (payMethod == 2) {
            rg.check(R.id.rb2);
        }
    }
    /**
     * Applies an order detail in full: the project (with the end-date check and marker), earth
     * type, capacity list, pricing, site or free location, mileage and settlement. The site tab is
     * selected before the site text and mileage are set, so the clearing done by onTabSelected
     * runs first and the later values stay.
     */
    private void fillFromProject(OrderDetailInfo info) {
        if (info == null || info.getData() == null)
            return;
        OrderDetailInfo.DataBean data = info.getData();
        if (data == null)
            return;
        capacity = data.getCapacity();
        cityCode = data.getCityCode() + "";
        projectId = data.getProjectId() + "";
        projectLng = data.getProjectLng();
        projectLat = data.getProjectLat();
        projectName.setText(data.getProjectName());
        endDate = data.getProjectEndDate();
        project = new NewProjectListInfo.DataBean.QueryResultBean();
        project.setId(data.getProjectId());
        project.setCityCode(data.getCityCode());
        project.setLongitude(projectLng);
        project.setLatitude(projectLat);
        project.setProjectName(data.getProjectName());
        project.setProjectAddress(data.getProjectAddress());
        project.setTag(true);
        // endDate and project were set just above, which this check reads.
        checkEndDateDialog();
        switchMode(false);
        if (!TextUtils.isEmpty(data.getProjectLat()) && !TextUtils.isEmpty(data.getProjectLng())) addMarker(Double.parseDouble(data.getProjectLat()), Double.parseDouble(data.getProjectLng()), "项目位置", R.mipmap.marker_start);
        earthType = data.getEarthType();
        // 选中了土方类型
        if (earthType == 0) {
            setEarthType(0);
        } else if (earthType == 1) {
            setEarthType(1);
        }
        cityName = CityCodeUtil.getCityName(cityCode, context);

        // 先清空所有的
        clearMarkers();

        loadCity(cityCode);

        List<OrderDetailInfo.DataBean.SiteListBean> siteList = data.getSiteList();

        if (!siteList.isEmpty()) {
            OrderDetailInfo.DataBean.SiteListBean siteListBean = siteList.get(0);
            priceMode = Integer.valueOf(siteListBean.getPricingMode());
            if (priceMode == 0) {
                refreshPricingUi();
                unitPrice = siteListBean.getEstimatePrice();
                ViewUtils2.setTextOrEmpty(tvWay, pricingModeNames.get(0));
            } else if (priceMode == 1) {
                refreshPricingUi();
                unitPrice = siteListBean.getFixedPrice();
                ViewUtils2.setTextOrEmpty(tvWay, pricingModeNames.get(1));
            }
            // 无消纳场
            if (data.getWithOrWithoutSite() == 2) {
                // For an order without a site the free-location fields are filled after the tab
                // switch, so no marker is drawn for them here.
                tabSite.getTabAt(1).select();
                siteName = siteListBean.getSiteName();
                siteAddress = siteListBean.getSiteAddress();
                siteLat = siteListBean.getSiteLat();
                siteLng = siteListBean.getSiteLng();
            } else {
                tabSite.getTabAt(0).select();
                // For a site order the site marker goes into the site slot; together with the
                // project marker this triggers route planning.
                if (!TextUtils.isEmpty(siteListBean.getSiteLat()) && !TextUtils.isEmpty(siteListBean.getSiteLng())) addMarker(Double.parseDouble(siteListBean.getSiteLat()), Double.parseDouble(siteListBean.getSiteLng()), "消纳场位置", R.mipmap.marker_end);
                siteId = siteListBean.getId();
                siteNameText = siteListBean.getSiteName();
                siteLngText = siteListBean.getSiteLng();
                siteLatText = siteListBean.getSiteLat();
            }
            priceTv.setText(unitPrice);
            predictPriceTv.setVisibility(View.VISIBLE);
            predictPrice.setVisibility(View.VISIBLE);
            String distanceStr = siteListBean.getEstimateMiles();
            String distance;
            if (distanceStr.length() > 1 && distanceStr.contains(".")) {
                distance = distanceStr.substring(0, distanceStr.indexOf("."));
            } else {
                distance = distanceStr;
            }
            // This runs the mileage watcher, so a non-zero value also requests an estimate that
            // later replaces the loaded unit price.
            tvDistance.setText(distance);

            // Setting the name after the tab switch keeps it from being cleared by onTabSelected.
            givenAddress.setText(siteListBean.getSiteName());

        }
        payMethod = Integer.valueOf(data.getAccountMethod());
        if (payMethod == 1) {
            rg.check(R.id.rb1);
        } else if (payMethod == 2) {
            rg.check(R.id.rb2);
        }
    }

    /**
     * Requests the capacity list for the city; the capacity observer fills capacityNames from the
     * result.
     */
    private void loadCity(String cityCode) {
        viewModel.loadCapacity(cityCode);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // 项目
        String projectTitle = projectName.getText().toString();
        if (checkNotEmpty(projectTitle, "请选择项目")) {
            return;
        }
        String location = givenAddress.getText().toString();
        if (checkNotEmpty(location, "请选择消纳场地")) {
            return;
        }
        if (TextUtils.isEmpty(tvDistance.getText().toString())) {
            ToastUtils.showLongToast("请输入公里数");
            return;
        }
        if (TextUtils.isEmpty(tvPrice.getText().toString())) {
            ToastUtils.showLongToast("请输入单价");
            return;
        }
        if (!TextUtils.isEmpty(unitPrice)) {
            if (priceMode == 1) {
                // 一口价不能下调超过百分之二十
                BigDecimal multiply = new BigDecimal(unitPrice).multiply(new BigDecimal("0.2"));
                if (!(Double.valueOf(tvPrice.getText().toString()) > new BigDecimal(unitPrice).subtract(multiply).doubleValue())) {
                    ToastUtils.showShortToast("下调幅度超过20%，请重新输入");
                    return;
                }
            }
        }
        if (checkNotEmpty(carEdit.getText().toString().trim(), "请填写车辆数")) {
            return;
        }
        if (checkNotEmpty(tvCar.getText().toString().trim(), "请填写车辆趟数")) {
            return;
        }

        // 土方类型为必传参数
        if (earthType == -1) {
            ToastUtils.showShortToast("请选择土方类型");
            return;
        }
        if (payMethod == 0) {
            ToastUtils.showShortToast("请选择结算方式");
            return;
        }
        // The trimmed text is what gets sent as the price.
        String price = tvPrice.getText().toString().trim();
        showLoading();
        orderParams.clear();
        orderParams.put("projectId", projectId);
        orderParams.put("orderType", orderType);    // 现在预约
        orderParams.put("estimateTransportTimes", EditTextUtils.getText(total_project_edit));   // 总工程量
        orderParams.put("earthType", earthType);
        // 趟数
        orderParams.put("estimateRouteCount", EditTextUtils.getText(tvCar));
        // 车数
        orderParams.put("estimateMachineCount", EditTextUtils.getText(carEdit));
        // 1:日结 2:周结     结算方式
        orderParams.put("accountMethod", payMethod);
        // 预约开工日期
        if (orderType == 1) {
            orderParams.put("startDate", startDate);
        }
        orderParams.put("workStartClock", startClock);
        orderParams.put("workEndClock", endClock);
        // 方量
        orderParams.put("capacity", 15);
        // 消纳场列表
        siteList.clear();
        HashMap<String, Object> siteMap = new HashMap<>();
        // The "with site" tab sends the site by id. The "without site" tab sends the free
        // location's name, address and coordinates, and marks the order with 2.
        switch (tabSite.getSelectedTabPosition()) {
            case 0:
                // 有消纳场
                orderParams.put("withOrWithoutSite", 1);
                siteMap.put("id", siteId);
                break;
            case 1:
                // 无消纳场
                orderParams.put("withOrWithoutSite", 2);
                siteMap.put("siteName", siteName);
                siteMap.put("siteAddress", siteAddress);
                siteMap.put("siteLat", siteLat);
                siteMap.put("siteLng", siteLng);
                break;
            default:
                break;
        }
        // 计价方式
        siteMap.put("pricingMode", priceMode);
        if (priceMode == 0) {
            siteMap.put("estimatePrice", price);    // 预估单价
        } else if (priceMode == 1) {
            siteMap.put("fixedPrice", price);  // 一口价
        }
        // 预估公里数
        siteMap.put("estimateMiles", ViewUtils2.getTrimmedText(tvDistance));
        siteList.add(siteMap);
        orderParams.put("siteList", siteList);
        //指定车辆
        if(carCollectorList != null && !carCollectorList.isEmpty()){
            List<HashMap> hashMapList = new ArrayList<>();
            for (int i = 0; i < carCollectorList.size(); i++) {
                HashMap<String, Object> machineHashMap = new HashMap<>();
                machineHashMap.put("ownerId", carCollectorList.get(i).getOwnerId());
                List<Integer> machineIdList = new ArrayList<>();
                for (int j = 0; j < carCollectorList.get(i).getJxcMcahineStateVoList().size(); j++) {
                    machineIdList.add(carCollectorList.get(i).getJxcMcahineStateVoList().get(j).getMachineId());
                }
                machineHashMap.put("machineIdList", machineIdList);
                hashMapList.add(machineHashMap);
            }
            orderParams.put("jxcAssignOwnerVoList", hashMapList);
        }

        viewModel.submitOrderRequest(AppSession.getCachedValue(), orderParams);
    }

    /**
     * Returns true when the value is empty, after showing the message, so callers return on true.
     */
    private boolean checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Empties the three picker lists only; map overlays are not touched here.
     */
    private void clearMarkers() {
        wetDryList.clear();
        // 二级
        secondList.clear();
        // 三级
        thirdList.clear();
    }

    /**
     * Mileage mode (0) selects its button, uses "predicted" labels, locks the price field and
     * hides the modify icon and rules note. Fixed mode (1) unlocks the price field, shows the
     * rules note, and shows the modify icon only when the price field holds neither "" nor "0".
     */
    private void refreshPricingUi() {
        if (priceMode == 0) {
            lastPrice.setSelected(false);
            basedKilometres.setSelected(true);
            tvDistanceName.setText("预计公里数");
            predictPrice.setText("预计单价");
            tvPriceName.setText("预计单价");
            modifyPriceIv.setVisibility(View.GONE);
            tvRulesInfo.setVisibility(View.GONE);
            tvPrice.setEnabled(false);
        } else if (priceMode == 1) {
            lastPrice.setSelected(true);
            basedKilometres.setSelected(false);
            tvDistanceName.setText("公里数");
            predictPrice.setText("单价");
            tvPriceName.setText("单价");
            tvPrice.setEnabled(true);
            if (tvPrice.getText().toString().equals("0") || TextUtils.isEmpty(tvPrice.getText().toString())) {
                modifyPriceIv.setVisibility(View.GONE);
            } else {
                modifyPriceIv.setVisibility(View.VISIBLE);
            }

            tvRulesInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载订单状态
     */
    private void refreshOrderState() {
        if (isReleaseAgain == 0) {
            viewModel.loadOrderDetailById(AppSession.getCachedValue());
        } else {
            rlOrderBack.setVisibility(View.GONE);
            rlProjectBack.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新项目订单
     */
    private void refreshProjectOrder() {
        if (orderId != 0)
            viewModel.loadOrderDetailByItemId(AppSession.getCachedValue(), orderId);
    }

    /**
     * Called from onStart and onRetry.
     */
    private void noopRefresh() {
    }

    /**
     * 检查是否已经选择消纳场并填写公里数和单价
     */
    private boolean validateDistance() {
        boolean ok = true;
        if (siteId == 0) ok = false;
        if (TextUtils.isEmpty(ViewUtils2.getTrimmedText(priceTv))) ok = false;
        if (TextUtils.isEmpty(ViewUtils2.getTrimmedText(tvDistance))) ok = false;
        if (!ok) ToastUtils.showShortToast("请填写公里数");
        return ok;
    }

    /**
     * 从缓存中加载订单信息
     */
    private void loadSavedOrder() {
        long userId = UserSessionManager.getInstance.getUserId(context);
        if (PreferenceUtils.getBoolean(context, "hasOrderInfor_" + userId)) {
            savedOrder = (SaveOrderInfor) CacheHelper.getInstance(context).get("orderInfor_" + userId);
            if (savedOrder == null)
                return;
            projectId = savedOrder.projectId;
            cityCode = savedOrder.cityCode;
            projectName.setText(savedOrder.projectName);
            // 选中了土方类型
            if (savedOrder.earthType == 0) {
                setEarthType(0);
            } else if (savedOrder.earthType == 1) {
                setEarthType(1);
            }
            siteId = savedOrder.siteId;
            givenAddress.setText(savedOrder.givenAddress);
            // Setting the mileage runs its watcher; with a cityCode restored above, a non-zero
            // value requests an estimate that may replace the saved price.
            tvDistance.setText(savedOrder.preKm);
            if (!TextUtils.isEmpty(savedOrder.prePrice)) {
                priceTv.setText(savedOrder.prePrice);
                predictPriceTv.setVisibility(View.VISIBLE);
                predictPrice.setVisibility(View.VISIBLE);
            }
            priceMode = savedOrder.priceMode;
            capacity = savedOrder.capacity;
            // priceMode is restored before the labels and price-field state are refreshed, so they
            // match the draft's pricing mode.
            refreshPricingUi();
            if (!TextUtils.isEmpty(cityCode)) {
                cityName = CityCodeUtil.getCityName(cityCode, context);
                // 查询方量
                loadCity(cityCode);
            }
            // Checking the radio button runs onCheckedChanged, which stores the same payMethod
            // again and updates the buttons' selected state.
            payMethod = savedOrder.accountMethod;
            if (payMethod == 1) rg.check(R.id.rb1);
            else if (payMethod == 2) rg.check(R.id.rb2);
            if (!TextUtils.isEmpty(startClock)) {
            }
            startDate = savedOrder.startDate;
            endDate = savedOrder.endDate;
            if (!TextUtils.isEmpty(startDate)) {
                accessTime.setText(startDate);
            }
            if (!TextUtils.isEmpty(endDate)) {
            }
        }
    }
}

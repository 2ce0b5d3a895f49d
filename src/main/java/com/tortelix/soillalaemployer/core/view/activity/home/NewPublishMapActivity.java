/*
 * Publish-order screen that pairs a Baidu map with a bottom-sheet form. A project can arrive by
 * intent, by a cached draft or by event 1055, and it sets the project marker, city code and
 * project id. Up to three mud-mouth rows in itemLl are mirrored index for index by itemSiteList.
 * Their watchers and click listeners write into that list, and some of them ask the view model for
 * a price estimate. Estimates come back through dataObserver, are written into the row named by
 * priceItemIndex and feed updateTotalMoney. createOrder validates the form, builds orderParams for
 * the current order type and publishes, and the publish result opens either payment or the success
 * page.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.tortelix.soillalaemployer.R;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.tortelix.soillalaemployer.core.data.bean.PublishOrderResult;
import com.tortelix.soillalaemployer.core.view.activity.order.NewPublishSuccessActivity;
import com.tortelix.soillalaemployer.util.map.overlay.DrivingRouteOverlay;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.data.bean.MapLatLngBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.SaveOrderInfor;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewSelectiveField1Activity;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectDesignatedOwnerActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.UnitPriceModificationsActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.AddProjectActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.LocationActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DatePickerHelper;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.util.MoneyUtils;
import com.tortelix.soillalaemployer.util.network.NetworkUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.OptionPicker;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.pay.PaymentStateHolder;
import com.tortelix.soillalaemployer.util.timepicker.TimePickerDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.StatementAdvancPaymentDialog;
import com.tortelix.soillalaemployer.widget.pop.TimeSlotndWorkDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is also the listener of the settlement radio group rg. Rows inside itemLl reuse ids
 * such as tv_distance, tv_price, site_tv and tv_hui, and those row copies are reached by
 * findViewById on each row rather than through the bound fields below. Every static listener class
 * at the end of the file holds this activity and reads or writes its package-private fields
 * directly, so renaming or narrowing those fields affects those classes too.
 */
public class NewPublishMapActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_time)
    TextView accessTime;
    @BindView(R.id.add_mud_rl)
    RelativeLayout addMudRl;
    @BindView(R.id.address_delete_iv)
    ImageView addressDeleteIv;
    @BindView(R.id.based_kilometres)
    TextView basedKilometres;
    @BindView(R.id.tv_car_number)
    EditText carEdit;
    @BindView(R.id.rb1)
    RadioButton day_pay;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.tv_site)
    TextView givenAddress;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.item_ll)
    LinearLayout itemLl;
    @BindView(R.id.iv_car_jia)
    ImageView ivCarJia;
    @BindView(R.id.iv_car_jian)
    ImageView ivCarJian;
    @BindView(R.id.iv_car_number_img)
    TextView ivCarNumberImg;
    @BindView(R.id.iv_car_number_jia)
    ImageView ivCarNumberJia;
    @BindView(R.id.iv_car_number_jian)
    ImageView ivCarNumberJian;
    @BindView(R.id.iv_chefang)
    ImageView ivChefang;
    @BindView(R.id.iv_date_car_use)
    ImageView ivDateCarUse;
    @BindView(R.id.iv_map_back)
    ImageView ivMapBack;
    @BindView(R.id.iv_order_back)
    ImageView ivOrderBack;
    @BindView(R.id.iv_project_back)
    ImageView ivProjectBack;
    @BindView(R.id.iv_project_number_img)
    TextView ivProjectNumberImg;
    @BindView(R.id.iv_saofang)
    ImageView ivSaofang;
    @BindView(R.id.iv_site_img)
    ImageView ivSiteImg;
    @BindView(R.id.iv_w_e_img)
    ImageView ivWEImg;
    @BindView(R.id.iv_w_e_img_w)
    ImageView ivWEImgW;
    @BindView(R.id.iv_xx)
    ImageView ivXx;
    @BindView(R.id.last_price)
    TextView lastPrice;
    @BindView(R.id.ll_vf)
    View llVf;
    @BindView(R.id.locate_current_address)
    ImageView locateCurrentAddress;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.modify_price_iv)
    ImageView modifyPriceIv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.mud_mouth_tv)
    TextView mudMouthTv;
    @BindView(R.id.mud_removal_iv)
    ImageView mudRemovalIv;
    @BindView(R.id.mud_removal_ll_1)
    LinearLayout mudRemovalLl1;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.no_pay_select_iv)
    ImageView noPaySelectIv;
    @BindView(R.id.predict_price)
    TextView predictPrice;
    @BindView(R.id.predict_price_tv)
    TextView predictPriceTv;
    @BindView(R.id.tv_money)
    TextView priceTv;
    @BindView(R.id.tv_project)
    TextView projectName;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;
    @BindView(R.id.rl_date_car_use)
    RelativeLayout rlDateCarUse;
    @BindView(R.id.rl_designated_vehicle)
    RelativeLayout rlDesignatedVehicle;
    @BindView(R.id.rl_distance)
    RelativeLayout rlDistance;
    @BindView(R.id.rl_order_back)
    RelativeLayout rlOrderBack;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.rl_project_back)
    RelativeLayout rlProjectBack;
    @BindView(R.id.rl_project_number)
    RelativeLayout rlProjectNumber;
    @BindView(R.id.rl_rule)
    LinearLayout rlRule;
    @BindView(R.id.rl_settlement)
    RelativeLayout rlSettlement;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.rl_work_end_time)
    RelativeLayout rlWorkEndTime;
    @BindView(R.id.rl_work_start_time)
    RelativeLayout rlWorkStartTime;
    @BindView(R.id.select_absorption_ll)
    RelativeLayout selectAbsorptionLl;
    @BindView(R.id.select_absorption_tv)
    TextView selectAbsorptionTv;
    @BindView(R.id.set_mud_opening_tv)
    TextView setMudOpeningTv;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tab_site)
    TabLayout tabSite;
    @BindView(R.id.tv_project_number)
    EditText total_project_edit;
    @BindView(R.id.tv_car)
    EditText tvCar;
    @BindView(R.id.tv_car_number_name)
    TextView tvCarNumberName;
    @BindView(R.id.tv_date_car_use)
    TextView tvDateCarUse;
    @BindView(R.id.tv_designated_vehicle)
    TextView tvDesignatedVehicle;
    @BindView(R.id.tv_distance)
    EditText tvDistance;
    @BindView(R.id.tv_distance_img)
    TextView tvDistanceImg;
    @BindView(R.id.tv_distance_name)
    TextView tvDistanceName;
    @BindView(R.id.tv_hao)
    TextView tvHao;
    @BindView(R.id.tv_huai)
    TextView tvHuai;
    @BindView(R.id.tv_hui)
    TextView tvHui;
    @BindView(R.id.tv_hui_shou)
    TextView tvHuiShou;
    @BindView(R.id.tv_order_back)
    TextView tvOrderBack;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.tv_project_back)
    TextView tvProjectBack;
    @BindView(R.id.tv_project_img)
    ImageView tvProjectImg;
    @BindView(R.id.tv_project_number_name)
    TextView tvProjectNumberName;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_rules_info)
    TextView tvRulesInfo;
    @BindView(R.id.tv_settlement_name)
    TextView tvSettlementName;
    @BindView(R.id.site_tv)
    TextView tvSite;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_way_img)
    ImageView tvWayImg;
    @BindView(R.id.tv_way_name)
    TextView tvWayName;
    @BindView(R.id.tv_work_end_time)
    TextView tvWorkEndTime;
    @BindView(R.id.tv_work_end_time_1)
    TextView tvWorkEndTime1;
    @BindView(R.id.tv_work_start)
    TextView tvWorkStart;
    @BindView(R.id.tv_work_start_time)
    TextView tvWorkStartTime;
    @BindView(R.id.tv_work_start_time_1)
    TextView tvWorkStartTime1;
    @BindView(R.id.tv_work_start_time_w)
    TextView tvWorkStartTimeW;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.view_edit)
    LinearLayout viewEdit;
    @BindView(R.id.view_edit_top)
    LinearLayout viewEditTop;
    @BindView(R.id.rb2)
    RadioButton week_pay;

    /**
     * Holds two fixed keys, 项目位置 and 消纳场位置, which initMap and clearFormFields set. A null value
     * means that marker is not placed. addMarker draws every non-null entry, using the key text as
     * the marker label, and plans a driving route when both entries are set.
     */
    HashMap<String, MapLatLngBean> markerMap;
    DrivingRoutePlanOption drivingOption;
    String projectLat;
    String projectLng;
    String siteLat;
    String siteLng;
    public BaiduMap baiduMap;
    /**
     * Last estimated price as text, overwritten by every estimate result. The modify_price_iv
     * branch refuses to open the price editor while it is empty.
     */
    private String kmPriceText;
    private int siteMode;
    private String projectAddress;
    private String siteAddress;
    private String selectedSiteAddress;
    private String selectedSiteName;
    String lastProjectId;
    /**
     * The project in use. saveEditCache writes the draft values into this same object, and
     * handleBackPress compares its id with the cached draft's id.
     */
    private ProjectDetailBean.DataBean projectBean;
    private ProjectDetailBean.DataBean temProjectBean;

    /**
     * Shift times are kept as text. shiftStartTime and workStartClock hold only HH:mm, while
     * shiftEndTime and workEndClock hold 'date HH:mm'. That is why onDateSelected splits the end
     * values on a space and createOrder puts the date in front of the start clock.
     */
    String shiftStartTime;
    String shiftEndTime;
    String workStartClock;
    String workEndClock;
    /**
     * Dates written by the range picker, in year-month-day form. Comparisons between them are
     * plain String.compareTo calls, so they order correctly only while every part is zero-padded
     * to a fixed width.
     */
    String startDate;
    String endDate;
    String useStartDate;
    String useEndDate;

    private List<String> earthTypeNames;
    private List<String> emptyNames;
    List<String> pricingNames;
    private String cityName;
    private long orderId;
    private SaveOrderInfor savedOrderInfo;
    private SaveOrderInfor draftOrderInfo;
    LocationClient locationClient;
    BottomSheetBehavior bottomSheet;
    String projectNameText;
    String extraText;

    /**
     * Settlement method: 1 when rb1 is checked and 2 for rb2. createOrder refuses to publish while
     * it is 0 and sends it under the key accountMethod.
     */
    private int accountType = 1;
    String emptyText = "";
    int earthType = 0;
    private String cityCode = "";
    private String pendingCityCode = "";
    List<String> itemNames = new ArrayList<>();
    List<List<String>> itemNameGroups = new ArrayList<>();
    List<List<List<String>>> itemNameTriples = new ArrayList<>();
    private List<HashMap<String, Object>> siteMapList = new ArrayList<>();
    /**
     * Pricing mode of the top form. 0 disables the top price field and hides the modify icon; 1
     * keeps the field editable. refreshPricingMode reacts only to these two values, and each row
     * keeps its own mode in itemSiteList.
     */
    int pricingMode = 1;
    private int siteType = 0;
    private int siteIndexA = 0;
    private int siteSelectState = 0;
    private int tempFlagA = 0;
    private int mapModeFlag = 0;
    String projectId = "";
    String projectLongitude = "";
    String projectLatitude = "";
    String siteLongitude = "";
    String siteLatitude = "";
    String siteCode = "";
    HashMap<String, Object> orderParams = new HashMap<>();
    /**
     * Order type chosen by the tabs: 2 for tab 0 and 1 for tab 1. It decides which date and shift
     * fields the pickers write and createOrder sends. Type 2 uses startDate, endDate,
     * workStartClock and workEndClock; type 1 uses useStartDate, useEndDate, shiftStartTime and
     * shiftEndTime.
     */
    private int orderType = 2;
    String siteNameText = "";
    private String selectedSiteCode = "";
    private String projectLongitudeText = "";
    private String projectLatitudeText = "";
    private int isReleaseAgain = 0;
    /**
     * Owners together with their assigned machines. Event 1099 replaces the list, and createOrder
     * sends it as jxcAssignOwnerVoList when it is non-empty.
     */
    private List<CarCollectorListBean.DataBean.QueryResultBean> machineList = new ArrayList<>();
    int machineTotal = 0; // 指派车辆总数
    /**
     * Pre-payment choice, flipped by toggleNoPaySelect. createOrder sends prePaymentsFlag 2 when
     * it is set and 1 otherwise. PublishOrderObserver reads the same flag to decide between the
     * pay dialog and the success page.
     */
    boolean prePaymentFlag = false;
    /**
     * Holds a payment result. onResume passes any stored result to handlePayResult.
     */
    PaymentStateHolder paymentState = new PaymentStateHolder();
    String huiSiteCode = "";
    String huiSiteId = "";
    String huiSiteLat = "";
    String huiSiteLng = "";
    String huiSiteAddress = "";
    String huiSiteName = "";
    String huiShouSiteLat = "";
    String huiShouSiteLng = "";
    String huiShouSiteAddress = "";
    String huiShouSiteName = "";
    private int sitePickA = 0;
    private int sitePickB = 0;
    private int sitePickC = 0;
    /**
     * Data behind the mud-mouth rows: entry i describes child i of itemLl. Adding and removing
     * rows always change both together. setItemBackValue reads child i for each entry, so this
     * list must never be longer than the child count.
     */
    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> itemSiteList = new ArrayList<>();
    /**
     * 1-based row (1 to 3) into which the next estimate result is written; any other value writes
     * into no row. requestItemPrice and requestNextPrice set it just before they ask for a price.
     */
    int priceItemIndex = 0;
    /**
     * 1-based row that receives the address carried by events 1052 and 1109.
     * AbsorptionClickListener sets it before it opens a picker.
     */
    int activeItemIndex = 0;
    String shiftStartDefault = "00:00";
    String shiftEndDefault = "00:00";
    String firstShiftStartDefault = "00:00";
    String firstShiftEndDefault = "00:00";
    private int mudRemovalFlag = 0;
    RoutePlanSearch routePlanSearch = null;
    /**
     * needPriceRequest, priceRequestIndex and projectLoaded drive the one-at-a-time estimate
     * chain. false means a request is still outstanding. The index is the 0-based row being
     * priced. Results advance the chain only after a project has been applied.
     */
    private boolean needPriceRequest = true;
    int priceRequestIndex = 0;
    boolean projectLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_map;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initTitleBar();
        setTitleText("土拉拉");
        // Both extras default to 0 when absent. The orderId read here is what PublishOrderObserver
        // later passes to showPayDialog.
        orderId = getIntent().getLongExtra("orderId", 0L);
        isReleaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);
        // May be null. A cached draft read further down replaces it when one exists.
        projectBean = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("projectInfo");

        // baiduMap must be assigned before initMap runs, because initMap switches off the location
        // layer on it.
        baiduMap = mapView.getMap();
        initMap();
        initBottomSheet();
        // orderType starts as 2, so the use-date row starts hidden. The tab listener only sets
        // orderType and refreshes the hint; it never changes this visibility.
        if (orderType == 2) {
            rlDateCarUse.setVisibility(View.GONE);
        } else if (orderType == 1) {
            rlDateCarUse.setVisibility(View.VISIBLE);
        }
        initSiteTabs();

        // The route search is created before any project is applied. applyProject calls addMarker,
        // which plans a route through routePlanSearch once both markers exist.
        initRoutePlan();

        if (projectBean != null) {
            applyProject(projectBean);
        }
        // The radio group is checked before its listener is attached, so this first check does not
        // run onCheckedChanged. accountType already defaults to 1, which matches rb1.
        rg.check(R.id.rb1);
        rg.setOnCheckedChangeListener(this);
        tvWorkStart.setSelected(true);
        tvWorkStartTime.setSelected(true);

        earthTypeNames = new ArrayList<>();
        earthTypeNames.add("湿土");
        earthTypeNames.add("干土");
        emptyNames = new ArrayList<>();
        pricingNames = new ArrayList<>();
        pricingNames.add("按车辆里程计价");
        pricingNames.add("一口价");
        day_pay.setSelected(true);
        week_pay.setSelected(false);
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);

        // A draft written by saveEditCache under this key overrides the intent's project. Its
        // project is applied only when its id is positive. Pricing mode, earth type and both
        // counters are restored from it: tvCar gets the route count as text, and carEdit gets the
        // stored machine-count string.
        ProjectDetailBean.DataBean temBean =
                (ProjectDetailBean.DataBean) CacheHelper.get(context).getAsObject("publish_map_infor_bean");
        if (temBean != null) {
            this.projectBean = temBean;
            if (temBean.getId() > 0) {
                applyProject(temBean);
            }
            pricingMode = temBean.getPricingMode();
            selectEarthType(temBean.getEarthType());
            tvCar.setText("" + temBean.getEstimateRouteCount());
            carEdit.setText(temBean.getEstimateMachineCount());
        } else {
            selectEarthType(0);
        }
        // Runs after pricingMode may have been restored from the draft, so the labels and the
        // price field match that mode.
        refreshPricingMode();

        // The counter watchers are attached only now, so writing the draft's counts above does not
        // run the CountWatchers.
        initCarCountListeners();

        orderId = getIntent().getLongExtra("orderId", 0L);
        isReleaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);

        mapModeFlag = 0;

        // setFilters replaces any filters set in the layout. The top distance is bounded with 999
        // and the top price with 1000000000, unlike the row fields.
        tvDistance.setFilters(new InputFilter[]{new DecimalInputFilter(999)});
        tvDistance.setOnFocusChangeListener((v1, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.moveCursorToEnd(tvDistance);
            }
        });
        // Every change to the top distance goes through DistanceWatcher, including the kilometres
        // written by the route result, and may start an estimate.
        tvDistance.addTextChangedListener(new DistanceWatcher(this));

        tvPrice.setFilters(new InputFilter[]{new DecimalInputFilter(1000000000)});
        tvPrice.setOnFocusChangeListener((v1, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.moveCursorToEnd(tvPrice);
            }
        });
        tvPrice.addTextChangedListener(new PriceWatcher(this));

        rlOrderBack.setVisibility(View.GONE);
        rlProjectBack.setVisibility(View.GONE);

        // The first row is built only when itemLl has no rows yet. It starts with destination mode
        // 1 and no site, fixed pricing (1) and earth type 1, and it is the main mud mouth. Rows
        // added later start with isMudMouth 0 instead.
        if (itemLl.getChildCount() == 0) {
            // The row is inflated without a parent, so addView gives it default layout params for
            // itemLl.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_add_mud, null);
            itemLl.addView(linearLayout);
            ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfoVoListBean = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
            siteInfoVoListBean.setEarthType(1);
            siteInfoVoListBean.setPricingMode(1);
            siteInfoVoListBean.setWithOrWithoutSite(1);
            siteInfoVoListBean.setSiteId(0);
            siteInfoVoListBean.setIsMudMouth(1);
            itemSiteList.add(siteInfoVoListBean);
            setItemBackValue();
        }
    }

    // true when no item is marked as the main mud mouth
    private boolean isSiteLocationEmpty() {
        boolean flag = true;
        // An empty list also returns true. createOrder therefore stops with its main-mouth toast
        // when no row exists.
        for (int i = 0; i < itemSiteList.size(); i++) {
            if (itemSiteList.get(i).getIsMudMouth() == 1) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 有几个泥口就显示几个数据
     */
    final void setItemBackValue() {
        // Precondition: itemLl has at least as many children as itemSiteList has entries, because
        // child i is read for entry i and findViewById on a missing child would fail on null.
        // Every call rebuilds all listeners with the row's current index, so after a removal each
        // row's listeners point at its new position.
        for (int i = 0; i < itemSiteList.size(); i++) {
            LinearLayout childLinea = (LinearLayout) itemLl.getChildAt(i);
            ImageView mudRemoveIv = childLinea.findViewById(R.id.mud_removal_iv);
            TextView setOpeningTv = childLinea.findViewById(R.id.set_mud_opening_tv);
            TextView mudMouthTv = childLinea.findViewById(R.id.mud_mouth_tv);
            EditText tvDistance = childLinea.findViewById(R.id.tv_distance);
            EditText tvPrice = childLinea.findViewById(R.id.tv_price);
            // The old watchers are removed before the row's text is rewritten, and the new ones
            // are attached only at the end of the loop body. Redrawing therefore runs no watcher:
            // no estimate is requested, and no stale index writes into itemSiteList.
            if (tvDistance.getTag(R.id.tv_distance) instanceof TextWatcher) {
                tvDistance.removeTextChangedListener((TextWatcher) tvDistance.getTag(R.id.tv_distance));
            }
            if (tvPrice.getTag(R.id.tv_price) instanceof TextWatcher) {
                tvPrice.removeTextChangedListener((TextWatcher) tvPrice.getTag(R.id.tv_price));
            }
            TextView tvSiteTv = childLinea.findViewById(R.id.site_tv);
            TextView tvHuiTv = childLinea.findViewById(R.id.tv_hui);
            TextView tvHuiShouTv = childLinea.findViewById(R.id.tv_hui_shou);
            ImageView addressDeleteIv = childLinea.findViewById(R.id.address_delete_iv);
            TextView selectAbsorptionTv = childLinea.findViewById(R.id.select_absorption_tv);   //消纳地名称
            RelativeLayout siteSelectLayout = childLinea.findViewById(R.id.select_absorption_ll);
            TextView tvHaoTextView = childLinea.findViewById(R.id.tv_hao);
            TextView tvHuaiTextView = childLinea.findViewById(R.id.tv_huai);
            TextView lastPrice = childLinea.findViewById(R.id.last_price);
            TextView basedKilometres = childLinea.findViewById(R.id.based_kilometres);
            TextView tvDistanceName = childLinea.findViewById(R.id.tv_distance_name);
            TextView tvPriceName = childLinea.findViewById(R.id.tv_price_name);

            // Destination mode 1 shows the site name only when a name and a non-zero siteId both
            // exist. Modes 2 and 3 need both coordinates, and then they also show the delete icon.
            // Any other mode leaves these views as they were.
            if (itemSiteList.get(i).getWithOrWithoutSite() == 1) {
                tvHuiTv.setSelected(false);
                tvSiteTv.setSelected(true);
                tvHuiShouTv.setSelected(false);
                if (!TextUtils.isEmpty(itemSiteList.get(i).getSiteName()) && itemSiteList.get(i).getSiteId() != 0) {
                    setText(selectAbsorptionTv, itemSiteList.get(i).getSiteName());
                    selectAbsorptionTv.setHint("");
                } else {
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地");
                }
            } else if (itemSiteList.get(i).getWithOrWithoutSite() == 2) {
                tvSiteTv.setSelected(false);
                tvHuiTv.setSelected(true);
                tvHuiShouTv.setSelected(false);
                if (TextUtils.isEmpty(itemSiteList.get(i).getSiteLat()) || itemSiteList.get(i).getSiteLat() == null || TextUtils.isEmpty(itemSiteList.get(i).getSiteLng()) || itemSiteList.get(i).getSiteLng() == null) {
                    addressDeleteIv.setVisibility(View.GONE);
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择回填口地址,若无可不选");
                } else {
                    setText(selectAbsorptionTv, itemSiteList.get(i).getSiteName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                }
            } else if (itemSiteList.get(i).getWithOrWithoutSite() == 3) {
                tvSiteTv.setSelected(false);
                tvHuiTv.setSelected(false);
                tvHuiShouTv.setSelected(true);
                if (TextUtils.isEmpty(itemSiteList.get(i).getSiteLat()) || itemSiteList.get(i).getSiteLat() == null || TextUtils.isEmpty(itemSiteList.get(i).getSiteLng()) || itemSiteList.get(i).getSiteLng() == null) {
                    addressDeleteIv.setVisibility(View.GONE);
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择回收口地址,若无可不选");
                } else {
                    setText(selectAbsorptionTv, itemSiteList.get(i).getSiteName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                }
            }

            // Earth type 0 selects tvHuai; any other value selects tvHao.
            if (itemSiteList.get(i).getEarthType() == 0) {
                tvHaoTextView.setSelected(false);
                tvHuaiTextView.setSelected(true);
            } else {
                tvHaoTextView.setSelected(true);
                tvHuaiTextView.setSelected(false);
            }
            // Only the integer part is shown, so a stored '12.7' appears as '12'. An empty stored
            // value leaves the field's current text.
            if (!TextUtils.isEmpty(itemSiteList.get(i).getEstimateMiles()) && itemSiteList.get(i).getEstimateMiles() != null) {
                tvDistance.setText(itemSiteList.get(i).getEstimateMiles().split("\\.")[0]);
            }

            // Mode 1 shows the fixed price and any other mode shows the estimated price. An empty
            // value leaves the field untouched.
            if (itemSiteList.get(i).getPricingMode() == 1) {
                if (!TextUtils.isEmpty(itemSiteList.get(i).getFixedPrice()) && itemSiteList.get(i).getFixedPrice() != null) {
                    tvPrice.setText(itemSiteList.get(i).getFixedPrice());
                }
            } else {
                if (!TextUtils.isEmpty(itemSiteList.get(i).getEstimatePrice()) && itemSiteList.get(i).getEstimatePrice() != null) {
                    tvPrice.setText(itemSiteList.get(i).getEstimatePrice());
                }
            }

            // In mode 1 the price stays editable whatever it holds. Any other mode disables it,
            // because the estimate fills it in.
            if (itemSiteList.get(i).getPricingMode() == 1) {
                lastPrice.setSelected(true);
                basedKilometres.setSelected(false);
                tvDistanceName.setText("公里数");
                tvPriceName.setText("单价");
                if (tvPrice.getText().toString().equals("0") || TextUtils.isEmpty(tvPrice.getText().toString())) {
                    tvPrice.setEnabled(true);
                } else {
                    tvPrice.setEnabled(true);
                }
            } else {
                lastPrice.setSelected(false);
                basedKilometres.setSelected(true);
                tvDistanceName.setText("预计公里数");
                tvPriceName.setText("预计单价");
                tvPrice.setEnabled(false);
            }

            // Keeps one main mud mouth. With several rows, row 0 becomes main only when no row is
            // marked; with a single row, that row is always main. Example: removing the main row
            // of two leaves one unmarked row, which this step marks as main again.
            if (itemLl.getChildCount() > 1) {
                if (isSiteLocationEmpty()) {
                    itemSiteList.get(0).setIsMudMouth(1);
                }
            } else {
                itemSiteList.get(0).setIsMudMouth(1);
            }
            if (itemSiteList.get(i).getIsMudMouth() == 0) {
                setOpeningTv.setSelected(false);
            } else {
                setOpeningTv.setSelected(true);
            }
            // With one row there are no remove or set-main controls, the label is the plain one
            // and the add button is shown. With three rows the add button is hidden, which is what
            // caps the form at three rows. With two rows the add button is shown.
            if (itemLl.getChildCount() == 1) {
                mudRemoveIv.setVisibility(View.GONE);
                setOpeningTv.setVisibility(View.GONE);
                addMudRl.setVisibility(View.VISIBLE);
                mudMouthTv.setText("泥口");
            } else if (itemLl.getChildCount() == 3) {
                addMudRl.setVisibility(View.GONE);
            } else {
                addMudRl.setVisibility(View.VISIBLE);
            }

            // With several rows, row 0 shows its remove and set-main controls and every row gets
            // its numbered label. The controls of rows 1 and 2 are not changed here.
            if (itemLl.getChildCount() > 1) {
                if (i == 0) {
                    mudRemoveIv.setVisibility(View.VISIBLE);
                    setOpeningTv.setVisibility(View.VISIBLE);
                    mudMouthTv.setText("泥口一");
                } else if (i == 1) {
                    mudMouthTv.setText("泥口二");
                } else if (i == 2) {
                    mudMouthTv.setText("泥口三");
                }
            }

            // Listeners are created again on every redraw with the current index i.
            mudRemoveIv.setOnClickListener(new MudRemoveClickListener(this, i));

            setOpeningTv.setOnClickListener(new MudOpeningClickListener(this, i));
            siteSelectLayout.setOnClickListener(new AbsorptionClickListener(this, i));
            addressDeleteIv.setOnClickListener(new AddressDeleteClickListener(this, i, selectAbsorptionTv, addressDeleteIv));
            tvSiteTv.setOnClickListener(new SiteTabClickListener(this, i, tvHuiTv, tvSiteTv, tvHuiShouTv, selectAbsorptionTv, addressDeleteIv, siteSelectLayout));
            tvHuiTv.setOnClickListener(new HuiClickListener(this, i, tvSiteTv, tvHuiTv, tvHuiShouTv, siteSelectLayout, addressDeleteIv, selectAbsorptionTv));
            tvHuiShouTv.setOnClickListener(new HuiShouClickListener(this, i, tvSiteTv, tvHuiTv, tvHuiShouTv, siteSelectLayout, addressDeleteIv, selectAbsorptionTv));
            tvHaoTextView.setOnClickListener(new HaoClickListener(this, i, tvHaoTextView, tvHuaiTextView, tvDistance));
            tvHuaiTextView.setOnClickListener(new HuaiClickListener(this, i, tvHaoTextView, tvHuaiTextView, tvDistance));

            lastPrice.setOnClickListener(new LastPriceClickListener(this, i, lastPrice, basedKilometres, tvDistanceName, tvPriceName, tvPrice, tvDistance));
            basedKilometres.setOnClickListener(new BasedKilometresClickListener(this, i, lastPrice, basedKilometres, tvDistanceName, tvPriceName, tvPrice, tvDistance));

            // The row distance is bounded with DecimalInputFilter(999) and the price with 99999.
            // On focus, the cursor jumps to the end.
            tvDistance.setFilters(new InputFilter[]{new DecimalInputFilter(999)});
            tvDistance.setOnFocusChangeListener((v1, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.moveCursorToEnd(tvDistance);
                }
            });
            // The watcher is kept in the view's tag so the next redraw can detach it.
            ItemDistanceWatcher itemDistanceWatcher = new ItemDistanceWatcher(this, tvDistance, i, tvPrice);
            tvDistance.setTag(R.id.tv_distance, itemDistanceWatcher);
            tvDistance.addTextChangedListener(itemDistanceWatcher);

            tvPrice.setFilters(new InputFilter[]{new DecimalInputFilter(99999)});
            tvPrice.setOnFocusChangeListener((v1, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.moveCursorToEnd(tvPrice);
                }
            });
            ItemPriceWatcher itemPriceWatcher = new ItemPriceWatcher(this, tvPrice, i);
            tvPrice.setTag(R.id.tv_price, itemPriceWatcher);
            tvPrice.addTextChangedListener(itemPriceWatcher);
        }
    }

    private void initCarCountListeners() {
        carEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.moveCursorToEnd(carEdit);
            }
        });
        carEdit.addTextChangedListener(new CarEditWatcher(this));
        tvCar.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.moveCursorToEnd(tvCar);
            }
        });
        tvCar.addTextChangedListener(new CarCountWatcher(this));
    }

    /**
     * 初始化BottomSheet
     */
    private void initBottomSheet() {
        // Peek height is 625 px, the sheet cannot be hidden and it opens expanded.
        // setTitleBarVisibility receives 8, the value of View.GONE.
        bottomSheet = BottomSheetBehavior.from(nestedScrollView);
        bottomSheet.setPeekHeight(625);
        bottomSheet.setHideable(false);
        setTitleBarVisibility(8);
        ivMapBack.setVisibility(View.VISIBLE);
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void setMapMode(boolean isListMode) {
        // true clears the form and sets AppSession.loggedIn to false and mapModeFlag to 0. false
        // shows the editing panel expanded, hides the back panels and the view flipper, and sets
        // loggedIn to true and mapModeFlag to 1.
        if (isListMode) {
            AppSession.loggedIn = false;
            clearFormFields();
            mapModeFlag = 0;
        } else {
            AppSession.loggedIn = true;
            ivMapBack.setVisibility(View.VISIBLE);
            viewEdit.setVisibility(View.VISIBLE);
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            setTitleBarVisibility(8);
            rlOrderBack.setVisibility(View.GONE);
            rlProjectBack.setVisibility(View.GONE);
            llVf.setVisibility(View.GONE);
            ivXx.setVisibility(View.GONE);
            // The Integer tag 1 prints as '1', so toggleXxCheck flips it to '0', hides ivSaofang
            // and ivChefang and shows the iv_faquan image.
            ivXx.setTag(1);
            toggleXxCheck(ivXx);
            mapModeFlag = 1;
        }
    }

    /**
     * 初始化Tab
     */
    private void initSiteTabs() {
        // The listener is registered before the tabs are added, so adding tab 0 as selected runs
        // it and sets orderType to 2.
        tabSite.addOnTabSelectedListener(new SiteTabSelectedListener(this));
        String[] contexts = new String[]{"立即叫车", "预约叫车"};
        View view;
        for (int i = 0; i < contexts.length; i++) {
            view = View.inflate(context, R.layout.view_custom_tab, null);
            TextView textView = view.findViewById(R.id.tv);
            textView.setText(contexts[i]);
            if (i == 0) {
                tabSite.addTab(tabSite.newTab().setCustomView(view), i, true);
            } else {
                tabSite.addTab(tabSite.newTab().setCustomView(view), i, false);
            }
        }
    }

    // 判断是不是距离当前时间一小时之内
    final void updateHintVisibility() {
        // hintTv is shown only when startDate, endDate, workStartClock and workEndClock are all
        // set, startDate is not after the date one hour from now, and workStartClock is not after
        // that hour's HH:mm. Both checks are string comparisons on fixed-width text. Example: at
        // 14:20 with startDate today, '15:00' is not after '15:20' and shows the hint, while
        // '16:00' hides it.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(workStartClock) && !TextUtils.isEmpty(workEndClock)
        ) {
            // 获取当前时间后的1个小时
            SimpleDateFormat formatterData = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendarD = Calendar.getInstance();
            // Calendar is lenient, so at 23:30 the hour value 24 rolls into the next day, and the
            // formatted date becomes tomorrow's.
            int hourD = calendarD.get(Calendar.HOUR_OF_DAY) + 1;
            int minuteD = calendarD.get(Calendar.MINUTE);
            calendarD.set(calendarD.get(Calendar.YEAR), calendarD.get(Calendar.MONTH),
                    calendarD.get(Calendar.DAY_OF_MONTH), hourD, minuteD);
            String currentHourDate = formatterData.format(calendarD.getTime());
            if (startDate.compareTo(currentHourDate) > 0) {
                hintTv.setVisibility(View.GONE);
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
                int minute = calendar.get(Calendar.MINUTE);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
                String currentHour = formatter.format(calendar.getTime());
                if (workStartClock.compareTo(currentHour) > 0) {
                    hintTv.setVisibility(View.GONE);
                } else {
                    hintTv.setVisibility(View.VISIBLE);
                }
            }

        } else {
            hintTv.setVisibility(View.GONE);
        }
    }

    private void toggleXxCheck(ImageView imageView) {
        // Precondition: the view has a tag, otherwise toString fails on null. '0' shows the two
        // icons with the iv_xx image and stores '1'. '1' hides them, shows iv_faquan and stores
        // '0'. Any other tag changes nothing.
        String tag = imageView.getTag().toString();
        switch (tag) {
            case "0":
                imageView.setTag("1");
                ivSaofang.setVisibility(View.VISIBLE);
                ivChefang.setVisibility(View.VISIBLE);
                ivXx.setImageResource(R.mipmap.iv_xx);
                break;
            case "1":
                imageView.setTag("0");
                ivSaofang.setVisibility(View.GONE);
                ivChefang.setVisibility(View.GONE);
                ivXx.setImageResource(R.mipmap.iv_faquan);
                break;
            default:
                break;
        }
    }

    private void decreaseCount(EditText editText, ImageView imageViewJian, ImageView imageViewJia) {
        // Empty text and 0 leave the counter unchanged. Otherwise it drops by one, and the minus
        // icon switches to jian_b at 0. Text that is not a plain integer makes parseInt throw. The
        // setText call also runs the counter's CountWatcher.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int temNumber = Integer.parseInt(editText.getText().toString());
        if (temNumber == 0) {
            return;
        }
        temNumber--;
        editText.setText("" + temNumber);
        if (temNumber != 0) {
            imageViewJian.setImageResource(R.mipmap.jian_a);
            imageViewJia.setImageResource(R.mipmap.zhen_a);
        } else {
            imageViewJian.setImageResource(R.mipmap.jian_b);
            imageViewJia.setImageResource(R.mipmap.zhen_a);
        }
    }

    private void increaseCount(EditText editText, ImageView imageViewJian, ImageView imageViewJia, int ivId) {
        // Empty text does nothing. The car counter stops at 999 and any other counter stops at 99;
        // reaching the cap switches the plus icon to zhen_b. Example: 998 becomes 999 and shows
        // zhen_b, and the next click returns early.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int temNumber = Integer.parseInt(editText.getText().toString());
        if (ivId == R.id.iv_car_number_jia) {
            if (temNumber == 999) {
                return;
            }
            temNumber++;
            editText.setText("" + temNumber);
            if (temNumber != 999) {
                imageViewJia.setImageResource(R.mipmap.zhen_a);
                imageViewJian.setImageResource(R.mipmap.jian_a);
            } else {
                imageViewJia.setImageResource(R.mipmap.zhen_b);
                imageViewJian.setImageResource(R.mipmap.jian_a);
            }
        } else { // the other counter is capped at 99
            if (temNumber == 99) {
                return;
            }
            temNumber++;
            editText.setText("" + temNumber);
            if (temNumber != 99) {
                imageViewJia.setImageResource(R.mipmap.zhen_a);
                imageViewJian.setImageResource(R.mipmap.jian_a);
            } else {
                imageViewJia.setImageResource(R.mipmap.zhen_b);
                imageViewJian.setImageResource(R.mipmap.jian_a);
            }
        }
    }

    private void showUseDatePicker() {
        // The picker runs from now up to either two years ahead or, when endDate is set, that
        // date. Both end bounds use the hour two hours from now. The month is endDate's second
        // part minus 1 because Calendar months start at 0. The pick only updates tvDateCarUse.
        Calendar startDefault = Calendar.getInstance();
        int hourDefault = startDefault.get(Calendar.HOUR_OF_DAY);
        int minuteDefault = startDefault.get(Calendar.MINUTE);
        startDefault.set(startDefault.get(Calendar.YEAR), startDefault.get(Calendar.MONTH),
                startDefault.get(Calendar.DAY_OF_MONTH), hourDefault, minuteDefault);
        Calendar endDefault = Calendar.getInstance();
        int hourEndDefault = endDefault.get(Calendar.HOUR_OF_DAY) + 2;
        int minuteEndDefault = endDefault.get(Calendar.MINUTE);
        if (TextUtils.isEmpty(endDate)) {
            endDefault.set(endDefault.get(Calendar.YEAR) + 2, endDefault.get(Calendar.MONTH),
                    endDefault.get(Calendar.DAY_OF_MONTH), hourEndDefault, minuteEndDefault);
        } else {
            String[] startDateList = endDate.split("-");
            endDefault.set(Integer.parseInt(startDateList[0]), Integer.parseInt(startDateList[1]) - 1,
                    Integer.parseInt(startDateList[2]), hourEndDefault, minuteEndDefault);
        }
        DatePickerHelper.getInstance().showDateTimePicker(this, "请选择用车日期", startDefault, endDefault, new UseDateSelectListener(this));
    }

    private void showFirstShiftPicker() {
        // A positive difference means useStartDate is after today, and the dialog then gets an
        // empty time argument. Otherwise it gets the time one hour from now as HH:mm, for example
        // 09:40 when it is 08:40.
        long sub = DateUtils.dateToMillis(useStartDate) - DateUtils.dateToMillis(DateUtils.getCurrentDate());
        TimePickerDialog dateTimePickerDialog1;
        if (sub > 0L) {
            dateTimePickerDialog1 = new TimePickerDialog(activity, "");
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
            int minute = calendar.get(Calendar.MINUTE);
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
            String currentHour = formatter.format(calendar.getTime());
            dateTimePickerDialog1 = new TimePickerDialog(activity, currentHour);
        }
        dateTimePickerDialog1.setTitleText("请选择首次上班时间");
        dateTimePickerDialog1.setOnTimeSelectListener(new FirstShiftTimeListener(this));
        dateTimePickerDialog1.show();
    }

    private void showFirstOffShiftPicker() {
        TimePickerDialog dateTimePickerDialog1 = new TimePickerDialog(activity, "");
        dateTimePickerDialog1.setTitleText("请选择下班时间");
        dateTimePickerDialog1.setOnTimeSelectListener(new FirstOffShiftTimeListener(this));
        dateTimePickerDialog1.show();
    }

    private void showShiftStartPicker() {
        new TimePickerDialog(activity, "");
        TimePickerDialog dateTimePickerDialog;
        // Same rule as showFirstShiftPicker, but checked against startDate. The chosen time
        // becomes workStartClock.
        long sub = DateUtils.dateToMillis(startDate) - DateUtils.dateToMillis(DateUtils.getCurrentDate());
        if (sub > 0L) {
            dateTimePickerDialog = new TimePickerDialog(activity, "");
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
            int minute = calendar.get(Calendar.MINUTE);
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
            String currentHour = formatter.format(calendar.getTime());
            dateTimePickerDialog = new TimePickerDialog(activity, currentHour);
        }
        dateTimePickerDialog.setTitleText("请选择上班时间");
        dateTimePickerDialog.setOnTimeSelectListener(new ShiftStartTimeListener(this));
        dateTimePickerDialog.show();
    }

    private void showShiftEndPicker() {
        // The chosen time becomes workEndClock, with endDate placed in front of it.
        TimePickerDialog dateTimePickerDialog = new TimePickerDialog(activity, "");
        dateTimePickerDialog.setTitleText("请选择下班时间");
        dateTimePickerDialog.setOnTimeSelectListener(new ShiftEndTimeListener(this));
        dateTimePickerDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so leaving the screen always goes through handleBackPress
        // and its draft checks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toggleNoPaySelect() {
        // XOR with true flips the flag, and the icon then shows the new state.
        prePaymentFlag = prePaymentFlag ^ true;
        if (prePaymentFlag) {
            noPaySelectIv.setImageResource(R.mipmap.voucher_select);
        } else {
            noPaySelectIv.setImageResource(R.mipmap.rb_map);
        }
    }

    /**
     * Clicks on the bound views all arrive here and are routed by view id. A click is dropped
     * while offline or within ClickUtils' fast-click window, before any branch runs.
     */
    @OnClick({2131297379, 2131297378, 2131297382, 2131297381, 2131298468, R.id.iv_car_number_jian, 2131298917, 2131298492,
            2131298491, 2131298453, R.id.iv_car_jia, 2131297545, 2131297414, 2131297383, 2131297432, 2131298994, 2131298997,
            2131297564, 2131297402, 2131299080, 2131299074, 2131297680, 2131297443, 2131296582, 2131298455, 2131298723,
            2131296960, 2131296354, 2131297751, 2131299081, 2131298611, 2131298683, 2131298998, 2131298999, 2131296473,
            2131296421, 2131297714, R.id.set_mud_opening_tv})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!NetworkUtils.isConnected(context)) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            // This branch and the three after it act on the top-form views and the hui* fields
            // selected by siteType, not on itemSiteList rows.
            case R.id.address_delete_iv:
                if (siteType == 2) {
                    huiSiteLat = "";
                    huiSiteLng = "";
                    huiSiteAddress = "";
                    huiSiteName = "";
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择回填口地址,若无可不选");
                    addressDeleteIv.setVisibility(View.GONE);
                } else if (siteType == 3) {
                    huiShouSiteLat = "";
                    huiShouSiteLng = "";
                    huiShouSiteAddress = "";
                    huiShouSiteName = "";
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择回收口地址,若无可不选");
                    addressDeleteIv.setVisibility(View.GONE);
                }
                break;
            case R.id.select_absorption_ll:
                // siteType 0 means no destination has been chosen yet. 1 opens the site chooser
                // for this project. 2 and 3 open the location picker with type 20.
                if (siteType == 0) {
                    ToastUtils.show("请先选择消纳方式");
                    return;
                } else if (siteType == 1) {
                    intent = new Intent(context, NewSelectiveField1Activity.class);
                    intent.putExtra("type", 100);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("fieldType", 1);
                    startActivity(intent);
                } else if (siteType == 2) {
                    intent = new Intent(context, LocationActivity.class);
                    intent.putExtra("type", 20);
                    startActivity(intent);
                } else if (siteType == 3) {
                    intent = new Intent(context, LocationActivity.class);
                    intent.putExtra("type", 20);
                    startActivity(intent);
                }
                break;
            case R.id.tv_hui:
                siteType = 2;
                tvSite.setSelected(false);
                tvHui.setSelected(true);
                tvHuiShou.setSelected(false);

                selectAbsorptionLl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(huiSiteName)) {
                    addressDeleteIv.setVisibility(View.VISIBLE);
                    selectAbsorptionTv.setText(huiSiteName);
                    selectAbsorptionTv.setHint("");
                } else {
                    addressDeleteIv.setVisibility(View.GONE);
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择回填口地址,若无可不选");
                }
                break;
            case R.id.tv_hui_shou:
                siteType = 3;
                tvSite.setSelected(false);
                tvHui.setSelected(false);
                tvHuiShou.setSelected(true);

                selectAbsorptionLl.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(huiShouSiteName)) {
                    addressDeleteIv.setVisibility(View.VISIBLE);
                    selectAbsorptionTv.setText(huiShouSiteName);
                    selectAbsorptionTv.setHint("");
                } else {
                    addressDeleteIv.setVisibility(View.GONE);
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择回收口地址,若无可不选");
                }
                break;
            case R.id.site_tv:
                siteType = 1;
                tvHui.setSelected(false);
                tvSite.setSelected(true);
                tvHuiShou.setSelected(false);

                // siteSelectState 0 opens the site chooser and clears the shown name; any other
                // value shows the stored siteNameText.
                if (siteSelectState == 0) {
                    intent = new Intent(context, NewSelectiveField1Activity.class);
                    intent.putExtra("type", 100);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("fieldType", 1);
                    startActivity(intent);
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地");
                } else {
                    selectAbsorptionTv.setText(siteNameText);
                    selectAbsorptionTv.setHint("");
                }
                addressDeleteIv.setVisibility(View.GONE);
                selectAbsorptionLl.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_saofang:
                PhoneUtils.showPlateScanOptions(context);
                break;
            case R.id.mud_removal_iv:
                mudRemovalLl1.setVisibility(View.GONE);
                mudRemovalFlag = 1;
                break;
            case R.id.add_mud_rl:
                // A new row is added only when every existing row passes validateMudMouths. It
                // gets the first row's defaults but is not main, and the redraw hides the add
                // button once there are three rows.
                if (validateMudMouths()) {
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_add_mud, null);
                    itemLl.addView(linearLayout);
                    ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfoVoListBean = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
                    siteInfoVoListBean.setEarthType(1);
                    siteInfoVoListBean.setPricingMode(1);
                    siteInfoVoListBean.setWithOrWithoutSite(1);
                    siteInfoVoListBean.setSiteId(0);
                    siteInfoVoListBean.setIsMudMouth(0);
                    itemSiteList.add(siteInfoVoListBean);
                    setItemBackValue();
                }
                break;
            case R.id.modify_price_iv:
                // kmPriceText holds the last estimate result. Without one, the user is asked to
                // enter a distance first.
                if (!TextUtils.isEmpty(kmPriceText)) {
                    intent = new Intent(context, UnitPriceModificationsActivity.class);
                    intent.putExtra("kmPriceStr", kmPriceText);
                    startActivity(intent);
                } else {
                    ToastUtils.show("请输入公里数");
                }
                break;
            case R.id.locate_current_address:
                // Restarting location centres the map again. showMyLocation clears every overlay,
                // so the project and site markers are gone until addMarker runs again.
                locationClient.start();
                break;
            case R.id.based_kilometres:
                // Switching the top pricing mode requests a new estimate from the top distance and
                // the current earth type, but only when a distance is present.
                pricingMode = 0;
                refreshPricingMode();
                String distance = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(distance)) {
                    requestPrice(Double.valueOf(Double.valueOf(distance)), earthType);
                }
                break;
            case R.id.last_price:
                pricingMode = 1;
                refreshPricingMode();
                String distanceString = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(distanceString)) {
                    requestPrice(Double.valueOf(Double.valueOf(distanceString)), earthType);
                }
                break;
            case R.id.account_for_payment:
                StatementAdvancPaymentDialog statementAdvancPaymentDialog = new StatementAdvancPaymentDialog(activity);
                break;
            // Changing the top earth type requests a new estimate when a distance is present.
            case R.id.tv_hao:
                selectEarthType(1);
                String distanceHao = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(distanceHao)) {
                    requestPrice(Double.valueOf(Double.valueOf(distanceHao)), earthType);
                }
                break;
            case R.id.tv_huai:
                selectEarthType(0);
                String distanceHuai = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(distanceHuai)) {
                    requestPrice(Double.valueOf(Double.valueOf(distanceHuai)), earthType);
                }
                break;
            case R.id.rl_designated_vehicle:
                // A car count other than 0 is required before vehicles can be assigned. The
                // current machineList and the car count go to the chooser, and event 1099 is where
                // a chosen list is applied.
                if (TextUtils.isEmpty(EditTextUtils.getText((TextView) carEdit)) || EditTextUtils.getText((TextView) carEdit).equals("0")) {
                    ToastUtils.show("请先输入车辆数");
                    return;
                }

                int carNumber = Integer.valueOf(EditTextUtils.getText((TextView) carEdit));
                intent = new Intent(context, SelectDesignatedOwnerActivity.class);
                intent.putExtra("capacity", 15);
                intent.putExtra("carNumber", carNumber);
                intent.putExtra("listBeanList", (Serializable) machineList);
                startActivity(intent);
                break;
            case R.id.no_pay_select_iv:
                toggleNoPaySelect();
                break;
            case R.id.rl_project:
                // Does nothing for the roleEmployer session state. Both order types open
                // AddProjectActivity with type 10. The current project is passed as 'pr' only when
                // projectId is set and not '0'. A project sent through event 1055 is applied by
                // handleEvent.
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    return;
                }
                if (orderType == 1) {
                    if (TextUtils.isEmpty(projectId) || projectId.equals("0")) {
                        intent = new Intent(activity, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(context, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("pr", projectBean);
                        startActivity(intent);
                    }
                } else if (orderType == 2) {
                    if (TextUtils.isEmpty(projectId) || projectId.equals("0")) {
                        intent = new Intent(activity, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(context, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("pr", projectBean);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.start_time:
                // For orderType 2 the start date cannot be picked. For orderType 1 the range
                // picker writes useStartDate.
                if (orderType == 2) {
                    ToastUtils.show("用车日期的开始时间只能为今天");
                } else if (orderType == 1) {
                    showUseDateRange(R.id.start_time);
                }
                break;
            case R.id.end_time:
                // orderType 1 needs a start date before its end date can be picked.
                if (orderType == 2) {
                    showUseDateRange(R.id.end_time);
                } else if (orderType == 1) {
                    if (TextUtils.isEmpty(useStartDate)) {
                        ToastUtils.show("请先选择开始时间");
                    } else {
                        showUseDateRange(R.id.end_time);
                    }
                }
                break;
            case R.id.rl_way:
                // The option picker lists pricingNames, and PaymentWayCallback maps the chosen
                // position to pricingMode.
                OptionPicker.showOptions(context, pricingNames, "", new PaymentWayCallback(this));
                break;
            case R.id.iv_map_back:
                handleBackPress();
                break;
            case R.id.iv_car_number_jia:
                // These are the plus and minus pairs: carEdit is the car count (capped at 999) and
                // tvCar the trips per car per shift (capped at 99).
                increaseCount(carEdit, ivCarNumberJian, ivCarNumberJia, R.id.iv_car_number_jia);
                break;
            case R.id.iv_car_number_jian:
                decreaseCount(carEdit, ivCarNumberJian, ivCarNumberJia);
                break;
            case R.id.iv_car_jia:
                increaseCount(tvCar, ivCarJian, ivCarJia, R.id.iv_car_jia);
                break;
            case R.id.iv_car_jian:
                decreaseCount(tvCar, ivCarJian, ivCarJia);
                break;
            case R.id.rl_work_start_time:
                // The first start time can be picked only for orderType 1, and only after a use
                // start date exists.
                if (orderType == 2) {
                    ToastUtils.show("首次上班时间只能为当前时间后的1个小时");
                } else if (orderType == 1) {
                    if (TextUtils.isEmpty(useStartDate)) {
                        ToastUtils.show("请先选择用车日期");
                    } else {
                        showShiftStartTimePicker();
                    }
                }
                break;
            case R.id.rl_work_end_time:
                // The end time needs the end date shown in endTime, and then the start time of the
                // current order type.
                if (TextUtils.isEmpty(endTime.getText().toString())) {
                    ToastUtils.show("请先选择用车日期");
                } else {
                    if (orderType == 2) {
                        if (!TextUtils.isEmpty(workStartClock)) {
                            showFirstOffShiftTimePicker();
                        } else {
                            ToastUtils.show("请先选择上班时间");
                        }
                    } else if (orderType == 1) {
                        if (!TextUtils.isEmpty(shiftStartTime)) {
                            showOffShiftTimePicker();
                        } else {
                            ToastUtils.show("请先选择上班时间");
                        }
                    }
                }
                break;

            case R.id.iv_chefang:
                openActivity(ProvideCouponByCarActivity.class);
                break;
            case R.id.iv_order_back:
                rlOrderBack.setVisibility(View.GONE);
                break;

            case R.id.iv_xx:
                toggleXxCheck((ImageView) view);
                break;
            case R.id.tv_rules:
                // Both order types open the same rules page for cityCode, and a project is
                // required first.
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.show("请先填写项目信息");
                    return;
                }
                if (orderType == 1) {
                    PhoneUtils.openRuleUrl(context, cityCode);
                } else {
                    PhoneUtils.openRuleUrl(context, cityCode);
                }
                break;
            case R.id.tv_rules_1:
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.show("请先填写项目信息");
                    return;
                }
                if (orderType == 1) {
                    PhoneUtils.openRuleUrl(context, cityCode);
                } else {
                    PhoneUtils.openRuleUrl(context, cityCode);
                }
                break;
            case R.id.tv_release:
                createOrder();
                break;
            default:
                break;
        }
    }

    private void handleBackPress() {
        // Without a draft, the screen closes at once when nothing was touched: no project, earth
        // type 0, pricing mode 1 and both counters '0'. Otherwise a save prompt is built with
        // CommonHintSaveListener. With a draft, the screen closes and drops the draft when project
        // id, earth type, pricing mode and both counters still match it; otherwise the prompt uses
        // CommonHintBackListener. Empty counters are not '0', so they count as an edit.
        ProjectDetailBean.DataBean temBean =
                (ProjectDetailBean.DataBean) CacheHelper.get(context).getAsObject("publish_map_infor_bean");
        if (temBean == null) {
            if (projectBean == null && earthType == 0 && pricingMode == 1 && EditTextUtils.getText((TextView) tvCar).equals("0") && EditTextUtils.getText((TextView) carEdit).equals("0")) {
                CacheHelper.get(context).remove("publish_map_infor_bean");
                finish();
            } else {
                CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
                commonHintDialog.setContent("是否保存此次编辑？");
                String leftStr = "保存";
                commonHintDialog.setConfirmText(leftStr);
                String rightStr = "不保存";
                commonHintDialog.setCancelText(rightStr);
                commonHintDialog.setConfirmListener(new CommonHintSaveListener(this));
            }
        } else {
            // Precondition: projectBean is non-null here. initView sets it to the draft whenever a
            // draft exists.
            if (temBean.getId() == projectBean.getId() &&
                    earthType == temBean.getEarthType() &&
                    pricingMode == temBean.getPricingMode() &&
                    EditTextUtils.getText((TextView) tvCar).equals("" + temBean.getEstimateRouteCount()) &&
                    EditTextUtils.getText((TextView) carEdit).equals(temBean.getEstimateMachineCount())
            ) {
                CacheHelper.get(context).remove("publish_map_infor_bean");
                finish();
            } else {
                CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
                commonHintDialog.setContent("是否保存此次编辑？");
                String leftStr = "保存";
                commonHintDialog.setConfirmText(leftStr);
                String rightStr = "不保存";
                commonHintDialog.setCancelText(rightStr);
                commonHintDialog.setConfirmListener(new CommonHintBackListener(this));
            }
        }
    }

    final void saveEditCache() {
        // When a project exists, this writes into projectBean itself rather than into a separate
        // object, then stores it in the cache and closes. tvCar must hold an integer, or parseInt
        // throws before anything is saved.
        ProjectDetailBean.DataBean saveBean = new ProjectDetailBean.DataBean();
        if (projectBean != null) {
            saveBean = projectBean;
        }
        saveBean.setOrderType(orderType);
        saveBean.setEarthType(earthType);
        saveBean.setPricingMode(pricingMode);
        saveBean.setEstimateRouteCount(Integer.parseInt(EditTextUtils.getText((TextView) tvCar)));
        saveBean.setEstimateMachineCount(EditTextUtils.getText((TextView) carEdit));
        CacheHelper.get(context).put("publish_map_infor_bean", saveBean);
        finish();
    }

    private void showShiftStartTimePicker() {
        TimeSlotndWorkDialog dateTimePickerDialog1;
        // A start date after today gives the slot dialog '00:00'; otherwise it gets the time one
        // hour from now. Both date arguments are useStartDate, and the pick goes to
        // FirstShiftCallback.
        if (DateUtils.dateToMillis(useStartDate) - DateUtils.dateToMillis(DateUtils.getCurrentDate()) > 0L) {
            dateTimePickerDialog1 = new TimeSlotndWorkDialog(this, "00:00", "", useStartDate, useStartDate);
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
            int minute = calendar.get(Calendar.MINUTE);
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
            String currentHour = formatter.format(calendar.getTime());
            dateTimePickerDialog1 = new TimeSlotndWorkDialog(activity, currentHour, "", useStartDate, useStartDate);
        }
        dateTimePickerDialog1.setTitle("请选择首次上班时间");
        dateTimePickerDialog1.setOnTimeSelectListener(new FirstShiftCallback(this));
    }

    private void showFirstOffShiftTimePicker() {
        // The earliest end is the start plus 3600000 ms, which is one hour. If that moment falls
        // on a day after endDate, the user is told to pick a later end date. For example, a 23:30
        // start gives 00:30 on the next day, which fails when endDate is the start day. Otherwise
        // the dialog gets that time and date, with endDate as its last day.
        String currentHour = DateUtils.formatMillis(DateUtils.dateTimeToMillis(startDate + " " + workStartClock) + 3600000L, "yyyy-MM-dd HH:mm");
        String[] split = currentHour.split(" ");
        if (DateUtils.dateToMillis(split[0]) - DateUtils.dateToMillis(endDate) > 0L) {
            ToastUtils.show("下班时间与上班时间必须间隔1小时，请重新选择结束时间");
        } else {
            TimeSlotndWorkDialog dateTimePickerDialog1 = new TimeSlotndWorkDialog(this, split[1], "", split[0], endDate);
            dateTimePickerDialog1.setTitle("请选择首次下班时间");
            dateTimePickerDialog1.setOnTimeSelectListener(new FirstOffShiftCallback(this));
        }
    }

    private void showOffShiftTimePicker() {
        // Same one-hour rule for orderType 1, using useStartDate, shiftStartTime and useEndDate.
        String currentHour = DateUtils.formatMillis(DateUtils.dateTimeToMillis(useStartDate + " " + shiftStartTime) + 3600000L, "yyyy-MM-dd HH:mm");
        String[] split = currentHour.split(" ");
        if (DateUtils.dateToMillis(split[0]) - DateUtils.dateToMillis(useEndDate) > 0L) {
            ToastUtils.show("下班时间与上班时间必须间隔1小时，请重新选择结束时间");
        } else {
            TimeSlotndWorkDialog dateTimePickerDialog1 = new TimeSlotndWorkDialog(this, split[1], "", split[0], useEndDate);
            dateTimePickerDialog1.setTitle("请选择首次下班时间");
            dateTimePickerDialog1.setOnTimeSelectListener(new OffShiftCallback(this));
        }
    }

    @SuppressLint("WrongConstant")
    private void showUseDateRange(int id) {
        // The picker range is today up to the same day two years ahead; set(y, m, d) keeps the
        // current time of day. The pick goes to onDateSelected together with the clicked view id.
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.set(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH));
        Calendar endTomorrowDate = Calendar.getInstance();
        endTomorrowDate.set(endTomorrowDate.get(Calendar.YEAR) + 2, endTomorrowDate.get(Calendar.MONTH),
                endTomorrowDate.get(Calendar.DAY_OF_MONTH));
        DatePickerHelper.getInstance().showDatePicker(this, defaultDate, endTomorrowDate, new DateRangeCallback(this, id));
    }

    private void onDateSelected(int id, String date) {
        // Dates are year-month-day strings compared with compareTo. An end before the start, or a
        // start after the end, is rejected with a toast and nothing changes.
        if (orderType == 2) {
            if (id == R.id.end_time) {
                if (startDate != null && startDate.compareTo(date) > 0) {
                    ToastUtils.show("用车日期的结束时间不得早于开始时间");
                    return;
                }
                endDate = date;
                EditTextUtils.setText(endTime, date);
                endTime.setHint("");
                if (!TextUtils.isEmpty(workEndClock)) {
                    // workEndClock has the form 'date HH:mm', and it is cleared when its date is
                    // after the new end date.
                    String[] split = workEndClock.split(" ");
                    if (DateUtils.dateToMillis(date) - DateUtils.dateToMillis(split[0]) < 0L) {
                        tvWorkEndTime.setText("");
                        tvWorkEndTime.setHint("请选择下班时间");
                        workEndClock = "";
                    }
                }
            } else if (id == R.id.start_time) {
                if (endDate != null && endDate.compareTo(date) < 0) {
                    ToastUtils.show("用车日期的开始时间不得晚于结束时间");
                    return;
                }
                startDate = date;
                EditTextUtils.setText(startTime, date);
                startTime.setHint("");
                // For orderType 2, tvWorkStartTime1 mirrors the start date.
                EditTextUtils.setText(tvWorkStartTime1, date);
            }
            updateHintVisibility();
        } else if (orderType == 1) {
            if (id == R.id.end_time) {
                if (useStartDate != null && useStartDate.compareTo(date) > 0) {
                    ToastUtils.show("用车日期的结束时间不得早于开始时间");
                    return;
                }
                useEndDate = date;
                EditTextUtils.setText(endTime, date);
                endTime.setHint("");
                // When a start shift is chosen and the new end date is before the start-shift
                // date, both shift times are cleared. Otherwise an end shift whose date is after
                // the new end date is cleared on its own.
                if (!TextUtils.isEmpty(shiftStartTime)) {
                    if (DateUtils.dateToMillis(date)
                            - DateUtils.dateToMillis(tvWorkStartTime1.getText().toString()) < 0L) {
                        tvWorkEndTime.setText("");
                        tvWorkEndTime.setHint("请选择下班时间");
                        shiftEndTime = "";
                        tvWorkStartTimeW.setText("");
                        tvWorkStartTimeW.setHint("请选择上班时间");
                        shiftStartTime = "";
                        tvWorkStartTime1.setText("");
                    } else if (!TextUtils.isEmpty(shiftEndTime)) {
                        String[] split = shiftEndTime.split(" ");
                        if (DateUtils.dateToMillis(date) - DateUtils.dateToMillis(split[0]) < 0L) {
                            tvWorkEndTime.setText("");
                            tvWorkEndTime.setHint("请选择下班时间");
                            shiftEndTime = "";
                        }
                    }
                }
            } else if (id == R.id.start_time) {
                if (useEndDate != null && useEndDate.compareTo(date) < 0) {
                    ToastUtils.show("用车日期的开始时间不得晚于结束时间");
                    return;
                }
                useStartDate = date;
                EditTextUtils.setText(startTime, date);
                startTime.setHint("");
                // A new start date after the end shift's date clears both shift times. Otherwise a
                // chosen start shift is cleared when the new date is after its current date. It is
                // kept and moved to the new date only when the new date plus shiftStartTime is at
                // least one hour from now. For example, at 09:10 a '10:00' shift on today is
                // compared with 10:10, fails and is cleared.
                if (!TextUtils.isEmpty(shiftEndTime)) {
                    String[] split = shiftEndTime.split(" ");
                    if (DateUtils.dateToMillis(date) - DateUtils.dateToMillis(split[0]) > 0L) {
                        tvWorkEndTime.setText("");
                        tvWorkEndTime.setHint("请选择下班时间");
                        shiftEndTime = "";
                        tvWorkStartTimeW.setText("");
                        tvWorkStartTimeW.setHint("请选择上班时间");
                        shiftStartTime = "";
                        tvWorkStartTime1.setText("");
                    } else if (!TextUtils.isEmpty(shiftStartTime)) {
                        if (DateUtils.dateToMillis(date)
                                - DateUtils.dateToMillis(tvWorkStartTime1.getText().toString()) > 0L) {
                            tvWorkStartTimeW.setText("");
                            tvWorkStartTimeW.setHint("请选择上班时间");
                            shiftStartTime = "";
                            tvWorkStartTime1.setText("");
                        } else {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Calendar calendar = Calendar.getInstance();
                            int hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
                            int minute = calendar.get(Calendar.MINUTE);
                            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
                            if (DateUtils.dateTimeToMillis(date + " " + shiftStartTime)
                                    - DateUtils.dateTimeToMillis(formatter.format(calendar.getTime())) >= 0L) {
                                EditTextUtils.setText(tvWorkStartTime1, date);
                            } else {
                                tvWorkStartTimeW.setText("");
                                tvWorkStartTimeW.setHint("请选择上班时间");
                                shiftStartTime = "";
                                tvWorkStartTime1.setText("");
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(shiftStartTime)) {
                    if (DateUtils.dateToMillis(date)
                            - DateUtils.dateToMillis(tvWorkStartTime1.getText().toString()) > 0L) {
                        tvWorkStartTimeW.setText("");
                        tvWorkStartTimeW.setHint("请选择上班时间");
                        shiftStartTime = "";
                        tvWorkStartTime1.setText("");
                    } else {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Calendar calendar = Calendar.getInstance();
                        int hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
                        int minute = calendar.get(Calendar.MINUTE);
                        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
                        if (DateUtils.dateTimeToMillis(date + " " + shiftStartTime)
                                - DateUtils.dateTimeToMillis(formatter.format(calendar.getTime())) >= 0L) {
                            EditTextUtils.setText(tvWorkStartTime1, date);
                        } else {
                            tvWorkStartTimeW.setText("");
                            tvWorkStartTimeW.setHint("请选择上班时间");
                            shiftStartTime = "";
                            tvWorkStartTime1.setText("");
                        }
                    }
                }
            }
        }
    }

    private void clearFormFields() {
        // Only setMapMode(true) calls this. Both markers become null and location restarts.
        // Writing '0' into the counters runs their CountWatchers, which recompute the total.
        markerMap.put("项目位置", null);
        markerMap.put("消纳场位置", null);

        locationClient.start();

        projectName.setText("");
        givenAddress.setText("");

        tvDistance.setText("");

        orderId = 0L;
        projectId = "";
        siteSelectState = 0;
        siteNameText = "";
        projectAddress = "";
        siteAddress = "";
        projectLat = "";
        siteLng = "";
        siteLat = "";
        projectLng = "";
        pricingMode = 1;
        siteMode = 0;
        priceTv.setText("0.00");
        tvPrice.setText("");
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);

        tvWay.setText("");
        refreshPricingMode();
        total_project_edit.setText("");
        carEdit.setText("0");
        tvCar.setText("0");
        machineList.clear();

        rg.check(R.id.rb1);
        day_pay.setSelected(true);
        week_pay.setSelected(false);

        accessTime.setText("");

        tvWorkStart.setText("");
        tvWorkStartTime.setText("");
        tvWorkStartTimeW.setText("");
        tvWorkStartTimeW.setHint("请选择上班时间");
        shiftStartTime = "";

        tvWorkEndTime.setText("");
        tvWorkEndTime.setHint("请选择下班时间");
        shiftEndTime = "";

        tvDesignatedVehicle.setText("");
    }

    public void initMap() {
        // 删除百度地图logo
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
        // 删除百度地图比例尺
        mapView.showScaleControl(false);
        baiduMap.setMyLocationEnabled(false);
        // Location uses network only (GPS off) and bd09ll coordinates, and delivers a new fix
        // every 1000 ms until stopped. Each fix goes to BaiduLocationListener.
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BaiduLocationListener(this));
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();

        // Both keys start as null, so addMarker and planDrivingRoute always find them in the map.
        markerMap = new HashMap<>();
        markerMap.put("项目位置", null);
        markerMap.put("消纳场位置", null);
    }

    private void showMyLocation(BDLocation location) {
        // Clears every overlay, including the project and site markers and any route. It then
        // centres the fix at half the screen width and one sixth of the screen height, at zoom 16;
        // on a 1080×1920 screen that is (540, 320).
        baiduMap.clear();
        int screenX = ScreenUtils.getScreenWidth(context) / 2;
        int screenY = ScreenUtils.getScreenHeight(context) / 3 / 2;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).targetScreen(new Point(screenX, screenY)).zoom(16.0F);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        View view = View.inflate(context, R.layout.view_marker, null);
        TextView textView = view.findViewById(R.id.tv);
        ImageView imageView = view.findViewById(R.id.iv);
        textView.setText("我的位置");
        textView.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.marker_my);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(markerIcon).perspective(false);
        baiduMap.addOverlay(options);
        // 4.9E-324 is reported when no location fix was obtained; keep locating until a real one arrives
        if (!"4.9E-324".equals("" + location.getLatitude())) {
            locationClient.stop();
        }
    }

    private void addMarker(double latitude, double longitude, String startSite, int id) {
        // All placed markers are redrawn from markerMap after the map is cleared, so moving one
        // key never leaves a duplicate. Location is stopped first, so a later fix cannot clear the
        // markers again.
        baiduMap.clear();
        locationClient.stop();
        LatLng latLng = new LatLng(latitude, longitude);
        markerMap.put(startSite, new MapLatLngBean().setLatLng(latLng).setId(id));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int addCount = 0;
        for (Map.Entry<String, MapLatLngBean> entry : markerMap.entrySet()) {
            MapLatLngBean value = entry.getValue();
            if (value != null) {
                builder.include(value.getLatLng());
                addCount++;
                View view = View.inflate(context, R.layout.view_marker, null);
                TextView textView = view.findViewById(R.id.tv);
                ImageView imageView = view.findViewById(R.id.iv);
                textView.setText(entry.getKey());
                imageView.setImageResource(value.getId());
                BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(view);
                MarkerOptions options =
                        new MarkerOptions().position(value.getLatLng()).icon(markerIcon).perspective(false);
                baiduMap.addOverlay(options);
            }
        }
        // With both markers set, a route is planned. The camera then fits all markers into a box
        // of screen width minus 300 by 900 px.
        if (addCount > 0) {
            if (addCount == 2) {
                planDrivingRoute();
            }
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(),
                    ScreenUtils.getScreenWidth(context) - 300, 900));
        }
    }

    private void initRoutePlan() {
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener(this));
    }

    private void planDrivingRoute() {
        // Called only when both markers exist, since getLatLng on a null entry would fail. The
        // route starts at the project, ends at the site and uses the ECAR_FEE_FIRST policy with
        // traffic. The result arrives at RoutePlanResultListener.
        drivingOption = new DrivingRoutePlanOption();
        drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST);
        drivingOption
                .trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);
        PlanNode startNode = PlanNode.withLocation(markerMap.get("项目位置").getLatLng());
        PlanNode endNode = PlanNode.withLocation(markerMap.get("消纳场位置").getLatLng());
        routePlanSearch.drivingSearch(drivingOption.from(startNode).to(endNode));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // A payment result left in paymentState is handled when the screen comes back to the
        // front.
        if (paymentState.getPayResult() != null) {
            paymentState.handlePayResult(paymentState.getPayResult());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the map, the location client and the route search. It also resets
        // AppSession.loggedIn, which setMapMode(false) sets to true.
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        AppSession.loggedIn = false;
        super.onDestroy();
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // Event 120 opens the pay-success page for lastProjectId, which showPayDialog set;
        // parseLong fails if no pay dialog was prepared. The draft is dropped and event 136 is
        // posted before the screen closes.
        if (event.getCode() == 120) {
            Intent intent = new Intent(context, PaySuccessActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("orderId", Long.parseLong(lastProjectId));
            intent.putExtra("ifFromPublish", true);
            startActivity(intent);
            CacheHelper.get(context).remove("publish_map_infor_bean");
            EventBus.getDefault().post(new EventMessage(136));
            finish();
        }

        // Event 1055 carries a project in its bundle under 'project'. Applying it resets the
        // project id, city code and project marker.
        if (event.getCode() == 1055) {
            projectBean = (ProjectDetailBean.DataBean) event.getData().getSerializable("project");
            applyProject(projectBean);
        } else if (event.getCode() == 1099) {
            // Event 1099 replaces the assigned machine list, and the total is summed over every
            // owner's machines. For example, owners with 2 and 1 machines, starting from zero,
            // show '<first plate>等3辆'. The list needs at least one owner with one machine, or
            // get(0) throws.
            if (machineList.size() > 0) {
                machineList.clear();
                machineTotal = 0;
            }
            machineList = (List<CarCollectorListBean.DataBean.QueryResultBean>) event.getData().get("listBeanList");
            for (int i = 0; i < machineList.size(); i++) {
                machineTotal += machineList.get(i).getJxcMcahineStateVoList().size();
            }
            if (machineTotal > 1) {
                tvDesignatedVehicle.setText(machineList.get(0)
                        .getJxcMcahineStateVoList().get(0).getMachineCarNo() + "等" + machineTotal + "辆");
            } else {
                tvDesignatedVehicle.setText(machineList.get(0)
                        .getJxcMcahineStateVoList().get(0).getMachineCarNo());
            }
        } else if (event.getCode() == 1052) {
            // Event 1052 carries a chosen site: an int id, a name, an address and coordinate
            // strings. activeItemIndex 1 to 3 selects child 0 to 2, and any other value updates no
            // row. The site marker is placed either way, and parseDouble needs numeric
            // coordinates.
            HashMap<String, Object> temHM = event.getParams();
            int siteId = (Integer) temHM.get("siteId");
            String siteName = (String) temHM.get("siteName");
            String siteAddress = (String) temHM.get("siteAddress");
            String latitudeStr = (String) temHM.get("latitude");
            String longitudeStr = (String) temHM.get("longitude");

            if (activeItemIndex == 1) {
                TextView textView = (TextView) itemLl.getChildAt(0).findViewById(R.id.select_absorption_tv);
                textView.setText(siteName);
                textView.setHint("");

                itemSiteList.get(0).setSiteId(siteId);
                itemSiteList.get(0).setSiteName(siteName);
                itemSiteList.get(0).setSiteAddress(siteAddress);
                itemSiteList.get(0).setSiteLat(latitudeStr);
                itemSiteList.get(0).setSiteLng(longitudeStr);

            } else if (activeItemIndex == 2) {
                TextView textView = (TextView) itemLl.getChildAt(1).findViewById(R.id.select_absorption_tv);
                textView.setText(siteName);
                textView.setHint("");

                itemSiteList.get(1).setSiteId(siteId);
                itemSiteList.get(1).setSiteName(siteName);
                itemSiteList.get(1).setSiteAddress(siteAddress);
                itemSiteList.get(1).setSiteLat(latitudeStr);
                itemSiteList.get(1).setSiteLng(longitudeStr);
            } else if (activeItemIndex == 3) {
                TextView textView = (TextView) itemLl.getChildAt(2).findViewById(R.id.select_absorption_tv);
                textView.setText(siteName);
                textView.setHint("");
                itemSiteList.get(2).setSiteId(siteId);
                itemSiteList.get(2).setSiteName(siteName);
                itemSiteList.get(2).setSiteAddress(siteAddress);
                itemSiteList.get(2).setSiteLat(latitudeStr);
                itemSiteList.get(2).setSiteLng(longitudeStr);
            }
            addMarker(Double.parseDouble(latitudeStr), Double.parseDouble(longitudeStr), "消纳场位置", R.mipmap.marker_start);
        } else if (event.getCode() == 1109) {
            // Event 1109 carries a place picked in the location picker. The row gets siteId 0, the
            // place's name and address, the coordinates as text and the district code from
            // 'cityCode', and its delete icon is shown.
            PoiInfo poiInfo = (PoiInfo) event.getData().getParcelable("area");
            String allAddress = poiInfo.getAddress();
            String name = poiInfo.getName();
            String latitudeStr = "" + poiInfo.getLocation().latitude;
            String longitudeStr = "" + poiInfo.getLocation().longitude;
            String cityCode = event.getData().getString("cityCode");

            if (activeItemIndex == 1) {
                TextView textView = (TextView) itemLl.getChildAt(0).findViewById(R.id.select_absorption_tv);
                ImageView imageView = (ImageView) itemLl.getChildAt(0).findViewById(R.id.address_delete_iv);
                textView.setText(poiInfo.getName());
                textView.setHint("");
                imageView.setVisibility(View.VISIBLE);

                itemSiteList.get(0).setSiteId(0);
                itemSiteList.get(0).setSiteName(name);
                itemSiteList.get(0).setSiteAddress(allAddress);
                itemSiteList.get(0).setSiteLat(latitudeStr);
                itemSiteList.get(0).setSiteLng(longitudeStr);
                itemSiteList.get(0).setDistrictCode(cityCode);

            } else if (activeItemIndex == 2) {
                TextView textView = (TextView) itemLl.getChildAt(1).findViewById(R.id.select_absorption_tv);
                ImageView imageView = (ImageView) itemLl.getChildAt(1).findViewById(R.id.address_delete_iv);
                textView.setText(poiInfo.getName());
                textView.setHint("");
                imageView.setVisibility(View.VISIBLE);

                itemSiteList.get(1).setSiteId(0);
                itemSiteList.get(1).setSiteName(name);
                itemSiteList.get(1).setSiteAddress(allAddress);
                itemSiteList.get(1).setSiteLat(latitudeStr);
                itemSiteList.get(1).setSiteLng(longitudeStr);
                itemSiteList.get(1).setDistrictCode(cityCode);

            } else if (activeItemIndex == 3) {
                TextView textView = (TextView) itemLl.getChildAt(2).findViewById(R.id.select_absorption_tv);
                ImageView imageView = (ImageView) itemLl.getChildAt(2).findViewById(R.id.address_delete_iv);
                textView.setText(poiInfo.getName());
                textView.setHint("");
                imageView.setVisibility(View.VISIBLE);

                itemSiteList.get(2).setSiteId(0);
                itemSiteList.get(2).setSiteName(name);
                itemSiteList.get(2).setSiteAddress(allAddress);
                itemSiteList.get(2).setSiteLat(latitudeStr);
                itemSiteList.get(2).setSiteLng(longitudeStr);
                itemSiteList.get(2).setDistrictCode(cityCode);
            }
            addMarker(Double.parseDouble(latitudeStr), Double.parseDouble(longitudeStr), "消纳场位置", R.mipmap.marker_start);
        }
    }

    private void applyProject(ProjectDetailBean.DataBean bean) {
        // cityCode is later parsed by requestPrice with Integer.valueOf, and siteType follows the
        // project's destination mode. The form switches to editing mode only when siteSelectState
        // is non-zero.
        projectId = String.valueOf(bean.getId());
        cityCode = String.valueOf(bean.getCityCode());
        projectLongitude = bean.getLongitude();
        projectLatitude = bean.getLatitude();
        projectNameText = bean.getProjectName();
        projectName.setText(bean.getProjectName());
        siteType = bean.getWithOrWithoutSite();
        onEarthTypeSelected(projectId, siteSelectState);
        if (!TextUtils.isEmpty(projectLatitude) && !TextUtils.isEmpty(projectLongitude)) {
            addMarker(Double.parseDouble(projectLatitude), Double.parseDouble(projectLongitude), "项目位置", R.mipmap.marker_start);
        }
        projectLoaded = true;
        //选择项目后发起每个位置到项目位置的询价
        requestNextPrice();

        rlProjectBack.setVisibility(View.GONE);
    }

    // 逐个泥口询价，收到上一次结果后才发下一个
    private void requestNextPrice() {
        // needPriceRequest acts as a lock. It turns false when a request is sent, so the loop
        // stops after one request and the estimate result calls back in. Rows with an empty
        // distance are skipped at once. Example: with row 0 empty and row 1 at '8', the index
        // moves to 1, a request for row 1 goes out with priceItemIndex 2, and the loop exits.
        while (needPriceRequest && priceRequestIndex < itemLl.getChildCount()) {
            needPriceRequest = false;
            LinearLayout linearLayout = (LinearLayout) itemLl.getChildAt(priceRequestIndex);
            EditText et = (EditText) linearLayout.findViewById(R.id.tv_distance);
            String distance = et.getText().toString().trim();
            if (priceRequestIndex == 0) {
                priceItemIndex = 1;
            } else if (priceRequestIndex == 1) {
                priceItemIndex = 2;
            } else if (priceRequestIndex == 2) {
                priceItemIndex = 3;
            }
            if (!TextUtils.isEmpty(distance)) {
                requestPrice(Double.valueOf(Double.valueOf(distance)), itemSiteList.get(priceRequestIndex).getEarthType());
            } else {
                needPriceRequest = true;
                priceRequestIndex++;
            }
        }
    }

    /**
     * 询价回调
     */
    @Override
    protected void dataObserver() {
        // Publish results go to PublishOrderObserver; estimate results are handled by the lambda
        // below.
        viewModel.getPublishOrderResult().observe(this, new PublishOrderObserver(this));
        viewModel.getEstimaterPrice().observe(this, bean -> {
            if (bean != null && bean.getData() != null) {
                // Every estimate result stores kmPriceText, opens the lock again and writes into
                // the row named by priceItemIndex, replacing that row's price in either mode. This
                // includes results requested by row watchers. Writing the price runs that row's
                // ItemPriceWatcher.
                kmPriceText = "" + bean.getData().getPrice();
                needPriceRequest = true;//获得询价数据,接着发送下一个询价
                if (priceItemIndex == 1) {
                    EditText editText = (EditText) itemLl.getChildAt(0).findViewById(R.id.tv_price);
                    editText.setText("" + bean.getData().getPrice());
                } else if (priceItemIndex == 2) {
                    EditText editText = (EditText) itemLl.getChildAt(1).findViewById(R.id.tv_price);
                    editText.setText("" + bean.getData().getPrice());
                } else if (priceItemIndex == 3) {
                    EditText editText = (EditText) itemLl.getChildAt(2).findViewById(R.id.tv_price);
                    editText.setText("" + bean.getData().getPrice());
                }
                // The chain moves to the next row only after a project has been applied and while
                // rows remain.
                if (projectLoaded && priceRequestIndex < itemLl.getChildCount()) {
                    priceRequestIndex++;
                    requestNextPrice();
                }
                updateTotalMoney();

                predictPriceTv.setVisibility(View.VISIBLE);
                predictPrice.setVisibility(View.VISIBLE);
                // In mode 1 the modify-price icon appears after an estimate; in any other mode it
                // is hidden.
                if (pricingMode == 1) {
                    modifyPriceIv.setVisibility(View.VISIBLE);
                } else {
                    modifyPriceIv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Estimated total = highest unit price among the rows × car count × trips per car per shift.
     * Example: row prices 12.5 and 10, 3 cars and 4 trips give 12.5 × 12 = 150, shown through
     * MoneyUtils.formatMoney. Rows with an empty price are skipped, and when every row is empty
     * moneyTv keeps its previous text. If either counter is empty or reads exactly "0", the total
     * shows 0.00. Otherwise both counters go through Integer.parseInt, so they must hold plain
     * integers.
     */
    final void updateTotalMoney() {
        List<Double> stringList = new ArrayList<>();
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            EditText editText = (EditText) itemLl.getChildAt(i).findViewById(R.id.tv_price);
            if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                stringList.add(Double.parseDouble(editText.getText().toString().trim()));
            }
        }
        if (stringList.size() > 0) {  //取最大金额
            double maxMoney = Collections.max(stringList);
            if (!TextUtils.isEmpty(carEdit.getText().toString().trim()) && !TextUtils.isEmpty(tvCar.getText().toString().trim())
                    && !carEdit.getText().toString().trim().equals("0") && !tvCar.getText().toString().trim().equals("0")) {
                int carMoney = Integer.parseInt(carEdit.getText().toString().trim()) * Integer.parseInt(tvCar.getText().toString().trim());
                // The catch keeps moneyTv's previous text when formatting fails.
                BigDecimal num = new BigDecimal(maxMoney).multiply(new BigDecimal(carMoney));
                try {
                    String temStr = MoneyUtils.formatMoney(num.doubleValue());
                    moneyTv.setText(temStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                moneyTv.setText("0.00");
            }
        }
    }

    private void showPayDialog(String orderId) {
        // lastProjectId is what event 120 later parses. The amount offered for payment is
        // moneyTv's current text.
        lastProjectId = orderId;
        PayInformation information = new PayInformation();
        information.setPayInformation(1);
        information.setPayType(0);
        information.setTotalAmount(moneyTv.getText().toString());
        information.setTitle("订单支付");
        information.setOrderInformation("预付款");
        PayHintDialog payDialog = new PayHintDialog(context, information);
        payDialog.setOnClickConfirmListener(new PayConfirmListener(this, orderId, payDialog));
        payDialog.setOnKeyListener(new PayKeyListener(this));
    }

    private void showAbandonDialog(PayHintDialog payDialog) {
        // Shown at once, on top of the pay dialog, whose close action calls this method.
        CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
        commonHintDialog.show();
        commonHintDialog.setContent("是否放弃本次付款");
        commonHintDialog.setCancelTextColor(R.color.color_999999);
        commonHintDialog.setCancelText("放弃");
        commonHintDialog.setConfirmText("继续付款");
        commonHintDialog.setConfirmListener(new AbandonPayListener(this, payDialog));
    }

    /**
     * 点击发布按钮
     */
    private void createOrder() {
        // Checks run in this order and stop at the first failure, each with its own toast: project
        // name, every row through validateMudMouths, a main mud mouth, a car count and a trip
        // count that are non-empty and not '0', and a settlement method. Dates and shift times are
        // checked once the order type is known.
        if (checkNotEmpty(projectName.getText().toString().trim(), "请输入项目名称")) {
            return;
        }
        if (!validateMudMouths()) {
            return;
        }
        if (isSiteLocationEmpty()) {
            ToastUtils.show("请先设置主泥口");
            return;
        }
        if (checkNotEmpty(carEdit.getText().toString().trim(), "请填写要车数量")) {
            return;
        }
        if (carEdit.getText().toString().trim().equals("0")) {
            ToastUtils.show("要车数量要大于零");
            return;
        }

        if (checkNotEmpty(tvCar.getText().toString().trim(), "请填写预计每车每班趟数")) {
            return;
        }

        if (tvCar.getText().toString().trim().equals("0")) {
            ToastUtils.show("预计每车每班趟数要大于零");
            return;
        }

        if (accountType == 0) {
            ToastUtils.show("请选择结算方式");
            return;
        }
        // orderParams is a field. These form-wide keys are written before the date checks and are
        // overwritten on every attempt.
        orderParams.put("capacity", 15);
        orderParams.put("orderType", orderType);
        orderParams.put("estimateRouteCount", EditTextUtils.getText((TextView) tvCar));
        orderParams.put("estimateMachineCount", EditTextUtils.getText((TextView) carEdit));
        orderParams.put("accountMethod", accountType);
        orderParams.put("projectId", projectId);
        if (orderType == 2) {
            if (checkNotEmpty(startDate, "请选择开始时间")) {
                return;
            }
            if (checkNotEmpty(endDate, "请选择结束时间")) {
                return;
            }
            if (checkNotEmpty(workStartClock, "请选择上班时间")) {
                return;
            }
            if (checkNotEmpty(workEndClock, "请选择下班时间")) {
                return;
            }

            orderParams.put("startDate", startDate);
            orderParams.put("endDate", endDate);
            // The start clock is sent as 'date HH:mm'; the end clock already carries its date.
            orderParams.put("workStartClock", startDate + " " + workStartClock);
            orderParams.put("workEndClock", workEndClock);
        } else if (orderType == 1) {
            if (checkNotEmpty(useStartDate, "请选择开始时间")) {
                return;
            }
            if (checkNotEmpty(useEndDate, "请选择结束时间")) {
                return;
            }
            if (checkNotEmpty(shiftStartTime, "请选择上班时间")) {
                return;
            }
            if (checkNotEmpty(shiftEndTime, "请选择下班时间")) {
                return;
            }

            orderParams.put("startDate", useStartDate);
            orderParams.put("endDate", useEndDate);
            orderParams.put("workStartClock", useStartDate + " " + shiftStartTime);
            orderParams.put("workEndClock", shiftEndTime);
        }

        // One map is built per row, in row order. The id is sent only for a chosen site, and name,
        // address and coordinates only when both coordinates exist. Mode 0 sends the row's price
        // as estimatePrice and mode 1 as fixedPrice. districtCode is sent only with destination
        // modes other than 1, and it must parse as an int.
        siteMapList.clear();
        for (int i = 0; i < itemLl.getChildCount(); i++) {

            LinearLayout linearLayout = (LinearLayout) itemLl.getChildAt(i);
            EditText tvDistance = linearLayout.findViewById(R.id.tv_distance);
            EditText tvPrice = linearLayout.findViewById(R.id.tv_price);
            HashMap<String, Object> temHM = new HashMap<>();
            temHM.put("earthType", itemSiteList.get(i).getEarthType());
            temHM.put("withOrWithoutSite", itemSiteList.get(i).getWithOrWithoutSite());
            temHM.put("pricingMode", itemSiteList.get(i).getPricingMode());
            temHM.put("isMudMouth", itemSiteList.get(i).getIsMudMouth());
            if (itemSiteList.get(i).getSiteId() != 0) {
                temHM.put("id", itemSiteList.get(i).getSiteId());
            }
            if (!TextUtils.isEmpty(itemSiteList.get(i).getSiteLat()) && itemSiteList.get(i).getSiteLat() != null && !TextUtils.isEmpty(itemSiteList.get(i).getSiteLng()) && itemSiteList.get(i).getSiteLng() != null) {
                temHM.put("siteName", itemSiteList.get(i).getSiteName());
                temHM.put("siteAddress", itemSiteList.get(i).getSiteAddress());
                temHM.put("siteLat", itemSiteList.get(i).getSiteLat());
                temHM.put("siteLng", itemSiteList.get(i).getSiteLng());
            }
            if (itemSiteList.get(i).getPricingMode() == 0) {
                temHM.put("estimatePrice", tvPrice.getText().toString().trim());
            } else if (itemSiteList.get(i).getPricingMode() == 1) {
                temHM.put("fixedPrice", tvPrice.getText().toString().trim());
            }

            if (itemSiteList.get(i).getWithOrWithoutSite() != 1) {
                if (!TextUtils.isEmpty(itemSiteList.get(i).getDistrictCode())) {
                    temHM.put("districtCode", Integer.parseInt(itemSiteList.get(i).getDistrictCode()));
                }
            }
            temHM.put("estimateMiles", EditTextUtils.getTrimmedText(tvDistance));
            siteMapList.add(temHM);
        }
        orderParams.put("siteList", siteMapList);

        //指派功能
        if (machineList != null && !machineList.isEmpty()) {
            List<HashMap<String, Object>> assList = new ArrayList<>();
            for (int i = 0; i < machineList.size(); i++) {
                HashMap<String, Object> temHM = new HashMap<>();
                temHM.put("ownerId", machineList.get(i).getOwnerId());
                List<Integer> machineIdList = new ArrayList<>();
                for (int j = 0; j < machineList.get(i).getJxcMcahineStateVoList().size(); j++) {
                    machineIdList.add(Integer.valueOf(machineList.get(i)
                            .getJxcMcahineStateVoList().get(j).getMachineId()));
                }
                temHM.put("machineIdList", machineIdList);
                assList.add(temHM);
            }
            orderParams.put("jxcAssignOwnerVoList", assList);
        }
        // prePaymentsFlag is 2 when the pre-payment box is ticked and 1 otherwise.
        // PublishOrderObserver later reads the same flag to choose between payment and the success
        // page.
        if (prePaymentFlag) {
            orderParams.put("prePaymentsFlag", 2);
        } else {
            orderParams.put("prePaymentsFlag", 1);
        }

        showLoading();

        // Loading is shown before the request, and the result arrives at PublishOrderObserver.
        viewModel.loadPublishOrder(AppSession.getCachedValue(), orderParams);
    }

    private boolean validateMudMouths() {
        // Stops at the first failing row with a toast that names it, such as 泥口一, or uses 当前 when
        // there is a single row. A row fails with destination mode 0, mode 1 without a site id, an
        // empty distance, an empty price, or a price written as '0', '00', '0.', '0.0' or '0.00'.
        // Modes 2 and 3 pass without an address, and no rows at all returns true.
        boolean isSaveMudMouth = true;
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) itemLl.getChildAt(i);
            EditText tvDistance = linearLayout.findViewById(R.id.tv_distance);
            EditText tvPrice = linearLayout.findViewById(R.id.tv_price);

            if (itemSiteList.get(i).getWithOrWithoutSite() == 0) {
                isSaveMudMouth = false;
                if (itemLl.getChildCount() == 1) {
                    ToastUtils.show("请先完善当前泥口信息");
                } else if (itemLl.getChildCount() > 1) {
                    if (i == 0) {
                        ToastUtils.show("请先完善泥口一的信息");
                    } else if (i == 1) {
                        ToastUtils.show("请先完善泥口二的信息");
                    } else if (i == 2) {
                        ToastUtils.show("请先完善泥口三的信息");
                    }
                }
                break;
            }
            if (itemSiteList.get(i).getWithOrWithoutSite() == 1 && itemSiteList.get(i).getSiteId() == 0) {
                isSaveMudMouth = false;
                if (itemLl.getChildCount() == 1) {
                    ToastUtils.show("请先完善当前泥口信息");
                } else if (itemLl.getChildCount() > 1) {
                    if (i == 0) {
                        ToastUtils.show("请先完善泥口一的信息");
                    } else if (i == 1) {
                        ToastUtils.show("请先完善泥口二的信息");
                    } else if (i == 2) {
                        ToastUtils.show("请先完善泥口三的信息");
                    }
                }
                break;
            }
            if (TextUtils.isEmpty(tvDistance.getText().toString())) {
                isSaveMudMouth = false;
                if (itemLl.getChildCount() == 1) {
                    ToastUtils.show("请先完善当前泥口信息");
                } else if (itemLl.getChildCount() > 1) {
                    if (i == 0) {
                        ToastUtils.show("请先完善泥口一的信息");
                    } else if (i == 1) {
                        ToastUtils.show("请先完善泥口二的信息");
                    } else if (i == 2) {
                        ToastUtils.show("请先完善泥口三的信息");
                    }
                }
                break;
            }
            if (TextUtils.isEmpty(tvPrice.getText().toString())) {
                isSaveMudMouth = false;
                if (itemLl.getChildCount() == 1) {
                    ToastUtils.show("请先完善当前泥口信息");
                } else if (itemLl.getChildCount() > 1) {
                    if (i == 0) {
                        ToastUtils.show("请先完善泥口一的信息");
                    } else if (i == 1) {
                        ToastUtils.show("请先完善泥口二的信息");
                    } else if (i == 2) {
                        ToastUtils.show("请先完善泥口三的信息");
                    }
                }
                break;
            }
            if (tvPrice.getText().toString().equals("0.00") || tvPrice.getText().toString().equals("00") || tvPrice.getText().toString().equals("0.0") || tvPrice.getText().toString().equals("0.") || tvPrice.getText().toString().equals("0")) {
                isSaveMudMouth = false;
                if (itemLl.getChildCount() == 1) {
                    ToastUtils.show("单价不可为0");
                } else if (itemLl.getChildCount() > 1) {
                    if (i == 0) {
                        ToastUtils.show("泥口一的单价不可为0");
                    } else if (i == 1) {
                        ToastUtils.show("泥口二的单价不可为0");
                    } else if (i == 2) {
                        ToastUtils.show("泥口三的单价不可为0");
                    }
                }
                break;
            }
        }
        return isSaveMudMouth;
    }

    private boolean checkNotEmpty(String text, String hint) {
        // Returns true when the text is empty, after showing a short toast; callers return when it
        // is true.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
    }

    private void requestPrice(Double distance, int earType) {
        // Both order types build the same request. Nothing is sent while cityCode is empty, and an
        // earth type of -1 only shows a toast. The result comes back through getEstimaterPrice in
        // dataObserver.
        if (orderType == 1) {
            if (!TextUtils.isEmpty(cityCode)) {
                if (earType == -1) {
                    ToastUtils.show("请选择土方类型");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("cityCode", Integer.valueOf(cityCode));
                params.put("earthType", earType);
                params.put("estimateMiles", distance);
                viewModel.loadEstimaterPrice(params);
            }

        } else {
            if (!TextUtils.isEmpty(cityCode)) {
                if (earType == -1) {
                    ToastUtils.show("请选择土方类型");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("cityCode", Integer.valueOf(cityCode));
                params.put("earthType", earType);
                params.put("estimateMiles", distance);
                viewModel.loadEstimaterPrice(params);
            }

        }
    }

    private void onEarthTypeSelected(String typeName, int type) {
        // Calls setMapMode(false) when typeName is non-empty and type is non-zero; applyProject
        // passes projectId and siteSelectState.
        if (!TextUtils.isEmpty(typeName) && type != 0) {
            setMapMode(false);
        }
    }

    private void resetSite() {
        siteSelectState = 0;
        givenAddress.setText("");
    }

    private void selectEarthType(int position) {
        // Only 0 and 1 change earthType; any other value leaves it and the two buttons as they
        // were.
        switch (position) {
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

    final void refreshPricingMode() {
        // Mode 0 disables the price and hides the modify icon. Mode 1 enables the price and shows
        // the modify icon only when the price is neither empty nor '0'. Any other value changes
        // nothing.
        if (pricingMode == 0) {
            lastPrice.setSelected(false);
            basedKilometres.setSelected(true);
            tvDistanceName.setText("预计公里数");
            tvPriceName.setText("预计单价");
            modifyPriceIv.setVisibility(View.GONE);
            tvRulesInfo.setVisibility(View.GONE);
            tvPrice.setEnabled(false);
        } else if (pricingMode == 1) {
            lastPrice.setSelected(true);
            basedKilometres.setSelected(false);
            tvDistanceName.setText("公里数");
            tvPriceName.setText("单价");

            if (tvPrice.getText().toString().equals("0") || TextUtils.isEmpty(tvPrice.getText().toString())) {
                modifyPriceIv.setVisibility(View.GONE);
                tvPrice.setEnabled(true);
            } else {
                modifyPriceIv.setVisibility(View.VISIBLE);
                tvPrice.setEnabled(true);
            }
            tvRulesInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb1 gives accountType 1 and rb2 gives 2.
        if (day_pay.getId() == checkedId) {
            accountType = 1;
            day_pay.setSelected(true);
            week_pay.setSelected(false);
        } else if (week_pay.getId() == checkedId) {
            accountType = 2;
            day_pay.setSelected(false);
            week_pay.setSelected(true);
        }
        TextUtils.isEmpty(endDate);
    }

    // ---- Listeners of this screen (one instance per use; each keeps the activity and the views it works on) ----

    /**
     * 顶部距离：非 0 的距离按当前土质询价，0 时清空单价，保留输入的距离。
     */
    static final class DistanceWatcher implements TextWatcher {
        private final NewPublishMapActivity act;

        DistanceWatcher(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field itself rather than s. '0' or '0.0' parse to zero and clear the
            // price, which runs PriceWatcher. An empty field does nothing.
            String mile = act.tvDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(mile)) {
                double m = Double.parseDouble(mile);
                if (m != 0) {
                    act.requestPrice(m, act.earthType);
                } else {
                    act.tvPrice.setText("");
                }
            }
        }
    }

    /**
     * 顶部单价变化后刷新计价方式的显示和预计总价。
     */
    static final class PriceWatcher implements TextWatcher {
        private final NewPublishMapActivity act;

        PriceWatcher(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            act.refreshPricingMode();
            act.updateTotalMoney();
        }
    }

    /**
     * 删除第 index 个泥口。
     */
    static final class MudRemoveClickListener implements View.OnClickListener {
        private final NewPublishMapActivity act;
        private final int index;

        MudRemoveClickListener(NewPublishMapActivity act, int index) {
            this.act = act;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // View and data are removed at the same index to keep them aligned. The redraw then
            // re-indexes the listeners and picks a new main mouth if needed, and the total is
            // recomputed from the remaining rows.
            if (ClickUtils.isFastClick()) return;
            act.itemLl.removeViewAt(index);
            act.itemSiteList.remove(index);
            act.setItemBackValue();
            act.updateTotalMoney();
        }
    }

    /**
     * 把第 index 个泥口设为主泥口，其它泥口取消。
     */
    static final class MudOpeningClickListener implements View.OnClickListener {
        private final NewPublishMapActivity act;
        private final int index;

        MudOpeningClickListener(NewPublishMapActivity act, int index) {
            this.act = act;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Marks this row as the only main mud mouth and unmarks every other row, then redraws.
            for (int i = 0; i < act.itemSiteList.size(); i++) {
                act.itemSiteList.get(i).setIsMudMouth(i == index ? 1 : 0);
            }
            act.setItemBackValue();
        }
    }

    /**
     * 选择第 index 个泥口的去向地址：消纳场（去向 1）打开消纳场选择，回填口/回收口（2、3）打开地图选点。
     * 结果经事件 1052/1109 回到 activeItemIndex 指向的泥口。
     */
    static final class AbsorptionClickListener implements View.OnClickListener {
        private final NewPublishMapActivity act;
        private final int index;

        AbsorptionClickListener(NewPublishMapActivity act, int index) {
            this.act = act;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtils.isFastClick()) return;
            // activeItemIndex is set before the project check, so it changes even when the toast
            // stops the click. Mode 1 opens the site chooser with project id and city code; any
            // other mode opens the location picker.
            act.activeItemIndex = index + 1;
            if (TextUtils.isEmpty(act.projectId)) {
                ToastUtils.show("请先填写项目信息");
                return;
            }
            Intent intent;
            if (act.itemSiteList.get(index).getWithOrWithoutSite() == 1) {
                intent = new Intent(act, NewSelectiveField1Activity.class);
                intent.putExtra("type", 100);
                intent.putExtra("projectId", act.projectId);
                intent.putExtra("cityCode", act.cityCode);
                intent.putExtra("fieldType", 1);
            } else {
                intent = new Intent(act, LocationActivity.class);
                intent.putExtra("type", 20);
            }
            act.startActivity(intent);
        }
    }

    /**
     * 清除第 index 个泥口已选的地址。
     */
    static final class AddressDeleteClickListener implements View.OnClickListener {
        private final NewPublishMapActivity act;
        private final int index;
        private final TextView selectAbsorptionTv;
        private final ImageView addressDeleteIv;

        AddressDeleteClickListener(NewPublishMapActivity act, int index, TextView selectAbsorptionTv, ImageView addressDeleteIv) {
            this.act = act;
            this.index = index;
            this.selectAbsorptionTv = selectAbsorptionTv;
            this.addressDeleteIv = addressDeleteIv;
        }

        @Override
        public void onClick(View v) {
            // Clears this row's stored site fields and redraws; districtCode is left as it was.
            ProjectDetailBean.DataBean.SiteInfoVoListBean item = act.itemSiteList.get(index);
            item.setSiteId(0);
            item.setSiteName("");
            item.setSiteAddress("");
            item.setSiteLat("");
            item.setSiteLng("");
            selectAbsorptionTv.setText("");
            addressDeleteIv.setVisibility(View.GONE);
            act.setItemBackValue();
        }
    }

    /**
     * 切换第 index 个泥口的去向（1 消纳场、2 回填口、3 回收口）：换去向时清掉原来选的地址，再按数据重画各泥口。
     */
    abstract static class SiteModeClickListener implements View.OnClickListener {
        private final NewPublishMapActivity act;
        private final int index;
        private final int mode;

        SiteModeClickListener(NewPublishMapActivity act, int index, int mode) {
            this.act = act;
            this.index = index;
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            ProjectDetailBean.DataBean.SiteInfoVoListBean item = act.itemSiteList.get(index);
            // Only a real change of mode clears the address, so tapping the current mode keeps it.
            // The redraw then shows the new mode.
            if (item.getWithOrWithoutSite() != mode) {
                item.setWithOrWithoutSite(mode);
                item.setSiteId(0);
                item.setSiteName("");
                item.setSiteAddress("");
                item.setSiteLat("");
                item.setSiteLng("");
            }
            act.setItemBackValue();
        }
    }

    static final class SiteTabClickListener extends SiteModeClickListener {
        SiteTabClickListener(NewPublishMapActivity act, int index, TextView tvHui, TextView tvSite, TextView tvHuiShou,
                             TextView selectAbsorptionTv, ImageView addressDeleteIv, RelativeLayout siteSelectLayout) {
            super(act, index, 1);
        }
    }

    static final class HuiClickListener extends SiteModeClickListener {
        HuiClickListener(NewPublishMapActivity act, int index, TextView tvSite, TextView tvHui, TextView tvHuiShou,
                         RelativeLayout siteSelectLayout, ImageView addressDeleteIv, TextView selectAbsorptionTv) {
            super(act, index, 2);
        }
    }

    static final class HuiShouClickListener extends SiteModeClickListener {
        HuiShouClickListener(NewPublishMapActivity act, int index, TextView tvSite, TextView tvHui, TextView tvHuiShou,
                             RelativeLayout siteSelectLayout, ImageView addressDeleteIv, TextView selectAbsorptionTv) {
            super(act, index, 3);
        }
    }

    /**
     * 按第 index 个泥口当前填的距离重新询价（无距离时不询价），询价结果回到这一行。
     */
    static void requestItemPrice(NewPublishMapActivity act, int index, EditText distanceEt) {
        String distance = distanceEt.getText().toString().trim();
        // priceItemIndex is set before the request so the result is written back into this row.
        if (!TextUtils.isEmpty(distance)) {
            act.priceItemIndex = index + 1;
            act.requestPrice(Double.parseDouble(distance), act.itemSiteList.get(index).getEarthType());
        }
    }

    /**
     * 第 index 个泥口选好土（1）或坏土（0），有距离时重新询价。
     */
    abstract static class EarthTypeClickListener implements View.OnClickListener {
        private final NewPublishMapActivity act;
        private final int index;
        private final TextView tvHao;
        private final TextView tvHuai;
        private final EditText tvDistance;
        private final int earthType;

        EarthTypeClickListener(NewPublishMapActivity act, int index, TextView tvHao, TextView tvHuai, EditText tvDistance, int earthType) {
            this.act = act;
            this.index = index;
            this.tvHao = tvHao;
            this.tvHuai = tvHuai;
            this.tvDistance = tvDistance;
            this.earthType = earthType;
        }

        @Override
        public void onClick(View v) {
            // Stores the earth type in the row and updates the two buttons directly, without a
            // redraw.
            act.itemSiteList.get(index).setEarthType(earthType);
            tvHao.setSelected(earthType == 1);
            tvHuai.setSelected(earthType == 0);
            requestItemPrice(act, index, tvDistance);
        }
    }

    static final class HaoClickListener extends EarthTypeClickListener {
        HaoClickListener(NewPublishMapActivity act, int index, TextView tvHao, TextView tvHuai, EditText tvDistance) {
            super(act, index, tvHao, tvHuai, tvDistance, 1);
        }
    }

    static final class HuaiClickListener extends EarthTypeClickListener {
        HuaiClickListener(NewPublishMapActivity act, int index, TextView tvHao, TextView tvHuai, EditText tvDistance) {
            super(act, index, tvHao, tvHuai, tvDistance, 0);
        }
    }

    /**
     * 第 index 个泥口的计价方式：一口价（1，单价可填）或按公里预估（0，单价由询价给出），有距离时重新询价。
     */
    abstract static class PricingModeClickListener implements View.OnClickListener {
        private final NewPublishMapActivity act;
        private final int index;
        private final TextView lastPrice;
        private final TextView basedKilometres;
        private final TextView tvDistanceName;
        private final TextView tvPriceName;
        private final EditText tvPrice;
        private final EditText tvDistance;
        private final int mode;

        PricingModeClickListener(NewPublishMapActivity act, int index, TextView lastPrice, TextView basedKilometres, TextView tvDistanceName,
                                 TextView tvPriceName, EditText tvPrice, EditText tvDistance, int mode) {
            this.act = act;
            this.index = index;
            this.lastPrice = lastPrice;
            this.basedKilometres = basedKilometres;
            this.tvDistanceName = tvDistanceName;
            this.tvPriceName = tvPriceName;
            this.tvPrice = tvPrice;
            this.tvDistance = tvDistance;
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            // Updates the row's mode and its views directly; only mode 1 leaves the price
            // editable.
            act.itemSiteList.get(index).setPricingMode(mode);
            lastPrice.setSelected(mode == 1);
            basedKilometres.setSelected(mode == 0);
            tvDistanceName.setText(mode == 1 ? "公里数" : "预计公里数");
            tvPriceName.setText(mode == 1 ? "单价" : "预计单价");
            tvPrice.setEnabled(mode == 1);
            requestItemPrice(act, index, tvDistance);
        }
    }

    static final class LastPriceClickListener extends PricingModeClickListener {
        LastPriceClickListener(NewPublishMapActivity act, int index, TextView lastPrice, TextView basedKilometres, TextView tvDistanceName,
                               TextView tvPriceName, EditText tvPrice, EditText tvDistance) {
            super(act, index, lastPrice, basedKilometres, tvDistanceName, tvPriceName, tvPrice, tvDistance, 1);
        }
    }

    static final class BasedKilometresClickListener extends PricingModeClickListener {
        BasedKilometresClickListener(NewPublishMapActivity act, int index, TextView lastPrice, TextView basedKilometres, TextView tvDistanceName,
                                     TextView tvPriceName, EditText tvPrice, EditText tvDistance) {
            super(act, index, lastPrice, basedKilometres, tvDistanceName, tvPriceName, tvPrice, tvDistance, 0);
        }
    }

    /**
     * 第 index 个泥口的距离：记入该泥口，非 0 时询价，0 或清空时清掉单价。
     */
    static final class ItemDistanceWatcher implements TextWatcher {
        private final NewPublishMapActivity act;
        private final EditText tvDistance;
        private final int index;
        private final EditText tvPrice;

        ItemDistanceWatcher(NewPublishMapActivity act, EditText tvDistance, int index, EditText tvPrice) {
            this.act = act;
            this.tvDistance = tvDistance;
            this.index = index;
            this.tvPrice = tvPrice;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String mile = tvDistance.getText().toString().trim();
            // The raw text is stored, such as '12.5', which a later redraw shows as '12'. A
            // non-zero distance asks for an estimate. An empty or zero distance clears the price,
            // which runs ItemPriceWatcher.
            act.itemSiteList.get(index).setEstimateMiles(mile);
            if (!TextUtils.isEmpty(mile) && Double.parseDouble(mile) != 0) {
                requestItemPrice(act, index, tvDistance);
            } else {
                tvPrice.setText("");
            }
        }
    }

    /**
     * 第 index 个泥口的单价：按计价方式记为一口价或预估单价，并更新预计总价。
     */
    static final class ItemPriceWatcher implements TextWatcher {
        private final NewPublishMapActivity act;
        private final EditText tvPrice;
        private final int index;

        ItemPriceWatcher(NewPublishMapActivity act, EditText tvPrice, int index) {
            this.act = act;
            this.tvPrice = tvPrice;
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String price = tvPrice.getText().toString().trim();
            // Mode 1 stores the text as fixedPrice and any other mode as estimatePrice; an empty
            // string is stored as well.
            ProjectDetailBean.DataBean.SiteInfoVoListBean item = act.itemSiteList.get(index);
            if (item.getPricingMode() == 1) {
                item.setFixedPrice(price);
            } else {
                item.setEstimatePrice(price);
            }
            act.updateTotalMoney();
        }
    }

    /**
     * 计数框（车辆数上限 999、趟数上限 99）：到 0 时减号置灰，到上限时加号置灰，并更新预计总价。
     */
    abstract static class CountWatcher implements TextWatcher {
        private final NewPublishMapActivity act;
        private final EditText editText;
        private final ImageView jianIv;
        private final ImageView jiaIv;
        private final int max;

        CountWatcher(NewPublishMapActivity act, EditText editText, ImageView jianIv, ImageView jiaIv, int max) {
            this.act = act;
            this.editText = editText;
            this.jianIv = jianIv;
            this.jiaIv = jiaIv;
            this.max = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is left alone. A value above max is replaced by max, which runs this
            // watcher again. For example, typing 1000 in the car counter becomes '999', and the
            // second pass switches the plus icon to zhen_b. The text must be a plain integer for
            // parseInt.
            if (TextUtils.isEmpty(s.toString())) {
                return;
            }
            int num = Integer.parseInt(s.toString());
            if (num > max) {
                editText.setText(String.valueOf(max));
                return;
            }
            jianIv.setImageResource(num == 0 ? R.mipmap.jian_b : R.mipmap.jian_a);
            jiaIv.setImageResource(num == max ? R.mipmap.zhen_b : R.mipmap.zhen_a);
            // Keeps the cursor at the end after each edit.
            editText.setSelection(s.length());
            act.updateTotalMoney();
        }
    }

    static final class CarEditWatcher extends CountWatcher {
        CarEditWatcher(NewPublishMapActivity act) {
            super(act, act.carEdit, act.ivCarNumberJian, act.ivCarNumberJia, 999);
        }
    }

    static final class CarCountWatcher extends CountWatcher {
        CarCountWatcher(NewPublishMapActivity act) {
            super(act, act.tvCar, act.ivCarJian, act.ivCarJia, 99);
        }
    }

    /**
     * 立即叫车（第 0 个标签，orderType 2）/ 预约叫车（第 1 个标签，orderType 1）。
     */
    static final class SiteTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final NewPublishMapActivity act;

        SiteTabSelectedListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Position 0 gives orderType 2 and any other position gives 1, and the hint is then
            // recomputed.
            act.orderType = tab.getPosition() == 0 ? 2 : 1;
            act.updateHintVisibility();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * 用车日期。
     */
    static final class UseDateSelectListener implements DatePickerHelper.CalendarSelectListener {
        private final NewPublishMapActivity act;

        UseDateSelectListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onDateSelected(String date, View view) {
            act.tvDateCarUse.setText(date);
        }
    }

    /**
     * 开始/结束日期（id 为 start_time 或 end_time）。
     */
    static final class DateRangeCallback implements DatePickerHelper.CalendarSelectListener {
        private final NewPublishMapActivity act;
        private final int id;

        DateRangeCallback(NewPublishMapActivity act, int id) {
            this.act = act;
            this.id = id;
        }

        @Override
        public void onDateSelected(String date, View view) {
            act.onDateSelected(id, date);
        }
    }

    /**
     * 预约叫车（orderType 1）首次上班时间（HH:mm）。
     */
    static final class FirstShiftTimeListener implements TimePickerDialog.OnTimeSelectListener {
        private final NewPublishMapActivity act;

        FirstShiftTimeListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onTimeSelected(String name, String value, long millis) {
            // Stores only HH:mm; createOrder adds useStartDate in front of it.
            act.shiftStartTime = value;
            act.tvWorkStartTimeW.setText(value);
            act.tvWorkStartTimeW.setHint("");
        }
    }

    /**
     * 预约叫车（orderType 1）下班时间，记为"用车结束日期 HH:mm"。
     */
    static final class FirstOffShiftTimeListener implements TimePickerDialog.OnTimeSelectListener {
        private final NewPublishMapActivity act;

        FirstOffShiftTimeListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onTimeSelected(String name, String value, long millis) {
            // Puts useEndDate in front of the time, so later checks can split the date off at the
            // space.
            act.shiftEndTime = act.useEndDate + " " + value;
            act.tvWorkEndTime.setText(act.shiftEndTime);
            act.tvWorkEndTime.setHint("");
        }
    }

    /**
     * 立即叫车（orderType 2）上班时间（HH:mm）。
     */
    static final class ShiftStartTimeListener implements TimePickerDialog.OnTimeSelectListener {
        private final NewPublishMapActivity act;

        ShiftStartTimeListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onTimeSelected(String name, String value, long millis) {
            act.workStartClock = value;
            act.tvWorkStartTime.setText(value);
            act.updateHintVisibility();
        }
    }

    /**
     * 立即叫车（orderType 2）下班时间，记为"结束日期 HH:mm"。
     */
    static final class ShiftEndTimeListener implements TimePickerDialog.OnTimeSelectListener {
        private final NewPublishMapActivity act;

        ShiftEndTimeListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onTimeSelected(String name, String value, long millis) {
            // Puts endDate in front of the time, giving the 'date HH:mm' form that createOrder
            // sends.
            act.workEndClock = act.endDate + " " + value;
            act.tvWorkEndTime.setText(act.workEndClock);
            act.tvWorkEndTime.setHint("");
            act.updateHintVisibility();
        }
    }

    /**
     * 预约叫车首次上班时间（"日期 HH:mm"）：日期显示在 tvWorkStartTime1，时间记为 shiftStartTime。
     */
    static final class FirstShiftCallback implements TimeSlotndWorkDialog.OnTimeSelectListener {
        private final NewPublishMapActivity act;

        FirstShiftCallback(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onTimeSelected(String dateTime) {
            // Splits 'date HH:mm' on the space, and a missing time part leaves shiftStartTime
            // empty. The date written to tvWorkStartTime1 is what onDateSelected compares against.
            String[] split = dateTime.split(" ");
            act.tvWorkStartTime1.setText(split[0]);
            act.shiftStartTime = split.length > 1 ? split[1] : "";
            act.tvWorkStartTimeW.setText(act.shiftStartTime);
            act.tvWorkStartTimeW.setHint("");
        }
    }

    /**
     * 立即叫车首次下班时间（"日期 HH:mm"）。
     */
    static final class FirstOffShiftCallback implements TimeSlotndWorkDialog.OnTimeSelectListener {
        private final NewPublishMapActivity act;

        FirstOffShiftCallback(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onTimeSelected(String dateTime) {
            // Stored as given after trimming, with the date included.
            act.workEndClock = dateTime.trim();
            act.tvWorkEndTime.setText(act.workEndClock);
            act.tvWorkEndTime.setHint("");
            act.updateHintVisibility();
        }
    }

    /**
     * 预约叫车首次下班时间（"日期 HH:mm"）。
     */
    static final class OffShiftCallback implements TimeSlotndWorkDialog.OnTimeSelectListener {
        private final NewPublishMapActivity act;

        OffShiftCallback(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onTimeSelected(String dateTime) {
            act.shiftEndTime = dateTime.trim();
            act.tvWorkEndTime.setText(act.shiftEndTime);
            act.tvWorkEndTime.setHint("");
        }
    }

    /**
     * 计价方式：0 按车辆里程计价（pricingMode 0），1 一口价（pricingMode 1）。
     */
    static final class PaymentWayCallback implements OptionPicker.OptionCallback {
        private final NewPublishMapActivity act;

        PaymentWayCallback(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onOptionSelected(int position) {
            // Position 0 chooses mode 0 and any other position mode 1. The label comes from
            // pricingNames at the same index.
            act.pricingMode = position == 0 ? 0 : 1;
            act.tvWay.setText(act.pricingNames.get(position));
            act.refreshPricingMode();
        }
    }

    /**
     * 无草稿时离开的提示："保存"存草稿并关闭，"不保存"直接关闭。
     */
    static final class CommonHintSaveListener implements CommonHintDialog.ConfirmListener {
        private final NewPublishMapActivity act;

        CommonHintSaveListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onConfirm() {
            act.saveEditCache();
        }

        @Override
        public void onCancel() {
            // 不保存 also drops any stored draft.
            CacheHelper.get(act).remove("publish_map_infor_bean");
            act.finish();
        }
    }

    /**
     * 有草稿且改过时离开的提示："保存"覆盖草稿并关闭，"不保存"保留原草稿直接关闭。
     */
    static final class CommonHintBackListener implements CommonHintDialog.ConfirmListener {
        private final NewPublishMapActivity act;

        CommonHintBackListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onConfirm() {
            act.saveEditCache();
        }

        @Override
        public void onCancel() {
            // The existing draft stays in the cache.
            act.finish();
        }
    }

    /**
     * 定位结果：更新地图上的我的位置。
     */
    static final class BaiduLocationListener extends BDAbstractLocationListener {
        private final NewPublishMapActivity act;

        BaiduLocationListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix, or a missing map view, ends the callback here.
            if (location == null || act.mapView == null) {
                return;
            }
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            act.baiduMap.setMyLocationData(locationData);
            act.showMyLocation(location);
        }
    }

    /**
     * 驾车路线结果：画出第一条路线，公里数（整公里）写入顶部距离。
     */
    static final class RoutePlanResultListener implements OnGetRoutePlanResultListener {
        private final NewPublishMapActivity act;

        RoutePlanResultListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // Only a successful search with at least one route is drawn, and the error is checked
            // before the route list is read. getDistance is in metres, so 12345 becomes '12.345'.
            // That text goes through tvDistance's filter and DistanceWatcher, which can start an
            // estimate.
            if (result.error == SearchResult.ERRORNO.NO_ERROR && !result.getRouteLines().isEmpty()) {
                DrivingRouteLine line = result.getRouteLines().get(0);
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(act.baiduMap);
                overlay.setData(line);
                overlay.addToMap();
                overlay.zoomToSpan();
                act.tvDistance.setText((line.getDistance() / 1000.0) + "");
            }
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {
        }
    }

    /**
     * 发布成功：清掉草稿；选了预付款时弹出支付，否则进入发布成功页。
     */
    static final class PublishOrderObserver implements Observer<PublishOrderResult> {
        private final NewPublishMapActivity act;

        PublishOrderObserver(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public void onChanged(PublishOrderResult result) {
            if (result == null) {
                return;
            }
            // The draft is dropped on any non-null publish result.
            CacheHelper.get(act).remove("publish_map_infor_bean");
            if (act.prePaymentFlag) {
                // String.valueOf(orderId) uses the orderId extra from the intent, which is 0 when
                // none was given.
                act.showPayDialog(String.valueOf(act.orderId));
            } else {
                Intent intent = new Intent(act, NewPublishSuccessActivity.class);
                intent.putExtra("isReleaseAgain", act.isReleaseAgain);
                act.startActivity(intent);
                EventBus.getDefault().post(new EventMessage(136));
                act.finish();
            }
        }
    }

    /**
     * 预付款支付：0 余额（成功后进入支付成功页），2 微信，3 支付宝，4 银联；关闭支付框时询问是否放弃。
     */
    static final class PayConfirmListener implements PayHintDialog.ConfirmListener {
        private final NewPublishMapActivity act;
        private final String orderId;
        private final PayHintDialog payDialog;

        PayConfirmListener(NewPublishMapActivity act, String orderId, PayHintDialog payDialog) {
            this.act = act;
            this.orderId = orderId;
            this.payDialog = payDialog;
        }

        @Override
        public void onConfirm(int payMode) {
            // Every payment route sends the same map, and tradeAmount is the total shown in
            // moneyTv.
            HashMap<String, Object> map = new HashMap<>();
            map.put("tenantryOrderId", orderId);
            map.put("tradeAmount", act.moneyTv.getText().toString());
            map.put("tradeType", 11);
            map.put("paymentMethod", 4);
            PaymentHelper paymentHelper = new PaymentHelper(act);
            switch (payMode) {
                case 0:
                    // Only the balance route reports back here. On success it opens the
                    // pay-success page with the order id, project id and project name, posts event
                    // 136 and closes; a failure does nothing here. Integer.valueOf needs a numeric
                    // projectId.
                    paymentHelper.payByBalance(map, act, new PaymentFlow.PayResultListener() {
                        @Override
                        public void onResult(boolean isSuccess, String orderNum) {
                            if (isSuccess) {
                                Intent intent = new Intent(act, PaySuccessActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("orderId", Long.parseLong(orderId));
                                intent.putExtra("ifFromPublish", true);
                                intent.putExtra("projectId", Integer.valueOf(act.projectId));
                                intent.putExtra("projectName", act.projectNameText);
                                act.startActivity(intent);
                                EventBus.getDefault().post(new EventMessage(136));
                                act.finish();
                            }
                        }
                    }, true);
                    break;
                case 2:
                    // The other routes do not report back here. The screen reacts to paymentState
                    // in onResume and to event 120.
                    paymentHelper.payByWechat(map, act);
                    break;
                case 3:
                    paymentHelper.payByAlipay(map, act);
                    break;
                case 4:
                    paymentHelper.payByUnionPay(map, act);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClose() {
            act.showAbandonDialog(payDialog);
        }
    }

    /**
     * 支付框吃掉所有按键（含返回键），只能用框内按钮关闭。
     */
    static final class PayKeyListener implements DialogInterface.OnKeyListener {
        private final NewPublishMapActivity act;

        PayKeyListener(NewPublishMapActivity act) {
            this.act = act;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return true;
        }
    }

    /**
     * 放弃付款提示："放弃"关闭支付框，"继续付款"保持支付框。
     */
    static final class AbandonPayListener implements CommonHintDialog.ConfirmListener {
        private final NewPublishMapActivity act;
        private final PayHintDialog payDialog;

        AbandonPayListener(NewPublishMapActivity act, PayHintDialog payDialog) {
            this.act = act;
            this.payDialog = payDialog;
        }

        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
            payDialog.dismiss();
        }
    }
}

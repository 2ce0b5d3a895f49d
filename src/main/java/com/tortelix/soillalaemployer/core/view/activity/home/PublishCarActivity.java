package com.tortelix.soillalaemployer.core.view.activity.home;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.PlanNode;
import com.google.gson.Gson;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.data.bean.MapLatLngBean;
import com.tortelix.soillalaemployer.core.data.bean.MessageBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.SaveOrderInfor;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.AddManagerActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectDesignatedOwnerActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.AddProjectActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.LocationActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.LogUtil;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.extend.Nodes;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.util.route.DrivingRoutePlanner;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.DateDialog;
import com.tortelix.soillalaemployer.widget.pop.DesignatedVehicleDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PublishOrderSuccessDialog;
import com.tortelix.soillalaemployer.widget.pop.StatementAdvancPaymentDialog;
import com.tortelix.soillalaemployer.widget.pop.TimeSlotndWorkDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import io.rong.callkit.util.SPUtils;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

/**
 * 发布派车订单
 * 描述:发布用车
 * Lets the user publish a car order.
 * <p>
 * Screen for publishing a vehicle order, with an immediate tab and a scheduled tab, vehicle-count
 * steppers and a bottom sheet over the map.
 * <p>
 * Each child of itemLl is an item_add_mud row bound to the siteInfoList entry at the same index.
 * Row handlers write edits straight back to that entry, and at most five rows are offered.
 * <p>
 * Each child row of itemLl is one order item, and siteInfoList is kept in the same order, so a row
 * index addresses both the row view and its SiteInfoVoListBean.
 *
 * @Description: 发布车辆需求
 */
public class PublishCarActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_time)
    TextView accessTime;
    /**
     * 添加按钮
     */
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
    TextView endTime;//结束时间
    @BindView(R.id.tv_site)
    TextView givenAddress;// 工地地点
    @BindView(R.id.hint_tv)
    TextView hintTv;//提示
    /**
     * item容器
     */
    @BindView(R.id.item_ll)
    LinearLayout itemLl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_car_jia)
    ImageView ivCarJia;//车++
    @BindView(R.id.iv_car_jian)
    ImageView ivCarJian;//车-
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
    @BindView(R.id.iv_remind_close)
    ImageView ivRemindClose;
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
    @BindView(R.id.ll_advance_payment)
    LinearLayout llAdvancePayment;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @BindView(R.id.ll_route_payment)
    LinearLayout llRoutePayment;
    @BindView(R.id.ll_vf)
    View llVf;
    @BindView(R.id.locate_current_address)
    ImageView locateCurrentAddress;
    @BindView(R.id.map_view)
    MapView mapView;
    // 价格修改图标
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
    ImageView noPaySelectIv;// 免付款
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
    @BindView(R.id.start_time)
    TextView startTime;//开始时间
    @BindView(R.id.tab_site)
    TabLayout tabSite;//切换类型
    @BindView(R.id.tv_project_number)
    EditText total_project_edit;
    @BindView(R.id.tv_car)
    EditText tvCar;//车-数量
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
    @BindView(R.id.tv_remind_content)
    TextView tvRemindContent;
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
    TextView tvWorkEndTime;// 实际下班时间
    @BindView(R.id.tv_work_start)
    TextView tvWorkStart;
    @BindView(R.id.tv_work_start_time)
    TextView tvWorkStartTime;
    @BindView(R.id.tv_work_start_time_1)
    TextView tvWorkStartTime1;// 开始用车时间
    @BindView(R.id.tv_work_start_time_w)
    TextView tvWorkStartTimeW;// 实际上班时间
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.view_edit)
    LinearLayout viewEdit;
    @BindView(R.id.rb2)
    RadioButton week_pay;

    /**
     * Starts true so the first pass of requestPricesFromIndex can send a request for row 0; the
     * estimate observer sets it back to true before it writes each reply into a row.
     */
    private boolean isPriceEditable = true;
    private String siteName;
    private String startLocationName;
    private String endLocationName;
    /**
     * carCountMode, absorptionIndex and carIndex hold 1-based row numbers set by the row handlers.
     * 1-based number of the item whose distance, earth type or pricing change last triggered an
     * estimate.
     */
    private int carCountMode = 1;
    /**
     * 1-based number of the item that last opened a site or location picker.
     * Default 1 limits route planning to the first site in siteInfoList.
     */
    private int absorptionIndex = 1;
    /**
     * Set from the row's tag when its designated-vehicle entry is clicked; the 1099 event
     * subtracts one to find the row that receives the chosen owners and vehicles, so the picker
     * result goes to the row that opened it last.
     */
    private int carIndex = 1;
    /**
     * Reused by the 1099 handler as a running vehicle count. It is reset to 0 and then increased
     * by the size of each owner's machine list, and it chooses between a bare plate and a plate
     * with a total. For example, owners with 2 and 1 vehicles give 3.
     */
    private int selectedRuleIndex = 0;
    private int displayMode = 1;
    private String selectedLabel = "";
    String projectTitle;
    /**
     * Row cursor for the chained price requests. loadProject resets it to 0, and the estimate
     * observer advances it by one after each reply while isSearching is set.
     */
    int currentTab = 0;
    String siteId;
    String projectId = "";//项目id
    /**
     * True only while a project load walks the rows for prices. Each per-row handler that asks for
     * a single price clears it first, so that reply is not taken as a step of the chain and
     * currentTab does not move.
     */
    private boolean isSearching = false;
    private int distanceMode = 0; //坏 ->0 ，好 ->1
    /**
     * When empty, requestEstimate sends nothing and requestPricesFromIndex skips the row. When
     * set, it has to parse as an integer, since requestEstimate sends Integer.valueOf(cityCode).
     */
    private String cityCode = "";//城市编码,估价之用
    private String selectedSiteId = "";
    String dateText;
    String distanceText = "";
    String addressText = "";
    String carNoText = "";
    String typeText = "";
    String unitName;
    String backAddress;
    String ruleText = "";
    String addressDetail;
    List<String> siteNameList = new ArrayList<>();
    List<List<String>> siteNameGroups = new ArrayList<>();
    List<List<List<String>>> carNumbersByItemAndCar = new ArrayList<>();
    BaiduMap baiduMap;
    /**
     * Map positions under two keys: the project entry written by loadProject and the entry for the
     * latest chosen site. Both start as null in initMap and go back to null in resetForm.
     * planRoutes reads the project entry as the start of every route.
     */
    HashMap<String, MapLatLngBean> locationCache;
    /**
     * Kept between submits: submitOrder overwrites its keys on each attempt, and
     * showIncompleteDialog resends this same map when the user chooses to publish anyway.
     */
    HashMap<String, Object> requestParams = new HashMap<>();//传给后台的数据
    private List<String> earthTypes;
    private String workStartTime;
    /**
     * Rebuilt by each submitOrder with only the rows whose site, distance, price and car count are
     * all filled. It becomes the siteList parameter, and its size feeds the missing-row count in
     * showIncompleteDialog.
     */
    private List<HashMap<String, Object>> extraItems = new ArrayList<>();//添加的site
    private List<String> earthTypeOptions;
    private List<String> pricingModes;
    //定价方式 传0(没有固定价格)
    private int pricingMode = 1;  //(预估单价 -> 0  公示单价 -> 1)
    private int unloadCount = 0;
    private int loadCount = 0;
    private int dataType = 0;
    private int remindIndex = 0;
    /**
     * Defaults to 2, which makes the designated-vehicle row visible in each item.
     * Order kind. Branches here handle only 1 and 2. Type 2 pickers use startDate/endDate,
     * and type 1 pickers use secondStartDate/secondEndDate.
     */
    //下单类型
    private int orderType = 2;//订单类型
    private int selectedSiteIndex = 0;
    private int itemPosition;
    LocationClient locationClient;//定位
    /**
     * Type 2 start clock. initView fills it from the project, showStartTimePicker overwrites it
     * with the current clock when the picker opens for today, and a pick sets it to the clock
     * part. Tab 0 shows it again and saveBeanAndFinish stores it in the draft.
     */
    private String workStartClock; //上班时间
    private String startDate; //起止日期
    private String endDate;
    private String dayWorkStartClock;
    private String dayWorkEndClock;
    private String endShiftDateTime;
    /**
     * Full date-and-time text of the type 2 end pick. It is sent as workEndClock for type 2
     * orders, and updateHintVisibility needs it before the hint can appear.
     */
    private String endClock; //下班时间
    private String mudTypeName;
    private String shiftEndTime;
    private String carName;
    private String mudTypeCode = "";  // 土的类型code
    private String earthTypeCode = "";
    private String startAddress = "";
    private String endAddress = "";
    private int isReleaseAgain = 0;
    /**
     * Flipped by the no-pay toggle. When true, the order is sent with prePaymentsFlag 1,
     * updateTotalMoney stops writing moneyTv, and the order result opens the success dialog
     * instead of the pay dialog.
     */
    private boolean isSubmitting = false;
    PaymentHelper paymentHelper = new PaymentHelper();
    /**
     * Starts as the text of the intent's long extra ("0" when absent). The order-result observer
     * replaces it with the server's id, and it is parsed back with Long.parseLong when event 120
     * arrives.
     */
    private String orderId;
    private int sitePage = 0;
    private int siteCount = 0;
    private int siteOffset = 0;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Type 1 date range. applySelectedDate copies each value into secondStartDate and
     * secondEndDate, which the type 1 time pickers use as their bounds, and submitOrder sends the
     * pair as startDate and endDate for type 1.
     */
    private String carStartDate;
    private String carEndDate;
    /**
     * Holds one entry per row, in the same order as itemLl's children; every row handler indexes
     * into it.
     * One bean per item view, in the same order as the children of itemLl, up to five.
     */
    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfoList = new ArrayList<>();
    /**
     * 项目详情
     */
    private ProjectDetailBean.DataBean projectDetail, savedProjectDetail;
    private SaveOrderInfor saveOrderInfo;
    private SaveOrderInfor draftOrderInfo;

    String selectedText;
    /**
     * HH:mm part of the chosen type 2 start. updateHintVisibility compares it as text against the
     * clock one hour from now.
     */
    private String endAddress2;
    private String textValue = "";
    List<List<List<String>>> siteNameSubGroups = new ArrayList<>();
    String optionText = "";
    String detailText = "";

    private String selectedValue;
    String currentText;
    private String firstText;
    private String secondText;
    private String extraText = "";
    List<List<String>> secondLevelItems = new ArrayList<>();
    List<List<List<String>>> thirdLevelItems = new ArrayList<>();

    private String defaultText = "";

    private String workEndTime;
    String pickedValue;
    String pickedLabel;
    String pickedKey;
    private String secondWorkEndTime;
    /**
     * Type 1 counterparts of startDate and endDate, used as bounds by the second start and end
     * pickers and set together with carStartDate and carEndDate.
     */
    private String secondStartDate;
    private String secondEndDate;
    private String secondWorkStartTime;
    private String ruleUrl = "";
    String extraInfo = "";
    String extraNote = "";
    List<String> optionItems = new ArrayList<>();
    List<List<String>> subOptionItems = new ArrayList<>();
    HashMap<String, Object> params = new HashMap<>();
    /**
     * Set by the two payment-mode panels. Choosing the route panel forces moneyTv to 0.00, and
     * choosing the advance panel recomputes the total from the rows.
     */
    private boolean isRoutePayment = false;
    private String secondWorkStartClock;

    private String remark = "";
    private long lastActionTime;
    String orderNote = "";
    private int saveFlag;
    String contactPhone;
    String contactName;

    private String emptyText = "";
    /**
     * Performs the payment calls in showPayDialog. onResume asks it to check any payment it still
     * marks as pending.
     */
    PaymentHelper mudPicker = new PaymentHelper();

    /**
     * onCheckedChanged sets 1 for rb1 and 2 for rb2; submitOrder refuses to send while it is 0.
     */
    private int accountMethod=1; //结算方式
    private String inputText = "";

    /**
     * Restores or builds the form. It reads intent extras, sets up the map and tabs, applies a
     * project passed in the intent, and then lets a cached draft under publish_map_infor_bean
     * override it and rebuild the rows. When neither source produced a row, one empty mud-mouth
     * row is created so the form starts with at least one entry in both itemLl and siteInfoList.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        // The id arrives as a long extra; with no extra it becomes the text "0".
        orderId = String.valueOf(getIntent().getLongExtra("orderId", 0));
        isReleaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);
        projectDetail = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("projectInfo");
        tvRemindContent.setText(Html.fromHtml("立即叫车模式<font color='#FFC936'>的首次上班时间仅可选6小时内，若您想要预约6小时之外上班的车辆，请选择</font>预约叫车模式"));
        // The flag is stored as true when the reminder banner is closed, so after that the banner
        // stays hidden on later visits.
        boolean isRemind = (Boolean) SPUtils.get(context, "isRemind", false);
        llRemind.setVisibility(isRemind ? View.GONE : View.VISIBLE);
        //百度地图
        baiduMap = mapView.getMap();
        // initMap has to run before initTabs. Adding the first tab as selected fires onTabSelected
        // at once, and that calls locationClient.start(), so the client must already exist.
        initMap();
        // orderType still has its default 2 here, so the date row is hidden. The tab-0 selection
        // triggered by initTabs makes it visible again.
        if (orderType == 2) {
            rlDateCarUse.setVisibility(View.GONE);
        } else if (orderType == 1) {
            rlDateCarUse.setVisibility(View.VISIBLE);
        }
        initTabs();
        // A project passed in the intent fills project id, city code, name and position. A cached
        // draft read below replaces it when one exists.
        if (projectDetail != null) loadProject(projectDetail);
        // rb1 is checked before the listener is attached, so onCheckedChanged does not run here
        // and accountMethod keeps its default 1.
        rg.check(R.id.rb1);
        rg.setOnCheckedChangeListener(this);
        tvWorkStart.setSelected(true);
        tvWorkStartTime.setSelected(true);
        earthTypes = new ArrayList<>();
        earthTypes.add("湿土");
        earthTypes.add("干土");
        earthTypeOptions = new ArrayList<>();
        pricingModes = new ArrayList<>();
        pricingModes.add("按车辆里程计价");
        pricingModes.add("一口价");
        day_pay.setSelected(true);
        week_pay.setSelected(false);
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);
        // A draft saved by saveBeanAndFinish. When present, it becomes projectDetail, and its
        // rows, pricing mode, trip count, designated plate and total replace the defaults.
        ProjectDetailBean.DataBean projectInfo = (ProjectDetailBean.DataBean) CacheHelper.get(activity).getAsObject("publish_map_infor_bean");
        if (projectInfo != null) {
            projectDetail = projectInfo;
            // Only a draft with a positive project id reloads project id, city code, name and
            // position through loadProject.
            if (projectInfo.getId() > 0) {
                loadProject(projectInfo);
            }
            if (orderType == 2) {
                String startTimeShift = projectInfo.getWorkStartClock();
                startDate = projectInfo.getStartDate();
                endDate = projectInfo.getEndDate();
                workStartClock = projectInfo.getWorkStartClock();
                if (!TextUtils.isEmpty(startTimeShift)) {
                    // Keeps the part after the first space, so the stored value is expected as a
                    // date and a clock separated by a space.
                    workStartTime = startTimeShift.split(" ")[1];
                }
                ViewUtils2.setTextOrEmpty(startTime, startDate);
                ViewUtils2.setTextOrEmpty(endTime, endDate);
                ViewUtils2.setTextOrEmpty(tvWorkStartTimeW, workStartClock);
                ViewUtils2.setTextOrEmpty(tvWorkEndTime, "");
                if (!TextUtils.isEmpty(tvWorkEndTime.getText().toString())) {
                    hintTv.setVisibility(View.VISIBLE);
                }
            }
            // The draft's list replaces siteInfoList, and renderSiteItems inflates one row per
            // entry into itemLl, which is still empty at this point.
            siteInfoList = projectInfo.getQueryResult();
            renderSiteItems(siteInfoList);
            pricingMode = projectInfo.getPricingMode();
            selectHaoOrHuai(projectInfo.getEarthType());
            // Restores the per-car trip count. Its watcher from bindCarCountListeners is not
            // attached yet, so this does not recompute the total by itself.
            tvCar.setText("" + projectInfo.getEstimateRouteCount());
            tvDesignatedVehicle.setText(projectInfo.getMachineCarNo());
            // The saved total is shown first. updateTotalMoney then recomputes it from the rows
            // and the trip count, and overwrites it when any row has both a price and a count.
            moneyTv.setText(projectInfo.getTotalPrice());
            updateTotalMoney();
        } else {
            selectHaoOrHuai(0);
        }
        // Applies pricingMode to the page-level price views. That is the draft's mode when a draft
        // was loaded and 1 otherwise.
        updatePriceViews();
        bindCarCountListeners();
        orderId = String.valueOf(getIntent().getLongExtra("orderId", 0));
        isReleaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);
        selectedSiteIndex = 0;
        // The page-level distance is capped by DecimalInputFilter(999), the same limit the row
        // distance fields use.
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter(999)};
        tvDistance.setFilters(filters);
        tvDistance.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                EditTextUtils.handleFocus(tvDistance);
        });
        // Page-level distance watcher. A nonzero value asks for a price using distanceMode. Zero
        // clears both distance and price, and the cleared text re-enters the watcher and stops at
        // the empty check. Empty text does nothing.
        tvDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end after every change, including changes made by
                // setText.
                tvDistance.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    double km = Double.valueOf(trim);
                    if (km != 0) {
                        requestEstimate(Double.valueOf(km), distanceMode);
                    } else {
                        tvDistance.setText("");
                        tvPrice.setText("");
                    }
                }
            }
        });

        // The page-level price allows values up to 1000000000, while row prices are capped at
        // 99999.
        InputFilter[] filters2 = new InputFilter[]{new DecimalInputFilter(1000000000)};
        tvPrice.setFilters(filters2);
        tvPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                EditTextUtils.handleFocus(tvPrice);
        });
        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvPrice.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so clearing this price leaves the shown total as it was.
                if (TextUtils.isEmpty(s.toString()))
                    return;
                String trim = tvPrice.getText().toString().trim();
                //以"."开头时补0，去掉多余的前导0
                if (trim.substring(0, 1).equals(".")) {
                    // Any text starting with '.' is replaced whole, so '.5' becomes '0.'.
                    tvPrice.setText("0.");
                } else if (trim.length() > 1) {
                    // With more than one character, leading zeros are stripped one per setText,
                    // and each call re-enters this watcher. So '007' becomes '07' and then '7',
                    // while '0.5' is kept because its second character is '.'.
                    if (trim.substring(0, 1).equals("0") && trim.substring(1, 2).equals("0")) {
                        tvPrice.setText(trim.substring(1, trim.length()));
                    }
                    if (trim.substring(0, 1).equals("0") && !trim.substring(1, 2).equals(".")) {
                        tvPrice.setText(trim.substring(1, trim.length()));
                    }
                }
                // Recomputed after every non-empty edit, including the nested passes caused by the
                // setText calls above.
                updateTotalMoney();
            }
        });

        rlOrderBack.setVisibility(View.GONE);
        rlProjectBack.setVisibility(View.GONE);
        //每次进入添加一个泥口即可
        if (itemLl.getChildCount() == 0) {
            // Runs only when neither the draft nor the intent produced rows. The default bean is
            // the mud mouth (isMudMouth 1), uses fixed pricing, earth type 1 and destination type
            // 1, and has no site.
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
            itemLl.addView(inflate);
            ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfo = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
            siteInfo.setEarthType(1);
            siteInfo.setPricingMode(1);
            siteInfo.setWithOrWithoutSite(1);
            siteInfo.setSiteId(0);
            siteInfo.setIsMudMouth(1);
            siteInfoList.add(siteInfo);
            // Binds the new row through setupMudItem, which attaches its listeners and shows the
            // add button on it.
            refreshSiteItems();
        }
    }

    /**
     * Appends one item_add_mud row per bean and wires it, reading each row back with
     * itemLl.getChildAt(i). That only matches when itemLl is empty on entry, as it is in initView.
     * Each listener captures the loop index and writes edits straight into the bean at that index,
     * so a row's view and its bean must keep the same position.
     */
    private void renderSiteItems(List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfo) {
        for (int i = 0; i < siteInfo.size(); i++) {
            final LinearLayout item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
            itemLl.addView(item);
            final LinearLayout m = (LinearLayout) itemLl.getChildAt(i);
            // The tag is the row's position. The minus and designated-vehicle handlers read it
            // again at click time.
            m.setTag(i);
            final TextView tv_add =  m.findViewById(R.id.tv_new_mud);
            final ImageView mud_delete =  m.findViewById(R.id.mud_removal_iv);
            final EditText tv_distance =  m.findViewById(R.id.tv_distance);
            final EditText tv_price =  m.findViewById(R.id.tv_price);
            final TextView site_tv=m.findViewById(R.id.site_tv);
            final TextView tv_hui=m.findViewById(R.id.tv_hui);
            final TextView tv_hui_shou=m.findViewById(R.id.tv_hui_shou);
            final ImageView delete_site =  m.findViewById(R.id.address_delete_iv);
            final TextView select_absorption_tv = m.findViewById(R.id.select_absorption_tv);
            final RelativeLayout road_data_rl = m.findViewById(R.id.select_absorption_ll);
            final TextView tv_hao = m.findViewById(R.id.tv_hao);
            final TextView tv_huai = m.findViewById(R.id.tv_huai);
            final TextView last_price_tv = m.findViewById(R.id.last_price);
            final TextView based_kilometres_tv = m.findViewById(R.id.based_kilometres);
            final TextView tv_distance_name = m.findViewById(R.id.tv_distance_name);
            final TextView tv_price_name = m.findViewById(R.id.tv_price_name);
            //车辆数
            final EditText tv_car_number =  m.findViewById(R.id.tv_car_number);
            final ImageView iv_car_number_jian =  m.findViewById(R.id.iv_car_number_jian);
            final ImageView iv_car_number_jia =  m.findViewById(R.id.iv_car_number_jia);
            final RelativeLayout rl_car_number =  m.findViewById(R.id.rl_car_number);
            final RelativeLayout rl_designated_vehicle =  m.findViewById(R.id.rl_designated_vehicle);
            final TextView tv_designated_vehicle =  m.findViewById(R.id.tv_designated_vehicle);
            final EditText et_remark = m.findViewById(R.id.et_remark);
            final TextView tv_remark_length = m.findViewById(R.id.tv_remark_length);
            rl_car_number.setVisibility(View.VISIBLE);
            // The designated-vehicle entry is offered only for type 2 orders; initTabs calls
            // refreshSiteItems so rows follow a tab change.
            rl_designated_vehicle.setVisibility(orderType==2?View.VISIBLE:View.GONE);

            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When validateSites returns false, no row is added and nothing changes.
                    boolean isMudEmpty = validateSites();
                    if (!isMudEmpty) {

                        return;
                    }
                    // 倒数第二个的new隐藏，所有的前面的都不显示
                    LinearLayout llm = (LinearLayout) itemLl.getChildAt(siteInfoList.size() - 1);
                    TextView tv = llm.findViewById(R.id.tv_new_mud);
                    tv.setVisibility(View.GONE);
                    final LinearLayout item1 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
                    itemLl.addView(item1);
                    ProjectDetailBean.DataBean.SiteInfoVoListBean m = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
                    m.setEarthType(1);
                    m.setPricingMode(1);
                    m.setWithOrWithoutSite(1);
                    m.setSiteId(0);
                    m.setIsMudMouth(0);  //0 不是  1 是
                    // New beans here start with isMudMouth 0. refreshSiteItems then rebinds every
                    // row, including the new one, and recomputes each row's buttons.
                    siteInfoList.add(m);
                    refreshSiteItems();
                }
            });
            if (siteInfo.get(i).getWithOrWithoutSite()==1){  //1 有排放地  2 返回消纳场 3 返回回收单位
                tv_hui.setSelected(false);
                site_tv.setSelected(true);
                tv_hui_shou.setSelected(false);
                // A type 1 destination counts as chosen only when it has both a name and a nonzero
                // site id. Otherwise the hint is shown and the clear icon is hidden.
                if (!TextUtils.isEmpty(siteInfo.get(i).getSiteName())&&siteInfo.get(i).getSiteId()!=0) {
                    setText(select_absorption_tv, siteInfo.get(i).getSiteName());
                    select_absorption_tv.setHint("");
                    delete_site.setVisibility(View.VISIBLE);
                }else {
                    select_absorption_tv.setText("");
                    select_absorption_tv.setHint("请选择消纳场");
                    delete_site.setVisibility(View.GONE);
                }
                // Each destination type keeps its own miles and prices in the bean, so the row
                // shows whichever set matches the current type. Fields with no stored value keep
                // their layout default.
                if (!TextUtils.isEmpty(siteInfo.get(i).getEstimateMiles())&&siteInfo.get(i).getEstimateMiles()!=null) {
                    tv_distance.setText(siteInfo.get(i).getEstimateMiles());
                }
                if (siteInfo.get(i).getPricingMode()==1){
                    if (!TextUtils.isEmpty(siteInfo.get(i).getFixedPrice())&&siteInfo.get(i).getFixedPrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getFixedPrice());
                    }
                }else {
                    if (!TextUtils.isEmpty(siteInfo.get(i).getEstimatePrice())&&siteInfo.get(i).getEstimatePrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getEstimatePrice());
                    }
                }
            }else if (siteInfo.get(i).getWithOrWithoutSite()==2){
                site_tv.setSelected(false);
                tv_hui.setSelected(true);
                tv_hui_shou.setSelected(false);
                if (!TextUtils.isEmpty(siteInfo.get(i).getSiteBackName())) {
                    setText(select_absorption_tv, siteInfo.get(i).getSiteBackName());
                    select_absorption_tv.setHint("");
                    delete_site.setVisibility(View.VISIBLE);
                }else {
                    select_absorption_tv.setText("");
                    select_absorption_tv.setHint("请选择消纳地址");
                    delete_site.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(siteInfo.get(i).getEstimateBackMiles())&&siteInfo.get(i).getEstimateBackMiles()!=null) {
                    tv_distance.setText(siteInfo.get(i).getEstimateBackMiles());
                }
                if (siteInfo.get(i).getPricingMode()==1){
                    if (!TextUtils.isEmpty(siteInfo.get(i).getFixedBackPrice())&&siteInfo.get(i).getFixedBackPrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getFixedBackPrice());
                    }
                }else {
                    if (!TextUtils.isEmpty(siteInfo.get(i).getEstimateBackPrice())&&siteInfo.get(i).getEstimateBackPrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getEstimateBackPrice());
                    }
                }
            }else {
                site_tv.setSelected(false);
                tv_hui.setSelected(false);
                tv_hui_shou.setSelected(true);
                if (!TextUtils.isEmpty(siteInfo.get(i).getSiteRecycleName())) {
                    setText(select_absorption_tv, siteInfo.get(i).getSiteRecycleName());
                    select_absorption_tv.setHint("");
                    delete_site.setVisibility(View.VISIBLE);
                }else {
                    select_absorption_tv.setText("");
                    select_absorption_tv.setHint("请选择消纳地址");
                    delete_site.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(siteInfo.get(i).getEstimateRecycleMiles())&&siteInfo.get(i).getEstimateRecycleMiles()!=null) {
                    tv_distance.setText(siteInfo.get(i).getEstimateRecycleMiles());
                }
                if (siteInfo.get(i).getPricingMode()==1){
                    if (!TextUtils.isEmpty(siteInfo.get(i).getFixedRecyclePrice())&&siteInfo.get(i).getFixedRecyclePrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getFixedRecyclePrice());
                    }
                }else {
                    if (!TextUtils.isEmpty(siteInfo.get(i).getEstimateRecyclePrice())&&siteInfo.get(i).getEstimateRecyclePrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getEstimateRecyclePrice());
                    }
                }
            }

            // Earth type 0 selects tv_huai; any other value selects tv_hao.
            if (siteInfo.get(i).getEarthType()==0){
                tv_hao.setSelected(false);
                tv_huai.setSelected(true);
            }else {
                tv_hao.setSelected(true);
                tv_huai.setSelected(false);
            }
            // Pricing mode 1 shows the fixed-price labels and lets the user type a price. Mode 0
            // shows the estimate labels and locks the field, which the estimate reply then fills.
            if (siteInfo.get(i).getPricingMode() == 1) {
                last_price_tv.setSelected(true);
                based_kilometres_tv.setSelected(false);
                tv_distance_name.setText("公里数");
                tv_price_name.setText("单价");
                tv_price.setEnabled(true);
            } else {
                last_price_tv.setSelected(false);
                based_kilometres_tv.setSelected(true);
                tv_distance_name.setText("预计公里数");
                tv_price_name.setText("预计单价");
                tv_price.setEnabled(false);
            }

            // Keeps a mud mouth in the list. With several rows, the first bean is marked only when
            // no bean is marked; with a single row it is marked without checking.
            if (itemLl.getChildCount() > 1) {
                 boolean isMud = hasNoMudMouth();
                if (isMud){
                 siteInfoList.get(0).setIsMudMouth(1);
                }
            } else {
                siteInfoList.get(0).setIsMudMouth(1);
            }

            // Button rules: a lone row has no delete, no row offers add at five rows, and
            // otherwise every row can be deleted and only the last row offers add. For example,
            // with three rows, rows 0 and 1 hide add and row 2 shows it. addMudRl is hidden in
            // every case.
            if (itemLl.getChildCount() == 1) {  //无新增泥运底部添加
                mud_delete.setVisibility(View.GONE);
                addMudRl.setVisibility(View.GONE);
                if (siteInfoList.size()==1){
                    tv_add.setVisibility(View.VISIBLE);
                }else {
                    tv_add.setVisibility(View.GONE);
                }
            } else if (itemLl.getChildCount() == 5) {   //最多只能新增5条泥运底部添加
                mud_delete.setVisibility(View.VISIBLE);
                addMudRl.setVisibility(View.GONE);
                tv_add.setVisibility(View.GONE);
            } else {
                mud_delete.setVisibility(View.VISIBLE);
                addMudRl.setVisibility(View.GONE);
                if (i == siteInfoList.size() -1) {  //最后一条有新增
                    tv_add.setVisibility(View.VISIBLE);
                } else {
                    tv_add.setVisibility(View.GONE);
                }
            }
            // Fixed copy of the index for the listeners below. Because it never changes, deleting
            // a row has to rebuild all rows to keep every index right.
            final int rowPos = i;
            mud_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion rebuilds instead of removing one view. All rows are dropped, the
                    // bean is removed, fresh rows are inflated one per remaining bean, and
                    // refreshSiteItems rebinds them so each listener captures its new index. For
                    // example, deleting index 1 of three leaves beans 0 and 2, which become rows 0
                    // and 1.
                    itemLl.removeAllViews();
                    siteInfoList.remove(rowPos);

                    for (int j = 0; j < siteInfoList.size(); j++) {
                        LinearLayout item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
                        itemLl.addView(item);
                    }
                    refreshSiteItems();
                    updateTotalMoney();
                }
            });

            //选择消纳场
            final int curIndex = i;
            road_data_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the 1-based row so events 1052 and 1109 from the picker can find it.
                    // Indexes above 4 leave the previous value.
                    if (curIndex == 0) {
                        absorptionIndex = 1;
                    } else if (curIndex == 1) {
                        absorptionIndex = 2;
                    } else if (curIndex == 2) {
                        absorptionIndex = 3;
                    } else if (curIndex == 3) {
                        absorptionIndex = 4;
                    } else if (curIndex == 4) {
                        absorptionIndex = 5;
                    }
                    // Site pickers need a project, so nothing opens until projectId is set.
                    if (TextUtils.isEmpty(projectId)){
                        ToastUtils.showShortToast("请先填写项目信息");
                        return;
                    }
                    if (siteInfoList.get(rowPos).getWithOrWithoutSite() == 1) {
                        // Type 1 opens the site list for the project, whose choice returns as
                        // event 1052. Types 2 and 3 open LocationActivity with type 20, whose
                        // choice returns as event 1109.
                        NewAbsorptionFieldActivity.start(activity, projectDetail, 100, projectId, 1);
                    } else if (siteInfoList.get(rowPos).getWithOrWithoutSite() == 2) {
                        Intent intent = new Intent(activity, LocationActivity.class);
                        intent.putExtra("type", 20);
                        startActivity(intent);
                    }else if (siteInfoList.get(rowPos).getWithOrWithoutSite() == 3){
                        Intent intent = new Intent(activity, LocationActivity.class);
                        intent.putExtra("type", 20);
                        startActivity(intent);
                    }

                }
            });
            delete_site.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears only the location fields of the current destination type, plus the
                    // site id in every branch. Miles and prices stay in the bean.
                    if (siteInfoList.get(rowPos).getWithOrWithoutSite()==1){
                        siteInfoList.get(rowPos).setSiteLng("");
                        siteInfoList.get(rowPos).setSiteLat("");
                        siteInfoList.get(rowPos).setSiteAddress("");
                        siteInfoList.get(rowPos).setSiteName("");
                        siteInfoList.get(rowPos).setSiteId(0);
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳场");
                        delete_site.setVisibility(View.GONE);
                    }else if (siteInfoList.get(rowPos).getWithOrWithoutSite()==2){
                        siteInfoList.get(rowPos).setSiteBackLng("");
                        siteInfoList.get(rowPos).setSiteBackLat("");
                        siteInfoList.get(rowPos).setSiteBackAddress("");
                        siteInfoList.get(rowPos).setSiteBackName("");
                        siteInfoList.get(rowPos).setSiteId(0);
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳地址");
                        delete_site.setVisibility(View.GONE);
                    }else {
                        siteInfoList.get(rowPos).setSiteRecycleLng("");
                        siteInfoList.get(rowPos).setSiteRecycleLat("");
                        siteInfoList.get(rowPos).setSiteRecycleAddress("");
                        siteInfoList.get(rowPos).setSiteRecycleName("");
                        siteInfoList.get(rowPos).setSiteId(0);
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳地址");
                        delete_site.setVisibility(View.GONE);
                    }
                }
            });
            final int finalClickIndex = i;
            site_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching destination type restores what the bean already holds for that
                    // type, and clears distance and price when nothing is stored. These setText
                    // calls run the row's watchers, which write the shown values back and may
                    // request a new estimate.
                    siteInfoList.get(finalClickIndex).setWithOrWithoutSite(1);
                    tv_hui.setSelected(false);
                    site_tv.setSelected(true);
                    tv_hui_shou.setSelected(false);
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getSiteName())) {
                        select_absorption_tv.setText(siteInfoList.get(finalClickIndex).getSiteName());
                        select_absorption_tv.setHint("");
                        delete_site.setVisibility(View.VISIBLE);
                    }else {
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳场");
                        delete_site.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimateMiles())) {
                        tv_distance.setText(siteInfoList.get(finalClickIndex).getEstimateMiles());
                    }else {
                        tv_distance.setText("");
                    }
                    if (siteInfoList.get(finalClickIndex).getPricingMode()==1){
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getFixedPrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getFixedPrice());
                        }else {
                           tv_price.setText("");
                        }
                    }else {
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimatePrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getEstimatePrice());
                        }else {
                            tv_price.setText("");
                        }
                    }
                }
            });
            tv_hui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteInfoList.get(finalClickIndex).setWithOrWithoutSite(2);
                    site_tv.setSelected(false);
                    tv_hui.setSelected(true);
                    tv_hui_shou.setSelected(false);
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getSiteBackName())) {
                        select_absorption_tv.setText(siteInfoList.get(finalClickIndex).getSiteBackName());
                        select_absorption_tv.setHint("");
                        delete_site.setVisibility(View.VISIBLE);
                    }else {
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳场");
                        delete_site.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimateBackMiles())) {
                        tv_distance.setText(siteInfoList.get(finalClickIndex).getEstimateBackMiles());
                    }else {
                        tv_distance.setText("");
                    }
                    if (siteInfoList.get(finalClickIndex).getPricingMode()==1){
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getFixedBackPrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getFixedBackPrice());
                        }else {
                            tv_price.setText("");
                        }
                    }else {
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimateBackPrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getEstimateBackPrice());
                        }else {
                            tv_price.setText("");
                        }
                    }
                }
            });
            tv_hui_shou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteInfoList.get(finalClickIndex).setWithOrWithoutSite(3);
                    site_tv.setSelected(false);
                    tv_hui.setSelected(false);
                    tv_hui_shou.setSelected(true);
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getSiteRecycleName())) {
                        select_absorption_tv.setText(siteInfoList.get(finalClickIndex).getSiteRecycleName());
                        select_absorption_tv.setHint("");
                        delete_site.setVisibility(View.VISIBLE);
                    }else {
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳场");
                        delete_site.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimateRecycleMiles())) {
                        tv_distance.setText(siteInfoList.get(finalClickIndex).getEstimateRecycleMiles());
                    }else {
                        tv_distance.setText("");
                    }
                    if (siteInfoList.get(finalClickIndex).getPricingMode()==1){
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getFixedRecyclePrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getFixedRecyclePrice());
                        }else {
                            tv_price.setText("");
                        }
                    }else {
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimateRecyclePrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getEstimateRecyclePrice());
                        }else {
                            tv_price.setText("");
                        }
                    }
                }
            });
            /**
             * 土质属性   0：坏 1：好
             */
            final int clickIndex = i;
            tv_hao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Earth type 1 is stored before the estimate, because requestEstimate is given
                    // the value read back from the bean.
                    siteInfoList.get(clickIndex).setEarthType(1);
                    tv_hao.setSelected(true);
                    tv_huai.setSelected(false);
                    String distanceStr = tv_distance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distanceStr)) {
                        // carCountMode tells the estimate observer which row gets the price.
                        // Indexes above 4 keep the earlier value.
                        if (clickIndex == 0){
                            carCountMode = 1;
                        }else if(clickIndex==1){
                            carCountMode = 2;
                        }else if (clickIndex==2){
                            carCountMode = 3;
                        }else if (clickIndex==3){
                            carCountMode = 4;
                        }else if(clickIndex==4){
                            carCountMode = 5;
                        }
                        // Cleared so this single reply does not advance the row chain started by
                        // loadProject.
                        isSearching = false;
                        double distance = Double.valueOf(distanceStr);
                        requestEstimate(distance,siteInfoList.get(clickIndex).getEarthType());
                    }
                }
            });
            tv_huai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Earth type 0 is stored first; a shown distance then re-estimates this row
                    // with the new type.
                    siteInfoList.get(clickIndex).setEarthType(0);
                    tv_hao.setSelected(false);
                    tv_huai.setSelected(true);
                    String distanceStr = tv_distance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distanceStr)) {
                        if (clickIndex == 0){
                            carCountMode = 1;
                        }else if(clickIndex==1){
                            carCountMode = 2;
                        }else if (clickIndex==2){
                            carCountMode = 3;
                        }else if (clickIndex==3){
                            carCountMode = 4;
                        }else if(clickIndex==4){
                            carCountMode = 5;
                        }
                        isSearching = false;
                        double distance = Double.valueOf(distanceStr);
                        requestEstimate(distance,siteInfoList.get(clickIndex).getEarthType());
                    }
                }
            });

            /**
             * 定价模式  0：预计单价  1：固定单价
             */

            last_price_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fixed pricing keeps the price field editable. A shown distance triggers a
                    // new estimate, and the reply is written into the fixed-price slot.
                    siteInfoList.get(clickIndex).setPricingMode(1);
                    last_price_tv.setSelected(true);
                    based_kilometres_tv.setSelected(false);
                    tv_distance_name.setText("公里数");
                    tv_price_name.setText("单价");
                    if (tv_price.getText().toString().equals("0")||TextUtils.isEmpty(tv_price.getText().toString())){
                        tv_price.setEnabled(true);
                    }else {
                        tv_price.setEnabled(true);
                    }
                    String distanceStr = tv_distance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distanceStr)) {
                        if (clickIndex == 0){
                            carCountMode = 1;
                        }else if(clickIndex==1){
                            carCountMode = 2;
                        }else if (clickIndex==2){
                            carCountMode = 3;
                        }else if (clickIndex==3){
                            carCountMode = 4;
                        }else if(clickIndex==4){
                            carCountMode = 5;
                        }
                        isSearching = false;

                        double distance = Double.valueOf(distanceStr);
                        requestEstimate(distance,siteInfoList.get(clickIndex).getEarthType());
                    }
                }
            });
            based_kilometres_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Estimated pricing locks the price field; the estimate reply fills it and its
                    // estimate slot in the bean.
                    siteInfoList.get(clickIndex).setPricingMode(0);
                    last_price_tv.setSelected(false);
                    based_kilometres_tv.setSelected(true);
                    tv_distance_name.setText("预计公里数");
                    tv_price_name.setText("预计单价");
                    tv_price.setEnabled(false);
                    String distanceStr = tv_distance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distanceStr)) {
                        if (clickIndex == 0){
                            carCountMode = 1;
                        }else if(clickIndex==1){
                            carCountMode = 2;
                        }else if (clickIndex==2){
                            carCountMode = 3;
                        }else if (clickIndex==3){
                            carCountMode = 4;
                        }else if(clickIndex==4){
                            carCountMode = 5;
                        }
                        isSearching = false;
                        double distance = Double.valueOf(distanceStr);
                        requestEstimate(distance,siteInfoList.get(clickIndex).getEarthType());
                    }

                }
            });

            // Same distance cap as the page-level field.
            tv_distance.setFilters(new InputFilter[]{new DecimalInputFilter(999)});
            tv_distance.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.handleFocus(tv_distance);
                }
            });
            tv_distance.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tv_distance.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Row distance watcher with three cases. Nonzero text stores the miles under
                    // the current destination type and requests a price. '0' clears distance,
                    // price, and the stored miles and price. Empty text clears only the price.
                    // Clearing the field re-enters the watcher and runs the empty case.
                    String distanceStr = tv_distance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distanceStr)) {
                        double distance = Double.valueOf(distanceStr);
                        if (distance != 0) {
                            if (rowPos == 0){
                                carCountMode = 1;
                            }else if(rowPos==1){
                                carCountMode = 2;
                            }else if (rowPos==2){
                                carCountMode = 3;
                            }else if (rowPos==3){
                                carCountMode = 4;
                            }else if(rowPos==4){
                                carCountMode = 5;
                            }
                            isSearching = false;
                            //有排放地消纳场
                            if (siteInfoList.get(rowPos).getWithOrWithoutSite()==1){
                                siteInfoList.get(rowPos).setEstimateMiles(distanceStr);
                                //返回消纳场
                            }else if (siteInfoList.get(rowPos).getWithOrWithoutSite()==2){
                                siteInfoList.get(rowPos).setEstimateBackMiles(distanceStr);
                            }else {
                                siteInfoList.get(rowPos).setEstimateRecycleMiles(distanceStr);
                            }
                            requestEstimate(distance, siteInfoList.get(rowPos).getEarthType());
                        } else { //等于0
                            //有排放地消纳场
                            if (siteInfoList.get(rowPos).getWithOrWithoutSite()==1){
                                tv_distance.setText("");
                                tv_price.setText("");
                                siteInfoList.get(rowPos).setEstimateMiles("");
                                if (siteInfoList.get(rowPos).getPricingMode()==1){
                                    siteInfoList.get(rowPos).setFixedPrice("");
                                }else {
                                    siteInfoList.get(rowPos).setEstimatePrice("");
                                }
                                //返回消纳场
                            }else if (siteInfoList.get(rowPos).getWithOrWithoutSite()==2){
                                tv_distance.setText("");
                                tv_price.setText("");
                                siteInfoList.get(rowPos).setEstimateBackMiles("");
                                if (siteInfoList.get(rowPos).getPricingMode()==1){
                                    siteInfoList.get(rowPos).setFixedBackPrice("");
                                }else {
                                    siteInfoList.get(rowPos).setEstimateBackPrice("");
                                }
                            }else {
                                tv_distance.setText("");
                                tv_price.setText("");
                                siteInfoList.get(rowPos).setEstimateRecycleMiles("");
                                if (siteInfoList.get(rowPos).getPricingMode()==1){
                                    siteInfoList.get(rowPos).setFixedRecyclePrice("");
                                }else {
                                    siteInfoList.get(rowPos).setEstimateRecyclePrice("");
                                }
                            }

                        }
                    } else { //为空
                        //1 有排放地消纳场 2 返回消纳场 3 返回回收单位
                        if (siteInfoList.get(rowPos).getWithOrWithoutSite()==1){
                            tv_price.setText("");
                            if (siteInfoList.get(rowPos).getPricingMode()==1){
                                siteInfoList.get(rowPos).setFixedPrice("");
                            }else {
                                siteInfoList.get(rowPos).setEstimatePrice("");
                            }
                        }else if (siteInfoList.get(rowPos).getWithOrWithoutSite()==2){
                            tv_price.setText("");
                            if (siteInfoList.get(rowPos).getPricingMode()==1){
                                siteInfoList.get(rowPos).setFixedBackPrice("");
                            }else {
                                siteInfoList.get(rowPos).setEstimateBackPrice("");
                            }
                        }else {
                            tv_price.setText("");
                            if (siteInfoList.get(rowPos).getPricingMode()==1){
                                siteInfoList.get(rowPos).setFixedRecyclePrice("");
                            }else {
                                siteInfoList.get(rowPos).setEstimateRecyclePrice("");
                            }
                        }
                    }
                }
            });
            // Row prices are capped at 99999.
            tv_price.setFilters(new InputFilter[]{new DecimalInputFilter(99999)});
            tv_price.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.handleFocus(tv_price);
                }
            });
            tv_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tv_price.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    String str_price = tv_price.getText().toString().trim();
                    // Same normalisation as the page-level price: a leading '.' gives '0.', and
                    // each setText strips one leading zero and re-enters this watcher.
                    if (str_price.substring(0, 1).equals(".")) {
                        tv_price.setText("0.");
                    } else if (str_price.length() > 1) {
                        if (str_price.substring(0, 1).equals("0") && str_price.substring(1, 2).equals("0")) {
                            tv_price.setText(str_price.substring(1, str_price.length()));
                        }
                        if (str_price.substring(0, 1).equals("0") && !str_price.substring(1, 2).equals(".")) {
                            tv_price.setText(str_price.substring(1, str_price.length()));
                        }
                    }
                    // Only texts longer than three characters are checked, so "0" and "0.0" pass.
                    // "0.05" is cleared with a toast, while "0.10" and anything isGreaterThan reports
                    // above "0.10" is kept. The check uses the captured text, even if
                    // normalisation above has already changed the field.
                    if (str_price.length() > 3 && (!isGreaterThan(str_price, "0.10") && !str_price.equals("0.10"))) {
                        tv_price.setText("");
                        ToastUtils.showShortToast("单价不能低于0.10元");
                    }
                    //有排放地消纳场
                    if (siteInfoList.get(rowPos).getWithOrWithoutSite()==1){
                        if (siteInfoList.get(rowPos).getPricingMode()==1){
                            siteInfoList.get(rowPos).setFixedPrice(tv_price.getText().toString().trim());
                        }else {
                            siteInfoList.get(rowPos).setEstimatePrice(tv_price.getText().toString().trim());
                        }
                        //返回消纳场
                    }else if (siteInfoList.get(rowPos).getWithOrWithoutSite()==2){
                        if (siteInfoList.get(rowPos).getPricingMode()==1){
                            siteInfoList.get(rowPos).setFixedBackPrice(tv_price.getText().toString().trim());
                        }else {
                            siteInfoList.get(rowPos).setEstimateBackPrice(tv_price.getText().toString().trim());
                        }
                    }else {
                        if (siteInfoList.get(rowPos).getPricingMode()==1){
                            siteInfoList.get(rowPos).setFixedRecyclePrice(tv_price.getText().toString().trim());
                        }else {
                            siteInfoList.get(rowPos).setEstimateRecyclePrice(tv_price.getText().toString().trim());
                        }
                    }
                    updateTotalMoney();
                }
            });
            //加减
            iv_car_number_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position from the tag at click time instead of using the captured
                    // index.
                    int pos = (int) m.getTag();
                    List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> jxcAssignOwnerVoList = siteInfoList.get(pos).getJxcAssignOwnerVoList();
                    // Owners already assigned to the row set the floor, so the count cannot be
                    // lowered to or below their number.
                    decreaseCountChecked(jxcAssignOwnerVoList,tv_car_number, iv_car_number_jian, iv_car_number_jia);
                }
            });
            iv_car_number_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Raises the count up to 999; the count watcher then stores the new value and
                    // recomputes the total.
                    increaseCount(tv_car_number, iv_car_number_jian, iv_car_number_jia);
                }
            });
            // A stored count of 0 means unset, so the field keeps its layout default.
            if (siteInfoList.get(i).getEstimateMachineCount()!=0){
                tv_car_number.setText(siteInfoList.get(i).getEstimateMachineCount()+"");
            }
            if (!TextUtils.isEmpty(siteInfoList.get(i).getSiteNote())){
                et_remark.setText(siteInfoList.get(i).getSiteNote());
            }else {
                et_remark.setText("");
            }

            //设置备注
            String remark_length = et_remark.getText().toString().length() + "";
            tv_remark_length.setText(remark_length);
            tv_car_number.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.handleFocus(tv_car_number);
                }
            });
            tv_car_number.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Icon state: 1 dims the minus button, 999 dims the plus button, and any other
                    // value shows both as active.
                    if (s.length() > 0) {
                        int carnumber = Integer.parseInt(s.toString());
                        switch (carnumber) {
                            case 1:
                                iv_car_number_jian.setImageResource(R.mipmap.jian_b);
                                iv_car_number_jia.setImageResource(R.mipmap.zhen_a);
                                break;
                            case 999:
                                iv_car_number_jia.setImageResource(R.mipmap.zhen_b);
                                iv_car_number_jian.setImageResource(R.mipmap.jian_a);
                                break;
                            default:
                                iv_car_number_jia.setImageResource(R.mipmap.zhen_a);
                                iv_car_number_jian.setImageResource(R.mipmap.jian_a);
                                break;
                        }
                    }
                    tv_car_number.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    String number = tv_car_number.getText().toString();
                    if (number.length() > 0) {
                        // Any text starting with '0' is replaced by '1', so '05' becomes '1', not
                        // '5'; the nested pass then stores 1.
                        if (number.startsWith("0")) {
                            tv_car_number.setText("1");
                        }
                    }
                    // Stores the count in the bean at rowPos and recomputes the total.
                    siteInfoList.get(rowPos).setEstimateMachineCount(Integer.parseInt(tv_car_number.getText().toString()));
                    updateTotalMoney();
                }
            });
            //设置备注
            et_remark.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditTextUtils.handleFocus(et_remark);
                }
            });
            et_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    et_remark.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // siteNote and the length label follow every edit; clearing the field stores
                    // an empty note and shows 0.
                    if (TextUtils.isEmpty(s.toString())) {
                        siteInfoList.get(rowPos).setSiteNote("");
                        tv_remark_length.setText("0");
                        return;
                    }
                    String length = et_remark.getText().toString();
                    tv_remark_length.setText(length.length() + "");
                    siteInfoList.get(rowPos).setSiteNote(length);
                }
            });
            //指定机主
            if (siteInfoList.get(i).getJxcAssignOwnerVoList()!=null&&!siteInfoList.get(i).getJxcAssignOwnerVoList().isEmpty()){
                if (siteInfoList.get(i).getJxcAssignOwnerVoList().size()>1){
                    tv_designated_vehicle.setText(siteInfoList.get(i).getJxcAssignOwnerVoList().get(0).getMachineCarNo()+"等"+siteInfoList.get(i).getJxcAssignOwnerVoList().size()+"辆");
                }else {
                    tv_designated_vehicle.setText(siteInfoList.get(i).getJxcAssignOwnerVoList().get(0).getMachineCarNo());
                }
            }
            rl_designated_vehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) m.getTag();
                    String carNumberStr = tv_car_number.getText().toString().trim();
                    // Vehicles can only be designated after a car count other than '0' is entered.
                    if (TextUtils.isEmpty(carNumberStr) || carNumberStr.equals("0")) {
                        ToastUtils.showShortToast("请先输入车辆数");
                        return;
                    }
                    int carNumber = Integer.parseInt(tv_car_number.getText().toString().trim());
                    if (pos == 0){
                        carIndex = 1;
                    }else if(pos==1){
                        carIndex = 2;
                    }else if (pos==2){
                        carIndex = 3;
                    }else if (pos==3){
                        carIndex = 4;
                    }else if(pos==4){
                        carIndex = 5;
                    }

                    // Collects every owner group chosen in any row and flattens their vehicles
                    // into allList, which is passed to the owner picker.
                    List<CarCollectorListBean.DataBean.QueryResultBean> allListBean = new ArrayList<>();
                    for (ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfoVoListBean : siteInfoList) {
                        List<CarCollectorListBean.DataBean.QueryResultBean> listBeanList = siteInfoVoListBean.getQueryResultBeanList();
                        if (listBeanList != null && !listBeanList.isEmpty()) {
                            allListBean.addAll(listBeanList);
                        }
                    }
                    List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> allList = new ArrayList<>();
                    if (!allListBean.isEmpty()) {
                        for (CarCollectorListBean.DataBean.QueryResultBean listBean : allListBean) {
                            allList.addAll(listBean.getJxcMcahineStateVoList());
                        }
                    }
                    LogUtil.e("PublishCarActivity", "allList=" + new Gson().toJson(allList));
                    // A non-empty label means the row already has designated vehicles. Their
                    // plates are removed from allList first, and the dialog shows the current
                    // choice before the picker opens. The j-- after each removal keeps the next
                    // element from being skipped.
                    if (!TextUtils.isEmpty(tv_designated_vehicle.getText().toString())) {
                        List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> jxcAssignOwnerVoList = siteInfoList.get(pos).getJxcAssignOwnerVoList();
                        List<CarCollectorListBean.DataBean.QueryResultBean> listBeanList = siteInfoList.get(pos).getQueryResultBeanList();
                            for (int j = 0; j < allList.size(); j++) {
                                for (ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean jxcAssignOwnerVoListBean : jxcAssignOwnerVoList) {
                                    if (allList.get(j).getMachineCarNo().equals(jxcAssignOwnerVoListBean.getMachineCarNo())) {
                                        allList.remove(j);
                                        j--;
                                        break;
                                    }
                                }
                            }
                        LogUtil.e("PublishCarActivity", "filterList=" + new Gson().toJson(allList));
                        DesignatedVehicleDialog dialog = new DesignatedVehicleDialog(context, jxcAssignOwnerVoList);
                        dialog.show();
                        dialog.setOnClickListener(new DesignatedVehicleDialog.OnVehicleSelectListener() {
                            @Override
                            public void onVehicleSelected(List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> vehicleList) {
                                    // The picker's answer arrives as event 1099 and is applied to
                                    // row carIndex - 1.
                                    Intent intent = new Intent(activity, SelectDesignatedOwnerActivity.class);
                                    intent.putExtra("capacity", 15);
                                    intent.putExtra("carNumber", carNumber);
                                    intent.putExtra("listBeanList", (Serializable) listBeanList);
                                    intent.putExtra("allList", (Serializable) allList);
                                    startActivity(intent);
                            }
                        });
                    } else {
                        Intent intent = new Intent(activity, SelectDesignatedOwnerActivity.class);
                        intent.putExtra("capacity", 15);
                        intent.putExtra("carNumber", carNumber);
                        intent.putExtra("allList", (Serializable) allList);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * True when no bean has isMudMouth 1, including when the list is empty.
     */
    private boolean hasNoMudMouth() {
        for (ProjectDetailBean.DataBean.SiteInfoVoListBean bean : siteInfoList) {
            if (bean.getIsMudMouth() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebinds row i to bean i for every bean, so itemLl must already hold at least as many rows as
     * siteInfoList has entries.
     */
    private void refreshSiteItems() {
        for (int i = 0; i < siteInfoList.size(); i++) {
            setupMudItem((LinearLayout) itemLl.getChildAt(i), i);
        }
    }

    /**
     * Binds one existing row to the bean at position. It shows the bean's destination, prices,
     * earth type, count and note, sets button visibility, and attaches listeners that capture
     * position. It mirrors renderSiteItems but takes the row as a parameter, so it can be reused
     * after adds, deletes and tab changes.
     */
    private void setupMudItem(LinearLayout itemView, int position) {
        itemView.setTag(position);
        TextView tvNewMud = itemView.findViewById(R.id.tv_new_mud);
        ImageView mudRemovalIv = itemView.findViewById(R.id.mud_removal_iv);
        EditText tvDistance = itemView.findViewById(R.id.tv_distance);
        EditText tvPrice = itemView.findViewById(R.id.tv_price);
        TextView siteTv = itemView.findViewById(R.id.site_tv);
        TextView tvHui = itemView.findViewById(R.id.tv_hui);
        TextView tvHuiShou = itemView.findViewById(R.id.tv_hui_shou);
        ImageView addressDeleteIv = itemView.findViewById(R.id.address_delete_iv);
        TextView selectAbsorptionTv = itemView.findViewById(R.id.select_absorption_tv);
        RelativeLayout selectAbsorptionLl = itemView.findViewById(R.id.select_absorption_ll);
        TextView tvHao = itemView.findViewById(R.id.tv_hao);
        TextView tvHuai = itemView.findViewById(R.id.tv_huai);
        TextView lastPrice = itemView.findViewById(R.id.last_price);
        TextView basedKilometres = itemView.findViewById(R.id.based_kilometres);
        TextView tvDistanceName = itemView.findViewById(R.id.tv_distance_name);
        TextView tvPriceName = itemView.findViewById(R.id.tv_price_name);
        EditText tvCarNumber = itemView.findViewById(R.id.tv_car_number);
        ImageView ivCarNumberJian = itemView.findViewById(R.id.iv_car_number_jian);
        ImageView ivCarNumberJia = itemView.findViewById(R.id.iv_car_number_jia);
        RelativeLayout rlCarNumber = itemView.findViewById(R.id.rl_car_number);
        RelativeLayout rlDesignatedVehicle = itemView.findViewById(R.id.rl_designated_vehicle);
        TextView tvDesignatedVehicle = itemView.findViewById(R.id.tv_designated_vehicle);
        TextView tvRemarkLength = itemView.findViewById(R.id.tv_remark_length);
        EditText etRemark = itemView.findViewById(R.id.et_remark);

        rlCarNumber.setVisibility(View.VISIBLE);

        rlDesignatedVehicle.setVisibility(orderType == 2 ? View.VISIBLE : View.GONE);

        tvNewMud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is added while any row is incomplete; validateSites shows the toast.
                if (!validateSites()) return;


                // Hides the add button on the current last row before the new one is appended.
                LinearLayout itemLl2 = (LinearLayout) itemLl.getChildAt(siteInfoList.size() - 1);
                TextView tvNewMud2 = itemLl2.findViewById(R.id.tv_new_mud);
                tvNewMud2.setVisibility(View.GONE);


                LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
                itemLl.addView(itemView);

                ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfoVoListBean2 = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
                siteInfoVoListBean2.setEarthType(1);
                siteInfoVoListBean2.setPricingMode(1);
                // 有无场地
                siteInfoVoListBean2.setWithOrWithoutSite(1);
                // 消纳场ID
                siteInfoVoListBean2.setSiteId(0);
                // 是否泥口
                siteInfoVoListBean2.setIsMudMouth(0);

                siteInfoList.add(siteInfoVoListBean2);

                // Only the new row is bound here; the other rows keep the buttons they already
                // had.
                setupMudItem(itemView, siteInfoList.size() - 1);
            }
        });

        // Type 1 reads siteName, estimateMiles and the fixed or estimate price. Types 2 and 3
        // below read their Back and Recycle counterparts.
        if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
            tvHui.setSelected(false);
            siteTv.setSelected(true);
            tvHuiShou.setSelected(false);

//            消纳场为空显示
            if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteName())) {
                setText(selectAbsorptionTv, siteInfoList.get(position).getSiteName());
                selectAbsorptionTv.setHint("");
                addressDeleteIv.setVisibility(View.VISIBLE);
            } else {
                selectAbsorptionTv.setText("");
                selectAbsorptionTv.setHint("请选择消纳场");
                addressDeleteIv.setVisibility(View.GONE);
            }

//            预计公里数
            if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateMiles()) && siteInfoList.get(position).getEstimateMiles() != null) {
                tvDistance.setText(siteInfoList.get(position).getEstimateMiles());
            }

            if (siteInfoList.get(position).getPricingMode() == 1) {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedPrice()) && siteInfoList.get(position).getFixedPrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getFixedPrice());
                }
            } else {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimatePrice()) && siteInfoList.get(position).getEstimatePrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getEstimatePrice());
                }
            }

        } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
            siteTv.setSelected(false);
            tvHui.setSelected(true);
            tvHuiShou.setSelected(false);

//            消纳场为空显示
            if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteBackName())) {
                setText(selectAbsorptionTv, siteInfoList.get(position).getSiteBackName());
                selectAbsorptionTv.setHint("");
                addressDeleteIv.setVisibility(View.VISIBLE);
            } else {
                selectAbsorptionTv.setText("");
                selectAbsorptionTv.setHint("请选择消纳地址");
                addressDeleteIv.setVisibility(View.GONE);
            }

//            预计公里数
            if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateBackMiles()) && siteInfoList.get(position).getEstimateBackMiles() != null) {
                tvDistance.setText(siteInfoList.get(position).getEstimateBackMiles());
            }

            if (siteInfoList.get(position).getPricingMode() == 1) {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedBackPrice()) && siteInfoList.get(position).getFixedBackPrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getFixedBackPrice());
                }
            } else {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateBackPrice()) && siteInfoList.get(position).getEstimateBackPrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getEstimateBackPrice());
                }
            }


        } else {
            siteTv.setSelected(false);
            tvHui.setSelected(false);
            tvHuiShou.setSelected(true);


//            消纳场为空显示
            if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteRecycleName())) {
                setText(selectAbsorptionTv, siteInfoList.get(position).getSiteRecycleName());
                selectAbsorptionTv.setHint("");
                addressDeleteIv.setVisibility(View.VISIBLE);
            } else {
                selectAbsorptionTv.setText("");
                selectAbsorptionTv.setHint("请选择消纳地址");
                addressDeleteIv.setVisibility(View.GONE);
            }

//            预计公里数
            if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateRecycleMiles()) && siteInfoList.get(position).getEstimateRecycleMiles() != null) {
                tvDistance.setText(siteInfoList.get(position).getEstimateRecycleMiles());
            }

            if (siteInfoList.get(position).getPricingMode() == 1) {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedRecyclePrice()) && siteInfoList.get(position).getFixedRecyclePrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getFixedRecyclePrice());
                }
            } else {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateRecyclePrice()) && siteInfoList.get(position).getEstimateRecyclePrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getEstimateRecyclePrice());
                }
            }

        }

        if (siteInfoList.get(position).getEarthType() == 0) {
            tvHao.setSelected(false);
            tvHuai.setSelected(true);
        } else {
            tvHao.setSelected(true);
            tvHuai.setSelected(false);
        }

        // A count of 0 is treated as unset and leaves the field as inflated.
        if (siteInfoList.get(position).getEstimateMachineCount() != 0) {
            tvCarNumber.setText(siteInfoList.get(position) .getEstimateMachineCount() + "");
        }

        if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteNote())) {
            etRemark.setText(siteInfoList.get(position).getSiteNote());
        } else {
            etRemark.setText("");
        }

        tvRemarkLength.setText(etRemark.getText().toString().length() + "");

        if (siteInfoList.get(position).getPricingMode() == 1) {
            lastPrice.setSelected(true);
            basedKilometres.setSelected(false);
            tvDistanceName.setText("公里数");
            tvPriceName.setText("单价");
            tvPrice.setEnabled(true);

        } else {
            lastPrice.setSelected(false);
            basedKilometres.setSelected(true);
            tvDistanceName.setText("预计公里数");
            tvPriceName.setText("预计单价");
            tvPrice.setEnabled(false);
        }

        // Same mud-mouth rule as in renderSiteItems: the first bean is marked when no bean is, or
        // whenever only one row exists.
        if (itemLl.getChildCount() > 1) {
            if (hasNoMudMouth()) {
                siteInfoList.get(0).setIsMudMouth(1);
            }
        } else {
            siteInfoList.get(0).setIsMudMouth(1);

        }

        // A single row always offers add here, whatever the list size.
        if (itemLl.getChildCount() == 1) {
            mudRemovalIv.setVisibility(View.GONE);
            addMudRl.setVisibility(View.GONE);
            tvNewMud.setVisibility(View.VISIBLE);

        } else if (itemLl.getChildCount() == 5) {
            mudRemovalIv.setVisibility(View.VISIBLE);
            addMudRl.setVisibility(View.GONE);
            tvNewMud.setVisibility(View.GONE);
        } else {
            mudRemovalIv.setVisibility(View.VISIBLE);
            addMudRl.setVisibility(View.GONE);
            if (siteInfoList.size() - 1 == position) {
                tvNewMud.setVisibility(View.VISIBLE);
            } else {
                tvNewMud.setVisibility(View.GONE);
            }
        }

        // Deletion rebuilds every row from siteInfoList, so the fixed position captured by each
        // listener matches its bean again.
        mudRemovalIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemLl.removeAllViews();
                siteInfoList.remove(position);
                for (int i = 0; i < siteInfoList.size(); i++) {
                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
                    itemLl.addView(itemView);
                }

                refreshSiteItems();

                updateTotalMoney();
            }
        });


        // Same picker routing as in renderSiteItems. Here the site list is started with explicit
        // extras: the project, type 100, its id and fieldType 1.
        selectAbsorptionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (position == 0) {
                    absorptionIndex = 1;
                } else if (position == 1) {
                    absorptionIndex = 2;
                } else if (position == 2) {
                    absorptionIndex = 3;
                } else if (position == 3) {
                    absorptionIndex = 4;
                } else if (position == 4) {
                    absorptionIndex = 5;
                }

                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShortToast("请先填写项目信息");
                    return;
                }

                if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                    Intent intent4 = new Intent(activity, NewAbsorptionFieldActivity.class);
                    intent4.putExtra("projectInfo", projectDetail);
                    intent4.putExtra("type", 100);
                    intent4.putExtra("projectId", projectId);
                    intent4.putExtra("fieldType", 1);
                    startActivity(intent4);
                } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                    Intent intent5 = new Intent(activity, LocationActivity.class);
                    intent5.putExtra("type", 20);
                    startActivity(intent5);
                } else if (siteInfoList.get(position).getWithOrWithoutSite() == 3) {
                    Intent intent5 = new Intent(activity, LocationActivity.class);
                    intent5.putExtra("type", 20);
                    startActivity(intent5);
                }
            }

        });

        // Clears the location of the current destination type only; distance and price in the bean
        // are kept.
        addressDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                    siteInfoList.get(position).setSiteLng("");
                    siteInfoList.get(position).setSiteLat("");
                    siteInfoList.get(position).setSiteAddress("");
                    siteInfoList.get(position).setSiteName("");
                    siteInfoList.get(position).setSiteId(0);

                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳场");

                    addressDeleteIv.setVisibility(View.GONE);
                } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                    siteInfoList.get(position).setSiteBackLng("");
                    siteInfoList.get(position).setSiteBackLat("");
                    siteInfoList.get(position).setSiteBackAddress("");
                    siteInfoList.get(position).setSiteBackName("");
                    siteInfoList.get(position).setSiteId(0);

                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地址");

                    addressDeleteIv.setVisibility(View.GONE);
                } else {
                    siteInfoList.get(position).setSiteRecycleLng("");
                    siteInfoList.get(position).setSiteRecycleLat("");
                    siteInfoList.get(position).setSiteRecycleAddress("");
                    siteInfoList.get(position).setSiteRecycleName("");
                    siteInfoList.get(position).setSiteId(0);

                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地址");

                    addressDeleteIv.setVisibility(View.GONE);
                }
            }
        });

        // Restores the stored type 1 values or clears the fields. The row watchers then write them
        // back and may trigger an estimate.
        siteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setWithOrWithoutSite(1);
                tvHui.setSelected(false);
                siteTv.setSelected(true);
                tvHuiShou.setSelected(false);
//            消纳场为空显示
                if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteName())) {
                    selectAbsorptionTv.setText(siteInfoList.get(position).getSiteName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳场");
                    addressDeleteIv.setVisibility(View.GONE);
                }

//            预计公里数
                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateMiles())) {
                    tvDistance.setText(siteInfoList.get(position).getEstimateMiles());
                } else {
                    tvDistance.setText("");
                }

                if (siteInfoList.get(position).getPricingMode() == 1) {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedPrice())) {
                        tvPrice.setText(siteInfoList.get(position).getFixedPrice());
                    } else {
                        tvPrice.setText("");

                    }
                } else {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimatePrice())) {
                        tvPrice.setText(siteInfoList.get(position).getEstimatePrice());
                    } else {
                        tvPrice.setText("");
                    }
                }
            }
        });

        // Restores the stored type 2 (Back) values the same way.
        tvHui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setWithOrWithoutSite(2);
                siteTv.setSelected(false);
                tvHui.setSelected(true);
                tvHuiShou.setSelected(false);

//            消纳场为空显示
                if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteBackName())) {
                    selectAbsorptionTv.setText(siteInfoList.get(position).getSiteBackName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地址");
                    addressDeleteIv.setVisibility(View.GONE);
                }

//            预计公里数
                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateBackMiles())) {
                    tvDistance.setText(siteInfoList.get(position).getEstimateBackMiles());
                } else {
                    tvDistance.setText("");
                }

                if (siteInfoList.get(position).getPricingMode() == 1) {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedBackPrice())) {
                        tvPrice.setText(siteInfoList.get(position).getFixedBackPrice());
                    } else {
                        tvPrice.setText("");
                    }
                } else {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateBackPrice())) {
                        tvPrice.setText(siteInfoList.get(position).getEstimateBackPrice());
                    } else {
                        tvPrice.setText("");
                    }
                }

            }
        });

        // Restores the stored type 3 (Recycle) values the same way.
        tvHuiShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setWithOrWithoutSite(3);
                siteTv.setSelected(false);
                tvHui.setSelected(false);
                tvHuiShou.setSelected(true);

//            消纳场为空显示
                if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteRecycleName())) {
                    selectAbsorptionTv.setText(siteInfoList.get(position).getSiteRecycleName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地址");
                    addressDeleteIv.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateRecycleMiles())) {
                    tvDistance.setText(siteInfoList.get(position).getEstimateRecycleMiles());
                } else {
                    tvDistance.setText("");
                }

                if (siteInfoList.get(position).getPricingMode() == 1) {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedRecyclePrice())) {
                        tvPrice.setText(siteInfoList.get(position).getFixedRecyclePrice());
                    } else {
                        tvPrice.setText("");
                    }
                } else {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateRecyclePrice())) {
                        tvPrice.setText(siteInfoList.get(position).getEstimateRecyclePrice());
                    } else {
                        tvPrice.setText("");
                    }
                }
            }
        });


        // Stores earth type 1 and re-estimates when a distance is shown, addressing the reply to
        // this row through carCountMode.
        tvHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setEarthType(1);
                tvHao.setSelected(true);
                tvHuai.setSelected(false);

                String trim = tvDistance.getText().toString().trim();

                if (!TextUtils.isEmpty(trim)) {
                    if (position == 0) {
                        carCountMode = 1;
                    } else if (position == 1) {
                        carCountMode = 2;
                    } else if (position == 2) {
                        carCountMode = 3;
                    } else if (position == 3) {
                        carCountMode = 4;
                    } else if (position == 4) {
                        carCountMode = 5;
                    }
                    isSearching = false;

                    Double miles = Double.valueOf(trim);
                    requestEstimate(miles, siteInfoList.get(position).getEarthType());

                }
            }
        });

        // Stores earth type 0; the estimate request reads the new value from the bean.
        tvHuai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setEarthType(0);
                tvHao.setSelected(false);
                tvHuai.setSelected(true);

                String trim = tvDistance.getText().toString().trim();

                if (!TextUtils.isEmpty(trim)) {

                    if (position == 0) {
                        carCountMode = 1;
                    } else if (position == 1) {
                        carCountMode = 2;
                    } else if (position == 2) {
                        carCountMode = 3;
                    } else if (position == 3) {
                        carCountMode = 4;
                    } else if (position == 4) {
                        carCountMode = 5;
                    }
                    isSearching = false;

                    Double miles = Double.valueOf(trim);
                    requestEstimate(miles, siteInfoList.get(position).getEarthType());

                }
            }
        });


        // Switches the row to fixed pricing and keeps the price field editable. A shown distance
        // triggers a new estimate that fills the fixed-price slot.
        lastPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setPricingMode(1);
                lastPrice.setSelected(true);
                basedKilometres.setSelected(false);
                tvDistanceName.setText("公里数");
                tvPriceName.setText("单价");

                if (!"0".equals(tvPrice.getText().toString())&&!TextUtils.isEmpty(tvPrice.getText().toString())){
                    tvPrice.setEnabled(true);
                }else{
                    tvPrice.setEnabled(true);
                }

                String trim = tvDistance.getText().toString().trim();

                if (!TextUtils.isEmpty(trim)) {
                    if (position == 0) {
                        carCountMode = 1;
                    } else if (position == 1) {
                        carCountMode = 2;
                    } else if (position == 2) {
                        carCountMode = 3;
                    } else if (position == 3) {
                        carCountMode = 4;
                    } else if (position == 4) {
                        carCountMode = 5;
                    }
                    isSearching = false;

                    Double miles = Double.valueOf(trim);
                    requestEstimate(miles, siteInfoList.get(position).getEarthType());

                }
            }
        });


        // Switches the row to estimated pricing and locks the field. A new estimate is requested
        // when a distance is shown.
        basedKilometres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setPricingMode(0);
                lastPrice.setSelected(false);
                basedKilometres.setSelected(true);
                tvDistanceName.setText("预计公里数");
                tvPriceName.setText("预计单价");

                tvPrice.setEnabled(false);

                String trim = tvDistance.getText().toString().trim();

                if (!TextUtils.isEmpty(trim)) {
                    if (position == 0) {
                        carCountMode = 1;
                    } else if (position == 1) {
                        carCountMode = 2;
                    } else if (position == 2) {
                        carCountMode = 3;
                    } else if (position == 3) {
                        carCountMode = 4;
                    } else if (position == 4) {
                        carCountMode = 5;
                    }
                    isSearching = false;

                    Double miles = Double.valueOf(trim);
                    requestEstimate(miles, siteInfoList.get(position).getEarthType());

                }
            }
        });


        // Distance input capped at 999 by DecimalInputFilter.
        tvDistance.setFilters(new InputFilter[]{new DecimalInputFilter(999)});

        tvDistance.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(tvDistance);
            }
        });

        tvDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvDistance.setSelection(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same three cases as the renderSiteItems watcher: nonzero stores miles and
                // requests a price, zero clears distance and price, and empty clears the price.
                String miless = tvDistance.getText().toString().trim();

                if (!TextUtils.isEmpty(miless)) {
                    double var = Double.valueOf(miless);
                    if (var != 0) {
                        if (position == 0) {
                            carCountMode = 1;
                        } else if (position == 1) {
                            carCountMode = 2;
                        } else if (position == 2) {
                            carCountMode = 3;
                        } else if (position == 3) {
                            carCountMode = 4;
                        } else if (position == 4) {
                            carCountMode = 5;
                        }
                        isSearching = false;

                        if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                            siteInfoList.get(position).setEstimateMiles(miless);
                        } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                            siteInfoList.get(position).setEstimateBackMiles(miless);
                        } else {
                            siteInfoList.get(position).setEstimateRecycleMiles(miless);
                        }

                        requestEstimate(var, siteInfoList.get(position).getEarthType());

                    } else {

                        if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                            tvDistance.setText("");
                            tvPrice.setText("");
                            siteInfoList.get(position).setEstimateMiles("");

                            if (siteInfoList.get(position).getPricingMode() == 1) {
                                siteInfoList.get(position).setFixedPrice("");
                            } else {
                                siteInfoList.get(position).setEstimatePrice("");
                            }
                        } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                            tvDistance.setText("");
                            tvPrice.setText("");
                            siteInfoList.get(position).setEstimateBackMiles("");

                            if (siteInfoList.get(position).getPricingMode() == 1) {
                                siteInfoList.get(position).setFixedBackPrice("");
                            } else {
                                siteInfoList.get(position).setEstimateBackPrice("");
                            }
                        } else {
                            tvDistance.setText("");
                            tvPrice.setText("");
                            siteInfoList.get(position).setEstimateRecycleMiles("");

                            if (siteInfoList.get(position).getPricingMode() == 1) {
                                siteInfoList.get(position).setFixedRecyclePrice("");
                            } else {
                                siteInfoList.get(position).setEstimateRecyclePrice("");
                            }
                        }

                    }
                } else {
                    if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                        tvPrice.setText("");

                        if (siteInfoList.get(position).getPricingMode() == 1) {
                            siteInfoList.get(position).setFixedPrice("");
                        } else {
                            siteInfoList.get(position).setEstimatePrice("");
                        }
                    } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                        tvPrice.setText("");

                        if (siteInfoList.get(position).getPricingMode() == 1) {
                            siteInfoList.get(position).setFixedBackPrice("");
                        } else {
                            siteInfoList.get(position).setEstimateBackPrice("");
                        }
                    } else {
                        tvPrice.setText("");
                        if (siteInfoList.get(position).getPricingMode() == 1) {
                            siteInfoList.get(position).setFixedRecyclePrice("");
                        } else {
                            siteInfoList.get(position).setEstimateRecyclePrice("");
                        }
                    }
                }
            }
        });


        // Row price cap of 99999.
        tvPrice.setFilters(new InputFilter[]{new DecimalInputFilter(99999)});

        tvPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(tvPrice);
            }
        });

        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvPrice.setSelection(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text returns early after recalculating the total. Nothing is written back
                // to the bean.
                if (TextUtils.isEmpty(editable.toString())) {
                    updateTotalMoney();
                    return;
                }
                // Normalisation: a leading '.' gives '0.', and each setText strips one leading
                // zero and re-enters this watcher, so '08' becomes '8'.
                String etPriceStr = tvPrice.getText().toString().trim();
                //如果第一位是. 则前面加上0
                if (etPriceStr.startsWith(".")) {
                    tvPrice.setText("0.");
                } else {
                    //输入的长度>1
                    if (etPriceStr.length() > 1) {
                        //去掉开头多余的0
                        if (etPriceStr.startsWith("0") && etPriceStr.startsWith("0", 1)) {
                            tvPrice.setText(etPriceStr.substring(1));
                        }
                        if (etPriceStr.startsWith("0") && !etPriceStr.startsWith(".", 1)) {
                            tvPrice.setText(etPriceStr.substring(1));
                        }

                    }
                }

                // Prices of four or more characters below 0.10 are cleared with a toast, for
                // example '0.09'. Shorter text such as '0.1' or '0.0' is not checked.
                if (etPriceStr.length() > 3) {
                    if (!isGreaterThan(etPriceStr, "0.10")) {
                        if (!etPriceStr.equals("0.10")){
                            tvPrice.setText("");
                            ToastUtils.showShortToast("单价不能低于0.10元");
                        }
                    }
                }

                // Writes the field's current text to the price slot chosen by destination type and
                // pricing mode, then recomputes the total.
                if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                    if (siteInfoList.get(position).getPricingMode() == 1) {
                        siteInfoList.get(position).setFixedPrice(tvPrice.getText().toString().trim());
                    } else {
                        siteInfoList.get(position).setEstimatePrice(tvPrice.getText().toString().trim());
                    }
                } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                    if (siteInfoList.get(position).getPricingMode() == 1) {
                        siteInfoList.get(position).setFixedBackPrice(tvPrice.getText().toString().trim());
                    } else {
                        siteInfoList.get(position).setEstimateBackPrice(tvPrice.getText().toString().trim());
                    }
                } else {
                    if (siteInfoList.get(position).getPricingMode() == 1) {
                        siteInfoList.get(position).setFixedRecyclePrice(tvPrice.getText().toString().trim());
                    } else {
                        siteInfoList.get(position).setEstimateRecyclePrice(tvPrice.getText().toString().trim());
                    }
                }

                updateTotalMoney();
            }
        });

        ivCarNumberJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position comes from the row's tag when the button is clicked.
                int index = (int) itemView.getTag();

                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> listBeanList = siteInfoList.get(index).getJxcAssignOwnerVoList();

                decreaseCountChecked(listBeanList, tvCarNumber, ivCarNumberJian, ivCarNumberJia);

            }
        });

        ivCarNumberJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseCount(tvCarNumber, ivCarNumberJian, ivCarNumberJia);
            }
        });

        tvCarNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(tvCarNumber);
            }
        });

        tvCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    int i3 = Integer.parseInt(charSequence.toString());

                    if (i3 == 1) {
//                        减
                        ivCarNumberJian.setImageResource(R.mipmap.jian_b);
//                        加
                        ivCarNumberJia.setImageResource(R.mipmap.zhen_a);

                    } else if (i3 == 999) {
//                        减
                        ivCarNumberJian.setImageResource(R.mipmap.jian_a);
//                        加
                        ivCarNumberJia.setImageResource(R.mipmap.zhen_b);

                    } else {
                        ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                        ivCarNumberJia.setImageResource(R.mipmap.zhen_a);

                    }
                }
                tvCarNumber.setSelection(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) return;

                // Text starting with '0' is replaced by '1'; the nested pass stores the count.
                String trim = tvCarNumber.getText().toString();
                if (trim.length() > 0) {
                    if (trim.startsWith("0")) {
                        tvCarNumber.setText("1");
                    }
                }

                // A count below the number of designated vehicles is raised back to that number
                // with a toast. For example, with three vehicles designated, typing '2' gives '3',
                // and the nested pass then stores 3.
                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> listBeanList = siteInfoList.get(position).getJxcAssignOwnerVoList();

                int i = Integer.parseInt(trim);

                if (listBeanList != null && (!listBeanList.isEmpty())) {

                    if (i < listBeanList.size()) {
                        ToastUtils.showShortToast("要车数量不能少于指定车辆数");
                        tvCarNumber.setText(String.valueOf(listBeanList.size()));
                        return;
                    }
                }

                // Stores the accepted count and recomputes the total.
                siteInfoList.get(position).setEstimateMachineCount(Integer.parseInt(tvCarNumber.getText().toString()));
                updateTotalMoney();
            }
        });

        etRemark.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(etRemark);
            }
        });

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                etRemark.setSelection(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps siteNote and its length label in step with the field.
                if (TextUtils.isEmpty(editable.toString())) {
                    tvRemarkLength.setText("0");
                    siteInfoList.get(position).setSiteNote("");
                } else {
                    String trim = etRemark.getText().toString();
                    tvRemarkLength.setText(trim.length() + "");
                    siteInfoList.get(position).setSiteNote(trim);
                }

            }
        });

        // 显示车牌号
        if (siteInfoList.get(position).getJxcAssignOwnerVoList() != null && !siteInfoList.get(position).getJxcAssignOwnerVoList().isEmpty()) {
            int i = siteInfoList.get(position).getJxcAssignOwnerVoList().size();
            if (i > 1) {
                tvDesignatedVehicle.setText(siteInfoList.get(position).getJxcAssignOwnerVoList().get(0).getMachineCarNo() + "等" + i + "辆");
            } else {
                tvDesignatedVehicle.setText(siteInfoList.get(position).getJxcAssignOwnerVoList().get(0).getMachineCarNo());
            }
        } else {
            tvDesignatedVehicle.setText("");
        }

        rlDesignatedVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row position comes from the tag, and the count must be non-empty and not '0'
                // before the picker opens.
                int index = (int) itemView.getTag();

                String trim = tvCarNumber.getText().toString().trim();

                if (!TextUtils.isEmpty(trim) && !tvCarNumber.getText().toString().trim().equals("0")) {

                    int carNumbers = Integer.parseInt(tvCarNumber.getText().toString().trim());

                    if (index == 0) {
                        carIndex = 1;
                    } else if (index == 1) {
                        carIndex = 2;
                    } else if (index == 2) {
                        carIndex = 3;
                    } else if (index == 3) {
                        carIndex = 4;
                    } else if (index == 4) {
                        carIndex = 5;
                    }

                    // Flattens the owner groups of all rows into one vehicle list for the picker.
                    List<CarCollectorListBean.DataBean.QueryResultBean> listBeanList2 = new ArrayList<>();

                    for (ProjectDetailBean.DataBean.SiteInfoVoListBean bean : siteInfoList) {
                        List<CarCollectorListBean.DataBean.QueryResultBean> queryResultBeanList = bean.getQueryResultBeanList();
                        if (queryResultBeanList != null && !queryResultBeanList.isEmpty()) {
                            listBeanList2.addAll(queryResultBeanList);
                        }
                    }

                    List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> allList = new ArrayList<>();
                    if (!listBeanList2.isEmpty()) {
                        for (CarCollectorListBean.DataBean.QueryResultBean bean : listBeanList2) {
                            allList.addAll(bean.getJxcMcahineStateVoList());
                        }
                    }

                    LogUtil.e("PublishCarActivity", "allList=" + new Gson().toJson(allList));

                    // With vehicles already designated, their plates are removed from allList and
                    // the current choice is shown in DesignatedVehicleDialog. Choosing to change
                    // it opens the owner picker with this row's groups.
                    if (!TextUtils.isEmpty(tvDesignatedVehicle.getText().toString())) {

                        // 指定车辆数据
                        List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> listBeanList = siteInfoList.get(index).getJxcAssignOwnerVoList();
                        // 车主列表数据
                        List<CarCollectorListBean.DataBean.QueryResultBean> queryResultBeanList = siteInfoList.get(index).getQueryResultBeanList();

                        // 移除已选车牌号
                        for (int i = allList.size() - 1; i >= 0; i--) {
                            for (ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean bean : listBeanList) {
                                if (allList.get(i).getMachineCarNo().equals(bean.getMachineCarNo())) {
                                    allList.remove(i);
                                    break;
                                }
                            }
                        }

                        LogUtil.e("PublishCarActivity", "filterList=" + new Gson().toJson(allList));

                        DesignatedVehicleDialog dialog = new DesignatedVehicleDialog(context, listBeanList);
                        dialog.show();
                        dialog.setOnClickListener(new DesignatedVehicleDialog.OnVehicleSelectListener() {
                            @Override
                            public void onVehicleSelected(List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> listBeans) {
                                Intent intent3 = new Intent(activity, SelectDesignatedOwnerActivity.class);
                                intent3.putExtra("capacity", 15);
                                intent3.putExtra("carNumber", carNumbers);
                                intent3.putExtra("listBeanList", (Serializable) queryResultBeanList);
                                intent3.putExtra("allList", (Serializable) allList);
                                startActivity(intent3);
                            }
                        });

                    } else {
                        // Without a designation, the picker opens directly with the car count and
                        // all vehicles chosen in any row.
                        Intent intent3 = new Intent(activity, SelectDesignatedOwnerActivity.class);
                        intent3.putExtra("capacity", 15);
                        intent3.putExtra("carNumber", carNumbers);
                        intent3.putExtra("allList", (Serializable) allList);
                        startActivity(intent3);
                    }
                } else {
                    ToastUtils.showShortToast("请先输入车辆数");
                }
            }
        });
    }

    // true when the first decimal string is greater than the second
    private boolean isGreaterThan(String first, String second) {
        // BigDecimal.compareTo ignores scale, so '0.10' and '0.1' compare equal and neither is
        // greater. For example, ('0.2', '0.10') gives true. Text BigDecimal cannot parse throws
        // NumberFormatException.
        return new BigDecimal(first).compareTo(new BigDecimal(second)) > 0;
    }

    /**
     * Wires the per-car trip count field. Icons follow the value, a leading zero becomes 1, and
     * every non-empty change recomputes the total, which is multiplied by this count.
     */
    private void bindCarCountListeners() {
        tvCar.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.moveCursorToEnd(tvCar);
            }
        });
        tvCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (sequence.length() > 0) {
                    int parseInt = Integer.parseInt(sequence.toString());
                    switch (parseInt) {
                        case 1:
                            ivCarJian.setImageResource(R.mipmap.jian_b);
                            ivCarJia.setImageResource(R.mipmap.zhen_a);
                            break;
                        // 99 is the top of this field's range, matching the limit adjustCount
                        // applies for any id other than iv_car_number_jia.
                        case 99:
                            ivCarJia.setImageResource(R.mipmap.zhen_b);
                            ivCarJian.setImageResource(R.mipmap.jian_a);
                            break;
                        default:
                            ivCarJia.setImageResource(R.mipmap.zhen_a);
                            ivCarJian.setImageResource(R.mipmap.jian_a);
                            break;
                    }
                }
                tvCar.setSelection(sequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }
                String trim = tvCar.getText().toString().trim();
                if (trim.length() > 0) {
                    boolean startWith = trim.startsWith("0");
                    if (startWith) {
                        // Any leading zero makes the text '1', as with '0' or '05'; the nested
                        // pass recomputes the total.
                        tvCar.setText("1");
                    }
                }
                updateTotalMoney();
            }
        });
    }

    /**
     * Makes nestedScrollView a bottom sheet that cannot be hidden, with a peek height of 625
     * pixels. It hides the title bar, shows the map back button and opens the sheet fully.
     */
    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        bottomSheetBehavior.setPeekHeight(625);
        bottomSheetBehavior.setHideable(false);
        setTitleBarVisibility(View.GONE);
        ivMapBack.setVisibility(View.VISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * true clears the form through resetForm. false shows the editing panel expanded and hides the
     * back rows, the vf row and ivXx.
     */
    private void switchViewMode(boolean checked) {
        if (checked) {
            AppSession.loggedIn = false;
            resetForm();
            selectedSiteIndex = 0;
        } else {
            AppSession.loggedIn = true;
            ivMapBack.setVisibility(View.VISIBLE);
            viewEdit.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            setTitleBarVisibility(View.GONE);
            rlOrderBack.setVisibility(View.GONE);
            rlProjectBack.setVisibility(View.GONE);
            llVf.setVisibility(View.GONE);
            ivXx.setVisibility(View.GONE);
            // The Integer tag 1 reads as '1' in toggleXxIcon, so the toggle sets the tag to '0'
            // and hides ivSaofang and ivChefang.
            ivXx.setTag(1);
            toggleXxIcon(ivXx);
            selectedSiteIndex = 1;
        }
    }

    /**
     * Registers the tab listener before adding tabs, so adding tab 0 as selected runs
     * onTabSelected at once. Tab 0 maps to orderType 2 and tab 1 to orderType 1. Each restores
     * that type's dates and times into the shared date and time views, and refreshSiteItems
     * reapplies the per-row designated-vehicle rule.
     */
    private void initTabs() {

        tabSite.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // Only the selected tab shows its iv indicator; onTabUnselected hides it again.
                customView.findViewById(R.id.iv).setVisibility(View.VISIBLE);
                // Each tab selection restarts location updates, which stop again after the first
                // valid fix.
                locationClient.start();
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        // Type 2 reads startDate, endDate, workStartClock and endClock, and shows
                        // a hint for each one that is empty.
                        orderType = 2;
                        givenAddress.setText(mudTypeCode);
                        rlDateCarUse.setVisibility(View.VISIBLE);
                        rlWorkStartTime.setEnabled(true);
                        rlWorkStartTime.setClickable(true);
                        startTime.setEnabled(true);
                        startTime.setClickable(true);
                        if (TextUtils.isEmpty(workStartClock)) {
                            ViewUtils2.setTextOrEmpty(tvWorkStartTimeW, "");
                            tvWorkStartTimeW.setHint("请选择上班时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(tvWorkStartTimeW, workStartClock);
                            tvWorkStartTimeW.setHint("");

                        }
                        if (TextUtils.isEmpty(endClock)) {
                            ViewUtils2.setTextOrEmpty(tvWorkEndTime, "");
                            tvWorkEndTime.setHint("请选择下班时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(tvWorkEndTime, endClock);
                            tvWorkEndTime.setHint("");

                        }
                        if (TextUtils.isEmpty(startDate)) {
                            ViewUtils2.setTextOrEmpty(startTime, "");
                            startTime.setHint("请选择开始时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(startTime, startDate);
                            startTime.setHint("");
                        }
                        if (TextUtils.isEmpty(endDate)) {
                            ViewUtils2.setTextOrEmpty(endTime, "");
                            endTime.setHint("请选择结束时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(endTime, endDate);
                            endTime.setHint("");
                        }
                        updateHintVisibility();
                        break;
                    case 1:
                        // Type 1 reads carStartDate, carEndDate, endShiftDateTime and
                        // dayWorkEndClock, and hides the type 2 hint.
                        orderType = 1;
                        rlOrderBack.setVisibility(View.GONE);
                        givenAddress.setText(mudTypeCode);
                        rlDesignatedVehicle.setVisibility(View.GONE);
                        rlDateCarUse.setVisibility(View.VISIBLE);
                        rlWorkStartTime.setEnabled(true);
                        rlWorkStartTime.setClickable(true);
                        startTime.setEnabled(true);
                        startTime.setClickable(true);
                        hintTv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(dayWorkEndClock)) {
                            ViewUtils2.setTextOrEmpty(tvWorkEndTime, "");
                            tvWorkEndTime.setHint("请选择下班时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(tvWorkEndTime, dayWorkEndClock);
                            tvWorkEndTime.setHint("");
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        Calendar calendar = Calendar.getInstance();
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        hour = hour + 1;
                        int minute = calendar.get(Calendar.MINUTE);
                        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
                        //上班时间
                        if (TextUtils.isEmpty(endShiftDateTime)) {
                            ViewUtils2.setTextOrEmpty(tvWorkStartTimeW, "");
                            tvWorkStartTimeW.setHint("请选择上班时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(tvWorkStartTimeW, endShiftDateTime);
                            tvWorkStartTimeW.setHint("");

                        }
                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                        calendar = Calendar.getInstance();
                        hour = calendar.get(Calendar.HOUR_OF_DAY);
                        hour = hour + 2;
                        minute = calendar.get(Calendar.MINUTE);
                        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
                        //开始用车时间
                        if (TextUtils.isEmpty(carStartDate)) {
                            ViewUtils2.setTextOrEmpty(startTime, "");
                            startTime.setHint("请选择开始时间");
                            ViewUtils2.setTextOrEmpty(tvWorkStartTime1, "");
                        } else {
                            ViewUtils2.setTextOrEmpty(startTime, carStartDate);
                            startTime.setHint("");
                        }
                        if (TextUtils.isEmpty(carEndDate)) {
                            ViewUtils2.setTextOrEmpty(endTime, "");
                            endTime.setHint("请选择结束时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(endTime, carEndDate);
                            endTime.setHint("");
                        }
                        break;
                    default:
                        break;
                }
                refreshSiteItems();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.iv).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Tab order decides the order type: index 0 becomes type 2, index 1 type 1.
        String[] tabTitles = {"立即叫车", "预约叫车"};
        for (int i = 0; i < tabTitles.length; i++) {
            View tabView = View.inflate(context, R.layout.view_custom_tab, null);
            TextView textView = (TextView) tabView.findViewById(R.id.tv);
            textView.setText(tabTitles[i]);
            // Only the first tab is added as selected.
            if (i == 0) {
                tabSite.addTab(tabSite.newTab().setCustomView(tabView), i, true);
            } else {
                tabSite.addTab(tabSite.newTab().setCustomView(tabView), i, false);
            }
        }
    }

    /**
     * Shows hintTv only when a start clock, both dates and an end are set, the start date is not
     * after the date one hour from now, and the start clock is not later than the clock one hour
     * from now. For example, at 14:20 the reference clock is '15:20', so a start of '15:00' today
     * shows the hint and '16:00' hides it.
     */
    private void updateHintVisibility() {
        if (TextUtils.isEmpty(endAddress2) || TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) || TextUtils.isEmpty(endClock)) {
            hintTv.setVisibility(View.GONE);
            return;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Calendar.set is lenient, so at 23:30 the hour 24 rolls into the next day and currentDate
        // becomes tomorrow's date.
        int hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        int minute = calendar.get(Calendar.MINUTE);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
        String currentDate = dateFormat.format(calendar.getTime());

        // This is a text comparison, which follows date order when startDate uses the same
        // yyyy-MM-dd layout.
        if (startDate.compareTo(currentDate) > 0) {
            hintTv.setVisibility(View.GONE);
            return;
        }

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        minute = calendar.get(Calendar.MINUTE);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
        String currentTime = timeFormat.format(calendar.getTime());

        if (endAddress2.compareTo(currentTime) > 0) {
            hintTv.setVisibility(View.GONE);
        } else {
            hintTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips by the tag's text. '0' shows ivSaofang and ivChefang and sets '1'; '1' hides them and
     * sets '0'; any other tag changes nothing.
     */
    private void toggleXxIcon(ImageView imageView) {
        switch (imageView.getTag().toString()) {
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
        }
    }

    /**
     * Adds one, up to 999, and sets the icons; empty text is ignored. For example, 998 becomes 999
     * and the plus icon switches to zhen_b.
     */
    private void increaseCount(EditText editText, ImageView decreaseImageView, ImageView increaseImageView) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int parseInt = Integer.parseInt(editText.getText().toString());
        if (parseInt == 999) {
            return;
        }
        int newValue = parseInt + 1;
        editText.setText("" + newValue);
        if (newValue != 999) {
            increaseImageView.setImageResource(R.mipmap.zhen_a);
            decreaseImageView.setImageResource(R.mipmap.jian_a);
        } else {
            increaseImageView.setImageResource(R.mipmap.zhen_b);
            decreaseImageView.setImageResource(R.mipmap.jian_a);
        }
    }

    /**
     * Subtracts one without going below 1, and refuses with a toast while the count is at or below
     * the number of designated vehicles. For example, with three designated, 4 becomes 3 and 3 is
     * then refused.
     */
    private void decreaseCountChecked(List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> list, EditText editText, ImageView imageView, ImageView imageView2) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int newValue = Integer.parseInt(editText.getText().toString());
        if (newValue == 1) {
            return;
        }
        if (list != null && !list.isEmpty() && (newValue < list.size() || newValue == list.size())) {
            ToastUtils.showShortToast("要车数量不能少于指定车辆数");
            return;
        }
        editText.setText("" + (--newValue));
        if (newValue != 1) {
            imageView.setImageResource(R.mipmap.jian_a);
            imageView2.setImageResource(R.mipmap.zhen_a);
        } else {
            imageView.setImageResource(R.mipmap.jian_b);
            imageView2.setImageResource(R.mipmap.zhen_a);
        }
    }

    /**
     * Subtracts one down to 1, with no designated-vehicle check; used for the trip count.
     */
    private void decreaseCount(EditText editText, ImageView decreaseImageView, ImageView increaseImageView) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int newValue = Integer.parseInt(editText.getText().toString());
        if (newValue == 1) {
            return;
        }
        editText.setText("" + (--newValue));
        if (newValue != 1) {
            decreaseImageView.setImageResource(R.mipmap.jian_a);
            increaseImageView.setImageResource(R.mipmap.zhen_a);
        } else {
            decreaseImageView.setImageResource(R.mipmap.jian_b);
            increaseImageView.setImageResource(R.mipmap.zhen_a);
        }
    }

    /**
     * Adds one with a cap that depends on clickedViewId: 999 for iv_car_number_jia and 99 for any
     * other id, as for the trip count. Reaching the cap switches the plus icon to zhen_b.
     */
    private void adjustCount(EditText editText, ImageView imageView, ImageView imageView2, int clickedViewId) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int newValue = Integer.parseInt(editText.getText().toString());
        if (clickedViewId == R.id.iv_car_number_jia) {
            if (newValue == 999) {
                return;
            }
            newValue++;
            editText.setText("" + newValue);
            if (newValue != 999) {
                imageView2.setImageResource(R.mipmap.zhen_a);
                imageView.setImageResource(R.mipmap.jian_a);
            } else {
                imageView2.setImageResource(R.mipmap.zhen_b);
                imageView.setImageResource(R.mipmap.jian_a);
            }
        } else {
            if (newValue == 99) {
                return;
            }
            newValue++;
            editText.setText("" + newValue);
            if (newValue != 99) {
                imageView2.setImageResource(R.mipmap.zhen_a);
                imageView.setImageResource(R.mipmap.jian_a);
            } else {
                imageView2.setImageResource(R.mipmap.zhen_b);
                imageView.setImageResource(R.mipmap.jian_a);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to handleBackPress, which decides whether to offer saving a
        // draft.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toggleNoPaySelect() {
        // Flips isSubmitting together with its checkbox image; the flag changes the prepayment
        // parameter, the total display and the dialog shown after submit.
        isSubmitting = !isSubmitting;
        if (isSubmitting) {
            noPaySelectIv.setImageResource(R.mipmap.voucher_select);
        } else {
            noPaySelectIv.setImageResource(R.mipmap.rb_map);
        }
    }

    /**
     * With a cached draft, a loaded project, or a trip count other than '1', asks whether to save.
     * Save caches the form through saveBeanAndFinish, don't save removes the cache, and both
     * finish. A fresh form with no project and trip count '1' just removes the cache and finishes.
     */
    private void handleBackPress() {
        ProjectDetailBean.DataBean tempBean = (ProjectDetailBean.DataBean) CacheHelper.get(activity).getAsObject("publish_map_infor_bean");
        if (tempBean != null) {
            CommonHintDialog commonHintDialog = new CommonHintDialog(context);
            commonHintDialog.setContent("是否保存此次编辑？");
            commonHintDialog.setConfirmText("保存");
            commonHintDialog.setCancelText("不保存");
            commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                                   @Override
                                   public void onCancel() {
                                       CacheHelper.get(activity).remove("publish_map_infor_bean");
                                       finish();
                                   }

                                   @Override
                                   public void onConfirm() {
                                    saveBeanAndFinish();
                                   }
                               }
            );
        } else {
            if (projectDetail == null && EditTextUtils.getText((TextView) tvCar).equals("1")) {
                CacheHelper.get(activity).remove("publish_map_infor_bean");
                finish();
            } else {
                CommonHintDialog commonHintDialog = new CommonHintDialog(context);
                commonHintDialog.setContent("是否保存此次编辑？");
                commonHintDialog.setConfirmText("保存");
                commonHintDialog.setCancelText("不保存");
                commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                                       @Override
                                       public void onCancel() {
                                           CacheHelper.get(activity).remove("publish_map_infor_bean");
                                           finish();
                                       }

                                       @Override
                                       public void onConfirm() {
                                           saveBeanAndFinish();
                                       }
                                   }
                );
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_car_jian, R.id.iv_car_jia, R.id.iv_car_number_jian, R.id.iv_car_number_jia, R.id.rl_project, R.id.iv_project_back, R.id.tv_add,
            R.id.rl_work_start_time, R.id.rl_work_end_time, R.id.rl_date_car_use, R.id.iv_order_back, R.id.ll_vf, R.id.iv_saofang, R.id.iv_chefang, R.id.iv_xx, R.id.tv_hao,
            R.id.tv_huai, R.id.locate_current_address, R.id.iv_map_back, R.id.tv_rules, R.id.tv_release, R.id.modify_price_iv, R.id.last_price, R.id.based_kilometres, R.id.rl_designated_vehicle,
            2131298835, 2131296965, R.id.account_for_payment, R.id.no_pay_select_iv, R.id.tv_rules_1, R.id.select_absorption_ll, R.id.site_tv, R.id.tv_hui, R.id.tv_hui_shou,
            R.id.address_delete_iv, R.id.add_mud_rl, R.id.mud_removal_iv, R.id.ll_advance_payment, R.id.ll_route_payment, R.id.iv_remind_close})
    public void onViewClicked(View view) {
        // Every click first passes ViewUtils3.checkConfirm(activity) and is dropped when it
        // returns false.
        if (!ViewUtils3.checkConfirm(activity)) {
            return;
        }

        View tempView = null;

        switch (view.getId()) {
            case R.id.iv_xx:

                toggleXxIcon((ImageView) view);

                break;
            case R.id.account_for_payment:
                new StatementAdvancPaymentDialog(context);
                break;
            case R.id.no_pay_select_iv:

                toggleNoPaySelect();

                break;
            case R.id.ll_advance_payment:

                // Advance payment recomputes the total. The two panels swap background images to
                // mark the choice.
                isRoutePayment = false;
                llAdvancePayment.setBackgroundResource(R.mipmap.icon_advance_payment_bg);
                llRoutePayment.setBackgroundResource(R.mipmap.icon_route_payment_bg);
                updateTotalMoney();
                break;
            case R.id.ll_route_payment:

                // Route payment shows 0.00 instead of the computed total.
                isRoutePayment = true;
                if (isRoutePayment) {
                    moneyTv.setText("0.00");

                }
                llAdvancePayment.setBackgroundResource(R.mipmap.icon_route_payment_bg);
                llRoutePayment.setBackgroundResource(R.mipmap.icon_advance_payment_bg);
                break;
            case R.id.add_mud_rl:

                    // Same add-row step as the row buttons: every row is checked first, then a
                    // view and a default bean are appended together.
                    if (validateSites()) {
                        // The view row and its bean are appended together, so their positions in
                        // itemLl and siteInfoList line up.
                        tempView = View.inflate(context, R.layout.item_add_mud, null);
                        itemLl.addView(tempView);
                        ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfoVoListBean = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
                        siteInfoVoListBean.setEarthType(1);
                        siteInfoVoListBean.setPricingMode(1);
                        siteInfoVoListBean.setWithOrWithoutSite(1);
                        siteInfoVoListBean.setSiteId(0);
                        siteInfoVoListBean.setIsMudMouth(0);
                        siteInfoList.add(siteInfoVoListBean);
                        refreshSiteItems();

                    }

                break;

            case R.id.tv_rules_1:
                // The rule link needs a project; both order types open the same ruleUrl.
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShortToast("请先填写项目信息");
                    return;
                }

                if (orderType == 1) {
                    PhoneUtils.openRuleUrl(activity, ruleUrl);

                } else {
                    PhoneUtils.openRuleUrl(activity, ruleUrl);

                }
                break;

            case R.id.iv_remind_close:


                // Hides the reminder now and stores isRemind as true for later visits.
                llRemind.setVisibility(View.GONE);
                SPUtils.put(context, "isRemind", true);
                break;
            case R.id.iv_order_back:

                rlOrderBack.setVisibility(View.GONE);
                break;
            case R.id.rl_project:
                // The employer session role cannot change the project from here.
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    return;
                }

                // Both order types open AddProjectActivity with type 10 and the order type, and
                // pass the loaded project as 'pr' when one is set. The choice returns as event
                // 1055.
                if (orderType == 1) {
                    if (TextUtils.isEmpty(projectId) || projectId.equals("0")) {
                        Intent intent = new Intent(context, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        context.startActivity(intent);
                        return;
                    } else {
                        Intent intent = new Intent(activity, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("pr", projectDetail);
                        startActivity(intent);
                    }
                } else if (orderType == 2) {
                    if (TextUtils.isEmpty(projectId) || projectId.equals("0")) {
                        Intent intent = new Intent(context, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        context.startActivity(intent);
                        return;
                    } else {
                        Intent intent = new Intent(activity, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("pr", projectDetail);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_chefang:
                openActivity(ProvideCouponByCarActivity.class);
                break;
            case R.id.iv_saofang:
                PhoneUtils.openProjectDetail(activity);
                break;
            case R.id.tv_release:

                submitOrder();
                break;
            case R.id.iv_back:
                handleBackPress();
                break;
            case R.id.locate_current_address:

                // Restarts location updates to recentre the map on the device.
                locationClient.start();
                break;
            case R.id.iv_car_jian:

                // The trip count minus button stops at 1.
                decreaseCount(tvCar, ivCarJian, ivCarJia);
                break;
            case R.id.iv_car_jia:
                // The trip count plus button stops at 99 because the id passed is not
                // iv_car_number_jia.
                adjustCount(tvCar, ivCarJian, ivCarJia, R.id.iv_car_jia);
                break;
            case R.id.start_time:
                // ClickUtils.isFastClick drops repeated taps so only one picker opens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Type 2 needs a project name before dates can be chosen; type 1 does not.
                if (orderType == 2) {
                    if (checkNotEmpty(projectName.getText().toString().trim(), "请先输入项目")) return;
                    showDatePicker(R.id.start_time);
                } else if (orderType == 1) {
                    showDatePicker(R.id.start_time);
                }
                break;
            case R.id.end_time:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (orderType == 2) {
                    if (checkNotEmpty(projectName.getText().toString().trim(), "请先输入项目")) return;
                    showDatePicker(R.id.end_time);
                } else {
                    // A type 1 end date needs a start date first.
                    if (TextUtils.isEmpty(secondStartDate)) {
                        ToastUtils.showShortToast("请先选择开始时间");
                        return;
                    }
                    showDatePicker(R.id.end_time);
                }
                break;
            case R.id.rl_work_start_time:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // A start time needs a project and a date: type 2 checks endDate and type 1 checks
                // secondStartDate.
                if (checkNotEmpty(projectName.getText().toString().trim(), "请先输入项目")) return;
                if (orderType == 2) {
                    if (TextUtils.isEmpty(endDate)) {
                        ToastUtils.showShortToast("请先选择用车日期");

                    } else {
                        showStartTimePicker();
                    }

                } else if (orderType == 1) {
                    if (TextUtils.isEmpty(secondStartDate)) {
                        ToastUtils.showShortToast("请先选择用车日期");

                    } else {
                        showSecondStartTimePicker();
                    }

                }
                break;
            case R.id.rl_work_end_time:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (orderType == 2) {
                    if (checkNotEmpty(projectName.getText().toString().trim(), "请先输入项目")) return;
                }


                // The end picker opens only after a date range and a start time exist: type 2
                // checks the shown start text and type 1 checks secondWorkStartClock.
                if (!TextUtils.isEmpty(endTime.getText().toString())) {

                    if (orderType == 2) {
                        if (!TextUtils.isEmpty(tvWorkStartTimeW.getText().toString())) {
                            showEndTimePicker();
                        } else {
                            ToastUtils.showShortToast("请先选择上班时间");

                        }
                    } else if (orderType == 1) {
                        if (!TextUtils.isEmpty(secondWorkStartClock)) {
                        showSecondEndTimePicker();
                    } else {
                        ToastUtils.showShortToast("请先选择上班时间");
                    }
                    }
                } else {
                    ToastUtils.showShortToast("请先选择用车日期");

                }
                break;
            default:
        }
    }

    /**
     * Opens the type 2 first-start picker. A start date after today allows any clock from 00:00 on
     * that day. Otherwise the earliest clock is now, and the range ends on startDate, or on
     * endDate when six or fewer hours of today remain. A pick more than six hours ahead is
     * refused. An accepted pick is shown, and a stored end earlier than it is cleared from view.
     */
    private void showStartTimePicker() {

        TimeSlotndWorkDialog timeSlotndWorkDialog;
        if (DateUtils.dateToMillis(startDate) - DateUtils.dateToMillis(DateUtils.todayDate()) > 0) {

            timeSlotndWorkDialog = new TimeSlotndWorkDialog(this, "00:00", "", startDate, startDate);
        } else {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            final Calendar c = Calendar.getInstance();
            final Calendar c2 = Calendar.getInstance();
            int nowHour = c.get(Calendar.HOUR_OF_DAY);
            int upHour = c2.get(Calendar.MINUTE);
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), nowHour, upHour);
            // workStartClock is overwritten with the current HH:mm as soon as the picker opens for
            // today, before any pick is made.
            workStartClock = simpleDateFormat.format(c.getTime());
            Date date = new Date();
            SimpleDateFormat xb = new SimpleDateFormat("HH");
            long a = Long.parseLong(xb.format(date));//获取现在的时间
            // b counts the hours left today from the current hour. For example, at 19:40 a is 19
            // and b is 5, so the range reaches endDate.
            long b = 24 - a;
            // With more than 6 hours left, the 6-hour window fits inside startDate. Otherwise
            // the range runs to endDate so the window can cross midnight.
            if (b > 6) {

                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, simpleDateFormat.format(c.getTime()), "", startDate, startDate);
            } else {

                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, simpleDateFormat.format(c.getTime()), "", startDate, endDate);
            }
        }


        timeSlotndWorkDialog.setTitle("请选择首次上班时间");
        timeSlotndWorkDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String t) {
                // workStartTime and workStartClock are updated before the six-hour check, so a
                // refused pick still changes them.
                workStartTime = t;
                String[] taim = t.split(" ");
                workStartClock = taim[1];
                // 21600000 ms is six hours; a start later than now plus six hours only shows the
                // toast.
                if (DateUtils.dateTimeToMillis(t) - DateUtils.dateTimeToMillis(DateUtils.nowDateTime()) > 21600000L) {
                    ToastUtils.showShortToast("上班时间超过可选范围6小时以内！");
                } else {
                    // Reparses the date and clock and formats them as yyyy-MM-dd HH:mm for
                    // display.
                    String startTiem = DateUtils.formatMillis(DateUtils.dateTimeToMillis(taim[0] + " " + workStartClock), "yyyy-MM-dd HH:mm");
                    // Keeps the clock for updateHintVisibility.
                    endAddress2 = workStartClock;
                    if (!TextUtils.isEmpty(workEndTime)) {
                        // A start later than the stored end clears the end from view, so it has to
                        // be chosen again.
                        if (DateUtils.dateTimeToMillis(startTiem) - DateUtils.dateTimeToMillis(workEndTime) > 0) {
                            tvWorkStartTimeW.setText(startTiem);
                            tvWorkStartTimeW.setHint("");
                            tvWorkEndTime.setText("");
                            tvWorkEndTime.setHint("请选择下班时间");
                        } else {
                            tvWorkStartTimeW.setText(startTiem);
                            tvWorkStartTimeW.setHint("");
                            tvWorkEndTime.setText(workEndTime);
                            tvWorkEndTime.setHint("");
                        }
                    } else {
                        tvWorkStartTimeW.setText(startTiem);
                        tvWorkStartTimeW.setHint("");

                    }
                }
            }
        });

    }

    /**
     * Opens the type 1 first-start picker over secondStartDate to secondEndDate. The earliest
     * clock is six hours from now, unless the start date lies beyond the first day that the
     * six-hour window can reach; then the whole day from 00:00 is allowed.
     */
    private void showSecondStartTimePicker() {

        TimeSlotndWorkDialog timeSlotndWorkDialog;

        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        final Calendar c = Calendar.getInstance();
        // Six hours ahead. Calendar.set is lenient, so at 20:10 this lands at 02:10 of the next
        // day, and only '02:10' is used.
        int nowHour = c.get(Calendar.HOUR_OF_DAY) + 6;
        int upHour = c.get(Calendar.MINUTE);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), nowHour, upHour);
        Date date = new Date();
        SimpleDateFormat xb = new SimpleDateFormat("HH");
        long a = Long.parseLong(xb.format(date));//获取现在的时间
        long b = 24 - a;
        // With more than six hours left today, any start date after today opens from 00:00.
        if (b > 6) {
            if (DateUtils.dateToMillis(secondStartDate) - DateUtils.dateToMillis(DateUtils.todayDate()) > 0) {
                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, "00:00", "", secondStartDate, secondEndDate);
            } else {

                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, simpleDateFormat.format(c.getTime()), "", secondStartDate, secondEndDate);
            }

        } else {
            // With six or fewer hours left, the six-hour window reaches tomorrow, so only dates
            // after tomorrow open from 00:00.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            // 明天的日期
            Calendar d = Calendar.getInstance();
            d.set(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH) + 1);
            if (DateUtils.dateToMillis(secondStartDate) - DateUtils.dateToMillis(simpleDateFormat1.format(d.getTime())) > 0) {
                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, "00:00", "", secondStartDate, secondEndDate);
            } else {
                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, simpleDateFormat.format(c.getTime()), "", secondStartDate, secondEndDate);
            }
        }
        timeSlotndWorkDialog.setTitle("请选择首次上班时间");
        timeSlotndWorkDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String t) {
                // Stores the full pick and its clock; secondWorkStartClock is what lets the type 1
                // end picker open.
                secondWorkStartTime = t;
                String[] taim = t.split(" ");
                secondWorkStartClock = taim[1];
                String startTime = DateUtils.formatMillis(DateUtils.dateTimeToMillis(taim[0] + " " + secondWorkStartClock), "yyyy-MM-dd HH:mm");

                if (!TextUtils.isEmpty(secondWorkEndTime)) {
                    if (DateUtils.dateTimeToMillis(startTime) - DateUtils.dateTimeToMillis(secondWorkEndTime) > 0) {
                        tvWorkStartTimeW.setText(startTime);
                        tvWorkStartTimeW.setHint("");
                        tvWorkEndTime.setText("");
                        tvWorkEndTime.setHint("请选择下班时间");
                    } else {
                        tvWorkStartTimeW.setText(startTime);
                        tvWorkStartTimeW.setHint("");
                        tvWorkEndTime.setText(secondWorkEndTime);
                        tvWorkEndTime.setHint("");
                    }

                } else {
                    tvWorkStartTimeW.setText(startTime);
                    tvWorkStartTimeW.setHint("");

                }

            }
        });

    }

    /**
     * Opens the type 2 end picker, starting one hour after the shown start and ending on endDate.
     * Picks earlier than the start are refused. An accepted pick is stored in workEndTime and
     * endClock and refreshes the hint.
     */
    private void showEndTimePicker() {

        String mDate = "";
        String mTime = "";
        // The shown start is split into date and clock at the space; empty text leaves both blank.
        if (!TextUtils.isEmpty(tvWorkStartTimeW.getText().toString())) {
            mDate = tvWorkStartTimeW.getText().toString().split(" ")[0];
            mTime = tvWorkStartTimeW.getText().toString().split(" ")[1];
        }
        // The earliest end is the start plus 3600000 ms. For example, a start at 23:30 gives 00:30
        // on the next day.
        long gaps = DateUtils.dateTimeToMillis(mDate + " " + mTime) + 1 * 60 * 60 * 1000;
        String endTiem = DateUtils.formatMillis(gaps, "yyyy-MM-dd HH:mm");
        String[] taims = endTiem.split(" ");


        // If start + 1h falls on a day after endDate, no valid end exists, so the picker is not
        // opened.
        if (DateUtils.dateToMillis(taims[0]) - DateUtils.dateToMillis(endDate) > 0) {
            ToastUtils.showShortToast("下班时间与上班时间必须间隔1小时，请重新选择结束时间");
            return;
        }

        // The dialog gets the earliest end clock, the earliest end date and endDate.
        TimeSlotndWorkDialog timeSlotndWorkDialog = new TimeSlotndWorkDialog(this, taims[1], "", taims[0], endDate);
        timeSlotndWorkDialog.setTitle("请选择首次下班时间");
        timeSlotndWorkDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String t) {
                if (DateUtils.dateTimeToMillis(t) < DateUtils.dateTimeToMillis(tvWorkStartTimeW.getText().toString())) {
                    ToastUtils.showShortToast("下班时间不能早于上班时间");
                    return;
                }
                // endClock keeps the full date and time and is sent as workEndClock for type 2.
                workEndTime = t;
                endClock = t;
                tvWorkEndTime.setText(t);
                updateHintVisibility();

            }
        });
    }

    /**
     * Type 1 version of the end picker, bounded by secondEndDate. A valid pick goes into
     * secondWorkEndTime and dayWorkEndClock, and dayWorkEndClock is sent as workEndClock for type
     * 1.
     */
    private void showSecondEndTimePicker() {

        String mDate = "";
        String mTime = "";
        if (!TextUtils.isEmpty(tvWorkStartTimeW.getText().toString())) {
            mDate = tvWorkStartTimeW.getText().toString().split(" ")[0];
            mTime = tvWorkStartTimeW.getText().toString().split(" ")[1];
        }
        // Start plus one hour, as in showEndTimePicker.
        long times = DateUtils.dateTimeToMillis(mDate + " " + mTime) + 1 * 60 * 60 * 1000;
       String endTim = DateUtils.formatMillis(times, "yyyy-MM-dd HH:mm");
       String[] taim = endTim.split(" ");


        // Refuses when the start plus one hour already falls after secondEndDate.
        if (DateUtils.dateToMillis(taim[0]) - DateUtils.dateToMillis(secondEndDate) > 0) {
            ToastUtils.showShortToast("下班时间与上班时间必须间隔1小时，请重新选择结束时间");
            return;
        }

        TimeSlotndWorkDialog timeSlotndWorkDialog = new TimeSlotndWorkDialog(this, taim[1], "", taim[0], secondEndDate);
        timeSlotndWorkDialog.setTitle("请选择首次下班时间");
        timeSlotndWorkDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String t) {
                if (DateUtils.dateTimeToMillis(t) < DateUtils.dateTimeToMillis(tvWorkStartTimeW.getText().toString())) {
                    ToastUtils.showShortToast("下班时间不能早于上班时间");
                    return;
                }
                secondWorkEndTime = t;
                dayWorkEndClock = t;
                tvWorkEndTime.setText(t);
                updateHintVisibility();
            }
        });
    }

    /**
     * 选择 日期时间
     *
     * @param viewId
     */
    private void showDatePicker(int viewId) {
        // filter2 becomes the earliest allowed date and now becomes the same day two years later.
        // Both are passed to DateDialog in that order, together with the order type.
        SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendarEnd = Calendar.getInstance();
        Calendar calendarNow = Calendar.getInstance();
        // For type 1, when six or fewer hours of today remain (from 18:00 on), both bounds move
        // one day later, so the range starts tomorrow.
        if (orderType == 1) {
            Date date = new Date();
            long dayTime = 24 - Long.parseLong(new SimpleDateFormat("HH").format(date));
            if (dayTime > 6) {
                calendarEnd.set(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DATE));
                calendarNow.set(calendarNow.get(Calendar.YEAR) + 2, calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DATE));
            } else {
                calendarEnd.set(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DATE) + 1);
                calendarNow.set(calendarNow.get(Calendar.YEAR) + 2, calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DATE) + 1);
            }
        } else {
            calendarEnd.set(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DATE));
            calendarNow.set(calendarNow.get(Calendar.YEAR) + 2, calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DATE));
        }

        final String filter2 = sft.format(calendarEnd.getTime());
        final String now = sft.format(calendarNow.getTime());

        DateDialog dateDialog2 = new DateDialog(activity, filter2, now, orderType);

        if (viewId == R.id.start_time) {
            dateDialog2.setTitle("请选择开始时间");
        } else if (viewId == R.id.end_time) {
            dateDialog2.setTitle("请选择结束时间");
        }

        dateDialog2.setOnSelectListener(new DateDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // The chosen date is applied according to the view that opened the picker.
                PublishCarActivity.this.applySelectedDate(viewId, date);
            }
        });
    }

    /**
     * Validates and stores a picked date for the current order type. Type 2 writes startDate or
     * endDate and clears a stored end time that no longer fits. Type 1 writes carStartDate and
     * secondStartDate, or carEndDate and secondEndDate, and clears start or end times that fall
     * outside the new range.
     */
    private void applySelectedDate(int viewId, String date) {
        if (orderType == 2) {
            //结束时间早于开始时间时提示
            if (viewId == R.id.end_time) {
                // Dates compare as text, which follows date order for equal-width yyyy-MM-dd
                // strings. For example, an end on the 3rd is refused after a start on the 5th.
                if (startDate != null && startDate.compareTo(date) > 0) {
                    ToastUtils.showShortToast("用车日期的结束时间不得早于开始时间");
                    return;
                }

                endDate = date;
                ViewUtils2.setTextOrEmpty(endTime, date);
                endTime.setHint("");
                // An end time dated after the new end date is cleared; res is negative exactly
                // when the new end date is earlier.
                if (!TextUtils.isEmpty(endClock)) {
                    String[] split = endClock.split(" ");
                    long res = DateUtils.parseDate(date) - DateUtils.parseDate(split[0]);
                    if (res < 0) {
                        tvWorkEndTime.setText("");
                        tvWorkEndTime.setHint("请选择下班时间");
                        endClock = "";
                    }
                }

            } else if (viewId == R.id.start_time) {
                //开始时间晚于结束时间时提示
                if (endDate != null && endDate.compareTo(date) < 0) {
                    ToastUtils.showShortToast("用车日期的开始时间不得晚于结束时间");
                    return;
                }

                startDate = date;
                ViewUtils2.setTextOrEmpty(startTime, date);
                startTime.setHint("");
            }
            // Date changes can flip the same-day hint, so it is recalculated for type 2.
            updateHintVisibility();
        } else if (orderType == 1) {
            if (viewId == R.id.end_time) {
                if (carStartDate != null && carStartDate.compareTo(date) > 0) {
                    ToastUtils.showShortToast("用车日期的结束时间不得早于开始时间");
                    return;
                }

                carEndDate = date;
                // secondEndDate mirrors the type 1 end date for the time pickers.
                secondEndDate = date;
                ViewUtils2.setTextOrEmpty(endTime, carEndDate);
                endTime.setHint("");
                // When a start time exists, an end date before the start time's date clears both
                // times. Otherwise only an end time dated after the new end date is cleared.
                if (!TextUtils.isEmpty(dayWorkStartClock)) {
                    long res = DateUtils.parseDate(date) - DateUtils.parseDate(tvWorkStartTime1.getText().toString());
                    if (res < 0) {
                        tvWorkEndTime.setText("");
                        tvWorkEndTime.setHint("请选择下班时间");
                        dayWorkEndClock = "";

                        tvWorkStartTimeW.setText("");
                        tvWorkStartTimeW.setHint("请选择上班时间");
                        dayWorkStartClock = "";

                        tvWorkStartTime1.setText("");
                    } else if (!TextUtils.isEmpty(dayWorkEndClock)) {
                        String[] split = dayWorkEndClock.split(" ");
                        res = DateUtils.parseDate(date) - DateUtils.parseDate(split[0]);
                        if (res < 0) {
                            tvWorkEndTime.setText("");
                            tvWorkEndTime.setHint("请选择下班时间");
                            dayWorkEndClock = "";
                        }
                    }
                }


            } else if (viewId == R.id.start_time) {

                if (carEndDate != null && carEndDate.compareTo(date) < 0) {
                    ToastUtils.showShortToast("用车日期的开始时间不得晚于结束时间");
                    return;
                }

                if (orderType == 1) {
                    carStartDate = date;
                    secondStartDate = date;
                }
                ViewUtils2.setTextOrEmpty(startTime, carStartDate);
                startTime.setHint("");

                // A start date after the end time's date clears both times. Otherwise the start
                // time is checked: a start date after its date clears it; if not, the start is
                // compared with one hour from now, as parsed by DateUtils.parseDateTime, to decide
                // whether tvWorkStartTime1 takes the new date or the start time is cleared.
                if (!TextUtils.isEmpty(dayWorkEndClock)) {
                    String[] split = dayWorkEndClock.split(" ");
                    long res = DateUtils.parseDate(date) - DateUtils.parseDate(split[0]);
                    if (res > 0) {
                        tvWorkEndTime.setText("");
                        tvWorkEndTime.setHint("请选择下班时间");
                        dayWorkEndClock = "";

                        tvWorkStartTimeW.setText("");
                        tvWorkStartTimeW.setHint("请选择上班时间");
                        dayWorkStartClock = "";

                        tvWorkStartTime1.setText("");
                    } else {
                        if (!TextUtils.isEmpty(dayWorkStartClock)) {
                            res = DateUtils.parseDate(date) - DateUtils.parseDate(tvWorkStartTime1.getText().toString());
                            if (res > 0) {
                                tvWorkStartTimeW.setText("");
                                tvWorkStartTimeW.setHint("请选择上班时间");
                                dayWorkStartClock = "";

                                tvWorkStartTime1.setText("");
                            } else {

                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                Calendar calendar = Calendar.getInstance();
                                int hour1 = calendar.get(Calendar.HOUR_OF_DAY) + 1;
                                int min = calendar.get(Calendar.MINUTE);
                                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), hour1, min);

                                res = DateUtils.parseDateTime(date + " " + dayWorkStartClock) - DateUtils.parseDateTime(sdf.format(calendar.getTime()));
                                if (res < 0) {
                                    ViewUtils2.setTextOrEmpty(tvWorkStartTime1, date);
                                } else {
                                    tvWorkStartTimeW.setText("");
                                    tvWorkStartTimeW.setHint("请选择上班时间");
                                    dayWorkStartClock = "";

                                    tvWorkStartTime1.setText("");
                                }
                            }
                        }
                    }
                } else {

                    // Without an end time, only the start-time check runs, with the same rules.
                    if (!TextUtils.isEmpty(dayWorkStartClock)) {
                        long res = DateUtils.parseDate(date) - DateUtils.parseDate(tvWorkStartTime1.getText().toString());
                        if (res > 0) {
                            tvWorkStartTimeW.setText("");
                            tvWorkStartTimeW.setHint("请选择上班时间");
                            dayWorkStartClock = "";

                            tvWorkStartTime1.setText("");
                        } else {

                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            Calendar calendar = Calendar.getInstance();
                            int hour1 = calendar.get(Calendar.HOUR_OF_DAY) + 1;
                            int min = calendar.get(Calendar.MINUTE);
                            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), hour1, min);

                            res = DateUtils.parseDateTime(date + " " + dayWorkStartClock) - DateUtils.parseDateTime(sdf.format(calendar.getTime()));
                            if (res < 0) {
                                ViewUtils2.setTextOrEmpty(tvWorkStartTime1, date);
                            } else {
                                tvWorkStartTimeW.setText("");
                                tvWorkStartTimeW.setHint("请选择上班时间");
                                dayWorkStartClock = "";

                                tvWorkStartTime1.setText("");
                            }
                        }
                    }

                }
            }


        }
    }

    /**
     * 重置下单页面所有视图/状态
     */
    private void resetForm() {
        // Both cached positions go back to null and location restarts, so the map recentres on the
        // device.
        locationCache.put("项目位置", null);
        locationCache.put("消纳场位置", null);
        locationClient.start();

        //项目
        projectName.setText("");
        givenAddress.setText("");
        tvDistance.setText("");


        lastActionTime = 0;
        projectId = "";
        dataType = 0;
        mudTypeCode = "";
        startLocationName = "";
        endLocationName = "";
        siteName = "";
        contactName = "";
        contactPhone = "";
        backAddress = "";

        // Fixed pricing is restored before updatePriceViews applies it.
        pricingMode = 1;



        saveFlag = 0;


        priceTv.setText("0.00");
        tvPrice.setText("");
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);

        tvWay.setText("");

        updatePriceViews();


        total_project_edit.setText("");
        carEdit.setText("0");
        // Setting '0' runs the trip-count watcher, which turns a leading zero into '1', so the
        // field ends as '1'.
        tvCar.setText("0");


        // check fires onCheckedChanged only when rb2 was checked, and that restores accountMethod
        // 1.
        rg.check(R.id.rb1);
        day_pay.setSelected(true);
        week_pay.setSelected(false);

        accessTime.setText("");

        tvWorkStart.setText("");
        tvWorkStartTime.setText("");

        tvWorkStartTimeW.setText("");
        tvWorkStartTimeW.setHint("请选择上班时间");
        dayWorkStartClock = "";

        tvWorkEndTime.setText("");
        tvWorkEndTime.setHint("请选择下班时间");
        dayWorkEndClock = "";

        tvDesignatedVehicle.setText("");
    }

    /**
     * Sets up the map and a LocationClient. It hides the map's zoom and scale controls, turns off
     * the my-location layer and draws its own marker for each fix instead, then starts updates.
     * The position cache is created last, with both keys present and set to null.
     */
    public void initMap() {
        // Hides the map view's second child when it is an ImageView or a ZoomControls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);

        baiduMap.setMyLocationEnabled(false);

        locationClient = new LocationClient(context);
        //定位结果回调
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {
                // Fixes that arrive without a location or after mapView is gone are ignored.
                if (bdLocation == null || mapView == null) {
                    return;
                }
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locationData);
                showMyLocationMarker(bdLocation);
            }
        });

        LocationClientOption option = new LocationClientOption();
        // GPS off, bd09ll coordinates and a 1000 ms interval, so fixes keep arriving until stop is
        // called.
        option.setOpenGps(false);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();

        locationCache = new HashMap<>();
        locationCache.put("项目位置",null);
        locationCache.put("消纳场位置",null);
    }

    /**
     * Clears all overlays, animates the map to the fix at zoom 16 and adds the marker_my marker.
     * The first fix whose latitude text differs from the text of Double.MIN_VALUE stops further
     * updates.
     */
    private void showMyLocationMarker(BDLocation bdLocation) {
        baiduMap.clear();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // The fix is placed at half the screen width and one sixth of the screen height. For
        // example, a 1080 by 1920 screen gives the point (540, 320).
        int x = screenWidth / 2;
        int y = (screenHeight / 3) / 2;
        LatLng myLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(myLocation).targetScreen(new Point(x, y)).zoom(16);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        View view = View.inflate(context, R.layout.view_marker, null);
        TextView tv = view.findViewById(R.id.tv);
        ImageView iv = view.findViewById(R.id.iv);
        tv.setText("我的位置");
        // The marker's label is hidden, so only the icon is drawn.
        tv.setVisibility(View.GONE);
        iv.setImageResource(R.mipmap.marker_my);
        BitmapDescriptor bd_marker = BitmapDescriptorFactory.fromView(view);
        MarkerOptions overlayOptions = new MarkerOptions().position(myLocation).icon(bd_marker).perspective(false);
        baiduMap.addOverlay(overlayOptions);
        String aa = "" + bdLocation.getLatitude();
        String bb = "" + Double.MIN_VALUE;
        // 定位有效后停止定位
        if (!bb.equals(aa)) {
            locationClient.stop();
        }

    }

    //记录站点坐标并重新规划路线
    private void setSiteLocation(double lat, double lng, String keyName, int siteId) {
        // Clears overlays and stops location so a later fix does not clear the map again, then
        // stores the position under keyName and replans routes.
        baiduMap.clear();
        locationClient.stop();
        LatLng location = new LatLng(lat, lng);

        locationCache.put(keyName, new MapLatLngBean().setLatLng(location).setId(siteId));

        planRoutes();
    }

    //计算项目位置到各消纳场的驾车里程
    private void planRoutes() {
        // Needs the project position under its key. setSiteLocation fills it from loadProject when
        // the project has coordinates.
        PlanNode startNode = PlanNode.withLocation(locationCache.get("项目位置").getLatLng());


        List<Nodes> rn =new ArrayList<>();
        for (int i = 0; i < siteInfoList.size(); i++) {


            ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfoVoListBean = siteInfoList.get(i);
            // A site is skipped unless the coordinates of its current destination type are
            // non-empty.
            if (siteInfoVoListBean.getWithOrWithoutSite() == 1 ? !TextUtils.isEmpty(siteInfoVoListBean.getSiteLat()) && !TextUtils.isEmpty(siteInfoVoListBean.getSiteLng())
                    : siteInfoVoListBean.getWithOrWithoutSite() == 2 ? !TextUtils.isEmpty(siteInfoVoListBean.getSiteBackLat()) && !TextUtils.isEmpty(siteInfoVoListBean.getSiteBackLng())
                    : !TextUtils.isEmpty(siteInfoVoListBean.getSiteRecycleLat()) && !TextUtils.isEmpty(siteInfoVoListBean.getSiteRecycleLng())) {
                // absorptionIndex 0, set by event 1055, plans every row that has coordinates. Any
                // other value plans only that 1-based row; for example, 3 keeps only index 2.
                if (absorptionIndex != 0 ) {
                    if (absorptionIndex - 1 != i) {
                        continue;
                    }
                }

                // The end point is the coordinate pair of the row's current destination type.
                if (siteInfoList.get(i).getWithOrWithoutSite() == 1) {
                    PlanNode endNode = PlanNode.withLocation(new LatLng(Double.parseDouble(siteInfoVoListBean.getSiteLat()), Double.parseDouble(siteInfoVoListBean.getSiteLng())));
                    rn.add(new Nodes(i,startNode,endNode));
                }
                else if(siteInfoList.get(i).getWithOrWithoutSite() == 2)  //返回场
                {
                    PlanNode endNode = PlanNode.withLocation(new LatLng(Double.parseDouble(siteInfoVoListBean.getSiteBackLat()), Double.parseDouble(siteInfoVoListBean.getSiteBackLng())));
                    rn.add(new Nodes(i,startNode,endNode));
                }
                else   //回收场
                {
                    PlanNode endNode = PlanNode.withLocation(new LatLng(Double.parseDouble(siteInfoVoListBean.getSiteRecycleLat()), Double.parseDouble(siteInfoVoListBean.getSiteRecycleLng())));
                    rn.add(new Nodes(i,startNode,endNode));
                }

            }

        }

        if (rn.size()==0){
           return ;
        }


        // Each result comes back with the row index given in its Nodes entry.
        DrivingRoutePlanner.Companion.getInstance().getManyRoute(rn, b -> null,(originIndex,allRoutes)->{
            //获取每一个消纳场的里程
            if (!allRoutes.getRouteLines().isEmpty()) {
                //搜到路线
                DrivingRouteLine drivingRouteLine = allRoutes.getRouteLines().get(0);
                // The first route's distance is in metres and is cut to whole kilometres, so 12345
                // m gives 12.
                int meter = drivingRouteLine.getDistance();
                double kilometre = (double) meter / 1000;
                int kilometr = (int)kilometre;
                EditText tvDistance1= itemLl.getChildAt(originIndex).findViewById(R.id.tv_distance);
                // Writing the distance runs the row's distance watcher, which stores the miles and
                // requests a price for that row.
                tvDistance1.setText(""+kilometr);
                if(siteInfoList.get(originIndex).getWithOrWithoutSite() == 1)
                {
                    siteInfoList.get(originIndex).setEstimateMiles(""+kilometr);
                }
                else if(siteInfoList.get(originIndex).getWithOrWithoutSite() == 2)
                {

                    siteInfoList.get(originIndex).setEstimateBackMiles(""+kilometr);
                }
                else
                {
                    siteInfoList.get(originIndex).setEstimateRecycleMiles(""+kilometr);
                }

            }
            return null;

        });



    }

    @Override
    protected void onRetry() {
        super.onRetry();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Releases the map and stops location before super.onDestroy, and resets
        // AppSession.loggedIn.
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        AppSession.loggedIn = false;

        super.onDestroy();
    }

    /**
     * @param type 0 坏 1 好
     */
    private void selectHaoOrHuai(int type) {
        // Sets distanceMode, which the page-level distance watcher uses and saveBeanAndFinish
        // saves as the draft's earthType, and selects the matching page-level button. Other values
        // change nothing.
        switch (type) {
            case 0:
                distanceMode = 0;
                tvHao.setSelected(false);
                tvHuai.setSelected(true);

                break;
            case 1:
                distanceMode = 1;
                tvHao.setSelected(true);
                tvHuai.setSelected(false);

                break;
            default:
        }
    }

    /**
     * 根据状态更新单价相关视图
     */
    private void updatePriceViews() {
        // Mode 0 locks the price and hides the modify icon. Mode 1 keeps the price editable and
        // shows the icon only when the price is neither empty nor '0'.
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
    public void handleEvent(EventMessage eventMessage) {
        // Dispatches results from other screens by event code: 120 after payment, 1055 for a
        // chosen project, 1099 for designated owners, 1052 for a chosen site, 1109 for a chosen
        // address and 10072 for a failed vehicle lock. Row results use carIndex or
        // absorptionIndex, set when the row opened the picker.
        if (eventMessage != null) {
            // Opens the success screen with the current orderId, clears the cached draft, posts
            // event 136 and closes this screen.
            if (eventMessage.getCode() == 120) {
                //支付结果回调
                Intent intent = new Intent(context, PaySuccessActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("orderId", Long.parseLong(orderId));
                intent.putExtra("ifFromPublish", true);  //标记是否是从发布视图进入的
                startActivity(intent);
                CacheHelper.getInstance(context).remove("publish_map_infor_bean");
                EventBus.getDefault().post(new EventMessage(136));
                finish();
            }

            if (eventMessage.getCode() == 1055) {
                //项目选择-项目信息回调
                absorptionIndex = 0;
                projectDetail = (ProjectDetailBean.DataBean) eventMessage.getData().getSerializable("project");
                loadProject(projectDetail);

                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour + 1, minute);
                //默认获取当前时间，并设置
                if (orderType == 2) {
                    startDate = DateUtils.getCurrentDate();
                    ViewUtils2.setTextOrEmpty(startTime, startDate);
                } else {
                    startDate = DateUtils.getCurrentDate();
                }


            } else if (eventMessage.getCode() == 1099) {
                //指定车辆页面返回
                List<CarCollectorListBean.DataBean.QueryResultBean> listBeanList = (List<CarCollectorListBean.DataBean.QueryResultBean>) eventMessage.getParams().get("listBeanList");
                // The target row is the one whose designated-vehicle entry was clicked last.
                int index = carIndex - 1;
                List<CarCollectorListBean.DataBean.QueryResultBean> grployListBeanList = new ArrayList<>();
                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> jxcAssignOwnerVoList = new ArrayList<>();
                if (listBeanList != null && !listBeanList.isEmpty()) {
                    selectedRuleIndex = 0;
                    // Rebuilds the owner groups and a flat list with one JxcAssignOwner entry per
                    // vehicle, counting vehicles in selectedRuleIndex. For example, owner 7 with
                    // two vehicles and owner 9 with one give three entries.
                    for(int i = 0 ;i < listBeanList.size();i++){
                        CarCollectorListBean.DataBean.QueryResultBean listResultBean = new CarCollectorListBean.DataBean.QueryResultBean();
                        selectedRuleIndex+= listBeanList.get(i).getJxcMcahineStateVoList().size();
                        int ownerId = listBeanList.get(i).getOwnerId();
                        listResultBean.setOwnerId(ownerId);
                        List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> jxcMcahineStateVoList = new ArrayList<>();
                        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean jxcMcahineStateVoListBean:listBeanList.get(i).getJxcMcahineStateVoList()){
                            ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean jxcAssignOwnerVoListBean = new ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean();
                            jxcAssignOwnerVoListBean.setOwnerId(ownerId);
                            jxcAssignOwnerVoListBean.setMachineCarNo(jxcMcahineStateVoListBean.getMachineCarNo());
                            jxcAssignOwnerVoListBean.setMachineId(jxcMcahineStateVoListBean.getMachineId());
                            jxcAssignOwnerVoList.add(jxcAssignOwnerVoListBean);
                            jxcMcahineStateVoList.add(jxcMcahineStateVoListBean);
                        }
                        listResultBean.setJxcMcahineStateVoList(jxcMcahineStateVoList);
                        grployListBeanList.add(listResultBean);
                    }

                    LogUtil.e("PublishCarActivity", "jxcAssignOwnerVoList=" + new Gson().toJson(jxcAssignOwnerVoList));
                    siteInfoList.get(index).setJxcAssignOwnerVoList(jxcAssignOwnerVoList);
                    siteInfoList.get(index).setQueryResultBeanList(grployListBeanList);
                    TextView tvDesignatedVehicle = itemLl.getChildAt(index).findViewById(R.id.tv_designated_vehicle);
                    if (selectedRuleIndex > 1) {
                        // The label uses the first vehicle of the first owner.
                        tvDesignatedVehicle.setText(listBeanList.get(0).getJxcMcahineStateVoList().get(0).getMachineCarNo() + "等" + selectedRuleIndex + "辆");
                    } else {
                        tvDesignatedVehicle.setText(listBeanList.get(0).getJxcMcahineStateVoList().get(0).getMachineCarNo());
                    }
                } else {
                    // An empty result clears the row's label, designated vehicles and owner
                    // groups.
                    TextView tvDesignatedVehicle = itemLl.getChildAt(index).findViewById(R.id.tv_designated_vehicle);
                    tvDesignatedVehicle.setText("");
                    siteInfoList.get(index).setJxcAssignOwnerVoList(jxcAssignOwnerVoList);
                    siteInfoList.get(index).setQueryResultBeanList(grployListBeanList);
                }

            } else if (eventMessage.getCode() == 1052) {
                HashMap<String, Object> map = eventMessage.getParams();
                // siteId is cast from the map, so the sender must put an int.
                int siteId = (int) map.get("siteId");
                String siteName = (String) map.get("siteName");
                String siteAddress = (String) map.get("siteAddress");
                String latitude = (String) map.get("latitude");
                String longitude = (String) map.get("longitude");

                // The target row is the one that opened the site picker.
                int index = absorptionIndex - 1;
                TextView selectAbsorptionTv = itemLl.getChildAt(index).findViewById(R.id.select_absorption_tv);
                ImageView addressDeleteIv = itemLl.getChildAt(index).findViewById(R.id.address_delete_iv);
                selectAbsorptionTv.setText(siteName);
                addressDeleteIv.setVisibility(View.VISIBLE);
                selectAbsorptionTv.setHint("");

                siteInfoList.get(index).setSiteId(siteId);
                siteInfoList.get(index).setSiteName(siteName);
                siteInfoList.get(index).setSiteAddress(siteAddress);
                siteInfoList.get(index).setSiteLat(latitude);
                siteInfoList.get(index).setSiteLng(longitude);
                // Storing the site position replans the route for that row, which fills its
                // distance and then its price.
                setSiteLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), "消纳场位置", R.mipmap.marker_start);
            } else if (eventMessage.getCode() == 1109) {
                //选择消纳点
                //选完之后在地图上画出点
                PoiInfo poiInfo = eventMessage.getData().getParcelable("area");
                String recycleAddress = poiInfo.getAddress();
                String recycleName = poiInfo.getName();
                String recycleLatitude = poiInfo.getLocation().latitude + "";
                String recycleLongitude = poiInfo.getLocation().longitude + "";
                String districtCode = eventMessage.getData().getString("cityCode");
                int index = absorptionIndex - 1;
                TextView selectAbsorptionTv = itemLl.getChildAt(index).findViewById(R.id.select_absorption_tv);
                ImageView addressDeleteIv = itemLl.getChildAt(index).findViewById(R.id.address_delete_iv);
                selectAbsorptionTv.setText(poiInfo.getName());
                selectAbsorptionTv.setHint("");
                addressDeleteIv.setVisibility(View.VISIBLE);

                // Type 2 rows store the address in the Back fields, and any other type in the
                // Recycle fields. The site id is reset to 0 either way.
                if (siteInfoList.get(index).getWithOrWithoutSite() == 2) {
                    siteInfoList.get(index).setSiteId(0);
                    siteInfoList.get(index).setSiteBackName(recycleName);
                    siteInfoList.get(index).setSiteBackAddress(recycleAddress);
                    siteInfoList.get(index).setSiteBackLat(recycleLatitude);
                    siteInfoList.get(index).setSiteBackLng(recycleLongitude);
                    siteInfoList.get(index).setDistrictCode(districtCode);
                } else {
                    siteInfoList.get(index).setSiteId(0);
                    siteInfoList.get(index).setSiteRecycleName(recycleName);
                    siteInfoList.get(index).setSiteRecycleAddress(recycleAddress);
                    siteInfoList.get(index).setSiteRecycleLat(recycleLatitude);
                    siteInfoList.get(index).setSiteRecycleLng(recycleLongitude);
                    siteInfoList.get(index).setDistrictCode(districtCode);
                }


                setSiteLocation(Double.parseDouble(recycleLatitude), Double.parseDouble(recycleLongitude), "消纳场位置", R.mipmap.marker_start);
            }


            // Shown after a lock failure. When dismissed, owner groups are dropped from every row,
            // and the vehicles listed in the message are removed from each row's designated list.
            if (eventMessage.getCode() == 10072) {
                //加锁失败
                String messages = (String) eventMessage.getParams().get("message");
                CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
                commonHintDialog.setContent("温馨提示", "抱歉！您选定的指定车辆中，有部分车辆已被其他雇主提前选定，请您重新选择车辆！", false);
                commonHintDialog.setConfirmText("好的，我知道了");
                commonHintDialog.setOnClickCenter(new CommonHintDialog.CenterClickListener() {
                    @Override
                    public void onCenterClick() {
                        clearSelection();
                        if (!TextUtils.isEmpty(messages)) {
                            MessageBean messageBean = new Gson().fromJson(messages, MessageBean.class);
                            List<MessageBean.MachineListBean> machineList = messageBean.getMachineList();

                            for (int i = 0; i < siteInfoList.size(); i++) {
                                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> assignOwnerVoList
                                        = siteInfoList.get(i).getJxcAssignOwnerVoList();
                                // Rows without designated vehicles are skipped.
                                if (assignOwnerVoList == null) continue;
                                TextView tvDesignatedVehicle = itemLl.getChildAt(i).findViewById(R.id.tv_designated_vehicle);
                                LogUtil.e("PublishCarActivity", "assignOwnerVoList=" + new Gson().toJson(assignOwnerVoList));
                                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> jxcAssignOwnerVoList = new ArrayList<>();
                                for (ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean listBean : assignOwnerVoList) {
                                    // 被其他雇主锁定的车辆从指定列表中移除
                                    boolean isLocked = false;
                                    for (MessageBean.MachineListBean machineListBean : machineList) {
                                        if (listBean.getMachineCarNo().equals(machineListBean.getMachineCardNo())) {
                                            isLocked = true;
                                            break;
                                        }
                                    }
                                    if (isLocked) {
                                        // A row that lost any vehicle has its label cleared
                                        // instead of rewritten.
                                        tvDesignatedVehicle.setText("");
                                    } else {
                                        jxcAssignOwnerVoList.add(listBean);
                                    }
                                    // The same new list is stored on each pass, so after the loop
                                    // the row holds only its unlocked vehicles.
                                    siteInfoList.get(i).setJxcAssignOwnerVoList(jxcAssignOwnerVoList);
                                }
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Drops the owner selections (queryResultBeanList) of every row, so the vehicle picker no
     * longer offers the vehicles chosen before other employers locked some of them.
     */
    private void clearSelection() {
        for (ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfo : siteInfoList) {
            siteInfo.setQueryResultBeanList(new ArrayList<>());
        }
    }

    /**
     * Applies a project: stores its id and city code, shows its name, replans routes from its
     * position, and starts the row-by-row price chain.
     */
    private void loadProject(ProjectDetailBean.DataBean projectDataBean) {
        this.projectId = String.valueOf(projectDataBean.getId());   //项目ID
        // cityCode comes from String.valueOf, and requestEstimate sends it back as an Integer.
        this.cityCode = String.valueOf(projectDataBean.getCityCode());
        this.distanceText = projectDataBean.getLongitude();    //经度
        this.addressText = projectDataBean.getLatitude();   //纬度
        this.dateText = projectDataBean.getProjectName();    //项目名称
        projectName.setText(dateText);
        unloadCount = projectDataBean.getWithOrWithoutSite();
        refreshOnSelection(projectId, dataType);
        if (!TextUtils.isEmpty(addressText) && !TextUtils.isEmpty(distanceText)) {
            // Latitude is passed first and longitude second.
            setSiteLocation(Double.parseDouble(addressText), Double.parseDouble(distanceText), "项目位置", R.mipmap.marker_start);
        }

        // Turns on chaining, so each estimate reply triggers the next row's request, starting from
        // the first row.
        isSearching = true;
        // The price chain starts again from the first row.
        currentTab = 0;
        requestPricesFromIndex();
        rlProjectBack.setVisibility(View.GONE);
    }

    /**
     * 逐项调用接口，获取价格
     */
    private void requestPricesFromIndex() {
        // isPriceEditable gates the chain. It is closed before a row is handled and reopened only
        // by the estimate observer, so at most one estimate is in flight and each reply can be
        // matched to a single row. When no request can be sent for a row, the gate is reopened
        // and the chain moves on to the next row.
        while (isPriceEditable && currentTab < itemLl.getChildCount()) {
            isPriceEditable = false;
            LinearLayout itemView = (LinearLayout) itemLl.getChildAt(currentTab);
            EditText disEt = itemView.findViewById(R.id.tv_distance);
            String distance = disEt.getText().toString().trim();
            // carCountMode names the row that the coming reply belongs to.
            if (currentTab == 0) {
                carCountMode = 1;
            } else if (currentTab == 1) {
                carCountMode = 2;
            } else if (currentTab == 2) {
                carCountMode = 3;
            } else if (currentTab == 3) {
                carCountMode = 4;
            } else if (currentTab == 4) {
                carCountMode = 5;
            }
            // Example with distances '5', '' and '8': row 0 sends a request and the loop stops.
            // Its reply advances to row 1, which has no distance and is skipped, and row 2 then
            // sends the next request.
            if (!TextUtils.isEmpty(distance)) {
                requestEstimate(Double.valueOf(Double.parseDouble(distance)), siteInfoList.get(currentTab).getEarthType());
            }
            // A row that cannot be priced reopens the gate itself, since no reply will come to do
            // it.
            if (TextUtils.isEmpty(distance) || TextUtils.isEmpty(cityCode) || siteInfoList.get(currentTab).getEarthType() == -1) {
                isPriceEditable = true;
                currentTab++;
            }
        }
    }

    @Override
    protected void dataObserver() {
        // Observes three view-model results: the order result, the price estimate that drives row
        // prices and the price chain, and a base result.
        viewModel.getOrderOperateResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean result) {
                // The data is the order id, used for payment and the success screens.
                orderId = result.getData();   //获取订单ID传给支付dialog
                // With isSubmitting set, the order is placed without prepayment, so a success
                // dialog replaces the pay dialog.
                if (isSubmitting) {
                    PublishOrderSuccessDialog publishOrderSuccessDialog = new PublishOrderSuccessDialog(activity);
                    publishOrderSuccessDialog.setOnClickListener(new PublishOrderSuccessDialog.OnOrderSuccessListener() {
                        // Viewing the order clears the draft and posts event 136 before finishing.
                        // Adding a manager finishes without clearing the draft.
                        @Override
                        public void onViewOrder() {
                            Intent intent = new Intent(context, OrderOnDetailActivity.class);
                            intent.putExtra("orderId", Long.parseLong(result.getData()));
                            intent.putExtra("ifFromPublish", true);
                            startActivity(intent);
                            CacheHelper.getInstance(context).remove("publish_map_infor_bean");
                            EventBus.getDefault().post(new EventMessage(136));
                            finish();
                        }

                        @Override
                        public void onAddManager() {
                            Intent intent = new Intent(context, AddManagerActivity.class);
                            intent.putExtra("type", 1);
                            // projectId is parsed as an Integer for the manager screen.
                            intent.putExtra("projectId", Integer.valueOf(projectId));
                            intent.putExtra("projectName", dateText);
                            intent.putExtra("orderId", Long.parseLong(result.getData()));
                            intent.putExtra("ifFromPublish", true);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    showPayDialog(result.getData());
                }
            }
        });

        viewModel.getEstimaterPrice().observe(this, estimateInfoBean -> {
            if (estimateInfoBean != null && estimateInfoBean.getData() != null) {
                isPriceEditable = true;
                // The reply goes to row carCountMode - 1; for example, carCountMode 3 writes row
                // 2.
                int index = carCountMode - 1;
                EditText edSite = itemLl.getChildAt(index).findViewById(R.id.tv_price);
                // Setting the price runs the row's price watcher, which normalises the text,
                // stores it and recomputes the total.
                edSite.setText(estimateInfoBean.getData().getPrice());

                // The price is also stored directly in the slot for the row's destination type and
                // pricing mode.
                if (siteInfoList.get(index).getWithOrWithoutSite() == 1) {
                    if (siteInfoList.get(index).getPricingMode() == 1) {
                        siteInfoList.get(index).setFixedPrice(estimateInfoBean.getData().getPrice());
                    } else {
                        siteInfoList.get(index).setEstimatePrice(estimateInfoBean.getData().getPrice());
                    }
                } else if (siteInfoList.get(index).getWithOrWithoutSite() == 2) {
                    if (siteInfoList.get(index).getPricingMode() == 1) {
                        siteInfoList.get(index).setFixedBackPrice(estimateInfoBean.getData().getPrice());
                    } else {
                        siteInfoList.get(index).setEstimateBackPrice(estimateInfoBean.getData().getPrice());
                    }
                } else {
                    if (siteInfoList.get(index).getPricingMode() == 1) {
                        siteInfoList.get(index).setFixedRecyclePrice(estimateInfoBean.getData().getPrice());
                    } else {
                        siteInfoList.get(index).setEstimateRecyclePrice(estimateInfoBean.getData().getPrice());
                    }
                }

                // During a chain, the next row is requested.
                if (isSearching && currentTab < itemLl.getChildCount()) {
                    currentTab += 1;
                    requestPricesFromIndex();
                }
                updateTotalMoney();
                predictPriceTv.setVisibility(View.VISIBLE);
                predictPrice.setVisibility(View.VISIBLE);

                // The modify icon follows the page-level pricingMode.
                if (pricingMode == 1) {
                    modifyPriceIv.setVisibility(View.VISIBLE);
                } else {
                    modifyPriceIv.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getBaseResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                handleBaseResult(baseBean);
            }

            public void handleBaseResult(@Nullable BaseBean baseBean) {
            }
        });
    }

    /*  计算总价  各项单价*车数之和 * 车总数
     * */
    private void updateTotalMoney() {
        // Rows with an empty price or count are left out, and when none remain moneyTv is not
        // touched. For example, rows 12.5 x 2 and 10 x 1 sum to 35, and a trip count of 3 gives
        // 105, formatted by ViewUtils3.formatTwoDecimals.
        List<Double> doubles = new ArrayList<>();
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            EditText edPrice = itemLl.getChildAt(i).findViewById(R.id.tv_price);
            EditText edCarNumber = itemLl.getChildAt(i).findViewById(R.id.tv_car_number);
            if (!TextUtils.isEmpty(edPrice.getText().toString().trim()) && !TextUtils.isEmpty(edCarNumber.getText().toString())) {
                doubles.add(Double.parseDouble(edPrice.getText().toString().trim()) * Integer.parseInt(edCarNumber.getText().toString().trim()));
            }
        }

        if (!doubles.isEmpty()) {
            double total = 0;
            for (double currentDouble : doubles) {
                total += currentDouble;
            }

            // A trip count of '0' shows 0.00. While isSubmitting is set, a nonzero result is not
            // shown.
            if (!tvCar.getText().toString().trim().equals("0")) {
                int a = Integer.parseInt(tvCar.getText().toString().trim());
                BigDecimal b1 = new BigDecimal(total);

                BigDecimal b2 = new BigDecimal(a);
                BigDecimal multiply = b1.multiply(b2);

                String formatTwoDecimals;
                try {
                    formatTwoDecimals = ViewUtils3.formatTwoDecimals(multiply.doubleValue());
                    if (!isSubmitting) {
                        moneyTv.setText(formatTwoDecimals);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                moneyTv.setText("0.00");
            }
        }
    }

    /**
     * Builds the pay dialog from the shown total. On confirm it pays the order with the chosen
     * method: 0 by balance with a result callback, and 2, 3 and 4 through the other PaymentHelper
     * calls. Any other value does nothing.
     */
    private void showPayDialog(String orderNo) {
        PayInformation payInformation = new PayInformation();
        payInformation.setPayInformation(1);
        payInformation.setPayType(0);
        payInformation.setTotalAmount(moneyTv.getText().toString());
        payInformation.setTitle("订单支付");
        payInformation.setOrderInformation("预付款");
        PayHintDialog payHintDialog = new PayHintDialog(context, payInformation);
        payHintDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int payWay) {
                // tradeType 11 and paymentMethod 4 are sent with every payment, next to the order
                // id and the shown total.
                HashMap<String, Object> map = new HashMap<>();
                map.put("tenantryOrderId", orderNo);
                map.put("tradeAmount", moneyTv.getText().toString());
                map.put("tradeType", 11);
                map.put("paymentMethod", 4);
                switch (payWay) {
                    case 0:
                        mudPicker.payByBalance(map, context, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean success, String message) {
                                // Only a successful balance payment moves on; a failure leaves the
                                // pay dialog as it is.
                                if (success) {
                                    Intent intent = new Intent(context, PaySuccessActivity.class);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("orderId", Long.parseLong(orderNo));
                                    intent.putExtra("ifFromPublish", true);
                                    intent.putExtra("projectId", Integer.valueOf(projectId));
                                    intent.putExtra("projectName", dateText);
                                    startActivity(intent);
                                    CacheHelper.getInstance(context).remove("publish_map_infor_bean");
                                    EventBus.getDefault().post(new EventMessage(136));
                                    finish();
                                }
                            }
                        }, true);
                        break;
                    case 2:
                        mudPicker.payByWechat(map, context);
                        break;
                    case 3:
                        mudPicker.payByAlipay(map, context);
                        break;
                    case 4:
                        mudPicker.payByUnionPay(map, context);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClose() {
                // Cancelling hands the still-open pay dialog to showGiveUpPaymentDialog.
                showGiveUpPaymentDialog(orderNo, payHintDialog);
            }
        });
        // 拦截按键，对话框不随返回键关闭
        payHintDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Both branches return true, so every key, back included, is consumed.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the map, then has mudPicker check any payment it still marks as pending.
        mapView.onResume();

        if (mudPicker.getPendingPayment() != null) {
            mudPicker.checkPayResult(mudPicker.getPendingPayment());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_car;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 询问是否放弃本次付款，放弃时取消订单并关闭支付弹窗
     */
    private void showGiveUpPaymentDialog(String projectOrderId, PayHintDialog payDialog) {
        CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
        commonHintDialog.show();
        commonHintDialog.setContent("\u662f\u5426\u653e\u5f03\u672c\u6b21\u4ed8\u6b3e");
        commonHintDialog.setConfirmTextColor(R.color.color_999999);
        commonHintDialog.setConfirmText("\u653e\u5f03");
        commonHintDialog.setCancelText("\u7ee7\u7eed\u4ed8\u6b3e");
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                HashMap<String, Object> map = new HashMap<>();
                // An empty order id sends an empty map.
                if (!TextUtils.isEmpty(projectOrderId)) {
                    map.put("projectOrderId", Long.parseLong(projectOrderId));
                }
                PublishCarActivity.this.viewModel.loadBaseResult(AppSession.getCachedValue(), map);
                // The pay dialog is dismissed after the request is sent; cancelling leaves it
                // open.
                payDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 提交数据
     */
    private void submitOrder() {
        // 基本校验
        if (checkNotEmpty(projectName.getText().toString().trim(), "\u8bf7\u8f93\u5165\u9879\u76ee\u540d\u79f0")) return;
        // Dates and times come from the set for the order type. Type 2 sends startDate, endDate
        // and endClock; type 1 sends carStartDate, carEndDate and dayWorkEndClock. Both send the
        // shown start text as workStartClock.
        if (orderType == 2) {
            if (checkNotEmpty(startDate,"\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4")) return;
            if (checkNotEmpty(endDate,"\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4")) return;
            if (checkNotEmpty(tvWorkStartTimeW.getText().toString(),"\u8bf7\u9009\u62e9\u4e0a\u73ed\u65f6\u95f4")) return;
            if (checkNotEmpty(tvWorkEndTime.getText().toString(),"\u8bf7\u9009\u62e9\u4e0b\u73ed\u65f6\u95f4")) return;
            requestParams.put("startDate", startDate);
            requestParams.put("endDate", endDate);
            requestParams.put("workStartClock", tvWorkStartTimeW.getText().toString());
            requestParams.put("workEndClock", endClock);
        } else if (orderType == 1) {
            if (checkNotEmpty(carStartDate,"\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4")) return;
            if (checkNotEmpty(carEndDate,"\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4")) return;
            if (checkNotEmpty(tvWorkStartTimeW.getText().toString(),"\u8bf7\u9009\u62e9\u4e0a\u73ed\u65f6\u95f4")) return;
            if (checkNotEmpty(tvWorkEndTime.getText().toString(),"\u8bf7\u9009\u62e9\u4e0b\u73ed\u65f6\u95f4")) return;
            requestParams.put("startDate", carStartDate);
            requestParams.put("endDate", carEndDate);
            requestParams.put("workStartClock", tvWorkStartTimeW.getText().toString());
            requestParams.put("workEndClock", dayWorkEndClock);
        }

        // 站点校验：至少需要一条"完整站点"
        if (!hasCompleteSite()) {
            return;
        }

        // 要车数量、每车每班趟数、结算方式
        if (checkNotEmpty(carEdit.getText().toString().trim(),"\u8bf7\u586b\u5199\u8981\u8f66\u6570\u91cf")) return;
        if (checkNotEmpty(tvCar.getText().toString().trim(),"\u8bf7\u586b\u5199\u9884\u8ba1\u6bcf\u8f66\u6bcf\u73ed\u8d9f\u6570")) return;
        // A trip count of '0' is refused.
        if (tvCar.getText().toString().trim().equals("0")) {
            ToastUtils.showShortToast("\u9884\u8ba1\u6bcf\u8f66\u6bcf\u73ed\u8d9f\u6570\u8981\u5927\u4e8e\u96f6");
            return;
        }
        if (accountMethod == 0) {
            ToastUtils.showShortToast("\u8bf7\u9009\u62e9\u7ed3\u7b97\u65b9\u5f0f");
            return;
        }

        // 组装参数
        requestParams.put("capacity", 15);
        requestParams.put("orderType", orderType);
        requestParams.put("estimateRouteCount", EditTextUtils.getText((TextView) tvCar));
        requestParams.put("accountMethod", accountMethod);
        requestParams.put("projectId", projectId);
        // extraItems is rebuilt from scratch on every submit.
        extraItems.clear();
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            LinearLayout lay = (LinearLayout) itemLl.getChildAt(i);
            TextView typeTv = lay.findViewById(R.id.select_absorption_tv);
            EditText addressEt = lay.findViewById(R.id.tv_distance);
            EditText priceEt = lay.findViewById(R.id.tv_price);
            EditText numberEt = lay.findViewById(R.id.tv_car_number);
            EditText tvRemark = lay.findViewById(R.id.et_remark);
            HashMap<String, Object> ite = new HashMap<>();
            ite.put("earthType", siteInfoList.get(i).getEarthType());
            ite.put("withOrWithoutSite", siteInfoList.get(i).getWithOrWithoutSite());
            ite.put("pricingMode", siteInfoList.get(i).getPricingMode());
            // 填入站点信息（根据是否有站点）
            if (siteInfoList.get(i).getWithOrWithoutSite() == 1) {
                ite.put("siteId", siteInfoList.get(i).getSiteId());
                if (!TextUtils.isEmpty(siteInfoList.get(i).getSiteName())) {
                    ite.put("siteName", siteInfoList.get(i).getSiteName());
                    ite.put("siteAddress", siteInfoList.get(i).getSiteAddress());
                    ite.put("siteLat", siteInfoList.get(i).getSiteLat());
                    ite.put("siteLng", siteInfoList.get(i).getSiteLng());
                }
            } else if (siteInfoList.get(i).getWithOrWithoutSite() == 2) {
                if (!TextUtils.isEmpty(siteInfoList.get(i).getSiteBackName())) {
                    ite.put("siteName", siteInfoList.get(i).getSiteBackName());
                    ite.put("siteAddress", siteInfoList.get(i).getSiteBackAddress());
                    ite.put("siteLat", siteInfoList.get(i).getSiteBackLat());
                    ite.put("siteLng", siteInfoList.get(i).getSiteBackLng());
                }
            } else {
                if (!TextUtils.isEmpty(siteInfoList.get(i).getSiteRecycleName())) {
                    ite.put("siteName", siteInfoList.get(i).getSiteRecycleName());
                    ite.put("siteAddress", siteInfoList.get(i).getSiteRecycleAddress());
                    ite.put("siteLat", siteInfoList.get(i).getSiteRecycleLat());
                    ite.put("siteLng", siteInfoList.get(i).getSiteRecycleLng());
                }
            }

            // The shown price goes under estimatePrice or fixedPrice according to the pricing
            // mode.
            if (siteInfoList.get(i).getPricingMode() == 0) {
                ite.put("estimatePrice", priceEt.getText().toString().trim());
            } else if (siteInfoList.get(i).getPricingMode() == 1) {
                ite.put("fixedPrice", priceEt.getText().toString().trim());
            }
            // districtCode is sent for types 2 and 3 only, parsed to an Integer.
            if (siteInfoList.get(i).getWithOrWithoutSite() != 1) {
                if (!TextUtils.isEmpty(siteInfoList.get(i).getDistrictCode())) {
                    ite.put("districtCode", Integer.parseInt(siteInfoList.get(i).getDistrictCode()));
                }
            }
            ite.put("estimateMiles", addressEt.getText().toString().trim());
            // Only rows with site, distance, price and count go into extraItems. Puts after this
            // still reach it, because the list holds the same map object.
            if (!TextUtils.isEmpty(typeTv.getText().toString()) && !TextUtils.isEmpty(addressEt.getText().toString()) && !TextUtils.isEmpty(priceEt.getText().toString()) && !TextUtils.isEmpty(numberEt.getText().toString())) {
                extraItems.add(ite);
            }
            ite.put("estimateMachineCount", numberEt.getText().toString().trim());
            ite.put("siteNote",tvRemark.getText().toString());
            //此处添加指定车辆
            List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> jxcAssignOwnerVoList = siteInfoList.get(i).getJxcAssignOwnerVoList();
            List jxcAssignOwnerVoList2= new ArrayList();
            if(jxcAssignOwnerVoList!=null && !jxcAssignOwnerVoList.isEmpty()){
                // Groups designated vehicles by owner id. For example, (owner 7, machine 11),
                // (owner 7, machine 12) and (owner 9, machine 13) give {ownerId 7, machineIdList
                // [11, 12]} and {ownerId 9, machineIdList [13]}. The group order follows the
                // HashMap, not the rows.
                HashMap jxc = new HashMap<>();

                for(ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean siteInfoVoListBean : jxcAssignOwnerVoList){
                    HashMap siteOwner = new HashMap<>();
                    List machineIds = new ArrayList();
                    siteOwner.put("ownerId",siteInfoVoListBean.getOwnerId());
                    machineIds.add(Integer.valueOf(siteInfoVoListBean.getMachineId()));
                    siteOwner.put("machineIdList",machineIds);


                    if(jxc.containsKey(siteOwner.get("ownerId"))){
                        ((List) ((HashMap)jxc.get(siteOwner.get("ownerId"))).get("machineIdList")).add(Integer.valueOf(siteInfoVoListBean.getMachineId()));
                    }else{
                        jxc.put(siteOwner.get("ownerId"),siteOwner);
                    }
                }
                for(Map.Entry<String,HashMap> siteOwner : ((Map<String,HashMap>)jxc).entrySet()){
                    jxcAssignOwnerVoList2.add(siteOwner.getValue());
                }

                ite.put("jxcAssignOwnerVoList",jxcAssignOwnerVoList2);
            }

        }
        requestParams.put("siteList", extraItems);

        // isSubmitting set means no prepayment, sent as 1; otherwise 2 is sent.
        if(isSubmitting){
            requestParams.put("prePaymentsFlag", 1);//是否预付费只传1和2  2预付费1非预付费
        }else{
            requestParams.put("prePaymentsFlag", 2);//是否预付费  2预付费1非预付费
        }

        // 最终完整性校验
        for (int i = 0; i < siteInfoList.size(); i++) {
            LinearLayout lay = (LinearLayout) itemLl.getChildAt(i);
            TextView typeTv = (TextView) lay.findViewById(R.id.select_absorption_tv);
            EditText addressEt = (EditText) lay.findViewById(R.id.tv_distance);
            EditText priceEt = (EditText) lay.findViewById(R.id.tv_price);
            EditText numberEt = (EditText) lay.findViewById(R.id.tv_car_number);
            if (!TextUtils.isEmpty(typeTv.getText().toString())) {
                if (TextUtils.isEmpty(addressEt.getText().toString()) || addressEt.getText().toString().equals("0")
                        || TextUtils.isEmpty(priceEt.getText().toString()) || priceEt.getText().toString().equals("0")
                        || TextUtils.isEmpty(numberEt.getText().toString()) || numberEt.getText().toString().equals("0")) {
                    showIncompleteDialog();
                    return;
                }
            } else {
                showIncompleteDialog();
                return;
            }
        }

        showLoading();
        // The result comes back through the order-result observer in dataObserver.
        this.viewModel.submitOrderRequest(AppSession.getCachedValue(), requestParams);
    }

    /**
     * 提示有泥口信息未完善，可选择继续发布
     */
    private void showIncompleteDialog() {
        CommonHintDialog commonHintDialog = new CommonHintDialog(this);
        commonHintDialog.show();
        // Missing count: with more than two rows it is rows minus complete rows, so five rows with
        // three complete give 2. With one or two rows it is rows minus one.
        if (siteInfoList.size() > 2) {
            commonHintDialog.setContent("\u6e29\u99a8\u63d0\u793a", "\u60a8\u5f53\u524d\u8fd8\u7f3a<font color='#FF9402'>" + (siteInfoList.size() - extraItems.size()) + "</font>\u4e2a\u6ce5\u53e3\u4fe1\u606f\u672a\u5b8c\u5584\uff0c\u662f\u5426\u786e\u8ba4\u7ee7\u7eed\u53d1\u5e03\uff0c\u82e5\u7ee7\u7eed\u53d1\u5e03\uff0c\u7cfb\u7edf\u5c06\u9ed8\u8ba4\u8ba2\u5355\u4e2d\u53ea\u5c55\u793a\u60a8\u5df2\u5b8c\u5584\u7684\u6ce5\u53e3\u4fe1\u606f\u3002", false);
        } else {
            commonHintDialog.setContent("\u6e29\u99a8\u63d0\u793a", "\u60a8\u5f53\u524d\u8fd8\u7f3a<font color='#FF9402'>" + (siteInfoList.size() - 1) + "</font>\u4e2a\u6ce5\u53e3\u4fe1\u606f\u672a\u5b8c\u5584\uff0c\u662f\u5426\u786e\u8ba4\u7ee7\u7eed\u53d1\u5e03\uff0c\u82e5\u7ee7\u7eed\u53d1\u5e03\uff0c\u7cfb\u7edf\u5c06\u9ed8\u8ba4\u8ba2\u5355\u4e2d\u53ea\u5c55\u793a\u60a8\u5df2\u5b8c\u5584\u7684\u6ce5\u53e3\u4fe1\u606f\u3002", false);
        }
        commonHintDialog.setConfirmText("\u7ee7\u7eed\u53d1\u5e03");
        commonHintDialog.setConfirmTextColor(R.color.color_333333);
        commonHintDialog.setCancelText("\u9a6c\u4e0a\u5b8c\u5584");
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                PublishCarActivity.this.showLoading();
                PublishCarActivity.this.viewModel.submitOrderRequest(AppSession.getCachedValue(), PublishCarActivity.this.requestParams);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 验证是否有完整的泥口
     */
    private boolean hasCompleteSite() {
        int number = 0;
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            LinearLayout lay = (LinearLayout) itemLl.getChildAt(i);
            TextView typeTv = lay.findViewById(R.id.select_absorption_tv);
            EditText addressEt = lay.findViewById(R.id.tv_distance);
            EditText priceEt = lay.findViewById(R.id.tv_price);
            EditText numberEt = lay.findViewById(R.id.tv_car_number);
            // A row counts when site, distance, price and count are non-empty and the price is not
            // '0'. A distance or count of '0' still counts here; the final check in submitOrder
            // catches it.
            if (!TextUtils.isEmpty(typeTv.getText().toString())&& !TextUtils.isEmpty(addressEt.getText().toString()) &&!TextUtils.isEmpty(priceEt.getText().toString()) && !"0".equals(priceEt.getText().toString()) && !TextUtils.isEmpty(numberEt.getText().toString())) {
                number++;
            }
        }
        if (number == 0) {
            ToastUtils.showShortToast("\u8bf7\u5148\u5b8c\u5584\u6ce5\u53e3\u4fe1\u606f");
            return false;
        }
        return true;
    }

    /**
     * 校验泥口信息是否完善
     */
    private boolean validateSites() {
        // Every row must be complete before another row is added: a site, a distance, a price, a
        // count other than '0', and a price other than '0', '0.' or '0.0'. The first failing row
        // ends the check with a toast.
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            LinearLayout lay = (LinearLayout) itemLl.getChildAt(i);
            TextView typeTv = (TextView) lay.findViewById(R.id.select_absorption_tv);
            EditText addressEt = (EditText) lay.findViewById(R.id.tv_distance);
            EditText priceEt = (EditText) lay.findViewById(R.id.tv_price);
            EditText numberEt = (EditText) lay.findViewById(R.id.tv_car_number);
            if (!TextUtils.isEmpty(typeTv.getText().toString())) {
                if (TextUtils.isEmpty(addressEt.getText().toString())) {
                    ToastUtils.showShortToast("\u8bf7\u5148\u5b8c\u5584\u6ce5\u53e3\u4fe1\u606f");
                    return false;
                }
                if (TextUtils.isEmpty(priceEt.getText().toString())) {
                    ToastUtils.showShortToast("\u8bf7\u5148\u5b8c\u5584\u6ce5\u53e3\u4fe1\u606f");
                    return false;
                }
                if (TextUtils.isEmpty(numberEt.getText().toString().trim()) || numberEt.getText().toString().trim().equals("0")) {
                    ToastUtils.showShortToast("\u8bf7\u5148\u5b8c\u5584\u6ce5\u53e3\u4fe1\u606f");
                    return false;
                }
                if (priceEt.getText().toString().equals("0.0") || priceEt.getText().toString().equals("0.") || priceEt.getText().toString().equals("0")) {
                    ToastUtils.showShortToast("\u6ce5\u53e3\u7684\u5355\u4ef7\u4e0d\u53ef\u4e3a0");
                    return false;
                }
            } else {
                ToastUtils.showShortToast("\u8bf7\u5148\u5b8c\u5584\u6ce5\u53e3\u4fe1\u606f");
                return false;
            }
        }
        return true;
    }

    /**
     * 保存数据到缓存并关闭页面。
     */
    private void saveBeanAndFinish() {
        // When a project is loaded, that bean itself is filled and cached, so projectDetail
        // changes too.
        ProjectDetailBean.DataBean dataBean = new ProjectDetailBean.DataBean();
        if(projectDetail != null){
            dataBean = projectDetail;
        }
        dataBean.setOrderType(orderType);
        dataBean.setEarthType(distanceMode);
        dataBean.setPricingMode(pricingMode);
        // An empty per-car trip count field is not stored. Non-integer text throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(EditTextUtils.getText((TextView) tvCar))) {
            dataBean.setEstimateRouteCount(Integer.parseInt(EditTextUtils.getText((TextView) tvCar)));
        }
        if (orderType != 2) {
            carStartDate = startDate;
            dayWorkStartClock = endAddress2;
        }
        dataBean.setStartDate(startDate);
        dataBean.setEndDate(endDate);
        dataBean.setWorkStartClock(workStartClock);
        // The row beans are saved as they are, with prices, counts and designated vehicles, and
        // initView renders them again on the next visit.
        dataBean.setQueryResult(siteInfoList);
        dataBean.setTotalPrice(moneyTv.getText().toString());

        // Stored under the key that initView and handleBackPress read.
        CacheHelper.get(context).put("publish_map_infor_bean", dataBean);
        finish();
    }

    /**
     * 简单的非空校验并Toast提示
     */
    private boolean checkNotEmpty(String value, String message) {
        // Returns true when the value is empty, meaning the caller should stop.
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * 发起预估价请求（公共封装）
     */
    private void requestEstimate(Double estimateMiles, int earthType) {
        // Sends cityCode, earthType and miles. Nothing is sent without a city code, and earthType
        // -1 only shows a toast. The reply is written to row carCountMode - 1, so callers set
        // carCountMode first.
        if (orderType == 1) {
            if (!TextUtils.isEmpty(cityCode)) {
                if(earthType == -1){
                    ToastUtils.showShortToast("\u8bf7\u9009\u62e9\u571f\u65b9\u7c7b\u578b");
                    return;
                }
                HashMap<String, Object> itemmp = new HashMap<>();
                itemmp.put("cityCode", Integer.valueOf(cityCode));
                itemmp.put("earthType", earthType);
                itemmp.put("estimateMiles", estimateMiles);
                this.viewModel.loadEstimaterPrice(itemmp);
            }
        } else {
            if (!TextUtils.isEmpty(cityCode)) {
                if(earthType == -1){
                    ToastUtils.showShortToast("\u8bf7\u9009\u62e9\u571f\u65b9\u7c7b\u578b");
                    return;
                }
                HashMap<String, Object> itemmp = new HashMap<>();
                itemmp.put("cityCode", Integer.valueOf(cityCode));
                itemmp.put("earthType", earthType);
                itemmp.put("estimateMiles", estimateMiles);
                this.viewModel.loadEstimaterPrice(itemmp);
            }
        }
    }

    /**
     * 地址不为空且类型已选择时切换视图
     */
    private void refreshOnSelection(String address, int modeType) {
        // Opens the editing view only for a non-empty value and a nonzero mode.
        if (!TextUtils.isEmpty(address) && modeType != 0) {
            switchViewMode(false);
        }
    }

    /**
     * 选择结算方式
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // rb1 gives accountMethod 1 and rb2 gives 2.
        if (day_pay.getId() == id) {
            accountMethod = 1;
            day_pay.setSelected(true);
            week_pay.setSelected(false);
        } else if (week_pay.getId() == id) {
            accountMethod = 2;
            day_pay.setSelected(false);
            week_pay.setSelected(true);
        }
        if (!TextUtils.isEmpty(endDate)) {

        }
    }
}

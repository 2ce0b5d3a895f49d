package com.tortelix.soillalaemployer.core.view.activity.home;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.Html;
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
import android.widget.ViewFlipper;

import butterknife.BindView;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.MapLatLngBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.SaveOrderInfor;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.lorvinix.base.AbsLifecycleActivity;

import io.rong.callkit.util.SPUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布派车订单
 */
public class PublishCarActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {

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
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.start_time)
    TextView startTime;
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
    TextView tvWorkEndTime;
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
    @BindView(R.id.rb2)
    RadioButton week_pay;

    private boolean isPriceEditable = true;
    private String siteName;
    private String startLocationName;
    private String endLocationName;
    private int carCountMode = 1;
    private int absorptionIndex = 1;
    private int carIndex = 1;
    private int selectedRuleIndex = 0;
    private int displayMode = 1;
    private String selectedLabel = "";
    String projectTitle;
    int currentTab = 0;
    String siteId;
    String projectId = "";
    private boolean isSearching = false;
    private int distanceMode = 0;
    private String cityCode = "";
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
    HashMap<String, MapLatLngBean> locationCache;
    HashMap<String, Object> requestParams = new HashMap<>();
    private List<String> earthTypes;
    private String workStartTime;
    private List<HashMap<String, Object>> extraItems = new ArrayList<>();
    private List<String> earthTypeOptions;
    private List<String> pricingModes;
    private int pricingMode = 1;
    private int unloadCount = 0;
    private int loadCount = 0;
    private int dataType = 0;
    private int remindIndex = 0;
    private int orderType = 2;
    private int selectedSiteIndex = 0;
    private int itemPosition;
    LocationClient locationClient;
    private String workStartClock;
    private String startDate;
    private String endDate;
    private String dayWorkStartClock;
    private String dayWorkEndClock;
    private String endShiftDateTime;
    private String endClock;
    private String mudTypeName;
    private String shiftEndTime;
    private String carName;
    private String mudTypeCode = "";
    private String earthTypeCode = "";
    private String startAddress = "";
    private String endAddress = "";
    private int isReleaseAgain = 0;
    private boolean isSubmitting = false;
    PaymentHelper paymentHelper = new PaymentHelper();
    private long orderId;
    private int sitePage = 0;
    private int siteCount = 0;
    private int siteOffset = 0;
    BottomSheetBehavior bottomSheetBehavior;
    private String carStartDate;
    private String carEndDate;
    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfoList = new ArrayList<>();
    private ProjectDetailBean.DataBean projectDetail, savedProjectDetail;
    private SaveOrderInfor saveOrderInfo;
    private SaveOrderInfor draftOrderInfo;

    /**
     * Builds the publish screen. Intent extras go in first, then any cached project bean from
     * "publish_map_infor_bean", which replaces the project passed in the intent. Mud-outlet rows
     * come last.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        // Both extras default to 0 when the intent does not carry them.
        orderId = getIntent().getLongExtra("orderId", 0);
        isReleaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);
        projectDetail = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("projectInfo");
        tvRemindContent.setText(Html.fromHtml("立即叫车模式<font color='#FFC936'>的首次上班时间仅可选6小时内，若您想要预约6小时之外上班的车辆，请选择</font>预约叫车模式"));
        // The reminder banner is shown until the "isRemind" preference is stored as true. A
        // missing key counts as false, so first-time users see it.
        boolean isRemind = (Boolean) SPUtils.get(context, "isRemind", false);
        llRemind.setVisibility(isRemind ? View.GONE : View.VISIBLE);
        //百度地图
        baiduMap = mapView.getMap();
        initMap();
        // With orderType at its initial value of 2, the date-of-use row is hidden.
        if (orderType == 2) {
            rlDateCarUse.setVisibility(View.GONE);
        } else if (orderType == 1) {
            rlDateCarUse.setVisibility(View.VISIBLE);
        }
        initTabs();
        if (projectDetail != null) loadProject(projectDetail);
        // The default button is checked before the listener is attached, so this initial selection
        // does not call onCheckedChanged.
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
        // A cached bean takes priority over the intent's projectInfo. Its project is reloaded only
        // when its id is positive.
        ProjectDetailBean.DataBean projectInfo = (ProjectDetailBean.DataBean) CacheHelper.get(activity).getAsObject("publish_map_infor_bean");
        if (projectInfo != null) {
            projectDetail = projectInfo;
            if (projectInfo.getId() > 0) {
                loadProject(projectInfo);
            }
            if (orderType == 2) {
                String startTimeShift = projectInfo.getWorkStartClock();
                startDate = projectInfo.getStartDate();
                endDate = projectInfo.getEndDate();
                workStartClock = projectInfo.getWorkStartClock();
                if (!TextUtils.isEmpty(startTimeShift)) {
                    // Expects the clock value as date and time separated by a space. Index 1 is
                    // the time part, e.g. "2020-01-01 08:00" gives "08:00".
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
            // The cached site list replaces the current list outright rather than being merged
            // with it.
            siteInfoList = projectInfo.getQueryResult();
            renderSiteItems(siteInfoList);
            pricingMode = projectInfo.getPricingMode();
            selectHaoOrHuai(projectInfo.getEarthType());
            // The empty-string prefix turns the count into text. Passing a bare int to setText
            // would be read as a string resource id.
            tvCar.setText("" + projectInfo.getEstimateRouteCount());
            tvDesignatedVehicle.setText(projectInfo.getMachineCarNo());
            moneyTv.setText(projectInfo.getTotalPrice());
            updateTotalMoney();
        } else {
            // With no cached bean, the earth-type selection starts from 0.
            selectHaoOrHuai(0);
        }
        updatePriceViews();
        bindCarCountListeners();
        orderId = getIntent().getLongExtra("orderId", 0);
        isReleaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);
        // Every entry starts with the first site selected, whatever the cache held.
        selectedSiteIndex = 0;
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter(999)};
        tvDistance.setFilters(filters);
        tvDistance.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                EditTextUtils.handleFocus(tvDistance);
        });
        tvDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the caret at the end, including after the watcher below rewrites the text.
                tvDistance.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = tvDistance.getText().toString().trim();
                // Empty input is ignored. Clearing the field therefore triggers no estimate and no
                // further edits.
                if (!TextUtils.isEmpty(trim)) {
                    double km = Double.valueOf(trim);
                    // A distance of zero clears both the distance and the price, so no estimate is
                    // requested for 0 km. The setText("") call re-enters this watcher with empty
                    // text and stops at the emptiness check.
                    if (km != 0) {
                        // Every non-zero change requests a fresh estimate using the current
                        // distanceMode.
                        requestEstimate(Double.valueOf(km), distanceMode);
                    } else {
                        tvDistance.setText("");
                        tvPrice.setText("");
                    }
                }
            }
        });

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
                // Guards the re-entry caused by setText in this watcher and by the distance
                // watcher clearing the price.
                if (TextUtils.isEmpty(s.toString()))
                    return;
                String trim = tvPrice.getText().toString().trim();
                //以"."开头时补0，去掉多余的前导0
                if (trim.substring(0, 1).equals(".")) {
                    tvPrice.setText("0.");
                } else if (trim.length() > 1) {
                    // Each setText re-enters this watcher, so one leading zero is dropped per pass
                    // until the text starts with a non-zero digit or with "0.". For example, "007"
                    // becomes "07" and then "7", while "0.5" is kept.
                    if (trim.substring(0, 1).equals("0") && trim.substring(1, 2).equals("0")) {
                        tvPrice.setText(trim.substring(1, trim.length()));
                    }
                    if (trim.substring(0, 1).equals("0") && !trim.substring(1, 2).equals(".")) {
                        tvPrice.setText(trim.substring(1, trim.length()));
                    }
                }
                // Runs after every pass, including the nested ones triggered by setText, so the
                // total follows the final text.
                updateTotalMoney();
            }
        });

        // Both "back" rows start hidden on every entry to the screen.
        rlOrderBack.setVisibility(View.GONE);
        rlProjectBack.setVisibility(View.GONE);
        //每次进入添加一个泥口即可
        if (itemLl.getChildCount() == 0) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
            itemLl.addView(inflate);
            ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfo = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
            // The default outlet uses earth type 1, pricing mode 1, site flag 1, site id 0 and
            // mud-mouth flag 1.
            siteInfo.setEarthType(1);
            siteInfo.setPricingMode(1);
            siteInfo.setWithOrWithoutSite(1);
            siteInfo.setSiteId(0);
            siteInfo.setIsMudMouth(1);
            siteInfoList.add(siteInfo);
            refreshSiteItems();
        }
    }
}

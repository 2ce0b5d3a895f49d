/*
 * Collects the fields of an earth-moving order on a Baidu map screen: project, earth type,
 * disposal site, distance, pricing mode, truck capacity, counts, settlement method, dates and work
 * hours, then submits them as one parameter map through OrderViewModel. Choices made on other
 * screens come back as EventBus EventMessage objects in handleEvent, while the view model's
 * LiveData streams are handled in dataObserver and deliver estimated prices, capacity options,
 * order details and the submit result. The methods share state through fields such as projectId,
 * cityCode, earthTypeCode, priceMode, capacity, orderType and the date strings, and each
 * validation or request reads them at call time. A new order (orderId 0) starts from a draft
 * cached per user, while a non-zero orderId loads the existing order and fills the form from it.
 * initMap must run before clearData, addMarker or showMyLocation, because it creates
 * locationClient and the markers map they use.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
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
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.CapacityBean;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.data.bean.MapLatLngBean;
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.SaveOrderInfor;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.absorption.SelectiveEliminationActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.DatePickerHelper;
import com.tortelix.soillalaemployer.util.DateRangeDialog;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.OptionPicker;
import com.tortelix.soillalaemployer.util.PreferenceUtils;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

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
 * Listens to the two-tab strip that switches between an immediate order (tab 0) and a reservation
 * (tab 1), and to the radio group that picks the settlement method.
 */
public class PublishEditMapActivity extends AbsLifecycleActivity<OrderViewModel>
        implements TabLayout.OnTabSelectedListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    //左上角返回
    @BindView(R.id.iv_map_back)
    ImageView ivMapBack;
    //底部可滑动item
    @BindView(R.id.tab)
    TabLayout tab;
    //时间
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_time_end)
    RelativeLayout rlTimeEnd;
    @BindView(R.id.rl_time_start)
    RelativeLayout rlTimeStart;
    //结算方式
    @BindView(R.id.rb1)
    RadioButton day_pay;
    @BindView(R.id.rb2)
    RadioButton week_pay;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rl_settlement)
    RelativeLayout rlSettlement;
    @BindView(R.id.rl_work_time)
    RelativeLayout rlWorkTime;
    //地图部分
    @BindView(R.id.map_view)
    MapView mapView;
    //项目名字
    @BindView(R.id.tv_project)
    TextView projectName;
    @BindView(R.id.tv_address)
    TextView workAddress;
    //地图上底部文字（当前地址）
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_site)
    TextView givenAddress;
    //选择状态
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_way_name)
    TextView tvWayName;
    //起步公里数
    @BindView(R.id.tv_distance)
    EditText tvDistance;
    @BindView(R.id.tv_distance_name)
    TextView tvDistanceName;
    //上次价格和起步位置
    @BindView(R.id.based_kilometres)
    TextView basedKilometres;
    @BindView(R.id.last_price)
    TextView lastPrice;
    @BindView(R.id.predict_price)
    TextView predictPrice;
    @BindView(R.id.tv_money)
    TextView priceTv;

    @BindView(R.id.locate_current_address)
    ImageView locateCurrentAddress;

    @BindView(R.id.modify_price_iv)
    ImageView modifyPriceIv;
    @BindView(R.id.predict_price_tv)
    TextView predictPriceTv;
    @BindView(R.id.tv_work_time)
    TextView workTime;
    @BindView(R.id.tv_time)
    TextView accessTime;
    @BindView(R.id.tv_time_start)
    TextView startTime;
    @BindView(R.id.tv_time_end)
    TextView exitTime;

    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.tv_time_start_name)
    TextView tvTimeStartName;
    @BindView(R.id.tv_time_end_name)
    TextView tvTimeEndName;

    @BindView(R.id.iv_time_img)
    ImageView ivTimeImg;
    @BindView(R.id.iv_time_start_img)
    ImageView ivTimeStartImg;
    @BindView(R.id.iv_time_end_img)
    ImageView ivTimeEndImg;
    @BindView(R.id.iv_work_time_img)
    ImageView ivWorkTimeImg;

    //详情内容
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_img)
    ImageView tvProjectImg;
    @BindView(R.id.tv_project_number_name)
    TextView tvProjectNumberName;
    @BindView(R.id.tv_project_number)
    EditText total_project_edit;

    @BindView(R.id.iv_project_number_img)
    TextView ivProjectNumberImg;


    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type)
    TextView earthType;
    @BindView(R.id.iv_type_img)
    ImageView ivTypeImg;
    @BindView(R.id.tv_sites_name)
    TextView tvSitesName;
    @BindView(R.id.tv_site_img)
    ImageView tvSiteImg;


    @BindView(R.id.tv_car_number_name)
    TextView tvCarNumberName;
    @BindView(R.id.iv_car_number_img)
    TextView ivCarNumberImg;
    @BindView(R.id.tv_car_number)
    EditText carEdit;
    @BindView(R.id.tv_distance_img)
    TextView tvDistanceImg;
    @BindView(R.id.tv_way_img)
    ImageView tvWayImg;
    @BindView(R.id.tv_settlement_name)
    TextView tvSettlementName;
    @BindView(R.id.tv_work_time_name)
    TextView tvWorkTimeName;
    @BindView(R.id.tv_volume_name)
    TextView tvVolumeName;
    @BindView(R.id.tv_volume)
    TextView volumeSelectHint;
    @BindView(R.id.iv_volume_img)
    ImageView ivVolumeImg;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.tv_designated_vehicle)
    TextView tvDesignatedVehicle;

    //底部总体
    @BindView(R.id.tv_release)
    TextView tvRelease;

    @BindView(R.id.rl_project_number)
    RelativeLayout rlProjectNumber;
    @BindView(R.id.view_edit)
    LinearLayout viewEdit;
    @BindView(R.id.rl_rule)
    LinearLayout rlRule;
    @BindView(R.id.view_edit_top)
    LinearLayout viewEditTop;

    //RelativeLayout
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;
    @BindView(R.id.rl_distance)
    RelativeLayout rlDistance;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.rl_volume)
    RelativeLayout rlVolume;

    /**
     * Controls the sliding form panel; its peek height alternates between 859 and 1003 pixels
     * depending on whether the reservation tab is active.
     */
    BottomSheetBehavior bottomSheet;
    BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Keyed by marker title; a null value means that marker is not shown, and addMarker redraws
     * every non-null entry after clearing the map.
     */
    HashMap<String, MapLatLngBean> markers;
    String projectId;
    /**
     * Price string from the latest estimate response or from a loaded order; it is passed to the
     * price-change screen and saved as the draft's prePrice, and it stays null until one of those
     * sets it.
     */
    private String kmPrice;
    /**
     * Selected truck capacity; 0 means nothing has been chosen, which blocks designated-vehicle
     * selection and publishing.
     */
    private int capacity;
    /**
     * 1 matches radio button rb1 and 2 matches rb2; onCheckedChanged keeps it in step with the
     * radio group.
     */
    private int accountMethod = 1;
    /**
     * Index into earthTypeOptions, so 0 is the first option and 1 the second; it is sent as
     * earthType with estimates and with the order.
     */
    private int earthTypeCode = 1;

    private String workStartClock;
    private String workEndClock;
    private String startDate;
    private String endDate;
    private String longitude, latitude;
    private List<String> earthTypeOptions;
    private List<String> capacityOptions;
    private List<String> pricingModeOptions;
    /**
     * Stays empty until a project, draft or loaded order supplies a city; requestEstimatePrice
     * does nothing while it is empty.
     */
    private String cityCode = "";
    private String cityName;
    /**
     * These three nested lists are emptied together by clearCarNumbers whenever a project is
     * chosen or an order is loaded.
     */
    List<String> carNumbers = new ArrayList<>();
    List<List<String>> carNumberGroups = new ArrayList<>();
    List<List<List<String>>> carNumberGroupTree = new ArrayList<>();
    /**
     * Rebuilt on every publish attempt with exactly one site map before being put into
     * orderParams.
     */
    private List<HashMap<String, Object>> siteList = new ArrayList<>();

    /**
     * Index into pricingModeOptions: 0 sends the price as estimatePrice and 1 sends it as
     * fixedPrice; updatePriceModeViews reflects it in the UI.
     */
    private int priceMode = 1;
    /**
     * 0 means no disposal site has been chosen, and checkSiteInfo rejects publishing in that case.
     */
    private int siteId = 0;
    /**
     * Kept as a field, so keys put during an earlier publish attempt remain in the map for the
     * next attempt unless they are overwritten.
     */
    HashMap<String, Object> orderParams = new HashMap<>();
    /**
     * 2 for the immediate tab and 1 for the reservation tab; it decides the date picker's earliest
     * day and whether startDate is sent.
     */
    private int orderType = 2;
    /**
     * 0 means a new order; any other value is an existing order whose details are requested and
     * shown.
     */
    private long orderId;
    /**
     * Read from the intent and forwarded unchanged to the success screen after a publish.
     */
    private int releaseAgain = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_edit_map;
    }

    /**
     * Builds the screen in a fixed order: the map handle must exist before initMap uses it, the
     * bottom sheet must exist before tab and mode changes adjust it, and the option lists are
     * filled before any picker or restore reads them by index.
     */
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initTitleBar();
        setTitleText("土拉拉");
        baiduMap = mapView.getMap();

        initMap();
        initBottomSheet();
        initTabs();

        // The radio group is checked before its listener is attached, so this first selection does
        // not run onCheckedChanged.
        rg.check(R.id.rb1);
        rg.setOnCheckedChangeListener(this);

        // The list order matters: a picked index becomes earthTypeCode, and restoreSavedOrder and
        // fillOrderDetail map codes 0 and 1 back to these two entries.
        earthTypeOptions = new ArrayList<>();
        earthTypeOptions.add("湿土");
        earthTypeOptions.add("干土");

        capacityOptions = new ArrayList<>();

        // The index of each entry is the priceMode value it selects, so entry 0 is mode 0 and
        // entry 1 is mode 1.
        pricingModeOptions = new ArrayList<>();
        pricingModeOptions.add("按车辆里程计价");
        pricingModeOptions.add("一口价");

        day_pay.setSelected(true);
        week_pay.setSelected(false);

        tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRule.getPaint().setAntiAlias(true);

        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);



        // Applies the default priceMode of 1 to the price toggles and labels before any data
        // arrives.
        updatePriceModeViews();
        initEditInputs();
        orderId = getIntent().getLongExtra("orderId", 0);
        releaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);
        // Only a new order restores the cached draft; an existing order is filled later by
        // fillOrderDetail.
        if (orderId == 0) {
            /**恢复订单信息*/
            restoreSavedOrder();
        }
        // Returns at once for a new order; for an existing one the response reaches
        // fillOrderDetail through the order-detail observer.
        requestOrderDetail();
        // The watcher is attached after restoreSavedOrder, so restoring the draft distance does
        // not fire it, but later setText calls do, including the one in fillOrderDetail and the
        // leading-zero strip below.
        tvDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /*
                 **先判断公里数和项目是否有数据
                 *如果没有数值，则价格显示为0
                 *如果有数值，但是项目为空，则提示先选择项目
                 *如果有数值，同时项目有数值，则返回预计价格
                 */
                String s1 = tvDistance.getText().toString().trim();
                // Empty text shows a price of "0"; text entered before a project exists is cleared
                // with a toast, since an estimate needs the project's city.
                if (!TextUtils.isEmpty(s1)) {
                    //先判断项目是否为空
                    if (TextUtils.isEmpty(projectId)) {
                        ToastUtils.showShort("请先选择项目");
                        tvDistance.setText("");
                        return;
                    }
                    //只输入了小数点时不处理
                    if (s1.length() == 1 && s1.contains(".")) {
                        return;
                    }
                    // For example "12" becomes 12.0, expands the form if the project and site are
                    // also set, and requests an estimate; "0" is wiped and shows price "0"; "05"
                    // is rewritten to "5", which re-enters this watcher and then requests the
                    // estimate.
                    double start_price = Double.valueOf(s1);
                    /**规定第一位输入的数字不能为0**/
                    if (s1.length() == 1 && start_price == 0.0) {
                        tvDistance.setText("");
                        priceTv.setText("0");
                    } else {
                        if (s1.substring(0, 1).equals("0")) {
                            tvDistance.setText(s1.substring(1, s1.length()));
                        } else {
                            tryShowEditPanel();
                            requestEstimatePrice(start_price);
                        }
                    }
                } else {
                    priceTv.setText("0");
                    Log.e("devuser", " aaa" + priceTv.getText().toString());
                }
                // Recomputed after every edit; the estimate arrives asynchronously and its
                // observer sets the button again once the new price is known.
                if (priceTv.getText().toString().equals("0") ||
                        TextUtils.isEmpty(priceTv.getText().toString())) {
                    modifyPriceIv.setVisibility(View.GONE);
                } else {
                    modifyPriceIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The collapsed height is 859 pixels and hiding is disabled, so the sheet can be collapsed but
     * never swiped away.
     */
    private void initBottomSheet() {
        bottomSheet = BottomSheetBehavior.from(nestedScrollView);
        bottomSheet.setPeekHeight(859);
        bottomSheet.setHideable(false);
    }

    /**
     * true returns to the map view: the back arrow is hidden, the title bar shown, the sheet
     * collapsed, the form hidden and every input wiped through clearData. false shows the form and
     * expands the sheet without touching any data.
     */
    private void switchMapMode(boolean isPubMode) {
        if (isPubMode) {
            ivMapBack.setVisibility(View.GONE);
            setTitleBarVisibility(View.VISIBLE);
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            viewEdit.setVisibility(View.GONE);
            clearData();

        } else {
            ivMapBack.setVisibility(View.VISIBLE);
            setTitleBarVisibility(View.GONE);
            viewEdit.setVisibility(View.VISIBLE);
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
    }

    /**
     * Adds the two tabs with a custom label view, selecting the first; the listener is added only
     * after both tabs exist, so the initial selection does not call onTabSelected or open the
     * reservation dialog.
     */
    private void initTabs() {
        String[] tabTitles = new String[]{"现在", "预约"};
        for (int i = 0; i < tabTitles.length; i++) {
            View view = View.inflate(this, R.layout.view_custom_tab, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(tabTitles[i]);
            if (i == 0) {
                tab.addTab(tab.newTab().setCustomView(view), i, true);
            } else {
                tab.addTab(tab.newTab().setCustomView(view), i, false);
            }
        }
        tab.addOnTabSelectedListener(this);
    }

    @OnClick({R.id.locate_current_address, R.id.iv_map_back, R.id.rl_time, R.id.rl_project, R.id.rl_site, R.id.rl_time_start, R.id.rl_time_end, R.id.rl_way,
            R.id.rl_type, R.id.tv_rule, R.id.rl_volume, R.id.tv_release, R.id.modify_price_iv, R.id.last_price, R.id.based_kilometres, R.id.rl_designated_vehicle})
    public void onViewClicked(View view) {
        // Returns early whenever ClickUtils.isFastClick reports true, so a quick repeat tap starts
        // no second picker, screen or publish request.
        if (ClickUtils.isFastClick()) {
            return;
        }
        hideKeyboard();
        switch (view.getId()) {
            // The location client is set for a single fix, and showMyLocation stops it again once
            // that fix has been drawn.
            case R.id.locate_current_address:
                //获取当前位置
                locationClient.start();
                break;
                // kmPrice is only set by an estimate or a loaded order, so before that the user is
                // asked for a distance instead; the chosen price is later applied by the 1097
                // branch of handleEvent, which reads the same kmPriceStr key.
                case R.id.modify_price_iv:
                //价格修改
                    if (!TextUtils.isEmpty(kmPrice)) {
                        Intent intent = new Intent(context, UnitPriceModificationsActivity.class);
                        intent.putExtra("kmPriceStr", kmPrice);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("请输入公里数");
                    }
                break;
            case R.id.rl_project:
                PhoneUtils.openChooseProjectList(activity, 2, projectId);
                break;
            // Acts only when the picked text differs from the current one, then re-runs the
            // distance checks used by the text watcher so the estimate reflects the new earth
            // type; unlike the watcher it does not try to expand the form.
            case R.id.rl_type:
                OptionPicker.showOptions(activity, earthTypeOptions, "", new OptionPicker.OptionCallback() {
                    @Override
                    public void onOptionSelected(int selectedIndex) {
                        if (!TextUtils.equals(earthType.getText().toString(),
                                earthTypeOptions.get(selectedIndex))) {
                            earthTypeCode = selectedIndex;
                            ViewUtils2.setTextOrEmpty(earthType, earthTypeOptions.get(selectedIndex));

                            String s = tvDistance.getText().toString().trim();
                            if (!TextUtils.isEmpty(s)) {
                                //先判断项目是否为空
                                if (TextUtils.isEmpty(projectId)) {
                                    ToastUtils.showShort("请先选择项目");
                                    tvDistance.setText("");
                                    return;
                                }
                                /**规定第一位输入的数字不能为0**/
                                double start_price = Double.valueOf(s);
                                if (s.length() == 1 && start_price == 0.0) {
                                    tvDistance.setText("");
                                    priceTv.setText("0");
                                } else {
                                    if (s.substring(0, 1).equals("0")) {
                                        tvDistance.setText(s.substring(1, s.length()));
                                    } else {
                                        requestEstimatePrice(start_price);
                                    }
                                }
                            } else {
                                priceTv.setText("0");
                            }
                        }
                    }
                });
                break;
            // Switching to mode 0 or mode 1 refreshes the toggles and, when a distance is present,
            // requests a new estimate, since the observer decides the change-price button from
            // priceMode.
            case R.id.based_kilometres:
                priceMode = 0;
                updatePriceModeViews();
                String distance = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(distance)) {
                    double start_price = Double.valueOf(distance);
                    requestEstimatePrice(start_price);
                }
                break;
            case R.id.last_price:
                priceMode = 1;
                updatePriceModeViews();
                String s2 = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(s2)) {
                    double start_price = Double.valueOf(s2);
                    requestEstimatePrice(start_price);
                }
                break;
            // The project's city code limits the site list; the chosen site is applied in the 1052
            // branch of handleEvent from its siteId, siteName, longitude and latitude parameters.
            case R.id.rl_site:
                hideKeyboard();
                Intent intent = new Intent(context, SelectiveEliminationActivity.class);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
                break;
            case R.id.rl_way:
                OptionPicker.showOptions(activity, pricingModeOptions, "", new OptionPicker.OptionCallback() {
                    @Override
                    public void onOptionSelected(int selectedIndex) {
                        priceMode = selectedIndex;
                        ViewUtils2.setTextOrEmpty(tvWay, pricingModeOptions.get(selectedIndex));
                        updatePriceModeViews();
                    }
                });
                break;
            // Capacity options are loaded per project city by queryCapacity, so a project and a
            // non-empty options list are both required before the picker opens.
            case R.id.rl_volume:
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShort("请先选择项目");
                    return;
                }
                if (capacityOptions.isEmpty()) {
                    ToastUtils.showShort("查询数据为空");
                    return;
                }
                OptionPicker.showOptions(activity, capacityOptions, "", new OptionPicker.OptionCallback() {
                    @Override
                    public void onOptionSelected(int selectedIndex) {
                        // Designated vehicles are chosen for one capacity, so picking a different
                        // value, for example 20 after 10, clears the selected cars and their
                        // count; picking the same value keeps them.
                        if (capacity != Integer.valueOf(capacityOptions.get(selectedIndex))) {
                            tvDesignatedVehicle.setText("");
                            selectedCars.clear();
                            selectedCarCount = 0;
                        }
                        capacity = Integer.valueOf(capacityOptions.get(selectedIndex));
                        ViewUtils2.setTextOrEmpty(volumeSelectHint, capacity + "方");
                    }
                });
                break;
            case R.id.rl_work_time:
                OptionPicker.showTimeRange(activity, new OptionPicker.TimeRangeSelectListener() {
                    @Override
                    public void onTimeRangeSelected(String startTime, String endTime) {
                        workStartClock = startTime;
                        workEndClock = endTime;
                        ViewUtils2.setTextOrEmpty(workTime, workStartClock + "至" + workEndClock);
                    }
                });
                break;
            case R.id.rl_time:
                //进场时间
                showDatePicker(R.id.rl_time);
                break;
            case R.id.rl_time_end:
                showDatePicker(R.id.rl_time_end);
                //退场时间
                break;
            case R.id.rl_time_start:
                showDatePicker(R.id.rl_time_start);
                break;
            // Requires a capacity, a total and a vehicle count, and the count may not exceed the
            // total: for total 5 and count 8 the difference is -3 and the request is refused. The
            // capacity and count go to the owner-selection screen, whose result arrives as event
            // 1099.
            case R.id.rl_designated_vehicle:
                if (capacity == 0) {
                    volumeSelectHint.setText("请选择方量");
                    ToastUtils.showShort("请先选择方量");
                    return;
                } else if (TextUtils.isEmpty(EditTextUtils.getContent(total_project_edit))) {
                    ToastUtils.showShort("请先输入预计总工程量");
                    return;
                } else if (TextUtils.isEmpty(EditTextUtils.getContent(carEdit))) {
                    ToastUtils.showShort("请先输入车辆数");
                    return;
                }
                int i = Integer.valueOf(EditTextUtils.getContent(total_project_edit)) - Integer.valueOf(EditTextUtils.getContent(carEdit));
                if (i < 0) {
                    ToastUtils.showShort("车辆数不得大于预计总工程量");
                    return;
                }
                int machineNum = Integer.valueOf(EditTextUtils.getContent(carEdit));
                Intent intent1 = new Intent(context, SelectDesignatedOwnerActivity.class);
                intent1.putExtra("capacity", capacity);
                intent1.putExtra("carNumber", machineNum);
                startActivity(intent1);
                break;
            case R.id.tv_rule:
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShort("请先选择项目");
                    return;
                }
                PhoneUtils.openRuleUrl(context, cityCode);
                break;
            case R.id.tv_release:
                publishOrder();
                break;
            // A new order goes back to the map view, which wipes the form; an existing order
            // closes the screen instead.
            case R.id.iv_map_back:
                if (orderId == 0) {
                    switchMapMode(true);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Owners whose machines were picked for designation; replaced by event 1099, and cleared when
     * the capacity changes.
     */
    private List<CarCollectorListBean.DataBean.QueryResultBean> selectedCars = new ArrayList<>();
    /**
     * Total of machines across all selected owners; publishOrder refuses orders whose vehicle
     * count is smaller than this.
     */
    int selectedCarCount = 0;

    /**
     * Tab 0 sets orderType 2, restores the 859-pixel peek height and resets tab 1's label, because
     * showReserveDateDialog writes the chosen end date into that label.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                rlTime.setVisibility(View.GONE);
                rlTimeStart.setVisibility(View.GONE);
                orderType = 2;
                bottomSheet.setPeekHeight(859);
                ((TextView) this.tab.getTabAt(1).getCustomView().findViewById(R.id.tv)).setText("预约");
                break;
            case 1:
                // A reservation already set (a loaded reservation order) keeps its start date; the
                // dialog opens when switching from now.
                if (orderType != 1) {
                    showReserveDateDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the already selected reservation tab reopens the date dialog so the reservation
     * dates can be changed.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 1) {
            showReserveDateDialog();
        }
    }

    /**
     * A confirmed range sets orderType 1, keeps start as startDate, puts end on the tab label and
     * raises the peek height to 1003; cancelling returns to the first tab, whose onTabSelected
     * repeats the same reset to orderType 2.
     */
    private void showReserveDateDialog() {
        DateRangeDialog dd = new DateRangeDialog(activity);
        dd.show(new DateRangeDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String start, String end, int result, int selectedStart, int selectedEnd) {
                rlTime.setVisibility(View.GONE);
                rlTimeStart.setVisibility(View.GONE);
                orderType = 1;
                bottomSheet.setPeekHeight(1003);
                startDate = start;
                ((TextView) tab.getTabAt(1).getCustomView().findViewById(R.id.tv)).setText(end);
            }
        }, new DateRangeDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                //restore select now
                orderType = 2;
                tab.getTabAt(0).select();
                rlTime.setVisibility(View.GONE);
                rlTimeStart.setVisibility(View.GONE);
                bottomSheet.setPeekHeight(859);
            }
        });
    }
    //清空数据

    private void clearData() {
        // Resetting both marker entries to null keeps the next addMarker from redrawing old
        // positions, and the new location fix recentres the map on the user.
        markers.put("项目位置", null);
        markers.put("消纳场位置", null);
        locationClient.start();

        projectName.setText("");
        workAddress.setText("");

        earthType.setText("");

        givenAddress.setText("");
        tvDistance.setText("");
        // priceMode returns to 1 and projectId becomes empty, so price estimates and
        // project-dependent pickers need a new project; earthTypeCode is not reset here.
        siteId = 0;
        priceMode = 1;
        projectId = "";
        capacity = 0;

        priceTv.setText("");
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);

        tvWay.setText("");

        volumeSelectHint.setText("");
        updatePriceModeViews();

        total_project_edit.setText("");
        carEdit.setText("");

        //rg
        rg.check(R.id.rb1);
        day_pay.setSelected(true);
        week_pay.setSelected(false);

        // Only the shown texts are blanked; workStartClock, workEndClock, startDate and endDate
        // keep their values.
        if (!TextUtils.isEmpty(workStartClock)) {
            workTime.setText("");
        }
        if (!TextUtils.isEmpty(startDate)) {
            accessTime.setText("");
        }
        if (!TextUtils.isEmpty(endDate)) {
            exitTime.setText("");
        }
    }

    //地图初始展示
    public void initMap() {
        // 隐藏地图上的缩放控件
        View child = mapView.getChildAt(1);
        // The map view's child at index 1 is hidden when it is an ImageView or ZoomControls.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //不显示缩放按钮和比例尺
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        //定位蓝点不显示
        baiduMap.setMyLocationEnabled(false);
        //定位服务客户端
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Each fix is stored as the map's location data and then drawn as a custom marker
                // by showMyLocation.
                if (bdLocation != null && mapView != null) {
                    //定位数据
                    MyLocationData data = new MyLocationData
                            .Builder()
                            .accuracy(bdLocation.getRadius())
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    baiduMap.setMyLocationData(data);
                    showMyLocation(bdLocation);
                }
            }
        });
        //定位配置
        LocationClientOption option = new LocationClientOption();
        // GPS is off and results use bd09ll, the Baidu latitude/longitude coordinate type that the
        // map's LatLng values use.
        option.setOpenGps(false);
        //设置坐标类型
        option.setCoorType("bd09ll");
        //设置返回定位结果时间间隔
        option.setScanSpan(0);
        //配置
        locationClient.setLocOption(option);
        locationClient.start();

        // Created here, after the first start call, so clearData and addMarker must not run before
        // initMap.
        markers = new HashMap<>();
        markers.put("项目位置", null);
        markers.put("消纳场位置", null);
    }

    //地图上展示自己的位置
    private void showMyLocation(BDLocation bdLocation) {
        //清除所有marker
        baiduMap.clear();
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // The location is centred horizontally at a quarter of the screen height; for a
        // 1920-pixel-high screen the target point is at y 480, above the bottom sheet.
        int offsetY = screenHeight / 2;
        offsetY = offsetY / 2;
        //创建位置坐标
        LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        //设置地图位置状态
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).targetScreen(new Point(screenWidth / 2, offsetY)).
                zoom(16f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //marker标题和图标
        View view = View.inflate(this, R.layout.view_marker, null);
        TextView titleTv = view.findViewById(R.id.tv);
        ImageView iconImg = view.findViewById(R.id.iv);
        titleTv.setText("我的位置");
        iconImg.setImageResource(R.mipmap.marker_my);
        //位置标记点,自定义图标
        BitmapDescriptor des = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(des).
                perspective(false);
        //添加到地图上
        baiduMap.addOverlay(options);
        // Stopping here ends the request so the client stays idle until it is started again.
        locationClient.stop();
    }

    /**
     * 添加标记
     *
     * @param latitude
     * @param longitude
     */
    private void addMarker(double latitude, double longitude, String title, int iconRes) {
        // Stops location first so a pending fix cannot clear these markers afterwards; then the
        // map is cleared and every stored marker is redrawn, for example both the project and the
        // site once both are set.
        baiduMap.clear();
        locationClient.stop();
        //创建自定义图标
        LatLng latLng = new LatLng(latitude, longitude);
        markers.put(title, new MapLatLngBean().setLatLng(latLng).setId(iconRes));
        //计算包含所有标记的范围
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int count = 0;
        for (Map.Entry<String, MapLatLngBean> bean : markers.entrySet()) {
            MapLatLngBean bb = bean.getValue();
            if (bb != null) {
                builder.include(bb.getLatLng());
                count++;
                View view = View.inflate(this, R.layout.view_marker, null);
                TextView titleTv = view.findViewById(R.id.tv);
                ImageView iconImg = view.findViewById(R.id.iv);
                titleTv.setText(bean.getKey());
                iconImg.setImageResource(bb.getId());
                BitmapDescriptor des = BitmapDescriptorFactory.fromView(view);
                MarkerOptions options = new MarkerOptions().
                        position(bb.getLatLng()).icon(des).
                        perspective(false);
                baiduMap.addOverlay(options);
            }
        }
        //缩放地图以显示所有marker
        if (count > 0) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(),
                    ScreenUtils.getScreenWidth(this) - 100, 800));

        }
    }

    /**
     * The map view gets the activity's resume, pause and destroy calls; on destroy, location
     * display is turned off and the client stopped as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        locationClient.stop();
        super.onDestroy();
    }

    /**
     * Compares the saved order with the current form field by field in a fixed order; the first
     * difference shows a toast and the save dialog and stops there, and only a full match closes
     * the screen. The start date is compared only for reservation orders.
     */
    private void checkOrderUnchanged(SaveOrderInfor order) {
        if (!TextUtils.equals(order.projectId, projectId)) {
            ToastUtils.showShort("项目有修改");
            showSaveDialog();
            return;
        }
        if (order.earthType != earthTypeCode) {
            ToastUtils.showShort("土方类型有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(order.estimateTransportTimes, total_project_edit.getText().toString().trim())) {
            ToastUtils.showShort("总工程量有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(order.estimateMachineCount, carEdit.getText().toString().trim())) {
            ToastUtils.showShort("车辆数有修改");
            showSaveDialog();
            return;
        }
        if (order.accountMethod != accountMethod) {
            ToastUtils.showShort("支付方式有修改");
            showSaveDialog();
            return;
        }
        if (orderType == 1 && !TextUtils.equals(order.startDate, startDate)) {
            ToastUtils.showShort("开工日期有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(order.endDate, endDate)) {
            ToastUtils.showShort("完工日期有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(order.workStartClock, workStartClock)) {
            ToastUtils.showShort("开始时间有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(order.workEndClock, workEndClock)) {
            ToastUtils.showShort("结束时间有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(tvDistance.getText().toString(), order.preKm)) {
            ToastUtils.showShort("预计公里数有修改");
            showSaveDialog();
            return;
        }
        if (priceMode != order.priceMode) {
            ToastUtils.showShort("计价方式有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(ViewUtils2.getTrimmedText(givenAddress), order.givenAddress)) {
            ToastUtils.showShort("消纳场有修改");
            showSaveDialog();
            return;
        }
        if (capacity != order.capacity) {
            ToastUtils.showShort("方量有修改");
            showSaveDialog();
            return;
        }
        finish();
    }
    //退出前检查是否有未保存的修改



    private void confirmExit() {
        if (null != draftOrder) {
            checkOrderUnchanged(draftOrder);
        } else if (null != savedOrder) {
            checkOrderUnchanged(savedOrder);
        } else {
            if (!TextUtils.isEmpty(projectId)) {
                showSaveDialog();
            } else if (!TextUtils.isEmpty(total_project_edit.getText().toString().trim())) {
                showSaveDialog();
            } else if (!TextUtils.isEmpty(carEdit.getText().toString().trim())) {
                showSaveDialog();
            } else if (accountMethod != 0) {
                showSaveDialog();
            } else if (!TextUtils.isEmpty(startDate)) {
                showSaveDialog();
            } else if (!TextUtils.isEmpty(endDate)) {
                showSaveDialog();
            } else if (!TextUtils.isEmpty(workStartClock)) {
                showSaveDialog();
            } else if (!TextUtils.isEmpty(tvDistance.getText().toString())) {
                showSaveDialog();
            } else if (priceMode != 1) {
                showSaveDialog();
            } else if (!TextUtils.isEmpty(ViewUtils2.getTrimmedText(givenAddress))) {
                ToastUtils.showShort("消纳场有修改");
                showSaveDialog();
            } else {
                finish();
            }
        }
    }

    /**
     * Cancelling closes the screen without saving, while confirming stores the form as a draft
     * through saveDraft.
     */
    private void showSaveDialog() {
        CommonHintDialog commonHintDialog = new CommonHintDialog(context);
        commonHintDialog.setContent("保存提示", "您的发布还未保存,是否确认保存？", true);
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                saveDraft();
            }
        });
    }

    /**
     * 获取订单详情
     */
    private void requestOrderDetail() {
        if (orderId != 0) {
            viewModel.loadOrderDetailByItemId(AppSession.getCachedValue(), orderId);
        }
    }



    private void initEditInputs() {
        EditTextUtils.limitInput(carEdit);
        EditTextUtils.limitInput(total_project_edit);
    }

    /**
     * All three site values are required and a single toast covers any missing one; a price text
     * of "0" counts as present.
     */
    private boolean checkSiteInfo() {
        boolean isComplete = true;
        if (siteId == 0) {
            isComplete = false;
        }

        if (TextUtils.isEmpty(ViewUtils2.getTrimmedText(priceTv))) {
            isComplete = false;
        }

        if (TextUtils.isEmpty(ViewUtils2.getTrimmedText(tvDistance))) {
            isComplete = false;
        }

        if (!isComplete) {
            ToastUtils.showShort("消纳场地信息不全，请先填写完整");
        }
        return isComplete;
    }

    private SaveOrderInfor draftOrder;
    private SaveOrderInfor savedOrder;

    /**
     * The draft is found by two per-user keys: a boolean preference flag and a cached object; the
     * flag is cleared after a successful publish of a new order. A missing cached object leaves
     * the form at its defaults.
     */
    private void restoreSavedOrder() {
        long userId = UserSessionManager.getInstance.getUserId(context);
        boolean hasSaveOrderInfor = PreferenceUtils.getBoolean(activity, "hasOrderInfor_" + userId);
        if (hasSaveOrderInfor) {
            savedOrder = (SaveOrderInfor) CacheHelper.get(context).getAsObject("orderInfor_" + userId);
            if (savedOrder == null) return;
            projectId = savedOrder.projectId;
            cityCode = savedOrder.cityCode;
            projectName.setText(savedOrder.projectName);
            workAddress.setText(savedOrder.workAddress);
            //土方类型
            earthTypeCode = savedOrder.earthType;
            // Codes 0 and 1 are the indexes of earthTypeOptions; any other code leaves the
            // earth-type text empty.
            if (savedOrder.earthType == 0) {
                earthType.setText("湿土");
            } else if (savedOrder.earthType == 1) {
                earthType.setText("干土");
            }
            //givenAddress
            siteId = savedOrder.siteId;
            givenAddress.setText(savedOrder.givenAddress);
            // The distance text watcher is not attached yet, so this does not request a new
            // estimate.
            tvDistance.setText(savedOrder.preKm);
            if (!TextUtils.isEmpty(savedOrder.prePrice)) {
                priceTv.setText(savedOrder.prePrice);
                predictPriceTv.setVisibility(View.VISIBLE);
                predictPrice.setVisibility(View.VISIBLE);
            }
            priceMode = savedOrder.priceMode;
            capacity = savedOrder.capacity;
            if (capacity == 0) {
                volumeSelectHint.setText("请选择方量");
            } else {
                volumeSelectHint.setText(capacity + "方");
            }
            updatePriceModeViews();
            // Capacity options depend on the city, so they are reloaded here when the draft has a
            // city code.
            if (!TextUtils.isEmpty(cityCode)) {
                cityName = CityCodeUtil.getCityName(cityCode, activity);
                queryCapacity(cityCode);
            }
            total_project_edit.setText(savedOrder.estimateTransportTimes);
            carEdit.setText(savedOrder.estimateMachineCount);
            accountMethod = savedOrder.accountMethod;
            // Checking rb2 runs onCheckedChanged, which sets accountMethod to 2 again; endDate is
            // restored only afterwards, so that callback does not blank the exit time.
            if (accountMethod == 1) {
                rg.check(R.id.rb1);
            } else if (accountMethod == 2) {
                rg.check(R.id.rb2);
            }
            workStartClock = savedOrder.workStartClock;
            workEndClock = savedOrder.workEndClock;
            if (!TextUtils.isEmpty(workStartClock)) {
                workTime.setText(workStartClock + "至" + workEndClock);
            }
            startDate = savedOrder.startDate;
            endDate = savedOrder.endDate;
            if (!TextUtils.isEmpty(startDate)) {
                accessTime.setText(startDate);
            }
            if (!TextUtils.isEmpty(endDate)) {
                exitTime.setText(endDate);
            }
        }
    }



    /**
     * priceMode 0 selects basedKilometres and hides the price-change button. priceMode 1 selects
     * lastPrice and shows that button only when a non-zero price is shown. Other values
     * change nothing.
     */
    private void updatePriceModeViews() {
        if (priceMode == 0) {
            lastPrice.setSelected(false);
            basedKilometres.setSelected(true);
            tvDistanceName.setText("预计公里数");
            predictPrice.setText("预计");
            modifyPriceIv.setVisibility(View.GONE);
        } else if (priceMode == 1) {
            lastPrice.setSelected(true);
            basedKilometres.setSelected(false);
            tvDistanceName.setText("公里数");
            predictPrice.setText("单价");
            if (priceTv.getText().toString().equals("0") ||
                    TextUtils.isEmpty(priceTv.getText().toString())) {
                modifyPriceIv.setVisibility(View.GONE);
            } else {
                modifyPriceIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 时间处理
     * rl_time
     * rl_time_start
     * rl_time_end
     *
     * @param resId
     */
    private void showDatePicker(final int resId) {
        // The earliest pickable day is tomorrow for a reservation (orderType 1) and today for an
        // immediate order, and the latest is thirty years on; the day-plus-one in Calendar.set
        // rolls over, so the last day of a month becomes the first of the next.
        Calendar date = Calendar.getInstance();
        if (orderType == 1) {
            date.set(date.get(Calendar.YEAR),
                    date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH) + 1);
        } else if (orderType == 2) {
            date.set(date.get(Calendar.YEAR),
                    date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH));
        }
        Calendar endDate = Calendar.getInstance();
        if (orderType == 1) {
            endDate.set(endDate.get(Calendar.YEAR) + 30,
                    endDate.get(Calendar.MONTH),
                    endDate.get(Calendar.DAY_OF_MONTH) + 1);
        } else if (orderType == 2) {
            endDate.set(endDate.get(Calendar.YEAR) + 30,
                    endDate.get(Calendar.MONTH),
                    endDate.get(Calendar.DAY_OF_MONTH));
        }
        // The picked date string is routed with the id of the row that opened the picker, so one
        // callback serves all date rows.
        DatePickerHelper.getInstance().showDatePicker(this, date, endDate, new DatePickerHelper.CalendarSelectListener() {
            @Override
            public void onDateSelected(String selected, View view) {
                PublishEditMapActivity.this.onDateSelected(resId, selected);
            }
        });

    }

    /**
     * Dates are compared as strings, which orders them correctly when both use the zero-padded
     * year-month-day pattern that the parsers below expect. With accountMethod 1 or 0 only the
     * order of entry and exit dates is checked; otherwise both dates, once known, must also be at
     * least a week apart.
     */
    private void onDateSelected(int resId, String selected) {
        if (resId == R.id.rl_time) {
            if (this.endDate != null && this.endDate.compareTo(selected) < 0) {
                ToastUtils.showShort("出场时间不得早于进场时间");
                return;
            }
            startDate = selected;

            if (accountMethod == 1 || accountMethod == 0) {
                ViewUtils2.setTextOrEmpty(accessTime, selected);
            } else {
                if (TextUtils.isEmpty(endDate)) {
                    ViewUtils2.setTextOrEmpty(accessTime, selected);
                    return;
                }

                if (!isDateRangeAtLeastWeek()) {
                    ToastUtils.showShort("进、出场时间需间隔至少7天");
                    return;
                }
                ViewUtils2.setTextOrEmpty(accessTime, selected);
            }
        } else if (resId == R.id.rl_time_end) {
            // A reservation checks the exit date against startDate; an immediate order has no
            // start date, so it checks the exit date against today instead.
            if (orderType == 1) {
                if (startDate != null && startDate.compareTo(selected) > 0) {
                    ToastUtils.showShort("进场时间不得晚于出场时间");
                    return;
                }
                endDate = selected;
                if (accountMethod == 1 || accountMethod == 0) {
                    ViewUtils2.setTextOrEmpty(exitTime, selected);
                    return;
                }
                if (TextUtils.isEmpty(startDate)) {
                    ViewUtils2.setTextOrEmpty(exitTime, selected);
                    return;
                }

                if (!isDateRangeAtLeastWeek()) {
                    ToastUtils.showShort("进、出场时间需间隔至少7天");
                    return;
                }
            } else if (orderType == 2) {
                endDate = selected;
                if (accountMethod == 1 || accountMethod == 0) {
                    ViewUtils2.setTextOrEmpty(exitTime, selected);
                    return;
                }
                if (!isEndDateAtLeastWeekFromToday()) {
                    ToastUtils.showShort("进、出场时间需间隔至少7天");
                    return;
                }
            }
            ViewUtils2.setTextOrEmpty(exitTime, selected);
        }
    }

    /**
     * 结束时间减现在的时间不得少于7天
     **/
    private boolean isEndDateAtLeastWeekFromToday() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date nowDate = sdf1.parse(DateUtils.getToday());
            Date endDate = null;
            long quot1 = 0;

            endDate = sdf1.parse(this.endDate);
            quot1 = endDate.getTime() + 60 * 60 * 24 * 1000;
            quot1 = (quot1 - nowDate.getTime()) / (1000 * 60 * 60 * 24);
            quot1 = quot1 / 7;
            if (quot1 > 0) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 结束时间减开始时间不得少于7天
     **/
    private boolean isDateRangeAtLeastWeek() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {

            Date startDate = sdf1.parse(this.startDate);
            Date endDate = null;
            long quot1 = 0;

            endDate = sdf1.parse(this.endDate);
            quot1 = endDate.getTime() + 60 * 60 * 24 * 1000;
            quot1 = (quot1 - startDate.getTime()) / (1000 * 60 * 60 * 24);
            quot1 = quot1 / 7;
            if (quot1 > 0) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) return;
        if (eventMessage.getCode() == 101) {
            //从项目列表界面返回
            Bundle data = eventMessage.getData();
            NewProjectListInfo.DataBean.QueryResultBean project = (NewProjectListInfo.DataBean.QueryResultBean) data.getSerializable("project");
            // A new project resets the car-number lists, reloads capacity options for its city and
            // places the project marker, keeping a site marker if one exists.
            projectId = String.valueOf(project.getId());
            cityCode = String.valueOf(project.getCityCode());
            projectName.setText(project.getProjectName());
            workAddress.setText(project.getProjectAddress());
            clearCarNumbers();
            queryCapacity(cityCode);
            cityName = CityCodeUtil.getCityName(cityCode, this);
            tryShowEditPanel();
            addMarker(Double.parseDouble(project.getLatitude()),
                    Double.parseDouble(project.getLongitude()),
                    "项目位置", R.mipmap.marker_start);
        } else if (eventMessage.getCode() == 1052) {
            //选择消纳场界面点击item
            HashMap<String, Object> map = eventMessage.getParams();
            // siteId is cast straight to int and both coordinates are parsed as doubles before the
            // site marker is added.
            siteId = (int) map.get("siteId");
            String siteName = (String) map.get("siteName");
            longitude = (String) map.get("longitude");
            latitude = (String) map.get("latitude");
            givenAddress.setText(siteName);
            tryShowEditPanel();
            addMarker(Double.parseDouble(latitude),
                    Double.parseDouble(longitude),
                    "消纳场位置", R.mipmap.marker_start);
        } else if (eventMessage.getCode() == 1097) {
            Map<String, Object> params = eventMessage.getParams();
           String  kmPriceStr = (String) params.get("kmPriceStr");
            // The price is shown with exactly two decimals, for example "12.5" becomes "12.50" and
            // "7" becomes "7.00".
            priceTv.setText( new DecimalFormat("0.00").format(Double.valueOf(kmPriceStr)));
        }else if (eventMessage.getCode()==1099)
        {
            if (selectedCars.size() > 0) {
                selectedCars.clear();
                selectedCarCount = 0;
            }
            // The count is summed over every machine of every owner; with more than one machine
            // the label shows the first plate plus the total, otherwise just that plate.
            selectedCars = (List<CarCollectorListBean.DataBean.QueryResultBean>) eventMessage.getParams().get("listBeanList");
            for (int i = 0; i < selectedCars.size(); i++) {
                selectedCarCount += selectedCars.get(i).getJxcMcahineStateVoList().size();
            }

            if (selectedCarCount > 1) {
                tvDesignatedVehicle.setText(selectedCars.get(0).getJxcMcahineStateVoList().get(0).getMachineCarNo() + "等" + selectedCarCount + "辆");
            } else {
                tvDesignatedVehicle.setText(selectedCars.get(0).getJxcMcahineStateVoList().get(0).getMachineCarNo());
            }
        }
    }

    //项目、公里数和消纳场都已填写时展开编辑面板

    private void tryShowEditPanel() {
        if (TextUtils.isEmpty(projectId)) return;
        if (TextUtils.isEmpty(ViewUtils2.getTrimmedText(tvDistance))) return;
        if (TextUtils.isEmpty(ViewUtils2.getTrimmedText(givenAddress))) return;
        switchMapMode(false);
    }

    /**
     * Stores the whole form under the per-user cache key and raises the per-user flag, which
     * restoreSavedOrder checks on the next new order; the screen closes 3000 ms after the success
     * toast.
     */
    private void saveDraft() {
        draftOrder = new SaveOrderInfor();
        draftOrder.projectId = projectId;
        draftOrder.estimateTransportTimes = EditTextUtils.getContent(total_project_edit);
        draftOrder.earthType = earthTypeCode;
        draftOrder.estimateMachineCount = EditTextUtils.getContent(carEdit);
        draftOrder.accountMethod = accountMethod;
        draftOrder.startDate = startDate;
        draftOrder.endDate = endDate;
        draftOrder.workStartClock = workStartClock;
        draftOrder.workEndClock = workEndClock;
        draftOrder.capacity = capacity;
        draftOrder.preKm = ViewUtils2.getTrimmedText(tvDistance);
        draftOrder.prePrice = kmPrice;
        draftOrder.siteId = siteId;
        draftOrder.priceMode = priceMode;
        draftOrder.givenAddress = ViewUtils2.getTrimmedText(givenAddress);
        draftOrder.projectName = projectName.getText().toString();
        draftOrder.workAddress = workAddress.getText().toString();
        draftOrder.cityCode = cityCode;

        draftOrder.cityName = cityName;
        long userId = UserSessionManager.getInstance.getUserId(context);
        CacheHelper.get(context).put("orderInfor_" + userId, draftOrder);
        PreferenceUtils.putBoolean(activity, "hasOrderInfor_" + userId, true);
        ToastUtils.showCustomToast(context, 0, getString(R.string.save_success));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    @Override
    protected void dataObserver() {
        // After a successful submit, a new order's draft flag is cleared, the success screen
        // opens, EventMessage 136 is posted on the default EventBus and this screen closes.
        viewModel.getOrderOperateResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                //清空草稿
                if (orderId == 0) {
                    long userId = UserSessionManager.getInstance.getUserId(context);
                    PreferenceUtils.putBoolean(activity, "hasOrderInfor_" + userId, false);
                }
                Intent intent = new Intent(context, NewPublishSuccessActivity.class);
                intent.putExtra("isReleaseAgain",releaseAgain);
                startActivity(intent);
                //刷新数据
                EventBus.getDefault().post(new EventMessage(136));
                finish();
            }
        });
        //重新计价
        viewModel.getEstimaterPrice().observe(this, bean -> {
            if (null != bean && null != bean.getData()) {
                kmPrice = bean.getData().getPrice() + "";
                priceTv.setText(kmPrice);
                predictPriceTv.setVisibility(View.VISIBLE);
                predictPrice.setVisibility(View.VISIBLE);
                //一口价时可以修改价格，显示修改按钮
                if (priceMode == 1) {
                    modifyPriceIv.setVisibility(View.VISIBLE);
                } else {
                    modifyPriceIv.setVisibility(View.GONE);
                }
            }
        });
        //查询车辆方量
        viewModel.getCapacity().observe(this, bean -> {
            if (null != bean && null != bean.getData()) {
                capacityOptions.clear();
                for (CapacityBean.DataBean.QueryResultBean b : bean.getData().getQueryResult()) {
                    if (null != b) {
                        capacityOptions.add(b.getCapacity() + "");
                    }
                }
            }
        });
        //订单详情
        viewModel.getOrderDetail().observe(this, new Observer<OrderDetailInfo>() {
            @Override
            public void onChanged(@Nullable OrderDetailInfo orderDetailInfo) {
                fillOrderDetail(orderDetailInfo);
            }
        });
    }


    //填充订单详情数据

    private void fillOrderDetail(OrderDetailInfo orderDetailInfo) {
        if (null == orderDetailInfo || null == orderDetailInfo.getData()) {
            return;
        }
        OrderDetailInfo.DataBean detail = orderDetailInfo.getData();
        if (null == detail) {
            return;
        }

        capacity = detail.getCapacity();
        projectId = detail.getProjectId() + "";
        cityCode = detail.getCityCode() + "";
        projectName.setText(detail.getProjectName());
        workAddress.setText(detail.getProjectAddress());

        if (!TextUtils.isEmpty(detail.getOrderType())) {
            if (detail.getOrderType().equals("1")) {
                orderType = 1;
                startDate = detail.getStartDate();
                accessTime.setText(startDate);
                tab.getTabAt(1).select();
                rlTime.setVisibility(View.VISIBLE);
                rlTimeStart.setVisibility(View.GONE);
                bottomSheet.setPeekHeight(1003);

            } else if (detail.getOrderType().equals("2")) {
                orderType = 2;
                tab.getTabAt(0).select();
                rlTime.setVisibility(View.GONE);
                rlTimeStart.setVisibility(View.GONE);
                bottomSheet.setPeekHeight(859);
            }
        } else {
            orderType = 1;
            tab.getTabAt(1).select();
            rlTime.setVisibility(View.VISIBLE);
            rlTimeStart.setVisibility(View.GONE);
            bottomSheet.setPeekHeight(1003);
        }
        // Shows the form without clearing it, then places the project marker; the site marker
        // follows once the first site is read.
        switchMapMode(false);
        addMarker(Double.parseDouble(detail.getProjectLat()),
                Double.parseDouble(detail.getProjectLng()),
                "项目位置", R.mipmap.marker_start);

        earthTypeCode = detail.getEarthType();
        volumeSelectHint.setText(capacity + "方");
        if (earthTypeCode == 0) {
            earthType.setText("湿土");
        } else if (earthTypeCode == 1) {
            earthType.setText("干土");
        }

        cityName = CityCodeUtil.getCityName(cityCode, this);
        clearCarNumbers();
        queryCapacity(cityCode);

        List<OrderDetailInfo.DataBean.SiteListBean> sites = detail.getSiteList();
        if (!sites.isEmpty()) {
            OrderDetailInfo.DataBean.SiteListBean siteListBean = sites.get(0);
            // Only the first site is used; mode 0 takes its estimatePrice and mode 1 its
            // fixedPrice as kmPrice, and other modes leave kmPrice and the mode label unchanged.
            priceMode = Integer.valueOf(siteListBean.getPricingMode());
            if (priceMode == 0) {
                updatePriceModeViews();
                kmPrice = siteListBean.getEstimatePrice();
                ViewUtils2.setTextOrEmpty(tvWay, pricingModeOptions.get(0));
            } else if (priceMode == 1) {
                updatePriceModeViews();
                kmPrice = siteListBean.getFixedPrice();
                ViewUtils2.setTextOrEmpty(tvWay, pricingModeOptions.get(1));
            }
            addMarker(Double.parseDouble(siteListBean.getSiteLat()),
                    Double.parseDouble(siteListBean.getSiteLng()),
                    "消纳场位置", R.mipmap.marker_start);
            siteId = siteListBean.getId();
            priceTv.setText(kmPrice);
            predictPriceTv.setVisibility(View.VISIBLE);
            predictPrice.setVisibility(View.VISIBLE);
            //保留整数
            String estimateMiles = siteListBean.getEstimateMiles();
            // The distance keeps only its whole part, so "12.5" becomes "12"; setting it fires the
            // distance watcher, which requests a fresh estimate that replaces the price shown here
            // once it arrives.
            if (estimateMiles.length() > 1 && estimateMiles.contains(".")) {
                estimateMiles = estimateMiles.substring(0, estimateMiles.indexOf("."));
            }
            tvDistance.setText(estimateMiles);
            givenAddress.setText(siteListBean.getSiteName());

        }
        total_project_edit.setText("" + detail.getEstimateTransportTimes());
        carEdit.setText("" + detail.getEstimateMachineCount());



        // The settlement method arrives as a string and is parsed; 1 and 2 check the matching
        // radio button.
        accountMethod = Integer.valueOf(detail.getAccountMethod());
        if (accountMethod == 1) {
            rg.check(R.id.rb1);
        } else if (accountMethod == 2) {
            rg.check(R.id.rb2);
        }
        workStartClock = detail.getWorkStartClock();
        workEndClock = detail.getWorkEndClock();
        workTime.setText(workStartClock + "至" + workEndClock);

    }

    private void queryCapacity(String cityCode) {
        viewModel.loadCapacity(cityCode);
    }

    /**
     * 结算方式
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (day_pay.getId() == checkedId) {
            accountMethod = 1;
            day_pay.setSelected(true);
            week_pay.setSelected(false);
        } else if (week_pay.getId() == checkedId) {
            accountMethod = 2;
            day_pay.setSelected(false);
            week_pay.setSelected(true);
        }
        if (!TextUtils.isEmpty(endDate)) {
            exitTime.setText("");
        }
    }

    //按钮事件


    private void publishOrder() {
        if (isEmptyWithToast(projectId, "请选择项目")) {
            return;
        }

        if (earthTypeCode == -1) {
            ToastUtils.showShort("请选择土方类型");
            return;
        }

        if (!checkSiteInfo()) {
            return;
        }

        if (isEmptyWithToast(total_project_edit.getText().toString().trim(), "请填写预计总工程量")) {
            return;
        }

        if (isEmptyWithToast(carEdit.getText().toString().trim(), "请填写车辆数")) {
            return;
        }

        if (accountMethod == 0) {
            ToastUtils.showShort("请选择结算方式");
            return;
        }

        int i = orderType;
        if (capacity == 0) {
            ToastUtils.showShort("请选择方量");
            return;
        } else {
            int i1 = Integer.valueOf(EditTextUtils.getContent(total_project_edit)) - Integer.valueOf(EditTextUtils.getContent(carEdit));
            if (i1 < 0) {
                Toast.makeText(activity, "车辆数不得大于预计总工程量", Toast.LENGTH_SHORT).show();
                return;
            }
            int i2 = Integer.valueOf(EditTextUtils.getContent(carEdit)) - selectedCarCount;
            if (i2 < 0) {
                Toast.makeText(activity, "指定车辆数不得大于车辆数", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        // The shown price text is what gets sent, so a value changed through event 1097 is
        // submitted even though kmPrice still holds the estimate.
        String s = priceTv.getText().toString().trim();
        showLoading();

        orderParams.put("projectId", projectId);

        orderParams.put("orderType", orderType);

        orderParams.put("estimateTransportTimes", EditTextUtils.getContent(total_project_edit));
        orderParams.put("earthType", earthTypeCode);
        orderParams.put("estimateMachineCount", EditTextUtils.getContent(carEdit));
        orderParams.put("accountMethod", accountMethod);
        // startDate is added only for reservations; endDate and both work clocks are always put,
        // even when null.
        if (orderType == 1) {
            orderParams.put("startDate", startDate);
        }
        orderParams.put("endDate", endDate);
        orderParams.put("workStartClock", workStartClock);
        orderParams.put("workEndClock", workEndClock);
        orderParams.put("capacity", capacity);
        siteList.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pricingMode", priceMode);

        // The site entry carries the pricing mode and the price under estimatePrice for mode 0 or
        // fixedPrice for mode 1, plus the trimmed distance and siteId.
        if (priceMode == 0) {
            map.put("estimatePrice", s);
        } else if (priceMode == 1) {
            map.put("fixedPrice", s);
        }

        map.put("estimateMiles", ViewUtils2.getTrimmedText(tvDistance));
        map.put("id", siteId);
        siteList.add(map);
        orderParams.put("siteList", siteList);

        // Each selected owner becomes one entry holding its ownerId and the ids of all its chosen
        // machines; with no selection the key is not added on this attempt.
        if (selectedCars != null && !selectedCars.isEmpty()) {

            List<HashMap<String, Object>> assignOwnerList = new ArrayList<>();
            for (int i3 = 0; i3 < selectedCars.size(); i3++) {

                HashMap<String, Object> assignOwner = new HashMap<>();
                assignOwner.put("ownerId", selectedCars.get(i3).getOwnerId());

                List machineIdList = new ArrayList<Integer>();
                for (int i4 = 0; i4 < selectedCars.get(i3).getJxcMcahineStateVoList().size(); i4++) {
                    machineIdList.add(selectedCars.get(i3).getJxcMcahineStateVoList().get(i4).getMachineId());
                }
                assignOwner.put("machineIdList", machineIdList);
                assignOwnerList.add(assignOwner);

            }
            orderParams.put("jxcAssignOwnerVoList", assignOwnerList);
        }
        // The result comes back through getOrderOperateResult in dataObserver.
        viewModel.submitOrderRequest(AppSession.getCachedValue(), orderParams);

    }

    /**
     * Returns true after showing msg when content is null or empty, so callers can return at once.
     */
    private boolean isEmptyWithToast(String content, String msg) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void clearCarNumbers() {
        carNumbers.clear();
        carNumberGroups.clear();
        carNumberGroupTree.clear();
    }

    /**
     * Needs a city code and an earth type; the normalised code from ClickUtils.formatCityCode is
     * written back to the field and then sent as an Integer together with earthType and the
     * distance.
     */
    private void requestEstimatePrice(Double d) {
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }

        if (earthTypeCode == -1) {
            ToastUtils.showShort("请选择土方类型");
            return;
        }

        cityCode = ClickUtils.formatCityCode(cityCode);

        HashMap<String, Object> map = new HashMap<>();
        map.put("cityCode", Integer.valueOf(cityCode));
        map.put("earthType", earthTypeCode);
        map.put("estimateMiles", d);
        viewModel.loadEstimaterPrice(map);
    }

    private void clearSite() {
        siteId = 0;
        givenAddress.setText("");
    }

    /**
     * Returns true; the events this screen reacts to are handled in handleEvent.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


}

/*
 * Builds and submits a transport order on a screen laid over a Baidu map. The user picks a project
 * and a disposal site in other screens, and those choices come back as EventBus messages into
 * handleEvent; each choice drops a marker, and once both markers exist a driving-route search
 * fills the distance field. Edits to the distance field send price-estimate requests through
 * OrderViewModel, and the observers registered in dataObserver write the answers back into the
 * form, so most updates arrive asynchronously. setMapMode switches between the plain form and the
 * expanded map-editing state, resetting the form on the way back. A per-user draft is saved and
 * restored through CacheHelper and PreferenceUtils, and submitOrder validates the fields before
 * sending a single request.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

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
import com.tortelix.soillalaemployer.core.view.activity.absorption.SelectiveEliminationActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.ProvideCouponByCarActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.ScheduleActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.NewPublishSuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectDesignatedOwnerActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.UnitPriceModificationsActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.OptionPicker;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.EditTextHelper;
import com.tortelix.soillalaemployer.util.DateRangeDialog;
import com.tortelix.soillalaemployer.util.DatePickerHelper;
import com.tortelix.soillalaemployer.util.PreferenceUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.ViewUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.map.overlay.DrivingRouteOverlay;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布界面 地图模式
 */
public class PublishMapFragment extends AbsLifecycleFragment<OrderViewModel> implements TabLayout.OnTabSelectedListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_hao)
    TextView tvHao;
    @BindView(R.id.tv_huai)
    TextView tvHuai;
    @BindView(R.id.tv_project)
    TextView projectName;
    @BindView(R.id.iv_chefang)
    ImageView ivChefang;
    @BindView(R.id.tv_project_number)
    EditText total_project_edit;
    @BindView(R.id.tv_car_number)
    EditText carEdit;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb1)
    RadioButton day_pay;
    @BindView(R.id.rb2)
    RadioButton week_pay;
    @BindView(R.id.tv_time)
    TextView accessTime;
    @BindView(R.id.tv_site)
    TextView givenAddress;
    @BindView(R.id.last_price)
    TextView lastPrice;
    @BindView(R.id.based_kilometres)
    TextView basedKilometres;
    @BindView(R.id.iv_saofang)
    ImageView ivSaofang;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.ll_vf)
    View llVf;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_distance)
    EditText tvDistance;
    @BindView(R.id.tv_way)
    TextView tvWay;

    @BindView(R.id.iv_xx)
    ImageView ivXx;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.modify_price_iv)
    ImageView modifyPriceIv;
    @BindView(R.id.tab)
    TabLayout tab;


    @BindView(R.id.iv_car_number_img)
    TextView ivCarNumberImg;

    @BindView(R.id.tv_car_number_name)
    TextView tvCarNumberName;

    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;


    @BindView(R.id.tv_project_number_name)
    TextView tvProjectNumberName;

    @BindView(R.id.rl_project_number)
    RelativeLayout rlProjectNumber;


    @BindView(R.id.tv_distance_img)
    TextView tvDistanceImg;
    @BindView(R.id.tv_distance_name)
    TextView tvDistanceName;
    @BindView(R.id.rl_distance)
    RelativeLayout rlDistance;

    @BindView(R.id.iv_order_back)
    ImageView ivOrderBack;
    @BindView(R.id.tv_order_back)
    TextView tvOrderBack;
    @BindView(R.id.rl_order_back)
    RelativeLayout rlOrderBack;
    @BindView(R.id.predict_price_tv)
    TextView predictPriceTv;
    @BindView(R.id.predict_price)
    TextView predictPrice;
    @BindView(R.id.tv_money)
    TextView priceTv;


    @BindView(R.id.tv_way_img)
    ImageView tvWayImg;
    @BindView(R.id.tv_way_name)
    TextView tvWayName;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;

    @BindView(R.id.iv_site_img)
    ImageView ivSiteImg;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;

    @BindView(R.id.rl_settlement)
    RelativeLayout rlSettlement;
    @BindView(R.id.tv_settlement_name)
    TextView tvSettlementName;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;


    @BindView(R.id.tv_designated_vehicle)
    TextView tvDesignatedVehicle;


    @BindView(R.id.view_edit)
    LinearLayout viewEdit;

    @BindView(R.id.rl_time)
    RelativeLayout rlTime;


    @BindView(R.id.iv_map_back)
    ImageView ivMapBack;
    @BindView(R.id.locate_current_address)
    ImageView locateCurrentAddress;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.view_edit_top)
    LinearLayout viewEditTop;
    @BindView(R.id.iv_project_number_img)
    TextView ivProjectNumberImg;
    @BindView(R.id.rl_rule)
    LinearLayout rlRule;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    private List<String> earthTypes;
    /**
     * capacityList is rebuilt from the capacity response as text, which is why the volume picker
     * parses the chosen entry back with Integer.valueOf.
     */
    private List<String> capacityList;
    /**
     * The index in priceModes matches priceMode: position 0 is mileage pricing and position 1 is
     * the fixed price, so the picker callback can store the chosen position directly.
     */
    private List<String> priceModes;
    /**
     * Only 0 and 1 are ever assigned in this class, yet submitOrder and requestEstimate still
     * refuse a value of -1.
     */
    private int earthType = 1;//土方类型
    /**
     * 1 means daily and 2 means weekly settlement, both set by onCheckedChanged; 0 means none is
     * chosen, and submitOrder refuses it.
     */
    private int accountMethod = 1;//结算方式
    /**
     * The week checks parse these dates with yyyy-MM-dd, and onDateSelected orders them by string
     * comparison, so both depend on that zero-padded form.
     */
    private String startDate;
    private String endDate;
    private String workStartClock, workEndClock;
    /**
     * A non-zero value marks a released order that is being published again. It stops
     * refreshOrderState and syncOrderInfo from looking up the latest order and the pending list.
     */
    private int isReleaseAgain;//再次发布

    /**
     * 2 means an order that starts now and 1 means a reservation. The tabs, the time picker and
     * the order-detail backfill all write this field.
     */
    private int orderType = 2;
    private int capacity;
    /**
     * 0 means no disposal site has been chosen; isInputValid and requestSitePrice both treat 0 as
     * missing.
     */
    private int siteId = 0;
    /**
     * 0 means a new order. initView restores the local draft only while it is 0, and the
     * publish-result observer clears the draft flag only in that case. Event 1056 sets a non-zero
     * value.
     */
    private long orderId;
    private int mapMode = 0;//0:普通 1:地图编辑模式
    /**
     * 0 is mileage pricing and 1 is the fixed price. refreshPriceMode leaves the views unchanged
     * for any other value.
     */
    private int priceMode = 1;
    private String projectId;
    /**
     * Set from the fragment arguments, the draft, a chosen project or a backfilled order.
     * requestEstimate does nothing while it is empty and overwrites it with the formatted code.
     */
    private String cityCode = "";
    private String cityName;

    private String siteLongitude,
            siteLatitude;//消纳场经纬度
    /**
     * Reused on every submit: it is cleared and then given exactly one site entry.
     */
    private List<HashMap<String, Object>> siteParams = new ArrayList<>();
    List<String> pickerItems = new ArrayList<>();
    /**
     * These lists are emptied by clearPickerLists whenever an order is backfilled into the form.
     */
    List<List<String>> pickerSubItems = new ArrayList<>();
    List<List<List<String>>> pickerSubSubItems = new ArrayList<>();

    /**
     * The request body for submitOrder, cleared and refilled on each submit.
     */
    HashMap<String, Object> orderParams = new HashMap<>();
    /**
     * Holds one entry per label used by showMarker and searchDrivingRoute, the project position
     * and the site position. A null value means that point is unset, and resetForm nulls the
     * values rather than removing the keys.
     */
    HashMap<String, MapLatLngBean> markerPoints;
    /**
     * The draft written by saveOrderDraft during this session. checkUnsavedDraft prefers it over
     * cachedOrder.
     */
    private SaveOrderInfor savedOrder;
    /**
     * The draft read back from the cache in restoreSavedOrder when the screen starts.
     */
    private SaveOrderInfor cachedOrder;
    BaiduMap baiduMap;
    LocationClient locationClient;
    BottomSheetBehavior bottomSheet;
    DrivingRoutePlanOption drivingOption;
    RoutePlanSearch routeSearch = null;
    /**
     * The last price text, from an estimate or from a backfilled order. The modify-price button
     * needs it to be non-empty, and saveOrderDraft stores it as prePrice.
     */
    private String kmPrice;
    /**
     * The total number of machines across selectedCars. handleEvent adds it up for event 1099, and
     * it is reset when the chosen capacity changes.
     */
    int carCount = 0;


    public static PublishMapFragment newInstance() {
        return new PublishMapFragment();
    }


    /**
     * The designated owners and their machines. Event 1099 replaces the list, and submitOrder
     * turns it into jxcAssignOwnerVoList.
     */
    private List<CarCollectorListBean.DataBean.QueryResultBean> selectedCars = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_map;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The city code from the arguments may later be replaced by a restored draft, a chosen
        // project or a backfilled order.
        if (getArguments() != null) {
            cityCode = getArguments().getString("cityCode");
        }
        // Asks for the latest order before the map is set up. The answer reaches showOrderBackBar
        // through the getOrderDetailById observer.
        refreshOrderState();
        baiduMap = mapView.getMap();
        // baiduMap must be assigned before initMap runs. initMap creates markerPoints, which
        // resetForm and showMarker write to later.
        initMap();
        initBottomSheet();
        // initBottomSheet has to run first. Adding the first tab as selected fires onTabSelected,
        // and that callback sets the bottom sheet's peek height.
        initTabs();
        initRouteSearch();
        // The check is made before the listener is attached, so it does not reach
        // onCheckedChanged; accountMethod already starts at 1 to match.
        rg.check(R.id.rb1);
        rg.setOnCheckedChangeListener(this);
        earthTypes = new ArrayList<>();
        earthTypes.add("湿土");
        earthTypes.add("干土");
        capacityList = new ArrayList<>();
        priceModes = new ArrayList<>();
        priceModes.add("按车辆里程计价");
        priceModes.add("一口价");
        day_pay.setSelected(true);
        week_pay.setSelected(false);
        tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tvRule.getPaint().setAntiAlias(true);
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);
        refreshPriceMode();
        setEarthType(1);
        initCarEdit();
        if (orderId == 0) {//没有订单时恢复本地暂存
            restoreSavedOrder();
        }
        mapMode = 0;
        // The watcher is attached after the draft restore, so restored text does not trigger a
        // request. Later setText calls from the route search, the site estimate or an order
        // backfill do go through it.
        tvDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every setText inside this method runs it again with the new text. Traces:
                // clearing the field sets the price to "0"; "0" empties the field; "05" becomes
                // "5", and the second pass requests an estimate for 5; "0.5" becomes ".5", which
                // is then estimated as 0.5; a lone "." waits for more input.
                String text = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // Without a project the text is wiped. That runs the watcher again with empty
                    // text, which sets the price to zero.
                    if (TextUtils.isEmpty(projectId)) {
                        ToastUtils.showShortToast("请先选择项目");
                        tvDistance.setText("");
                        return;
                    }


                    if (text.length() == 1 && text.contains(".")) {
                        return;
                    }

                    double value = Double.valueOf(text);
                    if (text.length() == 1 && value == 0.0d) {
                        tvDistance.setText("");
                        priceTv.setText("0");
                    } else if (text.substring(0, 1).equals("0")) {
                        tvDistance.setText(text.substring(1, text.length()));
                    } else {
                        requestEstimate(value);
                    }
                    // This check runs before the estimate answers, so it reflects the price
                    // already on screen. The getEstimaterPrice observer sets the button again once
                    // the new price arrives.
                    if (priceTv.getText().toString().equals("0") || TextUtils.isEmpty(priceTv.getText().toString())) {
                        modifyPriceIv.setVisibility(View.GONE);
                    } else {
                        modifyPriceIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    priceTv.setText("0");
                    if (priceTv.getText().toString().equals("0") || TextUtils.isEmpty(priceTv.getText().toString())) {
                        modifyPriceIv.setVisibility(View.GONE);
                    } else {
                        modifyPriceIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 初始化 地图模块的详情视图
     */
    private void initBottomSheet() {
        // The sheet starts at the peek height of the "now" tab. onTabSelected switches the peek
        // height between 769 and 889, and setMapMode switches between collapsed and expanded. With
        // hideable off, the form cannot be swiped away.
        bottomSheet = BottomSheetBehavior.from(nestedScrollView);
        bottomSheet.setPeekHeight(769);
        bottomSheet.setHideable(false);
    }

    /**
     * 地图模块的状态切换
     *
     * @param isNormal 是否切换为普通的发单状态
     */
    private void setMapMode(boolean isNormal) {
        // Normal mode undoes the editing state. resetForm clears the order, code 1053 is posted,
        // the schedule bar returns only if the flipper holds items, and the latest order is
        // requested again.
        if (isNormal) {
            ivMapBack.setVisibility(View.GONE);
            // AppSession.loggedIn is a shared flag that other screens read. It is cleared here,
            // on the reservation tab and in onDestroy.
            AppSession.loggedIn = false;//地图编辑功能关闭
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            viewEdit.setVisibility(View.GONE);
            resetForm();
            postRefreshEvent(1053);
            if (vf.getChildCount() > 0) {
                llVf.setVisibility(View.VISIBLE);
            }
            ivXx.setVisibility(View.VISIBLE);
            refreshOrderState();
            mapMode = 0;
        } else {
            // Editing mode expands the sheet, hides the schedule and return bars and posts code
            // 1054. It also forces the scan and vehicle shortcuts closed: tag 1 always sends
            // toggleFaquan into the branch that hides them.
            AppSession.loggedIn = true;
            ivMapBack.setVisibility(View.VISIBLE);
            viewEdit.setVisibility(View.VISIBLE);
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            postRefreshEvent(1054);
            rlOrderBack.setVisibility(View.GONE);
            llVf.setVisibility(View.GONE);
            ivXx.setVisibility(View.GONE);
            ivXx.setTag(1);
            toggleFaquan(ivXx);
            mapMode = 1;
        }
    }

    /**
     * 切换地图模块的状态之后 发送通知
     *
     * @param event
     */
    private void postRefreshEvent(int event) {
        // Wraps the code in an EventMessage with no params and posts it on the default EventBus.
        EventMessage message = new EventMessage(event);
        EventBus.getDefault().post(message);
    }

    /**
     * 创建 tab的视图
     * 第一个tab默认选中
     */
    private void initTabs() {
        tab.addOnTabSelectedListener(this);
        String[] tabNames = {"现在", "预约"};
        // Only index 0 is added as selected, so at start-up it alone shows the indicator and sets
        // the "now" order type.
        for (int i = 0; i < tabNames.length; i++) {
            View customView = View.inflate(context, R.layout.view_custom_tab, null);
            TextView textView = customView.findViewById(R.id.tv);
            textView.setText(tabNames[i]);
            if (i == 0) {
                tab.addTab(tab.newTab().setCustomView(customView), i, true);
            } else {
                tab.addTab(tab.newTab().setCustomView(customView), i, false);
            }
        }
    }


    /**
     * 切换扫方、车方入口的展示与隐藏
     *
     * @param view
     */
    private void toggleFaquan(ImageView view) {
        // The tag is compared as text, so an Integer 1 and the string "1" pick the same case. Any
        // other tag leaves the views as they are.
        switch (view.getTag().toString()) {
            case "0"://折叠状态
                view.setTag("1");
                ivSaofang.setVisibility(View.VISIBLE);
                ivChefang.setVisibility(View.VISIBLE);
                ivXx.setImageResource(R.mipmap.iv_xx);
                break;
            case "1"://展开状态
                view.setTag("0");
                ivSaofang.setVisibility(View.GONE);
                ivChefang.setVisibility(View.GONE);
                ivXx.setImageResource(R.mipmap.iv_faquan);
                break;
            default:
        }
    }


    /**
     * Clicks on the listed views arrive here. Fast repeats are dropped, and
     * ViewUtils3.checkConfirm can veto any action before the view id chooses one.
     */
    @OnClick({2131297264, 2131297370, 2131297271, 2131297244, 2131297287, 2131298663, 2131298664, 2131297376,
            2131297259, 2131298216, 2131298206, 2131298214, 2131298704, 2131298701, 2131297469, 2131297295, 2131296542,
            2131298196})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!ViewUtils3.checkConfirm(context)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_release:
                submitOrder();
                break;
            case R.id.modify_price_iv:
                // kmPrice is filled only by an estimate or a backfilled order, so an empty value
                // means no distance has been priced yet.
                if (!TextUtils.isEmpty(kmPrice)) {
                    Intent intent = new Intent(context, UnitPriceModificationsActivity.class);
                    intent.putExtra("kmPriceStr", kmPrice);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast("请输入公里数");
                }
                break;
            case R.id.iv_xx:
                toggleFaquan((ImageView) view);
                break;
            case R.id.iv_order_back:
                rlOrderBack.setVisibility(View.GONE);
                break;
            case R.id.ll_vf:
                openActivity(ScheduleActivity.class);
                break;
            case R.id.iv_saofang:
                PhoneUtils.showPlateScanOptions(activity);
                break;
            case R.id.rl_designated_vehicle:
                if (TextUtils.isEmpty(EditTextHelper.getText((TextView) carEdit))) {
                    ToastUtils.showShortToast("请先输入车辆数");
                    return;
                }
                // The count typed in carEdit is parsed and passed to the owner picker, together
                // with a fixed capacity of 15.
                int carNumber = Integer.valueOf(EditTextHelper.getText((TextView) carEdit));//车辆数
                Intent intent = new Intent(context, SelectDesignatedOwnerActivity.class);
                intent.putExtra("capacity", 15);
                intent.putExtra("carNumber", carNumber);
                startActivity(intent);
                break;
            case R.id.locate_current_address:
                // Restarting the client recenters the map on the user. moveToLocation clears the
                // map, so markers and any drawn route disappear until showMarker draws them again.
                locationClient.start();
                break;
            case R.id.iv_chefang:
                openActivity(ProvideCouponByCarActivity.class);
                break;
            case R.id.tv_rule:
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShortToast("请先选择项目");
                    return;
                }
                PhoneUtils.openRuleUrl(context, cityCode);
                break;
            case R.id.tv_hao:
                setEarthType(1);
                break;
            case R.id.tv_huai:
                setEarthType(0);
                break;
            case R.id.rl_work_time:
                OptionPicker.showTimeRange(context, new OptionPicker.TimeRangeSelectListener() {
                    @Override
                    public void onTimeRangeSelected(String start, String end) {
                        // Only the two clock strings are stored. submitOrder and saveOrderDraft
                        // use them exactly as the picker returns them.
                        workStartClock = start;
                        workEndClock = end;
                    }
                });
                break;
            case R.id.iv_map_back://切换为普通模式
                // Both branches return to normal mode; an order being edited (orderId non-zero)
                // also gets code 1057. The check is made before setMapMode, because its resetForm
                // sets orderId to 0.
                if (orderId == 0) {
                    setMapMode(true);
                } else {
                    setMapMode(true);
                    EventBus.getDefault().post(new EventMessage(1057));
                }
                break;
            case R.id.rl_site://消纳场
                Intent intent1 = new Intent(context, SelectiveEliminationActivity.class);
                intent1.putExtra("cityCode", cityCode);
                intent1.putExtra("type", 10);
                startActivity(intent1);
                break;
            case R.id.rl_way://计价方式
                OptionPicker.showOptions(context, priceModes, "", new OptionPicker.OptionCallback() {
                    @Override
                    public void onOptionSelected(int position) {
                        // The chosen position becomes priceMode as it is, which relies on the
                        // order of priceModes.
                        priceMode = position;
                        EditTextUtils.setText(tvWay, priceModes.get(position));
                        refreshPriceMode();
                    }
                });
                break;
            case R.id.rl_volume://方量
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShortToast("请先选择项目");
                    return;
                }
                if (capacityList.isEmpty()) {
                    ToastUtils.showShortToast("查询数据为空");
                    return;
                }
                OptionPicker.showOptions(context, capacityList, "", new OptionPicker.OptionCallback() {
                    @Override
                    public void onOptionSelected(int position) {
                        // Choosing a different capacity drops the designated vehicles, their count
                        // and their label. Choosing the same value keeps them.
                        if (capacity != Integer.valueOf(capacityList.get(position))) {
                            tvDesignatedVehicle.setText("");
                            selectedCars.clear();
                            carCount = 0;
                        }
                        capacity = Integer.valueOf(capacityList.get(position));
                    }
                });
                break;
            case R.id.rl_project://选择项目
                Intent intent2 = new Intent(context, ProjectActivity.class);
                intent2.putExtra("type", 10);
                startActivity(intent2);
                break;
            case R.id.rl_time://预约
                showTimePicker();
                break;
            case R.id.rl_time_start://进场日期
                showDatePicker(R.id.rl_time_start);
                break;
            case R.id.rl_time_end://出场日期
                showDatePicker(R.id.rl_time_end);
                break;
            case R.id.last_price://一口价
                // Both price buttons set the mode and redraw the views. When a distance is already
                // entered, they also request a fresh estimate for it.
                priceMode = 1;
                refreshPriceMode();
                String valueStr = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(valueStr)) {
                    //切换之后主动请求一次 用来获取价格
                    double value = Double.valueOf(valueStr);
                    requestEstimate(value);
                }
                break;
            case R.id.based_kilometres://按车辆里程计价
                priceMode = 0;
                refreshPriceMode();
                String valueStr2 = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(valueStr2)) {
                    //切换之后主动请求一次 用来获取价格
                    double value = Double.valueOf(valueStr2);
                    requestEstimate(value);
                }
                break;
            default:
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The iv view inside the custom tab marks the selection, and onTabUnselected hides it
        // again.
        tab.getCustomView().findViewById(R.id.iv).setVisibility(View.VISIBLE);
        //0:现在 1:预约
        rlTime.setVisibility(tab.getPosition() == 1 ?
                View.VISIBLE : View.GONE);
        // The reservation tab always turns the editing flag off. The "now" tab turns it back on
        // only while the map back button is visible, which is what setMapMode(false) shows.
        if (tab.getPosition() == 1) {
            AppSession.loggedIn = false;//地图编辑功能关闭
        } else {
            if (ivMapBack != null && ivMapBack.getVisibility() == View.VISIBLE) {
                AppSession.loggedIn = true;//地图编辑功能开启
            }
        }
        // orderType follows the tab position. On the reservation tab, which also shows the time
        // row, the sheet peeks at 889 instead of 769.
        switch (tab.getPosition()) {
            case 0:
                orderType = 2;
                bottomSheet.setPeekHeight(769);
                break;
            case 1:
                orderType = 1;
                bottomSheet.setPeekHeight(889);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.iv).setVisibility(View.GONE);
    }


    /**
     * 预约时间选择器
     */
    private void showTimePicker() {
        new DateRangeDialog(context).show(new DateRangeDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String time, String timeFormat, int index, int templateId, int code) {
                // A picked time makes the order a reservation and stores the raw time as
                // startDate, while the label shows the formatted text. Cancelling sets orderType
                // back to "now" but leaves the selected tab as it is.
                orderType = 1;
                startDate = time;
                accessTime.setText(timeFormat);
            }
        }, new DateRangeDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                orderType = 2;
            }
        });
    }


    /**
     * 重置界面
     */
    private void resetForm() {
        // With both points nulled, the next showMarker draws only the newly chosen point, so no
        // route is searched until both points are chosen again. Restarting location then recenters
        // the map and clears the old overlays.
        markerPoints.put("项目位置", null);
        markerPoints.put("消纳场位置", null);
        locationClient.start();
        givenAddress.setText("");
        tvDistance.setText("");
        // orderId, isReleaseAgain, the site, price mode 1 and capacity 0 return to their new-order
        // values. The project, earth type, end date and work clocks keep their values, and
        // selectedCars keeps its entries even though its label is cleared below.
        orderId = 0;
        isReleaseAgain = 0;
        siteId = 0;
        priceMode = 1;
        capacity = 0;
        priceTv.setText("");
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);
        tvWay.setText("");
        refreshPriceMode();
        total_project_edit.setText("");
        carEdit.setText("");
        rg.check(R.id.rb1);
        day_pay.setSelected(true);
        week_pay.setSelected(false);
        TextUtils.isEmpty(workStartClock);
        // The time label is cleared only when a start date exists, and startDate then becomes an
        // empty string rather than null.
        if (!TextUtils.isEmpty(startDate)) {
            accessTime.setText("");
            startDate = "";
        }
        tvDesignatedVehicle.setText("");
    }


    public void initMap() {
        // Child 1 of the MapView is hidden when it is an ImageView or ZoomControls, and the
        // built-in zoom and scale controls are turned off.
        View view = mapView.getChildAt(1);
        if (view != null && (view instanceof ImageView || view instanceof ZoomControls)) {
            view.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap.setMyLocationEnabled(false);
        locationClient = new LocationClient(context);
        // Each fix is stored as the map's location data, with its accuracy radius and position,
        // and then moveToLocation moves the camera to it.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                if (location == null || mapView == null) {
                    return;
                }

                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude()).longitude(location.getLongitude()).build();

                baiduMap.setMyLocationData(locData);
                moveToLocation(location);

            }
        });
        // GPS stays off, and coordinates come back in bd09ll to match the Baidu map. A scan span
        // of 1000 asks for a fix every second until the client is stopped.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
        // Both points start as null, so the first showMarker call draws a single marker.
        markerPoints = new HashMap<>();
        markerPoints.put("项目位置", null);
        markerPoints.put("消纳场位置", null);
    }


    private void moveToLocation(BDLocation location) {
        // Clearing removes every overlay, including chosen markers and a drawn route.
        baiduMap.clear();


//        计算中心
        int x = ScreenUtils.getScreenWidth(context) / 2;
        // The target screen point is the horizontal centre at a quarter of the height; on a
        // 1080×1920 screen that is (540, 480).
        int y = ScreenUtils.getScreenHeight(context) / 2 / 2;
        LatLng pointA = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(pointA).targetScreen(new Point(x, y)).zoom(16.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // The marker bitmap is drawn from the view_marker layout with its label hidden, so only
        // the icon shows.
        View view = View.inflate(context, R.layout.view_marker, null);
        TextView tv = view.findViewById(R.id.tv);
        ImageView iv = view.findViewById(R.id.iv);
        tv.setText("我的位置");
        tv.setVisibility(View.GONE);
        iv.setImageResource(R.mipmap.marker_my);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        MarkerOptions option = new MarkerOptions()
                .position(pointA)
                .icon(bitmap)
                .perspective(false);
        baiduMap.addOverlay(option);

        //定位失败时纬度为 4.9E-324 继续定位
        if (!"4.9E-324".equals(location.getLatitude() + "")) {
            // Stopping here ends the one-second repeats. When the fix is unusable the client keeps
            // running, and this method runs again on the next fix.
            locationClient.stop();
        }
    }

    private void showMarker(double latitude, double longitude, String name, int resId) {
        // Stopping location first keeps a later fix from calling moveToLocation, which would clear
        // these markers.
        baiduMap.clear();
        locationClient.stop();
        // 定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        // The named point is replaced, so choosing a new project or site moves its marker instead
        // of adding another one.
        markerPoints.put(name, new MapLatLngBean().setLatLng(point).setId(resId));
        // 构建MarkerOption，用于在地图上添加Marker
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        int count = 0;
        // Because the map was just cleared, every non-null point is drawn again, labelled with its
        // key and shown with its stored icon, and each one is added to the camera bounds.
        for (HashMap.Entry<String, MapLatLngBean> entry : markerPoints.entrySet()) {
            MapLatLngBean latLngBean = entry.getValue();
            if (latLngBean != null) {
                boundsBuilder.include(latLngBean.getLatLng());
                count++;
                View view = View.inflate(context, R.layout.view_marker, null);
                TextView tv = view.findViewById(R.id.tv);
                ImageView iv = view.findViewById(R.id.iv);
                tv.setText(entry.getKey());
                iv.setImageResource(latLngBean.getId());
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                MarkerOptions option = new MarkerOptions()
                        .position(latLngBean.getLatLng())
                        .icon(bitmap)
                        .perspective(false);
                //在地图上添加Marker，并显示
                baiduMap.addOverlay(option);
            }
        }
        if (count > 0) {
            // Two drawn points mean both the project and the site are set, so a driving route is
            // searched; its result also fills in the distance.
            if (count == 2) {
                searchDrivingRoute();
            }
            // The camera fits every drawn point into an area of screen width minus 300 by 800
            // pixels, for example 780×800 on a screen 1080 pixels wide.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(), ScreenUtils.getScreenWidth(context) - 300, 800));
        }
    }

    private void initRouteSearch() {
        // 构造路线搜索对象
        routeSearch = RoutePlanSearch.newInstance();
        //建立监听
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
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // Only driving results are used. When a search succeeds with at least one line,
                // the first line is drawn and the camera zooms to it; a failure leaves the map and
                // the distance unchanged.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (!result.getRouteLines().isEmpty()) {
                        DrivingRouteLine line = result.getRouteLines().get(0);
                        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(baiduMap);
                        drivingRouteOverlay.setData(line);
                        drivingRouteOverlay.addToMap();
                        drivingRouteOverlay.zoomToSpan();
                        // The field gets kilometres to the metre. For example, 12750 m becomes
                        // "12.75". Setting the text fires the distance watcher, which then requests
                        // a price estimate.
                        tvDistance.setText(line.getDistance() / 1000.0 + "");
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

    private void searchDrivingRoute() {
        // Both marker entries must be non-null; showMarker calls this only when two points are
        // drawn. The route runs from the project to the site with the fee-first, traffic-aware
        // options, and the answer arrives in onGetDrivingRouteResult.
        drivingOption = new DrivingRoutePlanOption();
        drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST);
        drivingOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);

        PlanNode planNodeStart = PlanNode.withLocation(markerPoints.get("项目位置").getLatLng());
        PlanNode planNodeEnd = PlanNode.withLocation(markerPoints.get("消纳场位置").getLatLng());
        routeSearch.drivingSearch(drivingOption.from(planNodeStart).to(planNodeEnd));
    }

    @Override
    protected void onFirstVisible() {
        // The first time the screen is shown, the latest order and the pending-payment list are
        // requested.
        super.onFirstVisible();
        refreshOrderState();
        syncOrderInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs the fragment's resume and pause passed on to it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The null checks let destroy run even when these objects were never created. The editing
        // flag is cleared on the way out.
        if (baiduMap != null)
            baiduMap.setMyLocationEnabled(false);
        if (mapView != null)
            mapView.onDestroy();
        if (locationClient != null)
            locationClient.stop();
        if (routeSearch != null)
            routeSearch.destroy();
        AppSession.loggedIn = false;
        super.onDestroy();
    }

    /**
     * 检测订单是否有变化
     *
     * @param cachedOrder
     */
    private void checkOrderChanged(SaveOrderInfor cachedOrder) {
        // Compares the form with a draft field by field and stops at the first difference, so only
        // one toast names a change before the save prompt. The distance and the site address are
        // compared as their displayed text.
        if (!TextUtils.equals(cachedOrder.projectId
                , projectId)) {
            ToastUtils.showShortToast("项目有修改");
            showSaveDialog();
            return;
        }
        if (cachedOrder.earthType != earthType) {
            ToastUtils.showShortToast("土方类型有修改");
            showSaveDialog();
            return;
        }

        if (!TextUtils.equals(cachedOrder.estimateTransportTimes,
                total_project_edit.getText().toString().trim())) {
            ToastUtils.showShortToast("总工程量有修改");
            showSaveDialog();
            return;
        }

        if (!TextUtils.equals(cachedOrder.estimateMachineCount,
                carEdit.getText().toString().trim())) {
            ToastUtils.showShortToast("车辆数有修改");
            showSaveDialog();
            return;
        }
        if (cachedOrder.accountMethod != accountMethod) {
            ToastUtils.showShortToast("支付方式有修改");
            showSaveDialog();
            return;
        }
        // The start date counts only for reservations; for "now" orders it is not compared.
        if (orderType == 1
                && !TextUtils.equals(
                cachedOrder.startDate, startDate)) {
            ToastUtils.showShortToast("开工日期有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(cachedOrder.endDate,
                endDate)) {
            ToastUtils.showShortToast("完工日期有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(cachedOrder.workStartClock, workStartClock)) {
            ToastUtils.showShortToast("开始时间有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(cachedOrder.workEndClock, workEndClock)) {
            ToastUtils.showShortToast("结束时间有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(tvDistance.getText().toString(), cachedOrder.preKm)) {
            ToastUtils.showShortToast("预计公里数有修改");
            showSaveDialog();
            return;
        }
        if (priceMode != cachedOrder.priceMode) {
            ToastUtils.showShortToast("计价方式有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(EditTextUtils.getText(givenAddress), cachedOrder.givenAddress)) {
            ToastUtils.showShortToast("消纳场有修改");
            showSaveDialog();
            return;
        }
        if (capacity != cachedOrder.capacity) {
            ToastUtils.showShortToast("方量有修改");
            showSaveDialog();
            return;
        }


    }

    /**
     * 查询是否有未保存的修改
     */
    private void checkUnsavedDraft() {
        // The draft written during this session takes priority over the one restored at start-up.
        // With neither draft, any field that differs from an empty form brings up the save prompt.
        if (savedOrder != null) {
            checkOrderChanged(savedOrder);
        } else {
            if (cachedOrder != null) {
                checkOrderChanged(cachedOrder);
            } else {//没有暂存，判断当前界面是否有修改
                if (!TextUtils.isEmpty(projectId)) {
                    showSaveDialog();
                    return;
                }
                if (!TextUtils.isEmpty(total_project_edit.getText().toString().trim())) {
                    showSaveDialog();
                    return;
                }
                if (!TextUtils.isEmpty(carEdit.getText().toString().trim())) {
                    showSaveDialog();
                    return;
                }
                if (accountMethod != 0) {
                    showSaveDialog();
                    return;
                }
                if (!TextUtils.isEmpty(startDate)) {
                    showSaveDialog();
                    return;
                }
                if (!TextUtils.isEmpty(endDate)) {
                    showSaveDialog();
                    return;
                }
                if (!TextUtils.isEmpty(workStartClock)) {
                    showSaveDialog();
                    return;
                }
                if (!TextUtils.isEmpty(tvDistance.getText().toString())) {
                    showSaveDialog();
                    return;
                }
                if (priceMode != 1) {
                    showSaveDialog();
                    return;
                }
                if (!TextUtils.isEmpty(EditTextUtils.getText(givenAddress))) {
                    ToastUtils.showShortToast("消纳场有修改");
                    showSaveDialog();
                    return;
                }

            }
        }
    }

    private void showSaveDialog() {
        // Confirming writes the current form as the draft through saveOrderDraft; cancelling does
        // nothing.
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setContent("保存提示", "您的发布还未保存,是否确认保存？", true);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                saveOrderDraft();
            }
        });
    }

    /**
     * 请求再次发布的订单详情
     */
    private void updateReleasedOrder() {
        if (orderId != 0) {
            // The detail arrives in the getOrderDetail observer, which fills the form through
            // applyReleaseDetail.
            viewModel.loadOrderDetailByItemId(AppSession.getCachedValue(), orderId);
        }
    }

    /**
     * 刷新订单状态
     */
    private void refreshOrderState() {
        // While a released order is being published again, the return bar is hidden instead of
        // looking up the latest order.
        if (isReleaseAgain == 0) {
            viewModel.loadOrderDetailById(AppSession.getCachedValue());
        } else {
            rlOrderBack.setVisibility(View.GONE);
        }
    }

    private void initCarEdit() {
        EditTextHelper.setupInput(carEdit);
    }


    private boolean isInputValid() {
        // The site, the price and the distance are all required. A gap in any of them shows the
        // same distance toast.
        boolean isValid = true;
        if (siteId == 0) {
            isValid = false;
        }
        if (TextUtils.isEmpty(EditTextUtils.getText(priceTv))) {
            isValid = false;
        }
        if (TextUtils.isEmpty(EditTextUtils.getText(tvDistance))) {
            isValid = false;
        }
        if (!isValid) {
            ToastUtils.showShortToast("请填写公里数");
        }
        return isValid;
    }

    private void setEarthType(int type) {
        // 0 selects tvHuai and 1 selects tvHao; any other value changes nothing.
        switch (type) {
            case 0://不好
                earthType = 0;
                tvHao.setSelected(false);
                tvHuai.setSelected(true);
                break;

            case 1://好
                earthType = 1;
                tvHao.setSelected(true);
                tvHuai.setSelected(false);
                break;

            default:
                break;
        }
    }

    private void restoreSavedOrder() {
        // The draft is kept under two per-user keys: a boolean flag in preferences and the cached
        // object. After a new order is published the flag is cleared, so the object is no longer
        // restored.
        final long userId = UserSessionManager.getInstance.getUserId(context);
        if (PreferenceUtils.getBoolean(context, "hasOrderInfor_" + userId)) {
            cachedOrder = (SaveOrderInfor) CacheHelper.get(context).getAsObject("orderInfor_" + userId);
            if (cachedOrder == null) return;
            // The project and city are restored before the distance. The distance watcher is not
            // attached yet, so the restored distance and price appear without a new estimate.
            // loadCityInfo then reloads the capacity choices for the restored city.
            projectId = cachedOrder.projectId;
            cityCode= cachedOrder.cityCode;
            projectName.setText(cachedOrder.projectName);
            //0:不好 1:好
            if (cachedOrder.earthType == 0) {
                setEarthType(0);
            } else {
                if (cachedOrder.earthType == 1) {
                    setEarthType(1);
                }
            }
            siteId = cachedOrder.siteId;
            givenAddress.setText(cachedOrder.givenAddress);
            tvDistance.setText(cachedOrder.preKm);

            if (!TextUtils.isEmpty(cachedOrder.prePrice)) {
                priceTv.setText(cachedOrder.prePrice);
                predictPriceTv.setVisibility(View.VISIBLE);
                predictPrice.setVisibility(View.VISIBLE);
            }
            priceMode = cachedOrder.priceMode;
            capacity = cachedOrder.capacity;
            refreshPriceMode();
            if (!TextUtils.isEmpty(cityCode)) {
                cityName = CityCodeUtil.getCityName(cityCode, context);
                loadCityInfo(cityCode);
            }
            accountMethod = cachedOrder.accountMethod;
            // Settlement values other than 1 and 2 leave the radio group as initView set it.
            if (accountMethod == 1) {
                rg.check(R.id.rb1);
            } else if (accountMethod == 2) {
                rg.check(R.id.rb2);
            }
            workStartClock = cachedOrder.workStartClock;
            workEndClock = cachedOrder.workEndClock;
            TextUtils.isEmpty(workStartClock);

            startDate = cachedOrder.startDate;
            endDate = cachedOrder.endDate;

            if (!TextUtils.isEmpty(startDate)) {
                accessTime.setText(startDate);
            }
            TextUtils.isEmpty(endDate);

        }
    }

    private void refreshPriceMode() {
        // In mileage mode the price is an estimate, and the modify button is hidden. In
        // fixed-price mode the button appears only once a non-zero price is shown.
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
            if (priceTv.getText().toString().equals("0") || TextUtils.isEmpty(priceTv.getText().toString())) {
                modifyPriceIv.setVisibility(View.GONE);
            } else {
                modifyPriceIv.setVisibility(View.VISIBLE);
            }
        }
    }


    private void showDatePicker(int id) {
        // A reservation can start tomorrow at the earliest, and a "now" order today; either way
        // the range ends on the same day 30 years later. Calendar.set is lenient, so adding 1 to
        // day 31 rolls over to the first of the next month.
        Calendar startCalendar = Calendar.getInstance();
        if (orderType == 1) {
            startCalendar.set(startCalendar.get(Calendar.YEAR),
                    startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH) + 1);
        }
        else if (orderType == 2){
            startCalendar.set(startCalendar.get(Calendar.YEAR),
                    startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
        }
        Calendar endCalendar = Calendar.getInstance();
        if (orderType == 1) {
            endCalendar.set(endCalendar.get(Calendar.YEAR) + 30,
                    endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH) + 1);
        }else if (orderType == 2){
            endCalendar.set(endCalendar.get(Calendar.YEAR) + 30,
                    endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        }
        DatePickerHelper.getInstance().show(context, startCalendar, endCalendar, new DatePickerHelper.CalendarSelectListener() {
            @Override
            public void onDateSelected(String date, View view) {
                // The id passed in tells onDateSelected whether the entry date or the exit date
                // was picked.
                PublishMapFragment.this.onDateSelected(id, date);
            }
        });
    }

    private void onDateSelected(int id, String date) {
        if (id == R.id.rl_time_start) {//进场时间
            // An existing exit date must not come before the new entry date. startDate is stored
            // before the weekly check, and only the label waits for that check to pass.
            if (endDate != null && endDate.compareTo(date) < 0) {
                ToastUtils.showShortToast("出场时间不得早于进场时间");
                return;
            }
            startDate = date;
            // Daily settlement (1) or none chosen (0) needs no gap between the dates.
            if (accountMethod == 1 || accountMethod == 0) {//日结
                EditTextUtils.setText(accessTime, date);
            } else {//周结
                if (TextUtils.isEmpty(endDate)) {
                    EditTextUtils.setText(accessTime, date);
                    return;
                }
                if (!isStartEndOverWeek()) {
                    ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                    return;
                }
                EditTextUtils.setText(accessTime, date);
            }
        } else if (id == R.id.rl_time_end) {//出场时间
            //周结时 进、出场日期需相差7天以上
            if (orderType == 1) {//预约
                // For reservations the exit date must not come before the entry date. endDate is
                // stored before the weekly check, which can only toast.
                if (startDate != null && startDate.compareTo(date) > 0) {
                    ToastUtils.showShortToast("进场时间不得晚于出场时间");
                    return;
                }
                endDate = date;
                if (accountMethod == 1 || accountMethod == 0) {//日结
                    return;
                }
                if (TextUtils.isEmpty(startDate)) {
                    return;
                }
                if (!isStartEndOverWeek()) {
                    ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                    return;
                }
            } else if (orderType == 2) { //现在

                // For a "now" order the entry day is today, so the weekly gap is measured from
                // today through isEndDateOverWeek.
                endDate = date;
                if (accountMethod == 1 || accountMethod == 0) {//日结
                    return;
                }

                //开始日期为今天 比较出场日期和今天
                if (!isEndDateOverWeek()) {
                    ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                    return;
                }


            }
        }
    }

    private boolean isEndDateOverWeek() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(DateUtils.getToday());
            Date date1 = format.parse(endDate);
            // Adding one day counts both end days, and the quotient turns positive once that span
            // reaches 7 days. An end date 6 days after today gives (6+1)/7 = 1, so true; 5 days
            // after gives 6/7 = 0, so false. An unparsable date returns false.
            if ((date1.getTime() + 86400000L - date.getTime()) / 86400000L / 7L > 0L) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    private boolean isStartEndOverWeek() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(startDate);
            Date date1 = format.parse(endDate);
            // The same rule applies between the entry and exit dates: an entry on day D with an
            // exit on D+6 passes, but an exit on D+5 does not.
            if ((date1.getTime() + 86400000L - date.getTime()) / 86400000L / 7L > 0L) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // Codes 1058 and 1059 only refresh the latest-order bar.
        if (event.getCode() == 1058 || event.getCode() == 1059) {
            refreshOrderState();
        } else if (event.getCode() == 1056) {
            HashMap<String, Object> hm = event.getParams();
            // The params must hold a Long orderId and an Integer isReleaseAgain, because the casts
            // unbox them directly; the detail request follows.
            orderId = (long) hm.get("orderId");
            isReleaseAgain = (int) hm.get("isReleaseAgain");
            updateReleasedOrder();
        } else if (event.getCode() == 1055) {
            //选中项目
            Bundle bundle = event.getData();
            // Type 10 (a project saved on its detail screen) carries a ProjectDetailBean.DataBean,
            // taken as a list row as PublishMapActivity does.
            NewProjectListInfo.DataBean.QueryResultBean project = bundle.getInt("type", 0) == 10
                    ? ((ProjectDetailBean.DataBean) bundle.getSerializable("project")).toQueryResult()
                    : (NewProjectListInfo.DataBean.QueryResultBean) bundle.getSerializable("project");
            // The city code now follows the project. requestSitePrice continues only when a site
            // is already chosen, and the project marker is drawn either way.
            projectId = String.valueOf(project.getId());
            cityCode= String.valueOf(project.getCityCode());
            projectName.setText(project.getProjectName());
            cityName = CityCodeUtil.getCityName(cityCode, context);
            requestSitePrice(projectId, siteId);
            showMarker(Double.parseDouble(project.getLatitude()), Double.parseDouble(project.getLongitude()), "项目位置", R.mipmap.marker_start);
        } else if (event.getCode() == 1060) {
            //选中消纳场
            HashMap<String, Object> hm = event.getParams();
            // siteId arrives as an Integer, and the coordinates arrive as strings that are parsed
            // for the marker. If a project is already chosen, requestSitePrice also switches to
            // editing mode.
            siteId = (int) hm.get("siteId");
            String name = (String) hm.get("siteName");
            siteLongitude = (String) hm.get("longitude");
            siteLatitude = (String) hm.get("latitude");
            givenAddress.setText(name);
            requestSitePrice(projectId, siteId);
            showMarker(Double.parseDouble(siteLatitude), Double.parseDouble(siteLongitude), "消纳场位置", R.mipmap.marker_end);

            mapMode = 0;
        } else if (event.getCode() == 1097) {
            HashMap<String, Object> map = event.getParams();
            String kmPriceStr = (String) map.get("kmPriceStr");
            // The modified price is shown with two decimals, so "12.5" becomes "12.50"; kmPrice
            // itself stays unchanged.
            priceTv.setText("" + new DecimalFormat("0.00").format(Double.valueOf(kmPriceStr)));
        } else if (event.getCode() == 1099) {//指定车辆
            // carCount adds up every owner's machines. Owners with 2 and 1 machines give 3, shown
            // as the first plate followed by 等3辆. The label needs at least one owner with one
            // machine.
            if (selectedCars.size() > 0) {
                selectedCars.clear();
                carCount = 0;
            }
            HashMap<String, Object> hm = event.getParams();
            selectedCars = (List<CarCollectorListBean.DataBean.QueryResultBean>) hm.get("listBeanList");
            for (int i = 0; i < selectedCars.size(); i++) {
                carCount = carCount + selectedCars.get(i).getJxcMcahineStateVoList().size();
            }
            if (carCount > 1) {
                tvDesignatedVehicle.setText(selectedCars.get(0).getJxcMcahineStateVoList().get(0).getMachineCarNo() + "等" + carCount + "辆");
            } else {
                tvDesignatedVehicle.setText(selectedCars.get(0).getJxcMcahineStateVoList().get(0).getMachineCarNo());
            }
        } else if(event.getCode() == 1013){//如果地图模式还在 切换回普通模式
            // Code 1013 leaves editing mode only while that mode is active.
            if(ivMapBack!=null&&ivMapBack.getVisibility()==View.VISIBLE){//地图编辑模式打开
                setMapMode(true);
            }
        }
    }

    private void saveOrderDraft() {
        // Copies every form field into a new SaveOrderInfor. prePrice takes kmPrice, the last
        // priced value, rather than the text of the price label.
        savedOrder = new SaveOrderInfor();
        savedOrder.projectId = projectId;
        savedOrder.estimateTransportTimes = EditTextHelper.getText((TextView) total_project_edit);
        savedOrder.earthType = earthType;
        savedOrder.estimateMachineCount = EditTextHelper.getText((TextView) carEdit);
        savedOrder.accountMethod = accountMethod;
        savedOrder.startDate = startDate;
        savedOrder.endDate = endDate;
        savedOrder.workStartClock = workStartClock;
        savedOrder.workEndClock = workEndClock;
        savedOrder.capacity = capacity;
        savedOrder.preKm = EditTextUtils.getText(tvDistance);
        savedOrder.prePrice = kmPrice;
        savedOrder.siteId = siteId;
        savedOrder.priceMode = priceMode;
        savedOrder.givenAddress = EditTextUtils.getText(givenAddress);
        savedOrder.projectName = projectName.getText().toString();
        savedOrder.cityCode = cityCode;
        savedOrder.cityName = cityName;

        final long userId = UserSessionManager.getInstance.getUserId(context);
        // The object and the flag share the user-id suffix that restoreSavedOrder reads, and the
        // flag is what marks a draft as present.
        CacheHelper.get(context).put("orderInfor_" + userId, savedOrder);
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
        // Runs on every start, so the pending-payment list reloads whenever the screen returns to
        // view.
        syncOrderInfo();
    }

    private void syncOrderInfo() {
        // Loads page 1 with 5 items of the pending list, but only outside a re-release, outside
        // editing mode (back button gone) and when the session value is non-empty.
        if (isReleaseAgain == 0) {
            if (ivMapBack.getVisibility() == View.GONE) {
                if (!TextUtils.isEmpty(AppSession.getCachedValue())) {
                    viewModel.loadWaitPayList(AppSession.getCachedValue(),1,5);
                }
            }
        }
    }

    @Override
    protected void dataObserver() {
        /**
         * 获取预计公里数
         */
        viewModel.getEstimaterPriceByType().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The site estimate answer: a distance that is non-empty and not "0" goes into
                // tvDistance, and its watcher then requests the price, so choosing a site leads to
                // two requests one after the other.
                EstimaterPriceBean bean = (EstimaterPriceBean) o;
                if (bean.getData() != null) {
                    String estimateMiles = bean.getData().getEstimateMiles();
                    if (!TextUtils.isEmpty(estimateMiles) && !estimateMiles.equals("0")) {
                        tvDistance.setText(estimateMiles);
                    }
                }
            }
        });
        //发布订单结果
        viewModel.getOrderOperateResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                RequestResultBean bean = (RequestResultBean) o;
                // Runs when a publish request answers. Only a new order clears the draft flag, so
                // a republished order leaves a saved draft in place. The success screen then
                // opens, code 136 is posted, and setMapMode(true) resets the form.
                if (orderId == 0) {
                    //清除暂存标识
                    final long userId = UserSessionManager.getInstance.getUserId(context);
                    PreferenceUtils.putBoolean(context, "hasOrderInfor_" + userId, false);
                }

                Intent intent1 = new Intent(context, NewPublishSuccessActivity.class);
                intent1.putExtra("isReleaseAgain", isReleaseAgain);
                startActivity(intent1);
                EventBus.getDefault().post(new EventMessage(136));
                setMapMode(true);
            }
        });

        /**
         * 估价结果
         */
        viewModel.getEstimaterPrice().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Stores the price as kmPrice and shows it. The modify button follows priceMode
                // and is visible only for fixed prices.
                EstimaterPriceBean bean = (EstimaterPriceBean) o;
                if (bean != null && bean.getData() != null) {
                    kmPrice = "" + bean.getData().getPrice();
                    priceTv.setText(kmPrice);
                    predictPriceTv.setVisibility(View.VISIBLE);
                    predictPrice.setVisibility(View.VISIBLE);
                    if (priceMode == 1) {
                        modifyPriceIv.setVisibility(View.VISIBLE);
                    } else {
                        modifyPriceIv.setVisibility(View.GONE);
                    }
                }
            }
        });
        /**
         * 方量选择数据
         */
        viewModel.getCapacity().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Replaces capacityList with the server's capacities as text and skips null rows;
                // a response without data leaves the old list in place.
                CapacityBean capacityBean = (CapacityBean) o;
                if (capacityBean != null && capacityBean.getData() != null) {
                    capacityList.clear();
                    for (CapacityBean.DataBean.QueryResultBean queryResultBean : capacityBean.getData().getQueryResult()
                            ) {
                        if (queryResultBean != null)
                            capacityList.add(queryResultBean.getCapacity() + "");
                    }
                }
            }
        });
        /**
         * 再次发布的订单详情
         */
        viewModel.getOrderDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                OrderDetailInfo orderDetail = (OrderDetailInfo) o;
                // The detail of a republished order, requested by updateReleasedOrder.
                applyReleaseDetail(orderDetail);
            }
        });
        /**
         * 最近订单 ==> 刷新订单栏
         */
        viewModel.getOrderDetailById().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                OrderDetailInfo orderDetail = (OrderDetailInfo) o;

                // The latest-order answer, which fills the return bar.
                showOrderBackBar(orderDetail);
            }
        });


        viewModel.getWaitPayList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {

                // Rebuilds the flipper from scratch each time and flips every 1500 ms. Item types
                // 1 to 4 choose the message; any other type keeps the layout's default text. An
                // empty list hides the bar.
                WaitPayListOrderBean bean = (WaitPayListOrderBean) o;
                if (bean != null && !bean.getData().getQueryResult().isEmpty()) {
                    List<WaitPayListOrderBean.DataBean.ListBean> list = bean.getData().getQueryResult();
                    vf.removeAllViews();
                    vf.setAutoStart(true);
                    vf.setFlipInterval(1500);
                    vf.startFlipping();
                    vf.setOutAnimation(context, R.anim.push_up_out);
                    vf.setInAnimation(context, R.anim.push_down_in);
                    for (int i = 0; i < list.size(); i++) {
                        WaitPayListOrderBean.DataBean.ListBean listBean = list.get(i);
                        View view = LayoutInflater.from(context).inflate(R.layout.view_vf_text, null);
                        TextView tv = view.findViewById(R.id.tv);
                        switch (listBean.getItemType()) {
                            case 1:
                                tv.setText("退场申请：" + listBean.getMachineCardNo() + "申请退出订单");
                                break;
                            case 2:
                                tv.setText("异常处理：" + listBean.getMachineCardNo() + "施工场地漏打卡");
                                break;
                            case 3:
                                tv.setText("待支付：待支付工资" + listBean.getPayAmountStr() + "元");
                                break;
                            case 4:
                                tv.setText("异常待支付：协商金额" + listBean.getPayAmountStr() + "元");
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
     * 有projectOrderListVo时显示订单栏
     *
     * @param orderDetail
     */
    private void showOrderBackBar(OrderDetailInfo orderDetail) {
        // Acts only when projectOrderListVo is present. A project name sets projectId and the name
        // at once, and a site name shows a "去：" bar; tapping it loads the whole order through
        // applyOrderDetail and hides the bar.
        if (orderDetail == null || orderDetail.getData() == null) {
            return;
        }
        OrderDetailInfo.DataBean bean = orderDetail.getData();
        OrderDetailInfo.DataBean.ProjectOrderListVoBean projectOrderListVo = bean.getProjectOrderListVo();
        if (projectOrderListVo != null) {
            if (!TextUtils.isEmpty(bean.getProjectName())) {//项目
                projectId = bean.getProjectId() + "";
                projectName.setText(bean.getProjectName());
            }
            if (!TextUtils.isEmpty(projectOrderListVo.getSiteName())) {
                tvOrderBack.setText("去：" + projectOrderListVo.getSiteName());
                rlOrderBack.setVisibility(View.VISIBLE);
                tvOrderBack.setOnClickListener(view -> {
                    applyOrderDetail(orderDetail);
                    rlOrderBack.setVisibility(View.GONE);
                });
            }
        } else {
            rlOrderBack.setVisibility(View.GONE);
        }

    }

    /**
     * 和applyReleaseDetail 差不多 只是不设置项目
     *
     * @param orderDetail
     */
    private void applyOrderDetail(OrderDetailInfo orderDetail) {
        // Fills the form from an order but leaves projectId and the project name alone.
        if (orderDetail == null || orderDetail.getData() == null) {
            return;
        }
        OrderDetailInfo.DataBean bean = orderDetail.getData();
        if (bean == null) return;

        capacity = bean.getCapacity();
        cityCode = bean.getCityCode() + "";
        // Order type "1" selects the reservation tab and its start date, "2" selects the "now"
        // tab, and an empty type counts as a reservation.
        if (!TextUtils.isEmpty(bean.getOrderType())) {//日期
            if (bean.getOrderType().equals("1")) {//预约
                orderType = 1;
                tab.getTabAt(1).select();
                startDate = bean.getStartDate();
                accessTime.setText(startDate);
            } else if (bean.getOrderType().equals("2")) {//现在
                orderType = 2;
                tab.getTabAt(0).select();
            }
        } else {
            orderType = 1;
            tab.getTabAt(1).select();
        }


        // Editing mode is entered before the markers are drawn. The project marker goes first, so
        // the site marker completes the pair and starts a route search.
        setMapMode(false);
        showMarker(Double.parseDouble(bean.getProjectLat()), Double.parseDouble(bean.getProjectLng()), "项目位置", R.mipmap.marker_start);

        //0:不好 1:好
        earthType = bean.getEarthType();
        if (earthType == 0) {
            setEarthType(0);
        } else if (earthType == 1) {
            setEarthType(1);
        }
        cityName = CityCodeUtil.getCityName(cityCode, context);
        clearPickerLists();
        loadCityInfo(cityCode);
        List<OrderDetailInfo.DataBean.SiteListBean> siteList = bean.getSiteList();
        // Only the first site is used. Its pricing mode decides which stored price becomes
        // kmPrice: estimatePrice for mileage pricing, fixedPrice for a fixed price.
        if (!siteList.isEmpty()) {
            OrderDetailInfo.DataBean.SiteListBean siteListBean = siteList.get(0);
            priceMode = Integer.valueOf(siteListBean.getPricingMode());
            if (priceMode == 0) {//按车辆里程计价
                refreshPriceMode();
                kmPrice = siteListBean.getEstimatePrice();
                EditTextUtils.setText(tvWay, priceModes.get(0));
            } else if (priceMode == 1) {//一口价
                refreshPriceMode();
                kmPrice = siteListBean.getFixedPrice();
                EditTextUtils.setText(tvWay, priceModes.get(1));
            }
            showMarker(Double.parseDouble(siteListBean.getSiteLat()), Double.parseDouble(siteListBean.getSiteLng()), "消纳场位置", R.mipmap.marker_end);
            siteId = siteListBean.getId();
            priceTv.setText(kmPrice);
            predictPriceTv.setVisibility(View.VISIBLE);
            predictPrice.setVisibility(View.VISIBLE);
            String estimateMiles = siteListBean.getEstimateMiles();
            // Only the integer part of the miles is kept, so "12.75" becomes "12". Setting it
            // fires the distance watcher; with a project and city set, that requests an estimate
            // whose answer replaces the price shown above.
            if (estimateMiles.length() > 1 && estimateMiles.contains(".")) {
                estimateMiles = estimateMiles.substring(0, estimateMiles.indexOf("."));
            }
            tvDistance.setText(estimateMiles);
            givenAddress.setText(siteListBean.getSiteName());
        }

        // The settlement method is parsed from text; values other than 1 and 2 leave the radio
        // group unchanged.
        accountMethod = Integer.valueOf(bean.getAccountMethod());
        if (accountMethod == 1) {
            rg.check(R.id.rb1);
        } else if (accountMethod == 2) {
            rg.check(R.id.rb2);
        }
        workStartClock = bean.getWorkStartClock();
        workEndClock = bean.getWorkEndClock();
    }

    /**
     * 再次发布 回填订单详情
     */
    private void applyReleaseDetail(OrderDetailInfo orderDetail) {
        // The same backfill as applyOrderDetail, but it also sets the project id and name from the
        // order.
        if (orderDetail == null || orderDetail.getData() == null) {
            return;
        }
        OrderDetailInfo.DataBean bean = orderDetail.getData();
        if (bean == null) return;

        capacity = bean.getCapacity();
        cityCode = bean.getCityCode() + "";
        projectId = bean.getProjectId() + "";
        projectName.setText(bean.getProjectName());

        //订单类型  1:预约 2:现在
        if (!TextUtils.isEmpty(bean.getOrderType())) {//日期
            if (bean.getOrderType().equals("1")) {//预约
                orderType = 1;
                tab.getTabAt(1).select();
                startDate = bean.getStartDate();
                accessTime.setText(startDate);
            } else if (bean.getOrderType().equals("2")) {//现在
                orderType = 2;
                tab.getTabAt(0).select();
            }
        } else {
            orderType = 1;
            tab.getTabAt(1).select();
        }


        setMapMode(false);

        showMarker(Double.parseDouble(bean.getProjectLat()), Double.parseDouble(bean.getProjectLng()), "项目位置", R.mipmap.marker_start);

        //0:不好 1:好
        earthType = bean.getEarthType();
        if (earthType == 0) {
            setEarthType(0);
        } else if (earthType == 1) {
            setEarthType(1);
        }
        cityName = CityCodeUtil.getCityName(cityCode, context);
        clearPickerLists();
        loadCityInfo(cityCode);
        List<OrderDetailInfo.DataBean.SiteListBean> siteList = bean.getSiteList();
        if (!siteList.isEmpty()) {
            OrderDetailInfo.DataBean.SiteListBean siteListBean = siteList.get(0);
            priceMode = Integer.valueOf(siteListBean.getPricingMode());
            if (priceMode == 0) {//按车辆里程计价
                refreshPriceMode();
                kmPrice = siteListBean.getEstimatePrice();
                EditTextUtils.setText(tvWay, priceModes.get(0));
            } else if (priceMode == 1) {//一口价
                refreshPriceMode();
                kmPrice = siteListBean.getFixedPrice();
                EditTextUtils.setText(tvWay, priceModes.get(1));
            }
            showMarker(Double.parseDouble(siteListBean.getSiteLat()), Double.parseDouble(siteListBean.getSiteLng()), "消纳场位置", R.mipmap.marker_end);
            siteId = siteListBean.getId();
            priceTv.setText(kmPrice);
            predictPriceTv.setVisibility(View.VISIBLE);
            predictPrice.setVisibility(View.VISIBLE);
            String estimateMiles = siteListBean.getEstimateMiles();
            if (estimateMiles.length() > 1 && estimateMiles.contains(".")) {
                estimateMiles = estimateMiles.substring(0, estimateMiles.indexOf("."));
            }
            tvDistance.setText(estimateMiles);
            givenAddress.setText(siteListBean.getSiteName());
        }

        accountMethod = Integer.valueOf(bean.getAccountMethod());
        if (accountMethod == 1) {
            rg.check(R.id.rb1);
        } else if (accountMethod == 2) {
            rg.check(R.id.rb2);
        }
        workStartClock = bean.getWorkStartClock();
        workEndClock = bean.getWorkEndClock();
    }

    private void loadCityInfo(String cityCode) {
        // Only the capacity list is loaded here, and it arrives in the getCapacity observer.
        viewModel.loadCapacity(cityCode);
    }

    private void submitOrder() {
        //orderType为1才需要判断进场时间
        if (orderType == 1 && TextUtils.isEmpty(startDate)) {
            // Inside this branch startDate is already empty, so the check always shows its toast
            // and returns.
            if (checkNotEmpty(startDate, "请选择进场时间")) return;
        }
        // Checks run in this order: start date for reservations, project, earth type,
        // site/price/distance, car count, settlement. The first failure shows a toast and stops
        // before showLoading.
        if (checkNotEmpty(projectId, "请选择项目")) return;
        if (earthType == -1) {
            ToastUtils.showShortToast("请选择土方类型");
            return;
        }

        if (!isInputValid()) return;

        if (checkNotEmpty(carEdit.getText().toString().trim(), "请填写车辆数")) {
            return;
        }

        if (accountMethod == 0) {
            ToastUtils.showShortToast("请选择结算方式");
            return;
        }
        String price = priceTv.getText().toString().trim();
        showLoading();

        orderParams.clear();
        orderParams.put("projectId", projectId);
        orderParams.put("orderType", orderType);


        orderParams.put("estimateTransportTimes", EditTextHelper.getText((TextView) total_project_edit));
        orderParams.put("earthType", earthType);
        orderParams.put("estimateMachineCount", EditTextHelper.getText((TextView) carEdit));
        orderParams.put("accountMethod", accountMethod);
        if (orderType == 1) {
            orderParams.put("startDate", startDate);
        }
        orderParams.put("endDate", endDate);
        orderParams.put("workStartClock", workStartClock);
        orderParams.put("workEndClock", workEndClock);
        // The capacity key is sent as the literal 15.
        orderParams.put("capacity", 15);
        //siteList
        siteParams.clear();
        // One site entry is built: the shown price goes under estimatePrice in mileage mode or
        // under fixedPrice in fixed-price mode, next to the distance text and siteId.
        HashMap<String, Object> siteMap = new HashMap<>();
        siteMap.put("pricingMode", priceMode);
        if (priceMode == 0) {
            siteMap.put("estimatePrice", price);
        } else if (priceMode == 1) {
            siteMap.put("fixedPrice", price);
        }
        siteMap.put("estimateMiles", EditTextUtils.getText(tvDistance));
        siteMap.put("id", siteId);
        siteParams.add(siteMap);
        orderParams.put("siteList", siteParams);
        //指定车辆
        if (selectedCars != null) {
            // Each designated owner becomes an entry with ownerId and machineIdList; an owner with
            // machines 7 and 9 yields [7, 9]. The key is left out when no cars are designated.
            if (!selectedCars.isEmpty()) {
                List<Map<String, Object>> listOwner = new ArrayList<>();
                for (int i = 0; i < selectedCars.size(); i++) {
                    Map<String, Object> owner = new HashMap<>();
                    owner.put("ownerId", selectedCars.get(i).getOwnerId());
                    List<Integer> idList = new ArrayList<>();
                    for (int j = 0; j < selectedCars.get(i).getJxcMcahineStateVoList().size(); j++) {
                        idList.add(selectedCars.get(i).getJxcMcahineStateVoList().get(j).getMachineId());
                    }
                    owner.put("machineIdList", idList);
                    listOwner.add(owner);
                }
                orderParams.put("jxcAssignOwnerVoList", listOwner);
            }
        }


        // The answer arrives in the getOrderOperateResult observer.
        viewModel.submitOrderRequest(AppSession.getCachedValue(), orderParams);
    }

    private boolean checkNotEmpty(String attr, String toastMsg) {
        // Returns true when attr is empty, after showing the toast, so callers stop on true.
        boolean b = TextUtils.isEmpty(attr);
        if (b) {
            Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
        }
        return b;
    }

    private void clearPickerLists() {
        // Empties the three picker levels together so they stay in step.
        pickerItems.clear();
        pickerSubItems.clear();
        pickerSubSubItems.clear();
    }

    private void requestEstimate(Double value) {
        // Skipped when there is no city code. The formatted code is written back to cityCode and
        // must parse as an integer. The result lands in the getEstimaterPrice observer.
        if (!TextUtils.isEmpty(cityCode)) {
            if (earthType == -1) {
                ToastUtils.showShortToast("请选择土方类型");
                return;
            }
            cityCode = ClickUtils.formatCityCode(cityCode);
            HashMap<String, Object> hm = new HashMap<>();
            hm.put("cityCode", Integer.valueOf(cityCode));
            hm.put("earthType", earthType);
            hm.put("estimateMiles", value);
            viewModel.loadEstimaterPrice(hm);
        }
    }

    private void requestSitePrice(String projectId, int siteId) {
        // Needs both a project and a site. When both are set it enters editing mode and asks for
        // the estimated distance, which comes back through the getEstimaterPriceByType observer.
        if (!TextUtils.isEmpty(projectId) && siteId != 0) {
            setMapMode(false);
            HashMap<String, Object> hm = new HashMap<>();
            hm.put("projectId", projectId);
            hm.put("siteId", siteId);
            viewModel.loadEstimaterPriceByType(hm);
        }
    }

    private void clearSite() {
        // Resets only the site id and the address label; the site entry in markerPoints is left in
        // place.
        siteId = 0;
        givenAddress.setText("");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // The checked radio sets the settlement method: day_pay gives 1 and week_pay gives 2, and
        // the selected flags of both buttons mirror the check.
        if (day_pay.getId() == id) {
            accountMethod = 1;
            day_pay.setSelected(true);
            week_pay.setSelected(false);
        } else if (week_pay.getId() == id) {
            accountMethod = 2;
            day_pay.setSelected(false);
            week_pay.setSelected(true);
        }
        if (TextUtils.isEmpty(endDate)) {
            return;
        }
    }
}

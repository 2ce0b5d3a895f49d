/*
 * A form screen that adds one disposal outlet to a project order and submits it through the
 * inherited viewModel. The user picks one of three port tabs, earth type and pricing mode, then
 * chooses a destination on another screen; that choice comes back through handleEvent. putMarker
 * then holds the project and destination coordinates, and once both exist it starts a Baidu
 * driving-route search. The route distance is written into etDistance, whose watcher asks the view
 * model for an estimated price; the price observer fills etPrice. Shared fields portType and
 * pricingMode decide which of the per-port distance and price strings each watcher, callback and
 * observer writes, so switching tabs can restore them. initData must run initRoutePlanSearch and
 * seed markerLatLngs before initViews, because initViews calls putMarker.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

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
import com.tortelix.soillalaemployer.core.data.bean.EstimaterPriceBean;
import com.tortelix.soillalaemployer.core.data.bean.MapLatLngBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.LocationActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic argument types the inherited viewModel, which this screen uses for price estimates
 * (loadEstimaterPrice and getEstimaterPrice) and for submitting (loadRouteResult and
 * getRouteResult).
 */
public class NewMudActivity extends AbsLifecycleActivity<OrderViewModel> {


    @BindView(R.id.tv_site_port)
    TextView tvSitePort;
    @BindView(R.id.tv_back_port)
    TextView tvBackPort;
    @BindView(R.id.tv_recycling_port)
    TextView tvRecyclingPort;
    @BindView(R.id.tv_select_absorption)
    TextView tvSelectAbsorption;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_select_absorption)
    RelativeLayout rlSelectAbsorption;
    @BindView(R.id.tv_dry_earth)
    TextView tvDryEarth;
    @BindView(R.id.tv_wet_earth)
    TextView tvWetEarth;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;


    @BindView(R.id.tv_distance_name)
    TextView tvDistanceName;
    @BindView(R.id.et_distance)
    EditText etDistance;
    @BindView(R.id.tv_distance_text)
    TextView tvDistanceText;
    @BindView(R.id.rl_distance)
    RelativeLayout rlDistance;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price_text)
    TextView tvPriceText;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_way_name)
    TextView tvWayName;
    @BindView(R.id.tv_way_img)
    ImageView tvWayImg;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_length)
    TextView tvRemarkLength;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_fixed_price)
    TextView tvFixedPrice;
    @BindView(R.id.tv_kilometre_price)
    TextView tvKilometrePrice;

    /**
     * Read once from the launching intent (0 when the extra is absent) and sent unchanged with the
     * submit payload; projectId is also passed to the site picker.
     */
    private int projectId;
    private long projectOrderId;


    /**
     * Stays 0 until an event with code 1052 supplies it, and is sent as siteId only when portType
     * is 1.
     */
    private int siteId = 0;
    /**
     * Location of the port-type-1 site, filled from the event 1052 params map and blanked by the
     * delete button; the empty string means nothing has been picked.
     */
    private String siteName = "";
    private String siteAddress = "";
    private String districtCode = "";
    private String siteLatitude = "";
    private String siteLongitude = "";


    /**
     * Location of the port-type-2 destination, filled from the PoiInfo in an event with code 1109
     * and blanked by the delete button.
     */
    private String backPortName = "";
    private String backPortAddress = "";
    private String backPortCityCode = "";
    private String backPortLatitude = "";
    private String backPortLongitude = "";

    /**
     * Location of the port-type-3 destination, filled the same way as the back-port fields
     * whenever portType is not 2 at the time event 1109 arrives.
     */
    private String recyclingPortName = "";
    private String recyclingPortAddress = "";
    private String recyclingPortCityCode = "";
    private String recyclingPortLatitude = "";
    private String recyclingPortLongitude = "";
    //    单价
    private String sitePortFixedPrice = "";  //消纳场固定单价
    private String sitePortKilometrePrice = "";//消纳场公里单价
    /**
     * One price string per port type and pricing mode; the price watcher, the estimate observer
     * and the zero-distance branch each write only the slot picked by the current portType and
     * pricingMode.
     */
    private String backPortFixedPrice = "";
    private String backPortKilometrePrice = "";
    private String recyclingPortFixedPrice = "";
    private String recyclingPortKilometrePrice = "";
    //    公里数
    private String sitePortDistance = "";
    /**
     * Distances in kilometres, kept as the text shown in etDistance so a tab switch can put the
     * same text back; an empty string means no distance yet.
     */
    private String backPortDistance = "";
    private String recyclingPortDistance = "";
    /**
     * Sent as cityCode with every price-estimate request.
     */
    private int cityCode;
    /**
     * Taken from the intent as strings and parsed with Double.parseDouble in initViews, so both
     * must be present and numeric or the screen fails while starting.
     */
    private String projectLatitude;
    private String projectLongitude;


    /**
     * Created in initRoutePlanSearch, used by planDrivingRoute and released in onDestroy.
     */
    RoutePlanSearch routePlanSearch = null;
    /**
     * 1 消纳场
     * 2 tv_back_port，选择消纳地址
     * 3 tv_recycling_port，选择消纳地址
     */
    private int portType = 1;
    /**
     * 1 干土
     * 0 湿土
     */
    private int earthType = 1;
    /**
     * 1 固定单价
     * 0 公里单价
     */
    private int pricingMode = 1;
    /**
     * Holds only the two keys seeded in initData: the project key and the destination key. A null
     * value marks a point not chosen yet, and putMarker counts the non-null values to decide when
     * to plan a route.
     */
    HashMap<String, MapLatLngBean> markerLatLngs;
    /**
     * Rebuilt on every planDrivingRoute call; the field keeps only the latest option.
     */
    DrivingRoutePlanOption drivingOption;

    /**
     * Returns true so the base class turns on event delivery for this screen; handleEvent relies
     * on that for the picked locations.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Order matters: the intent extras are read first because initViews parses the coordinates,
     * the route search is created before any marker can trigger a search, and the two null
     * placeholders are put in the map before putMarker counts its entries.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        projectId = getIntent().getIntExtra("projectId", 0);
        projectOrderId = getIntent().getLongExtra("projectOrderId", 0);
        cityCode = getIntent().getIntExtra("cityCode", 0);
        // getStringExtra returns null when the extra is absent, and initViews would then throw on
        // parsing.
        projectLatitude = getIntent().getStringExtra("latitude");
        projectLongitude = getIntent().getStringExtra("longitude");

        initTitleBar();
        setTitleText("新增泥口");
        initRoutePlanSearch();
        // Both keys start with null values, so after initViews places the project point the count
        // of set points is 1, and the first destination from handleEvent brings it to 2.
        markerLatLngs = new HashMap<>();
        //项目位置和消纳场位置先占位
        markerLatLngs.put("项目位置", null);
        markerLatLngs.put("消纳场位置", null);
        initViews();
    }


    /**
     * 初始化下方控件
     */
    private void initViews() {

        // Places the project point first; with the destination still null, the count stays at 1
        // and no route is searched yet. The selections set below mirror the defaults portType 1,
        // earthType 1 and pricingMode 1.
        putMarker(Double.parseDouble(projectLatitude), Double.parseDouble(projectLongitude), "项目位置", R.mipmap.marker_start);
        /**
         * 选泥口 类型
         */
        tvSitePort.setSelected(true);
        tvBackPort.setSelected(false);
        tvRecyclingPort.setSelected(false);
        /**
         * 土方类型
         */
        tvDryEarth.setSelected(true);
        tvWetEarth.setSelected(false);
        /**
         * 计价方式
         */
        tvFixedPrice.setSelected(true);
        tvKilometrePrice.setSelected(false);
        tvDistanceName.setText("公里数");
        tvPriceName.setText("单价");
        etPrice.setEnabled(true);

        InputFilter[] filters = {new DecimalInputFilter(999)};
        etDistance.setFilters(filters);
        etDistance.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(etDistance);
            }
        });
        // Every change to the distance text passes through here, including the setText calls from
        // the route callback and the tab switches, so restoring or computing a distance also
        // starts a price request.
        etDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the caret at the end after every change, including programmatic setText,
                // which otherwise moves it.
                etDistance.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text returns without any change, so the stored distance for the port keeps
                // its last value.
                String str_adNumber = etDistance.getText().toString();
                if (!TextUtils.isEmpty(str_adNumber)) {
                    // Any zero value, such as "0" or "0.0", clears the price and the active
                    // port's distance and price for the current pricing mode, and keeps the typed
                    // text.
                    double dis = Double.parseDouble(str_adNumber);
                    if (dis == 0) {
                        etPrice.setText("");
                        if (portType == 1) {
                            sitePortDistance = "";
                            if (pricingMode == 1) {
                                sitePortFixedPrice = "";
                            } else {
                                sitePortKilometrePrice = "";
                            }
                        } else if (portType == 2) {
                            backPortDistance = "";
                            if (pricingMode == 1) {
                                backPortFixedPrice = "";
                            } else {
                                backPortKilometrePrice = "";
                            }
                        } else {
                            recyclingPortDistance = "";
                            if (pricingMode == 1) {
                                recyclingPortFixedPrice = "";
                            } else {
                                recyclingPortKilometrePrice = "";
                            }
                        }

                    } else {
                        // A non-zero value is stored as typed for the active port before the
                        // request, e.g. "12.5" on the back-port tab sets backPortDistance to
                        // "12.5" and calls requestPrice(12.5, earthType).
                        if (portType == 1) {
                            sitePortDistance = str_adNumber;
                        } else if (portType == 2) {
                            backPortDistance = str_adNumber;
                        } else {
                            recyclingPortDistance = str_adNumber;
                        }
                        //            请求价格接口
                        requestPrice(dis, earthType);
                    }
                }

            }
        });

        InputFilter[] filters2 = {new DecimalInputFilter(99999)};
        etPrice.setFilters(filters2);
        etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(etPrice);
            }
        });
        // Normalises the price text by rewriting it. Each setText re-enters this watcher, so the
        // rewriting branches return at once and the next pass stores the final text.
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
                // An emptied field returns here, including the re-entry caused by the
                // minimum-price branch below, so none of the stored price slots is touched on this
                // pass.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // Traces: ".5" becomes "0.", "00" becomes "0", "05" becomes "5", while "0.5" and
                // "12" pass through unchanged to the checks below.
                String temp = etPrice.getText().toString().trim();
                if (temp.startsWith(".")) {
                    etPrice.setText("0.");
                    return;
                } else if (temp.length() > 1) {
                    if (temp.startsWith("0") && temp.startsWith("0", 1)) {
                        etPrice.setText(temp.substring(1));
                        return;
                    }
                    if (temp.startsWith("0") && !temp.startsWith(".", 1)) {
                        etPrice.setText(temp.substring(1));
                        return;
                    }
                }
//                  单价不能低于0.10
                if (temp.length() > 3 && !(isGreaterThan(temp, "0.10") || temp.equals("0.10"))) {
                    // The minimum applies only to text longer than three characters: "0.05" is
                    // compared as a BigDecimal, found below 0.10 and cleared, while "0.10" matches
                    // exactly and is kept. Three-character values such as "0.0" pass here and are
                    // left to validateInput.
                    etPrice.setText("");
                    ToastUtils.showShortToast("单价不能低于0.10元");
                    temp = "";

                }
                // Stores the normalised text, or "" after the minimum check failed, into the slot
                // for the active port and pricing mode; every portType other than 1 and 2 goes to
                // the recycling slots.
                if (portType == 1) {
                    if (pricingMode == 1) {
                        sitePortFixedPrice = temp;
                    } else {
                        sitePortKilometrePrice = temp;
                    }
                } else if (portType == 2) {
                    if (pricingMode == 1) {
                        backPortFixedPrice = temp;
                    } else {
                        backPortKilometrePrice = temp;
                    }
                } else {
                    if (pricingMode == 1) {
                        recyclingPortFixedPrice = temp;
                    } else {
                        recyclingPortKilometrePrice = temp;
                    }
                }
            }
        });

        // Both buttons call methods that do nothing while the count field is empty and keep the
        // value between 1 and 999.
        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseCarNumber(etCarNumber, ivMinus, ivPlus);
            }
        });
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseCarNumber(etCarNumber, ivMinus, ivPlus);
            }
        });
        etCarNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(etCarNumber);
            }
        });
        // Keeps the minus and plus icons in step with the typed count; the greyed icons mark the
        // limits 1 and 999.
        etCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              /*车辆数1-999，等于1时减号置灰，等于999时加号置灰*/
                if (s.length() > 0) {
                    // The text is parsed as an int; every value other than 1 and 999, such as 500,
                    // shows both icons as active.
                    int tempVal = Integer.parseInt(s.toString());
                    switch (tempVal) {
                        case 1:
                            ivMinus.setImageResource(R.mipmap.jian_b);
                            ivPlus.setImageResource(R.mipmap.zhen_a);
                            break;
                        case 999:
                            ivPlus.setImageResource(R.mipmap.zhen_b);
                            ivMinus.setImageResource(R.mipmap.jian_a);
                            break;
                        default:
                            ivPlus.setImageResource(R.mipmap.zhen_a);
                            ivMinus.setImageResource(R.mipmap.jian_a);
                            break;

                    }
                }

                etCarNumber.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // Any count starting with "0", such as "0" or "05", is replaced with "1"; that
                // setText runs onTextChanged again, which greys the minus icon.
                String temp = etCarNumber.getText().toString();
                if (temp.length() > 0 && temp.startsWith("0")) {
                    etCarNumber.setText("1");
                }
            }
        });

        etRemark.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(etRemark);
            }
        });
        // Shows the remark length, with "0" when the field is emptied.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etRemark.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvRemarkLength.setText("0");
                    return;
                }
                String temp = etRemark.getText().toString();
                // String.length counts UTF-16 code units, so each Chinese character here adds 1 to
                // the counter.
                tvRemarkLength.setText(temp.length() + "");
            }
        });
    }

    /**
     * Compares numerically, not as text, so "0.2" is greater than "0.10" even though it is
     * shorter; both strings must be valid BigDecimal literals or the constructor throws
     * NumberFormatException.
     */
    private boolean isGreaterThan(String str1, String str2) {
        BigDecimal temp = new BigDecimal(str1);
        BigDecimal tempOther = new BigDecimal(str2);
//        * @return { -1表示当前的BigDecimal对象的值小于BigDecimal对象的值；
//        *          0表示两者相等；
//        *          1表示当前的BigDecimal对象的值大于BigDecimal对象的值 }
        return temp.compareTo(tempOther) > 0;
    }

    /**
     * 减少运输车辆
     */
    private void decreaseCarNumber(EditText etCarNumber, ImageView ivMinus, ImageView ivPlus) {
        // The parameters are the same views as the fields of the same names. An empty field does
        // nothing and 1 is the floor; for example 2 becomes 1 and the minus icon turns grey.
        if (TextUtils.isEmpty(etCarNumber.getText().toString())) {
            return;
        }
        int tempVal = Integer.parseInt(etCarNumber.getText().toString());
        if (tempVal == 1) {
            return;
        }
        tempVal = tempVal - 1;
        // setText also fires the count watcher, which sets the same icons; the switch below
        // repeats them directly.
        etCarNumber.setText(tempVal + "");
        switch (tempVal) {
            case 1:
                ivMinus.setImageResource(R.mipmap.jian_b);
                ivPlus.setImageResource(R.mipmap.zhen_a);
                break;
            default:
                ivMinus.setImageResource(R.mipmap.jian_a);
                ivPlus.setImageResource(R.mipmap.zhen_a);
        }
    }

    /**
     * 增加运输车辆
     */
    private void increaseCarNumber(EditText etCarNumber, ImageView ivMinus, ImageView ivPlus) {
        // Mirror of decreaseCarNumber with 999 as the ceiling: 998 becomes 999 and the plus icon
        // turns grey, while an empty field or 999 itself does nothing.
        if (TextUtils.isEmpty(etCarNumber.getText().toString())) {
            return;
        }
        int tempVal = Integer.parseInt(etCarNumber.getText().toString());
        if (tempVal == 999) {
            return;
        }
        tempVal = tempVal + 1;
        etCarNumber.setText(tempVal + "");
        switch (tempVal) {
            case 999:
                ivPlus.setImageResource(R.mipmap.zhen_b);
                ivMinus.setImageResource(R.mipmap.jian_a);
                break;
            default:
                ivPlus.setImageResource(R.mipmap.zhen_a);
                ivMinus.setImageResource(R.mipmap.jian_a);

        }
    }

    /**
     * Only the driving-route callback does any work; the other route kinds are never requested
     * here and their callbacks are empty.
     */
    private void initRoutePlanSearch() {
        // 初始化搜索模块，注册事件监听
        routePlanSearch = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener routePlanResultListener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // 获取驾车线路规划结果
                if (drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    // A failed search or one with no route lines leaves the distance field and
                    // stored distances as they were.
                    return;
                }
                if (drivingRouteResult.getRouteLines().isEmpty()) {
                    return;
                }
                // Only the first route line is used.
                DrivingRouteLine routeLine = drivingRouteResult.getRouteLines().get(0);
                // Kilometres from metres: 12,345 m gives 12.345, and 800 m gives 0.8.
                double distance = routeLine.getDistance() / 1000.0;
                // setText runs the distance watcher, which stores this value and requests a price.
                // The branch below then stores the same string for whichever portType is active
                // when the result arrives, e.g. 12345 m stores "12.345".
                etDistance.setText("" + distance);
                if (portType == 1) {
                    sitePortDistance = distance + "";
                } else if (portType == 2) {
                    backPortDistance = distance + "";
                } else {
                    recyclingPortDistance = distance + "";
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        // 设置路线规划监听
        routePlanSearch.setOnGetRoutePlanResultListener(
                routePlanResultListener);
    }

    /**
     * 规划路线
     */
    private void planDrivingRoute() {

        // Called only from putMarker once both points are set, so neither map value read below is
        // null.
        drivingOption = new DrivingRoutePlanOption();
        drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST);
        drivingOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);
        PlanNode startNode = PlanNode.withLocation(markerLatLngs.get("项目位置").getLatLng());

        PlanNode endNode = PlanNode.withLocation(markerLatLngs.get("消纳场位置").getLatLng());
        routePlanSearch.drivingSearch(drivingOption
                .from(startNode)
                .to(endNode));
    }

    /**
     * 记录位置，两个位置都有时规划路线
     *
     * @param title  位置的键
     * @param markId 标记图标
     */
    private void putMarker(double latitude, double longitude, String title, int markId) {

        // The title is one of the two keys seeded in initData, and a second pick for the same key
        // replaces the earlier point, so choosing a new destination plans a fresh route.
        LatLng latLng = new LatLng(latitude, longitude);
        //动态的更新map中键为title的值
        markerLatLngs.put(title, new MapLatLngBean().setLatLng(latLng).setId(markId));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        int size = 0;

        // Counts the non-null points; the map holds only the two seeded keys, so size is at most
        // 2.
        for (Map.Entry<String, MapLatLngBean> entry : markerLatLngs.entrySet()) {
            MapLatLngBean bean = entry.getValue();
            if (bean != null) {
                builder.include(bean.getLatLng());
                size++;

            }

        }

        // A route is searched only when both the project and the destination are set, for example
        // after a 1052 or 1109 event following initViews.
        if (size > 0) {
            if (size == 2) {
                planDrivingRoute();
            }
        }

    }


    /**
     * 本界面的输入验证
     */
    private boolean validateInput() {
        // Every check shows the same toast and stops at the first failure: destination name,
        // distance, price, vehicle count, then the zero-price literals.
        if (TextUtils.isEmpty(tvSelectAbsorption.getText().toString())) {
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
        if (TextUtils.isEmpty(etCarNumber.getText().toString())) {
            ToastUtils.showShortToast("请完善泥口信息");
            return false;
        }
        // The price watcher clears sub-0.10 values longer than three characters, such as "0.00" or
        // "0.05", so the only zero texts that can remain are these short forms, and they are
        // rejected here.
        if (etPrice.getText().toString().equals("0") || etPrice.getText().toString().equals("0.") || etPrice.getText().toString().equals("0.0")) {
            ToastUtils.showShortToast("请完善泥口信息");
            return false;
        }
        return true;

    }

    /**
     * 预计单价请求接口
     *
     * @param dis 公里数
     * @param i   土类型
     */
    private void requestPrice(Double dis, int i) {
        // The request carries cityCode, earth type and distance; the answer arrives through the
        // getEstimaterPrice observer set up in dataObserver, not as a return value.
        if (i == -1) {
            ToastUtils.showShortToast("请选择土方类型");
            return;
        }
        // Keys cityCode, earthType and estimateMiles go to loadEstimaterPrice; dis is the parsed
        // distance, e.g. 12.345 for the text "12.345".
        HashMap<String, Object> param = new HashMap<>();
        param.put("cityCode", cityCode);
        param.put("earthType", i);
        param.put("estimateMiles", dis);
        viewModel.loadEstimaterPrice(param);
    }

    /**
     * LiveData数据监听
     */
    @Override
    protected void dataObserver() {
        // Registers two observers bound to this activity's lifecycle: one for price estimates and
        // one for the submit result.
        viewModel.getEstimaterPrice().observe(this, new Observer<EstimaterPriceBean>() {

            @Override
            public void onChanged(@Nullable EstimaterPriceBean bean) {

                // A null bean or null data leaves the price field and every stored price
                // unchanged.
                if (bean != null) {
                    if (bean.getData() != null) {
                        // setText first runs the price watcher, which normalises the text and
                        // stores it; the branch below then overwrites the same slot with the price
                        // exactly as the server sent it.
                        etPrice.setText(bean.getData().getPrice());
                        if (portType == 1) {
                            if (pricingMode == 1) {
                                sitePortFixedPrice = bean.getData().getPrice();
                            } else {
                                sitePortKilometrePrice = bean.getData().getPrice();
                            }
                        } else if (portType == 2) {
                            if (pricingMode == 1) {
                                backPortFixedPrice = bean.getData().getPrice();
                            } else {
                                backPortKilometrePrice = bean.getData().getPrice();
                            }
                        } else {
                            if (pricingMode == 1) {
                                recyclingPortFixedPrice = bean.getData().getPrice();
                            } else {
                                recyclingPortKilometrePrice = bean.getData().getPrice();
                            }
                        }
                    }
                }
            }
        });
//        新增泥口结果
        viewModel.getRouteResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Any emitted value, whatever its content, is cast to BaseBean and handled the
                // same way.
                handleResult((BaseBean) o);
            }

            // Posts an event with code 1120 on the default EventBus and closes this screen; the
            // baseBean argument is not read.
            private void handleResult(@Nullable BaseBean baseBean) {
                EventMessage eventMessage = new EventMessage(1120);
                EventBus.getDefault().post(eventMessage);
                NewMudActivity.this.finish();

            }
        });
    }

    /**
     * 事件回调
     *
     * @param event 发送的事件消息封装的类
     */
    @Override
    public void handleEvent(EventMessage event) {
        // Code 1052 carries a params map of site fields; code 1109 carries a PoiInfo under "area"
        // and a "cityCode" string in its data bundle. Other codes and null events do nothing.
        if (event == null) {
            return;
        }
        if (event.getCode() == 1052) {
            HashMap<String, Object> map = event.getParams();
            // The cast unboxes to int, so the map must contain a siteId or a NullPointerException
            // is thrown.
            siteId = (Integer) map.get("siteId");
            siteName = (String) map.get("siteName");
            siteAddress = (String) map.get("siteAddress");
            districtCode = (String) map.get("districtCode");
            siteLatitude = (String) map.get("latitude");
            siteLongitude = (String) map.get("longitude");
            tvSelectAbsorption.setText(siteName);
            tvSelectAbsorption.setHint("");
            ivDelete.setVisibility(View.VISIBLE);
            // Replacing the destination point while the project point is set starts a route
            // search, then the distance, then a price request, in that order.
            putMarker(Double.parseDouble(siteLatitude), Double.parseDouble(siteLongitude), "消纳场位置", R.mipmap.marker_start);
        } else if (event.getCode() == 1109) {
            // The location's latitude and longitude are turned into strings for storage and parsed
            // back to doubles for putMarker.
            PoiInfo poiInfo = event.getData().getParcelable("area");
            // Only portType 2 fills the back-port fields; every other value fills the
            // recycling-port fields.
            if (portType == 2) {
                backPortName = poiInfo.getName();
                backPortAddress = poiInfo.getAddress();
                backPortLatitude = poiInfo.getLocation().latitude + "";
                backPortLongitude = poiInfo.getLocation().longitude + "";
                backPortCityCode = event.getData().getString("cityCode");
                tvSelectAbsorption.setText(backPortName);
                putMarker(Double.parseDouble(backPortLatitude), Double.parseDouble(backPortLongitude), "消纳场位置", R.mipmap.marker_start);

            } else {
                recyclingPortName = poiInfo.getName();
                recyclingPortAddress = poiInfo.getAddress();
                recyclingPortLatitude = poiInfo.getLocation().latitude + "";
                recyclingPortLongitude = poiInfo.getLocation().longitude + "";
                recyclingPortCityCode = event.getData().getString("cityCode");
                tvSelectAbsorption.setText(recyclingPortName);
                putMarker(Double.parseDouble(recyclingPortLatitude), Double.parseDouble(recyclingPortLongitude), "消纳场位置", R.mipmap.marker_start);

            }
            tvSelectAbsorption.setHint("");
            ivDelete.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The three port tabs share one destination label and the two input fields, so each tab switch
     * puts that tab's saved name, distance and price back on screen.
     */
    @OnClick({R.id.tv_back_port, R.id.iv_delete, R.id.tv_select_absorption, R.id.tv_dry_earth, R.id.tv_site_port, R.id.tv_wet_earth, R.id.tv_fixed_price, R.id.tv_kilometre_price, R.id.tv_recycling_port, R.id.tv_new})
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.tv_site_port:
                portType = 1;
                tvSitePort.setSelected(true);
                tvBackPort.setSelected(false);
                tvRecyclingPort.setSelected(false);
//                地址回显
                if (!TextUtils.isEmpty(siteName)) {
                    tvSelectAbsorption.setText(siteName);
                    tvSelectAbsorption.setHint("");
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSelectAbsorption.setText("");
                    tvSelectAbsorption.setHint("请选择消纳场");
                    ivDelete.setVisibility(View.GONE);
                }
//                公里数和价格回显
                if (!TextUtils.isEmpty(sitePortDistance)) {
                    // Restoring a non-zero distance runs the distance watcher, which also starts a
                    // new price request; the price restored below can later be replaced by that
                    // estimate.
                    etDistance.setText(sitePortDistance);
                } else {
                    etDistance.setText("");
                }
                // The restored price comes from the slot for the current pricing mode, so
                // switching modes and then tabs shows that mode's value.
                if (pricingMode == 1) {
                    if (!TextUtils.isEmpty(sitePortFixedPrice)) {
                        etPrice.setText(sitePortFixedPrice);
                    } else {
                        etPrice.setText("");
                    }

                } else {
                    if (!TextUtils.isEmpty(sitePortKilometrePrice)) {
                        etPrice.setText(sitePortKilometrePrice);
                    } else {
                        etPrice.setText("");
                    }
                }

                break;
            case R.id.tv_back_port:
                portType = 2;
                tvSitePort.setSelected(false);
                tvBackPort.setSelected(true);
                tvRecyclingPort.setSelected(false);

//                地址回显
                if (!TextUtils.isEmpty(backPortName)) {
                    tvSelectAbsorption.setText(backPortName);
                    tvSelectAbsorption.setHint("");
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSelectAbsorption.setText("");
                    tvSelectAbsorption.setHint("请选择消纳地址");
                    ivDelete.setVisibility(View.GONE);
                }
//                公里数和价格回显
                if (!TextUtils.isEmpty(backPortDistance)) {
                    etDistance.setText(backPortDistance);
                } else {
                    etDistance.setText("");
                }
                if (pricingMode == 1) {
                    if (!TextUtils.isEmpty(backPortFixedPrice)) {
                        etPrice.setText(backPortFixedPrice);
                    } else {
                        etPrice.setText("");
                    }
                } else {
                    if (!TextUtils.isEmpty(backPortKilometrePrice)) {
                        etPrice.setText(backPortKilometrePrice);
                    } else {
                        etPrice.setText("");
                    }
                }

                break;
            case R.id.tv_recycling_port:
                portType = 3;
                tvSitePort.setSelected(false);
                tvBackPort.setSelected(false);
                tvRecyclingPort.setSelected(true);
//                地址回显
                if (!TextUtils.isEmpty(recyclingPortName)) {
                    tvSelectAbsorption.setText(recyclingPortName);
                    tvSelectAbsorption.setHint("");
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSelectAbsorption.setText("");
                    tvSelectAbsorption.setHint("请选择消纳地址");
                    ivDelete.setVisibility(View.GONE);
                }
//                公里数和价格回显
                if (!TextUtils.isEmpty(recyclingPortDistance)) {
                    etDistance.setText(recyclingPortDistance);
                } else {
                    etDistance.setText("");
                }
                if (pricingMode == 1) {
                    if (!TextUtils.isEmpty(recyclingPortFixedPrice)) {
                        etPrice.setText(recyclingPortFixedPrice);
                    } else {
                        etPrice.setText("");
                    }
                } else {
                    if (!TextUtils.isEmpty(recyclingPortKilometrePrice)) {
                        etPrice.setText(recyclingPortKilometrePrice);
                    } else {
                        etPrice.setText("");
                    }
                }

                break;

            // Port type 1 opens the site picker with the project id; types 2 and 3 open the same
            // location picker with type 20. handleEvent is where this screen reads the picked site
            // or place.
            case R.id.tv_select_absorption:
                if (portType == 1) {
                    Intent intent = new Intent(context, NewAbsorptionFieldActivity.class);
                    intent.putExtra("type", 100);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("fieldType", 1);
                    startActivity(intent);
                } else if (portType == 2) {
                    Intent intent = new Intent(context, LocationActivity.class);
                    intent.putExtra("type", 20);
                    startActivity(intent);
                } else if (portType == 3) {
                    Intent intent = new Intent(context, LocationActivity.class);
                    intent.putExtra("type", 20);
                    startActivity(intent);
                }

                break;
            // Clears only the active port's location fields and label. The setText calls below
            // pass through watchers that return early on empty text.
            case R.id.iv_delete:
                if (portType == 1) {
                    siteName = "";
                    siteAddress = "";
                    districtCode = "";
                    siteLatitude = "";
                    siteLongitude = "";
                    tvSelectAbsorption.setText("");
                    tvSelectAbsorption.setHint("请选择消纳场");
                    ivDelete.setVisibility(View.GONE);
                    etDistance.setText("");
                    etPrice.setText("");
                } else if (portType == 2) {
                    backPortName = "";
                    backPortAddress = "";
                    backPortCityCode = "";
                    backPortLatitude = "";
                    backPortLongitude = "";
                    tvSelectAbsorption.setText("");
                    tvSelectAbsorption.setHint("请选择消纳地址");
                    ivDelete.setVisibility(View.GONE);
                    etDistance.setText("");
                    etPrice.setText("");
                } else {
                    recyclingPortName = "";
                    recyclingPortAddress = "";
                    recyclingPortCityCode = "";
                    recyclingPortLatitude = "";
                    recyclingPortLongitude = "";
                    tvSelectAbsorption.setText("");
                    tvSelectAbsorption.setHint("请选择消纳地址");
                    ivDelete.setVisibility(View.GONE);
                    etDistance.setText("");
                    etPrice.setText("");
                }

                break;
            // Changing earth type re-requests the estimate for the distance on screen; with no
            // distance nothing is requested.
            case R.id.tv_dry_earth://  干土
                earthType = 1;
                tvDryEarth.setSelected(true);
                tvWetEarth.setSelected(false);
                // For example, distance "8" and wet earth calls requestPrice(8.0, 0).
                if (!TextUtils.isEmpty(etDistance.getText().toString())) {
                    double distance = Double.parseDouble(etDistance.getText().toString());
                    requestPrice(distance, earthType);
                }

                break;
            case R.id.tv_wet_earth://  湿土
                earthType = 0;
                tvDryEarth.setSelected(false);
                tvWetEarth.setSelected(true);
                if (!TextUtils.isEmpty(etDistance.getText().toString())) {
                    double distance = Double.parseDouble(etDistance.getText().toString());
                    requestPrice(distance, earthType);
                }
                break;
            // Fixed pricing lets the user type the price; the new estimate fills the fixed-price
            // slot for the active port.
            case R.id.tv_fixed_price://固定单价
                pricingMode = 1;
                tvFixedPrice.setSelected(true);
                tvKilometrePrice.setSelected(false);
                tvDistanceName.setText("公里数");
                tvPriceName.setText("单价");
                etPrice.setEnabled(true);
                if (!TextUtils.isEmpty(etDistance.getText().toString())) {
                    double distance = Double.parseDouble(etDistance.getText().toString());
                    requestPrice(distance, earthType);
                }

                break;
            case R.id.tv_kilometre_price:// 公里单价
                pricingMode = 0;
                tvFixedPrice.setSelected(false);
                tvKilometrePrice.setSelected(true);
                tvDistanceName.setText("预计公里数");
                tvPriceName.setText("预计单价");
                // In kilometre pricing the price field cannot be edited, so its value comes only
                // from the estimate observer.
                etPrice.setEnabled(false);
                if (!TextUtils.isEmpty(etDistance.getText().toString())) {
                    double distance = Double.parseDouble(etDistance.getText().toString());
                    requestPrice(distance, earthType);
                }
                break;


            // Builds a payload whose siteInfoVoList holds exactly one map for the active tab; the
            // values entered on the other tabs are not sent.
            case R.id.tv_new:
                if (validateInput()) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("projectId", projectId);
                    param.put("projectOrderId", projectOrderId);
                    List<Map<String, Object>> siteInfoVoList = new ArrayList<>();
                    HashMap<String, Object> sitePortHashMap = new HashMap<>();
                    sitePortHashMap.put("earthType", earthType);//土方类型
                    // Sends portType as is: 1, 2 or 3.
                    sitePortHashMap.put("withOrWithoutSite", portType);
                    sitePortHashMap.put("pricingMode", pricingMode);//计价方式
                    // siteId is added only for port type 1; the other types send name, address and
                    // coordinates from their own fields.
                    if (portType == 1) {//消纳场
                        sitePortHashMap.put("siteId", siteId);
                        sitePortHashMap.put("siteName", tvSelectAbsorption.getText().toString());
                        sitePortHashMap.put("siteAddress", siteAddress);
                        sitePortHashMap.put("siteLat", siteLatitude);
                        sitePortHashMap.put("siteLng", siteLongitude);
                        sitePortHashMap.put("districtCode", districtCode);
                    } else if (portType == 2) {
                        sitePortHashMap.put("siteName", tvSelectAbsorption.getText().toString());
                        sitePortHashMap.put("siteAddress", backPortAddress);
                        sitePortHashMap.put("siteLat", backPortLatitude);
                        sitePortHashMap.put("siteLng", backPortLongitude);
                        sitePortHashMap.put("districtCode", backPortCityCode);
                    } else {
                        sitePortHashMap.put("siteName", tvSelectAbsorption.getText().toString());
                        sitePortHashMap.put("siteAddress", recyclingPortAddress);
                        sitePortHashMap.put("siteLat", recyclingPortLatitude);
                        sitePortHashMap.put("siteLng", recyclingPortLongitude);
                        sitePortHashMap.put("districtCode", recyclingPortCityCode);
                    }
                    // The price goes under fixedPrice or estimatePrice according to pricingMode,
                    // taken from the field on screen rather than the stored slot.
                    if (pricingMode == 1) {
                        sitePortHashMap.put("fixedPrice", etPrice.getText().toString());
                    } else {
                        sitePortHashMap.put("estimatePrice", etPrice.getText().toString());
                    }
                    // Distance, vehicle count and note are sent as text from their fields, with
                    // the count and note trimmed.
                    sitePortHashMap.put("estimateMiles", etDistance.getText().toString());
                    sitePortHashMap.put("estimateMachineCount", etCarNumber.getText().toString().trim());
                    sitePortHashMap.put("siteNote", etRemark.getText().toString().trim());
                    siteInfoVoList.add(sitePortHashMap);
                    param.put("siteInfoVoList", siteInfoVoList);
                    // The result comes back through the getRouteResult observer, which closes the
                    // screen.
                    viewModel.loadRouteResult(AppSession.getCachedValue(), param);
                }
                break;
            default:
                break;
        }
    }


    /**
     * The route search is released before the base class teardown.
     */
    @Override
    protected void onDestroy() {
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_mud;
    }
}

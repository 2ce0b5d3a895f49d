package com.tortelix.soillalaemployer.core.view.activity.home;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;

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
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.PlanNode;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.MapLatLngBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.route.DrivingRoutePlanner;
import com.tortelix.soillalaemployer.util.extend.RouteNodes;
import com.tortelix.soillalaemployer.widget.pop.DateDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PublishCarActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.based_kilometres)
    TextView basedKilometres;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.tv_car)
    EditText tvCar;

    @BindView(R.id.item_ll)
    LinearLayout itemLl;

    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.predict_price_tv)
    TextView predictPriceTv;

    @BindView(R.id.predict_price)
    TextView predictPrice;

    @BindView(R.id.tv_money)
    TextView priceTv;
    @BindView(R.id.tv_project)
    TextView projectName;
    @BindView(R.id.tv_site)
    TextView givenAddress;
    @BindView(R.id.tv_project_number)
    EditText total_project_edit;
    @BindView(R.id.tv_designated_vehicle)
    TextView tvDesignatedVehicle;
    @BindView(R.id.tv_work_start)
    TextView tvWorkStart;
    @BindView(R.id.tv_work_start_time)
    TextView tvWorkStartTime;
    @BindView(R.id.tv_work_start_time_1)
    TextView tvWorkStartTime1;
    @BindView(R.id.tv_work_start_time_w)
    TextView tvWorkStartTimeW;
    @BindView(R.id.tv_work_end_time)
    TextView tvWorkEndTime;

    private String remark = "";
    String dateText;


    @BindView(R.id.last_price)
    TextView lastPrice;
    @BindView(R.id.tv_distance)
    EditText tvDistance;

    @BindView(R.id.tv_distance_name)
    TextView tvDistanceName;
    // 价格修改图标
    @BindView(R.id.modify_price_iv)
    ImageView modifyPriceIv;
    @BindView(R.id.tv_rules_info)
    TextView tvRulesInfo;
    @BindView(R.id.tv_way)
    TextView tvWay;

    private long lastActionTime;
    String projectId = "";
    String orderNote = "";


    @BindView(R.id.tv_car_number)
    EditText carEdit;
    List<List<String>> siteNameGroups = new ArrayList<>();





    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb1)
    RadioButton day_pay;
    @BindView(R.id.rb2)
    RadioButton week_pay;

    String backAddress;
    private int distanceMode = 0; //坏 ->0 ，好 ->1



    private int pricingMode = 1;  //(预估单价 -> 0  公示单价 -> 1)


    @BindView(R.id.map_view)
    MapView mapView;
    BaiduMap baiduMap;
    LocationClient locationClient;

    @BindView(R.id.tv_hao)
    TextView tvHao;
    @BindView(R.id.tv_huai)
    TextView tvHuai;
    //下单类型
    private int orderType = 2;


    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.tv_time)
    TextView accessTime;

    private String startDate;


    private String endDate;
    private String endClock;


    private String carStartDate;
    private String carEndDate;


    private int saveFlag;

    /**
     * 选择 日期时间
     *
     * @param viewId
     */

    private void showDatePicker(int viewId) {
        // Builds the selectable date range for the dialog: calendarEnd holds the earliest allowed
        // day and calendarNow the latest, two years later.
        SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendarEnd = Calendar.getInstance();
        Calendar calendarNow = Calendar.getInstance();
        if (orderType == 1) {
            Date date = new Date();
            // Hours left in the current day, from the 24-hour clock. At 19:xx this is 24 - 19 = 5,
            // which is not more than 6, so the range starts tomorrow; at 17:xx it is 7 and today
            // stays selectable.
            long dayTime = 24 - Long.parseLong(new SimpleDateFormat("HH").format(date));
            if (dayTime > 6) {
                calendarEnd.set(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DATE));
                calendarNow.set(calendarNow.get(Calendar.YEAR) + 2, calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DATE));
            } else {
                // Calendar is lenient by default, so DATE + 1 on the last day of a month rolls
                // over. For example, Jan 31 becomes Feb 1.
                calendarEnd.set(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DATE) + 1);
                calendarNow.set(calendarNow.get(Calendar.YEAR) + 2, calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DATE) + 1);
            }
        } else {
            calendarEnd.set(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DATE));
            calendarNow.set(calendarNow.get(Calendar.YEAR) + 2, calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DATE));
        }

        // Both bounds are passed as "yyyy-MM-dd" strings, the same format the selected dates are
        // compared in.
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
                PublishCarActivity.this.applySelectedDate(viewId, date);
            }
        });
    }

    /**
     * Applies a picked date to one end of the range. Order type 2 keeps its range in
     * startDate/endDate and type 1 in carStartDate/carEndDate. Other order types change nothing.
     */
    private void applySelectedDate(int viewId, String date) {
        if (orderType == 2) {
            //结束时间早于开始时间时提示
            if (viewId == R.id.end_time) {
                // Dates are fixed-width, zero-padded "yyyy-MM-dd" strings, so string order matches
                // calendar order. A null bound means that end is not chosen yet, and any date is
                // accepted.
                if (startDate != null && startDate.compareTo(date) > 0) {
                    ToastUtils.showShortToast("用车日期的结束时间不得早于开始时间");
                    return;
                }

                endDate = date;
                ViewUtils2.setTextOrEmpty(endTime, date);
                endTime.setHint("");
                if (!TextUtils.isEmpty(endClock)) {
                    // endClock holds "date time". Token 0 is its date, which must not fall before
                    // the new end date, or the off-work time is cleared.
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
            updateHintVisibility();
        } else if (orderType == 1) {
            if (viewId == R.id.end_time) {
                if (carStartDate != null && carStartDate.compareTo(date) > 0) {
                    ToastUtils.showShortToast("用车日期的结束时间不得早于开始时间");
                    return;
                }

                carEndDate = date;
                ViewUtils2.setTextOrEmpty(endTime, carEndDate);
                endTime.setHint("");
                // The date of the chosen on-work time is read back from tvWorkStartTime1. If the
                // new end date falls before it, both work clocks are cleared. Otherwise only the
                // off-work clock is checked against the new end.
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

                // Inside this branch orderType is already 1, so carStartDate always takes the
                // picked date here.
                if (orderType == 1) {
                    carStartDate = date;
                }
                ViewUtils2.setTextOrEmpty(startTime, carStartDate);
                startTime.setHint("");

                // A start date after the off-work date clears both work clocks. Otherwise the
                // on-work clock is checked next against the new start.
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
                                // One hour ahead of now. Calendar rolls hour 24 into the next day,
                                // but only "HH:mm" is kept. For example, 23:40 gives "00:40".
                                int hour1 = calendar.get(Calendar.HOUR_OF_DAY) + 1;
                                int min = calendar.get(Calendar.MINUTE);
                                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), hour1, min);

                                // The on-work time is moved onto the new date only when this
                                // difference is negative. Otherwise the on-work clock and its date
                                // are cleared.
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

                    // No off-work time is set, so only the on-work clock is rechecked, by the same
                    // rules as above.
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
     * Keyed by the Chinese site labels. "项目位置" must hold a non-null entry before planRoutes runs.
     */
    HashMap<String, MapLatLngBean> locationCache;

    private int dataType = 0;
    private String mudTypeCode = "";  // 土的类型code
    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfoList = new ArrayList<>();

    /**
     * 重置下单页面所有视图/状态
     */
    private void resetForm() {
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

        pricingMode = 1;



        saveFlag = 0;


        priceTv.setText("0.00");
        tvPrice.setText("");
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);

        tvWay.setText("");

        // Must run after pricingMode and tvPrice are reset, since it reads both to set the labels,
        // the edit state and the icon.
        updatePriceViews();


        total_project_edit.setText("");
        carEdit.setText("0");
        tvCar.setText("0");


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


    public void initMap() {
        // Hides the map's second child when it is an ImageView or ZoomControls, along with the
        // built-in zoom and scale controls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);

        // baiduMap must already be assigned before this call, since it is used here without a null
        // check.
        baiduMap.setMyLocationEnabled(false);

        locationClient = new LocationClient(context);
        //定位结果回调
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {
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
        option.setOpenGps(false);
        // Coordinates are requested as bd09ll, the same system the LatLng values on this map use.
        option.setCoorType("bd09ll");
        // Repeats a fix every 1000 ms until stopped. showMyLocationMarker stops it once a usable
        // latitude arrives.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();

        // The cache is built only here. Both keys start as null until a site sets them.
        locationCache = new HashMap<>();
        locationCache.put("项目位置",null);
        locationCache.put("消纳场位置",null);
    }

    private void showMyLocationMarker(BDLocation bdLocation) {
        // Clears every overlay first, so each fix leaves a single "my location" marker.
        baiduMap.clear();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        int x = screenWidth / 2;
        // The location is placed at half the screen width and one sixth of the height. On a 1080 x
        // 1920 screen that is (540, 320).
        int y = (screenHeight / 3) / 2;
        LatLng myLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(myLocation).targetScreen(new Point(x, y)).zoom(16);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        View view = View.inflate(context, R.layout.view_marker, null);
        TextView tv = view.findViewById(R.id.tv);
        ImageView iv = view.findViewById(R.id.iv);
        tv.setText("我的位置");
        tv.setVisibility(View.GONE);
        iv.setImageResource(R.mipmap.marker_my);
        BitmapDescriptor bd_marker = BitmapDescriptorFactory.fromView(view);
        MarkerOptions overlayOptions = new MarkerOptions().position(myLocation).icon(bd_marker).perspective(false);
        baiduMap.addOverlay(overlayOptions);
        // Both values are compared as text. A latitude equal to Double.MIN_VALUE keeps location
        // running, so the next 1-second scan tries again.
        String aa = "" + bdLocation.getLatitude();
        String bb = "" + Double.MIN_VALUE;
        // 定位有效后停止定位
        if (!bb.equals(aa)) {
            locationClient.stop();
        }

    }

    //记录站点坐标并重新规划路线
    private void setSiteLocation(double lat, double lng, String keyName, int siteId) {
        // Stopping location here keeps a later fix from clearing the map and re-centring it away
        // from the site.
        baiduMap.clear();
        locationClient.stop();
        LatLng location = new LatLng(lat, lng);

        locationCache.put(keyName, new MapLatLngBean().setLatLng(location).setId(siteId));

        planRoutes();
    }

    //计算项目位置到各消纳场的驾车里程
    private void planRoutes() {
        // Throws if "项目位置" is still null, so a project location must be stored first.
        PlanNode startNode = PlanNode.withLocation(locationCache.get("项目位置").getLatLng());


        List<RouteNodes> rn =new ArrayList<>();
        for (int i = 0; i < siteInfoList.size(); i++) {


            ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfoVoListBean = siteInfoList.get(i);
            // A site is skipped unless siteLat and siteLng are non-empty, even when its back or
            // recycle coordinates are the ones used.
            if (!TextUtils.isEmpty(siteInfoVoListBean.getSiteLat()) && !TextUtils.isEmpty(siteInfoVoListBean.getSiteLng())) {
                // absorptionIndex 0 plans every site. Any other value is a 1-based position and
                // plans only that site. For example, the default 1 plans only index 0.
                if (absorptionIndex != 0 ) {
                    if (absorptionIndex - 1 != i) {
                        continue;
                    }
                }

                // withOrWithoutSite 1 routes to the site itself, 2 to its back site, and any other
                // value to its recycle site. Double.parseDouble throws on a null or malformed
                // coordinate.
                if (siteInfoList.get(i).getWithOrWithoutSite() == 1) {
                    PlanNode endNode = PlanNode.withLocation(new LatLng(Double.parseDouble(siteInfoVoListBean.getSiteLat()), Double.parseDouble(siteInfoVoListBean.getSiteLng())));
                    // Each request carries its list index i, which comes back as originIndex in
                    // the callback.
                    rn.add(new RouteNodes(i,startNode,endNode));
                }
                else if(siteInfoList.get(i).getWithOrWithoutSite() == 2)  //返回场
                {
                    PlanNode endNode = PlanNode.withLocation(new LatLng(Double.parseDouble(siteInfoVoListBean.getSiteBackLat()), Double.parseDouble(siteInfoVoListBean.getSiteBackLng())));
                    rn.add(new RouteNodes(i,startNode,endNode));
                }
                else   //回收场
                {
                    PlanNode endNode = PlanNode.withLocation(new LatLng(Double.parseDouble(siteInfoVoListBean.getSiteRecycleLat()), Double.parseDouble(siteInfoVoListBean.getSiteRecycleLng())));
                    rn.add(new RouteNodes(i,startNode,endNode));
                }

            }

        }

        // No site qualified, so no route search is sent and the distances stay as they are.
        if (rn.size()==0){
           return ;
        }


        DrivingRoutePlanner.Companion.getInstanceHolder().getManyRoute(rn, b -> null,(originIndex,allRoutes)->{
            //获取每一个消纳场的里程
            if (!allRoutes.getRouteLines().isEmpty()) {
                //搜到路线
                DrivingRouteLine drivingRouteLine = allRoutes.getRouteLines().get(0);
                // Only the first route line is used. Metres are truncated to whole kilometres, so
                // 12,800 m gives 12.8 and shows "12".
                int meter = drivingRouteLine.getDistance();
                double kilometre = (double) meter / 1000;
                int kilometr = (int)kilometre;
                // originIndex is used both as a siteInfoList index and as a child index of itemLl,
                // so the rows must be in the same order as the list.
                EditText tvDistance1= itemLl.getChildAt(originIndex).findViewById(R.id.tv_distance);
                tvDistance1.setText(""+kilometr);
                // The kilometres go into the field that matches the destination type chosen when
                // the request was built.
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
            // The Kotlin callback expects Unit, which Java returns as null. An empty result leaves
            // the row unchanged.
            return null;

        });



    }




    @Override
    protected void onRefreshPage() {
        super.onRefreshPage();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onDestroy() {
        // The map and location are released before super.onDestroy(). Each call is guarded because
        // initMap may not have run.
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
        // Values other than 0 or 1 change neither the mode nor the selection.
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
        // Mode 0 shows an estimated price that cannot be edited. Mode 1 shows an editable price.
        // Any other value leaves the views unchanged.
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
            // The modify icon shows only when a price is entered and is not exactly "0". A value
            // like "0.00" still shows it.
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

    String contactPhone;
    String contactName;

    private String startLocationName;
    private String endLocationName;
    String siteName;


    /**
     * Default 1 limits route planning to the first site in siteInfoList.
     */
    private int absorptionIndex = 1;
    private String dayWorkStartClock;
    private String dayWorkEndClock;

}

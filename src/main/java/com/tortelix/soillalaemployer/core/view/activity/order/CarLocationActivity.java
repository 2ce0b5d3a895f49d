/*
 * Shows on a Baidu map where the vehicles of one order are, polling the view model for their
 * locations once a minute and drawing a car marker for each. initView reads the order id and type,
 * sets up the map and a device location client, then starts the refresh loop. The view model's car
 * location data flows through the observer into showTrackMarkers, which redraws every marker. Each
 * marker carries its bean in a Bundle, so a tap can show the plate number and dial the owner.
 * Error code 10011, or a reply without any location, opens a dialog whose close paths finish the
 * activity.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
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
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.CarLocationBean;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.List;

public class CarLocationActivity extends AbsLifecycleActivity<OrderViewModel> implements BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener {

    /**
     * Runs refreshTask on the thread that created the activity; onDestroy removes its pending
     * callbacks and sets it to null.
     */
    private Handler handler = new Handler();

    private long orderId;

    /**
     * Read from the intent extra "type", default 0; when it is 1, the driver-not-punched dialog's
     * confirm button just finishes instead of opening the driver list.
     */
    private int type;

    BaiduMap baiduMap;

    LocationClient locationClient;

    @BindView(R.id.map_view)
    MapView mapView;

    /**
     * Both dialogs are built on first need and reused on later calls.
     */
    CommonHintDialog driverNotPunchedDialog;
    CommonHintDialog locationFailDialog;

    /**
     * One icon shared by every car marker; it is recycled in onDestroy.
     */
    BitmapDescriptor carIcon = BitmapDescriptorFactory.fromResource(R.mipmap.order_m_car);

    /**
     * Refreshes once, then re-posts itself 60 000 ms later, so after the post in initView a
     * request goes out every minute until onDestroy removes the callback.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshCarLocation();
            handler.postDelayed(refreshTask, 1000 * 60);
        }
    };


    Handler uiHandler;

    /**
     * Ordered points read by startCarMovingAnimation and getHeadingAt; each pair of consecutive
     * entries forms one segment the car moves along.
     */
    List<CarLocationBean.DataBean> carLocations = new ArrayList<>();
    Marker carMarker;

    List<LatLng> trackPoints = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_location;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Missing extras fall back to 0 for both the order id and the type.
        orderId = getIntent().getLongExtra("orderId", 0);
        type = getIntent().getIntExtra("type", 0);
        setTitleText("车辆位置");

        initMapAndLocation();

        // Posting rather than calling runs the first refresh on the handler's looper once initView
        // has returned.
        handler.post(refreshTask);
    }

    private void refreshCarLocation() {
        String token = AppSession.getCachedValue();
        viewModel.loadCarLocation(token, orderId, 0);
    }

    @Override
    protected void showError(String err) {
        // Only error code 10011 is handled; this override shows nothing for any other error.
        if (getErrorCode(err) == 10011) {
            showDriverNotPunchedDialog();
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getCarLocation().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object carLocationBean) {
                handleCarLocation((CarLocationBean) carLocationBean);
            }

            public void handleCarLocation(@Nullable CarLocationBean carLocationBean) {
                // Each reply replaces all markers on the map with the ones built from this list.
                final List<CarLocationBean.DataBean> dataList = carLocationBean.getData();
                showTrackMarkers(dataList);
            }

        });
    }

    private void showDriverNotPunchedDialog() {
        if (driverNotPunchedDialog == null) {
            driverNotPunchedDialog = new CommonHintDialog(context);
            driverNotPunchedDialog.setContent("司机未打卡，暂时无法获取定位");
            driverNotPunchedDialog.setCancelText("取消");
            driverNotPunchedDialog.setConfirmText("联系车主");
            driverNotPunchedDialog.showCloseButton(false);
            driverNotPunchedDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                    CarLocationActivity.this.finish();
                }

                @Override
                public void onConfirm() {
                    if (type == 1) {
                        CarLocationActivity.this.finish();
                    } else {
                        // Opens the driver list in its completed mode for the same order; this
                        // activity stays open beneath it.
                        Intent intent = new Intent(context, DriverListActivity.class);
                        intent.putExtra(DriverListActivity.ORDER_TYPE_KEY, DriverListActivity.TYPE_COMPLETED);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }
                }
            });
        }
        driverNotPunchedDialog.show();
    }


    public void initMapAndLocation() {

        baiduMap = mapView.getMap();

        // 隐藏地图自带的图标或缩放控件
        View child = mapView.getChildAt(1);
        // The child at index 1 is hidden only if it is an ImageView or ZoomControls, so any other
        // view there is left alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls))
            child.setVisibility(View.INVISIBLE);

        mapView.showZoomControls(false);
        // 不显示比例尺
        mapView.showScaleControl(false);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMarkerClickListener(this);

        //关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        // The device's own position is requested apart from the car polling; each fix recenters
        // the map on the device at zoom 16, so whichever of a fix or a car reply arrives later
        // decides where the map points.
        locationClient = new LocationClient(this);
        BDAbstractLocationListener myLocationListener = new BDAbstractLocationListener() {
            @Override
            /**
             * 定位请求回调函数
             * @param bdLocation 定位结果
             */
            public void onReceiveLocation(BDLocation bdLocation) {
                // map view 销毁后不在处理新接收的位置
                if (bdLocation == null || mapView == null) {
                    return;
                }
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(16.0f);

                baiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            }
        };
        locationClient.registerLocationListener(myLocationListener);    //注册定位监听接口
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);//设置是否使用gps
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);//设置发起定位请求的间隔
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void showTrackMarkers(List<CarLocationBean.DataBean> dataList) {

        // Removes every overlay left from the previous poll before the new set is drawn.
        baiduMap.clear();
        //有数据才定位，没有的话就提示没定位
        boolean hasLocation = false;
        // An empty list never sets hasLocation, so it also ends in the failure dialog.
        for (int i = 0; i < dataList.size(); i++) {
            CarLocationBean.DataBean dataListBean = dataList.get(i);
            if (dataListBean.getLocationParamVoList() != null && !dataListBean.getLocationParamVoList().isEmpty()) {
                // Only the first entry of each vehicle's location list is used as its position;
                // later entries are ignored.
                CarLocationBean.DataBean.LocationParamVoListBean voListBean = dataListBean.getLocationParamVoList().get(0);

                LatLng  latlng = new LatLng(voListBean.getLatitude(), voListBean.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                //地图缩放
                builder.target(latlng);
                builder.zoom(16f);
                // The map recenters at zoom 16 for each vehicle that has a location, so with
                // several vehicles the view ends on the last one in the list.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // Flat with a 0.5, 0.5 anchor, the icon is centered on the point and lies on the
                // map plane.
                MarkerOptions markerOption = new MarkerOptions()
                        .flat(true)
                        .anchor(0.5f, 0.5f)
                        .icon(carIcon)
                        .position(latlng);

                //用于点击标记时取出数据
                Bundle bundle = new Bundle();
                // The key "bean" must match the one onMarkerClick reads back.
                bundle.putSerializable("bean", dataListBean);
                markerOption.extraInfo(bundle);

                final Marker show = (Marker) baiduMap.addOverlay(markerOption);

                hasLocation = true;
            }

        }
        if (!hasLocation) {
            showLocationFailDialog();
        }

    }

    private void showLocationFailDialog() {
        if (locationFailDialog == null) {
            // This dialog has no buttons, only a close button, and closing it finishes the
            // activity.
            locationFailDialog = new CommonHintDialog(context);
            locationFailDialog.setContent("暂时无法获取定位");
            locationFailDialog.hideButtons();
            locationFailDialog.showCloseButton(true);
            locationFailDialog.setOnCloseListener(new CommonHintDialog.OnCloseListener() {
                @Override
                public void onClose() {
                    CarLocationActivity.this.finish();
                }
            });
        }
        locationFailDialog.show();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        baiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The previous info window is hidden first, so at most one is open.
        baiduMap.hideInfoWindow();
        if (marker == null) {
            return false;
        }
        // Reads back the bean that showTrackMarkers stored under "bean" when it added this marker.
        CarLocationBean.DataBean dataBean = (CarLocationBean.DataBean) marker.getExtraInfo().getSerializable("bean");

        final View view = getLayoutInflater().inflate(R.layout.view_car_marker, null, false);
        final ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(dataBean.getMachineCardNo());

        // Tapping the icon in the info window dials the vehicle owner's phone.
        iv.setOnClickListener(v -> AccountHelper.dialPhone(context, dataBean.getOwnerPhone()));
        InfoWindow infoWindow = new InfoWindow(view, marker.getPosition(), 0);
        marker.showInfoWindow(infoWindow);
        return false;
    }

    /**
     * 开启小车移动的效果
     */
    public void startCarMovingAnimation() {

        // The thread loops forever over carLocations, walking each consecutive pair as a straight
        // segment and starting again from the first point after the last; marker updates are
        // posted to uiHandler and return early once mapView is null.
        Thread t = new Thread() {
            @Override
            public void run() {

                while (true) {
                    // With fewer than two points there is no segment to walk.
                    for (int i = 0; i < carLocations.size() - 1; i++) {
                        CarLocationBean.DataBean it = carLocations.get(i);
                        CarLocationBean.DataBean it2 = carLocations.get(i + 1);

                        final LatLng start = new LatLng(it.getLatitude(), it.getLongitude());
                        final LatLng end = new LatLng(it2.getLatitude(), it2.getLongitude());

                        carMarker.setPosition(start);
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mapView == null) {
                                    return;
                                }
                                carMarker.setRotate((float) calcBearing(start, end));
                            }
                        });

                        // k is the latitude change per unit of longitude; Double.MAX_VALUE marks a
                        // vertical segment and 0 a horizontal one, and each of these picks its own
                        // stepping branch below.
                        double k = calcSlope(start, end);
                        boolean isNorthDecrease = start.latitude > end.latitude;
                        boolean isEastDecrease = start.longitude > end.longitude;

                        double b = calcIntercept(k, start);
                        // Steps are subtracted below, so a positive step moves west or south and a
                        // negative one east or north. With k = 1 heading north-east, both steps
                        // are about 0.00001414 and negated, so each pass adds about 0.00001414 to
                        // the coordinates, a move of MOVE_STEP along the line.
                        double dLng = isEastDecrease ? getLngStep(k) : -getLngStep(k);
                        double dLat = isNorthDecrease ? getLatStep(k) : -getLatStep(k);

                        double curLat = start.latitude;
                        double curLng = start.longitude;
                        // Continues while the current point has not passed the end on either axis:
                        // a falling latitude needs curLat > end.latitude, a rising one curLat <=
                        // end.latitude, and likewise for longitude. In the sloped branch curLng
                        // keeps its start value, so latitude alone ends that loop.
                        while (!(isNorthDecrease ^ curLat > end.latitude)
                                && !(isEastDecrease ^ curLng > end.longitude)) {

                            LatLng pos = null;
                            if (k == Double.MAX_VALUE) {
                                // Vertical segment: longitude stays fixed, and the position is
                                // taken before latitude advances.
                                pos = new LatLng(curLat, curLng);
                                curLat -= dLat;
                            } else if (k == 0) {
                                // Horizontal segment: longitude advances before the position is
                                // taken.
                                curLng -= dLng;
                                pos = new LatLng(curLat, curLng);
                            } else {
                                // Sloped segment: longitude is solved from lat = k * lng + b at
                                // the current latitude.
                                pos = new LatLng(curLat, (curLat - b) / k);
                                curLat -= dLat;
                            }

                            // A point at exactly 0, 0 is skipped, with no post and no sleep.
                            if (pos.latitude != 0 || pos.longitude != 0) {

                                final LatLng finalPos = pos;
                                uiHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mapView == null) {
                                            return;
                                        }
                                        carMarker.setPosition(finalPos);
                                        carMarker.setPositionWithInfoWindow(finalPos);

                                    }
                                });
                                try {
                                    // Each step waits ten seconds, so a segment of length L takes
                                    // about L / MOVE_STEP steps of ten seconds each.
                                    Thread.sleep(MOVE_INTERVAL_MS);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                }
            }
        };

        t.start();


    }

    private static final int MOVE_INTERVAL_MS = 1000 * 10; // 小车每次移动的时间间隔（毫秒）

    //每次移动的经纬度步长
    private static final double MOVE_STEP = 0.00002;

    /**
     * 正北方向是0，正东方向是-90，正西方向是90，正南方向是180
     */
    private double getHeadingAt(int index) {
        // Needs index + 1 < carLocations.size(), because the heading points toward the next entry;
        // the last index throws.
        if (index + 1 >= carLocations.size()) {
            throw new RuntimeException("index out of bonds");
        }
        CarLocationBean.DataBean it = carLocations.get(index);
        CarLocationBean.DataBean it2 = carLocations.get(index + 1);
        LatLng a = new LatLng(it.getLatitude(), it.getLongitude());
        LatLng b = new LatLng(it2.getLatitude(), it2.getLongitude());
        return calcBearing(a, b);

    }

    /**
     * Turns the slope angle into the convention above, where north is 0 and angles grow toward the
     * west. From 0,0 to 1,1 (lat, lng), k = 1 and the latitude gain times k is positive, so base
     * is 0 and the result is 45 + 0 - 90 = -45 (north-east). From 0,0 to -1,-1, k is still 1 but
     * the product is negative, so base is 180 and the result is 135 (south-west).
     */
    private double calcBearing(LatLng a, LatLng b) {
        double k = calcSlope(a, b);
        if (k == Double.MAX_VALUE) {
            // Equal longitudes: 0 if latitude grows, otherwise 180, which also covers two
            // identical points.
            return b.latitude > a.latitude ? 0 : 180;
        } else if (k == 0) {
            // Equal latitudes: -90 when heading east, 90 when heading west.
            return b.longitude > a.longitude ? -90 : 90;
        }
        float base = (b.latitude - a.latitude) * k < 0 ? 180 : 0;
        return Math.atan(k) / Math.PI * 180 + base - 90;
    }

    /**
     * 经过点a、斜率为k的直线的截距
     */
    private double calcIntercept(double k, LatLng a) {
        return a.latitude - k * a.longitude;
    }

    /**
     * 经过a、b两点的直线斜率
     */
    private double calcSlope(LatLng a, LatLng b) {
        // Equal longitudes would divide by zero, so Double.MAX_VALUE marks a vertical line;
        // callers compare against it exactly.
        if (b.longitude == a.longitude) {
            return Double.MAX_VALUE;
        }
        return (b.latitude - a.latitude) / (b.longitude - a.longitude);
    }

    /**
     * 斜率为k时每次移动的经度增量
     */
    private double getLngStep(double k) {
        // Vertical and horizontal lines move by the full step on their one changing axis.
        if (k == Double.MAX_VALUE || k == 0) {
            return MOVE_STEP;
        }
        // Equals MOVE_STEP / sqrt(1 + k*k), the longitude part of a step of length MOVE_STEP along
        // the line; for k = 1 that is about 0.00001414.
        return Math.abs(MOVE_STEP / k / Math.sqrt(1 + 1 / (k * k)));
    }

    /**
     * 斜率为k时每次移动的纬度增量
     */
    private double getLatStep(double k) {
        if (k == Double.MAX_VALUE || k == 0) {
            return MOVE_STEP;
        }
        // Equals MOVE_STEP * |k| / sqrt(1 + k*k), the latitude part of the same step, so the two
        // parts together make one step of length MOVE_STEP.
        return Math.abs(MOVE_STEP * k / Math.sqrt(1 + k * k));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is kept in step with the activity lifecycle by forwarding each callback
        // after super.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Polling and location updates stop first; then the shared icon is released and the
        // overlays are cleared before the map view is destroyed.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        carIcon.recycle();
        baiduMap.clear();
        mapView.onDestroy();
        baiduMap = null;

        super.onDestroy();
    }
}

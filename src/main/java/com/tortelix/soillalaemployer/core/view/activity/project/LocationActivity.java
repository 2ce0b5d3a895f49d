/*
 * Lets the user pick a location on a Baidu map and returns it to the caller through EventBus.
 * initData reads the extras, wires the title buttons, sets up the map and the nearby-place list,
 * and prepares a LocationHelper whose first GPS or network fix recenters the map. Every recenter,
 * whether from that fix, a drag of the map or a search result, redraws the markers and requests a
 * reverse geocode. onGetReverseGeoCodeResult then rebuilds poiList, keeping the current-location
 * entry at index 0, and picks selectedPoi. Confirm, the title buttons and the back key send
 * selectedPoi with province, city and cityCode in an EventMessage whose code depends on type.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.BaseRecyclerAdapter;
import com.tortelix.soillalaemployer.adapter.LocationAdapter;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    /**
     * Lets the location callback act on one fix only; the locate button and event 132 set it back
     * to true so a fresh fix is taken.
     */
    private boolean isFirstLocate = true;

    /**
     * The PoiInfo becomes pendingPoi, so the map moves to it after the first reverse geocode of
     * the device position.
     */
    public static void start(Context context, PoiInfo poiInfo) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("poiInfo", poiInfo);
        context.startActivity(intent);
    }

    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.location_recycler)
    RecyclerView location_recycler;
    @BindView(R.id.search_tv)
    TextView search_tv;

    /**
     * The entry sent back on confirm; it is set from reverse geocode results and list taps, and
     * stays null until the first result arrives.
     */
    private PoiInfo selectedPoi;
    private LocationAdapter locationAdapter;
    private GeoCoder geoCoder;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    private List<PoiInfo> poiList; // 附近的兴趣点
    private BDLocation lastLocation;
    /**
     * Captured from the first result while it is null, then re-inserted at index 0 on each later
     * lookup so the device position stays the top row.
     */
    private PoiInfo currentPoi; // 当前的位置
    private LatLng centerLatLng; // 地图当前中心点
    private BaiduMap baiduMap;
    private Marker centerMarker; // 中心的marker
    BitmapDescriptor markerIcon;
    private String province, city;
    /**
     * Chooses the EventMessage code and, for 40, the follow-on screen; it defaults to 0, which
     * takes the 1044 branch.
     */
    private int type;
    private String searchKey;
    /**
     * Consulted only when confirming with type 40, to decide which extras the next screen gets.
     */
    private boolean ifSelectField;
    private String cityCode;
    private boolean jumpFromAddProject = false; //add项目时用

    /**
     * Cleared when the user lifts a finger on the map, or once a later lookup has searched its
     * results for it.
     */
    private PoiInfo pendingPoi; // 需要镜头移动过去的poi

    private LocationHelper locationHelper;

    @Override
    public void initData(Bundle savedInstanceState) {
        statusBar.init();
        setTitleText(getString(R.string.location_infor));
        ifSelectField = getIntent().getBooleanExtra("ifSelectField", false);
        type = getIntent().getIntExtra("type", 0);
        searchKey = getIntent().getStringExtra("locationsearchkey");
        jumpFromAddProject = getIntent().getBooleanExtra("ifjumpfromaddproject", false);
        pendingPoi = getIntent().getParcelableExtra("poiInfo");
        setTitleBarColor(ContextCompat.getColor(this, R.color.color_4e556c));
        // Code mapping: type 10 posts 10444, 20 posts 1109, 30 and 40 post 1107, and anything else
        // posts 1044; onViewClicked repeats the same mapping.
        setTitleRightListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            EventMessage eventMessage;
            if (type == 10) {
                eventMessage = new EventMessage(10444);
            } else if (type == 20) {
                eventMessage = new EventMessage(1109);
            } else if (type == 30) {
                eventMessage = new EventMessage(1107);
            } else if (type == 40) {
                eventMessage = new EventMessage(1107);
            } else {
                eventMessage = new EventMessage(1044);
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("area", selectedPoi);
            bundle.putString("cityCode", cityCode);
            bundle.putString("province", province);
            bundle.putString("city", city);
            eventMessage.setData(bundle);
            // For type 40 the next screen is opened first and the message is posted sticky, so a
            // subscriber that registers afterwards can still receive it.
            if (type == 40) {
                openActivity(NewAbsorptionFieldActivity.class);
                EventBus.getDefault().postSticky(eventMessage);
            } else {
                EventBus.getDefault().post(eventMessage);
            }
            finish();
        });
        // The left title button always posts code 1044 through returnCurrentLocation, whatever
        // type is.
        setTitleLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                returnCurrentLocation();
            }
        });
        initMap();
        initRecycler();
        // 开始定位
        startLocation();
        // When launched from adding a project, the search screen opens at once with the passed
        // search key, and the flag is reset after the launch.
        if (jumpFromAddProject) {
            Intent searchIntent = new Intent(activity, LocationSearchActivity.class);
            searchIntent.putExtra("locationsearchkey", searchKey);
            searchIntent.putExtra("ifjumpfromaddproject", true);
            startActivity(searchIntent);
            jumpFromAddProject = false; // 执行完复位
        }
    }

    /**
     * 返回位置
     */
    private void returnCurrentLocation() {
        EventMessage eventMessage = new EventMessage(1044);
        Bundle bundle = new Bundle();
        bundle.putParcelable("area", selectedPoi);
        bundle.putString("cityCode", cityCode);
        bundle.putString("province", province);
        bundle.putString("city", city);
        // indexOf gives 0 only when the selection is the pinned current-location row; a null or
        // absent selection gives -1, so the flag is false.
        bundle.putBoolean("isNowLocation", poiList.indexOf(selectedPoi) == 0);
        eventMessage.setData(bundle);
        EventBus.getDefault().post(eventMessage);
        finish();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        locationHelper = new LocationHelper(1000);
        locationHelper.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // mMapView is nulled in onDestroy, so fixes arriving after destruction are
                // dropped.
                if (location == null || mMapView == null) {
                    return;
                }
                // Fixes of other types leave isFirstLocate true, so the next fix is tried. Once a
                // GPS or network fix is taken, later fixes are ignored until the flag is reset.
                if ((location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType()
                        == BDLocation.TypeNetWorkLocation) && isFirstLocate) {
                    isFirstLocate = false;

                    lastLocation = location;
                    province = location.getProvince();
                    city = location.getCity();
                    // This adcode is provisional: onGetReverseGeoCodeResult overwrites cityCode
                    // with the geocoder's value.
                    cityCode = location.getAdCode();
                    Log.e("locationDebug", "cityCode "+cityCode);
                    moveToLocation(location);
                }
            }
        });
    }

    /**
     * 添加当前位置
     *
     * @param location
     */
    private void addCurrentLocationMarker(BDLocation location) {
        // Marks the device position with its own icon inside a 500 m shaded circle;
        // addCenterMarker calls it after clearing the map, so this overlay survives each redraw.
        final LatLng lng = new LatLng(location.getLatitude()
                , location.getLongitude());
        // 缓存显示的view
        View view = View.inflate(context, R.layout.view_order_marker
                , null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        imageView.setImageResource(R.mipmap.icon_marke_current_location);

        // The colour string is ARGB, so alpha 0x20 gives about 12% opacity over the map.
        CircleOptions ooCircle = new CircleOptions().fillColor(Color.parseColor("#2055B6FF"))
                .center(lng).radius(500);
        baiduMap.addOverlay(ooCircle);

        //绘制marker
        final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        final MarkerOptions markerOption = new MarkerOptions().position(lng)
                .icon(bitmap).perspective(false);
        baiduMap.addOverlay(markerOption);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the selection with code 1044 and finishes, and super.onKeyDown still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnCurrentLocation();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载附近的兴趣点
     */
    private void initRecycler() {
        poiList = new ArrayList<>();
        locationAdapter = new LocationAdapter(this, poiList, R.layout.item_location);
        // Row 0 is highlighted from the start because the first lookup result becomes selectedPoi.
        locationAdapter.setSelectedPosition(0);
        location_recycler.setLayoutManager(new LinearLayoutManager(this));
        location_recycler.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap changes both the returned entry and the highlight; notifyDataSetChanged
                // redraws every row so the old highlight clears.
                selectedPoi = poiList.get(position);
                locationAdapter.setSelectedPosition(position);
                locationAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initMap() {
        // The geocoder reports back to this activity, so reverse geocode results from every
        // recenter arrive in onGetReverseGeoCodeResult.
        baiduMap = mMapView.getMap();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);
        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_my);
        baiduMap.setOnMapTouchListener(new MapTouchListener());
        hideMapControls();
    }

    /**
     * 隐藏地图控件
     */
    public void hideMapControls() {
        // Only the view at child index 1 is hidden, and only when it is an ImageView or a
        // ZoomControls.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        baiduMap.setMyLocationEnabled(false);

    }

    @OnClick({R.id.tv_confirm, R.id.search_ll, R.id.locate_current_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Uses the same type-to-code mapping as the right title button; only the default
            // branch adds isNowLocation.
            case R.id.tv_confirm:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                EventMessage eventMessage;
                if (type == 10) {
                    eventMessage = new EventMessage(10444);
                } else if (type == 20) {
                    eventMessage = new EventMessage(1109);
                } else if (type == 30) {
                    eventMessage = new EventMessage(1107);
                } else if (type == 40) {
                    eventMessage = new EventMessage(1107);
                } else {
                    eventMessage = new EventMessage(1044);
                    bundle.putBoolean("isNowLocation", poiList.indexOf(selectedPoi) == 0);
                }
                bundle.putParcelable("area", selectedPoi);
                bundle.putString("province", province);
                bundle.putString("city", city);
                bundle.putString("cityCode", cityCode);
                eventMessage.setData(bundle);
                // 新增工地需要的信息
                if (type == 40) {
                    // With no selection yet, type 40 breaks out before finish, so nothing is
                    // posted and the screen stays open.
                    if (selectedPoi == null) {
                        break;
                    }
                    // Type 40 also sends the coordinates and names as strings, plus type "2", for
                    // the next screen.
                    bundle.putString("latitude", String.valueOf(selectedPoi.getLocation().latitude));
                    bundle.putString("longitude", String.valueOf(selectedPoi.getLocation().longitude));
                    bundle.putString("addressName", String.valueOf(selectedPoi.getName()));
                    bundle.putString("addressDetail", String.valueOf(selectedPoi.getAddress()));
                    bundle.putString("type", "2");
                    EventBus.getDefault().postSticky(eventMessage);
                    // When picking a field, the next screen gets type 100 and fieldType 1 extras;
                    // otherwise it opens with none.
                    if (ifSelectField) {
                        Intent intent = new Intent(activity, NewAbsorptionFieldActivity.class);
                        intent.putExtra("type", 100);
                        intent.putExtra("fieldType", 1);
                        startActivity(intent);
                    } else {
                        openActivity(NewAbsorptionFieldActivity.class);
                    }
                } else {
                    EventBus.getDefault().post(eventMessage);
                }
                finish();
                break;
            case R.id.search_ll:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                openActivity(LocationSearchActivity.class);
                break;
            case R.id.locate_current_address: // 定位按钮
                // Resets the highlight to row 0 and clears currentPoi so the next lookup records a
                // new current-location entry, then re-arms isFirstLocate and starts location.
                locationAdapter.setSelectedPosition(0);
                currentPoi = null;
                isFirstLocate = true;
                locationHelper.start();
                break;
        }
    }

    @Override
    protected void onResume() {
        // The map view must receive the activity's resume, pause and destroy calls to manage its
        // rendering.
        mMapView.onResume();
        super.onResume();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The helper is stopped and nulled and the geocoder destroyed before the map view is
        // destroyed and nulled; the null map view is what the location callback checks.
        locationHelper.stop();
        locationHelper = null;
        geoCoder.destroy();
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 定位并移动到当前位置
     *
     * @param location
     */
    private void moveToLocation(BDLocation location) {
        // Pans and then zooms to level 16 with two animations, sets the my-location data, redraws
        // the markers, and asks for a reverse geocode whose result arrives in
        // onGetReverseGeoCodeResult.
        centerLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        MapStatusUpdate mapStatusSecond = MapStatusUpdateFactory.newLatLng(centerLatLng); // 先移动到指定的位置
        baiduMap.animateMapStatus(mapStatusSecond);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(16);// 然后缩放
        baiduMap.animateMapStatus(mapStatusUpdate);

        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(location.getLatitude());
        builder.longitude(location.getLongitude());
        MyLocationData locationData = builder.build();
        baiduMap.setMyLocationData(locationData);
        addCenterMarker(centerLatLng); // 添加定位信息
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption(); // 然后反向编码位置信息
        reverseGeoCodeOption.location(centerLatLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * 地理编码处理
     *
     * @param geoCodeResult
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A forward geocode result only recenters the marker; the list and the selection are left
        // untouched.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // 没有结果
            Log.d("geocode", "no change result");
            return;
        }
        centerLatLng = geoCodeResult.getLocation();
        addCenterMarker(centerLatLng);

    }

    /**
     * 反地理编码处理
     *
     * @param reverseGeoCodeResult
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error
                != SearchResult.ERRORNO.NO_ERROR) {
            Log.e("发起反地理编码请求", "未能找到结果");
        } else {
            // 获取地点详细信息成功
            cityCode = String.valueOf(reverseGeoCodeResult.getAdcode());
            if ("450122".equals(cityCode)) { // 区划代码替换
                cityCode = "450110";
            }

            List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
            // An empty place list returns here, keeping the previous list and selection.
            if (poiList == null || poiList.isEmpty()) {
                return;
            }
            this.poiList.clear();
            selectedPoi = poiList.get(0);
            // Example: on the first lookup currentPoi is null and results [A, B, C] make
            // currentPoi A and the list [A, B, C]. After a drag, results [D, E] give [A, D, E]
            // with selectedPoi D, and the touch handler has already highlighted row 1.
            if (currentPoi == null) { // 单纯用一个变量来保存或者替换当前的poi，先清除，后面再添加
                currentPoi = selectedPoi;
            } else {
                this.poiList.add(0, currentPoi);
                if (pendingPoi != null) { // 因为poi可能在附近的poi中。
                    for (PoiInfo poiInfo : poiList) {
                        if (poiInfo.uid.equals(pendingPoi.uid)) {
                            // The +1 skips the pinned current-location row at index 0: if
                            // pendingPoi matches E in [D, E], row 2 is highlighted and E is
                            // selected.
                            locationAdapter.setSelectedPosition(poiList.indexOf(poiInfo) + 1);
                            selectedPoi = poiInfo;
                            break;
                        }
                    }
                    pendingPoi = null;
                }

            }
            this.poiList.addAll(poiList);
            locationAdapter.notifyDataSetChanged();

            // On the first lookup pendingPoi survives, because the match loop runs only when
            // currentPoi was already set. Moving there triggers a second lookup in which the match
            // runs and pendingPoi is cleared, which ends the chain.
            if (pendingPoi != null) { // 执行移动
                BDLocation bdLocation = new BDLocation();
                bdLocation.setLatitude(pendingPoi.location.latitude);
                bdLocation.setLongitude(pendingPoi.location.longitude);
                // Province and city come from the pending place, while cityCode follows from the
                // next lookup.
                province = pendingPoi.getProvince();
                city = pendingPoi.getCity();
                moveToLocation(bdLocation);
            }
        }
    }

    @Override
    public void handleEvent(EventMessage message) {
        super.handleEvent(message);
        if (message == null) {
            return;
        }
        // Code 100 carries a chosen place under "area" with its cityCode. The map jumps there
        // without animation, and row 1, the first nearby entry, is highlighted before the lookup
        // returns.
        if (message.getCode() == 100) {
            PoiInfo poiInfo = message.getData().getParcelable("area");
            cityCode = (String) message.getData().get("cityCode");
            search_tv.setText(poiInfo.getName());
            centerLatLng = poiInfo.location;
            setMapCenter(centerLatLng);
            addCenterMarker(centerLatLng);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(centerLatLng));
            locationAdapter.setSelectedPosition(1);
        } else if (message.getCode() == 132) {
            // 重新定位
            if (locationHelper != null) {
                isFirstLocate = true;
                locationHelper.start();
            }
        }

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 添加中心点marker
     */
    private void addCenterMarker(LatLng latLng) {
        Log.d("Moving", "this is center after move");
        // 因为可能会存在当前的位置，所以清除全部绘制物，然后批量添加
        baiduMap.clear();
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(markerIcon);
        centerMarker = (Marker) baiduMap.addOverlay(markerOptions);
        if (lastLocation != null) {
            addCurrentLocationMarker(lastLocation);
        }
    }

    private void animateMapTo(LatLng lng) {
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus
                .Builder().target(lng).zoom(16).build());
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Jumps to the point at zoom 16 without animation, unlike the two animated steps in
     * moveToLocation.
     */
    private void setMapCenter(LatLng lng) {
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus
                .Builder().target(lng).zoom(16).build());
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }

    /**
     * Recomputes the chosen point when the user lifts a finger from the map; down and move events
     * are only logged.
     */
    public class MapTouchListener implements BaiduMap.OnMapTouchListener {

        @Override
        public void onTouch(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 按下
                    Log.d("move", "action down");

                    break;
                case MotionEvent.ACTION_MOVE:
                    // 移动
                    Log.d("move", "action move");
                    break;
                case MotionEvent.ACTION_UP:
                    // A manual pan overrides any place still waiting to be moved to.
                    pendingPoi = null; // 移动就去掉指定的poi
                    Point screenPt = baiduMap.getMapStatus().targetScreen;
                    // The projection or target point can be null before the map has laid out, and
                    // then nothing is updated.
                    if (baiduMap.getProjection() != null && screenPt != null) {
                        // targetScreen is the screen point of the map center, so this yields the
                        // coordinates under the center marker.
                        LatLng latLng = baiduMap.getProjection().fromScreenLocation(screenPt); // 镜头最终停留的位置
                        centerLatLng = latLng;
                        addCenterMarker(latLng);
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location
                                (centerLatLng);
                        geoCoder.reverseGeoCode(option);

                        locationAdapter.setSelectedPosition(1); // 当前不是定位位置，选中的是第一个附近的item
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Shows a recorded track on a map view. Callers bind a TextureMapView first, then call drawTrack
 * or queryHistoryTrack; these fetch track points page by page through the trace client and hand
 * them to drawOverlays, which draws the line and markers and moves the camera to fit them.
 * historyRequest, points and pageIndex are shared instance state, and each history query rewrites
 * them. queryDistance is a separate request that reports mileage through a callback. destroyMap
 * removes the overlays, destroys the view and drops the references, so pauseMap and resumeMap do
 * nothing after it.
 */
package com.tortelix.soillalaemployer.baidutrace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TransportMode;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.util.location.ActivityStackUtil;
import com.tortelix.soillalaemployer.util.location.CoordinateCodec;
import com.tortelix.soillalaemployer.util.location.LocationConverter;
import com.tortelix.soillalaemployer.util.location.TraceDataHelper;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class TraceMapHelper {


    int pointLimit = 1000;
    /**
     * Pages are 1-based. The index is reset to 1 at the start of each queryHistoryTrack call.
     */
    int pageIndex = 1;

    /**
     * Static, so every instance uses the same value; fillRequest stamps it on history requests and
     * queryDistance passes it to DistanceRequest.
     */
    public static long serviceId = 220072;//鹰眼服务ID

    public String title;//标题
    public String description;//描述

    // --------------------轨迹管理-------------------------------

    TraceDataHelper trackHelper;
    public String traceName = "myTrace";


    private long startTime;
    private long endTime;


    /**
     * drawOverlays reads this to decide which end of the list is the start: with asc the first
     * point is the start and the last is the end.
     */
    private SortType sortType = SortType.asc;//轨迹排序规则


    /**
     * Collects the accepted points from every page of one history query; queryHistoryTrack swaps
     * in a fresh list before each new query.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * A single request object is reused by every query, so each call overwrites the fields left by
     * the one before.
     */
    private HistoryTrackRequest historyRequest = new HistoryTrackRequest();//历史轨迹请求实例
    OnTrackListener trackListener = null;//轨迹监听器

    // --------------------地图管理-------------------------------
    public BaiduMap baiduMap = null;
    // 轨迹覆盖物
    public Overlay polyline = null;//地图路线覆盖物
    // 鹰眼轨迹客户端
    public LBSTraceClient traceClient = null;//鹰眼交互接口
    private MapStatus mapStatus = null;//控制地图视图的可视范围状态
    /**
     * incrementAndGet makes the first tag 1 and each later tag one higher, without locking.
     */
    private AtomicInteger tagCounter = new AtomicInteger();//请求事物标记
    private Marker marker = null;//位置标记物
    public TextureMapView mapView = null;
    private int lineColor = Color.BLUE;//轨迹线颜色
    private int flag = 0;

    private boolean enabled = false;
    private boolean ready = false;

    private Context context;
    private long startMillis;
    private long endMillis;


    /**
     * ActivityStackUtil.init is paired with ActivityStackUtil.release in destroyMap, and
     * drawOverlays reads its startIcon and endIcon.
     */
    public TraceMapHelper(Context context) {
        ActivityStackUtil.init();
        this.context=context;
        traceClient = new LBSTraceClient(context);
    }

    /**
     * The traceName stored here is the entity that drawTrack queries.
     */
    public TraceMapHelper(Context context, String traceName, long startMillis, long endMillis) {
        ActivityStackUtil.init();
        this.context = context;
        this.traceName = traceName;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        traceClient = new LBSTraceClient(context);
    }


    // 绑定地图控件
    @SuppressLint("ClickableViewAccessibility")
    public void bindMapView(TextureMapView mapView) {
        // Must run before any drawing or hideMapControls, because those methods use baiduMap
        // without a null check.
        this.mapView = mapView;
        this.baiduMap = this.mapView.getMap();
        hideMapControls();
        mapView.setScrollBarFadeDuration(0);
        mapView.setScrollBarDefaultDelayBeforeFade(0);
        mapView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mapView.setClickable(false);//禁止地图控制权
    }

    // 隐藏地图控件
    public void hideMapControls() {

        // Only the child at index 1 is checked, and it is hidden only when it is an ImageView or
        // ZoomControls; any other view there is left as it is.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        mapView.showZoomControls(false);//隐藏图层的放大缩小按钮
        mapView.showScaleControl(false);//隐藏比例尺
        baiduMap.setMyLocationEnabled(false);//关闭定位图层
    }


    // 暂停地图
    public void pauseMap() {
        if (mapView != null) {
            mapView.onPause();
        }
    }


    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    // 恢复地图
    public void resumeMap() {
        if (mapView != null) {
            mapView.onResume();
        }
    }


    // 释放地图释放资源
    public void destroyMap() {
        // Overlays are removed before the map is cleared and the view destroyed, and each
        // reference is nulled so a second call skips the work already done.
        if (marker != null) {
            marker.remove();
            marker = null;
        }

        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }

        if (baiduMap != null) {
            baiduMap.clear();
        }

        mapStatus = null;

        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        ActivityStackUtil.release();
    }

    /**
     * 绘制轨迹
     */
    public void drawTrack(List<LatLng> locationPoints, long startTime, long endTime) {

        // With no local points the map is cleared and no history query is sent, so the callback
        // below never runs.
        if (locationPoints == null || locationPoints.size() == 0) {
            baiduMap.clear();
            ToastUtils.showLongToast("无有效轨迹或轨迹点太少，无法绘制完整轨迹");
            return;
        } else {
            // The local points are drawn at once; when the history result arrives the whole line
            // is drawn again.
            drawOverlays(locationPoints, sortType);
        }

        historyRequest.setProcessed(true);//是否返回纠偏后的轨迹
        ProcessOption processOption = new ProcessOption();//纠偏选项
        processOption.setNeedDenoise(true);//设置是否需要去噪
        processOption.setNeedVacuate(true);//设置是否需要抽稀
        processOption.setNeedMapMatch(true);//设置是否需要绑路
        processOption.setTransportMode(TransportMode.driving);//设置交通方式
        historyRequest.setProcessOption(processOption);
        historyRequest.setSupplementMode(SupplementMode.driving);


        // This queries the given time range and draws these points followed by its result.
        queryHistoryTrack(startTime, endTime, traceName, list -> {
            // The local points are copied into a new list so that addAll does not change the
            // caller's list, and they stay ahead of the fetched points.
            List<LatLng> track = new ArrayList<>(locationPoints);
            track.addAll(list);
            drawOverlays(track, sortType);
        });
    }

    /**
     * 查询历史轨迹，分页查询全部轨迹点；
     * callback 为空时直接在地图上绘制
     */
    public void queryHistoryTrack(long startTime, long endTime, String traceName, final ValueCallback<List<LatLng>> callback) {
        // Paging restarts from page 1 with an empty list, so points from an earlier query are not
        // carried over.
        pageIndex = 1;
        points = new ArrayList<>();
        trackListener = new OnTrackListener() {

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTracResp) {
                // total counts the points across all pages, not only this page, which is why it
                // also drives paging below.
                int total = historyTracResp.getTotal();
                List<TrackPoint> list = historyTracResp.getTrackPoints();
                // A non-zero status adds no points, but the paging check still runs, so the
                // callback still gets whatever was collected.
                if (historyTracResp.getStatus() == 0) {
                    if (total != 0 && list != null && list.size() > 0) {
                        for (TrackPoint trackPoint : list) {
                            Log.e("TrackPoint:", trackPoint.toString());
                            // Points that CoordinateCodec.isInvalid reports as invalid are
                            // dropped, so the result can hold fewer points than total.
                            if (!CoordinateCodec.isInvalid(trackPoint.getLocation().getLatitude(), trackPoint.getLocation().getLongitude())) {
                                points.add(LocationConverter.toLatLng(trackPoint.getLocation()));
                            }
                        }
                    }
                }
                // 5000 must match the page size set below. For example, with total 12000: page 1
                // gives 12000 > 5000 and page 2 is fetched, then 12000 > 10000 and page 3 is
                // fetched, then 12000 > 15000 is false, so the three pages are delivered together.
                if (total > pageIndex * 5000) {
                    historyRequest.setPageIndex(++pageIndex);
                    // This sends the request again with the page index already advanced. It
                    // reuses this listener and gets a fresh request tag, and each page appends to
                    // the same points list.
                    fillRequest(historyRequest);
                    traceClient.queryHistoryTrack(historyRequest, this);
                } else {
                    // A null callback means the collected points are drawn here directly.
                    if (callback == null) {
                        drawOverlays(points, sortType);//轨迹显示
                    } else {
                        callback.accept(points);
                    }
                }
            }
        };

        // Gives the request a new tag and the service id before the first page is sent.
        fillRequest(historyRequest);

        historyRequest.setEntityName(traceName);
        // Milliseconds are turned into seconds by integer division, which drops the remainder:
        // 90500 ms becomes 90 s.
        historyRequest.setStartTime(startTime / 1000);
        historyRequest.setEndTime(endTime / 1000);
        historyRequest.setPageIndex(pageIndex);
        historyRequest.setPageSize(5000);
        historyRequest.setProcessed(true);//是否返回纠偏后的轨迹
        ProcessOption processOption = new ProcessOption();//纠偏选项
        processOption.setNeedDenoise(true);//设置是否需要去噪
        processOption.setNeedVacuate(true);//设置是否需要抽稀
        processOption.setNeedMapMatch(true);//设置是否需要绑路
        processOption.setRadiusThreshold(100);
        processOption.setTransportMode(TransportMode.driving);//设置交通方式
        historyRequest.setProcessOption(processOption);
        historyRequest.setSupplementMode(SupplementMode.driving);

        traceClient.queryHistoryTrack(historyRequest, trackListener);
    }


    // 查询里程，失败时 isCorrect 为 true 则再查一次，否则回调 0
    public void queryDistance(final long startTime, final long endTime, final String traceName, boolean isCorrect, final ValueCallback<Double> callback) {
        DistanceRequest distanceRequest = new DistanceRequest(2, serviceId, traceName);
        distanceRequest.setStartTime(startTime / 1000);
        distanceRequest.setEndTime(endTime / 1000);
        distanceRequest.setProcessed(true);
        ProcessOption processOption = new ProcessOption();//纠偏选项
        processOption.setNeedDenoise(true);//设置是否需要去噪
        processOption.setRadiusThreshold(100);
        processOption.setNeedMapMatch(true);//设置是否需要绑路
        processOption.setTransportMode(TransportMode.driving);//设置交通方式
        distanceRequest.setProcessOption(processOption);
        distanceRequest.setSupplementMode(SupplementMode.driving);

        OnTrackListener distanceListener = new OnTrackListener() {
            @Override
            public void onDistanceCallback(DistanceResponse response) {
                Log.e("onDistanceCallback", response.toString());
                // When isCorrect is true, a failure retries once with isCorrect false, so at most
                // two requests are made and a second failure reports 0.00.
                if (response.status != 0) {

                    if (isCorrect) {
                        queryDistance(startTime, endTime, traceName, false, callback);
                    } else {
                        callback.accept(0.00);
                    }
                } else {
                    callback.accept(response.getDistance());

                }

            }
        };
        traceClient.queryDistance(distanceRequest, distanceListener);


    }

    /**
     * 填充请求信息
     */
    public void fillRequest(BaseRequest request) {
        // Each call takes a new tag, so a resent page never reuses the tag of an earlier request.
        request.setTag(nextRequestTag());
        request.setServiceId(serviceId);
    }


    /**
     * 生成请求标识
     */
    public int nextRequestTag() {
        return tagCounter.incrementAndGet();
    }


    /**
     * 在地图上绘制点、线运动轨迹
     *
     * @param sortType 排序  {@link SortType}
     */
    public void drawOverlays(List<LatLng> points, SortType sortType) {
        // clear removes every overlay, markers included. polyline is nulled only in the empty
        // case; otherwise it is replaced below.
        baiduMap.clear();
        if (points == null || points.size() == 0) {
            if (polyline != null) {
                polyline.remove();
                polyline = null;
            }
            return;
        }
        // A single point gets only the start icon and a fixed zoom of 18, because bounds built
        // from one point have no size to fit.
        if (points.size() == 1) {

            //标识Overlay
            MarkerOptions overlay = new MarkerOptions()
                    .position(points.get(0))
                    .icon(ActivityStackUtil.startIcon)
                    .zIndex(9).draggable(true);

            baiduMap.addOverlay(overlay);


            animateToPoint(points.get(0),18);


        } else {
            LatLng startPoint;
            LatLng endPoint;
            // For desc the list runs newest first, so the last element is the start and the first
            // is the end.
            if (sortType == SortType.asc) {
                startPoint = points.get(0);
                endPoint = points.get(points.size() - 1);

            } else {
                startPoint = points.get(points.size() - 1);
                endPoint = points.get(0);
            }

            MarkerOptions startMarker = new MarkerOptions().position(startPoint).icon(ActivityStackUtil.startIcon).zIndex(9).draggable(true);
            MarkerOptions endMarker = new MarkerOptions().position(endPoint).icon(ActivityStackUtil.endIcon).zIndex(9).draggable(true);
            PolylineOptions polyLineOption = new PolylineOptions().width(8).color(lineColor).points(points);
            baiduMap.addOverlay(startMarker);
            baiduMap.addOverlay(endMarker);
            // The returned overlay is kept so that destroyMap and the empty case can remove the
            // line on its own.
            polyline = baiduMap.addOverlay(polyLineOption);
            fitBounds(points);
        }
    }

    /**
     * 移动到指定点
     */
    public void animateToPoint(LatLng point, float zoom) {
        // The status is stored in mapStatus as well as applied; destroyMap sets it back to null.
        mapStatus = new MapStatus.Builder().target(point).zoom(zoom).build();
// 改变地图状态
        baiduMap.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(mapStatus));
    }


    public void fitBounds(List<LatLng> points) {
        if (points == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }

        LatLngBounds bounds = builder.build();
        // The bounds are fitted into an area 300 px narrower than the screen and 800 px tall; on a
        // 1080 px wide screen that is 780 x 800.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, ScreenUtils.getScreenWidth(context) - 300, 800));


    }


}

/*
 * Draws a driving route on a Baidu map as a polyline with start and end markers, and remembers
 * what it added so it can remove exactly that. setData stores the route. addToMap clears earlier
 * drawings, gathers every step's waypoints into points in order and draws them. removeFromMap
 * removes the recorded overlays and empties points. zoomToSpan fits the camera to those points, so
 * it does nothing until addToMap has drawn something.
 */
package com.tortelix.soillalaemployer.util.map.overlay;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.tortelix.soillalaemployer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物：路线折线及起点、终点标记
 */
public class DrivingRouteOverlay {
    private final BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    /**
     * Only overlays added here are recorded, so removal never touches other map content.
     */
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<LatLng> points = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * 设置驾车路线数据
     */
    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * 将路线添加到地图（先移除本覆盖物之前添加的内容）
     */
    public void addToMap() {
        // Also empties points, so waypoints never pile up across repeated calls.
        removeFromMap();
        if (baiduMap == null || routeLine == null || routeLine.getAllStep() == null) {
            return;
        }
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            // Steps without waypoints are skipped; if none have any, nothing is drawn.
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        if (points.isEmpty()) {
            return;
        }
        // A line needs two points; with a single point only the two markers are drawn, both on
        // that point.
        if (points.size() >= 2) {
            overlays.add(baiduMap.addOverlay(new PolylineOptions().width(10).color(Color.argb(178, 0, 78, 255)).points(points)));
        }
        overlays.add(baiduMap.addOverlay(new MarkerOptions().position(points.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_start)).zIndex(10)));
        // The end marker is the last waypoint of the last step that has waypoints.
        overlays.add(baiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_end)).zIndex(10)));
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            if (overlay != null) {
                overlay.remove();
            }
        }
        overlays.clear();
        // Clearing points here is what makes a later zoomToSpan a no-op.
        points.clear();
    }

    /**
     * 缩放地图，使整条路线在视野内
     */
    public void zoomToSpan() {
        if (baiduMap == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // Uses system display metrics, not the map view's size.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The bounds are fitted into an area as wide as the screen and half its height.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), metrics.widthPixels, metrics.heightPixels / 2));
    }
}

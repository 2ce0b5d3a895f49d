/*
 * Stand-in for the Baidu map SDK's BaiduMap (the SDK and its map engine can't be had). It draws no
 * tiles; it keeps the overlays, markers, info window, location data and camera state the code sets
 * and reads back. Touches on the map view reach the touch listener; a drag pans the camera, and a
 * tap goes to the marker click listener when it hits a marker's icon, else to the map click
 * listener with the tapped coordinate.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Icons without a bitmap are hit within this many dp of their position. */
    private static final int TAP_RADIUS_DP = 24;
    private static final float DEFAULT_ZOOM = 12f;

    private final View view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final Projection projection = new Projection(this);
    private LatLng target;
    private float zoom = DEFAULT_ZOOM;
    /** Null while the camera target sits at the centre of the view. */
    private Point targetScreen;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;
    private Marker infoWindowMarker;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnMarkerClickListener markerClickListener;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    BaiduMap(View view) {
        this.view = view;
        // Until the code moves the camera it shows the device's configured position.
        this.target = new LatLng(LocationSetting.latitude(), LocationSetting.longitude());
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        if (overlay == infoWindowMarker) {
            hideInfoWindow();
        }
    }

    /**
     * Removes every overlay and the info window.
     */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /**
     * Nothing is drawn, so the camera takes its final state at once.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        MapStatus next = update.applyTo(getMapStatus(), view.getWidth(), view.getHeight());
        target = next.target;
        zoom = next.zoom;
        if (next.targetScreen != null) {
            targetScreen = next.targetScreen;
        }
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, targetScreen != null ? new Point(targetScreen) : centre());
    }

    private Point centre() {
        return new Point(view.getWidth() / 2, view.getHeight() / 2);
    }

    public Projection getProjection() {
        return projection;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    void showInfoWindow(InfoWindow window, Marker owner) {
        this.infoWindow = window;
        this.infoWindowMarker = owner;
    }

    void moveInfoWindowOf(Marker owner, LatLng position) {
        if (infoWindow != null && infoWindowMarker == owner) {
            infoWindow = new InfoWindow(infoWindow.view, position, infoWindow.yOffset);
        }
    }

    public void hideInfoWindow() {
        infoWindow = null;
        infoWindowMarker = null;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    void destroy() {
        clear();
        mapClickListener = null;
        mapTouchListener = null;
        markerClickListener = null;
    }

    /**
     * Called by the map view for each touch event it receives.
     */
    void dispatchTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(x - downX, y - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    // The map follows the finger: the target moves the opposite way.
                    double tx = Mercator.x(target, zoom) - (x - lastX);
                    double ty = Mercator.y(target, zoom) - (y - lastY);
                    target = Mercator.point(tx, ty, zoom);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tap(Math.round(x), Math.round(y));
                }
                dragging = false;
                break;
            default:
                break;
        }
    }

    private void tap(int x, int y) {
        Marker hit = markerAt(x, y);
        if (hit != null && markerClickListener != null) {
            markerClickListener.onMarkerClick(hit);
            return;
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }

    /**
     * The topmost marker whose icon covers the point: higher zIndex first, then the later added.
     */
    private Marker markerAt(int x, int y) {
        Marker best = null;
        float radius = TAP_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            MarkerOptions options = marker.markerOptions();
            Point p = projection.toScreenLocation(marker.getPosition());
            boolean covers;
            if (options.icon != null && options.icon.bitmap != null) {
                int w = options.icon.bitmap.getWidth();
                int h = options.icon.bitmap.getHeight();
                float left = p.x - options.anchorX * w;
                float top = p.y - options.anchorY * h;
                covers = x >= left && x <= left + w && y >= top && y <= top + h;
            } else {
                covers = Math.hypot(x - p.x, y - p.y) <= radius;
            }
            if (covers && (best == null || options.zIndex >= best.markerOptions().zIndex)) {
                best = marker;
            }
        }
        return best;
    }
}

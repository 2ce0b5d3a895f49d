/*
 * Wraps one Baidu LocationClient, configured in the constructor, whose single registered callback
 * forwards each fix to whichever LocationListener is current. Setting a listener through any
 * setter replaces the previous one and starts the client. setOnLocationListener and startLocation
 * wrap their own callback types in a LocationListener. stop halts the client and drops the
 * listener. locate restarts the client and keeps the listener.
 */
package com.tortelix.soillalaemployer.util.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tortelix.soillalaemployer.App;

/**
 * 百度定位助手：设置监听后开始定位，每次定位结果回调给监听；页面销毁时调用stop。
 */
public class LocationHelper {
    private final LocationClient locationClient;
    private LocationListener listener;

    /**
     * @param scanSpan 定位间隔(毫秒)，小于1000时只定位一次
     */
    public LocationHelper(int scanSpan) {
        locationClient = new LocationClient(App.getInstance().getContext());
        // Registered once; it reads the listener field each time a fix arrives, so a replaced
        // listener takes effect from the next fix, and a null one means the fix is dropped.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (listener != null) {
                    listener.onReceiveLocation(location);
                }
            }
        });
        // GPS is off, so fixes come only from non-GPS sources; scanSpan is passed through
        // unchanged.
        LocationClientOption option = new LocationClientOption();
        //设置是否使用gps
        option.setOpenGps(false);
        //设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔
        option.setScanSpan(scanSpan);
        locationClient.setLocOption(option);
    }

    /**
     * 设置定位监听并开始定位
     */
    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
        start();
    }

    /**
     * setListener, addListener, requestLocation and setBdLocationCallback all behave exactly like
     * setLocationListener: each replaces the listener rather than adding a second one, and starts
     * the client.
     */
    public void setListener(LocationListener listener) {
        setLocationListener(listener);
    }

    public void addListener(LocationListener listener) {
        setLocationListener(listener);
    }

    public void requestLocation(LocationListener listener) {
        setLocationListener(listener);
    }

    public void setBdLocationCallback(LocationListener listener) {
        setLocationListener(listener);
    }

    public void setLocationCallback(LocationCallback callback) {
        setLocationListener(callback);
    }

    /**
     * The wrapper holds the given listener; a null one fails only when the first fix arrives.
     */
    public void setOnLocationListener(final OnLocationListener listener) {
        setLocationListener(new LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                listener.onGetBDLocation(location);
            }
        });
    }

    /**
     * Same adaptation as setOnLocationListener, for Callback.
     */
    public void startLocation(final Callback callback) {
        setLocationListener(new LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                callback.onLocated(location);
            }
        });
    }

    /**
     * 开始定位
     */
    public void start() {
        locationClient.start();
    }

    /**
     * 重新定位一次
     */
    public void locate() {
        // Stopping first makes start begin a new round even if the client was running.
        locationClient.stop();
        locationClient.start();
    }

    /**
     * 停止定位，之后不再回调
     */
    public void stop() {
        locationClient.stop();
        // Any fix delivered after this is ignored by the forwarder's null check until a listener
        // is set again.
        listener = null;
    }

    public void stopLocation() {
        stop();
    }

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);
    }

    /**
     * Adds no methods, so setLocationCallback passes it straight to setLocationListener.
     */
    public interface LocationCallback extends LocationListener {
    }

    public interface OnLocationListener {
        void onGetBDLocation(BDLocation location);
    }

    public interface Callback {
        void onLocated(BDLocation location);
    }
}

/*
 * Stand-in for the Baidu location SDK's BDLocation (the SDK can't be had): a plain location
 * record. A new record has no position yet (latitude and longitude are Double.MIN_VALUE, which
 * the callers test for).
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private int locType;
    private String province;
    private String city;
    private String adCode;
    private List<Poi> poiList = new ArrayList<>();

    public BDLocation() {
    }

    /**
     * The device's position and place from LocationSetting, as a fix of the given type.
     */
    static BDLocation fromSetting(int locType) {
        BDLocation location = new BDLocation();
        location.latitude = LocationSetting.latitude();
        location.longitude = LocationSetting.longitude();
        location.radius = LocationSetting.radius();
        location.locType = locType;
        location.province = LocationSetting.province();
        location.city = LocationSetting.city();
        location.adCode = LocationSetting.adCode();
        location.poiList.add(new Poi(LocationSetting.placeName()));
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}

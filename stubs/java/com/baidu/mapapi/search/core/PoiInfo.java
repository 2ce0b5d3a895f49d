/*
 * Stand-in for the Baidu map SDK's PoiInfo (the search service can't be had): a place as plain
 * data.
 */
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain place data kept and parcelled in six fields, while the SDK's PoiInfo also carries others,
 * such as phone number and postcode, which this stub lacks.
 */
public class PoiInfo implements Parcelable {

    public String uid;
    public String name;
    public String address;
    public String province;
    public String city;
    public LatLng location;

    public PoiInfo() {
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public LatLng getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeParcelable(location, flags);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel source) {
            PoiInfo info = new PoiInfo();
            info.uid = source.readString();
            info.name = source.readString();
            info.address = source.readString();
            info.province = source.readString();
            info.city = source.readString();
            info.location = source.readParcelable(LatLng.class.getClassLoader());
            return info;
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}

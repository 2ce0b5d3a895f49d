/*
 * An immutable picture path and description pair that can be passed between components in a Parcel
 * or Bundle.
 */
package com.tortelix.soillalaemployer.util.pic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片查看页的一张图片：路径（本地路径或网址）及说明
 */
public class PicturePathBean implements Parcelable {
    private final String path;
    private final String desc;

    public PicturePathBean(String path, String desc) {
        this.path = path;
        this.desc = desc;
    }

    protected PicturePathBean(Parcel in) {
        // Reads in the order writeToParcel writes, path then desc; changing one order without the
        // other swaps the values.
        path = in.readString();
        desc = in.readString();
    }

    public String getPath() {
        return path;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Required by Parcelable; newArray only allocates the array, leaving every element null.
     */
    public static final Creator<PicturePathBean> CREATOR = new Creator<PicturePathBean>() {
        @Override
        public PicturePathBean createFromParcel(Parcel in) {
            return new PicturePathBean(in);
        }

        @Override
        public PicturePathBean[] newArray(int size) {
            return new PicturePathBean[size];
        }
    };
}

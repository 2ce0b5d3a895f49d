package com.tortelix.soillalaemployer.util.pic.gallery.choose_pics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择照片的结果项
 */
public class SelectPhotoAdapter {

    /**
     * 选中的一张照片，url为本地文件路径
     */
    public static class SelectPhotoEntity implements Parcelable {
        public String url;

        public SelectPhotoEntity(String url) {
            this.url = url;
        }

        protected SelectPhotoEntity(Parcel in) {
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "SelectPhotoEntity{url='" + url + "'}";
        }

        public static final Creator<SelectPhotoEntity> CREATOR = new Creator<SelectPhotoEntity>() {
            @Override
            public SelectPhotoEntity createFromParcel(Parcel in) {
                return new SelectPhotoEntity(in);
            }

            @Override
            public SelectPhotoEntity[] newArray(int size) {
                return new SelectPhotoEntity[size];
            }
        };
    }
}

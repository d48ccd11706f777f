/*
 * Parcelable bean holding a single public propertiesName string, extending BaseEntity.
 * writeToParcel writes only propertiesName and makes no call into BaseEntity, and the Parcel
 * constructor reads that one string back.
 */
package com.zhuge.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhuge.common.entity.BaseEntity;

public class BrandAreaBean extends BaseEntity implements Parcelable{
    public String propertiesName;

    public BrandAreaBean() {
    }

    /**
     * Private, so unparcelling goes through CREATOR; this single read must match the single
     * writeString in writeToParcel.
     */
    private BrandAreaBean(Parcel in) {
        propertiesName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(propertiesName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandAreaBean> CREATOR = new Creator<BrandAreaBean>() {
        @Override
        public BrandAreaBean createFromParcel(Parcel in) {
            return new BrandAreaBean(in);
        }

        @Override
        public BrandAreaBean[] newArray(int size) {
            return new BrandAreaBean[size];
        }
    };
}

/*
 * Parcelable wrapper around one private name string, which it writes to and reads back from an
 * Android Parcel; BanInformationBean decodes its list of these through this CREATOR.
 */
package com.zhuge.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 阐述：列表
 */

public class BanInformationRvBean implements Parcelable{
    private String name;

    public BanInformationRvBean() {
    }

    protected BanInformationRvBean(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by createTypedArrayList to rebuild each element; Android requires the field name
     * CREATOR.
     */
    public static final Creator<BanInformationRvBean> CREATOR = new Creator<BanInformationRvBean>() {
        @Override
        public BanInformationRvBean createFromParcel(Parcel in) {
            return new BanInformationRvBean(in);
        }

        @Override
        public BanInformationRvBean[] newArray(int size) {
            return new BanInformationRvBean[size];
        }
    };
}

/*
 * Parcelable holder of a name and a list of BanInformationRvBean items, moved through an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same order: name first, then the
 * typed list rebuilt with the item CREATOR.
 */
package com.zhuge.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 阐述：列表
 */

public class BanInformationBean implements Parcelable{
    public String name;
    public List<BanInformationRvBean> mRvBean;

    public BanInformationBean() {
    }

    protected BanInformationBean(Parcel in) {
        name = in.readString();
        // createTypedArrayList returns a new ArrayList, or null when writeTypedList was given a
        // null list.
        mRvBean = in.createTypedArrayList(BanInformationRvBean.CREATOR);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(mRvBean);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling, so it must keep that
     * name.
     */
    public static final Creator<BanInformationBean> CREATOR = new Creator<BanInformationBean>() {
        @Override
        public BanInformationBean createFromParcel(Parcel in) {
            return new BanInformationBean(in);
        }

        @Override
        public BanInformationBean[] newArray(int size) {
            return new BanInformationBean[size];
        }
    };
}

/*
 * Parcelable bean with three public strings, logo, background and count, with count kept as text
 * rather than a number. The Parcel constructor reads them in exactly the order writeToParcel
 * writes them; swapping either side shifts values into the wrong fields.
 */
package com.zhuge.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandAreaListBean implements Parcelable{
    public String logo;
    public String background;
    public String count;

    public BrandAreaListBean() {
    }

    /**
     * Private, so unparcelling goes through CREATOR; the read order is logo, background, count.
     */
    private BrandAreaListBean(Parcel in) {
        logo = in.readString();
        background = in.readString();
        count = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(background);
        dest.writeString(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandAreaListBean> CREATOR = new Creator<BrandAreaListBean>() {
        @Override
        public BrandAreaListBean createFromParcel(Parcel in) {
            return new BrandAreaListBean(in);
        }

        @Override
        public BrandAreaListBean[] newArray(int size) {
            return new BrandAreaListBean[size];
        }
    };
}

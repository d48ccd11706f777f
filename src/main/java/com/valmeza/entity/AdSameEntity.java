/*
 * Holds a response with error, page, code and totalRuntime values and a nested DataBean, which
 * carries a type string and a HomeBean of thirteen string lists. All three levels implement
 * Parcelable so the whole tree can pass through an Intent or Bundle. Each writeToParcel writes its
 * fields in the same order that the matching Parcel constructor reads them. The CREATOR fields
 * rebuild each level from a Parcel and make arrays of it.
 */
package com.valmeza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The fields are public and have no accessors. Any code can set them directly, and nothing here
 * checks or defaults them.
 */
public class AdSameEntity implements Parcelable {

    public int error;
    public DataBean data;
    public int page;
    public int code;
    public double totalRuntime;

    @Override
    public int describeContents() {
        // 0 means none of the contents need special marshalling such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (error, data, page, code, totalRuntime) must match the constructor below
        // exactly. If a field is added or moved on only one side, every later value is read wrong.
        dest.writeInt(this.error);
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.page);
        dest.writeInt(this.code);
        dest.writeDouble(this.totalRuntime);
    }

    public AdSameEntity() {
    }

    protected AdSameEntity(Parcel in) {
        this.error = in.readInt();
        // DataBean's class loader is needed to find its CREATOR. A null data written above comes
        // back as null.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.page = in.readInt();
        this.code = in.readInt();
        this.totalRuntime = in.readDouble();
    }

    /**
     * Android finds this field by the name CREATOR when reading an AdSameEntity from a Parcel.
     */
    public static final Parcelable.Creator<AdSameEntity> CREATOR = new Parcelable.Creator<AdSameEntity>() {
        @Override
        public AdSameEntity createFromParcel(Parcel source) {
            return new AdSameEntity(source);
        }

        @Override
        public AdSameEntity[] newArray(int size) {
            return new AdSameEntity[size];
        }
    };

    public static class DataBean implements Parcelable {

        public String type;
        public HomeBean home;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            // Writes home as a nested Parcelable. The constructor reads it back after type, in the
            // same order.
            dest.writeParcelable(this.home, flags);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.type = in.readString();
            this.home = in.readParcelable(HomeBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public static class HomeBean implements Parcelable {
            public ArrayList<String> tanping;
            public ArrayList<String> kaiping;
            public ArrayList<String> hengfu;
            public ArrayList<String> wenzilian;
            public ArrayList<String> xinxiliu;
            public ArrayList<String> search_hengfu;
            public ArrayList<String> search_xinxiliu;
            public ArrayList<String> list_hengfu;
            public ArrayList<String> list_xinxiliu1;
            public ArrayList<String> list_xinxiliu2;
            public ArrayList<String> news_xinxiliu;
            public ArrayList<String> news_hengfu;
            /**
             * All thirteen lists are written in declaration order, and the constructor reads them
             * in that same order.
             */
            public ArrayList<String> rent_list;

            public HomeBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeStringList accepts a null list, and createStringArrayList then returns null
                // for it. A missing list therefore stays null instead of becoming empty.
                dest.writeStringList(this.tanping);
                dest.writeStringList(this.kaiping);
                dest.writeStringList(this.hengfu);
                dest.writeStringList(this.wenzilian);
                dest.writeStringList(this.xinxiliu);
                dest.writeStringList(this.search_hengfu);
                dest.writeStringList(this.search_xinxiliu);
                dest.writeStringList(this.list_hengfu);
                dest.writeStringList(this.list_xinxiliu1);
                dest.writeStringList(this.list_xinxiliu2);
                dest.writeStringList(this.news_xinxiliu);
                dest.writeStringList(this.news_hengfu);
                dest.writeStringList(this.rent_list);
            }

            /**
             * Each createStringArrayList call takes the next list written by writeToParcel. The
             * thirteen reads must stay aligned with the thirteen writes.
             */
            protected HomeBean(Parcel in) {
                this.tanping = in.createStringArrayList();
                this.kaiping = in.createStringArrayList();
                this.hengfu = in.createStringArrayList();
                this.wenzilian = in.createStringArrayList();
                this.xinxiliu = in.createStringArrayList();
                this.search_hengfu = in.createStringArrayList();
                this.search_xinxiliu = in.createStringArrayList();
                this.list_hengfu = in.createStringArrayList();
                this.list_xinxiliu1 = in.createStringArrayList();
                this.list_xinxiliu2 = in.createStringArrayList();
                this.news_xinxiliu = in.createStringArrayList();
                this.news_hengfu = in.createStringArrayList();
                this.rent_list = in.createStringArrayList();
            }

            public static final Parcelable.Creator<HomeBean> CREATOR = new Parcelable.Creator<HomeBean>() {
                @Override
                public HomeBean createFromParcel(Parcel source) {
                    return new HomeBean(source);
                }

                @Override
                public HomeBean[] newArray(int size) {
                    return new HomeBean[size];
                }
            };
        }
    }
}

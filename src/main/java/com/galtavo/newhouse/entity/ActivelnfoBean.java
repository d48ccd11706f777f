/*
 * Models a response made of error, page and code ints and a list of DataBean records, with public
 * fields that Gson fills directly. Both classes implement Parcelable so they can be put into an
 * Intent or Bundle. Each one writes its fields in a fixed order, and its Parcel constructor reads
 * them back in that same order. Adding, removing or moving a field therefore means changing both
 * sides together, or every later field is read wrongly.
 */
package com.galtavo.newhouse.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActivelnfoBean implements Parcelable {

    public int error;
    public int page;
    public int code;
    public List<DataBean> data;

    /**
     * Reads three ints and then the list, in exactly the order writeToParcel wrote them.
     */
    protected ActivelnfoBean(Parcel in) {
        error = in.readInt();
        page = in.readInt();
        code = in.readInt();
        // readList appends into an existing list, so a fresh one is created first. The DataBean
        // class loader lets each Parcelable element be rebuilt.
        data = new ArrayList();
        in.readList(data, DataBean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Creator<ActivelnfoBean> CREATOR = new Creator<ActivelnfoBean>() {
        @Override
        public ActivelnfoBean createFromParcel(Parcel in) {
            return new ActivelnfoBean(in);
        }

        @Override
        public ActivelnfoBean[] newArray(int size) {
            return new ActivelnfoBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        public int id;
        public int uid;
        public int users;
        public int source_side;
        public String models;
        public int comnum;
        public int srcid_;
        public String name;
        public String content;
        public int checked;
        public int houses;
        public int category;
        public String thumb;
        public String author;
        public String source;
        public int vote;
        @SerializedName("abstract")
        public String abstractX;
        public String keywords;
        public int clicks;
        public int area;
        public String attributes;
        public int sort;
        public boolean issystem;
        public String identifier;
        public String update_time;
        public boolean is_delete;
        public String redirect_url;

        /**
         * The no-argument constructor lets Gson or callers build an empty record whose fields keep
         * their Java defaults (0, false, null).
         */
        public DataBean() {

        }

        /**
         * The reads must match writeToParcel one for one, including int versus String versus byte;
         * a mismatch shifts every field after it.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            uid = in.readInt();
            users = in.readInt();
            source_side = in.readInt();
            models = in.readString();
            comnum = in.readInt();
            srcid_ = in.readInt();
            name = in.readString();
            content = in.readString();
            checked = in.readInt();
            houses = in.readInt();
            category = in.readInt();
            thumb = in.readString();
            author = in.readString();
            source = in.readString();
            vote = in.readInt();
            abstractX = in.readString();
            keywords = in.readString();
            clicks = in.readInt();
            area = in.readInt();
            attributes = in.readString();
            sort = in.readInt();
            // Booleans travel as one byte, and any nonzero value reads back as true, matching the
            // 1 or 0 written below.
            issystem = in.readByte() != 0;
            identifier = in.readString();
            update_time = in.readString();
            is_delete = in.readByte() != 0;
            redirect_url = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Returning 0 says that no file descriptors are among the parceled contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(uid);
            dest.writeInt(users);
            dest.writeInt(source_side);
            dest.writeString(models);
            dest.writeInt(comnum);
            dest.writeInt(srcid_);
            dest.writeString(name);
            dest.writeString(content);
            dest.writeInt(checked);
            dest.writeInt(houses);
            dest.writeInt(category);
            dest.writeString(thumb);
            dest.writeString(author);
            dest.writeString(source);
            dest.writeInt(vote);
            dest.writeString(abstractX);
            dest.writeString(keywords);
            dest.writeInt(clicks);
            dest.writeInt(area);
            dest.writeString(attributes);
            dest.writeInt(sort);
            // Booleans are written as byte 1 or 0 because the constructor reads them with
            // readByte.
            dest.writeByte((byte) (issystem ? 1 : 0));
            dest.writeString(identifier);
            dest.writeString(update_time);
            dest.writeByte((byte) (is_delete ? 1 : 0));
            dest.writeString(redirect_url);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(error);
        dest.writeInt(page);
        dest.writeInt(code);
        // writeList writes each DataBean together with its class name, which readList uses with
        // the supplied class loader to find DataBean.CREATOR.
        dest.writeList(data);
    }
}

/*
 * Holds a paged response with error, page and code values and a list of DataBean entries, and lets
 * the whole result be passed through a Parcel. Every constructor that takes a Parcel must read
 * fields in exactly the order its writeToParcel wrote them. A field added on one side must
 * therefore be added on the other at the same place, or every later value shifts. Booleans travel
 * as one byte: 1 for true, 0 for false.
 */
package com.valmeza.cms.newhouse.entity;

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

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.error);
        dest.writeInt(this.page);
        dest.writeInt(this.code);
        dest.writeList(this.data);
    }

    /**
     * Protected so that outside code goes through CREATOR. Reads error, page, code and then data,
     * the same order writeToParcel uses.
     */
    protected ActivelnfoBean(Parcel in) {
        this.error = in.readInt();
        this.page = in.readInt();
        this.code = in.readInt();
        // readList appends into this fresh list and needs DataBean's class loader to rebuild the
        // entries. If a null list was written, nothing is appended, so data comes back as an empty
        // list rather than null.
        this.data = new ArrayList<DataBean>();
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Parcelable requires a static field with exactly this name; Android uses it to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ActivelnfoBean> CREATOR = new Parcelable.Creator<ActivelnfoBean>() {
        @Override
        public ActivelnfoBean createFromParcel(Parcel source) {
            return new ActivelnfoBean(source);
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
        /**
         * Gson maps the JSON key "abstract" to this field, because abstract is a reserved Java
         * word and cannot be a field name.
         */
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

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.uid);
            dest.writeInt(this.users);
            dest.writeInt(this.source_side);
            dest.writeString(this.models);
            dest.writeInt(this.comnum);
            dest.writeInt(this.srcid_);
            dest.writeString(this.name);
            dest.writeString(this.content);
            dest.writeInt(this.checked);
            dest.writeInt(this.houses);
            dest.writeInt(this.category);
            dest.writeString(this.thumb);
            dest.writeString(this.author);
            dest.writeString(this.source);
            dest.writeInt(this.vote);
            dest.writeString(this.abstractX);
            dest.writeString(this.keywords);
            dest.writeInt(this.clicks);
            dest.writeInt(this.area);
            dest.writeString(this.attributes);
            dest.writeInt(this.sort);
            // True is written as byte 1 and false as byte 0; the Parcel constructor treats any
            // nonzero byte as true.
            dest.writeByte(this.issystem ? (byte) 1 : (byte) 0);
            dest.writeString(this.identifier);
            dest.writeString(this.update_time);
            dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
            dest.writeString(this.redirect_url);
        }

        /**
         * Declaring the Parcel constructor removes the implicit no-argument one, so this keeps a
         * way to create empty entries directly.
         */
        public DataBean() {
        }

        /**
         * Reads all twenty-seven values in the same order writeToParcel writes them. For example,
         * models is read fifth as a string, right after the four ints id, uid, users and
         * source_side.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.uid = in.readInt();
            this.users = in.readInt();
            this.source_side = in.readInt();
            this.models = in.readString();
            this.comnum = in.readInt();
            this.srcid_ = in.readInt();
            this.name = in.readString();
            this.content = in.readString();
            this.checked = in.readInt();
            this.houses = in.readInt();
            this.category = in.readInt();
            this.thumb = in.readString();
            this.author = in.readString();
            this.source = in.readString();
            this.vote = in.readInt();
            this.abstractX = in.readString();
            this.keywords = in.readString();
            this.clicks = in.readInt();
            this.area = in.readInt();
            this.attributes = in.readString();
            this.sort = in.readInt();
            this.issystem = in.readByte() != 0;
            this.identifier = in.readString();
            this.update_time = in.readString();
            this.is_delete = in.readByte() != 0;
            this.redirect_url = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

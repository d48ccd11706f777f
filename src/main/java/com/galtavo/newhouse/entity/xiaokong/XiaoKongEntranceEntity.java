/*
 * Parcels six fields in a fixed order: count, key, a tagged value, name, color, imgurl. The Parcel
 * constructor reads them back in exactly that order, so a change on one side must be mirrored on
 * the other. value is preceded by an int tag, so the reader knows which kind follows. The platform
 * rebuilds instances through CREATOR.
 */
package com.galtavo.newhouse.entity.xiaokong;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

/**
 * A sales-control entrance. Parcelable, because the list screen hands it to the next one.
 */
public class XiaoKongEntranceEntity implements Parcelable {
    private String count;
    private String key;
    /** A LinkedTreeMap of query parameters for the "registering" key, else one string. */
    private Object value;
    private String name;
    private String color;
    private String imgurl;

    public XiaoKongEntranceEntity() {
    }

    protected XiaoKongEntranceEntity(Parcel in) {
        count = in.readString();
        key = in.readString();
        // Tag 1 restores a map and tag 2 a string; 0, or any other tag, leaves value null and
        // reads nothing more for it.
        int kind = in.readInt();
        if (kind == 1) {
            LinkedTreeMap<String, String> map = new LinkedTreeMap<>();
            in.readMap(map, String.class.getClassLoader());
            value = map;
        } else if (kind == 2) {
            value = in.readString();
        }
        name = in.readString();
        color = in.readString();
        imgurl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeString(key);
        // Example: a LinkedTreeMap value writes 1 and then the map, a String writes 2 and then the
        // text, and null or any other type writes 0 alone, so such a value comes back null.
        dest.writeInt(value instanceof Map ? 1 : value instanceof String ? 2 : 0);
        if (value instanceof Map) {
            dest.writeMap((Map) value);
        } else if (value instanceof String) {
            dest.writeString((String) value);
        }
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(imgurl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<XiaoKongEntranceEntity> CREATOR = new Creator<XiaoKongEntranceEntity>() {
        @Override
        public XiaoKongEntranceEntity createFromParcel(Parcel in) {
            return new XiaoKongEntranceEntity(in);
        }

        @Override
        public XiaoKongEntranceEntity[] newArray(int size) {
            return new XiaoKongEntranceEntity[size];
        }
    };

    public String getCount() {
        return count;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getImgurl() {
        return imgurl;
    }
}

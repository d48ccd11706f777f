package com.galtavo.newhouse.entity.xiaokong;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

/**
 * A sales-control entrance. Parcelable, because the list screen hands it to the next one.
 */
public class XiaoKongEntranceEntity implements Parcelable {
    private String count;
    private String key;
    private LinkedTreeMap<String,String> value;
    private String name;
    private String color;
    private String imgurl;

    public XiaoKongEntranceEntity() {
    }

    protected XiaoKongEntranceEntity(Parcel in) {
        count = in.readString();
        key = in.readString();
        if (in.readInt() == 1) {
            value = new LinkedTreeMap<>();
            in.readMap(value, String.class.getClassLoader());
        }
        name = in.readString();
        color = in.readString();
        imgurl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeString(key);
        dest.writeInt(value != null ? 1 : 0);
        if (value != null) {
            dest.writeMap(value);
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

    public LinkedTreeMap<String,String> getValue() {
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

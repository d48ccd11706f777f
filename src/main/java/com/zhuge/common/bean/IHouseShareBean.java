/*
 * Parcelable contract exposing a house listing's fields through getters, most of them Strings even
 * where the name suggests a number, such as area, room counts and prices. Because it extends
 * Parcelable, each implementer must also supply writeToParcel, describeContents and a CREATOR so
 * instances can travel in a Parcel.
 */
package com.zhuge.common.bean;

import android.os.Parcelable;

import java.util.List;

public interface IHouseShareBean extends Parcelable {

    String getId();

    String getDatum_id();

    String getBorough_id();

    String getCityarea_name();

    String getCityarea2_name();

    String getBorough_name();

    String getHouse_title();

    String getHouse_totalarea();

    String getHouse_room();

    String getHouse_hall();

    String getHouse_toilet();

    String getHouse_kitchen();

    String getHouse_floor();

    String getHouse_toward();

    String getHouse_fitment();

    String getCreated_time();

    String getHouse_thumb();

    /**
     * getHouse_thumb returns a single String while getHouse_thumbs returns a List of Strings.
     */
    List<String> getHouse_thumbs();

    String getShareTitle();

    String getShareSummary2Circle();

    String getShareSummary2Friend();

    String getBorough_address();

    String getExtension_time();

    List<String> getFeature();

    String getUnit_price();

    String getMin_price();

    String getVideo_status();

    String getR_id();

    String getIs_certify();

    String getSource_exist();

    String getIs_del();

    String getIs_verify();

    String getBorough_del();

    String getFrom_type();

    /**
     * The only int getter; every other method here returns a String or a List of Strings.
     */
    int getHouseType();
}

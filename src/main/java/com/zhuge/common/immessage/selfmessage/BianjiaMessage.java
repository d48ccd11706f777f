/*
 * Defines a custom Rong IM message that carries a city and a house id. Senders build it with
 * obtain, and encode turns the two fields into UTF-8 JSON bytes that the byte-array constructor
 * reads back. writeToParcel and the Parcel constructor move the same fields between Android
 * components in a fixed order.
 */
package com.zhuge.common.immessage.selfmessage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type string identifies this message on sending and receiving clients, and the flags make
 * each message count toward unread totals and be stored locally.
 */
@MessageTag(value = "app:BianjiaPkgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class BianjiaMessage extends MessageContent {

    private String city;
    private String houseid;

    public static BianjiaMessage obtain(String city, String houseid) {
        BianjiaMessage model = new BianjiaMessage();
        model.setCity(city);
        model.setHouseid(houseid);
        return model;
    }


    /**
     * Private so that outgoing instances are built through obtain; the public constructors serve
     * the Parcel and byte-array decoding paths.
     */
    private BianjiaMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // A null field is not written, because org.json's put with a null value drops the key,
            // so the decoder leaves that field null.
            jsonObj.put("city", getCity());
            jsonObj.put("houseid", getHouseid());


        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, city then house id, must match the reads in the Parcel constructor or
        // the two values swap.
        ParcelUtils.writeToParcel(dest, getCity());
        ParcelUtils.writeToParcel(dest, getHouseid());
    }

    public static final Parcelable.Creator<BianjiaMessage> CREATOR = new Parcelable.Creator<BianjiaMessage>() {

        @Override
        public BianjiaMessage createFromParcel(Parcel source) {
            return new BianjiaMessage(source);
        }

        @Override
        public BianjiaMessage[] newArray(int size) {
            return new BianjiaMessage[size];
        }
    };

    public BianjiaMessage(Parcel in) {
        setCity(ParcelUtils.readFromParcel(in));
        setHouseid(ParcelUtils.readFromParcel(in));
    }

    public BianjiaMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Absent keys are skipped, which leaves the field null rather than an empty string.
            if (jsonObj.has("city")) {
                setCity(jsonObj.optString("city"));
            }


            if (jsonObj.has("houseid")) {
                setHouseid(jsonObj.optString("houseid"));
            }

        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }
}

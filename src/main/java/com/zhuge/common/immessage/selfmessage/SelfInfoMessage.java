/*
 * Defines a custom Rong IM message that carries a phone number, a city and a broker id. obtain
 * builds outgoing instances, encode writes the three fields as UTF-8 JSON, and the byte-array
 * constructor restores them from received bytes. writeToParcel and the Parcel constructor pass the
 * same fields across Android components and must agree on order.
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
 * The flags make each message of this type count toward unread totals and be kept in local
 * storage.
 */
@MessageTag(value = "app:SelfInfoPkgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SelfInfoMessage extends MessageContent {

    private String tel;
    private String city;
    private String brokerid;

    /**
     * Arguments arrive as tel, city, broker id, unlike the tel, broker id, city order used by
     * encode and the parcel methods, so callers must follow this signature's order.
     */
    public static SelfInfoMessage obtain(String tel, String city, String brokerId) {
        SelfInfoMessage model = new SelfInfoMessage();
        model.setTel(tel);
        model.setBrokerid(brokerId);
        model.setCity(city);
        return model;
    }


    private SelfInfoMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // Null fields are left out of the JSON because org.json's put removes a key when given
            // null.
            jsonObj.put("tel", getTel());
            jsonObj.put("brokerid", getBrokerid());
            jsonObj.put("city", getCity());

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // Returns null only if the runtime rejects the UTF-8 charset name.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order tel, broker id, city is read back in the same order by the Parcel constructor;
        // reordering either side swaps the values.
        ParcelUtils.writeToParcel(dest, getTel());
        ParcelUtils.writeToParcel(dest, getBrokerid());
        ParcelUtils.writeToParcel(dest, getCity());
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public static final Parcelable.Creator<SelfInfoMessage> CREATOR = new Parcelable.Creator<SelfInfoMessage>() {

        @Override
        public SelfInfoMessage createFromParcel(Parcel source) {
            return new SelfInfoMessage(source);
        }

        @Override
        public SelfInfoMessage[] newArray(int size) {
            return new SelfInfoMessage[size];
        }
    };

    public SelfInfoMessage(Parcel in) {
        setTel(ParcelUtils.readFromParcel(in));
        setBrokerid(ParcelUtils.readFromParcel(in));
        setCity(ParcelUtils.readFromParcel(in));
    }

    public SelfInfoMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each field is set only when its key exists, so a missing key keeps the field null.
            if (jsonObj.has("tel")) {
                setTel(jsonObj.optString("tel"));
            }
            if (jsonObj.has("brokerid")) {
                setBrokerid(jsonObj.optString("brokerid"));
            }
            if (jsonObj.has("city")) {
                setCity(jsonObj.optString("city"));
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

    public String getBrokerid() {
        return brokerid;
    }

    public void setBrokerid(String brokerid) {
        this.brokerid = brokerid;
    }
}

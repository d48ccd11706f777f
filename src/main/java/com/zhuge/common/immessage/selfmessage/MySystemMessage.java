/*
 * Chat message content type registered with the io.rong IM library under the tag
 * "app:SystemPkgMsg", carrying one text field, msg. The message has two wire forms: JSON bytes
 * produced by encode and read back by the byte[] constructor, and a Parcel written by
 * writeToParcel and read by the Parcel constructor through CREATOR.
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
 * 会话内的系统提示（如"聊天过程中，对方无法知道您的手机号"）：保存在会话中，不计入未读数。
 */
@MessageTag(value = "app:SystemPkgMsg", flag = MessageTag.ISPERSISTED)
public class MySystemMessage extends MessageContent {

    private String msg;

    /**
     * Because the no-arg constructor is private, obtain is how an outgoing message is built here.
     */
    public static MySystemMessage obtain(String msg) {
        MySystemMessage model = new MySystemMessage();
        model.msg = msg;
        return model;
    }

    private MySystemMessage() {
    }

    public MySystemMessage(Parcel in) {
        // Reads the one value that writeToParcel writes. Any added field must be written and read
        // in the same order on both sides.
        msg = ParcelUtils.readFromParcel(in);
    }

    public MySystemMessage(byte[] data) {
        try {
            // Decoded as UTF-8 to match encode. A missing "msg" key, or JSON that fails to parse,
            // leaves msg null; the error is logged, not thrown.
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("msg")) {
                msg = jsonObj.optString("msg");
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.d("JSONException", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key. A null msg therefore encodes as
            // {}, which decodes back to a null msg.
            jsonObj.put("msg", msg);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("JSONException", String.valueOf(e.getMessage()));
            // Failure is signalled by returning null bytes, not by an exception.
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR. It rebuilds messages through the Parcel constructor.
     */
    public static final Parcelable.Creator<MySystemMessage> CREATOR = new Parcelable.Creator<MySystemMessage>() {

        @Override
        public MySystemMessage createFromParcel(Parcel source) {
            return new MySystemMessage(source);
        }

        @Override
        public MySystemMessage[] newArray(int size) {
            return new MySystemMessage[size];
        }
    };

    public String getMsg() {
        return msg;
    }
}

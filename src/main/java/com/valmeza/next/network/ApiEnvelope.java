/*
 * Gson target for the response envelope. The message field accepts either a "message" or a "msg"
 * key. data stays a raw JsonElement, so each caller parses it into its own type.
 */
package com.valmeza.next.network;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/** 响应信封 {code, message|msg, data}。 */
public class ApiEnvelope {

    private int code;
    @SerializedName(value = "message", alternate = {"msg"})
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}

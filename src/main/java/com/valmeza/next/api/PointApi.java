/*
 * Handles buying points. getPointConfigList reads the channel number, whether it is editable, and
 * the active point packages. createPointOrder posts an order and returns its order_no.
 * getAlipayOrderInfo exchanges that order number for the payment info string. All three call
 * postCrm with the flag set to true and use optionalObject. A missing data object, or an empty key
 * field, becomes an ApiException with a fixed message. The static helpers reduce channel codes to
 * digits and pick a local IPv4 address for the pay request.
 */
package com.valmeza.next.api;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.valmeza.next.model.PointConfig;
import com.valmeza.next.model.PointPackage;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.network.ApiResponseParser;
import com.valmeza.next.util.JsonReader;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分接口
 */
public class PointApi {

    private final ApiClient apiClient;

    public PointApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * 查询渠道号与积分套餐列表
     * 接口：POST /crm/app/point/config/list
     */
    public PointConfig getPointConfigList() throws IOException, ApiException {
        JsonObject data = ApiResponseParser.optionalObject(
                apiClient.postCrm("/crm/app/point/config/list", new HashMap<>(), true));
        if (data == null) {
            throw new ApiException("获取积分套餐失败");
        }

        PointConfig config = new PointConfig();
        // channel_no is first read as text with non-digits stripped, so "CH-0012" becomes "0012".
        // If nothing remains, it is read as a long and used only when positive; otherwise the
        // channel number stays empty.
        config.setChannelNo(digitsOnly(JsonReader.readString(data, "channel_no")));
        if (config.getChannelNo().isEmpty()) {
            long channelNoNumber = JsonReader.readLong(data, "channel_no", 0L);
            if (channelNoNumber > 0) {
                config.setChannelNo(String.valueOf(channelNoNumber));
            }
        }
        // Editable only when is_channel_no is 0. A missing key defaults to 1, which means not
        // editable.
        config.setChannelEditable(JsonReader.readInt(data, "is_channel_no", 1) == 0);

        List<JsonObject> rows = ApiResponseParser.parseList(data);
        List<PointPackage> packages = new ArrayList<>();
        for (JsonObject row : rows) {
            // Only rows whose status is exactly 1 are kept; a missing status defaults to 0 and is
            // skipped. Rows without a positive id are also dropped below.
            if (JsonReader.readInt(row, "status", 0) != 1) {
                continue;
            }
            PointPackage pkg = new PointPackage();
            pkg.setId(JsonReader.readLong(row, "id", 0L));
            pkg.setPoints(JsonReader.readLong(row, "points", 0L));
            // amount goes through readNumber, so a missing or non-numeric amount becomes 0.0
            // instead of throwing.
            pkg.setPrice(readNumber(row, "amount"));
            pkg.setExpireDate(JsonReader.readString(row, "expire_date"));
            if (pkg.getId() > 0) {
                packages.add(pkg);
            }
        }
        config.setPackages(packages);
        return config;
    }

    /**
     * 创建积分购买订单
     * 接口：POST /crm/app/point/order/add
     */
    public String createPointOrder(long pointId, long points, double price, String channelNo)
            throws IOException, ApiException {
        Map<String, Object> body = new HashMap<>();
        body.put("point_id", pointId);
        body.put("points", points);
        body.put("amount", price);
        // payment_type is always 1 and expire_date always empty. A blank or digit-free channelNo
        // is sent as "0000" by formatChannelCode.
        body.put("payment_type", 1);
        body.put("expire_date", "");
        body.put("channel_no", formatChannelCode(channelNo));

        JsonObject data = ApiResponseParser.optionalObject(
                apiClient.postCrm("/crm/app/point/order/add", body, true));
        if (data == null) {
            throw new ApiException("创建积分订单失败");
        }
        String orderNo = JsonReader.readString(data, "order_no");
        // An empty order_no is treated as a failure, exactly like a missing data object.
        if (orderNo.isEmpty()) {
            throw new ApiException("创建积分订单失败");
        }
        return orderNo;
    }

    /**
     * 获取支付宝积分订单支付参数
     * 接口：POST /crm/mini/point/packageOrder/pay，order_type 为 5
     */
    public String getAlipayOrderInfo(String orderNo) throws IOException, ApiException {
        // A null or empty order number is rejected before any network call.
        if (TextUtils.isEmpty(orderNo)) {
            throw new ApiException("订单号无效");
        }
        Map<String, Object> body = new HashMap<>();
        // Sends the first non-loopback IPv4 address found on the device. order_type and pay_type
        // go as strings, unlike the numeric fields in createPointOrder.
        body.put("spbill_create_ip", getLocalIpAddress());
        body.put("order_number", orderNo);
        body.put("order_type", "5");
        body.put("pay_type", "2");

        JsonObject data = ApiResponseParser.optionalObject(
                apiClient.postCrm("/crm/mini/point/packageOrder/pay", body, true));
        if (data == null) {
            throw new ApiException("获取支付参数失败");
        }
        String info = JsonReader.readString(data, "info");
        if (info.isEmpty()) {
            throw new ApiException("获取支付参数失败");
        }
        return info;
    }

    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "127.0.0.1";
            }
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        String ip = address.getHostAddress();
                        if (!TextUtils.isEmpty(ip)) {
                            return ip;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "127.0.0.1";
    }

    /**
     * Examples: "A1B2" gives "12"; null, "", or "abc" give "0000".
     */
    public static String formatChannelCode(String channelNo) {
        String code = digitsOnly(channelNo);
        return code.isEmpty() ? "0000" : code;
    }

    /**
     * Keeps only the ASCII digits 0 to 9, in their original order. Other digit characters such as
     * full-width ones are dropped. Null or empty input returns "" rather than null, so callers can
     * test isEmpty directly.
     */
    public static String digitsOnly(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch >= '0' && ch <= '9') {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    /**
     * Returns 0 for a null object or key, an absent or JSON-null value, or a value Gson cannot
     * convert to double, such as a nested object or non-numeric text.
     */
    private static double readNumber(JsonObject object, String key) {
        if (object == null || key == null || !object.has(key) || object.get(key).isJsonNull()) {
            return 0;
        }
        try {
            return object.get(key).getAsDouble();
        } catch (Exception e) {
            return 0;
        }
    }
}

/*
 * Holds one points package: an id, a point count, a price in yuan and an expiry date.
 */
package com.valmeza.next.model;

import java.util.Locale;

/** 积分套餐。price 单位为元。 */
public class PointPackage {
    private long id;
    private long points;
    private double price;
    private String expireDate = "";

    public long getId() { return id; }
    public void setId(long v) { id = v; }
    public long getPoints() { return points; }
    public void setPoints(long v) { points = v; }
    public double getPrice() { return price; }
    public void setPrice(double v) { price = v; }
    public void setExpireDate(String v) { expireDate = v == null ? "" : v; }

    /** "¥30" for whole yuan, "¥29.90" otherwise. */
    public String getPriceLabel() {
        // Equality with Math.rint detects a whole number. For example, 30.0 prints "¥30" through
        // the long cast, while 29.9 falls through and prints "¥29.90".
        if (price == Math.rint(price)) {
            return "¥" + (long) price;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, "¥%.2f", price);
    }
}

/*
 * Carries what a borough chat or phone action needs: ids, city, a source JSON string, a
 * recommended broker bean and an Android Bundle. It can be Java-serialized even though it holds
 * the Bundle. writeObject stores the default fields and then the Bundle flattened into Parcel
 * bytes, and readObject reads them back in the same order.
 */
package com.zhuge.common.entity.detailentity;

import android.os.Bundle;
import android.os.Parcel;

import com.zhuge.common.entity.SeprateRecomEntity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BoroughChatPhoneEntity implements Serializable {


    /**
     * Constants for type. Their values 0 and 1 repeat those of the FROM_ constants used by
     * fromType, so the two fields must not be mixed; a field never set reads 0, which is
     * TYPE_SECOND or FROM_REC.
     */
    public static final int TYPE_SECOND = 0;
    public static final int TYPE_RENT = 1;

    public static final int FROM_REC = 0;
    public static final int FROM_RECLIST = 1;

    private int fromType;
    private String houseid;
    private String boroughid;
    private String houseSourceInfoJson;
    private SeprateRecomEntity.DataBean.BrokerSourceListBean recBean;

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public SeprateRecomEntity.DataBean.BrokerSourceListBean getRecBean() {
        return recBean;
    }

    public void setRecBean(SeprateRecomEntity.DataBean.BrokerSourceListBean recBean) {
        this.recBean = recBean;
    }

    private String city;
    private int type;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Transient because Bundle is not Serializable; without the two methods below it would come
     * back as null after deserialization.
     */
    private transient Bundle bundle;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Taken from a pool and recycled in finally, so it goes back to the pool even if writing
        // fails.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            // Written as a single byte-array object, which readObject casts back to byte[].
            out.writeObject(parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] bytes = (byte[]) in.readObject();
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before the Bundle is read back.
            parcel.setDataPosition(0);
            // Passing this class loader lets the Bundle recreate Parcelable values whose classes
            // belong to this app.
            bundle = parcel.readBundle(getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getBoroughid() {
        return boroughid;
    }

    public void setBoroughid(String boroughid) {
        this.boroughid = boroughid;
    }

    public String getHouseSourceInfoJson() {
        return houseSourceInfoJson;
    }

    public void setHouseSourceInfoJson(String houseSourceInfoJson) {
        this.houseSourceInfoJson = houseSourceInfoJson;
    }
}

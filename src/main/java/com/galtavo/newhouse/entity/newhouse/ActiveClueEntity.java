/*
 * Holds one input row of a form: its prompt text, key, input type, typed value, a verification
 * code and the state of the row's button. getItemType tells a multi-type list adapter which layout
 * the row needs, working from sign and from the current login state. Objects can be sent through a
 * Parcel, and the Parcel constructor must read fields in the same order that writeToParcel writes
 * them.
 */
package com.galtavo.newhouse.entity.newhouse;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zhuge.common.utils.UserInfoUtils;

public class ActiveClueEntity implements MultiItemEntity, Parcelable {

    public static final int ITEM_PHONE_UNLOGIN = 0; // 未登录或非当前登录手机号
    public static final int ITEM_PHONE = 1; // 已登录且为当前登录手机号
    public static final int ITEM_OTHER = 2; // 其他输入框

    private String label; // 输入框tips信息
    private String checked; // 非空为true
    private String alias; // 输入框的key
    private String sign; // 输入框类型, 如 phone
    private String inputValue; // 输入value值
    /**
     * Starts as ITEM_PHONE_UNLOGIN and goes through writeToParcel and the Parcel constructor like
     * the other fields.
     */
    private int layoutType = ITEM_PHONE_UNLOGIN; // 自定义类型
    private String btnText; //  按钮text
    private int btnTextColor; // 按钮text文字颜色
    private boolean btnClickable = true; // 按钮是否可点击
    private String verifyCode; // 验证码inputValue
    private boolean isReceiverCode = false; // 验证码是否收到


    public ActiveClueEntity() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The two booleans come back from
     * single bytes, and any non-zero byte means true. If one side's order changes without the
     * other, every later field is read from the wrong slot.
     */
    protected ActiveClueEntity(Parcel in) {
        label = in.readString();
        checked = in.readString();
        alias = in.readString();
        sign = in.readString();
        inputValue = in.readString();
        layoutType = in.readInt();
        btnText = in.readString();
        btnTextColor = in.readInt();
        btnClickable = in.readByte() != 0;
        verifyCode = in.readString();
        isReceiverCode = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single objects and arrays. Single objects
     * are built through the Parcel constructor above.
     */
    public static final Creator<ActiveClueEntity> CREATOR = new Creator<ActiveClueEntity>() {
        @Override
        public ActiveClueEntity createFromParcel(Parcel in) {
            return new ActiveClueEntity(in);
        }

        @Override
        public ActiveClueEntity[] newArray(int size) {
            return new ActiveClueEntity[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public int getBtnTextColor() {
        return btnTextColor;
    }

    public void setBtnTextColor(int btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    public boolean isBtnClickable() {
        return btnClickable;
    }

    public void setBtnClickable(boolean btnClickable) {
        this.btnClickable = btnClickable;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean isReceiverCode() {
        return isReceiverCode;
    }

    public void setReceiverCode(boolean receiverCode) {
        isReceiverCode = receiverCode;
    }

    /**
     * Works out the type each time it is called instead of using layoutType. "phone".equals(sign)
     * is safe when sign is null, and such a row gets ITEM_OTHER. Example: if the user is logged in
     * with user name A and a phone row holds A, the result is ITEM_PHONE. If the row holds B, or
     * no one is logged in, the result is ITEM_PHONE_UNLOGIN.
     */
    @Override
    public int getItemType() {
        if ("phone".equals(sign)) {
            // isLogin is checked first, so inputValue is only read when a user is logged in. It
            // may be null, and then the row is not treated as the current login phone.
            if (UserInfoUtils.getInstance().isLogin() && inputValue != null && inputValue.equals(UserInfoUtils.getInstance().getUserName())) {
                return ITEM_PHONE;
            }
            return ITEM_PHONE_UNLOGIN;
        }
        return ITEM_OTHER;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 or 0, to match readByte() != 0 on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(checked);
        dest.writeString(alias);
        dest.writeString(sign);
        dest.writeString(inputValue);
        dest.writeInt(layoutType);
        dest.writeString(btnText);
        dest.writeInt(btnTextColor);
        dest.writeByte((byte) (btnClickable ? 1 : 0));
        dest.writeString(verifyCode);
        dest.writeByte((byte) (isReceiverCode ? 1 : 0));
    }
}

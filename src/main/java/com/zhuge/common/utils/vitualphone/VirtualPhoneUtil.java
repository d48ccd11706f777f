/*
 * Asks the server for a virtual number that connects the current user to a broker and returns it
 * as a string. A Builder collects the request fields and an optional listener. getVirtualPhone
 * sends those fields, while getBrokerVirtualPhoneByTargetId sends only a target id and opens the
 * dialer itself. Both go through bind, which sends the non-empty fields to cBrokerBindAxTel and
 * reduces every outcome to a string: the number, or an empty string when it is missing or the
 * request fails. deliver then passes that string on if a listener exists.
 */
package com.zhuge.common.utils.vitualphone;

import android.content.Context;
import android.text.TextUtils;

import com.zhuge.common.entity.ClientVirtualPhoneEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 经纪人虚拟号：用当前用户手机号与经纪人号码绑定（/API/Virtualphone/cBrokerBindAxTel），
 * 拿到虚拟号后交给调用方拨打。请求失败或没有号码时监听收到空串。
 */
public class VirtualPhoneUtil {

    /**
     * Receives the number, or an empty string when none came back; it is never given null.
     */
    public interface OnVirtualPhoneListener {
        void onVirtualPhone(String virtualPhone);
    }

    private final Builder builder;

    private VirtualPhoneUtil(Builder builder) {
        this.builder = builder;
    }

    /**
     * 按 Builder 中的经纪人、房源信息取虚拟号，结果回调给 setVirtualPhoneListener 设置的监听。
     */
    public void getVirtualPhone() {
        Map<String, String> params = new HashMap<>();
        // Every field goes through put, so a null or empty builder value leaves its key out of the
        // request instead of sending it blank.
        put(params, "city", builder.city);
        put(params, "broker_id", builder.brokerId);
        put(params, "broker_username", builder.userName);
        put(params, "house_id", builder.houseId);
        put(params, "borough_id", builder.boroughId);
        put(params, "page_name", builder.pageName);
        put(params, "role_type", builder.roleType);
        put(params, "pay_type", builder.payType);
        // The user side of the binding is the value that UserInfoUtils returns from getUserName.
        put(params, "user_phone", UserInfoUtils.getInstance().getUserName());
        bind(params, builder.listener);
    }

    /**
     * 由融云 targetId 找到经纪人并取虚拟号，取到后直接打开拨号盘。
     */
    public void getBrokerVirtualPhoneByTargetId(String targetId) {
        // Only the target id and the user phone are sent; this path uses no Builder field except
        // context.
        Map<String, String> params = new HashMap<>();
        put(params, "target_id", targetId);
        put(params, "user_phone", UserInfoUtils.getInstance().getUserName());
        bind(params, virtualPhone -> {
            if (TextUtils.isEmpty(virtualPhone)) {
                ToastUtils.show("获取经纪人电话失败");
            } else {
                // builder.context must have been set through with, because the dialer is started
                // from it.
                CallPhoneUtil.callDial(builder.context, virtualPhone);
            }
        });
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    private void bind(Map<String, String> params, final OnVirtualPhoneListener listener) {
        RetrofitManager.getInstance().create(DefautService.class)
                .cBrokerBindAxTel(params)
                .compose(TransformUtils.<ClientVirtualPhoneEntity>defaultSchedulers())
                .subscribe(new ExceptionObserver<ClientVirtualPhoneEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClientVirtualPhoneEntity entity) {
                        // The response may carry the number under either field: virtual_phone is
                        // preferred, virtualPhone is the fallback, and null becomes an empty
                        // string.
                        String phone = entity.getVirtual_phone();
                        if (TextUtils.isEmpty(phone)) {
                            phone = entity.getVirtualPhone();
                        }
                        deliver(listener, phone == null ? "" : phone);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failure reaches the listener the same way as a missing number, as an
                        // empty string.
                        deliver(listener, "");
                    }
                });
    }

    private static void deliver(OnVirtualPhoneListener listener, String phone) {
        // Without a listener the result is dropped.
        if (listener != null) {
            listener.onVirtualPhone(phone);
        }
    }

    /**
     * Every request field is optional, and any left unset is simply not sent.
     */
    public static class Builder {
        private Context context;
        private String city;
        private String brokerId;
        private String userName;
        private String houseId;
        private String boroughId;
        private String pageName;
        private String roleType;
        private String payType;
        private OnVirtualPhoneListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setBrokerId(String brokerId) {
            this.brokerId = brokerId;
            return this;
        }

        /**
         * 经纪人的手机号（用户名）
         */
        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setHouseId(String houseId) {
            this.houseId = houseId;
            return this;
        }

        public Builder setBroughId(String boroughId) {
            this.boroughId = boroughId;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setRoleType(String roleType) {
            this.roleType = roleType;
            return this;
        }

        public Builder setPayType(String payType) {
            this.payType = payType;
            return this;
        }

        public Builder setVirtualPhoneListener(OnVirtualPhoneListener listener) {
            this.listener = listener;
            return this;
        }

        public VirtualPhoneUtil build() {
            return new VirtualPhoneUtil(this);
        }
    }
}

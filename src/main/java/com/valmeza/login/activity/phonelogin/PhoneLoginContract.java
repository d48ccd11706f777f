/*
 * Declares the two sides of the phone login screen. The View receives the outcomes of sending the
 * code, logging in, looking up an invitation and fetching a picture code, and it supplies the
 * entered invitation text. The Presenter issues the code, login and subscription-sync requests.
 */
package com.valmeza.login.activity.phonelogin;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.GetPictureCodeEntity;
import com.zhuge.net.exception.ApiException;

public interface PhoneLoginContract {
    interface View extends BaseView {

        void verifySuccess();

        /**
         * This receives the server's numeric error code together with its display text.
         */
        void verifyFaile(int code, String displayMessage);

        void loginSuccess();

        void loginFaile(ApiException exception);

        /**
         * The boolean is the same flag the caller passed into the invitation lookup, handed back
         * unchanged.
         */
        void setInvitationInfo(UserDataEntity.DataBean.InvitationInfo invitationInfo, boolean isYaju);

        void hideYdAnim();

        void hideBrokerAnim();

        String getInvitationContent();

        void toClearData();

        void handlePicCode(GetPictureCodeEntity.DataBean dataBean);
    }

    interface Presenter extends BasePresenter {
        //获取验证码
        void getVerifyRequest(String phone, String iv_id, String code);

        //登陆
        void loginRequest(String phone, String code, int flag, String verificational_Code, String message,String from);

        void userSubscribeRequest();
    }
}

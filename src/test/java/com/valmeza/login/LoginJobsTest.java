package com.valmeza.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valmeza.JobTest;
import com.valmeza.R;
import com.zhuge.common.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log-in by phone, picture code and SMS code, with or without an invitation code. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends JobTest {

    /** The log-in screen, opened as a guest does: the me tab's header. */
    private static Activity loginScreen() throws InterruptedException {
        View root = startMain().getWindow().getDecorView();
        tap(root, "我的");
        tap(root.findViewById(R.id.user_header));
        return next();
    }

    /** Phone, the picture's code, 发送, the SMS code, agree: ready for 登录. */
    private void fill(Activity login, String picCode) throws Exception {
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_pic_code, picCode);
        tap(login, R.id.btn_sendNum);
        String sms = sentCode(MOBILE);
        type(login, R.id.et_yanzheng, sms == null ? "000000" : sms);
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
    }

    /** A user logs in with the codes; a second user logs in with an invitation code and is kept as invited. */
    @Test
    public void phoneLogInWithAndWithoutInvitation() throws Exception {
        Activity login = loginScreen();
        fill(login, picCode());
        tap(login, R.id.btn_login);
        assertTrue(UserInfoUtils.getInstance().isLogin());
        assertEquals(MOBILE, UserInfoUtils.getInstance().getUserName());

        UserInfoUtils.getInstance().clearUserInfo();
        login = open("/login/dologin");
        // The inviter's card shows only for a known invitation code.
        assertFalse(login.findViewById(R.id.llInviter).isShown());
        type(login, R.id.et_invitation_code, "ZG2026");
        settle();
        assertTrue(texts(login).contains("李明") && login.findViewById(R.id.llInviter).isShown());
        fill(login, picCode());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        tap(login, R.id.btn_login);
        assertTrue(UserInfoUtils.getInstance().isLogin());
        assertEquals("ZG2026", written("invited").get(0).get("invitation_code").getAsString());
    }

    /** A wrong picture code sends no SMS code; an unknown invitation code keeps 登录 off. */
    @Test
    public void wrongPictureOrInvitationCodeStops() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_pic_code, "x" + picCode());
        tap(login, R.id.btn_sendNum);
        assertNull(sentCode(MOBILE));
        tap(login, R.id.iv_pic_code);
        fill(login, picCode());
        type(login, R.id.et_invitation_code, "NOSUCH");
        settle();
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        assertFalse(UserInfoUtils.getInstance().isLogin());
    }
}

/*
 * Puts the phone login screen's views into the activity's fields and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one finds each id
 * under the given source view and casts it to the field's type. unbind nulls every bound field
 * exactly once.
 */
package com.valmeza.login.activity.phonelogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    /**
     * This is set by the constructor and cleared by unbind, so null here means the bindings are
     * already gone.
     */
    private PhoneLoginActivity target;

    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // The decor view holds the whole window hierarchy, so every id below must already be
        // inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
        // or has the wrong type, so a layout missing any of these views cannot bind.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
        target.etYanZheng = Utils.findRequiredViewAsType(source, R.id.et_yanzheng, "field 'etYanZheng'", EditText.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_sendNum, "field 'btnSend'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
        // This is bound as a plain View with no cast, so any view type with this id is accepted.
        target.viewInvitationCode = Utils.findRequiredView(source, R.id.view_invitation_code, "field 'viewInvitationCode'");
        target.mTvInvitername = Utils.findRequiredViewAsType(source, R.id.tvInvitername, "field 'mTvInvitername'", TextView.class);
        target.mllInviter = Utils.findRequiredViewAsType(source, R.id.llInviter, "field 'mllInviter'", LinearLayout.class);
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'mIvUserIcon'", ImageView.class);
        target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        target.cbxAgree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbxAgree'", CheckBox.class);
        target.et_pic_code = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'et_pic_code'", EditText.class);
        target.iv_pic_code = Utils.findRequiredViewAsType(source, R.id.iv_pic_code, "field 'iv_pic_code'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a repeated call fails at the
        // check above.
        this.target = null;

        target.etPhone = null;
        target.etInvitationCode = null;
        target.etYanZheng = null;
        target.btnSend = null;
        target.btnLogin = null;
        target.viewInvitationCode = null;
        target.mTvInvitername = null;
        target.mllInviter = null;
        target.mIvUserIcon = null;
        target.tvXieyi = null;
        target.cbxAgree = null;
        target.et_pic_code = null;
        target.iv_pic_code = null;
    }
}

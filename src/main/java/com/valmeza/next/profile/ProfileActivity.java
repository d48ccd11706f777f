/*
 * Renders the user card and menu and drives the commission, edit, follow and logout flows through
 * ProfileViewModel. onCreate binds the menu rows and click handlers. observe() then turns the view
 * model's LiveData into toasts, the follow-QR dialog, the commission H5 page or the recharge
 * sheet. A commission tap runs a chain: a login check, then registration through
 * RegisterBottomSheet, then the view model's permission check. The pendingCommissionAfterRegister
 * flag carries the chain across the register sheet.
 */
package com.valmeza.next.profile;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.valmeza.next.R;
import com.valmeza.next.agent.SocialFollowDialog;
import com.valmeza.next.session.UserSession;
import com.valmeza.next.util.H5UrlBuilder;
import com.valmeza.next.webview.CrmWebViewActivity;

/**
 * 我的：用户信息卡（头像、姓名+ID）、功能菜单（发起委托 / 编辑资料 / 关注 / 设置 / 关于）、
 * 「退出登录」按钮（点 → 二次确认 dialog）。
 */
public class ProfileActivity extends AppCompatActivity {

    /**
     * Obtained through ViewModelProvider(this), so the same instance, with its executor and
     * LiveData, survives a configuration change.
     */
    private ProfileViewModel viewModel;

    /**
     * Shows the first character of the display name. bindUser hides avatarImage when the session
     * has no avatar URL.
     */
    private TextView avatarFallback;
    private ImageView avatarImage;
    private TextView nameView;
    private TextView idView;

    /** 「发起委托」被登记门槛拦下 → 记住待办，登记成功后自动续上。 */
    private boolean pendingCommissionAfterRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        avatarFallback = findViewById(R.id.tv_profile_avatar);
        avatarImage = findViewById(R.id.iv_profile_avatar);
        nameView = findViewById(R.id.tv_profile_name);
        idView = findViewById(R.id.tv_profile_id);

        findViewById(R.id.btn_profile_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_back_home).setOnClickListener(v -> finish());
        findViewById(R.id.btn_logout).setOnClickListener(v -> confirmLogout());

        // An empty extra with clickable true makes bindMenu show a chevron. The about row instead
        // passes the formatted version text and false, so it is disabled and gets no click
        // listener.
        bindMenu(findViewById(R.id.item_commission), R.drawable.ic_profile_commission,
                getString(R.string.profile_menu_commission), "", true);
        bindMenu(findViewById(R.id.item_edit), R.drawable.ic_profile_edit,
                getString(R.string.profile_menu_edit), "", true);
        bindMenu(findViewById(R.id.item_subscribe), R.drawable.ic_profile_bell,
                getString(R.string.profile_menu_subscribe), "", true);
        bindMenu(findViewById(R.id.item_settings), R.drawable.ic_profile_settings,
                getString(R.string.profile_menu_settings), "", true);
        bindMenu(findViewById(R.id.item_about), R.drawable.ic_profile_about,
                getString(R.string.profile_menu_about),
                getString(R.string.profile_version_format, "6.0.0.0"), false);

        findViewById(R.id.item_commission).setOnClickListener(v -> onCommissionTap());
        findViewById(R.id.item_edit).setOnClickListener(v -> {
            // Editing requires a completed registration, so unregistered users get only a toast.
            // The commission path handles the same case by opening the sheet in register mode.
            if (!viewModel.getSessionManager().isRegistered()) {
                Toast.makeText(this, R.string.profile_complete_first, Toast.LENGTH_SHORT).show();
                return;
            }
            showRegister(true);
        });
        findViewById(R.id.item_subscribe).setOnClickListener(v -> viewModel.requestFollowQr());
        findViewById(R.id.item_settings).setOnClickListener(
                v -> startActivity(new Intent(this, SettingsActivity.class)));

        // The direct bindUser call fills the card at once. The view model publishes the session
        // with postValue, which reaches observers only on a later main-thread pass.
        observe();
        bindUser(viewModel.getSessionManager().getSession());
    }

    /**
     * Each observer is tied to this activity's lifecycle, so values are delivered only while it is
     * at least started.
     */
    private void observe() {
        viewModel.getUser().observe(this, this::bindUser);
        viewModel.getToastMessage().observe(this, msg -> {
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.getFollowQrCode().observe(this, qrCode -> {
            if (TextUtils.isEmpty(qrCode)) {
                return; // 请求中的 null 中间值不弹
            }
            SocialFollowDialog.newInstance(
                    getString(R.string.subscribe_qr_title),
                    getString(R.string.subscribe_qr_hint),
                    getString(R.string.subscribe_qr_action),
                    qrCode).show(getSupportFragmentManager(), "subscribe_qr");
        });
        viewModel.getCommissionAllowed().observe(this, allowed -> {
            // allowed is a nullable Boolean, so null and false are both ignored and only a passed
            // check opens the page.
            if (allowed != null && allowed) {
                openCommissionH5();
            }
        });
        viewModel.getNeedRecharge().observe(this, need -> {
            // The view model posts false before true. false is ignored here, and showRecharge's
            // tag check prevents a second sheet.
            if (need != null && need) {
                showRecharge();
            }
        });
    }

    /** 「发起委托」：未登录 → 提示；未登记 → 先登记（登记完自动续）；已登记 → 权限校验。 */
    private void onCommissionTap() {
        if (!viewModel.getSessionManager().isAuthorized()) {
            Toast.makeText(this, R.string.profile_login_first, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!viewModel.getSessionManager().isRegistered()) {
            // Set before the sheet opens so the register callback knows to resume the commission
            // request. It is cleared only there.
            pendingCommissionAfterRegister = true;
            showRegister(false);
            return;
        }
        // The outcome arrives later through commissionAllowed or needRecharge, not as a return
        // value.
        viewModel.requestCommission();
    }

    /** 带登录 token 打开佣金 H5 页。 */
    private void openCommissionH5() {
        // The URL carries the current bearer token, and the commission menu label is reused as the
        // page title.
        CrmWebViewActivity.start(this,
                H5UrlBuilder.buildAppH5Url("knowledge-skills/commission",
                        viewModel.getSessionManager().getBearerToken()),
                getString(R.string.profile_menu_commission));
    }

    /** 权益不足时弹充值包，已在显示则不重复弹。 */
    private void showRecharge() {
        String tag = "recharge";
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        RechargeBottomSheet.newInstance().show(getSupportFragmentManager(), tag);
    }

    /** 弹出登记面板；editing 为 true 时是编辑已有资料。 */
    private void showRegister(boolean editing) {
        RegisterBottomSheet sheet = RegisterBottomSheet.newInstance(editing);
        sheet.setCallback(new RegisterBottomSheet.Callback() {
            @Override
            public void onRegisterSuccess(boolean editingAfter) {
                // Every success refreshes the card, edits included. The commission resumes only
                // when the sheet was in register mode (editingAfter false) and the flag was set,
                // so an edit never triggers it.
                viewModel.refreshUser();
                if (!editingAfter && pendingCommissionAfterRegister) {
                    pendingCommissionAfterRegister = false;
                    viewModel.requestCommission();
                }
            }
        });
        sheet.show(getSupportFragmentManager(), "register");
    }

    /**
     * The name comes from viewModel.displayName(), which rereads the session from SessionManager.
     * The id and avatar come from the session argument.
     */
    private void bindUser(UserSession session) {
        if (session == null) {
            return;
        }
        String name = viewModel.displayName();
        nameView.setText(name);
        long userId = session.getUserId();
        // A non-positive id shows as "--": 0 gives "--", while 1024 gives "1024", each inserted
        // into profile_id_format.
        idView.setText(getString(R.string.profile_id_format, userId > 0 ? String.valueOf(userId) : "--"));

        // substring(0, 1) takes the first UTF-16 char, so "张三" gives "张".
        String initial = name.isEmpty() ? "用" : name.substring(0, 1);
        avatarFallback.setText(initial);
        if (TextUtils.isEmpty(session.getAvatarUrl())) {
            avatarImage.setVisibility(View.GONE);
        } else {
            avatarImage.setVisibility(View.VISIBLE);
            // Glide shows bg_drawer_avatar while loading and on failure, and circleCrop clips the
            // loaded image to a circle.
            Glide.with(this).load(session.getAvatarUrl())
                    .placeholder(R.drawable.bg_drawer_avatar)
                    .error(R.drawable.bg_drawer_avatar)
                    .circleCrop()
                    .into(avatarImage);
        }
    }

    /**
     * iconRes 0 hides the image and shows the text icon view, whose text is not set here. Every
     * caller in this class passes a drawable.
     */
    private void bindMenu(View row, int iconRes, String label, String extra, boolean clickable) {
        ImageView icon = row.findViewById(R.id.iv_menu_icon);
        TextView iconEmoji = row.findViewById(R.id.tv_menu_icon);
        TextView title = row.findViewById(R.id.tv_menu_label);
        TextView extraView = row.findViewById(R.id.tv_menu_extra);
        if (iconRes == 0) {
            icon.setVisibility(View.GONE);
            iconEmoji.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
            iconEmoji.setVisibility(View.GONE);
            icon.setImageResource(iconRes);
        }
        title.setText(label);
        // An empty extra on a clickable row becomes a larger "›" chevron. Otherwise the extra
        // text, such as the about row's version, is shown at 13sp in a different colour.
        if (TextUtils.isEmpty(extra) && clickable) {
            extraView.setText("›");
            extraView.setTextColor(Color.parseColor("#CCCCDD"));
            extraView.setTextSize(16f);
        } else {
            extraView.setText(extra);
            extraView.setTextColor(Color.parseColor("#9999AA"));
            extraView.setTextSize(13f);
        }
        row.setClickable(clickable);
        row.setEnabled(clickable);
    }

    /** 退出登录二次确认。 */
    private void confirmLogout() {
        // The transparent window background removes the default dialog frame, and the window spans
        // the full width at its content's height.
        Dialog dialog = new Dialog(this, R.style.Theme_ZhuGeAi_BottomDialog);
        dialog.setContentView(R.layout.dialog_logout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.findViewById(R.id.btn_logout_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_logout_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before finish so it does not outlive the activity. The
            // session is cleared before RESULT_OK tells the caller.
            dialog.dismiss();
            viewModel.logout();
            Toast.makeText(this, R.string.profile_logout_done, Toast.LENGTH_SHORT).show();
            // 通知调用方已退出登录
            setResult(RESULT_OK);
            finish();
        });
        dialog.show();
    }
}

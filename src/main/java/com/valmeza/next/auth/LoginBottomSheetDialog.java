/*
 * Shows a full-screen phone login dialog: an image captcha gates sending an SMS code, and the SMS
 * code submits the login. The dialog is personalised with an expert name and avatar taken from its
 * arguments. The fragment only binds views and forwards input, while LoginViewModel holds the flow
 * and exposes three LiveData streams (UI state, toast text and login success) that the dialog
 * renders. On success the dialog dismisses itself and then notifies the optional listener.
 * Agreement phrases in the footer open web pages in CrmWebViewActivity.
 */
package com.valmeza.next.auth;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.valmeza.next.R;
import com.valmeza.next.model.LoginResult;
import com.valmeza.next.util.H5UrlBuilder;
import com.valmeza.next.webview.CrmWebViewActivity;

public class LoginBottomSheetDialog extends DialogFragment {
    /**
     * Argument keys read by bindExpertCopy; newInstance stores empty strings instead of nulls
     * under both.
     */
    public static final String ARG_EXPERT_NAME = "expert_name";
    public static final String ARG_EXPERT_AVATAR = "expert_avatar";

    /**
     * Called after a successful login, once the dialog has already been dismissed.
     */
    public interface LoginSuccessListener {
        void onLoginSuccess();
    }

    private LoginViewModel viewModel;
    private EditText phoneInput;
    private EditText captchaInput;
    private EditText smsInput;
    private ImageView captchaImage;
    private ImageView expertAvatarView;
    private View captchaLayout;
    private View smsLayout;
    private TextView sendSmsButton;
    private TextView loginButton;
    private TextView agreementView;
    private TextView titleView;
    private TextView benefitView;
    /**
     * Held as a plain field rather than in the arguments, so it must be set through
     * setLoginSuccessListener again whenever the fragment is created anew.
     */
    private LoginSuccessListener successListener;

    public static LoginBottomSheetDialog newInstance(String expertName, String expertAvatarUrl) {
        LoginBottomSheetDialog dialog = new LoginBottomSheetDialog();
        Bundle args = new Bundle();
        args.putString(ARG_EXPERT_NAME, expertName == null ? "" : expertName);
        args.putString(ARG_EXPERT_AVATAR, expertAvatarUrl == null ? "" : expertAvatarUrl);
        dialog.setArguments(args);
        return dialog;
    }

    public void setLoginSuccessListener(LoginSuccessListener successListener) {
        this.successListener = successListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title and applies the login dialog theme before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Theme_ZhuGeAi_LoginDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_login, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog has been created, so sizing happens here and is
        // skipped when there is no dialog or window.
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // Full-screen size and a transparent background let the layout draw its own sheet. Resize
        // mode lets the root shrink for the keyboard, and the hidden-state flag keeps the keyboard
        // from opening on show.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowCompat.setDecorFitsSystemWindows(window, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to this fragment, so flow state survives configuration changes
        // but not dismissal.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        phoneInput = view.findViewById(R.id.et_phone);
        captchaInput = view.findViewById(R.id.et_captcha);
        smsInput = view.findViewById(R.id.et_sms);
        captchaImage = view.findViewById(R.id.iv_captcha);
        expertAvatarView = view.findViewById(R.id.iv_login_expert);
        captchaLayout = view.findViewById(R.id.layout_captcha);
        smsLayout = view.findViewById(R.id.layout_sms);
        sendSmsButton = view.findViewById(R.id.btn_send_sms);
        loginButton = view.findViewById(R.id.btn_login);
        agreementView = view.findViewById(R.id.tv_agreement);
        titleView = view.findViewById(R.id.tv_login_title);
        benefitView = view.findViewById(R.id.tv_login_benefit);

        bindExpertCopy();
        bindKeyboardAvoidance(view);

        // Both the close button and a tap on the root outside the content dismiss the dialog.
        view.findViewById(R.id.btn_login_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.login_root).setOnClickListener(v -> dismiss());
        captchaImage.setOnClickListener(v -> viewModel.loadCaptcha());
        // Raw input text is passed as typed; any validation is left to the ViewModel.
        sendSmsButton.setOnClickListener(v -> viewModel.sendSmsCode(
                phoneInput.getText().toString(),
                captchaInput.getText().toString()
        ));
        loginButton.setOnClickListener(v -> viewModel.login(
                phoneInput.getText().toString(),
                smsInput.getText().toString()
        ));

        // Links and observers are bound before the first captcha request is made.
        bindAgreementLinks();
        observeViewModel();
        viewModel.loadCaptcha();
    }

    private void bindExpertCopy() {
        Bundle args = getArguments();
        // When the name argument is empty, a fixed default name is used; otherwise the given name
        // is trimmed.
        String expertName = "专家";
        String expertAvatar = "";
        if (args != null) {
            String value = args.getString(ARG_EXPERT_NAME, "");
            if (!TextUtils.isEmpty(value)) {
                expertName = value.trim();
            }
            expertAvatar = args.getString(ARG_EXPERT_AVATAR, "");
        }
        titleView.setText(getString(R.string.login_expert_title, expertName));
        benefitView.setText(getString(R.string.login_optional_benefit, expertName));
        // Placeholder and error use the same circle drawable, so an empty or failing avatar URL
        // still shows a round placeholder.
        Glide.with(this)
                .load(expertAvatar)
                .placeholder(R.drawable.bg_avatar_circle)
                .error(R.drawable.bg_avatar_circle)
                .circleCrop()
                .into(expertAvatarView);
    }

    private void bindKeyboardAvoidance(@NonNull View root) {
        // The original padding is captured once, so each insets pass sets absolute padding instead
        // of adding to the previous result.
        int left = root.getPaddingStart();
        int top = root.getPaddingTop();
        int right = root.getPaddingEnd();
        int bottom = root.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(root, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Only the part of the keyboard that extends above the system bars is counted,
                // plus a 16 dp gap while it shows. With ime 900, bars 120 and density 2.5, the
                // overlap is 780 and the gap is 40, so bottom padding becomes the original plus
                // 820. When the keyboard hides, the overlap drops to 0 and the padding is
                // restored.
                int keyboardOverlap = Math.max(0, ime.bottom - systemBars.bottom);
                int extraGap = keyboardOverlap > 0 ? Math.round(16 * v.getResources().getDisplayMetrics().density) : 0;
                v.setPaddingRelative(left, top, right, bottom + keyboardOverlap + extraGap);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            }
        });
        // Forces a first insets pass so the listener runs without waiting for a layout change.
        ViewCompat.requestApplyInsets(root);
    }

    private void bindAgreementLinks() {
        // The linked phrases are found by substring search in the localized string; if a phrase is
        // absent, it simply stays plain text.
        String agreementText = getString(R.string.login_agreement);
        SpannableString spannable = new SpannableString(agreementText);
        addLink(spannable, agreementText, "《诸葛科技平台服务协议》", "legal/service");
        addLink(spannable, agreementText, "《诸葛科技隐私保护政策》", "legal/privacy");
        agreementView.setText(spannable);
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void addLink(SpannableString spannable, String text, String target, String path) {
        // The span covers the bracketed phrase, while the title passed to the page has the 《 and 》
        // marks removed.
        int start = text.indexOf(target);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAgreement(path, target.replace("《", "").replace("》", ""));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Links use the primary colour without an underline; requireContext is valid here
                // because drawing only happens while the view is attached.
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.primary));
                ds.setUnderlineText(false);
            }
        }, start, start + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void openAgreement(String path, String title) {
        Intent intent = new Intent(requireContext(), CrmWebViewActivity.class);
        // The second builder argument is always empty, and the page title travels in the
        // extra_title extra.
        intent.putExtra("extra_url", H5UrlBuilder.buildAgreementUrl(path, ""));
        intent.putExtra("extra_title", title);
        startActivity(intent);
    }

    private void observeViewModel() {
        // Observers are bound to the view lifecycle, so updates stop once the view is destroyed
        // and never reach stale views.
        viewModel.getUiState().observe(getViewLifecycleOwner(), new Observer<LoginViewModel.UiState>() {
            @Override
            public void onChanged(LoginViewModel.UiState state) {
                if (state == null) {
                    return;
                }
                captchaLayout.setVisibility(state.isCaptchaVisible() ? View.VISIBLE : View.GONE);
                smsLayout.setVisibility(state.isSmsVisible() ? View.VISIBLE : View.GONE);
                // The image is replaced only when a bitmap is present, so the previous captcha
                // stays visible while a new one loads.
                if (state.getCaptchaBitmap() != null) {
                    captchaImage.setImageBitmap(state.getCaptchaBitmap());
                }
                phoneInput.setEnabled(!state.isPhoneLocked());
                sendSmsButton.setEnabled(state.isSmsButtonEnabled());
                sendSmsButton.setText(state.getSmsButtonText());
                loginButton.setEnabled(!state.isLoggingIn());
                // The button text switches to the submitting label while a login is in flight and
                // back to the submit label afterwards.
                loginButton.setText(state.isLoggingIn() ? getString(R.string.login_submitting) : getString(R.string.login_submit));
            }
        });

        viewModel.getToastMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Empty messages are ignored, and the context check avoids showing a toast after
                // the fragment has detached.
                if (!TextUtils.isEmpty(message) && getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewModel.getLoginSuccess().observe(getViewLifecycleOwner(), new Observer<LoginResult>() {
            @Override
            public void onChanged(LoginResult result) {
                if (result == null) {
                    return;
                }
                // Dismissing first means the listener runs with the dialog already closing; a null
                // result is ignored.
                dismiss();
                if (successListener != null) {
                    successListener.onLoginSuccess();
                }
            }
        });
    }
}

/*
 * Builds the settings screen: two rows for the customer-service phone and for permission
 * management, and a line of agreement text with two tappable titles. onCreate fills each row
 * through bindRow, then attaches the click handlers. The phone row opens the dialer, and the
 * permission row starts PermissionManageActivity. Each agreement title gets a ClickableSpan
 * through addLink. Tapping a title calls openAgreement, which starts CrmWebViewActivity with the
 * built agreement URL and a title.
 */
package com.valmeza.next.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valmeza.next.R;
import com.valmeza.next.util.H5UrlBuilder;
import com.valmeza.next.webview.CrmWebViewActivity;

/** 设置页：客服电话、权限管理与协议链接。 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The back button only finishes this activity and passes no result back.
        findViewById(R.id.btn_settings_back).setOnClickListener(v -> finish());

        // The phone row shows its number as the extra text and has no arrow; the permission row
        // passes null, so its extra text is hidden and its arrow is shown instead.
        bindRow(findViewById(R.id.item_service_phone), getString(R.string.settings_service_phone),
                getString(R.string.settings_service_phone_number), false);
        bindRow(findViewById(R.id.item_permission), getString(R.string.settings_permission), null, true);

        // The listeners go on the same row views that bindRow filled, so the whole row is the tap
        // target.
        findViewById(R.id.item_service_phone).setOnClickListener(v -> dialServicePhone());
        findViewById(R.id.item_permission).setOnClickListener(v ->
                startActivity(new Intent(this, PermissionManageActivity.class)));
        bindAgreementLinks();
    }

    /**
     * Each title in the agreement text becomes its own link pointing at its own legal path.
     */
    private void bindAgreementLinks() {
        TextView agreements = findViewById(R.id.tv_settings_agreements);
        String text = "《示例平台服务协议》和《示例隐私保护政策》";
        SpannableString span = new SpannableString(text);
        addLink(span, text, "《示例平台服务协议》", "legal/service");
        addLink(span, text, "《示例隐私保护政策》", "legal/privacy");
        agreements.setText(span);
        // ClickableSpan receives taps only when the TextView has LinkMovementMethod; without this
        // line the titles would be coloured but not clickable.
        agreements.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void addLink(SpannableString span, String full, String label, String path) {
        // indexOf finds the first match in the full text: the first title starts at 0 and ends at
        // 10, the second starts at 11 after the joining character and ends at 21; a label that is
        // not found gets no span.
        int start = full.indexOf(label);
        if (start < 0) return;

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link from spreading to text inserted at either edge
        // of the label.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page title is the label with its 《》 brackets stripped, so the first link
                // opens with the title 示例平台服务协议.
                openAgreement(path, label.replace("《", "").replace("》", ""));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link is drawn in the app's primary colour with no underline, instead of the
                // default link style.
                ds.setColor(ContextCompat.getColor(SettingsActivity.this, R.color.primary));
                ds.setUnderlineText(false);
            }
        }, start, start + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * This overload delegates with the login_title string resource as the page title.
     */
    private void openAgreement(String path) {
        openAgreement(path, getString(R.string.login_title));
    }

    private void openAgreement(String path, String title) {
        Intent intent = new Intent(this, CrmWebViewActivity.class);
        // The URL comes from H5UrlBuilder.buildAgreementUrl with the given path and an empty
        // second argument; the URL and the title travel as the extras extra_url and extra_title.
        intent.putExtra("extra_url", H5UrlBuilder.buildAgreementUrl(path, ""));
        intent.putExtra("extra_title", title);
        startActivity(intent);
    }

    /**
     * The row must contain the label, extra-text and arrow child views; null or empty extra text
     * is set to GONE, so it takes no space rather than leaving a blank gap.
     */
    private void bindRow(View row, String title, String extra, boolean showArrow) {
        TextView label = row.findViewById(R.id.tv_settings_label);
        TextView extraText = row.findViewById(R.id.tv_settings_extra);
        ImageView arrow = row.findViewById(R.id.iv_settings_arrow);
        label.setText(title);
        if (extra != null && !extra.isEmpty()) {
            extraText.setVisibility(View.VISIBLE);
            extraText.setText(extra);
        } else {
            extraText.setVisibility(View.GONE);
        }
        arrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
    }

    private void dialServicePhone() {
        // Spaces and hyphens are removed before building the tel: URI, so "400-123 4567" becomes
        // tel:4001234567.
        String phone = getString(R.string.settings_service_phone_number).replaceAll("[\\s-]", "");
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so it places no call by
            // itself.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            Toast.makeText(this, R.string.settings_dial_failed, Toast.LENGTH_SHORT).show();
        }
    }

}

/*
 * Shows an H5 page in a WebView and adapts it to the activity: it picks the entry URL, sends
 * non-web links to other apps, answers the page's microphone requests, and maps the back and close
 * controls onto in-page history. With no URL extra the activity is a host page: it loads a URL
 * built from the session's bearer token, and only then is the root route treated as the exit
 * point. onPageFinished records lastLoadedUrl, and both the close-button check and the root-page
 * check read that field. A web microphone request that lacks RECORD_AUDIO is held in
 * pendingPermissionRequest until onRequestPermissionsResult grants or denies it.
 */
package com.valmeza.next.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valmeza.next.R;
import com.valmeza.next.config.AppEnvironment;
import com.valmeza.next.location.PermissionPurposeOverlay;
import com.valmeza.next.session.SessionManager;
import com.valmeza.next.util.H5UrlBuilder;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 知识技能宝典页面
 * 使用 WebView 展示 H5 知识技能宝典。
 */
public class KnowledgeSkillsActivity extends AppCompatActivity {

    /**
     * Request code for the runtime RECORD_AUDIO prompt; onRequestPermissionsResult uses it to
     * dismiss the purpose overlay and to settle the pending web permission request.
     */
    private static final int REQUEST_RECORD_AUDIO = 2102;

    /**
     * Extra holding a page URL; when it is missing or empty the activity builds its own tokened
     * entry URL instead.
     */
    public static final String EXTRA_URL = "extra_url";

    /**
     * Path passed to H5UrlBuilder when the default entry URL is built.
     */
    private static final String KNOWLEDGE_SKILLS_PATH = "knowledge-skills";
    /**
     * Hash route that URL fragments are matched against to detect the root page; crmH5Base also
     * appends it to the H5 base URL.
     */
    private static final String KNOWLEDGE_SKILLS_ROOT_ROUTE = "/knowledge-skills";

    private WebView webView;

    private ProgressBar progressBar;
    private ImageButton btnClose;

    private WebViewFileChooserHelper fileChooserHelper;
    private CrmEmbeddedJsBridge crmEmbeddedJsBridge;
    private CommonControlPageSwitchingBridge pageSwitchingBridge;

    /** 入口地址：extra 为空时为构造的默认地址（含 token），否则为 extra 传入的地址 */
    private String knowledgeSkillsEntryUrl;

    /**
     * True when no URL extra was given; only host pages stop back navigation at the root route and
     * reload the entry URL once web history runs out.
     */
    private boolean hostPage;
    /**
     * URL last reported by onPageFinished, seeded with the entry URL so the root check has a value
     * before the first load finishes.
     */
    private String lastLoadedUrl;
    /**
     * Web permission request waiting on the system RECORD_AUDIO dialog; cleared once answered and
     * in onDestroy.
     */
    private PermissionRequest pendingPermissionRequest;

    /**
     * Starts without a URL extra, so the page runs as a host page on the built entry URL.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KnowledgeSkillsActivity.class);
        context.startActivity(intent);
    }

    /**
     * A null or empty url still counts as no extra, because onCreate tests it with
     * TextUtils.isEmpty.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, KnowledgeSkillsActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_skills);

        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.page_bg_start));
        progressBar = findViewById(R.id.progress_bar);
        btnClose = findViewById(R.id.btn_close);
        ImageButton btnBack = findViewById(R.id.btn_back);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pages are fetched from the network instead of the HTTP cache, and http subresources are
        // never loaded inside https pages.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setBlockNetworkImage(false);

        // The same bridge object is exposed to page script under three names; the page-switching
        // bridge taken from it is kept for download permission results.
        crmEmbeddedJsBridge = new CrmEmbeddedJsBridge(this, webView);
        pageSwitchingBridge = crmEmbeddedJsBridge.getPageSwitchingBridge();
        WebJavascriptBridgeInjector.injectDefaultAliases(webView, crmEmbeddedJsBridge);

        webView.setWebViewClient(new WebViewClient() {
            // Both overloads route through handleUrl, so the scheme rules live in one place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A request without a URL is left to the WebView to load.
                if (request == null || request.getUrl() == null) return false;
                return handleUrl(view, request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Recorded when a load finishes, so the root-page check and the close button
                // follow the page that actually finished loading.
                lastLoadedUrl = url;
                updateCloseButtonVisibility(url);
            }
        });

        // Both toolbar buttons share one rule: step back inside the web content if possible,
        // otherwise close the activity.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handleInternalBackNavigation()) {
                    finish();
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handleInternalBackNavigation()) {
                    finish();
                }
            }
        });

        fileChooserHelper = new WebViewFileChooserHelper(this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once progress reaches 100 and shows again for any later load below
                // that.
                if (progressBar != null) {
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Handling is posted to the UI thread, where the overlay and the runtime prompt
                // are shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleWebPermissionRequest(request);
                    }
                });
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The helper's picked files come back through onActivityResult below.
                return fileChooserHelper.onShowFileChooser(filePathCallback, fileChooserParams);
            }
        });

        String urlParam = getIntent().getStringExtra(EXTRA_URL);
        // Both null and "" count as no extra, so start(context, "") behaves like start(context).
        hostPage = TextUtils.isEmpty(urlParam);
        if (hostPage) {
            knowledgeSkillsEntryUrl = buildKnowledgeSkillsUrl();
        } else {
            knowledgeSkillsEntryUrl = urlParam;
        }
        lastLoadedUrl = knowledgeSkillsEntryUrl;

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // If the built URL is empty nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(knowledgeSkillsEntryUrl)) {
            webView.loadUrl(knowledgeSkillsEntryUrl);
        }
    }

    private void handleWebPermissionRequest(PermissionRequest request) {
        // A request arriving while the activity is finishing is denied rather than left
        // unanswered.
        if (isFinishing() || request == null) {
            if (request != null) {
                request.deny();
            }
            return;
        }

        // Only audio capture is mapped to an Android permission; the contains check stops
        // RECORD_AUDIO being listed twice if the resource repeats.
        String[] resources = request.getResources();
        List<String> needed = new ArrayList<String>();
        for (String res : resources) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(res)) {
                if (!needed.contains(Manifest.permission.RECORD_AUDIO)) {
                    needed.add(Manifest.permission.RECORD_AUDIO);
                }
            }
        }

        // No runtime permission is involved, so every requested resource is granted as asked.
        if (needed.isEmpty()) {
            request.grant(request.getResources());
            return;
        }

        // Microphone already allowed: the whole request is granted without prompting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            request.grant(request.getResources());
            return;
        }

        // Kept because the answer arrives later, in onRequestPermissionsResult.
        pendingPermissionRequest = request;
        // The overlay is shown alongside the system dialog and dismissed when the
        // REQUEST_RECORD_AUDIO result arrives.
        PermissionPurposeOverlay.show(this,
                R.string.permission_purpose_mic_title,
                R.string.permission_purpose_mic_content);
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.RECORD_AUDIO },
                REQUEST_RECORD_AUDIO);
    }

    private String buildKnowledgeSkillsUrl() {
        // The current bearer token is passed to the builder, so the entry URL carries it.
        String token = SessionManager.getInstance(this).getBearerToken();
        return H5UrlBuilder.buildAppH5Url(KNOWLEDGE_SKILLS_PATH, token);
    }

    private boolean handleUrl(WebView view, String url) {
        if (TextUtils.isEmpty(url) || view == null) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri != null ? uri.getScheme() : null;
        // URLs with no scheme, such as relative ones, stay in the WebView.
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "about".equalsIgnoreCase(scheme) || "javascript".equalsIgnoreCase(scheme)
                || "data".equalsIgnoreCase(scheme) || "blob".equalsIgnoreCase(scheme)) {
            return false;
        }

        // True is returned even while finishing, so the WebView never loads a non-web scheme
        // itself.
        if (!isFinishing()) {
            if ("tel".equalsIgnoreCase(scheme)) {
                // ACTION_DIAL only fills in the number in the dialer; no call is placed.
                safeStartActivity(new Intent(Intent.ACTION_DIAL, uri));
            } else {
                safeStartActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
        return true;
    }

    /**
     * Starts the intent only when an activity resolves it; returns false if none does or if
     * starting throws, and callers ignore the result.
     */
    private boolean safeStartActivity(Intent intent) {
        try {
            PackageManager pm = getPackageManager();
            if (pm != null && intent.resolveActivity(pm) != null) {
                startActivity(intent);
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same in-page rule as the toolbar buttons.
        if (handleInternalBackNavigation()) {
            return;
        }
        super.onBackPressed();
    }

    /** 站内返回：处理成功返回 true，否则由调用方关闭页面 */
    private boolean handleInternalBackNavigation() {
        // The root check comes before canGoBack, so on a host page at the root route back closes
        // the activity even when web history exists.
        if (webView == null) {
            return false;
        }

        if (hostPage && isOnKnowledgeSkillsRootPage()) {
            return false;
        }

        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        // A host page away from root with no history left reloads the entry URL instead of
        // closing.
        if (hostPage && !TextUtils.isEmpty(knowledgeSkillsEntryUrl)) {
            webView.loadUrl(knowledgeSkillsEntryUrl);
            return true;
        }

        // Pages opened from a URL extra close once their history is exhausted.
        return false;
    }

    private boolean isOnKnowledgeSkillsRootPage() {
        // Falls back from the last finished URL to the WebView's current URL, then to the entry
        // URL.
        String currentUrl = lastLoadedUrl;
        if (TextUtils.isEmpty(currentUrl) && webView != null) {
            currentUrl = webView.getUrl();
        }
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = knowledgeSkillsEntryUrl;
        }
        return isKnowledgeSkillsRootUrl(currentUrl);
    }

    private boolean isKnowledgeSkillsRootUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            String base = crmH5Base();
            String baseHost = new java.net.URI(base).getHost();
            java.net.URI uri = new java.net.URI(url);
            String host = uri.getHost();

            // A null host on either side skips the comparison, leaving the fragment to decide.
            if (baseHost != null && host != null && !baseHost.equalsIgnoreCase(host)) {
                return false;
            }

            String fragment = uri.getFragment();
            if (TextUtils.isEmpty(fragment)) {
                return false;
            }

            // A fragment written without its leading slash, e.g. "knowledge-skills", becomes
            // "/knowledge-skills" before matching.
            String normalizedFragment = fragment.startsWith("/") ? fragment : "/" + fragment;
            return normalizedFragment.equals(KNOWLEDGE_SKILLS_ROOT_ROUTE)
                    || normalizedFragment.equals(KNOWLEDGE_SKILLS_ROOT_ROUTE + "/")
                    || normalizedFragment.startsWith(KNOWLEDGE_SKILLS_ROOT_ROUTE + "/?")
                    || normalizedFragment.startsWith(KNOWLEDGE_SKILLS_ROOT_ROUTE + "?");
        } catch (java.net.URISyntaxException e) {
            // An unparseable URL falls back to a plain substring test for "#/knowledge-skills".
            return url.contains("#" + KNOWLEDGE_SKILLS_ROOT_ROUTE);
        }
    }

    private String crmH5Base() {
        String baseUrl = AppEnvironment.getActive().getH5BaseUrl();
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        return baseUrl + "/#" + KNOWLEDGE_SKILLS_ROOT_ROUTE + "/";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the helper is left to pick out its own request codes.
        if (fileChooserHelper != null) {
            fileChooserHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The overlay is dismissed only for the microphone request code.
        if (requestCode == REQUEST_RECORD_AUDIO) {
            PermissionPurposeOverlay.dismiss();
        }
        if (crmEmbeddedJsBridge != null) {
            // The voice-record bridge sees every result before the download bridge can consume it.
            crmEmbeddedJsBridge.getVoiceRecordBridge().onRequestPermissionsResult(requestCode, grantResults);
        }
        // When the download bridge reports the result as handled, processing stops and the pending
        // web request is not touched.
        if (pageSwitchingBridge != null
                && pageSwitchingBridge.getDownloadBridge().handlePermissionResult(requestCode, grantResults)) {
            return;
        }
        if (requestCode == REQUEST_RECORD_AUDIO && pendingPermissionRequest != null) {
            PermissionRequest request = pendingPermissionRequest;
            pendingPermissionRequest = null;
            // An empty grantResults array counts as denied.
            boolean granted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }
    }

    /** 根据 URL 判断同域时隐藏 btnClose */
    private void updateCloseButtonVisibility(String url) {
        if (btnClose == null) {
            return;
        }
        // Empty, hostless or unparseable URLs count as same domain, so the button stays hidden for
        // them; a page on another host shows it.
        boolean isSameDomain = isSameDomainAsBase(url);
        btnClose.setVisibility(isSameDomain ? View.GONE : View.VISIBLE);
    }

    private boolean isSameDomainAsBase(String currentUrl) {
        if (TextUtils.isEmpty(currentUrl)) {
            return true;
        }
        try {
            String baseUrl = crmH5Base();
            String baseHost = new java.net.URI(baseUrl).getHost();
            String currentHost = new java.net.URI(currentUrl).getHost();
            // A URL such as about:blank or data: has no host and is treated as same domain.
            if (baseHost == null || currentHost == null) {
                return true;
            }
            return baseHost.equalsIgnoreCase(currentHost);
        } catch (java.net.URISyntaxException e) {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Helpers and pending state are released before the WebView is stopped and destroyed, and
        // super runs last.
        if (fileChooserHelper != null) {
            fileChooserHelper.cancelPending();
        }
        if (crmEmbeddedJsBridge != null) {
            crmEmbeddedJsBridge.onDestroy();
        }
        PermissionPurposeOverlay.dismiss();
        // Cleared so any later permission result finds nothing to grant or deny.
        pendingPermissionRequest = null;
        lastLoadedUrl = null;
        knowledgeSkillsEntryUrl = null;
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            // Nulled so handleInternalBackNavigation returns false after destruction.
            webView = null;
        }
        super.onDestroy();
    }
}

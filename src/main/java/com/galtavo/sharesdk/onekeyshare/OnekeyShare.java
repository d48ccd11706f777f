package com.galtavo.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * One-step share: collects what to share and, on show, hands it to the chosen ShareSDK platform,
 * whose result goes to the callback. Without a platform or with an unknown one, the callback
 * gets an error.
 */
public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    /**
     * A video is shared by its page address.
     */
    public void setVideoUrl(String url) {
        params.setUrl(url);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setImageData(Bitmap imageData) {
        params.setImageData(imageData);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Shares through the platform's own flow rather than a single sign-on authorisation.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void show(Context context) {
        Platform target = TextUtils.isEmpty(platform) ? null : ShareSDK.getPlatform(platform);
        if (target == null) {
            if (callback != null) {
                callback.onError(null, Platform.ACTION_SHARE, new Throwable("no share platform: " + platform));
            }
            return;
        }
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}

/*
 * Shows an image from a URL in a dialog and, on a long press, queues a system download of that
 * same URL into the public Pictures directory. Only the (Context, String) constructor sets
 * `mContext` and `url`, which both `onCreate` and `downloadFile` read.
 */
package com.zhuge.common.widget;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.utils.ToastUtils;

public class WxDialog extends Dialog {

    private Context mContext;
    private ImageView ivWx;
    private String url;

    public WxDialog(Context context, String url) {
        super(context);
        mContext = context;
        this.url = url;
    }

    public WxDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    protected WxDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wx);
        setCanceledOnTouchOutside(true);
        ivWx = (ImageView) findViewById(R.id.iv_wx);
        // The default banner icon is shown while the image loads and stays if the load fails.
        GlideApp.with(mContext)
                .load(url)
                .placeholder(R.mipmap.default_banner_icon)
                .error(R.mipmap.default_banner_icon).into(ivWx);
        ivWx.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The toast appears as soon as the request is queued, before the download has
                // finished.
                ToastUtils.show("图片已保存到相册");
                downloadFile();
                return false;
            }
        });

    }

    private void downloadFile() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The saved file name is the text after the last slash, so ".../img/qr.png" becomes
        // "qr.png". A URL with no slash gives an index of -1, and the whole URL is used as the
        // name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, url.substring(url.lastIndexOf("/") + 1));
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}

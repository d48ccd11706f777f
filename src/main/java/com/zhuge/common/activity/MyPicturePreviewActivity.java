/*
 * Picks the list to show from PicItemHolder, preferring itemSelectedList and falling back to
 * itemList, then stacks one Glide-loaded image per item in a scroll view with a send button over
 * its bottom end corner. The send listener captures that same list, so what is returned is exactly
 * what was shown. With no list at all the screen is empty and the result list is empty.
 */
package com.zhuge.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送前预览 MyPictureSelectorActivity.PicItemHolder 中的图片。点"发送"以结果码 1 返回图片 Uri 列表
 * （android.intent.extra.RETURN_RESULT）和是否原图（sendOrigin），返回键取消。
 */
public class MyPicturePreviewActivity extends AppCompatActivity {

    /**
     * Equals Activity.RESULT_FIRST_USER, so it differs from both RESULT_OK and RESULT_CANCELED.
     */
    public static final int RESULT_SEND = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<MyPictureSelectorActivity.MediaItem> items = MyPictureSelectorActivity.PicItemHolder.itemSelectedList != null
                ? MyPictureSelectorActivity.PicItemHolder.itemSelectedList
                : MyPictureSelectorActivity.PicItemHolder.itemList;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout pictures = new LinearLayout(this);
        pictures.setOrientation(LinearLayout.VERTICAL);
        if (items != null) {
            for (MyPictureSelectorActivity.MediaItem item : items) {
                ImageView imageView = new ImageView(this);
                // Each image is full width with adjustViewBounds, so its height follows its aspect
                // ratio.
                imageView.setAdjustViewBounds(true);
                pictures.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Glide.with(this).load(new File(item.uri)).into(imageView);
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pictures);
        root.addView(scrollView);

        Button send = new Button(this);
        send.setText("发送");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        root.addView(send, params);
        send.setOnClickListener(v -> {
            ArrayList<Uri> uris = new ArrayList<>();
            if (items != null) {
                for (MyPictureSelectorActivity.MediaItem item : items) {
                    // item.uri holds a file path, so each entry becomes a file Uri.
                    uris.add(Uri.fromFile(new File(item.uri)));
                }
            }
            Intent data = new Intent();
            data.putParcelableArrayListExtra("android.intent.extra.RETURN_RESULT", uris);
            // Always false, since this screen offers no choice of original image.
            data.putExtra("sendOrigin", false);
            setResult(RESULT_SEND, data);
            finish();
        });
        setContentView(root);
    }
}

// Stand-in for RongCloud IMKit's picture selection options (io.rong.imkit.picture), not served by any registry:
// forResult opens the system's picker; the picked Uris come back to the fragment's onActivityResult.
package io.rong.imkit.picture;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.engine.GlideKitImageEngine;

public class PictureSelectionModel {
    private final Fragment fragment;
    private final int mimeType;
    private int maxSelectNum = 9;

    PictureSelectionModel(Fragment fragment, int mimeType) {
        this.fragment = fragment;
        this.mimeType = mimeType;
    }

    /**
     * In this stub, this setter and the ones below it, except maxSelectNum, ignore their argument
     * and only return the model. In IMKit's picker, each of these calls applies its option.
     */
    public PictureSelectionModel loadImageEngine(GlideKitImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel videoDurationLimit(int seconds) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        if (mimeType == PictureMimeType.ofImage()) {
            pick.setType("image/*");
        } else {
            pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        fragment.startActivityForResult(pick, requestCode);
    }
}

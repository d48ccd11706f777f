/*
 * Pages through a list of MediaImg items in a ViewPager, building each page in code as a
 * RelativeLayout that holds one image view and, for some types, a centred video or VR badge. A
 * page's picture comes from the item's image URL through Glide, from a default drawable for type
 * 4, or, for a video with no cover image, from a thumbnail made off the main thread from the video
 * URL. With isScale set, pages use ZoomImageView and a click opens a video player, opens a web
 * view or closes the host Activity, depending on type. Without it, images are center-cropped, get
 * resize parameters added to their URL and handle no clicks.
 */
package com.zhuge.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.NetThumbnailUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.ZoomImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public class ImagesPageAdapter extends PagerAdapter {

    private Context context;
    public static final int TYPE_IMAGES = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_H5 = 3;
    public static final int THERE_IS_NO_PICTURE = 4;

    public static final int TYPE_IMAGES_NOT_CLICK = 5;
    public static final int TYPE_IMAGES_VIDEO = 6;
    public static final int TYPE_VRVIDEO = 7;
    /**
     * TYPE_VR has the same value 6 as TYPE_IMAGES_VIDEO, so both names select the same branches.
     */
    public static final int TYPE_VR = 6;
    LayoutInflater inflater; //布局填充器
    List<MediaImg> houseThumbAttrBeanList;
    private boolean isScale = false;

    public ImagesPageAdapter(Context context, List<MediaImg> houseThumbAttrBeanList, boolean isScale) {
        this.context = context;
        this.houseThumbAttrBeanList = houseThumbAttrBeanList;
        this.isScale = isScale;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return houseThumbAttrBeanList == null ? 0 : houseThumbAttrBeanList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView;
        MediaImg mediaImg = houseThumbAttrBeanList.get(position);
        int type = mediaImg.getType();
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        if (isScale) {
            imageView = new ZoomImageView(context);
            // Type 4 and type 5 only record the click. Types 2 and 7 open "/common/video" with the
            // item's URL, types 3 and 6 open the web view (6 also passes is_share 2), and a
            // missing URL shows a toast. Any other type, such as 1, finishes the host, which needs
            // context to be an Activity.
            imageView.setOnClickListener(v -> {
                if (type == THERE_IS_NO_PICTURE) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (type == TYPE_VIDEO || type == TYPE_VRVIDEO) {
                    String videoUrl = mediaImg.getUrl();
                    if (!TextUtil.isEmpty(videoUrl)) {
                        ARouter.getInstance().build("/common/video").withString("videoUrl", videoUrl).navigation();
                    } else {
                        ToastUtils.show("视频来源不存在");
                    }


                } else if (type == TYPE_H5) {
                    if (!TextUtil.isEmpty(mediaImg.getUrl())) {
                        ARouter.getInstance().build("/common/web_view").withString("app_url", mediaImg.getUrl()).navigation();
                    } else {
                        ToastUtils.show("VR来源不存在");
                    }
                } else if (type == TYPE_VR) {
                    if (!TextUtil.isEmpty(mediaImg.getUrl())) {
                        ARouter.getInstance().build("/common/web_view").withString("app_url", mediaImg.getUrl()).withInt("is_share", 2).navigation();
                    } else {
                        ToastUtils.show("VR来源不存在");
                    }
                } else if (type != TYPE_IMAGES_NOT_CLICK) {
                    ((Activity) context).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            imageView = new ImageView(context);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (type == 2) {
            // A video with a cover image loads that image; otherwise a thumbnail is built from the
            // video URL.
            if (!TextUtil.isEmpty(mediaImg.getImg())) {
                String url = mediaImg.getImg();
                // Outside scale mode, the resize string is joined with '&' when the URL already
                // has a query and with '?' otherwise. For example, "a.jpg" becomes
                // "a.jpg?imageView2/2/w/1600/h/1100/" and "a.jpg?x=1" becomes
                // "a.jpg?x=1&imageView2/2/w/1600/h/1100/".
                if (!isScale && !TextUtils.isEmpty(url)) {
                    if (url.contains("?")) {
                        url = url + "&imageView2/2/w/1600/h/1100/";
                    } else {
                        url = url + "?imageView2/2/w/1600/h/1100/";
                    }
                }
                GlideApp.with(context).load(url).placeholder(R.mipmap.default_complex_big).error(R.mipmap.default_complex_big).into(imageView);
            } else {
                // The image view stays empty until the task finishes, and it stays empty if the
                // task returns no bitmap.
                new VideoThumAsyncTask(imageView).execute(mediaImg.getUrl());
            }
        } else if (type == 4) {
            Glide.with(context).load(R.mipmap.default_complex_big).into(imageView);

        } else {
            String url = mediaImg.getImg();
            if (!isScale && !TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    url = url + "&imageView2/2/w/1600/h/1100/";
                } else {
                    url = url + "?imageView2/2/w/1600/h/1100/";
                }
            }
            GlideApp.with(context).load(url).placeholder(R.mipmap.default_complex_big).error(R.mipmap.default_complex_big).into(imageView);
        }
        relativeLayout.addView(imageView, lp);
        if (type == 6) {
            ImageView vrIcon = new ImageView(context);
            RelativeLayout.LayoutParams lpVR = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is the value RelativeLayout uses for true, so the badge is centred over the
            // image.
            lpVR.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            vrIcon.setBackgroundResource(R.mipmap.vr_icon);
            relativeLayout.addView(vrIcon, lpVR);
        }

        // Types 2 and 7 get the video badge; type 6 above gets the VR badge.
        if (type == 7 || type == 2) {
            ImageView videoIcon = new ImageView(context);
            RelativeLayout.LayoutParams lpVR = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpVR.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            videoIcon.setBackgroundResource(R.mipmap.video_icon);
            relativeLayout.addView(videoIcon, lpVR);
        }

        // The same layout is returned as this page's key, so isViewFromObject can match it by
        // identity and destroyItem removes exactly this view.
        container.addView(relativeLayout, layoutParams);
        return relativeLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * The task is static and holds the ImageView only weakly, so a pending task does not keep a
     * destroyed page alive; if the view is gone when the task finishes, the bitmap is dropped.
     */
    static class VideoThumAsyncTask extends AsyncTask<String, Integer, Bitmap> {
        WeakReference<ImageView> weakReference;

        public VideoThumAsyncTask(ImageView imageView) {
            weakReference = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Only the first URL passed to execute is used, with a requested size of 720 by 400.
            return NetThumbnailUtils.createVideoThumbnail(strings[0], 720, 400);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap leaves the image view unchanged.
            if (bitmap != null) {
                if (weakReference.get() != null)
                    weakReference.get().setImageBitmap(bitmap);
            }
        }

    }

}

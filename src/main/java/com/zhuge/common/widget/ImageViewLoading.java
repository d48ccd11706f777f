/*
 * RelativeLayout that inflates a layout containing a single ImageView and, when setImageView is
 * called, loads an animated GIF resource into it with Glide. Both constructors inflate the layout,
 * so the image view exists before setImageView can run.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhuge.common.R;

public class ImageViewLoading extends RelativeLayout {

	private ImageView iv_loading_image;

	public ImageViewLoading(Context context) {
		// This constructor also runs initView, so iv_loading_image is set for views built in code.
		super(context);
		initView(context);
	}

	public ImageViewLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		View view = View.inflate(context, R.layout.imageview_loading_layout,
				this);
		iv_loading_image = (ImageView) view.findViewById(R.id.iv_loading_image);
	}

	public void setImageView(Context context) {
		// Glide.with ties the load to the given context's lifecycle; DiskCacheStrategy.DATA caches
		// the unmodified source data rather than decoded frames.
		Glide.with(context)
				.asGif().load(Integer.valueOf(R.mipmap.icon_loading)).diskCacheStrategy(DiskCacheStrategy.DATA).into(iv_loading_image);
	}

}

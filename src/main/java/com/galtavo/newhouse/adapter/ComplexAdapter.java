/*
 * Shows a list of image URLs, appending a query that asks for a resized image before loading it
 * with Glide. Each image's height is kept at 0.673 times its measured width by a layout listener
 * that is added once per holder. The optional video type chosen with setVideo_type decides which
 * corner icon every row shows.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.GlideApp;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;

import java.util.List;

/**
 * 新房楼盘-图片列表Adapter
 */
public class ComplexAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * The caller's list is held, not copied, so changes to it show up in getItemCount but need a
     * notify call to redraw.
     */
    private List<String> dataList;

    private final LayoutInflater inflater;

    /**
     * Null until setVideo_type is called, in which case neither tag icon is set.
     */
    private String video_type;//vr_video video

    public ComplexAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_complex, parent, false);
        return new MyViewHolder(view);
    }

    public int applyDimension(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        //动态设置高度大小

        if (!viewHolder.layoutListenerAdded) {
        // The flag lives on the holder and is set before the listener is added. Recycled holders
        // are bound many times, and without the flag each bind would add another listener.
        viewHolder.layoutListenerAdded = true;
        // This fires on every global layout of the view tree, not only the first one, so later
        // width changes also update the height.
        viewHolder.iv.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (viewHolder.iv != null) {
                int width = viewHolder.iv.getMeasuredWidth();
                // Zero means the image has not been measured yet, so the height is left for a
                // later layout pass. E.g. a 300 px wide image gets 300 * 0.673 = 201.9, truncated
                // to 201 px.
                // Set only when it changes: setting it requests another layout pass.
                if (width != 0 && viewHolder.iv.getLayoutParams().height != (int) (width * 0.673)) {
                    //高度按宽度的0.673倍设置
                    int viewHeight = (int) (width * 0.673);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.iv.getLayoutParams();
                    params.height = viewHeight;
                    viewHolder.iv.setLayoutParams(params);
                }
            }
        });
        }

        //根据视频类型显示标记图标
        if ("vr_video".equals(video_type)) {
            viewHolder.iv_tag.setBackgroundResource(R.mipmap.vr_icon);
        }

        if ("video".equals(video_type)) {
            viewHolder.iv_tag.setBackgroundResource(R.mipmap.video_icon);
        }

        String imageUrl = dataList.get(position);
        // Null or empty URLs are passed to Glide unchanged. A URL that already has a query gets
        // "&" and any other URL gets "?". For example, "a.jpg" becomes
        // "a.jpg?imageView2/2/w/300/h/260/".
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.contains("?")) {
                imageUrl += "&imageView2/2/w/300/h/260/";
            } else {
                imageUrl += "?imageView2/2/w/300/h/260/";
            }
        }
        GlideApp.with(context).load(imageUrl)
                .error(R.mipmap.default_hot)
                .placeholder(R.mipmap.default_hot)
                .into(viewHolder.iv);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 视频的类型
     *
     * @param str vr_video video
     */
    public void setVideo_type(String str) {
        // Only rows bound after this call pick up the new type, so set it before the list is shown
        // or notify the adapter afterwards.
        this.video_type = str;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv)
        ImageView iv;
        @BindView(R2.id.iv_tag)
        ImageView iv_tag;
        @BindView(R2.id.rl_content)
        RelativeLayout mRlContent;

        /**
         * Starts false for each new holder and is never reset, so each holder gets exactly one
         * layout listener.
         */
        boolean layoutListenerAdded;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

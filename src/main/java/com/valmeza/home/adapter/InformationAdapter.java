/*
 * Feeds a RecyclerView of news items shown in one of four layouts chosen per item. getItemViewType
 * parses each item's newsimgtype string into a view type, and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder then fills the holder with the title or ad title, a
 * source-and-time line, thumbnails loaded through ImageLoader, an ad badge and an optional round
 * source avatar loaded with Glide. Shared helpers keep these rules the same across layouts. The
 * list given to the constructor is kept itself, so later changes to it are read by getItemCount
 * and the bind calls.
 */
package com.valmeza.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.entity.InformationEntity;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.widget.CircleImageView;
import com.valmeza.R;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This empty list is replaced in the constructor by the caller's list, which is stored without
     * a copy.
     */
    private List<InformationEntity.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * These type codes match the numbers items carry in newsimgtype; any other parsed number falls
     * through to the default layout in onCreateViewHolder.
     */
    private static final int NO_PRITURE = 0; // 没有图
    private static final int SINGLE_PICTURE = 1;//左图右字
    private static final int MORE_PIRCTURE = 2;//三图
    private static final int BIG_PIRCTURE = 3;//大图
    /**
     * Screen density, multiplied by a dp count in setMarginLeft to get pixels; for example, 10 at
     * density 3.0 gives 30.
     */
    private float dex;
    private LayoutInflater inflater;

    public InformationAdapter(Context context, List<InformationEntity.DataBean.ListBean> mlist) {
        this.context = context;
        this.mlist = mlist;
        dex = context.getResources().getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each known type gets its own layout and holder. Inflating with the parent but with
        // attachToRoot false gives the row the parent's layout params without adding it, which
        // RecyclerView does itself.
        if (viewType == NO_PRITURE) {
            View view = inflater.inflate(R.layout.infomation_no_picture_layout, parent, false);
            return new NoPictureViewHolder(view);
        } else if (viewType == SINGLE_PICTURE) {
            View view = inflater.inflate(R.layout.infomation_single_picture_layout, parent, false);
            return new SinglePictueViewHolder(view);
        } else if (viewType == MORE_PIRCTURE) {
            View view = inflater.inflate(R.layout.infomation_more_picture_layout, parent, false);
            return new MorePictueViewHolder(view);
        } else if (viewType == BIG_PIRCTURE) {
            View view = inflater.inflate(R.layout.infomation_big_picture_layout, parent, false);
            return new BigPictueViewHolder(view);
        }
        // Type codes outside 0 to 3 land here with the generic article layout.
        View view = inflater.inflate(R.layout.item_layout_article_other, parent, false);
        return new DefaultHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        InformationEntity.DataBean.ListBean bean = mlist.get(i);
        if (bean == null) {
            return;
        }
        // Branches go by the holder class rather than the view type, so the layout chosen in
        // onCreateViewHolder decides which fields get filled.
        if (viewHolder instanceof NoPictureViewHolder) {
            NoPictureViewHolder holder = (NoPictureViewHolder) viewHolder;
            setTitle(bean, holder.tvNoPictureContent);
            String s = getTimeString(bean);
            holder.tvNoTime.setText(s);
            setBanner(bean.getIs_ad(),holder.tvNoPictureIcon,holder.viewPadding);
            // The avatar is shown only when source_info exists and has a non-empty image address.
            // Otherwise it is hidden, so a recycled row does not keep the previous item's avatar.
            if(bean.getSource_info()!=null&&!TextUtil.isEmpty(bean.getSource_info().getSource_img())){
                holder.ivKol.setVisibility(View.VISIBLE);
                // The image is loaded as a Bitmap so that setResource below can wrap it; ALL
                // caches both the fetched data and the decoded result on disk.
                GlideApp.with(context)
                        .asBitmap()
                        .load(bean.getSource_info().getSource_img())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new BitmapImageViewTarget(holder.ivKol) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // The bitmap is drawn through a RoundedBitmapDrawable set to
                                // circular, which clips it to a circle inside the avatar view.
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(BaseApplication.getApp().getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ((NoPictureViewHolder)viewHolder).ivKol.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }else{
                holder.ivKol.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof SinglePictueViewHolder) {
            SinglePictueViewHolder holder = (SinglePictueViewHolder) viewHolder;
            setTitle(bean, holder.singlePictureContent);
            String s = getTimeString(bean);
            holder.singleTime.setText(s);
            // Only the first thumbnail is used. With no thumbnails the slot is cleared to the
            // placeholder, so an image from a previously bound item does not remain.
            if (bean.getThumb() != null && bean.getThumb().size() > 0) {
                ImageLoader.load(context, bean.getThumb().get(0), holder.singlePicture, R.mipmap.default_complex_big);
            } else {
                clearImage(holder.singlePicture);
            }
            setBanner(bean.getIs_ad(),holder.singlePictureIcon,holder.viewPadding);
            if(bean.getSource_info()!=null&&!TextUtil.isEmpty(bean.getSource_info().getSource_img())){
                holder.ivKol.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                        .asBitmap()
                        .load(bean.getSource_info().getSource_img())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new BitmapImageViewTarget(holder.ivKol) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(BaseApplication.getApp().getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ((SinglePictueViewHolder)viewHolder).ivKol.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }else{
                holder.ivKol.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof MorePictueViewHolder) {
            MorePictueViewHolder holder = (MorePictueViewHolder) viewHolder;
            setTitle(bean, holder.morePictureContent);
            String s = getTimeString(bean);
            holder.moreTime.setText(s);
            setBanner(bean.getIs_ad(),holder.morePictureIcon,holder.viewPadding);
            // All three slots need at least three thumbnails. With only two (size 2), none are
            // loaded and all three fall back to the placeholder.
            if (bean.getThumb() != null && bean.getThumb().size() > 2) {
                ImageLoader.load(context, bean.getThumb().get(0), holder.morePictureLeft, R.mipmap.default_complex_big);
                ImageLoader.load(context, bean.getThumb().get(1), holder.morePictureCenter, R.mipmap.default_complex_big);
                ImageLoader.load(context, bean.getThumb().get(2), holder.morePictureRight, R.mipmap.default_complex_big);
            } else {
                clearImage(holder.morePictureLeft);
                clearImage(holder.morePictureCenter);
                clearImage(holder.morePictureRight);
            }
            if(bean.getSource_info()!=null&&!TextUtil.isEmpty(bean.getSource_info().getSource_img())){
                holder.ivKol.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                        .asBitmap()
                        .load(bean.getSource_info().getSource_img())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new BitmapImageViewTarget(holder.ivKol) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(BaseApplication.getApp().getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ((MorePictueViewHolder)viewHolder).ivKol.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }else{
                holder.ivKol.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof BigPictueViewHolder) {
            BigPictueViewHolder holder = (BigPictueViewHolder) viewHolder;
            setTitle(bean, holder.bigPictureContent);
            // Ads show their own pic field; other items use the first thumbnail, as in the
            // single-picture layout.
            if ("1".equals(bean.getIs_ad())) {
                ImageLoader.load(context, bean.getPic(), holder.bigPicture, R.mipmap.default_complex_big);
            } else {
                if (bean.getThumb() != null && bean.getThumb().size() > 0) {
                    ImageLoader.load(context, bean.getThumb().get(0), holder.bigPicture, R.mipmap.default_complex_big);
                } else {
                    clearImage(holder.bigPicture);
                }
            }
            // This layout has no spacer, so null is passed and setBanner skips that view.
            setBanner(bean.getIs_ad(),holder.bigPictureIcon,null);
        }
    }

    @Override
    public int getItemCount() {
        // Null entries are counted as rows too.
        return mlist.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry is a text-only row, as onBindViewHolder skips it.
        InformationEntity.DataBean.ListBean bean = mlist.get(position);
        if (bean == null || TextUtils.isEmpty(bean.getNewsimgtype())) {
            return 0;
        } else {
            // Returns the parsed number directly, so "2" gives MORE_PIRCTURE and
            // onCreateViewHolder picks the layout from it; a non-numeric string throws
            // NumberFormatException.
            return Integer.parseInt(bean.getNewsimgtype());
        }
    }


    /**
     * Holder for text-only rows. ButterKnife.bind in the constructor fills the annotated fields
     * from the row by id, so they are set before any bind call.
     */
    static class NoPictureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_kol)
        CircleImageView ivKol;
        @BindView(R.id.tv_no_picture_content)
        TextView tvNoPictureContent;
        @BindView(R.id.tv_no_time)
        TextView tvNoTime;
        @BindView(R.id.tv_no_picture_icon)
        ImageView tvNoPictureIcon;
        @BindView(R.id.view_padding)
        View viewPadding;

        public NoPictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a row with one picture beside the text, plus a time line, ad icon, spacer and
     * avatar.
     */
    static class SinglePictueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_kol)
        CircleImageView ivKol;
        @BindView(R.id.single_picture)
        ImageView singlePicture;
        @BindView(R.id.tv_single_picture_content)
        TextView singlePictureContent;
        @BindView(R.id.tv_single_time)
        TextView singleTime;
        @BindView(R.id.tv_single_picture_icon)
        ImageView singlePictureIcon;
        @BindView(R.id.view_padding)
        View viewPadding;

        public SinglePictueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a row with three pictures in left, center and right slots.
     */
    static class MorePictueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_kol)
        CircleImageView ivKol;
        @BindView(R.id.tv_more_picture_content)
        TextView morePictureContent;
        @BindView(R.id.tv_more_time)
        TextView moreTime;
        @BindView(R.id.tv_more_picture_icon)
        ImageView morePictureIcon;
        @BindView(R.id.more_picture_left)
        ImageView morePictureLeft;
        @BindView(R.id.more_picture_center)
        ImageView morePictureCenter;
        @BindView(R.id.more_picture_right)
        ImageView morePictureRight;
        @BindView(R.id.view_padding)
        View viewPadding;


        public MorePictueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one large picture with a caption and ad icon. It has no time line, spacer or
     * avatar, so those steps are skipped when binding.
     */
    static class BigPictueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_big_picture_content)
        TextView bigPictureContent;
        @BindView(R.id.big_picture)
        ImageView bigPicture;
        @BindView(R.id.tv_more_picture_icon)
        ImageView bigPictureIcon;


        public BigPictueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the fallback layout, with only a title view.
     */
    static class DefaultHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView articleTitle;

        public DefaultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setMarginLeft(TextView textView, int px) {
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.leftMargin = (int) (px * dex);
            textView.setLayoutParams(layoutParams);
        }
    }
    /**
     * For ads ("1") the badge is shown with the banner drawable and the spacer is hidden. For
     * anything else, including null, the badge is hidden and the spacer shown. Both branches set
     * visibility, so a recycled row is reset either way.
     */
    private void setBanner(String is_ad, ImageView tvIcon, View viewPadding) {
        if ("1".equals(is_ad)) {
            tvIcon.setVisibility(View.VISIBLE);
            tvIcon.setImageResource(R.drawable.infomation_banner_bg);
            if(viewPadding!=null)
            viewPadding.setVisibility(View.GONE);
        } else {
            tvIcon.setVisibility(View.GONE);
            if(viewPadding!=null)
                viewPadding.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Prefers source_info's name, then the item's source, and joins it to the formatted input time
     * with two spaces; a name "Daily" gives "Daily  " followed by the time text. With neither
     * source, only the time text is returned.
     */
    private String getTimeString(InformationEntity.DataBean.ListBean bean ){
        String time = "";
        if(bean.getSource_info()!=null&&!TextUtil.isEmpty(bean.getSource_info().getSource_name())){
         time=bean.getSource_info().getSource_name()+"  "+TimeUtil.getTimeString(bean.getInputtime());
        }else{
            if(!TextUtil.isEmpty(bean.getSource())){
                time = bean.getSource()+"  "+TimeUtil.getTimeString(bean.getInputtime());
            }else{
                time = TimeUtil.getTimeString(bean.getInputtime());
            }
        }
        return time;
    }
    /**
     * Glide's clear cancels any pending load into this view, so a late response for an earlier
     * item cannot overwrite the placeholder set next.
     */
    private void clearImage(ImageView imageView) {
        GlideApp.with(context).clear(imageView);
        imageView.setImageResource(R.mipmap.default_complex_big);
    }

    private void setTitle(InformationEntity.DataBean.ListBean bean, TextView textView) {
        // Ad items carry their headline in ad_title instead of title. The check compares against
        // the string "1", so a null is_ad counts as not an ad.
        if ("1".equals(bean.getIs_ad())) {
            textView.setText(bean.getAd_title());
        } else {
            textView.setText(bean.getTitle());
        }
    }
}

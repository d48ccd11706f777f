/*
 * Feeds a RecyclerView with recommended articles. Each item gets one of four picture layouts
 * chosen from its newsimgtype string; any other number gets a plain title row. getItemViewType
 * maps each entry to a type, onCreateViewHolder inflates the matching layout into a holder that
 * ButterKnife fills, and onBindViewHolder copies the entry's data into it. All picture layouts
 * share setTitle and setBanner, and the three smaller ones also share getTimeString and a circular
 * source avatar loaded through Glide. Holders are recycled, so each image slot is either loaded or
 * explicitly cleared on every bind.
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
import com.zhuge.common.entity.RecommendEntity;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.widget.CircleImageView;
import com.valmeza.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {
    /**
     * View type codes. They must equal the numbers stored in newsimgtype, because getItemViewType
     * returns the parsed number unchanged.
     */
    private static final int NO_PRITURE =0;
    private static final int SINGLE_PICTURE =1;
    private static final int MORE_PIRCTURE =2;
    private static final int BIG_PIRCTURE =3;
    /**
     * Screen density, read once in the constructor. setMarginLeft uses it to turn dp into pixels.
     */
    private float dex;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so positions here are positions in the caller's list.
     */
    private List<RecommendEntity.DataBean.ListBean> mlist;
    private Context context;

    public RecommendAdapter(Context context, List<RecommendEntity.DataBean.ListBean> mlist) {
        // This empty list is replaced two lines later by the argument. The argument must be
        // non-null, or getItemCount throws.
        this.mlist = new ArrayList<>();
        this.context = context;
        this.mlist = mlist;
        dex = context.getResources().getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes 0 to 3 choose a picture layout. Any other number, such as 7, falls through to the
        // title-only layout at the end.
        if (viewType == NO_PRITURE) {
            // attachToRoot is false because RecyclerView attaches the item view itself. The parent
            // is passed only so the layout's root parameters are resolved against it.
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
        // Fallback for unknown view types. It yields a DefaultHolder, which none of the branches
        // in onBindViewHolder handle.
        View view = inflater.inflate(R.layout.item_layout_article_other, parent, false);
        return new DefaultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // A null entry returns early, so a recycled holder keeps showing the item it last
        // displayed.
        RecommendEntity.DataBean.ListBean recommendEntity = mlist.get(position);
        if (recommendEntity == null)
            return;
        // The branches test the holder's class, not the view type. This only works because
        // onCreateViewHolder pairs each type with exactly one holder class.
        if (viewHolder instanceof NoPictureViewHolder) {
            NoPictureViewHolder noPictureViewHolder = (NoPictureViewHolder) viewHolder;
            setTitle(recommendEntity,noPictureViewHolder.tvNoPictureContent);//标题
            String time = getTimeString(recommendEntity);
            noPictureViewHolder.tvNoTime.setText(time);//时间和来源
            setBanner(recommendEntity,noPictureViewHolder.tvNoPictureIcon,noPictureViewHolder.viewPadding);
            // The avatar is shown only when source_info has a non-empty image URL. Otherwise it is
            // set to GONE so its space collapses.
            if (recommendEntity.getSource_info()!=null && !TextUtil.isEmpty(recommendEntity.getSource_info().getSource_img())) {
                noPictureViewHolder.ivKol.setVisibility(View.VISIBLE);
                // The image is loaded as a Bitmap so setResource can wrap it in a drawable.
                // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on
                // disk.
                GlideApp.with(context).asBitmap().load(recommendEntity.getSource_info().getSource_img()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(noPictureViewHolder.ivKol) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        // This override replaces the default bitmap setter, so the avatar is drawn
                        // clipped to a circle built with the application's resources.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(BaseApplication.getApp().getResources(), bitmap);
                        drawable.setCircular(true);
                        ((NoPictureViewHolder) viewHolder).ivKol.setImageDrawable(drawable);
                    }
                });
            }else
                noPictureViewHolder.ivKol.setVisibility(View.GONE);
        } else if (viewHolder instanceof SinglePictueViewHolder) {
            SinglePictueViewHolder singlePictueViewHolder = (SinglePictueViewHolder) viewHolder;
            setTitle(recommendEntity,singlePictueViewHolder.singlePictureContent);
            String time = getTimeString(recommendEntity);
            singlePictueViewHolder.singleTime.setText(time);
            // Only the first thumb is used. With a null or empty thumb list the image is cleared.
            if (recommendEntity.getThumb() != null && recommendEntity.getThumb().size() > 0)
                ImageLoader.load(context, recommendEntity.getThumb().get(0), singlePictueViewHolder.singlePicture, R.mipmap.default_complex_big);
            else {
                // Clearing cancels any pending load on this recycled view before it is blanked.
                // Without it, a late result from an earlier item could still land here.
                GlideApp.with(context).clear(singlePictueViewHolder.singlePicture);
                singlePictueViewHolder.singlePicture.setImageDrawable(null);
            }

            // Same avatar rule as the no-picture layout: it is visible only with a non-empty
            // source image URL.
            if (recommendEntity.getSource_info() != null && !TextUtil.isEmpty(recommendEntity.getSource_info().getSource_img())) {
                singlePictueViewHolder.ivKol.setVisibility(View.VISIBLE);
                GlideApp.with(context).asBitmap().load(recommendEntity.getSource_info().getSource_img()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(singlePictueViewHolder.ivKol) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        // The holder is reached through the captured viewHolder parameter, cast
                        // again, so the image goes into the view the load was started for.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(BaseApplication.getApp().getResources(), bitmap);
                        drawable.setCircular(true);
                        ((SinglePictueViewHolder) viewHolder).ivKol.setImageDrawable(drawable);
                    }
                });
            } else
                singlePictueViewHolder.ivKol.setVisibility(View.GONE);
            // The badge and padding are set last here. Their order does not matter, because they
            // touch views not used above.
            setBanner(recommendEntity,singlePictueViewHolder.singlePictureIcon,singlePictueViewHolder.viewPadding);
        } else if (viewHolder instanceof MorePictueViewHolder) {
            MorePictueViewHolder morePictueViewHolder = (MorePictueViewHolder) viewHolder;
            setTitle(recommendEntity,morePictueViewHolder.morePictureContent);
            String time = getTimeString(recommendEntity);
            morePictueViewHolder.moreTime.setText(time);
            // With the top or ad badge showing, setBanner hides the padding view; with no badge it
            // shows the padding instead.
            setBanner(recommendEntity,morePictueViewHolder.morePictureIcon,morePictueViewHolder.viewPadding);
            // The three slots load only when at least three thumbs exist. Thumbs past the third
            // are ignored, and with fewer than three all three slots are cleared.
            if (recommendEntity.getThumb() != null && recommendEntity.getThumb().size() > 2) {
                ImageLoader.load(context, recommendEntity.getThumb().get(0), morePictueViewHolder.morePictureLeft, R.mipmap.default_complex_big);
                ImageLoader.load(context, recommendEntity.getThumb().get(1), morePictueViewHolder.morePictureCenter, R.mipmap.default_complex_big);
                ImageLoader.load(context, recommendEntity.getThumb().get(2), morePictueViewHolder.morePictureRight, R.mipmap.default_complex_big);
            } else {
                // All three slots are cleared together, so a recycled row never mixes thumbnails
                // from two items.
                GlideApp.with(context).clear(morePictueViewHolder.morePictureLeft);
                GlideApp.with(context).clear(morePictueViewHolder.morePictureCenter);
                GlideApp.with(context).clear(morePictueViewHolder.morePictureRight);
                morePictueViewHolder.morePictureLeft.setImageDrawable(null);
                morePictueViewHolder.morePictureCenter.setImageDrawable(null);
                morePictueViewHolder.morePictureRight.setImageDrawable(null);
            }
            if (recommendEntity.getSource_info() != null && !TextUtil.isEmpty(recommendEntity.getSource_info().getSource_img())) {
                morePictueViewHolder.ivKol.setVisibility(View.VISIBLE);
                // Loads into this holder's avatar with the same circular wrapping as the other two
                // layouts.
                GlideApp.with(context).asBitmap().load(recommendEntity.getSource_info().getSource_img()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(morePictueViewHolder.ivKol) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(BaseApplication.getApp().getResources(), bitmap);
                        drawable.setCircular(true);
                        ((MorePictueViewHolder) viewHolder).ivKol.setImageDrawable(drawable);
                    }
                });
            } else
                morePictueViewHolder.ivKol.setVisibility(View.GONE);
        } else if (viewHolder instanceof BigPictueViewHolder) {
            BigPictueViewHolder bigPictueViewHolder = (BigPictueViewHolder) viewHolder;
            setTitle(recommendEntity,bigPictueViewHolder.bigPictureContent);
            // Ads take their image from pic instead of thumb. For example, an item with is_ad "1",
            // pic set and no thumbs still shows a picture, while a non-ad with no thumbs is
            // cleared.
            if ("1".equals(recommendEntity.getIs_ad()))
                ImageLoader.load(context, recommendEntity.getPic(), bigPictueViewHolder.bigPicture, R.mipmap.default_complex_big);
            else if (recommendEntity.getThumb() != null && recommendEntity.getThumb().size() > 0)
                ImageLoader.load(context, recommendEntity.getThumb().get(0), bigPictueViewHolder.bigPicture, R.mipmap.default_complex_big);
            else {
                // The Glide request is cancelled before blanking, for the same recycling reason as
                // the single-picture layout.
                GlideApp.with(context).clear(bigPictueViewHolder.bigPicture);
                bigPictueViewHolder.bigPicture.setImageDrawable(null);
            }
            // This layout has no padding view, so null is passed and setBanner skips the padding
            // step.
            setBanner(recommendEntity,bigPictueViewHolder.bigPictureIcon,null);

        }
    }

    @Override
    public int getItemCount() {
        // Reads the live caller list. Any change to it must be followed by a notify call on this
        // adapter.
        return mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Same lookup as in binding. A null entry maps to the no-picture layout, and binding then
        // returns without touching it.
        RecommendEntity.DataBean.ListBean recommendEntity = mlist.get(position);
        if (recommendEntity == null || TextUtils.isEmpty(recommendEntity.getNewsimgtype())) {
            return NO_PRITURE;
        }
        // A non-numeric newsimgtype makes parseInt throw NumberFormatException. A number outside 0
        // to 3 reaches the fallback layout.
        return Integer.parseInt(recommendEntity.getNewsimgtype());
    }

    private void setMarginLeft(TextView text, int margin) {
        // The view is made visible before its margin is changed.
        if (text != null) {
            text.setVisibility(View.VISIBLE);
            // The TextView must sit in a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) text.getLayoutParams();
            // The margin is given in dp; for example, 12 at density 3.0 becomes 36 pixels, and any
            // fraction is dropped by the int cast.
            lp.leftMargin = (int) (margin * dex);
            text.setLayoutParams(lp);
        }
    }

    /**
     * 是否是置顶或者广告
     *
     * @param recommendEntity
     * @param text
     */
    private void setBanner(RecommendEntity.DataBean.ListBean recommendEntity, ImageView text,View padding) {
        // is_top takes priority over is_ad, so an item with both set to "1" shows the top badge.
        // Comparing against the literal means a null flag counts as not set.
        if ("1".equals(recommendEntity.getIs_top())) {
            text.setVisibility(View.VISIBLE);
            // With a badge shown, the padding view is hidden, so only one of the two takes space
            // in the row.
            if (padding!=null)
                padding.setVisibility(View.GONE);
            text.setImageResource(R.drawable.information_top_bg);
        } else if ("1".equals(recommendEntity.getIs_ad())) {
            text.setVisibility(View.VISIBLE);
            if (padding!=null)
                padding.setVisibility(View.GONE);
            text.setImageResource(R.drawable.infomation_banner_bg);
        } else {
            // With no badge, the padding view is shown and the badge is set to GONE. This also
            // resets rows recycled from badged items.
            if (padding!=null)
                padding.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
        }
    }

    /**
     * 设置time
     *
     * @param recommendEntity
     * @return
     */
    private String getTimeString(RecommendEntity.DataBean.ListBean recommendEntity) {
        // Source priority is source_info's name first, then the item's own source, then nothing.
        // The two-space gap before the formatted input time is kept in all three cases.
        if (recommendEntity.getSource_info() != null && !TextUtil.isEmpty(recommendEntity.getSource_info().getSource_name())) {
            return recommendEntity.getSource_info().getSource_name() + "  " + TimeUtil.getTimeString(recommendEntity.getInputtime());
        } else if (!TextUtils.isEmpty(recommendEntity.getSource())) {
            return recommendEntity.getSource() + "  " + TimeUtil.getTimeString(recommendEntity.getInputtime());
        } else
            return "" + "  " + TimeUtil.getTimeString(recommendEntity.getInputtime());
    }

    private void setTitle(RecommendEntity.DataBean.ListBean recommendEntity, TextView title) {
        // Ads show ad_title and all other items show title. A null is_ad counts as not an ad.
        if ("1".equals(recommendEntity.getIs_ad()))
            title.setText(recommendEntity.getAd_title());
        else
            title.setText(recommendEntity.getTitle());
    }

    /**
     * Holder for the one-thumbnail layout. The fields are package-private so the generated binding
     * class in this package can write them.
     */
    static class SinglePictueViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.iv_kol)
        CircleImageView ivKol;

        public SinglePictueViewHolder(View itemView) {
            super(itemView);
            // bind fills every annotated field and throws if the layout lacks any of these ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the text-only layout. It has no image slot besides the badge and the source
     * avatar.
     */
    static class NoPictureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_no_picture_content)
        TextView tvNoPictureContent;
        @BindView(R.id.tv_no_time)
        TextView tvNoTime;
        @BindView(R.id.tv_no_picture_icon)
        ImageView tvNoPictureIcon;
        @BindView(R.id.view_padding)
        View viewPadding;
        @BindView(R.id.iv_kol)
        CircleImageView ivKol;

        public NoPictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the three-thumbnail layout. The left, center and right slots take thumbs 0, 1 and
     * 2 in that order.
     */
    static class MorePictueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.more_picture_left)
        ImageView morePictureLeft;
        @BindView(R.id.more_picture_center)
        ImageView morePictureCenter;
        @BindView(R.id.more_picture_right)
        ImageView morePictureRight;
        @BindView(R.id.tv_more_picture_content)
        TextView morePictureContent;
        @BindView(R.id.tv_more_time)
        TextView moreTime;
        @BindView(R.id.tv_more_picture_icon)
        ImageView morePictureIcon;
        @BindView(R.id.view_padding)
        View viewPadding;
        @BindView(R.id.iv_kol)
        CircleImageView ivKol;

        public MorePictueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the large-image layout. Its badge is bound to tv_more_picture_icon, so that
     * layout must define that id, and it has no padding or avatar view.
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
     * Holder for any view type outside 0 to 3. It has only the title view with id tv.
     */
    static class DefaultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView articleTitle;

        public DefaultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Drives a multi-type comment-editing list with four item types: 1 is an intention option, 2 is a
 * star-rating row, 3 is an uploaded picture and 4 is the add-picture tile, each bound to its own
 * layout. The shared `map` gathers the form's answers by entity key, and callers read it through
 * getMap(). Three things write to it: the constructor seeds it from the initial data, checked()
 * stores the selected intention's value, and each rating bar's listener stores its rounded star
 * count. Deleting a picture edits mData directly and puts the add tile back when the list gets
 * short.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.PxAndDp;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CommentEditEntity;

import java.util.HashMap;
import java.util.List;

public class CmsCommentEditAdapter extends BaseQuickAdapter<CommentEditEntity, BaseViewHolder> {


    /**
     * commType -1 skips seeding entirely; 1 stores only the first checked entity's rating and then
     * stops; any other value stores every entity's rating, with a later duplicate key overwriting
     * an earlier one.
     */
    public CmsCommentEditAdapter(List<CommentEditEntity> data, int commType) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<CommentEditEntity>() {
            @Override
            protected int getItemType(CommentEditEntity entity) {
                //根据你的实体类来判断布局类型
                return entity.getItemType();
            }
        });
        //根据我们的判断条件，连接对应的 xml布局
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_cms_intention)
                .registerItemType(2, R.layout.item_comment_edit_rating)
                .registerItemType(3, R.layout.item_comment_edit_prcture)
                .registerItemType(4, R.layout.item_comment_edit_addprcture);

        // `map` is declared below this constructor but its initializer runs right after
        // super(data) returns, so it is already non-null here.
        if (commType != -1) {
            for (CommentEditEntity commentEditEntity : data) {
                if (commType == 1) {
                    if (commentEditEntity.isChecked()) {
                        map.put(commentEditEntity.getKey(), commentEditEntity.getRating());
                        break;
                    }
                } else {
                    map.put(commentEditEntity.getKey(), commentEditEntity.getRating());
                }

            }
        }

    }

    /**
     * Maps entity key to a rating string, either the entity's own getRating() value or a whole
     * star count such as "4". Entries are added or overwritten but never removed.
     */
    HashMap<String, String> map = new HashMap<>();

    /**
     * The view type comes from entity.getItemType() through the delegate registered in the
     * constructor; a type outside 1 to 4 binds nothing.
     */
    @Override
    protected void convert(BaseViewHolder holder, CommentEditEntity bean) {
        int itemType = holder.getItemViewType();

        switch (itemType) {
            case 1://意向区域
                fillIntention(holder, bean);
                break;
            case 2://评分
                fillRating(holder, bean);
                break;
            case 3://图片
                fillPecture(holder, bean);
                break;
            case 4://图片添加占位
                // Screen width minus 67 dp of margins is split into four equal squares, so four
                // add tiles fit on one row.
                int w = PxAndDp.getScreenWidth(mContext) - PxAndDp.dip2px(mContext, 15 + 52);
                ImageView ivAdd = holder.getView(R.id.iv_add);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w / 4, w / 4);
                ivAdd.setLayoutParams(layoutParams);
                break;
        }
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    /**
     * Picture tiles deduct 56 dp instead of the add tile's 52 dp, and the body is 9 dp wider than
     * the image. Status 1 hides the progress bar and any other status shows it, so the bar tracks
     * the upload on every rebind.
     */
    private void fillPecture(BaseViewHolder holder, CommentEditEntity itemfield) {
        ImageView ivImg = holder.getView(R.id.iv_prcture);
        int w = PxAndDp.getScreenWidth(mContext) - PxAndDp.dip2px(mContext, 15 + 56);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w / 4, w / 4);
        ivImg.setLayoutParams(layoutParams);

        ImageView ivDel = holder.getView(R.id.iv_del);
        ProgressBar progressBar = holder.getView(R.id.progressBar);

        ImageLoader.load(mContext, itemfield.getName(), ivImg);
        RelativeLayout rlBody = holder.getView(R.id.rl_body);
        rlBody.setLayoutParams(new RelativeLayout.LayoutParams(w / 4 + PxAndDp.dip2px(mContext, 9), ViewGroup.LayoutParams.WRAP_CONTENT));

        if (1 == itemfield.getStatus()) {//图片上传完成
            if (null != progressBar) {
                progressBar.setVisibility(View.GONE);
            }
        } else {//图片上传中
            if (null != progressBar) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        // A negative adapter position means the holder is no longer bound, so the click is
        // ignored. Otherwise the item at its current position, not the one it was bound at, is
        // removed. If fewer than six items remain and the last one is not an add tile, an add tile
        // is appended. Every exit path records the click once.
        ivDel.setOnClickListener(v -> {
            if (holder.getAdapterPosition() < 0) {//图片正在移除
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            mData.remove(holder.getAdapterPosition());
            notifyItemRemoved(holder.getAdapterPosition());
            if (mData.size() < 6) {
                if (4 == mData.get(mData.size() - 1).getItemType()) {//存在图片添加控件
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {//添加图片添加控件
                    mData.add(new CommentEditEntity(4));
                    notifyDataSetChanged();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void fillRating(BaseViewHolder holder, CommentEditEntity itemfield) {
        holder.setText(R.id.tv_title, itemfield.getName());
        TextView tvRating = holder.getView(R.id.tv_rating);
        TextView tvComment = holder.getView(R.id.tv_comment);
        ScaleRatingBar ratingBar = holder.getView(R.id.simpleRatingBar);
        // A recycled holder keeps the previous item's stars and labels, so clear them first.
        ratingBar.setOnRatingChangeListener(null);
        // The listener was detached just above, so this reset does not write "0" into map under
        // this item's key.
        ratingBar.setRating(0);
        tvRating.setText(null);
        tvComment.setText(null);

        // Only a rating change updates map. An untouched rating bar leaves whatever value the
        // constructor or checked() stored, and restoring a saved value writes it back.
        ratingBar.setOnRatingChangeListener((ratingBar1, rating) -> {
            // The bar's float is rounded to a whole count, so 3.6 becomes 4 and is stored as "4".
            // Counts 1 and 2 use the grey color and 3 to 5 the dark color, each with its own
            // label. A count outside 1 to 5 leaves the label null and keeps the dark default.
            int rattCount = Math.round(rating);
            map.put(itemfield.getKey(), String.valueOf(rattCount));
            String ratingStatus = null;
            int fontColor = R.color.color_333333;
            if (rattCount == 1) {
                fontColor = R.color.color_FFB3B3B5;
                ratingStatus = "非常差";
            } else if (rattCount == 2) {
                fontColor = R.color.color_FFB3B3B5;
                ratingStatus = "差";
            } else if (rattCount == 3) {
                fontColor = R.color.color_333333;
                ratingStatus = "一般";
            } else if (rattCount == 4) {
                fontColor = R.color.color_333333;
                ratingStatus = "好";
            } else if (rattCount == 5) {
                fontColor = R.color.color_333333;
                ratingStatus = "非常好";
            }
            tvRating.setText(rattCount + "分");
            tvRating.setTextColor(mContext.getResources().getColor(fontColor));

            tvComment.setText(ratingStatus);
            tvComment.setTextColor(mContext.getResources().getColor(fontColor));
        });
        // Only values of digits with an optional decimal part are restored, such as "4" or "3.5".
        // Restoring fires the listener, so "3.5" is rewritten into map as "4". A missing or
        // non-numeric value leaves the bar at 0.
        String saved = map.get(itemfield.getKey());
        if (saved != null && saved.matches("\\d+(\\.\\d+)?")) {
            ratingBar.setRating(Float.parseFloat(saved));
        }
    }

    /**
     * Both branches set the color, background and typeface, so a recycled view never keeps the
     * previous item's selected styling.
     */
    private void fillIntention(BaseViewHolder holder, CommentEditEntity itemfield) {
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(itemfield.getName());
        if (itemfield.isChecked()) {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
            tvContent.setBackgroundColor(Color.parseColor("#FE7A47"));
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvContent.setBackgroundColor(Color.parseColor("#F4F4F4"));
        }
    }

    /**
     * Single selection over every item in mData regardless of type: only index pos is marked and
     * its rating stored. An out-of-range pos clears all marks and stores nothing. Keys from
     * earlier selections stay in map.
     */
    public void checked(int pos) {
        for (int i = 0; i < mData.size(); i++) {
            CommentEditEntity entity = mData.get(i);
            if (i == pos) {
                entity.setChecked(true);
                map.put(entity.getKey(), entity.getRating());
            } else {
                entity.setChecked(false);
            }

        }
        notifyDataSetChanged();
    }

}

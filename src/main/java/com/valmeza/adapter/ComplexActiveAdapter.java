/*
 * Shows a list of promotions, each row an item_complex_active layout wrapped in an ActiveHolder.
 * onBindViewHolder copies the promotion's picture, title, subname, content and sign-up count into
 * the holder. It also puts a click listener on the sign-up text that reports the promotion to the
 * PromotionClickListener, if one has been set.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.cms.newhouse.entity.CmsNHDetailEntity;

import java.util.List;

public class ComplexActiveAdapter extends RecyclerView.Adapter {

    private PromotionClickListener promotionListener;
    /**
     * These adapter-level views are the target of ComplexActiveAdapter$$ViewBinder;
     * onBindViewHolder uses the matching fields on ActiveHolder instead.
     */
    @Bind(R.id.iv_active)
    ImageView mIvActive;
    @Bind(R.id.tv_active_content)
    TextView mTvActiveContent;
    @Bind(R.id.tv_active_title)
    TextView mTvActiveTitle;
    @Bind(R.id.tv_sign_up)
    TextView mTvSignUp;
    @Bind(R.id.tv_sign_up_count)
    TextView mTvSignUpCount;
    private Context context;
    /**
     * Kept by reference and may be null, in which case getItemCount reports zero rows.
     */
    private List<CmsNHDetailEntity.DataBeanXXX.PromotionsBean> promotions;
    private LayoutInflater inflater;

    public ComplexActiveAdapter(Context context, List<CmsNHDetailEntity.DataBeanXXX.PromotionsBean> promotions) {
        this.context = context;
        this.promotions = promotions;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_complex_active, parent, false);
        return new ActiveHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ActiveHolder instances.
        ActiveHolder activeHolder = (ActiveHolder) holder;
        final CmsNHDetailEntity.DataBeanXXX.PromotionsBean promotion = promotions.get(position);
        com.bumptech.glide.i.b(this.context).a(promotion.getThumb()).b(R.mipmap.default_img).e(R.mipmap.default_single).a(activeHolder.mIvActive);
        activeHolder.mTvActiveContent.setText(promotion.getContent());
        activeHolder.mTvActiveTitle.setText(promotion.getName());
        activeHolder.mTvSubName.setText(promotion.getSubname());
        // The count is concatenated with a fixed suffix, so a count of 12 shows as "12" followed
        // by that suffix.
        activeHolder.mTvSignUpCount.setText(promotion.getHdnum()+"人已报名");
        // A fresh listener is set on every bind and captures this row's promotion, replacing the
        // listener left by the view's previous use when rows are recycled. promotionListener is
        // read at click time, so it can be set after binding.
        activeHolder.mTvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracing enter and exit calls wrap the body, so a return added between them would
                // skip the exit call.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if(promotionListener != null) {
                    promotionListener.onPromotionClick(promotion);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return promotions != null ? promotions.size() : 0;
    }

    public void setPromotionListener(PromotionClickListener promotionListener){
        this.promotionListener = promotionListener;
    }

    public interface PromotionClickListener{
        void onPromotionClick(CmsNHDetailEntity.DataBeanXXX.PromotionsBean promotion);
    }

    public class ActiveHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_active)
        ImageView mIvActive;
        @Bind(R.id.tv_active_content)
        TextView mTvActiveContent;
        @Bind(R.id.tv_active_title)
        TextView mTvActiveTitle;
        @Bind(R.id.tv_sign_up)
        TextView mTvSignUp;
        @Bind(R.id.tv_sign_up_count)
        TextView mTvSignUpCount;
        @Bind(R.id.tv_sub_name)
        TextView mTvSubName;

        public ActiveHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

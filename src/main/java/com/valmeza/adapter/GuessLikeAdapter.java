/*
 * Shows a horizontal-style "guess you like" list of new-house projects from a CmsNHDetailEntity.
 * Each row is an item_guess_like layout held by a GuessLikeHolder. Binding fills the image, the
 * name and the price, and passes the sale status to SaleStateUtils for the status label. Tapping
 * the image opens the project's detail screen for the current city. The activity is shared: it
 * supplies the inflater and is the starting point for that screen.
 */
package com.valmeza.adapter;

import android.app.Activity;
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
import com.valmeza.app.AppContext;
import com.valmeza.cms.newhouse.activity.newhousedetail.CmsNewHouseDetailActivity;
import com.valmeza.cms.newhouse.entity.CmsNHDetailEntity;
import com.valmeza.utils.SaleStateUtils;

import java.util.List;

/**
 * 猜你喜欢
 */
public class GuessLikeAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<CmsNHDetailEntity.DataBeanXXX.ForecastInterestsBean> items;
    private LayoutInflater inflater;
    /**
     * The items list is stored by reference, so later changes by the caller affect counts and
     * binding.
     */
    public GuessLikeAdapter(Activity activity, List<CmsNHDetailEntity.DataBeanXXX.ForecastInterestsBean> items){
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guess_like, parent, false);
       GuessLikeHolder holder = new GuessLikeHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Held final so the click listener below can read the item's id and thumbnail when tapped.
        final CmsNHDetailEntity.DataBeanXXX.ForecastInterestsBean item = items.get(position);
        final GuessLikeHolder guessLikeHolder = (GuessLikeHolder) holder;

        com.bumptech.glide.i.b(guessLikeHolder.mIvGuessLike.getContext())
                .a(item.getThumb())
                .b(R.mipmap.default_single)
                .e(R.mipmap.default_single)
                .d()
                .a(guessLikeHolder.mIvGuessLike);
        // The status label's text and look are left entirely to SaleStateUtils.
        SaleStateUtils.fillCmsSaleStatus(guessLikeHolder.tv_dis,item.getStatus());
        guessLikeHolder.mTvGuessLikeName.setText(item.getName());
        guessLikeHolder.mTvGuseeLikePrice.setText(item.getPrice());
        // Only the image is clickable, not the whole row; each bind replaces the listener, so a
        // recycled holder always opens its current item.
        guessLikeHolder.mIvGuessLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                 //页面跳转
                CmsNewHouseDetailActivity.start(activity, AppContext.getInstance().getCityInfo().getCity(),String.valueOf(item.getId()),item.getThumb());
                NBSEventTraceEngine.onClickEventExit();
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }


    public class GuessLikeHolder extends  RecyclerView.ViewHolder{
        @Bind(R.id.iv_guess_like)
        ImageView mIvGuessLike;
        @Bind(R.id.tv_guess_like_name)
        TextView mTvGuessLikeName;
        @Bind(R.id.tv_gusee_like_price)
        TextView mTvGuseeLikePrice;
        @Bind(R.id.tv_dis)
        TextView tv_dis;

        public GuessLikeHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from the row view before any bind call uses them.
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Shows broker sources as RecyclerView rows and passes taps on a row's phone, chat or logo view to
 * a single listener. onBindViewHolder fills each row from its list entry. It tags the three
 * clickable views with a TagItem holding an action type and the row position, and makes this
 * adapter their click handler. onClick reads that tag back and hands the view and tag to the
 * listener. setLimited caps the row count at eight.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.entity.SeprateRecomEntity;
import com.valmeza.model.TagItem;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.GlideRoundTransform;

import java.util.List;

/**
 * 板块详情推荐经纪人适配器
 */
@NBSInstrumented
public class BoroughRecommendBrokerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private final LayoutInflater inflater;
    /**
     * Kept as passed in. getItemCount calls size on it with no null check, so it must not be null.
     */
    private List<SeprateRecomEntity.DataBean.BrokerSourceListBean> sourceList;
    boolean limited;
    /**
     * Action codes stored in each TagItem so the listener can tell which view of the row was
     * tapped.
     */
    public static  int PHONE_TYPE=1;
    public static int CHAT_TYPE=2;
    public static int LOGO_TYPE=3;

    public BoroughRecommendBrokerAdapter(Context context, List<SeprateRecomEntity.DataBean.BrokerSourceListBean> sourceList){
        this.context = context;
        this.sourceList = sourceList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_broker_borough, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SeprateRecomEntity.DataBean.BrokerSourceListBean sourceListBean = sourceList.get(i);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.phone.setOnClickListener(this);
        myViewHolder.chat.setOnClickListener(this);
        myViewHolder.imgMediumLogo.setOnClickListener(this);
        //电话
        TagItem phoneTagItem = new TagItem(PHONE_TYPE, i);
        ///聊天
        TagItem chatTagItem = new TagItem(CHAT_TYPE, i);
        //Logo
        TagItem logoTagItem = new TagItem(LOGO_TYPE, i);
        // Each tag is stored under a key equal to the tagged view's own ID, which is what lets
        // onClick find it with getTag(v.getId()). The position recorded is the one at bind time.
        myViewHolder.phone.setTag(R.id.phone,phoneTagItem);
        myViewHolder.chat.setTag(R.id.chat,chatTagItem);
        myViewHolder.imgMediumLogo.setTag(R.id.img_medium_logo,logoTagItem);
        // Loads the source logo URL into the logo view, passing the default source icon twice and
        // a GlideRoundTransform made with 8.
        com.bumptech.glide.i.b(context).a(sourceListBean.getSource_logo()).b(R.mipmap.icon_source_name_default).e(R.mipmap.icon_source_name_default).a(new com.bumptech.glide.load.resource.bitmap.d[]{new GlideRoundTransform(context, 8)}).a(myViewHolder.imgMediumLogo);
        String sourceName = sourceListBean.getSource_name();
        String name = "";
        // The source name is bracketed only when it is non-empty and not the literal text "null".
        // Source "A" with owner "B" shows 【A】B, while source "null" with owner "B" shows just B.
        if(!TextUtils.isEmpty(sourceName) && !"null".equals(sourceName)){
            name = "【" + sourceName + "】";
        }
        myViewHolder.tvMediumName.setText(name + (TextUtils.isEmpty(sourceListBean.getOwner_name()) ? "" : sourceListBean.getOwner_name()));
        myViewHolder.tvDescri.setText(StringEmptyUtil.isEmptyDefault(sourceListBean.getHouse_source_desc(), ""));
        String receive_status = sourceListBean.getReceive_status();
        com.bumptech.glide.i.b(context).a(sourceListBean.getRenzheng()).a(myViewHolder.iv_icon_confer);
        // Only a status of exactly "1" shows the badge and the chat button. Null, empty or any
        // other value hides both, even though the badge image was loaded just above.
        if(!TextUtils.isEmpty(receive_status) && "1".equals(receive_status)){
            myViewHolder.iv_icon_confer.setVisibility(View.VISIBLE);
            myViewHolder.chat.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.iv_icon_confer.setVisibility(View.GONE);
            myViewHolder.chat.setVisibility(View.GONE);
        }

        //没有电话时，电话按钮使用不可用图标并加删除线
        Drawable callDrawable;
        SpannableString spannableString;
        // Reads the label already on the possibly recycled phone view. toString drops any
        // strikethrough span, so a row with a number shows the plain label again after an earlier
        // row struck it through.
        String callPhone = myViewHolder.phone.getText().toString();
        if(TextUtils.isEmpty(sourceListBean.getOwner_phone())){
            callDrawable = context.getResources().getDrawable(R.mipmap.icon_phone_disnabled);
            spannableString = new SpannableString(callPhone);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, callPhone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            myViewHolder.phone.setText(spannableString);
        }else{
            callDrawable = context.getResources().getDrawable(R.mipmap.phone);
            myViewHolder.phone.setText(callPhone);
        }
        // Compound drawables need bounds before setCompoundDrawables, so the icon is sized to its
        // minimum width and height and then placed above the text.
        callDrawable.setBounds(0, 0, callDrawable.getMinimumWidth(), callDrawable.getMinimumHeight());
        myViewHolder.phone.setCompoundDrawables(null, callDrawable, null, null);


    }

    @Override
    public int getItemCount() {
        // With the limit on, at most eight rows: a list of 12 shows 8 and a list of 5 shows 5.
        if(limited){
            return Math.min(8, sourceList.size());
        }else{
            return sourceList.size();
        }

    }

    /**
     * Only stores the flag and does not notify the adapter, so the row count changes on the next
     * refresh the caller triggers.
     */
    public void setLimited(boolean limited){
        this.limited = limited;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon_confer)
        ImageView iv_icon_confer;
        @Bind(R.id.img_medium_logo)
        ImageView imgMediumLogo;
        @Bind(R.id.tv_medium_name)
        TextView tvMediumName;
        @Bind(R.id.tv_descri)
        TextView tvDescri;
        @Bind(R.id.chat)
        TextView chat;
        @Bind(R.id.phone)
        TextView phone;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnMediumPhoneClickListener{
        void mediumPhoneClick(View view, TagItem tagItem);
    }

    OnMediumPhoneClickListener mediumPhoneClickListener;

    public void setMediumPhoneClickListener(OnMediumPhoneClickListener listener){
        this.mediumPhoneClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Reads the TagItem stored under the clicked view's ID. The click is ignored when no
        // listener is set or no TagItem is found.
        Object tag = v.getTag(v.getId());
        if(mediumPhoneClickListener != null && tag != null && tag instanceof TagItem) {
            mediumPhoneClickListener.mediumPhoneClick(v, (TagItem) tag);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

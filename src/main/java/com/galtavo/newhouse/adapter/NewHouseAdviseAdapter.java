/*
 * Shows a list of new-house advisers, each row holding a broker card and, when present, a card for
 * one housing complex. Rows are inflated in onCreateViewHolder, where the adapter registers itself
 * as click listener. onBindViewHolder fills a row from the data at a position and tags the phone
 * and complex views with a TagItem carrying a click type and that position. onClick reads the tag
 * back and passes it, with the row's DataBean, to the Listener given through setListener. The data
 * list is shared with the caller and read at both bind and click time.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.NewHouseAdviserBean;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.SaleStateUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.widget.GlideRoundTransform;
import com.galtavo.newhouse.R;

import java.util.Iterator;
import java.util.List;

public class NewHouseAdviseAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Stored from the constructor; onBindViewHolder shadows it with the row view's own context.
     */
    Context context;
    /**
     * Null until setListener is called; clicks then still reach the analytics call but no
     * callback.
     */
    Listener listener;

    /**
     * Held by reference, not copied; getItemCount treats null as empty.
     */
    private List<NewHouseAdviserBean.DataBean> data;

    /**
     * Click types placed in each TagItem: 1 tags the complex card, 2 tags the phone view.
     */
    public static final int CLICK_BROKER_MESSAGE = 1;
    public static final int CLICK_BROKER_PHONE = 2;


    public NewHouseAdviseAdapter(Context context, List<NewHouseAdviserBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_house_adviser_rv_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // One listener serves both views; onClick tells them apart by the TagItem type, not by the
        // view.
        viewHolder.mPhone.setOnClickListener(this);
        viewHolder.mSingleRoot.setOnClickListener(this);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Context context = myViewHolder.mPhone.getContext();
        TagItem messageTag = new TagItem(CLICK_BROKER_MESSAGE, position);
        TagItem phoneTag = new TagItem(CLICK_BROKER_PHONE, position);
        // Each tag is stored under the view's own id, because onClick looks it up with
        // view.getId(); a different key here would make clicks find no tag.
        myViewHolder.mPhone.setTag(R.id.phone, phoneTag);
        myViewHolder.mSingleRoot.setTag(R.id.single_root, messageTag);
        NewHouseAdviserBean.DataBean dataBean = data.get(position);
        Object brokerInfo = dataBean.getBroker_info();
        // Holders are recycled, so the pending logo load is cancelled and the broker texts cleared
        // first; otherwise a row without a valid broker would keep the previous row's image and
        // name.
        GlideApp.with(context).clear(myViewHolder.mImgMediumLogo);
        myViewHolder.mImgMediumLogo.setImageDrawable(null);
        myViewHolder.mTvMediumName.setText("");
        myViewHolder.mTvDescri.setText("");
        if (brokerInfo != null) {
            // The raw broker object goes through ObjectUtil.changeT; a null result or an empty
            // broker_id leaves the broker fields blank.
            NewHouseAdviserBean.DataBean.BrokerInfoBean brokerInfoBean = ObjectUtil.changeT(brokerInfo, NewHouseAdviserBean.DataBean.BrokerInfoBean.class);
            if (brokerInfoBean != null && !StringEmptyUtil.isEmpty(brokerInfoBean.getBroker_id())) {

                // Placeholder and error both use the default avatar image, and the loaded logo
                // passes through GlideRoundTransform.
                GlideApp.with(context).load(brokerInfoBean.getSource_logo())
                        .placeholder(R.mipmap.cv_user_avator)
                        .transform(new GlideRoundTransform(context, 8))
                        .error(R.mipmap.cv_user_avator)
                        .into(myViewHolder.mImgMediumLogo);
                String real_name = StringEmptyUtil.isEmptyDefault(brokerInfoBean.getReal_name(), "");
                myViewHolder.mTvMediumName.setText(real_name);
                // With a source name the text becomes the source name, a dash, then this fixed
                // label; otherwise only the label.
                String str = "新房顾问";
                if (!StringEmptyUtil.isEmpty(brokerInfoBean.getSource_name())) {
                    str = brokerInfoBean.getSource_name() + "-" + str;
                }
                myViewHolder.mTvDescri.setText(str);
            }

        }
        // The complex card and its triangle view start hidden on every bind and are shown only for
        // a non-empty complex_id, so a recycled row never keeps another row's card.
        myViewHolder.mSingleRoot.setVisibility(View.GONE);
        myViewHolder.mView.setVisibility(View.GONE);
        Object complexInfo = dataBean.getComplex_info();
        if (complexInfo != null) {
            NewHouseAdviserBean.DataBean.ComplexInfoBean complexInfoBean = ObjectUtil.changeT(complexInfo, NewHouseAdviserBean.DataBean.ComplexInfoBean.class);
            if (complexInfoBean != null && !StringEmptyUtil.isEmpty(complexInfoBean.getComplex_id())) {
                myViewHolder.mSingleRoot.setVisibility(View.VISIBLE);
                myViewHolder.mView.setVisibility(View.VISIBLE);

                //设置楼盘售卖状态和样式
                SaleStateUtils.fillSaleState(myViewHolder.mTvDis, complexInfoBean.getSale_status());

                StringBuilder areaStr = new StringBuilder();
                String cityarea_name = complexInfoBean.getCityarea_name();
                // Empty text and the literal string null are both skipped. Example: district A and
                // sub-area B give A-B; only A gives A-; only B gives B.
                if (!TextUtils.isEmpty(cityarea_name) && !"null".equals(cityarea_name)) {
                    areaStr.append(cityarea_name);
                    areaStr.append("-");
                }
                String cityarea2_name = complexInfoBean.getCityarea2_name();
                if (!TextUtils.isEmpty(cityarea2_name) && !"null".equals(cityarea2_name)) {
                    areaStr.append(cityarea2_name);
                }
                myViewHolder.mTvArea.setText(areaStr.toString());
                myViewHolder.mHourseItemTitle.setText(complexInfoBean.getComplex_name());


                // Also sets the feature view's visibility, hiding it when no tags exist.
                formatFratures(complexInfoBean.getComplex_tag(), myViewHolder.mTvFeature,context);

                GlideApp.with(context).load(complexInfoBean.getPic_url())
                        .placeholder(R.mipmap.default_single)
                        .centerCrop()
                        .error(R.mipmap.default_single)
                        .into(myViewHolder.mHourseItemImg);


                // An empty or literal null offer shows the fixed pending-price text instead.
                if (TextUtils.isEmpty(complexInfoBean.getDeveloper_offer()) ||
                        "null".equals(complexInfoBean.getDeveloper_offer())) {
                    myViewHolder.mHourseItemPrice.setText("价格待定");
                } else {
                    myViewHolder.mHourseItemPrice.setText(complexInfoBean.getDeveloper_offer() );
                }


            }

        }


    }

    /**
     * 将保留的特色信息前去掉null的值,并给文字添加背景色,显示UI最多支持四个
     */
    private void formatFratures(List<String> againTagList, TextView itemAgainTagTv,Context context) {

        // A null or empty tag list hides the view and stops here.
        if (againTagList == null || againTagList.isEmpty()) {
            itemAgainTagTv.setVisibility(View.GONE);
            return;
        }

        // Blank and literal null tags are removed from the passed list itself, so the bean's list
        // stays filtered after this call; the list must support Iterator.remove.
        Iterator<String> iterator = againTagList.iterator();

        while (iterator.hasNext()) {    //移除无效的字段值显示在UI,最多显示四个
            String string = iterator.next();
            if (TextUtils.isEmpty(string) || "null".equals(string)) {
                iterator.remove();
            }
        }

        // At most four tags are shown.
        int minIndex = againTagList.size() >= 4 ? 4 : againTagList.size();
        itemAgainTagTv.setVisibility(View.VISIBLE);
        int[] locationArg = new int[minIndex];
        //格式化标签并设置背景色
        StringBuilder sb = new StringBuilder();
        // Each tag is written as two spaces, the tag, then four spaces; locationArg keeps the end
        // of each highlight, two characters past the tag. Example: tags A and BB build a
        // 15-character string with ends 5 and 13.
        for (int i = 0; i < minIndex; i++) {
            sb.append("  ");
            sb.append(againTagList.get(i));
            int stringLength = sb.toString().length();
            locationArg[i] = stringLength + 2;
            sb.append("    ");
        }
        SpannableString spannableString = new SpannableString(sb.toString());
        // The first highlight runs from 0 to its end, later ones start two past the previous end;
        // in the example the spans are 0 to 5 and 7 to 13, leaving two unhighlighted spaces
        // between color_E6E6E6 blocks.
        for (int i = 0; i < minIndex; i++) {
            if (i==0){
                spannableString.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_E6E6E6))
                        , 0, locationArg[i],
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }else {
                spannableString.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_E6E6E6))
                        , locationArg[i-1]+2, locationArg[i],
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        itemAgainTagTv.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        // Null data counts as no rows.
        return data != null ? data.size() : 0;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the matching binding
     * class.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_medium_logo)
        ImageView mImgMediumLogo;
        @BindView(R.id.tv_medium_name)
        TextView mTvMediumName;
        @BindView(R.id.tv_descri)
        TextView mTvDescri;
        @BindView(R.id.phone)
        TextView mPhone;
        @BindView(R.id.hourse_item_img)
        ImageView mHourseItemImg;
        @BindView(R.id.hourse_item_title)
        TextView mHourseItemTitle;
        @BindView(R.id.tv_area)
        TextView mTvArea;
        @BindView(R.id.hourse_item_price)
        TextView mHourseItemPrice;
        @BindView(R.id.tv_feature)
        TextView mTvFeature;
        @BindView(R.id.single_root)
        RelativeLayout mSingleRoot;
        @BindView(R.id.tv_dis)
        TextView mTvDis;
        /**
         * Shown and hidden together with the complex card in onBindViewHolder.
         */
        @BindView(R.id.single_root_triangle)
        View mView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View view) {
        // Reads the tag stored under the clicked view's id at bind time; views without a TagItem
        // skip the callback.
        Object tagObj = view.getTag(view.getId());
        if (listener != null && tagObj != null && tagObj instanceof TagItem) {
            TagItem tagItem = (TagItem) tagObj;
            int position = tagItem.getPosition();
            // The position comes from the tag set at bind time and indexes the current data list.
            NewHouseAdviserBean.DataBean dataBean = data.get(position);
            listener.onViewClick(tagItem, dataBean);

        }
        // Runs on every click, with or without a listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface Listener {

        void onViewClick(TagItem tagItem, NewHouseAdviserBean.DataBean dataBean);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

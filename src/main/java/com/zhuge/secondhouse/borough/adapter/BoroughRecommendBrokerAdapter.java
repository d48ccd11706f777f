/*
 * Shows a list of recommended brokers or listing sources for a housing estate, one row per entry
 * of the supplied list. Binding fills texts, icons and visibility from each entry, and tags the
 * phone, chat and logo views with a TagItem carrying the kind and row position. Taps on those
 * views come back through onClick to an outside listener. Taps on the card icon and source name
 * instead open an in-app web page built from the certificate URL, city and entry fields. Settings
 * made through the setters are read during binding, so they apply to rows bound after they change.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.SeprateRecomEntity;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.GlideRoundTransform;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;

import java.util.List;

public class BoroughRecommendBrokerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Tag kinds stored in TagItem so the outside listener can tell which view in a row was tapped;
     * the row position travels alongside.
     */
    public static final int ITEM_TAG_PHONE = 1;
    public static final int ITEM_TAG_CHAT = 2;
    public static final int ITEM_IMG = 3;
    public static final int ITEM_TAG_COMPANY = 11;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Kept by reference, not copied; item count and binding both read it directly.
     */
    private List<SeprateRecomEntity.DataBean.BrokerSourceListBean> dataList;
    boolean comeFromBorough;
    /**
     * Null until setMediumPhoneClickListener is called; until then taps are only tracked, not
     * forwarded.
     */
    MediumPhoneClickListener listener;

    public BoroughRecommendBrokerAdapter(Context context, List<SeprateRecomEntity.DataBean.BrokerSourceListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_broker_borough, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeprateRecomEntity.DataBean.BrokerSourceListBean recomBrokerEntity = dataList.get(position);
        MyViewHolder myholder = (MyViewHolder) holder;
        // The adapter itself handles these three views; which view and row was tapped is recovered
        // from the tag set just below, not from the holder.
        myholder.phone.setOnClickListener(this);
        myholder.chat.setOnClickListener(this);
        myholder.imgMediumLogo.setOnClickListener(this);

        TagItem itemPhone = new TagItem(ITEM_TAG_PHONE, position);
        TagItem itemChat = new TagItem(ITEM_TAG_CHAT, position);
        TagItem itemImg = new TagItem(ITEM_IMG, position);
        // Each tag is stored under the view's own id as key, which is what onClick uses to read it
        // back.
        myholder.phone.setTag(R.id.phone, itemPhone);
        myholder.chat.setTag(R.id.chat, itemChat);
        myholder.imgMediumLogo.setTag(R.id.img_medium_logo, itemImg);

        if (!TextUtil.isEmpty(recomBrokerEntity.getFrom())) {
            myholder.tvFrom.setVisibility(View.VISIBLE);
            myholder.tvFrom.setText(recomBrokerEntity.getFrom());
        } else {
            myholder.tvFrom.setVisibility(View.GONE);

        }
        String source_name = recomBrokerEntity.getSource_name();
        myholder.tvMediumName.setText(TextUtils.isEmpty(recomBrokerEntity.getOwner_name()) ? "" : recomBrokerEntity.getOwner_name());
        // Source names longer than six characters are cut to their first six, so "ABCDEFGHI" shows
        // as "ABCDEF"; empty or null names are passed through unchanged.
        if (TextUtil.isEmpty(source_name) || source_name.length() <= 6) {
            myholder.tvSource.setText(source_name);
        } else {
            myholder.tvSource.setText(source_name.substring(0, 6));
        }
        myholder.tvDescri.setText(StringEmptyUtil.isEmptyDefault(recomBrokerEntity.getHouse_source_desc(),
                ""));
        recomBrokerEntity.getReceive_status();

        if (TextUtils.isEmpty(recomBrokerEntity.getRenzheng())) {
            myholder.tvIconConfer.setVisibility(View.GONE);
        } else {
            myholder.tvIconConfer.setVisibility(View.VISIBLE);
        }
        GlideApp.with(context).load(recomBrokerEntity.getSource_logo())
                .placeholder(R.mipmap.icon_source_name_default)
                .error(R.mipmap.icon_source_name_default)
                .transform(new GlideRoundTransform(context, 2))
                .into(myholder.imgMediumLogo);

        // The flag is true when the entry has no broker id; chat is shown only when a broker id
        // exists and pay type is exactly "1".
        boolean haveBrokerId = TextUtil.isEmpty(recomBrokerEntity.getBroker_id());
        if (!haveBrokerId && "1".equals(recomBrokerEntity.getPay_type()))
            myholder.chat.setVisibility(View.VISIBLE);
        else
            myholder.chat.setVisibility(View.GONE);

        // The crown marks the same pay type "1" entries; a null or empty pay type hides it.
        if (!TextUtils.isEmpty(recomBrokerEntity.getPay_type()) && "1".equals(recomBrokerEntity.getPay_type())) {
            myholder.ivCrown.setVisibility(View.VISIBLE);
        } else {
            myholder.ivCrown.setVisibility(View.GONE);
        }
        boolean hidePhone = TextUtils.isEmpty(recomBrokerEntity.getOwner_phone());
        myholder.phone.setVisibility(hidePhone ? View.GONE : View.VISIBLE);
        myholder.ivCard.setVisibility(isShowCertificate ? View.VISIBLE : View.GONE);

        myholder.ivCard.setOnClickListener(v -> {
            // With no certificate URL the tap does nothing but tracking.
            if (!TextUtil.isEmpty(url)) {
                String phone = recomBrokerEntity.getOwner_phone();
                // The owner's phone is sent when present, otherwise the service phone.
                String broker_tel = TextUtils.isEmpty(phone) ? recomBrokerEntity.getService_phone() : phone;
                // Values are appended as they stand; this link differs from the source-name one
                // only in type=person instead of type=company.
                String appUrl = url + "?broker_id=" + recomBrokerEntity.getBroker_id() +
                        "&city=" + city +
                        "&broker_tel=" + broker_tel +
                        "&source_id=" + recomBrokerEntity.getSource() +
                        "&gov_id=" + recomBrokerEntity.getGov_id() +
                        "&ish5=false" +
                        "&type=person";
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", appUrl)
                        .navigation();
            }
            // Tracking runs on every tap, whether or not a page was opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        myholder.tvSource.setOnClickListener(v -> {
            if (!TextUtil.isEmpty(url)) {
                String phone = recomBrokerEntity.getOwner_phone();
                String broker_tel = TextUtils.isEmpty(phone) ? recomBrokerEntity.getService_phone() : phone;
                String appUrl = url + "?broker_id=" + recomBrokerEntity.getBroker_id() +
                        "&city=" + city +
                        "&broker_tel=" + broker_tel +
                        "&source_id=" + recomBrokerEntity.getSource() +
                        "&gov_id=" + recomBrokerEntity.getGov_id() +
                        "&ish5=false" +
                        "&type=company";
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", appUrl)
                        .navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Read at bind time, so setHideBottomLine affects only rows bound after it is called.
        myholder.viewBottomline.setVisibility(isHideBottomLine ? View.GONE : View.VISIBLE);
    }

    private String city;

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public int getItemCount() {
        if (comeFromBorough) {
            // From the estate page at most eight rows are shown: twelve entries give 8, five give
            // 5.
            return Math.min(8, dataList.size());
        }
        return dataList.size();
    }

    @Override
    public void onClick(View view) {
        // Reads the tag under the tapped view's id; views without such a tag give null and are
        // ignored.
        Object object = view.getTag(view.getId());
        if (listener != null && object != null && object instanceof TagItem) {
            listener.mediumPhoneClick(view, (TagItem) object);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Holder whose view fields are filled by ButterKnife.bind in its constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_card)
        ImageView ivCard;
        @BindView(R2.id.tv_source)
        TextView tvSource;
        @BindView(R2.id.iv_crown)
        ImageView ivCrown;
        @BindView(R2.id.tv_icon_confer)
        TextView tvIconConfer;
        @BindView(R2.id.img_medium_logo)
        ImageView imgMediumLogo;
        @BindView(R2.id.tv_medium_name)
        TextView tvMediumName;
        @BindView(R2.id.tv_descri)
        TextView tvDescri;
        @BindView(R2.id.chat)
        ImageView chat;
        @BindView(R2.id.phone)
        ImageView phone;
        @BindView(R2.id.tv_from)
        TextView tvFrom;
        @BindView(R2.id.view_bottomline)
        View viewBottomline;


        public MyViewHolder(View view) {
            super(view);
            // The row is inflated without a parent, so its layout params are set here: full width,
            // height wrapping the content.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, view);

        }
    }

    public void setComeFromBorough(boolean comeFromBorough) {
        this.comeFromBorough = comeFromBorough;
    }

    public void setMediumPhoneClickListener(MediumPhoneClickListener listener) {
        this.listener = listener;
    }

    public interface MediumPhoneClickListener {
        void mediumPhoneClick(View view, TagItem tagItem);
    }

    private boolean isShowCertificate = true;
    private boolean isHideBottomLine = false;
    private String url;

    /**
     * Stores both values and rebinds every visible row so the card icon and its link update at
     * once.
     */
    public void showCertificate(boolean isShow, String url) {
        isShowCertificate = isShow;
        this.url = url;
        notifyDataSetChanged();
    }

    /**
     * Only turns the line off; there is no way back and no rebind is requested.
     */
    public void setHideBottomLine() {
        this.isHideBottomLine = true;
    }
}

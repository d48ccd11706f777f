/*
 * Shows a row of activity cards that merges promotions and topics into one list, with all
 * promotions first. onCreateViewHolder inflates one card layout for every row, and
 * onBindViewHolder sizes the card from the screen width and sets its margins by position. It then
 * fills the image and texts from whichever bean type the row holds. The button's label and click
 * route depend on that type: a promotion goes to the listener's onClick and a topic goes to
 * onTopClick, and the click is reported to analytics in both cases.
 */
package com.galtavo.newhouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.BaseApplication;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.entity.CmsComplexPromtopic;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘活动Adapter（促销活动与专题）
 */
public class ComplexActiveAdapter extends RecyclerView.Adapter {

    @BindView(R2.id.iv_active)
    ImageView mIvActive;
    @BindView(R2.id.tv_active_title)
    TextView mTvActiveTitle;
    @BindView(R2.id.tv_active_content)
    TextView mTvActiveContent;
    @BindView(R2.id.tv_sign_up_count)
    TextView mTvSignUpCount;
    @BindView(R2.id.tv_sign_up)
    TextView mTvSignUp;

    /**
     * Holds both bean types as Object so a single list can back the adapter. onBindViewHolder
     * tells the two apart with instanceof.
     */
    private List<Object> dataList = new ArrayList<>();

    private LayoutInflater inflater;

    private OnClickListener mOnClickListener;

    /**
     * Copies both lists into this adapter's own list, promotions before topics. For example, 2
     * promotions and 3 topics give positions 0–1 for promotions and 2–4 for topics. Neither
     * argument may be null, because addAll would throw.
     */
    public ComplexActiveAdapter(Context context, List<CmsComplexPromtopic.PromotionsBean> dataList,
            List<CmsComplexPromtopic.TopicBean> topicBeanList) {
        this.dataList.addAll(dataList);
        this.dataList.addAll(topicBeanList);
        // The inflater's context is cast to Activity in onBindViewHolder, so the adapter must be
        // built with an Activity.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_complex_active, parent, false);
        return new ActiveHolder(view);
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. At density 3.0, 50
     * dp becomes 150 px.
     */
    public int applyDimension(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                inflater.getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActiveHolder activeHolder = (ActiveHolder) holder;
        // Throws ClassCastException if the adapter was built with a context that is not an
        // Activity.
        WindowManager wm = ((Activity) inflater.getContext()).getWindowManager();
        Display display = wm.getDefaultDisplay();
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) activeHolder.cvContent.getLayoutParams();

        // Makes each card the screen width minus 50 dp. On a 1080 px screen at density 3.0 this
        // gives 1080 − 150 = 930 px.
        margin.width = (display.getWidth() - applyDimension(50));
        // Only the first card gets a 20 dp left margin, and only the last card gets a 20 dp right
        // margin. Middle cards get 10 dp on the left only. With a single item, position 0 takes
        // this branch, so that card has no right margin.
        if (position == 0) {
            margin.setMargins(applyDimension(20), applyDimension(15), 0, applyDimension(15));
        } else if (position != dataList.size() - 1) {
            margin.setMargins(applyDimension(10), applyDimension(15), 0, applyDimension(15));
        } else {
            margin.setMargins(applyDimension(10), applyDimension(15), applyDimension(20), applyDimension(15));
        }

        Object item = dataList.get(position);

        // Promotions and topics bind the same fields. They differ only in the button text and in
        // which listener method the click calls.
        if (item instanceof CmsComplexPromtopic.PromotionsBean) {
            //促销活动
            final CmsComplexPromtopic.PromotionsBean bean = (CmsComplexPromtopic.PromotionsBean) item;

            GlideApp.with(BaseApplication.getApp()).load(bean.getThumb())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_single)
                    .into(activeHolder.mIvActive);
            activeHolder.mTvActiveContent.setText(bean.getDescription());
            activeHolder.mTvActiveTitle.setText(bean.getName());
            activeHolder.mTvSubName.setText(bean.getPicIcon());
            activeHolder.mTvSignUpCount.setText(String.valueOf(bean.getHdnum()));

            activeHolder.mTvSignUp.setText("立即报名");
            // The lambda reads mOnClickListener when the click happens, so a listener set after
            // binding still receives clicks. Each bind replaces the lambda left on a recycled
            // holder, so a click always refers to the current row's bean.
            activeHolder.mTvSignUp.setOnClickListener(view -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(bean);
                }
                // Analytics tracking runs whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

        } else if (item instanceof CmsComplexPromtopic.TopicBean) {
            //专题
            final CmsComplexPromtopic.TopicBean bean = (CmsComplexPromtopic.TopicBean) item;

            GlideApp.with(BaseApplication.getApp()).load(bean.getThumb())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_single)
                    .into(activeHolder.mIvActive);
            activeHolder.mTvActiveContent.setText(bean.getDescription());
            activeHolder.mTvActiveTitle.setText(bean.getName());
            activeHolder.mTvSubName.setText(bean.getPicIcon());
            activeHolder.mTvSignUpCount.setText(String.valueOf(bean.getHdnum()));

            activeHolder.mTvSignUp.setText("查看详情");
            activeHolder.mTvSignUp.setOnClickListener(view -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onTopClick(bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * The listener may be set or replaced at any time, and passing null stops the click callbacks.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * ButterKnife.bind fills these fields through ComplexActiveAdapter$ActiveHolder_ViewBinding,
     * which requires every listed id to exist in item_complex_active.
     */
    public class ActiveHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_active)
        ImageView mIvActive;
        @BindView(R2.id.tv_active_title)
        TextView mTvActiveTitle;
        @BindView(R2.id.tv_sub_name)
        TextView mTvSubName;
        @BindView(R2.id.tv_active_content)
        TextView mTvActiveContent;
        @BindView(R2.id.tv_sign_up_count)
        TextView mTvSignUpCount;
        @BindView(R2.id.tv_sign_up)
        TextView mTvSignUp;
        @BindView(R2.id.cv_content)
        CardView cvContent;

        public ActiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClick receives promotion beans and onTopClick receives topic beans.
     */
    public interface OnClickListener {
        void onClick(CmsComplexPromtopic.PromotionsBean bean);

        void onTopClick(CmsComplexPromtopic.TopicBean bean);
    }
}

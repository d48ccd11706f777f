/*
 * Binds each comment row: author name, time and source, a real-user or agent badge chosen by
 * wly_type "1" or "2", a star score, up to three pictures in a nested grid and a source link. The
 * row also shows a strip with up to three avatars of other commenters. Agent comments whose
 * guardian status is normal also get a clickable avatar that opens a web page, plus IM and phone
 * icons. Phone clicks and "more commenters" clicks are delegated to the OnViewClickListener from
 * setListener, and do nothing while none is set.
 */
package com.galtavo.newhouse.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.activity.CmsCommontPreviewActivity;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.galtavo.newhouse.entity.CmsHouseAllCommentUserCount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CmsComplexCommentAdapter extends BaseQuickAdapter<CmsComplexNewComment.DataBean, BaseViewHolder> {

    /**
     * 是否来自点评大厅
     */
    private boolean isFromDianping;
    /**
     * Stays null until setListener is called. Only the phone icon and the more-commenters strip
     * use it.
     */
    OnViewClickListener listener;

    public void setFromDianping(boolean isFromDianping) {
        this.isFromDianping = isFromDianping;
    }

    public CmsComplexCommentAdapter(List<CmsComplexNewComment.DataBean> data) {
        super(R.layout.item_nh_comment, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, CmsComplexNewComment.DataBean bean) {
        //点评者
        holder.setText(R.id.tv_comment_user, bean.getNickename());//用户名
        holder.setText(R.id.tv_comment_showtime, bean.getCreate_time());//点评时间
        holder.setText(R.id.tv_comment_source, bean.getComment_source());
        // The second argument is visibility, so each badge shows only for its own wly_type value.
        holder.setGone(R.id.iv_comment_reality_user, "1".equals(bean.getWly_type()));  //是否真实用户
        holder.setGone(R.id.iv_comment_agent_flag, "2".equals(bean.getWly_type()));  //是否经纪人


        ScaleRatingBar ratingBar = holder.getView(R.id.simpleRatingBar);

        TextView tvLookCount = holder.getView(R.id.tv_look_count);
        tvLookCount.setVisibility("2".equals(bean.getWly_type()) ? View.VISIBLE : View.GONE);
        // The look count is shown only for agents. Its text falls back to "0" when real_look is
        // null.
        tvLookCount.setText(String.format("顾问业绩：带看%s次", bean.getReal_look() != null ? bean.getReal_look().getCount() : "0"));
        TextView tvComment = holder.getView(R.id.tv_comment_content);
        TextView tvLink = holder.getView(R.id.tv_link);
        RecyclerView mRecyclerView = holder.getView(R.id.rl_picture);
        ImageView imgUserHead = holder.getView(R.id.iv_icon);


        String content = bean.getContent();
        //点评信息来源
        String source = bean.getSource();
        tvComment.setText(content);
        // Acts only for an agent with normal guardian status and real_look present. user_type "2"
        // and "3" each choose a different web page filled with city and customer id. Any other
        // type leaves url empty and nothing opens. The share title is built from the nickname.
        imgUserHead.setOnClickListener(v -> {
            if ("2".equals(bean.getWly_type()) && bean.guardianStatusNormal() && bean.getReal_look() != null) {
                String userType = bean.getReal_look().getUser_type();
                // 2 协同顾问，3 专属顾问，各对应一个链接
                String url = "";
                String city = bean.getReal_look().getCity();
                String customerId = bean.getReal_look().getCustomer_id();
                if ("2".equals(userType)) {
                    url = String.format("https://m.app-host.example/xfymd/home/?city=%s&customer_id=%s", city, customerId);
                } else if ("3".equals(userType)) {
                    url = String.format("https://m.app-host.example/yunmendian/?city=%s&broker_id=%s", city, customerId);
                }
                if (!TextUtil.isEmpty(url)) {
                    ARouter.getInstance()
                            .build("/common/web_view")
                            .withString("app_url", url)
                            .withString("share_title", String.format("%s的云门店", bean.getNickename()))
                            .withInt("is_share", 2)
                            .navigation();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //show im
        ImageView ivAgentImg = holder.getView(R.id.iv_agent_im);
        ivAgentImg.setVisibility(("2".equals(bean.getWly_type()) && bean.guardianStatusNormal()) ? View.VISIBLE : View.GONE);
        //进入IM会话
        ivAgentImg.setOnClickListener(v -> {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (bean.getReal_look() != null) {
                String projectLetter = bean.getReal_look().getProject_letter();
                String customerId = bean.getReal_look().getCustomer_id();
                //IM id（规则楼盘名首字母+房主id）
                String imChaId = String.format("%s%s", projectLetter, customerId);

                if (!TextUtils.isEmpty(projectLetter) && !TextUtils.isEmpty(customerId)) {
                    //跳入IM
                    ARouter.getInstance()
                            .build("/im/conversation_detal")
                            .withString("targetId", imChaId)
                            .withString("title", "")
                            .navigation();
                } else {
                    ToastUtils.show("联系经纪人信息出错");
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImageView ivAgentPhone = holder.getView(R.id.iv_agent_call);
        ivAgentPhone.setVisibility((("2".equals(bean.getWly_type())) && bean.guardianStatusNormal()) ? View.VISIBLE : View.GONE);
        //拨打电话
        ivAgentPhone.setOnClickListener(v -> {
            // The value passed on is the same letter-plus-id string used as the IM target, not a
            // dialled number. The listener decides what to do with it.
            if (listener != null && bean.getReal_look() != null) {

                //IM id（规则楼盘名首字母+房主id）
                String phone = String.format("%s%s", bean.getReal_look().getProject_letter(), bean.getReal_look().getCustomer_id());
                listener.callPhone(phone);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //房源评分
        setRating(bean, ratingBar);

        //头像
        ImageLoader.loadCircleImage(mContext, bean.getUser_head(), imgUserHead, R.mipmap.mine_bg_morentouxiang);
        //图片
        initPicture(bean, mRecyclerView);
        //链接
        initLink(bean, tvLink, source);

        //显示分割线
        holder.setGone(R.id.view_line, getItemCount() - 1 != holder.getAdapterPosition());


        LinearLayout linearLayout = holder.getView(R.id.more_reality_users_layout); // 真实用户评价

        // Requires a count object whose int count is above zero. It is final because the strip's
        // click listener captures it.
        final boolean hasMoreCommentUsers = bean.getCommentUserCount() != null && bean.getCommentUserCount().getIntCount() > 0;

        // 显示"更多评价用户"和用户头像
        linearLayout.setVisibility(hasMoreCommentUsers ? View.VISIBLE : View.GONE);

        // 设置用户总数及头像
        final TextView tvCount = holder.getView(R.id.tv_more_reality_users_count);
        final ImageView ivFirst = holder.getView(R.id.iv_more_reality_users_first);
        final ImageView ivSecond = holder.getView(R.id.iv_more_reality_users_second);
        final ImageView ivThird = holder.getView(R.id.iv_more_reality_users_third);

        // All three avatars are hidden first so a recycled row never keeps the previous row's
        // faces. Then one avatar is revealed per list entry up to three, so a two-entry list shows
        // the first two.
        ivFirst.setVisibility(View.GONE);
        ivSecond.setVisibility(View.GONE);
        ivThird.setVisibility(View.GONE);

        if (hasMoreCommentUsers) {
            tvCount.setText(String.format("%s条真实看房用户评价", bean.getCommentUserCount().getCount()));

            List<CmsHouseAllCommentUserCount> userList = bean.getCommentUserCount().getList();
            if (userList != null) {
                if (userList.size() > 0) {
                    ivFirst.setVisibility(View.VISIBLE);
                    ImageLoader.loadCircleImage(mContext, userList.get(0).getC_portrait(), ivFirst, R.mipmap.mine_bg_morentouxiang);
                }

                if (userList.size() > 1) {
                    ivSecond.setVisibility(View.VISIBLE);
                    ImageLoader.loadCircleImage(mContext, userList.get(1).getC_portrait(), ivSecond, R.mipmap.mine_bg_morentouxiang);
                }

                if (userList.size() > 2) {
                    ivThird.setVisibility(View.VISIBLE);
                    ImageLoader.loadCircleImage(mContext, userList.get(2).getC_portrait(), ivThird, R.mipmap.mine_bg_morentouxiang);
                }
            }
        }

        // The listener is set on every bind but only forwards when the strip is visible and a
        // listener exists.
        linearLayout.setOnClickListener(v -> {
            if (hasMoreCommentUsers && listener != null) {
                listener.jumpToWholeCommentPage();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The score is shown only when suit_score is non-empty and the author is not an agent. An
     * unparsable score such as "abc" falls back to 3 stars. The early return keeps the bar from
     * being hidden again.
     */
    private void setRating(CmsComplexNewComment.DataBean itemchildfield, ScaleRatingBar ratingBar) {
        String suitScore = itemchildfield.getSuit_score();
        if (!TextUtil.isEmpty(suitScore) && !"2".equals(itemchildfield.getWly_type())) {
            ratingBar.setVisibility(View.VISIBLE);
            float idx = 3F;
            try {
                idx = Float.parseFloat(suitScore);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ratingBar.setRating(idx);
            return;
        }
        ratingBar.setVisibility(View.GONE);
    }


    /**
     * A source that is empty or the literal text "null" hides the link. Otherwise a click opens
     * the source dialog with the link, and the source name falls back to a single space when it is
     * null.
     */
    private void initLink(CmsComplexNewComment.DataBean itemchildfield, TextView tvLink, String source) {
        if (!TextUtils.isEmpty(source) && !"null".equals(source)) {
            tvLink.setVisibility(View.VISIBLE);
            tvLink.setOnClickListener(v -> {
                ARouter.getInstance()
                        .build("/common/source_dialog")
                        .withString("link", source)
                        .withString("sourceName", itemchildfield.getComment_source() != null ? itemchildfield.getComment_source() : " ")
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            tvLink.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps at most the first three URLs; subList is a view of the bean's own list. A fresh grid
     * layout manager and CmsCommentPicAdapter are created on every bind. The adapter holds
     * mediaImgList itself, which is filled after setAdapter. Empty URLs are skipped.
     */
    private void initPicture(CmsComplexNewComment.DataBean itemchildfield, RecyclerView mRecyclerView) {
        List<String> mediaImgs1 = itemchildfield.getPic_url();
        if (itemchildfield.getPic_url() != null && itemchildfield.getPic_url().size() >= 3) {
            mediaImgs1 = itemchildfield.getPic_url().subList(0, 3);
        }
        ArrayList<MediaImg> mediaImgList = new ArrayList<>();
        //设置布局管理器
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //设置适配器
        CmsCommentPicAdapter mAdapter = new CmsCommentPicAdapter(mediaImgList);
        mRecyclerView.setAdapter(mAdapter);
        if (mediaImgs1 != null && !mediaImgs1.isEmpty()) {
            for (String url : mediaImgs1) {
                if (!TextUtil.isEmpty(url)) {
                    MediaImg img = new MediaImg(url, null, 5);
                    mediaImgList.add(img);
                }

            }
            // The preview receives the whole displayed list, with the tapped position passed as
            // both curPosition and imgPosition.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(mContext, CmsCommontPreviewActivity.class);
                intent.putExtra("data", (Serializable) adapter.getData());
                intent.putExtra("curPosition", position);
                intent.putExtra("imgPosition", position);
                mContext.startActivity(intent);
            });
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<>());
        }


    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the hosting screen; callPhone gets the letter-plus-id string, and
     * jumpToWholeCommentPage fires only from a visible more-commenters strip.
     */
    public interface OnViewClickListener {
        void callPhone(String agentId);

        void jumpToWholeCommentPage();   // 点击"更多评价"和"用户头像"时
    }
}

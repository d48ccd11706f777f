/*
 * Binds evaluation posts: a broker header, collapsible content text, a media preview strip, a like
 * count and button, a post time, and click routing to a web page or a big-picture screen. convert
 * hands each part to setBrokerInfo, setDesc and setPicsAndVideos. Collapsing measures the text
 * after layout, cuts it to three lines in splitText, and appends a clickable marker through
 * handleSpannableStr; MyClickText then switches between the cut and the full text. Media is
 * flattened into a MediaImg list, videos first, for the big-picture screen, while at most three
 * preview tiles go to CmsPingcePicAdapter. Click positions are mapped back into that full list.
 * isFromCaiPan is read during binding, while bundle, infoMap, isFromList and both listeners are
 * read only when a click happens.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.entity.PingCeBroker;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.pingce.CmsPingceEntity;
import com.galtavo.newhouse.entity.pingce.CmsPingcePicsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CmsPingceAdapter extends BaseQuickAdapter<CmsPingceEntity.CmsPingceData, BaseViewHolder> {
    /**
     * When true, the like count and like button are hidden for every row, whatever the item holds.
     */
    private boolean isFromCaiPan = false;
    private boolean isFromList;
    /**
     * Passed unchanged to the big-picture screen under the key "bundle".
     */
    private Bundle bundle;
    /**
     * Passed to the big-picture screen as "statistics_info".
     */
    private HashMap<String, String> infoMap;

    public CmsPingceAdapter(List<CmsPingceEntity.CmsPingceData> data) {
        super(R.layout.item_cmspingce, data);
    }

    public void setInfoMap(HashMap<String, String> infoMap) {
        this.infoMap = infoMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsPingceEntity.CmsPingceData item) {
        if (item.getBroker() != null) {
            helper.setGone(R.id.rl_top, true);
            setBrokerInfo(helper, item.getBroker());
        } else {
            helper.setGone(R.id.rl_top, false);
        }

        if (!TextUtil.isEmpty(item.getContent())) {
            setDesc(helper, item.getContent(), item.isExpand());
        } else {
            helper.setGone(R.id.tv_desc, false);
        }

        setPicsAndVideos(item.getPicture(), item.getVideos(), helper, item);

        // The like section needs both a customer id and a post id. Otherwise both views are
        // hidden, so a recycled row does not keep a previous item's count.
        if (!TextUtil.isEmpty(item.getCustomer_id()) && !TextUtil.isEmpty(item.getId()) && !isFromCaiPan) {
            helper.setGone(R.id.tv_pointnum, true);
            helper.setGone(R.id.iv_addpoint, true);
            if (TextUtil.isEmpty(item.getGoods())) {
                helper.setText(R.id.tv_pointnum, "0");
            } else {
                helper.setText(R.id.tv_pointnum, item.getGoods());
            }
            ImageView ivAddPoint = helper.getView(R.id.iv_addpoint);
            // A good_status of "1" shows the red icon; any other value shows the grey one.
            ivAddPoint.setBackgroundResource("1".equals(item.getGood_status()) ? R.mipmap.addpoint_red : R.mipmap.addpoint_grey);
            helper.getView(R.id.iv_addpoint).setOnClickListener(view -> {
                // Clicks are forwarded only while good_status is "0", so an item already marked
                // "1" does nothing. The position is read at click time, so it reflects the row's
                // current place in the list.
                if (onAddPointListener != null && "0".equals(item.getGood_status())) {
                    onAddPointListener.addpoint(helper.getAdapterPosition(), item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            helper.setGone(R.id.tv_pointnum, false);
            helper.setGone(R.id.iv_addpoint, false);
        }

        if (!TextUtil.isEmpty(item.getCtime())) {
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_time, TimeUtil.getTimeString(item.getCtime()));
        } else {
            helper.setGone(R.id.tv_time, false);
        }

        // The avatar click opens the broker's cloud_url in the web-view route only when that URL
        // is non-empty. The click is tracked in every case.
        helper.getView(R.id.fl_head).setOnClickListener(view -> {
            if (item.getBroker() != null) {
                if(!TextUtils.isEmpty(item.getBroker().getCloud_url())){
                    ARouter.getInstance()
                            .build("/common/web_view")
                            .withString("app_url", item.getBroker().getCloud_url())
                            .withBoolean("is_close", true)
                            .navigation();
                    StatisticsUtils.trackClickEvent("", "", "1101", "user-homepage_button", item.getBroker().getName());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Fills the horizontal media strip and hides it first, so a row with no media stays hidden
     * after recycling. A new layout manager is assigned on every bind.
     */
    private void setPicsAndVideos(List<String> pictures, List<CmsPingceEntity.PingCeVideo> videos, BaseViewHolder helper, CmsPingceEntity.CmsPingceData item) {
        RecyclerView rvPics = helper.getView(R.id.rv_pics);
        rvPics.setVisibility(View.GONE);
        rvPics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        int videoNum = 0, picNum = 0;
        // Videos are added before pictures (type 2 and type 1). The index mapping in the click
        // handler below depends on this order.
        List<MediaImg> list = new ArrayList<>();
        if (isNotNull(videos)) {
            videoNum = videos.size();
            for (CmsPingceEntity.PingCeVideo video : videos) {
                MediaImg mediaImg = new MediaImg();
                mediaImg.setImg(video.getPic());
                mediaImg.setUrl(video.getVideo());
                mediaImg.setType(2);
                list.add(mediaImg);
            }
        }
        if (isNotNull(pictures)) {
            picNum = pictures.size();
            for (String src : pictures) {
                MediaImg mediaImg = new MediaImg();
                mediaImg.setImg(src);
                mediaImg.setType(1);
                list.add(mediaImg);
            }
        }
        List<CmsPingcePicsEntity> list1 = new ArrayList<>();
        // With both kinds present, the strip shows one video tile carrying the video count, then
        // up to two picture tiles. The second picture tile shows the picture total only when there
        // are more than two pictures. For example, 2 videos and 5 pictures give the tiles [video
        // 2, pic0 0, pic1 5].
        if (videoNum > 0 && picNum > 0) {
            rvPics.setVisibility(View.VISIBLE);
            //显示第一个是视频的image，给出数目videoNum
            CmsPingcePicsEntity picsEntity1 = new CmsPingcePicsEntity();
            picsEntity1.setNum(videoNum);
            picsEntity1.setVideo(true);
            picsEntity1.setPicUrl(list.get(0).getImg());
            list1.add(picsEntity1);
            //取前两个照片，如果只有两个照片，第二个照片不用显示个数，超过两个照片，第二个照片显示总个数
            for (int i = 0; i < Math.min(2, picNum); i++) {
                CmsPingcePicsEntity picsEntity = new CmsPingcePicsEntity();
                picsEntity.setPicUrl(pictures.get(i));
                picsEntity.setVideo(false);
                if (i == 0) {
                    picsEntity.setNum(0);
                } else {
                    if (picNum == 2) {
                        picsEntity.setNum(0);
                    } else {
                        picsEntity.setNum(picNum);
                    }
                }
                list1.add(picsEntity);
            }

        } else if (videoNum > 0) {
            rvPics.setVisibility(View.VISIBLE);
            //取前三个视频，如果视频个数等于3个，都不显示个数，如果大于3个，最后一个显示总个数
            for (int i = 0; i < Math.min(3, videoNum); i++) {
                CmsPingcePicsEntity picsEntity = new CmsPingcePicsEntity();
                picsEntity.setVideo(true);
                picsEntity.setPicUrl(videos.get(i).getPic());
                if (videoNum > 3 && i == 2) {
                    picsEntity.setNum(videoNum);
                } else {
                    picsEntity.setNum(0);
                }
                list1.add(picsEntity);
            }

        } else if (picNum > 0) {
            rvPics.setVisibility(View.VISIBLE);
            //取前三个照片，如果照片个数等于3个，都不显示个数，如果大于3个，最后一个显示总个数
            for (int i = 0; i < Math.min(3, picNum); i++) {
                CmsPingcePicsEntity picsEntity = new CmsPingcePicsEntity();
                picsEntity.setVideo(false);
                picsEntity.setPicUrl(pictures.get(i));
                if (picNum > 3 && i == 2) {
                    picsEntity.setNum(picNum);
                } else {
                    picsEntity.setNum(0);
                }
                list1.add(picsEntity);
            }
        }
        // The preview adapter is created only when there is at least one tile.
        if (list1.size() > 0) {
            CmsPingcePicAdapter picAdapter = new CmsPingcePicAdapter(list1);
            // Copies into effectively-final locals so the click lambda can capture them.
            int finalVideoNum = videoNum;
            int finalPicNum = picNum;
            picAdapter.setOnItemClickListener((adapter, view, position) -> {
                int pos = position;
                // In mixed mode, tile 0 is the first video and tile k is picture k-1, which sits
                // at videoNum + k - 1 in the flattened list. For example, with 2 videos, tile 2
                // maps to index 3, the second picture. In single-type modes the tile index already
                // equals the list index.
                if (pos != 0 && finalVideoNum > 0 && finalPicNum > 0) {
                    pos = finalVideoNum + pos - 1;
                }
                // The big-picture screen is opened only when the post has a broker; otherwise a
                // toast is shown.
                if (item.getBroker() != null) {
                    ARouter.getInstance()
                            .build("/new/pingce_bigpic")
                            .withSerializable("listPic", (Serializable) list)
                            .withInt("picPos", pos)
                            .withSerializable("guwen", item.getBroker())
                            .withBundle("bundle", bundle)
                            .withBoolean("isFromList", isFromList)
                            .withSerializable("statistics_info", infoMap)
                            .navigation();
                } else {
                    ToastUtils.show("获取顾问信息失败，请稍后再试");
                }
            });
            rvPics.setAdapter(picAdapter);
        }
    }

    /**
     * True only for a non-null, non-empty list.
     */
    private boolean isNotNull(List list) {
        return list != null && list.size() > 0;
    }

    /**
     * Clickable span placed over the trailing marker. It keeps its own copy of the expanded state
     * and of the full content, and builds a fresh span for the opposite state on each click.
     */
    private class MyClickText extends ClickableSpan {
        private boolean isExpand;
        private String str;
        private TextView tvDesc;

        public MyClickText(boolean isExpand, String str, TextView tvDesc) {
            this.isExpand = isExpand;
            this.str = str;
            this.tvDesc = tvDesc;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the marker in the link color without an underline.
            ds.setColor(Color.parseColor("#4970AE"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Collapsing re-splits the text currently shown, which is the full text plus the
            // collapse marker. Expanding shows the full content followed by "[收起]".
            if (isExpand) {
                isExpand = false;
                int lineCount = tvDesc.getLineCount();
                splitText(lineCount, tvDesc, isExpand, str);
            } else {
                isExpand = true;
                String str1 = str + "[收起]";
                handleSpannableStr(str1, "[收起]", tvDesc, isExpand, str);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }

    /**
     * An expanded item shows the plain full text. Otherwise the text is set INVISIBLE rather than
     * GONE, so it is still laid out, and the line count is read in a posted runnable after layout.
     */
    private void setDesc(BaseViewHolder helper, String content, boolean expand) {
        TextView tvDesc = helper.getView(R.id.tv_desc);
        if (expand) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(content);
        } else {
            tvDesc.setText(content);
            tvDesc.setVisibility(View.INVISIBLE);
            tvDesc.post(() -> {
                // Skips the runnable if the view was rebound to other content or made visible in
                // the meantime, as happens when a holder is recycled before the post runs.
                if (tvDesc.getVisibility() != View.INVISIBLE || !content.contentEquals(tvDesc.getText())) {
                    return;
                }
                int lineCount = tvDesc.getLineCount();
                // Only text longer than three lines is truncated; shorter text is shown as it is.
                if (lineCount > 3) {
                    splitText(lineCount, tvDesc, expand, content);
                } else {
                    tvDesc.setText(content);
                    tvDesc.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Colors the last substr.length() characters of str and makes them clickable. For "abc...[全文]"
     * (length 11) the spans cover indices 7 to 11. This method also makes the view visible again
     * after the invisible measuring pass.
     */
    private void handleSpannableStr(String str, String substr, TextView tvDesc, boolean isExpand, String content) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4970AE")), str.length() - substr.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickText(isExpand, content, tvDesc), str.length() - substr.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. The transparent
        // highlight stops a colored flash when the marker is tapped.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setHighlightColor(0x00000000);
        tvDesc.setVisibility(View.VISIBLE);
    }

    private void splitText(int lineCount, TextView tvDesc, boolean expand, String content) {
        String textStr = tvDesc.getText().toString();
        Layout textlayout = tvDesc.getLayout();
        for (int i = 0; i < lineCount; i++) {
            //第几行显示省略号（从0开始）
            String str = textStr;
            int end = textlayout.getLineEnd(i);
            str = str.substring(0, end);
            if (i == 2) {
                str = str.substring(0, str.length() - 4);
                str = str + "..." + "[全文]";
                handleSpannableStr(str, "[全文]", tvDesc, expand, content);
                break;
            }

        }
    }

    /**
     * Binds the broker header: a circle-cropped avatar, an optional verified badge, name, company,
     * and the IM and call icons.
     */
    private void setBrokerInfo(BaseViewHolder helper, PingCeBroker broker) {
        if (broker == null) {
            return;
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        Glide.with(mContext)
                .load(broker.getHead_pic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHead);
        TextView tvRenzheng = helper.getView(R.id.tv_renzheng);
        // The badge background is mutated so that its fill color stays local to this row.
        GradientDrawable mGroupDrawable = (GradientDrawable) tvRenzheng.getBackground().mutate();
        if ("1".equals(broker.getChecked())) {
            helper.setGone(R.id.tv_renzheng, true);
            helper.setText(R.id.tv_renzheng, "项目认证");
            mGroupDrawable.setColor(Color.parseColor("#FFF3D9"));
            helper.setTextColor(R.id.tv_renzheng, Color.parseColor("#C0973B"));
        } else {
            helper.setGone(R.id.tv_renzheng, false);
        }
        helper.setText(R.id.tv_name, broker.getName());
        helper.setText(R.id.tv_company, broker.getCompany_name());

        ImageView ivAgentIm = helper.getView(R.id.iv_agent_im);
        // The IM icon shows only when phone_400 is non-empty. Its listener is attached either way.
        if (!TextUtil.isEmpty(broker.getPhone_400())) {
            ivAgentIm.setVisibility(View.VISIBLE);
        } else {
            ivAgentIm.setVisibility(View.GONE);
        }
        ivAgentIm.setOnClickListener(view -> {
            if (onZixunListener != null) {
                onZixunListener.zixun(broker);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        ImageView ivAgentCall = helper.getView(R.id.iv_agent_call);
        // The call icon shows only when both the project prefix and the customer id are present. A
        // prefix "ab_12" with customer "7" is passed on as "ab12_7".
        if (!TextUtils.isEmpty(broker.getProject_prefix()) && !TextUtils.isEmpty(broker.getCustomer_id())) {
            ivAgentCall.setVisibility(View.VISIBLE);
            ivAgentCall.setOnClickListener(view -> {
                if (onZixunListener != null) {
                    //项目编号去掉下划线后拼接上顾问的编号
                    String projCode = broker.getProject_prefix();
                    String agentCode = broker.getCustomer_id();
                    String phone = String.format("%s_%s", projCode.contains("_") ? projCode.replaceAll("_", "") : projCode, agentCode);
                    onZixunListener.callPhone(phone);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            ivAgentCall.setVisibility(View.GONE);
        }
    }

    private OnAddPointListener onAddPointListener;

    public interface OnAddPointListener {
        void addpoint(int position, CmsPingceEntity.CmsPingceData item);
    }

    public void setOnAddPointListener(OnAddPointListener onAddPointListener) {
        this.onAddPointListener = onAddPointListener;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    private OnZixunListener onZixunListener;

    /**
     * zixun receives the broker for the IM icon, and callPhone receives the composed
     * prefix_customer string built in setBrokerInfo.
     */
    public interface OnZixunListener {
        void zixun(PingCeBroker broker);

        void callPhone(String broker);
    }

    public void setOnZixunListener(OnZixunListener onZixunListener) {
        this.onZixunListener = onZixunListener;
    }

    public void setFromList(boolean fromList) {
        isFromList = fromList;
    }

    public void setFromCaiPan(boolean fromCaiPan) {
        isFromCaiPan = fromCaiPan;
    }
}

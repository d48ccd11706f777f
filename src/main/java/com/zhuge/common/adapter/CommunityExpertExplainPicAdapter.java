/*
 * Shows the preview tiles of one expert-commentary entry, and type 1 tiles also show their name
 * and a video mark. Tapping a tile opens a Flutter media viewer with the parent entry's whole
 * picture list, the tapped position and the entry itself.
 */
package com.zhuge.common.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.entity.ExpertExplainEntity;
import com.zhuge.common.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小区主页-楼盘达人说 -    图片
 */
public class CommunityExpertExplainPicAdapter extends BaseQuickAdapter<ExpertExplainEntity, BaseViewHolder> {
    /**
     * Parent entry. Its full video_img_list is sent on tap even while this adapter shows only the
     * first three tiles.
     */
    private ExpertExplainEntity explainData;

    public CommunityExpertExplainPicAdapter(ExpertExplainEntity explainData, @Nullable List<ExpertExplainEntity> data) {
        super(R.layout.item_community_expert_explain_pic, data);
        this.explainData = explainData;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertExplainEntity item) {
        ImageView item_expert_explain_iv_pic = helper.getView(R.id.item_expert_explain_iv_pic);
        GlideApp.with(mContext).load(item.getVideo_img()).into(item_expert_explain_iv_pic);
        helper.setText(R.id.item_expert_explain_tv_pic_desc, item.getName());
        helper.setVisible(R.id.item_expert_explain_tv_pic_desc, item.getType() == 1);
        helper.setVisible(R.id.item_expert_explain_iv_video, item.getType() == 1);

        item_expert_explain_iv_pic.setOnClickListener(v -> {
            // Without a parent entry a tap is only tracked.
            if (explainData != null) {
                Map<String, Object> params = new HashMap<>();
                // The list is serialised with Gson and parsed by fastjson, so the arguments hold
                // JSON arrays and objects instead of entity instances.
                params.put("video_img_list", JSONArray.parseArray(GsonUtils.toJson(explainData.getVideo_img_list())));
                // The lists built by CommunityExpertExplainAdapter start at the first entry, so
                // this position also indexes the full list.
                params.put("sortIndex", helper.getBindingAdapterPosition());
                params.put("data", JSON.parseObject(GsonUtils.toJson(explainData)));
                params.put("type", "communityExpertExplain");
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("/viewHouseImageVideoPage")
                        .arguments(params)
                        .build();
                FlutterBoost.instance().open(options);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}

/*
 * Renders the key/value rows of a complex's base info into item_complex_info. Rows with an empty
 * name are hidden. The 主力户型 and 楼盘地址 rows become blue links that navigate using the Bundle and map
 * given to setBundleAndInfo, which therefore has to be called before those rows are tapped. The
 * address link reads lat and lng from that bundle. Rows keyed rjl or wyf route root clicks to the
 * host's child-click listener, and setYushou switches on a divider after every third row.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsComplexDetailEntity;

import java.util.HashMap;
import java.util.List;

public class CmsComplexDetailAdapter extends BaseQuickAdapter<CmsComplexDetailEntity.BaseBean, BaseViewHolder> {

    private Bundle bundle;
    private boolean isYushou;
    /**
     * Sent as statistics_info when the 主力户型 row opens the house type list.
     */
    private HashMap<String, String> infoMap;

    public void setYushou(boolean isYushou) {
        this.isYushou = isYushou;
    }

    public void setBundleAndInfo(Bundle bundle, HashMap<String, String> infoMap) {
        this.bundle = bundle;
        this.infoMap = infoMap;
    }


    public CmsComplexDetailAdapter(@Nullable List<CmsComplexDetailEntity.BaseBean> data) {
        super(R.layout.item_complex_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsComplexDetailEntity.BaseBean item) {
        String key = item.getKey();
        String value = item.getValue();
        String name = item.getName();
        // setVisible(false) makes the row INVISIBLE, so it keeps its space, and the early return
        // skips all the binding below.
        if (TextUtil.isEmpty(name)) {
            helper.setVisible(R.id.layout_root, false);
            return;
        }
        helper.setVisible(R.id.layout_root, true);

        if ("主力户型".equals(name) || "楼盘地址".equals(name)) {
            helper.setGone(R.id.iv_next, true);
            helper.setTextColor(R.id.tv_value, Color.parseColor("#4970AE"));
            // The handler captures the name bound here and checks it again at click time to pick
            // the route.
            helper.getView(R.id.tv_value).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("楼盘地址".equals(name)) {
                        ARouter.getInstance().build("/new/cms_newhousemap").
                                withBundle("bundle", bundle).
                                withBoolean("isNeedPOI", true).
                                withDouble("lat", bundle.getDouble("lat")).
                                withDouble("lng", bundle.getDouble("lng")).
                                navigation();
                    } else if ("主力户型".equals(name)) {
                        ARouter.getInstance().
                                build("/new/house_typelist").
                                withSerializable("statistics_info", infoMap).
                                withBundle("bundle", bundle).
                                navigation();
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            helper.setGone(R.id.iv_next, false);
            helper.setTextColor(R.id.tv_value, Color.parseColor("#333333"));
            // Clearing the listener stops a recycled row from keeping a link it got from an
            // earlier item.
            helper.getView(R.id.tv_value).setOnClickListener(null);

        }

        // A three-character name is spread with two spaces between its characters, so "ABC"
        // becomes "A  B  C：". Longer or shorter names just get the colon appended.
        if (name.length() == 3) {
            String spacedName = name.substring(0, 1) + "  " + name.substring(1, 2) + "  " + name.substring(2, 3) + "：";
            helper.setText(R.id.tv_key, spacedName);
        } else {
            helper.setText(R.id.tv_key, name + "：");
        }

        // An empty value shows the placeholder 暂无数据 instead of a blank.
        if (TextUtil.isEmpty(value)) {
            helper.setText(R.id.tv_value,"暂无数据");
        } else {
            helper.setText(R.id.tv_value, value);
        }
        //rjl、wyf 可点击并显示标记
        if ("rjl".equals(key) || "wyf".equals(key)) {
            // addOnClickListener sends clicks on layout_root to the adapter's item-child-click
            // listener. The else branch removes both the listener and clickability for other keys.
            helper.addOnClickListener(R.id.layout_root);
            helper.setVisible(R.id.iv_mark,true);
        } else {
            helper.getView(R.id.layout_root).setOnClickListener(null);
            helper.getView(R.id.layout_root).setClickable(false);
        }


        // With isYushou set, the divider shows where position + 1 is a multiple of 3, that is at
        // positions 2, 5, 8 and so on.
        if(isYushou && (helper.getAdapterPosition() + 1)%3==0 ){
            helper.setGone(R.id.view_line,true);
        }else{
            helper.setGone(R.id.view_line,false);
        }
    }


}

/*
 * Binds each newsletter preview row with a rounded thumbnail, title, issue label and abstract. It
 * also shows a leading spacer only on the first row.
 */
package com.galtavo.newhouse.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.PxAndDp;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.zixun.ZaowanbaoEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CmsZixunPreAdapter extends BaseQuickAdapter<ZaowanbaoEntity, BaseViewHolder> {

    public CmsZixunPreAdapter(List<ZaowanbaoEntity> data) {
        super(R.layout.item_zixun_preview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZaowanbaoEntity item) {
        ImageView iv = helper.getView(R.id.iv_pre);
        // Rounds the thumbnail corners by 2 dp, converted to pixels for the current screen.
        Glide.with(mContext).load(item.getThumbnail()).apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 2)))).into(iv);

        helper.setText(R.id.tv_title, item.getTitle());
        // Wraps the period number as "第" + periods + "期", for example 12 gives "第12期".
        helper.setText(R.id.tv_qi, "第"+item.getPeriods()+"期");
        helper.setText(R.id.tv_desc, item.getMabstract());

        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view_first, true);
        }else {
            helper.setGone(R.id.view_first, false);
        }
    }

    /**
     * Multiplies a seconds timestamp by 1000 to get milliseconds and formats it as month.day
     * ("MM.dd") in the default time zone.
     */
    private String longToDate(long longtime) {
        Date date = new Date(longtime * 1000);
        SimpleDateFormat sd = new SimpleDateFormat("MM.dd", Locale.CHINA);
        return sd.format(date);
    }
}

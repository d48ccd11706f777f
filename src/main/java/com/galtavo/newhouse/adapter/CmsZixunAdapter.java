/*
 * Binds each news row: tags in a flow layout, the first thumbnail, title, description, source, and
 * publish time. Every field is set in both branches so that recycled rows don't keep old content.
 */
package com.galtavo.newhouse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsComplexZixun;

import java.text.SimpleDateFormat;
import java.util.List;

public class CmsZixunAdapter extends BaseQuickAdapter<CmsComplexZixun, BaseViewHolder> {


    public CmsZixunAdapter(List<CmsComplexZixun> data) {
        super(R.layout.item_cms_zixun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsComplexZixun item) {
        TagFlowLayout tfLayout = helper.getView(R.id.tf_layout);
        // The flow layout is shown only when there is at least one tag name; a null or empty list
        // removes it.
        if (item.getNews_c_name()!=null && item.getNews_c_name().size()>0) {
            // 显示标签
            formatFratures(tfLayout, item.getNews_c_name());
            helper.setGone(R.id.tf_layout, true);
        }else {
            helper.setGone(R.id.tf_layout, false);
        }

        // Only the first thumbnail is loaded. view_padding_right2 is shown only when there is no
        // image.
        if (item.getThumb()!=null && item.getThumb().size()>0) {
            helper.setGone(R.id.view_padding_right2, false);
            String url = item.getThumb().get(0);
            ImageLoader.load(mContext, url, (ImageView) helper.getView(R.id.iv_image), R.mipmap.default_complex_big);
        }else {
            helper.setGone(R.id.view_padding_right2, true);
            ((ImageView) helper.getView(R.id.iv_image)).setImageDrawable(null);
        }

        if (!TextUtil.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        }else {
            helper.setText(R.id.tv_title, "");
        }
        if (!TextUtil.isEmpty(item.getDescription())) {
            helper.setText(R.id.tv_desc, item.getDescription());
        }else {
            helper.setText(R.id.tv_desc, "");
        }
        if (!TextUtil.isEmpty(item.getSource())) {
            helper.setText(R.id.tv_source, item.getSource());
            helper.setGone(R.id.tv_source, true);
        }else {
            helper.setGone(R.id.tv_source, false);
        }
        if (!TextUtil.isEmpty(item.getInputtime())) {
            // Appends three zeros to the value, which turns a seconds timestamp string into
            // milliseconds, for example "1600000000" becomes "1600000000000". That string is then
            // passed to TimeUtil with a "yyyy-MM-dd HH:mm" pattern.
            String time = item.getInputtime() + "000";
            helper.setText(R.id.tv_time, TimeUtil.GTMtoLocal(time, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        }else {
            helper.setText(R.id.tv_time, "");
        }

        // The top spacer view_padding is hidden only for the first row.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view_padding, false);
        }else {
            helper.setGone(R.id.view_padding, true);
        }

    }

    /**
     * Replaces the flow layout's adapter on each bind with a new TagAdapter over this row's tag
     * list.
     */
    private void formatFratures(TagFlowLayout tfLayout, List<String> features) {
        tfLayout.setAdapter(new TagAdapter<String>(features) {

            @Override
            public View getView(FlowLayout parent, int position, String item) {
                // Inflates with tfLayout as the parent but does not attach, so the tag gets layout
                // params from the flow layout while TagAdapter stays in charge of adding it.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_tag_cmszixun, tfLayout, false);
                tv.setText(item);
                return tv;
            }
        });


    }
}

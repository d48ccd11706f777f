/*
 * Binds the history rows of past lottery sales, each with project name, presale date, total rooms
 * and two winning rates. setPercentDatas first clears both rate views, then fills each from the
 * entry whose name matches, so a recycled row keeps no old rates. The dividing line shows only
 * when both rates ended up with text.
 */
package com.galtavo.newhouse.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.TimeUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.xiaokong.XiaoNameValueEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongHistoryEntity;

import java.util.List;

public class XiaokongYaohaoHistoryAdapter extends BaseQuickAdapter<XiaokongHistoryEntity, BaseViewHolder> {

    public XiaokongYaohaoHistoryAdapter(List<XiaokongHistoryEntity> data) {
        super(R.layout.item_history_yaohao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaokongHistoryEntity entity) {
        helper.setText(R.id.tv_complex_title, entity.getProject_name());
        // The licence timestamp is formatted as a day and followed by the presale word.
        helper.setText(R.id.tv_time, TimeUtil.stampToDate(entity.getGet_license_time(), "yyyy.MM.dd") + "预售");
        setPercentDatas(helper, entity.getWinning_rate());
        helper.setText(R.id.tv_all, entity.getRoom_sum_total());
    }

    private void setPercentDatas(BaseViewHolder helper, List<XiaoNameValueEntity> winningRate) {
        TextView tvGangxu = helper.getView(R.id.tv_percentdata_gangxu);
        TextView tvPutong = helper.getView(R.id.tv_percentdata_putong);
        View viewLine = helper.getView(R.id.view_line);
        helper.setText(R.id.tv_percentdata_gangxu, "");
        helper.setText(R.id.tv_percentdata_putong, "");
        // Entries with other names are ignored; if a name appears twice, the later entry wins.
        for (XiaoNameValueEntity info : winningRate) {
            String value = info.getValue();
            String Name = info.getName();
            if ("刚需".equals(Name)) {
                // An empty value or "0" shows "--"; any other value gets a "%" suffix, so "35"
                // becomes "35%".
                if (TextUtils.isEmpty(value) || "0".equals(value)) {
                    helper.setText(R.id.tv_percentdata_gangxu, "--");
                } else {
                    helper.setText(R.id.tv_percentdata_gangxu, info.getValue() + "%");
                }
            }
            if ("普通".equals(Name)) {
                if (TextUtils.isEmpty(value) || "0".equals(value)) {
                    helper.setText(R.id.tv_percentdata_putong, "--");
                } else {
                    helper.setText(R.id.tv_percentdata_putong, info.getValue() + "%");
                }
            }

        }
        // A rate whose name was missing from the list stays empty, which hides the line.
        if (TextUtils.isEmpty(tvPutong.getText()) || TextUtils.isEmpty(tvGangxu.getText())) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

    }


}

/*
 * Shows a list of activity-info entries as article rows in a RecyclerView. Each row gets the
 * entry's name, a converted update time, an optional thumbnail, and a click that opens the entry's
 * redirect URL through the /common/web_view route. The adapter keeps the caller's list and reads
 * it at every bind. Each holder finds its three views through ButterKnife when it is created.
 */
package com.galtavo.newhouse.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TimeUtil;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.entity.ActivelnfoBean;

import java.util.List;

public class ActiveInfoAdapter extends RecyclerView.Adapter<ActiveInfoAdapter.ActiveInfoHolder> {
    List<ActivelnfoBean.DataBean> dataList;
    Activity context;
    LayoutInflater inflater;

    public ActiveInfoAdapter(Activity context, List<ActivelnfoBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ActiveInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_layout_article_normal, parent, false);
        return new ActiveInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveInfoHolder holder, int position) {
        ActivelnfoBean.DataBean bean = dataList.get(position);
        holder.articleTitle.setText(bean.name);
        String timeStr = bean.update_time;
        if (!StringEmptyUtil.isEmpty(timeStr)) {
            // Appending "000" multiplies the numeric string by 1000 before TimeUtil.GTMtoLocal
            // converts it, e.g. "1600000000" becomes "1600000000000"; an empty time skips the
            // conversion and is shown as it is.
            timeStr = TimeUtil.GTMtoLocal(timeStr + "000");
        }
        holder.articleTime.setText(timeStr);
        // A row without a thumbnail hides the image, so a recycled row does not keep another
        // entry's picture; Glide shows default_single while loading and on failure.
        if (!StringEmptyUtil.isEmpty(bean.thumb)) {
            holder.articleImg.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(bean.thumb).placeholder(R.mipmap.default_single).error(R.mipmap.default_single).into(holder.articleImg);
        } else {
            holder.articleImg.setVisibility(View.GONE);
        }
        // The lambda captures this bind's bean, and each rebind of a recycled row replaces the
        // listener.
        holder.itemView.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(bean.redirect_url)) {
                String appendPath = "";
                // view=app is joined with & when the URL already has a query and with ? otherwise,
                // e.g. a.html becomes a.html?view=app and a.html?x=1 becomes a.html?x=1&view=app.
                if (bean.redirect_url.contains("?")) {
                    appendPath = bean.redirect_url + "&view=app";
                } else {
                    appendPath = bean.redirect_url + "?view=app";
                }
                ARouter.getInstance().build("/common/web_view").withString("app_url", appendPath).navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and dataList.get is never reached.
        return dataList != null ? dataList.size() : 0;
    }

    public class ActiveInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.article_img)
        ImageView articleImg;
        @BindView(R2.id.article_title)
        TextView articleTitle;
        @BindView(R2.id.article_time)
        TextView articleTime;
        public ActiveInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists ActivelnfoBean.DataBean entries as item_layout_article_normal rows, each showing a name, a
 * converted update time and an optional thumbnail. onCreateViewHolder and onBindViewHolder only
 * delegate to the public inflateHolder and bindHolder, so those two can also be called directly. A
 * tap on a row that has a redirect_url opens it in WebviewActivity with a view=app query parameter
 * added.
 */
package com.valmeza.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.activity.WebviewActivity;
import com.valmeza.cms.newhouse.entity.ActivelnfoBean;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;

import java.util.List;

public class ActiveInfoAdapter extends RecyclerView.Adapter {

    Activity activity;
    List<ActivelnfoBean.DataBean> items;
    LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ActiveInfoHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public ActiveInfoAdapter(Activity activity, List<ActivelnfoBean.DataBean> items) {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    public ActiveInfoHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_layout_article_normal, parent, false);
        return new ActiveInfoHolder(view);
    }

    public void bindHolder(ActiveInfoHolder holder, int position) {
        final ActivelnfoBean.DataBean item = items.get(position);
        holder.articleTitle.setText(item.name);

        // Three zeros are appended to the raw value before conversion; for example, "1500000000"
        // becomes "1500000000000". An empty value skips conversion and is shown unchanged.
        String time = item.update_time;

        if (!StringEmptyUtil.isEmpty(time)) {
            time = TimeUtil.GTMtoLocal(time + "000");
        }

        holder.articleTime.setText(time);


        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // row with no thumb would keep an earlier row's visible image.
        if (!StringEmptyUtil.isEmpty(item.thumb)) {
            holder.articleImg.setVisibility(View.VISIBLE);
            com.bumptech.glide.i.a(activity).a(item.thumb).b(R.mipmap.default_single)
                    .e(R.mipmap.default_single)
                    .a(holder.articleImg);
        } else {
            holder.articleImg.setVisibility(View.GONE);
        }

        // Each bind installs a new listener that captures this position's item, so a recycled row
        // always opens its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                // An empty or null redirect_url makes the tap do nothing beyond the trace enter
                // and exit calls.
                if (!TextUtils.isEmpty(item.redirect_url)) {
                    String url;
                    // A URL with an existing query gets "&view=app", and one without gets
                    // "?view=app". For example, "a?id=1" becomes "a?id=1&view=app", and "a"
                    // becomes "a?view=app".
                    if (item.redirect_url.contains("?")) {
                        url = item.redirect_url + "&view=app";
                    } else {
                        url = item.redirect_url + "?view=app";
                    }
                    WebviewActivity.startActivity(activity, url, "");
                }
                // Closes the trace section opened at the start of onClick, on both the opened and
                // the skipped path.
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty. bindHolder itself does not check for null, because it is
        // only reached for positions below this count.
        return items != null ? items.size() : 0;
    }

    /**
     * The fields are not private so that ActiveInfoHolder's binder can assign them from the same
     * package.
     */
    public class ActiveInfoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.article_img)
        ImageView articleImg;
        @Bind(R.id.article_title)
        TextView articleTitle;
        @Bind(R.id.article_time)
        TextView articleTime;

        public ActiveInfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Lists broker source companies three at a time. getItemCount shows at most visibleCount rows, and
 * showMore raises that cap by three and refreshes. Each row loads the source logo through Glide
 * with rounded corners and a default icon, and shows the source name. The description is built
 * from the broker count and, when it is positive, the receive count. The receive count also
 * decides whether the consult label is visible.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.entity.BrokerCompanyEntity;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.GlideRoundTransform;

import java.util.List;

public class BoroughBrokerCompanyAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null; getItemCount and onBindViewHolder both read it directly.
     */
    private List<BrokerCompanyEntity.DataBean.SourceListBean> items;
    private Context context;
    /**
     * Grows by 3 with each showMore call, and this class never lowers it.
     */
    private int visibleCount = 3;
    private final LayoutInflater inflater;

    public BoroughBrokerCompanyAdapter(Context context, List<BrokerCompanyEntity.DataBean.SourceListBean> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_broker_company, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrokerCompanyEntity.DataBean.SourceListBean sourceListBean = items.get(position);
        MyViewHolder myViewHolder= (MyViewHolder) holder;

        // Placeholder and error use the same default icon, so a logo that is still loading,
        // missing or failed all look the same. The transform rounds the corners with a radius of
        // 8.
        Glide.with(context)
                .load(sourceListBean.getSource_logo())
                .placeholder(R.mipmap.icon_source_name_default)
                .error(R.mipmap.icon_source_name_default)
                .transform(new GlideRoundTransform(context, 8))
                .into(myViewHolder.ivImg);
        myViewHolder.tvSourcName.setText(StringEmptyUtil.isEmptyDefault(sourceListBean.getSource_name(), ""));
        int num = sourceListBean.getNum();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("共");
        stringBuilder.append(num);
        stringBuilder.append(" 名经纪人");
        // When the receive count is above zero, for example num 12 and 4, the text is "共12 名经纪人，4
        // 名已认证" and the consult label is shown. Zero or a negative count hides the label and ends
        // the text after the broker count.
        int is_local = sourceListBean.getReceive_num();
        if (is_local >0){
            // Both branches set the visibility because holders are reused across positions.
            myViewHolder.tv_consulteBroekr.setVisibility(View.VISIBLE);
            stringBuilder.append("，");
            stringBuilder.append(is_local);
            stringBuilder.append(" 名已认证");
        }else{
            myViewHolder.tv_consulteBroekr.setVisibility(View.GONE);
        }
        myViewHolder.tvDescri.setText(stringBuilder.toString());
    }

    /**
     * 显示更多
     */
    public void showMore() {
            // Does not compare against the list size, because getItemCount applies the cap. For
            // example, 7 items show 3, then 6, then 7 after a second call, even though
            // visibleCount is then 9.
            visibleCount += 3;
            notifyDataSetChanged();//刷新界面
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        return Math.min(visibleCount,size);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_sourcName)
        TextView tvSourcName;
        @Bind(R.id.tv_descri)
        TextView tvDescri;
        @Bind(R.id.tv_consulteBroekr)
        TextView tv_consulteBroekr;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}

/*
 * Binds the rows of a sales-control listing, where every row shows the same status badge taken
 * from the one XiaoKongEntranceEntity passed at construction. convert loads a rounded cover image,
 * splits price and unit, trims the address to the bracketed part and builds an area line from the
 * door text. It then passes the badge colour and name to the shared badge view, the video type to
 * showTypeImg and the tag list to showTagInfo. In showTagInfo a first tag named cate_status goes
 * to a separate text view instead of the flow layout.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.xiaokong.SellControlListEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaoKongEntranceEntity;

import java.util.List;

public class SellControlListAdapter extends BaseQuickAdapter<SellControlListEntity.SellControlInfo, BaseViewHolder> {
    private XiaoKongEntranceEntity mEntityInfo;
    /**
     * No list is passed, so rows arrive later through the base adapter's data methods; the entity
     * must be set, since every bind reads its colour and name.
     */
    public SellControlListAdapter(XiaoKongEntranceEntity entity) {
        super(R.layout.item_sell_control_list);
        mEntityInfo = entity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellControlListEntity.SellControlInfo info) {
        GlideApp.with(mContext)
                .load(info.getThumb())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 2))))
                .placeholder(R.mipmap.default_complex_big)
                .error(R.mipmap.default_complex_big)
                .into(((ImageView) helper.getView(R.id.iv_img)));
        helper.setText(R.id.tv_name, info.getName());
        // With a unit present, the bare number and the unit go to separate views; without one, the
        // full price string is shown and the unit view is set to the empty unit.
        if (!TextUtils.isEmpty(info.getPrice().getUnit())) {
            helper.setText(R.id.tv_price, info.getPrice().getNounit_price());
        } else {
            helper.setText(R.id.tv_price, info.getPrice().getPrice());
        }
        helper.setText(R.id.tv_price_unit, info.getPrice().getUnit());

        if (!TextUtils.isEmpty(info.getAddress())){
            helper.setVisible(R.id.tv_address,true);
            // Takes the text between the first "[" and the first "]": "[AB]CD" gives start 1 and
            // end 3, so "AB". With no "[", start is 0, so "A]" shows "A". "[]" gives start equal
            // to end and hides the view.
            int startIndex = info.getAddress().indexOf("[") + 1;
            int endIndex = info.getAddress().indexOf("]");
            if (endIndex > startIndex) {
                helper.setText(R.id.tv_address, info.getAddress().substring(startIndex, endIndex));
            } else {
                helper.setVisible(R.id.tv_address, false);
            }
        }else{
            helper.setVisible(R.id.tv_address,false);
        }

        String door = info.getDoor();
        if (!TextUtils.isEmpty(door)&&door.contains("——")){
            helper.setVisible(R.id.line,true);
            helper.setVisible(R.id.tv_area,true);
            // Only what follows the first "——" in door is kept, after the building area and a
            // space: door "X——3 rooms" gives "<jianmian_taonei> 3 rooms".
            String areaInfo=info.getJianmian_taonei()+" "+door.substring(door.indexOf("——") + 2);
            helper.setText(R.id.tv_area, areaInfo);
        } else {
            helper.setVisible(R.id.tv_area,false);
            helper.setVisible(R.id.line,false);
        }
        showTypeImg(helper.getView(R.id.iv_video),info.getVideo_type());
        // mutate gives this view its own drawable state, so recolouring it does not change other
        // views that share the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) helper.getView(R.id.tv_sell_control_status).getBackground().mutate();
        gradientDrawable.setColor(Color.parseColor(mEntityInfo.getColor()) );
        helper.setText(R.id.tv_sell_control_status,mEntityInfo.getName());
       showTagInfo(helper.getView(R.id.tag_flow_layout),helper.getView(R.id.tv_saletype),info.getTag());

    }

    /**
     * Type "1" shows the video image and "2" the VR image; null or any other value hides the view.
     */
    private void showTypeImg(ImageView iv,String type){
     if (TextUtils.equals(type ,"1")){
         iv.setVisibility(View.VISIBLE);
         iv.setBackgroundResource(R.mipmap.bg_cms_video);
     }else if (TextUtils.equals(type ,"2")){
         iv.setVisibility(View.VISIBLE);
         iv.setBackgroundResource(R.mipmap.img_vr);
     }else{
         iv.setVisibility(View.GONE);
     }
    }

    private void showTagInfo(TagFlowLayout tagflowLayout,TextView tvType,List<SellControlListEntity.TagInfo> mData){

        // Hidden for a null or empty list, and when the only tag is cate_status, since that tag is
        // shown in tvType instead.
        if (mData ==null || mData.size()==0 ){
            tagflowLayout.setVisibility(View.GONE);
        }else{
            if (mData.get(0).getEname().equals("cate_status") && mData.size()==1){
                tagflowLayout.setVisibility(View.GONE);
            }else{
                tagflowLayout.setVisibility(View.VISIBLE);
                // The flow layout gets every tag after the first, whether or not the first is
                // cate_status.
                tagflowLayout.setAdapter(new TagAdapter<SellControlListEntity.TagInfo>(mData.subList(1,mData.size())) {
                    @Override
                    public View getView(FlowLayout parent, int position, SellControlListEntity.TagInfo o) {

                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_cms_features,
                               tagflowLayout, false);
                        if(!TextUtil.isEmpty(o.getTitle_color()))
                        {
                            tv.setTextColor(Color.parseColor(o.getTitle_color()));
                        }

                        if(!TextUtil.isEmpty(o.getBg_color()))
                        {
                            // The tag layout's background is assumed to be a GradientDrawable;
                            // mutate keeps the fill colour on this tag only.
                            GradientDrawable gradientDrawable =  (GradientDrawable)tv.getBackground().mutate();
                            gradientDrawable.setColor(Color.parseColor(o.getBg_color()));
                        }

                        tv.setText(o.getName());
                        return tv;
                    }
                });
            }
        }
        // tvType shows text only when the first tag is cate_status. Its title colour also sets a
        // 0.5dp border.
        if (mData != null && mData.size() != 0 && mData.get(0).getEname().equals("cate_status")){
            SellControlListEntity.TagInfo bean = mData.get(0);
            tvType.setText(bean.getName());

            if(!TextUtil.isEmpty(bean.getTitleColor())){
                tvType.setTextColor(Color.parseColor(bean.getTitleColor()));
                GradientDrawable gradientDrawable =  (GradientDrawable)tvType.getBackground().mutate();
                gradientDrawable.setStroke(PxAndDp.dip2px(mContext,.5f),Color.parseColor(bean.getTitleColor()));
            }
        } else {
            // Cleared so a recycled row does not keep an earlier row's type text.
            tvType.setText("");
        }
    }

}

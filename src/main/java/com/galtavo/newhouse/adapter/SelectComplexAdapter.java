/*
 * Binds rows of new-house listings that the user picks for a side-by-side comparison, each row
 * showing a selection icon, name, price, address, cover image, video or VR badge, feature tags and
 * an activity label. convert fills a row from the model's CmsNewHouseEntity and hands price, badge
 * and tag work to the private helpers. The checked flag on each model is the state shared by
 * convert, checked and addChecked: the two selection methods flip it and call notifyDataSetChanged
 * so convert redraws the icon. checked caps the selection at two rows; addChecked toggles with no
 * cap and reports the new state.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsNHListModel;

import java.util.Iterator;
import java.util.List;

public class SelectComplexAdapter extends BaseQuickAdapter<CmsNHListModel,BaseViewHolder> {


    /**
     * Rows use item_select_complex and the given list becomes the adapter's data.
     */
    public SelectComplexAdapter(List<CmsNHListModel> data) {
        super(R.layout.item_select_complex,data);
    }


    @Override
    protected void convert( BaseViewHolder holder, CmsNHListModel data) {
        final CmsNewHouseEntity listBean = data.getListBean();
        // The icon follows the model's checked flag, not anything stored in the view, so a
        // recycled row always shows its own state.
        if (data.isChecked()){
            ImageLoader.load(mContext,R.drawable.select_icon,(ImageView) holder.getView(R.id.ivSelectIcon));
        }else{
            ImageLoader.load(mContext,R.drawable.unselect_icon,(ImageView) holder.getView(R.id.ivSelectIcon));
        }
        if (listBean!=null){
            // This load comes after the checked/unchecked one, so for these listings the disabled
            // icon replaces whatever that load picked.
            if("1".equals(listBean.getNo_choice())){ //置底楼盘不可加入对比
                ImageLoader.load(mContext,R.drawable.def_select,(ImageView) holder.getView(R.id.ivSelectIcon));
            }

            ((TextView) holder.getView(R.id.hourse_item_title)).setText(StringEmptyUtil.isEmptyDefault(listBean.getName(),""));

            final CmsNewHouseEntity.PriceBean price = listBean.getPrice();
            TextView hourse_item_price = (TextView) holder.getView(R.id.hourse_item_price);
            if(price!=null){
                setPrice(price,hourse_item_price);
            }else{
                // Cleared when there is no price so a recycled row does not keep the previous
                // listing's price.
                hourse_item_price.setText("");
            }

            (( TextView) holder.getView(R.id.tv_area)).setText(StringEmptyUtil.isEmptyDefault(listBean.getAddress(),""));

            String url = listBean.getThumb();
            // The placeholder shows while loading and the error image when the thumb is null or
            // fails to load.
            GlideApp.with(mContext).load(url).placeholder(R.mipmap.default_complex_big)
                    .centerCrop().dontAnimate().error(R.mipmap.default_complex_big)
                    .into((ImageView)holder.getView(R.id.hourse_item_img));

            //视频
            ImageView iv_video = (ImageView) holder.getView(R.id.iv_video);
            setVidioIcon(listBean.getVideo_type(),iv_video);

            //特征图标
            TagFlowLayout tf_layout = (TagFlowLayout) holder.getView(R.id.tf_layout);
            formatFratures(listBean,tf_layout);

            //活动标签
            TextView tv_tag =(TextView) holder.getView(R.id.tv_tag);
            // The activity label shows only when the model's ad value is exactly 666.
            if(data.getAd() == 666)
            {
                tv_tag.setVisibility(View.VISIBLE);
            }else{
                tv_tag.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Video type 1 shows the video icon and 2 shows the VR icon; any other value hides the view.
     */
    private void setVidioIcon(int videoType, ImageView iv_video) {
        if (1 == videoType || 2 == videoType){
            iv_video.setVisibility(View.VISIBLE);
            if (1 == videoType){
                iv_video.setBackgroundResource(R.mipmap.video_icon);
            }

            if (2 == videoType){
                iv_video.setBackgroundResource(R.mipmap.vr_icon);
            }
        }else{
            iv_video.setVisibility(View.GONE);
        }
    }

    /**
     * 楼盘特征
     * @param listBean
     * @param tfLayout
     */
    private void formatFratures(CmsNewHouseEntity listBean,TagFlowLayout tfLayout) {
        // The list is read from the entity itself, so the removal below changes the shared data
        // and later binds of the same row see the pruned list.
        List<CmsNewHouseEntity.TagBean> tag = listBean.getTag();
        if(tag ==null || tag.isEmpty())
        {
            // No tags, or a null list, hides the whole flow layout.
            tfLayout.setVisibility(View.GONE);
            return;
        }
        Iterator<CmsNewHouseEntity.TagBean> iterator = tag.iterator();
        while (iterator.hasNext())
        {
            CmsNewHouseEntity.TagBean bean = iterator.next();
            if(TextUtils.isEmpty(bean.getName()))
            {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the same list.
                iterator.remove();
            }
        }

        // A list whose tags all had empty names reaches this line empty, so the layout is made
        // visible with no children.
        tfLayout.setVisibility(View.VISIBLE);
        tfLayout.setAdapter(new TagAdapter<CmsNewHouseEntity.TagBean>(tag) {
            @Override
            public View getView(FlowLayout parent, int position, CmsNewHouseEntity.TagBean o) {

                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_cms,
                        tfLayout, false);
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // each colour must be a form such as "#RRGGBB".
                if(!TextUtil.isEmpty(o.getTitleColor()))
                {
                    tv.setTextColor(Color.parseColor(o.getTitleColor()));
                }

                if(!TextUtil.isEmpty(o.getBgColor()))
                {
                    tv.setBackgroundColor(Color.parseColor(o.getBgColor()));
                }

                tv.setText(o.getName());
                return tv;
            }
        });
    }


    /**
     * Text starts at 10sp; a missing price switches to 12sp plain text, otherwise the number part
     * (nounit_price) inside the price string is bolded and enlarged.
     */
    private void setPrice(CmsNewHouseEntity.PriceBean price,TextView tv)
    {
        String nounit_price = price.getNounit_price();
        String price1 = price.getPrice();
        String periphery_dj = price.getPeriphery_dj();
        int src = price.getSrc();
        tv.setTextSize(10F);
        // Source 3 builds text from the surrounding average price (periphery_dj) through
        // formatPriceDesc; every other source uses the price string.
        if(src == 3) //周边均价
        {
            if(TextUtil.isEmpty(periphery_dj))
            {
                tv.setText("售价待定");
                tv.setTextSize(12F);
                return;
            }
            formatPriceDesc(periphery_dj,nounit_price,tv,price1);

        }else{
            if(TextUtil.isEmpty(price1))
            {
                tv.setText("售价待定");
                tv.setTextSize(12F);
                return;
            }
            // indexOf finds the first occurrence only. An empty nounit_price matches at 0, giving
            // a zero-length span and plain text; no match shows the whole price unstyled.
            int i = price1.indexOf(nounit_price);
            if(i==-1)
            {
                tv.setText(price1);
                return;
            }
            int endLen = i + nounit_price.length();

            SpannableString ss = new SpannableString(price1);
            //加粗
            ss.setSpan(new StyleSpan(Typeface.BOLD),i,endLen,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //字体增大
            ss.setSpan(new AbsoluteSizeSpan((int) (tv.getTextSize() * 1.5)), i,
                    i + nounit_price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
        }
    }

    /**
     * Joins the price string and the surrounding average with a space and puts a space before the
     * number inside the average. With price1 "P", periphery_dj "avg30000/m2" and nounit_price
     * "30000", s is "P avg 30000/m2" and the span covers "30000".
     */
    private void formatPriceDesc(String periphery_dj,String nounit_price,TextView tv,String price1) {
        String s = price1+" " + periphery_dj.replace(nounit_price," "+nounit_price);

        // If price1 also contains the number, this first match lands in price1 rather than in the
        // average part.
        int i = s.indexOf(nounit_price);
        if(i==-1)
        {
            // On no match only price1 is shown and the average part is dropped.
            tv.setText(price1);
            return;
        }
        int endLen = i + nounit_price.length();

        SpannableString ss = new SpannableString(s);
        //加粗
        ss.setSpan(new StyleSpan(Typeface.BOLD),i,endLen,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //字体增大
        ss.setSpan(new AbsoluteSizeSpan((int) (tv.getTextSize() * 1.5)), i,
                i + nounit_price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }




    /**
     * Unchecking always succeeds. Checking counts the rows already checked: with 2 checked the
     * count is 2, which is over 1, so a toast refuses; with 1 checked the row is allowed and the
     * total becomes 2.
     */
    public void checked(int pos) {
        CmsNHListModel cmsNHListModel = mData.get(pos);
        boolean checked = cmsNHListModel.isChecked();
        if(checked)
        {
            cmsNHListModel.setChecked(false);
            // A full refresh redraws every row's icon, not only the one at pos.
            notifyDataSetChanged();
        }else{
            int count = 0;
            for (CmsNHListModel item :mData){
                boolean checked1 = item.isChecked();
                if(checked1){
                    count++;
                }
            }
            if(count>1){
                ToastUtils.show("一次只能选择2个楼盘进行对比哦~");
            }else{
                cmsNHListModel.setChecked(true);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加对比楼盘数据
     * @param pos
     * @return
     */
    public boolean addChecked(int pos) {
        CmsNHListModel cmsNHListModel = mData.get(pos);
        boolean checked = cmsNHListModel.isChecked();
        if(checked)
        {
            cmsNHListModel.setChecked(false);
            notifyDataSetChanged();
            return  false;
        }else{
            cmsNHListModel.setChecked(true);
            notifyDataSetChanged();
            return true;
        }
    }
}

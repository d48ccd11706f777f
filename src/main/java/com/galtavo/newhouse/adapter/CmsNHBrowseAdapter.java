/*
 * Renders a mixed list of CmsNewHouseEntity rows, where each entity's own layout type picks either
 * a property card or a date header. For a property card, fillSingleData sets the title, greys it
 * when a read-history record exists for the current city, and then hands off to setPrice for the
 * price, setVidioIcon for the video/VR badge and formatFratures for the tag strip. setPrice and
 * formatPriceDesc share one rule: the bare number inside the price text is bolded and drawn at 1.5
 * times the size. A size field remembers the layout's original price text size so that every bind
 * starts from it.
 */
package com.galtavo.newhouse.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CmsNHBrowseAdapter extends BaseQuickAdapter<CmsNewHouseEntity, BaseViewHolder> {
    final static public int HOUSE_ITEM_TYPE = 0;//楼盘列表Item
    final static public int DAY_ITEM_TYPE = 1;//日期列表Item

    /**
     * Stays -1 until the first price is bound. After that it holds that view's layout text size in
     * pixels, and every later bind restores it before any 12sp fallback or 1.5x span is applied.
     */
    private float mDefaultPriceSize = -1f;//价格控件布局原始字号(px)

    public CmsNHBrowseAdapter(List<CmsNewHouseEntity> data) {
        super(data);
        // The entity decides its own row type through getItemLayoutType, so it must carry one of
        // the two values registered below for a layout to exist.
        setMultiTypeDelegate(new MultiTypeDelegate<CmsNewHouseEntity>() {
            @Override
            protected int getItemType(CmsNewHouseEntity entity) {
                return entity.getItemLayoutType();
            }
        });

        getMultiTypeDelegate()
                .registerItemType(HOUSE_ITEM_TYPE, R.layout.item_cms_list)
                .registerItemType(DAY_ITEM_TYPE, R.layout.item_recycleview_zhugesay);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsNewHouseEntity entity) {
        // The view type comes from the delegate above; any value other than the two constants
        // binds nothing in this switch.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case HOUSE_ITEM_TYPE:
                fillSingleData(helper, entity);
                break;
            case DAY_ITEM_TYPE:
                helper.setText(R.id.tv_item, entity.getPeriodDesc());
                break;
        }
    }

    public void fillSingleData(BaseViewHolder helper, final CmsNewHouseEntity mBean) {
        // A null entity leaves the recycled row showing whatever it was bound to before.
        if (mBean != null) {
            TextView tv_hourse_item_title = helper.getView(R.id.hourse_item_title);
            tv_hourse_item_title.setText(StringEmptyUtil.isEmptyDefault(mBean.getName(),""));

            List<ReadHistory> readHistories = null;
            // Looks for a read-history record with house type 3 for this house id in the current
            // city; this database query runs on every bind.
            try {
                QueryBuilder<ReadHistory> qb = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
                qb.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                qb.where(ReadHistoryDao.Properties.Houseid.eq(mBean.getId()));
                qb.where(ReadHistoryDao.Properties.HouseType.eq(3));
                readHistories = qb.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (readHistories != null && !readHistories.isEmpty()) {
                tv_hourse_item_title.setTextColor(mContext.getResources().getColor(R.color.gray));
            } else {
                tv_hourse_item_title.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            TextView priceTv = helper.getView(R.id.hourse_item_price);
            setPrice(mBean.getPrice(), priceTv);//处理价格

            helper.setText(R.id.tv_area, StringEmptyUtil.isEmptyDefault(mBean.getAddress(),""));//地址
            String picUrl = mBean.getThumb();
            // Placeholder and error use the same default image, so a missing or failed thumbnail
            // still ends with that picture; dontAnimate skips the transition.
            GlideApp.with(mContext)
                    .load(picUrl)
                    .placeholder(R.mipmap.default_complex_big)
                    .centerCrop()
                    .dontAnimate()
                    .error(R.mipmap.default_complex_big)
                    .into((ImageView) helper.getView(R.id.hourse_item_img));
            ImageView iv_video = helper.getView(R.id.iv_video);

            setVidioIcon(mBean.getVideo_type(),iv_video);//设置视频的获取VR状态

            //设置特色标签
            formatFratures(mBean,(TagFlowLayout)helper.getView(R.id.tf_layout));
        }

    }

    /**
     * 判断设置vr标签
     *
     */
    private void setVidioIcon(int videoType,ImageView iv_video){
        // Type 1 shows the video icon and type 2 the VR icon, both set as the view background; any
        // other value hides the badge.
        if (1==videoType||2==videoType){;
            iv_video.setVisibility(View.VISIBLE);
            if (1 == videoType) {
                iv_video.setBackgroundResource(R.mipmap.video_icon);
            }
            if (2 == videoType) {
                iv_video.setBackgroundResource(R.mipmap.vr_icon);
            }
        }else {
            iv_video.setVisibility(View.GONE);
        }
    }


    public void formatFratures(CmsNewHouseEntity mBean, TagFlowLayout tfLayout){

        final List<CmsNewHouseEntity.TagBean> tgas = mBean.getTag();
        if(tgas!=null&&!tgas.isEmpty()){

            // Drops tags whose name is empty or the literal text "null", removing them through the
            // iterator from the list returned by getTag. The emptiness check above runs before
            // this filtering, so a list whose tags are all dropped still leaves the layout visible
            // with no tags.
            for(Iterator<CmsNewHouseEntity.TagBean> it=tgas.iterator();it.hasNext();){
                CmsNewHouseEntity.TagBean bean = it.next();
                if(TextUtils.isEmpty(bean.getName())||"null".equals(bean.getName())){
                    it.remove();
                }
            }
            TagAdapter adapter  = new TagAdapter<CmsNewHouseEntity.TagBean>(tgas) {
                @Override
                public View getView(FlowLayout parent, int position, CmsNewHouseEntity.TagBean bean) {

                    // Inflating against tfLayout without attaching lets each tag take its layout
                    // parameters from the flow layout.
                    @SuppressLint("InflateParams") final TextView tvTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_cms, tfLayout, false);
                    if(!TextUtil.isEmpty(bean.getTitleColor())){//设置字体颜色
                        // Color.parseColor expects a form such as #RRGGBB and throws
                        // IllegalArgumentException on a string it cannot parse; the same holds for
                        // the background colour below.
                        tvTag.setTextColor(Color.parseColor(bean.getTitleColor()));
                    }
                    if(!TextUtil.isEmpty(bean.getBgColor())){//设置背景色
                        tvTag.setBackgroundColor(Color.parseColor(bean.getBgColor()));
                    }

                    tvTag.setText(bean.getName());

                    return tvTag;
                }
            };
            // A new TagAdapter is set on every bind, replacing whatever tags the recycled row
            // showed before.
            tfLayout.setVisibility(View.VISIBLE);
            tfLayout.setAdapter(adapter);
        }else{
            tfLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 处理设置价格
     *
     * @param priceBean
     * @param hourse_item_price
     */
    private void setPrice(CmsNewHouseEntity.PriceBean priceBean, TextView hourse_item_price) {
        // noUnitStr is the bare number to emphasise, priceStr the full price text, and dj the text
        // used instead when src is 3.
        String noUnitStr = priceBean.getNounit_price();
        String priceStr = priceBean.getPrice();
        String dj = priceBean.getPeriphery_dj();
        if (mDefaultPriceSize < 0) {
            mDefaultPriceSize = hourse_item_price.getTextSize();
        }
        // Restored in pixels first, because the 12 passed to setTextSize below is in scaled sp and
        // would otherwise stay on a recycled view.
        hourse_item_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultPriceSize);

        // Source 3 builds its text from dj through formatPriceDesc; sources 1, 2 and any other
        // value use priceStr directly.
        switch (priceBean.getSrc()) {
            case 3://周边价格
                if(TextUtil.isEmpty(dj)){
                    hourse_item_price.setText("售价待定");
                    hourse_item_price.setTextSize(12);
                }else{
                    formatPriceDesc(dj,noUnitStr,hourse_item_price,priceStr);
                }
                break;
            case 1:
            case 2:
            default:
                if(TextUtil.isEmpty(priceStr)){
                    hourse_item_price.setText("售价待定");
                    hourse_item_price.setTextSize(12);
                }else{
                    // Example: priceStr "from 28000/m2" with noUnitStr "28000" gives s = 5 and e =
                    // 10, so only the digits are styled. If the number is not found, the whole
                    // text is shown plain at 12sp.
                    int s = priceStr.indexOf(noUnitStr);//找出数字在字符串中的位置
                    if(s==-1){
                        hourse_item_price.setText(priceStr);
                        hourse_item_price.setTextSize(12);
                    }else{
                        int e = s + noUnitStr.length();
                        SpannableString style = new SpannableString(priceStr);
                        style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), s, e,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The span size is 1.5 times the text size restored above, in pixels. For
                        // a 30px default, the digits draw at 45px.
                        style.setSpan(new AbsoluteSizeSpan((int) (hourse_item_price.getTextSize() * 1.5)), s, e,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        hourse_item_price.setText(style);
                    }
                }
                break;
        }
    }

    /**
     * 周边价格的格式化处理
     *
     * @param dj             周边单价
     * @param noUnitStr    词汇数字
     * @param hourse_item_price 设置的控件
     * @param priceStr  整数词汇
     */
    private void formatPriceDesc(String dj, String noUnitStr, TextView hourse_item_price, String priceStr) {
        // Puts a space before each occurrence of the number inside dj, then appends the result to
        // priceStr with two spaces between them. Example: priceStr "TBD", dj "avg28000", noUnitStr
        // "28000" gives "TBD  avg 28000", with s = 9 and e = 14.
        String  changeStr = dj.replace(noUnitStr," "+noUnitStr) ;
        String sb = priceStr+"  "+changeStr ;
        // The first occurrence in the joined text is the one emphasised, so if priceStr itself
        // contains the number, that earlier copy is styled instead.
        int s = sb.indexOf(noUnitStr);//找出数字在字符串中的位置
        if(s==-1){
            hourse_item_price.setText(sb);
            hourse_item_price.setTextSize(12);
        }else{
            int e = s + noUnitStr.length();
            SpannableString style = new SpannableString(sb);
            style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), s, e,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan((int) (hourse_item_price.getTextSize() * 1.5)), s, e,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            hourse_item_price.setText(style);
        }
    }
}

/*
 * Binds house listing rows for a BaseQuickAdapter list and chooses, for each item, between a
 * recommendation layout, a single-picture row and a multi-picture strip. The multi-type delegate
 * picks the view type from the item's own type and from type_layout, which setLayoutType changes.
 * convert then sends single rows to fillSingleData and multi rows to fillMultiData. Both fillers
 * query the greenDAO read history to gray titles the user has already seen, build the area and
 * opening-time subtitle, and set price, sales platform, sale state and the red packet area.
 * onClick passes a TagItem stored on a clicked view to the registered Listener.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.NewHouseEntity;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.NHListModel;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.NHRobSeeBenefitUtil;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.SaleStateUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.widget.MyHorizonScrollView;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HomeOldNewHouseAdapter extends BaseQuickAdapter<NHListModel, BaseViewHolder> implements View.OnClickListener {
    /**
     * Receives TagItem clicks from onClick; while it is null, clicks are only tracked.
     */
    Listener listener;

    /**
     * The delegate reads this layout mode on every view-type lookup, and its default 0 selects the
     * single-picture layout. A change affects only rows whose view type is computed afterwards, so
     * existing rows switch only after the list is refreshed.
     */
    public int type_layout;

    /**
     * 单张条带图
     */
    public static final int TYPE_SINGLE_MAP_LAYOUT = 0;
    /**
     * 多张条带图
     */
    public static final int TYPE_MULTI_MAP_LAYOUT = 1;

    public HomeOldNewHouseAdapter(List<NHListModel> data) {
        super(data);
        // 这里绑定的是代理抽象类，不是adapter本身。
        setMultiTypeDelegate(new MultiTypeDelegate<NHListModel>() {
            @Override
            protected int getItemType(NHListModel item) {
                // Items of type 12 keep the recommendation layout whatever type_layout says, so a
                // recommendation row never turns into a house row.
                if (item.getType() == 12) {
                    return 12;
                }
                if (type_layout == TYPE_MULTI_MAP_LAYOUT) {
                    return TYPE_MULTI_MAP_LAYOUT;
                } else {
                    return TYPE_SINGLE_MAP_LAYOUT;
                }
            }
        });

        // Every type that getItemType can return must be registered here, or there is no layout to
        // inflate for it.
        getMultiTypeDelegate().registerItemType(12, R.layout.item_houselist_recomm)
                .registerItemType(TYPE_MULTI_MAP_LAYOUT, R.layout.item_nh_multi)
                .registerItemType(TYPE_SINGLE_MAP_LAYOUT, R.layout.item_old_newhouse_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NHListModel item) {
        final NewHouseEntity.DataBean.ListBean moreItem = item.getListBean();
        // Recommendation rows (type 12) fall to the default branch and keep their inflated layout
        // without further binding.
        switch (helper.getItemViewType()) {
            case TYPE_SINGLE_MAP_LAYOUT:
                fillSingleData(helper, moreItem);
                break;
            case TYPE_MULTI_MAP_LAYOUT:
                fillMultiData(helper, moreItem);
                break;
            default:
                break;
        }
    }


    /**
     * 条带图渲染
     */
    public void fillSingleData(BaseViewHolder helper, NewHouseEntity.DataBean.ListBean moreItem) {
        // The tag layout is hidden first because holders are recycled and formatFratures only ever
        // makes it visible, so a row without tags would otherwise show the previous row's tags.
        helper.getView(R.id.tf_layout).setVisibility(View.GONE);//重置
        TextView title = ((TextView) helper.getView(R.id.hourse_item_title));
        TextView price = (TextView) helper.getView(R.id.hourse_item_price);
        TextView agencyTv = (TextView) helper.getView(R.id.agengcy_layout);
        TagFlowLayout fLayout = (TagFlowLayout) helper.getView(R.id.tf_layout);
        if (moreItem != null) {
             title.setText(moreItem.getComplex_name());
            List<ReadHistory> items = null;
            // Query errors are printed and swallowed; items then stays null and the title falls
            // back to black.
            try {
                QueryBuilder<ReadHistory> qb = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
                // A row counts as read when one history record matches the current city, this
                // complex id and house type 3 together; a single match is enough to gray the
                // title.
                qb.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                qb.where(ReadHistoryDao.Properties.Houseid.eq(moreItem.getComplex_id()));
                qb.where(ReadHistoryDao.Properties.HouseType.eq(3));
                items = qb.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != items && !items.isEmpty()) {
                // 浏览过的楼盘名称灰色显示
                title.setTextColor(mContext.getResources().getColor(R.color.gray));
            } else {
                title.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            // 价格
            if (TextUtils.isEmpty(moreItem.getDeveloper_offer()) || "null".equals(moreItem.getDeveloper_offer())) {
                price.setText("价格待定");
            } else {
                price.setText(moreItem.getDeveloper_offer());
            }
            // 地址
            StringBuilder subtitle = new StringBuilder();
            if (!TextUtils.isEmpty(moreItem.getCityarea_name()) && !"null".equals(moreItem.getCityarea_name())) {
                subtitle.append(moreItem.getCityarea_name()).append("-");
            }
            if (!TextUtils.isEmpty(moreItem.getCityarea2_name()) && !"null".equals(moreItem.getCityarea2_name())) {
                subtitle.append(moreItem.getCityarea2_name());
            }
            String saletime = moreItem.getFirst_logic_saletime();
            if (!TextUtils.isEmpty(saletime) && !"null".equals(saletime)) {
                // Appending "000" scales the numeric string by 1000 before formatting, so "123" is
                // passed on as "123000".
                subtitle.append("/开盘时间：").append(TimeUtil.YearMonthDay(saletime + "000"));
            }
            helper.setText(R.id.tv_area, subtitle.toString());

            //加载图片
            String tpString = moreItem.getPic_url();
            // Loads through the application context, so the request is tied to the application
            // lifecycle rather than to this row's screen; the default picture fills the slot while
            // loading and on error.
            GlideApp.with(BaseApplication.getApp()).load(tpString).placeholder(R.mipmap.default_complex_big).centerCrop().error(R.mipmap.default_complex_big).into((ImageView) helper.getView(R.id.hourse_item_img));
            // The label is hidden again when there are no source names, so a recycled row does not
            // keep the previous row's platform text.
            if (StringEmptyUtil.isEmpty(moreItem.getSource_names())) {
                agencyTv.setVisibility(View.GONE);
            } else {
                agencyTv.setText("销售平台：" + StringEmptyUtil.isEmptyDefault(moreItem.getSource_names(), ""));
                agencyTv.setVisibility(View.VISIBLE);
            }

            List<String> strings = moreItem.getComplex_tag();
            // Tags are rendered only for a non-empty list; a null or empty list leaves the layout
            // hidden by the reset at the top.
            if (null != strings && !strings.isEmpty()) {
                formatFratures(fLayout, moreItem.getComplex_tag());
            }

            TextView tv_dis = helper.getView(R.id.tv_dis);
            SaleStateUtils.fillSaleState(tv_dis, moreItem.getSale_status());
            fillIcon(moreItem,helper);

            //是否显示红包
            View layout_act = helper.getView(R.id.layout_active);
            ImageView iv_active = helper.getView(R.id.iv_active);
            TextView tv_active = helper.getView(R.id.tv_active_tag);
            //显示红包
            String active_status = moreItem.getActive_status();
            String active_content = moreItem.getActive_content();
            NHRobSeeBenefitUtil.fillRobSeeBenefit(layout_act, iv_active, tv_active, active_status, active_content);


        }

    }

    /**
     * 标签处理
     */
    private void formatFratures(final TagFlowLayout tfLayout, List<String> strings) {
        // A new TagAdapter is created on every bind, so the flow layout always reflects this row's
        // own tag list.
        tfLayout.setVisibility(View.VISIBLE);
        tfLayout.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated with the flow layout as parent but not attached, so it
                // receives that parent's layout params and TagFlowLayout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(s);
                return tv;
            }
        });
    }

    /**
     * 填充实勘图标  视频图标
     */
    public void fillIcon(NewHouseEntity.DataBean.ListBean listBean, BaseViewHolder holder) {
        //是否显示实勘相关
        ImageView mIvIconCertified = holder.getView(R.id.iv_icon_certified);
        ImageView mIvVideo = holder.getView(R.id.iv_video);
        // changeT converts the raw renzheng value into an IconBean; a null result hides the
        // certified icon.
        NewHouseEntity.DataBean.ListBean.IconBean renzhengBean = ObjectUtil.changeT(listBean.getRenzheng(),NewHouseEntity.DataBean.ListBean.IconBean.class);
        // Both branches set visibility explicitly, because a recycled holder would otherwise keep
        // the previous row's icon.
        if( renzhengBean != null){
            mIvIconCertified.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(renzhengBean.getTags_url())
                    .into(mIvIconCertified);
        }else{
            mIvIconCertified.setVisibility(View.GONE);
        }
        //楼盘视频OBJ
        NewHouseEntity.DataBean.ListBean.IconBean videoBean = ObjectUtil.changeT(listBean.getHousevideo(),NewHouseEntity.DataBean.ListBean.IconBean.class);
        if (videoBean != null){
            mIvVideo.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(videoBean.getTags_url())
                    .into(mIvVideo);
        }else{
            mIvVideo.setVisibility(View.GONE);
        }
    }

    /**
     * 多图渲染
     */
    public void fillMultiData(BaseViewHolder helper, NewHouseEntity.DataBean.ListBean moreItem) {
        MyHorizonScrollView mHsvImages = helper.getView(R.id.horizontalscrollview);
        TextView title = ((TextView) helper.getView(R.id.tv_title));
        TextView tvSubPrice = (TextView) helper.getView(R.id.tv_price_desc);
        TextView tvAgencyName = helper.getView(R.id.tv_agengcy);
        TextView tvArea = helper.getView(R.id.tv_area);
        TextView tvDeseale = helper.getView(R.id.tv_dis);
        if (moreItem != null){
            //实勘图标
            NewHouseEntity.DataBean.ListBean.IconBean renzhengBean = ObjectUtil.changeT(moreItem.getRenzheng(),NewHouseEntity.DataBean.ListBean.IconBean.class);
            if(renzhengBean != null){
                // When a certified icon exists, its tags_url goes to the picture strip together
                // with the picture list; otherwise only the pictures are passed.
                mHsvImages.setDataList(moreItem.getPic_url_more(),renzhengBean.getTags_url());
            }else{
                mHsvImages.setDataList(moreItem.getPic_url_more());
            }
            
            // 设置标题
            title.setText(moreItem.getComplex_name());
            // 用户浏览楼盘打灰色显示
            QueryBuilder<ReadHistory> qb = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            qb.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(moreItem.getComplex_id()));
            qb.where(ReadHistoryDao.Properties.HouseType.eq(3));
            List<ReadHistory> items = qb.list();
            if (null != items && !items.isEmpty()) {
                // 浏览过的楼盘名称灰色显示
                title.setTextColor(mContext.getResources().getColor(R.color.gray));
            } else {
                title.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            // 设置地址
            StringBuilder subtitle = new StringBuilder();
            if (!TextUtils.isEmpty(moreItem.getCityarea_name()) && !"null".equals(moreItem.getCityarea_name())) {
                subtitle.append(moreItem.getCityarea_name()).append("-");
            }
            if (!TextUtils.isEmpty(moreItem.getCityarea2_name()) && !"null".equals(moreItem.getCityarea2_name())) {
                subtitle.append(moreItem.getCityarea2_name());
            }
            String saletime = moreItem.getFirst_logic_saletime();
            if (!TextUtils.isEmpty(saletime) && !"null".equals(saletime)) {
                subtitle.append("/开盘时间：").append(TimeUtil.YearMonthDay(saletime + "000"));
            }
            tvArea.setText(subtitle.toString());
            //销售平台
            if (StringEmptyUtil.isEmpty(moreItem.getSource_names())) {
                tvAgencyName.setVisibility(View.GONE);
            } else {
                tvAgencyName.setText("销售平台：" + StringEmptyUtil.isEmptyDefault(moreItem.getSource_names(), ""));
                tvAgencyName.setVisibility(View.VISIBLE);
            }
            // 设置开盘状态（待售 在售 等）
            SaleStateUtils.fillSaleState(tvDeseale, moreItem.getSale_status());

            //单价
            tvSubPrice.setTextSize(PxAndDp.px2dip(mContext, 40));
            tvSubPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSubPrice.getPaint().setFakeBoldText(true);
            tvSubPrice.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
            if (TextUtils.isEmpty(moreItem.getDeveloper_offer()) || "null".equals(moreItem.getDeveloper_offer())) {
                tvSubPrice.setText("价格待定");
            } else {
                tvSubPrice.setText(moreItem.getDeveloper_offer());
            }
            //是否显示红包
            View layout_act = helper.getView(R.id.layout_active);
            ImageView iv_active = helper.getView(R.id.iv_active);
            TextView tv_active = helper.getView(R.id.tv_active_tag);
            //显示红包
            String active_status = moreItem.getActive_status();
            String active_content = moreItem.getActive_content();
            NHRobSeeBenefitUtil.fillRobSeeBenefit(layout_act, iv_active, tv_active, active_status, active_content);

        }
    }

    /**
     * 设置大类型
     */
    public void setLayoutType(int type) {
        // getItemType treats any value other than TYPE_MULTI_MAP_LAYOUT as the single-picture
        // layout.
        this.type_layout = type;
    }

    public interface Listener {

        void onViewClick(TagItem item);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Reads the keyed tag stored under the view's own id, so only a TagItem set with
        // setTag(id, item) reaches the listener; a plain setTag value is ignored.
        Object object = v.getTag(v.getId());//背景的跳转
        if (listener != null && object != null && object instanceof  TagItem) {
            listener.onViewClick((TagItem)object);
        }
        // Click tracking runs for every click, whether or not a listener handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Binds new-house search results into list rows. Each row shows a name, a price picked by a
 * fallback chain, tags, a nested list of room layouts that folds to three entries, and a
 * consultant strip with contact buttons. setHxAdapter drives the nested list and keeps one child
 * adapter per result id in a map, so content follows the entity's stored expand flag across
 * rebinds. Tapping a layout opens its detail page with a city that is looked up once and then
 * cached in the city field. setCity can fill that field ahead of time. The contact buttons carry
 * the row entity as their view tag and share this class's onClick.
 */
package com.galtavo.newhouse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.WxDialog;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.findhouse.NewHouseFindHouseResultEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as the click listener for the four contact views of every row; each view
 * finds its data through the tag that convert sets on it.
 */
public class CmsFindResultAdapter extends BaseQuickAdapter<NewHouseFindHouseResultEntity.DataBean.ListBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * City id sent to the layout detail page; it stays null until setCity is called or the first
     * layout tap fills it from the broker city id or, failing that, the current app city.
     */
    private String city;
    /**
     * Child adapters keyed by result id; an entry is added the first time an id is bound and is
     * never removed, so rows sharing an id share one adapter.
     */
    private Map<String, CmsFindResultHxAdapter> map = new HashMap<>();

    public CmsFindResultAdapter(List<NewHouseFindHouseResultEntity.DataBean.ListBean> data) {
        super(R.layout.item_findresult, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewHouseFindHouseResultEntity.DataBean.ListBean itemEnity) {
        baseViewHolder.setText(R.id.tv_name, itemEnity.getName());
        // Price fallback: when the price source is "3" and a periphery unit price is present, that
        // price is shown; otherwise the plain price; otherwise a fixed pending-price label.
        if (itemEnity.getPrice() != null && itemEnity.getPrice().getSrc().equals("3") && !TextUtil.isEmpty(itemEnity.getPrice().getPeriphery_dj())) {
            baseViewHolder.setText(R.id.tv_price, itemEnity.getPrice().getPeriphery_dj());
        } else if (itemEnity.getPrice() != null && !TextUtil.isEmpty(itemEnity.getPrice().getPrice())) {
            baseViewHolder.setText(R.id.tv_price, itemEnity.getPrice().getPrice());
        } else {
            baseViewHolder.setText(R.id.tv_price, "售价待定");
        }
        setTags(itemEnity.getTags(), ((TagFlowLayout) baseViewHolder.getView(R.id.tagflow)));
        RecyclerView rvHuxing = baseViewHolder.getView(R.id.rv_huxing);
        // This layout manager refuses vertical scrolling, so the nested list takes its full height
        // inside the row instead of scrolling on its own; a new manager is made on every bind.
        rvHuxing.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        LinearLayout llSeeMore = baseViewHolder.getView(R.id.ll_seemore);
        // The see-more toggle shows only with more than three layouts, matching the three-item cut
        // in setHxAdapter: 4 rooms show it, 3 rooms hide it.
        if (itemEnity.getRooms() != null && itemEnity.getRooms().size() > 3) {
            baseViewHolder.setGone(R.id.ll_seemore, true);
        } else {
            baseViewHolder.setGone(R.id.ll_seemore, false);
        }

        ImageView iv_more = baseViewHolder.getView(R.id.iv_seemore);
        setHxAdapter(rvHuxing, itemEnity);
        // The toggle flips the expand flag stored on the entity itself, updates the label and
        // arrow, then rebuilds the nested list to show all rooms or the first three.
        llSeeMore.setOnClickListener(v -> {
            itemEnity.setExpand(!itemEnity.isExpand());
            if (itemEnity.isExpand()) {
                baseViewHolder.setText(R.id.tv_seemore, "收起");
                iv_more.setBackgroundResource(R.mipmap.img_up);
            } else {
                baseViewHolder.setText(R.id.tv_seemore, "查看更多");
                iv_more.setBackgroundResource(R.mipmap.img_down);
            }
            setHxAdapter(rvHuxing, itemEnity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The label and arrow are also set from the stored flag on every bind, because a recycled
        // row view may still show another entity's state.
        if (itemEnity.isExpand()) {
            baseViewHolder.setText(R.id.tv_seemore, "收起");
            iv_more.setBackgroundResource(R.mipmap.img_up);
        } else {
            baseViewHolder.setText(R.id.tv_seemore, "查看更多");
            iv_more.setBackgroundResource(R.mipmap.img_down);
        }
        View rlLayout = baseViewHolder.getView(R.id.sl);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlLayout.getLayoutParams();
        // The extra 15dp bottom margin applies when the adapter position equals the data size,
        // which needs positions offset by a header: with one header and five items, the fifth item
        // sits at position 5.
        if (baseViewHolder.getAdapterPosition() == mData.size()) {
            layoutParams.setMargins(PxAndDp.dip2px(mContext, 10), 0, PxAndDp.dip2px(mContext, 10), PxAndDp.dip2px(mContext, 15));
        } else {
            layoutParams.setMargins(PxAndDp.dip2px(mContext, 10), 0, PxAndDp.dip2px(mContext, 10), 0);
        }

        LinearLayout llAuthor = baseViewHolder.getView(R.id.ll_broker);
        ImageView tvHead = baseViewHolder.getView(R.id.tv_head);
        // Without a consultant the whole strip is hidden, but its buttons still get a tag and a
        // listener below; onClick does nothing for them because it checks for a consultant.
        if (itemEnity.getConsultant() == null) {
            llAuthor.setVisibility(View.GONE);
        } else {
            llAuthor.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(itemEnity.getConsultant().getHead_pic()).into(tvHead);
            baseViewHolder.setText(R.id.tv_author_name, itemEnity.getConsultant().getName());
            baseViewHolder.setText(R.id.tv_author_company, itemEnity.getConsultant().getCompany());
        }
        // The WeChat button becomes INVISIBLE rather than GONE when there is no non-blank WeChat
        // id, so it keeps its space in the layout.
        if (itemEnity.getConsultant() != null && itemEnity.getConsultant().getWeixin() != null && !TextUtil.isEmpty(itemEnity.getConsultant().getWeixin().trim())) {
            baseViewHolder.getView(R.id.iv_wx).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.iv_wx).setVisibility(View.INVISIBLE);
        }

        // The entity is set again as the tag on every bind because the views may be recycled and
        // onClick reads the tag back.
        baseViewHolder.getView(R.id.ll_consultant).setTag(itemEnity);
        baseViewHolder.getView(R.id.iv_wx).setTag(itemEnity);
        baseViewHolder.getView(R.id.iv_ph).setTag(itemEnity);
        baseViewHolder.getView(R.id.iv_im).setTag(itemEnity);
        baseViewHolder.getView(R.id.ll_consultant).setOnClickListener(this);
        baseViewHolder.getView(R.id.iv_wx).setOnClickListener(this);
        baseViewHolder.getView(R.id.iv_ph).setOnClickListener(this);
        baseViewHolder.getView(R.id.iv_im).setOnClickListener(this);
    }

    /**
     * Gets the child adapter for this entity's id: on a hit it replaces the adapter's data,
     * otherwise it creates one and stores it. When collapsed with more than three rooms it passes
     * subList(0, 3), so 5 rooms show the first 3. When expanded, or with three rooms or fewer, it
     * passes the full list, which may be null.
     */
    private void setHxAdapter(RecyclerView rv_huxing, NewHouseFindHouseResultEntity.DataBean.ListBean itemEnity) {
        if (map.containsKey(itemEnity.getId())) {
            CmsFindResultHxAdapter hxAdapter = map.get(itemEnity.getId());
            // A key mapped to null returns without touching the RecyclerView, so the row keeps
            // whatever adapter it already had.
            if (hxAdapter == null) {
                return;
            }
            if (itemEnity.isExpand()) {
                hxAdapter.setNewData(itemEnity.getRooms());
            } else {
                if (itemEnity.getRooms() != null && itemEnity.getRooms().size() > 3) {
                    hxAdapter.setNewData(itemEnity.getRooms().subList(0, 3));
                } else {
                    hxAdapter.setNewData(itemEnity.getRooms());
                }
            }
            // The cached adapter is attached again to this row's RecyclerView, and its click
            // listener is replaced so that it captures the current entity.
            rv_huxing.setAdapter(hxAdapter);
            hxAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    NewHouseFindHouseResultEntity.DataBean.ListBean.RoomsBean roomsBean = (NewHouseFindHouseResultEntity.DataBean.ListBean.RoomsBean) adapter.getItem(position);
                    if (roomsBean != null) {
                        // The city is looked up on the first tap: broker city id first, then the
                        // current app city. The result stays in the field and is reused for every
                        // later tap in any row.
                        if (city == null) {
                            city = UserInfoUtils.getInstance().getBrokerCityId();
                            if (city == null) {
                                city = App.getApp().getCurCity().getCity();
                            }
                        }
                        // Opens the layout detail route with the layout's cms id, the result id
                        // and the resolved city.
                        ARouter.getInstance().build("/new/ht_detail")
                                .withString("houseType_id", roomsBean.getCms_id())
                                .withString("houseId", itemEnity.getId())
                                .withString("city", city)
                                .navigation();
                    }
                }
            });
        } else {
            // First bind for this id: it picks rooms the same way as the cached path, but passes
            // them to the new adapter's constructor.
            CmsFindResultHxAdapter hxAdapter;
            if (itemEnity.isExpand()) {
                hxAdapter = new CmsFindResultHxAdapter(itemEnity.getRooms());
            } else {
                if (itemEnity.getRooms() != null && itemEnity.getRooms().size() > 3) {
                    hxAdapter = new CmsFindResultHxAdapter(itemEnity.getRooms().subList(0, 3));
                } else {
                    hxAdapter = new CmsFindResultHxAdapter(itemEnity.getRooms());
                }
            }
            rv_huxing.setAdapter(hxAdapter);
            hxAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    NewHouseFindHouseResultEntity.DataBean.ListBean.RoomsBean roomsBean = (NewHouseFindHouseResultEntity.DataBean.ListBean.RoomsBean) adapter.getItem(position);
                    if (roomsBean != null) {
                        if (city == null) {
                            city = UserInfoUtils.getInstance().getBrokerCityId();
                            if (city == null) {
                                city = App.getApp().getCurCity().getCity();
                            }
                        }
                        ARouter.getInstance().build("/new/ht_detail")
                                .withString("houseType_id", roomsBean.getCms_id())
                                .withString("houseId", itemEnity.getId())
                                .withString("city", city)
                                .navigation();
                    }
                }
            });
            // Stored only after setup, so later binds and toggles for this id take the cached
            // path.
            map.put(itemEnity.getId(), hxAdapter);
        }
    }

    /**
     * Shows the tag flow only for a non-empty list. Each tag is a newly inflated TextView that
     * uses tagflow for its layout params without being attached to it.
     */
    private void setTags(List<String> tags, TagFlowLayout tagflow) {
        if (tags != null && tags.size() > 0) {
            tagflow.setVisibility(View.VISIBLE);
            tagflow.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String text) {
                    TextView tvFind = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_findresult, tagflow, false);
                    tvFind.setText(text);
                    return tvFind;
                }
            });
        } else {
            tagflow.setVisibility(View.GONE);
        }
    }

    /**
     * Presets the city for layout detail links so the click handler skips its lookup; passing null
     * makes the lookup run again on the next tap.
     */
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        // The tag is the row entity set in convert. If it or its consultant is missing, nothing
        // opens, but the click is still reported to analytics.
        NewHouseFindHouseResultEntity.DataBean.ListBean listBean = (NewHouseFindHouseResultEntity.DataBean.ListBean) v.getTag();
        if (listBean != null && listBean.getConsultant() != null) {
            if (v.getId() == R.id.ll_consultant) {//跳转到顾问详情
                // The consultant page URL uses the current app city and the consultant id, not the
                // cached city field.
                String html_url = "https://m.house-portal.example/xfymd/home?"
                        + "city=" + App.getApp().getCurCity().getCity()
                        + "&customer_id=" + listBean.getConsultant().getId();
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", html_url)
                        .withBoolean("is_close", true)
                        .navigation();
            } else if (v.getId() == R.id.iv_wx) {//微信
                new WxDialog(mContext, listBean.getConsultant().getWeixin()).show();
            } else if (v.getId() == R.id.iv_ph) {//打电话
                CallPhoneUtil.callDial(mContext, listBean.getConsultant().getPhone());
            } else if (v.getId() == R.id.iv_im) {
                String ry_id = listBean.getConsultant().getRy_id();
                // Opens the IM conversation with the consultant's ry_id as the target and an empty
                // title.
                ARouter.getInstance().build("/im/conversation_detal").withString("targetId", ry_id).withString("title", "").navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}

/*
 * Turns a list of Hourse listings into RecyclerView rows that share one item layout.
 * onCreateViewHolder inflates a row and MyViewHolder binds its views. onBindViewHolder hands the
 * listing at that position to bindHouse, which fills the photo strip, status badge, title, area
 * line, agency line and price text. The title colour comes from a read-history lookup in the app
 * database for the current city, and buildPriceText assembles the styled price string.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.json.JsonUtil;
import com.valmeza.model.Agency;
import com.valmeza.model.Hourse;
import com.valmeza.widget.MyHorizonScrollView;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class HomeFullNetSelectAdapter extends RecyclerView.Adapter {
    private Context context;
    private final LayoutInflater inflater;
    private List<Hourse> houses;//需要显示房子的集合
    private int itemType;//item的类型，说实话这个字段基本不用的
    private String TAG=HomeFullNetSelectAdapter.class.getSimpleName();//当前类名
    public HomeFullNetSelectAdapter(Context context, List<Hourse> houses, int type) {
        this.context = context;
        this.houses = houses;
        itemType=type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false takes the row's layout params from the
        // RecyclerView while leaving the attaching to RecyclerView.
        View view = inflater.inflate(R.layout.item_recycleview_full_net_select, parent, false);//布局的就是那个item_recycleview_full_net_select
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder= (MyViewHolder) holder;
        Hourse hourse=houses.get(position);
        bindHouse(hourse, myHolder);
    }


    /**
     * 绑定数据
     *
     * @param hourse
     * @param myHolder
     */
    public void bindHouse(Hourse hourse, MyViewHolder myHolder) {
        if (hourse != null) {
            myHolder.horizontalscrollview.setDataList(hourse.getHouse_thumb_arr());//设置横向的滑动

            Hourse.YichangBean yichangBean = JsonUtil.fromJson(hourse.getYichang(), Hourse.YichangBean.class);
            // A non-null parse of the yichang JSON shows the status image and loads its tags URL.
            // Both branches set visibility, because a recycled holder keeps whatever the previous
            // row left.
            if (yichangBean!= null) {
                myHolder.hourse_item_status_img.setVisibility(View.VISIBLE);
                Glide.with(context).load(yichangBean.getTags_url())
                        .a(800)
                        .into(myHolder.hourse_item_status_img);
            } else {
                myHolder.hourse_item_status_img.setVisibility(View.GONE);
            }

            //标题
            myHolder.tvTitle.setText(hourse.getHouse_title());
            int houseType = hourse.getHousetype();

            // This stays null when the query throws, which falls through to the unread colour
            // below.
            List<ReadHistory> readHistoryList=null;
            try {
                // The three where clauses are ANDed, so a row counts as read only when a
                // ReadHistory entry matches the current city, this house id and this house type
                // together.
                QueryBuilder<ReadHistory> queryBuilder = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
                queryBuilder.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));//当前选中的城市
                queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));//房源id
                queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(houseType));//租房还是二手房
                 readHistoryList = queryBuilder.list();//看一下数据库中是否有浏览记录，有不为空
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any match, whether one row or duplicates, turns the title gray. No match or a failed
            // query sets it black explicitly, so a recycled gray title is reset.
            if (readHistoryList != null && !readHistoryList.isEmpty()) {
                myHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray));//表示已经读过了
            } else {
                myHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));//没有表示没有读过
            }

            // Each part is skipped when it is empty or the literal text "null". Example: area
            // "70", room "2", hall "1" and borough "X" give "70平 | 2室1厅 | X". With only the
            // borough the line is " | X", and with only the area it ends in "70平 | ".
            StringBuilder sb=new StringBuilder();
            String house_totalarea = hourse.getHouse_totalarea();
            if (!TextUtils.isEmpty(house_totalarea) && !"null".equals(house_totalarea)) {
                //70平米
                sb.append(house_totalarea).append("平 | ");
            }
            String house_room = hourse.getHouse_room();     //两室、一居室
            if (!TextUtils.isEmpty(house_room) && !"null".equals(house_room)) {
                sb.append(house_room).append("室");
            }
            String house_hall = hourse.getHouse_hall();     // 一厅
            if (!TextUtils.isEmpty(house_hall) && !"null".equals(house_hall)){
                sb.append(house_hall).append("厅");
            }
            String borough_name = hourse.getBorough_name();
            if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
                sb.append(" | ").append(borough_name);
            }
            myHolder.tvArea.setText(sb.toString());

            List<Agency> agency = hourse.getAgency();
            StringBuilder agencybuilder=new StringBuilder();
            agencybuilder.append("委托中介：");
            // Names are joined with "、", and null, blank and "null" entries are skipped.
            if (agency != null && !agency.isEmpty()) {
                for (Agency agency1 : agency) {
                    if (agency1 != null) {
                        if (!TextUtils.isEmpty(agency1.getName()) && !"null".equals(agency1.getName())) {
                            agencybuilder.append(agency1.getName() + "、");
                        }
                    }
                }
                // This removes the separator left after the last name. When no name was added, the
                // builder still ends in "：", so nothing is deleted and the line shows only the
                // prefix.
                if (agencybuilder.charAt(agencybuilder.length() - 1) == '、') {
                    agencybuilder.deleteCharAt(agencybuilder.length() - 1);
                }
            }
            myHolder.tvAgengcy.setText(agencybuilder.toString());
            String quan = hourse.getQuan();
            // An empty unit falls back by house type: type 1 gets "万" and every other type gets
            // "元/月".
            if (TextUtils.isEmpty(quan)){
                if (houseType == 1) {
                    quan = "万";
                } else {
                    quan = "元/月";
                }
            }
            String price = hourse.getHistory_price();
            String minPrice = hourse.getMin_price();
            String averagePrice = hourse.getAverage_price();
            myHolder.tv_price_desc.setText(buildPriceText(price, minPrice, quan, averagePrice, myHolder.tv_price_desc.getTextSize(), houseType));
        }
    }

    /**
     * Puts price, minimum price and unit on one line, and the average price per area on a second
     * line when one is present. The original price is struck through, the minimum price and unit
     * are orange, and the minimum price alone is 2.5 times the given pixel size. Example, type 1
     * with "300", "280", "万" and "40000": the text is "300280万\n40000元/平", the strikethrough
     * covers [0,3), orange covers [3,7) and the size span covers [3,6). At textSize 14 that span
     * is 35 px.
     */
    private CharSequence buildPriceText(String price, String minPrice, String quan, String averagePrice, float textSize, int houseType) {
        StringBuilder builder = new StringBuilder();
        // A blank price becomes "", so the strikethrough covers an empty range and the minimum
        // price starts at index 0.
        if (TextUtils.isEmpty(price) || "null".equals(price)) {
            price = "";
        }
        builder.append(price);
        // A missing minimum price shows as "0", so the orange and enlarged spans still have text
        // to cover.
        if (TextUtils.isEmpty(minPrice) || "null".equals(minPrice)) {
            minPrice = "0";
        }
        builder.append(minPrice).append(quan);
        String debi = "";
        if (houseType == 1) {
            debi = "元/平";
        } else {
            debi = "元/月/平";
        }
        // The average line is left out when averagePrice is empty or "null". The spans below reach
        // only the first line, so they are unaffected either way.
        builder.append(!TextUtils.isEmpty(averagePrice) && !"null".equals(averagePrice) ? "\n" + averagePrice + debi :"");

        SpannableString styledText = new SpannableString(builder.toString());
        StrikethroughSpan span = new StrikethroughSpan();
        styledText.setSpan(span, 0, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400));
        styledText.setSpan(foregroundColor, price.length(), price.length() + minPrice.length() +  quan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan((int) (2.5 * textSize)), price.length(), price.length() + minPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    @Override
    public int getItemCount() {
        // houses must not be null, and an empty list gives zero rows.
        return houses.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.horizontalscrollview)
        MyHorizonScrollView horizontalscrollview;//图片，显示的意思
        @Bind(R.id.tv_title)
        TextView tvTitle;//标题
        @Bind(R.id.tv_area)
        TextView tvArea;//面积信息
        @Bind(R.id.tv_agengcy)
        TextView tvAgengcy;//中介信息
        @Bind(R.id.tv_price_desc)
        TextView tv_price_desc;//价格
        @Bind(R.id.hourse_item_status_img)
        ImageView hourse_item_status_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

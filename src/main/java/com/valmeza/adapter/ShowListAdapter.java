/*
 * Turns a list of Hourse records into ListView rows of two kinds, chosen per item by getShow_type:
 * type 0 is a listing row filled by bindHourse, and type 1 is a warning row with two clickable
 * texts. getView recycles convertView through the holder stored in its tag, inflating and binding
 * a new holder only when no view is passed in. This works only while getItemViewType reports the
 * same show_type that getView branches on. For a listing, bindHourse sets a status icon, a title
 * colour taken from greenDAO read history for the current city, price text from buildPriceText,
 * the trade area, agency logos and feature tags, and loads images through Glide.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.util.DensityUtils;
import com.valmeza.model.Agency;
import com.valmeza.model.Hourse;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class ShowListAdapter extends BaseAdapter {
    /**
     * Read by every adapter override; getCount calls size() on it, so it must be set before the
     * list is shown.
     */
    List<Hourse> hourseList;
    /**
     * Used to inflate rows, read colours and start Glide loads.
     */
    Context context;
    public boolean enabled;

    /**
     * Drawable ids indexed by i % 3 in the feature loop, so it needs at least three entries.
     */
    int[] backgroundResources;

    /**
     * Colour resource ids resolved through getColor, indexed by i % 3 like backgroundResources, so
     * it also needs at least three entries.
     */
    int[] textColors;


    /**
     * Holds the sixteen views of hourse_item_layout. They are found once per inflated row and then
     * reused through the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.hourse_item_title)
        TextView hourseTitle;
        @Bind(R.id.hourse_item_Type)
        TextView hourseType;
        @Bind(R.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;
        @Bind(R.id.hourse_item_price)
        TextView hoursePrice;
        @Bind(R.id.hourse_item_trade)
        TextView hourseTrade;
        @Bind(R.id.hourse_item_trade_layout)
        LinearLayout hourseTradeLayout;
        @Bind(R.id.hourse_item_img)
        ImageView hourseImg;
        @Bind(R.id.hourse_item_status_img)
        ImageView hourseStatusImg;
        @Bind(R.id.hourse_item_min_price)
        TextView hourseMinPrice;
        @Bind(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @Bind(R.id.hourse_item_features_layout)
        LinearLayout featureLinearLayout;
        @Bind(R.id.hourse_item_agency_one)
        ImageView agencyOneImg;
        @Bind(R.id.hourse_item_agency_two)
        ImageView agencyTwoImg;
        @Bind(R.id.hourse_item_agency_three)
        ImageView agencyThreeImg;
        @Bind(R.id.hourse_item_agency_four)
        ImageView agencyFourImg;
        @Bind(R.id.hourse_item_agency_layout)
        LinearLayout hourseItemAgencyLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the two action texts of hourse_item_warn_layout, bound once per inflated warning row.
     */
    static class WarnViewHolder {


        @Bind(R.id.hourse_item_warn_know)
        TextView hourse_item_warn_know;
        @Bind(R.id.hourse_item_warn_no)
        TextView hourse_item_warn_no;


        public WarnViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Every field is set on both paths (shown or hidden, gray or black) because the holder comes
     * from a recycled row that may still show a previous item. A null hourse leaves the row
     * exactly as it was.
     */
    private void bindHourse(Hourse hourse, ViewHolder viewHolder) {
        if (hourse != null) {
            String abnormal = hourse.getAbnormal();
            if (!TextUtils.isEmpty(abnormal)) {
                viewHolder.hourseStatusImg.setVisibility(View.VISIBLE);
                // An abnormal value of "1001" shows icon_price_exception. Any other non-empty
                // value shows icon_uspected_expired.
                if ("1001".equals(abnormal)) {
                    viewHolder.hourseStatusImg.setImageResource(R.mipmap.icon_price_exception);
                } else {
                    viewHolder.hourseStatusImg.setImageResource(R.mipmap.icon_uspected_expired);
                }
            } else {
                viewHolder.hourseStatusImg.setVisibility(View.GONE);
            }
            viewHolder.hourseTitle.setText(hourse.getHouse_title());


            //设置标题颜色
            QueryBuilder<ReadHistory> query = App.getInstance().getDaoSession().getReadHistoryDao()
                    .queryBuilder();
            // Matches read-history rows for the current city and this house id; any match turns
            // title, type and agency text gray. The query runs synchronously on every bind.
            query.where(ReadHistoryDao.Properties.City.eq(App.getInstance().getCityInfo().getCity()));
            query.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
            List<ReadHistory> readHistory = query.list();
            if (readHistory != null && !readHistory.isEmpty()) {
                viewHolder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
                viewHolder.hourseType.setTextColor(context.getResources().getColor(R.color.gray));
                viewHolder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.gray));
            }else {
                viewHolder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.hourseType.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Appending "" turns the minimum price into text. The current text size is passed so
            // that buildPriceText can enlarge only the number.
            viewHolder.hoursePrice.setText(buildPriceText(context, hourse.getMin_price() + "", "万", viewHolder.hoursePrice.getTextSize()));
            String trade_area = hourse.getTrade_area();
            if (TextUtils.isEmpty(trade_area)) {
                viewHolder.hourseTradeLayout.setVisibility(View.GONE);
            } else {
                viewHolder.hourseTradeLayout.setVisibility(View.VISIBLE);
                viewHolder.hourseTrade.setText(trade_area);
            }
            // Builds two lines: area 89, 3 rooms and 2 halls give "89平米 3室2厅", with the borough
            // name on the next line.
            viewHolder.hourseType.setText(hourse.getHouse_totalarea() + "平米 " + hourse.getHouse_room() + "室" + hourse.getHouse_hall() + "厅" + "\n" + hourse.getBorough_name());
            // An is_fangzhu value of 0 hides the marker; any other value shows it.
            viewHolder.hourseItemIsFanzhu.setVisibility(hourse.getIs_fangzhu() == 0 ? View.GONE : View.VISIBLE);


            String house_thumb = hourse.getHouse_thumb();

            Glide.with(context).load(house_thumb).b
                    (R.mipmap.icon_default_hourse).a().a(800).e(R.mipmap.icon_default_hourse)
                    .into(viewHolder.hourseImg);

            List<Agency> agencys = hourse.getAgency();
            // All four logo slots are hidden first, so a recycled row shows only this item's
            // logos. Slots are filled by list position, and entries after the fourth are counted
            // but not shown. An entry with an empty small_logo_url leaves its own slot hidden
            // without moving later logos: for [A, B with no logo, C], slot one shows A, slot two
            // stays hidden and slot three shows C.
            if (agencys != null && !agencys.isEmpty()) {
                viewHolder.hourseItemAgencyLayout.setVisibility(View.VISIBLE);
                viewHolder.agencyOneImg.setVisibility(View.GONE);
                viewHolder.agencyTwoImg.setVisibility(View.GONE);
                viewHolder.agencyThreeImg.setVisibility(View.GONE);
                viewHolder.agencyFourImg.setVisibility(View.GONE);
                int index = 0;
                for (Agency agency : agencys) {
                    // a null entry ends the logo list
                    if (agency == null) {
                        break;
                    }
                    if (index == 0) {
                        if (!TextUtils.isEmpty(agency.getSmall_logo_url())) {
                            viewHolder.agencyOneImg.setVisibility(View.VISIBLE);
                            loadImage(viewHolder.agencyOneImg, agency.getSmall_logo_url());
                        }
                    } else if (index == 1) {
                        if (!TextUtils.isEmpty(agency.getSmall_logo_url())) {
                            viewHolder.agencyTwoImg.setVisibility(View.VISIBLE);
                            loadImage(viewHolder.agencyTwoImg, agency.getSmall_logo_url());
                        }
                    } else if (index == 2) {
                        if (!TextUtils.isEmpty(agency.getSmall_logo_url())) {
                            viewHolder.agencyThreeImg.setVisibility(View.VISIBLE);
                            loadImage(viewHolder.agencyThreeImg, agency.getSmall_logo_url());
                        }
                    } else if (index == 3) {
                        if (!TextUtils.isEmpty(agency.getSmall_logo_url())) {
                            viewHolder.agencyFourImg.setVisibility(View.VISIBLE);
                            loadImage(viewHolder.agencyFourImg, agency.getSmall_logo_url());
                        }
                    }
                    index++;

                }
            } else {
                // INVISIBLE keeps the layout's space in the row, unlike GONE.
                viewHolder.hourseItemAgencyLayout.setVisibility(View.INVISIBLE);
            }


            // A recycled row still holds the previous item's tag views, so they are removed before
            // new ones are added.
            viewHolder.featureLinearLayout.removeAllViews();
            List<String> features = hourse.getFeature();
            if (features != null && !features.isEmpty()) {
                // Feature tags and hourseMinPrice are shown on alternate paths: a non-empty
                // feature list hides it, and an empty one shows it.
                viewHolder.hourseMinPrice.setVisibility(View.GONE);
                int size = features.size();
                for (int i = 0; i < size; i++) {
                    if (!TextUtils.isEmpty(features.get(i))) {
                        // 2dp converted to pixels, used both as the tag's left margin and as its
                        // padding on all sides.
                        int padding = DensityUtils.dp2px(context, 2.0f);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = padding;
                        TextView textView = new TextView(context);
                        textView.setTextSize(10);
                        textView.setPadding(padding, padding, padding, padding);
                        // The style cycles on the raw index i, so positions 0, 1, 2, 3 get styles
                        // 0, 1, 2, 0. A skipped empty feature still advances the cycle: for ["a",
                        // "", "b"], "a" gets style 0 and "b" gets style 2.
                        textView.setBackgroundResource(backgroundResources[i % 3]);
                        textView.setTextColor(context.getResources().getColor(textColors[i % 3]));
                        textView.setText(features.get(i));
                        textView.setGravity(Gravity.CENTER);
                        viewHolder.featureLinearLayout.addView(textView, params);
                    }
                }
            } else {
                viewHolder.hourseMinPrice.setVisibility(View.VISIBLE);
            }


        }
    }


    /**
     * Returns text + suffix with only the text part bold and sized to 1.8 × textSize pixels,
     * truncated to int; the suffix keeps the view's own size. Example: text "350", suffix "万" and
     * textSize 20 put size 36 and bold on characters 0 to 3, so "350" is large and "万" stays at
     * 20.
     */
    public CharSequence buildPriceText(Context context, String text, String suffix, float textSize) {
        CharSequence name2 = new SpannableString(text + suffix);
        ((SpannableString) name2).setSpan(new AbsoluteSizeSpan((int) (textSize * 1.8)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((SpannableString) name2).setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return name2;
    }


    /**
     * Loads the URL into view with Glide, using the adapter's context; bindHourse uses it for each
     * agency logo.
     */
    public void loadImage(final ImageView view, String imgUrl) {
        Glide.with(context).load(imgUrl).into(view);
    }

    @Override
    public int getCount() {
        return hourseList.size() == 0 ? 0 : hourseList.size();
    }

    @Override
    public Object getItem(int i) {
        return hourseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids change whenever items are inserted or removed.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // ListView needs this value to lie in 0 to getViewTypeCount() − 1, so show_type must be 0
        // or 1. It also makes ListView pass back only a convertView of the same kind, which is
        // what lets the casts in getView hold.
        return hourseList.get(position).getShow_type();
    }

    @Override
    public int getViewTypeCount() {
        // One type for listing rows and one for warning rows.
        return 2;
    }

    /**
     * Branches on show_type: 0 inflates or reuses a listing row and fills it with bindHourse, and
     * 1 inflates or reuses a warning row. Any other value matches neither branch and returns
     * convertView as passed.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Hourse hourse = hourseList.get(i);
        if (hourse.getShow_type() == 0) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hourse_item_layout, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                // Safe to cast only because this convertView came from a type 0 position, as
                // getItemViewType reports.
                viewHolder = (ViewHolder) convertView.getTag();
            }
            bindHourse(hourse, viewHolder);
        } else if (hourse.getShow_type() == 1) {

            WarnViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hourse_item_warn_layout, null);
                viewHolder = new WarnViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (WarnViewHolder) convertView.getTag();
            }

            // The tags are reset on every call, so a recycled warning row's texts refer to the
            // current item rather than the one it showed before.
            viewHolder.hourse_item_warn_know.setTag(hourse);
            viewHolder.hourse_item_warn_no.setTag(hourse);


            // New listener objects are created and given this adapter on every bind, replacing
            // those from the row's earlier use.
            viewHolder.hourse_item_warn_know.setOnClickListener(new WarnKnowClickListener(this));

            viewHolder.hourse_item_warn_no.setOnClickListener(new WarnNoClickListener(this));


        }

        return convertView;
    }


}

/*
 * Fills the rows of a list of search suggestions. resetData swaps in a new list and the typed
 * input, then asks the list to redraw. getView inflates or reuses a row, hides every optional
 * view, and then shows the views and texts each suggestion needs. That choice depends on the
 * item's house_type (all, complex, city, sell or rent) and on its type_name. formatText colours
 * the part of each title that matches the typed input and greys the text after the first dash or
 * space. Two flags, set by setAllSearch and setFromBorough, change which title, count and price
 * texts the rows get, and getView reads them on every call.
 */
package com.zhuge.common.activity.search.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:全国搜索猜你想看的适配器
 */
public class AllGuessWordAdapter extends BaseAdapter {
    private Context context;
    private List<AllSearchEntity.DataBean.ListBean> list;
    /**
     * When true, which is the default, the complex, sell and rent branches append "-" and the
     * item's housetype to most titles and show different counts and prices.
     */
    private boolean isAllSearch = true;
    /**
     * Text typed by the user, set by resetData. formatText highlights its first occurrence in each
     * title, and applies no styling at all when it is null or empty.
     */
    private String inputWorld;
    /**
     * Only read in the rent branch, for a non-小区 item when isAllSearch is false. In that case the
     * count shows borough_count as "约N个小区" instead of a house count.
     */
    private boolean isFromBorough = false;//是否是小区搜索

    /**
     * Holds the bound row views, plus tvCount's size, colours and background as first inflated.
     * getView uses these to undo the restyling the city branch applies before a row is reused for
     * another item.
     */
    static class
    ViewHolder {
        @BindView(R2.id.guessword_text)
        TextView guesswordText;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.ext_name)
        TextView extName;
        @BindView(R2.id.rl_searchkey)
        RelativeLayout rlSearchkey;
        @BindView(R2.id.rl_gessword_text)
        RelativeLayout rlGesswordText;
        @BindView(R2.id.tv_searchkey)
        TextView tvSearchkey;
        @BindView(R2.id.tv_bieming)
        TextView tvBieming;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.tv_housetype)
        TextView tvHousetype;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        float countTextSize;
        ColorStateList countTextColors;
        Drawable countBackground;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // getTextSize returns pixels, which is why getView restores the size with
            // COMPLEX_UNIT_PX.
            countTextSize = tvCount.getTextSize();
            countTextColors = tvCount.getTextColors();
            countBackground = tvCount.getBackground();
        }
    }

    public AllGuessWordAdapter(Context context, List<AllSearchEntity.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the rows and the input used for highlighting. A null list becomes an empty one, so
     * getCount returns 0 rather than failing.
     */
    public void resetData(List<AllSearchEntity.DataBean.ListBean> list, String inputWorld) {
        this.inputWorld = inputWorld;
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the view's tag. A recycled row gets its
        // holder back from that tag, so the lookups run once per row view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.all_guessword_list_item_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        AllSearchEntity.DataBean.ListBean listBean = list.get(i);
        String typeName = listBean.getType_name();
        // First, every optional view is hidden and tvCount is restored to its original size,
        // colour and background. A recycled row still shows whatever the previous item set, and
        // each branch below turns on only what it needs.
        viewHolder.rlSearchkey.setVisibility(View.GONE);
        viewHolder.rlGesswordText.setVisibility(View.GONE);
        viewHolder.tvCount.setVisibility(View.GONE);
        viewHolder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.countTextSize);
        viewHolder.tvCount.setTextColor(viewHolder.countTextColors);
        viewHolder.tvCount.setBackground(viewHolder.countBackground);
        viewHolder.tvHousetype.setVisibility(View.GONE);
        viewHolder.tvPrice.setVisibility(View.GONE);
        viewHolder.tvBieming.setVisibility(View.GONE);
        viewHolder.tvTag.setVisibility(View.GONE);


        // An empty house_type skips the switch, so only the area line and tag below can appear. An
        // unrecognised value reaches the empty default with the same result.
        if (!TextUtils.isEmpty(listBean.getHouse_type())) {
            switch (listBean.getHouse_type()) {
                case "all":
                    viewHolder.rlSearchkey.setVisibility(View.VISIBLE);
                    String keyword = listBean.getKeyword();
                    // Example: keyword "ab" gives 搜索"ab", which has length 6. The spans run from
                    // 6-1-2=3 to 5, covering exactly ab between the quotes, in orange and bold.
                    String searchkey = "搜索\"" + keyword + "\"";
                    SpannableString searSpan = new SpannableString(searchkey);
                    searSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7A47")), searchkey.length() - 1 - keyword.length(), searchkey.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    searSpan.setSpan(new StyleSpan(Typeface.BOLD), searchkey.length() - 1 - keyword.length(), searchkey.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tvSearchkey.setText(searSpan);

                    break;
                case "complex":
                    viewHolder.rlGesswordText.setVisibility(View.VISIBLE);
                    // A 楼盘 item shows its price, house types and aliases. Any other type_name
                    // under complex shows an approximate count of complexes instead.
                    if (!TextUtils.isEmpty(typeName) && "楼盘".equals(typeName)) {
                        viewHolder.tvPrice.setVisibility(View.VISIBLE);
                        // An empty price or "0" shows 售价待定 in place of a number.
                        if (!TextUtils.isEmpty(listBean.getComplex_price()) && !"0".equals(listBean.getComplex_price())) {
                            viewHolder.tvPrice.setText(listBean.getComplex_price());
                        } else {
                            viewHolder.tvPrice.setText("售价待定");
                        }
                        getHouseType(viewHolder.tvHousetype, listBean.getProperty_list());

                        if (listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                            // Aliases are joined with spaces and the trailing space is cut off, so
                            // [A, B] becomes "别名: A B". The size check above keeps substring from
                            // running on an empty builder.
                            StringBuilder stringBuilder = new StringBuilder();
                            List<String> alias_name = listBean.getAlias_name();
                            for (String bieming : alias_name) {
                                stringBuilder.append(bieming);
                                stringBuilder.append(" ");
                            }
                            viewHolder.tvBieming.setVisibility(View.VISIBLE);
                            String bienimgs = stringBuilder.toString();
                            viewHolder.tvBieming.setText("别名: " + bienimgs.substring(0, bienimgs.length() - 1));
                        }


                        if (isAllSearch) {
                            // Spaces are removed from the keyword here, so formatText's space rule
                            // can only act on a space inside the housetype part.
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword().replace(" ", "") + "-" + listBean.getHousetype()));
                        } else {
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword().replace(" ", "")));
                        }
                    } else {
                        viewHolder.tvCount.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(listBean.getHouse_count()) && !"0".equals(listBean.getHouse_count())) {
                            viewHolder.tvCount.setText("约" + listBean.getHouse_count() + "个楼盘");
                        } else {
                            viewHolder.tvCount.setText("暂无楼盘");
                        }
                        if (isAllSearch) {
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword().replace(" ", "") + "-" + listBean.getType_name() + "-" + listBean.getHousetype()));
                        } else {
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword().replace(" ", "") + "-" + listBean.getType_name()));
                        }
                    }
                    break;
                case "city":
                    viewHolder.tvCount.setVisibility(View.VISIBLE);
                    viewHolder.rlGesswordText.setVisibility(View.VISIBLE);

                    // City rows put the average sell price in tvCount, restyled to 13dp grey on
                    // white. The reset at the top of getView undoes this for the next item that
                    // reuses the row.
                    viewHolder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    viewHolder.tvCount.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvCount.setTextColor(Color.parseColor("#A9A9A9"));
                    viewHolder.guesswordText.setText(formatText(listBean.getKeyword() + "行情"));
                    if (!TextUtils.isEmpty(listBean.getSell_price()) && !"0".equals(listBean.getSell_price())) {
                        viewHolder.tvCount.setText(listBean.getSell_price() + "元/㎡");
                    } else {
                        // With no price, tvCount stays visible but empty.
                        viewHolder.tvCount.setText("");
                    }
                    break;
                case "sell":
                    viewHolder.rlGesswordText.setVisibility(View.VISIBLE);
                    // Only a 小区 item is handled here, and it breaks out. Any other sell item falls
                    // through into the rent case.
                    if ("小区".equals(typeName)) {
                        if (isAllSearch) {
                            //小区后面拼接别名
                            if (listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                List<String> alias_name = listBean.getAlias_name();
                                for (String bieming : alias_name) {
                                    stringBuilder.append(bieming);
                                    stringBuilder.append(" ");
                                }
                                viewHolder.tvBieming.setVisibility(View.VISIBLE);
                                String bienimgs = stringBuilder.toString();
                                viewHolder.tvBieming.setText("别名: " + bienimgs.substring(0, bienimgs.length() - 1));
                            }
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword() + "-" + listBean.getHousetype()));
                            // In all-search mode a missing price leaves the price line hidden. In
                            // the other mode it shows 暂无均价 instead.
                            if (!TextUtils.isEmpty(listBean.getSell_price()) && !"0".equals(listBean.getSell_price())) {
                                viewHolder.tvPrice.setVisibility(View.VISIBLE);
                                viewHolder.tvPrice.setText(listBean.getSell_price() + "元/㎡");
                            }
                            getHouseType(viewHolder.tvHousetype, listBean.getProperty_list());
                        } else {
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword()));
                            //小区后面拼接别名和关键词显示
                            if (listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                List<String> alias_name = listBean.getAlias_name();
                                for (String bieming : alias_name) {
                                    stringBuilder.append(bieming);
                                    stringBuilder.append(" ");
                                }
                                viewHolder.tvBieming.setVisibility(View.VISIBLE);
                                String bienimgs = stringBuilder.toString();
                                viewHolder.tvBieming.setText("别名: " + bienimgs.substring(0, bienimgs.length() - 1));
                            }
                            getHouseType(viewHolder.tvHousetype, listBean.getProperty_list());
                            viewHolder.tvPrice.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(listBean.getSell_price()) && !"0".equals(listBean.getSell_price())) {
                                viewHolder.tvPrice.setText(listBean.getSell_price() + "元/㎡");
                            } else {
                                viewHolder.tvPrice.setText("暂无均价");
                            }
                        }
                        break;
                    }
                    // 非小区的二手房与租房走同一套显示逻辑
                case "rent":

                    viewHolder.rlGesswordText.setVisibility(View.VISIBLE);
                    // Three layouts follow. The first is all-search mode. The second is a 小区
                    // outside it, shown as keyword, aliases and a count. The third is any other
                    // type outside it, whose count depends on isFromBorough.
                    if (isAllSearch) {
                        if ("小区".equals(typeName)) {
                            //小区后面拼接别名
                            if (listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                List<String> alias_name = listBean.getAlias_name();
                                for (String bieming : alias_name) {
                                    stringBuilder.append(bieming);
                                    stringBuilder.append(" ");
                                }
                                viewHolder.tvBieming.setVisibility(View.VISIBLE);
                                String bienimgs = stringBuilder.toString();
                                viewHolder.tvBieming.setText("别名: " + bienimgs.substring(0, bienimgs.length() - 1));

                            }
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword() + "-" + listBean.getHousetype()));
                        } else {
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword() + "-" + listBean.getType_name() + "-" + listBean.getHousetype()));
                        }

                        // An empty or "0" house_count shows 暂无房源. Otherwise the count reads, for
                        // example, "约35套" for "35".
                        if (!TextUtils.isEmpty(listBean.getHouse_count()) && !"0".equals(listBean.getHouse_count())) {
                            viewHolder.tvCount.setText("约" + listBean.getHouse_count() + "套");
                        } else {
                            viewHolder.tvCount.setText("暂无房源");
                        }
                        viewHolder.tvCount.setVisibility(View.VISIBLE);
                    } else if ("小区".equals(typeName)) {

                        //独立小区没有户型、总价
                        viewHolder.guesswordText.setText(formatText(listBean.getKeyword()));
                        //小区后面拼接别名和关键词显示
                        if (listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            List<String> alias_name = listBean.getAlias_name();
                            for (String bieming : alias_name) {
                                stringBuilder.append(bieming);
                                stringBuilder.append(" ");
                            }
                            viewHolder.tvBieming.setVisibility(View.VISIBLE);
                            String bienimgs = stringBuilder.toString();
                            viewHolder.tvBieming.setText("别名: " + bienimgs.substring(0, bienimgs.length() - 1));
                        }
                        viewHolder.tvCount.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(listBean.getHouse_count()) && !"0".equals(listBean.getHouse_count())) {
                            viewHolder.tvCount.setText("约" + listBean.getHouse_count() + "套");
                        } else {
                            viewHolder.tvCount.setText("暂无房源");
                        }

                    } else {
                        // With isFromBorough set, the count is of boroughs: borough_count "12"
                        // shows 约12个小区.
                        if (isFromBorough) {
                            if (!TextUtils.isEmpty(listBean.getBorough_count()) && !"0".equals(listBean.getBorough_count())) {
                                viewHolder.tvCount.setText("约" + listBean.getBorough_count() + "个小区");
                            } else {
                                viewHolder.tvCount.setText("暂无房源");
                            }

                        } else {


                            if (TextUtils.isEmpty(listBean.getHouse_count()) || "0".equals(listBean.getHouse_count())) {
                                viewHolder.tvCount.setText("暂无房源");
                            } else {
                                viewHolder.tvCount.setText("约" + listBean.getHouse_count() + "套");
                            }
                        }

                        viewHolder.tvCount.setVisibility(View.VISIBLE);
                        viewHolder.guesswordText.setText(formatText(listBean.getKeyword() + "-" + listBean.getType_name()));
                    }
                    break;
                default:
            }
        }
        // The area line depends only on type_name. It therefore also shows for 楼盘 or 小区 items
        // whose house_type was empty and skipped the switch.
        if (!TextUtils.isEmpty(typeName) && ("楼盘".equals(typeName) || "小区".equals(typeName))) {
            viewHolder.extName.setVisibility(View.VISIBLE);
            viewHolder.extName.setText(listBean.getCityarea_name() + "-" + listBean.getCityarea2_name());
        } else {
            viewHolder.extName.setVisibility(View.GONE);
        }

        // A tag takes priority over the alias line. The first tag is shown, and the alias line is
        // hidden even if a branch above turned it on.
        if (listBean.getTag_arr() != null && listBean.getTag_arr().size() > 0) {
            viewHolder.tvTag.setVisibility(View.VISIBLE);
            viewHolder.tvTag.setText(listBean.getTag_arr().get(0));
            viewHolder.tvBieming.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Turns a comma-separated list into space-separated text, so "a,b" becomes "a b". When the
     * list is empty the view is left as getView set it, which is hidden.
     */
    private void getHouseType(TextView tvHousetype, String property_list) {
        if (!TextUtil.isEmpty(property_list)) {
            tvHousetype.setVisibility(View.VISIBLE);
            String[] split = property_list.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for (String type : split) {
                stringBuilder.append(type);
                stringBuilder.append(" ");
            }
            String s = stringBuilder.toString();
            tvHousetype.setText(s.substring(0, s.length() - 1));
        }
    }


    /**
     * Builds a styled title. The first match of inputWorld turns orange, and everything from the
     * first dash to the end turns grey. Everything after the first space turns grey at 0.8 size.
     * Example: "朝阳-楼盘" with input "朝阳" gives orange over 0..2 and grey over 2..5, which covers
     * "-楼盘".
     */
    private CharSequence formatText(String formatStr) {
        if (TextUtils.isEmpty(inputWorld)) {
            return formatStr;
        }
        SpannableString spannableString = new SpannableString(formatStr);
        int indexOf = formatStr.indexOf(inputWorld);
        if (indexOf >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), indexOf, indexOf + inputWorld.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (formatStr.contains("-")) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A9A9A9")), formatStr.split("-")[0].length(), formatStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (formatStr.contains(" ")) {
            // The +1 starts both spans just after the first space. If the text begins with a
            // space, split yields an empty first part and the spans start at 1.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A9A9A9")), formatStr.split(" ")[0].length() + 1, formatStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), formatStr.split(" ")[0].length() + 1, formatStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return spannableString;
    }

    /**
     * 是否需要处理返回的套数
     */
    public void setAllSearch(boolean allSearch) {
        // Read on each getView call. Rows already on screen change only after the next
        // notifyDataSetChanged or resetData.
        isAllSearch = allSearch;
    }

    public void setFromBorough(boolean fromBorough) {
        // Like setAllSearch, this only stores the flag and does not refresh any rows itself.
        isFromBorough = fromBorough;
    }

}

/*
 * Backs an AdapterView list of search suggestions, turning each AllSearchEntity list entry into
 * one row of all_guessword_list_item_layout. Callers swap data through resetData, which also
 * stores the typed word that formatText colours. setAllSearch and setFromBorough change how rows
 * drawn afterwards are labelled. getView recycles rows through ViewHolder, first returning every
 * optional view to a default state, then branching on the entry's house_type and type_name to fill
 * title, aliases, price, count and property text, with getHouseType and formatText as its helpers.
 */
package com.zhuge.common.activity.videosearch;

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
import android.widget.LinearLayout;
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
 * 搜索相关词语适配器
 */

public class VideoSearchWordAdapter extends BaseAdapter {


    /**
     * Word the user typed; formatText colours its first match in each title. It stays null until
     * resetData runs, and titles are then left unstyled.
     */
    private String inputWorld;
    /**
     * True by default; when set, titles carry a '-' suffix with the house type and some branches
     * show extra price or count text.
     */
    private boolean isAllSearch = true;
    /**
     * Read only for non-小区 rent-style rows while isAllSearch is false; the count then uses
     * borough_count instead of house_count.
     */
    private boolean isFromBorough = false;
    /**
     * Rows in display order; getCount, getItem and getView index straight into it, so it has to be
     * non-null whenever the list draws.
     */
    private List<AllSearchEntity.DataBean.ListBean> list;
    private Context context;

    /**
     * Unlike resetData, the list is stored exactly as passed, with no empty-list substitution for
     * null.
     */
    public VideoSearchWordAdapter(Context context, List<AllSearchEntity.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces data and highlight word together, substitutes an empty list for null so getCount
     * returns 0, then notifies so visible rows are rebuilt.
     */
    public void resetData(List<AllSearchEntity.DataBean.ListBean> list, String inputWorld) {
        this.inputWorld = inputWorld;
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id points at a different entry after resetData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are inflated only when there is no recycled view; the holder rides in the view's
        // tag so later reuse skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.all_guessword_list_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AllSearchEntity.DataBean.ListBean listBean = list.get(position);
        String type_name = listBean.getType_name();

        // A recycled row still shows whatever the previous entry set, so every optional view is
        // reset first. ll_num becomes INVISIBLE rather than GONE, so it keeps its space.
        viewHolder.rlSearchkey.setVisibility(View.GONE);
        viewHolder.rlGesswordText.setVisibility(View.GONE);
        viewHolder.tvCount.setVisibility(View.GONE);
        // The size is restored in pixels because the saved value came from getTextSize, which
        // reports pixels; colours and background likewise undo the 'city' styling.
        viewHolder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.countTextSize);
        viewHolder.tvCount.setTextColor(viewHolder.countTextColors);
        viewHolder.tvCount.setBackground(viewHolder.countBackground);
        viewHolder.tvHousetype.setVisibility(View.GONE);
        viewHolder.tvPrice.setVisibility(View.GONE);
        viewHolder.tvBieming.setVisibility(View.GONE);
        viewHolder.ll_num.setVisibility(View.INVISIBLE);

        // A null or empty house_type, or one matching no case, skips the switch and leaves only
        // the defaults above plus extName.
        if (!TextUtils.isEmpty(listBean.getHouse_type())) {
            switch (listBean.getHouse_type()) {
                case "all": {
                    viewHolder.rlSearchkey.setVisibility(View.VISIBLE);
                    String keyword = listBean.getKeyword();
                    // With keyword 万科 the text is 搜索"万科", six chars, so the spans below run from
                    // 6-1-2=3 to 5, covering the keyword and not the closing quote.
                    String searchText = "搜索\"" + keyword + "\"";
                    SpannableString searchSpannable = new SpannableString(searchText);
                    // 高亮引号内的关键词
                    searchSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7A47")), searchText.length() - 1 - keyword.length(), searchText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    searchSpannable.setSpan(new StyleSpan(Typeface.BOLD), searchText.length() - 1 - keyword.length(), searchText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tvSearchkey.setText(searchSpannable);
                    break;
                }
                case "city":
                    viewHolder.tvCount.setVisibility(View.VISIBLE);
                    viewHolder.rlGesswordText.setVisibility(View.VISIBLE);
                    viewHolder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                    viewHolder.tvCount.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvCount.setTextColor(Color.parseColor("#A9A9A9"));
                    viewHolder.guesswordText.setText(formatText(listBean.getKeyword() + "行情"));
                    // A price of "0" counts as missing and leaves the count blank.
                    if (!TextUtils.isEmpty(listBean.getSell_price()) && !"0".equals(listBean.getSell_price())) {
                        viewHolder.tvCount.setText(listBean.getSell_price() + "元/㎡");
                    } else {
                        viewHolder.tvCount.setText("");
                    }
                    break;
                case "sell":
                    viewHolder.rlGesswordText.setVisibility(View.VISIBLE);
                    if ("小区".equals(type_name)) {
                        if (isAllSearch) {
                            // Aliases are joined with a trailing space each and the last space cut
                            // off, e.g. [a, b] gives "a b " then "a b"; the size check keeps the
                            // string non-empty so substring cannot get a negative end.
                            if (listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                                StringBuilder aliasSB = new StringBuilder();
                                for (String s : listBean.getAlias_name()) {
                                    aliasSB.append(s + " ");
                                }
                                viewHolder.tvBieming.setVisibility(View.VISIBLE);
                                String s = aliasSB.toString();
                                viewHolder.tvBieming.setText("别名: " + s.substring(0, s.length() - 1));
                            }
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword() + "-" + listBean.getHousetype()));

                            // In all-search mode the price appears only when it is present and not
                            // "0".
                            if (!TextUtils.isEmpty(listBean.getSell_price()) && !"0".equals(listBean.getSell_price())) {
                                viewHolder.tvPrice.setVisibility(View.VISIBLE);
                                viewHolder.tvPrice.setText(listBean.getSell_price() + "元/㎡");
                            }
                            getHouseType(viewHolder.tvHousetype, listBean.getProperty_list());

                        } else {
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword()));
                            if (listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                                StringBuilder aliasSB = new StringBuilder();
                                for (String s : listBean.getAlias_name()) {
                                    aliasSB.append(s + " ");
                                }
                                viewHolder.tvBieming.setVisibility(View.VISIBLE);
                                String s = aliasSB.toString();
                                viewHolder.tvBieming.setText("别名: " + s.substring(0, s.length() - 1));
                            }
                            getHouseType(viewHolder.tvHousetype, listBean.getProperty_list());
                            // When not in all-search mode the price is always visible, with 暂无均价
                            // as the fallback text.
                            viewHolder.tvPrice.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(listBean.getSell_price()) && !"0".equals(listBean.getSell_price())) {

                                viewHolder.tvPrice.setText(listBean.getSell_price() + "元/㎡");
                            } else {
                                viewHolder.tvPrice.setText("暂无均价");
                            }
                        }
                        break;
                    }
                    // 非小区类型按租房方式显示
                case "rent":
                    viewHolder.rlGesswordText.setVisibility(View.VISIBLE);
                    if (isAllSearch) {
                        if ("小区".equals(listBean.getType_name())) {
                            if (listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                                StringBuilder aliasSB = new StringBuilder();
                                for (String s : listBean.getAlias_name()) {
                                    aliasSB.append(s + " ");
                                }
                                viewHolder.tvBieming.setVisibility(View.VISIBLE);
                                String s = aliasSB.toString();
                                viewHolder.tvBieming.setText("别名: " + s.substring(0, s.length() - 1));
                            }
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword() + "-" + listBean.getHousetype()));
                        } else {
                            // Non-小区 titles add the type name as well, e.g. keyword A, type B,
                            // housetype C gives A-B-C, which formatText greys from the first '-'.
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword() + "-" + listBean.getType_name() + "-" + listBean.getHousetype()));
                        }

                        // Count shows 约N套 for a usable house_count, otherwise 暂无房源; empty and "0"
                        // are both treated as no listings.
                        if (!TextUtils.isEmpty(listBean.getHouse_count()) && !"0".equals(listBean.getHouse_count())) {
                            viewHolder.tvCount.setText("约" + listBean.getHouse_count() + "套");
                        } else {
                            viewHolder.tvCount.setText("暂无房源");
                        }
                        viewHolder.tvCount.setVisibility(View.VISIBLE);

                    } else {
                        if ("小区".equals(listBean.getType_name())) {
                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword()));
                            if (listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                                StringBuilder aliasSB = new StringBuilder();
                                for (String s : listBean.getAlias_name()) {
                                    aliasSB.append(s + " ");
                                }
                                viewHolder.tvBieming.setVisibility(View.VISIBLE);
                                String s = aliasSB.toString();
                                viewHolder.tvBieming.setText("别名: " + s.substring(0, s.length() - 1));
                            }
                            viewHolder.tvCount.setVisibility(View.VISIBLE);


                            if (!TextUtils.isEmpty(listBean.getHouse_count()) && !"0".equals(listBean.getHouse_count())) {
                                viewHolder.tvCount.setText("约" + listBean.getHouse_count() + "套");
                            } else {
                                viewHolder.tvCount.setText("暂无房源");
                            }
                        } else {
                            // Only this branch reads isFromBorough; it counts 小区 via borough_count
                            // instead of listings.
                            if (isFromBorough) {
                                if (!TextUtils.isEmpty(listBean.getBorough_count()) && !"0".equals(listBean.getBorough_count())) {
                                    viewHolder.tvCount.setText("约" + listBean.getBorough_count() + "个小区");
                                } else {
                                    viewHolder.tvCount.setText("暂无房源");
                                }
                            } else {
                                if (!TextUtils.isEmpty(listBean.getHouse_count()) && !"0".equals(listBean.getHouse_count())) {
                                    viewHolder.tvCount.setText("约" + listBean.getHouse_count() + "套");
                                } else {
                                    viewHolder.tvCount.setText("暂无房源");
                                }
                            }


                            viewHolder.tvCount.setVisibility(View.VISIBLE);

                            viewHolder.guesswordText.setText(formatText(listBean.getKeyword() + "-" + listBean.getType_name()));
                        }

                    }

                    break;
                case "complex":
                    viewHolder.rlGesswordText.setVisibility(View.VISIBLE);
                    // 楼盘 entries get price, property list and aliases; other complex entries get a
                    // project count instead.
                    if (!TextUtils.isEmpty(type_name) && "楼盘".equals(type_name)) {
                        viewHolder.tvPrice.setVisibility(View.VISIBLE);
                        // complex_price is shown as given, with no unit appended, unlike the sell
                        // and city prices.
                        if (!TextUtils.isEmpty(listBean.getComplex_price()) && !"0".equals(listBean.getComplex_price())) {
                            viewHolder.tvPrice.setText(listBean.getComplex_price());
                        } else {
                            viewHolder.tvPrice.setText("售价待定");
                        }
                        getHouseType(viewHolder.tvHousetype, listBean.getProperty_list());
                        if (listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                            StringBuilder aliasSB = new StringBuilder();
                            for (String s : listBean.getAlias_name()) {
                                aliasSB.append(s + " ");
                            }
                            viewHolder.tvBieming.setVisibility(View.VISIBLE);
                            String s = aliasSB.toString();
                            viewHolder.tvBieming.setText("别名: " + s.substring(0, s.length() - 1));
                        }
                        if (isAllSearch) {
                            // Spaces are stripped from the keyword because formatText would
                            // otherwise grey and shrink everything after the first space.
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
            }
        }


        // Area line appears only for 楼盘 and 小区 entries, whatever their house_type, and is hidden
        // explicitly otherwise since this view is not part of the reset.
        if (!TextUtils.isEmpty(type_name) && ("楼盘".equals(type_name) || "小区".equals(type_name))) {
            viewHolder.extName.setVisibility(View.VISIBLE);
            viewHolder.extName.setText(listBean.getCityarea_name() + "-" + listBean.getCityarea2_name());
        } else {
            viewHolder.extName.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Shows a comma-separated property list space-separated, e.g. "住宅,别墅" becomes "住宅 别墅". When
     * TextUtil.isEmpty reports it empty, the view keeps the visibility getView set during its
     * reset.
     */
    private void getHouseType(TextView tvHousetype, String property_list) {
        if (!TextUtil.isEmpty(property_list)) {
            tvHousetype.setVisibility(View.VISIBLE);
            String[] split = property_list.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : split) {
                stringBuilder.append(s + " ");
            }
            String s = stringBuilder.toString();
            tvHousetype.setText(s.substring(0, s.length() - 1));
        }
    }

    /**
     * Holds one row's views, filled through the R2 ids, plus tvCount's original look so getView
     * can undo per-entry restyling.
     */
    static class ViewHolder {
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
        @BindView(R2.id.tv_housetype)
        TextView tvHousetype;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        @BindView(R2.id.ll_num)
        LinearLayout ll_num;
        /**
         * Captured once per inflated row, before any entry restyles tvCount, so these hold the
         * layout's own values.
         */
        float countTextSize;
        ColorStateList countTextColors;
        Drawable countBackground;

        public ViewHolder(View view) {
            // Binding has to come first because tvCount is read on the next lines.
            ButterKnife.bind(this, view);
            countTextSize = tvCount.getTextSize();
            countTextColors = tvCount.getTextColors();
            countBackground = tvCount.getBackground();
        }


    }

    /**
     * 格式化输入文字颜色
     */
    private CharSequence formatText(String text) {
        // With no typed word the title is returned as plain text, so the grey rules below also
        // apply only while a word is set.
        if (TextUtils.isEmpty(inputWorld)) {
            return text;
        }
        SpannableString spannableString = new SpannableString(text);
        // Only the first occurrence is coloured; no match leaves just the grey rules.
        int start = text.indexOf(inputWorld);
        if (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), start, start + inputWorld.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Greys from the first '-' to the end, dash included: for 万科-二手房, split gives 万科 (length
        // 2), so chars 2 to 6 turn grey; this range can overlap the match colour set above.
        if (text.contains("-")) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A9A9A9")), text.split("-")[0].length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Greys everything after the first space and shrinks it to 80%, skipping the space itself
        // via +1: "ab cd" starts both spans at 3.
        if (text.contains(" ")) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A9A9A9")), text.split(" ")[0].length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), text.split(" ")[0].length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }


    /**
     * Does not notify, so rows already on screen keep the old layout until they are drawn again.
     */
    public void setAllSearch(boolean isAllSearch) {
        this.isAllSearch = isAllSearch;
    }

    /**
     * Also does not notify; it only affects rows bound afterwards.
     */
    public void setFromBorough(boolean isFromBorough) {
        this.isFromBorough = isFromBorough;
    }
}

/*
 * Lists search suggestions for the map search screen, with each row's layout chosen from the
 * entry's house_type and type_name. resetData swaps in a new result list together with the text
 * the user typed. getView then shows only the views that kind of entry needs and passes titles
 * through formatText, which colors the typed text orange and greys whatever follows the first "-".
 * getHouseType fills the property-type line, and the nested ViewHolder caches a row's views in the
 * tag of each recycled convertView.
 */
package com.galtavo.mapsearch.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.R2;

import java.util.ArrayList;
import java.util.List;

public class MapGuessWordAdapter extends BaseAdapter {
    private Context context;
    private List<AllSearchEntity.DataBean.ListBean> list;
    /**
     * The typed search text. It is null until resetData is first called, and while it is empty
     * formatText returns titles unstyled.
     */
    private String inputWorld;

    public MapGuessWordAdapter(Context context, List<AllSearchEntity.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Stores the new query before notifying, so rows redrawn afterwards highlight against it. A
     * null list becomes an empty one, so getCount returns 0 instead of failing.
     */
    public void resetData(List<AllSearchEntity.DataBean.ListBean> newList, String inputWorld) {
        this.inputWorld = inputWorld;
        if(newList == null) {
            list = new ArrayList<>();
        } else {
            list = newList;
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
        // The position doubles as the id, so ids follow list order rather than the entries
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row carries its ViewHolder in its tag, so child views are looked up only when
        // a row is first inflated.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.map_all_guessword_list_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllSearchEntity.DataBean.ListBean listBean = list.get(position);
        String typeName = listBean.getType_name();

        // Every optional view is hidden first because a recycled row still shows whatever its
        // previous entry made visible. Each branch below turns back on just what it needs.
        // rlSearchkey stays hidden in every branch.
        holder.rlSearchkey.setVisibility(View.GONE);
        holder.rlGesswordText.setVisibility(View.GONE);
        holder.tvCount.setVisibility(View.GONE);
        holder.tvHousetype.setVisibility(View.GONE);
        holder.tvPrice.setVisibility(View.GONE);
        holder.tvBieming.setVisibility(View.GONE);

        // With an empty or unlisted house_type, all optional views stay hidden.
        if(!TextUtils.isEmpty(listBean.getHouse_type())) {
            switch (listBean.getHouse_type()) {
                case "all"://全网搜索房源
                    holder.rlGesswordText.setVisibility(View.VISIBLE);
                    holder.tvCount.setVisibility(View.VISIBLE);
                    holder.tvCount.setText("全网搜索房源");
                    holder.guesswordText.setText(formatText(listBean.getKeyword()));
                    holder.tvCount.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.tvCount.setTextColor(Color.parseColor("#A9A9A9"));
                break;
                case "city"://城市
                    holder.rlGesswordText.setVisibility(View.VISIBLE);
                    holder.tvCount.setVisibility(View.VISIBLE);
                    holder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                    holder.tvCount.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.tvCount.setTextColor(Color.parseColor("#A9A9A9"));
                    // Appends the market suffix to the city name and shows the city's sell_price
                    // per square metre in the count slot, at a fixed 13dp text size.
                    holder.guesswordText.setText(formatText(listBean.getKeyword()+"行情"));
                    holder.tvCount.setText(listBean.getSell_price()+"元/㎡");
                break;
                case "rent"://出租
                    holder.rlGesswordText.setVisibility(View.VISIBLE);
                    // Community (小区) rows list their aliases and the listing count. Other types
                    // append "-type_name" to the keyword, and formatText greys that suffix.
                    if("小区".equals(typeName)) {//小区类型，显示别名和房源套数
                        holder.guesswordText.setText(formatText(listBean.getKeyword()));
                        // Each alias gets a trailing space and the last space is cut off, so ["A",
                        // "B"] builds "A B " and shows "A B" after the label. The size check keeps
                        // substring from running on an empty builder.
                        if(listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                            StringBuilder sbName = new StringBuilder();
                            for (String s : listBean.getAlias_name()) {
                                sbName.append(s).append(" ");
                            }
                            holder.tvBieming.setVisibility(View.VISIBLE);
                            String st = sbName.toString();
                            holder.tvBieming.setText("别名: "+st.substring(0,st.length()-1));
                        }
                        holder.tvCount.setVisibility(View.VISIBLE);
                        // An empty or "0" count shows the no-listings text. Otherwise a count of
                        // "12" becomes "约12套".
                        if(TextUtils.isEmpty(listBean.getHouse_count()) || "0".equals(listBean.getHouse_count())) {
                            holder.tvCount.setText("暂无房源");
                        } else {
                            holder.tvCount.setText("约"+listBean.getHouse_count()+"套");
                        }
                    } else {
                        if(TextUtils.isEmpty(listBean.getHouse_count()) || "0".equals(listBean.getHouse_count())) {
                            holder.tvCount.setText("暂无房源");
                        } else {
                            holder.tvCount.setText("约"+listBean.getHouse_count()+"套");
                        }
                        holder.tvCount.setVisibility(View.VISIBLE);
                        holder.guesswordText.setText(formatText(listBean.getKeyword()+"-"+listBean.getType_name()));
                    }
                break;
                case "sell"://出售
                    holder.rlGesswordText.setVisibility(View.VISIBLE);
                    if("小区".equals(typeName)) {//小区类型，需要显示别名和物业类型
                        holder.guesswordText.setText(formatText(listBean.getKeyword()));
                        if(listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                            StringBuilder sbName = new StringBuilder();
                            for (String s : listBean.getAlias_name()) {
                                sbName.append(s).append(" ");
                            }
                            holder.tvBieming.setVisibility(View.VISIBLE);
                            String st = sbName.toString();
                            holder.tvBieming.setText("别名: "+st.substring(0,st.length()-1));
                        }

                        // For sale communities, this line and the price below replace the listing
                        // count.
                        getHouseType(holder.tvHousetype,listBean.getProperty_list());
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        if(TextUtils.isEmpty(listBean.getSell_price()) || "0".equals(listBean.getSell_price())) {
                            holder.tvPrice.setText("暂无均价");
                        } else {
                            holder.tvPrice.setText(listBean.getSell_price()+"元/㎡");
                        }
                    } else {
                        if(TextUtils.isEmpty(listBean.getHouse_count()) || "0".equals(listBean.getHouse_count())) {
                            holder.tvCount.setText("暂无房源");
                        } else {
                            holder.tvCount.setText("约"+listBean.getHouse_count()+"套");
                        }
                        holder.tvCount.setVisibility(View.VISIBLE);
                        holder.guesswordText.setText(formatText(listBean.getKeyword()+"-"+listBean.getType_name()));
                    }
                break;
                case "complex":
                    holder.rlGesswordText.setVisibility(View.VISIBLE);
                    // Only type_name 楼盘 gets the price, property types and aliases. Spaces are
                    // removed from the keyword before formatting, so the highlight is searched for
                    // in the spaceless title.
                    if(!TextUtils.isEmpty(typeName) && "楼盘".equals(typeName)) {//楼盘
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(listBean.getComplex_price()) && !"0".equals(listBean.getComplex_price())) {//有售价
                            // complex_price is shown exactly as received, with no unit appended.
                            holder.tvPrice.setText(listBean.getComplex_price());
                        } else {
                            holder.tvPrice.setText("售价待定");
                        }
                        getHouseType(holder.tvHousetype,listBean.getProperty_list());
                        if(listBean.getAlias_name() != null && listBean.getAlias_name().size() > 0) {
                            StringBuilder sbName = new StringBuilder();
                            for (String s : listBean.getAlias_name()) {
                                sbName.append(s).append(" ");
                            }
                            holder.tvBieming.setVisibility(View.VISIBLE);
                            String st = sbName.toString();
                            holder.tvBieming.setText("别名: "+st.substring(0,st.length()-1));
                        }
                        holder.guesswordText.setText(formatText(listBean.getKeyword().replace(" ","")));
                    } else {
                        holder.tvCount.setVisibility(View.VISIBLE);
                        if(TextUtils.isEmpty(listBean.getHouse_count()) || "0".equals(listBean.getHouse_count())) {
                            // For other complex types, the count is phrased in developments (个楼盘)
                            // rather than units.
                            holder.tvCount.setText("暂无楼盘");
                        } else {
                            holder.tvCount.setText("约"+listBean.getHouse_count()+"个楼盘");
                        }
                        holder.guesswordText.setText(formatText(listBean.getKeyword().replace(" ","")+"-"+listBean.getType_name()));
                    }
                break;
            }
        }

        // The area line appears only for 楼盘 and 小区 entries. It joins cityarea_name and
        // cityarea2_name with "-".
        if(!TextUtils.isEmpty(typeName) && ("楼盘".equals(typeName) || "小区".equals(typeName))) {
            holder.extName.setVisibility(View.VISIBLE);
            String extName = listBean.getCityarea_name();
            String ext2Name = listBean.getCityarea2_name();
            holder.extName.setText(extName + "-" + ext2Name);
        } else {
            holder.extName.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Leaves the view hidden when property_list is empty. Otherwise it turns comma-separated types
     * into space-separated text, so "a,b" becomes "a b" once the trailing space is trimmed. split
     * drops trailing empty parts, so "a,b," also shows "a b".
     */
    private void getHouseType(TextView tvHousetype, String property_list) {
        if(!TextUtil.isEmpty(property_list)) {
            tvHousetype.setVisibility(View.VISIBLE);
            String[] spt = property_list.split(",");
            StringBuilder sb = new StringBuilder();
            for (String it : spt) {
                sb.append(it).append(" ");
            }
            String s = sb.toString();
            tvHousetype.setText(s.substring(0,s.length()-1));
        }
    }

    /**
     * Applies two independent color spans. For the title "望京-小区" with the input "望京", indices 0 to
     * 2 (the match) turn orange and indices 3 to 5, everything after the first "-", turn grey. The
     * "-" itself is left uncolored. Only the first match of the input is highlighted.
     */
    private CharSequence formatText(String str) {
        if(TextUtils.isEmpty(inputWorld)) return str;

        SpannableString sp = new SpannableString(str);
        int indexOf = str.indexOf(inputWorld);
        if(indexOf >= 0) {
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")),indexOf,indexOf+inputWorld.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(str.contains("-")) {
            // split("-")[0] is the text before the first "-", so start equals that dash's index,
            // and start + 1 begins the grey span just past it.
            int start = str.split("-")[0].length();
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#A9A9A9")),start+1,str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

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

        public ViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }
}

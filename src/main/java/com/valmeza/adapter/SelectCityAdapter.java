/*
 * Lists cities for a picker, one recycled row per city. Only open cities, those with is_open equal
 * to 1, can be clicked; unopened ones show an extra label and muted text. A dark-mode flag fixed
 * at construction picks one of two color schemes, and in the light scheme the city matching the
 * app's current city is highlighted. Each row keeps its holder in the view tag, so a row's views
 * are looked up only once, when it is inflated.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.bean.City;

import java.util.List;

public class SelectCityAdapter extends BaseAdapter {

    private Context context;

    private List<City> cities;

    private int selectedPosition = -1;

    private boolean darkMode;

    public SelectCityAdapter(Context context, List<City> cities,boolean darkMode) {
        this.cities = cities;
        this.context = context;

        this.darkMode = darkMode;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Any is_open value other than 1 disables the row, so the list does not report clicks on
        // that city.
        return cities.get(position).getIs_open() == 1;
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated only when there is none to reuse; its holder is stored in the tag
        // and read back when the row is recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.selector_city_list_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        City city = cities.get(position);

        viewHolder.cityNameText.setText(city.getCity_name());

        // Every branch below sets the name color, because a recycled row may still carry a color
        // from another city.
        if (city.getIs_open() != 1) {
            viewHolder.unopenCityNameText.setVisibility(View.VISIBLE);

            if (darkMode){
                viewHolder.cityNameText.setTextColor(Color.parseColor("#5D5E72"));
                viewHolder.unopenCityNameText.setTextColor(Color.parseColor("#5D5E72"));
            }else{
                viewHolder.cityNameText.setTextColor(Color.parseColor("#dcdcdc"));
            }
        } else {
            viewHolder.unopenCityNameText.setVisibility(View.GONE);

            if(darkMode){
                viewHolder.cityNameText.setTextColor(Color.parseColor("#ffffff"));
            }else{
                // highlight the currently selected city
                if (App.getInstance().getCurrentCity().getCity().equals(city.getCity()))
                    viewHolder.cityNameText.setTextColor(Color.parseColor("#fa891b"));
                else
                    viewHolder.cityNameText.setTextColor(Color.parseColor("#333333"));
            }
        }

        // darkMode never changes after construction, so rows in light mode never need this divider
        // color reset.
        if(darkMode){
            viewHolder.view.setBackgroundColor(Color.parseColor("#0De7e7e7"));
        }
        return convertView;
    }

    /**
     * Holds one row's views so that getView does not search the row again on reuse.
     */
    static class ViewHolder {
        @Bind(R.id.city_name)
        TextView cityNameText;

        @Bind(R.id.unopen_city_name)
        TextView unopenCityNameText;

        @Bind(R.id.select_city_diver)
        View view;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

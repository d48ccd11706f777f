/*
 * Fills a city row holder's three views by id from the row's view, and clears them again on
 * unbind.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SelectCityAdapter$ViewHolder$$ViewBinder<T extends SelectCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // findRequiredView fails rather than yielding null when the id is missing, so every row
        // layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.city_name, "field 'cityNameText'");
        target.cityNameText = finder.castView(view, R.id.city_name, "field 'cityNameText'");
        view = finder.findRequiredView(source, R.id.unopen_city_name, "field 'unopenCityNameText'");
        target.unopenCityNameText = finder.castView(view, R.id.unopen_city_name, "field 'unopenCityNameText'");
        // The divider needs no cast because its field is a plain View.
        view = finder.findRequiredView(source, R.id.select_city_diver, "field 'view'");
        target.view = view;
    }

    @Override
    public void unbind(T target) {
        target.cityNameText = null;
        target.unopenCityNameText = null;
        target.view = null;
    }
}

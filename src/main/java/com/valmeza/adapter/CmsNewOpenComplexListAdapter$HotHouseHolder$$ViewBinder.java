/*
 * Looks up the picture, number, name and area views of a HotHouseHolder by id and assigns them,
 * and nulls the same four fields on unbind. bind takes the root view as source and needs all four
 * ids under it; otherwise findRequiredView throws with the quoted field name.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewOpenComplexListAdapter$HotHouseHolder$$ViewBinder<T extends CmsNewOpenComplexListAdapter.HotHouseHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_hot_pic, "field 'iv_hot_pic'");
        target.iv_hot_pic = finder.castView(view, R.id.iv_hot_pic, "field 'iv_hot_pic'");
        view = finder.findRequiredView(source, R.id.tv_hot_num, "field 'tv_hot_num'");
        target.tv_hot_num = finder.castView(view, R.id.tv_hot_num, "field 'tv_hot_num'");
        view = finder.findRequiredView(source, R.id.tv_hot_house_name, "field 'tv_hot_house_name'");
        target.tv_hot_house_name = finder.castView(view, R.id.tv_hot_house_name, "field 'tv_hot_house_name'");
        view = finder.findRequiredView(source, R.id.tv_city_area, "field 'tv_city_area'");
        target.tv_city_area = finder.castView(view, R.id.tv_city_area, "field 'tv_city_area'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so a field added to the holder has to be added
        // in both methods.
        target.iv_hot_pic = null;
        target.tv_hot_num = null;
        target.tv_hot_house_name = null;
        target.tv_city_area = null;
    }
}

/*
 * Copies six views from a source into a MyRichContentMessageItemProvider.ViewHolder and clears
 * them again. bind looks each view up by resource id through the ButterKnife finder, which
 * requires the view to exist, and casts it to the field's declared type. unbind sets the same six
 * fields back to null.
 */
package com.valmeza.im;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class MyRichContentMessageItemProvider$ViewHolder$$ViewBinder<T extends MyRichContentMessageItemProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name in each call only labels the error if that id is missing from the
        // inflated layout, so a missing view stops binding at that field.
        target.root_layout = finder.castView((View) finder.findRequiredView(source, R.id.root_layout, "field 'root_layout'"), R.id.root_layout, "field 'root_layout'");
        target.itemImg = finder.castView((View) finder.findRequiredView(source, R.id.item_img, "field 'itemImg'"), R.id.item_img, "field 'itemImg'");
        target.houseTitle = finder.castView((View) finder.findRequiredView(source, R.id.house_title, "field 'houseTitle'"), R.id.house_title, "field 'houseTitle'");
        target.houseArea = finder.castView((View) finder.findRequiredView(source, R.id.house_area, "field 'houseArea'"), R.id.house_area, "field 'houseArea'");
        target.houseBoroughName = finder.castView((View) finder.findRequiredView(source, R.id.house_borough_name, "field 'houseBoroughName'"), R.id.house_borough_name, "field 'houseBoroughName'");
        target.housePrice = finder.castView((View) finder.findRequiredView(source, R.id.house_price, "field 'housePrice'"), R.id.house_price, "field 'housePrice'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the holder drop its references to the views; it must list the
        // same fields that bind assigns.
        target.root_layout = null;
        target.itemImg = null;
        target.houseTitle = null;
        target.houseArea = null;
        target.houseBoroughName = null;
        target.housePrice = null;
    }

}

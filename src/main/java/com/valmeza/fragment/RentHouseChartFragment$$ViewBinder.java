/*
 * Binds the sixteen annotated view fields of RentHouseChartFragment to views in an inflated layout
 * and clears them again. `bind` runs one lookup-then-cast pair per field. `unbind` sets the same
 * sixteen fields back to null. The ids and field names must stay in step with the @Bind
 * annotations in the fragment.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentHouseChartFragment$$ViewBinder<T extends RentHouseChartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view by id in `source`, then casts it to the field's declared type
   * and assigns it to `target`. The quoted "field '...'" text only labels the failure message if a
   * required view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with an exception naming the field when the id is absent from the
    // inflated layout. Every view listed here must therefore exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.chart0, "field 'chart0'");
    target.chart0 = finder.castView(view, R.id.chart0, "field 'chart0'");
    view = finder.findRequiredView(source, R.id.rl_rating_bar, "field 'rl_rating_bar'");
    target.rl_rating_bar = finder.castView(view, R.id.rl_rating_bar, "field 'rl_rating_bar'");
    // The id and the field name differ here: `house_price_interval` goes into `priceInterval`.
    // `match_desc` into `matchDesc` and `tv_apartment_price_rent` into `tvApartmentPriceRent`
    // follow the same pattern.
    view = finder.findRequiredView(source, R.id.house_price_interval, "field 'priceInterval'");
    target.priceInterval = finder.castView(view, R.id.house_price_interval, "field 'priceInterval'");
    view = finder.findRequiredView(source, R.id.price_interval_layout, "field 'price_interval_layout'");
    target.price_interval_layout = finder.castView(view, R.id.price_interval_layout, "field 'price_interval_layout'");
    view = finder.findRequiredView(source, R.id.contain_baidu_map, "field 'contain_baidu_map'");
    target.contain_baidu_map = finder.castView(view, R.id.contain_baidu_map, "field 'contain_baidu_map'");
    view = finder.findRequiredView(source, R.id.chart2, "field 'chart2'");
    target.chart2 = finder.castView(view, R.id.chart2, "field 'chart2'");
    view = finder.findRequiredView(source, R.id.ll_math, "field 'll_math'");
    target.ll_math = finder.castView(view, R.id.ll_math, "field 'll_math'");
    view = finder.findRequiredView(source, R.id.chart3, "field 'chart3'");
    target.chart3 = finder.castView(view, R.id.chart3, "field 'chart3'");
    view = finder.findRequiredView(source, R.id.neighbor_name, "field 'neighbor_name'");
    target.neighbor_name = finder.castView(view, R.id.neighbor_name, "field 'neighbor_name'");
    view = finder.findRequiredView(source, R.id.tv_residential_rental_trend, "field 'tv_residential_rental_trend'");
    target.tv_residential_rental_trend = finder.castView(view, R.id.tv_residential_rental_trend, "field 'tv_residential_rental_trend'");
    view = finder.findRequiredView(source, R.id.tv_neigh_address, "field 'tv_neigh_address'");
    target.tv_neigh_address = finder.castView(view, R.id.tv_neigh_address, "field 'tv_neigh_address'");
    view = finder.findRequiredView(source, R.id.map_and_neigh, "field 'map_and_neigh'");
    target.map_and_neigh = finder.castView(view, R.id.map_and_neigh, "field 'map_and_neigh'");
    view = finder.findRequiredView(source, R.id.tv_apartment_price_rent, "field 'tvApartmentPriceRent'");
    target.tvApartmentPriceRent = finder.castView(view, R.id.tv_apartment_price_rent, "field 'tvApartmentPriceRent'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.match_desc, "field 'matchDesc'");
    target.matchDesc = finder.castView(view, R.id.match_desc, "field 'matchDesc'");
    view = finder.findRequiredView(source, R.id.house_price_desc, "field 'house_price_desc'");
    target.house_price_desc = finder.castView(view, R.id.house_price_desc, "field 'house_price_desc'");
  }

  /**
   * Nulls every field set in `bind`, in the same order, so the fragment holds no references to the
   * destroyed view hierarchy. Code that touches these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.chart0 = null;
    target.rl_rating_bar = null;
    target.priceInterval = null;
    target.price_interval_layout = null;
    target.contain_baidu_map = null;
    target.chart2 = null;
    target.ll_math = null;
    target.chart3 = null;
    target.neighbor_name = null;
    target.tv_residential_rental_trend = null;
    target.tv_neigh_address = null;
    target.map_and_neigh = null;
    target.tvApartmentPriceRent = null;
    target.ratingBar = null;
    target.matchDesc = null;
    target.house_price_desc = null;
  }
}

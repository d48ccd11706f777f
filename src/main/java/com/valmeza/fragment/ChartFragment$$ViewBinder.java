/*
 * Copies views out of an inflated layout into the matching fields of a ChartFragment, and clears
 * them again. bind runs one find-and-cast pair per field. unbind sets each of those same fields
 * back to null, so the fragment drops its references to the view tree.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

/**
 * The type parameter lets any ChartFragment subtype reuse this binder. The fields it writes are
 * package-private in ChartFragment, so the binder has to sit in the same package to reach them.
 */
public class ChartFragment$$ViewBinder<T extends com.valmeza.fragment.ChartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. findRequiredView fails when the id is
    // absent from source, and castView then converts the view to the field's declared type. The
    // quoted field text is what ButterKnife puts into its error message if either step fails.
    View view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.horizontalBarChart, "field 'horizontalBarChart'");
    target.horizontalBarChart = finder.castView(view, R.id.horizontalBarChart, "field 'horizontalBarChart'");
    view = finder.findRequiredView(source, R.id.one_text, "field 'oneText'");
    target.oneText = finder.castView(view, R.id.one_text, "field 'oneText'");
    view = finder.findRequiredView(source, R.id.two_text, "field 'twoText'");
    target.twoText = finder.castView(view, R.id.two_text, "field 'twoText'");
    view = finder.findRequiredView(source, R.id.three_text, "field 'threeText'");
    target.threeText = finder.castView(view, R.id.three_text, "field 'threeText'");
    view = finder.findRequiredView(source, R.id.four_text, "field 'fourText'");
    target.fourText = finder.castView(view, R.id.four_text, "field 'fourText'");
    view = finder.findRequiredView(source, R.id.char_fragment_average_price_desc, "field 'averagePriceDesc'");
    target.averagePriceDesc = finder.castView(view, R.id.char_fragment_average_price_desc, "field 'averagePriceDesc'");
    view = finder.findRequiredView(source, R.id.char_fragment_price_desc, "field 'priceDesc'");
    target.priceDesc = finder.castView(view, R.id.char_fragment_price_desc, "field 'priceDesc'");
    view = finder.findRequiredView(source, R.id.chart_fragment_desc_title, "field 'chart_fragment_desc_title'");
    target.chart_fragment_desc_title = finder.castView(view, R.id.chart_fragment_desc_title, "field 'chart_fragment_desc_title'");
    view = finder.findRequiredView(source, R.id.chart_fragment_desc_last_update_desc, "field 'lastUpdateDesc'");
    target.lastUpdateDesc = finder.castView(view, R.id.chart_fragment_desc_last_update_desc, "field 'lastUpdateDesc'");
    view = finder.findRequiredView(source, R.id.chart_fragment_tagout_done_prcie_title, "field 'chart_fragment_tagout_done_prcie_title'");
    target.chart_fragment_tagout_done_prcie_title = finder.castView(view, R.id.chart_fragment_tagout_done_prcie_title, "field 'chart_fragment_tagout_done_prcie_title'");
    view = finder.findRequiredView(source, R.id.chart_fragment_tagout_done_prcie_last_update_desc, "field 'tagoutDonePrcieLastUpdateDesc'");
    target.tagoutDonePrcieLastUpdateDesc = finder.castView(view, R.id.chart_fragment_tagout_done_prcie_last_update_desc, "field 'tagoutDonePrcieLastUpdateDesc'");
    view = finder.findRequiredView(source, R.id.chart_fragment_agency_last_update_desc, "field 'agencyLastUpdateDesc'");
    target.agencyLastUpdateDesc = finder.castView(view, R.id.chart_fragment_agency_last_update_desc, "field 'agencyLastUpdateDesc'");
  }

  /**
   * This must clear exactly the fields that bind assigns. A field left out here would keep holding
   * a view after that view tree is gone.
   */
  @Override
  public void unbind(T target) {
    target.imageview_loading = null;
    target.lineChart = null;
    target.horizontalBarChart = null;
    target.oneText = null;
    target.twoText = null;
    target.threeText = null;
    target.fourText = null;
    target.averagePriceDesc = null;
    target.priceDesc = null;
    target.chart_fragment_desc_title = null;
    target.lastUpdateDesc = null;
    target.chart_fragment_tagout_done_prcie_title = null;
    target.tagoutDonePrcieLastUpdateDesc = null;
    target.agencyLastUpdateDesc = null;
  }
}

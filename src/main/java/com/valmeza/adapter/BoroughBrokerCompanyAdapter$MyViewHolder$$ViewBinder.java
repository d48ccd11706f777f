/*
 * Wires the logo image, source name, description and consult label of an item_broker_company row
 * into a BoroughBrokerCompanyAdapter.MyViewHolder. The field name in each quoted string is the one
 * reported if findRequiredView does not find the id, so all four ids must be present in the row
 * layout. unbind only nulls the four references.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BoroughBrokerCompanyAdapter$MyViewHolder$$ViewBinder<T extends BoroughBrokerCompanyAdapter.MyViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_consulteBroekr, "field 'tv_consulteBroekr'");
    target.tv_consulteBroekr = finder.castView(view, R.id.tv_consulteBroekr, "field 'tv_consulteBroekr'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_sourcName, "field 'tvSourcName'");
    target.tvSourcName = finder.castView(view, R.id.tv_sourcName, "field 'tvSourcName'");
    view = finder.findRequiredView(source, R.id.tv_descri, "field 'tvDescri'");
    target.tvDescri = finder.castView(view, R.id.tv_descri, "field 'tvDescri'");
  }

  @Override public void unbind(T target) {
    target.tv_consulteBroekr = null;
    target.ivImg = null;
    target.tvSourcName = null;
    target.tvDescri = null;
  }
}

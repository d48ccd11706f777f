/*
 * Connects the company-distribution fragment's fields to views in its layout and releases them.
 * bind resolves seven required ids, and each one throws with the given description if its view is
 * absent. The three fields declared as plain View take the found view as it is, while the others
 * are cast to their declared types. The more-companies text also gets a click listener that
 * forwards to the fragment's onClick, and unbind nulls all seven fields.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.valmeza.R;

public class DetailIntermediaryCompanyFragment$$ViewBinder<T extends DetailIntermediaryCompanyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_borough_inter_company, "field 'll_borough_inter_company'");
        target.ll_borough_inter_company = view;
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
        target.tv_detail = view;
        view = finder.findRequiredView(source, R.id.tv_borough, "field 'tv_borough'");
        target.tv_borough = view;
        view = finder.findRequiredView(source, R.id.tv_more_company, "field 'tv_more_company' and method 'onClick'");
        target.tv_more_company = finder.castView(view, R.id.tv_more_company, "field 'tv_more_company'");
        // DebouncingOnClickListener lets one click through and drops further ones until the main
        // thread has moved on, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_brokerCompany, "field 'rv_brokerCompany'");
        target.rv_brokerCompany = finder.castView(view, R.id.rv_brokerCompany, "field 'rv_brokerCompany'");
        view = finder.findRequiredView(source, R.id.pie_chart, "field 'pieChart'");
        target.pieChart = finder.castView(view, R.id.pie_chart, "field 'pieChart'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
        target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    }

    @Override
    public void unbind(T target) {
        // Runs from ButterKnife.unbind in the fragment's onDestroyView.
        target.ll_borough_inter_company = null;
        target.tv_detail = null;
        target.tv_borough = null;
        target.tv_more_company = null;
        target.rv_brokerCompany = null;
        target.pieChart = null;
        target.tv_company = null;
    }
}

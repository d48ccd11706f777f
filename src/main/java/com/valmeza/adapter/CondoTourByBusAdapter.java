/*
 * Shows a fixed list of bus-tour rows, each with a title, an apply count, a small map and call and
 * apply views. The RecyclerView callbacks delegate to public createHolder and bindHolder. The
 * holder's constructor binds its views and then sets up the map once per holder, hiding its
 * controls and turning off click and focus on it. Each bind attaches fresh click listeners, and
 * tapping the row layout opens CondoTourByBusDetailActivity with the adapter's context.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.activity.CondoTourByBusDetailActivity;

import java.util.List;

public class CondoTourByBusAdapter extends RecyclerView.Adapter<CondoTourByBusAdapter.CondoTourByBusHolder> {

	private LayoutInflater inflater;
	Context context;
	List<?> items;

	/**
	 * Delegating to createHolder and bindHolder lets the holder logic be called directly as well
	 * as by RecyclerView.
	 */
	@Override public CondoTourByBusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override public void onBindViewHolder(CondoTourByBusHolder holder, int position) {
		bindHolder(holder, position);
	}

	public CondoTourByBusAdapter(Context context, List<?> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public CondoTourByBusHolder createHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_condo_tour_by_bus, parent, false);
		return new CondoTourByBusHolder(view);
	}

	public void bindHolder(CondoTourByBusHolder holder, int position) {
		// The zoom controls are hidden here again on every bind, in addition to the hiding done in
		// setupMap.
		holder.map_complex.showZoomControls(false);
		// The listeners are replaced on each bind, and the row listener needs the adapter's
		// context to start the detail activity.
		holder.ll_complex_bus.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				CondoTourByBusDetailActivity.start(context);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		holder.tv_call.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		holder.tv_apply_free.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	/**
	 * The count does not depend on items, so exactly five rows are shown whatever list is passed
	 * in.
	 */
	@Override public int getItemCount() {
		return 5;
	}

	/**
	 * A non-static inner class, so each holder keeps a reference to its adapter instance.
	 */
	public class CondoTourByBusHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.ll_complex_bus) LinearLayout ll_complex_bus;
		@Bind(R.id.tv_title_complex) TextView tv_title_complex;
		@Bind(R.id.tv_apply_num) TextView tv_apply_num;
		@Bind(R.id.map_complex) TextureMapView map_complex;
		@Bind(R.id.tv_call) TextView tv_call;
		@Bind(R.id.tv_apply_free) TextView tv_apply_free;

		public CondoTourByBusHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			setupMap();
		}

		private void setupMap() {
			TextureMapView mMapView = this.map_complex;
			mMapView.showScaleControl(false);
			mMapView.showZoomControls(false);
			// Only the child at index 1 is hidden, and only when it is an ImageView or
			// ZoomControls, so a map with one child or a different child type is left unchanged.
			View tvBaidu = mMapView.getChildAt(1);
			if ((tvBaidu != null) && ((tvBaidu instanceof ImageView) || (tvBaidu instanceof ZoomControls))) {
				tvBaidu.setVisibility(View.INVISIBLE);
			}
			// With clicks and focus turned off, the map itself takes neither clicks nor focus.
			this.map_complex.setClickable(false);
			this.map_complex.setFocusable(false);
			this.map_complex.setFocusableInTouchMode(false);
		}
	}
}

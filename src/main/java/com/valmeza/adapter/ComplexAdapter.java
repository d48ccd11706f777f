/*
 * Shows a list of image address strings, one image per row. onCreateViewHolder inflates
 * item_complex and wraps it in MyViewHolder, whose constructor calls ButterKnife.bind to fill iv.
 * onBindViewHolder takes the string at the row's position and passes it, with the default_hot
 * drawable and that ImageView, along a Glide call chain. The adapter keeps the caller's list
 * rather than a copy, so the row count and each bound string follow that list.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;

import java.util.List;

public class ComplexAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<String> items;
	private final LayoutInflater inflater;

	public ComplexAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The view is inflated with attachToRoot false because RecyclerView attaches the row itself.
	 */
	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_complex, parent, false);
		return new MyViewHolder(view);
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MyViewHolder myViewHolder = (MyViewHolder) holder;
		// The cast is safe only because onCreateViewHolder makes every holder a MyViewHolder.
		com.bumptech.glide.i.b(context).a(items.get(position)).e(R.mipmap.default_hot).b(R.mipmap.default_hot)
				.a(myViewHolder.iv);
	}

	@Override public int getItemCount() {
		return items.size();
	}

	static class MyViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.iv) ImageView iv;

		MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}

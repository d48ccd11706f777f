/*
 * Two checkboxes that act as a single two-way switch. Clicking one checks it and turns its text
 * white, unchecks the other and greys it, then reports position 0 or 1 to the optional listener.
 * itemChecked sets the same state from code without notifying the listener.
 */
package com.valmeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;

@NBSInstrumented
public class TitleSwithchView extends LinearLayout implements View.OnClickListener {

	private Context context;

	public TitleSwithchView(Context context) {
		this(context, null);
	}

	public TitleSwithchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	private CheckBox cb_second;
	private CheckBox cb_rent;

	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_title_switch, this);
		cb_second = (CheckBox) view.findViewById(R.id.cb_second);
		cb_rent = (CheckBox) view.findViewById(R.id.cb_rent);

		cb_second.setOnClickListener(this);
		cb_rent.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The enter and exit trace calls bracket the whole handler, so any new branch must sit
		// between them.
		NBSEventTraceEngine.onClickEventEnter(view, this);
		if (view.getId() == R.id.cb_second) {
			cb_second.setTextColor(context.getResources().getColor(R.color.white));
			cb_second.setChecked(true);
			cb_rent.setTextColor(context.getResources().getColor(R.color.color_878787));
			cb_rent.setChecked(false);

			// Without a listener the switch still updates its look; it just reports nothing.
			if(titleSwithchListener != null) titleSwithchListener.itemClick(0);
		} else if (view.getId() == R.id.cb_rent) {
			cb_second.setTextColor(context.getResources().getColor(R.color.color_878787));
			cb_second.setChecked(false);
			cb_rent.setTextColor(context.getResources().getColor(R.color.white));
			cb_rent.setChecked(true);

			if(titleSwithchListener != null) titleSwithchListener.itemClick(1);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 设置选中项
	 * @param position 0 或 1
	 */
	public void itemChecked(int position){
		// Positions other than 0 and 1 leave both boxes unchanged.
		if(position == 0){
			cb_second.setTextColor(context.getResources().getColor(R.color.white));
			cb_rent.setTextColor(context.getResources().getColor(R.color.color_878787));

			cb_second.setChecked(true);
			cb_rent.setChecked(false);
		} else if(position == 1){
			cb_second.setTextColor(context.getResources().getColor(R.color.color_878787));
			cb_rent.setTextColor(context.getResources().getColor(R.color.white));

			cb_second.setChecked(false);
			cb_rent.setChecked(true);
		}
	}

	/**
	 * Null until set, and each handler checks for null before calling it.
	 */
	private TitleSwithchListener titleSwithchListener;

	public void setTitleSwithchListener(TitleSwithchListener titleSwithchListener) {
		this.titleSwithchListener = titleSwithchListener;
	}

	public interface TitleSwithchListener{
		void itemClick(int position);
	}
}

/*
 * ScrollView that reports its scroll offset to a listener while being touched and keeps reporting
 * after the finger lifts. ACTION_UP starts a Handler poll that reads getScrollY every few
 * milliseconds until two reads match, so fling movement is also delivered. lastScrollY is shared
 * between the touch path and the poll.
 */
package com.valmeza.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class HoveringScrollview extends ScrollView {
	
	
	
	public HoveringScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private OnScrollListener onScrollListener;
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	/**
	 * Last offset seen, written by both the touch handler and the poll; comparing against it is
	 * what ends the poll.
	 */
	private int lastScrollY;
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			int scrollY = getScrollY();
			// Polling continues every 6ms while the offset changes; once two reads match, no
			// message is queued and the loop ends, but the listener still gets that final value.
			if(lastScrollY != scrollY){
				 lastScrollY = scrollY;  
				 handler.sendMessageDelayed(handler.obtainMessage(), 6);  
			}
			if(onScrollListener != null){
				onScrollListener.onScroll(scrollY);
			} 
		}
	};
	
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
		if(onScrollListener != null){
			// lastScrollY is refreshed only when a listener is set, so the first poll compares
			// against whatever value was last stored.
			lastScrollY = getScrollY();  
			onScrollListener.onScroll(lastScrollY);
		}
        switch(ev.getAction()){
            case MotionEvent.ACTION_UP:
                // First poll runs 20ms after the finger lifts.
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
                break;
        }
        return super.onTouchEvent(ev);
    }
	
	public interface OnScrollListener{
		public void onScroll(int scrollY);
	}

}

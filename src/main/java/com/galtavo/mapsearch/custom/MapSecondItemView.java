/*
 * Shows a paged list of house and borough rows in a panel that can be dragged up over the map.
 * initView builds the layout and adapter. The load-more and pull-to-refresh callbacks call
 * loadData on the MapSecondHouseView given to setMapView, and the pages come back through setData.
 * While isTouch is true, vertical moves are taken from the list and reported to the
 * ISeconViewListener as drag distances, and on release the panel either expands or snaps back.
 * setMapView, setISeconViewListener and setTopView must be called before loading or dragging,
 * because those paths use the fields without null checks.
 */
package com.galtavo.mapsearch.custom;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.adapters.MapSearchListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapSecondItemView extends LinearLayout {
    /**
     * Finger y in this view's own coordinates at ACTION_DOWN, compared in onInterceptTouchEvent to
     * tell a drag from a tap.
     */
    private int downY;
    private LinearLayout topLayout;//顶部高度的计算是 view.getHeight()+view.getTop();
    /**
     * Reset to getTop() on every onInterceptTouchEvent call, so it holds the top from the last
     * event seen there before dragging took over.
     */
    int initTop;//本视图初始距离top的高度
    private boolean scrollDirection = false;//判断是下滑（false）还是上滑(true)
    /**
     * Raw screen y where the current drag leg started, reset whenever the direction flips; yMove
     * is the raw y of the previous move event.
     */
    private float yDown;
    private float yMove;
    private boolean isTouch = true;//是否可以拖动下面的房源列表
    private ISeconViewListener listener;
    private Context context;
    private CustumeRecycleView mapListContent;
    private MapSearchListAdapter adapter;
    public SmartRefreshLayout mSmartRefreshLayout;
    ImageViewLoading imageviewLoading;
    View ll_empty;

    private MapSecondHouseView mapSecondHouseView;

    public MapSecondItemView(Context context) {
        // This constructor neither stores context nor inflates the layout, so the views and
        // adapter stay null and the null checks in setData, setRecycleViewToTop, smartFinish,
        // refreshData and setSmartRefreshLayout turn those calls into no-ops.
        super(context, null);
    }

    public MapSecondItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }


    /**
     * Creates a fresh adapter over an empty list; load-more asks the map view for the next page
     * with loadData(false).
     */
    public void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        adapter = new MapSearchListAdapter(new ArrayList<>());
        mapListContent.setLayoutManager(layoutManager);
        mapListContent.setAdapter(adapter);
        adapter.setLoadMoreView(new ZgLoadMoreView());
        adapter.setOnLoadMoreListener(() -> mapSecondHouseView.loadData(false), mapListContent);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // View type 2 is a borough row and opens the borough detail page with its id and name
            // in a bundle; any other type is a house row, routed by housetype.
            int itemViewType = adapter.getItemViewType(position);
            HouseModel houseModel = (HouseModel) adapter.getData().get(position);
            if (itemViewType == 2) {
                HouseListEntity.DataEntity.BoroughBean borough = houseModel.getBoroughBean();
                Bundle bundle = new Bundle();
                bundle.putString("id", borough.getId());
                bundle.putString("name", borough.getName());
                ARouter.getInstance().build("/borough/detail").withBundle("bundle", bundle).navigation();

            } else {
                Hourse hourse = houseModel.getHouse();
                if (hourse.getHousetype() == 1) { //二手房
                    ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", hourse.getId()).navigation();
                } else { //租房
                    ARouter.getInstance().build("/rent/renthoustdetai").withString("houseId", hourse.getId()).navigation();
                }
            }
        });
    }


    /**
     * Page 0 replaces the list and later pages append. On page 0, 1 item ends load-more and shows
     * the empty view, 5 items end load-more and hide it, and 12 items hide it and leave load-more
     * open. On a later page only an empty result ends load-more, so a short page that is not empty
     * still allows another request.
     */
    public void setData(List<HouseModel> data, int curPage) {
        if (adapter != null) {
            if (curPage == 0) {
                adapter.setNewData(data);
                if (data.size() < 10) {
                    adapter.loadMoreEnd();
                    if (data.size() < 2) {
                        ll_empty.setVisibility(VISIBLE);
                    } else {
                        ll_empty.setVisibility(GONE);
                    }
                    return;
                } else {
                    ll_empty.setVisibility(GONE);
                }
            } else {
                if (data.isEmpty()) {
                    adapter.loadMoreEnd();
                    return;
                } else {
                    adapter.addData(data);
                }
            }
            adapter.loadMoreComplete();
        }
    }

    /**
     * 切换新地图圈，需要吧recycleview滑到首行
     */
    public void setRecycleViewToTop() {
        if (mapListContent != null) {
            mapListContent.scrollToPosition(0);
        }
    }


    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.map_second_item_view, this);
        mSmartRefreshLayout = findViewById(R.id.refresh_house_list);
        ll_empty = findViewById(R.id.ll_empty);
        mapListContent = findViewById(R.id.map_list_content);
        imageviewLoading = findViewById(R.id.imageview_loading);
        setAdapter();
        // Pull-to-refresh starts disabled, in pure-scroll mode, and is switched on only after the
        // panel expands.
        setSmartRefreshLayout(false);
        mSmartRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            mapSecondHouseView.loadData(true);
        });
    }

    /**
     * 结束SmartRefreshLayout的刷新状态
     */
    public void smartFinish() {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isTouch) {
            int totalTop = topLayout.getHeight() + topLayout.getTop();//页面顶部的高度
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Integer check of the remaining gap against half the starting gap. With
                    // initTop 800 and totalTop 200 the half gap is 300: at getTop() 450, 250 <
                    // 300, so the panel expands and stops accepting drags; at 600, 400 >= 300, so
                    // it snaps back.
                    if ((initTop - totalTop) / 2 > getTop() - totalTop) {//抬起的时候，如果滑动距离超过一半就执行滑动效果
                        listener.upScreen(true);
                        setSmartRefreshLayout(true);
                        isTouch = false;
                    } else {//否则回弹回去，回到初始的位置
                        listener.upScreen(false);
                        isTouch = true;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    yDown = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A zero or positive difference from the previous move means the finger went
                    // down. On a change of direction, yDown moves to the current y so the distance
                    // restarts from the turning point.
                    int newX = (int) (event.getRawY() - yMove);
                    if (newX >= 0) {
                        if (scrollDirection) {
                            yDown = event.getRawY();
                        }
                        scrollDirection = false;
                    } else {
                        if (!scrollDirection) {
                            yDown = event.getRawY();
                        }
                        scrollDirection = true;

                    }
                    yMove = event.getRawY();
                    // Negative when dragging up from yDown; passed to the listener together with
                    // the direction flag.
                    int y = (int) (yMove - yDown);
                    listener.moveDistance(y, scrollDirection);
                    break;

            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int) ev.getY();//获取手指的y坐标，用来判断手指的滑动方向
        initTop = getTop();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;//记录手指触摸的y坐标
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTouch) {//如果不可拖动则使用父类的方法
                    return super.onInterceptTouchEvent(ev);
                }
                // Any vertical change since ACTION_DOWN makes this view take over the gesture, so
                // the list does not scroll while isTouch is true; the later moves of that gesture
                // go to onTouchEvent.
                if (y - downY == 0) {
                    return super.onInterceptTouchEvent(ev);
                } else {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Scrolls back to the first row, then autoRefresh starts a refresh, whose listener set in
     * initView calls loadData(true).
     */
    public void refreshData() {
        if (mSmartRefreshLayout != null) {
            setRecycleViewToTop();
            mSmartRefreshLayout.autoRefresh();
        }
    }

    public void setSmartRefreshLayout(boolean isOpen) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (isOpen) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.setEnablePureScrollMode(false);
        } else {
            mSmartRefreshLayout.setEnablePureScrollMode(true);
            mSmartRefreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * onTouchEvent sets this false after expanding, so a caller must set it true again before
     * dragging works.
     */
    public void setTouch(boolean touch) {
        isTouch = touch;
    }

    public void setISeconViewListener(ISeconViewListener seconViewListener) {
        listener = seconViewListener;
    }

    public void setMapView(MapSecondHouseView mapSecondHouseView) {
        this.mapSecondHouseView = mapSecondHouseView;
    }

    public void setTopView(LinearLayout positionsLayout) {
        topLayout = positionsLayout;
    }

    /**
     * upScreen(true) means expand and upScreen(false) means return to the start position;
     * moveDistance gets the distance since the last direction change and true for upward.
     */
    interface ISeconViewListener {
        void upScreen(boolean isUp);

        void moveDistance(int y, boolean isUp);

    }
}

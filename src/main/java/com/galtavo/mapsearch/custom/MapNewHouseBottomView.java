/*
 * Shows new-house listings in a horizontally paged ViewPager that peeks at neighbouring pages, and
 * keeps it linked with a map in both directions. setData loads or appends listings and rebuilds
 * the adapter. Selecting a page sends that listing's coordinates to the listener so the map can
 * move. setPagerPosition goes the other way, turning to the page whose coordinates match a map
 * point. Only the two-argument constructor inflates the layout and sets the context and sizes that
 * setData uses.
 */
package com.galtavo.mapsearch.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zhuge.common.utils.ScreenUtils;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.adapters.MapNewHouseBottomPagerAdapter;
import com.galtavo.mapsearch.entity.NewHouseListEntity;

import java.util.ArrayList;
import java.util.List;

public class MapNewHouseBottomView extends RelativeLayout {
    private ViewPager vpNewhouse;
    private Context context;
    private List<NewHouseListEntity.NewHouseHit> listHouse;
    private int width;
    private int imgWidth;

    public MapNewHouseBottomView(Context context) {
        super(context, null);

    }

    public MapNewHouseBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        // Item width is the screen width minus four dp_10 margins: with a 1080px screen and a 30px
        // dimension, this is 960.
        int with = (int) context.getResources().getDimension(R.dimen.dp_10);
        width = ScreenUtils.getScreenWidth();
        //item宽度
        imgWidth = width - with * 2 - (int) context.getResources().getDimension(R.dimen.dp_10) * 2;
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.map_new_house_bottom_view, this);
        vpNewhouse = findViewById(R.id.vp_newhouse);
    }

    public void setData(List<NewHouseListEntity.NewHouseHit> hit, int total) {
        // A batch as large as the total replaces the list with the caller's list itself; a smaller
        // batch is appended to the list kept so far, creating it if needed.
        if (hit.size() == total) {
            listHouse = hit;
        } else {
            if (listHouse == null) listHouse = new ArrayList<>();
            listHouse.addAll(hit);
        }
        // A new adapter on every call rebuilds all pages from the whole accumulated list.
        MapNewHouseBottomPagerAdapter adapter = new MapNewHouseBottomPagerAdapter(context, listHouse);
        vpNewhouse.setAdapter(adapter);

        // Turning off padding clipping lets the 2 * dp_10 side padding show the neighbouring
        // pages, which are spaced by one dp_10.
        vpNewhouse.setClipToPadding(false);
        int with = (int) context.getResources().getDimension(R.dimen.dp_10);
        vpNewhouse.setPadding(with * 2, 0, with * 2, 0);
        vpNewhouse.setPageMargin(with);
        vpNewhouse.setLayoutParams(new LinearLayout.LayoutParams(width, imgWidth - 180));
        // Old listeners are cleared first so that repeated setData calls do not stack duplicate
        // callbacks.
        vpNewhouse.clearOnPageChangeListeners();
        vpNewhouse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is also an index into listHouse, because the adapter was built
                // from that same list.
                NewHouseListEntity.Loc location = listHouse.get(position).get_source().getPos();
                if (null != listener)
                    listener.updateMap(location.getLat(), location.getLng());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public IUpDataMapListener listener;

    public void setIUpDataMapListener(IUpDataMapListener listener) {
        this.listener = listener;

    }

    /**
     * Receives the coordinates of the newly selected listing so the map can be centred on it.
     */
    public interface IUpDataMapListener {
        void updateMap(double lat, double lng);
    }

    public void setPagerPosition(double lat, double lng) {
        if (listHouse != null && !listHouse.isEmpty()) {
            for (int position = 0; position < listHouse.size(); position++) {
                NewHouseListEntity.Loc location = listHouse.get(position).get_source().getPos();
                // Coordinates must match exactly. If several listings match, the last match wins;
                // changing the page also fires onPageSelected, which notifies the listener.
                if (lat == location.getLat() && lng == location.getLng()) {
                    vpNewhouse.setCurrentItem(position);
                }
            }
        }
    }
}

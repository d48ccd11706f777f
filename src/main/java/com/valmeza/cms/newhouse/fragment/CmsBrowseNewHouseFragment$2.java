/*
 * Handles taps and long presses on browse-history rows. A tap reads the row's house from the
 * fragment's houseList, records a read-history entry in the local database, refreshes the adapter
 * and then opens the house detail screen. A long press hands the position to the fragment's static
 * deleteHouse.
 */
package com.valmeza.cms.newhouse.fragment;

import android.view.View;

import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.cms.newhouse.activity.newhousedetail.CmsNewHouseDetailActivity;
import com.valmeza.cms.newhouse.entity.CmsNewHouseEntity;
import com.valmeza.model.CmsNHListModel;
import com.valmeza.widget.ItemClickListener;

/**
 * 点击浏览历史item事件
 */
class CmsBrowseNewHouseFragment$2 implements ItemClickListener.OnItemClickListener {
    final CmsBrowseNewHouseFragment fragment;

    CmsBrowseNewHouseFragment$2(CmsBrowseNewHouseFragment houseFragment) {
        this.fragment = houseFragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        CmsNewHouseEntity.DataBeanX.DataBean model = ((CmsNHListModel) this.fragment.houseList.get(position)).getListBean();
        try {
            ReadHistory readHistory = new ReadHistory();
            readHistory.setCity(AppContext.getInstance().getCityInfo().getCity());
            readHistory.setHouseid(model.getId());
            readHistory.setHouseType(3);
            // The id comes from the entry's own hashCode, so whether a repeat visit replaces the
            // earlier row or adds another depends on how ReadHistory computes it.
            readHistory.setId((long) readHistory.hashCode());
            AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
            this.fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the detail screen opens even when writing the history
        // entry throws.
        CmsNewHouseDetailActivity.start(this.fragment.getActivity(), AppContext.getInstance().getCityInfo().getCity(), model.getId(), model.getThumb());
    }

    @Override
    public void onItemLongClick(View v, int position) {
        CmsBrowseNewHouseFragment.deleteHouse(this.fragment, position);
    }
}

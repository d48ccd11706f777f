/*
 * Narrows the shared rental list screen to one brand apartment listing. The factory stores the
 * city and a HouseTypeEntity in the arguments, onCreate reads the entity back, and createAdapter
 * passes it to an ApartmentHouseAdapter. The parent class drives loading and calls the three hooks
 * defined here. pruneFilters trims filterMap to a fixed set of keys, updateFilters hides the
 * source filter but swallows its own first call, and onHeaderReady puts a row holding the total
 * count at the top of the list.
 */
package com.valmeza.renthouse.fragment.detailbrandapartmentlist;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valmeza.model.Hourse;
import com.valmeza.model.HouseModel;
import com.valmeza.model.SearchType;
import com.valmeza.renthouse.adapter.ApartmentHouseAdapter;
import com.valmeza.renthouse.adapter.RentListAdapter;
import com.valmeza.renthouse.bean.HouseTypeEntity;
import com.valmeza.renthouse.fragment.renthouselist.RentListFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RentDetailBrandAparFragment extends RentListFragment{
    /**
     * Starts false, and the first updateFilters call only sets it to true, so filters reach the
     * parent from the second call onward.
     */
    boolean firstLoadDone;

    public static RentDetailBrandAparFragment newInstance(String city, HouseTypeEntity houseTypeEntity){
        RentDetailBrandAparFragment fragment = new RentDetailBrandAparFragment();
        Bundle arg = new Bundle();
        arg.putString("city", city);
        arg.putSerializable("houseTypeEntity",houseTypeEntity);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Filled from the arguments in onCreate; it stays null when the fragment has no arguments, and
     * the adapter then receives null.
     */
    private HouseTypeEntity houseTypeEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseTypeEntity = (HouseTypeEntity) getArguments().getSerializable("houseTypeEntity");
        }
    }

    @NonNull
    @Override
    protected RentListAdapter createAdapter() {
        return new ApartmentHouseAdapter(getActivity(), houseList,houseTypeEntity);
    }

    @Override
    protected void updateFilters(List<SearchType> searchTypeList) {
        if (firstLoadDone) {
            //不显示来源平台的栏目
            Iterator<SearchType> iterator = searchTypeList.iterator();
            // Removes only the first entry whose key is "source" and then stops; removing through
            // the iterator avoids a ConcurrentModificationException.
            while(iterator.hasNext()){
                SearchType searchType=iterator.next();
                if ("source".equals(searchType.getKey())) {
                    iterator.remove();
                    break;
                }
            }
            super.updateFilters(searchTypeList);
        }else{
            firstLoadDone=true;
        }
    }

    @Override
    protected void pruneFilters() {
        //只保留以下筛选项
        for (Iterator<Map.Entry<String, List<SearchType>>> iter = filterMap.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry<String, List<SearchType>> item = iter.next();
            switch (item.getKey()) {
                case "price":
                case "cityarea_id":
                case "cityarea2_id":
                case "subwayline":
                case "subway":
                case "distance":
                case "room":
                case "source":
                    break;
                default:
                    iter.remove();
                    break;
            }
        }
    }

    @Override
    protected void onHeaderReady(int totalCount, List<HouseModel> houseModels) {
        //在列表顶部插入显示总数的标题项
        Hourse hourse = new Hourse();
        // The count becomes the title text, so 35 becomes "35"; inserting at index 0 puts this row
        // above every house model.
        hourse.setHouse_title(totalCount+"");
        hourse.setShow_type(17);

        HouseModel houseModel = new HouseModel();
        houseModel.setType(HouseModel.TYPE_HOUSE);
        houseModel.setHouse(hourse);
        houseModels.add(0,houseModel);
    }
}

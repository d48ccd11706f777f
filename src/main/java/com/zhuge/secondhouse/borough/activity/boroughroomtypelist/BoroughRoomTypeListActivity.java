/*
 * Shows an estate's floor-plan pictures grouped by number of bedrooms. onCreate attaches an empty
 * adapter and asks the presenter to load data for the injected city and id. The response comes
 * back in getBoroughRoomTypeListSuccess. There, each non-empty array under keys "1" to "9" becomes
 * one row holding its picture urls and a Chinese room-count label, and the rows are appended to
 * the adapter.
 */
package com.zhuge.secondhouse.borough.activity.boroughroomtypelist;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.borough.adapter.BoroughRoomTyperAdapter;
import com.zhuge.secondhouse.entitys.BoroughRoomType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小区户型列表
 */
public class BoroughRoomTypeListActivity extends BaseMVPActivity<BoroughRoomTypeListPresenter> implements BoroughRoomTypeListContract.View {

    private BoroughRoomTyperAdapter adapter;

    @BindView(R2.id.rv_roomtype)
    RecyclerView rvRoomtype;
    @Autowired
    String city;
    @Autowired
    String id;

    /**
     * Chinese numerals for one to nine; index i stands for a count of i + 1.
     */
    private String [] array=new String[]{"一","二","三","四","五","六","七","八","九"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borough_roomtype_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter=new BoroughRoomTyperAdapter(new ArrayList<BoroughRoomType>());
        rvRoomtype.setAdapter(adapter);
        // city and id must already be injected; null values are put into the request unchanged.
        mPresenter.getBoroughRoomTypeList(city,id);
    }

    @Override
    protected String getTitleString() {
        return "小区户型";
    }

    @Override
    public BoroughRoomTypeListPresenter getPresenter() {
        return new BoroughRoomTypeListPresenter();
    }

    @Override
    public void getBoroughRoomTypeListSuccess(JsonObject data) {
        // The presenter sends null on error, so the list stays empty.
        if (null==data)
            return;
        List<BoroughRoomType> list=new ArrayList<>();
        // The response must hold an object "list" inside an object "data"; only the numbered
        // arrays below are checked for null.
        JsonObject data_data=data.getAsJsonObject("data");
        JsonObject listObj=data_data.getAsJsonObject("list");
        // Keys run "1" to "9" in ascending order, so rows come out sorted by room count; any key
        // outside this range is ignored.
        for (int i=1;i<=9;i++) {
            JsonArray jsonArray=listObj.getAsJsonArray(String.valueOf(i));
            if (null==jsonArray||jsonArray.size()<=0)
                continue;
            BoroughRoomType entity=new BoroughRoomType();
            List<String>listUrl=new ArrayList<>();
            for (int j = 0; j < jsonArray.size();j++){
                try {
                    // Each element is parsed again with org.json. An element without a "url"
                    // string throws, is logged and skipped, and the rest of the group is kept.
                    JSONObject jsonObject = new JSONObject(jsonArray.get(j).toString());
                    listUrl.add(jsonObject.getString("url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            entity.setBoroughPicList(listUrl);
            // For i = 3, revertRoom("3") returns array[2], "三", which gives the label "三居室户型".
            entity.setBoroughType(revertRoom(String.valueOf(i))+"居室户型");
            list.add(entity);
        }
        // Appends to whatever the adapter already holds; if every key is empty, an empty list is
        // added.
        adapter.addData(list);
    }

    /**
     * Scans "1" to "9" for a match and returns "" for any other input.
     */
    private  String revertRoom(String num){
        for (int i=0;i<9;i++){
            if (String.valueOf(i+1).equals(num))
                return array[i];
        }
        return "";
    }
}

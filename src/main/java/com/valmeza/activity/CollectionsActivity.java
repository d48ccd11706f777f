/*
 * Shows the user's saved houses. onCreate builds the POST requests for listing and removing
 * favourites, with separate response and error listener objects that each receive this activity.
 * The list request is queued only when the network is available. A tap builds a Message from the
 * tapped house and opens a detail page. A long press opens a one-item delete dialog.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.api.ApiUrls;
import com.valmeza.adapter.HouseSourceListAdapter;
import com.valmeza.bean.Message;
import com.valmeza.util.DensityUtils;
import com.valmeza.util.NetworkUtils;
import com.valmeza.model.HouseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹页面
 */
public class CollectionsActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    List<HouseModel> houseList = new ArrayList<>();
    String selectedId;

    @Bind(R.id.collections_list_view)
    ListView listView;

    @Bind(R.id.empty_view)
    ImageView imageView;

    HouseSourceListAdapter adapter;

    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collections;
    }

    @Override
    protected String getTitleString() {
        return "我的收藏";
    }

    private StringRequest favoriteListRequest;
    StringRequest favoriteRemoveRequest;

    /**
     * Both requests get requestTag so Volley can cancel them together with a single cancelAll by
     * tag.
     */
    public void initRequests() {
        favoriteListRequest = new FavoriteListRequest(this, Request.Method.POST, ApiUrls.FAVORITE_LIST_URL,
                new FavoriteListResponseListener(this, App.getInstance(), ApiUrls.FAVORITE_LIST_URL),
                new FavoriteListErrorListener(this));

        favoriteRemoveRequest = new FavoriteRemoveRequest(this, Request.Method.POST, ApiUrls.FAVORITE_REMOVE_URL,
                new FavoriteRemoveResponseListener(this, App.getInstance(), ApiUrls.FAVORITE_REMOVE_URL),
                new FavoriteRemoveErrorListener(this));

        favoriteListRequest.setTag(requestTag);
        favoriteRemoveRequest.setTag(requestTag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRequests();
        //注册短按事件
        listView.setOnItemClickListener(this);
        //注册长按事件
        listView.setOnItemLongClickListener(this);
        // ListView shows this image whenever its adapter is absent or has no items.
        listView.setEmptyView(imageView);
        // When offline, only a toast is shown. The list stays empty, so the empty image is
        // displayed.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            toastHelper.show("网络不可用");
        } else {
            App.getInstance().requestQueue.add(favoriteListRequest);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the parent's adapter so that position indexes the adapter the
        // list actually uses.
        HouseModel houseModel = (HouseModel) parent.getAdapter().getItem(position);

        Message message = new Message();
        message.setHouseid(houseModel.getId());
        message.setTitle(houseModel.getHouse_title());
        message.setThumb(houseModel.getHouse_thumb());
        message.setTotalarea(houseModel.getHouse_totalarea());
        message.setBorough(houseModel.getBorough_name());
        // Example: 3 rooms and 2 halls give "3室2厅".
        message.setLayout(houseModel.getHouse_room() + "室" + houseModel.getHouse_hall() + "厅");
        message.setPrice(houseModel.getMin_price());
        message.setQuan(houseModel.getQuan());
        message.setTrade_area(houseModel.getTrade_area());

        // A houseType of 1 opens the second-hand detail page. Any other value opens the rent
        // detail page.
        Intent intent = new Intent(this, App.getInstance().houseType == 1 ? SecondHandHouseDetailActivity.class : RentHouseDetailActivity.class);
        intent.putExtra("message", message);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Any earlier dialog is dismissed first, so only one is ever on screen.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // The single "删除" entry calls DeleteFavoriteClickListener, which receives the long-pressed
        // position.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_list_item_1, new String[]{"删除"});
        //选择列表对话框
        dialog = new AlertDialog.Builder(this)
                //添加适配器以及事件监听
                .setAdapter(arrayAdapter, new DeleteFavoriteClickListener(this, position))
                .create();
        dialog.show();
        // The width is changed on the window attributes after show(). It is 300 dp converted to
        // pixels by DensityUtils.
        WindowManager.LayoutParams dl = dialog.getWindow()
                .getAttributes();
        dl.width = DensityUtils.dp2px(this, 300);
        dialog.getWindow().setAttributes(dl);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}

/*
 * Lists the new-house consultants passed in by the caller and lets the user call one of them. The
 * list arrives as a serializable intent extra, is kept in dataList and is handed to the adapter. A
 * phone tap on a row comes back with its position, which is looked up in that same list to get the
 * username passed to the permission check.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhuge.common.model.TagItem;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.ComplexConsultAdapter;
import com.galtavo.newhouse.entity.NewBorkerTelEntity;

import java.util.ArrayList;

public class NHDetailBrokerActivity extends ComplexBaseActivity implements ComplexConsultAdapter.PhoneClickListener {
    @BindView(R2.id.rv_dynamic)
    RecyclerView rv_consultant;
    private ArrayList<NewBorkerTelEntity.DataBean> dataList;

    public static void startActivity(Activity activity, ArrayList<NewBorkerTelEntity.DataBean> list, Bundle bundle) {
        Intent intent = new Intent(activity, NHDetailBrokerActivity.class);
        // ArrayList is Serializable, so the whole list travels in the intent and is read back with
        // getSerializableExtra; its elements must be serializable too.
        intent.putExtra("list",list);
        intent.putExtra("bundle",bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataList = (ArrayList<NewBorkerTelEntity.DataBean>)getIntent().getSerializableExtra("list");
        pageFrom = 8;
        initCommonData();
        initRecyclevew();
    }

    private void initRecyclevew() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_consultant.setLayoutManager(linearLayoutManager);
        ComplexConsultAdapter adapter = new ComplexConsultAdapter(this, dataList);
        adapter.setPhoneClickListener(this);
        rv_consultant.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nhdetail_broker;
    }

    @Override
    public void mediumPhoneClick(View mView, TagItem tagItem) {
        int position = tagItem.getPosition();
        // position comes from the tapped row and indexes the list the adapter was given.
        NewBorkerTelEntity.DataBean dataBean = dataList.get(position);
        checkPhonePermission(dataBean.getUsername());
    }

    @Override
    protected String getTitleString() {
        return "新房顾问";
    }

    @Override
    protected void initBottomTel() {

    }
}

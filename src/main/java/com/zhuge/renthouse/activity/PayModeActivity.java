/*
 * Screen listing a house's payment options. It reads a HouseDetailInfoEntity from the "data" extra
 * and shows that entity's house_pay_info list in a vertical RecyclerView with thin dividers. The
 * title comes from getTitleString.
 */
package com.zhuge.renthouse.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.adapter.PayModeAdapter;

import java.util.ArrayList;

public class PayModeActivity extends BaseActivity {

  private HouseDetailInfoEntity mEntity;

  @BindView(R2.id.rv_pay_mode)
  RecyclerView mRvPayMode;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_pay_mode;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The extra is cast straight to HouseDetailInfoEntity, so callers must put that type under
    // "data". initAdapter reads mEntity right away and needs it to be non-null.
    mEntity = (HouseDetailInfoEntity) getIntent().getSerializableExtra("data");
    initAdapter();
  }

  private void initAdapter() {
    ArrayList<HouseDetailInfoEntity.HousePayInfoBean> dataEntities = mEntity.getHouse_pay_info();
    PayModeAdapter payModeAdapter = new PayModeAdapter(dataEntities, this);
    mRvPayMode.setLayoutManager(new LinearLayoutManager(this));
    // The divider uses the grid_divider colour, and its thickness is 0.5 dp converted to pixels by
    // PxAndDp.dip2px.
    DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f));
    mRvPayMode.addItemDecoration(divider);
    mRvPayMode.setAdapter(payModeAdapter);
  }

  @Override
  protected String getTitleString() {
    return "付款方式";
  }
}

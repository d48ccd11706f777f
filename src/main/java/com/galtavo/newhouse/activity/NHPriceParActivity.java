/*
 * Shows a non-scrolling list of price-comparison entries and, when an entry's source is tapped,
 * opens a routed dialog for that source. startActivity puts the list and a caller bundle into the
 * intent. onCreate reads the list back before building the adapter, sets pageFrom, fills the two
 * question texts and only then calls initCommonData. The activity is also the adapter's click
 * listener, so onMediumClick resolves taps against the same dataList the adapter displays.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.MyRecyclerView;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.NHPriceParAdapter;
import com.galtavo.newhouse.entity.ComplexDetailEntity;

import java.util.ArrayList;

/**
 * Description：比价详情
 */
public class NHPriceParActivity extends ComplexBaseActivity implements NHPriceParAdapter.OnMediumClickListener {
    @BindView(R2.id.rv)
    MyRecyclerView rv;
    @BindView(R2.id.tv_question1)
    TextView tv_question1;
    @BindView(R2.id.tv_question2)
    TextView tv_question2;

    /**
     * Read from the intent's list extra in onCreate and handed to the adapter; the positions
     * carried by clicked TagItems index into this list.
     */
    private ArrayList<ComplexDetailEntity.DataBean.ListBean.HouseGovBean> dataList;

    @BindView(R2.id.layout_bottom_tel)
    View layout_bottom_tel;

    @BindView(R2.id.tv_bottom_tel)
    TextView tv_bottom_tel;

    @BindView(R2.id.iv_collection)
    ImageView iv_collection;

    public static void startActivity(Activity activity, Bundle bundle, ArrayList<ComplexDetailEntity.DataBean.ListBean.HouseGovBean> dataList) {
        Intent intent = new Intent(activity, NHPriceParActivity.class);
        // The list travels as a Serializable extra under the key onCreate reads back, and the
        // caller's bundle goes alongside under its own key.
        intent.putExtra("list", dataList);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initRecycleview, which passes this list to the adapter.
        dataList = (ArrayList<ComplexDetailEntity.DataBean.ListBean.HouseGovBean>) getIntent().getSerializableExtra("list");
        pageFrom = 6;
        initRecycleview();

        tv_question1.setText(getResources().getString(R.string.nh_price_parity_que1));
        tv_question2.setText(getResources().getString(R.string.nh_price_parity_que2));

        initCommonData();
    }

    private void initRecycleview() {
        // Vertical scrolling is switched off on the layout manager, so the list never scrolls
        // through its own gestures.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(layoutManager);
        NHPriceParAdapter adapter = new NHPriceParAdapter(this, dataList);
        adapter.setOnMediumClickListener(this);
        rv.setAdapter(adapter);
        // The divider thickness is 0.5dp, converted to pixels for the current screen density.
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nhprice_par;
    }

    @Override
    protected String getTitleString() {
        return "全网比价";
    }

    @Override
    public void onMediumClick(TagItem item) {
        // The position picks the entry in dataList and the type picks the action. Only type 1 does
        // anything: it routes to the source dialog with the entry's URL and its source name, or a
        // fixed default name when that name is empty.
        int position = item.getPosition();
        int type = item.getType();
        ComplexDetailEntity.DataBean.ListBean.HouseGovBean houseGovBean = dataList.get(position);
        if (type == 1) {
            ARouter.getInstance().build("/common/source_dialog")
                    .withString("link", houseGovBean.getSource_url())
                    .withString("sourceName", StringEmptyUtil.isEmptyDefault(houseGovBean.getSourcename(), "示例房产"))
                    .navigation();
        }
    }
}

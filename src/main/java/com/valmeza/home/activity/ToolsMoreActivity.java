/*
 * Shows a list of tool entries, passed in by the caller as a serialized list, in a four-column
 * grid that does not scroll, and opens a tapped entry through the shared web-view route. Callers
 * go through startActivity, which puts the list under the "tools" extra. onCreate reads it back
 * into dataList, and initToolsData builds the adapter and the click handling from that same list.
 * The entry titled "我的二维码" needs a login first: logged-out users are routed to the login screen
 * with the entry attached, while any other tap goes straight to toH5.
 */
package com.valmeza.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.AccumulationFundEntity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.MyRecyclerView;
import com.valmeza.R;
import com.valmeza.setting.adapter.ToolsAdapter;

import java.util.ArrayList;

public class ToolsMoreActivity extends BaseActivity {

    /**
     * This is the same list instance the adapter renders, so a click position indexes it directly.
     * It is null if the "tools" extra was absent.
     */
    ArrayList<AccumulationFundEntity.Bean> dataList;

    @BindView(R.id.tools_recyclerview)
    MyRecyclerView toolsView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usercenter_tools_more;
    }


    /**
     * The list travels as a Serializable extra, so each Bean must be serializable at runtime or
     * sending the intent fails.
     */
    public static void startActivity(Activity activity, ArrayList<AccumulationFundEntity.Bean> list) {
        Intent intent = new Intent(activity, ToolsMoreActivity.class);
        intent.putExtra("tools", list);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // This is an unchecked cast back to the list type. It runs after super.onCreate, which
            // must already have bound toolsView for initToolsData to use.
            dataList = (ArrayList<AccumulationFundEntity.Bean>) intent.getSerializableExtra("tools");
            initToolsData();
        }
    }

    @Override
    protected String getTitleString() {
        return "小工具";
    }

    private void initToolsData() {

        ToolsAdapter toolsAdapter = new ToolsAdapter(dataList, this);
        // Four columns with scrolling off in both directions, so nine tools, for example, lay out
        // as rows of 4, 4 and 1, and the grid itself never scrolls.
        toolsView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        toolsView.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener((v, item, position) -> {
            AccumulationFundEntity.Bean erCodeBean = dataList.get(position);
            // Only the title string marks this special entry, so an entry whose title differs even
            // slightly takes the plain web-view path.
            if ("我的二维码".equals(dataList.get(position).getTitle())) {
                if (!UserInfoUtils.getInstance().isLogin()) {
                    // Logged-out users go to the login route with flag 2, the current clipboard
                    // text and the tapped entry passed along serialized.
                    ARouter.getInstance().build("/login/dologin")
                            .withInt("flag", 2)
                            .withString("clipboard", SpUtils.getClipboard())
                            .withSerializable("erCodeBean", erCodeBean)
                            .navigation();
                } else {
                    toH5(erCodeBean, true, "汇聚本地海量新房、二手房、租房、公寓真实房源\n找房比价，蓝鲸一下");

                }
            } else {
                toH5(erCodeBean, false, "");
            }
        });
    }

    private void toH5(AccumulationFundEntity.Bean bean, boolean isCustomtitle, String shareContent) {
        // Both branches set isCustomtitle to true on the route; this flag only decides whether a
        // fixed share_title extra is added.
        if (isCustomtitle) {
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url", bean.getUrl())
                    .withString("app_title", bean.getTitle())
                    .withString("share_title", "蓝鲸APP")
                    .withBoolean("isCustomtitle", true)
                    .withString("phone", SpUtils.getString(this, "user_phone"))
                    .withString("share_content", shareContent)
                    .navigation();
        } else {
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url", bean.getUrl())
                    .withString("app_title", bean.getTitle())
                    .withBoolean("isCustomtitle", true)
                    .withString("phone", SpUtils.getString(this, "user_phone"))
                    .withString("share_content", shareContent)
                    .navigation();

        }

    }
}

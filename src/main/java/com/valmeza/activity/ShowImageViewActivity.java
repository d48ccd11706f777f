/*
 * Shows an image gallery under a dark title bar. onCreate reads the start position, name, title
 * and URL list from the intent and fills the labels. When the list has entries, it places an
 * ImagesFragment that starts at that position. The fragment reports page changes through
 * onPageIndexChanged, which updates the counter text.
 */
package com.valmeza.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.valmeza.R;
import com.valmeza.fragment.ImagesFragment;

import java.util.ArrayList;

public class ShowImageViewActivity extends BaseActivity implements ImagesFragment.OnFragmentInteractionListener {

    @Bind(R.id.tv_currentNum)
    TextView tvCurrentNum;
    @Bind(R.id.tv_borough_name)
    TextView tvBoroughName;
    @Bind(R.id.tv_borough_title)
    TextView tvBoroughTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showimageview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleLayout.setBackgroundColor(Color.parseColor("#23243E"));
        // Falls back to index 0 when the caller sends no position.
        int position = getIntent().getIntExtra("position", 0);
        String name = getIntent().getStringExtra("name");
        String title = getIntent().getStringExtra("title");
        titleText.setText(name);
        tvBoroughName.setText(name);// 楼盘名称
        tvBoroughTitle.setText(title);// 楼盘标题
        titleText.setTextColor(getResources().getColor(R.color.white));
        ArrayList<String> imageList = getIntent().getStringArrayListExtra("imageListUrl");
        // With no images the labels are still filled, but no fragment is added, so the container
        // stays empty and the counter is never set.
        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        ImagesFragment imagesFragment = ImagesFragment.newInstance(imageList, position, true);
        getSupportFragmentManager().beginTransaction().replace(R.id.images_container, imagesFragment).commit();
    }

    // 浏览的图片变换，更新第几张的提示词。
    @Override
    public void onPageIndexChanged(int currentIndex, int maxCount) {
        // Written as current/max; for example, 3 and 10 give "3/10".
        String s = currentIndex + "/" + maxCount;
        tvCurrentNum.setText(s);
    }
}

/*
 * Shows a full-screen pager of community pictures and videos starting at a given index. onCreate
 * converts the "list" extra into MediaImg items and places an ImagesFragment in images_container.
 * The fragment then calls onUpdateTipInfo on page changes and onClickInfo on taps.
 */
package com.zhuge.secondhouse.borough.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.MediaImg;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.entitys.BoroughExpertSetPicsInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class BoroughShowImageActivity extends BaseActivity implements ImagesFragment.OnFragmentInteractionListener {

    @Autowired
    int position;
    @BindView(R2.id.tv_currentNum)
    public TextView tvCurrentNum;
    @BindView(R2.id.tv_borough_name)
    public TextView tvBoroughName;

    ArrayList<BoroughExpertSetPicsInfo> arrayList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showboroughimageview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again with default 0, so this value replaces whatever was set before onCreate.
        position = getIntent().getIntExtra("position", 0);
        Serializable serializable = getIntent().getSerializableExtra("list");
        // With no list, a non-ArrayList, or an empty list, no fragment is added and the page stays
        // blank.
        if (serializable == null || !(serializable instanceof ArrayList)) {
            return;
        }
        arrayList = (ArrayList<BoroughExpertSetPicsInfo>) serializable;
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        // Titles are set only for an in-range index; the fragment still receives the raw position.
        if (position >= 0 && position < arrayList.size()) {
            titleText.setText(arrayList.get(position).getPic_desc());
            tvBoroughName.setText(arrayList.get(position).getPic_desc());
        }
        ArrayList<MediaImg> mediaImgs = new ArrayList<>();
        for (BoroughExpertSetPicsInfo boroughExpertSetPicsInfo : arrayList) {
            MediaImg mediaImg = new MediaImg();
            // Type 1 becomes an image with the URL as its picture. Any other type becomes a type-2
            // video with the URL as its link.
            if (boroughExpertSetPicsInfo.getType() == 1) {
                mediaImg.setType(1);
                mediaImg.setImg(boroughExpertSetPicsInfo.getPic_url());
            } else {
                mediaImg.setType(2);
                mediaImg.setUrl(boroughExpertSetPicsInfo.getPic_url());
            }
            mediaImgs.add(mediaImg);
        }
        ImagesFragment fragment = ImagesFragment.newInstance(mediaImgs, position,true);
        getSupportFragmentManager().beginTransaction().replace(R.id.images_container, fragment).commit();
    }

    @Override
    public void onUpdateTipInfo(int mCurrentCount, int mTotalCount) {
        tvCurrentNum.setText(mCurrentCount + "/" + mTotalCount);
        titleText.setText(arrayList.get(mCurrentCount - 1).getPic_desc());
        tvBoroughName.setText(arrayList.get(mCurrentCount - 1).getPic_desc());
    }

    /**
     * A type-2 item opens the video route and a type-3 item opens the web route, both with its
     * URL. Any other type, an empty list or an out-of-range position closes the page.
     */
    @Override
    public void onClickInfo(int position, ArrayList<MediaImg> imglist) {
        if (imglist == null || imglist.isEmpty()) {
            finish();
            return;
        }
        if (position < 0 || position >= imglist.size()) {
            finish();
            return;
        }
        MediaImg mediaImg = imglist.get(position);
        //视频页面
        if (mediaImg.getType() == 2) {
            ARouter.getInstance().build("/common/video").withString("videoUrl", mediaImg.getUrl()).navigation();
            return;
        }
        if (mediaImg.getType() == 3) {
            ARouter.getInstance().build("/common/web_view").withString("app_url", mediaImg.getUrl()).navigation();
            return;
        }
        finish();
    }
}

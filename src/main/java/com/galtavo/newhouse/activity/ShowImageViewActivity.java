/*
 * Shows a swipeable list of media images for one housing project and reacts to taps on them.
 * onCreate fills the name and title views from the extras and reads a MediaImg list from the
 * "list" extra. It then puts an ImagesFragment for that list, starting at position, into
 * images_container. If the list is missing, not an ArrayList or empty, no fragment is attached.
 * The fragment calls back through OnFragmentInteractionListener to update the page counter and to
 * handle taps.
 */
package com.galtavo.newhouse.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.MediaImg;
import com.galtavo.newhouse.R;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowImageViewActivity extends BaseActivity implements ImagesFragment.OnFragmentInteractionListener {
    @BindView(R.id.tv_currentNum)
    public TextView tvCurrentNum;
    @BindView(R.id.tv_borough_name)
    public TextView tvBoroughName;
    @BindView(R.id.tv_borough_title)
    public TextView tvBoroughTitle;
    @Autowired(name = "name")
    String name;
    @Autowired(name = "position")
    int position;
    @Autowired(name = "title")
    String title;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // Overwrites the field with the "position" extra, so a missing extra gives 0 rather than
        // any earlier value.
        position = getIntent().getIntExtra("position", 0);
        // titleText is inherited from BaseActivity, and the same name appears both there and in
        // the project label.
        titleText.setText(name);
        tvBoroughName.setText(name);
        tvBoroughTitle.setText(title);
        Serializable serializable = getIntent().getSerializableExtra("list");
        // Only an ArrayList gets past this check, and the cast below assumes its elements are
        // MediaImg.
        if (serializable == null || !(serializable instanceof ArrayList)) {
            return;
        }
        ArrayList<MediaImg> list = (ArrayList<MediaImg>) serializable;
        if (list == null || list.isEmpty()) {
            return;
        }
        ImagesFragment imagesFragment = ImagesFragment.newInstance(list, position, true);
        getSupportFragmentManager().beginTransaction().replace(R.id.images_container,
                imagesFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showimageview;
    }

    @Override
    public void onUpdateTipInfo(int lastNum, int totalNum) {
        StringBuilder builder = new StringBuilder();
        // For example, lastNum 3 and totalNum 10 show "3/10".
        builder.append(lastNum).append("/").append(totalNum);
        tvCurrentNum.setText(builder.toString());
    }

    @Override
    public void onClickInfo(int currentPosition, ArrayList<MediaImg> list) {
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }
        // An empty list or an out-of-range index closes the screen instead of throwing.
        if (currentPosition < 0 || currentPosition >= list.size()) {
            finish();
            return;
        }
        MediaImg media = list.get(currentPosition);
        // Type 2 opens the video route with the item's URL and type 3 opens the web view route.
        // Any other type closes this screen, while the first two leave it open underneath.
        if (media.getType() == 2) {
            ARouter.getInstance().build("/common/video").withString("videoUrl", media.getUrl()).navigation();
        } else if (media.getType() == 3) {
            ARouter.getInstance().build("/common/web_view").withString("app_url", media.getUrl()).navigation();
        } else {
            finish();
        }
    }
}

/*
 * A full-screen image preview. It takes a MediaImg list and a start position from the intent and
 * shows them in an ImagesFragment. As the fragment reports page changes, the title shows a
 * "position/amount" counter. A spacer at the top is sized to the status bar so the content starts
 * below it.
 */
package com.galtavo.newhouse.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.galtavo.newhouse.R;

import java.util.ArrayList;
import java.util.List;

public class CmsCommontPreviewActivity extends BaseActivity implements ImagesFragment.OnFragmentInteractionListener
{

    /**
     * Spacer view standing in for the status bar area. initStatusBar sizes it.
     */
    @BindView(R.id.top_top)
    View topTop;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_cms_comment_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // topTop must already be bound at this point, since initStatusBar reads it right away.
        StatusBarTools.with(this).setStatusBarFontIconDark(false).init();
        initStatusBar();
        Intent intent = getIntent();
        if (intent != null)
        {

            List<MediaImg> data = (List<MediaImg>) intent.getSerializableExtra("data");
            // If the extra is missing the position defaults to 1, and it is passed to the fragment
            // unchanged.
            int curPosition = intent.getIntExtra("curPosition", 1);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, ImagesFragment.newInstance((ArrayList<MediaImg>) data, curPosition, true))
                    .commitAllowingStateLoss();
        }
    }

    private void initStatusBar()
    {
        // Before KitKat the spacer is hidden. From KitKat on it takes the status bar's height and
        // is made fully transparent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            topTop.setVisibility(View.GONE);
        }
        else
        {
            ViewGroup.LayoutParams layoutParams = topTop.getLayoutParams();
            if (layoutParams != null)
            {
                layoutParams.height = StatusBarTools.getStatusBarHeight(this);
            }
            topTop.setLayoutParams(layoutParams);
            // mutate gives this view its own drawable state, so setting alpha 0 does not change
            // other views that share the same background drawable.
            topTop.getBackground().mutate().setAlpha(0);
        }
    }


    @Override
    public void onUpdateTipInfo(int position, int amount)
    {
        // For example, position 3 and amount 10 give "3/10". An amount of 0 always gives "0/0",
        // whatever the position is.
        String tipInfo = amount == 0 ? "0/0" : position + "/" + amount;
        if (titleText == null) return;
        titleText.setText(tipInfo);
    }

    @Override
    public void onClickInfo(int position, ArrayList<MediaImg> images)
    {

    }

}

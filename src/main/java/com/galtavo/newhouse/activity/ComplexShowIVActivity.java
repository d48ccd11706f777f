/*
 * Shows a full-screen image album in which only the album bar and a page counter are visible. It
 * is started with a starting index and a list of MediaImg items passed as intent extras. After the
 * parent ShowImageViewActivity sets itself up, it hides the title bar and the inherited name,
 * title and counter views. Page changes arrive through onUpdateTipInfo, which renders the counter
 * with the current index in an accent colour.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.model.MediaImg;
import com.galtavo.newhouse.R;

import java.util.ArrayList;

public class ComplexShowIVActivity extends ShowImageViewActivity {

    @BindView(R.id.album_layout)
    View album_layout;

    @BindView(R.id.title_layout)
    View title_layout;

    @BindView(R.id.tv_pageNum)
    TextView tv_pageNum;

    /**
     * The position and list are stored under the keys "position" and "list". Whatever reads the
     * extras must use the same keys. ArrayList is Serializable, so the list can travel inside the
     * Intent.
     */
    public static void startActivity(Activity activity, int position, ArrayList<MediaImg> list) {
        Intent intent = new Intent(activity, ComplexShowIVActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", list);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These calls come after super.onCreate, so the parent's setup runs first and these
        // visibility settings take effect over it.
        album_layout.setVisibility(View.VISIBLE);
        title_layout.setVisibility(View.GONE);
        tvBoroughName.setVisibility(View.GONE);
        tvBoroughTitle.setVisibility(View.GONE);
        tvCurrentNum.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_return})
    public void onClick(View v) {
        // Only the return arrow finishes the activity, but the tracking call below runs for every
        // click this handler receives.
        if (v.getId() == R.id.iv_return){
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * For example, index 3 and count 12 give "3/12". The colour span covers the range from 0 up to
     * lastIndexOf("/"), so only "3" is tinted and "/12" is not.
     */
    private CharSequence formatPageNum(int index,int count){
        String page = index + "/" + count;
        SpannableString spannableString = new SpannableString(page);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FA891B)),
                0,page.lastIndexOf("/"),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void onUpdateTipInfo(int number, int total) {
        tv_pageNum.setText(formatPageNum(number,total));
        // This sets the base text colour to white. The span from formatPageNum still overrides the
        // index part, so only the "/count" part shows white.
        tv_pageNum.setTextColor(getResources().getColor(R.color.white));
    }
}

/*
 * Shows a swipeable set of pictures in a ViewPager with a row of dot indicators and forwards taps
 * to the host. newInstance packs the list and start index into the arguments. onCreate copies the
 * list and inflates one page view per picture. onCreateView hands both to NHDetailAlbumAdapter,
 * builds the dots and jumps to the start index, after which onPageSelected moves the highlighted
 * dot, tracking the last one in preIndex.
 */
package com.galtavo.newhouse.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.widget.ClickableViewPager;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.NHDetailAlbumAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘图片展示
 *
 */
public class AlbumFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same strings or the
     * pager comes up empty.
     */
    private static final String ARG_PARAM1 = "list";
    private static final String ARG_PARAM2 = "curPosition";

    @BindView(R.id.view_pager)
    ClickableViewPager viewPager;
    @BindView(R.id.ll_indication_group)
    LinearLayout ll_indication_group;

    /**
     * onCreate inflates one view per picture, so these two lists always have the same size.
     */
    ArrayList<CmsDetailEntity.TopPic> list = new ArrayList<>();
    List<View> albumViewList = new ArrayList<>();
    private int curPosition;

    private int preIndex = 0;
    private Bitmap focusIndicationStyle;
    private Bitmap unFocusIndicationStyle;
    private OnFragmentInteractionListener mListener;

    public AlbumFragment() {
    }

    public static AlbumFragment newInstance(ArrayList<CmsDetailEntity.TopPic> list, int curPosition) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, list);
        args.putInt(ARG_PARAM2, curPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Serializable data = getArguments().getSerializable(ARG_PARAM1);
            // instanceof also rejects null, so missing or wrong-typed data leaves list empty;
            // curPosition is still read and defaults to 0 if absent.
            if (data instanceof ArrayList<?>) {
                ArrayList arrayList = (ArrayList<?>) data;
                if (!arrayList.isEmpty()) {
                    this.list.addAll(arrayList);
                }
            }

            albumViewList.clear();
            for (int i = 0; i < list.size(); i++) {
                View itemAlbum = LayoutInflater.from(getActivity()).inflate(R.layout.item_nhdetail_album, null, false);
                albumViewList.add(itemAlbum);
            }
            curPosition = getArguments().getInt(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_album, container, false);
        ButterKnife.bind(this, view);

        NHDetailAlbumAdapter mAlbumAdapter = new NHDetailAlbumAdapter(getActivity(), list, albumViewList);
        viewPager.setAdapter(mAlbumAdapter);

        // Dots are built only for two or more pictures; otherwise the group is hidden and has no
        // children, and onPageSelected's null checks then skip all updates.
        if (albumViewList.size() > 1) {
            initIndication();
        } else {
            ll_indication_group.setVisibility(View.GONE);
        }
        // Added before setCurrentItem so that a non-zero start index fires onPageSelected and
        // moves the highlight off dot 0, which initIndication focused.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(curPosition);
        viewPager.setOnItemClickListener(position -> {
            Activity activity = getActivity();
            // Drops taps once the Activity is finishing or when the position falls outside list.
            if (activity == null || activity.isFinishing() || position < 0 || position >= list.size()) return;
            if (mListener != null) {
                mListener.onClickInfo(position, list);
            }

        });
        return view;
    }

    private void initIndication() {

        unFocusIndicationStyle = drawCircle(18, getActivity().getResources().getColor(R.color.color_66ffffff));
        focusIndicationStyle = drawCircle(18, Color.WHITE);
        ll_indication_group.setVisibility(View.VISIBLE);
        ll_indication_group.removeAllViews();
        preIndex = 0;
        for (int i = 0; i < albumViewList.size(); i++) {
            ImageView imgv = new ImageView(getActivity());
            // Dot width is the group's layout height and its height fills the group, so dots come
            // out square when that height is a fixed size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll_indication_group.getLayoutParams().height, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = applyDimension(5);
            imgv.setScaleType(ImageView.ScaleType.FIT_XY);
            imgv.setLayoutParams(params);
            if (i == 0) {
                imgv.setImageBitmap(focusIndicationStyle);
            } else {

                imgv.setImageBitmap(unFocusIndicationStyle);
            }
            ll_indication_group.addView(imgv);
        }
    }

    /**
     * Converts dp to pixels by truncation: at density 1.5, 5 dp is 7.5 and returns 7. Needs the
     * fragment attached, because it goes through getActivity().
     */
    public int applyDimension(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taps reach the host only if it implements OnFragmentInteractionListener; otherwise they
        // are ignored.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        // Removed before the view is destroyed so page changes stop touching old dot views.
        viewPager.removeOnPageChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: moving from page 2 to page 3 repaints dot 2 with the unfocused bitmap and dot 3
        // with the focused one, then preIndex becomes 3.
        if (ll_indication_group.getChildAt(preIndex) != null && unFocusIndicationStyle != null) {
            ((ImageView) ll_indication_group.getChildAt(preIndex)).setImageBitmap(unFocusIndicationStyle);
        }
        if (ll_indication_group.getChildAt(position) != null && focusIndicationStyle != null) {

            ((ImageView) ll_indication_group.getChildAt(position)).setImageBitmap(focusIndicationStyle);
        }
        preIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Uses integer halves for centre and radius: width 18 gives centre (9,9) and radius 9, filling
     * the square edge to edge; an odd width like 19 still gives 9, leaving the last row and column
     * blank.
     */
    public Bitmap drawCircle(int width, int color) {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(width / 2, width / 2, width / 2, mPaint);
        return bitmap;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports hidden-state changes to the Sensors Data SDK; the following overrides do the
        // same for resume, view creation and visibility hints.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface OnFragmentInteractionListener {
        void onClickInfo(int position, ArrayList<CmsDetailEntity.TopPic> list);
    }

}

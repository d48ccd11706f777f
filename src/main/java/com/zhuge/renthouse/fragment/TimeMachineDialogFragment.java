/*
 * Shows a dialog with a date heading and a vertical list of MarkerViewEntity rows. luanch packs
 * the list and the date into arguments and shows the dialog. onCreateView binds the views, reads
 * both values back and builds the list, and onResume sizes the window. The cancel icon dismisses
 * it, and several lifecycle methods forward events to the Sensors Data tracker.
 */
package com.zhuge.renthouse.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.entity.MarkerViewEntity;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.adapter.TimeMachineAdapter;

import java.util.ArrayList;

/**
 * 描述：时光机dialogFragment
 */
public class TimeMachineDialogFragment extends DialogFragment {
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.rv)
    RecyclerView mRv;

    private ArrayList<MarkerViewEntity> mDataList;


    /**
     * The only shown way to supply arguments. onCreateView reads them without a null check, so
     * creating the fragment without them would fail there.
     */
    public static void luanch(FragmentManager fragmentManager, ArrayList<MarkerViewEntity> dataList, String date) {
        TimeMachineDialogFragment dialogFragment = new TimeMachineDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataList", dataList);
        bundle.putString("date", date);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, "TimeMachineDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless window using the dialog style resource.
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_time_machine, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // mDataList must be set before initRecycleView, because the adapter is built from it.
        mDataList = (ArrayList<MarkerViewEntity>) arguments.getSerializable("dataList");


        String date = arguments.getString("date");
        mTvDate.setText(date);
        initRecycleView();
        return view;

    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);

        TimeMachineAdapter searchSubStageAdapter = new TimeMachineAdapter(mDataList, getActivity());
        mRv.setAdapter(searchSubStageAdapter);
        // The divider height is 0.5 dp converted to pixels for the current screen, using the grid
        // divider color.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider),
                PxAndDp.dip2px(getActivity(), 0.5f));
        mRv.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 80 percent of the screen width, truncated. For example, 1080 px gives
            // 864 px, while the height wraps the content.
            int dialogWidth = (int) (dm.widthPixels * 0.8);
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A touch outside the dialog also dismisses it, in addition to the cancel icon.
            dialog.setCanceledOnTouchOutside(true);
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }


    @OnClick(R2.id.iv_cancel)
    public void onClick(View view) {
        // The click is tracked whether or not the id matched.
        if (view.getId() == R.id.iv_cancel) dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden and visible switches are reported to the tracker.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the tracker record the created view.
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints are reported to the tracker after the parent updates its state.
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}

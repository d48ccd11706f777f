/*
 * Shows a framed-off dialog with a date heading and a vertical list of MarkerViewEntity items.
 * luanch packs the list and the date into the arguments and shows the dialog. onCreateView binds
 * the views, reads those arguments and builds the list. onResume sets the dialog window to 80% of
 * the screen width, and the lifecycle and click overrides report to SensorsDataAutoTrackHelper for
 * analytics. The cancel view dismisses the dialog.
 */
package com.zhuge.secondhouse.fragment;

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
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.borough.adapter.TimeMachineAdapter;

import java.util.ArrayList;

public class TimeMachineDialogFragment extends DialogFragment {

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private ArrayList<MarkerViewEntity> mDataList;

    /**
     * Arguments go into a Bundle so the framework can re-create the dialog with the same list and
     * date; the list must be serializable for putSerializable.
     */
    public static void luanch(FragmentManager fm,ArrayList<MarkerViewEntity> dataList,String date) {
        TimeMachineDialogFragment fragment = new TimeMachineDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataList",dataList);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        fragment.show(fm, "TimeMachineDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, for the style and theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_time_machine, container, false);
        // Fills mTvDate and mRv; both are null until this call, so it must come before they are
        // used.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Assumes arguments are set, which holds when the dialog is opened through luanch.
        mDataList = (ArrayList<MarkerViewEntity>) bundle.getSerializable("dataList");
        String date = bundle.getString("date");
        mTvDate.setText(date);
        initRecycleView();
        return view;
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        mRv.setLayoutManager(manager);
        TimeMachineAdapter adapter = new TimeMachineAdapter(mDataList,getActivity());
        mRv.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                RecyclerView.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(getActivity(), 0.5f));
        mRv.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity()
                    .getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(dm);
            // Done in onResume, when the dialog window exists: a 1080-pixel-wide screen gives an
            // 864-pixel dialog whose height wraps its content.
            dialog.getWindow()
                    .setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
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

    @OnClick(R.id.iv_cancel) public void onClick(View view) {
        if (view.getId() == R.id.iv_cancel) {
            dismiss();
        }
        // The click is reported whether or not the dialog was dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

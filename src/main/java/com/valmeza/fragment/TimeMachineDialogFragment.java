/*
 * Shows a framed-less dialog that lists marker entries under a date heading. show packs the list
 * and date into the arguments, onCreateView reads them back and fills the label and a vertical
 * RecyclerView with dividers, and onResume sizes the window. Tapping the cancel image or outside
 * the dialog closes it, and onDestroyView drops the bound views.
 */
package com.valmeza.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.adapter.TimeMachineAdapter;
import com.valmeza.entity.MarkerViewEntity;
import com.valmeza.utils.PxAndDp;
import com.valmeza.widget.DividerItemDecoration;

import java.util.ArrayList;

@NBSInstrumented
public class TimeMachineDialogFragment extends DialogFragment {

    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.rv)
    RecyclerView mRv;

    private ArrayList<MarkerViewEntity> markerList;
    private String date;


    /**
     * The usual entry point: the fragment must carry these arguments, because onCreateView reads
     * them without a null check.
     */
    public static void show(FragmentManager fm, ArrayList<MarkerViewEntity> data, String date) {
        TimeMachineDialogFragment fragment = new TimeMachineDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataList", data);
        args.putString("date", date);
        fragment.setArguments(args);
        fragment.show(fm, "TimeMachineDialogFragment");
    }

    /**
     * 设置样式
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_time_machine, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // The list is passed on to the adapter unchanged, null or empty included.
        markerList = (ArrayList<MarkerViewEntity>) bundle.getSerializable("dataList");
        date = bundle.getString("date");
        mTvDate.setText(date);
        initRecycler();
        return view;
    }

    private void initRecycler() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        TimeMachineAdapter adapter = new TimeMachineAdapter(markerList, getActivity());
        mRv.setAdapter(adapter);
        // The divider thickness is 0.5 dp converted to pixels.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 1, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f));
        mRv.addItemDecoration(itemDecoration);
    }


    /**
     * 1.设置弹窗的宽高
     */
    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 80 % of the screen, e.g. 1080 px gives 864; height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @OnClick({R.id.iv_cancel})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_cancel:
                this.dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the view fields are nulled once the view is gone.
        ButterKnife.unbind(this);
    }
}

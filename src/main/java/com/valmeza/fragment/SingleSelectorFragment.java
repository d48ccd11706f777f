/*
 * Shows the options of a BackMessage as one horizontal row of tappable cells and sends the tapped
 * option back with the message's context. newInstance stores the BackMessage in the arguments and
 * onCreate reads it. onCreateView parses the message's data string with Gson into a
 * BackMessageType9 before setupGrid sizes the grid. onItemClick takes the tapped entry from the
 * adapter and passes its input, together with the message's context, ct, step and type, to the
 * interaction listener.
 */
package com.valmeza.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.adapter.SingleSelectorGridAdapter;
import com.valmeza.model.BackMessage;
import com.valmeza.model.BackMessageType9;

@NBSInstrumented
public class SingleSelectorFragment extends AIFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.single_grid_view)
    GridView gridView;
    private BackMessageType9 selectorData;
    BackMessage backMessage;

    public static SingleSelectorFragment newInstance(BackMessage homeBean) {
        SingleSelectorFragment fragment = new SingleSelectorFragment();
        Bundle args = new Bundle();
        args.putSerializable("args", homeBean);
        fragment.setArguments(args);
        return fragment;
    }

    public SingleSelectorFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            backMessage = (BackMessage) getArguments().getSerializable("args");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_selector, container, false);
        ButterKnife.bind(this, view);
        // backMessage must already be set here, and its data string is parsed again each time the
        // view is created.
        selectorData = new Gson().fromJson(backMessage.getData(), BackMessageType9.class);
        setupGrid();
        gridView.setOnItemClickListener(this);
        return view;
    }

    // one row of cells, each a quarter of the screen wide
    private void setupGrid() {
        // The grid is exactly columnNum cells wide. On a 1080px screen each slot is 270px, so
        // three options make an 810px grid holding 240px cells separated by 30px spacing.
        int columnNum = selectorData.getArray().size();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels / 4;
        RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(width * columnNum, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layParams.leftMargin = 15;
        layParams.rightMargin = 15;
        gridView.setLayoutParams(layParams);
        gridView.setColumnWidth(width - 30);
        gridView.setHorizontalSpacing(30);
        // NO_STRETCH keeps each cell at the fixed column width instead of spreading spare width
        // across the cells.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(columnNum);
        SingleSelectorGridAdapter adapter = new SingleSelectorGridAdapter(getContext(), selectorData.getArray());
        gridView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The cast expects the adapter's items to be ArrayEntity objects.
        BackMessageType9.ArrayEntity min = (BackMessageType9.ArrayEntity) parent.getAdapter().getItem(position);
        interactionListener.onFragmentInteraction(min.getInput(), backMessage.getContext(), backMessage.getCt(), backMessage.getStep(), backMessage.getType());
        NBSEventTraceEngine.onItemClickExit();
    }
}

/*
 * Shows a list of NHLocationEntity items passed in at creation. newInstance stores the list as a
 * Serializable argument under "searchlist", onCreate reads it back into searchlist, and
 * onCreateView binds the layout and hands the list to a CmsMapLocationAdapter. getSearchlist
 * exposes the list read in onCreate.
 */
package com.galtavo.newhouse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.base.BaseFragment;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsMapLocationAdapter;
import com.galtavo.newhouse.entity.NHLocationEntity;

import java.util.ArrayList;

public class CmsMapFragment extends BaseFragment {

    @BindView(R2.id.rv)
    RecyclerView rv;

    private ArrayList<NHLocationEntity> searchlist ;


    /**
     * Passing data through the arguments Bundle lets the fragment read it again when the system
     * recreates it.
     */
    public static CmsMapFragment  newInstance(ArrayList<NHLocationEntity> param1) {
        CmsMapFragment fragment = new CmsMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("searchlist", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public ArrayList<NHLocationEntity> getSearchlist() {
        return searchlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The list stays null if the fragment was created without arguments.
            searchlist = (ArrayList<NHLocationEntity>) getArguments().getSerializable("searchlist");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_nhlocation, container, false);
        ButterKnife.bind(this,layout);
        initRecycleview();
        return layout;
    }

    private void initRecycleview() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);

        // Runs from onCreateView, after onCreate has filled searchlist from the arguments.
        rv.setAdapter(new CmsMapLocationAdapter(searchlist));
    }

}

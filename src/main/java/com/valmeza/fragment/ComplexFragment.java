/*
 * Shows the picture URLs passed in through the fragment arguments as a three-column grid, handing
 * them to the adapter one page of up to 18 at a time. onCreate reads the list, and onCreateView
 * binds the views, installs the onRefresh and onLoadMore callbacks and sets up the grid and item
 * clicks. onRefresh resets the window to the first page and onLoadMore moves it forward. loadPage
 * then appends the startIndex..endIndex slice to displayedPictures, which the adapter shares, so
 * the grid grows by appending. A tap wraps every displayed URL in a MediaImg and opens the viewer
 * at the tapped position.
 */
package com.valmeza.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.ComplexShowIVActivity;
import com.valmeza.adapter.ComplexAdapter;
import com.valmeza.http.HttpManager;
import com.valmeza.model.MediaImg;
import com.valmeza.widget.ItemClickListener;

import java.util.ArrayList;

public class ComplexFragment extends BaseFragment {

    @Bind(R.id.refresh_complex)
    SmartRefreshLayout refresh_complex;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    private ComplexAdapter adapter;
    private ArrayList<String> pictures;
    /**
     * Shared by reference with the adapter created in onCreateView, so it is only cleared and
     * appended to, never reassigned; a new list here would leave the adapter showing the old one.
     */
    private ArrayList<String> displayedPictures = new ArrayList<>();
    /**
     * Half-open window [startIndex, endIndex) into pictures for the page being loaded; endIndex
     * also equals the number of pictures displayed so far.
     */
    int startIndex = 0, endIndex = 0;
    private int pageSize = 18;

    public static ComplexFragment newInstance(ArrayList<String> pictures) {
        ComplexFragment fragment = new ComplexFragment();
        Bundle args = new Bundle();
        args.putSerializable("pics", pictures);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // pictures is set only here, so the fragment depends on being created through
            // newInstance, which always stores the list under the "pics" key read here.
            pictures = getArguments().getStringArrayList("pics");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complex, container, false);
        ButterKnife.bind(this, view);

        refresh_complex.a(new ClassicsHeader(getContext()).c(0));
        refresh_complex.a(new ClassicsFooter(getContext()).c(0));
        refresh_complex.a(new d() {
            @Override
            public void onRefresh(j refreshlayout) {
                startIndex = 0;
                // With 40 pictures this gives endIndex 18, and with 5 pictures it gives 5.
                // Clearing first makes a refresh start the grid over instead of appending a
                // duplicate first page.
                endIndex = Math.min(pageSize, pictures.size());
                displayedPictures.clear();
                loadPage();
            }

            @Override
            public void onLoadMore(j refreshlayout) {
                // The next page starts where the last one ended. With 40 pictures this gives
                // 18..36, then 36..40, then incrementalSize is 0 and only the footer is closed.
                startIndex = endIndex;
                int incrementalSize = Math.min(pageSize, pictures.size() - endIndex);
                if (incrementalSize > 0) {
                    endIndex = startIndex + incrementalSize;
                    loadPage();
                } else {
                    refresh_complex.a(1000, true, false);
                }
            }
        });
        // Three columns, so a full page of 18 fills six rows.
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        adapter = new ComplexAdapter(getActivity(), displayedPictures);
        recycler_view.setAdapter(adapter);
        recycler_view.setLayoutManager(glm);
        recycler_view.addOnItemTouchListener(new ItemClickListener(recycler_view, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (displayedPictures != null && !displayedPictures.isEmpty()) {
                    // Every displayed URL is wrapped, not only the tapped one, so the viewer gets
                    // the whole loaded set and position indexes straight into it.
                    ArrayList<MediaImg> array = new ArrayList<>();
                    for (String url : displayedPictures) {
                        array.add(new MediaImg(url, null, 1));
                    }
                    ComplexShowIVActivity.startActivity(getActivity(), position, array);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        refresh_complex.k();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound fields once the view is gone; onCreateView binds
        // them again if the view is recreated.
        ButterKnife.unbind(this);
    }

    private void loadPage() {
        // subList includes startIndex and excludes endIndex, so pages 0..18 and 18..36 never
        // overlap. Callers must clamp endIndex to pictures.size() beforehand, or subList throws.
        displayedPictures.addAll(pictures.subList(startIndex, endIndex));
        // A full data-set notification, because the adapter holds the very list instance that was
        // just appended to.
        adapter.notifyDataSetChanged();

        if (refresh_complex.i()) {
            refresh_complex.b(1000, true);
        }

        if (refresh_complex.j()) {
            refresh_complex.a(1000, true, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.getInstance().cancelTag(tag);
    }
}

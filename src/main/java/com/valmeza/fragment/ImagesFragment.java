/*
 * Full-screen image pager that reports the one-based current page and the total count to its host.
 * newInstance packs the urls, start position and scale flag into arguments under keys that
 * onCreate reads back. onCreateView builds an ImagesPageAdapter from them, jumps to the start page
 * and reports it once; onPageSelected reports each later change. The host is captured in onAttach
 * and released in onDetach, so reports stop once the fragment is detached.
 */
package com.valmeza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.adapter.ImagesPageAdapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ImagesFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ImagesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ImagesFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private ArrayList<String> imageUrls;
    private int curPosition;
    private boolean scaleEnabled;

    /**
     * Host activity captured in onAttach. It is null after onDetach, which is why every report
     * checks it first.
     */
    private OnFragmentInteractionListener listener;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    public ImagesFragment() {
        // Required empty public constructor
    }

    public static ImagesFragment newInstance(ArrayList<String> urls, int curPosition, boolean scaleEnabled) {
        ImagesFragment fragment = new ImagesFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("urls", urls);
        args.putInt("curPosition", curPosition);
        args.putBoolean("isScale", scaleEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException naming that context.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener)context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: imageUrls null, curPosition 0 and
        // scaleEnabled false.
        if (getArguments() != null) {
            imageUrls = getArguments().getStringArrayList("urls");
            curPosition = getArguments().getInt("curPosition");
            scaleEnabled = getArguments().getBoolean("isScale");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_images, container, false);
        ButterKnife.bind(this, view);
        viewPager.setAdapter(new ImagesPageAdapter(getContext(), imageUrls, scaleEnabled));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(curPosition);
        // Reports the start page without waiting for a swipe. For example, curPosition 2 with five
        // urls sends (3, 5).
        if(listener != null) {
            listener.onPageIndexChanged(curPosition + 1, viewPager.getAdapter().getCount());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before ButterKnife.unbind, because unbind sets viewPager to null
        // and a later call would have no pager to use.
        viewPager.removeOnPageChangeListener(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(listener != null) {
            // position is zero-based, so adding 1 gives the one-based index the listener expects.
            // The count comes from the adapter set in onCreateView.
            listener.onPageIndexChanged(position + 1, viewPager.getAdapter().getCount());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment; it receives the one-based index of the shown page and the page count.
     */
    public interface OnFragmentInteractionListener {
        void onPageIndexChanged(int index, int count);
    }
}

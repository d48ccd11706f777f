/*
 * Banner carousel for the top of a screen. Each onCreateView binds the ImageViewCycle, resets
 * imageInfos to an empty list, and queues a POST to the banner URL whose request and listeners all
 * receive this fragment. It then sets the cycle delay and the page click handler. loadBanners
 * queues the same kind of request again from outside.
 */
package com.valmeza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.activity.BaseActivity;
import com.valmeza.api.ApiUrls;
import com.valmeza.widget.ImageViewCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ViewPagerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ViewPagerFragment extends BaseFragment {

    private StringRequest bannerRequest;
    private BaseActivity activity;

    @Bind(R.id.icv_topView)
    ImageViewCycle mImageCycleView;

    /**
     * Recreated empty on each onCreateView, so entries from an earlier view do not carry over.
     */
    List<ImageViewCycle.ImageInfo> imageInfos;

    public ViewPagerFragment() {
        // Required empty public constructor
    }

    public static ViewPagerFragment newInstance() {
        ViewPagerFragment fragment = new ViewPagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call builds a new request object, replaces the bannerRequest reference with it, and
     * adds it to App's requests.
     */
    private void requestBanners() {
        bannerRequest = new BannerRequest(this, Request.Method.POST,
                ApiUrls.BANNER_URL,
                new BannerRequestResponseListener(this, App.getInstance(), ApiUrls.BANNER_URL),
                new BannerRequestErrorListener(this));
        App.getInstance().requests.add(bannerRequest);
    }

    public void loadBanners() {
        requestBanners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);
        ButterKnife.bind(this, view);
        // The host must be a BaseActivity; the cast fails otherwise.
        activity = (BaseActivity) getActivity();
        imageInfos = new ArrayList<>();
        requestBanners();
        mImageCycleView.setCycleDelayed(2000);
        mImageCycleView.setOnPageClickListener(new BannerPageClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Shows a list of ads as a swipeable image banner that can cycle through its pages. newInstance
 * puts the list into the fragment's arguments, onCreate reads it back into adEntityBean, and
 * onCreateView binds the widget and calls dealAd. dealAd turns each ad into a page keyed by its
 * image URL, inflates a banner item for each page, and on a tap finds the ad with the matching URL
 * and opens its target. dealAd walks adEntityBean, so the arguments must carry the list before the
 * view is created.
 */
package com.zhuge.renthouse.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.renthouse.R;

import java.util.ArrayList;
import java.util.List;

public class TopAdFragment extends BaseFragment {

    protected List<ImageViewCycle.ImageInfo> list = new ArrayList<>();
    @BindView(R.id.icv_topView)
    ImageViewCycle mImageCycleView;
    private ArrayList<AdEntity> adEntityBean;


    /**
     * Stores the list as a Serializable under "adEntityBean", the same key onCreate reads.
     */
    public static TopAdFragment newInstance(ArrayList<AdEntity> adEntityBean) {
        TopAdFragment fragment = new TopAdFragment();
        Bundle buy = new Bundle();
        buy.putSerializable("adEntityBean", adEntityBean);
        fragment.setArguments(buy);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);
        ButterKnife.bind(this, view);
        dealAd();
        return view;
    }

    private void dealAd() {
        // Pages advance every 3000 ms while auto cycling is on; the two colors are passed for the
        // indicator, a half-transparent white and plain white.
        mImageCycleView.setCycleDelayed(3000);
        mImageCycleView.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"),
                Color.WHITE, 1);
        List<ImageViewCycle.ImageInfo> list = new ArrayList<>();
        for (int i = 0; i < adEntityBean.size(); i++) {
            AdEntity adEntity = adEntityBean.get(i);
            AdEntity.ImageBean image = adEntity.getImage();
            // An ad with no image, or an image with no common part, keeps an empty URL but still
            // gets a page, so pages stay in the same order as adEntityBean.
            String url = "";
            if(image!=null && image.getCommon()!=null){
                url = image.getCommon().getUrl();
            }
            // Every page gets type 666, so loadAndDisplayView below always makes the tag visible.
            list.add(new ImageViewCycle.ImageInfo(url, 666));
        }
        // Exactly one ad turns off both auto cycling and swiping; zero or two or more ads turn
        // both on.
        if (adEntityBean.size() == 1) {
            mImageCycleView.setAutoCycle(false);
            mImageCycleView.setScrollEnable(false);
        } else {
            mImageCycleView.setAutoCycle(true);
            mImageCycleView.setScrollEnable(true);
        }
        mImageCycleView.loadData(list, new ImageViewCycle.LoadImageCallBack() {

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo info) {
                // A new banner item is inflated for each page, and its image is loaded from
                // share_url, which holds the ad's image URL, with default_banner_icon passed to
                // the loader.
                View view = View.inflate(getActivity(), R.layout.item_home_banner, null);
                ImageView imageView = view.findViewById(R.id.iv_source);
                TextView tv_tag = view.findViewById(R.id.tv_tag);
                if (info.type == 666) {
                    tv_tag.setVisibility(View.VISIBLE);
                } else {
                    tv_tag.setVisibility(View.GONE);
                }
                ImageLoader.load(getActivity(), info.share_url, imageView, R.mipmap.default_banner_icon);
                return view;
            }

            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }
        });
        // A tapped page is matched back to its ad by URL. The first ad with a non-empty, equal URL
        // is opened and the search stops. A page with an empty URL opens nothing, and when ads
        // share a URL the first of them is opened.
        mImageCycleView.setOnPageClickListener((i, info) -> {
            for (int j = 0; j < adEntityBean.size(); j++) {
                AdEntity adEntity = adEntityBean.get(j);
                String advicesrc = "";
                AdEntity.ImageBean image = adEntity.getImage();
                if(image!=null && image.getCommon()!=null){
                    advicesrc = image.getCommon().getUrl();
                }
                if (!TextUtil.isEmpty(advicesrc) && advicesrc.equals(info.share_url)) {
                    AdUtils.adJumpPage(adEntity, false);
                    break;
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast of the list stored by newInstance; without arguments adEntityBean
            // stays null.
            this.adEntityBean = (ArrayList<AdEntity>) getArguments().getSerializable("adEntityBean");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

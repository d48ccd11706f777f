/*
 * Guide screen where the user picks second-hand or rent housing for the current city. onCreate
 * must run first, because it opens the private guide_info preferences and the toaster that onClick
 * uses. onCreateView binds both images; when the city's open_type lacks rent, it swaps the rent
 * image to the not-open background and tags it with that resource id. onClick reads the tag to
 * refuse the rent choice. Otherwise either choice tracks the pick, stores the guide flag, sets
 * App.houseType, posts an AppEvent of type 258, opens HouseListActivity and finishes the host.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.bean.City;
import com.valmeza.event.AppEvent;
import com.valmeza.util.EventTracker;
import com.valmeza.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class GuideSecondRentFragment extends BaseFragment {
    @Bind(R.id.iv_secondhandhouse_fragment)
    ImageView ivSecondhandhouseFragment;
    @Bind(R.id.iv_renthouse_fragment)
    ImageView ivRenthouseFragment;
    private SharedPreferences guidePrefs;
    private String openType;
    private ToastUtil toaster;

    public static GuideSecondRentFragment newInstance() {
        GuideSecondRentFragment fragment = new GuideSecondRentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.iv_secondhandhouse_fragment, R.id.iv_renthouse_fragment})
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), HouseListActivity.class);
        switch (view.getId()) {
            case R.id.iv_secondhandhouse_fragment:
                EventTracker.track(getActivity(), "引导界面选择房源类型", "二手房");
                // commit writes the flag synchronously, so it is stored before the host activity
                // is finished below.
                guidePrefs.edit().putBoolean("guide_info_key", true).commit();
                // The second-hand choice stores 1 and the rent branch stores 2.
                App.getInstance().houseType = 1;
                AppEvent appEvent = new AppEvent();
                appEvent.type = 258;
                EventBus.getDefault().post(appEvent);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.iv_renthouse_fragment:
                // Only onCreateView sets this tag, and only when rent is not open. A null tag
                // means rent is available, so the choice proceeds.
                Object objTag2 = ivRenthouseFragment.getTag();
                if (objTag2 != null) {
                    int bgResInt2 = (Integer) objTag2;
                    if (R.mipmap.rent_house_no_open == bgResInt2) {
                        toaster.show("该城市整租房暂未开通哟，敬请等待");
                        // This break leaves the switch, so a closed city gets no tracking, no
                        // flag, no event and no navigation.
                        break;
                    }
                }
                EventTracker.track(getActivity(), "引导界面选择房源类型", "整租房");
                guidePrefs.edit().putBoolean("guide_info_key", true).commit();
                App.getInstance().houseType = 2;
                AppEvent appEvent2 = new AppEvent();
                appEvent2.type = 258;
                EventBus.getDefault().post(appEvent2);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guidePrefs = this.getActivity().getSharedPreferences("guide_info", getActivity().MODE_PRIVATE);
        toaster = new ToastUtil(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.fragment_guide_second_rent,null);
        ButterKnife.bind(this, view);

        // A current city must already be set in App. Its open_type string decides whether rent is
        // shown as open.
        City city = App.getInstance().getCurrentCity();
        openType = city.getOpen_type();
        //===========是否开通租房
        if(TextUtils.isEmpty(openType)){
            ivRenthouseFragment.setBackgroundResource(R.mipmap.rent_house_no_open);
            ivRenthouseFragment.setTag(R.mipmap.rent_house_no_open);
        }else{
            // This is a substring test. For example, open_type "1,2" keeps the layout's rent image
            // untagged, while "1" gets the not-open background and tag. An empty or null value
            // takes the branch above with the same result.
            boolean isOpenSecond = openType.contains("2");
            if(!isOpenSecond) {
                ivRenthouseFragment.setBackgroundResource(R.mipmap.rent_house_no_open);
                ivRenthouseFragment.setTag(R.mipmap.rent_house_no_open);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}

/*
 * Shows one expert card in a pager page: photo, name, source, and a tag shown only for the city
 * "bj". newInstance packs the expert bean, borough name, city and base URL into the arguments, and
 * onCreate reads them back. onCreateView binds the views and fills them from the bean. One click
 * handler covers three views: phone places a call, message sends a card and opens a chat, and the
 * photo opens the broker's shop. The remaining lifecycle overrides only pass each event on to
 * SensorsDataAutoTrackHelper.
 */
package com.zhuge.common.widget.boroughexpert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ExpertListBean;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.GlideRoundTransform;

public class FragmentBoroughExpert extends Fragment {
    private static final String TAG = "FragmentBoroughExpert";
    @BindView(R2.id.expert_img)
    ImageView mExpertImg;
    @BindView(R2.id.expert_name)
    TextView mExpertName;
    @BindView(R2.id.expert_source)
    TextView mExpertSource;
    @BindView(R2.id.confirm_tag)
    ImageView mConfirmTag;
    @BindView(R2.id.expert_msg)
    ImageView mExpertMsg;

    /**
     * These four fields are filled only in onCreate from the arguments; onCreateView reads
     * mExpertListBean without a null check.
     */
    private ExpertListBean mExpertListBean;
    private String getBoroughName;
    private String city;
    private String mBaseUrl;

    public FragmentBoroughExpert() {
    }

    /**
     * The keys must match those read in onCreate. boroughName and city are stored with
     * putSerializable but read with getString, which still returns them because the stored objects
     * are Strings.
     */
    public static FragmentBoroughExpert newInstance(ExpertListBean data, String BoroughName, String city, String baseUrl) {

        FragmentBoroughExpert fragment = new FragmentBoroughExpert();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("boroughName", BoroughName);
        args.putSerializable("city", city);
        args.putString("baseUrl", baseUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Build the fragment through newInstance. Without arguments every field stays null, and
        // onCreateView then has no bean to read.
        if (getArguments() != null) {
            mExpertListBean = (ExpertListBean) getArguments().getSerializable("data");
            getBoroughName = getArguments().getString("boroughName");
            mBaseUrl = getArguments().getString("baseUrl");
            city = getArguments().getString("city");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_second_house_expert, container, false);
        // Binding has to come first, because every view field used below is null until ButterKnife
        // sets it.
        ButterKnife.bind(this, view);
        if ("bj".equals(city)) {
            //北京显示特殊标签 其他城市取消标签
            mConfirmTag.setVisibility(View.VISIBLE);
            // The link is built by plain concatenation. Base B, broker 12, city bj, tel T and
            // source 3 give "B?broker_id=12&city=bj&broker_tel=T&source_id=3". With an empty base
            // URL, a click only records the tracking event.
            mConfirmTag.setOnClickListener((v) -> {
                if (!TextUtil.isEmpty(mBaseUrl)) {
                    String app_url = mBaseUrl +
                            "?broker_id=" + mExpertListBean.getBroker_id() +
                            "&city=" + city +
                            "&broker_tel=" + mExpertListBean.getObile() +
                            "&source_id=" + mExpertListBean.getSource_id();
                    ARouter.getInstance().build("/common/web_view")
                            .withString("app_url", app_url)
                            .navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            mConfirmTag.setVisibility(View.GONE);
        }

        // Both "0" and an empty string mean there is no photo, and the default drawable is loaded
        // instead. Both branches round the corners with a radius of 8.
        if (!"0".equals(mExpertListBean.getImg()) && !TextUtil.isEmpty(mExpertListBean.getImg())) {
            GlideApp.with(getActivity())
                    .load(mExpertListBean.getImg())
                    .transform(new GlideRoundTransform(getActivity(), 8))
                    .placeholder(R.drawable.xiaoquzhuanjia)
                    .error(R.drawable.xiaoquzhuanjia)
                    .into(mExpertImg);
        } else {
            GlideApp.with(getActivity())
                    .load(R.drawable.xiaoquzhuanjia)
                    .transform(new GlideRoundTransform(getActivity(), 8))
                    .into(mExpertImg);
        }

        // When the name or source is empty, the view keeps the text from the layout.
        if (!StringEmptyUtil.isEmpty(mExpertListBean.getReal_name())) {
            mExpertName.setText(mExpertListBean.getReal_name());
        }

        if (!StringEmptyUtil.isEmpty(mExpertListBean.getSource_name())) {
            mExpertSource.setText(mExpertListBean.getSource_name());
        }
        return view;
    }

    /**
     * The phone view has no field but is still wired to this handler. The branches compare against
     * R ids while the annotation uses R2 ids, which name the same views.
     */
    @OnClick({R2.id.expert_phone, R2.id.expert_msg, R2.id.expert_img})
    public void onViewClickedExpert(View view) {
        int id = view.getId();
        if (id == R.id.expert_phone) {
            CallPhoneUtil.callPhone(getActivity(), mExpertListBean.getObile());
        } else if (id == R.id.expert_msg) {
            // The message card uses the borough name from the arguments. The chat takes its city
            // from the app's current city, not from the city argument.
            new CardUtils(getBoroughName, mExpertListBean.getBroker_id()).sendExpertMsg();

            new ChatPhoneUtil()
                    .chatWitchBroker(
                            getActivity(),
                            mExpertListBean.getBroker_id(),
                            mExpertListBean.getReal_name(),
                            App.getApp().getCurCity().getCity_name(),
                            App.getApp().getCurCity().getCity(),
                            mExpertListBean.getObile(),
                            mExpertListBean.getImg(),
                            mExpertListBean.getSource_name(),"3");
        } else if (id == R.id.expert_img) {
            // The shop jump uses the city argument, unlike the chat above.
            AppUtils.jumpToBrokerShop(mExpertListBean.getBroker_id(),city);
        }
    }

    /**
     * This override and the three below it call super first, then report the event to the
     * analytics helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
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
}

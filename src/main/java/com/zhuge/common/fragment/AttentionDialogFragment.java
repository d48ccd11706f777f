/*
 * Shows a configurable alert dialog whose title, button labels, message and confirm action come
 * from a Bundle passed to one of the luanch overloads. onCreateView binds the views, then
 * initInitialData reads the arguments and sets label visibility, then initView fills the message
 * according to the integer type. Both steps share the fields title, cancle, sure, des and type, so
 * this order must hold. onClick maps the confirm button to a per-type action, calling the city
 * listener for type 2 or the confirm listener for type 8, and onResume sizes the window to 90% of
 * the screen width. The lifecycle overrides also forward events to the Sensors Data tracker.
 */
package com.zhuge.common.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;

public class AttentionDialogFragment extends DialogFragment {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_desc)
    TextView tv_desc;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    @BindView(R2.id.ll_btn)
    LinearLayout llBtn;
    /**
     * Labels read from the argument keys "title", "cancle" and "sure"; an empty or missing value
     * hides the matching view.
     */
    private String title, cancle, sure;
    /**
     * Selects the message and the confirm behaviour; it reads as 0 when the arguments have no
     * "type" key, and no case in initView or onClick handles 0.
     */
    private int type;
    private String des;
    /**
     * Held only in a field, not in the arguments bundle, and called only for type 8.
     */
    private View.OnClickListener confirmListener;

    /**
     * Shows the dialog with no listener, so a type 2 or type 8 confirm only dismisses it.
     */
    public static void luanch(FragmentManager fm, Bundle args) {
        AttentionDialogFragment fragm = new AttentionDialogFragment();
        fragm.setArguments(args);
        fragm.show(fm, "AttentionActivity");
    }

    public static void luanch(FragmentManager fm, Bundle args, Context context) {
        AttentionDialogFragment fragm = new AttentionDialogFragment();
        // The listener is attached only when the context implements LocCityExchangeListener;
        // otherwise a type 2 confirm just dismisses.
        if (context instanceof LocCityExchangeListener) {
            fragm.setLocCityExchangeListener((LocCityExchangeListener) context);

        }
        fragm.setArguments(args);
        fragm.show(fm, "AttentionActivity");
    }

    public static void luanch(FragmentManager fm, Bundle args, View.OnClickListener listener) {
        AttentionDialogFragment fragm = new AttentionDialogFragment();
        if (listener != null) {
            fragm.setConfirmListener(listener);
        }
        fragm.setArguments(args);
        fragm.show(fm, "AttentionActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title area; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attention, container, false);
        ButterKnife.bind(this, view);
        // initInitialData must run first, because initView reads the type and des values that it
        // fills in.
        initInitialData();
        initView();
        return view;
    }

    private void initInitialData() {
        // Requires arguments, which every luanch overload sets before showing the dialog.
        Bundle bundle = getArguments();
        des = bundle.getString("des");
        title = bundle.getString("title");
        cancle = bundle.getString("cancle");
        sure = bundle.getString("sure");
        type = bundle.getInt("type", 0);
        if (!StringEmptyUtil.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!StringEmptyUtil.isEmpty(cancle)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(cancle);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        if (!StringEmptyUtil.isEmpty(sure)) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setText(sure);
        } else {
            tvSure.setVisibility(View.GONE);
        }
        // The whole button row is hidden only when both the confirm and cancel labels are empty; a
        // single label keeps the row.
        if (TextUtil.isEmpty(sure)) {
            if (TextUtil.isEmpty(cancle)) {
                llBtn.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {


        // Types 1 and 6 to 8 show the caller's des text, types 3 to 5 show a fixed string resource
        // aligned left, and type 2 builds a highlighted city prompt. Type 2 only changes the
        // button texts, so the buttons still appear only if the arguments gave them labels.
        switch (type) {
            case 1:
                tvTitle.setTextSize(PxAndDp.px2sp(getActivity(),40));
                tv_desc.setText(des);
                break;

            case 2:
                tv_desc.setText(formatCity());
                tvTitle.setVisibility(View.GONE);
                tvCancel.setText("取消");
                tvSure.setText("确定");
                break;
            case 3:
                tvTitle.setTextSize(PxAndDp.px2sp(getActivity(),40));
                tv_desc.setGravity(Gravity.LEFT);
                tv_desc.setText(getResources().getString(R.string.hydropower_gas));
                break;
            case 4:
                tvTitle.setTextSize(PxAndDp.px2sp(getActivity(),40));
                tv_desc.setGravity(Gravity.LEFT);
                tv_desc.setText(getResources().getString(R.string.volume_rate));
                break;
            case 5:
                tvTitle.setTextSize(PxAndDp.px2sp(getActivity(),40));
                tv_desc.setGravity(Gravity.LEFT);
                tv_desc.setText(getResources().getString(R.string.property_costs));
                break;
            case 6:
                tv_desc.setText(des);
                break;

            case 7:
                tv_desc.setText(des);
                break;
            case 8:
                tv_desc.setText(des);
                break;


        }
    }

    /**
     * 格式化 city
     */
    public CharSequence formatCity() {
        // The city sits between two spaces on each side, and lastIndexOf finds it. The prefix is
        // seven characters plus two spaces, so a two-character city spans indices 9 to 11, the
        // range all three spans cover.
        String content = "当前定位城市是  " + des
                + "  是否切换？";
        SpannableString s = new SpannableString(
                content);
        // AbsoluteSizeSpan takes pixels, so the city is drawn at 1.5 times the message size; a 28
        // px message gives a 42 px city. des must be non-null here.
        s.setSpan(
                new AbsoluteSizeSpan(
                        (int) (tv_desc.getTextSize() * 1.5)),
                content.lastIndexOf(des),
                content.lastIndexOf(des) + des.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour span and the bold span below cover the same range, so only the city is
        // highlighted.
        s.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.color_FF8400)),
                content.lastIndexOf(des),
                content.lastIndexOf(des) + des.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        s.setSpan(new StyleSpan(Typeface.BOLD), content.lastIndexOf(des),
                content.lastIndexOf(des) + des.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_sure})
    public void onClick(View view) {
        int i = view.getId();
        // Cancel dismisses only for types 1, 2, 6, 7 and 8. For types 3 to 5 neither button acts
        // here, and the dialog closes when the user touches outside it, as set in onResume.
        if (i == R.id.tv_cancel) {
            if (type == 1 || type == 2 || type == 6 || type == 7 || type == 8) {
                dismiss();
            }

        } else if (i == R.id.tv_sure) {
            switch (type) {
                // Types 1 and 7 both open settings through AppUtils.openSetting before closing.
                case 1:
                    AppUtils.openSetting(getActivity());
                    dismiss();
                    break;
                case 2:
                    // Passes the located city in des to the listener, which only the Context
                    // overload of luanch attaches.
                    if (mListener != null)
                        mListener.onChange(des);
                    dismiss();
                    break;
                case 6:
                    // Routes through ARouter to the login path with flag 2, then closes.
                    ARouter.getInstance().build("/login/dologin").withInt("flag", 2).navigation();
                    dismiss();
                    break;
                case 7:
                    AppUtils.openSetting(getActivity());
                    dismiss();
                    break;
                case 8:
                    if (confirmListener != null) {
                        // The caller's listener receives the confirm button view itself.
                        confirmListener.onClick(view);
                    }
                    dismiss();
                    break;

            }

        }
        // Every click is reported to the tracker, including clicks that took no action.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 90% of the display, so a 1080 px wide screen gives (int)(1080 * 0.9) =
            // 972 px; the height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    /**
     * Set by setLocCityExchangeListener and read only in the type 2 confirm branch.
     */
    LocCityExchangeListener mListener;

    /**
     * Receives the city held in des when the user confirms a type 2 dialog.
     */
    public interface LocCityExchangeListener {
        /**
         * @param city 定位城市
         */
        void onChange(String city);
    }

    public void setLocCityExchangeListener(LocCityExchangeListener listener) {
        mListener = listener;

    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * This override and the next two run the normal behaviour, then forward lifecycle and
     * visibility changes to the tracker.
     */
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
    
}

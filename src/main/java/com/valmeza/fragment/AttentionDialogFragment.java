/*
 * Shows a small prompt dialog whose title, message and two button labels come from a Bundle under
 * the keys "des", "title", "cancle", "sure" and "type". onCreateView inflates and binds the
 * layout. bindArguments then hides every text view whose argument is empty, and applyTypeContent
 * overrides the content according to type 1 to 5. On click, cancel dismisses for types 1 and 2.
 * Confirm opens the system Settings for type 1 and reports desc to the ChangeListener for type 2.
 * onResume sizes the window to 80% of the screen width.
 */
package com.valmeza.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.activity.MainActivity;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StringEmptyUtil;

/**
 * 弹出的提示框
 */
@NBSInstrumented
public class AttentionDialogFragment extends DialogFragment {

    //描述
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_title)
    TextView tv_title;
    //取消
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    //确定
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    //描述文字
    private String desc;
    //标题
    private String title;
    //取消文字
    private String cancelText;
    //确定文字
    private String sureText;
    //弹窗类型
    private int type;

    //点击确定修改城市显示
    ChangeListener changeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's own title bar, so tv_title is the only header; theme
        // 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * No listener is set here, so confirming a type 2 dialog only dismisses it. Both factories use
     * the same tag.
     */
    public static void show(FragmentManager fragmentManager, Bundle bundle) {
        AttentionDialogFragment attention = new AttentionDialogFragment();
        attention.setArguments(bundle);
        attention.show(fragmentManager, "AttentionActivity");
    }

    public static void showFromActivity(FragmentManager fragmentManager, Bundle bundle, MainActivity activity) {
        AttentionDialogFragment attention = new AttentionDialogFragment();
        // Passing the activity as a ChangeListener requires MainActivity to implement that
        // interface.
        attention.setChangeListener(activity);
        attention.setArguments(bundle);
        attention.show(fragmentManager, "AttentionActivity");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attention, container, false);
        // Binding must come before bindArguments and applyTypeContent, because both write to the
        // bound views.
        ButterKnife.bind(this, view);
        bindArguments();
        applyTypeContent();
        return view;
    }

    private void bindArguments() {
        // The arguments must not be null; both factories set them. Missing string keys give null,
        // which hides the matching view. A missing "type" becomes 0, which matches no case in
        // applyTypeContent or onClick.
        Bundle bundle = getArguments();
        desc = bundle.getString("des");
        title = bundle.getString("title");
        cancelText = bundle.getString("cancle");
        sureText = bundle.getString("sure");
        type = bundle.getInt("type", 0);
        //title内容判断
        if (StringEmptyUtil.isEmpty(title)) {
            // GONE removes the view from the layout, so an absent title takes no space.
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        //取消文字判断
        if (StringEmptyUtil.isEmpty(cancelText)) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(cancelText);
        }
        //确定文字判断
        if (StringEmptyUtil.isEmpty(sureText)) {
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(sureText);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        // The trace engine's enter and exit calls bracket the switch. The inner cases use break,
        // not return, so the exit call is always reached.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel dismisses only for types 1 and 2.
                switch (type) {
                    case 1://跳到系统，定位弹窗
                        dismiss();
                        break;
                    case 2://切换城市
                        dismiss();
                        break;
                }
                break;
            case R.id.tv_sure:
                switch (type) {
                    case 1://跳到系统，定位弹窗
                        // The "/" action from the constructor is replaced by VIEW below. The
                        // explicit component decides which screen opens.
                        Intent intent = new Intent("/");
                        ComponentName cm = new ComponentName("com.android.settings", "com.android.settings.Settings");
                        intent.setComponent(cm);
                        intent.setAction("android.intent.action.VIEW");
                        // The dialog is dismissed right after the launch, so the request code 0
                        // result does not reach this dialog's view.
                        startActivityForResult(intent, 0);
                        dismiss();
                        break;
                    case 2://切换城市
                        if (changeListener != null) {
                            // For type 2, desc holds the city name. Without a listener the choice
                            // only dismisses the dialog.
                            changeListener.onChange(desc);
                        }
                        dismiss();
                        break;
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Runs after bindArguments, so it overrides those settings. Type 2 hides the title even when
     * one was passed, and sets fixed button labels. Types 3 to 5 enlarge the title and show a
     * fixed, left-aligned resource string instead of desc.
     */
    private void applyTypeContent() {
        switch (type) {
            case 1:
                tv_desc.setText(desc);
                break;
            case 2:
                tv_desc.setText(buildCityMessage());
                tv_title.setVisibility(View.GONE);
                tv_cancel.setText("取消");
                tv_sure.setText("确定");
                break;
            case 3:
                tv_title.setTextSize(PxAndDp.px2sp(getActivity(), 40));
                tv_desc.setGravity(Gravity.LEFT);
                tv_desc.setText(getResources().getString(R.string.hydropower_gas));
                break;
            case 4:
                tv_title.setTextSize(PxAndDp.px2sp(getActivity(), 40));
                tv_desc.setGravity(Gravity.LEFT);
                tv_desc.setText(getResources().getString(R.string.volume_rate));
                break;
            case 5:
                tv_title.setTextSize(PxAndDp.px2sp(getActivity(), 40));
                tv_desc.setGravity(Gravity.LEFT);
                tv_desc.setText(getResources().getString(R.string.property_costs));
                break;
        }
    }

    //切换城市，显示内容高光
    public CharSequence buildCityMessage() {
        // desc must be non-null, because lastIndexOf(desc) and desc.length() are called on it. For
        // example, desc "北京" starts after 7 characters plus two spaces, so all three spans cover
        // indices 9 to 11.
        String message = "当前定位城市是  " + desc + "  是否切换？";
        SpannableString spannableString = new SpannableString(message);
        // AbsoluteSizeSpan(int) takes pixels. With 28 px text, the city name is drawn at 42 px.
        int sizeSpan = (int) (tv_desc.getTextSize() * 1.5);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(sizeSpan);
        spannableString.setSpan(sizeSpan1, message.lastIndexOf(desc),
                message.lastIndexOf(desc) + desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF8400)),
                message.lastIndexOf(desc), message.lastIndexOf(desc) + desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, message.lastIndexOf(desc),
                message.lastIndexOf(desc) + desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is null when the fragment is used without a dialog. The window exists only
        // after the dialog is created, so it is sized here rather than in onCreateView.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // On a 1080 px wide screen this gives 864 px; the height wraps the content.
            int width = (int) (metrics.widthPixels * 0.8);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A touch outside closes the dialog without running onClick or the listener.
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Implemented by the activity passed to showFromActivity. It receives desc when a type 2
     * dialog is confirmed.
     */
    public interface ChangeListener {
        void onChange(String desc);
    }

    public void setChangeListener(ChangeListener cl) {
        this.changeListener = cl;
    }
}

/*
 * Shows a screen where the user picks one or more feedback reasons from a list, writes a required
 * note and submits both together with the map it was started with. On create it reads that map,
 * sets up the reason list and the note field, and asks the presenter for reasons for the current
 * city and house type. The presenter answers through fillDataList and stopRefresh. On submit, the
 * checked rows are read back from the adapter, their ids are joined with commas and put into the
 * same map, and that map is sent through the presenter.
 */
package com.zhuge.common.activity.reportfeedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.ReportFeedbackEntity;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportFeedbackActivity extends BaseMVPActivity<ReportFeedbackPresenter> implements ReportFeedbackContract.View {

    @BindView(R2.id.move_root)
    View moveRoot;
    @BindView(R2.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.et_detail)
    EditText mEtDetail;
    @BindView(R2.id.tv_num)
    TextView tv_num;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageview_loading;

    private ReportFeedbackAdapter mAdapter;

    private HashMap<String, String> mHashMap;
    List<ReportFeedbackEntity> dataList = new ArrayList<>();

    /**
     * The caller's parameters travel as one serializable map under the key "hashMap". onCreate
     * reads it back, and every entry in it is later sent with the feedback.
     */
    public static void startActivity(Context context, HashMap<String, String> hashMap) {
        Intent intent = new Intent(context, ReportFeedbackActivity.class);
        intent.putExtra("hashMap",hashMap);
        context.startActivity(intent);
    }

    @Override
    public ReportFeedbackPresenter getPresenter() {
        return new ReportFeedbackPresenter();
    }

    /**
     * 房源类型，取自传入参数的 house_type，为 "4" 时标题为纠错
     */
    private String mHouse_type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so mHouse_type already holds the passed value
        // when the base class's onCreate runs. A map without house_type leaves mHouse_type null,
        // which gives the default title and is passed as-is to reasonReq. A missing map becomes an
        // empty one, so submit can always put into it.
        mHashMap = (HashMap<String, String>) getIntent().getSerializableExtra("hashMap");
        if (mHashMap != null) {
            mHouse_type = mHashMap.get("house_type");
        } else {
            mHashMap = new HashMap<>();
        }
        super.onCreate(savedInstanceState);
        initRecycleView();
        initEdit();
        loadData();
    }

    private void initEdit() {
        mEtDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length counts every character of the text. The toast fires on each change while
                // the length is 200 or more; for example, typing the 200th character shows it and
                // sets the counter to 200/200.
                int length = s.length();
                if (length >= 200) {
                    ToastUtils.show("最多输入200字");
                }
                tv_num.setText("补充说明（必填，" + length + "/200字）");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        addOnSoftKeyBoardVisibleListener();
    }

    /**
     * Keyboard height in pixels. It is measured once each time the keyboard goes from hidden to
     * shown, and reused for scrolling while it stays shown.
     */
    private int keyboardHeight = 0;

    public void addOnSoftKeyBoardVisibleListener() {
        final View decorView = getWindow().getDecorView();
        // Runs on every global layout of the window. The keyboard is taken as shown when less than
        // 80% of the decor view height is visible.
        onGlobalLayoutListener = () -> {
            //获取当前窗口实际的可见区域
            final Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            final int visibleRealHeight = rect.bottom - rect.top;
            final int totalHeight = decorView.getHeight();
            final double ratio = visibleRealHeight / (double) totalHeight;
            final boolean isPopup = ratio < 0.8;

            try {
                Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                // Reads the system status bar height id by reflection. If any step throws, this
                // pass is skipped, so neither the scroll nor isVisiableForLast is updated.
                int statusBarId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                int statusHeight = getContext().getResources().getDimensionPixelSize(statusBarId);
                if (isPopup) {
                    if (isPopup != isVisiableForLast) {
                        // Example: a total of 2000, a visible height of 1200 (ratio 0.6) and a
                        // status bar of 60 give a keyboard height of 740. The scroll view is then
                        // moved to y 740 on each layout pass while the keyboard is shown.
                        keyboardHeight = totalHeight - visibleRealHeight - statusHeight;//键盘高度
                    }
                }
                isVisiableForLast = isPopup;
                if (isPopup) {
                    mNestedScrollView.scrollTo(0, keyboardHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Tracks whether the previous layout pass looked like a shown keyboard. It starts false, so
     * the first shown pass measures the height.
     */
    boolean isVisiableForLast = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    private void loadData() {
        mPresenter.reasonReq(App.getApp().getCurCity().getId(), mHouse_type);
    }

    private void initRecycleView() {
        // Scrolling is turned off so the list does not scroll on its own inside mNestedScrollView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f));
        mRv.addItemDecoration(dividerItemDecoration);
        mAdapter = new ReportFeedbackAdapter(dataList, this);
        // Tapping a row toggles its checked flag, so several reasons can be selected at once. Only
        // that row is rebound, which shows or hides its hook.
        mAdapter.setOnItemClickListener((itemView, item, position) -> {
            ReportFeedbackEntity.ListBean dataBean = (ReportFeedbackEntity.ListBean) item;
            dataBean.setChecked(!dataBean.isChecked());
            mAdapter.notifyItemChanged(position);
        });
        mRv.setAdapter(mAdapter);
    }

    @OnClick({R2.id.tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            List<ReportFeedbackEntity.ListBean> list = new ArrayList<>();
            try {
                // Copies the adapter's current rows. If getDatas throws, the list stays empty and
                // the check below reports that no reason is chosen.
                if (mAdapter.getDatas() != null) {
                    list.addAll(mAdapter.getDatas());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //检验
            boolean chekced = verifyList(list);
            if (!chekced) {
                ToastUtils.showTipToast(Gravity.NO_GRAVITY, "请选择反馈原因");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String content = mEtDetail.getText().toString().trim();
            // A note of only spaces trims to empty, so the field is cleared and the user is asked
            // to fill it in.
            if (StringEmptyUtil.isEmpty(content)) {
                mEtDetail.setText("");
                ToastUtils.showTipToast(Gravity.NO_GRAVITY, "请填写补充说明");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Only checked rows with a non-empty id are joined, each followed by a comma; for
            // example, ids 3 and 7 give "3,7,".
            StringBuilder feedback_id = new StringBuilder();
            for (ReportFeedbackEntity.ListBean data : list) {
                if (data.isChecked() && !StringEmptyUtil.isEmpty(data.getId())) {
                    feedback_id.append(data.getId()).append(",");
                }
            }
            // These keys overwrite any same-named entries passed in, and the rest of the passed
            // map goes out unchanged. user_phone is added only when a user name is stored.
            mHashMap.put("feedback_id", feedback_id.toString());
            mHashMap.put("content", content);
            if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())) {
                mHashMap.put("user_phone", UserInfoUtils.getInstance().getUserName());
            }
            mHashMap.put("cityid", App.getApp().getCurCity().getId());
            mPresenter.feedbackReq(mHashMap);
        }
        // Every path through the handler reports the click exactly once, either here or just
        // before an early return.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 检验列表选中
     *
     * @param list 要检验的数据
     * @return true 有选中项 false 没有选中项
     */
    private boolean verifyList(List<ReportFeedbackEntity.ListBean> list) {
        if (list.isEmpty()) {
            return false;
        }
        for (ReportFeedbackEntity.ListBean dataBean : list) {
            if (dataBean.isChecked()) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_feedback;
    }

    @Override
    protected String getTitleString() {
        if ("4".equals(mHouse_type)) {
            return "反馈纠错";
        } else {
            return "反馈与举报";
        }
    }

    @Override
    public void stopRefresh() {
        // Called by the presenter when the reasons request ends, whether it succeeds or fails, and
        // when a submit response arrives.
        imageview_loading.setVisibility(View.GONE);
    }

    @Override
    public void fillDataList(ArrayList<ReportFeedbackEntity.ListBean> list) {
        // Replaces the adapter's rows with the loaded reasons. A null or empty list never reaches
        // this method, so the earlier rows stay.
        mAdapter.setDatas(list);

    }
}

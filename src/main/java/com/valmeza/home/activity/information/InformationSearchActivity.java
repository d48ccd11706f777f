/*
 * Runs the news search screen: a text field, a panel of past search words, and a five-tab pager of
 * result lists. Typing only passes the keyword to the presenter and toggles the clear button.
 * Pressing search saves the word, reloads the history, and hands the keyword to every page
 * fragment, and each fragment searches its own category. History chips fill the field but do not
 * search. The count line above the tabs shows the selected page's total, which the fragments feed
 * in through setSearchCountView.
 */
package com.valmeza.home.activity.information;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.ArticlePagerAdapter;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.InformationEntity;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.valmeza.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯搜索页
 */
public class InformationSearchActivity extends BaseMVPActivity<InformationSearchPresenter> implements InformationSearchContract.View  {
    /**
     * These fields are package-private so that the binding class in this package can assign them.
     */
    @BindView(R.id.information_search_et_key)
    EditText etKey;
    @BindView(R.id.information_search_iv_clean)
    ImageView ivClean;
    @BindView(R.id.information_search_layout_history)
    ViewGroup layoutHistory;
    @BindView(R.id.information_search_layout_content)
    ViewGroup layoutContent;
    @BindView(R.id.information_search_iv_del)
    ImageView ivDel;
    @BindView(R.id.information_search_flex_box)
    FlexboxLayout flexBoxKey;
    @BindView(R.id.information_search_tv_count)
    TextView tvSearchCount;
    @BindView(R.id.information_search_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.information_search_vp)
    ViewPager vpList;
    @BindView(R.id.information_search_layout_history_content)
    ViewGroup layoutHistoryContent;
    @BindView(R.id.information_search_layout_history_empty)
    ViewGroup layoutHistoryEmpty;

    private ArticlePagerAdapter adapter;
    /**
     * Page fragments in tab order. Index i was built with typePos i, so it lines up with entry i
     * of frgTitleList.
     */
    private List<Fragment> frgList = new ArrayList<>();
    private List<String> frgTitleList = new ArrayList<>();
    /**
     * The last checked history chip, kept so that checking another chip can uncheck it.
     */
    private RadioButton preRb = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_search;
    }

    @Override
    public InformationSearchPresenter getPresenter() {
        return new InformationSearchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view event first, once for each onCreate.
        Map<String, Object> param = new HashMap<>();
        param.put("screen_name", "index_page");
        param.put("title","资讯搜索");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", param);

        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit copies the text to the presenter, so the search action and history
                // saving read the keyword from there, not from the field.
                mPresenter.setKeyWord(s.toString());
                // An empty field returns to the history panel. A non-empty field only reveals the
                // clear button, and results stay hidden until the search action runs.
                if(TextUtil.isEmpty(mPresenter.getKeyWord())){
                    layoutHistory.setVisibility(View.VISIBLE);
                    layoutContent.setVisibility(View.GONE);
                    ivClean.setVisibility(View.GONE);
                }else{
                    ivClean.setVisibility(View.VISIBLE);
                }
            }
        });
        // Setting empty text fires the watcher above, which restores the history panel.
        ivClean.setOnClickListener(v -> {
            etKey.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        etKey.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_SEARCH comes from the soft keyboard's search key, and IME_NULL comes from
            // Enter on a hardware keyboard.
            if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                // The search runs once: for a soft keyboard action (no key event) or on key down.
                if(event == null || event.getAction() == KeyEvent.ACTION_DOWN){
                    String key = mPresenter.getKeyWord();
                    // An empty keyword shows the field's hint as a toast and consumes the action,
                    // so no search and no history write happen.
                    if(TextUtil.isEmpty(key)){
                        showToast(v.getHint().toString());
                        v.requestFocus();
                        return true;
                    }
                    hideInputKeyboard(v);
                    // The word is saved before the history is reloaded, so the new word is among
                    // the chips when the user later clears the field.
                    mPresenter.addSearchWord();
                    mPresenter.getSearchHistory();
                    layoutHistory.setVisibility(View.GONE);
                    layoutContent.setVisibility(View.VISIBLE);
                    // Switches to the first page, the 全部 tab, whose first response pushes its
                    // total into the count line.
                    vpList.setCurrentItem(0);
                    // Each fragment resets its count to -1 and searches. A fragment whose
                    // presenter does not exist yet stores the keyword for when its view is built.
                    for(int i = 0 ;i < frgList.size();i++){
                        ((InformationSearchFragment)frgList.get(i)).reqData(key);
                    }
                    // Shows zero until the first page's result replaces it.
                    setSearchCountView(0);
                }
            }
            return false;
        });
        // Clearing the field runs the watcher, so the screen opens on the history panel with the
        // clear button hidden.
        etKey.setText("");
        etKey.requestFocus();
        mPresenter.getSearchHistory();

        // Titles must stay in the same order as the fragments below.
        frgTitleList.add("全部");
        frgTitleList.add("要闻");
        frgTitleList.add("百科");
        frgTitleList.add("数据报告");
        frgTitleList.add("早晚报");

        // Each newInstance position, 0 through 4, selects that fragment's search category.
        frgList.add(InformationSearchFragment.newInstance(0));
        frgList.add(InformationSearchFragment.newInstance(1));
        frgList.add(InformationSearchFragment.newInstance(2));
        frgList.add(InformationSearchFragment.newInstance(3));
        frgList.add(InformationSearchFragment.newInstance(4));

        adapter = new ArticlePagerAdapter(getSupportFragmentManager(), frgList,frgTitleList);
        vpList.setAdapter(adapter);
        // A limit of size minus one (4 for 5 pages) keeps every page attached wherever the user
        // is, so reqData and the stored counts reach all pages.
        vpList.setOffscreenPageLimit(frgList.size() - 1);

        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {        }

            @Override
            public void onPageSelected(int position) {
                // A page with no result yet returns -1, which setSearchCountView ignores, so the
                // previous text stays shown.
                int searchCount = ((InformationSearchFragment)frgList.get(position)).getSearchCount();
                setSearchCountView(searchCount);
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
        // Builds the tabs from the adapter's page titles and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(vpList);
    }

    @OnClick({R.id.information_search_tv_cancel, R.id.information_search_iv_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.information_search_tv_cancel://关闭
                InformationSearchActivity.this.finish();
                break;
            case R.id.information_search_iv_del://清空搜索历史
                // Asks before clearing. The button labelled 确定 clears the stored words and reloads
                // the history, which then shows the empty state; 取消 only closes the dialog.
                new AlertDialog.Builder(InformationSearchActivity.this).setTitle("提醒").setMessage("是否清空搜索历史?").setNegativeButton("确定", (dialogInterface, i) -> {
                    mPresenter.cleanSearchWordList();
                    mPresenter.getSearchHistory();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }).setPositiveButton("取消", null).show();
                break;
            default:
                break;
        }
        // Runs for both views after the switch, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onSearchListReturn(boolean b, boolean b1, List<InformationEntity.DataBean.ListBean> list, int i, String s) {

    }

    @Override
    public void onSearchHistoryReturn(List<String> data) {
        // Null and empty lists both show the empty-history view.
        if (data != null && data.size() > 0) {
            layoutHistoryContent.setVisibility(View.VISIBLE);
            layoutHistoryEmpty.setVisibility(View.GONE);
            // Removes the old chips first, so reloading after a save or a clear does not duplicate
            // words.
            flexBoxKey.removeAllViews();
            int length = data.size();
            for (int i = 0; i < length; i++) {
                String keyWord = data.get(i);
                RadioButton rb = new RadioButton(getContext());
                rb.setTextSize(13);
                // RadioButtons without their circle look like tags: 13sp text on a rounded grey
                // background.
                rb.setButtonDrawable(null);
                rb.setTextColor(getResources().getColor(R.color.color_FF333333));
                rb.setBackgroundResource(R.drawable.shape_rectangle_corner_3_f5f5f5_bg);
                // The chips sit in a FlexboxLayout, not a RadioGroup, so this listener keeps at
                // most one checked by unchecking the previous one.
                rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        if( preRb != null && preRb != rb){
                            preRb.setChecked(false);
                        }
                        preRb = rb;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                });
                // A tap fills the field with the word, puts the cursor at its end and opens the
                // keyboard. The search itself still waits for the search key.
                rb.setOnClickListener(v -> {
                    etKey.setText(keyWord);
                    etKey.setSelection(keyWord.length());
                    etKey.requestFocus();
                    showKeyboard(etKey);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Each chip is 30dp high and wraps its text, with a 10dp right and bottom margin
                // and 10dp padding on each side.
                FlexboxLayout.LayoutParams param = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, PxAndDp.dip2px(getContext(), 30));
                param.setMargins(0, 0, PxAndDp.dip2px(getContext(), 10), PxAndDp.dip2px(getContext(), 10));
                rb.setLayoutParams(param);
                rb.setPadding(PxAndDp.dip2px(getContext(), 10), 0, PxAndDp.dip2px(getContext(), 10), 0);
                rb.setGravity(Gravity.CENTER);
                rb.setText(keyWord);
                flexBoxKey.addView(rb);
            }
        } else {
            layoutHistoryContent.setVisibility(View.GONE);
            layoutHistoryEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void setSearchCountView(int count){
        // Negative counts mean no result yet and leave the text unchanged. For a count of 12 the
        // line reads 找到相关文章约12条, with 12 in orange.
        if(count >= 0){
            tvSearchCount.setText(Html.fromHtml("找到相关文章约<font color='#FF8400'>" + count + "</font>条"));
        }
    }
}

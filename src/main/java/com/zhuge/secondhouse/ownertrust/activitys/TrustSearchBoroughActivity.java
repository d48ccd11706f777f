/*
 * Lets the user pick a residential compound by typing a keyword. Each non-blank change of the
 * search text calls the suggestion API for the current city and fills the list view. An empty box
 * instead shows this city's pick history, read through SpUtils. Choosing a suggestion saves it to
 * that history (newest last, at most 6); like choosing a history entry, it then returns the
 * SearchAllBean to the caller with RESULT_OK and finishes. The word field holds the latest query
 * and also selects the placeholder text, and after loading, allSearchActivities and othersList
 * point to the same history list.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.SearchGetGuessAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.SearchAllBean;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.GuesswordEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.common.widget.MySearchView;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.ownertrust.adapter.GuessWordAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 房主小区搜索
 */
public class TrustSearchBoroughActivity extends BaseActivity {

    @BindView(R2.id.trust_search_view)
    MySearchView trustSearchView;
    @BindView(R2.id.trust_search_borough_list_view)
    ListView trustListView;
    @BindView(R2.id.trust_search_cancle)
    TextView trustSearchCancle;
    /**
     * Latest text from the search box; it is set on every change and cleared by onClearWord, sent
     * with each suggestion request, and decides which placeholder text setHistoryViewContent
     * shows.
     */
    private String word = "";
    /**
     * Fills the suggestion ListView; results reach it through resetData, and resetData(null, ...)
     * empties it.
     */
    protected GuessWordAdapter mGuessWordAdapter;
    @BindView(R2.id.linear_has_no_history)
    LinearLayout linearHasNoHistory;
    @BindView(R2.id.no_history_content)
    TextView noHistoryContent;
    private List mList = new ArrayList<>();
    /**
     * History as loaded from storage and reversed to newest first; null or empty means no history,
     * which makes the empty-query paths show the placeholder instead of hiding it.
     */
    private List<SearchAllBean> allSearchActivities;

    //房显历史
    private SearchGetGuessAdapter searchGetGuessAdapter;
    /**
     * Backs history clicks: after loadHistory it is the same list object as allSearchActivities,
     * so a clicked position maps to the entry shown at that row.
     */
    private List<SearchAllBean> othersList = new ArrayList<>();
    @BindView(R2.id.rv_history_view)
    RecyclerView recyclerView;
    @BindView(R2.id.trust_history_rel_layout)
    RelativeLayout trustHistoryRelLayout;
    @BindView(R2.id.tv_clear_history)
    LinearLayout tvClearHistory;

    /**
     * Opens the picker with request code 0; the caller receives the chosen SearchAllBean in the
     * "borough_guess_word" extra.
     */
    public static void startActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, TrustSearchBoroughActivity.class);
        mActivity.startActivityForResult(intent, 0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.trust_search_borough_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because it creates both adapters that the listeners and
        // loadHistory use.
        initData();
        clickListener();
        loadHistory();
    }

    private void clickListener() {
        //退出搜索页面
        trustSearchCancle.setOnClickListener(v -> {
            // No result is set on this path, so the caller gets Android's default RESULT_CANCELED.
            TrustSearchBoroughActivity.super.hideInputKeyboard(trustSearchCancle);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //搜索
        trustSearchView.setOnQueryTextListener(new MySearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                word = newText;
                // Text containing a line break is skipped entirely, although word was already
                // updated above.
                if (!newText.contains("\n")) {   //不包含回车
                    // Only text with non-space content triggers a request; for example, "   " is
                    // treated as empty and handled by the else branch.
                    if (!TextUtils.isEmpty(newText.trim()) && !"".equals(newText.trim().replaceAll(" ", ""))) {
                        guessWordRequest();
                    } else {
                        // Empty query: suggestions are cleared and hidden, and the placeholder is
                        // hidden when history exists; otherwise it reads 暂无历史搜索 because word is
                        // blank.
                        mGuessWordAdapter.resetData(null, null);
                        trustListView.setVisibility(View.GONE);
                        if (allSearchActivities != null && allSearchActivities.size() > 0) {
                            linearHasNoHistory.setVisibility(View.GONE);
                        } else {
                            setHistoryViewContent();
                        }
                    }
                }
                return true;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            //清空关键词
            @Override
            public void onClearWord() {
                // Mirrors the empty-query branch above, resetting word first so the placeholder
                // reads as no history.
                word = "";
                mGuessWordAdapter.resetData(null, null);
                trustListView.setVisibility(View.GONE);
                if (allSearchActivities != null && allSearchActivities.size() > 0) {
                    linearHasNoHistory.setVisibility(View.GONE);
                } else {
                    setHistoryViewContent();
                }

            }
        });

        //联想词搜索 选中事件
        trustListView.setOnItemClickListener((parent, view, position, id) -> {
            SearchAllBean item = (SearchAllBean) parent.getAdapter().getItem(position);
            // Compounds whose property type is 小产权 are rejected with a toast and are neither saved
            // nor returned; tracking still runs before the early return.
            if ("小产权".equals(item.getKeywordBean().getProperty_list())) {
                ToastUtils.show("该小区物业类型不符，不可发布该小区房源，如有疑问请联系客服人员:400-555-0100");
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            // Saved to history before setIntentResult, because setIntentResult finishes the
            // activity.
            inSertDao(item, TrustSearchBoroughActivity.this);
            setIntentResult(item);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });


        //历史记录 点击事件
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //判断 item位置

                if (position >= 0 && position < othersList.size()) {
                    //获取被点击项的数据
                    SearchAllBean searchHistoryBean = othersList.get(position);
                    // History picks return directly without inSertDao, so the stored order is
                    // unchanged.
                    setIntentResult(searchHistoryBean);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));


        //清除历史搜索
        tvClearHistory.setOnClickListener(v -> {
            // Deletes only the current city's stored history; the storage key is the constant
            // followed by the city name.
            SpUtils.removeListData(this, Constants.TRUST_HISTORY_GUESS_WORD + App.getApp().getCurCity().getCity());
            trustHistoryRelLayout.setVisibility(View.GONE);
            // Both fields get one new empty list, so later empty-query checks see no history and
            // show the placeholder.
            othersList = new ArrayList<>();
            allSearchActivities = othersList;
            setHistoryViewContent();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initData() {
        trustSearchView.refresh("搜索关键词");
        trustSearchView.setImageSearch();
        trustSearchView.setLayoutBackground();
        trustSearchView.setClearBackground();
        trustSearchView.setTextColor();
        mGuessWordAdapter = new GuessWordAdapter(this, mList);
        trustListView.setAdapter(mGuessWordAdapter);

        //设置历史房显
        MyLayoutManager layoutManager = new MyLayoutManager();
        // Auto-measure lets the history RecyclerView size itself to its content.
        layoutManager.setAutoMeasureEnabled(true);
        searchGetGuessAdapter = new SearchGetGuessAdapter(this, othersList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchGetGuessAdapter);
    }

    /**
     * 搜索关键词接口
     */
    public void guessWordRequest() {
        // Sends the current city and the live word, plus fixed type values that every request
        // carries.
        HashMap<String, String> map = new HashMap<>();
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("word", word);
        map.put("platformType", "4");
        map.put("community_type", "1");
        map.put("houseType", "1");
        map.put("type_id", "3");
        RetrofitManager.getInstance().create(DefautService.class).getGuessWord(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<GuesswordEntity.KeywordBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's Disposable is registered through addSubscription from
                        // BaseActivity.
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    public void onNext(List<GuesswordEntity.KeywordBean> list) {
                        // A response that arrives after the activity has started finishing is
                        // discarded without touching any view.
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            if (list != null && !list.isEmpty()) {
                                // Each KeywordBean is wrapped in a SearchAllBean, the type used by
                                // the adapter, by the history and by the result intent.
                                List<SearchAllBean> strings = new ArrayList<>();
                                for (GuesswordEntity.KeywordBean keywordBean : list
                                ) {
                                    SearchAllBean searchAllBean = new SearchAllBean();
                                    searchAllBean.setKeywordBean(keywordBean);
                                    strings.add(searchAllBean);
                                }
                                mGuessWordAdapter.resetData(strings, word);
                                linearHasNoHistory.setVisibility(View.GONE);
                            } else {
                                // No matches: because word is non-blank here,
                                // setHistoryViewContent shows 未找到匹配的小区.
                                mGuessWordAdapter.resetData(null, word);
                                trustListView.setVisibility(View.GONE);
                                setHistoryViewContent();
                            }
                            // Visibility follows word at response time, which may differ from the
                            // word that was sent if typing continued; an empty word hides the list
                            // even when results arrived.
                            if (!TextUtil.isEmpty(word)) {
                                trustListView.setVisibility(View.VISIBLE);
                            } else {
                                trustListView.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * 保存联想热词到本地缓存  Constants.TRUST_HISTORY_GUESS_WORD + 城市
     */
    public void inSertDao(SearchAllBean searchHistoryBean, Context context) {
        boolean isContrains = false;
        // Loads this city's stored history, which is kept oldest first and newest last.
        List<SearchAllBean> list = SpUtils.getListData(context, Constants.TRUST_HISTORY_GUESS_WORD + App.getApp().getCurCity().getCity(), SearchAllBean.class);
        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                isContrains = false;

                // A stored entry with the same keyword is removed and the new pick appended, which
                // moves it to the end as the newest.
                if (list.get(i).getKeywordBean().getKeyword().equals(searchHistoryBean.getKeywordBean().getKeyword())) {
                    list.remove(list.get(i));     //删除重复数据
                    list.add(searchHistoryBean);  //重新添加数据
                    isContrains = true;        //包含
                }
            }

            if (!isContrains) {
                list.add(searchHistoryBean);
            }
            //最多6条
            List<SearchAllBean> sList = new ArrayList<SearchAllBean>();
            if (sList.size() != 0) {
                sList.clear();
            }
            // Walks from the end and keeps at most the 6 newest entries; for example, A..H yields
            // H,G,F,E,D,C, which the reverse below turns into C..H so storage stays oldest first.
            for (int i = list.size(); i > 0; i--) {
                if (sList.size() < 6) {
                    sList.add(list.get(i - 1));
                }
            }
            Collections.reverse(sList);
            SpUtils.putListData(context, Constants.TRUST_HISTORY_GUESS_WORD + App.getApp().getCurCity().getCity(), sList);

        } else {
            // With no prior history, a one-entry list is stored.
            List<SearchAllBean> searchHistoryBeans = new ArrayList<>();
            searchHistoryBeans.add(0, searchHistoryBean);
            SpUtils.putListData(context, Constants.TRUST_HISTORY_GUESS_WORD + App.getApp().getCurCity().getCity(), searchHistoryBeans);
        }
    }

    //历史房显加载
    public void loadHistory() {
        //取联想词搜索历史
        allSearchActivities = SpUtils.getListData(this, Constants.TRUST_HISTORY_GUESS_WORD + App.getApp().getCurCity().getCity(), SearchAllBean.class);
        // othersList now shares this list, so the in-place reverse below also reorders it for
        // click lookup.
        othersList = allSearchActivities;
        if (allSearchActivities != null && allSearchActivities.size() > 0) {
            // Reversed in place so that the newest pick appears first in the RecyclerView.
            Collections.reverse(allSearchActivities);
            searchGetGuessAdapter.updateView(allSearchActivities);
            trustHistoryRelLayout.setVisibility(View.VISIBLE);
            linearHasNoHistory.setVisibility(View.GONE);
        } else {
            trustHistoryRelLayout.setVisibility(View.GONE);
            setHistoryViewContent();
        }
    }

    /**
     * 设置无搜索结果文案
     */

    public void setHistoryViewContent() {
        // Always makes the placeholder visible; callers decide when to hide it.
        linearHasNoHistory.setVisibility(View.VISIBLE);
        // Spaces are stripped before the check, so a blank query shows 暂无历史搜索 and any other word
        // shows 未找到匹配的小区.
        if ("".equals(word.trim().replaceAll(" ", ""))) {
            noHistoryContent.setText("暂无历史搜索");
        } else {
            noHistoryContent.setText("未找到匹配的小区");
        }
    }

    /**
     * Shared by suggestion and history picks: returns the bean under "borough_guess_word" with
     * RESULT_OK, hides the keyboard and closes the screen.
     */
    public void setIntentResult(SearchAllBean searchHistoryBean) {
        Intent intent = new Intent();
        intent.putExtra("borough_guess_word", searchHistoryBean);
        setResult(RESULT_OK, intent);
        hideInputKeyboard(trustSearchView.searchEditView);
        finish();
    }


}

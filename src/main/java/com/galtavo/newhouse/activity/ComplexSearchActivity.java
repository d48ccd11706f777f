/*
 * Lets the user search new-house listings by keyword and returns the chosen house to the caller as
 * an activity result. Typing sends a guess-word request whose results fill the ListView; blank
 * text instead shows the search history or a no-history message. History is stored through SpUtils
 * under a key built from the current app city. inSertDao writes it when a suggestion is picked,
 * and loadHistory reads it back newest first. A click on either a suggestion or a history entry
 * ends in setIntentResult.
 */
package com.galtavo.newhouse.activity;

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
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.common.widget.MySearchView;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.GuessWordAdapter;
import com.galtavo.newhouse.adapter.SearchGetGuessAdapter;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.SearchAllBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ComplexSearchActivity extends BaseActivity {

    @BindView(R2.id.search_list_view)
    ListView trustListView;
    @BindView(R2.id.search_view)
    MySearchView trustSearchView;
    @BindView(R2.id.search_cancle)
    TextView trustSearchCancle;
    @BindView(R2.id.history_rel_layout)
    RelativeLayout trustHistoryRelLayout;
    @BindView(R2.id.rv_history_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_clear_history)
    LinearLayout tvClearHistory;
    @BindView(R2.id.linear_has_no_history)
    LinearLayout linearHasNoHistory;
    @BindView(R2.id.no_history_content)
    TextView noHistoryContent;
    protected GuessWordAdapter mGuessWordAdapter;

    /**
     * The latest query text. It is sent as the keyword, passed to the suggestion adapter and
     * checked by setHistoryViewContent to choose its message.
     */
    private String word = "";
    private String city;
    private List mList = new ArrayList<>();
    /**
     * After loadHistory, this field and othersList point to the same list, so history click
     * positions index the list that was handed to searchGuessAdapter.
     */
    private List<SearchAllBean> allSearchActivities;
    private List<SearchAllBean> othersList = new ArrayList<>();
    private SearchGetGuessAdapter searchGuessAdapter;

    /**
     * Request code 100; on success the result intent carries the chosen house under "data".
     */
    public static void startActivity(Activity activity, String city) {
        Intent intent = new Intent(activity, ComplexSearchActivity.class);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        city = getIntent().getStringExtra("city");
        // With no city passed in, requests use the app's current city.
        if (TextUtils.isEmpty(city)) city = App.getApp().getCurCity().getCity();
        // initData must run first because the listeners and loadHistory use the adapters it
        // creates.
        initData();
        clickListener();
        loadHistory();

    }

    private void clickListener() {
        trustSearchCancle.setOnClickListener(view -> {
            super.hideInputKeyboard(trustSearchCancle);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        trustSearchView.setOnQueryTextListener(new MySearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                word = newText;
                // Text containing a newline updates word but sends no request.
                if (newText.contains("\n")) return true;
                // Blank text clears the suggestions. If history entries exist they stay visible
                // and the no-history panel is hidden; otherwise the panel shows its message.
                if (TextUtils.isEmpty(newText.trim()) || TextUtils.isEmpty(newText.trim().replaceAll(" ", ""))) {
                    mGuessWordAdapter.resetData(null, null);
                    trustListView.setVisibility(View.GONE);
                    if (allSearchActivities != null && allSearchActivities.size() > 0) {
                        linearHasNoHistory.setVisibility(View.GONE);
                    } else {
                        ComplexSearchActivity.this.setHistoryViewContent();
                    }
                } else {
                    guessWordRequest();
                }
                return true;
            }

            @Override
            public void onClearWord() {
                word = "";
                mGuessWordAdapter.resetData(null, null);
                trustListView.setVisibility(View.GONE);
                if (allSearchActivities != null && allSearchActivities.size() > 0) {
                    linearHasNoHistory.setVisibility(View.GONE);
                } else {
                    ComplexSearchActivity.this.setHistoryViewContent();
                }
            }
        });
        trustListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The house is checked because setIntentResult returns getHouse and would have nothing
            // to send without it.
            SearchAllBean searchAllBean = (SearchAllBean) adapterView.getAdapter().getItem(i);
            if (searchAllBean.getNewHouseBean() == null || searchAllBean.getNewHouseBean().getHouse() == null) {
                showToast("该房源不存在");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                return;
            }
            // Picking a suggestion saves it to history before returning; a history click at the
            // end of this method does not save again.
            inSertDao(searchAllBean, this);
            setIntentResult(searchAllBean);
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        });
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores touches that fall outside the current history list.
                if (position < 0 || position >= othersList.size()) {
                    return;
                }
                SearchAllBean searchAllBean = othersList.get(position);
                if (searchAllBean.getNewHouseBean() == null || searchAllBean.getNewHouseBean().getHouse() == null) {
                    showToast("该房源不存在");
                    return;
                }
                setIntentResult(searchAllBean);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        tvClearHistory.setOnClickListener(view -> {
            // The key uses the app's current city, not the city field, which matches the key that
            // inSertDao and loadHistory use.
            SpUtils.removeListData(this, Constants.NEWHOUSE_HISTORY_GUESS_WORD + App.getApp().getCurCity().getCity());
            trustHistoryRelLayout.setVisibility(View.GONE);
            // Both fields get the same new empty list, so the size checks in the query listener
            // now see no history.
            othersList = new ArrayList<>();
            allSearchActivities = othersList;
            setHistoryViewContent();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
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

        // Auto-measure lets the RecyclerView size itself to the history items it holds.
        MyLayoutManager manager = new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);
        searchGuessAdapter = new SearchGetGuessAdapter(this, othersList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(searchGuessAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complex_search;
    }

    /**
     *  搜索请求
     */
    private void guessWordRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", word);
        map.put("city", city);
        // Each subscription is passed to addSubscription through onSubscribe, and results are
        // delivered with TransformUtils.defaultSchedulers.
        RetrofitManager.getInstance().create(NewhouseService.class).getGuessWord(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(ArrayList<CmsNewHouseEntity> bean) {
                        // A response that arrives after the screen began finishing is dropped.
                        if (isFinishing()) return;
                        try {
                            if (bean != null && !bean.isEmpty()) {
                                List<SearchAllBean> listData = new ArrayList<>();
                                // Each CmsNewHouseEntity is wrapped in a SearchAllBean so that
                                // suggestions and history share one item type.
                                for (CmsNewHouseEntity item : bean) {
                                    SearchAllBean searchAllBean = new SearchAllBean();
                                    searchAllBean.setNewHouseBean(item);
                                    listData.add(searchAllBean);
                                }
                                mGuessWordAdapter.resetData(listData, word);
                                linearHasNoHistory.setVisibility(View.GONE);
                            } else {
                                // With no matches and a non-blank word, setHistoryViewContent
                                // shows the no-match message.
                                mGuessWordAdapter.resetData(null, word);
                                trustListView.setVisibility(View.GONE);
                                setHistoryViewContent();
                            }

                            // Visibility follows the current word, which may have changed since
                            // this request was sent.
                            if (!TextUtil.isEmpty(word)) {
                                trustListView.setVisibility(View.VISIBLE);
                            } else {
                                trustListView.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }
                });
    }

    /**
     * Saves a picked item to the city's history, with the newest entry last, and keeps only the
     * six most recent.
     */
    public void inSertDao(SearchAllBean searchAllBean, Context context) {
        List<SearchAllBean> listData = SpUtils.getListData(context, Constants.NEWHOUSE_HISTORY_GUESS_WORD + App.getApp().getCurCity().getCity(), SearchAllBean.class);
        // With no stored history, a one-item list is written and the method returns.
        if (listData == null || listData.size() <= 0) {
            List<SearchAllBean> list = new ArrayList<>();
            list.add(0, searchAllBean);
            SpUtils.putListData(context, Constants.NEWHOUSE_HISTORY_GUESS_WORD + App.getApp().getCurCity().getCity(), list);
            return;
        }

        boolean isSerach = false;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getNewHouseBean().getName().equals(searchAllBean.getNewHouseBean().getName())) {
                listData.remove(listData.get(i));
                listData.add(searchAllBean);
                isSerach = true;
            } else {
                isSerach = false;
            }
        }

        if (!isSerach) {
            listData.add(searchAllBean);
        }
        List<SearchAllBean> list = new ArrayList<>();
        if (list.size() != 0) {
            list.clear();
        }
        // Walks from the newest entry backwards and takes at most six. With stored A..H (H
        // newest), list becomes H,G,F,E,D,C; the reverse turns it into C..H before it is saved.
        for (int j = listData.size(); j > 0; j--) {
            if (list.size() < 6) {
                list.add(listData.get(j - 1));
            }
        }
        Collections.reverse(list);
        SpUtils.putListData(context, Constants.NEWHOUSE_HISTORY_GUESS_WORD + App.getApp().getCurCity().getCity(), list);
    }

    /**
     * Reads the city's history and reverses it in place so the newest comes first; othersList
     * points at the same reversed list.
     */
    public void loadHistory() {
        List<SearchAllBean> hMapSearchList = SpUtils.getListData(this, Constants.NEWHOUSE_HISTORY_GUESS_WORD + App.getApp().getCurCity().getCity(), SearchAllBean.class);
        allSearchActivities = hMapSearchList;
        othersList = allSearchActivities;
        if (allSearchActivities != null && allSearchActivities.size() > 0) {
            // Stored as C..H, the list is shown as H..C.
            Collections.reverse(allSearchActivities);
            searchGuessAdapter.updateView(allSearchActivities);
            trustHistoryRelLayout.setVisibility(View.VISIBLE);
            linearHasNoHistory.setVisibility(View.GONE);
        } else {
            trustHistoryRelLayout.setVisibility(View.GONE);
            setHistoryViewContent();
        }
    }

    /**
     * Shows the empty panel: "no search history" when word is blank, otherwise "no matching new
     * house".
     */
    public void setHistoryViewContent() {
        linearHasNoHistory.setVisibility(View.VISIBLE);
        if (word.trim().replaceAll(" ", "").equals("")) {
            noHistoryContent.setText("暂无历史搜索");
        } else {
            noHistoryContent.setText("未找到匹配的新房");
        }
    }

    /**
     * Returns RESULT_OK with the house under "data", hides the keyboard and closes the screen.
     */
    public void setIntentResult(SearchAllBean bean) {
        Intent intent = new Intent();
        intent.putExtra("data", bean.getNewHouseBean().getHouse());
        setResult(RESULT_OK, intent);
        hideInputKeyboard(trustSearchView.searchEditView);
        finish();
    }
}

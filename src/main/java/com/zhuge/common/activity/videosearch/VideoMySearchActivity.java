/*
 * Provides a site-wide search screen that either takes typed input or shows an earlier search word
 * read-only, depending on the isResult flag from the launch bundle. Each text change asks
 * VideoSearchPresenter for suggestions, which come back through allSearchGuessUpdate and fill the
 * list. Picking a row or submitting returns the choice to the caller with setResult and closes the
 * screen. getResult asks the presenter for full results, and allSearchResult opens a fresh
 * instance of this screen in result mode. The word field is shared by the text listener, the
 * presenter callbacks and that launch, so it always holds the latest query.
 */
package com.zhuge.common.activity.videosearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.activity.search.allsearch.AllSearchContact;
import com.zhuge.common.activity.search.fragment.AllSearchFragment;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchHotEntity;
import com.zhuge.common.entity.AllSearchResultEntity;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.MySearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 全站找房搜索界面
 *
 */
public class VideoMySearchActivity extends BaseMVPActivity<VideoSearchPresenter>
    implements AllSearchContact.ALlSearchView, AllSearchFragment.IAllSearchFragmentListtener {

  @BindView(R.id.all_search_guess_word_list)
  ListView allSearchGuessWordListView;

  @BindView(R.id.search_view)
  public MySearchView searchView;

  @BindView(R.id.tv_search_view)
  public TextView tvSearchView;

  @BindView(R.id.search_cancle)
  TextView searchCancle;

  @BindView(R.id.tv_return_all_search)
  TextView returnAllSearch;

  private VideoSearchWordAdapter allGuessWordAdapter;

  private AllSearchResultEntity.DataBean bean;
  private boolean isBorough;
  /**
   * True when this instance shows a finished search; it picks the layout in initData and decides
   * whether allSearchResult closes this instance.
   */
  private boolean isResult;
  /**
   * Latest search text, written by the text listener, onClearWord and getResult, and read when
   * building suggestion rows and results.
   */
  private String word;

  /**
   * Filled from the "content" extra by the injector and passed to refreshHint at the end of
   * initData.
   */
  @Autowired
  String content;

  /**
   * 进入到Activity
   */
  public static void startActivity(Activity activity, AllSearchResultEntity.DataBean bean,
      boolean isResult, String word) {
    // Extras go into a nested bundle under "bundle", which is the only place initIntent reads
    // them; "isBorough" is never written here, so it reads back as false.
    Intent intent = new Intent(activity, VideoMySearchActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("bean", bean);
    bundle.putBoolean("isresult", isResult);
    bundle.putString("keyWord", word);
    intent.putExtra("bundle", bundle);
    activity.startActivity(intent);
  }

  public static void startActivity(Activity activity) {
    activity.startActivity(new Intent(activity, VideoMySearchActivity.class));
  }

  @Override
  public VideoSearchPresenter getPresenter() {
    return new VideoSearchPresenter();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initIntent must run first because initData branches on isResult and uses word; onclick runs
    // last, after the adapter its handlers use exists.
    initIntent();
    initData();
    onclick();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.all_search_activity_layout;
  }

  /**
   * 猜搜关键字
   */
  @Override
  public void allSearchGuessUpdate(List<AllSearchEntity.DataBean.ListBean> dataBeans) {
    // A cleared query hides the list. Otherwise a synthetic row typed "all" holding the raw word
    // is put first. Example: for "abc" with three server rows, one whose type name contains "地铁",
    // the list shows "abc" followed by the other two.
    if ("".equals(word)) {
      setGuessAdapgterAndList();
    } else {
      allSearchGuessWordListView.setVisibility(View.VISIBLE);
      AllSearchEntity.DataBean.ListBean bean = new AllSearchEntity.DataBean.ListBean();
      bean.setKeyword(word);
      bean.setHouse_count("全网搜索");
      bean.setHouse_type("all");
      // A null server list still yields the single "all" row.
      if (dataBeans == null) {
        dataBeans = new ArrayList<>();
      }
      dataBeans.add(0, bean);

      // Matching rows are gathered first and removed after the loop, so the list is not changed
      // while the iterator walks it.
      Iterator<AllSearchEntity.DataBean.ListBean> iterator = dataBeans.iterator();
      List<AllSearchEntity.DataBean.ListBean> rids = new ArrayList<>();
      while (iterator.hasNext()) {
        AllSearchEntity.DataBean.ListBean next = iterator.next();

        if (next.getType_name() != null && next.getType_name().contains("地铁")) {
          rids.add(next);
        }
      }
      dataBeans.removeAll(rids);
      allGuessWordAdapter.resetData(dataBeans, word);
    }
  }

  /**
   * 返回搜索结果
   */
  @Override
  public void allSearchResult(AllSearchResultEntity.DataBean bean) {
    Map<String, Object> Dmap = new HashMap<>();
    // Reports a screen view with a fixed screen name and title before the result screen opens.
    Dmap.put("screen_name", "newhome_seach_result_page");
    Dmap.put("title", "首页搜索结果");
    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", Dmap);
    // Opens a new result-mode instance with the current word; an instance already in result mode
    // finishes so result screens do not pile up.
    startActivity(this, bean, true, word);
    if (isResult) {
      finish();
    }
  }

  @Override public void allSearchRequestError() {
    // A failed suggestion request hides the list rather than showing stale rows.
    allSearchGuessWordListView.setVisibility(View.GONE);
  }

  @Override public void allSearchResultRequestError() {
    ToastUtils.show("网络请求失败，请稍后重试");
  }

  /**
   * 接收传进来的bundle
   */
  private void initIntent() {
    // With the no-argument startActivity there is no bundle, so bean and word stay null and both
    // flags stay false.
    Bundle bundle = getIntent().getBundleExtra("bundle");
    if (bundle != null) {
      bean = (AllSearchResultEntity.DataBean) bundle.get("bean");
      isResult = bundle.getBoolean("isresult");
      word = bundle.getString("keyWord");
      isBorough = bundle.getBoolean("isBorough");
    }
  }

  private void initData() {
    searchView.setLayoutBackground();
    searchView.setClearBackground();
    searchView.setTextColor();

    // Result mode shows the word as plain text with a return link, and tapping either one closes
    // the screen; input mode shows the editable search view and a cancel button.
    if (isResult) {
      tvSearchView.setText(word);
      tvSearchView.setVisibility(View.VISIBLE);
      searchView.setVisibility(View.GONE);
      searchView.refreshHint(word);
      searchView.setSelection(word.length());
      returnAllSearch.setVisibility(View.VISIBLE);
      searchCancle.setVisibility(View.GONE);
    } else {

      tvSearchView.setVisibility(View.GONE);
      searchView.setVisibility(View.VISIBLE);
      returnAllSearch.setVisibility(View.GONE);
      searchCancle.setVisibility(View.VISIBLE);
    }
    // The adapter starts empty and is filled only through resetData.
    allGuessWordAdapter = new VideoSearchWordAdapter(this, new ArrayList<>());
    allSearchGuessWordListView.setAdapter(allGuessWordAdapter);
    allSearchGuessWordListView.setBackgroundColor(getResources().getColor(R.color.white));
    searchView.setImageSearch();
    searchView.refresh("请输入小区、楼盘");
    searchView.refreshHint(content);
  }

  private void onclick() {
    searchView.setOnQueryTextListener(new MySearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextChange(String newText) {
        word = newText;
        // Text with a newline is ignored. Empty text hides the list. Text made only of spaces,
        // such as "  ", sends no request and leaves the list as it is; anything else asks for
        // suggestions.
        if (!newText.contains("\n")) {
          if (!TextUtils.isEmpty(newText)) {
            if (!"".equals(newText.replace(" ", ""))) {
              mPresenter.getAllSearchGuessWord(word);
            }
          } else {
            setGuessAdapgterAndList();
          }
        }
        return true;
      }

      @Override public boolean onQueryTextSubmit(String s) {

        // The typed text goes back to the caller under "descontent" with result code 0.
        word = s;
        Intent intent = new Intent();
        intent.putExtra("descontent", s);
        setResult(0, intent);
        finishView();
        return true;
      }

      @Override public void onClearWord() {
        word = "";
        setGuessAdapgterAndList();
      }
    });

    allSearchGuessWordListView.setOnItemClickListener((parent, view, position, id) -> {
      AllSearchEntity.DataBean.ListBean listBean =
          (AllSearchEntity.DataBean.ListBean) allGuessWordAdapter.getItem(position);
      // Every row but the synthetic "all" row is saved to search history before the screen closes.
      if (!"all".equals(listBean.getHouse_type())) {
        mPresenter.inSertDao(listBean, VideoMySearchActivity.this);
      }
      hideInputKeyboard();
      // The "all" row returns the raw word under "descontent", the same as a submit; other rows
      // return their other_id and keyword as "id" and "title".
      if (!TextUtils.isEmpty(listBean.getHouse_type()) && listBean.getHouse_type()
          .equals("all")) {
        Intent intent = new Intent();
        intent.putExtra("descontent", word);
        setResult(0, intent);
        finishView();
        return;
      }
      Intent intent = new Intent();
      intent.putExtra("id", listBean.getOther_id());
      intent.putExtra("title", listBean.getKeyword());
      setResult(0, intent);
      finishView();
      SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    });

    searchCancle.setOnClickListener(v -> {
      hideInputKeyboard();
      finish();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });

    returnAllSearch.setOnClickListener(v -> {
      hideInputKeyboard();
      finish();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });

    tvSearchView.setOnClickListener(v -> {
      hideInputKeyboard();
      finish();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  /**
   * 隐藏联想词列表并清空数据
   */
  private void setGuessAdapgterAndList() {
    // Passing null to resetData clears the rows, so a later show does not display old suggestions.
    allSearchGuessWordListView.setVisibility(View.GONE);
    allGuessWordAdapter.resetData(null, word);
  }

  /**
   * 关闭键盘
   */
  protected void hideInputKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // The window token of the search field's edit view is needed to close the soft keyboard
    // attached to it.
    imm.hideSoftInputFromWindow(searchView.searchEditView.getWindowToken(), 0);
  }

  /**
   * Called by the search fragment: it stores the word and starts the result request, whose answer
   * arrives in allSearchResult.
   */
  @Override public void getResult(String word) {
    this.word = word;
    hideInputKeyboard();
    mPresenter.getAllSearchResult(word);
  }

  @Override
  public void insert(int status, String word, String hotSearchUrl,
      AllSearchHotEntity.DataBean.ListBean bean) {
    // Builds a history entry flagged as all-search and stores hotSearchUrl in its house-type
    // field; the hot-search bean is attached only when one is given.
    AllSearchEntity.DataBean.ListBean listBean = new AllSearchEntity.DataBean.ListBean();
    listBean.setKeyword(word);
    listBean.setAllSearch(true);
    listBean.setStatus(status);
    listBean.setHousetype(hotSearchUrl);
    if (bean != null) {
      listBean.setBean(bean);
    }
    mPresenter.inSertDao(listBean, VideoMySearchActivity.this);
  }

  @Override
  public void inSertDao(AllSearchEntity.DataBean.ListBean bean) {
    mPresenter.inSertDao(bean, VideoMySearchActivity.this);
  }

  /**
   * Turns search filters into a JSON object keyed by each SearchType key, in input order because
   * of LinkedHashMap. Items missing a key, content or name are left out, and a repeated key keeps
   * the later item. A null or empty list gives "". Example: keys "a" and "b" give an object with
   * members "a" then "b".
   */
  public String startSecondActivity(ArrayList<SearchType> data) {
    if (data == null || data.isEmpty()) {
      return "";
    } else {
      Map<String, FilterFactor> map = new LinkedHashMap<>();
      for (SearchType i : data) {
        FilterFactor factor = new FilterFactor();
        factor.setName(i.getName());
        factor.setContent(i.getContent());
        factor.setPid(i.getPid());
        if (!TextUtils.isEmpty(i.getKey())
            && !TextUtils.isEmpty(i.getContent())
            && !TextUtils.isEmpty(i.getName())) {
          map.put(i.getKey(), factor);
        }
      }

      Gson gson = new Gson();
      return gson.toJson(map);
    }
  }
}

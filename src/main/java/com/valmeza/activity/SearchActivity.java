/*
 * Hosts a search screen: a SearchFragment placed in search_container, a search box whose text
 * changes go to a query listener, a list of suggested words, and a drop-down for switching the
 * house type. The house type lives in the shared App instance as 1 or 2; onResume forces it into
 * the current city's comma-separated open_type list and labels searchType to match, while the
 * popup's two entries switch it, post an AppEvent and refresh the fragment. The popup is built
 * lazily on the first searchType click and toggled through dropdownOpen. Search history rows are
 * keyed by city, house type and word.
 */
package com.valmeza.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.api.ApiUrls;
import com.valmeza.adapter.GuesswordAdapter;
import com.valmeza.event.AppEvent;
import com.valmeza.bean.SearchHistory;
import com.valmeza.bean.SearchHistoryDao;
import com.valmeza.util.EventTracker;
import com.valmeza.entity.GuesswordEntity;
import com.valmeza.fragment.SearchFragment;
import com.valmeza.widget.MySearchView;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchFragment.OnSearchListener {

    @Bind(R.id.search_type)
    TextView searchType;

    @Bind(R.id.search_cancle)
    TextView searchCancle;

    @Bind(R.id.search_view)
    MySearchView searchView;

    @Bind(R.id.guessword_list_view)
    ListView guesswordListView;

    private TextView secondHandHousingView;
    private TextView tenementView;

    private PopupWindow typePopupWindow;
    /**
     * True while searchType clicks consider the popup open; each such click flips it, and picking
     * either entry sets it back to false.
     */
    boolean dropdownOpen = false;

    SearchFragment searchFragment;

    GuesswordAdapter guesswordAdapter;
    /**
     * Backing list handed to guesswordAdapter; it starts empty here.
     */
    private List<GuesswordEntity.KeywordBean> guesswordList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is created anew in each onCreate and kept in searchFragment so type changes
        // can call refresh on it.
        searchFragment = SearchFragment.newInstance();

        getSupportFragmentManager().beginTransaction().replace(R.id.search_container, searchFragment, "SearchFragment").commit();

        guesswordList = new ArrayList<>();
        guesswordAdapter = new GuesswordAdapter(SearchActivity.this, guesswordList);
        guesswordListView.setAdapter(guesswordAdapter);

        searchType.setOnClickListener(this);
        searchCancle.setOnClickListener(this);
        searchView.setOnQueryTextListener(new SearchQueryTextListener(SearchActivity.this));

        // Only builds and tags the request object; this method does not queue it.
        initGuesswordRequest();

        guesswordListView.setOnItemClickListener(new GuesswordItemClickListener(SearchActivity.this));
    }


    /**
     * Must run after searchType has been laid out, because the popup width is copied from
     * searchType.getWidth(), which is 0 before layout; onClick therefore calls it lazily on the
     * first searchType click.
     */
    public void initPopupWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_window_search_types, null);

        tenementView = (TextView) inflate.findViewById(R.id.tenement);
        secondHandHousingView = (TextView) inflate.findViewById(R.id.second_hand_housing);

        tenementView.setOnClickListener(this);
        secondHandHousingView.setOnClickListener(this);

        if (App.getInstance().houseType == 2) {
            tenementView.setTextColor(getResources().getColor(R.color.drop_down_selected));
        } else if (App.getInstance().houseType == 1) {
            secondHandHousingView.setTextColor(getResources().getColor(R.color.drop_down_selected));
        }

        //创建popupWindow
        typePopupWindow = new PopupWindow(inflate, searchType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        typePopupWindow.setOnDismissListener(new PopupDismissListener2(this));

        // On older platform versions a PopupWindow only closes on outside touches when it has a
        // background, hence the empty BitmapDrawable.
        typePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        typePopupWindow.setOutsideTouchable(true);
        typePopupWindow.setFocusable(true);
    }

    /**
     * Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
     * variant, draws nothing without them.
     */
    final void setArrowDown() {
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_arrow_down);
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        searchType.setCompoundDrawables(null, null, drawable1, null);
    }

    private void setArrowUp() {
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_arrow_up);
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        searchType.setCompoundDrawables(null, null, drawable1, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_type:
                if (null == typePopupWindow) {
                    initPopupWindow();
                }

                if (dropdownOpen) {
                    typePopupWindow.dismiss();
                    setArrowDown();
                } else {
                    // Opening re-reads the city's allowed types first so the entries shown match
                    // the current city.
                    refreshTypeViews();
                    typePopupWindow.showAsDropDown(searchType);
                    setArrowUp();
                }

                dropdownOpen = !dropdownOpen;
                break;

            case R.id.search_cancle:
                hideKeyboard();
                finish();
                break;

            // Picking an entry always closes the popup and restyles it, but the tracking event,
            // house type change, AppEvent code 258 and fragment refresh happen only on a switch
            // from 1 to 2; reselecting type 2, or a houseType other than 1, leaves app state
            // untouched.
            case R.id.tenement:
                dropdownOpen = false;
                typePopupWindow.dismiss();
                setArrowDown();
                tenementView.setTextColor(getResources().getColor(R.color.drop_down_selected));
                secondHandHousingView.setTextColor(getResources().getColor(R.color.popwindow_down_unselected));
                searchType.setText(tenementView.getText().toString());

                if (App.getInstance().houseType == 1) {
                    EventTracker.onEvent(this, "房源类型选择", "整租房");
                    App.getInstance().setHouseType(2);

                    AppEvent appEvent = new AppEvent();
                    appEvent.code = 258;
                    EventBus.getDefault().post(appEvent);

                    searchFragment.refresh();
                }
                break;

            case R.id.second_hand_housing:
                dropdownOpen = false;
                typePopupWindow.dismiss();
                setArrowDown();
                secondHandHousingView.setTextColor(getResources().getColor(R.color.drop_down_selected));
                tenementView.setTextColor(getResources().getColor(R.color.popwindow_down_unselected));
                searchType.setText(secondHandHousingView.getText().toString());

                // Mirror of the tenement case: only a switch from 2 to 1 updates App and refreshes
                // the fragment.
                if (App.getInstance().houseType == 2) {
                    EventTracker.onEvent(this, "房源类型选择", "二手房");
                    App.getInstance().setHouseType(1);

                    AppEvent appEvent = new AppEvent();
                    appEvent.code = 258;
                    EventBus.getDefault().post(appEvent);

                    searchFragment.refresh();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Both entries are hidden first and only listed codes are shown again, so "2" shows just
     * tenementView and "1,2" shows both; an empty open_type leaves visibility as it was. Each
     * token goes through Integer.parseInt, so a token such as " 2" throws NumberFormatException,
     * and codes other than 1 and 2 are ignored.
     */
    private void refreshTypeViews() {
        String openType = App.getInstance().getCurrentCity().getOpen_type();

        if (!TextUtils.isEmpty(openType)) {
            String[] split1 = openType.split(",");
            secondHandHousingView.setVisibility(View.GONE);
            tenementView.setVisibility(View.GONE);
            for (String s : split1) {
                int i1 = Integer.parseInt(s);
                //房源类型(1:二手房，2:出租房)
                if (i1 == 1) {
                    secondHandHousingView.setVisibility(View.VISIBLE);
                } else if (i1 == 2) {
                    tenementView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (App.getInstance().houseType == 2) {
            secondHandHousingView.setTextColor(getResources().getColor(R.color.popwindow_down_unselected));
            tenementView.setTextColor(getResources().getColor(R.color.drop_down_selected));
        } else if (App.getInstance().houseType == 1) {
            secondHandHousingView.setTextColor(getResources().getColor(R.color.drop_down_selected));
            tenementView.setTextColor(getResources().getColor(R.color.popwindow_down_unselected));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed and dropped only if it is still showing at destroy time.
        if (null != typePopupWindow && typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
            typePopupWindow = null;
        }
    }

    @Override
    public void click(SearchHistory searchHistory) {
        hideKeyboard();
    }

    final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit view's window token, and flag 0 hides the keyboard whether it was shown
        // implicitly or explicitly.
        inputManager.hideSoftInputFromWindow(searchView.search_edit_view.getWindowToken(), 0);
    }

    StringRequest guesswordRequest;
    String keyword;

    private void initGuesswordRequest() {
        // The request and both listeners each receive this activity; setTag lets Volley cancel it
        // together with other requests carrying requestTag.
        guesswordRequest = new GuesswordRequest(SearchActivity.this, Request.Method.POST, ApiUrls.GUESSWORD, new GuesswordResponseListener(SearchActivity.this, App.getInstance(), ApiUrls.GUESSWORD), new GuesswordErrorListener(SearchActivity.this));
        guesswordRequest.setTag(requestTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置房源类型
        String openType = App.getInstance().getCurrentCity().getOpen_type();
        // The check is a substring test on the raw string: with houseType 1 and open_type "2", "2"
        // lacks "1", so houseType becomes 2, the first listed code. An empty open_type keeps
        // houseType as is.
        if (!TextUtils.isEmpty(openType) && !openType.contains("" + App.getInstance().houseType)) {
            String[] split = openType.split(",");
            App.getInstance().houseType = Integer.parseInt(split[0]);
        }
        // A houseType other than 1 or 2 leaves the label unchanged.
        if (App.getInstance().houseType == 1) {
            searchType.setText("二手房");
        } else if (App.getInstance().houseType == 2) {
            searchType.setText("整租房");
        }

        // The search box is cleared each time the screen returns to the foreground.
        searchView.search_edit_view.setText("");
    }

    /**
     * 删除搜索历史
     */
    final void deleteSearchHistory(String word) {
        // Matches rows on current city, current houseType and the given word together, so the same
        // word saved under the other house type survives. No match means no delete call, and any
        // matches are removed in one transaction.
        QueryBuilder<SearchHistory> builder = App.getInstance().getDaoSession().getSearchHistoryDao().queryBuilder();
        builder.where(SearchHistoryDao.Properties.City.eq(App.getInstance().getCurrentCity().getCity()));
        builder.where(SearchHistoryDao.Properties.Type.eq(App.getInstance().houseType));
        builder.where(SearchHistoryDao.Properties.Word.eq(word));
        List<SearchHistory> searchHistories = builder.list();
        if (null != searchHistories && !searchHistories.isEmpty()) {
            App.getInstance().getDaoSession().getSearchHistoryDao().deleteInTx(searchHistories);
        }
    }
}

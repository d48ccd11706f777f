/*
 * Builds a filter bar: a row of equal-width tabs whose panels pick area, price, house type, extra
 * options or sort order. Committed filter picks go into searchParams, a map from request key to
 * the chosen MenuData rows, which is handed to OnUpDateSelectedListener after filter commits and
 * removals. With menuChange on, menuSetting keeps each tab's label color and icon for setCloseText
 * to apply. The isDelay attribute chooses between panels stacked inline under a mask and a
 * PopupWindow per opened tab. closeMenu sets currentTabPosition back to -1, the closed state that
 * isShowing tests.
 */
package com.zhuge.common.widget.dropdownmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.adapter.SortAdapter;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.MenuParams;
import com.zhuge.common.widget.dropdownmenu.adapter.MenuDataAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class DropDownMenu extends LinearLayout {
    /**
     * Background of the tab row; the constructor replaces this ARGB default with the
     * ddmenuBackgroundColor attribute when it is set.
     */
    int menuBackgroundColor = 0xffffffff;
    /**
     * Color of the one-pixel line that setDropDownMenu and setDropDownMenuNoPopwindow place under
     * the tab row; overridable by the ddunderlineColor attribute.
     */
    int underlineColor = 0xffcccccc;
    /**
     * Any mapType other than TYPE_MULTI_MAP_LAYOUT starts the map icon in the multiMapTag state.
     */
    public static final int TYPE_MULTI_MAP_LAYOUT = 1;
    public static final int TYPE_SINGLE_MAP_LAYOUT = 2;
    /**
     * 区域
     */
    private List<MenuData> areaData;
    /**
     * 价格
     */
    private MenuDataAdapter priceAdapter;
    /**
     * 户型
     */
    private MenuDataAdapter houseTypeAdapter;
    /**
     * 更多
     */
    private MenuDataAdapter menuMoreAdapter;
    /**
     * Cascading area lists: level one holds the area groups, level two the children of the checked
     * group, and level three, in rlAreaThree, the children of the tapped level-two row when it has
     * any.
     */
    private MenuDataAdapter areaOneAdapter;
    private MenuDataAdapter areaTwoAdapter;
    private MenuDataAdapter areaThreeAdapter;
    private int dividerColor = 0xffcccccc;
    /**
     * Text color of an open tab when menuChange is off, and the color addTab passes when creating
     * menuSetting entries; read from ddtextSelectedColor.
     */
    private int textSelectedColor = 0xff890c85;
    private int textUnselectedColor = 0xff111111;
    /**
     * Read from ddmaskColor, but addMaskView overwrites it with the color_66000000 resource before
     * the mask is drawn.
     */
    private int maskColor = 0x88888888;
    /**
     * Tab text size in pixels, read from ddmenuTextSize.
     */
    private int menuTextSize = 14;
    /**
     * Read from ddmenuIsDelay. False stacks the panels inline above a mask in the container; true
     * shows each opened panel in a PopupWindow and builds no mask or panel frame.
     */
    private boolean isDelay = false;
    /**
     * Popup-mode panels in tab order, built by addPopWindow; tabChange reads popViews.get(i) for
     * tab i.
     */
    private ArrayList<View> popViews;
    private Context context;
    private LinearLayout tabMenuView;
    /**
     * Container below the tabs, inflated from container_layout; inline mode puts the mask at index
     * 1 and the panel frame at index 2, and popups are shown with showAsDropDown on it.
     */
    private FrameLayout containerView;
    /**
     * Inline-mode frame holding one panel per tab in the order they were added; switchMenu shows
     * child i for tab i and hides the others.
     */
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Index of the open tab, -1 when closed. setTabText(String), the label code in dealParams and
     * addMoreSelectData, and the sort handler all act on this tab, so they must read it before
     * closeMenu resets it.
     */
    private int currentTabPosition = -1;
    /**
     * Tab settings in tab order, from setDropDownMenu; tab i takes its text, type and panel height
     * from menuParams.get(i).
     */
    private List<MenuParams> menuParams;

    /**
     * Arrow icons for open and closed tabs, from the ddmenuSelectedIcon and ddmenuUnselectedIcon
     * attributes; position 4 uses the sort icons instead.
     */
    private int menuSelectedIcon;
    private int menuUnselectedIcon;
    /**
     * Identity tokens stored as the map icon's tag to tell its two states apart; only reference
     * comparison is used on them.
     */
    private Object singleMapTag = new Object();
    private Object multiMapTag = new Object();


    private OnSortListener onSortListener;
    private SortAdapter sortAdapter;
    /**
     * 区域
     */
    private View areaLayout;
    /**
     * 户型
     */
    private View houseLayout;
    /**
     * 价格
     */
    private View priceLayout;
    /**
     * 更多
     */
    private View moreLayout;
    /**
     * 排序
     */
    private View sortLayout;
    private RecyclerView rlAreaTwo;
    private RecyclerView rlAreaThree;

    /**
     * Read from ddmenuChange. When true, tabs keep their selection look after closing: addTab
     * creates menuSetting entries and the commit code relabels tabs and updates their entries.
     */
    private boolean menuChange;
    /**
     * Set after each price list tap and consumed by the field watchers, which pass it to
     * priceAdapter.reset and then clear it.
     */
    boolean priceIsReset;
    private OnUpDateSelectedListener upDateSelectedDataListener;
    private OnCloseMenuListener onCloseMenuListener;
    private OnMultiMapListener multiMapClickListener;
    private OnTabChangeListener onTabChangeListener;
    OnScrollToTopWithPositionListener scrollToListener;
    OnScrollToListener onScrollToListener;
    OnSwitchMenuClickListener switchMenuClickListener;
    /**
     * In popup mode, decides whether tabChange shows a popup at once (true) or after 300 ms
     * (false); set by setExpanded.
     */
    private boolean isExpanded;

    private TextView tvUnit;
    private EditText etPriceMin;
    private EditText etPriceMax;
    /**
     * Chooses the sort option array in initSortAdapter: 1 uses sort_array, anything else
     * rent_sort_array.
     */
    private int houseType;
    /**
     * The most recent popup; showPop replaces it, and disMissPop and tabChange act on it.
     */
    PopupWindow popupWindow = null;

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    /**
     * 存储条件搜索的参数
     */
    private HashMap<String, List<MenuData>> searchParams = new HashMap<>();
    /**
     * Per-tab label state keyed by tab index, holding the text color and closed-state icon that
     * setCloseText applies; addTab fills it only when menuChange is on.
     */
    private HashMap<Integer, MenuParams> menuSetting = new HashMap<>();

    /**
     * Tab whose popup was last dismissed, or -1; switchMenu treats a tap on that tab like a tap on
     * the open tab.
     */
    public int oldPosition = -1;

    /**
     * Watches the min field. Once the max field also holds text, an edit here calls
     * priceAdapter.reset on the list with the current priceIsReset and clears the flag, so the
     * first such edit after a list tap passes true.
     */
    TextWatcher leftTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(etPriceMax.getText().toString().trim())) {
                return;
            } else {
                if (priceAdapter != null) {
                    priceAdapter.reset(priceAdapter.getData(), priceIsReset);
                    priceIsReset = false;
                }
            }
        }
    };
    /**
     * Mirror of leftTextWatcher for the max field, testing the min field instead.
     */
    TextWatcher rightTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(etPriceMin.getText().toString().trim())) {
                return;
            } else {
                if (priceAdapter != null) {
                    priceAdapter.reset(priceAdapter.getData(), priceIsReset);
                    priceIsReset = false;
                }
            }

        }
    };

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Handles a tap on a list row and decides whether it commits. Rows of item type 2 and
     * positions past the list end return null untouched. For a row whose isMulti is not "1", the
     * tap commits at once through dealSelect, which updates searchParams and closes the menu, and
     * the row is returned so callers can dismiss the popup. Rows with isMulti "1" only change
     * check marks and return null; their list is committed later by the panel's OK handler.
     */
    private MenuData itemSelect(MenuDataAdapter adapter, int position) {
        List<MenuData> data = adapter.getData();
        if (position >= data.size()) {
            return null;
        }
        MenuData menuData = data.get(position);
        if (menuData.getItemType() == 2) {
            return null;
        }
        // The check mark is flipped before any branch, so the tests below see the row's new state;
        // the multi-select no-limit branch then forces it back to checked.
        menuData.setChecked(!menuData.isChecked());
        // Single-select: a no-limit tap resets the list first, then the tapped row is checked
        // through the adapter and the whole list is committed at once.
        if (!"1".equals(menuData.getIsMulti())) {//单选逻辑
            if (menuData.isNoLimit()) { // 点了不限
                adapter.reset(adapter.getData());
            }
            adapter.checked(position);
            dealSelect(data);
            return menuData;
        }
        // In a multi-select list a tapped no-limit row is forced to checked, then the adapter's
        // reset runs over its data; the tap commits nothing and returns null.
        if (menuData.isNoLimit()) { // 点了不限
            menuData.setChecked(true);
            if ("1".equals(menuData.getIsMulti())) {
                adapter.reset(adapter.getData());
            } else {
                dealSelect(data);
                return menuData;
            }
            return null;
        }
        // A regular option was tapped while row 0 is a checked no-limit row: row 0 is unchecked
        // and the whole list redrawn, so the no-limit row and the tapped option are not shown
        // checked together.
        if(data.get(0).isChecked() && data.get(0).isNoLimit()){//如果有对不限进行了选择判断是否有插入的其他选项
            data.get(0).setChecked(false);
            adapter.notifyDataSetChanged();
            return null;
        }
        boolean isSelect = false;
        for (MenuData data1 : data) {
            if (data1.isChecked()) {
                isSelect = true;
                break;
            }
        }
        if (isSelect) {
            adapter.notifyItemChanged(position);
            return null;
        }
        // Nothing is checked after the toggle: when row 0 is a no-limit row it is checked again.
        // Example: rows [no-limit, A, B] with only A checked; tapping A unchecks it, the scan
        // finds no check, and row 0 becomes checked.
        if (data.get(0).isNoLimit()) { // 查看是否点了不限
            data.get(0).setChecked(true);
            adapter.notifyDataSetChanged();
            return null;
        }
        adapter.notifyItemChanged(position);
        return null;
    }

    /**
     * Commits a list panel. For an area list (row 0 of data type 1) the keys of every area group
     * are dropped first, then dealParams writes the checked rows and labels the tab. closeMenu
     * runs last because dealParams labels through currentTabPosition, which closeMenu resets to
     * -1. Null or empty data does nothing.
     */
    private void dealSelect(List<MenuData> data) {
        if(data == null || data.isEmpty()){
            return;
        }
        if(1 == data.get(0).getDataType()){ //分两种区域一个是商圈另外一个是地铁
            removeAreaKeys();
        }
        dealParams(data);
        closeMenu();
    }

    /**
     * Removes from searchParams every nonempty key listed in getKeys of each top-level area item,
     * so a new area pick does not sit beside keys left by another area group; does nothing before
     * area data is set.
     */
    private void removeAreaKeys(){
        if(areaData == null || areaData.isEmpty()){
            return;
        }
        for (MenuData menuData : areaData) {
            String[] keys = menuData.getKeys();
            if(keys == null || keys.length <= 0){
                continue;
            }
            for (String key : keys) {
                if(TextUtils.isEmpty(key)){
                    continue;
                }
                if(searchParams.containsKey(key)){
                    searchParams.remove(key);
                }
            }
        }
    }
    /**
     * 添加更多里面所搜条件
     */
    public void addMoreSelectData(List<MenuData> data) {
        // Commits the extra-options panel from its top-level groups; empty input returns without
        // notifying the listener or closing the menu.
        if (data == null || data.isEmpty()) {
            return;
        }
        // integer counts checked leaf options across all groups, and atomicReference keeps the
        // sole one while the count is 1 and is set to null from the second on; the tab label is
        // built from them. Holder objects are used because locals captured by the lambdas below
        // must be effectively final.
        AtomicInteger integer = new AtomicInteger();
        AtomicReference<MenuData> atomicReference = new AtomicReference<>();

        // subscribeOn with the Android main-thread scheduler posts the subscription to the main
        // looper, so the loop, the label update and the listener call run in a later main-thread
        // message.
        Observable.fromIterable(data)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(menuData -> {
                    List<MenuData> childList = menuData.getChildList();
                    // Each group first drops its own key and its moreKeys, so a group whose
                    // options were all unchecked leaves no entry behind; groups without children
                    // stop here.
                    searchParams.remove(menuData.getKey());
                    List<String> moreKeys = menuData.getMoreKeys();
                    if (moreKeys != null && !moreKeys.isEmpty()) {
                        for (String moreKey : moreKeys) {
                            searchParams.remove(moreKey);
                        }
                    }
                    if (childList == null || childList.isEmpty()) {
                        return;
                    }
                    List<MenuData> datas = new ArrayList<>();
                    for (MenuData data1 : childList) {//选中更新searchParams为更多中的类型里面的
                        if (!data1.isChecked()) {
                            continue;
                        }
                        // A checked option with its own children does not go into datas: its
                        // checked children are stored under the first one's key, and the checked
                        // children of all its moreChild groups together under their first one's
                        // key. Each checked leaf is counted.
                        if (data1.getChildList() != null && !data1.getChildList().isEmpty()) {
                            List<MenuData> child = data1.getChildList();
                            if (child == null || child.isEmpty()) {
                                continue;
                            }
                            List<MenuData> chiList = new ArrayList<>();
                            for (MenuData menuChiData : child) {
                                if (!menuChiData.isChecked()) {
                                    continue;
                                }

                                integer.getAndIncrement();
                                if (integer.get() == 1) {
                                    atomicReference.set(menuChiData);
                                } else {
                                    atomicReference.set(null);
                                }
                                chiList.add(menuChiData);
                            }
                            if (!chiList.isEmpty()) {
                                searchParams.put(chiList.get(0).getKey(), chiList);
                            }
                            //多选
                            ArrayList<MenuData> moreChild = data1.getMoreChild();
                            List<MenuData> moreList = new ArrayList<>();
                            if (moreChild != null && !moreChild.isEmpty()) {
                                for (MenuData moredata1 : moreChild) {
                                    List<MenuData> childList1 = moredata1.getChildList();
                                    if (childList1 != null && !childList1.isEmpty()) {
                                        for (MenuData data2 : childList1) {
                                            if (!data2.isChecked()) {
                                                continue;
                                            }
                                            integer.getAndIncrement();
                                            if (integer.get() == 1) {
                                                atomicReference.set(data2);
                                            } else {
                                                atomicReference.set(null);
                                            }
                                            moreList.add(data2);
                                        }
                                    }
                                }
                                if (!moreList.isEmpty()) {
                                    searchParams.put(moreList.get(0).getKey(), moreList);
                                }
                            }
                        } else {
                            datas.add(data1);

                            integer.getAndIncrement();
                            if (integer.get() == 1) {
                                atomicReference.set(data1);
                            } else {
                                atomicReference.set(null);
                            }
                        }
                    }
                    // Both branches store datas under the first checked child's key; when that
                    // equals the group key the two puts are the same.
                    if (!datas.isEmpty()) {
                        String key = datas.get(0).getKey();
                        if (!menuData.getKey().equals(key)) {
                            searchParams.put(key, datas);
                        } else {
                            searchParams.put(menuData.getKey(), datas);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在主线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<MenuData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MenuData menuData) {

                    }

                    // On an exception in the loop the label update is skipped, but the listener
                    // still gets searchParams as far as it was filled and the menu is closed.
                    @Override
                    public void onError(Throwable e) {
                        if (upDateSelectedDataListener != null) {
                            upDateSelectedDataListener.upDateSelectedData(searchParams);
                        }
                        if (DropDownMenu.this.isDelay) {
                            DropDownMenu.this.disMissPop();
                        } else {
                            DropDownMenu.this.closeMenu();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Labels the open tab: no checked option restores its configured text, one
                        // shows that option's showContent, and several go through dealCountText.
                        // Example: two options checked under a tab titled "更多" leave integer at 2
                        // and a null reference, so the label becomes "多选（2）".
                        if (menuChange) {
                            MenuParams menu = menuSetting.get(currentTabPosition);
                            if (integer.get() == 0 || menu == null) { //说明没有选中
                                if (menu != null) {
                                    menu.setUnSelectedIcon(getMenuUnselectedIcon(currentTabPosition));
                                    menu.setTextColor(textUnselectedColor);
                                }
                                if (currentTabPosition != -1 && currentTabPosition < menuParams.size()) {
                                    setTabText(menuParams.get(currentTabPosition).getTabText());
                                } else {
                                    // With no tab open there is nothing to label, and the method
                                    // returns before the listener call and the close below.
                                    return;
                                }
                            } else {
                                if (atomicReference.get() == null) {
                                    menu.setUnSelectedIcon(R.mipmap.icon_unselect_8400);
                                    menu.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                                    if (currentTabPosition == -1 || currentTabPosition >= menuParams.size()) {
                                        return;
                                    }
                                    dealCountText(currentTabPosition, integer.intValue());
                                } else {
                                    menu.setUnSelectedIcon(R.mipmap.icon_unselect_8400);
                                    menu.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                                    setTabText(atomicReference.get().getShowContent());
                                }
                            }
                        }
                        // The listener runs before the menu closes; in popup mode disMissPop
                        // dismisses the window and its dismiss listener then calls closeMenu.
                        if (upDateSelectedDataListener != null) {
                            upDateSelectedDataListener.upDateSelectedData(searchParams);
                        }
                        if (DropDownMenu.this.isDelay) {
                            DropDownMenu.this.disMissPop();
                        } else {
                            DropDownMenu.this.closeMenu();
                        }
                    }
                });

    }

    /**
     * Labels the tab for a restored selection; setSearchParams calls it with one list per panel.
     * Each row's realDataType, or its dataType when that is -1, is compared with every tab's
     * tabType; the inner break stops at a tab's first match, but the outer loop runs on, so the
     * highest matching tab index wins. The entry is switched to icon_unselect_8400 and
     * color_FF8400, and setCloseText applies them.
     */
    private void dealTabText(List<MenuData> selects) {
        if (selects == null || selects.isEmpty()) {
            return;
        }
        int tab = -1;
        for (int i = 0; i < menuParams.size(); i++) {
            MenuParams data = menuParams.get(i);
            for (MenuData select : selects) {
                if (select.getRealDataType() != -1) {
                    if (select.getRealDataType() != data.getTabType()) {
                        continue;
                    }
                } else {
                    if (select.getDataType() != data.getTabType()) {
                        continue;
                    }
                }

                tab = i;
                break;
            }
        }
        if (tab == -1) {
            return;
        }
        MenuParams data = menuSetting.get(tab);
        if (data != null) {
            // Several rows give a count label; a single row shows its showContent, with its
            // priceUnit appended only for a custom price. Example: one custom price row "100-300"
            // with priceUnit U gives "100-300U".
            if (selects.size() > 1) {
                data.setUnSelectedIcon(R.mipmap.icon_unselect_8400);
                data.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                dealCountText(tab, selects.size());
            } else {
                data.setUnSelectedIcon(R.mipmap.icon_unselect_8400);
                data.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                MenuData menuData = selects.get(0);
                String priceUnit = menuData.getPriceUnit();
                if (!TextUtils.isEmpty(priceUnit)) {
                    if (menuData.isPriceCustom()) {
                        setTabText(menuData.getShowContent() + priceUnit, tab);
                    } else {
                        setTabText(menuData.getShowContent(), tab);
                    }
                } else {
                    setTabText(menuData.getShowContent(), tab);
                }
            }
            setCloseText(((TextView) ((RelativeLayout) tabMenuView.getChildAt(tab)).getChildAt(0)), tab);
        }
    }

    /**
     * Writes the checked rows of one list into searchParams and labels the open tab. Rows without
     * a key are skipped unless they are no-limit rows, and unchecked rows are skipped. count and
     * menuData track how many regular rows were checked and which one when there was exactly one.
     * Example: rows [no-limit, A, B] with A and B checked under key k give k → [A, B], count 2, a
     * null menuData and a count label.
     */
    private void dealParams(List<MenuData> list) {
        MenuData menuData = null;
        int count = 0;
        List<MenuData> datas = new ArrayList<>(); //选中的数据
        boolean isTwo = false; //是否含有不限
        for (MenuData data : list) {
            if (TextUtils.isEmpty(data.getKey()) && (!data.isNoLimit())) {
                continue;
            }
            if (!data.isChecked()) {
                continue;
            }
            // datas is one list shared by every key put below, so rows with different keys end up
            // in the same list object under each of those keys.
            datas.add(data);
            // A checked no-limit row removes every key in its getKeys and ends the scan; it is
            // already in datas, which dealNoLimit clears and refills.
            if (data.isNoLimit()) {
                String[] keys = data.getKeys();
                if (keys != null && keys.length > 0) {
                    for (String key : keys) {
                        if (TextUtils.isEmpty(key)) {
                            continue;
                        }
                        if (searchParams.containsKey(key)) {
                            searchParams.remove(key);
                        }
                    }
                }
                isTwo = true;
                break;
            }
            count++;
            if (count == 1) {
                menuData = data;
            } else {
                menuData = null;
            }
            searchParams.put(data.getKey(), datas);
        }
        // Labels run only with menuChange on and use the open tab's menuSetting entry. When no tab
        // is open, the no-selection and several-row cases return here, skipping dealNoLimit and
        // the listener.
        if (menuChange) {
            MenuParams menu = menuSetting.get(currentTabPosition);
            if (count == 0 || menu == null) { //说明没有选中
                if (menu != null) {
                    menu.setUnSelectedIcon(getMenuUnselectedIcon(currentTabPosition));
                    menu.setTextColor(textUnselectedColor);
                }
                if (currentTabPosition != -1 && currentTabPosition < menuParams.size()) {
                    setTabText(menuParams.get(currentTabPosition).getTabText());
                } else {
                    return;
                }
            } else {
                if (menuData == null) {
                    //说明选的有多个
                    menu.setUnSelectedIcon(R.mipmap.icon_unselect_8400);
                    menu.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                    if (currentTabPosition == -1 || currentTabPosition >= menuParams.size()) {
                        return;
                    }
                    dealCountText(currentTabPosition, count);
                } else {
                    menu.setUnSelectedIcon(R.mipmap.icon_unselect_8400);
                    menu.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                    // A custom-price row gets the unit text shown beside the price fields
                    // appended, e.g. "100-300" with unit U gives "100-300U".
                    if (menuData.isPriceCustom()) {
                        String unit = tvUnit.getText().toString().trim();
                        if (!TextUtils.isEmpty(unit)) {
                            setTabText(menuData.getShowContent() + unit);
                        } else {
                            setTabText(menuData.getShowContent());
                        }
                    } else {
                        setTabText(menuData.getShowContent());
                    }
                }
            }
        }
        //不限需要做的操作
        dealNoLimit(list, isTwo, datas);
        // The listener is called after dealNoLimit so it sees the map with any no-limit entry
        // already in place.
        if (upDateSelectedDataListener != null) {
            upDateSelectedDataListener.upDateSelectedData(searchParams);
        }
    }

    /**
     * Runs only when a checked no-limit row was found. It walks each row and all its descendants
     * breadth first, removing every nonempty key from searchParams, then stores the first no-limit
     * row that has a key alone under that key and, with menuChange on, labels the open tab with
     * its text. If no no-limit row has a key, the keys are removed and nothing replaces them.
     */
    private void dealNoLimit(List<MenuData> list, boolean isTwo, List<MenuData> datas) {
        if (isTwo) {//选中不限 要把list循环一遍然后遍历搜索 相同的删除
            Queue<MenuData> queue = new LinkedList<MenuData>();
            for (MenuData data : list) {
                queue.offer(data);
                while (!queue.isEmpty()) {
                    MenuData current = queue.poll();
                    // 处理当前节点
                    String key = current.getKey();
                    if (!TextUtils.isEmpty(key) && searchParams.containsKey(key)) {
                        searchParams.remove(key);
                    }
                    List<MenuData> childList = current.getChildList();
                    if (childList == null || childList.isEmpty()) {
                        continue;
                    }
                    for (MenuData data1 : childList) {
                        queue.offer(data1);
                    }
                }
            }
            for (MenuData data : list) {
                String key = data.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                if (data.isNoLimit()) {
                    datas.clear();
                    datas.add(data);
                    searchParams.put(key, datas);
                    if (menuChange) {
                        MenuParams menu = menuSetting.get(currentTabPosition);
                        if (menu != null) {
                            menu.setUnSelectedIcon(R.mipmap.icon_unselect_8400);
                            menu.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                            if (data.isPriceCustom()) {
                                String unit = tvUnit.getText().toString().trim();
                                if (!TextUtils.isEmpty(unit)) {
                                    setTabText(data.getShowContent() + unit);
                                } else {
                                    setTabText(data.getShowContent());
                                }
                            } else {
                                setTabText(data.getShowContent());
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Finds the first tab whose tabType equals type and returns its menuSetting entry through its
     * tabPosition; null when no tab has the type or menuSetting has no entry for it, as when
     * menuChange is off.
     */
    public MenuParams getTabMenu(int type) {
        for (MenuParams param : menuParams) {
            if (param.getTabType() == type) {
                return menuSetting.get(param.getTabPosition());
            }
        }
        return null;
    }

    /**
     * 删除已选项（area、price、room、more）
     */
    public void removeSelect(MenuData select) {
        // Removes one chosen row from its panel, its tab label and searchParams. With nothing to
        // remove the listener is still called, so the host can redraw from the current map.
        if (searchParams == null || searchParams.isEmpty() || select == null || TextUtils.isEmpty(select.getContent())) {
            if (upDateSelectedDataListener != null) {
                upDateSelectedDataListener.upDateSelectedData(searchParams);
            }
            return;
        }
        String key = select.getKey();
        // Rows with a data type below 1 get one inferred from their key by setDataType before the
        // tab and panel are chosen.
        if (select.getDataType() < 1) {
            setDataType(select, key);
        }
        // tab is null when no tab has that type or menuSetting lacks it; resetTab and
        // removeChangeTab then do nothing while the adapters are still updated.
        MenuParams tab = getTabMenu(select.getDataType());
        switch (select.getDataType()) {
            case 1:
                // Area rows are removed from level three while it is visible, otherwise from level
                // two. When delSelect returns true the tab is reset, and for level three level two
                // is also cleared and level three hidden; otherwise the label follows what is
                // still checked.
                if ((rlAreaThree.getVisibility() == View.VISIBLE)) {
                    if (areaThreeAdapter.delSelect(select)) { //恢复tab默认状态
                        resetTab(tab);
                        areaTwoAdapter.reset(areaTwoAdapter.getData());
                        rlAreaThree.scrollToPosition(0);
                        rlAreaThree.setVisibility(View.GONE);
                    } else {
                        List<MenuData> selectData = areaThreeAdapter.getSelectData();
                        removeChangeTab(tab, selectData);
                    }
                } else {
                    if (areaTwoAdapter.delSelect(select)) { //恢复默认的
                        resetTab(tab);
                    } else {
                        List<MenuData> selectData = areaTwoAdapter.getSelectData();
                        removeChangeTab(tab, selectData);
                    }
                }
                break;
            case 2:
                // A custom price range has no list row: the tab is reset and both fields are
                // cleared.
                if (select.isPriceCustom()) {
                    resetTab(tab);
                    etPriceMax.setText("");
                    etPriceMin.setText("");
                } else {
                    if (priceAdapter.delSelect(select)) { //恢复默认的
                        resetTab(tab);
                    } else {
                        List<MenuData> selectData = priceAdapter.getSelectData();
                        removeChangeTab(tab, selectData);
                    }
                }
                break;
            case 3:
                if (houseTypeAdapter.delSelect(select)) { //恢复默认的
                    resetTab(tab);
                } else {
                    List<MenuData> selectData = houseTypeAdapter.getSelectData();
                    removeChangeTab(tab, selectData);
                }
                break;
            case 4:
                // For extra options, delMoreSelect hands back a MenuData whose first child's key
                // is dropped from searchParams; the loop breaks after that child.
                MenuData menuData = menuMoreAdapter.delMoreSelect(select);
                List<MenuData> selectData = menuMoreAdapter.getMoreSelectData();
                removeChangeTab(tab, selectData);
                if (menuData != null) {//需要把商圈地铁对应的searchParams的key删除掉
                    List<MenuData> childList = menuData.getChildList();
                    if (childList != null && !childList.isEmpty()) {
                        for (MenuData childData : childList) {
                            searchParams.remove(childData.getKey());
                            break;
                        }
                    }
                }
                break;
        }
        // Finally the row leaves searchParams: a one-row list removes the key outright, otherwise
        // the first row with equal content is taken out and the list put back. Example: k → [A,
        // B], removing B leaves k → [A].
        String searchKey = select.getKey();
        List<MenuData> menuDataList = searchParams.get(searchKey);
        if (menuDataList != null && !menuDataList.isEmpty()) {
            if (menuDataList.size() == 1) {
                searchParams.remove(searchKey);
            } else {
                Iterator<MenuData> iterator = menuDataList.iterator();
                while (iterator.hasNext()) {
                    MenuData data = iterator.next();
                    if (!select.getContent().equals(data.getContent())) {
                        continue;
                    }
                    iterator.remove();
                    searchParams.put(searchKey, menuDataList);
                    break;
                }
            }
        }
        if (upDateSelectedDataListener != null) {
            upDateSelectedDataListener.upDateSelectedData(searchParams);
        }
    }

    /**
     * Infers the data type from a key: area keys such as cityarea_id, subway or cate_circle give
     * 1, "price" gives 2, "room" gives 3 and any other key 4, matching the cases of removeSelect's
     * switch. setSearchParams uses the same key list.
     */
    private void setDataType(MenuData select, String key) {
        if ("cityarea2_id".equals(key) || "subway".equals(key)
                || "subwayline".equals(key) || "cityarea_id".equals(key) || "distance".equals(key)
                || "cate_line".equals(key) || "cate_metro".equals(key) || "region".equals(key)
                || "cate_circle".equals(key)) {
            select.setDataType(1);
        } else if ("price".equals(select.getKey())) {
            select.setDataType(2);
        } else if ("room".equals(select.getKey())) {
            select.setDataType(3);
        } else {
            select.setDataType(4);
        }
    }

    /**
     * Sends a tab back to its default icon, unselected color and configured text. The menuSetting
     * entry is changed before setTabText because setTabText applies that entry through
     * setCloseText.
     */
    private void resetTab(MenuParams tab) {
        if (tab == null) {
            return;
        }
        tab.setUnSelectedIcon(getMenuUnselectedIcon(tab.getTabPosition()));
        tab.setTextColor(textUnselectedColor);
        setTabText(menuParams.get(tab.getTabPosition()).getTabText(), tab.getTabPosition());
    }

    /**
     * Relabels a tab from what is still selected: none resets it, one shows that row's
     * showContent, several show a count through dealCountText. selectData must not be null.
     */
    private void removeChangeTab(MenuParams tab, List<MenuData> selectData) {
        if (tab == null) {
            return;
        }
        if (selectData.isEmpty()) {
            resetTab(tab);
        } else {
            tab.setUnSelectedIcon(R.mipmap.icon_unselect_8400);
            tab.setTextColor(context.getResources().getColor(R.color.color_FF8400));
            int len = selectData.size();
            if (len > 1) {
                dealCountText(tab.getTabPosition(), len);
            } else {
                setTabText(selectData.get(0).getShowContent(), tab.getTabPosition());
            }
        }
    }

    /**
     * Builds a count label from the tab's configured text. "更多" is shown as "多选", and for "区域" the
     * showContent of the checked level-one area row replaces it. Example: an area tab whose
     * checked level-one row shows S, with 3 picks, reads "S（3）".
     */
    private void dealCountText(int position, int size) {
        String text = menuParams.get(position).getTabText();
        if ("更多".equals(text)) {
            text = "多选";
        }

        if ("区域".equals(text)) {
            List<MenuData> one = areaOneAdapter.getData();
            for (MenuData data : one) {
                if (!data.isChecked()) {
                    continue;
                }
                text = data.getShowContent();
                break;
            }
        }
        setTabText(text + "（" + size + "）", position);
    }

    /**
     * Removes several extra-option rows at once and notifies the listener once at the end. Each
     * row goes through delMoreSelect and removeSearchParams; then the tab of type 4 is relabeled
     * from the remaining picks.
     */
    public void removeSelect(List<MenuData> selects) {
        if (selects == null || selects.isEmpty()) {
            return;
        }
        for (MenuData data : selects) {
            // Null rows, rows without content, and every row while searchParams is empty are
            // skipped; the relabel and the listener call below still run.
            if (searchParams == null || searchParams.isEmpty() || data == null || TextUtils.isEmpty(data.getContent())) {
                continue;
            }
            MenuData menuData = menuMoreAdapter.delMoreSelect(data);
            if (menuData != null) {
                List<MenuData> childList = menuData.getChildList();
                if (childList != null && !childList.isEmpty()) {
                    for (MenuData childData : childList) {
                        searchParams.remove(childData.getKey());
                        break;
                    }
                }
            }
            removeSearchParams(data);
        }
        List<MenuData> selectData = menuMoreAdapter.getMoreSelectData();
        removeChangeTab(getTabMenu(4), selectData);
        if (upDateSelectedDataListener != null) {
            upDateSelectedDataListener.upDateSelectedData(searchParams);
        }
    }

    /**
     * Takes the first row with equal content out of the key's list and drops the key when the list
     * becomes empty. Example: k → [A] minus A leaves no k; a list with no content match is left as
     * it is.
     */
    private void removeSearchParams(MenuData select) {
        String searchKey = select.getKey();
        List<MenuData> menuDataList = searchParams.get(searchKey);
        if (menuDataList == null || menuDataList.isEmpty()) {
            return;
        }
        Iterator<MenuData> iterator = menuDataList.iterator();
        while (iterator.hasNext()) {
            MenuData data = iterator.next();
            if (select.getContent().equals(data.getContent())) {
                iterator.remove();
                break;
            }
        }
        menuDataList = menuDataList.isEmpty() ? null : menuDataList;
        if (menuDataList == null) {
            searchParams.remove(searchKey);
        }
    }

    /**
     * Restores a saved selection: the map becomes this view's searchParams and each row is matched
     * back to its panel so the lists show it checked. Rows are routed by realDataType, by dataType
     * when that is -1, or by key when the type is none of 1 to 4, and collected per panel for the
     * labels. With menuChange on, a pass 120 ms later fills the price fields and rebuilds the
     * labels. A null or empty map is stored and nothing else happens.
     */
    public void setSearchParams(HashMap<String, List<MenuData>> searchParams) {
        // The caller's map object is kept, not copied, so later commits and removals change it
        // too.
        this.searchParams = searchParams;
        if (searchParams == null || searchParams.isEmpty()) {
            return;
        }
        // dataAdapters is shared by all entries, so each adapter is listed once, and each entry's
        // stream redraws the adapters gathered so far.
        ArrayList<BaseQuickAdapter> dataAdapters = new ArrayList<>();
        ArrayList<MenuData> areas = new ArrayList<>();
        ArrayList<MenuData> prices = new ArrayList<>();
        ArrayList<MenuData> rooms = new ArrayList<>();
        ArrayList<MenuData> moreDatas = new ArrayList<>();
        Iterator<Map.Entry<String, List<MenuData>>> iterator = searchParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<MenuData>> entry = iterator.next();
            List<MenuData> list = entry.getValue();
            if (list == null || list.isEmpty()) {
                continue;
            }
            // Each entry's stream is posted to the main looper, so rows are matched after this
            // method returns, in entry order.
            Observable.fromIterable(list)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnNext(data -> {
                        // Rows with empty content or showContent are not restored.
                        if (TextUtils.isEmpty(data.getShowContent()) || TextUtils.isEmpty(data.getContent())) {
                            return;
                        }
                        String key = data.getKey();
                        int realDataType = data.getRealDataType();
                        int type = realDataType == -1 ? data.getDataType() : realDataType;
                        switch (type) {
                            case 2:
                                dealData(dataAdapters, prices, data, priceAdapter, 2, true);
                                break;
                            case 3:
                                dealData(dataAdapters, rooms, data, houseTypeAdapter, 3, true);
                                break;
                            case 1:
                                dealAreaData(areas, data);
                                break;
                            case 4:
                                dealData(dataAdapters, moreDatas, data, menuMoreAdapter, 4, false);
                                break;
                            // Types outside 1 to 4 fall back to the same key mapping as
                            // setDataType.
                            default:
                                if ("cityarea2_id".equals(key) || "subway".equals(key)
                                        || "subwayline".equals(key) || "cityarea_id".equals(key) || "distance".equals(key)
                                        || "cate_line".equals(key) || "cate_metro".equals(key) || "region".equals(key)
                                        || "cate_circle".equals(key)) {
                                    dealAreaData(areas, data);
                                } else if ("price".equals(data.getKey())) {
                                    dealData(dataAdapters, prices, data, priceAdapter, 2, true);
                                } else if ("room".equals(data.getKey())) {
                                    dealData(dataAdapters, rooms, data, houseTypeAdapter, 3, true);
                                } else {
                                    dealData(dataAdapters, moreDatas, data, menuMoreAdapter, 4, false);
                                }
                                break;
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread()) // 指定被观察者在主线程执行
                    .observeOn(AndroidSchedulers.mainThread()) // 指定观察者在主线程
                    .subscribe(new Observer<MenuData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MenuData menuData) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            for (BaseQuickAdapter listAdapter : dataAdapters) {
                                listAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Nothing is redrawn while no adapter has matched a row yet.
                            if (dataAdapters.isEmpty()) {
                                return;
                            }
                            for (BaseQuickAdapter listAdapter : dataAdapters) {
                                listAdapter.notifyDataSetChanged();
                            }

                        }
                    });
        }
        if (menuChange) {
            // Tab labels are built from areas, prices, rooms and moreDatas. Those lists are filled
            // by the per-entry passes above, which are posted to the main thread before this
            // delayed label pass, so they finish first.
            Observable.timer(120, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()) // 指定被观察者在 IO 线程执行
                    .observeOn(AndroidSchedulers.mainThread()) // 指定观察者在主线程
                    .subscribe(aLong -> {
                        // A custom price row carries "min-max" as showContent, as the price OK
                        // handler builds it, and is split back into the two fields. Example:
                        // "100-300" gives 100 and 300.
                        if (prices.size() > 0) {
                            MenuData menuData = prices.get(0);
                            if (menuData.isPriceCustom()) {
                                String[] price = menuData.getShowContent().split("-");
                                if (etPriceMin != null) {
                                    etPriceMin.setText(price[0]);
                                    etPriceMax.setText(price[1]);
                                }
                            }
                        }
                        // Each panel's restored rows label their own tab; onTabChange then tells
                        // the host the labels are rebuilt.
                        dealTabText(areas);
                        dealTabText(prices);
                        dealTabText(rooms);
                        dealTabText(moreDatas);
                        if (onTabChangeListener != null) {
                            onTabChangeListener.onTabChange();
                        }
                    });
        }
    }

    /**
     * Restores one area row. Circle-type keys (cityarea2_id, cityarea_id, region, cate_circle)
     * select level-one row 0, and subway-type keys (subway, subwayline, cate_line, cate_metro)
     * select row 1 when level one has more than one row. That row's children fill level two and
     * checkAreaData checks the match, which is collected for the label, tagged with type 1, only
     * with menuChange on.
     */
    private void dealAreaData(ArrayList<MenuData> datas, MenuData data) {
        String key = data.getKey();
        List<MenuData> oneData = areaOneAdapter.getData();
        if ("cityarea2_id".equals(key) || "cityarea_id".equals(key)
                || "region".equals(key) || "cate_circle".equals(key)) {
            areaOneAdapter.checked(0);
            MenuData oneBean = oneData.get(0);
            setTwoAdapterData(oneBean.getChildList());
            if (checkAreaData(oneBean, data)) {
                if (menuChange) {
                    data.setDataType(1);
                    datas.add(data);
                }
            }
        }
        if ("subway".equals(key) || "subwayline".equals(key) || "cate_line".equals(key) || "cate_metro".equals(key)) {
            if (oneData.size() > 1) {
                areaOneAdapter.checked(1);
                MenuData oneBean = areaOneAdapter.getData().get(1);
                setTwoAdapterData(oneBean.getChildList());
                if (checkAreaData(oneData.get(1), data)) {
                    if (menuChange) {
                        data.setDataType(1);
                        datas.add(data);
                    }
                }
            }
        }
    }

    /**
     * Looks for the level-two row that is the parent of data (its content equals pid) or is data
     * itself (same content). When pid is below 1 the row is data itself, so data's content becomes
     * the id to check. If level two accepts the id, that row's children fill level three, which is
     * shown, and data is checked there unless its showContent equals the level-two row's. Example:
     * pid 12 and content 345 check row 12, then 345 in level three.
     */
    private boolean checkAreaData(MenuData oneBean, MenuData data) {
        int pid = data.getPid();
        String content = data.getContent();
        List<MenuData> childList = oneBean.getChildList();
        if (childList == null || childList.isEmpty()) {
            return false;
        }
        for (MenuData menuData : childList) {
            if (TextUtils.isEmpty(menuData.getContent())) {
                continue;
            }
            // Level-two contents must parse as int; otherwise parseInt throws, and inside
            // setSearchParams the exception ends that entry's stream in onError.
            if (pid == Integer.parseInt(menuData.getContent()) || content.equals(menuData.getContent())) { //当前二级
                if (pid < 1) {
                    pid = Integer.parseInt(content);
                }
                if (areaTwoAdapter.checkedAreaData(String.valueOf(pid))) {
                    List<MenuData> three = menuData.getChildList();
                    setThreaAdapterData(three);
                    rlAreaThree.setVisibility(VISIBLE);
                    if (!data.getShowContent().equals(menuData.getShowContent())) {
                        areaThreeAdapter.checkedAreaData(data);
                        areaThreeAdapter.notifyDataSetChanged();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the matching row in a list panel through adapter.checked and, with menuChange on,
     * tags it with type and collects it for the label. The first time an adapter matches during
     * this restore, isAddClear unchecks its first no-limit row; the extra-options panel passes
     * false. The adapter is then listed for redraw.
     */
    private void dealData(ArrayList<BaseQuickAdapter> dataAdapters, ArrayList<MenuData> datas, MenuData data, MenuDataAdapter adapter, int type, boolean isAddClear) {
        if (adapter.checked(data)) {
            if (menuChange) {
                data.setDataType(type);
                datas.add(data);
            }
            if (!dataAdapters.contains(adapter)) {
                if (isAddClear) {
                    List<MenuData> list = adapter.getData();
                    for (MenuData menuData : list) {
                        if (!menuData.isNoLimit()) {
                            continue;
                        }
                        menuData.setChecked(false);
                        break;
                    }
                }
                dataAdapters.add(adapter);
            }
        }
    }

    /**
     * Fills one panel's rows by type: 1 area, 2 price, 3 house type, 4 extra options. Null or
     * empty data is ignored. Panels whose adapters setDropDownMenu has not built yet are skipped,
     * though area data is still stored.
     */
    public void setData(List<MenuData> data, int type) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (1 == type) {//区域
            areaData = data;
            setBottomLayoutVisbility(data, areaLayout);
            if (areaOneAdapter == null || areaTwoAdapter == null || areaThreeAdapter == null) {
                return;
            }
            areaOneAdapter.setNewData(data);
            for (MenuData areaF : data) {
                List<MenuData> twoList = areaF.getChildList();
                if (twoList == null || twoList.isEmpty()) {
                    continue;
                }
                // Level two starts with the children of the first level-one row that has any, and
                // the method returns there; without such a row level two keeps its contents.
                areaTwoAdapter.setNewData(twoList);
                return;
            }
        }
        if (2 == type && priceAdapter != null) {//价格
            priceAdapter.setNewData(data);
            // The unit label takes row 1's priceUnit after 500 ms on the main thread; a one-row
            // list leaves it unchanged.
            if(data.size() > 1){
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io()) // 指定被观察者在 IO 线程执行
                        .observeOn(AndroidSchedulers.mainThread()) // 指定观察者在主线程
                        .subscribe(aLong -> {
                            tvUnit.setText(data.get(1).getPriceUnit());
                        });
            }
        }
        if (3 == type) {//户型
            if (houseTypeAdapter != null) {
                houseTypeAdapter.setNewData(data);
            }
            setBottomLayoutVisbility(data, houseLayout);
        }
        if (4 == type && menuMoreAdapter != null) {//更多
            menuMoreAdapter.setNewData(data);
        }
    }

    /**
     * Shows the panel's rl_bottom_layout when any row at any depth is multi-select and hides it
     * otherwise; a panel without that view is left alone.
     */
    private void setBottomLayoutVisbility(List meunData, View meunLayout) {
        if (meunLayout == null) {
            return;
        }
        View bottomLayout = meunLayout.findViewById(R.id.rl_bottom_layout);
        if (isMulti(meunData)) {
            if (bottomLayout != null) {
                bottomLayout.setVisibility(VISIBLE);
            }

        } else {
            if (bottomLayout != null) {
                bottomLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Breadth-first search of each root and its descendants for an isMulti of "1". Example: [A, B]
     * where only a child of B is multi returns true once that child is polled. Null or empty input
     * gives false.
     */
    public boolean isMulti(List<MenuData> data) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        Queue<MenuData> queue = new LinkedList<MenuData>();
        for (MenuData menuData : data) {
            queue.offer(menuData);
            while (!queue.isEmpty()) {
                MenuData current = queue.poll();
                // 处理当前节点
                if ("1".equals(current.getIsMulti())) {
                    return true;
                }
                List<MenuData> childList = current.getChildList();
                if (childList == null || childList.isEmpty()) {
                    continue;
                }
                for (MenuData data1 : childList) {
                    queue.offer(data1);
                }
            }
        }
        return false;
    }

    /**
     * Inflates the area panel with its three cascading lists. Clear resets level two and hides
     * level three; OK drops the old area keys and commits the deepest visible level.
     */
    private View initAreaLayout() {
        areaLayout = LayoutInflater.from(context).inflate(R.layout.menu_area_layout, null);
        initAreaOneAdapter();
        initAreaTwoAdapter();
        initAreaThreeAdapter();
        areaLayout.findViewById(R.id.btn_clear).setOnClickListener(v -> {
            areaTwoAdapter.reset(areaTwoAdapter.getData());
            rlAreaThree.scrollToPosition(0);
            rlAreaThree.setVisibility(GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        areaLayout.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // Keys of all area groups go first, so the commit below replaces an earlier area pick
            // rather than adding to it.
            removeAreaKeys();
            if (rlAreaThree.getVisibility() == View.VISIBLE) {
                dealParams(areaThreeAdapter.getData());
            } else {
                dealParams(areaTwoAdapter.getData());
            }
            // Closing depends on the mode: disMissPop in popup mode, closeMenu inline.
            if (DropDownMenu.this.isDelay) {
                disMissPop();
            } else {
                closeMenu();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return areaLayout;
    }

    private void initMoreAdapter() {
        RecyclerView rlMore = moreLayout.findViewById(R.id.rl_more);
        rlMore.setLayoutManager(new LinearLayoutManager(context));
        menuMoreAdapter = new MenuDataAdapter(new ArrayList<>());
        rlMore.setAdapter(menuMoreAdapter);
    }

    private View initMoreLayout() {
        moreLayout = LayoutInflater.from(context).inflate(R.layout.menu_more_layout, null);
        initMoreAdapter();
        // Clear resets the extra-options checks with moreReset; searchParams is untouched until
        // OK.
        moreLayout.findViewById(R.id.btn_clear).setOnClickListener(v -> {
            menuMoreAdapter.moreReset(menuMoreAdapter.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // OK hands the whole group list to addMoreSelectData, which rewrites each group's keys,
        // notifies the listener and closes the menu.
        moreLayout.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            addMoreSelectData(menuMoreAdapter.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return moreLayout;
    }

    private View initSortLayout() {
        sortLayout = LayoutInflater.from(context).inflate(R.layout.menu_sort_layout2, null);
        initSortAdapter();
        return sortLayout;
    }

    /**
     * Fills the sort list and handles a pick; sortDatas, the array chosen by houseType, supplies
     * both the rows and the tab label and is captured by the click listener.
     */
    private void initSortAdapter() {
        final ListView lvSort = sortLayout.findViewById(R.id.lv_sort);
        // houseType is read here, while setDropDownMenu builds the panels, so setHouseType must be
        // called before that.
        String[] sortDatas = getResources().getStringArray(houseType == 1 ? R.array.sort_array : R.array.rent_sort_array);
        // A sortAdapter from an earlier build is kept; only a newly created one is set on lvSort.
        if (sortAdapter == null) {
            sortAdapter = new SortAdapter(getContext(), sortDatas);
            lvSort.setAdapter(sortAdapter);
        }
        lvSort.setOnItemClickListener((parent, view, position, id) -> {
            sortAdapter.setCheckItem(position);
            String tabText = sortDatas[position];
            boolean isSelect = true;
            // Position 0 or the text "默认排序" labels the tab "排序" with isSelect false; any other
            // pick labels it with the option text.
            if (position == 0 || "默认排序".equals(tabText)) {
                tabText = "排序";
                isSelect = false;
            }
            // The label is written while currentTabPosition still points at the sort tab;
            // closeMenu then resets it to -1.
            setTvRightDrawable(currentTabPosition, isSelect, tabText);
            closeMenu();
            if (onSortListener != null) {
                onSortListener.onSortSelect(position);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * Sets a tab's text, sort icon and color; a negative position or a tab without children is
     * ignored.
     */
    private void setTvRightDrawable(int position, boolean isSelect, String tabText) {
        if (position < 0) {
            return;
        }
        RelativeLayout rlTab = (RelativeLayout) tabMenuView.getChildAt(position);
        if (rlTab == null || rlTab.getChildCount() <= 0) {
            return;
        }
        TextView tab = (TextView) rlTab.getChildAt(0);
        tab.setText(tabText);
        Drawable drawable = getResources().getDrawable(isSelect ? R.mipmap.ic_selected_sort : R.mipmap.ic_un_selected_sort);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tab.setCompoundDrawables(null, null, drawable, null);
        tab.setTextColor(isSelect ? textSelectedColor : textUnselectedColor);
    }

    private View initHouseTypeLayout() {
        houseLayout = LayoutInflater.from(context).inflate(R.layout.menu_room_layout_old, null);
        initHouseTypeAdapter();
        houseLayout.findViewById(R.id.btn_clear).setOnClickListener(v -> {
            houseTypeAdapter.reset(houseTypeAdapter.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        houseLayout.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // OK commits the house-type list through dealSelect, which closes the menu; disMissPop
            // then dismisses the window in popup mode.
            dealSelect(houseTypeAdapter.getData());
            disMissPop();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return houseLayout;
    }

    private void initHouseTypeAdapter() {
        RecyclerView rlHouseType = houseLayout.findViewById(R.id.rl_house_type);
        rlHouseType.setLayoutManager(new LinearLayoutManager(context));
        houseTypeAdapter = new MenuDataAdapter(new ArrayList<>());
        rlHouseType.setAdapter(houseTypeAdapter);
        // A tap that commits at once, from a single-select row, dismisses the popup; multi-select
        // taps only change checks.
        houseTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuData select = itemSelect(houseTypeAdapter, position);
            if (select != null) {
                DropDownMenu.this.disMissPop();
            }
        });
    }

    /**
     * Reads styling from the DropDownMenu attributes, each falling back to the field's current
     * value; the icons fall back to 0, and menuChange and isDelay to false.
     */
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, underlineColor);
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, textSelectedColor);
        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, textUnselectedColor);
        menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, menuBackgroundColor);
        maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
        // getDimensionPixelSize returns pixels, which addTab applies with COMPLEX_UNIT_PX; the
        // fallback 14 therefore means 14 px.
        menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);
        menuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, menuSelectedIcon);
        menuUnselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, menuUnselectedIcon);
        menuChange = a.getBoolean(R.styleable.DropDownMenu_ddmenuChange, false);
        isDelay = a.getBoolean(R.styleable.DropDownMenu_ddmenuIsDelay, false);

        // The TypedArray is recycled once all values are read, as the platform requires.
        a.recycle();
    }

    /**
     * 初始化DropDownMenu
     */
    public void setDropDownMenu(List<MenuParams> params, Fragment homeFragment, FragmentManager fragmentManager) {
        // Builds the menu without the map icon; the fragment goes into the container and becomes
        // the listener when it implements OnUpDateSelectedListener.
        setDropDownMenu(params, homeFragment, fragmentManager, false, -1);
    }

    /**
     * Builds the menu without a fragment or map icon.
     */
    public void setDropDownMenu(List<MenuParams> params) {
        setDropDownMenu(params, null, null, false, -1);
    }

    /**
     * Builds the whole view: tab row, underline and container, then the mask in inline mode, the
     * tabs with their panels, the optional map icon, and last the fragment in the container.
     * Earlier children are removed first.
     */
    public void setDropDownMenu(List<MenuParams> params, Fragment homeFragment, FragmentManager fragmentManager, boolean showMapIcon, int mapType) {
        // An empty list throws NullPointerException with a message; a null list throws from the
        // isEmpty call itself.
        if (params.isEmpty()) {
            throw new NullPointerException("MenuParams不能为空");
        }
        removeAllViews();
        // The fragment becomes the update listener only if it implements OnUpDateSelectedListener;
        // otherwise a listener set earlier stays.
        if (homeFragment != null && homeFragment instanceof OnUpDateSelectedListener) {
            upDateSelectedDataListener = (OnUpDateSelectedListener) homeFragment;
        }
        initTabMenuView();
        View underlineView = new View(getContext());
        underlineView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        underlineView.setBackgroundColor(underlineColor);
        // Children of this layout are ordered tab row 0, underline 1, container 2.
        addView(underlineView, 1);

        containerView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.container_layout, null);
        addView(containerView, 2);
        // The mask exists only in inline mode; popup mode has neither mask nor panel frame.
        if (!isDelay) {
            addMaskView();
        }
        addPopWindow(params);
        // The map icon is added after all tabs, making it the last child of the tab row, which
        // updateMultiImg depends on.
        setMultiImg(showMapIcon, mapType);

        if (homeFragment != null) {
            // fragmentManager must be non-null whenever homeFragment is; the replace is committed
            // allowing state loss.
            fragmentManager.beginTransaction().replace(R.id.container_layout, homeFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Creates the dimming view in the container, replacing whatever maskColor held with the
     * color_66000000 resource.
     */
    private void addMaskView() {
        maskColor = this.context.getResources().getColor(R.color.color_66000000);
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // Tapping the dimmed area closes the open tab.
        maskView.setOnClickListener(view -> {
            closeMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The mask sits at container index 1, below the panel frame added at index 2, and starts
        // hidden.
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);
    }

    private void initTabMenuView() {
        tabMenuView = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(layoutParams);
        addView(tabMenuView, 0);
    }

    /**
     * Adds one tab per MenuParams in list order and builds its panel. Inline mode sizes each panel
     * to full width and the MenuParams view height and stacks them in popupMenuViews; popup mode
     * keeps them in popViews for showPop. A tab type with no panel adds nothing to either.
     */
    private void addPopWindow(List<MenuParams> data) {
        if (!isDelay) {//显示的情况下
            popupMenuViews = new FrameLayout(getContext());
            popupMenuViews.setVisibility(GONE);
            this.menuParams = data;
            for (int i = 0; i < data.size(); i++) {
                MenuParams menu = data.get(i);
                addTab(menu.getTabText(), true, i);
                View param = initPopupViews(menu);
                if (param != null) {
                    // getViewHeight may be a pixel size or a LayoutParams constant such as
                    // WRAP_CONTENT, as getDefaultMenuParams sets.
                    param.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menu.getViewHeight()));
                    popupMenuViews.addView(param);
                }

            }
            containerView.addView(popupMenuViews, 2);
        } else { //不显示的情况下
            popViews = new ArrayList<>();
            this.menuParams = data;
            for (int i = 0; i < data.size(); i++) {
                MenuParams menu = data.get(i);
                addTab(menu.getTabText(), true, i);
                View param = initPopupViews(menu);
                if (param != null) {
                    popViews.add(param);
                }
            }
        }
    }

    /**
     * Returns the panel for a tab type, or null for any other type. Callers look panels up by tab
     * index, so those lookups line up only while every earlier tab has a panel.
     */
    private View initPopupViews(MenuParams menu) {
        int tabType = menu.getTabType();
        if (MenuParams.AREA == tabType) {//区域
            return initAreaLayout();
        }
        if (MenuParams.PRICE == tabType) {  //价格
            return initPriceLayout();
        }
        if (MenuParams.ROOM == tabType) {//户型
            return initHouseTypeLayout();
        }
        if (MenuParams.MORE == tabType) {//更多
            return initMoreLayout();
        }
        if (MenuParams.SORT == tabType) {//排序
            return initSortLayout();
        }
        return null;
    }

    /**
     * Appends the map icon holder to the tab row when showMapIcon is set; TYPE_MULTI_MAP_LAYOUT
     * starts it showing icon_single_map with singleMapTag.
     */
    private void setMultiImg(boolean showMapIcon, int mapType) {
        if (showMapIcon) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            ImageView imgMutil = new ImageView(getContext());
            imgMutil.setPadding(0, 0, dpTpPx(20), 0);
            if (mapType == TYPE_MULTI_MAP_LAYOUT) {
                imgMutil.setImageResource(R.mipmap.icon_single_map);
                imgMutil.setTag(singleMapTag);
            } else {
                imgMutil.setImageResource(R.mipmap.icon_multi_map);
                imgMutil.setTag(multiMapTag);
            }
            relativeLayout.addView(imgMutil, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tabMenuView.addView(relativeLayout);
            imgMutil.setOnClickListener(v -> {
                if (multiMapClickListener != null) {
                    // Tags are compared by identity. singleMapTag goes with icon_single_map and multiMapTag with
                    // icon_multi_map; a tap swaps them, reporting false when leaving singleMapTag and true
                    // when leaving multiMapTag.
                    if (imgMutil.getTag() == singleMapTag) {
                        imgMutil.setTag(multiMapTag);
                        imgMutil.setImageResource(R.mipmap.icon_multi_map);
                        multiMapClickListener.multiMapClick(false);
                    } else {
                        imgMutil.setTag(singleMapTag);
                        imgMutil.setImageResource(R.mipmap.icon_single_map);
                        multiMapClickListener.multiMapClick(true);
                    }
                }
                // The open tab is closed on every tap, whether or not a listener is set.
                closeMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Sets the map icon's state without calling the listener: true shows icon_single_map with
     * singleMapTag, false icon_multi_map with multiMapTag.
     */
    public void updateMultiImg(boolean isSingle) {
        if (tabMenuView == null) {
            return;
        }
        // The icon holder is expected as the last tab-row child; without a map icon that child
        // holds a TextView and the method returns.
        RelativeLayout relativeLayout = (RelativeLayout) tabMenuView.getChildAt(tabMenuView.getChildCount() - 1);
        if (relativeLayout == null || !(relativeLayout.getChildAt(0) instanceof ImageView)) {
            return;
        }
        ImageView imgMutil = (ImageView) relativeLayout.getChildAt(0);
        if (isSingle) {
            imgMutil.setTag(singleMapTag);
            imgMutil.setImageResource(R.mipmap.icon_single_map);
        } else {
            imgMutil.setTag(multiMapTag);
            imgMutil.setImageResource(R.mipmap.icon_multi_map);
        }
    }

    /**
     * Enables or disables taps on every tab-row child, the map icon holder included; tabMenuView
     * must already exist.
     */
    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            View view = tabMenuView.getChildAt(i);
            view.setClickable(clickable);
        }
    }

    /**
     * Changes only the text of a tab; unlike setTabText it leaves color and icon as they are.
     */
    public void setTxt(String txt, int position) {
        if (tabMenuView.getChildCount() <= position) {
            return;
        }
        RelativeLayout view = (RelativeLayout) tabMenuView.getChildAt(position);
        ((TextView) view.getChildAt(0)).setText(txt);
    }

    /**
     * 清除Tab项
     *
     * @param position: 第n个Tab
     */
    public void removeTabView(int position) {
        // Removes only the tab view; menuParams, menuSetting and the panel lists keep their
        // entries, so tab indices after it no longer match them.
        if (tabMenuView == null || tabMenuView.getChildCount() <= position) {
            return;
        }
        tabMenuView.removeViewAt(position);
    }

    /**
     * Labels the open tab; with no tab open the call does nothing.
     */
    public void setTabText(String text) {
        setTabText(text, currentTabPosition);
    }

    /**
     * Sets a tab's text and reapplies its closed-state color and icon; -1 or a missing tab is
     * ignored.
     */
    public void setTabText(String text, int tabPosition) {
        if (tabPosition == -1) {
            return;
        }
        RelativeLayout view = (RelativeLayout) tabMenuView.getChildAt(tabPosition);
        if (view == null || view.getChildCount() <= 0) {
            return;
        }
        TextView textView = (TextView) view.getChildAt(0);
        textView.setText(text);
        setCloseText(textView, tabPosition);
    }

    /**
     * Closes the open tab, doing nothing when none is open. The tab's closed look is applied
     * before currentTabPosition is reset, since setCloseText reads it. Inline mode hides the panel
     * frame and mask with out animations; popup mode leaves the window to disMissPop or its own
     * dismissal.
     */
    public void closeMenu() {
        if (currentTabPosition != -1) {
            RelativeLayout rlTab = (RelativeLayout) tabMenuView.getChildAt(currentTabPosition);
            setCloseText(((TextView) rlTab.getChildAt(0)));

            if (!isDelay) {
                if (popupMenuViews != null) {
                    popupMenuViews.setVisibility(GONE);
                    popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
                }
                if (maskView != null) {
                    maskView.setVisibility(GONE);
                    maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
                }
            }
            currentTabPosition = -1;
            if (onCloseMenuListener != null) {
                onCloseMenuListener.onClouseMenu();
            }
        }
    }

    private void setCloseText(TextView tabView) {
        setCloseText(tabView, currentTabPosition);
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /**
     * Styles a closed tab. With menuChange off it shows the unselected color and icon; with it on,
     * the tab's menuSetting entry supplies color and icon, so a tab with picks keeps its marked
     * look, and a missing entry falls back to the unselected style.
     */
    private void setCloseText(TextView tabView, int position) {
        if (!menuChange) {
            tabView.setTextColor(textUnselectedColor);
            tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(getMenuUnselectedIcon(position)), null);
            return;
        }
        MenuParams menuParams = menuSetting.get(position);
        if (menuParams != null) {
            tabView.setTextColor(menuParams.getTextColor());
            tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuParams.getUnSelectedIcon()), null);
        } else {
            tabView.setTextColor(textUnselectedColor);
            tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(getMenuUnselectedIcon(position)), null);
        }
    }

    /**
     * Builds a tab row with underline but no container, mask or panels; its tabs only report taps
     * through switchMenuNoPop. Existing children are not removed first.
     */
    public void setDropDownMenuNoPopwindow(List<MenuParams> params, boolean showMutilImg, int mapType) {
        //初始化tabMenuView并添加到this
        tabMenuView = new LinearLayout(getContext());
        LayoutParams tabMenuParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(tabMenuParams);
        addView(tabMenuView, 0);

        menuParams = params;

        //添加underlineView，并设置颜色
        View underlineView = new View(getContext());
        LayoutParams underlineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        underlineView.setLayoutParams(underlineParams);
        underlineView.setBackgroundColor(underlineColor);
        addView(underlineView, 1);

        for (int i = 0; i < params.size(); i++) {
            addTab(params.get(i).getTabText(), false, i);
        }
        if (showMutilImg) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            ImageView imgMutil = new ImageView(getContext());
            imgMutil.setPadding(0, 0, dpTpPx(20), 0);
            if (mapType == TYPE_MULTI_MAP_LAYOUT) {
                imgMutil.setImageResource(R.mipmap.icon_single_map);
                imgMutil.setTag(singleMapTag);
            } else {
                imgMutil.setImageResource(R.mipmap.icon_multi_map);
                imgMutil.setTag(multiMapTag);
            }
            relativeLayout.addView(imgMutil, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tabMenuView.addView(relativeLayout);
            // Same swap as in setMultiImg, but no menu is closed after a tap.
            imgMutil.setOnClickListener(v -> {
                if (multiMapClickListener != null) {
                    if (imgMutil.getTag() == singleMapTag) {
                        imgMutil.setTag(multiMapTag);
                        imgMutil.setImageResource(R.mipmap.icon_multi_map);
                        multiMapClickListener.multiMapClick(false);
                    } else {
                        imgMutil.setTag(singleMapTag);
                        imgMutil.setImageResource(R.mipmap.icon_single_map);
                        multiMapClickListener.multiMapClick(true);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Adds one equal-width tab. With menuChange on it first seeds menuSetting at this index from
     * textSelectedColor and the default unselected icon. The text is single-line, ellipsized at
     * the end, and starts in the unselected color with the unselected icon on its right.
     */
    private void addTab(final String tabText, boolean clickOpenMenu, int index) {
        if (menuChange) {
            MenuParams menuParams = new MenuParams(textSelectedColor, getMenuUnselectedIcon(index));
            menuParams.setTabPosition(index);
            menuSetting.put(index, menuParams);
        }
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        final TextView tab = new TextView(getContext());
        //默认显示不全
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.setLayoutParams(rlParams);
        tab.setTextColor(textUnselectedColor);
        // 设置tab中对应图标
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(getMenuUnselectedIcon(index)), null);
        tab.setCompoundDrawablePadding(12);
        tab.setText(tabText);
        tab.setPadding(dpTpPx(5), dpTpPx(12), dpTpPx(5), dpTpPx(12));

        // Width 0 with weight 1 splits the row evenly among the tabs; the map icon holder is added
        // without a weight.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;
        relativeLayout.setLayoutParams(params);
        relativeLayout.addView(tab);

        tabMenuView.addView(relativeLayout);
        // 添加点击监听器
        relativeLayout.setOnClickListener(v -> {
            if (clickOpenMenu) {
                switchMenu(v);
                if (onScrollToListener != null) {
                    onScrollToListener.onScrollTo(v);
                }
            } else {
                switchMenuNoPop(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Tab position 4 uses the sort icons, matching the sort slot of getDefaultMenuParams; every
     * other position uses the attribute icon.
     */
    private int getMenuSelectedIcon(int currentTabPosition) {
        if (currentTabPosition == 4) {
            return R.mipmap.ic_selected_sort;
        }
        return menuSelectedIcon;
    }

    public int getMenuUnselectedIcon(int currentTabPosition) {
        if (currentTabPosition == 4) {
            return R.mipmap.ic_un_selected_sort;
        }
        return menuUnselectedIcon;
    }

    /**
     * Finds the tapped tab's index, reports it to scrollToListener and stores it as
     * currentTabPosition; it never sets the position back to -1.
     */
    private void switchMenuNoPop(View target) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (target == tabMenuView.getChildAt(i)) {
                if (scrollToListener != null) {
                    scrollToListener.onScroll(i);
                }
                if (currentTabPosition != i) {
                    currentTabPosition = i;
                }
            }
        }
    }

    /**
     * Handles a tap on a tab-row child by walking every child. In popup mode, tapping the open tab
     * or the one just dismissed closes the menu unless it is a price tab, which opens again; any
     * other tab opens through tabChange. In inline mode the listener is told first, the open tab
     * closes, and another tab shows its panel, opening frame and mask if nothing was open. The
     * other tabs get their closed look and, inline, have their panels hidden.
     */
    public void switchMenu(View target) {

        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (target == tabMenuView.getChildAt(i)) {
                if (isDelay) {
                    // oldPosition holds the tab whose popup was last dismissed, so tapping that
                    // tab again counts as tapping the open tab.
                    if (currentTabPosition == i || oldPosition == i) {
                        MenuParams params = menuParams.get(i);
                        if (params.getTabType() == MenuParams.PRICE) { //价格
                            tabChange(i);
                            if (switchMenuClickListener != null) {
                                switchMenuClickListener.switchMenu(i);
                            }
                        } else {
                            oldPosition = -1;
                            closeMenu();
                            return;
                        }

                    } else {
                        tabChange(i);
                        if (switchMenuClickListener != null) {
                            switchMenuClickListener.switchMenu(i);
                        }
                    }
                } else {
                    if (switchMenuClickListener != null) {
                        switchMenuClickListener.switchMenu(i);
                    }
                    if (currentTabPosition == i) {
                        closeMenu();
                    } else {
                        // From the closed state the frame and mask fade in; when switching between
                        // tabs only the new panel is shown, and the loop hides the others.
                        if (currentTabPosition == -1) {
                            popupMenuViews.setVisibility(View.VISIBLE);
                            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                            maskView.setVisibility(VISIBLE);
                            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                            popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                        } else {
                            popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                        currentTabPosition = i;
                        RelativeLayout rlTab = (RelativeLayout) tabMenuView.getChildAt(i);
                        View childAt = rlTab.getChildAt(0);
                        // The map icon holder has an ImageView as first child and is not a tab; it
                        // is skipped here and in the branch below.
                        if ((childAt instanceof ImageView)) {
                            continue;
                        }
                        TextView currentTab = (TextView) rlTab.getChildAt(0);
                        if (menuChange) {
                            MenuParams params = menuSetting.get(currentTabPosition);
                            if (params != null) {
                                currentTab.setTextColor(params.getTextColor());
                            } else {
                                currentTab.setTextColor(textUnselectedColor);
                            }

                        } else {
                            currentTab.setTextColor(textSelectedColor);
                        }
                        currentTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(getMenuSelectedIcon(currentTabPosition)), null);
                    }
                }
            } else {
                RelativeLayout view = (RelativeLayout) tabMenuView.getChildAt(i);
                View childAt = view.getChildAt(0);
                if ((childAt instanceof ImageView)) {
                    continue;
                }
                TextView tab = (TextView) view.getChildAt(0);
                setCloseText(tab, i);
                if (!isDelay) {
                    popupMenuViews.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Opens tab i in popup mode. With nothing open, a new popup for panel i is shown at once when
     * isExpanded is set, otherwise after 300 ms; with a tab open the existing window is shown
     * again on containerView. The tab is then marked open and drawn with the selected icon.
     */
    private void tabChange(int i) {
        //pop如果是空的 需要先添加pop
        if (currentTabPosition == -1) {
            View view = popViews.get(i);
            if (isExpanded) {
                showPop(i, view);
            } else {
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io()) // 指定被观察者在 IO 线程执行
                        .observeOn(AndroidSchedulers.mainThread()) // 指定观察者在主线程
                        .subscribe(aLong -> {
                            showPop(i, view);
                        });
            }
        } else {
            if (popupWindow != null) {
                popupWindow.showAsDropDown(containerView);
            }
        }
        // currentTabPosition is set right away, before a delayed showPop runs.
        currentTabPosition = i;
        RelativeLayout rlTab = (RelativeLayout) tabMenuView.getChildAt(i);
        View childAt = rlTab.getChildAt(0);
        if (!(childAt instanceof ImageView)) {
            TextView currentTab = (TextView) rlTab.getChildAt(0);
            if (menuChange) {
                MenuParams params = menuSetting.get(currentTabPosition);
                if (params != null) {
                    currentTab.setTextColor(params.getTextColor());
                } else {
                    currentTab.setTextColor(textUnselectedColor);
                }
            } else {
                currentTab.setTextColor(textSelectedColor);
            }
            currentTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(getMenuSelectedIcon(currentTabPosition)), null);
        }
    }

    /**
     * Creates the popup for panel i, full width with the tab's view height, shown with
     * showAsDropDown on containerView. Only the price panel's window is focusable, so only its
     * fields can take keyboard input.
     */
    private void showPop(int i, View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, menuParams.get(i).getViewHeight(), false);
        MenuParams menuParams1 = menuParams.get(i);
        if (menuParams1.getTabType() == MenuParams.PRICE) {
            popupWindow.setFocusable(true);
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(containerView);
        // A touch above the window hides the keyboard; returning false lets the window handle the
        // touch as usual.
        popupWindow.setTouchInterceptor((view1, motionEvent) -> {
            if (motionEvent.getY() < 0) {
                hideInputKeyboard(etPriceMin);
            }
            return false;
        });
        // On dismissal the open tab is kept in oldPosition for switchMenu, the keyboard is hidden,
        // and closeMenu resets the tab.
        popupWindow.setOnDismissListener(() -> {
            oldPosition = currentTabPosition;
            if (currentTabPosition < popViews.size() && currentTabPosition >= 0) {
                hideInputKeyboard(etPriceMin);
            }
            closeMenu();
        });
    }

    /**
     * Opens or closes a tab by index from code, like a tap in inline mode but without notifying
     * switchMenuClickListener. In popup mode it only marks the tab open and restyles the tabs; no
     * window is shown.
     */
    public void switchMenuPositon(int position) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (position == i) {
                if (currentTabPosition == i) {
                    closeMenu();
                } else {
                    if (!isDelay) {
                        if (currentTabPosition == -1) {
                            popupMenuViews.setVisibility(View.VISIBLE);
                            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                            maskView.setVisibility(VISIBLE);
                            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                            popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                        } else {
                            popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }


                    currentTabPosition = i;
                    RelativeLayout rlTab = (RelativeLayout) tabMenuView.getChildAt(i);
                    View childAt = rlTab.getChildAt(0);
                    if ((childAt instanceof ImageView)) {
                        continue;
                    }
                    TextView currentTab = (TextView) rlTab.getChildAt(0);
                    if (menuChange) {
                        MenuParams params = menuSetting.get(currentTabPosition);
                        if (params != null) {
                            currentTab.setTextColor(params.getTextColor());
                        } else {
                            currentTab.setTextColor(textUnselectedColor);
                        }
                    } else {
                        currentTab.setTextColor(textSelectedColor);
                    }
                    currentTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(getMenuSelectedIcon(currentTabPosition)), null);
                }
            } else {
                RelativeLayout view = (RelativeLayout) tabMenuView.getChildAt(i);
                View childAt = view.getChildAt(0);
                if ((childAt instanceof ImageView)) {
                    continue;
                }
                TextView tab = (TextView) view.getChildAt(0);
                setCloseText(tab, i);
                if (!isDelay) {
                    popupMenuViews.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    public void setOnScrollToTopListener(OnScrollToTopWithPositionListener scrollToTopListener) {
        this.scrollToListener = scrollToTopListener;
    }

    /**
     * Copies another menu's tab labels, colors and icons onto this one. menuSetting and menuParams
     * are taken by reference, so both menus then share them; tabs missing in either row are
     * skipped.
     */
    public void setTabTexts(DropDownMenu menu) {
        menuSetting = menu.menuSetting;
        menuParams = menu.menuParams;
        for (int i = 0; i < menuParams.size(); i++) {
            RelativeLayout view = (RelativeLayout) menu.tabMenuView.getChildAt(i);
            RelativeLayout relativeLayout = (RelativeLayout) tabMenuView.getChildAt(i);
            if (view == null || view.getChildCount() <= 0 || relativeLayout == null || relativeLayout.getChildCount() <= 0) {
                continue;
            }
            TextView one = (TextView) view.getChildAt(0);
            TextView two = (TextView) relativeLayout.getChildAt(0);
            two.setText(one.getText());
            if (menu.menuSetting.get(i) != null) {
                two.setTextColor(menu.menuSetting.get(i).getTextColor());
                two.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menu.menuSetting.get(i).getUnSelectedIcon()), null);
            }
        }
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setSwitchMenuClickListener(OnSwitchMenuClickListener listener) {
        this.switchMenuClickListener = listener;
    }

    /**
     * Hides the soft keyboard for the window holding v; a null view or a missing service does
     * nothing.
     */
    protected void hideInputKeyboard(View v) {
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 价格布局
     */
    private View initPriceLayout() {
        // Inflates the price panel: list rows, min and max fields, and the unit label that setData
        // fills. The watchers reset the list once both fields hold text, and the OK handler resets
        // it before storing a typed range.
        priceLayout = LayoutInflater.from(context).inflate(R.layout.menu_price_layout, null);
        etPriceMin = priceLayout.findViewById(R.id.et_price_min);
        tvUnit = (TextView) priceLayout.findViewById(R.id.tvUnit);
        etPriceMax = priceLayout.findViewById(R.id.et_price_max);
        initPriceAdapter();
        setEtListener();
        priceLayout.findViewById(R.id.tv_price_ok).setOnClickListener(v -> {
            String min = etPriceMin.getText().toString();
            String max = etPriceMax.getText().toString();
            // With a single-select list a range is required: judgePrice rejects empty or bad
            // fields with a toast and the panel stays open.
            if (!isMulti(priceAdapter.getData())) {
                if (judgePrice(min, max)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            } else {
                // With a multi-select list and both fields empty, the checked rows are committed
                // instead through dealSelect.
                if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
                    dealSelect(priceAdapter.getData());
                    hideSoftInputFromWindow(etPriceMin);
                    disMissPop();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (judgePrice(min, max)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            // A valid range replaces list picks: the list is reset and the first row with a key
            // gets a synthetic custom-price row under that key. Example: 100 and 300 store content
            // and showContent "100-300" with data type 2.
            priceAdapter.reset(priceAdapter.getData());
            for (MenuData datum : priceAdapter.getData()) {
                String key = datum.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                searchParams.remove(key);
                MenuData select = new MenuData();
                ArrayList<MenuData> selects = new ArrayList<>();
                select.setKey(key);
                select.setPriceCustom(true);
                select.setDataType(2);
                select.setContent(min + "-" + max);
                select.setShowContent(min + "-" + max);
                selects.add(select);
                searchParams.put(key, selects);
                // With menuChange on and a tab open, the label is the range plus the unit text,
                // e.g. "100-300" with unit U gives "100-300U".
                if (menuChange) {
                    MenuParams menu = menuSetting.get(currentTabPosition);
                    if (menu != null) {
                        menu.setUnSelectedIcon(R.mipmap.icon_unselect_8400);
                        menu.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                        String unit = tvUnit.getText().toString().trim();
                        if (!TextUtils.isEmpty(unit)) {
                            setTabText(select.getShowContent() + unit);
                        } else {
                            setTabText(select.getShowContent());
                        }
                    } else {
                        if (menu != null) {
                            menu.setUnSelectedIcon(getMenuUnselectedIcon(currentTabPosition));
                            menu.setTextColor(textUnselectedColor);
                        }
                        if (currentTabPosition == -1 || currentTabPosition >= menuParams.size()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setTabText(menuParams.get(currentTabPosition).getTabText());
                    }
                }
                // Only the first row with a key is used.
                break;
            }
            if (upDateSelectedDataListener != null) {
                upDateSelectedDataListener.upDateSelectedData(searchParams);
            }
            // The keyboard is hidden before closing; the mode then decides between disMissPop and
            // closeMenu.
            hideSoftInputFromWindow(etPriceMin);
            if (DropDownMenu.this.isDelay) {
                disMissPop();
            } else {
                closeMenu();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return priceLayout;
    }

    private void setEtListener() {
        etPriceMin.addTextChangedListener(leftTextWatcher);
        etPriceMax.addTextChangedListener(rightTextWatcher);
    }

    /**
     * Unlike hideInputKeyboard, this does not check for a null field or service.
     */
    private void hideSoftInputFromWindow(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Returns true when the range is rejected, after showing a toast. It rejects a range when
     * either field is empty or not an int, either value is negative, or min is not below max.
     * Example: 300 and 100 are rejected, 100 and 100 are rejected, 100 and 300 are accepted.
     */
    private boolean judgePrice(String min, String max) {
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            Toast.makeText(context, "输入有误", Toast.LENGTH_SHORT).show();
            return true;
        }
        int x;
        int y;
        try {
            // parseInt accepts a leading minus, which the check below rejects, and throws for
            // anything outside the int range, e.g. 99999999999, which is then rejected as bad
            // input.
            x = Integer.parseInt(min);
            y = Integer.parseInt(max);
        } catch (NumberFormatException e) {
            Toast.makeText(context, "输入有误", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (x < 0 || y < 0 || x >= y) {
            Toast.makeText(context, "输入有误", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Clearing the min field while max still has text fires leftTextWatcher, which resets the
     * price list; clearing max then finds min empty and does nothing.
     */
    public void clearMinMaxPrice() {
        if (etPriceMin != null && etPriceMax != null) {
            etPriceMin.setText("");
            etPriceMax.setText("");
        }
    }

    /**
     * Price list taps first clear the typed range, so a list pick and a range are not both active,
     * then go through itemSelect.
     */
    private void initPriceAdapter() {
        RecyclerView rlPrice = priceLayout.findViewById(R.id.rl_price);
        rlPrice.setLayoutManager(new LinearLayoutManager(context));
        priceAdapter = new MenuDataAdapter(new ArrayList<>());
        rlPrice.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            clearMinMaxPrice();
            hideInputKeyboard(etPriceMin);
            MenuData select = itemSelect(priceAdapter, position);
            if (select != null) {
                DropDownMenu.this.disMissPop();
            }
            // priceIsReset is raised after every tap, for the next qualifying field edit's watcher
            // call.
            priceIsReset = true;
        });
    }

    /**
     * Level-three taps go through itemSelect; a committing tap then resets the children of every
     * unchecked level-two row, clearing level-three checks left under other parents, and dismisses
     * the popup.
     */
    private void initAreaThreeAdapter() {
        rlAreaThree = (RecyclerView) areaLayout.findViewById(R.id.rl_area_three);
        rlAreaThree.setLayoutManager(new LinearLayoutManager(context));
        areaThreeAdapter = new MenuDataAdapter(new ArrayList<>());
        rlAreaThree.setAdapter(areaThreeAdapter);
        areaThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuData select = itemSelect(areaThreeAdapter, position);
            if (select != null) {
                List<MenuData> twoData = areaTwoAdapter.getData();
                for (MenuData data : twoData) {
                    if (data.isChecked()) {
                        continue;
                    }
                    areaTwoAdapter.reset(data.getChildList());
                }
                DropDownMenu.this.disMissPop();
            }
        });
    }

    /**
     * Closes in popup mode only; in inline mode it does nothing. The keyboard is hidden when a tab
     * is open. An existing window is dismissed and its dismiss listener closes the menu; without a
     * window the menu is closed directly and onCloseMenuListener is called.
     */
    private void disMissPop() {
        if (DropDownMenu.this.isDelay) {
            if (currentTabPosition < popViews.size() && currentTabPosition >= 0) {
                hideInputKeyboard(etPriceMin);
            }
            if (DropDownMenu.this.isDelay && popupWindow != null) {
                popupWindow.dismiss();
            } else {
                oldPosition = -1;
                closeMenu();
                if (onCloseMenuListener != null) {
                    onCloseMenuListener.onClouseMenu();
                }
            }
        }
    }

    /**
     * A level-two row with children opens level three with them, after clearing level three's old
     * checks and checking this row. A row without children hides level three and goes through
     * itemSelect, and a committing tap also clears level three. disMissPop follows any leaf tap,
     * so in popup mode a multi-select tap also dismisses the window.
     */
    private void initAreaTwoAdapter() {
        rlAreaTwo = (RecyclerView) areaLayout.findViewById(R.id.rl_area_two);
        rlAreaTwo.setLayoutManager(new LinearLayoutManager(context));
        areaTwoAdapter = new MenuDataAdapter(new ArrayList<>());
        rlAreaTwo.setAdapter(areaTwoAdapter);
        areaTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuData menuData = (MenuData) adapter.getData().get(position);
            if(menuData.getItemType() == 2){
                return;
            }
            List<MenuData> three = menuData.getChildList();
            if (three != null && !three.isEmpty()) {
                rlAreaThree.setVisibility(View.VISIBLE);
                areaThreeAdapter.reset(areaThreeAdapter.getData());
                areaTwoAdapter.checked(position);
                setThreaAdapterData(menuData.getChildList());
            } else {
                rlAreaThree.setVisibility(View.GONE);
                MenuData select = itemSelect(areaTwoAdapter, position);
                if (select != null) {
                    areaThreeAdapter.reset(areaThreeAdapter.getData());
                }
                DropDownMenu.this.disMissPop();
            }
        });
    }

    /**
     * A level-one row without children is handled like a list row by itemSelect. Otherwise it
     * becomes the checked group, level two is cleared, level three is cleared and hidden when
     * visible, and the row's children fill level two.
     */
    private void initAreaOneAdapter() {
        RecyclerView rlAreaOne = (RecyclerView) areaLayout.findViewById(R.id.rl_area_one);
        rlAreaOne.setLayoutManager(new LinearLayoutManager(context));
        areaOneAdapter = new MenuDataAdapter(new ArrayList<>());
        areaOneAdapter.setOneAdapter(true);
        rlAreaOne.setAdapter(areaOneAdapter);
        areaOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuData menuData = (MenuData) adapter.getData().get(position);
            if(menuData.getItemType() == 2){
                return;
            }
            List<MenuData> two = menuData.getChildList();
            if (two == null || two.isEmpty()) {
                itemSelect(areaOneAdapter, position);
                return;
            }
            areaOneAdapter.checked(position);
            if (areaTwoAdapter != null) {
                areaTwoAdapter.reset(areaTwoAdapter.getData());
            }
            if (areaThreeAdapter != null && rlAreaThree.getVisibility() == View.VISIBLE) {
                areaThreeAdapter.reset(areaThreeAdapter.getData());
                rlAreaThree.setVisibility(View.GONE);
            }
            setTwoAdapterData(menuData.getChildList());
        });
    }

    /**
     * Puts rows into level three, creating the adapter only if none exists; otherwise the data is
     * swapped and the list scrolled to the top.
     */
    private void setThreaAdapterData(List<MenuData> three) {
        if (areaThreeAdapter == null) {
            rlAreaThree.setLayoutManager(new LinearLayoutManager(context));
            areaThreeAdapter = new MenuDataAdapter(three);
            rlAreaThree.setAdapter(areaThreeAdapter);
        } else {
            areaThreeAdapter.setNewData(three);
            rlAreaThree.scrollToPosition(0);
        }

    }

    /**
     * Shows level two with the given rows; null or empty input leaves level two unchanged.
     */
    private void setTwoAdapterData(List<MenuData> two) {
        if (two == null || two.isEmpty()) {
            return;
        }
        rlAreaTwo.setVisibility(View.VISIBLE);
        if (areaTwoAdapter == null) {
            rlAreaTwo.setLayoutManager(new LinearLayoutManager(context));
            areaTwoAdapter = new MenuDataAdapter(two);
            rlAreaTwo.setAdapter(areaTwoAdapter);
        } else {
            areaTwoAdapter.setNewData(two);
            rlAreaTwo.scrollToPosition(0);
        }
    }

    /**
     * Told the index of a tapped menu tab; in inline mode this happens before the panel opens or
     * closes.
     */
    public interface OnSwitchMenuClickListener {
        void switchMenu(int currentPosition);
    }

    /**
     * 滚动navigation中的内容  tabView
     */
    public interface OnScrollToListener {
        void onScrollTo(View v);
    }

    public interface OnCloseMenuListener {
        void onClouseMenu();
    }

    public interface OnMultiMapListener {
        void multiMapClick(boolean isSingle);
    }

    public interface OnSortListener {
        /**
         * 排序选中
         *
         * @param position
         */
        void onSortSelect(int position);
    }

    /**
     * Receives this view's searchParams map itself, not a copy, after filter commits and removals.
     */
    public interface OnUpDateSelectedListener {
        void upDateSelectedData(HashMap<String, List<MenuData>> searchParams);
    }


    /**
     * Called after setSearchParams has rebuilt the tab labels, which happens only with menuChange
     * on.
     */
    public interface OnTabChangeListener {
        void onTabChange();
    }

    /**
     * Told the index of a tab tapped in the layout built without popups.
     */
    public interface OnScrollToTopWithPositionListener {
        void onScroll(int position);
    }


    /**
     * Converts dp to whole pixels, rounding by adding 0.5 before truncation. Example: 5 dp at
     * density 2.75 is 13.75, plus 0.5 is 14.25, giving 14.
     */
    public int dpTpPx(float dpVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics()) + 0.5);
    }

    public int getOldPosition() {
        return oldPosition;
    }

    public void setOldPosition(int oldPosition) {
        this.oldPosition = oldPosition;
    }

    public void setOnMultiMapListener(OnMultiMapListener listener) {
        this.multiMapClickListener = listener;
    }

    public void setOnSortListener(OnSortListener onSortListener) {
        this.onSortListener = onSortListener;
    }

    public void setOnScrollToListener(OnScrollToListener onScrollToListener) {
        this.onScrollToListener = onScrollToListener;
    }

    public OnUpDateSelectedListener getOnUpDateSelectedDataListener() {
        return upDateSelectedDataListener;
    }

    public void setOnUpDateSelectedDataListener(OnUpDateSelectedListener onSelectedDataListener) {
        this.upDateSelectedDataListener = onSelectedDataListener;
    }

    public OnCloseMenuListener getOnCloseMenuListener() {
        return onCloseMenuListener;
    }

    public void setOnCloseMenuListener(OnCloseMenuListener onCloseMenuListener) {
        this.onCloseMenuListener = onCloseMenuListener;
    }

    public OnTabChangeListener getOnTabChangeListener() {
        return onTabChangeListener;
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public List<MenuData> getAreaData() {
        return areaData;
    }

    public void setAreaData(List<MenuData> areaDatas) {
        this.areaData = areaDatas;
    }

    /**
     * Returns the area, price, house-type and extra-options panels to their start state and
     * empties searchParams: level one goes back to row 0 when that row has children, level two is
     * cleared, and level three is cleared and hidden when visible. Tab labels are not changed and
     * no listener is called.
     */
    public void reset() {
        if (areaOneAdapter != null) {
            List<MenuData> list = areaOneAdapter.getData();
            if (list != null && !list.isEmpty()) {
                MenuData firstOne = list.get(0);
                List<MenuData> twoList = firstOne.getChildList();
                if (twoList != null && !twoList.isEmpty()) {
                    areaOneAdapter.checked(0);
                    if (areaTwoAdapter != null) {
                        areaTwoAdapter.reset(areaTwoAdapter.getData());
                    }
                    if (areaThreeAdapter != null && rlAreaThree.getVisibility() == View.VISIBLE) {
                        areaThreeAdapter.reset(areaThreeAdapter.getData());
                        rlAreaThree.setVisibility(View.GONE);
                    }
                    setTwoAdapterData(firstOne.getChildList());
                }
            }
        }
        if (houseTypeAdapter != null) {
            houseTypeAdapter.reset(houseTypeAdapter.getData());
        }
        if (priceAdapter != null) {
            priceAdapter.reset(priceAdapter.getData());
        }
        if (menuMoreAdapter != null) {
            menuMoreAdapter.reset(menuMoreAdapter.getData());
        }
        if (searchParams != null) {
            searchParams.clear();
        }
    }

    /**
     * Builds default MenuParams by index: 0 area at 300 dp, 1 price at 260 dp, 2 house type at 322
     * dp, 3 extra options and 4 sort at wrap-content height. Index 5 and above get only the title
     * and position.
     */
    public ArrayList<MenuParams> getDefaultMenuParams(String[] title) {
        ArrayList<MenuParams> paramsList = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            MenuParams base = new MenuParams();
            base.setTabText(title[i]);
            if (i == 0) {  //区域
                base.setTabType(MenuParams.AREA);
                base.setViewHeight(applyDimension(300));
            } else if (i == 1) {
                base.setViewHeight(applyDimension(260));
                base.setTabType(MenuParams.PRICE);
            } else if (i == 2) {
                base.setViewHeight(applyDimension(322));
                base.setTabType(MenuParams.ROOM);
            } else if (i == 3) {
                base.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                base.setTabType(MenuParams.MORE);
            } else if(i==4){
                base.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                base.setTabType(MenuParams.SORT);
            }
            base.setTabPosition(i);
            paramsList.add(base);
        }
        return paramsList;
    }

    /**
     * Converts dp to pixels by truncation, without the rounding of dpTpPx. Example: 300 dp at
     * density 2.75 gives 825.
     */
    private int applyDimension(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}

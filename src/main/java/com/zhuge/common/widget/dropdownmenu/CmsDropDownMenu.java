/*
 * Builds a filter bar: a row of tabs, a 1-pixel divider, and a panel for each tab of type 1 to 5
 * (area, price, room type, more, sort). Panels live in one of two places. With isDelay off they
 * are stacked in an inline FrameLayout above a dimming mask. With isDelay on, each one opens in a
 * PopupWindow anchored under containerView. Choices in the panels are written into searchParams, a
 * map from query key to the chosen MenuData items, and the live map is passed to
 * OnUpDateSelectedListener. With menuChange on, each tab's text and colour follow its choices
 * through the MenuParams kept in menuSetting. Call setDropDownMenu first: it creates the tab
 * strip, the container and the adapters. After that, setData fills the panels and setSearchParams
 * restores earlier choices. A currentTabPosition of -1 means no panel is open.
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
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.MenuParams;
import com.zhuge.common.widget.dropdownmenu.adapter.MenuCmsDataAdapter;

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
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 下拉菜单容器
 *
 */
public class CmsDropDownMenu extends LinearLayout {
    /**
     * Values for mapType. With TYPE_MULTI_MAP_LAYOUT the map toggle starts on the single-map icon
     * and singleMapTag; with any other value it starts on the multi-map icon and multiMapTag.
     */
    public static final int TYPE_MULTI_MAP_LAYOUT = 1;
    public static final int TYPE_SINGLE_MAP_LAYOUT = 2;
    /**
     * ARGB defaults that the constructor can replace from styled attributes. menuBackgroundColor
     * paints the tab strip, and underlineColor paints the 1-pixel divider under it.
     */
    int menuBackgroundColor = 0xffffffff;
    int underlineColor = 0;
    private int textSelectedColor = 0xff890c85;
    private int textUnselectedColor = 0xff111111;
    /**
     * The styled value is overwritten with R.color.color_66000000 as soon as addMaskView runs, so
     * it only takes effect when no mask is built.
     */
    private int maskColor = 0x88888888;
    /**
     * Holds pixels once the constructor has run getDimensionPixelSize. The default of 14 is also
     * applied as pixels, because addTab uses COMPLEX_UNIT_PX.
     */
    private int menuTextSize = 14;
    private int defMenuSelectedIcon, defMenuUnSelectedIcon;
    /**
     * Each child is a RelativeLayout wrapper. For text tabs, child 0 of the wrapper is the
     * TextView. For the map toggle and the sort button it is an ImageView.
     */
    private LinearLayout tabMenuView;
    /**
     * containerView sits at index 2 of this layout and takes the fragment. In inline mode it also
     * holds maskView at index 1 and popupMenuViews at index 2. popupMenuViews holds one panel per
     * tab that produced a view.
     */
    private FrameLayout containerView, popupMenuViews;
    private View maskView;
    private int dividerColor = 0xffcccccc;
    /**
     * Selects the popup-window mode (true) or the inline-panel mode (false). Most open and close
     * paths branch on it.
     */
    private boolean isDelay = false;
    /**
     * The window most recently created by showPop. It is rebuilt on every showPop call, and
     * disMissPop dismisses it.
     */
    PopupWindow popupWindow = null;
    /**
     * Set to true after a price list item is tapped. The next edit of a price field passes it to
     * priceAdapter.reset and then clears it.
     */
    boolean priceIsReset;
    /**
     * When true, addTab creates a MenuParams for each tab in menuSetting, and the tab colour and
     * text show the current choices. When false, menuSetting stays empty, so getTabMenu returns
     * null and every tab-text update keyed on it does nothing.
     */
    private boolean menuChange;
    /**
     * In popup mode, a false value delays the first popup by 300 ms after a tab is tapped.
     */
    private boolean isExpanded;
    /**
     * Popup-mode panels in tab order. Tabs whose type builds no panel are skipped, so an index
     * matches a tab position only when every earlier tab has a panel.
     */
    private ArrayList<View> popViews;

    //筛选项数据
    private HashMap<String, List<MenuData>> searchParams = new HashMap();
    /**
     * Receives the live searchParams map itself, not a copy, after each commit or removal.
     * setDropDownMenu also picks it up from a fragment that implements the interface.
     */
    private OnUpDateSelectedListener upDateSelectedDataListener;

    private OnMultiMapListener multiMapClickListener;
    private OnCloseMenuListener onCloseMenuListener;
    private OnTabChangeListener onTabChangeListener;

    OnSwitchMenuClickListener switchMenuClickListener;
    OnScrollToListener onScrollToListener;
    OnScrollToTopWithPositionListener scrollToListener;
    /**
     * The list passed to setDropDownMenu or shared through setTabTexts. The index of an entry is
     * the tab position, and it supplies the tab title, tab type and panel height.
     */
    private List<MenuParams> menuParams;
    /**
     * Keyed by tab position 0..n-1 because addTab fills it in order. setTvRightDrawable relies on
     * this when it compares an index with size().
     */
    private HashMap<Integer, MenuParams> menuSetting = new HashMap<>();
    /**
     * The first-level area items from setData type 1. removeAreaKeys clears every key these items
     * list.
     */
    private List<MenuData> areaData;

    /**
     * Created only by initPriceLayout, so they stay null when no price tab is configured.
     */
    private EditText etPriceMin, etPriceMax;
    private TextView tvUnit;
    private View moreLayout, priceLayout, houseLayout, sortLayout, areaLayout;
    /**
     * Second and third area columns. The third column is shown only while a second-column item
     * with children is open.
     */
    private RecyclerView rlAreaTwo, rlAreaThree;
    /**
     * Each adapter stays null until the panel of its tab type is inflated.
     */
    private MenuCmsDataAdapter areaOneAdapter, areaTwoAdapter, areaThreeAdapter, priceAdapter, houseTypeAdapter, menuMoreAdapter, menuSortAdapter;
    /**
     * Compared by identity in the toggle click handlers to tell which map icon is showing.
     */
    private Object singleMapTag = new Object();
    private Object multiMapTag = new Object();
    /**
     * -1 while closed, otherwise the index of the open tab. setCloseText(TextView), the
     * setTabText(String) overload and the commit paths all read it, so it must still hold the open
     * tab until those steps have run.
     */
    private int currentTabPosition = -1;
    private Context context;

    public CmsDropDownMenu(Context context) {
        this(context, null);
    }

    public CmsDropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes. The TypedArray must be recycled once all values are read.
     */
    public CmsDropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, textSelectedColor);
        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, textUnselectedColor);
        menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, menuBackgroundColor);
        maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
        // Returns pixels. The fallback menuTextSize is also treated as pixels, so a bare default
        // of 14 means 14 px.
        menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);
        defMenuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, defMenuSelectedIcon);
        defMenuUnSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, defMenuUnSelectedIcon);
        menuChange = a.getBoolean(R.styleable.DropDownMenu_ddmenuChange, false);
        isDelay = a.getBoolean(R.styleable.DropDownMenu_ddmenuIsDelay, false);
        a.recycle();
    }

    public void setDropDownMenu(List<MenuParams> menuParams) {
        setDropDownMenu(menuParams, null, null);
    }

    public void setDropDownMenu(List<MenuParams> menuParams, Fragment fragment, FragmentManager fragmentManager) {
        setDropDownMenu(menuParams, fragment, fragmentManager, false, -1);
    }

    /**
     * Throws NullPointerException when the list is empty; a null list fails on isEmpty. Children
     * are added at fixed indexes: strip at 0, divider at 1, container at 2. That order has to
     * hold, because each addView index must not be larger than the current child count. multiMap
     * and mapType are accepted but not read here.
     */
    public void setDropDownMenu(List<MenuParams> menuParams, Fragment fragment, FragmentManager fragmentManager, boolean multiMap, int mapType) {
        if (menuParams.isEmpty()) {
            throw new NullPointerException("MenuParams不能为空");
        }
        // Clears any earlier build, so calling this again rebuilds the tabs and panels. New
        // adapters are created, while searchParams is left as it was.
        removeAllViews();
        // A fragment that implements the update interface becomes the listener and replaces any
        // earlier one.
        if (fragment != null && fragment instanceof OnUpDateSelectedListener) {
            this.upDateSelectedDataListener = (OnUpDateSelectedListener) fragment;
        }
        initTabMenuView();
        View v = new View(getContext());
        v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        v.setBackgroundColor(underlineColor);

        addView(v, 1);

        containerView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.container_layout, null);

        addView(containerView, 2);
        // The mask exists only in inline mode. closeMenu and switchMenu touch maskView only when
        // isDelay is false, which is what keeps it non-null there.
        if (!isDelay) {
            addMaskView();
        }
        // Runs after containerView is added, because inline mode inserts popupMenuViews into it at
        // index 2.
        addPopWindow(menuParams);
        // fragmentManager must be non-null whenever a fragment is passed.
        if (fragment != null) {
            fragmentManager.beginTransaction().replace(R.id.container_layout, fragment).commitAllowingStateLoss();
        }

    }

    /**
     * 添加遮罩层
     */
    private void addMaskView() {
        // Adds the dimming layer at index 1 of the container, below the panels at index 2, so it
        // covers the content but not the open panel. It starts hidden, and switchMenu or
        // switchMenuPositon fade it in.
        maskColor = context.getResources().getColor(R.color.color_66000000);
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // Tapping the dimmed area closes whichever panel is open.
        maskView.setOnClickListener(view -> {
            closeMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);
    }

    /**
     * 初始化tablayout
     */
    private void initTabMenuView() {
        // Creates the horizontal strip and adds it at index 0 so it sits above the divider and the
        // container.
        tabMenuView = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(LinearLayout.HORIZONTAL);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(params);
        addView(tabMenuView, 0);
    }

    /**
     * 初始化弹框
     */
    private void addPopWindow(List<MenuParams> menuParams) {
        // Adds a tab for each MenuParams, with isHasPop true so its clicks go to switchMenu, and
        // then builds the tab's panel. Inline panels get the height from getViewHeight and are
        // stacked in popupMenuViews, which starts hidden. Popup-mode panels are only collected;
        // showPop sizes them when it wraps them in a window.
        if (!isDelay) {
            popupMenuViews = new FrameLayout(getContext());
            popupMenuViews.setVisibility(GONE);
            this.menuParams = menuParams;
            for (int i = 0; i < menuParams.size(); i++) {
                MenuParams menuParams1 = menuParams.get(i);
                // The tab is added before its panel. addTab registers the menuSetting entry that
                // later text updates look up by position.
                addTab(menuParams1.getTabText(), true, i);
                View view = initPopupViews(menuParams1);
                if (view != null) {
                    view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, menuParams1.getViewHeight()));
                    popupMenuViews.addView(view);
                }
            }
            containerView.addView(popupMenuViews, 2);
        } else {
            // popupMenuViews is not created in this branch and stays null in popup mode.
            popViews = new ArrayList<>();
            this.menuParams = menuParams;
            for (int i = 0; i < menuParams.size(); i++) {
                MenuParams menuParams1 = menuParams.get(i);
                addTab(menuParams1.getTabText(), true, i);
                View view = initPopupViews(menuParams1);
                if (view != null) {
                    popViews.add(view);
                }
            }
        }
    }

    // tab类型 1:区域 2:价格 3:户型 4:更多 5:排序
    private View initPopupViews(MenuParams menuParams) {
        // Maps the tab type to its panel builder. Any other type yields null, and the tab then has
        // no panel.
        int type = menuParams.getTabType();
        if (1 == type) {
            return initAreaLayout();
        }
        if (2 == type) {
            return initPriceLayout();
        }
        if (3 == type) {
            return initHouseTypeLayout();
        }
        if (4 == type) {
            return initMoreLayout();
        }
        if (5 == type) {
            return initSortLayout();
        }
        return null;
    }

    /**
     * @param multiMap true 有多图
     * @param mapType  1:单图 2：多图
     */
    private void setMultiImg(boolean multiMap, int mapType) {
        // Appends a map toggle to the strip in its own RelativeLayout. Child 0 of that wrapper is
        // an ImageView, so code that casts child 0 to a TextView must not reach it.
        if (multiMap) {
            RelativeLayout child = new RelativeLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setPadding(0, 0, dpTpPx(20), 0);
            if (mapType == TYPE_MULTI_MAP_LAYOUT) {
                imageView.setImageResource(R.mipmap.icon_single_map);
                imageView.setTag(singleMapTag);
            } else {
                imageView.setImageResource(R.mipmap.icon_multi_map);
                imageView.setTag(multiMapTag);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            child.addView(imageView, params);
            tabMenuView.addView(child);
            // Each tap flips the tag and icon together. Moving from singleMapTag to multi reports
            // false, and moving back to single reports true. The open panel is closed in both
            // cases; the flip happens only when a listener is set.
            imageView.setOnClickListener(v -> {
                if (multiMapClickListener != null) {
                    if (v.getTag() == singleMapTag) {
                        v.setTag(multiMapTag);
                        imageView.setImageResource(R.mipmap.icon_multi_map);
                        multiMapClickListener.multiMapClick(false);
                    } else {
                        v.setTag(singleMapTag);
                        imageView.setImageResource(R.mipmap.icon_single_map);
                        multiMapClickListener.multiMapClick(true);
                    }
                }
                closeMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public void updateMultiImg(boolean multiMap) {
        if (tabMenuView == null) {
            return;
        }
    }

    /**
     * 设置切换按钮是否可点击
     *
     * @param flag
     */
    public void setTabClickable(boolean flag) {
        // Changes every strip child, including toggles. The strip must already exist, so a
        // setDropDownMenu call has to come first.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            tabMenuView.getChildAt(i).setClickable(flag);
        }
    }

    /**
     * 设置顶部按钮文字
     *
     * @param text
     * @param index
     */
    public void setTxt(String text, int index) {
        // Changes only the text. Colour and arrow stay as they are, unlike setTabText, which
        // reapplies the closed styling.
        if (tabMenuView.getChildCount() > index) {
            TextView item = (TextView) ((RelativeLayout) tabMenuView.getChildAt(index)).getChildAt(0);
            item.setText(text);
        }
    }

    /**
     * @param tabPosition
     */
    public void removeTabView(int tabPosition) {
        // Only the strip child is removed; menuParams, menuSetting and the panel containers are
        // left as they are.
        if (tabMenuView != null && tabMenuView.getChildCount() > tabPosition) {
            tabMenuView.removeViewAt(tabPosition);
        }
    }

    /**
     * Does nothing while no panel is open, because the index overload ignores -1.
     */
    public void setTabText(String text) {
        setTabText(text, currentTabPosition);
    }

    /**
     * 设置指定索引的tab的显示值
     *
     * @param text
     * @param index
     */
    public void setTabText(String text, int index) {
        // An index past the end gives a null child, and the method returns. After the text
        // changes, setCloseText reapplies the closed colour and the unselected arrow, even for the
        // tab that is open.
        if (index != -1) {
            RelativeLayout item = (RelativeLayout) tabMenuView.getChildAt(index);
            if (item == null || item.getChildCount() <= 0) {
                return;
            }
            TextView tab = (TextView) item.getChildAt(0);
            tab.setText(text);
            setCloseText(tab, index);
        }
    }

    /**
     * Does nothing when nothing is open. Otherwise it restores the tab's closed look and fades out
     * the inline panel and mask. In popup mode it leaves the window to disMissPop or to the
     * window's own dismiss handling. The close listener runs last, after the position is reset.
     */
    public void closeMenu() {
        if (currentTabPosition != -1) {
            RelativeLayout currentTab = (RelativeLayout) tabMenuView.getChildAt(currentTabPosition);
            if (currentTab.getChildAt(0) instanceof TextView) {
                TextView tab = (TextView) currentTab.getChildAt(0);
                // Must run before currentTabPosition becomes -1, because this overload reads the
                // index from it.
                setCloseText(tab);
                setTvRightDrawable(tab, currentTabPosition, false);
            }
            // In popup mode the PopupWindow itself is not dismissed here; showPop's dismiss
            // listener calls back into this method instead.
            if (!isDelay) {
                if (popupMenuViews != null) {
                    popupMenuViews.setVisibility(GONE);
                    // The visibility change comes before the animation, so the out animation runs
                    // as the view goes away.
                    popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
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

    /**
     * Uses the open tab's index, so it is only meaningful before closeMenu resets the position.
     */
    private void setCloseText(TextView tab) {
        setCloseText(tab, currentTabPosition);
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /**
     * With menuChange on, the colour comes from the tab's menuSetting entry: orange after a pick,
     * or the unselected colour after a reset. Without an entry, or with menuChange off, the
     * unselected colour is used. In every case the arrow becomes the unselected variant.
     */
    private void setCloseText(TextView tab, int index) {
        if (menuChange) {
            MenuParams menuParam = menuSetting.get(index);
            if (menuParam != null) {
                tab.setTextColor(menuParam.getTextColor());
                setTvRightDrawable(tab, menuParam, false);
            } else {
                tab.setTextColor(textUnselectedColor);
                setTvRightDrawable(tab, index, false);
            }
        } else {
            tab.setTextColor(textUnselectedColor);
            setTvRightDrawable(tab, index, false);
        }

    }

    /**
     * Builds only the strip and divider, with no container, mask or panels. Tabs are added with
     * isHasPop false, so a tap reaches switchMenuNoPop. The existing views are not removed first,
     * so a second call adds another strip at index 0.
     */
    public void setDropDownMenuNoPopwindow(List<MenuParams> menuParams, boolean multiMap, int mapType) {
        tabMenuView = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(LinearLayout.HORIZONTAL);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(params);
        addView(tabMenuView, 0);
        this.menuParams = menuParams;
        View v = new View(getContext());
        v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        v.setBackgroundColor(underlineColor);
        addView(v, 1);
        // addTab still fills menuSetting when menuChange is on, so the tab text updates work in
        // this mode too.
        for (int i = 0; i < menuParams.size(); i++) {
            MenuParams menuParam = menuParams.get(i);
            addTab(menuParam.getTabText(), false, i);
        }

        if (multiMap) {
            RelativeLayout child = new RelativeLayout(getContext());

            ImageView imageView = new ImageView(getContext());
            imageView.setPadding(0, 0, dpTpPx(20), 0);
            if (mapType == TYPE_MULTI_MAP_LAYOUT) {
                imageView.setImageResource(R.mipmap.icon_single_map);
                imageView.setTag(singleMapTag);
            } else {
                imageView.setImageResource(R.mipmap.icon_multi_map);
                imageView.setTag(multiMapTag);
            }
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            child.addView(imageView, params1);
            tabMenuView.addView(child);

            // Works like the setMultiImg toggle, with the same flip and the same true/false
            // reporting, but it does not close a menu afterwards.
            imageView.setOnClickListener(v1 -> {
                if (multiMapClickListener != null) {
                    if (v1.getTag() == singleMapTag) {
                        v1.setTag(multiMapTag);
                        imageView.setImageResource(R.mipmap.icon_multi_map);
                        multiMapClickListener.multiMapClick(false);
                    } else {
                        v1.setTag(singleMapTag);
                        imageView.setImageResource(R.mipmap.icon_single_map);
                        multiMapClickListener.multiMapClick(true);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
        }
    }

    /**
     * 不使用popwindow
     *
     * @param view
     */
    private void switchMenuNoPop(View view) {
        // Finds the tapped tab by identity, reports its index to scrollToListener and records it
        // as current. Nothing here sets the position back to -1, so isShowing stays true after the
        // first tap.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (view == tabMenuView.getChildAt(i)) {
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
     * 切换菜单
     *
     * @param view
     */
    public void switchMenu(View view) {
        // Opens, switches or closes panels for the tapped strip child. Every other tab gets its
        // closed look back, and in inline mode its panel is hidden. The strip child and the panel
        // at the same index must line up.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (view == tabMenuView.getChildAt(i)) {
                // In popup mode a second tap on the same tab only clears oldPosition and returns,
                // so that tap does not reopen the panel. The price popup's dismiss handler clears
                // oldPosition itself, so the next tap on price opens it again.
                if (isDelay) {
                    if (oldPosition == i) {
                        oldPosition = -1;
                        return;
                    }
                    oldPosition = i;

                    // Tapping the open tab closes it, except for price: price re-runs tabChange,
                    // which shows the existing window again with showAsDropDown.
                    if (currentTabPosition == i) {
                        if (menuParams.get(i).getTabType() != MenuParams.PRICE) {
                            closeMenu();
                            return;
                        } else {
                            tabChange(i);
                            if (switchMenuClickListener != null) {
                                switchMenuClickListener.switchMenu(i);
                            }
                        }
                    } else {
                        tabChange(i);
                        if (switchMenuClickListener != null) {
                            switchMenuClickListener.switchMenu(i);
                        }
                    }
                } else {
                    // In inline mode the switch listener hears about every tap on this tab,
                    // including the tap that closes it.
                    if (switchMenuClickListener != null) {
                        switchMenuClickListener.switchMenu(i);
                    }

                    if (currentTabPosition == i) {
                        closeMenu();
                    } else {
                        // From closed, the container and mask fade in together with the chosen
                        // panel. When another panel is already open, only the new child is shown;
                        // the else branch for the other indexes hides the rest.
                        if (currentTabPosition == -1) {
                            popupMenuViews.setVisibility(VISIBLE);
                            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));

                            maskView.setVisibility(VISIBLE);
                            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));

                            popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
                        } else {
                            popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
                        }
                        currentTabPosition = i;
                        RelativeLayout layout = (RelativeLayout) tabMenuView.getChildAt(i);
                        TextView tab = (TextView) layout.getChildAt(0);
                        tab.setGravity(Gravity.BOTTOM);
                        // With menuChange on, the colour comes from the menuSetting entry and the
                        // arrow turns red. Otherwise the tab only gets textSelectedColor and keeps
                        // its current arrow.
                        if (menuChange) {
                            MenuParams menuParams1 = menuSetting.get(currentTabPosition);
                            if (menuParams1 != null) {
                                tab.setTextColor(menuParams1.getTextColor());
                            } else {
                                tab.setTextColor(textUnselectedColor);
                            }
                            setTvRightDrawable(tab, menuParams1, true);
                        } else {
                            tab.setTextColor(textSelectedColor);
                        }
                    }
                }
            } else {
                // Assumes every strip child before and after the tapped one is a text tab.
                TextView tab = (TextView) ((RelativeLayout) tabMenuView.getChildAt(i)).getChildAt(0);
                setCloseText(tab, i);
                if (!isDelay) {
                    popupMenuViews.getChildAt(i).setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Opens the popup for a tab in popup mode. From closed it shows the panel right away when
     * isExpanded is set, and otherwise after a 300 ms timer that delivers on the main thread. When
     * a panel is already open, it shows the existing window again. The position and tab colour are
     * updated at once, so isShowing is true during the wait.
     */
    private void tabChange(int currentTab) {
        if (currentTabPosition == -1) {
            //未展开时延时显示弹框
            View view = popViews.get(currentTab);
            if (isExpanded) {
                showPop(currentTab, view);
            } else {
                // The timer subscription is not kept, so showPop runs when it fires whatever has
                // happened in the meantime.
                Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    showPop(currentTab, view);
                });
            }
        } else {
            if (popupWindow != null) {
                popupWindow.showAsDropDown(containerView);
            }
        }
        currentTabPosition = currentTab;
        RelativeLayout layout = (RelativeLayout) tabMenuView.getChildAt(currentTab);
        TextView tab = (TextView) layout.getChildAt(0);
        if (menuChange) {
            MenuParams menuParams1 = menuSetting.get(currentTabPosition);
            if (menuParams1 != null) {
                tab.setTextColor(menuParams1.getTextColor());
            } else {
                tab.setTextColor(textUnselectedColor);
            }
        } else {
            tab.setTextColor(textSelectedColor);
        }
        // The red arrow here is chosen from menuParams, not menuSetting, so a sort tab gets the
        // sort icon even when menuChange is off.
        setTvRightDrawable(tab, menuParams.get(currentTab), true);
    }

    private boolean isSortMenu(MenuParams menuParams) {
        return null != menuParams && menuParams.getTabType() == MenuParams.SORT;
    }

    private void setTvRightDrawable(TextView tab, int index, boolean isRed) {
        // Acts only when menuSetting has an entry at the index. The map is filled 0..n-1, so
        // size() works as an upper bound. With menuChange off it is empty, and no arrow is ever
        // set through this overload.
        if (menuSetting != null && index < menuSetting.size()) {
            setTvRightDrawable(tab, menuSetting.get(index), isRed);
        }
    }

    /**
     * Sort tabs switch between the two sort icons at their own size. Every other tab uses the
     * filter arrow, red when isRed is true. A null entry leaves the tab unchanged.
     */
    private void setTvRightDrawable(TextView tab, MenuParams menuParams, boolean isRed) {
        if (menuParams == null) return;
        int drawableResourceId;
        boolean isSortMenu = isSortMenu(menuParams);
        if (isSortMenu) {
            drawableResourceId = isRed ? R.mipmap.ic_selected_sort : R.mipmap.ic_un_selected_sort;
        } else {
            drawableResourceId = isRed ? R.mipmap.bg_cms_shaixuan_red : R.mipmap.bg_cms_shaixuan;
        }

        // The id check passes for any real resource id; the tab null check is what actually
        // guards.
        if (tab != null && drawableResourceId > 0) {
            Drawable nav_up = getResources().getDrawable(drawableResourceId);
            if (isSortMenu) {
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            } else {
                // setCompoundDrawables draws nothing without bounds. The box is 5 dp wide, running
                // from 4 dp to 9 dp down, so a 5 by 5 dp arrow sits 4 dp below the top of the text
                // line.
                nav_up.setBounds(0, dpTpPx(4), dpTpPx(5), dpTpPx(9));
            }
            tab.setCompoundDrawables(null, null, nav_up, null);
        }
    }

    /**
     * The tab index of the last popup-mode tap, or -1. A repeat tap on the same tab is only taken
     * as a close when this still holds that index.
     */
    private int oldPosition = -1;

    /**
     * Lets callers clear the repeat-tap guard after closing the popup from outside, so the next
     * tap on the same tab opens it.
     */
    public void resetOldPosition() {
        oldPosition = -1;
    }

    /**
     * Wraps the tab's panel in a new window, as wide as the parent and as tall as getViewHeight,
     * and anchors it below containerView. The price tab keeps focus so its EditTexts can take
     * input; every other type drops focus after showing. The tab arrow is reset through the index
     * overload, which acts only when menuSetting holds the position.
     */
    private void showPop(int currentTab, View view) {
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, menuParams.get(currentTab).getViewHeight(), false);
        int tabType = menuParams.get(currentTab).getTabType();
        // Focus is turned on before the window is shown, so the window first appears focusable for
        // every tab type.
        popupWindow.setFocusable(true);
        RelativeLayout layout1 = (RelativeLayout) tabMenuView.getChildAt(currentTab);
        if (layout1.getChildAt(0) instanceof TextView) {
            TextView tab = (TextView) layout1.getChildAt(0);
            setTvRightDrawable(tab, currentTab, false);
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // A background drawable is set together with the outside-touch flag, so taps outside the
        // window dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Lets the window resize when the soft keyboard opens over the price fields.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(containerView);
        if (tabType != MenuParams.PRICE) {
            popupWindow.setFocusable(false);
        }
        popViews.get(currentTab).setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
        // A touch with a negative y lies above the window's top edge, so the price keyboard is
        // hidden. Returning false leaves the touch to normal handling.
        popupWindow.setTouchInterceptor((v, event) -> {
            if (event.getY() < 0.0f) {
                hideInputKeyboard(etPriceMin);
            }
            return false;
        });

        // Every dismissal, whether by outside tap or by disMissPop, ends in closeMenu, which
        // resets the tab and the position. Only the price tab clears oldPosition here.
        popupWindow.setOnDismissListener(() -> {
            if (currentTabPosition < popViews.size() && currentTabPosition >= 0) {
                hideInputKeyboard(etPriceMin);
            }
            if (tabType == MenuParams.PRICE) {
                oldPosition = -1;
            }
            closeMenu();
        });
    }

    /**
     * Opens or closes a tab by index from code, with the same steps as the inline branch of
     * switchMenu. No listener is called and the tab gravity is left alone. In popup mode only the
     * tab colours change; no window is shown.
     */
    public void switchMenuPositon(int position) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            int index = i;
            if (position == index) {
                if (currentTabPosition == index) {
                    closeMenu();
                } else {
                    if (!isDelay) {
                        if (currentTabPosition == -1) {
                            popupMenuViews.setVisibility(VISIBLE);
                            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));

                            maskView.setVisibility(VISIBLE);
                            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));

                            popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
                        } else {
                            popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
                        }
                    }
                    currentTabPosition = index;
                    TextView tab = (TextView) ((RelativeLayout) tabMenuView.getChildAt(index)).getChildAt(0);
                    if (menuChange) {
                        MenuParams menuParams1 = menuSetting.get(currentTabPosition);
                        if (menuParams1 != null) {
                            tab.setTextColor(menuParams1.getTextColor());
                        } else {
                            tab.setTextColor(textUnselectedColor);
                        }
                        setTvRightDrawable(tab, index, true);
                    } else {
                        tab.setTextColor(textSelectedColor);
                    }
                }
            } else {
                TextView textView = ((TextView) ((RelativeLayout) tabMenuView.getChildAt(index)).getChildAt(0));
                setCloseText(textView, index);
                if (!isDelay) {
                    popupMenuViews.getChildAt(index).setVisibility(GONE);
                }
            }
        }
    }

    public void setOnScrollToTopListener(OnScrollToTopWithPositionListener listener) {
        this.scrollToListener = listener;
    }

    /**
     * Takes over another menu's state by reference: after this, both views share the same
     * menuSetting and menuParams objects, and a change made through either shows in both. Then,
     * for each position present in both strips, the tab text is copied, and the colour and closed
     * arrow too when the other view has a menuSetting entry.
     */
    public void setTabTexts(CmsDropDownMenu view) {
        this.menuSetting = view.menuSetting;
        this.menuParams = view.menuParams;
        for (int i = 0; i < menuParams.size(); i++) {
            RelativeLayout from = (RelativeLayout) view.tabMenuView.getChildAt(i);
            RelativeLayout to = (RelativeLayout) tabMenuView.getChildAt(i);
            if (from != null && from.getChildCount() > 0 && to != null && to.getChildCount() > 0) {
                TextView fromText = (TextView) from.getChildAt(0);
                TextView toText = (TextView) to.getChildAt(0);
                toText.setText(fromText.getText());
                if (view.menuSetting.get(i) != null) {
                    toText.setTextColor(view.menuSetting.get(i).getTextColor());
                    setTvRightDrawable(toText, view.menuSetting.get(i), false);
                }
            }
        }
    }

    /**
     * Read by tabChange. True shows a popup at once, false waits 300 ms.
     */
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setSwitchMenuClickListener(OnSwitchMenuClickListener switchMenuClickListener) {
        this.switchMenuClickListener = switchMenuClickListener;
    }

    /**
     * 移除单个选项
     */
    public void removeSelect(MenuData menuData) {
        // Removes one chosen item, for example a chip the user deletes. With an empty map, or a
        // null item or empty content, the listener is told and nothing else happens. Otherwise the
        // matching panel's checks and tab text are updated first, and then the item is removed
        // from searchParams.
        if (null == searchParams || searchParams.isEmpty() || menuData == null || TextUtils.isEmpty(menuData.getContent())) {
            if (upDateSelectedDataListener != null) {
                upDateSelectedDataListener.upDateSelectedData(searchParams);
            }
            return;
        }
        String dataKey = menuData.getKey();
        // Items without a data type get one inferred from their key, so the switch below can route
        // them.
        if (menuData.getDataType() < 1) {
            setDataType(menuData, dataKey);
        }
        MenuParams menuParams1 = getTabMenu(menuData.getDataType());
        switch (menuData.getDataType()) {
            // The area item is removed from the deepest visible column. When delSelect returns
            // true, the tab falls back to its title. In the third column that case also resets the
            // second column, scrolls the third to the top and hides it. Otherwise the tab shows
            // the remaining picks.
            case 1:
                if (rlAreaThree.getVisibility() == VISIBLE) {
                    boolean parent = areaThreeAdapter.delSelect(menuData);
                    if (parent) {
                        resetTab(menuParams1);
                        areaTwoAdapter.reset(areaTwoAdapter.getData());
                        rlAreaThree.scrollToPosition(0);
                        rlAreaThree.setVisibility(GONE);
                    } else {
                        removeChangeTab(menuParams1, areaThreeAdapter.getSelectData());
                    }
                } else {
                    boolean parent = areaTwoAdapter.delSelect(menuData);
                    if (parent) {
                        resetTab(menuParams1);
                    } else {
                        removeChangeTab(menuParams1, areaTwoAdapter.getSelectData());
                    }
                }
                break;
            // A typed price range is not in the list, so it is undone by clearing both fields,
            // which also fires the text watchers, and resetting the tab.
            case 2:
                if (menuData.isPriceCustom()) {
                    resetTab(menuParams1);
                    etPriceMax.setText("");
                    etPriceMin.setText("");
                } else {
                    if (priceAdapter.delSelect(menuData)) {
                        resetTab(menuParams1);
                    } else {
                        removeChangeTab(menuParams1, priceAdapter.getSelectData());
                    }
                }
                break;
            case 3:
                if (houseTypeAdapter.delSelect(menuData)) {
                    resetTab(menuParams1);
                } else {
                    removeChangeTab(menuParams1, houseTypeAdapter.getSelectData());
                }
                break;
            // The tab text is recalculated from what the more panel still has checked. When
            // delMoreSelect returns a parent item, only the first child's key is removed, because
            // the loop stops after one pass.
            case 4:
                MenuData delSelect = menuMoreAdapter.delMoreSelect(menuData);
                removeChangeTab(menuParams1, menuMoreAdapter.getMoreSelectData());
                if (delSelect != null) {
                    List<MenuData> childList = delSelect.getChildList();
                    if (childList != null && !childList.isEmpty()) {
                        for (MenuData data : childList) {
                            this.searchParams.remove(data.getKey());
                            break;
                        }
                    }
                }
                break;
        }
        // A one-item list loses its whole key, whatever its content. Longer lists lose the first
        // item with the same content and keep the rest. For example, key k with [A, B]: removing B
        // leaves k mapped to [A], while k with [A] is dropped even when asked to remove B.
        String selectKey = menuData.getKey();
        List<MenuData> menuDataList = this.searchParams.get(selectKey);
        if (null != menuDataList && !menuDataList.isEmpty()) {
            if (menuDataList.size() == 1) {
                this.searchParams.remove(selectKey);
            } else {
                Iterator<MenuData> iterator = menuDataList.iterator();
                while (iterator.hasNext()) {
                    if (menuData.getContent().equals(iterator.next().getContent())) {
                        iterator.remove();
                        this.searchParams.put(selectKey, menuDataList);
                        break;
                    }
                }
            }
        }
        if (upDateSelectedDataListener != null) {
            upDateSelectedDataListener.upDateSelectedData(searchParams);
        }
    }

    /**
     * Infers the tab type from the key: the listed area keys give 1, "price" gives 2, "room" gives
     * 3, and any other key, including a null one, gives 4. A sort type is never inferred.
     */
    private void setDataType(MenuData menuData, String dataKey) {
        if ("cityarea2_id".equals(dataKey)
                || "subway".equals(dataKey)
                || "subwayline".equals(dataKey)
                || "cityarea_id".equals(dataKey)
                || "distance".equals(dataKey)
                || "cate_line".equals(dataKey)
                || "cate_metro".equals(dataKey)
                || "region".equals(dataKey)
                || "cate_circle".equals(dataKey)
        ) {
            menuData.setDataType(1);
        } else if ("price".equals(menuData.getKey())) {
            menuData.setDataType(2);
        } else if ("room".equals(menuData.getKey())) {
            menuData.setDataType(3);
        } else {
            menuData.setDataType(4);
        }
    }

    /**
     * Stores the unselected colour in the entry and restores the tab title from menuParams at the
     * entry's position. setTabText then reapplies the closed look with that colour.
     */
    private void resetTab(MenuParams menuParams1) {
        if (menuParams1 == null) return;
        menuParams1.setTextColor(textUnselectedColor);
        setTabText(menuParams.get(menuParams1.getTabPosition()).getTabText(), menuParams1.getTabPosition());
    }

    /**
     * After a removal, no remaining picks resets the tab. One pick shows its showContent. Two or
     * more show the title with a count. The orange colour is stored in the entry so setCloseText
     * picks it up. selectData must not be null.
     */
    private void removeChangeTab(MenuParams menuParams1, List<MenuData> selectData) {
        if (menuParams1 == null) return;
        if (selectData.isEmpty()) {
            resetTab(menuParams1);
        } else {
            menuParams1.setTextColor(context.getResources().getColor(R.color.color_FF8400));
            int size = selectData.size();
            if (size > 1) {
                dealCountText(menuParams1.getTabPosition(), size);
            } else {
                setTabText(selectData.get(0).getShowContent(), menuParams1.getTabPosition());
            }
        }
    }

    /**
     * 显示多选数据
     *
     * @param tabPosition
     * @param count
     */
    private void dealCountText(int tabPosition, int count) {
        // Builds "title(count)". A tab titled "更多" uses "多选" instead. A tab titled "区域" uses the
        // checked first-column item's text, so three picks under that item show as that text
        // followed by "(3)".
        String tabText = menuParams.get(tabPosition).getTabText();
        if ("更多".equals(tabText)) {
            tabText = "多选";
        }
        if ("区域".equals(tabText)) {
            for (MenuData data : areaOneAdapter.getData()) {
                if (data.isChecked()) {
                    tabText = data.getShowContent();
                    break;
                }
            }
        }
        setTabText(tabText + "(" + count + ")", tabPosition);
    }

    /**
     * 清除特殊多选
     * 清除多选项
     *
     * @param selects
     */
    public void removeSelect(List<MenuData> selects) {
        // Batch removal for more-panel items. For each valid item the panel check is removed, the
        // first child key of the returned parent is dropped, and the item comes out of its key's
        // list. The type-4 tab text and the listener are updated once at the end. The map is
        // tested for each item, so once it is empty the remaining items are skipped.
        if (null == selects || selects.isEmpty()) {
            return;
        }
        for (MenuData delData : selects) {
            if (null == searchParams || searchParams.isEmpty() || delData == null || TextUtils.isEmpty(delData.getContent())) {
                continue;
            }

            MenuData delSelect = menuMoreAdapter.delMoreSelect(delData);
            if (delSelect != null) {
                List<MenuData> childList = delSelect.getChildList();
                if (childList != null && !childList.isEmpty()) {
                    for (MenuData data : childList) {
                        this.searchParams.remove(data.getKey());
                        break;
                    }
                }
            }

            removeSearchParams(delData);
        }
        removeChangeTab(getTabMenu(4), menuMoreAdapter.getMoreSelectData());
        if (upDateSelectedDataListener != null) {
            upDateSelectedDataListener.upDateSelectedData(searchParams);
        }
    }

    /**
     * Removes only the first item with the same content, and drops the key only when its list ends
     * up empty. Unlike removeSelect(MenuData), a one-item list whose content differs is kept.
     */
    private void removeSearchParams(MenuData delData) {
        String selectKey = delData.getKey();
        List<MenuData> menuDataList = searchParams.get(selectKey);
        if (menuDataList == null || menuDataList.isEmpty()) return;
        Iterator<MenuData> iterator = menuDataList.iterator();
        while (iterator.hasNext()) {
            if (delData.getContent().equals(iterator.next().getContent())) {
                iterator.remove();
                break;
            }
        }
        if (menuDataList.isEmpty()) {
            searchParams.remove(selectKey);
        }
    }

    /**
     * Returns the menuSetting entry for the first tab in menuParams with this type. The result is
     * null when no tab has the type or menuChange is off, and the tab-text helpers then do
     * nothing.
     */
    public MenuParams getTabMenu(int type) {
        for (MenuParams menuParams1 : menuParams) {
            if (menuParams1.getTabType() == type) {
                return menuSetting.get(menuParams1.getTabPosition());
            }
        }
        return null;
    }

    //region 专用于赋值
    public void setSearchParams(HashMap<String, List<MenuData>> searchParams) {
        // Keeps the caller's map as the live map, so later choices, removals and reset() change
        // that same object. A null or empty map is stored and nothing is restored. Each entry's
        // items are checked in their panels, and with menuChange on the tab texts are rebuilt
        // afterwards.
        this.searchParams = searchParams;
        if (this.searchParams == null || this.searchParams.isEmpty()) return;
        ArrayList<BaseQuickAdapter> adapters = new ArrayList<>();
        ArrayList<MenuData> areaDataList = new ArrayList<>();
        ArrayList<MenuData> priceDataList = new ArrayList<>();
        ArrayList<MenuData> houseDataList = new ArrayList<>();
        ArrayList<MenuData> moreDataList = new ArrayList<>();

        Set<Map.Entry<String, List<MenuData>>> entries = this.searchParams.entrySet();
        for (Map.Entry<String, List<MenuData>> entry : entries) {
            List<MenuData> datas = entry.getValue();
            if (datas == null || datas.isEmpty()) continue;
            // Each entry's items are routed on the main thread. Routing uses realDataType, or
            // dataType when realDataType is -1, and falls back to the key. Items with an empty
            // showContent or content are skipped. The touched adapters are notified in onComplete
            // on the main thread.
            Observable.fromIterable(datas).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(menuData -> {
                if (TextUtils.isEmpty(menuData.getShowContent()) || TextUtils.isEmpty(menuData.getContent())) {
                    return;
                }
                String key = menuData.getKey();
                switch (menuData.getRealDataType() == -1 ? menuData.getDataType() : menuData.getRealDataType()) {
                    case 1:
                        dealAreaData(areaDataList, menuData);
                        break;
                    case 2:
                        dealData(adapters, priceDataList, menuData, priceAdapter, 2, true);
                        break;
                    case 3:
                        dealData(adapters, houseDataList, menuData, houseTypeAdapter, 3, true);
                        break;
                    case 4:
                        dealData(adapters, moreDataList, menuData, menuMoreAdapter, 4, false);
                        break;
                    default:
                        if ("cityarea2_id".equals(key)
                                || "subway".equals(key)
                                || "subwayline".equals(key)
                                || "cityarea_id".equals(key)
                                || "distance".equals(key)
                                || "cate_line".equals(key)
                                || "cate_metro".equals(key)
                                || "region".equals(key)
                                || "cate_circle".equals(key)) {
                            dealAreaData(areaDataList, menuData);
                        } else if ("price".equals(menuData.getKey())) {
                            dealData(adapters, priceDataList, menuData, priceAdapter, 2, true);
                        } else if ("room".equals(menuData.getKey())) {
                            dealData(adapters, houseDataList, menuData, houseTypeAdapter, 3, true);
                        } else {
                            dealData(adapters, moreDataList, menuData, menuMoreAdapter, 4, false);
                        }
                        break;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MenuData>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MenuData menuData) {

                }

                // An error also refreshes the adapters collected so far, so checks already made
                // become visible.
                @Override
                public void onError(Throwable e) {
                    for (BaseQuickAdapter adapter : adapters) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                    if (adapters.isEmpty()) return;
                    for (BaseQuickAdapter adapter : adapters) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        // The four lists are filled by the routing posted for each entry. Tab texts built from
        // them only include items routed before this 120 ms timer fires.
        if (menuChange) {//显示不显示多选文本
            Observable.timer(120, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                // A custom range is stored as "min-max" in showContent, so "100-300" fills the
                // fields with "100" and "300". Only the first price item is used, and the fields
                // fire their text watchers.
                if (priceDataList.size() > 0 && priceDataList.get(0).isPriceCustom()) {
                    String[] split = priceDataList.get(0).getShowContent().split("-");
                    if (etPriceMin != null) {
                        etPriceMin.setText(split[0]);
                        etPriceMax.setText(split[1]);
                    }
                }
                dealTabText(areaDataList);
                dealTabText(priceDataList);
                dealTabText(houseDataList);
                dealTabText(moreDataList);
                if (onTabChangeListener != null) {
                    onTabChangeListener.onTabChange();
                }
            });
        }
    }

    /**
     * District-style keys check first-column item 0 and load its children into column two.
     * Subway-style keys use item 1 when it exists. Column two is replaced for every routed item.
     * An item is collected for tab text only when checkAreaData matches it and menuChange is on.
     */
    private void dealAreaData(ArrayList<MenuData> areaDataList, MenuData menuData) {
        String key1 = menuData.getKey();
        List<MenuData> data = areaOneAdapter.getData();
        if ("cityarea2_id".equals(key1)
                || "cityarea_id".equals(key1)
                || "region".equals(key1)
                || "cate_circle".equals(key1)) {
            areaOneAdapter.checked(0);
            MenuData menuData1 = data.get(0);
            setTwoAdapterData(menuData1.getChildList());
            if (checkAreaData(menuData1, menuData) && menuChange) {
                menuData.setDataType(1);
                areaDataList.add(menuData);
            }
        }
        // Subway keys are ignored when the first column has only one item.
        if ("subway".equals(key1) || "subwayline".equals(key1) || "cate_line".equals(key1) || "cate_metro".equals(key1)) {
            if (data.size() > 1) {
                areaOneAdapter.checked(1);
                MenuData menuData1 = areaOneAdapter.getData().get(1);
                setTwoAdapterData(menuData1.getChildList());
                if (checkAreaData(data.get(1), menuData) && menuChange) {
                    menuData.setDataType(1);
                    areaDataList.add(menuData);
                }
            }
        }
    }

    /**
     * Finds the second-level item the user's pick belongs to. A child matches when its content,
     * parsed as an int, equals the pick's pid, or when the contents are equal. On a match the
     * children are loaded into column three and shown. The pick is checked there too, unless it is
     * the second-level item itself.
     */
    private boolean checkAreaData(MenuData oneData, MenuData userData) {
        int dataPid = userData.getPid();
        String dataContent = userData.getContent();
        List<MenuData> areaChild = oneData.getChildList();
        if (areaChild == null || areaChild.isEmpty()) return false;
        for (MenuData data : areaChild) {
            // Every non-empty child content is parsed as an int before the content comparison, so
            // a non-numeric one throws NumberFormatException. Inside setSearchParams that ends the
            // entry's stream through onError.
            if (TextUtils.isEmpty(data.getContent()) || (dataPid != Integer.parseInt(data.getContent()) && !dataContent.equals(data.getContent()))) {
                continue;
            }
            // A pid below 1 means the pick is itself second-level. Its own content then becomes
            // the id, so pid 0 with content "12" checks second-level item "12".
            if (dataPid < 1) {
                dataPid = Integer.parseInt(dataContent);
            }
            // Column three is opened only when the second column reports the item as checked.
            if (areaTwoAdapter.checkedAreaData(String.valueOf(dataPid))) {
                List<MenuData> childList = data.getChildList();
                setThreaAdapterData(childList);
                rlAreaThree.setVisibility(VISIBLE);
                if (!userData.getShowContent().equals(data.getShowContent())) {
                    areaThreeAdapter.checkedAreaData(userData);
                    areaThreeAdapter.notifyDataSetChanged();
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Checks the restored item in its panel. Only a matched item is collected, and only with
     * menuChange on. The first time an adapter is touched, its first no-limit item is unchecked
     * when clearNoLimit is set, so the restored pick does not show next to it. The adapter is
     * recorded for one notifyDataSetChanged call at the end.
     */
    private void dealData(ArrayList<BaseQuickAdapter> adapters, ArrayList<MenuData> menuDataList, MenuData menuData, MenuCmsDataAdapter adapter, int menuParamsType, boolean clearNoLimit) {
        boolean checked = adapter.checked(menuData);
        if (checked) {
            if (menuChange) {
                menuData.setDataType(menuParamsType);
                menuDataList.add(menuData);
            }
            // The list works as a set, so each adapter is cleared and refreshed once however many
            // items it gets.
            if (!adapters.contains(adapter)) {
                //取消不限的选中
                if (clearNoLimit) {
                    for (MenuData data : adapter.getData()) {
                        if (data.isNoLimit()) {
                            data.setChecked(false);
                            break;
                        }
                    }
                }
                adapters.add(adapter);
            }
        }
    }

    /**
     * Finds the tab whose type matches any item in the list, using realDataType when it is set.
     * The outer loop does not stop, so the last matching tab wins. That tab shows a count for
     * several items, or the single item's text with the price unit added for a custom range.
     * setCloseText then applies the orange colour.
     */
    private void dealTabText(List<MenuData> menuDatas) {
        if (menuDatas == null || menuDatas.isEmpty()) return;
        int index = -1;
        for (int i = 0; i < menuParams.size(); i++) {
            MenuParams menuParams1 = menuParams.get(i);
            for (MenuData data : menuDatas) {
                if (data.getRealDataType() != -1 ? data.getRealDataType() == menuParams1.getTabType() : data.getDataType() == menuParams1.getTabType()) { //找到对应的menuParams
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            MenuParams menuParams1 = menuSetting.get(index);
            if (menuParams1 != null) {
                if (menuDatas.size() > 1) {
                    menuParams1.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                    dealCountText(index, menuDatas.size());
                } else {
                    menuParams1.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                    MenuData menuData = menuDatas.get(0);
                    String priceUnit = menuData.getPriceUnit();
                    if (!TextUtils.isEmpty(priceUnit)) {
                        if (menuData.isPriceCustom()) {
                            setTabText(menuData.getShowContent() + priceUnit, index);
                        } else {
                            setTabText(menuData.getShowContent(), index);
                        }
                    } else {
                        setTabText(menuData.getShowContent(), index);
                    }
                }
                RelativeLayout layout = (RelativeLayout) tabMenuView.getChildAt(index);
                TextView tab = (TextView) layout.getChildAt(0);
                setCloseText(tab, index);
            }
        }
    }

    /**
     * Turns a panel list into searchParams. Only items with a key, or no-limit items, are read.
     * Each checked item is added to one shared list, which is put under every checked item's key;
     * picks A under k1 and B under k2 leave both keys mapped to the same [A, B] list. A checked
     * no-limit item removes its listed keys and ends the scan. The tab then shows the title, a
     * count, or the single pick.
     */
    private void dealParams(List<MenuData> menuDatas) {
        boolean checked = false;
        List<MenuData> menuData = new ArrayList<>();
        int checkCount = 0;
        MenuData targetMenuData = null;
        for (MenuData data : menuDatas) {
            // Sort no-limit items reach here with a blank key, through dealSelect, and still pass
            // because of isNoLimit.
            if (!TextUtils.isEmpty(data.getKey()) || data.isNoLimit()) {
                if (data.isChecked()) {

                    // The no-limit item is added to the list too, so dealNoLimit can clear the
                    // list and reuse it.
                    menuData.add(data);
                    if (!data.isNoLimit()) {
                        checkCount++;
                        if (checkCount == 1) {
                            targetMenuData = data;
                        } else {
                            targetMenuData = null;
                        }
                        searchParams.put(data.getKey(), menuData);
                    } else {
                        // The keys listed on the no-limit item are removed, so choosing it wipes
                        // the tab's earlier picks.
                        String[] keys = data.getKeys();
                        if (keys != null && keys.length > 0) {
                            for (String k : keys) {
                                if (!TextUtils.isEmpty(k)) {
                                    if (searchParams.containsKey(k)) {
                                        searchParams.remove(k);
                                    }
                                }
                            }
                        }
                        checked = true;
                        break;
                    }
                }
            }
        }
        // The entry and the text target both come from currentTabPosition, so this must run while
        // the panel is still open, before closeMenu.
        if (menuChange) {
            MenuParams menuParams1 = menuSetting.get(currentTabPosition);
            if (checkCount == 0 || menuParams1 == null) {
                if (menuParams1 != null) {
                    menuParams1.setTextColor(textUnselectedColor);
                }
                if (currentTabPosition == -1 || currentTabPosition >= menuParams.size())
                    return;
                setTabText(menuParams.get(currentTabPosition).getTabText());
            } else if (targetMenuData == null) {
                menuParams1.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                if (currentTabPosition == -1 || currentTabPosition >= menuParams.size())
                    return;
                dealCountText(currentTabPosition, checkCount);
            } else {
                menuParams1.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                if (targetMenuData.isPriceCustom()) {
                    String price = tvUnit.getText().toString().trim();
                    if (!TextUtils.isEmpty(price)) {
                        setTabText(targetMenuData.getShowContent() + price);
                    } else {
                        setTabText(targetMenuData.getShowContent());
                    }
                } else {
                    setTabText(targetMenuData.getShowContent());
                }
            }
        }

        dealNoLimit(menuDatas, checked, menuData);

        if (upDateSelectedDataListener != null) {
            upDateSelectedDataListener.upDateSelectedData(searchParams);
        }
    }

    /**
     * Removes every key listed by any first-level area item. This clears earlier area picks before
     * a new commit, so district picks and subway picks never coexist.
     */
    private void removeAreaKeys() {
        if (areaData != null && !areaData.isEmpty()) {
            for (MenuData menuData : areaData) {
                String[] keys = menuData.getKeys();
                if (keys != null && keys.length > 0) {
                    for (String key : keys) {
                        if (!TextUtils.isEmpty(key) && searchParams.containsKey(key)) {
                            searchParams.remove(key);
                        }
                    }
                }
            }
        }
    }

    /**
     * Commits a single-select list and then closes the inline panel. The first item's data type
     * decides the prep. Area clears all area keys. Sort blanks no-limit keys, so dealNoLimit later
     * puts nothing in the map for "no limit".
     */
    private void dealSelect(List<MenuData> menuDatas) {
        if (menuDatas == null || menuDatas.isEmpty()) return;

        MenuData menuData1 = menuDatas.get(0);
        if (1 == menuData1.getDataType()) {
            removeAreaKeys();
        } else if (5 == menuData1.getDataType()) {//排序中不限的key置空
            for (MenuData menuData : menuDatas) {
                if (menuData.isNoLimit()) {
                    menuData.setKey("");
                }
            }
        }
        dealParams(menuDatas);
        closeMenu();
    }

    /**
     * Commits the more panel. For each group, its key and moreKeys are removed first. Checked leaf
     * children are collected under the first leaf's key. Checked grandchildren, and checked items
     * in moreChild groups, are stored under their own first key. count and selectData track the
     * total picks and the single pick, for the tab text built in onComplete.
     */
    public void addMoreSelectData(List<MenuData> menuDatas) {
        if (menuDatas == null || menuDatas.isEmpty()) return;
        AtomicInteger count = new AtomicInteger();
        AtomicReference<MenuData> selectData = new AtomicReference<>();
        Observable.fromIterable(menuDatas)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(menuData -> {
                    List<MenuData> menuDatas1 = menuData.getChildList();

                    // Removing first means unchecking everything in a group drops it from the map.
                    searchParams.remove(menuData.getKey());
                    List<String> moreKeys = menuData.getMoreKeys();
                    if (moreKeys != null && !moreKeys.isEmpty()) {
                        for (String key : moreKeys) {
                            searchParams.remove(key);
                        }
                    }
                    if (menuDatas1 == null || menuDatas1.isEmpty()) return;
                    List<MenuData> moreParents = new ArrayList<>();
                    for (MenuData menuData1 : menuDatas1) {
                        if (!menuData1.isChecked()) {
                            continue;
                        }
                        // A checked child without children is a leaf choice; children with their
                        // own lists are handled as groups below.
                        if (menuData1.getChildList() == null || menuData1.getChildList().isEmpty()) {
                            moreParents.add(menuData1);
                            count.getAndIncrement();
                            if (count.get() == 1) {
                                selectData.set(menuData1);
                            } else {
                                selectData.set(null);
                            }
                            continue;
                        }
                        List<MenuData> childList = menuData1.getChildList();
                        if (childList == null || childList.isEmpty()) continue;
                        List<MenuData> childs = new ArrayList<>();
                        for (MenuData data : childList) {
                            if (data.isChecked()) {
                                count.getAndIncrement();
                                if (count.get() == 1) {
                                    selectData.set(data);
                                } else {
                                    selectData.set(null);
                                }
                                childs.add(data);
                            }
                        }
                        // The list goes under the first checked grandchild's key; it assumes all
                        // checked grandchildren share it.
                        if (!childs.isEmpty()) {
                            searchParams.put(childs.get(0).getKey(), childs);
                        }
                        ArrayList<MenuData> moreChild = menuData1.getMoreChild();
                        List<MenuData> moreData = new ArrayList<>();
                        if (moreChild != null && !moreChild.isEmpty()) {
                            for (MenuData menuData3 : moreChild) {
                                List<MenuData> childList1 = menuData3.getChildList();
                                if (childList1 == null || childList1.isEmpty())
                                    continue;
                                for (MenuData data : childList1) {
                                    if (data.isChecked()) {
                                        count.getAndIncrement();
                                        if (count.get() == 1) {
                                            selectData.set(data);
                                        } else {
                                            selectData.set(null);
                                        }
                                        moreData.add(data);
                                    }
                                }
                            }
                            if (!moreData.isEmpty()) {
                                searchParams.put(moreData.get(0).getKey(), moreData);
                            }
                        }
                    }
                    // Both branches store the list under the first leaf's key, because the first
                    // branch runs only when that key equals the group's key.
                    if (!moreParents.isEmpty()) {
                        String key = moreParents.get(0).getKey();
                        if (menuData.getKey().equals(key)) {
                            searchParams.put(menuData.getKey(), moreParents);
                        } else {
                            searchParams.put(key, moreParents);
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MenuData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MenuData menuData) {

                    }

                    // On failure the map is still published and the panel closed, but the tab text
                    // is not rebuilt.
                    @Override
                    public void onError(Throwable e) {
                        if (upDateSelectedDataListener != null) {
                            upDateSelectedDataListener.upDateSelectedData(searchParams);
                        }
                        if (isDelay) {
                            disMissPop();
                        } else {
                            closeMenu();
                        }
                    }

                    // Empty means the tab shows its title, a single pick shows its text, and
                    // several picks show a count. Then the listener runs and the panel closes, by
                    // dismissing the window in popup mode or through closeMenu inline.
                    @Override
                    public void onComplete() {
                        if (menuChange) {
                            MenuParams menuParams1 = menuSetting.get(currentTabPosition);
                            if (count.get() == 0 || menuParams1 == null) {
                                if (menuParams1 != null) {
                                    menuParams1.setTextColor(textUnselectedColor);
                                }
                                if (currentTabPosition == -1 || currentTabPosition >= menuParams.size())
                                    return;
                                setTabText(menuParams.get(currentTabPosition).getTabText());
                            } else if (selectData.get() == null) {
                                menuParams1.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                                if (currentTabPosition == -1 || currentTabPosition >= menuParams.size())
                                    return;
                                dealCountText(currentTabPosition, count.intValue());
                            } else {
                                menuParams1.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                                setTabText(selectData.get().getShowContent());
                            }
                        }

                        if (upDateSelectedDataListener != null) {
                            upDateSelectedDataListener.upDateSelectedData(searchParams);
                        }
                        if (isDelay) {
                            disMissPop();
                        } else {
                            closeMenu();
                        }
                    }
                });
    }

    /**
     * Runs only when a no-limit item was chosen. A breadth-first pass removes the key of every
     * item and every descendant. Then the first no-limit item with a non-empty key is stored alone
     * under that key, reusing and clearing the shared list, and the tab shows its text.
     */
    private void dealNoLimit(List<MenuData> menuDatas, boolean checked, List<MenuData> menuData) {
        if (checked) {
            Queue<MenuData> queue = new LinkedList<>();
            for (MenuData md : menuDatas) {

                queue.offer(md);
                while (!queue.isEmpty()) {
                    MenuData md1 = queue.poll();
                    String key1 = md1.getKey();
                    if (!TextUtils.isEmpty(key1) && searchParams.containsKey(key1)) {
                        searchParams.remove(key1);
                    }
                    List<MenuData> childList1 = md1.getChildList();
                    if (childList1 != null && !childList1.isEmpty()) {
                        for (MenuData md2 : childList1) {
                            queue.offer(md2);
                        }
                    }
                }
            }
            // Only the first keyed no-limit item is stored, because the loop breaks after it.
            for (MenuData md : menuDatas) {
                String key = md.getKey();
                if (!TextUtils.isEmpty(key) && md.isNoLimit()) {
                    menuData.clear();
                    menuData.add(md);
                    searchParams.put(key, menuData);

                    if (menuChange) {
                        MenuParams menuParams1 = menuSetting.get(currentTabPosition);
                        if (menuParams1 != null) {

                            menuParams1.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                            if (md.isPriceCustom()) {
                                String price = tvUnit.getText().toString().trim();
                                if (!TextUtils.isEmpty(price)) {
                                    setTabText(md.getShowContent() + price);
                                } else {
                                    setTabText(md.getShowContent());
                                }
                            } else {
                                setTabText(md.getShowContent());
                            }
                        }
                    }
                    break;
                }
            }
        }
    }
//endregion

    //region 通用初始化数据或方法
    private View initAreaLayout() {
        // Builds the three-column area panel. Clear only unchecks column two and hides column
        // three; searchParams changes only when OK is pressed.
        areaLayout = LayoutInflater.from(context).inflate(R.layout.menu_cmsarea_layout, null);
        initAreaOneAdapter();
        initAreaTwoAdapter();
        initAreaThreeAdapter();
        // The clear button leaves column one and searchParams as they are.
        areaLayout.findViewById(R.id.btn_clear).setOnClickListener(v -> {
            areaTwoAdapter.reset(areaTwoAdapter.getData());
            rlAreaThree.scrollToPosition(0);
            rlAreaThree.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Old area keys are dropped first. The commit then reads the deepest visible column: the
        // third when it is shown, otherwise the second.
        areaLayout.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            removeAreaKeys();
            if (rlAreaThree.getVisibility() == VISIBLE) {
                dealParams(areaThreeAdapter.getData());
            } else {
                dealParams(areaTwoAdapter.getData());
            }
            if (isDelay) {
                disMissPop();
            } else {
                closeMenu();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return areaLayout;
    }

    /**
     * Clear calls moreReset on the panel's items. OK commits through addMoreSelectData, which also
     * closes the panel.
     */
    private View initMoreLayout() {
        moreLayout = LayoutInflater.from(context).inflate(R.layout.menu_more_layout, null);
        initMoreAdapter();
        moreLayout.findViewById(R.id.btn_clear).setOnClickListener(v -> {
            menuMoreAdapter.moreReset(menuMoreAdapter.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        moreLayout.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            addMoreSelectData(menuMoreAdapter.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return moreLayout;
    }

    private void initMoreAdapter() {
        RecyclerView rlMore = moreLayout.findViewById(R.id.rl_more);
        rlMore.setLayoutManager(new LinearLayoutManager(context));
        menuMoreAdapter = new MenuCmsDataAdapter(new ArrayList<>());
        rlMore.setAdapter(menuMoreAdapter);
    }

    /**
     * The sort panel has no buttons; a tap on an item commits it straight away through itemSelect.
     */
    private View initSortLayout() {
        sortLayout = LayoutInflater.from(context).inflate(R.layout.menu_sort_layout, null);
        initSortAdapter();
        return sortLayout;
    }

    private void initSortAdapter() {
        RecyclerView rvSort = sortLayout.findViewById(R.id.rv_sort);
        rvSort.setLayoutManager(new LinearLayoutManager(context));
        menuSortAdapter = new MenuCmsDataAdapter(new ArrayList<>());
        // itemSelect returns non-null only after a single-select commit, and only then is the
        // popup dismissed.
        menuSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuData menuData = itemSelect((MenuCmsDataAdapter) adapter, position);
            if (menuData == null) return;
            disMissPop();
        });
        rvSort.setAdapter(menuSortAdapter);
    }


    /**
     * OK commits every room-type item through dealSelect, which also closes the inline panel.
     * disMissPop then dismisses the window in popup mode.
     */
    private View initHouseTypeLayout() {
        houseLayout = LayoutInflater.from(context).inflate(R.layout.menu_room_layout, null);
        initHouseTypeAdapter();
        houseLayout.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dealSelect(houseTypeAdapter.getData());
            disMissPop();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return houseLayout;
    }

    /**
     * A room-type tap commits at once for single-select lists. For multi-select lists it only
     * toggles, and OK commits.
     */
    private void initHouseTypeAdapter() {
        RecyclerView rlHouseType = houseLayout.findViewById(R.id.rl_house_type);
        rlHouseType.setLayoutManager(new LinearLayoutManager(context));
        houseTypeAdapter = new MenuCmsDataAdapter(new ArrayList<>());
        rlHouseType.setAdapter(houseTypeAdapter);
        houseTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuData menuData = itemSelect((MenuCmsDataAdapter) adapter, position);
            if (menuData == null) return;

            disMissPop();
        });
    }

    // 隐藏软键盘
    protected void hideInputKeyboard(View view) {
        // Does nothing without a view. The view's window token tells the input manager which
        // keyboard to hide.
        if (view == null) {
            return;
        }
        InputMethodManager inputmanger = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputmanger != null) {
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds the price panel: a list of ranges plus min and max fields. OK either commits the list
     * picks or replaces them with the typed range.
     */
    private View initPriceLayout() {
        priceLayout = LayoutInflater.from(context).inflate(R.layout.menu_price_layout, null);
        etPriceMin = priceLayout.findViewById(R.id.et_price_min);
        tvUnit = priceLayout.findViewById(R.id.tvUnit);
        // The CMS price terms (pms) and a typed range are unit prices in 元/㎡.
        tvUnit.setText("元/㎡");
        etPriceMax = priceLayout.findViewById(R.id.et_price_max);
        initPriceAdapter();
        setEtListener();
        // Invalid input stops the commit after the toast in judgePrice. On a single-select list,
        // empty fields count as invalid. On a multi-select list, two empty fields commit the
        // checked list items instead.
        priceLayout.findViewById(R.id.tv_price_ok).setOnClickListener(v -> {
            String left = etPriceMin.getText().toString();
            String right = etPriceMax.getText().toString();
            if (!isMulti(priceAdapter.getData())) {
                if (judgePrice(left, right)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            } else {
                if (TextUtils.isEmpty(left) && TextUtils.isEmpty(right)) {
                    dealSelect(priceAdapter.getData());
                    hideSoftInputFromWindow(etPriceMin);
                    disMissPop();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else if (judgePrice(left, right)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            // A typed range replaces the list picks. The list is unchecked and the range is
            // written under the first item that has a key, so 100 and 300 become a custom item
            // "100-300", shown on the tab with the unit added.
            priceAdapter.reset(priceAdapter.getData());
            MenuData menuData;
            for (MenuData data : priceAdapter.getData()) {
                String key = data.getKey();
                if (TextUtils.isEmpty(key)) continue;
                searchParams.remove(key);
                List<MenuData> menuDatas = new ArrayList<>();
                menuData = new MenuData();
                menuData.setKey(key);
                menuData.setPriceCustom(true);
                menuData.setDataType(2);
                menuData.setContent(left + "-" + right);
                menuData.setShowContent(left + "-" + right);
                menuDatas.add(menuData);
                searchParams.put(key, menuDatas);
                // Only the first keyed item supplies the key, because the loop breaks after one
                // pass.
                if (menuChange) {
                    MenuParams menuParams1 = menuSetting.get(currentTabPosition);
                    if (menuParams1 != null) {
                        menuParams1.setTextColor(context.getResources().getColor(R.color.color_FF8400));
                        String price = tvUnit.getText().toString().trim();
                        if (!TextUtils.isEmpty(price)) {
                            setTabText(menuData.getShowContent() + price);
                        } else {
                            setTabText(menuData.getShowContent());
                        }
                    } else {
                        // When the tab has no menuSetting entry, the tab title is restored instead
                        // of the range text.
                        if (menuParams1 != null) {
                            menuParams1.setTextColor(textUnselectedColor);
                        }
                        if (currentTabPosition == -1 || currentTabPosition >= menuParams.size()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setTabText(menuParams.get(currentTabPosition).getTabText());
                    }
                }
                break;
            }
            if (upDateSelectedDataListener != null) {
                upDateSelectedDataListener.upDateSelectedData(searchParams);
            }
            hideSoftInputFromWindow(etPriceMin);
            if (isDelay) {
                disMissPop();
            } else {
                closeMenu();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return priceLayout;
    }


    /**
     * Typing in either field clears the list picks when the other field already has text.
     */
    private void setEtListener() {
        etPriceMin.addTextChangedListener(leftTextWatcher);
        etPriceMax.addTextChangedListener(rightTextWatcher);
    }

    /**
     * Attached to the min field but reading the max field. Once both fields have text, the price
     * list is reset, with priceIsReset passed along, and the flag is then cleared.
     */
    TextWatcher leftTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String leftEtStr = etPriceMax.getText().toString().trim();
            if (!TextUtils.isEmpty(leftEtStr)) {
                if (priceAdapter != null) {
                    priceAdapter.reset(priceAdapter.getData(), priceIsReset);
                    priceIsReset = false;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * The mirror watcher on the max field, which reads the min field before resetting the list.
     */
    TextWatcher rightTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String leftEtStr = etPriceMin.getText().toString().trim();
            if (!TextUtils.isEmpty(leftEtStr)) {
                if (priceAdapter != null) {
                    priceAdapter.reset(priceAdapter.getData(), priceIsReset);
                    priceIsReset = false;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Unlike hideInputKeyboard there is no null check, so editText must exist; the price OK
     * handler is the only caller.
     */
    private void hideSoftInputFromWindow(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);  //隐藏键盘
    }

    /**
     * Returns true for invalid input, after a toast. Input is invalid when a field is empty, a
     * value is negative, or min is not below max; 100 and 100 fail. Text that is not an int,
     * including values above 2147483647, fails too.
     */
    private boolean judgePrice(String left, String right) {
        if (!TextUtils.isEmpty(left) && !TextUtils.isEmpty(right)) {
            int leftValueInt;
            int rightValueInt;
            try {
                leftValueInt = Integer.parseInt(left);
                rightValueInt = Integer.parseInt(right);
            } catch (NumberFormatException e) {
                Toast.makeText(context, "输入有误", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (leftValueInt < 0 || rightValueInt < 0 || leftValueInt >= rightValueInt) {
                Toast.makeText(context, "输入有误", Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            Toast.makeText(context, "输入有误", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Clearing the fields fires the text watchers.
     */
    public void clearMinMaxPrice() {
        if (etPriceMin != null && etPriceMax != null) {
            etPriceMin.setText("");
            etPriceMax.setText("");
        }
    }

    /**
     * A list tap clears the typed range first, so that range cannot override the pick. The popup
     * closes only when itemSelect committed. priceIsReset is then raised for the next edit of a
     * field.
     */
    private void initPriceAdapter() {
        RecyclerView rlPrice = priceLayout.findViewById(R.id.rl_price);
        rlPrice.setLayoutManager(new LinearLayoutManager(context));
        priceAdapter = new MenuCmsDataAdapter(new ArrayList<>());
        rlPrice.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            clearMinMaxPrice();
            hideInputKeyboard(etPriceMin);
            MenuData menuData = itemSelect((MenuCmsDataAdapter) adapter, position);
            if (menuData != null) {
                disMissPop();
            }
            priceIsReset = true;
        });
    }

    /**
     * Toggles the tapped item. Positions past the end and header rows (item type 2) return null.
     * Single-select lists commit through dealSelect and return the item, so callers dismiss the
     * popup. Multi-select lists only keep the checks consistent and return null, leaving OK to
     * commit.
     */
    private MenuData itemSelect(MenuCmsDataAdapter adapter, int position) {
        List<MenuData> menuDatas = adapter.getData();
        if (position >= menuDatas.size()) {
            return null;
        }
        MenuData menuData = menuDatas.get(position);
        if (2 == menuData.getItemType())
            return null;
        menuData.setChecked(!menuData.isChecked());

        // In a single-select list, picking no-limit first unchecks everything; checked(position)
        // then marks the pick before the commit.
        if (!"1".equals(menuData.getIsMulti())) {
            if (menuData.isNoLimit()) {//如果不支持多选，取消掉不限
                adapter.reset(adapter.getData());
            }
            adapter.checked(position);
            dealSelect(menuDatas);
            return menuData;
        } else {
            // In a multi-select list, tapping no-limit keeps it checked and resets the others.
            if (menuData.isNoLimit()) {
                menuData.setChecked(true);
                if ("1".equals(menuData.getIsMulti())) {
                    adapter.reset(adapter.getData());
                } else {
                    dealSelect(menuDatas);
                    return menuData;
                }

            } else {
                // Picking another item unchecks a checked no-limit at index 0. When a tap leaves
                // nothing checked, the no-limit item at index 0 is checked again, so the list is
                // never empty. With [no-limit✓, A], tapping A twice ends with only no-limit
                // checked.
                MenuData noMenuData = menuDatas.get(0);
                if (noMenuData.isChecked() && noMenuData.isNoLimit()) {//之前选中的是不限
                    noMenuData.setChecked(false);
                    adapter.notifyDataSetChanged();
                } else {// 之前选择的是其他
                    boolean isHasCheck = false;
                    for (MenuData md : menuDatas) {
                        if (md.isChecked()) {
                            isHasCheck = true;
                            break;
                        }
                    }
                    if (isHasCheck) {
                        adapter.notifyItemChanged(position);
                    } else {
                        if (menuDatas.get(0).isNoLimit()) {
                            menuDatas.get(0).setChecked(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A committed third-column pick resets the children of every unchecked second-column item and
     * then dismisses the popup.
     */
    private void initAreaThreeAdapter() {
        rlAreaThree = areaLayout.findViewById(R.id.rl_area_three);
        rlAreaThree.setLayoutManager(new LinearLayoutManager(context));
        areaThreeAdapter = new MenuCmsDataAdapter(new ArrayList<>());
        rlAreaThree.setAdapter(areaThreeAdapter);
        areaThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuData menuData = itemSelect((MenuCmsDataAdapter) adapter, position);
            if (menuData == null) return;
            for (MenuData data : areaTwoAdapter.getData()) {
                if (!data.isChecked()) {
                    areaTwoAdapter.reset(data.getChildList());
                }
            }
            disMissPop();
        });
    }

    /**
     * Acts only in popup mode. Dismissing the window triggers its dismiss listener, which closes
     * the menu. Inline mode does nothing here and relies on closeMenu, which dealSelect and the OK
     * handlers call.
     */
    private void disMissPop() {
        if (isDelay) {
            if (currentTabPosition < popViews.size() && currentTabPosition >= 0) {
                hideInputKeyboard(etPriceMin);
            }
            // Without a window yet, the menu is closed directly and the close listener is called
            // here.
            if (isDelay && popupWindow != null) {
                popupWindow.dismiss();
            } else {
                closeMenu();
                if (onCloseMenuListener != null) {
                    onCloseMenuListener.onClouseMenu();
                }
            }
        }
    }

    private void initAreaTwoAdapter() {
        rlAreaTwo = areaLayout.findViewById(R.id.rl_area_two);
        rlAreaTwo.setLayoutManager(new LinearLayoutManager(context));
        areaTwoAdapter = new MenuCmsDataAdapter(new ArrayList<>());
        rlAreaTwo.setAdapter(areaTwoAdapter);
        // A leaf tap hides column three and toggles or commits through itemSelect. A tap on an
        // item with children checks it, clears column three and loads its children there without
        // committing.
        areaTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuData data = (MenuData) adapter.getData().get(position);
            if (2 == data.getItemType()) return;
            if (data.getChildList() == null || data.getChildList().isEmpty()) {
                rlAreaThree.setVisibility(View.GONE);
                MenuData menuData = itemSelect((MenuCmsDataAdapter) adapter, position);
                if (menuData != null) {
                    areaThreeAdapter.reset(areaThreeAdapter.getData());
                }
                disMissPop();
            } else {
                rlAreaThree.setVisibility(View.VISIBLE);
                areaThreeAdapter.reset(areaThreeAdapter.getData());
                areaTwoAdapter.checked(position);

                setThreaAdapterData(data.getChildList());
            }
        });
    }

    /**
     * A first-column item with children checks it, resets columns two and three, hides three and
     * loads its children into column two. A leaf goes through itemSelect.
     */
    private void initAreaOneAdapter() {
        RecyclerView rlAreaOne = areaLayout.findViewById(R.id.rl_area_one);
        rlAreaOne.setLayoutManager(new LinearLayoutManager(context));
        areaOneAdapter = new MenuCmsDataAdapter(new ArrayList<>());
        areaOneAdapter.setOneAdapter(true);
        rlAreaOne.setAdapter(areaOneAdapter);
        areaOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuData data = (MenuData) adapter.getData().get(position);
            if (2 == data.getItemType()) return;
            if (data.getChildList() == null || data.getChildList().isEmpty()) {
                itemSelect((MenuCmsDataAdapter) adapter, position);
            } else {
                areaOneAdapter.checked(position);
                if (areaTwoAdapter != null) {
                    areaTwoAdapter.reset(areaTwoAdapter.getData());
                }
                if (areaThreeAdapter != null && rlAreaThree.getVisibility() == VISIBLE) {
                    areaThreeAdapter.reset(areaThreeAdapter.getData());
                    rlAreaThree.setVisibility(GONE);
                }
                setTwoAdapterData(data.getChildList());
            }
        });
    }

    /**
     * setNewData replaces the column's list, and the scroll returns to the top.
     */
    private void setThreaAdapterData(List<MenuData> childList) {
        if (areaThreeAdapter == null) {
            rlAreaThree.setLayoutManager(new LinearLayoutManager(context));
            areaThreeAdapter = new MenuCmsDataAdapter(childList);
            rlAreaThree.setAdapter(areaThreeAdapter);
        } else {
            areaThreeAdapter.setNewData(childList);
            rlAreaThree.scrollToPosition(0);
        }
    }

    private void setTwoAdapterData(List<MenuData> childList) {
        // A null or empty list is ignored, so column two keeps its previous items.
        if (childList == null || childList.isEmpty()) return;
        rlAreaTwo.setVisibility(VISIBLE);
        if (areaTwoAdapter == null) {
            rlAreaTwo.setLayoutManager(new LinearLayoutManager(context));
            areaTwoAdapter = new MenuCmsDataAdapter(childList);
            rlAreaTwo.setAdapter(areaTwoAdapter);
        } else {
            areaTwoAdapter.setNewData(childList);
            rlAreaTwo.scrollToPosition(0);
        }
    }
    //endregion

    //region 外部调用方法
    public void setData(List<MenuData> areaData, int type) {
        // Fills one panel by tab type, the same 1..5 as initPopupViews. Adapters of types that
        // were never configured are null and skipped. For area, the first-level list is kept in
        // areaData, column one gets all of it, and column two gets the children of the first item
        // that has any.
        if (areaData == null || areaData.isEmpty()) return;
        if (1 == type) {
            this.areaData = areaData;
            setBottomLayoutVisbility(areaData, areaLayout);
            if (areaOneAdapter == null || areaTwoAdapter == null || areaThreeAdapter == null)
                return;
            areaOneAdapter.setNewData(areaData);
            for (MenuData menuData : areaData) {
                List<MenuData> childList = menuData.getChildList();
                if (childList == null || childList.isEmpty()) continue;
                areaTwoAdapter.setNewData(childList);
                break;
            }
        }
        if (2 == type) {
            if (priceAdapter != null) {
                priceAdapter.setNewData(areaData);
            }
        }

        if (3 == type) {
            if (houseTypeAdapter != null) {
                houseTypeAdapter.setNewData(areaData);
            }
            setBottomLayoutVisbility(areaData, houseLayout);
        }

        if (4 == type) {
            if (menuMoreAdapter != null) {
                menuMoreAdapter.setNewData(areaData);
            }
        }

        if (5 == type) {
            if (menuSortAdapter != null) {
                menuSortAdapter.setNewData(areaData);
            }
        }
    }

    /**
     * The OK and clear bar is shown only when some item at any depth allows multiple picks.
     */
    private void setBottomLayoutVisbility(List<MenuData> areaData, View areaLayout) {
        if (areaLayout != null) {
            View bottomLayout = areaLayout.findViewById(R.id.rl_bottom_layout);
            if (!isMulti(areaData)) {
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(GONE);
                }
            } else {
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * 数据是否可多选
     *
     * @param areaData
     * @return
     */
    public boolean isMulti(List<MenuData> areaData) {
        // Breadth-first over each top-level item and its descendants. It returns true at the first
        // item whose isMulti is "1", so one multi-select child anywhere makes the whole list
        // multi-select.
        if (areaData == null || areaData.isEmpty()) return false;
        Queue<MenuData> queue = new LinkedList<>();
        for (MenuData md : areaData) {
            queue.offer(md);
            while (!queue.isEmpty()) {
                MenuData md1 = queue.poll();
                if ("1".equals(md1.getIsMulti())) {
                    return true;
                }
                List<MenuData> childList1 = md1.getChildList();
                if (childList1 != null && !childList1.isEmpty()) {
                    for (MenuData md2 : childList1) {
                        queue.offer(md2);
                    }
                }
            }
        }
        return false;
    }

    public List<MenuData> getAreaData() {
        return areaData;
    }

    public void setAreaData(List<MenuData> areaData) {
        this.areaData = areaData;
    }

    /**
     * Puts every panel back to its default state and clears searchParams in place, so a map passed
     * to setSearchParams is emptied too. Area returns to first-column item 0. Every tab gets its
     * title, the unselected colour and the closed arrow. Only the position is marked closed; an
     * open panel or window is not hidden, and the price fields are kept.
     */
    public void reset() {
        if (areaOneAdapter != null) {
            List<MenuData> data = areaOneAdapter.getData();

            if (data != null && !data.isEmpty()) {
                MenuData menuData = data.get(0);
                if (menuData.getChildList() != null && !menuData.getChildList().isEmpty()) {
                    areaOneAdapter.checked(0);
                    if (areaTwoAdapter != null) {
                        areaTwoAdapter.reset(areaTwoAdapter.getData());
                    }
                    if (areaThreeAdapter != null && rlAreaThree.getVisibility() == VISIBLE) {
                        areaThreeAdapter.reset(areaThreeAdapter.getData());
                        rlAreaThree.setVisibility(GONE);
                    }
                    setTwoAdapterData(menuData.getChildList());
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
        if (menuSortAdapter != null) {
            menuSortAdapter.reset(menuSortAdapter.getData());
        }
        // The map is cleared, not replaced, so the listener's reference stays valid; the listener
        // is not called here.
        if (searchParams != null) {
            searchParams.clear();
        }
        // A tab without a menuSetting entry falls back to its title from menuParams. The strip
        // must hold only text tabs.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            RelativeLayout layout = (RelativeLayout) tabMenuView.getChildAt(i);
            TextView tab = (TextView) layout.getChildAt(0);
            MenuParams params = menuSetting.get(i);
            if (params == null) {
                tab.setText(menuParams.get(i).getTabText());
                tab.setTextColor(textUnselectedColor);
                continue;
            }
            params.setTextColor(textUnselectedColor);
            tab.setText(params.getTabText());
            tab.setTextColor(textUnselectedColor);
            setTvRightDrawable(tab, params, false);

        }
        currentTabPosition = -1;
    }

    /**
     * Builds one MenuParams for each title, with the type taken from the position: area, price,
     * room, more, sort. Heights are 320 dp for the first three, wrap-content for more and 241 dp
     * for sort. Titles beyond the fifth get only text and position.
     */
    public ArrayList<MenuParams> getDefaultMenuParams(String[] titles) {
        ArrayList<MenuParams> menuParamsArrayList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            MenuParams menuParams1 = new MenuParams();
            menuParams1.setTabText(titles[i]);
            if (i == 0) {
                menuParams1.setTabType(MenuParams.AREA);
                menuParams1.setViewHeight(applyDimension(320));
            } else if (i == 1) {
                menuParams1.setViewHeight(applyDimension(320));
                menuParams1.setTabType(MenuParams.PRICE);
            } else if (i == 2) {
                menuParams1.setViewHeight(applyDimension(320));
                menuParams1.setTabType(MenuParams.ROOM);
            } else if (i == 3) {
                menuParams1.setViewHeight(LayoutParams.WRAP_CONTENT);
                menuParams1.setTabType(MenuParams.MORE);
            } else if (i == 4) {
                // The wrap-content height is overwritten on the next line, so sort gets 241 dp.
                menuParams1.setViewHeight(LayoutParams.WRAP_CONTENT);
                menuParams1.setViewHeight(applyDimension(241));
                menuParams1.setTabType(MenuParams.SORT);
            }
            menuParams1.setTabPosition(i);
            menuParamsArrayList.add(menuParams1);
        }
        return menuParamsArrayList;
    }

    /**
     * Converts dp to px and truncates. At density 2.75, 5 dp gives 13.75, which becomes 13, while
     * dpTpPx gives 14.
     */
    private int applyDimension(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Adds an image-only sort button. A tap switches it to the selected sort icon and routes the
     * tap like a tab. Child 0 is an ImageView, so this wrapper cannot be treated as a text tab.
     */
    private void addSort() {
        RelativeLayout child = new RelativeLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setPadding(dpTpPx(10), 0, dpTpPx(20), dpTpPx(9));
        imageView.setImageResource(R.mipmap.bg_sort);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        child.addView(imageView, params);
        child.setOnClickListener(v -> {
            imageView.setImageResource(R.mipmap.ic_selected_sort);
            switchMenu(v);
            if (onScrollToListener != null) {
                onScrollToListener.onScrollTo(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tabMenuView.addView(child);
    }

    private void addTab(String tabText, boolean isHasPop, int position) {
        // The menuSetting entry takes its type from the position, 0 to 4, not from the MenuParams
        // that was passed in. That type only decides which arrow setTvRightDrawable draws, while
        // getTabMenu and switchMenu read the types from menuParams.
        if (menuChange) {
            MenuParams menuParam = new MenuParams(textSelectedColor, defMenuUnSelectedIcon);
            menuParam.setTabPosition(position);
            if (position == 0) {
                menuParam.setTabType(MenuParams.AREA);
            } else if (position == 1) {
                menuParam.setTabType(MenuParams.PRICE);
            } else if (position == 2) {
                menuParam.setTabType(MenuParams.ROOM);
            } else if (position == 3) {
                menuParam.setTabType(MenuParams.MORE);
            } else if (position == 4) {
                menuParam.setTabType(MenuParams.SORT);
            }
            menuParam.setTabText(tabText);

            menuSetting.put(position, menuParam);
        }
        RelativeLayout child = new RelativeLayout(getContext());
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER_HORIZONTAL);
        // menuTextSize is already in pixels, so the size is set in px.
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.setLayoutParams(layoutParams);

        tab.setTextColor(textUnselectedColor);
        // Only draws an arrow when menuChange put an entry in menuSetting above.
        setTvRightDrawable(tab, position, false);
        tab.setCompoundDrawablePadding(dpTpPx(3));
        tab.setText(tabText);
        tab.setPadding(dpTpPx(5), dpTpPx(5), dpTpPx(5), dpTpPx(12));
        // Zero width with weight 1 gives every tab wrapper an equal share of the strip.
        child.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        child.addView(tab);
        // Tabs with a panel go through switchMenu and then the scroll listener. Tabs without one
        // only report their index through switchMenuNoPop.
        child.setOnClickListener(v -> {
            if (isHasPop) {
                switchMenu(v);
                if (onScrollToListener != null) {
                    onScrollToListener.onScrollTo(v);
                }
            } else {
                switchMenuNoPop(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tabMenuView.addView(child);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
     */
    public int dpTpPx(float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getResources().getDisplayMetrics()) + 0.5);
    }

    public void setOnMultiMapListener(OnMultiMapListener listener) {
        this.multiMapClickListener = listener;
    }

    public void setOnScrollToListener(OnScrollToListener listener) {
        this.onScrollToListener = listener;
    }

    //endregion
    public interface OnScrollToTopWithPositionListener {
        /**
         * Called only in no-panel mode, with the index of the tapped strip child.
         */
        void onScroll(int position);
    }

    /**
     * isMulti is true when the toggle switches to the single-map icon and false when it switches
     * to the multi-map icon.
     */
    public interface OnMultiMapListener {
        void multiMapClick(boolean isMulti);
    }

    /**
     * Receives the tapped tab wrapper after switchMenu has handled it.
     */
    public interface OnScrollToListener {
        void onScrollTo(View v);
    }

    /**
     * In popup mode it fires after a tab opens. Inline it fires before the toggle, including the
     * tap that closes a tab.
     */
    public interface OnSwitchMenuClickListener {
        void switchMenu(int position);
    }

    /**
     * Called from closeMenu after the position is reset, and from disMissPop when no window
     * exists.
     */
    public interface OnCloseMenuListener {
        void onClouseMenu();
    }

    public OnUpDateSelectedListener getOnUpDateSelectedDataListener() {
        return upDateSelectedDataListener;
    }

    public void setOnUpDateSelectedDataListener(OnUpDateSelectedListener listener) {
        this.upDateSelectedDataListener = listener;
    }

    public OnCloseMenuListener getOnCloseMenuListener() {
        return onCloseMenuListener;
    }

    public void setOnCloseMenuListener(OnCloseMenuListener listener) {
        this.onCloseMenuListener = listener;
    }

    public OnTabChangeListener getOnTabChangeListener() {
        return onTabChangeListener;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.onTabChangeListener = listener;
    }

    /**
     * Fired after setSearchParams has rebuilt the restored tab texts, and only with menuChange on.
     */
    public interface OnTabChangeListener {
        void onTabChange();
    }


    /**
     * Gets the live searchParams map; changes made to it change the menu's own state.
     */
    public interface OnUpDateSelectedListener {
        void upDateSelectedData(HashMap<String, List<MenuData>> listHashMap);
    }
}

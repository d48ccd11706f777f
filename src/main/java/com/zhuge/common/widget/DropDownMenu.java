/*
 * Builds a top filter bar. It has a horizontal row of equally weighted text tabs, an optional
 * map/list toggle icon at the row's right end, and a one-pixel divider. Below them, a frame stacks
 * page content, a translucent mask and a frame of popup panels. Tab i owns the popup child at
 * index i. current_tab_position holds the open tab or -1, and only switchMenu, switchMenuPositon
 * and closeMenu change it, showing or hiding the mask and popup frame with it. One of the
 * setDropDownMenu methods must run before the rest, because they read the tab bar, mask and popup
 * views that setup creates. setDropDownMenuNoPopwindow creates only the tab bar and divider, and
 * its tabs just report their index.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;

import java.util.List;

/**
 * 顶部下拉筛选控件
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Row holding one RelativeLayout per tab, each wrapping a TextView at child 0, plus the
     * toggle's RelativeLayout as last child when shown; tab indexes here match popup indexes in
     * popupMenuViews.
     */
    private LinearLayout tabMenuView;//tab菜单栏
    /**
     * Inflated from R.layout.container_layout; the mask is inserted at index 1 and the popup frame
     * at index 2, so both draw over whatever sits at index 0.
     */
    private FrameLayout containerView;//放tab和mask，第一层container
    /**
     * Child i is the popup for tab i; switchMenu leaves at most one child VISIBLE.
     */
    private FrameLayout popupMenuViews;//tab下拉菜单容器 第二层container
    private View maskView;//遮罩层
    /**
     * Background of the tab bar, read from ddmenuBackgroundColor when set.
     */
    int menuBackgroundColor = 0xffffffff;//菜单背景颜色
    int underlineColor = 0xffcccccc;  //分割线颜色
    /**
     * Told whether the toggle now shows the list icon after each toggle click; without it the icon
     * does not change on click.
     */
    private OnMultiMapListener multiMapClickListener; //地图点击事件
    /**
     * Only the tabs built by setDropDownMenuNoPopwindow report to this listener.
     */
    private OnScrollToTopWithPositionListener scrollToListener;// 点击位置滚动事件
    /**
     * Passing this type to a setup method starts the toggle on icon_single_map with singleMapTag;
     * any other value, including -1, starts it on icon_multi_map with multiMapTag.
     */
    public static final int TYPE_MULTI_MAP_LAYOUT = 1;
    public static final int TYPE_SINGLE_MAP_LAYOUT = 2;
    /**
     * Identity sentinels: the toggle's view tag is compared with == against these two objects to
     * know which icon it shows, so each menu instance has its own pair.
     */
    private Object singleMapTag = new Object();
    private Object multiMapTag = new Object();
    /**
     * -1 while no popup is open, otherwise the index of the open tab in tabMenuView; isShowing,
     * setTabText and closeMenu depend on this.
     */
    private int current_tab_position = -1;//当前tab表浪位置
    private int dividerColor = 0xffcccccc;//分割线颜色
    private int textSelectedColor = 0xff890c85;//字体选中颜色
    private int textUnselectedColor = 0xff111111;//字体未选中颜色
    private int maskColor = 0x88888888;//遮罩颜色
    /**
     * Used as pixels by setTextSize(COMPLEX_UNIT_PX); a layout value arrives already converted by
     * getDimensionPixelSize, e.g. 14sp at scaled density 3 gives 42, but the default 14 stays 14
     * px.
     */
    private int menuTextSize = 14;//字体大小
    /**
     * Arrow drawn right of an open tab's label; menuUnselectedIcon is drawn on all other tabs.
     */
    private int menuSelectedIcon = R.drawable.ic_menu_selected;//选中后的小图标
    private int menuUnselectedIcon = R.drawable.ic_menu_unselected;//未选中前的小图标
    /**
     * Notified with the clicked tab index before switchMenu opens or closes anything.
     */
    OnSwitchMenuClickListener mSwitchMenuClickListener;//切换监听

    public DropDownMenu(Context context) {
        // Delegates with null attributes, so every styled value keeps its default, the icons
        // included.
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only reads styled attributes here; no child views exist until a setDropDownMenu method runs.
     */
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Attributes are read only from the XML set; each getter below falls back to the field's
        // current value, so a missing attribute keeps the field's default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        //copy color resource to cache ,do not afraid of the theme changed.
        underlineColor = typedArray.getColor(R.styleable.DropDownMenu_ddunderlineColor, underlineColor);
        textSelectedColor = typedArray.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, textSelectedColor);
        textUnselectedColor = typedArray.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, textUnselectedColor);
        menuBackgroundColor = typedArray.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, menuBackgroundColor);
        maskColor = typedArray.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
        menuTextSize = typedArray.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);
        // getDrawable is called with these ids for every tab; a missing attribute keeps the
        // default icon.
        menuSelectedIcon = typedArray.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, menuSelectedIcon);
        menuUnselectedIcon = typedArray.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, menuUnselectedIcon);
        // Recycling hands the TypedArray back, so it must not be read after this line.
        typedArray.recycle();
    }

    /**
     * 初始化 下拉tab和lable
     *
     * @param tabTexts      tab文本
     * @param popupViews    下拉视图
     * @param heights       每个下拉视图的高度
     * @param fragment      mapview div 对应的fragment
     * @param fragmnetManger support
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, List<Integer> heights, Fragment fragment, FragmentManager fragmnetManger) {
        // Passes false and -1, so no map toggle is added.
        setDropDownMenu(tabTexts, popupViews, heights, fragment, fragmnetManger, false, -1);
    }

    /**
     * 初始化 首页下拉tab和lable+地图图标
     *
     * @param tabTexts      tab文本
     * @param popupViews    下拉视图
     * @param heights       每个下拉视图的高度
     * @param fragment      mapview div 对应的fragment
     * @param fragmnetManger support
     * @param isShowMapBtn  是否显示地图按钮  true表示显示地图，false表示不显示地图
     * @param type          图标类型  显示的是 地图样式或列表样式
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, List<Integer> heights,
                                Fragment fragment, FragmentManager fragmnetManger, boolean isShowMapBtn, int type) {
        // Index i in tabTexts, popupViews and heights describes one tab, so all three sizes must
        // agree; on a mismatch the exception comes before any view is added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException(
                    "params not match, tabTexts.size() should be equal popupViews.size()");
        }
        if (popupViews.size() != heights.size()) {
            throw new IllegalArgumentException(
                    "params not match, popupViews.size() should be equal heights.size()");
        }
        // Views are inserted at indexes 0, 1 and 2 of this layout, ahead of any children it
        // already had from XML.
        tabMenuView = new LinearLayout(getContext());
        LayoutParams tabLayoutParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(tabLayoutParam);
        addView(tabMenuView, 0);
        // One pixel high, in underlineColor, between the tab bar and the content.
        View dividerView = new View(getContext());
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 1));
        dividerView.setBackgroundColor(underlineColor);
        addView(dividerView, 1);
        //绑定tab和maskview
        containerView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.container_layout, null);
        // When a fragment is given, a replace transaction puts it into R.id.container_layout;
        // commitAllowingStateLoss runs it later and does not throw if state was already saved, and
        // fragmnetManger must then be non-null.
        addView(containerView, 2);
        //init tab、mask、menu
        for (int i = 0; i < tabTexts.size(); i++) {
            // Tabs are added before the toggle, so tab i is child i of tabMenuView and the toggle,
            // if any, is last.
            addTab(tabTexts, i);
        }
        if (isShowMapBtn) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            ImageView toBigImgView = new ImageView(getContext());
            // Right padding of 20dp, e.g. 55 px at density 2.75 through dpTpPx.
            toBigImgView.setPadding(0, 0, dpTpPx(20), 0);
            if (type == TYPE_MULTI_MAP_LAYOUT) {//列表样式
                //multi map
                toBigImgView.setImageResource(R.mipmap.icon_single_map);
                toBigImgView.setTag(singleMapTag);
            } else {//地图样式
                //single map
                toBigImgView.setImageResource(R.mipmap.icon_multi_map);
                toBigImgView.setTag(multiMapTag);
            }
            RelativeLayout.LayoutParams multiParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeLayout.addView(toBigImgView, multiParams);
            // The wrapper gets no weight, so the tabs, each width 0 and weight 1, share the width
            // left after it.
            tabMenuView.addView(relativeLayout);

            // The tag, not the image, records the state. singleMapTag flips to multiMapTag and
            // calls multiMapClick(false); anything else flips to singleMapTag and calls
            // multiMapClick(true). With no listener set the icon stays as it is, but an open popup
            // still closes.
            toBigImgView.setOnClickListener(view -> {
                if (multiMapClickListener != null) {
                    Object currentTag = view.getTag();
                    if (currentTag == singleMapTag) {
                        //list
                        view.setTag(multiMapTag);
                        toBigImgView.setImageResource(R.mipmap.icon_multi_map);
                        multiMapClickListener.multiMapClick(false);
                    } else {
                        //map
                        view.setTag(singleMapTag);
                        toBigImgView.setImageResource(R.mipmap.icon_single_map);
                        multiMapClickListener.multiMapClick(true);
                    }
                }
                closeMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        //给根布局添加map
        if (fragment != null)
            fragmnetManger.beginTransaction().replace(R.id.container_layout, fragment).commitAllowingStateLoss();
        //init maskview
        maskView = new View(getContext());
        // Fills the container over the content and, being clickable, takes touches outside the
        // popup and closes the menu.
        FrameLayout.LayoutParams maskViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(maskViewParams);
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(view -> {
            closeMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Starts GONE; switchMenu shows it together with the popup frame.
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);
        //init popup menu
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2);
        // Heights are pixels, as LayoutParams take them; each popup child keeps its default
        // visibility until switchMenu hides all but the opened one.
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, heights.get(i)));
            popupMenuViews.addView(popupViews.get(i), i);
        }
    }

    /**
     * 更新地图按钮图标
     *
     * @param showListImg
     */
    public void updateMultiImg(boolean showListImg) {
        // Nothing to update before a setup method has built the tab bar.
        if (tabMenuView == null) return;
        // Takes the last child as the toggle wrapper; without a toggle the last child is a tab
        // whose child 0 is a TextView, so the instanceof check below makes the call do nothing.
        RelativeLayout multiLayout = (RelativeLayout) tabMenuView.getChildAt(tabMenuView.getChildCount() - 1);
        if (multiLayout != null && multiLayout.getChildAt(0) instanceof ImageView) {
            ImageView multiImg = (ImageView) multiLayout.getChildAt(0);
            // Same mapping as a toggle click: true shows icon_single_map with singleMapTag, so the
            // next click reports false.
            if (showListImg) {
                multiImg.setTag(singleMapTag);
                multiImg.setImageResource(R.mipmap.icon_single_map);
            } else {
                multiImg.setTag(multiMapTag);
                multiImg.setImageResource(R.mipmap.icon_multi_map);
            }
        }
    }


    /**
     * Implemented by the host to switch between map and list content.
     */
    public interface OnMultiMapListener {
        /**
         * showListImg is true when the toggle now shows icon_single_map, the same value
         * updateMultiImg takes for that state.
         */
        void multiMapClick(boolean showListImg);
    }

    /**
     * 初始化 下拉tab和lable+滚动到顶部
     *
     * @param tabTexts      tab文本
     * @param popupViews    下拉视图
     * @param heights       每个下拉视图的高度
     * @param fragment      mapview div 对应的fragment
     * @param fragmnetManger support
     * @param isShowMapBtn  是否显示地图按钮 true表示显示地图，false表示不显示地图
     * @param type          图标类型  显示的是 地图样式或列表样式
     */
    public void setDropDownMenuWitchScroll(List<String> tabTexts, List<View> popupViews, List<Integer> heights, Fragment fragment, FragmentManager fragmnetManger, boolean isShowMapBtn, int type) {
        // Same build as setDropDownMenu with the toggle flag, except that tabs come from
        // addTabWithScroll.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException(
                    "params not match, tabTexts.size() should be equal popupViews.size()");
        }
        if (popupViews.size() != heights.size()) {
            throw new IllegalArgumentException(
                    "params not match, popupViews.size() should be equal heights.size()");
        }
        tabMenuView = new LinearLayout(getContext());
        LayoutParams tabLayoutParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(tabLayoutParam);
        addView(tabMenuView, 0);
        View dividerView = new View(getContext());
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 1));
        dividerView.setBackgroundColor(underlineColor);
        addView(dividerView, 1);
        //绑定tab和maskview
        containerView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.container_layout, null);
        addView(containerView, 2);
        //init tab、mask、menu
        for (int i = 0; i < tabTexts.size(); i++) {
            // These tabs call mOnScrollToListener before switching the menu.
            addTabWithScroll(tabTexts, i);
        }
        if (isShowMapBtn) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            ImageView toBigImgView = new ImageView(getContext());
            toBigImgView.setPadding(0, 0, dpTpPx(20), 0);
            if (type == TYPE_MULTI_MAP_LAYOUT) {//列表样式
                //multi map
                toBigImgView.setImageResource(R.mipmap.icon_single_map);
                toBigImgView.setTag(singleMapTag);
            } else {//地图样式
                //single map
                toBigImgView.setImageResource(R.mipmap.icon_multi_map);
                toBigImgView.setTag(multiMapTag);
            }
            RelativeLayout.LayoutParams multiParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeLayout.addView(toBigImgView, multiParams);
            tabMenuView.addView(relativeLayout);
            // Same toggle rules as in setDropDownMenu, including closing an open popup.
            toBigImgView.setOnClickListener(view -> {
                if (multiMapClickListener != null) {
                    Object currentTag = view.getTag();
                    if (currentTag == singleMapTag) {
                        //list
                        view.setTag(multiMapTag);
                        toBigImgView.setImageResource(R.mipmap.icon_multi_map);
                        multiMapClickListener.multiMapClick(false);
                    } else {
                        //map
                        view.setTag(singleMapTag);
                        toBigImgView.setImageResource(R.mipmap.icon_single_map);
                        multiMapClickListener.multiMapClick(true);
                    }
                }
                closeMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        //给根布局添加map
        if (fragment != null)
            fragmnetManger.beginTransaction().replace(R.id.container_layout, fragment).commitAllowingStateLoss();
        //init maskview
        maskView = new View(getContext());
        FrameLayout.LayoutParams maskViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(maskViewParams);
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(view -> {
            closeMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);
        //init popup menu
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2);
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, heights.get(i)));
            popupMenuViews.addView(popupViews.get(i), i);
        }
    }

    /**
     * 创建选项卡，点击时先通知滚动监听
     */
    private void addTabWithScroll(List<String> tabTexts, final int i) {
        // Builds the same tab view as addTab; only the click handler differs.
        RelativeLayout tabContainer = new RelativeLayout(getContext());
        /**
         * tab button
         */
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        // menuTextSize is already pixels, so COMPLEX_UNIT_PX keeps it from being scaled a second
        // time.
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.setLayoutParams(tabParams);
        tab.setTextColor(textUnselectedColor);
        // The unselected arrow sits right of the text; switchMenu swaps in menuSelectedIcon while
        // this tab is open.
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
        tab.setCompoundDrawablePadding(12);
        tab.setText(tabTexts.get(i));
        // Padding in dp through dpTpPx: 5dp sides and 12dp top and bottom give 15 px and 36 px at
        // density 3.
        tab.setPadding(dpTpPx(5), dpTpPx(12), dpTpPx(5), dpTpPx(12));
        // Width 0 with weight 1 splits the bar evenly, e.g. three tabs and no toggle on a 1080 px
        // bar get 360 px each.
        tabContainer.setLayoutParams(new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1.0f));
        tabContainer.addView(tab);
        tabContainer.setOnClickListener(view -> {
            // The listener runs first, so the host can scroll before the popup opens or closes.
            if (mOnScrollToListener != null) mOnScrollToListener.onScrollTO();
            switchMenu(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tabMenuView.addView(tabContainer);
    }

    /**
     * create tab No popwindow
     *
     * @param tabTexts     tab labels
     * @param isShowMapBtn 是否显示地图按钮
     * @param type         图标类型  显示的是 地图样式或列表样式
     */
    public void setDropDownMenuNoPopwindow(List<String> tabTexts, boolean isShowMapBtn, int type) {
        // Creates no container, mask or popup frame, so containerView, maskView and popupMenuViews
        // keep whatever they held before; tabs here only report their index through
        // scrollToListener.
        tabMenuView = new LinearLayout(getContext());
        LayoutParams tabLayoutParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(tabLayoutParam);
        addView(tabMenuView, 0);
        View dividerView = new View(getContext());
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 1));
        dividerView.setBackgroundColor(underlineColor);
        addView(dividerView, 1);
        //init tab、NoPopwindow
        for (int i = 0; i < tabTexts.size(); i++) {
            // Tabs come first, so child index equals tab index as in the other setups.
            addTabNoPopwindow(tabTexts, i);
        }
        if (isShowMapBtn) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            ImageView toBigImgView = new ImageView(getContext());
            toBigImgView.setPadding(0, 0, dpTpPx(20), 0);
            if (type == TYPE_MULTI_MAP_LAYOUT) {//列表样式
                //multi map
                toBigImgView.setImageResource(R.mipmap.icon_single_map);
                toBigImgView.setTag(singleMapTag);
            } else {//地图样式
                //single map
                toBigImgView.setImageResource(R.mipmap.icon_multi_map);
                toBigImgView.setTag(multiMapTag);
            }
            RelativeLayout.LayoutParams multiParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeLayout.addView(toBigImgView, multiParams);
            tabMenuView.addView(relativeLayout);

            // Same toggle rules as the popup setups, but without a closeMenu call.
            toBigImgView.setOnClickListener(view -> {
                if (multiMapClickListener != null) {
                    Object currentTag = view.getTag();
                    if (currentTag == singleMapTag) {
                        //list
                        view.setTag(multiMapTag);
                        toBigImgView.setImageResource(R.mipmap.icon_multi_map);
                        multiMapClickListener.multiMapClick(false);
                    } else {
                        //map
                        view.setTag(singleMapTag);
                        toBigImgView.setImageResource(R.mipmap.icon_single_map);
                        multiMapClickListener.multiMapClick(true);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Builds the same tab view as addTab; clicks go to switchMenuNoPop, which also does the click
     * tracking.
     */
    private void addTabNoPopwindow(List<String> tabTexts, final int i) {
        RelativeLayout tabContainer = new RelativeLayout(getContext());
        /**
         * tab button
         */
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.setLayoutParams(tabParams);
        tab.setTextColor(textUnselectedColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
        tab.setCompoundDrawablePadding(12);
        tab.setText(tabTexts.get(i));
        tab.setPadding(dpTpPx(5), dpTpPx(12), dpTpPx(5), dpTpPx(12));
        tabContainer.setLayoutParams(new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1.0f));
        tabContainer.addView(tab);
        tabContainer.setOnClickListener(view -> switchMenuNoPop(view));
        tabMenuView.addView(tabContainer);
    }

    /**
     * 创建每一个选项卡
     *
     * @param tabTexts
     * @param i
     */
    private void addTab(List<String> tabTexts, final int i) {
        // A click goes to switchMenu, which finds this tab's index by comparing the clicked view
        // with each child of tabMenuView.
        RelativeLayout tabContainer = new RelativeLayout(getContext());
        /**
         * tab button
         */
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.setLayoutParams(tabParams);
        tab.setTextColor(textUnselectedColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
        tab.setCompoundDrawablePadding(12);
        tab.setText(tabTexts.get(i));
        tab.setPadding(dpTpPx(5), dpTpPx(12), dpTpPx(5), dpTpPx(12));
        tabContainer.setLayoutParams(new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1.0f));
        tabContainer.addView(tab);
        tabContainer.setOnClickListener(view -> {
            switchMenu(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tabMenuView.addView(tabContainer);
    }

    /**
     * 无下拉菜单时，把点击的tab位置交给滚动监听
     *
     * @param view 被点击的tab
     */
    private void switchMenuNoPop(View view) {
        // The clicked view is a tab wrapper, so its child index is the tab index passed on; the
        // toggle's wrapper has no click listener of its own and is never matched.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (view == tabMenuView.getChildAt(i)) {
                if (scrollToListener != null) scrollToListener.onScroll(i);
            }
        }
        // Tracking is done here because the lambda in addTabNoPopwindow does not call it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 更改当前tab文字
     *
     * @param text
     */
    public void setTabText(String text) {
        // Acts only while a popup is open, on that tab's label; call it before closeMenu, which
        // resets the position to -1.
        if (current_tab_position != -1) {
            RelativeLayout tabLayout = (RelativeLayout) tabMenuView.getChildAt(current_tab_position);
            TextView tv = (TextView) tabLayout.getChildAt(0);
            tv.setText(text);
        }
    }

    /**
     * 设置控件是否可以点击
     *
     * @param b
     */
    public void setTabClickable(boolean b) {
        // Every child of the tab bar is changed.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            tabMenuView.getChildAt(i).setClickable(b);
        }
    }

    /**
     * 根据下标更改文字
     *
     * @param text
     * @param index
     */
    public void setTxt(String text, int index) {
        // index counts children of the tab bar from 0; indexes at or past the child count are
        // ignored.
        if (tabMenuView.getChildCount() > index) {
            RelativeLayout topTextLay = (RelativeLayout) tabMenuView.getChildAt(index);
            TextView tv = (TextView) topTextLay.getChildAt(0);
            tv.setText(text);
        }
    }

    /**
     * 移除某个tab
     *
     * @param index
     */
    public void removeTabView(int index) {
        // Later tabs shift down by one, so an index saved earlier may name a different tab
        // afterwards.
        if (tabMenuView != null && tabMenuView.getChildCount() > index) {
            // The popup at the same index is removed too, so tab and popup indexes stay matched.
            tabMenuView.removeViewAt(index);
            if (popupMenuViews != null && popupMenuViews.getChildCount() > index) {
                popupMenuViews.removeViewAt(index);
            }
        }
    }

    /**
     * close menu
     */
    public void closeMenu() {
        // Does nothing when no popup is open; otherwise the open tab returns to the unselected
        // color and arrow.
        if (current_tab_position != -1) {
            RelativeLayout tabLayout = (RelativeLayout) tabMenuView.getChildAt(current_tab_position);
            ((TextView) tabLayout.getChildAt(0)).setTextColor(textSelectedColor);
            ((TextView) tabLayout.getChildAt(0)).setTextColor(textUnselectedColor);
            ((TextView) tabLayout.getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);

            // Only the frame is hidden; its children keep their visibility, and switchMenu resets
            // them all on the next open.
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            // Reset last, after the tab at the old position has been restored.
            current_tab_position = -1;
        }
    }

    /**
     * True while a popup is open.
     */
    public boolean isShowing() {
        return current_tab_position != -1;
    }

    /**
     * @param view 切换菜单
     */
    private void switchMenu(View view) {
        // Walks every child of the tab bar. The clicked one opens or closes, and every other tab
        // is set unselected with its popup hidden, so at most one popup child stays visible.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (view == tabMenuView.getChildAt(i)) {
                // Called with the index on every click, whether the tab then opens or closes.
                if (mSwitchMenuClickListener != null) mSwitchMenuClickListener.switchMenu(i);
                // A second click on the open tab closes the menu.
                if (current_tab_position == i) {
                    closeMenu();
                } else {
                    // Opening from closed shows the frame and mask with their in-animations;
                    // switching from another tab only changes which child is visible, and the else
                    // branch for the old tab hides its popup.
                    if (current_tab_position == -1) {
                        popupMenuViews.setVisibility(View.VISIBLE);
                        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    current_tab_position = i;
                    RelativeLayout tabLayout = (RelativeLayout) tabMenuView.getChildAt(i);
                    // Skips the toggle wrapper, whose child 0 is an ImageView.
                    if (!(tabLayout.getChildAt(0) instanceof ImageView)) {
                        TextView tab = ((TextView) tabLayout.getChildAt(0));
                        tab.setTextColor(textSelectedColor);
                        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuSelectedIcon), null);
                    }

                }
            } else {
                RelativeLayout tabLayout = (RelativeLayout) tabMenuView.getChildAt(i);
                // Skips the toggle wrapper, the last child, which has no popup at its index, so
                // popupMenuViews.getChildAt would return null there.
                if (!(tabLayout.getChildAt(0) instanceof ImageView)) {
                    ((TextView) tabLayout.getChildAt(0)).setTextColor(textUnselectedColor);
                    ((TextView) tabLayout.getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
                    popupMenuViews.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * @param position 切换菜单
     */
    public void switchMenuPositon(int position) {
        // Opens or closes the tab at position as switchMenu does, but does not notify
        // mSwitchMenuClickListener or track a click. A position matching no child opens nothing,
        // yet every tab is still reset and its popup hidden.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (position == i) {
                if (current_tab_position == i) {
                    closeMenu();
                } else {
                    if (current_tab_position == -1) {
                        popupMenuViews.setVisibility(View.VISIBLE);
                        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    current_tab_position = i;
                    RelativeLayout tabLayout = (RelativeLayout) tabMenuView.getChildAt(i);
                    if (!(tabLayout.getChildAt(0) instanceof ImageView)) {
                        TextView tab = ((TextView) tabLayout.getChildAt(0));
                        tab.setTextColor(textSelectedColor);
                        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuSelectedIcon), null);
                    }

                }
            } else {
                RelativeLayout tabLayout = (RelativeLayout) tabMenuView.getChildAt(i);
                if (!(tabLayout.getChildAt(0) instanceof ImageView)) {
                    ((TextView) tabLayout.getChildAt(0)).setTextColor(textUnselectedColor);
                    ((TextView) tabLayout.getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
                    popupMenuViews.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; null stops the notifications.
     */
    public void setSwitchMenuClickListener(OnSwitchMenuClickListener switchMenuClickListener) {
        mSwitchMenuClickListener = switchMenuClickListener;
    }

    public interface OnSwitchMenuClickListener {
        void switchMenu(int index);
    }

    /**
     * 单位转换 dp转px
     *
     * @param dp
     * @return
     */
    public int dpTpPx(float dp) {
        // applyDimension gives dp times density; adding 0.5 before the int cast rounds half up,
        // e.g. at density 2.75, 12dp is 33.0 giving 33 and 5dp is 13.75 giving 14.
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics()) + 0.5);
        return px;
    }

    public void setOnMultiMapListener(OnMultiMapListener clickListener) {
        this.multiMapClickListener = clickListener;
    }

    /**
     * Used only by tabs built with setDropDownMenuNoPopwindow.
     */
    public void setOnScrollToTopListener(OnScrollToTopWithPositionListener clickListener) {
        this.scrollToListener = clickListener;
    }

    public interface OnScrollToTopWithPositionListener {
        /**
         * i is the tab's child index in the tab bar, starting at 0.
         */
        void onScroll(int i);
    }


    /**
     * 筛选tab，点击顶部滚到顶部
     */
    public interface OnScrollToListener {
        /**
         * Called before every tab click in the setDropDownMenuWitchScroll layout.
         */
        void onScrollTO();
    }

    /**
     * Package-private; while null, tab clicks skip the scroll call.
     */
    OnScrollToListener mOnScrollToListener;

    public void setOnScrollToListener(OnScrollToListener listener) {
        this.mOnScrollToListener = listener;
    }
}

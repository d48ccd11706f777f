package com.galtavo.newhouse.widget;

/**
 * Callbacks for page init, page release and page selection.
 */
public interface OnViewPagerListener {
/**
 * 初始化完成
 */
void onInitComplete();

/**
 * 释放的监听
 *
 * @Params position 位置
 * @Params isNext 是否是下一页
 */
    void onPageRelease(boolean isNext, int position);

/**
 * 选中的监听以及判断是否滑动到底部
 *
 * @Params position 位置
 * @Params isBottom 是否是最后一个
 */
    void onPageSelected(int position, boolean isBottom);


}

/*
 * Binds the title bar, tab layout and view pager of SearchSubscribeActivity into its fields after
 * the base binder, and unbind nulls the same seven fields after the base unbind. The field names
 * do not follow the ids. mTabLayout comes from tabLayout, mSearchSubscribeViewPager from
 * search_subscribe_viewPager, and the title fields from ids beginning with title_.
 */
package com.valmeza.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.tab.SmartTabLayout;

public class SearchSubscribeActivity$$ViewBinder<T extends SearchSubscribeActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    // Each castView checks the found view against the field type. If the tabLayout view is not a
    // SmartTabLayout, bind throws, and findRequiredView throws likewise when an id is missing.
    target.mTabLayout = ((SmartTabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'"));
    target.mTitleImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.title_img, "field 'mTitleImg'"), R.id.title_img, "field 'mTitleImg'"));
    target.mTitleText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'"), R.id.title_text, "field 'mTitleText'"));
    target.mTitleRightImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.title_right_img, "field 'mTitleRightImg'"), R.id.title_right_img, "field 'mTitleRightImg'"));
    target.mTitleRightTextview = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_right_textview, "field 'mTitleRightTextview'"), R.id.title_right_textview, "field 'mTitleRightTextview'"));
    // mTitleLayout is cast to LinearLayout, so title_layout in this layout must be a LinearLayout
    // or a subclass of it.
    target.mTitleLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'"), R.id.title_layout, "field 'mTitleLayout'"));
    target.mSearchSubscribeViewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.search_subscribe_viewPager, "field 'mSearchSubscribeViewPager'"), R.id.search_subscribe_viewPager, "field 'mSearchSubscribeViewPager'"));
  }
  
  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    target.mTabLayout = null;
    target.mTitleImg = null;
    target.mTitleText = null;
    target.mTitleRightImg = null;
    target.mTitleRightTextview = null;
    target.mTitleLayout = null;
    target.mSearchSubscribeViewPager = null;
  }
}

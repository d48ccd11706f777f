/*
 * Pages through a list of MediaImg in a ClickableViewPager and, when asked, shows radio buttons
 * that jump between the VR, video and image groups of that list. The list, start position, zoom
 * flag and tag-view flag come from arguments built by newInstance and are read in onCreate.
 * onCreateView builds the adapter, counts the items of each type and picks the initial radio
 * button. Page changes and radio checks update each other through onPageSelected and
 * onCheckedChanged, and mNeedSetCurrent stops a check made by a page change from jumping away. The
 * host must implement OnFragmentInteractionListener, which receives a 1-based page counter and
 * item clicks.
 */
package com.zhuge.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.adapter.ImagesPageAdapter;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.widget.ClickableViewPager;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片浏览fragment
 *
 */
public class ImagesFragment extends Fragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {


  @BindView(R2.id.view_pager)
  ClickableViewPager viewPager;

  @BindView(R2.id.rbtn_vr)
  RadioButton rbtnVr;
  @BindView(R2.id.rbtn_video)
  RadioButton rbtnVideo;
  @BindView(R2.id.rbtn_img)
  RadioButton rbtnImg;
  @BindView(R2.id.rg_type_tag)
  RadioGroup rgTypeTag;
  /**
   * Per-type counts, set only when the tag view is shown. onCheckedChanged uses them as group
   * start offsets, so the list must be ordered VR, then video, then images.
   */
  private int mVRCount;
  private int mVideoCount;
  private int mImgsCount;
  /*
   * 当前图片下标
   * */
  private int curPosition;
  /*
   * 是否支持缩放
   * */
  private boolean isScale;
  private OnFragmentInteractionListener mListener;

  /**
   * Local copy of the argument list, shared by the adapter, the click handler and the type
   * lookups.
   */
  ArrayList<MediaImg> list = new ArrayList<>();


  public ImagesFragment() {
  }

  public static ImagesFragment newInstance(ArrayList<MediaImg> list, int position, boolean isScalable) {
    ImagesFragment fragment = new ImagesFragment();
    Bundle args = new Bundle();
    args.putSerializable("list", list);
    args.putInt("curPosition", position);
    args.putBoolean("isScale", isScalable);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Same as the three-argument form plus the tag-view flag; without this form the flag reads as
   * false.
   */
  public static ImagesFragment newInstance(ArrayList<MediaImg> list, int position, boolean isScalable, boolean type_tag) {
    ImagesFragment fragment = new ImagesFragment();
    Bundle args = new Bundle();
    args.putSerializable("list", list);
    args.putInt("curPosition", position);
    args.putBoolean("isScale", isScalable);
    args.putBoolean("show_type_tag_view", type_tag);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Anything other than a non-empty ArrayList leaves list empty.
      list.clear();
      Serializable imglist = getArguments().getSerializable("list");
      if (imglist != null)
        if (imglist instanceof ArrayList) {
          ArrayList list = (ArrayList) imglist;
          if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
          }
        }

      // Missing keys read as 0 and false.
      curPosition = getArguments().getInt("curPosition");
      isScale = getArguments().getBoolean("isScale");
      mShowTypeTagView = getArguments().getBoolean("show_type_tag_view");

    }
  }

  public int getItemCount() {
    // Returns 0 until the view is bound and the adapter is set.
    if (viewPager != null && viewPager.getAdapter() != null)
      return viewPager.getAdapter().getCount();
    return 0;
  }

  /**
   * 设置当前索引
   */
  public void setImgPosition(int position) {
    // Stored even when there is no view yet, so that onCreateView opens on this position later.
    curPosition = position;
    if (viewPager != null) {
      viewPager.setCurrentItem(position);
    }
  }

  public int getCurPosition() {
    return curPosition;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_images, container, false);
    ButterKnife.bind(this, view);
    ImagesPageAdapter adapter = new ImagesPageAdapter(getContext(), list, isScale);
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(this);
    if (mListener != null) {
      // The counter is 1-based: position 0 of 5 pages reports (1, 5).
      mListener.onUpdateTipInfo(curPosition + 1, viewPager.getAdapter().getCount());
    }
    viewPager.setOnItemClickListener(position -> {
      Activity activity = getActivity();
      // Clicks that arrive after the host starts finishing, or that fall outside the list bounds,
      // are ignored.
      if (activity == null || activity.isFinishing()) {
        return;
      }
      if (position >= 0 && position < list.size()) {
        if (mListener != null) {
          mListener.onClickInfo(position, list);
        }
      }
    });
    if (getActivity() != null) {
      if (mShowTypeTagView) {
        // 类型：1 图片，2 视频，6 VR
        mVRCount = 0;
        mVideoCount = 0;
        mImgsCount = 0;
        // Types other than 1, 2 and 6 are not counted and get no button.
        for (MediaImg mediaImg : list) {
          int type = mediaImg.getType();
          if (type == 1) {
            mImgsCount++;
          } else if (type == 2) {
            mVideoCount++;
          } else if (type == 6) {
            mVRCount++;
          }
        }
        //如果只有一种类型，则不显示，没有类型也不显示
        if ((mVRCount == 0 && mVideoCount == 0) || (mVRCount == 0 && mImgsCount == 0) || (mVideoCount == 0 && mImgsCount == 0)) {
          rgTypeTag.setVisibility(View.GONE);
        } else {
          rbtnVr.setVisibility(mVRCount > 0 ? View.VISIBLE : View.GONE);
          rbtnVideo.setVisibility(mVideoCount > 0 ? View.VISIBLE : View.GONE);
          rbtnImg.setVisibility(mImgsCount > 0 ? View.VISIBLE : View.GONE);
          // The first visible button in VR, video, image order matches the first group of the
          // list. It is checked before the listener is set below, so this initial check does not
          // move the pager.
          int checkId = rbtnVr.getVisibility() != View.GONE ? rbtnVr.getId()
              : rbtnVideo.getVisibility() != View.GONE ? rbtnVideo.getId() : rbtnImg.getId();
          rgTypeTag.check(checkId);
          rgTypeTag.setOnCheckedChangeListener(this);
          rgTypeTag.setVisibility(View.VISIBLE);
        }
      } else {
        rgTypeTag.setVisibility(View.GONE);
      }
    }
    // Applied last, after the adapter, the listeners and the radio state are ready.
    viewPager.setCurrentItem(curPosition);
    return view;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      // Attaching to a host that does not implement the interface throws, so every host must
      // implement it.
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  private boolean mShowTypeTagView;
  /**
   * The last radio id handled by onCheckedChanged; it starts at 0, which matches no button id.
   */
  private int mOldCheckId;

  @Override
  public void onDestroyView() {
    // Removes the page listener so the destroyed view stops calling onPageSelected.
    viewPager.removeOnPageChangeListener(this);
    super.onDestroyView();
  }

  @Override
  public void onPageSelected(int curPosition) {
    //记录当前位置
    this.curPosition = curPosition;
    // Reports the new 1-based page number and the total.
    if (mListener != null) {
      mListener.onUpdateTipInfo(curPosition + 1, viewPager.getAdapter().getCount());
    }
    int type = list.get(curPosition).getType();
    // mOldType starts at 0, so the first selected page of type 1, 2 or 6 always checks its button.
    // The check reaches onCheckedChanged only when the tag view installed the listener.
    if (type != mOldType) {
      // Swiping back into a group lands on its last item. Jumping to the group's first item would
      // be wrong, so the jump is suppressed. Going forward may land mid-group through a direct
      // jump, so the jump is suppressed there as well.
      if (mOldPosition > curPosition) {
        mNeedSetCurrent = false;
        viewPager.setCurrentItem(curPosition);
      } else {
        mNeedSetCurrent = false;
      }
      // While mNeedSetCurrent is false, the listener only updates the button state and
      // mOldCheckId; it does not move the pager.
      if (type == 6) {
        rgTypeTag.check(rbtnVr.getId());
      } else if (type == 2) {
        rgTypeTag.check(rbtnVideo.getId());
      } else if (type == 1) {
        rgTypeTag.check(rbtnImg.getId());
      }
      // Restored so that a user's tap on a button jumps to its group.
      mNeedSetCurrent = true;
    }
    // Kept so the next page change can compare direction.
    mOldPosition = curPosition;
    mOldType = type;
  }

  /**
   * False only while onPageSelected checks a button itself.
   */
  private boolean mNeedSetCurrent = true;
  private int mOldPosition;
  private int mOldType;

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (mOldCheckId == checkedId) {
      // Checking the same button again is tracked but does not move the pager.
      SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
      return;
    }
    // Group starts follow the list order: VR at 0, video at mVRCount, images at mVRCount plus
    // mVideoCount. With 2 VR items, 3 videos and 4 images, tapping the image button jumps to page
    // 5.
    int position = 0;
    if (checkedId == R.id.rbtn_vr) {
      // Clears the selected state of the other two buttons, since selected is separate from
      // checked.
      rbtnImg.setSelected(false);
      rbtnVideo.setSelected(false);
    } else if (checkedId == R.id.rbtn_video) {
      rbtnImg.setSelected(false);
      rbtnVr.setSelected(false);
      position += mVRCount;
    } else if (checkedId == R.id.rbtn_img) {
      rbtnVr.setSelected(false);
      rbtnVideo.setSelected(false);
      position += mVRCount + mVideoCount;
    }
    if (mNeedSetCurrent) {

      viewPager.setCurrentItem(position);
    }
    mOldCheckId = checkedId;
    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
  }


  /**
   * onClickInfo receives the clicked position and the whole list; onUpdateTipInfo receives the
   * 1-based current page and the total.
   */
  public interface OnFragmentInteractionListener {
    void onClickInfo(int postion, ArrayList<MediaImg> link);

    void onUpdateTipInfo(int current, int total);
  }

  /*
   * 隐藏fragment
   * */
  public void onHiddenChanged(boolean hidden) {
    // This override and the following ones run the normal behaviour, then forward lifecycle and
    // visibility events to the tracker.
    super.onHiddenChanged(hidden);
    SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  /*
   * fragment 可见
   * */
  public void onResume() {
    super.onResume();
    SensorsDataAutoTrackHelper.trackFragmentResume(this);
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}

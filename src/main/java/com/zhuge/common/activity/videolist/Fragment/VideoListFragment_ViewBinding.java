/*
 * Looks up the fragment's grid, refresh layout and empty layout in the inflated view and stores
 * them in its fields; findRequiredViewAsType throws if a view is missing or of another type.
 */
package com.zhuge.common.activity.videolist.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.information_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.information_empty_layout, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // unbind nulls the fields so the fragment stops holding views; a second call throws because
    // target is already cleared.
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoList = null;
    target.smartRefreshLayout = null;
    target.llEmpty = null;
  }
}

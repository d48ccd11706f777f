/*
 * Binds the user center fragment's views: the constructor looks up each required view by id inside
 * the given root and stores it in the matching fragment field, and unbind sets those fields back
 * to null. Because it assigns fragment fields directly from another class, those fields must be
 * non-private and in this package. Each binding can be unbound only once.
 */
package com.valmeza.setting.fragment.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.MyRecyclerView;
import com.valmeza.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as cleared.
   */
  private UserCenterFragment target;

  /**
   * source must be the inflated root that holds every id below; findRequiredViewAsType throws an
   * exception naming the quoted field when an id is missing or its view has another type.
   */
  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'userName'", TextView.class);
    // userFeedBack is bound as a plain View with no type check, so any view type under that id is
    // accepted.
    target.userFeedBack = Utils.findRequiredView(source, R.id.user_feedback, "field 'userFeedBack'");
    target.toolsView = Utils.findRequiredViewAsType(source, R.id.tools_recyclerview, "field 'toolsView'", MyRecyclerView.class);
    target.mMyRecyclerview = Utils.findRequiredViewAsType(source, R.id.usercenter_recyclerview, "field 'mMyRecyclerview'", MyRecyclerView.class);
    target.toolsMore = Utils.findRequiredViewAsType(source, R.id.tools_more, "field 'toolsMore'", TextView.class);
    target.settingLinear = Utils.findRequiredViewAsType(source, R.id.user_setting, "field 'settingLinear'", LinearLayout.class);
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.summaryText = Utils.findRequiredViewAsType(source, R.id.user_summary, "field 'summaryText'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top_user, "field 'top'", LinearLayout.class);
    target.extensionView = Utils.findRequiredViewAsType(source, R.id.extension_view, "field 'extensionView'", ImageViewCycle.class);
    target.myAssetsView = Utils.findRequiredViewAsType(source, R.id.my_assets_view, "field 'myAssetsView'", ImageViewCycle.class);
    target.myAssetsLinearLayout = Utils.findRequiredViewAsType(source, R.id.my_assets_title, "field 'myAssetsLinearLayout'", LinearLayout.class);
    target.llCodeView = Utils.findRequiredViewAsType(source, R.id.llCodeView, "field 'llCodeView'", LinearLayout.class);
    target.addAssetsView = Utils.findRequiredViewAsType(source, R.id.add_assets, "field 'addAssetsView'", TextView.class);
    target.my_code_view = Utils.findRequiredViewAsType(source, R.id.my_code_view, "field 'my_code_view'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second unbind call throws here and does not silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Nulling each field drops the fragment's references to views of the old layout, so those
    // views can be freed while the fragment object lives on.
    target.nestedScrollView = null;
    target.userHeader = null;
    target.userName = null;
    target.userFeedBack = null;
    target.toolsView = null;
    target.mMyRecyclerview = null;
    target.toolsMore = null;
    target.settingLinear = null;
    target.llTools = null;
    target.summaryText = null;
    target.top = null;
    target.extensionView = null;
    target.myAssetsView = null;
    target.myAssetsLinearLayout = null;
    target.llCodeView = null;
    target.addAssetsView = null;
    target.my_code_view = null;
  }
}

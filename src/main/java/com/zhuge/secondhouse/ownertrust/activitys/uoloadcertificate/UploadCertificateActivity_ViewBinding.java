/*
 * Links UploadCertificateActivity's rootLayout and tvCommit fields to the views with matching ids,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view. findRequiredViewAsType takes a field description for its error message when a view
 * is missing or has the wrong type.
 */
package com.zhuge.secondhouse.ownertrust.activitys.uoloadcertificate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class UploadCertificateActivity_ViewBinding implements Unbinder {
  private UploadCertificateActivity target;

  public UploadCertificateActivity_ViewBinding(UploadCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadCertificateActivity_ViewBinding(UploadCertificateActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadCertificateActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvCommit = null;
  }
}

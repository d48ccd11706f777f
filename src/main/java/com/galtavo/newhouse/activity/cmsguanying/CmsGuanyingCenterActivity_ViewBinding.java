/*
 * Connects CmsGuanyingCenterActivity to its layout. Each bound field is looked up by id under a
 * root view and cast to its declared type, and eight views get listeners that forward clicks to
 * the activity's onClick. Those eight views are kept in fields so that unbind can detach their
 * listeners and drop the references. iv_addcenter and tv_addguanzhu act both as fields and as
 * click targets, so each is found once and used for both roles. After unbind the instance is
 * finished, and a second call throws.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsGuanyingCenterActivity_ViewBinding implements Unbinder {
  private CmsGuanyingCenterActivity target;

  private View ivAddcenterClick;

  private View tvAddguanzhuClick;

  private View rlFabuClick;

  private View rlFabuTopClick;

  private View rlTuijianClick;

  private View rlTuijianTopClick;

  private View llGuanzhuClick;

  private View llFensiClick;

  @UiThread
  public CmsGuanyingCenterActivity_ViewBinding(CmsGuanyingCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmsGuanyingCenterActivity_ViewBinding(final CmsGuanyingCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvCentername = Utils.findRequiredViewAsType(source, R.id.tv_centername, "field 'tvCentername'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    // Found once and used both as the ivAddcenter field and as a click source, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_addcenter, "field 'ivAddcenter' and method 'onClick'");
    target.ivAddcenter = Utils.castView(view, R.id.iv_addcenter, "field 'ivAddcenter'", ImageView.class);
    ivAddcenterClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", ImageView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tvCenterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addguanzhu, "field 'tvAddguanzhu' and method 'onClick'");
    target.tvAddguanzhu = Utils.castView(view, R.id.tv_addguanzhu, "field 'tvAddguanzhu'", TextView.class);
    tvAddguanzhuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvGuanzhunum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhunum, "field 'tvGuanzhunum'", TextView.class);
    target.tvFensinum = Utils.findRequiredViewAsType(source, R.id.tv_fensinum, "field 'tvFensinum'", TextView.class);
    target.tvHuozannum = Utils.findRequiredViewAsType(source, R.id.tv_huozannum, "field 'tvHuozannum'", TextView.class);
    target.ivFabuSel = Utils.findRequiredViewAsType(source, R.id.iv_fabu_sel, "field 'ivFabuSel'", ImageView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.ivTuijianSel = Utils.findRequiredViewAsType(source, R.id.iv_tuijian_sel, "field 'ivTuijianSel'", ImageView.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.llListTop = Utils.findRequiredViewAsType(source, R.id.ll_list_top, "field 'llListTop'", LinearLayout.class);
    // These two are bound as plain View, so no cast is involved.
    target.viewDividingLineTop = Utils.findRequiredView(source, R.id.view_dividing_line_top, "field 'viewDividingLineTop'");
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.llFabutuijian = Utils.findRequiredViewAsType(source, R.id.ll_fabutuijian, "field 'llFabutuijian'", LinearLayout.class);
    target.ivFabuSelTop = Utils.findRequiredViewAsType(source, R.id.iv_fabu_sel_top, "field 'ivFabuSelTop'", ImageView.class);
    target.tvFabuTop = Utils.findRequiredViewAsType(source, R.id.tv_fabu_top, "field 'tvFabuTop'", TextView.class);
    target.ivTuijianSelTop = Utils.findRequiredViewAsType(source, R.id.iv_tuijian_sel_top, "field 'ivTuijianSelTop'", ImageView.class);
    target.tvTuijianTop = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_top, "field 'tvTuijianTop'", TextView.class);
    // Click-only views have no activity field: only the listener is set, plus a stored reference
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_fabu, "method 'onClick'");
    rlFabuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fabu_top, "method 'onClick'");
    rlFabuTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuijian, "method 'onClick'");
    rlTuijianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuijian_top, "method 'onClick'");
    rlTuijianTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'onClick'");
    llGuanzhuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fensi, "method 'onClick'");
    llFensiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsGuanyingCenterActivity target = this.target;
    // Clearing target right after this check makes any later unbind call fail here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the view hierarchy; any activity code
    // that touches these views after unbind sees null.
    target.ivHead = null;
    target.tvCentername = null;
    target.llCenter = null;
    target.ivAddcenter = null;
    target.scrollview = null;
    target.ivHeadTop = null;
    target.tvRenzheng = null;
    target.tvCenterName = null;
    target.tvAddguanzhu = null;
    target.tvDesc = null;
    target.tvGuanzhunum = null;
    target.tvFensinum = null;
    target.tvHuozannum = null;
    target.ivFabuSel = null;
    target.tvFabu = null;
    target.ivTuijianSel = null;
    target.tvTuijian = null;
    target.llListTop = null;
    target.viewDividingLineTop = null;
    target.viewTopLine = null;
    target.llFabutuijian = null;
    target.ivFabuSelTop = null;
    target.tvFabuTop = null;
    target.ivTuijianSelTop = null;
    target.tvTuijianTop = null;

    // Each listener is removed because each anonymous listener holds the activity through target.
    ivAddcenterClick.setOnClickListener(null);
    ivAddcenterClick = null;
    tvAddguanzhuClick.setOnClickListener(null);
    tvAddguanzhuClick = null;
    rlFabuClick.setOnClickListener(null);
    rlFabuClick = null;
    rlFabuTopClick.setOnClickListener(null);
    rlFabuTopClick = null;
    rlTuijianClick.setOnClickListener(null);
    rlTuijianClick = null;
    rlTuijianTopClick.setOnClickListener(null);
    rlTuijianTopClick = null;
    llGuanzhuClick.setOnClickListener(null);
    llGuanzhuClick = null;
    llFensiClick.setOnClickListener(null);
    llFensiClick = null;
  }
}

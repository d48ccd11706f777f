/*
 * Wires NewHouseSandActivity's fields to views found under a root view and sends four views'
 * clicks to the activity's onClick. The constructor resolves every view up front, and each lookup
 * fails with an error naming the field or method when the id is missing or the view has the wrong
 * type. unbind undoes all of this and may run only once per binding; afterwards the activity's
 * fields are null.
 */
package com.galtavo.newhouse.activity.newdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galtavo.newhouse.R;

public class NewHouseSandActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null on unbind, which is how a second unbind is detected.
     */
    private NewHouseSandActivity target;

    /**
     * The click-bound views are kept here so unbind can detach their listeners.
     */
    private View ivBackView;
    private View tvSwitchView;
    private View llCallShoulouView;
    private View llStoreView;

    /**
     * Searches from the window's decor view, so ids anywhere in the activity's window are found;
     * the content must already be set for the lookups to succeed.
     */
    public NewHouseSandActivity_ViewBinding(NewHouseSandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewHouseSandActivity_ViewBinding(NewHouseSandActivity target, View source) {
        this.target = target;

        // topView is bound as a plain View; every other field is checked against and cast to its
        // declared type.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.ivSandPic = Utils.findRequiredViewAsType(source, R.id.iv_sand_pic, "field 'ivSandPic'", BuildingMarkerImageView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'layoutBottom'", ViewGroup.class);
        target.rgSaleStatus = Utils.findRequiredViewAsType(source, R.id.rg_sale_status, "field 'rgSaleStatus'", RadioGroup.class);
        target.layoutBuildingContent = Utils.findRequiredViewAsType(source, R.id.house_sand_layout_building_content, "field 'layoutBuildingContent'", ViewGroup.class);
        target.tvBuildingContentEmpty = Utils.findRequiredViewAsType(source, R.id.house_sand_tv_building_content_empty, "field 'tvBuildingContentEmpty'", TextView.class);
        target.bannerBuilding = Utils.findRequiredViewAsType(source, R.id.house_sand_banner_building, "field 'bannerBuilding'", Banner.class);
        target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.house_sand_tv_building_name, "field 'tvBuildingName'", TextView.class);
        target.rvHouseType = Utils.findRequiredViewAsType(source, R.id.house_sand_rv_house_type, "field 'rvHouseType'", RecyclerView.class);
        target.tvHouseTypeEmpty = Utils.findRequiredViewAsType(source, R.id.house_sand_tv_house_type_empty, "field 'tvHouseTypeEmpty'", TextView.class);

        target.llOnlineZixun = Utils.findRequiredViewAsType(source, R.id.ll_online_zixun, "field 'llOnlineZixun'", LinearLayout.class);
        target.tvCallSale = Utils.findRequiredViewAsType(source, R.id.tv_call_shoulou, "field 'tvCallSale'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);

        // All four click targets share one handler, which has to tell them apart by the view
        // passed in.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // which limits double taps.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvSwitchView = Utils.findRequiredView(source, R.id.tv_switch, "method 'onClick'");
        tvSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llCallShoulouView = Utils.findRequiredView(source, R.id.ll_call_shoulou, "method 'onClick'");
        llCallShoulouView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llStoreView = Utils.findRequiredView(source, R.id.ll_store, "method 'onClick'");
        llStoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewHouseSandActivity target = this.target;
        // A second call throws instead of clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.ivSandPic = null;
        target.layoutBottom = null;
        target.rgSaleStatus = null;
        target.layoutBuildingContent = null;
        target.tvBuildingContentEmpty = null;
        target.bannerBuilding = null;
        target.tvBuildingName = null;
        target.rvHouseType = null;
        target.tvHouseTypeEmpty = null;
        target.llOnlineZixun = null;
        target.tvCallSale = null;
        target.tvStore = null;
        target.ivStore = null;

        // Each listener is detached before its reference is dropped, so the views no longer point
        // back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSwitchView.setOnClickListener(null);
        tvSwitchView = null;
        llCallShoulouView.setOnClickListener(null);
        llCallShoulouView = null;
        llStoreView.setOnClickListener(null);
        llStoreView = null;
    }
}

/*
 * Renders rows that compare two items side by side, each row labelled by getContrast(). A row
 * holds either two nested feature lists, each with its own ContrastFeaturesAdapter, or two text
 * cells. When getLeftId() is set, the text cells become links that navigate through ARouter. The
 * Bundle and the statistics maps are shared by every row and are read when a link is tapped, so
 * setBundles and setStatisticsMapInfo must be called before any tap.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.ContrastEntity;

import java.util.HashMap;
import java.util.List;

public class ContrastAdapter extends BaseQuickAdapter<ContrastEntity, BaseViewHolder>{

    /**
     * Shared by all rows. Each click writes its own complex_id into this same Bundle just before
     * navigating.
     */
    private Bundle bundle=null;
    /**
     * Sent as statistics_info with left-side and right-side navigations respectively; both are
     * null until setStatisticsMapInfo is called.
     */
    private HashMap<String,String> leftMapInfo;
    private HashMap<String,String> rightMapInfo;

    public ContrastAdapter(List<ContrastEntity> data) {
        super(R.layout.item_complex_contrast, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContrastEntity item) {
        LinearLayout linearLayout=helper.getView(R.id.ll);
        ViewGroup.MarginLayoutParams llp=(ViewGroup.MarginLayoutParams)linearLayout.getLayoutParams();
        // Every row after the first is pulled up by 10dp (a negative top margin), so it overlaps
        // the one above. The first row's margin is reset because rows are reused.
        if(helper.getAdapterPosition()!=0){
            llp.setMargins(0,applyDimension(-10),0,0);
        }else{
            llp.setMargins(0,0,0,0);
        }
        TextView tvLeft=helper.getView(R.id.tvLeft);
        TextView tvRight=helper.getView(R.id.tvRight);
        TextView tvContrast=helper.getView(R.id.tvContrast);
        RecyclerView rvLeft=helper.getView(R.id.rvLieft);
        RecyclerView rvRight=helper.getView(R.id.rvright);
        tvContrast.setText(item.getContrast());
        // Nested lists are used only when both lists are present; if either is null, the row shows
        // the text cells instead.
        if(item.getLeftList()!=null&&item.getRightList()!=null){
            rvLeft.setVisibility(View.VISIBLE);
            rvRight.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams llpLeft= rvLeft.getLayoutParams();
            // One feature gets a wrap-content single-column list. Two or more fill the width in a
            // two-column grid, which matches the item sizing in ContrastFeaturesAdapter.
            if(item.getLeftList().size()==1){
                llpLeft.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
            }else{
                llpLeft.width=ViewGroup.LayoutParams.MATCH_PARENT;
                rvLeft.setLayoutManager(new GridLayoutManager(mContext,2));
            }

            ContrastFeaturesAdapter contrastFeaturesAdapter=new ContrastFeaturesAdapter(item.getLeftList());
            rvLeft.setAdapter(contrastFeaturesAdapter);
            ViewGroup.LayoutParams llpRight= rvRight.getLayoutParams();
            if(item.getRightList().size()==1){
                llpRight.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                rvRight.setLayoutManager(new LinearLayoutManager(mContext));
            }else{
                llpRight.width=ViewGroup.LayoutParams.MATCH_PARENT;
                rvRight.setLayoutManager(new GridLayoutManager(mContext,2));
            }
            ContrastFeaturesAdapter contrastFeaturesAdapterRight=new ContrastFeaturesAdapter(item.getRightList());
            rvRight.setAdapter(contrastFeaturesAdapterRight);
        }else{
            rvLeft.setVisibility(View.GONE);
            rvRight.setVisibility(View.GONE);
            tvLeft.setText(item.getLeft());
            tvRight.setText(item.getRight());
            // A colour from the item must be a string Color.parseColor accepts, such as "#RRGGBB",
            // or it throws IllegalArgumentException. An empty colour falls back to #333333.
            if(!TextUtils.isEmpty(item.getLeftColor())){
                tvLeft.setTextColor(Color.parseColor(item.getLeftColor()));
            }else{
                tvLeft.setTextColor(Color.parseColor("#333333"));
            }
            if(!TextUtils.isEmpty(item.getRightColor())){
                tvRight.setTextColor(Color.parseColor(item.getRightColor()));
            }else{
                tvRight.setTextColor(Color.parseColor("#333333"));
            }

            // A non-empty left id turns both cells into links. The item's left and right text is
            // replaced by a fixed label chosen by getContrastType() (non-zero or zero), shown at
            // 12sp with a trailing icon.
            if(!TextUtils.isEmpty(item.getLeftId())){
                if (item.getContrastType()!=0){
                    tvLeft.setText("户型详情");
                    tvRight.setText("户型详情");
                }else {
                    tvLeft.setText("更多详情");
                    tvRight.setText("更多详情");
                }

                tvLeft.setTextColor(Color.parseColor("#7EB4F2"));
                tvRight.setTextColor(Color.parseColor("#7EB4F2"));
                tvLeft.setTextSize(12);
                tvRight.setTextSize(12);
                // Both cells shrink to wrap their label and icon.
                ViewGroup.LayoutParams rightl= tvRight.getLayoutParams();
                rightl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                rightl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvRight.setLayoutParams(rightl);
                ViewGroup.LayoutParams leftl= tvLeft.getLayoutParams();
                leftl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                leftl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvLeft.setLayoutParams(leftl);
                // 设置icon
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.right_icon);
                // setCompoundDrawables uses the bounds already set on a Drawable, so they are
                // sized to the drawable's minimum size; the one instance serves both cells.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvLeft.setCompoundDrawables(null,null,drawable,null);
                tvRight.setCompoundDrawables(null,null,drawable,null);

                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bundle!=null){
                            // Written at click time, so the bundle carries the left id of the row
                            // that was tapped.
                            bundle.putString("complex_id",item.getLeftId());
                            bundle.putBoolean("bottomLayout",false);
                        }
                        // A non-zero contrast type opens /new/house_typelist, and zero opens
                        // /new/complex_detail.
                        if (item.getContrastType()!=0){
                            ARouter.getInstance().build("/new/house_typelist").withSerializable("statistics_info", leftMapInfo)
                                    .withBundle("bundle",bundle).navigation();
                        }else {
                            ARouter.getInstance().build("/new/complex_detail").withSerializable("statistics_info", leftMapInfo)
                                    .withBundle("bundle",bundle).navigation();
                        }
                        // Reports the click to the Sensors Analytics auto-tracking helper.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On the right side, navigation happens only when a bundle has been set.
                        if (bundle!=null){
                            bundle.putString("complex_id",item.getRightId());
                            bundle.putBoolean("bottomLayout",false);
                            if (item.getContrastType()!=0){
                                ARouter.getInstance().build("/new/house_typelist").withSerializable("statistics_info", rightMapInfo)
                                        .withBundle("bundle",bundle).navigation();
                            }else {
                                ARouter.getInstance().build("/new/complex_detail").withSerializable("statistics_info", rightMapInfo)
                                        .withBundle("bundle",bundle).navigation();
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }else{
                // A reused row drops a link row's listeners, icons and size (its colour is set above).
                tvLeft.setOnClickListener(null);
                tvRight.setOnClickListener(null);
                tvLeft.setCompoundDrawables(null,null,null,null);
                tvRight.setCompoundDrawables(null,null,null,null);
                tvLeft.setTextSize(14);
                tvRight.setTextSize(14);
            }
        }

    }

    /**
     * Converts dp to pixels for this screen, truncating toward zero; for example, -10dp at density
     * 2.0 gives -20.
     */
    private int applyDimension(int value) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * Stores the caller's Bundle; clicks later write complex_id and bottomLayout into it.
     */
    public void setBundles(Bundle bundle){
        this.bundle=bundle;
    }

    /**
     * Replaces both maps. Rows already on screen use the new values on their next click, because
     * the listeners read the fields at that time.
     */
    public void setStatisticsMapInfo(HashMap<String,String> leftMapInfo,HashMap<String,String> rightMapInfo){
        this.leftMapInfo=leftMapInfo;
        this.rightMapInfo=rightMapInfo;
    }

}

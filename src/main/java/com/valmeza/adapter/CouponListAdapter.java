/*
 * Feeds an AdapterView with coupon rows. getView inflates coupon_item_layout for each new row,
 * keeps its ViewHolder in the view's tag for reuse, and fills the title and description from the
 * coupon at that position. Tapping the coupon image places a phone call to the coupon's service
 * number, first checking the CALL_PHONE permission and asking for it if it is missing.
 */
package com.valmeza.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.valmeza.model.Coupon;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {
    private Context context;
    private List<Coupon> coupons;

    public CouponListAdapter(Context context, List<Coupon> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        // Both branches give coupons.size(), so an empty list yields 0 rows; coupons must not be
        // null.
        return coupons.size() == 0 ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with a coupon if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. Otherwise the holder stored in
        // its tag is reused, which relies on every row created here having its tag set.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.coupon_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Coupon coupon = coupons.get(position);
        holder.couponTitle.setText(coupon.getTitle());
        holder.couponDesc.setText(coupon.getDescript());
        // The listener is replaced on each call, so a recycled row dials the coupon now at this
        // position, captured through the final local.
        holder.couponImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                //点击拨打优惠券的服务电话
                Intent intent = new Intent(Intent.ACTION_CALL);
                // fromParts puts the phone number in the scheme-specific part of a tel: URI,
                // encoding characters as needed.
                intent.setData(Uri.fromParts("tel", coupon.getService_phone(), null));
                //Call requires permission which may be rejected by user: code should explicitly check to see if permission is available (with checkPermission) or explicitly handle a potential SecurityException
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    AppContext.getInstance().getToast().showToast("您的手机暂无电话授权，请到设置中去授权");
                    // The cast needs context to be an Activity, or the click throws
                    // ClassCastException. No call is placed on this tap even if the user then
                    // grants the permission, so they must tap again. Request code 0 is the code an
                    // onRequestPermissionsResult handler would receive.
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.CALL_PHONE}, 0);
                    // The early return must still close the trace bracket opened at the start of
                    // onClick.
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // When no app can handle ACTION_CALL, startActivity throws
                // ActivityNotFoundException and a toast is shown instead.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AppContext.getInstance().getToast().showToast(R.string.activity_no_found);

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.coupon_item_title)
        TextView couponTitle;
        @Bind(R.id.coupon_item_desc)
        TextView couponDesc;
        @Bind(R.id.coupon_item_img)
        ImageView couponImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

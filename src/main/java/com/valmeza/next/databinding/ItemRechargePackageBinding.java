/*
 * Binds one item_recharge_package entry, giving direct access to its points and price text views.
 * Either inflate path produces the row and passes it to bind. bind verifies both ids and
 * constructs the binding, or throws naming the first id not found.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

/**
 * ItemRechargePackageBinding - 充值套餐项视图绑定
 * 
 * 对应布局文件: item_recharge_package.xml
 */
public final class ItemRechargePackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found by the tv_package_points id; the constructor is private, so only bind assigns it.
     */
    @NonNull
    public final TextView tvPackagePoints;
    @NonNull
    public final TextView tvPackagePrice;

    private ItemRechargePackageBinding(@NonNull LinearLayout rootView, 
            @NonNull TextView tvPackagePoints, 
            @NonNull TextView tvPackagePrice) {
        this.rootView = rootView;
        this.tvPackagePoints = tvPackagePoints;
        this.tvPackagePrice = tvPackagePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargePackageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root is free until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes layout params here. The row joins parent through the explicit
        // addView, which throws NullPointerException if parent is null while attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_recharge_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargePackageBinding bind(@NonNull View rootView) {
        int id;
        // Points is resolved before price, so a row missing both reports tv_package_points.
        missingId: {
            id = R.id.tv_package_points;
            TextView tvPackagePoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPackagePoints == null) {
                break missingId;
            }
            id = R.id.tv_package_price;
            TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPackagePrice == null) {
                break missingId;
            }

            // The cast makes bind fail with ClassCastException when the supplied root is not a
            // LinearLayout.
            return new ItemRechargePackageBinding((LinearLayout) rootView, tvPackagePoints, tvPackagePrice);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

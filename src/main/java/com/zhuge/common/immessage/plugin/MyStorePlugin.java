/*
 * Adds a collection button to the chat input bar that opens a Flutter page through FlutterBoost.
 */
package com.zhuge.common.immessage.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zhuge.common.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.HashMap;

public class MyStorePlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.rc_ic_store);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The route gets an empty argument map, so no conversation details reach the page; the
        // fragment and extension are not used.
        HashMap<String, Object> args = new HashMap<>();
        FlutterBoostRouteOptions options =
                new FlutterBoostRouteOptions.Builder()
                        .pageName("/myCollectionPage")
                        .arguments(args)
                        .build();
        FlutterBoost.instance().open(options);
    }

    @Override
    public String obtainTitle(Context context) {
        return "收藏";
    }

    /**
     * Nothing is started for a result here, so there is nothing to handle.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }
}

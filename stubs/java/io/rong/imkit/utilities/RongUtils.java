// Stand-in for RongCloud IMKit's RongUtils (io.rong.imkit.utilities), not served by any registry.
package io.rong.imkit.utilities;

import android.content.Context;
import android.view.View;

public class RongUtils {
    /** The id the app's resources declare under this name (the kit's views carry the ids the app looks up), or View.NO_ID. */
    public static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? View.NO_ID : id;
    }
}

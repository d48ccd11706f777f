// Stand-in for the multi-channel packaging tool (com.android.zgj), not served by any registry.
package com.android.zgj.multiChannelPackageTool;

import android.content.Context;

/** Reads the channel id a channel build writes into its APK; this build has none. */
public class MCPTool {
    public static String getChannelId(Context context, String mcptoolPassword, String defValue) {
        return defValue;
    }
}

// Stand-in for RongCloud CallKit's AudioPlugin (io.rong.callkit), not served by any registry: the voice-call plugin,
// whose button the app's subclass draws and whose call it starts itself.
package io.rong.callkit;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public abstract class AudioPlugin implements IPluginModule {
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

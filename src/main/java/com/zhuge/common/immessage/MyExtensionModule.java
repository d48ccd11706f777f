/*
 * Supplies the chat input bar's plugin buttons. Each call builds a fresh list of the image,
 * audio-call and collection plugins, in that order, whatever the conversation type. It stores that
 * same list on the application object before returning it.
 */
package com.zhuge.common.immessage;

import com.zhuge.common.app.App;
import com.zhuge.common.immessage.plugin.MyAudioPlugin;
import com.zhuge.common.immessage.plugin.MyImagePlugin;
import com.zhuge.common.immessage.plugin.MyStorePlugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();

        //实现自己的图片模块
        MyImagePlugin imagePlugin = new MyImagePlugin();
        pluginModules.add(imagePlugin);

        pluginModules.add(new MyAudioPlugin());
        pluginModules.add(new MyStorePlugin());
        App.getApp().setPluginModuleList(pluginModules);
        return pluginModules;
    }
}

// Stand-in for RongCloud IMKit's IExtensionModule (io.rong.imkit), not served by any registry: supplies the input bar's plugins.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}

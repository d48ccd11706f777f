// Stand-in for RongCloud IMKit's RongExtension (io.rong.imkit), not served by any registry: the input bar of a conversation
// (text field, send button, and a panel with the plugins of the registered extension modules).
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private ConversationFragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private EditText input;
    private LinearLayout pluginBoard;

    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the bar for one conversation of the fragment. */
    public void setFragment(ConversationFragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        removeAllViews();
        setOrientation(VERTICAL);
        Context context = getContext();
        // Only a text field, a "+" button and a send button are built, whereas the kit's bar also
        // offers voice input and an emoticon board.
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setOnClickListener(v -> fragment.onEditTextClick(input));
        Button plus = new Button(context);
        plus.setText("+");
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(plus);
        bar.addView(send);
        addView(bar);
        pluginBoard = new LinearLayout(context);
        pluginBoard.setVisibility(GONE);
        addView(pluginBoard);
        plugins.clear();
        for (IExtensionModule module : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
            List<IPluginModule> list = module.getPluginModules(type);
            if (list != null) plugins.addAll(list);
        }
        for (final IPluginModule plugin : plugins) {
            Button b = new Button(context);
            b.setText(plugin.obtainTitle(context));
            b.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(context), null, null);
            b.setOnClickListener(v -> plugin.onClick(fragment, this));
            pluginBoard.addView(b);
        }
        plus.setOnClickListener(v -> fragment.onPluginToggleClick(v, pluginBoard));
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim())) return;
            fragment.onSendToggleClick(v, text);
            input.setText("");
        });
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Only hides the plugin panel, while the kit's version also closes the soft keyboard and its
     * other boards.
     */
    public void collapseExtension() {
        if (pluginBoard != null) pluginBoard.setVisibility(GONE);
    }

    /** A code for the fragment's results that names the plugin: (its position + 1) in the high bits, its own code in the low 8. */
    public int getPluginRequestCode(int requestCode, IPluginModule plugin) {
        if ((requestCode & ~0xff) != 0) throw new IllegalArgumentException("requestCode must be less than 256");
        return ((plugins.indexOf(plugin) + 1) << 8) + requestCode;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        fragment.startActivityForResult(intent, getPluginRequestCode(requestCode, plugin));
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        fragment.requestPermissions(permissions, getPluginRequestCode(requestCode, plugin));
    }

    public void showRequestPermissionFailedAlter(String content) {
        new AlertDialog.Builder(getContext()).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }

    private IPluginModule pluginOf(int requestCode) {
        int index = (requestCode >> 8) - 1;
        return index >= 0 && index < plugins.size() ? plugins.get(index) : null;
    }

    /** Passes a fragment result to the plugin its code names; false when it names none. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pluginOf(requestCode);
        if (plugin == null) return false;
        if (plugin instanceof ImagePlugin) ((ImagePlugin) plugin).setConversation(conversationType, targetId);
        plugin.onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }

    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        IPluginModule plugin = pluginOf(requestCode);
        return plugin instanceof IPluginRequestPermissionResultCallback
                && ((IPluginRequestPermissionResultCallback) plugin).onRequestPermissionResult(fragment, this, requestCode & 0xff, permissions, grantResults);
    }
}

// Stand-in for RongCloud IMKit's ImagePlugin (io.rong.imkit.plugin), not served by any registry: picks pictures and sends them as image messages.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    /** The conversation the picked pictures go to (the extension sets it before passing a result on). */
    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        setConversation(extension.getConversationType(), extension.getTargetId());
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        extension.startActivityForPluginResult(pick, 23, this);
    }

    /** Sends each picked picture to the conversation the plugin was opened in. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || targetId == null) return;
        ClipData clips = data.getClipData();
        int n = clips != null ? clips.getItemCount() : data.getData() != null ? 1 : 0;
        for (int i = 0; i < n; i++) {
            Uri uri = clips != null ? clips.getItemAt(i).getUri() : data.getData();
            Message message = Message.obtain(targetId, conversationType, ImageMessage.obtain(uri, uri));
            RongIM.getInstance().sendMessage(message, null, null, null);
        }
    }
}

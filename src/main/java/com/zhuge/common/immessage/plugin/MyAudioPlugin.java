/*
 * Starts an outgoing voice call from the chat input bar. A click stores the conversation type,
 * target id and application context in fields. It then either goes straight to the call flow or
 * shows a top-centred explanation dialog and asks for the call permissions. Private chats launch a
 * single-party call directly, while discussions and groups first open a member picker whose answer
 * arrives in onActivityResult and becomes a multi-party call. Both later callbacks read the fields
 * set by the last click, so onClick must run first.
 */
package com.zhuge.common.immessage.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zhuge.common.SystemCustomDiaLog;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.CallSelectMemberActivity;
import io.rong.callkit.R;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

import java.util.ArrayList;

public class MyAudioPlugin extends AudioPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private static final String TAG = "AudioPlugin";
    /**
     * Request code sent with the permission request; the permission callback below does not check
     * it.
     */
    private static final int REQEUST_CODE_RECORD_AUDIO_PERMISSION = 101;
    /**
     * Application context from the last click, used to start activities and show toasts; because
     * it is not an activity, every launched intent adds FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    private ArrayList<String> allMembers;
    private io.rong.imlib.model.Conversation.ConversationType conversationType;
    private String targetId;
    /**
     * Explanation dialog shown while the permission prompt is up; null when none is showing.
     */
    private SystemCustomDiaLog dialog;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ic_phone_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_voip_audio);
    }

    public void onClick(Fragment currentFragment, io.rong.imkit.RongExtension extension) {
        context = currentFragment.getActivity().getApplicationContext();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Log.i(TAG, "---- targetId==" + targetId);
        // The same array is handed to the permission request, so the callback re-checks exactly
        // these permissions.
        String[] callpermissions = CallKitUtils.getCallpermissions();
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), callpermissions)) {
            Log.i(TAG, "---- startAudioActivity ----");
            startAudioActivity(currentFragment, extension);
        } else {
            Log.i(TAG, "---- requestPermissionForPluginResult ----");
            // The dialog goes up before the system prompt, so both are on screen together;
            // onRequestPermissionResult removes it when the answer comes back.
            showPermissionContentTip(currentFragment.getContext(), "用于给聊天对方发送语音消息、录制房源小区视频等场景。");
            extension.requestPermissionForPluginResult(callpermissions, REQEUST_CODE_RECORD_AUDIO_PERMISSION, this);
        }
    }

    private void startAudioActivity(Fragment fragment, io.rong.imkit.RongExtension extension) {
        // Nothing happens if no click has set the context yet.
        if (context != null) {
            RongCallSession currentCallSession = RongCallClient.getInstance().getCallSession();
            String info;
            // A session with a positive start time counts as a call in progress. The toast then
            // says whether that call is audio or video, and no new call is started.
            if (currentCallSession != null && currentCallSession.getStartTime() > 0L) {
                info = fragment.getString(currentCallSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? R.string.rc_voip_call_audio_start_fail : R.string.rc_voip_call_video_start_fail);
                Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
            } else if (!CallKitUtils.isNetworkAvailable(context)) {
                Toast.makeText(context, fragment.getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent;
                // Only private, discussion and group conversations are handled; any other type
                // falls through and nothing happens.
                if (conversationType.equals(io.rong.imlib.model.Conversation.ConversationType.PRIVATE)) {
                    // Implicit action intent, restricted to this app's package below. The
                    // conversation type goes out as its lower-cased name, while the member-picker
                    // intents send its numeric value.
                    intent = new Intent("io.rong.intent.action.voip.SINGLEAUDIO");
                    intent.putExtra("conversationType", conversationType.getName().toLowerCase());
                    Log.i(TAG, "---- conversationType.getName().toLowerCase() =-" + conversationType.getName().toLowerCase());
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
                    Log.i(TAG, "---- callAction=" + RongCallAction.ACTION_OUTGOING_CALL.getName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Log.i(TAG, "getPackageName===" + context.getPackageName());
                    intent.setPackage(context.getPackageName());
                    context.startActivity(intent);
                } else if (conversationType.equals(io.rong.imlib.model.Conversation.ConversationType.DISCUSSION)) {
                    // Discussion membership is fetched asynchronously. The picker opens only in
                    // onSuccess; on error the click just logs the code and ends.
                    RongIM.getInstance().getDiscussion(this.targetId, new RongIMClient.ResultCallback<Discussion>() {
                        @Override
                        public void onSuccess(Discussion discussion) {
                            Intent intent = new Intent(context, CallSelectMemberActivity.class);
                            // The full member list is kept in a field and passed to the picker as
                            // the candidates.
                            allMembers = (ArrayList<String>) discussion.getMemberIdList();
                            intent.putStringArrayListExtra("allMembers", allMembers);
                            intent.putExtra("conversationType", conversationType.getValue());
                            String currentUserId = RongIMClient.getInstance().getCurrentUserId();
                            ArrayList<String> defaultUserIds = new ArrayList<>();
                            // The current user is pre-marked as invited in the picker.
                            defaultUserIds.add(currentUserId);
                            intent.putStringArrayListExtra("invitedMembers", defaultUserIds);
                            intent.putExtra("mediaType", RongCallCommon.CallMediaType.AUDIO.getValue());
                            // Request code 110 routes the picker's answer back to this plugin's
                            // onActivityResult.
                            extension.startActivityForPluginResult(intent, 110, MyAudioPlugin.this);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            RLog.d(TAG, "get discussion errorCode = " + e.getValue());
                        }
                    });
                } else if (conversationType.equals(io.rong.imlib.model.Conversation.ConversationType.GROUP)) {
                    // Unlike discussions, no member list is sent here, only the group id.
                    intent = new Intent(context, CallSelectMemberActivity.class);
                    String currentUserId = RongIMClient.getInstance().getCurrentUserId();
                    ArrayList<String> defaultUserIds = new ArrayList<>();
                    defaultUserIds.add(currentUserId);
                    intent.putStringArrayListExtra("invitedMembers", defaultUserIds);
                    intent.putExtra("conversationType", conversationType.getValue());
                    intent.putExtra("groupId", targetId);
                    intent.putExtra("mediaType", RongCallCommon.CallMediaType.AUDIO.getValue());
                    extension.startActivityForPluginResult(intent, 110, this);
                }
            }
        }
    }

    /**
     * Handles the member picker's answer and ignores anything but RESULT_OK, whatever the request
     * code. The invited ids and observers become a multi-party audio intent, addressed to the
     * conversation and target from the last click.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent("io.rong.intent.action.voip.MULTIAUDIO");
            ArrayList<String> userIds = data.getStringArrayListExtra("invited");
            ArrayList<String> observeredIds = data.getStringArrayListExtra("observers");

            //将自己添加到userIds中
            userIds.add(RongIMClient.getInstance().getCurrentUserId());

            intent.putExtra("conversationType", conversationType.getName().toLowerCase());
            intent.putExtra("targetId", targetId);
            intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
            intent.putStringArrayListExtra("invitedUsers", userIds);
            intent.putStringArrayListExtra("observers", observeredIds);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        }
    }

    /**
     * Closes the explanation dialog, then re-checks the requested permissions rather than reading
     * grantResults. Having all of them starts the call flow; anything less shows the refusal
     * alert. Always returns true.
     */
    public boolean onRequestPermissionResult(Fragment fragment, io.rong.imkit.RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        hidePermissionContentTip();
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            startAudioActivity(fragment, extension);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getContext(), permissions, grantResults));
        }

        return true;
    }

    /**
     * Places the dialog at the top, horizontally centred, and keeps it in the field so
     * hidePermissionContentTip can close it.
     */
    protected void showPermissionContentTip(Context context, String content) {
        dialog = new SystemCustomDiaLog(context, content);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Does nothing when no dialog is stored; clearing the field makes a second call a no-op.
     */
    protected void hidePermissionContentTip() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}

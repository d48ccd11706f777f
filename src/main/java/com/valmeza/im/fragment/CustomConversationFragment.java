/*
 * Extends the chat-library conversation screen and customises it. After the base view is built, it
 * takes the target id from the conversation URI, scrolls the message list to its end, and installs
 * a custom message adapter. A send is blocked, and a local notice is shown instead, when the
 * hosting ConversationActivity reports its disturb flag as 1. The outgoing audio-call path checks
 * permissions, any running call and connectivity before it launches the call screen. Request code
 * 100 links the permission request to its result. Activity results 102 and 513 are handled here,
 * and every other code goes to the superclass.
 */
package com.valmeza.im.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.zhuge.common.app.App;
import com.zhuge.common.utils.ToastUtils;
import com.valmeza.R;
import com.valmeza.adapter.MyMessageListAdapter;
import com.valmeza.im.activity.ConversationActivity;

import io.rong.callkit.RongCallAction;
import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.util.Locale;

public class CustomConversationFragment extends ConversationFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The view has to come from super.onCreateView first, because the extension widget lives
        // inside the layout the base class inflates.
        rongExtension = (RongExtension) view.findViewById(R.id.rc_extension);

        Uri uri = getUri();
        // mTargetId is kept for later use as the call target and as the conversation that gets the
        // blocked-send notice. It is null when the URI has no targetId parameter.
        mTargetId = uri.getQueryParameter("targetId");
        String type = uri.getLastPathSegment().toUpperCase(Locale.ROOT);
        Conversation.ConversationType.valueOf(type);

        AutoRefreshListView autoRefreshListView = (AutoRefreshListView) view.findViewById(R.id.rc_list);
        // The 200 ms delay lets the base class fill the adapter before the jump. For example, with
        // 20 loaded messages the selection becomes position 19, the last row.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoRefreshListView.setSelection((autoRefreshListView.getAdapter().getCount() - 1));
            }
        }, 200);

        return view;
    }

    private void voiceCall() {
        String[] permissions = CallKitUtils.getCallpermissions();
        // A call starts at once only when every call permission is already held. Otherwise the
        // request is tagged with code 100, which onRequestPermissionsResult checks for.
        if (PermissionCheckUtil.checkPermissions(getActivity(), permissions)) {
            startAudioActivity();
        } else {
            Log.i("ConversationFragment", "---- requestPermissionForPluginResult ----");
            requestPermissions(permissions, 100);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // This re-checks the live permission state instead of reading grantResults, so the
            // call starts only if every permission is now held.
            if (PermissionCheckUtil.checkPermissions(getActivity(), permissions)) {
                startAudioActivity();
            } else {
               ToastUtils.show("请开启相应权限");
            }
        }
    }

    private void startAudioActivity() {

        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // A session with a start time above zero counts as a call in progress, so no second call
        // is started. The toast text names audio or video to match that session's media type.
        if (session != null && session.getStartTime() > 0) {
            if (session.getMediaType() == RongCallCommon.CallMediaType.AUDIO) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.rc_voip_call_audio_start_fail), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.rc_voip_call_video_start_fail), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        // With no active network, or one that is not connected or not available, the user gets a
        // network-error toast and no call is placed.
        if (networkInfo == null || !networkInfo.isConnected() || !networkInfo.isAvailable()) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // setPackage keeps this implicit action inside the app's own package.
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context, not from an activity.
        Intent intent = new Intent("io.rong.intent.action.voip.SINGLEAUDIO");
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("targetId", mTargetId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(getActivity().getPackageName());
        getActivity().getApplicationContext().startActivity(intent);

    }


    @Override
    public void onSendToggleClick(View v, String text) {

        // Only a disturb value of exactly 1 blocks sending. Any other value sends the text through
        // the normal base-class path.
        if (((ConversationActivity) getActivity()).getIsDisturb() != 1) {
            super.onSendToggleClick(v, text);
        } else {
            // The notice is only inserted locally, as an incoming message in the private
            // conversation with the current user as sender. Nothing reaches the target.
            InformationNotificationMessage content = InformationNotificationMessage.obtain("您已屏蔽" + ((ConversationActivity) getActivity()).targetName() + "的消息，请取消屏蔽后再发送。");
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                    mTargetId, RongIM.getInstance().getCurrentUserId(), new Message.ReceivedStatus(1), content, null);
        }

    }

    public static final int ADD_COMMON_LANGUAGE_REQUEST = 0;

    public static final int EDIT_COMMON_LANGUAGE_REQUEST = 1;
    private String mTargetId;

    @Override
    public void onSwitchToggleClick(View v, final ViewGroup container) {
        super.onSwitchToggleClick(v, container);
    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        super.onVoiceInputToggleTouch(v, event);
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extInputBoard) {
        super.onEmoticonToggleClick(v, extInputBoard);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extInputBoard) {
        super.onPluginToggleClick(v, extInputBoard);
    }

    @Override
    public void onMenuClick(int type, int index) {
        super.onMenuClick(type, index);
    }

    @Override
    public void onEditTextClick(EditText editText) {
        super.onEditTextClick(editText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 102 closes the hosting conversation activity.
        if (requestCode == 102) {
            getActivity().finish();
        } else if (requestCode == 513) {
            // Code 513 goes to the plugin at index 1 of the app's plugin list, with only the low 8
            // bits passed on: 513 & 0xff = 1.
            IPluginModule pluginModule = (IPluginModule) App.getApp().getPluginModuleList().get(1);
            pluginModule.onActivityResult(requestCode & 0xff, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    RongExtension rongExtension;

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // Every message row in this conversation is rendered by MyMessageListAdapter instead of
        // the library's default adapter.
        return new MyMessageListAdapter(context);
    }

}

/*
 * Shows a SelfInfoMessage as a centred card with a call button, and on each tap decides how to
 * phone the other party. newView caches the button in a ViewHolder, and bindView installs a fresh
 * click listener on every bind so that it captures the current message and UIMessage. Targets
 * whose id contains an underscore and no capital W go through VirtualPhoneUtil unless the tel
 * contains "400". Such 400 numbers and all other targets are dialled directly with CallPhoneUtil.
 * The summary is fixed text.
 */
package com.zhuge.common.immessage.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.immessage.selfmessage.SelfInfoMessage;
import com.zhuge.common.utils.ActivityCollector;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(
        messageContent = SelfInfoMessage.class,
        showPortrait = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showReadState = true,
        showProgress = false,
        showWarning = false
)
public class SelfInfoItemProvider extends IContainerItemProvider.MessageProvider<SelfInfoMessage> {

    private static class ViewHolder {
        TextView tvCall;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selfinfo_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tvCall = (TextView) view.findViewById(R.id.tv_call);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, SelfInfoMessage selfInfoMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        boolean sent = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;

        // A recycled view's previous listener is replaced here, so a tap never dials a number from
        // an earlier message.
        holder.tvCall.setOnClickListener(v -> {
            // Example: a target id "a_b" enters this branch, while "a_W" or "ab" skip to the
            // direct call below.
            if (uiMessage.getTargetId().contains("_") && !uiMessage.getTargetId().contains("W")) {
                // Both an empty tel and a tel without the substring 400 take the virtual-number
                // path, and a tel containing 400 is dialled directly in the else branch.
                if (TextUtil.isEmpty(selfInfoMessage.getTel()) || !selfInfoMessage.getTel().contains("400")) {
                    //虚拟号拨打
                    new VirtualPhoneUtil.Builder()
                            .with(ActivityCollector.getCurrent())
                            .setCity(selfInfoMessage.getCity())
                            .setBrokerId(selfInfoMessage.getBrokerid())
                            .setUserName(selfInfoMessage.getTel())
                            .setPageName(ChatPhoneUtil.PAGE_NAME_IM)
                            .setVirtualPhoneListener(phone -> {
                                // phoneToBroker is called only when the builder returns a
                                // non-empty virtual number. It receives the broker id, the current
                                // user's name and the message city, so an empty result leads to no
                                // call.
                                if (!TextUtil.isEmpty(phone)) {
                                    ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
                                    chatPhoneUtil.phoneToBroker(App.getApp(), "-1", phone, "", "", selfInfoMessage.getBrokerid(), UserInfoUtils.getInstance().getUserName(), "-1", "-1", 1,
                                            selfInfoMessage.getCity(), 0, "经纪人推荐详情", true);
                                }
                            }).build().getVirtualPhone();
                } else {
                    //400号拨打
                    CallPhoneUtil.callPhone(App.getApp(), selfInfoMessage.getTel());
                }
            } else {
                // Direct dial for every target outside the underscore rule, using the tel as it
                // is.
                CallPhoneUtil.callPhone(App.getApp(), selfInfoMessage.getTel());
            }
            // Tracking runs after any of the three branches, once the dial or the virtual-number
            // request has been started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public Spannable getContentSummary(SelfInfoMessage selfInfoMessage) {
        // Fixed text, so the summary does not depend on any field of the message.
        return new SpannableString("对方未及时回复？可以电话联系TA 拨打电话\n平台使用隐私号码 对方看不到您的真实电话");
    }

    @Override
    public void onItemClick(View view, int i, SelfInfoMessage selfInfoMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, SelfInfoMessage selfInfoMessage, UIMessage uiMessage) {

    }

}

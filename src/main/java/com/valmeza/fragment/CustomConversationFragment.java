/*
 * Extends the chat conversation screen with a panel of saved quick phrases, which a button in the
 * input extension shows and hides. onCreateView reads the conversation's target id and type from
 * the screen URI, builds one panel for them and wires the toggle. Each input callback overridden
 * here (send, switch, voice, emoticon, plugin, menu and text field) first detaches the panel and
 * then runs the default behaviour, so the panel closes when the user turns to another input.
 * Phrases are added and edited in a separate activity, and onActivityResult applies the returned
 * results to the panel.
 */
package com.valmeza.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.activity.AddCommonLanguageActivity;
import com.valmeza.app.AppContext;
import com.valmeza.bean.IMCommonLanguage;
import com.valmeza.bean.IMCommonLanguageDao;
import com.valmeza.utils.CommonLanguageView;
import com.valmeza.widget.CommonLanguage;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class CustomConversationFragment extends ConversationFragment implements CommonLanguageView.CommonLanguageListener {
    RongExtension extension;
    ImageView commonLanguageButton;

    CommonLanguageView commonLanguageView;
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the conversation view first, and the extension bar looked up next
        // exists only after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        extension = (RongExtension) view.findViewById(R.id.rc_extension);

        Uri uri = getUri();
        targetId = uri.getQueryParameter("targetId");
        // The last path segment names the conversation type. Uppercasing it with Locale.US, for
        // example turning private into PRIVATE, matches the enum constant name whatever the device
        // locale is, and valueOf throws IllegalArgumentException when no constant matches.
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));

        commonLanguageButton = (ImageView)(ImageView) extension.findViewById(R.id.rc_common_language);
        // One panel instance serves the whole screen; it is attached and detached rather than
        // rebuilt.
        commonLanguageView = new CommonLanguageView(getActivity(), targetId, conversationType);
        commonLanguageView.setCommonLanguageListener(this);
        commonLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // indexOfChild returns -1 when the panel is not attached, so a positive index
                // means the panel is showing and the click removes it; otherwise the click adds
                // it. Collapsing the extension first closes any open board before the panel is
                // toggled.
                int childCount = extension.indexOfChild(commonLanguageView);
                extension.collapseExtension();
                if (childCount > 0) {
                    extension.removeView(commonLanguageView);
                } else {
                    extension.addView(commonLanguageView);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // removeView does nothing when the panel is not attached, so this line and the matching
        // lines in the other input callbacks can run without checking first.
        extension.removeView(commonLanguageView);
        super.onSendToggleClick(v, text);
    }

    @Override
    public void onSwitchToggleClick(View v, ViewGroup inputBoard) {
        extension.removeView(commonLanguageView);
        super.onSwitchToggleClick(v, inputBoard);
    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        extension.removeView(commonLanguageView);
        super.onVoiceInputToggleTouch(v, event);
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
        extension.removeView(commonLanguageView);
        super.onEmoticonToggleClick(v, extensionBoard);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
        extension.removeView(commonLanguageView);
        super.onPluginToggleClick(v, extensionBoard);
    }

    @Override
    public void onMenuClick(int tag, int position) {
        extension.removeView(commonLanguageView);
        super.onMenuClick(tag, position);
    }

    @Override
    public void onEditTextClick(EditText editText) {
        extension.removeView(commonLanguageView);
        super.onEditTextClick(editText);
    }

    @Override
    public void onAddClick(TextView addCommonLanguage) {
        // While the add label reads 完成, a tap opens nothing; any other label text opens the add
        // screen.
        if(!addCommonLanguage.getText().equals("完成")){
            // Starts the add screen with no existing row, position -1 and no text; case 0 of
            // onActivityResult handles its result.
            AddCommonLanguageActivity.startActivityResult(getActivity(), 0, -1, null, 0);
        }
    }

    @Override
    public void onSetClick() {

    }

    /**
     * Finds the stored row by its text. unique() returns null when nothing matches, in which case
     * nothing happens. When several rows share the same text, the first one is edited.
     */
    @Override
    public void onEditClick(int position, CommonLanguage data) {
        String commonLanguage = data.getCommonLanguageContent();
        QueryBuilder<IMCommonLanguage> builder = AppContext.getInstance().getDaoSession().getIMCommonLanguageDao().queryBuilder();
        Property property = IMCommonLanguageDao.Properties.CommonLanguageContent;
        builder.where(property.eq(commonLanguage));
        IMCommonLanguage language = builder.limit(1).unique();
        if (language != null) {
            // The row id and list position go to the edit screen, and case 1 of onActivityResult
            // expects them back as the extras ImId and position.
            long ImId=language.getId();
            AddCommonLanguageActivity.startActivityResult(getActivity(), ImId, position, commonLanguage, 1);
        }
    }

    @Override
    public void onDeleteClick(int position, CommonLanguage data) {
        commonLanguageView.delete(position, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change the panel; the returned Intent's extras are then read
        // directly.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The braces give case 0 its own scope; without them its content variable would
                // clash with the one declared in case 1.
                case 0: {
                    // The new phrase arrives as its stored id, kept as a string, plus its text,
                    // and is appended to the panel.
                    String commonLanguageId = data.getStringExtra("commonLanguageId");
                    String content = data.getStringExtra("commonLanguage");
                    CommonLanguage item = new CommonLanguage();
                    item.setCommonLanguageContent(content);
                    item.setCommonLanguageId(commonLanguageId);
                    commonLanguageView.add(item);
                    break;
                }
                case 1:
                    String content = data.getStringExtra("commonLanguage");
                    // Missing extras fall back to position -1 and ImId 0, and both are passed to
                    // edit unchanged.
                    int position = data.getIntExtra("position", -1);
                    long ImId = data.getLongExtra("ImId",0);
                    commonLanguageView.edit(ImId, position, content);
                    break;
            }
        }
    }
}

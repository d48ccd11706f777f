/*
 * A horizontal strip of chips above a chat that describes the current skill: an optional
 * save-contact chip, a name chip and an optional channels chip. bind decides from the skill which
 * chips exist and rebuilds the row, but skips the rebuild when nothing shown would change. Clicks
 * on the tappable chips go to a Listener set by the host. The strip stays hidden until a skill is
 * bound.
 */
package com.valmeza.next.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeza.next.R;
import com.valmeza.next.model.PublicSkill;

public class ChatContextStrip extends FrameLayout {

    /**
     * Callbacks for the two tappable chips; the host supplies the actual actions.
     */
    public interface Listener {
        void onSavePhoneContact();

        void onOpenVideoAccount();
    }

    private static final int BLUE = Color.parseColor("#4A7FE8");
    private static final int ORANGE = Color.parseColor("#E67E00");
    /**
     * A channel equal to this value is treated the same as no channel.
     */
    private static final String CHANNELS_PLACEHOLDER = "sphXXXXXXXX";
    private static final int CHIP_GAP_DP = 6;
    private static final int VIDEO_ICON_DP = 16;
    private static final int NAME_ICON_DP = 14;

    private final LinearLayout row;
    private Listener listener;
    /**
     * Key of the last bound content (id, name, phone flag, channel flag), used by bind to skip
     * redundant rebuilds.
     */
    private String boundSignature;

    public ChatContextStrip(Context context) {
        this(context, null);
    }

    public ChatContextStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatContextStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        setClipToPadding(false);
        inflate(context, R.layout.layout_chat_context_strip, this);
        row = findViewById(R.id.context_strip_row);
        // Hidden until bind receives a skill to show.
        setVisibility(GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void bind(PublicSkill skill) {
        // findViewById gives null if the inflated layout lacks the row, so the strip stays hidden.
        if (row == null) {
            setVisibility(GONE);
            return;
        }
        // A null skill also clears the signature, so the next non-null bind always rebuilds.
        if (skill == null) {
            boundSignature = null;
            row.removeAllViews();
            setVisibility(GONE);
            return;
        }

        String name = skill.getDisplayName();
        boolean hasPhone = skill.hasPhones();
        // A whitespace-only channel trims to empty and counts as absent.
        String channel = skill.getWechatChannel() == null ? "" : skill.getWechatChannel().trim();
        boolean hasChannel = !channel.isEmpty() && !CHANNELS_PLACEHOLDER.equals(channel);

        // For example, skill 42 named Chef with phones and no channel gives "42|Chef|true|false".
        // Only these fields are keyed, so a different but still valid channel value does not
        // trigger a rebuild.
        String signature = skill.getId() + "|" + name + "|" + hasPhone + "|" + hasChannel;
        // The rebuild is skipped only when the same content is already visible with chips present.
        if (TextUtils.equals(boundSignature, signature) && getVisibility() == VISIBLE && row.getChildCount() > 0) {
            return;
        }
        boundSignature = signature;
        row.removeAllViews();

        // Chip order is fixed: contact first, then name, then channel.
        if (hasPhone) {
            addChip(R.drawable.ic_contact_book_fill, NAME_ICON_DP,
                    getResources().getString(R.string.save_to_contacts),
                    BLUE, true,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener field is read at click time, so a listener set after
                            // bind still receives clicks.
                            if (listener != null) {
                                listener.onSavePhoneContact();
                            }
                        }
                    });
        }

        // The name chip is always added and is never clickable.
        addChip(R.drawable.ic_skill_cap, NAME_ICON_DP, name, BLUE, false, null);

        if (hasChannel) {
            addChip(R.drawable.ic_video_channel, VIDEO_ICON_DP,
                    getResources().getString(R.string.skill_channels_label, name),
                    ORANGE, true,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onOpenVideoAccount();
                            }
                        }
                    });
        }

        // Every chip gets an end gap, so the last chip's gap is zeroed to leave no trailing space
        // in the row.
        if (row.getChildCount() > 0) {
            View last = row.getChildAt(row.getChildCount() - 1);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) last.getLayoutParams();
            lp.setMarginEnd(0);
            last.setLayoutParams(lp);
        }

        setVisibility(VISIBLE);
    }

    /**
     * Inflates one chip into the row with a sized icon, a colored label and click handling. A chip
     * is interactive only when clickable is true and a handler is given; otherwise click and focus
     * are switched off.
     */
    private void addChip(int iconRes, int iconDp, String label, int labelColor,
                         boolean clickable, OnClickListener onClick) {
        View chip = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_context_chip, row, false);
        ImageView icon = chip.findViewById(R.id.iv_chip_icon);
        TextView text = chip.findViewById(R.id.tv_chip_label);

        int iconSize = dpToPx(iconDp);
        ViewGroup.LayoutParams iconLp = icon.getLayoutParams();
        iconLp.width = iconSize;
        iconLp.height = iconSize;
        icon.setLayoutParams(iconLp);
        icon.setImageResource(iconRes);

        text.setText(label);
        text.setTextColor(labelColor);
        // The weight-500 typeface needs API 28; older versions fall back to bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            text.setTypeface(Typeface.create(Typeface.SANS_SERIF, 500, false));
        } else {
            text.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Outline shadow colors also need API 28; below it the chip keeps its default shadow.
            int shadowColor = Color.argb(20, 91, 103, 241);
            chip.setOutlineAmbientShadowColor(shadowColor);
            chip.setOutlineSpotShadowColor(shadowColor);
        }

        if (clickable && onClick != null) {
            chip.setClickable(true);
            chip.setFocusable(true);
            chip.setOnClickListener(onClick);
        } else {
            chip.setClickable(false);
            chip.setFocusable(false);
            chip.setOnClickListener(null);
        }

        // Fixed 30dp height, with the width wrapping the chip's content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                dpToPx(30));
        lp.setMarginEnd(dpToPx(CHIP_GAP_DP));
        row.addView(chip, lp);
    }

    /**
     * Rounds dp times screen density, e.g. 6dp at density 2.75 is 16.5, which rounds to 17px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}

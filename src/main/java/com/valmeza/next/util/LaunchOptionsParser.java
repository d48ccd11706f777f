package com.valmeza.next.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Parses optional deep-link / intent extras.
 */
public final class LaunchOptionsParser {

    private LaunchOptionsParser() {
    }

    /**
     * Reads the skill id from the launching intent: string extras (skill_id, skillid) first,
     * then the same query parameters. Returns 0 when none is a positive number.
     */
    public static long parseSkillId(Intent intent) {
        if (intent == null) {
            return 0L;
        }
        // A missing, zero, negative or malformed value does not stop the search; the next source
        // is tried.
        long fromExtraPrimary = parseSkillId(intent.getStringExtra("skill_id"));
        if (fromExtraPrimary > 0) {
            return fromExtraPrimary;
        }
        long fromExtraSecondary = parseSkillId(intent.getStringExtra("skillid"));
        if (fromExtraSecondary > 0) {
            return fromExtraSecondary;
        }
        // Only string extras are read. An extra stored as a number under these keys comes back
        // null and is skipped.
        Uri uri = intent.getData();
        if (uri == null) {
            return 0L;
        }
        long fromQuery = parseSkillId(uri.getQueryParameter("skill_id"));
        if (fromQuery > 0) {
            return fromQuery;
        }
        return parseSkillId(uri.getQueryParameter("skillid"));
    }

    /**
     * Trims whitespace. Zero, negatives, non-numbers and values beyond the long range all give 0,
     * so 0 means "none".
     */
    private static long parseSkillId(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return 0L;
        }
        try {
            long parsed = Long.parseLong(raw.trim());
            return parsed > 0 ? parsed : 0L;
        } catch (NumberFormatException ignored) {
            return 0L;
        }
    }
}

/*
 * Turns a PublicSkill's author grade into a Badge holding a key, label text and three drawable ids
 * for the drawer. resolve accepts numeric grades 1, 2 and 3; for any other number it falls back to
 * matching the grade text, and it returns null when neither gives a grade. The key, label and
 * drawable helpers map 2 and 3 explicitly and send every other value to the mentor set, so they
 * rely on resolve having checked isMapped first.
 */
package com.valmeza.next.util;

import com.valmeza.next.R;
import com.valmeza.next.model.PublicSkill;

/**
 * Maps skill author grades to drawer badge UI. Unknown grades return null.
 */
public final class SkillAuthorGrade {

    private static final String KEY_MENTOR = "mentor";
    private static final String KEY_ADVISOR = "advisor";
    private static final String KEY_ARCHITECT = "architect";

    private SkillAuthorGrade() {
    }

    /**
     * Immutable result that only resolve can build, since the constructor is private.
     */
    public static final class Badge {
        public final String key;
        public final String label;
        public final int backgroundRes;
        public final int decorLeftRes;
        public final int decorRightRes;

        private Badge(String key, String label, int backgroundRes, int decorLeftRes, int decorRightRes) {
            this.key = key;
            this.label = label;
            this.backgroundRes = backgroundRes;
            this.decorLeftRes = decorLeftRes;
            this.decorRightRes = decorRightRes;
        }
    }

    public static Badge resolve(PublicSkill skill) {
        if (skill == null) {
            return null;
        }
        int authorGrade = skill.getAuthorGrade();
        // Null text counts as empty and padding is trimmed, for both the text match and the label
        // choice.
        String text = skill.getAuthorGradeText() == null ? "" : skill.getAuthorGradeText().trim();

        // The numeric grade wins when it is mapped; the text is consulted only otherwise. Example:
        // grade 0 with text AI架构师 resolves to 3.
        if (!isMapped(authorGrade) && !text.isEmpty()) {
            authorGrade = textToLevel(text);
        }
        if (!isMapped(authorGrade)) {
            return null;
        }

        // Non-empty grade text is used as the label even when it differs from the grade's standard
        // label; the standard label is used only when the text is empty.
        return new Badge(
                keyOf(authorGrade),
                text.isEmpty() ? labelOf(authorGrade) : text,
                backgroundOf(authorGrade),
                decorLeftOf(authorGrade),
                decorRightOf(authorGrade)
        );
    }

    /** Maps the grade text to a level when the numeric grade is not recognised. */
    private static int textToLevel(String text) {
        if ("AI导师".equals(text)) {
            return 1;
        }
        if ("AI增长顾问".equals(text)) {
            return 2;
        }
        if ("AI架构师".equals(text)) {
            return 3;
        }
        // 0 is not a mapped grade, so unrecognised text makes resolve return null.
        return 0;
    }

    private static boolean isMapped(int grade) {
        return grade == 1
                || grade == 2
                || grade == 3;
    }

    private static String keyOf(int grade) {
        if (grade == 2) {
            return KEY_ADVISOR;
        }
        if (grade == 3) {
            return KEY_ARCHITECT;
        }
        // Grade 1 reaches this default, as would any other value if called without resolve's
        // check.
        return KEY_MENTOR;
    }

    private static String labelOf(int grade) {
        if (grade == 2) {
            return "AI增长顾问";
        }
        if (grade == 3) {
            return "AI架构师";
        }
        return "AI导师";
    }

    private static int backgroundOf(int grade) {
        if (grade == 2) {
            return R.drawable.bg_drawer_skill_badge_advisor;
        }
        if (grade == 3) {
            return R.drawable.bg_drawer_skill_badge_architect;
        }
        return R.drawable.bg_drawer_skill_badge_mentor;
    }

    private static int decorLeftOf(int grade) {
        if (grade == 2) {
            return R.drawable.ic_badge_advisor_left;
        }
        if (grade == 3) {
            return R.drawable.ic_badge_architect_left;
        }
        return R.drawable.ic_badge_mentor_left;
    }

    private static int decorRightOf(int grade) {
        if (grade == 2) {
            return R.drawable.ic_badge_advisor_right;
        }
        if (grade == 3) {
            return R.drawable.ic_badge_architect_right;
        }
        return R.drawable.ic_badge_mentor_right;
    }
}

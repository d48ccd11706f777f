/*
 * Holds fixed app-wide values: channel and mode codes, list page sizes, timeouts, a default city,
 * two agreement page URLs and a default avatar path, all static and read directly.
 */
package com.valmeza.next.config;

public final class AppConstants {
    public static final int WS_APP = 1;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final int CHANNEL = 12;

    public static final int INDUSTRY_PAGE_SIZE = 50;
    public static final String DEFAULT_CITY = "南京";

    public static final int SKILLS_PAGE_SIZE = 3;

    public static final int KNOWLEDGE_PAGE_SIZE = 3;

    public static final int HISTORY_PAGE_SIZE = 10;

    public static final String WX_MINI_PROGRAM_USERNAME = "YOUR_WX_MINI_PROGRAM_USERNAME";

    /**
     * The timeouts are in milliseconds, so 30_000L is 30 seconds; the skill and location timeouts
     * below are 15 and 8 seconds.
     */
    public static final long HTTP_TIMEOUT_MS = 30_000L;

    public static final long PUBLIC_SKILL_TIMEOUT_MS = 15_000L;

    public static final long LOCATION_TIMEOUT_MS = 8_000L;

    public static final int SKILL_DESCRIPTION_PREVIEW_LENGTH = 48;

    public static final long VOICE_RECORD_MERGE_TIMEOUT_MS = 60_000L;
    public static final String WS_MODE = "expert_skill";

    // 静态协议页
    public static final String AGREEMENT_PRIVACY_URL =
        "https://static.portal.example/static/common/html/wap/yinsibaohu.html?isApp=true";
    public static final String AGREEMENT_SERVICE_URL =
        "https://static.portal.example/static/common/html/wap/pingtaifuwu.html?isApp=true";

    /**
     * A path only; AppEnvironment.getDefaultAvatarUrl puts an environment's files base URL in
     * front of it.
     */
    public static final String DEFAULT_AVATAR_PATH = "/aicrm/20260715/user79_1784115033535_77482d7e000f2919.png";

    /**
     * The private constructor keeps the class from being instantiated outside itself; only its
     * static fields are used.
     */
    private AppConstants() {
    }
}

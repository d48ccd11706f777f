package com.valmeza.next.config;

/**
 * Backend endpoints per environment, with a runtime-switchable active environment.
 */
public enum AppEnvironment {

    TEST(
        "test",
        "https://crm-test.platform.example",
        "https://s-test.platform.example",
        "wss://s-test.platform.example",
        "https://csm-test.platform.example",
        "https://files.platform.example",
        "http://api-out.portal-test.example"
    ),

    PRODUCTION(
        "production",
        "https://crm.platform.example",
        "https://s.platform.example",
        "wss://s.platform.example",
        "https://csm.platform.example",
        "https://files.platform.example",
        "https://api-out.portal.example"
    );

    private final String name;
    private final String crmBaseUrl;
    private final String aiBaseUrl;
    private final String aiWebSocketBaseUrl;
    private final String csmBaseUrl;
    private final String filesBaseUrl;
    private final String authBaseUrl;

    /**
     * Volatile so a switch made by setActive on one thread is seen by every other thread. Starts
     * as PRODUCTION until setActive is called.
     */
    private static volatile AppEnvironment active = PRODUCTION;

    AppEnvironment(String name, String crmBaseUrl, String aiBaseUrl,
                   String aiWebSocketBaseUrl, String csmBaseUrl,
                   String filesBaseUrl, String authBaseUrl) {
        this.name = name;
        this.crmBaseUrl = crmBaseUrl;
        this.aiBaseUrl = aiBaseUrl;
        this.aiWebSocketBaseUrl = aiWebSocketBaseUrl;
        this.csmBaseUrl = csmBaseUrl;
        this.filesBaseUrl = filesBaseUrl;
        this.authBaseUrl = authBaseUrl;
    }

    public static AppEnvironment getActive() {
        return active;
    }

    /**
     * Stores the argument as given, including null, in which case getActive returns null.
     */
    public static void setActive(AppEnvironment env) {
        active = env;
    }

    public String getName() { return name; }
    public String getCrmBaseUrl() { return crmBaseUrl; }
    public String getAiBaseUrl() { return aiBaseUrl; }
    public String getAiWebSocketBaseUrl() { return aiWebSocketBaseUrl; }
    public String getCsmBaseUrl() { return csmBaseUrl; }
    public String getFilesBaseUrl() { return filesBaseUrl; }
    public String getAuthBaseUrl() { return authBaseUrl; }
    /**
     * Both environments share the same files host, so this yields the same avatar URL whichever
     * one is active.
     */
    public String getDefaultAvatarUrl() { return filesBaseUrl + AppConstants.DEFAULT_AVATAR_PATH; }

    public String getH5BaseUrl() { return crmBaseUrl + "/h5"; }
}

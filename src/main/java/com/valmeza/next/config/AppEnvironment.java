package com.valmeza.next.config;

/**
 * Backend endpoints per environment, with a runtime-switchable active environment.
 */
public enum AppEnvironment {

    TEST(
        "test",
        localOr("https://crm-test.platform.example"),
        localOr("https://s-test.platform.example"),
        localOr("wss://s-test.platform.example"),
        localOr("https://csm-test.platform.example"),
        localOr("https://files.platform.example"),
        localOr("http://api-out.portal-test.example")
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
     * System property naming a host for runs and tests, e.g. "http://127.0.0.1:8080". When set,
     * every TEST host is that host (ws/wss for the WebSocket one) and TEST starts active.
     */
    public static final String LOCAL_HOST_PROPERTY = "next.env.host";

    /**
     * Volatile so a switch made by setActive on one thread is seen by every other thread. Starts
     * as PRODUCTION until setActive is called, or as TEST when LOCAL_HOST_PROPERTY is set.
     */
    private static volatile AppEnvironment active =
        System.getProperty(LOCAL_HOST_PROPERTY, "").isEmpty() ? PRODUCTION : TEST;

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

    private static String localOr(String url) {
        String host = System.getProperty(LOCAL_HOST_PROPERTY, "");
        if (host.isEmpty()) return url;
        if (host.endsWith("/")) host = host.substring(0, host.length() - 1);
        return url.startsWith("ws") ? host.replaceFirst("^http", "ws") : host;
    }
}

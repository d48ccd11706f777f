// Stand-in for ShareSDK (cn.sharesdk.framework), not served by any registry: the signed-in account's data.
package cn.sharesdk.framework;

/** No account is ever signed in here, so there is no icon or gender. */
public class PlatformDb {

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}

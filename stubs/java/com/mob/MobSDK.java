// Stand-in for MobSDK (com.mob), not served by any registry: records the privacy consent; nothing is collected.
package com.mob;

public class MobSDK {

    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}

// Stand-in for the MobSDK core of the Mob carrier sign-in service (not served; it needs a carrier
// network and the vendor server): keeps the user's privacy-policy answer.
package com.mob;

public final class MobSDK {
    private static volatile boolean sPolicyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        sPolicyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return sPolicyGranted;
    }
}

// Stands in for MobSDK (com.mob), the base of ShareSDK: keeps the app key and the user's privacy
// grant.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static String appKey;
    public static boolean policyGranted;

    public static void init(Context context, String key, String secret) {
        appKey = key;
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}

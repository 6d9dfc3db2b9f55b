// Stands in for AMap's MapsInitializer (com.amap.api.maps.MapsInitializer): records the privacy
// consent the app reports (shown, contained in the app's policy, agreed); a run can read it here.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    public static boolean privacyContained, privacyShown, privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}

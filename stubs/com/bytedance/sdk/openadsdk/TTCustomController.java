// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): what device data the app lets the
// SDK read; the app overrides it.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    /** Whether the SDK may read the list of installed apps. */
    public boolean alist() {
        return true;
    }
}

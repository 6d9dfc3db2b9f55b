// Stands in for the Domob ad SDK (com.domob.sdk): what device data the app lets the SDK read; the
// app overrides it.
package com.domob.sdk.common.config;

public class PermissionConfig {
    public boolean isCanGetOAID() {
        return false;
    }

    /** The OAID the app hands over when it has none of its own: none. */
    public String getOAID() {
        return "";
    }
}

// Stands in for the YD SaaS ad SDK (com.yd.saas): the device's advertising id (OAID). No OAID
// provider runs here, so it is empty, which the callers take as "none".
package com.yd.saas.config.utils;

public class OaidUtils {
    public static String getOaid() {
        return "";
    }
}

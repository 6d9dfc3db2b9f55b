// Stands in for the YD SaaS ad SDK (com.yd.saas): its log tag helper.
package com.yd.saas.common.util;

public class CommConstant {
    public static String getClassTag(String network, Class<?> cls) {
        return "YdSDK-" + network + "-" + cls.getSimpleName();
    }
}

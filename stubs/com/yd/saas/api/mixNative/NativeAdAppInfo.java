// Stands in for the YD SaaS ad SDK (com.yd.saas): the advertised app's details of a native ad.
package com.yd.saas.api.mixNative;

public interface NativeAdAppInfo {
    String getAppName();

    String getPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getFunctionUrl();
}

package com.lanmelor.interfaces;

/**
 * The advertised app's details of a native ad.
 */
public interface NativeAdAppInfo {
    String getAppName();

    String getPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getFunctionUrl();

    ClickEvent getFunctionClick();

    ClickEvent getPrivacyClick();

    /** A click on the function or privacy link of the app info. */
    interface ClickEvent {
    }
}

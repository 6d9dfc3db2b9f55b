// Stands in for NetEase one-pass sign-in (com.netease.nis.quicklogin): the answer to a number
// prefetch.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginPreMobileListener {
    public abstract void onGetMobileNumberSuccess(String token, String mobileNumber);

    public abstract void onGetMobileNumberError(String token, String msg);
}

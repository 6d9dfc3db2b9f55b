// Stands in for NetEase one-pass sign-in (com.netease.nis.quicklogin): the answer to a sign-in.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String token, String accessCode);

    public abstract void onGetTokenError(String token, String msg);

    public void onCancelGetToken() {
    }
}

// Stands in for the Domob ad SDK (com.domob.sdk): the load result of an interstitial request.
package com.domob.sdk.platform.interfaces.ad;

public interface DMLoadTemplateAdListener {
    void onSuccess(DMTemplateAd ad);

    void onFailed(int code, String msg);
}

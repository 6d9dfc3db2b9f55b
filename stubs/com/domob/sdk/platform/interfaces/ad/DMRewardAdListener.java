// Stands in for the Domob ad SDK (com.domob.sdk): the load and render result of a reward video
// request.
package com.domob.sdk.platform.interfaces.ad;

public interface DMRewardAdListener {
    void onLoadSuccess(DMTemplateAd ad);

    void onLoadFail(int code, String msg);

    void onRenderFail(int code, String msg);

    void onRenderSuccess(DMTemplateAd ad);
}

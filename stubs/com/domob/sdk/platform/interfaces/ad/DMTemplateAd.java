// Stands in for the Domob ad SDK (com.domob.sdk): a loaded ad, rendered and shown by the SDK.
package com.domob.sdk.platform.interfaces.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public interface DMTemplateAd {
    interface AdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onRenderSuccess();

        void onRenderFail(int code, String msg);
    }

    interface RewardAdListener {
        void onRewardArrived(boolean valid, Bundle extra);

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoError();

        void onVideoComplete();

        void onSkipVideo();
    }

    interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(int code);
    }

    void setTemplateAdListener(AdInteractionListener listener);

    void setRewardAdListener(RewardAdListener listener);

    void setSplashAdListener(SplashAdListener listener);

    void startRender();

    long getBidPrice();

    void showInteractionAd(Activity activity);

    void showRewardVideoAd(Activity activity);

    void showSplashAd(ViewGroup container);
}

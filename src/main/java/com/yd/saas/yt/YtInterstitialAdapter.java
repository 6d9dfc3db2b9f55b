/*
 * Loads a muted interstitial from the alliance SDK and exposes it through the base interstitial
 * adapter. handle initialises the SDK holder, creates a new SAAllianceAd handle and starts the
 * load. On success the listener forwards show, click and dismiss callbacks to the base events,
 * records an eCPM price for client-side bid sources and raises onLoadedEvent without rendering
 * anything. Display happens later, when the base calls showInterstitial, which uses the same
 * stored handle, and biddingResult reports wins through that handle too. destroy releases the ad
 * unless the adapter is cached.
 */
package com.yd.saas.yt;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.yd.saas.base.adapter.AdViewInterstitialAdapter;
import com.yd.saas.base.annotation.Advertiser;
import com.yd.saas.base.bidding.BiddingResult;
import com.yd.saas.common.util.CommConstant;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.LogcatUtil;
import com.yd.saas.yt.config.YtAdManagerHolder;

@Advertiser(keyClass = SAInterstitialAd.class, value = 30)
public class YtInterstitialAdapter extends AdViewInterstitialAdapter implements BiddingResult {
    private final static String TAG = CommConstant.getClassTag("YT", YtInterstitialAdapter.class);

    private SAInterstitialAd interstitialAd;
    private SAAllianceAd saAllianceAd;

    @Override
    public void handle(Activity activity) {

        YtAdManagerHolder.init(getContext(), getAppId());
        SAAllianceAdParams adParams = new SAAllianceAdParams();
        adParams.setPosId(getPosId());
        // The interstitial is requested muted, as the splash is, while the reward video is
        // requested with sound.
        adParams.setMute(true);

        // The handle is kept in a field because showing and bid reporting go through it rather
        // than through the loaded ad object.
        saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);

        saAllianceAd.loadSAInterstitialAd(adParams, new SAInterstitialAdLoadListener() {
            @Override
            public void onInterstitialAdLoad(SAInterstitialAd saInterstitialAd) {

                // A null ad reports error 20407 and stops without a loaded event.
                if (saInterstitialAd == null) {
                    disposeError(YdError.create(20407, "ad is null"));
                    return;
                }

                // The listener is attached before the base is told the ad is loaded, so no show or
                // click happens without it.
                saInterstitialAd.setInterstitialAdInteractionListener(new SAInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogcatUtil.d(TAG, "onAdShow");
                        onShowEvent();
                    }

                    @Override
                    public void onAdClick() {
                        LogcatUtil.d(TAG, "onAdClick");
                        onClickedEvent();
                        // After the click event, checkReRequest gets the activity captured from
                        // the handle call, not one supplied at show time.
                        checkReRequest(activity);
                    }

                    @Override
                    public void onAdDismiss() {
                        LogcatUtil.d(TAG, "onAdDismiss");
                        onClosedEvent();
                    }

                    @Override
                    public void onAdError(int error, String message) {
                        disposeError(YdError.create(20412, error, message));
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skipped video is only logged and raises no base event.
                        LogcatUtil.d(TAG, "onSkippedVideo");
                    }
                });

                // The ad object is kept only so that destroy can release it.
                interstitialAd = saInterstitialAd;

                // Only client-side bid sources take a price. The eCPM string is parsed as a float
                // and truncated, so "7.5" becomes 7. A parse failure is printed and the load still
                // completes.
                try {
                    if (getAdSource().isC2SBidAd) {
                        setECPM((int) Float.parseFloat(saInterstitialAd.getECPM()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No view is passed because the interstitial is drawn later by showInterstitial.
                onLoadedEvent();

            }

            @Override
            public void onError(int i, String s) {
                // This load failure carries the SDK code and message under the same 20412 code
                // used by onAdError.
                disposeError(YdError.create(20412, i, s));
            }

            @Override
            public void onResourceLoad() {
                LogcatUtil.d(TAG, "onResourceLoad");
            }
        });

    }


    @Override
    protected void showInterstitial(Activity activity) {
        // Before handle runs or after destroy, the handle is null. The call then does nothing and
        // reports no error.
        if (saAllianceAd != null) {
            saAllianceAd.showInterstitial(activity);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cached adapters keep the SDK interstitial. The handle reference is cleared either way.
        if (interstitialAd != null && !isCache()) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        saAllianceAd = null;
    }

    @Override
    public void biddingResult(boolean isWin, int selfPrice, int maxPrice, int fail) {
        // Only wins are reported to the SDK. Losses and the price arguments are ignored.
        if (saAllianceAd != null && isWin) {
            saAllianceAd.reportBiddingSucceed(true);
        }
    }
}

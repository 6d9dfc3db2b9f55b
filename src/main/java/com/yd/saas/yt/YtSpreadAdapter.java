/*
 * Loads a muted splash ad from the alliance SDK and shows it when the base splash adapter provides
 * a container. handle initialises the SDK holder, creates a new SAAllianceAd handle and starts the
 * load, passing 3000 as the SDK's timeout-related argument. On success the listener maps click and
 * show to the base events and maps both countdown end and skip to a close. It records an eCPM
 * price for client-side bid sources, then hands the base a callback that renders through the
 * stored handle. Load errors and the SDK's timeout callback both go to disposeError.
 */
package com.yd.saas.yt;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;
import com.yd.saas.base.adapter.AdViewSpreadAdapter;
import com.yd.saas.base.annotation.Advertiser;
import com.yd.saas.base.bidding.BiddingResult;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.LogcatUtil;
import com.yd.saas.yt.config.YtAdManagerHolder;

@Advertiser(keyClass = SASplashAd.class, value = 30)
public class YtSpreadAdapter extends AdViewSpreadAdapter implements BiddingResult {
    /**
     * Unlike the other adapters, this tag is a per-instance fixed string rather than one built by
     * CommConstant.getClassTag.
     */
    private final String TAG = "YdSDK-YT-Spread";
    private SAAllianceAd saAllianceAd;
    private SASplashAd splashAd;

    @Override
    public void handle(Activity activity) {
    LogcatUtil.d(TAG, "handle");
        YtAdManagerHolder.init(getContext(), getAppId());

        SAAllianceAdParams adParams = new SAAllianceAdParams();
        adParams.setPosId(getPosId());
        adParams.setMute(true);

        // The handle is stored because rendering, bid reporting and destroy all go through this
        // field.
        saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);

        saAllianceAd.loadSASplashAd(adParams, null, 3000, new SASplashAdLoadListener() {
            @Override
            public void onSplashAdLoad(SASplashAd saSplashAd) {
                // A null splash reports error 20407 and returns with nothing stored.
                if (saSplashAd == null) {
                    disposeError(YdError.create(20407, "ad is null"));
                    return;
                }
                saSplashAd.setSplashAdInteractionListener(new SASplashAdInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogcatUtil.d(TAG, "onAdClick");
                        onClickedEvent();
                    }

                    @Override
                    public void onAdShow() {
                        LogcatUtil.d(TAG, "onAdShow");
                        onShowEvent();
                    }

                    // The countdown running out and a user skip both end the splash with the same
                    // close event.
                    @Override
                    public void onAdTimeOver() {
                        LogcatUtil.d(TAG, "onAdTimeOver");
                        onClosedEvent();
                    }

                    @Override
                    public void onAdSkip() {
                        LogcatUtil.d(TAG, "onAdSkip");
                        onClosedEvent();
                    }
                });

                // The splash object is kept only for destroy.
                splashAd = saSplashAd;

                // For client-side bid sources, the eCPM string is parsed and truncated, so "3.99"
                // becomes 3. Parse failures are printed and the load continues without a price.
                try {
                    if (getAdSource().isC2SBidAd) {
                        setECPM((int) Float.parseFloat(saSplashAd.getECPM()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No view is given up front. The base calls the lambda with its container, and the
                // lambda reads the saAllianceAd field at that moment, not when the lambda is
                // created.
                onSpreadLoadedEvent(null, container -> {
                    saAllianceAd.showSplash(container);
                });
            }

            @Override
            public void onError(int i, String s) {
                disposeError(YdError.create(20412, i, s));
            }
            @Override
            public void onResourceLoad() {
                LogcatUtil.d(TAG, "onResourceLoad");
            }

            @Override
            public void onTimeOut() {
                // The SDK's own timeout callback carries no SDK code, only the message text.
                disposeError(YdError.create(20412, "onTimeOut"));
            }
        });

    }

    @Override
    public void destroy() {
        super.destroy();
        // Cached adapters keep the splash object. The handle is cleared in all cases.
        if (splashAd != null && !isCache()) {
            splashAd.destroy();
            splashAd = null;
        }
        saAllianceAd = null;
    }

    @Override
    public void biddingResult(boolean isWin, int selfPrice, int maxPrice, int fail) {
        // Only a win triggers a report. The price and failure arguments are not used.
        if (saAllianceAd != null && isWin) {
            saAllianceAd.reportBiddingSucceed(true);
        }
    }
}

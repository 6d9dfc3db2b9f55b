/*
 * Connects the alliance SDK's banner ad to the base banner adapter. handle initialises the SDK
 * holder, builds request params from the position id and creates a new SAAllianceAd handle for
 * each request. It then loads a banner and, on success, forwards the SDK's show, click and close
 * callbacks to the base events. For client-side bid ads it takes the SDK's eCPM as the price, then
 * renders the banner into a FrameLayout and passes that layout to onLoadedEvent. Load and
 * interaction errors go to disposeError, while biddingResult and destroy act on the handle stored
 * by handle.
 */
package com.yd.saas.yt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.banner.SABannerAd;
import com.alliance.ssp.ad.api.banner.SABannerAdInteractionListener;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;
import com.yd.saas.base.adapter.AdViewBannerAdapter;
import com.yd.saas.base.annotation.Advertiser;
import com.yd.saas.base.bidding.BiddingResult;
import com.yd.saas.common.util.CommConstant;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.LogcatUtil;
import com.yd.saas.yt.config.YtAdManagerHolder;

@Advertiser(keyClass = SABannerAd.class, value = 30)
public class YtBannerAdapter extends AdViewBannerAdapter implements BiddingResult {
    private final static String TAG = CommConstant.getClassTag("YT", YtBannerAdapter.class);

    private SABannerAd bannerAd;
    private SAAllianceAd saAllianceAd;
    private FrameLayout frameLayout;

    @Override
    public void handle(Activity activity) {

        // The SDK holder is initialised with the context and app id before the manager below is
        // asked for an ad handle.
        YtAdManagerHolder.init(getContext(), getAppId());

        SAAllianceAdParams adParams = new SAAllianceAdParams();
        adParams.setPosId(getPosId());

        // The container is built only on the first call. Later handle calls on this adapter reuse
        // it and keep the size that getWidth and getHeight gave that first time.
        if (frameLayout == null) {
            frameLayout = new FrameLayout(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getWidth(), getHeight());
            frameLayout.setLayoutParams(layoutParams);
        }

        // Each call replaces any earlier handle. showBanner, biddingResult and destroy all use the
        // current one.
        saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);

        saAllianceAd.loadSABannerAd(adParams, null, new SABannerAdLoadListener() {
            @Override
            public void onBannerAdLoad(SABannerAd adData, View view) {
                LogcatUtil.d(TAG, "onBannerAdLoad");
                // A null ad reports error 20407 and returns before any listener, price or loaded
                // event is set.
                if (adData == null) {
                    disposeError(YdError.create(20407, "ad is null"));
                    return;
                }
                bannerAd = adData;
                bannerAd.setBannerAdInteractionListener(new SABannerAdInteractionListener() {
                    @Override
                    public void onAdError(int error, String message) {
                        disposeError(YdError.create(20412, error, message));
                    }

                    @Override
                    public void onAdShow() {
                        LogcatUtil.d(TAG, "onAdShow");
                        onShowEvent();
                    }

                    @Override
                    public void onAdClick() {
                        LogcatUtil.d(TAG, "onAdClick");
                        onClickedEvent();
                    }

                    @Override
                    public void onAdClose() {
                        LogcatUtil.d(TAG, "onAdSkip");
                        onClosedEvent();
                    }
                });


                // Only client-side bid sources take a price. The SDK's eCPM string is parsed as a
                // float and truncated, so "12.9" becomes 12. A null or non-numeric value throws;
                // the exception is printed and loading continues without a price.
                try {
                    if (getAdSource().isC2SBidAd) {
                        setECPM((int) Float.parseFloat(bannerAd.getECPM()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The layout is null only after destroy has run. In that case nothing is rendered
                // and onLoadedEvent below receives null.
                if (frameLayout != null) {
                    saAllianceAd.showBanner(frameLayout);
                }

                onLoadedEvent(frameLayout);
            }

            @Override
            public void onError(int i, String s) {
                disposeError(YdError.create(20412, i, s));
            }

            @Override
            public void onResourceLoad() {
                LogcatUtil.d(TAG, "onResourceLoad");
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cached adapters keep their SDK banner object. The handle and container references are
        // dropped in every case.
        if (bannerAd != null && !isCache()) {
            bannerAd.destroy();
            bannerAd = null;
        }
        saAllianceAd = null;
        frameLayout = null;
    }

    @Override
    public void biddingResult(boolean isWin, int selfPrice, int maxPrice, int fail) {
        // Only wins are reported. The prices and failure reason are not passed on to the SDK.
        if (saAllianceAd != null && isWin) {
            saAllianceAd.reportBiddingSucceed(true);
        }
    }
}

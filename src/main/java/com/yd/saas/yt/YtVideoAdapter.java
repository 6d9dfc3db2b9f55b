/*
 * Loads a rewarded video from the alliance SDK with sound on and plays it through the base video
 * adapter. handle initialises the SDK holder, creates a new SAAllianceAd handle and starts the
 * load. On success the listener forwards show, close, click, video completion and reward
 * verification to the matching base events. For client-side bid sources it records an eCPM price
 * before raising onLoadedEvent. Playback happens later, in showRewardVideo, which uses the stored
 * handle and the activity that is valid at that moment, and reports a failure if either is
 * missing.
 */
package com.yd.saas.yt;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.alliance.ssp.ad.bean.RewardInfo;
import com.yd.saas.base.adapter.AdViewVideoAdapter;
import com.yd.saas.base.annotation.Advertiser;
import com.yd.saas.base.bidding.BiddingResult;
import com.yd.saas.common.util.CommConstant;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.LogcatUtil;
import com.yd.saas.yt.config.YtAdManagerHolder;

@Advertiser(keyClass = SARewardVideoAd.class, value = 30)
public class YtVideoAdapter extends AdViewVideoAdapter implements BiddingResult {
    private final static String TAG = CommConstant.getClassTag("YT", YtVideoAdapter.class);
    private SARewardVideoAd rewardVideoAd;
    private SAAllianceAd saAllianceAd;

    @Override
    public void handle(Activity activity) {
        YtAdManagerHolder.init(getContext(), getAppId());
        SAAllianceAdParams adParams = new SAAllianceAdParams();
        adParams.setPosId(getPosId());
        // The reward video is requested with sound, unlike the muted interstitial and splash.
        adParams.setMute(false);

        // This handle, not the loaded ad object, is used later to show the video and to report bid
        // wins.
        saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);

        saAllianceAd.loadSARewardAd(adParams, new SARewardVideoAdLoadListener() {
            @Override
            public void onRewardVideoAdLoad(SARewardVideoAd adData) {
                // A null ad ends the callback with an error event.
                if (adData == null) {
                    disposeError(YdError.create(20407, "ad is null"));
                    return;
                }
                // The ad is stored before its listener is set. The stored reference is used only
                // by destroy.
                rewardVideoAd = adData;
                rewardVideoAd.setRewardVideoAdInteractionListener(new SARewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogcatUtil.d(TAG, "onAdShow");
                        onShowEvent();
                    }

                    @Override
                    public void onAdClose() {
                        LogcatUtil.d(TAG, "onAdClose");
                        onClosedEvent();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogcatUtil.d(TAG, "onVideoComplete");
                        // Completion and the reward below are separate base events. A video can
                        // complete without the SDK verifying a reward, and the reverse is not
                        // ruled out by this code.
                        onVideoCompletedEvent();
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error is only logged. No error or close event reaches the
                        // base.
                        LogcatUtil.d(TAG, "onVideoError");
                    }

                    @Override
                    public void onAdClick() {
                        LogcatUtil.d(TAG, "onAdClick");
                        onClickedEvent();
                    }

                    @Override
                    public void onRewardVerify(RewardInfo rewardInfo) {
                        // The reward event is raised on the SDK's verification, and the RewardInfo
                        // details are not read.
                        LogcatUtil.d(TAG, "onRewardVerify");
                        onRewardEvent();
                    }
                });

                // Only client-side bid sources take a price. The eCPM string is parsed and
                // truncated, so "20.4" becomes 20. A null or bad value throws, the exception is
                // printed, and onLoadedEvent still runs.
                try {
                    if (getAdSource().isC2SBidAd) {
                        setECPM((int) Float.parseFloat(adData.getECPM()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onLoadedEvent();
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
    protected void showRewardVideo() {
        // The activity is looked up at show time, not taken from the handle call, and an empty
        // result becomes null.
        Activity activity = getActivityValid().orElse(null);
        if (saAllianceAd != null && activity != null) {
            saAllianceAd.showRewardAd(activity);
        } else {
            // Without a handle or a usable activity, the failure goes through onAdFailed with code
            // 20407 instead of disposeError.
            onAdFailed(new YdError(20407, "暂无可用激励视频广告，请等待缓存加载或者重新刷新"));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cached adapters keep the SDK video object. The handle is cleared in every case.
        if (rewardVideoAd != null && !isCache()) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
        saAllianceAd = null;
    }

    @Override
    public void biddingResult(boolean isWin, int selfPrice, int maxPrice, int fail) {
        // Only wins are reported. Self price, max price and failure reason are ignored.
        if (saAllianceAd != null && isWin) {
            saAllianceAd.reportBiddingSucceed(true);
        }
    }
}

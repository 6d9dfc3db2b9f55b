/*
 * Wraps the network's template rewarded video for the host mediation layer's custom reward-video
 * contract. loadCustomNetworkAd logs the configured ids, initializes the network SDK with an OAID
 * provider and calls loadReward, which requests an ad with a fixed reward time and user id. A
 * successful load only starts rendering. A render success stores the ad, wires playback and reward
 * events to the host's impression listener, sets eCPM from the bid price and reports the data as
 * loaded. Either failure callback reports a load error, and show plays the stored ad when one
 * exists.
 */
package com.lanmelor.duomeng;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.domob.sdk.common.config.DMAdConfig;
import com.domob.sdk.common.config.DMConfig;
import com.domob.sdk.common.config.PermissionConfig;
import com.domob.sdk.platform.DMAdSdk;
import com.domob.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.yd.saas.base.custom.rewardvideo.CustomRewardVideoAdapter;
import com.yd.saas.config.utils.OaidUtils;

import java.util.Map;
import java.util.UUID;

public class DuoMengRewardVideoAdapter extends CustomRewardVideoAdapter {
    private static final String TAG = "DuoMengRewardVideoAdapt";
    /**
     * Assigned only in onRenderSuccess, so show does nothing while an ad is still loading or
     * rendering, or after a failure.
     */
    DMTemplateAd dmTemplateAd;

    @Override
    public void show(Activity activity) {
        Log.d(TAG, "show: ");
        if (dmTemplateAd != null)
            dmTemplateAd.showRewardVideoAd(activity);
    }

    @Override
    public void loadCustomNetworkAd(Context activity, Map<String, Object> config, Map<String, Object> extras) {
        String appid = (String) config.get("appId");
        String placeId = (String) config.get("placeId");
        Log.d(TAG, "loadCustomNetworkAd: appid:" + appid);
        Log.d(TAG, "loadCustomNetworkAd: placeId:" + placeId);
        // The SDK is initialized on every load call, and loadReward runs immediately afterward in
        // the same call.
        DMAdSdk.getInstance().init(activity,
                new DMConfig()
                        .setPermission(new PermissionConfig() {
                            @Override
                            public boolean isCanGetOAID() {
                                return true;
                            }

                            @Override
                            public String getOAID() {
                                String oaid = OaidUtils.getOaid();
                                // When the host utility returns an empty OAID, the
                                // PermissionConfig default is returned instead.
                                if (!oaid.isEmpty()) {
                                    return oaid;
                                }
                                return super.getOAID();
                            }

                            ;
                        }));
        loadReward(activity, placeId);

    }

    public void loadReward(Context mContext, String adPlaceId) {
        DMAdConfig config = new DMAdConfig()
                .setRequestId("" + UUID.randomUUID())
                .setCodeId(adPlaceId)
                .setRewardTime(15)
                .setThirdUserId("userId")//第三方用户ID
                ;

        DMAdSdk.getInstance().loadRewardVideoAdTemplate(mContext, config, new DMRewardAdListener() {

            @Override
            public void onLoadSuccess(DMTemplateAd dmTemplateAd) {
                Log.d(TAG, "onLoadSuccess: ");
                // The ad is not stored at this point; it becomes showable only when
                // onRenderSuccess delivers it.
                dmTemplateAd.startRender();
            }

            @Override
            public void onLoadFail(int i, String s) {
                Log.d(TAG, "onLoadFail: code:" + i);
                Log.d(TAG, "onLoadFail: message:" + s);
                mLoadListener.onAdLoadError(String.valueOf(i), s);
            }


            @Override
            public void onRenderFail(int i, String s) {
                Log.d(TAG, "onRenderFail: code:" + i);
                Log.d(TAG, "onRenderFail: msg:" + s);
                mLoadListener.onAdLoadError(String.valueOf(i), s);
            }

            @Override
            public void onRenderSuccess(DMTemplateAd dmTemplateAd) {
                Log.d(TAG, "onRenderSuccess: ");
                DuoMengRewardVideoAdapter.this.dmTemplateAd = dmTemplateAd;
                dmTemplateAd.setRewardAdListener(new DMTemplateAd.RewardAdListener() {
                    @Override
                    public void onRewardArrived(boolean b, Bundle bundle) {
                        // The reward is forwarded whatever boolean flag and bundle the SDK passes,
                        // so the host cannot tell the two apart from this call.
                        mImpressionEventListener.onReward();
                    }

                    @Override
                    public void onAdShow() {
                        mImpressionEventListener.onRewardedVideoAdPlayStart();
                    }

                    @Override
                    public void onAdClick() {
                        mImpressionEventListener.onRewardedVideoAdPlayClicked();
                    }

                    @Override
                    public void onAdClose() {
                        mImpressionEventListener.onRewardedVideoAdClosed();
                    }

                    // Video errors and skips have empty handlers, so the host receives no event
                    // for them from this adapter.
                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onVideoComplete() {
                        mImpressionEventListener.onRewardedVideoAdPlayEnd();
                    }

                    @Override
                    public void onSkipVideo() {

                    }
                });
                // The bid price is read after the listener is attached and is narrowed from long
                // to int for setECPM.
                long bidPrice = dmTemplateAd.getBidPrice();
                Log.d(TAG, "onRenderSuccess: bidPrice:" + bidPrice);
                DuoMengRewardVideoAdapter.this.setECPM((int) bidPrice);
                // Data loaded is reported last, after the ad field and eCPM are set, so both are
                // in place when the host learns the load finished.
                mLoadListener.onAdDataLoaded();
            }

        });
    }


}

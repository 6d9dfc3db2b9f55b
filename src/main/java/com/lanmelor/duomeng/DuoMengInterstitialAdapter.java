/*
 * Bridges one ad network's template interstitial into the host mediation layer's custom
 * interstitial contract. The host calls loadCustomNetworkAd, which initializes the network SDK
 * with an OAID provider and then issues a load. The load callback stores the returned ad, attaches
 * an interaction listener and starts rendering. Only a render success reports the bid price as
 * eCPM and tells the host that data is loaded. A load or render failure reports an error, with the
 * numeric code passed as a string. The stored ad is the only shared state, and show reads it
 * later.
 */
package com.lanmelor.duomeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.domob.sdk.common.config.DMAdConfig;
import com.domob.sdk.common.config.DMConfig;
import com.domob.sdk.common.config.PermissionConfig;
import com.domob.sdk.platform.DMAdSdk;
import com.domob.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.yd.saas.base.custom.Interstitial.CustomInterstitialAdapter;
import com.yd.saas.config.utils.OaidUtils;

import java.util.Map;
import java.util.UUID;

public class DuoMengInterstitialAdapter extends CustomInterstitialAdapter {
    private static final String TAG = "DuoMengInterstitialAdap";
    /**
     * Assigned in the load success callback, before rendering finishes, and null until then, so
     * show only requires that loading returned an ad.
     */
    DMTemplateAd dmTemplateAd;

    @Override
    public void show(Activity activity) {
        Log.d(TAG, "show: ");
        // The null check keeps a show call made before any successful load from throwing, and no
        // error is reported to the host in that case.
        if (dmTemplateAd != null)
            dmTemplateAd.showInteractionAd(activity);
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> config, Map<String, Object> extras) {
        String appid = (String) config.get("appId");
        String placeId = (String) config.get("placeId");
        Log.d(TAG, "loadCustomNetworkAd: placeId:" + placeId);
        // The SDK is initialized again on every load call, and the ad request is issued right
        // after it in the same call.
        DMAdSdk.getInstance().init(context, new DMConfig()
                .setPermission(new PermissionConfig() {
                    @Override
                    public boolean isCanGetOAID() {
                        return true;
                    }

                    @Override
                    public String getOAID() {
                        String oaid = OaidUtils.getOaid();
                        // A non-empty OAID from the host utility is handed to the network, and an
                        // empty one falls back to the PermissionConfig default.
                        if (!oaid.isEmpty()) {
                            return oaid;
                        }
                        return super.getOAID();
                    }

                    ;
                }));
        loadChaPing(context, placeId);
    }

    public void loadChaPing(Context mContext, String adPlaceId) {
        DMAdConfig config = new DMAdConfig()
                .setRequestId("" + UUID.randomUUID())
                .setCodeId(adPlaceId);
        DMAdSdk.getInstance().loadInteractionAdTemplate(mContext, config,
                new DMLoadTemplateAdListener() {
                    @Override
                    public void onSuccess(DMTemplateAd dmTemplateAd) {
                        Log.d(TAG, "onSuccess: ");
                        DuoMengInterstitialAdapter.this.dmTemplateAd = dmTemplateAd;
                        // The listener is attached before startRender is called, so the render
                        // callbacks below are already registered when rendering begins.
                        dmTemplateAd.setTemplateAdListener(new DMTemplateAd.AdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                mImpressionEventListener.onInterstitialAdShow();
                            }

                            @Override
                            public void onAdClick() {
                                mImpressionEventListener.onInterstitialAdClicked();
                            }

                            @Override
                            public void onAdClose() {
                                mImpressionEventListener.onInterstitialAdClose();
                            }

                            @Override
                            public void onRenderSuccess() {

                                long bidPrice = dmTemplateAd.getBidPrice();
                                Log.d(TAG, "onRenderSuccess: bidPrice:" + bidPrice);
                                // The long bid price is narrowed to int, which keeps the value
                                // unchanged for ordinary prices such as 1500.
                                DuoMengInterstitialAdapter.this.setECPM((int) bidPrice);
                                mLoadListener.onAdDataLoaded();
                            }

                            @Override
                            public void onRenderFail(int i, String s) {
                                Log.d(TAG, "onRenderFail: " + i + " " + s);
                                // A render failure goes through the same error path as a load
                                // failure, so the host sees a single kind of error either way.
                                mLoadListener.onAdLoadError(String.valueOf(i), s);
                            }
                        });
                        dmTemplateAd.startRender();

                    }

                    @Override
                    public void onFailed(int i, String s) {
                        Log.d(TAG, "onFailed: " + i + " " + s);
                        mLoadListener.onAdLoadError(String.valueOf(i), s);
                    }

                });
    }

}

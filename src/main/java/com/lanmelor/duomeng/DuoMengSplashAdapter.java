/*
 * Connects the network's template splash ad to the host mediation layer's custom splash contract.
 * loadCustomNetworkAd initializes the network SDK with the application context and an OAID
 * provider, and then loadSplash requests a splash template. A load success starts rendering, and a
 * render success stores the ad, sets eCPM from the bid price and reports the data as loaded.
 * Unlike the loading path, show is where event wiring happens: it attaches the splash listener and
 * then shows the stored ad in the host's container. Load and render failures both report an error,
 * with the code converted to a string.
 */
package com.lanmelor.duomeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.domob.sdk.common.config.DMAdConfig;
import com.domob.sdk.common.config.DMConfig;
import com.domob.sdk.common.config.PermissionConfig;
import com.domob.sdk.platform.DMAdSdk;
import com.domob.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.yd.saas.base.custom.spread.CustomSpreadAdapter;
import com.yd.saas.config.utils.OaidUtils;

import java.util.Map;
import java.util.UUID;

public class DuoMengSplashAdapter extends CustomSpreadAdapter {
    private static final String TAG = "DuoMengSplashAdapter";
    /**
     * Null until rendering succeeds, and show checks it and does nothing otherwise.
     */
    DMTemplateAd dmTemplateAd;
    @Override
    public void show(ViewGroup container) {
        if (dmTemplateAd != null) {
            Log.d(TAG, "show: ");

            // The listener is attached at show time, just before showSplashAd, so show, click and
            // close events are forwarded only for ads displayed through this method.
            dmTemplateAd.setSplashAdListener( new DMTemplateAd.SplashAdListener() {
                @Override
                public void onAdShow() {
                    mImpressionListener.onSplashAdShow();
                }

                @Override
                public void onAdClick() {
                    mImpressionListener.onSplashAdClicked();
                }

                @Override
                public void onAdClose(int code) {
                    // The close code is ignored, and every close is reported to the host as a
                    // dismiss.
                    mImpressionListener.onSplashAdDismiss();
                }
            });
            dmTemplateAd.showSplashAd(container);
        }

    }

    @Override
    public void loadCustomNetworkAd(Activity activity, Map<String, Object> config, Map<String, Object> extras) {
        String appid = (String) config.get("appId");
        String placeId = (String) config.get("placeId");
        Log.d(TAG, "loadCustomNetworkAd: appid:" + appid);
        Log.d(TAG, "loadCustomNetworkAd: placeId:" + placeId);

        // Initialization uses the application context, while loadSplash below still receives the
        // Activity itself.
        DMAdSdk.getInstance().init(activity.getApplicationContext(),
                new DMConfig()
                        .setPermission(new PermissionConfig() {
                            @Override
                            public boolean isCanGetOAID() {
                                return true;
                            }

                            @Override
                            public String getOAID() {
                                String oaid = OaidUtils.getOaid();
                                // The OAID is logged before the choice is made: a non-empty value
                                // is returned, and an empty one falls back to the PermissionConfig
                                // default.
                                Log.d(TAG, "getOAID: oaid:" + oaid);
                                if (!oaid.isEmpty()) {
                                    return oaid;
                                }
                                return super.getOAID();
                            }

                            ;
                        }));
        loadSplash(activity, placeId);

    }
    public void loadSplash(Context mContext, String adPlaceId) {
        DMAdConfig config = new DMAdConfig()
                .setRequestId(UUID.randomUUID().toString())
                .setTemplateViewSize(0, 0)
                .setCodeId(adPlaceId);

        DMAdSdk.getInstance().loadSplashAdTemplate(mContext, config, new DMSplashAdListener() {

            @Override
            public void onLoadSuccess(DMTemplateAd dmTemplateAd) {
                // The ad is kept only once rendering succeeds, not at this load step.
                dmTemplateAd.startRender();
            }

            @Override
            public void onLoadFail(int i, String s) {
                Log.d(TAG, "onLoadFail: code:" + i);
                Log.d(TAG, "onLoadFail: message:" + s);
                mLoadListener.onAdLoadError("" + i, s);
            }

            @Override
            public void onRenderFail(int i, String s) {
                Log.d(TAG, "onRenderFail: code:" + i);
                Log.d(TAG, "onRenderFail: message:" + s);
                mLoadListener.onAdLoadError("" + i, s);
            }

            @Override
            public void onRenderSuccess(DMTemplateAd dmTemplateAd) {
                DuoMengSplashAdapter.this.dmTemplateAd = dmTemplateAd;
                long bidPrice = dmTemplateAd.getBidPrice();
                Log.d(TAG, "onRenderSuccess: bidPrice:" + bidPrice);
                // The long bid price is narrowed to int before being passed as eCPM.
                DuoMengSplashAdapter.this.setECPM((int) bidPrice);
                // Reported after the ad field and eCPM are set, so show and the host's price read
                // both see the rendered ad.
                mLoadListener.onAdDataLoaded();
            }
        });
    }

}

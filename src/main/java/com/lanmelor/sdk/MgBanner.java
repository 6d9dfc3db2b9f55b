/*
 * Wraps YdBanner for one ad slot. The constructor stores the context, codeId and listener, then
 * builds and requests a banner of the given size at once. Each of the five YdBanner callbacks is
 * relayed to one OnBannerAdListener method, with exposure also reporting the banner's ECPM, and
 * onBannerDestory releases the banner.
 */
package com.lanmelor.sdk;

import android.content.Context;
import android.view.View;

import com.lanmelor.interfaces.OnBannerAdListener;
import com.yd.saas.base.interfaces.AdViewBannerListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdBanner;

public class MgBanner {
    public Context context;
    YdBanner ydBanner;
    public String codeId;
    public OnBannerAdListener onBannerAdListener;
    public MgBanner(Context context, String codeId, int width, int height, OnBannerAdListener onBannerAdListener) {
        this.context = context;
        this.codeId = codeId;
        this.onBannerAdListener = onBannerAdListener;
        // The fields must be assigned first, since onBanner and its callbacks read context, codeId
        // and onBannerAdListener.
        onBanner(width,height);
    }

    public void onBanner(int width,int height){
      ydBanner = new YdBanner.Builder(context)
                .setKey(codeId)
                .setExpressWidth(width)
                .setExpressHeight(height)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onReceived(View view) {
                        onBannerAdListener.onReceived(view);
                    }
                    @Override
                    public void onAdExposure() {
                        // The ECPM is read from ydBanner when exposure is reported.
                        onBannerAdListener.onShow(ydBanner.getECPM());
                    }
                    @Override
                    public void onAdClick(String s) {
                        onBannerAdListener.onClick();
                    }
                    @Override
                    public void onClosed() {
                        onBannerAdListener.onClose();
                    }
                    @Override
                    public void onAdFailed(YdError ydError) {
                        // Only the error message is passed on.
                        onBannerAdListener.onError(ydError.getMsg());
                    }
                }).build();
      // The request is made after build, so the listener is already attached.
      ydBanner.requestBanner();
    }
    public void  onBannerDestory(){
        if(ydBanner!=null){
            ydBanner.destroy();
        }
    }
}

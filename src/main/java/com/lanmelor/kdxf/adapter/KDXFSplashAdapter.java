/*
 * Connects a splash-ad slot of the CustomSpreadAdapter base to IFLYAdSDK. loadCustomNetworkAd
 * reads codeId from localExtras, initializes and starts the SDK, and on start success posts the
 * activity and codeId as message 1001 to a main-looper Handler. That handler calls loadKDXFSplash,
 * which builds, configures and loads an IFLYSplashAd held in mSplashAd. SDK callbacks go to the
 * inherited listeners: load results and the price, as ECPM, to mLoadListener, and show, click and
 * dismiss to mImpressionListener.
 */
package com.lanmelor.kdxf.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;

import com.shu.priory.IFLYAdSDK;
import com.shu.priory.IFLYSplashAd;
import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.conn.SplashDataRef;
import com.shu.priory.download.DownLoadDialogCallback;
import com.shu.priory.listener.IFLYSplashListener;
import com.yd.saas.base.custom.spread.CustomSpreadAdapter;

import java.util.Map;

public class KDXFSplashAdapter extends CustomSpreadAdapter {
    private static final String TAG ="KDXFSplashAdapter" ;
    /**
     * Null until loadKDXFSplash runs, so show does nothing before then; each later load replaces
     * it.
     */
    IFLYSplashAd mSplashAd;

    @Override
    public void show(ViewGroup container) {
        Log.d(TAG, "show: ");
        if(mSplashAd != null){
            mSplashAd.showAd(container);
        }
    }

    @Override
    public void loadCustomNetworkAd(Activity activity, Map<String, Object> localExtras,
                                    Map<String, Object> serverExtras) {
        Log.d(TAG, "loadCustomNetworkAd: ");
        // Both values are cast to String, so a non-String entry throws ClassCastException and a
        // missing key yields null, which is passed on as is.
        final String appId = (String) localExtras.get("appId");
        final String codeId = (String) localExtras.get("codeId");
        Log.d(TAG, "loadCustomNetworkAd: codeId:"+codeId);
        IFLYAdSDK.setParameter("main_process_name", "xxx");
        // The SDK is initialized without starting, then started; loading only begins from the
        // start callback.
        IFLYAdSDK.initWithoutStart(activity.getApplicationContext());
        IFLYAdSDK.start(new IFLYAdSDK.OnStartListener() {
            @Override
            public void onStartSuccess() {
                Log.d(TAG, "onStartSuccess: ");
                // A Message carries one obj, so the activity and codeId travel as an array that
                // handler reads back in the same order.
                Object[] objects = {activity,codeId};
                Message message = new Message();
                message.obj = objects;
                message.what = 1001;
                // Routing through the main-looper Handler makes loadKDXFSplash run on the main
                // thread whatever thread delivers this callback.
                handler.sendMessage(message);
            }
            @Override
            public void onStartFailed(int errorCode, String errorInfo) {
                Log.e("IFLYAdSDK", "start fail:" + "code=" + errorCode + "msg =" + errorInfo);
                // A start failure is reported as a load error, with the numeric code turned into a
                // string.
                mLoadListener.onAdLoadError(String.valueOf(errorCode), errorInfo);
            }
        });
    }
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 1001 start a load; any other message is ignored.
            if(msg.what==1001){
                Object[] objects = (Object[]) msg.obj;
                Context  context= (Context) objects[0];
                String codeId = (String) objects[1];
                loadKDXFSplash(context,codeId);
            }
        }
    };
    /**
     * Creates the ad with its listener, sets request parameters, then calls loadAd; the outcome
     * arrives later through onAdLoaded or onAdFailed.
     */
    public  void loadKDXFSplash(Context context,final String codeId){
        Log.d(TAG, "loadKDXFSplash: codeId:"+codeId);
        // 创建开屏广告实例
        mSplashAd = new IFLYSplashAd(context, codeId, new IFLYSplashListener() {
            @Override
            public void onAdFailed(AdError adError) {
                Log.d(TAG, "onAdFailed: " + adError.getErrorCode() + ":" + adError.getErrorDescription());
                // The error code and the error description are passed to the listener.
                mLoadListener.onAdLoadError(String.valueOf(adError.getErrorCode()), adError.getErrorDescription());
            }
            @Override
            public void onAdLoaded(SplashDataRef splashDataRef) {
                Log.d(TAG, "onAdLoaded: "+splashDataRef.getPrice());
                // The price is scaled by 100 and truncated toward zero: 1.25 gives 125, and 0.015
                // gives 1.5, which becomes 1.
                int ecpm = (int)(splashDataRef.getPrice()*100);
                Log.d(TAG, "onAdLoaded: ecpm:"+ecpm);
                // The ECPM is stored before mLoadListener is told the data has loaded.
                setECPM(ecpm);
                mLoadListener.onAdDataLoaded();
            }
            @Override
            public void onAdClick(boolean b) {
                Log.d(TAG, "onAdClick: ");
                // The boolean passed by the SDK is not used.
                mImpressionListener.onSplashAdClicked();
            }
            @Override
            public void onAdExposure() {
                Log.d(TAG, "onAdExposure: ");
                mImpressionListener.onSplashAdShow();
            }
            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip: ");
                mImpressionListener.onSplashAdDismiss();
            }
            @Override
            public void onAdTimeOver() {
                Log.d(TAG, "onAdTimeOver: ");
                // Dismiss is reported when time runs out, as it is in onAdSkip.
                mImpressionListener.onSplashAdDismiss();
            }
            @Override
            public boolean onShowDownloadDialog(DownloadDialogInfo downloadDialogInfo, DownLoadDialogCallback downLoadDialogCallback) {
                return false;
            }
            @Override
            public void onCancel() {
            }
            @Override
            public void onConfirm() {
            }
            @Override
            public void onDownloading() {
            }
        });
        mSplashAd.setParameter("debug_mode", true);
        mSplashAd.setParameter("bid_floor", 0.01);
        mSplashAd.setParameter("settle_type", "1");
        mSplashAd.loadAd();
    }
}

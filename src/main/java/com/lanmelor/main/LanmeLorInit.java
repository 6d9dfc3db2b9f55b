/*
 * Shared entry point that forwards setup to LanmeLorSDK and the logcat switch to LanmeLorLogUtil,
 * with one lazily created instance kept in mcInit.
 */
package com.lanmelor.main;

import android.content.Context;
import android.util.Log;

import com.lanmelor.AppContextInitializer;
import com.lanmelor.start.LanmeLorLogUtil;
import com.lanmelor.start.LanmeLorSDK;

public class LanmeLorInit {
    private static final String TAG = "LanmeLorInit";

    public static LanmeLorInit mcInit ;
    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static LanmeLorInit getInstance(){
        if(mcInit== null){
            mcInit = new LanmeLorInit();
        }
        return mcInit;
    }
    public void initSDK(Context context, String appId, LanmeLorNative.LanmeLorInitCallBack lanmeLorInitCallBack){

    }
    public void initJFQInitSDK(Context context,String appId){
        // Only the constructor is run; the reference is not kept.
        LanmeLorSDK lanmeLorSDK = new LanmeLorSDK(context,appId);
    }
    public void  setENABLE_LOGCAT(boolean flag){
        LanmeLorLogUtil.setENABLE_LOGCAT(flag);
    }
    public void initSDK(Context context, String appId,String s, boolean b, boolean b1, LanmeLorNative.LanmeLorInitCallBack lanmeLorInitCallBack){
        Log.d(TAG, "initSDK:  start init");
        // The application context is registered before LanmeLorSDK is constructed.
        AppContextInitializer.getInstance().init(context.getApplicationContext());
        // The callback is handed to LanmeLorSDK along with the remaining arguments unchanged.
        LanmeLorSDK lanmeLorSDK = new LanmeLorSDK(context,appId,s,b,b1,lanmeLorInitCallBack);
    }
    public String getSDKVersion(){
        return  "2.4.20.34";
    }
}

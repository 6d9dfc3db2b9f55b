/*
 * Starts IFLYAdSDK for a template-ad slot of the CustomTemplateAdapter base, following the same
 * startup path as the splash adapter. codeId is read from localExtras, the SDK is initialized and
 * started, and on start success the context and codeId are posted to a main-looper Handler that
 * hands them to loadKDXFTemplate on the main thread. Start failures go to the inherited
 * mLoadListener as load errors.
 */
package com.lanmelor.kdxf.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.shu.priory.IFLYAdSDK;
import com.yd.saas.base.custom.template.CustomTemplateAdapter;

import java.util.List;
import java.util.Map;

public class KDXFTemplateAdapter extends CustomTemplateAdapter {
    private static final String TAG ="KDXFTemplateAdapter" ;
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> localExtras,
                                    Map<String, Object> serverExtras) {
        // A non-String value here throws ClassCastException; a missing key gives null.
        final String appId = (String) localExtras.get("appId");
        final String codeId = (String) localExtras.get("codeId");
        Log.d(TAG, "loadCustomNetworkAd: codeId:"+codeId);
        IFLYAdSDK.setParameter("main_process_name", "xxx");
        IFLYAdSDK.initWithoutStart(context.getApplicationContext());
        IFLYAdSDK.start(new IFLYAdSDK.OnStartListener() {
            @Override
            public void onStartSuccess() {
                Log.d(TAG, "onStartSuccess: ");
                // Packed in the order the handler unpacks them: context first, then codeId.
                Object[] objects = {context,codeId};
                Message message = new Message();
                message.obj = objects;
                message.what = 1001;
                handler.sendMessage(message);
            }
            @Override
            public void onStartFailed(int errorCode, String errorInfo) {
                Log.e("IFLYAdSDK", "start fail:" + "code=" + errorCode + "msg =" + errorInfo);
                mLoadListener.onAdLoadError(String.valueOf(errorCode), errorInfo);
            }
        });
    }

    @Override
    public List<View> getTemplateView() {
        return null;
    }
    /**
     * Unlike the splash adapter, what is not checked, so every message reaching this handler must
     * carry that two-element array.
     */
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object[] objects = (Object[]) msg.obj;
            Context context = (Context) objects[0];
            String codeId = (String) objects[1];
            loadKDXFTemplate(context,codeId);
        }
    };
    public void loadKDXFTemplate(Context context,final String codeId){

    }
}

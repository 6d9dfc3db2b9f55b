/*
 * Wraps the yd.saas ad SDK behind a process-wide singleton so that callers only deal with the
 * lanmelor listener and wrapper interfaces. Each ad method builds an SDK request, attaches an
 * anonymous SDK listener that forwards events to the caller's listener, and starts the request;
 * results arrive later through those callbacks. On success the caller gets a wrapper object
 * (MgSplash, MgInterstitialAd, MgRewardVideo, MgNativeInfo, MgNativeExpressAd) whose methods call
 * into the loaded ad. Interstitial, reward-video and template wrappers read the shared request
 * fields, so their getters follow whichever request was made last. init is meant to run before any
 * request so that YdConfig holds the app id and privacy switches.
 */
package com.lanmelor.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanmelor.interfaces.MgNativeEventListener;
import com.lanmelor.interfaces.MgNativeInfo;
import com.lanmelor.interfaces.MgNativePrepareInfo;
import com.lanmelor.interfaces.OnBannerAdListener;
import com.lanmelor.interfaces.OnInterstitialAdListener;
import com.lanmelor.interfaces.OnNativeExpressAdListener;
import com.lanmelor.interfaces.OnNativeLoadAdListener;
import com.lanmelor.interfaces.OnRewardVideoListener;
import com.lanmelor.interfaces.OnSplashAdListener;
import com.yd.saas.api.AdParams;
import com.yd.saas.api.mixNative.NativeAd;
import com.yd.saas.api.mixNative.NativeAdAppInfo;
import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeEventListener;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.interfaces.AdViewBannerListener;
import com.yd.saas.base.interfaces.AdViewInterstitialListener;
import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.base.interfaces.AdViewTemplateListener;
import com.yd.saas.base.interfaces.AdViewVideoCheckListener;
import com.yd.saas.base.interfaces.AdViewVideoListener;
import com.yd.saas.base.interfaces.SpreadLoadEventListener;
import com.yd.saas.base.interfaces.SpreadLoadListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdBanner;
import com.yd.saas.ydsdk.YdInterstitial;
import com.yd.saas.ydsdk.YdSpread;
import com.yd.saas.ydsdk.YdTemplate;
import com.yd.saas.ydsdk.YdVideo;
import com.yd.saas.ydsdk.api.YdSDK;
import com.yd.saas.ydsdk.manager.YdConfig;
import com.yd.saas.ydsdk.manager.YdParamConfig;

import java.util.List;
import java.util.Locale;

/**
 * Thin facade over the yd.saas ad SDK. Each method builds one request and forwards SDK callbacks
 * to the lanmelor listener interfaces. Spread, interstitial, video and template requests are kept in
 * fields that each new call overwrites, so getters and destroy calls act on the latest request
 * only.
 */
public class LanmeLorSDK {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * object and not a half-published reference.
     */
    private volatile static LanmeLorSDK mInstance = null;

    private static final String TAG = "ManGoMobi";

    /**
     * Each field holds only the request built by the latest call of its method; the previous
     * request object is dropped without being destroyed.
     */
    YdSpread ydSpread;
    YdInterstitial ydInterstitial;

    /**
     * Read by the reward-video wrapper and by onRewardVideoDestory, so both act on the newest
     * lanmelorRewardVideo request.
     */
    private YdVideo ydVideo;
    YdTemplate ydTemplate;

    private LanmeLorSDK() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops a second thread that was waiting on the lock from creating a second
     * instance.
     */
    public static LanmeLorSDK getInstance() {
        if (mInstance == null) {
            synchronized (LanmeLorSDK.class) {
                if (mInstance == null) {
                    mInstance = new LanmeLorSDK();
                }
            }
        }
        return mInstance;
    }

    /**
     * The personalization and install-status flags are set on YdConfig before init is called; the
     * device-identifier switches go in through the YdParamConfig builder, and a fixed string
     * literal and true are passed as the remaining init arguments.
     */
    public void init(Context context, String appId, boolean isPersonalized, boolean enableCollectAppInstallStatus, boolean canUseAndroid, boolean canUseIMEI, boolean canUseLocation) {
        YdConfig.getInstance().setPersonalizedState(isPersonalized);
        YdConfig.getInstance().setEnableCollectAppInstallStatus(enableCollectAppInstallStatus);
        YdConfig.getInstance().init(context, appId, "demo", new YdParamConfig.Builder()
                .setCanUseAndroid(canUseAndroid)
                .setCanUseIMEI(canUseIMEI)
                .setCanUseLocation(canUseLocation).build(), true);
    }

    /**
     * Errors reach onError from two places, load failure and display failure, so the caller may
     * get onError after onLoad if showing fails. The ad is only attached when the caller calls
     * show on the wrapper with its own ViewGroup.
     */
    public void splash(Context context, String key, FrameLayout frameLayout, OnSplashAdListener onSplashAdListener){
        ydSpread = new YdSpread.Builder(context).setKey(key).setSpreadLoadListener(new SpreadLoadEventListener() {
            @Override
            public void onADLoaded(final SpreadLoadListener.SpreadAd spreadAd) {
                // Unlike the interstitial and video wrappers, this one uses the captured spreadAd,
                // so it keeps pointing at the ad from this load even after a newer splash call.
                OnSplashAdListener.MgSplash massAd = new OnSplashAdListener.MgSplash() {
                    @Override
                    public int getEcpm() {
                        return spreadAd.getEcpm();
                    }

                    @Override
                    public boolean isAdReady() {
                        return spreadAd.isAdReady();
                    }

                    @Override
                    public void show(ViewGroup viewGroup) {
                        spreadAd.show(viewGroup);
                    }

                };
                onSplashAdListener.onLoad(massAd);
            }
            @Override
            public void onLoadFailed(YdError ydError) {
                onSplashAdListener.onError(ydError.getMsg());
            }
        }).setSpreadListener(new AdViewSpreadListener() {
            @Override
            public void onAdDisplay() {
                Log.d(TAG, "onAdDisplay: onAdShow");
                onSplashAdListener.onShow();
            }
            @Override
            public void onAdClose() {
                onSplashAdListener.onClose();

            }
            @Override
            public void onAdClick(String s) {
                onSplashAdListener.onClick();
            }

            @Override
            public void onAdFailed(YdError ydError) {
                onSplashAdListener.onError(ydError.getMsg());
            }
        }).build();
        // Starts the load; the listeners above fire asynchronously, and a later splash call
        // replaces ydSpread.
        ydSpread.requestSpread();
    }

    /**
     * Width 600 and height 800 are fixed for every interstitial request; the caller's listener
     * gets onLoad with a wrapper once the SDK reports the ad ready.
     */
    public void lanmelorInterstitialAd(Context context, String key, OnInterstitialAdListener onInterstitialAdListener){
        ydInterstitial = new YdInterstitial.Builder(context)
                .setKey(key)
                .setWidth(600)  //设置广告宽度
                .setHeight(800)  //设置广告高度
                .setInterstitialListener(new AdViewInterstitialListener() {
                    @Override
                    public void onAdReady() {
                        // The caller shows the ad through the wrapper's show(activity), which
                        // checks readiness again before showing.
                        OnInterstitialAdListener.MgInterstitialAd massAd = new OnInterstitialAdListener.MgInterstitialAd() {
                            @Override
                            public int getEcpm() {
                                // These getters read the ydInterstitial field rather than a
                                // captured reference. After a newer lanmelorInterstitialAd call they
                                // report the newer request.
                                return ydInterstitial.getECPM();
                            }

                            @Override
                            public boolean isAdReady() {
                                return ydInterstitial.isReady();
                            }

                            @Override
                            public void show(Activity activity) {
                                // When the latest request is not ready, show returns without
                                // showing anything and without calling any listener.
                                if (ydInterstitial != null && ydInterstitial.isReady()) {
                                    ydInterstitial.show(activity);
                                }

                            }
                        };
                        onInterstitialAdListener.onLoad(massAd);
                    }

                    @Override
                    public void onAdDisplay() {
                        onInterstitialAdListener.onShow();
                    }

                    @Override
                    public void onAdClick(String s) {
                        onInterstitialAdListener.onClick();
                    }

                    @Override
                    public void onAdClosed() {
                        onInterstitialAdListener.onClose();
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        // The full error is logged, but only its message text is passed to the
                        // caller.
                        Log.d(TAG, "onAdFailed:" + ydError.toString());
                        onInterstitialAdListener.onError(ydError.getMsg());
                    }
                })
                .build();
        // Replaces any earlier interstitial in the field before requesting, so destroy and the
        // wrapper getters then target this request.
        ydInterstitial.requestInterstitial();
    }
    /**
     * Destroys only the request currently held in ydInterstitial; the field is left set, so a
     * repeat call calls destroy again on the same object.
     */
    public void lanmelorInterstitialAdDestory() {
        if (ydInterstitial != null) {
            ydInterstitial.destroy();
        }
    }

    /**
     * userId and customData are passed straight to the SDK builder; server-side reward checks come
     * back through onVideoCheckReward with the check id, separately from the client-side
     * onVideoReward path.
     */
    public void lanmelorRewardVideo(Context context, String key, String userId, String customData, OnRewardVideoListener onRewardVideoListener) {
        ydVideo = new YdVideo.Builder(context)
                .setKey(key) //平台key
                .setUserId(userId) //用户id，自己设定
                .setCustomData(customData) //服务器回调激励视频透传参数s2s,如果没有s2s，不需要传递
                .setAdViewVideoCheckListener(new AdViewVideoCheckListener() {
                    @Override
                    public void onVideoCheckReward(String checkId) {
                        onRewardVideoListener.onVideoCheckReward(checkId);
                    }
                }).setVideoListener(new AdViewVideoListener() {
                    @Override
                    public void onAdShow() {
                        onRewardVideoListener.onShow();
                    }

                    @Override
                    public void onAdClose() {
                        onRewardVideoListener.onClose();
                    }

                    @Override
                    public void onVideoPrepared() {
                        OnRewardVideoListener.MgRewardVideo massAd = new OnRewardVideoListener.MgRewardVideo() {
                            @Override
                            public int getEcpm() {
                                // Reads the ydVideo field, so a later lanmelorRewardVideo call
                                // changes what an earlier wrapper reports.
                                return ydVideo.getECPM();
                            }

                            @Override
                            public boolean isAdReady() {
                                return ydVideo.isReady();
                            }

                            @Override
                            public void show(Activity activity) {
                                // The SDK show call takes no Activity here; when the latest video
                                // is not ready the call does nothing.
                                if (ydVideo != null && ydVideo.isReady()) {
                                    ydVideo.show();
                                }

                            }
                        };
                        onRewardVideoListener.onLoad(massAd);
                    }

                    @Override
                    public void onVideoReward(double reward) {
                        // The double amount is cast to int, which truncates toward zero, e.g. 2.9
                        // becomes 2 and -1.5 becomes -1.
                        onRewardVideoListener.onReward((int) reward) ;
                    }

                    @Override
                    public void onVideoCompleted() {
                        onRewardVideoListener.onPlayFinished();
                    }
                    // Skip events are not forwarded; the caller only sees the later close event if
                    // the SDK sends one.
                    @Override
                    public void onSkipVideo() {

                    }

                    @Override
                    public void onAdClick(String s) {
                        onRewardVideoListener.onClick();
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        onRewardVideoListener.onError(ydError.getMsg());
                    }
                })
                .build();
        ydVideo.requestRewardVideo();
    }

    /**
     * adWidth and adHeight set the express render size; ad is the caller's own layout, used only
     * when the loaded ad turns out to be self-rendered. Each successful load yields a new
     * NativeAdView container that the caller must attach itself through getAdMediaView.
     */
    public void onNativeFeed(Context context, String key, int adWidth,int adHeight,View ad, OnNativeLoadAdListener onNativeLoadAdListener) {

        AdParams adParams = new AdParams.Builder(key) //广告id
                .setExpressWidth(adWidth) //设置模板渲染广告的宽度(模板渲染必须传)
                .setExpressHeight(adHeight) //设置模板渲染广告的高度(模板渲染必须传)
                .build();

        YdSDK.loadMixNative(context, adParams, new NativeLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d(TAG, "onNativeAdLoaded: ");
                //判断是否为模版渲染广告还是自渲染广告
                if (nativeAd.isNativeExpress()) {
                    //处理模板渲染
                    Log.d(TAG, "onNativeAdLoaded: 模版");
                    // In the express branch the SDK's media view fills the new container (-1 is
                    // MATCH_PARENT for both sides) and the ad is rendered with no self-render
                    // view.
                    NativeAdView nativeAdView = new NativeAdView(context);//获取广告容器，广告容器需要自行创建
                    //渲染视频
                    nativeAdView.addView(nativeAd.getAdMaterial().getAdMediaView(), new FrameLayout.LayoutParams(-1, -1));
                    //模板不需要在prepare里传参
                    nativeAd.renderAdContainer(nativeAdView, null); //如果是模板广告，自渲染View传null
                    MgNativeInfo mgNativeInfo = getload(nativeAd,nativeAdView);
                    onNativeLoadAdListener.onNativeLoaded(mgNativeInfo);

                } else {
                    //处理自定义渲染
                    Log.d(TAG, "onNativeAdLoaded: 自渲染");
                    NativeAdView nativeAdView = new NativeAdView(context);//获取广告容器，广告容器需要自行创建
                    // ad must not already have a parent, since ViewGroup.addView throws
                    // IllegalStateException in that case; reusing the same view for a second
                    // onNativeFeed call before detaching it would hit this.
                    nativeAdView.addView(ad, new FrameLayout.LayoutParams(-1, -1));//ad，广告自定义容器需要自行创建
                    nativeAd.renderAdContainer(nativeAdView,ad);//此方法用于模板渲染和自渲染，自渲染时第二个参数要传此条广告的container
                    MgNativeInfo mgNativeInfo = getload(nativeAd,nativeAdView);
                    onNativeLoadAdListener.onNativeLoaded(mgNativeInfo);
                }
            }



            @Override
            public void onAdFailed(YdError ydError) {
                Log.d(TAG, "onAdFailed: error");
                // Builds the message with the code and text, e.g. code 5 and message "x" give
                // "load onAdFailed, code:5,msg:x".
                String error = String.format(Locale.getDefault(), "load onAdFailed, code:%d,msg:%s", ydError.getCode(), ydError.getMsg());
                onNativeLoadAdListener.onNativeAdFail(error);
            }
        });


    }

    /**
     * Adapts a loaded NativeAd and its container into MgNativeInfo. The material and app info are
     * fetched once here and captured, so every later getter reads those same objects;
     * getAdMediaView hands back the container built by the caller of this method.
     */
    private MgNativeInfo getload(NativeAd nativeAd, NativeAdView nativeAdView) {
        NativeMaterial mat = nativeAd.getAdMaterial();
        // Captured for nativeAdAppInfo; its getters dereference this object each time they are
        // called.
        NativeAdAppInfo appInfo = nativeAd.getAdMaterial().getAdAppInfo();
        MgNativeInfo massAd = new MgNativeInfo() {

            @Override
            public boolean isNativeExpress() {
                return nativeAd.isNativeExpress();
            }

            @Override
            public String getMainImageUrl() {
                return mat.getMainImageUrl();
            }

            @Override
            public List<String> getImageUrlList() {
                //获取多图
                return mat.getImageUrlList();
            }

            @Override
            public String getTitle() {
                //广告标题
                return mat.getTitle();
            }

            @Override
            public String getDescription() {
                //广告简介
                return mat.getDescription();
            }

            @Override
            public String getCallToAction() {
                //广告行动建议词，例：查看详情
                return mat.getCallToAction();
            }

            @Override
            public String getIconUrl() {
                //广告icon
                return mat.getIconUrl();
            }

            // Always 0, whatever kind of ad was loaded.
            @Override
            public int getAdType() {
                return 0;
            }

            // Returns the NativeAdView container, which already holds the rendered content, rather
            // than the material's own media view.
            @Override
            public View getAdMediaView() {
                Log.d(TAG, "getAdMediaView: ");
                //广告容器控件，模板渲染广告在该控件内渲染
                return nativeAdView;
            }

            @Override
            public String getVideoUrl() {
                //广告视频素材url
                return mat.getVideoUrl();
            }



            @Override
            public Bitmap getAdLogo() {
                //广告logo
                return mat.getAdLogo();
            }
            @Override
            public Bitmap getAdLogoBitmap() {
                return mat.getAdLogoBitmap();
            }

            // 获取广告对应的logo或品牌图标 URL
            @Override
            public String getAdLogoUrl() {
                return mat.getAdLogoUrl();
            }
            // Builds a new adapter on every call; the name, publisher, version and URL getters
            // pass through to the captured app info.
            @Override
            public com.lanmelor.interfaces.NativeAdAppInfo nativeAdAppInfo() {
                com.lanmelor.interfaces.NativeAdAppInfo appInfo1 = new com.lanmelor.interfaces.NativeAdAppInfo() {
                    @Override
                    public String getAppName() {
                        return appInfo.getAppName();
                    }

                    @Override
                    public String getPublisher() {
                        return appInfo.getPublisher();
                    }

                    @Override
                    public String getAppVersion() {
                        return appInfo.getAppVersion();
                    }

                    @Override
                    public String getAppPrivacyUrl() {
                        return appInfo.getAppPrivacyUrl();
                    }

                    @Override
                    public String getAppPermissionUrl() {
                        return appInfo.getAppPermissionUrl();
                    }

                    @Override
                    public String getFunctionUrl() {
                        return appInfo.getFunctionUrl();
                    }

                    // Click handlers for the function and privacy links are not provided, so
                    // callers get null from both.
                    @Override
                    public com.lanmelor.interfaces.NativeAdAppInfo.ClickEvent getFunctionClick() {
                        return null;
                    }

                    @Override
                    public com.lanmelor.interfaces.NativeAdAppInfo.ClickEvent getPrivacyClick() {
                        return null;
                    }
                };
                return appInfo1;
            }

            @Override
            public int getEcpm() {
                return nativeAd.getECPM();
            }



            // Must be called after loading and with an activity reference set; the express branch
            // registers only the activity, while the self-render branch also passes the caller's
            // close, click, call-to-action and image views so the SDK can bind clicks to them.
            @Override
            public void prepare(MgNativePrepareInfo prepareInfo) {
                if (nativeAd.isNativeExpress()){
                    //模板化不需要传参，只需要注册点击事件
                    NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
                    // The referenced object is cast to Activity, so anything else stored in the
                    // reference throws ClassCastException.
                    nativePrepareInfo.setActivity(((Activity)prepareInfo.getActivityRef().get()));
                    nativeAd.prepare(nativePrepareInfo);
                } else{
                    //自渲染需要传所有参数
                    NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
                    nativePrepareInfo.setActivity(((Activity)prepareInfo.getActivityRef().get()));
                    nativePrepareInfo.setCloseView(prepareInfo.getCloseView());
                    nativePrepareInfo.setClickView(prepareInfo.getClickViewList());
                    nativePrepareInfo.setCtaView(prepareInfo.getCtaViewList());
                    nativePrepareInfo.setImageView(prepareInfo.getImageViewList());
                    nativeAd.prepare(nativePrepareInfo);
                }
            }

            // Replaces any listener set on this NativeAd before; impression, click, close, video
            // start, video end and failure are forwarded, failures as message text only.
            @Override
            public void setOnNativeExpressAdListener(MgNativeEventListener mgNativeEventListener) {
                Log.d(TAG, "setOnNativeExpressAdListener: aaaaaaaaa");
                nativeAd.setNativeEventListener(new NativeEventListener() {
                    @Override
                    public void onAdImpressed(NativeAdView oriDrossView) {
                        Log.d(TAG, "onAdImpressed: ");
                        mgNativeEventListener.onAdImpressed();
                    }

                    @Override
                    public void onAdClicked(NativeAdView oriDrossView) {
                        Log.d(TAG, "onAdClicked: ");
                        mgNativeEventListener.onAdClicked();
                    }

                    @Override
                    public void onAdClose(NativeAdView oriDrossView) {
                        Log.d(TAG, "onAdClose: ");
                        mgNativeEventListener.onAdClose();
                    }

                    @Override
                    public void onAdVideoStart(NativeAdView oriDrossView) {
                        Log.d(TAG, "onAdVideoStart: ");
                        mgNativeEventListener.onAdVideoStart();

                    }

                    @Override
                    public void onAdVideoEnd(NativeAdView oriDrossView) {
                        Log.d(TAG, "onAdVideoEnd: ");
                        mgNativeEventListener.onAdVideoEnd();

                    }

                    // Progress updates are only logged and never reach the caller's listener.
                    @Override
                    public void onAdVideoProgress(NativeAdView oriDrossView, long lenght) {
                        Log.d(TAG, "onAdVideoProgress: ");
                    }

                    @Override
                    public void onAdFailed(NativeAdView oriDrossView, YdError ydError) {
                        Log.d(TAG, "onAdFailed: ");
                        mgNativeEventListener.onAdFailed(ydError.getMsg());
                    }
                });

            }
        };
        return massAd;

    }



    /**
     * Requests one template ad (adCount 1) of the given size; on receipt the caller gets a wrapper
     * whose show puts the first returned view into the ViewGroup passed to show.
     */
    public  void onTemplate(Context context, String key, ViewGroup container, int width, int height, OnNativeExpressAdListener onNativeExpressAdListener){
        ydTemplate = new YdTemplate.Builder(context)
                .setKey(key) //平台id
                .setAdCount(1)
                .setWidth(width)
                .setHeight(height)
                .setTemplateListener(new AdViewTemplateListener() {
                    @Override
                    public void onAdFailed(YdError ydError) {
                        // Logged under a separate tag from TAG, so filtering on TAG alone misses
                        // these template lines.
                        Log.d("TemplateActivity", "onAdFailed: " + ydError.getMsg());
                        onNativeExpressAdListener.onError(ydError.getMsg());
                    }

                    @Override
                    public void onReceived(List<View> list) {
                        Log.d("TemplateActivity", "onReceived:" + list.size());
                        OnNativeExpressAdListener.MgNativeExpressAd massAd = new OnNativeExpressAdListener.MgNativeExpressAd() {
                            @Override
                            public int getEcpm() {
                                // Reads the ydTemplate field, so after a newer onTemplate call an
                                // older wrapper reports the newer request's eCPM.
                                return ydTemplate.getECPM();
                            }

                            @Override
                            public boolean isAdReady() {
                                // Always true, even when the received list is empty.
                                return true;
                            }

                            @Override
                            public void show(ViewGroup container) {
                                // With a null or empty list show leaves the container untouched;
                                // otherwise it clears the container first so only the ad view
                                // remains.
                                if (list != null && list.size() > 0) {
                                    container.removeAllViews();
                                    container.addView(list.get(0));
                                }
                            }


                        };
                        onNativeExpressAdListener.onLoad(massAd);

                    }

                    @Override
                    public void onAdShow(int count) {
                        Log.d(TAG, "onAdShow: ");
                        onNativeExpressAdListener.onShow();
                    }

                    @Override
                    public void onAdClick(int count, String s) {
                        Log.d("TemplateActivity", "onAdClick: " + count);
                        onNativeExpressAdListener.onClick();
                    }

                    @Override
                    public void onClosed(View view) {
                        Log.d(TAG, "onClosed: ");
                        onNativeExpressAdListener.onClose();
                    }
                })
                .build();
        ydTemplate.requestAD();
    }

    /**
     * Width and height are read from container at call time; before the container has been laid
     * out Android reports 0 for both, so the SDK then gets zero sizes apart from the auto-height
     * and full-width flags.
     */
    public void onNativeExpress(Context context, String key, ViewGroup container, OnNativeExpressAdListener onNativeExpressAdListener) {
        AdParams adParams = new AdParams.Builder(key) //广告id
                .setExpressHeight(container.getHeight()) //设置模板渲染广告的高度(模板渲染必须传)
                .setExpressWidth(container.getWidth()) //设置模板渲染广告的宽度(模板渲染必须传)
                .setExpressAutoHeight()//自适应高度
                .setExpressFullWidth() //自适应全宽
                .build();

        YdSDK.loadMixNative(context, adParams, new NativeLoadListener() {
            @Override
            public void onAdFailed(YdError ydError) {
                onNativeExpressAdListener.onError(ydError.getMsg());
            }

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Only close and failure are acted on; close clears the whole container, and
                // failures are passed to onError with code and message formatted as in
                // onNativeFeed.
                nativeAd.setNativeEventListener(new NativeEventListener() {
                    @Override
                    public void onAdImpressed(NativeAdView nativeAdView) {

                    }

                    @Override
                    public void onAdClicked(NativeAdView nativeAdView) {

                    }

                    @Override
                    public void onAdClose(NativeAdView oriDrossView) {
                        //模版右上角关闭按钮点击回调
                        container.removeAllViews();
                    }

                    @Override
                    public void onAdVideoStart(NativeAdView nativeAdView) {

                    }

                    @Override
                    public void onAdVideoEnd(NativeAdView nativeAdView) {

                    }

                    @Override
                    public void onAdVideoProgress(NativeAdView nativeAdView, long l) {

                    }

                    @Override
                    public void onAdFailed(NativeAdView nativeAdView, YdError ydError) {
                        String error = String.format(Locale.getDefault(), "Event onAdFailed, code:%d,msg:%s", ydError.getCode(), ydError.getMsg());
                        onNativeExpressAdListener.onError(error);
                    }
                });
                // The container is emptied and given a new NativeAdView at full width and the
                // container's current pixel height before anything is rendered into it.
                container.removeAllViews();
                //获取广告容器，该容器需要绑在某一个ViewGroup上
                NativeAdView nativeAdView = new NativeAdView(context);
                container.addView(nativeAdView, new FrameLayout.LayoutParams(-1, container.getHeight()));

                // Only the express case is rendered and prepared here; for a self-render ad the
                // empty NativeAdView stays in the container and the listener receives no call, as
                // onLoad is never called on this path.
                if (nativeAd.isNativeExpress()) {
                    //处理模板渲染
                    //渲染视频
                    nativeAdView.addView(nativeAd.getAdMaterial().getAdMediaView(), new FrameLayout.LayoutParams(-1, -1));

                    //模板不需要在prepare里传参
                    nativeAd.renderAdContainer(nativeAdView, null); //如果是模板广告，自渲染View传null

                    NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
                    // context must be an Activity, otherwise this cast throws ClassCastException
                    // inside the load callback.
                    nativePrepareInfo.setActivity((Activity) context);
                    nativeAd.prepare(nativePrepareInfo);
                }


            }
        });
    }

    /**
     * The banner is kept only in a local variable, so no method in this class can destroy it; the
     * received view is handed to the caller to attach.
     */
    public void mgBanner(Context context, String key, OnBannerAdListener onBannerAdListener){
        YdBanner ydBanner = new YdBanner.Builder(context)
                .setKey(key)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onReceived(View view) {
                        onBannerAdListener.onReceived(view);
                    }

                    @Override
                    public void onAdExposure() {
                        // Each exposure calls onShow with the constant 200.
                        onBannerAdListener.onShow(200);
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
                        onBannerAdListener.onError(ydError.getMsg());
                    }
                })
                .build();
        ydBanner.requestBanner();
    }
    /**
     * Destroys only the latest reward-video request; the field is not cleared, and earlier video
     * wrappers still read it.
     */
    public void onRewardVideoDestory() {
        if (ydVideo != null){
            ydVideo.destroy();
        }
    }
}

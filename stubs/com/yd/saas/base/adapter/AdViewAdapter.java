// Stands in for the YD SaaS ad SDK (com.yd.saas): the base of a built-in mediation adapter, which
// the SDK loads by class name to fetch an ad from one network for a request. The stand-in SDK
// answers "no ad" itself and loads no adapter; the base keeps the request an adapter is given
// (setRequest) and the events it reports.
package com.yd.saas.base.adapter;

import android.app.Activity;
import android.content.Context;
import com.yd.saas.config.exception.YdError;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class AdViewAdapter {
    public static class AdSource {
        public boolean isC2SBidAd;
    }

    private Activity activity;
    private String appId, posId;
    private final AdSource adSource = new AdSource();
    private int ecpm;
    public final List<String> events = new ArrayList<>();
    public YdError error;

    public void setRequest(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
    }

    public abstract void handle(Activity activity);

    public Context getContext() {
        return activity;
    }

    public Optional<Activity> getActivityValid() {
        return activity == null || activity.isFinishing() ? Optional.empty() : Optional.of(activity);
    }

    public String getAppId() {
        return appId;
    }

    public String getPosId() {
        return posId;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    public void setECPM(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    /** Whether the loaded ad is kept for a later request. The stand-in keeps none. */
    public boolean isCache() {
        return false;
    }

    public void destroy() {
        events.add("destroy");
    }

    public void disposeError(YdError error) {
        this.error = error;
        events.add("error");
    }

    public void onAdFailed(YdError error) {
        disposeError(error);
    }

    public void onShowEvent() {
        events.add("show");
    }

    public void onClickedEvent() {
        events.add("click");
    }

    public void onClosedEvent() {
        events.add("close");
    }

    public void onLoadedEvent() {
        events.add("loaded");
    }
}

package com.lanmelor.interfaces;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * What MgNativeInfo.prepare registers: the activity (held weakly) and the ad's close, click, CTA and
 * image views.
 */
public class MgNativePrepareInfo {
    private final WeakReference<Activity> activityRef;
    private final View closeView;
    private final List<View> clickViewList;
    private final List<View> ctaViewList;
    private final List<View> imageViewList;

    public MgNativePrepareInfo(Activity activity, View closeView, List<View> clickViewList, List<View> ctaViewList, List<View> imageViewList) {
        this.activityRef = new WeakReference<>(activity);
        this.closeView = closeView;
        this.clickViewList = clickViewList;
        this.ctaViewList = ctaViewList;
        this.imageViewList = imageViewList;
    }

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public View getCloseView() {
        return closeView;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public List<View> getCtaViewList() {
        return ctaViewList;
    }

    public List<View> getImageViewList() {
        return imageViewList;
    }
}

// Stands in for the YD SaaS ad SDK (com.yd.saas): the views a native ad registers for clicks.
package com.yd.saas.api.mixNative;

import android.app.Activity;
import android.view.View;
import java.util.List;

public class NativePrepareInfo {
    public Activity activity;
    public View closeView;
    public List<View> clickViews, ctaViews, imageViews;

    public void setActivity(Activity activity) { this.activity = activity; }

    public void setCloseView(View view) { closeView = view; }

    public void setClickView(List<View> views) { clickViews = views; }

    public void setCtaView(List<View> views) { ctaViews = views; }

    public void setImageView(List<View> views) { imageViews = views; }
}

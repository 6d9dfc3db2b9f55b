// Stands in for the YD SaaS ad SDK (com.yd.saas): the base of a custom template (feed) adapter (see
// CustomAdapter).
package com.yd.saas.base.custom.template;

import android.content.Context;
import android.view.View;
import com.yd.saas.base.custom.CustomAdapter;
import java.util.List;
import java.util.Map;

public abstract class CustomTemplateAdapter extends CustomAdapter {
    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract List<View> getTemplateView();
}

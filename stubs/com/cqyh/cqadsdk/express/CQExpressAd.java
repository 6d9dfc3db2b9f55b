// Stands in for the CQ ad SDK (com.cqyh.cqadsdk): a loaded express (template) ad.
package com.cqyh.cqadsdk.express;

import android.view.ViewGroup;

public interface CQExpressAd {
    void show(ViewGroup container);

    void resume();

    void destroy();
}

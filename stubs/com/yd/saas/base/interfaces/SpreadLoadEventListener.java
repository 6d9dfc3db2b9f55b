// Stands in for the YD SaaS ad SDK (com.yd.saas): the load result of a splash request.
package com.yd.saas.base.interfaces;

import com.yd.saas.config.exception.YdError;

public interface SpreadLoadEventListener {
    void onADLoaded(SpreadLoadListener.SpreadAd spreadAd);

    void onLoadFailed(YdError error);
}

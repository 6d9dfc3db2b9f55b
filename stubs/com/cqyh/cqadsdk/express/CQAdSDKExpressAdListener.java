// Stands in for the CQ ad SDK (com.cqyh.cqadsdk): the events of an express (template) ad request.
package com.cqyh.cqadsdk.express;

import com.cqyh.cqadsdk.AdError;
import java.util.List;

public interface CQAdSDKExpressAdListener {
    void onAdLoadSuccess(List<CQExpressAd> ads);

    void onAdLoadFailed(AdError error);

    void onAdClicked();

    void onAdExpose();

    void onAdClose(CQExpressAd ad);
}

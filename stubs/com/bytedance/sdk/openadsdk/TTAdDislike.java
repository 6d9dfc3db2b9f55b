// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the "not interested" choice on an
// ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onCancel();

        void onSelected(int position, String value, boolean enforce);
    }
}

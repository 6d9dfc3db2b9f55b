// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): what an ad request is for.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD, LOAD
}

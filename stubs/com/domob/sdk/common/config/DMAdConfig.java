// Stands in for the Domob ad SDK (com.domob.sdk): the parameters of an ad request.
package com.domob.sdk.common.config;

public class DMAdConfig {
    public String requestId, codeId, thirdUserId;
    public int rewardTime, width, height;

    public DMAdConfig setRequestId(String requestId) { this.requestId = requestId; return this; }

    public DMAdConfig setCodeId(String codeId) { this.codeId = codeId; return this; }

    public DMAdConfig setRewardTime(int seconds) { rewardTime = seconds; return this; }

    public DMAdConfig setThirdUserId(String userId) { thirdUserId = userId; return this; }

    public DMAdConfig setTemplateViewSize(int width, int height) { this.width = width; this.height = height; return this; }
}

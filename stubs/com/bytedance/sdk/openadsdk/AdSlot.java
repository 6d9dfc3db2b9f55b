// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the parameters of an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        /**
         * These setters are ignored in this stub; Pangle uses them to shape the ad request.
         */
        public Builder setImageAcceptedSize(int widthPx, int heightPx) { return this; }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }

        public Builder setAdLoadType(TTAdLoadType type) { return this; }

        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder supportRenderControl() { return this; }

        public Builder setAdCount(int count) { return this; }

        public AdSlot build() { return new AdSlot(codeId); }
    }
}

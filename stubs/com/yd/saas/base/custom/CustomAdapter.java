// Stands in for the YD SaaS ad SDK (com.yd.saas): the base of a custom (app-provided) mediation
// adapter, which the SDK loads by class name. The stand-in SDK answers "no ad" itself and loads
// none; the SDK's side sets mLoadListener and the impression listener of the kind.
package com.yd.saas.base.custom;

public abstract class CustomAdapter {
    public interface LoadListener {
        void onAdDataLoaded();

        void onAdLoadError(String code, String msg);
    }

    protected LoadListener mLoadListener;
    private int ecpm;

    public void setLoadListener(LoadListener listener) {
        mLoadListener = listener;
    }

    public void setECPM(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }
}

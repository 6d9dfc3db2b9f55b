// Stands in for the alliance SSP ad SDK (com.alliance.ssp): the parameters of an ad request.
package com.alliance.ssp.ad.api;

public class SAAllianceAdParams {
    public String posId;
    public boolean mute;

    public void setPosId(String posId) { this.posId = posId; }

    public void setMute(boolean mute) { this.mute = mute; }
}

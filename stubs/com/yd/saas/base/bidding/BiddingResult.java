// Stands in for the YD SaaS ad SDK (com.yd.saas): an adapter told whether its bid won.
package com.yd.saas.base.bidding;

public interface BiddingResult {
    void biddingResult(boolean isWin, int selfPrice, int maxPrice, int fail);
}

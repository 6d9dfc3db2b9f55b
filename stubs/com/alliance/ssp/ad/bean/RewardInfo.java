// Stands in for the alliance SSP ad SDK (com.alliance.ssp): the reward a watched reward video
// earned.
package com.alliance.ssp.ad.bean;

public class RewardInfo {
}

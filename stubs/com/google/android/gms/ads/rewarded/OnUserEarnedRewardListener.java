/*
 * Stand-in for Google Mobile Ads: told when a rewarded ad earns its reward.
 */
package com.google.android.gms.ads.rewarded;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}

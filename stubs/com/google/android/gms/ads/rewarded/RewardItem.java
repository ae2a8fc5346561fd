// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads, not served
// here): the reward the stand-in ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}

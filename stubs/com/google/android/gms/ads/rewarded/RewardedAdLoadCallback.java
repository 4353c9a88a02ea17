// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: only what the app calls.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {

    public abstract void onRewardedAdLoaded();

    public abstract void onRewardedAdFailedToLoad(int errorCode);
}

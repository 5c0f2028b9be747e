/*
 * Handles reward-ad callbacks for AppPurchaseActivity by setting its rewardGranted flag, reading
 * waitingForAd and calling onUnlockSuccess or showAd. activity must be assigned before the
 * listener is registered, because every callback except onAdClosed dereferences it.
 */
package com.misafen.filterparis;

import as.asd.adlibrary.reward.AdBase;
import as.asd.adlibrary.reward.RewardAdManager;

class PurchaseAdListener implements AdBase.AdListener  {

    AppPurchaseActivity activity;
    @Override
    public void onAdLoaded(AdBase ev) {
        activity.rewardGranted = false;
        if(activity.waitingForAd)
        {
            RewardAdManager.getInstance().showAd();
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onAdFailed(AdBase ev) {
        activity.rewardGranted = true;
        if(activity.waitingForAd) {
            activity.onUnlockSuccess();
        }
    }

    @Override
    public void onAdClosed(AdBase ev) {
    }

    @Override
    public void onAdClicked(AdBase ev) {

        activity.onUnlockSuccess();

    }
}

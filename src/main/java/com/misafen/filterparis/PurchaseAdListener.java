package com.misafen.filterparis;

import as.asd.adlibrary.reward.RewardAdEvent;
import as.asd.adlibrary.reward.RewardAdManager;

class PurchaseAdListener implements RewardAdEvent.Listener  {

    AppPurchaseActivity activity;
    @Override
    public void onAdLoaded(RewardAdEvent ev) {
        activity.rewardGranted = false;
        if(activity.waitingForAd)
        {
            RewardAdManager.getInstance().showAd();
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onAdFailed(RewardAdEvent ev) {
        activity.rewardGranted = true;
        if(activity.waitingForAd) {
            activity.onUnlockSuccess();
        }
    }

    @Override
    public void onAdClosed(RewardAdEvent ev) {
    }

    @Override
    public void onAdClicked(RewardAdEvent ev) {

        activity.onUnlockSuccess();

    }
}

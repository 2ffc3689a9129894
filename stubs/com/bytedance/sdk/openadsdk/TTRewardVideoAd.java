// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MyCSJSdk calls.
// Showing plays the video through at once: show, complete, a verified reward of one named by the
// slot, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    private final String rewardName;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, rewardName, 0, "");
        listener.onAdClose();
    }
}

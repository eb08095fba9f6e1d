/*
 * Wraps the Google Mobile Ads SDK for a single Activity. The constructor reads ad unit ids, starts
 * SDK initialisation and at once requests the banner, an interstitial and a rewarded ad. Loaded
 * full-screen ads live in fields that are null until a load succeeds and are set back to null on
 * dismissal, when a new load starts; the is...Loaded methods just test for null. Show calls are
 * posted to the UI thread, and a show call that finds nothing loaded starts a load instead, which
 * within this class is the only retry after a failed load.
 */
package com.kg.ludo.star.classic;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads a bottom banner and keeps at most one interstitial and one reward video ready. Ad unit ids come from string
 * resources.
 */
public class MyAdMobAds {

    private AdView adViewBottom;
    private Activity activityObj;
    private String app_banner_id;
    private String app_interstitial_id;
    private String app_reward_id;
    private String app_test_device;
    private InterstitialAd interstitialAdObj;
    private RewardedAd rewardedAdObj;
    private RelativeLayout layout;

    /**
     * layout must already contain the view with id adViewBottom, since loadBanner looks it up
     * there, and pause, resume and showhidebanner use that view.
     */
    public MyAdMobAds(final Activity activityObj, RelativeLayout layout) {
        this.activityObj = activityObj;
        this.layout = layout;
        app_banner_id = activityObj.getString(R.string.app_banner_id);
        app_interstitial_id = activityObj.getString(R.string.app_interstitial_id);
        app_reward_id = activityObj.getString(R.string.app_reward_id);
        app_test_device = activityObj.getString(R.string.app_test_device_id);
        // The completion listener is empty, and the loads below start right away rather than from
        // it.
        MobileAds.initialize(activityObj, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        loadBanner();
        createInterstitial();
        createRewardVideo();
    }

    /**
     * Android views may only be changed on the UI thread, hence the post; GONE also frees the
     * banner's layout space, unlike INVISIBLE.
     */
    public void showhidebanner(final boolean bo) {
        activityObj.runOnUiThread(new Runnable() {
            public void run() {
                adViewBottom.setVisibility(bo ? View.VISIBLE : View.GONE);
            }
        });
    }

    public boolean isInterstitialLoaded() {
        return interstitialAdObj != null;
    }

    public void pause() {
        adViewBottom.pause();
    }

    public void resume() {
        adViewBottom.resume();
    }

    /**
     * Loaded like the interstitial: held until shown, then dropped and requested again.
     */
    public void createRewardVideo() {
        RewardedAd.load(activityObj, app_reward_id, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedAdObj = rewardedAd;
                rewardedAdObj.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        rewardedAdObj = null;
                        createRewardVideo();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                rewardedAdObj = null;
            }
        });
    }

    public boolean isRewardVideoLoaded() {
        return rewardedAdObj != null;
    }

    /**
     * When no ad is ready nothing is shown; a load is started so that a later call can succeed.
     */
    public void showRewardVideo() {
        activityObj.runOnUiThread(new Runnable() {
            public void run() {
                if (rewardedAdObj != null) {
                    rewardedAdObj.show(activityObj, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {

                        }
                    });
                } else {
                    createRewardVideo();
                }
            }
        });
    }

    public void loadBanner() {
        AdRequest.Builder build = new AdRequest.Builder();
        // bringToFront keeps the banner above sibling views in the same layout.
        adViewBottom = layout.findViewById(R.id.adViewBottom);
        adViewBottom.loadAd(build.build());
        adViewBottom.bringToFront();


    }

    public void createInterstitial() {
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activityObj, app_interstitial_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAdObj = interstitialAd;
                interstitialAdObj.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing before the reload means isInterstitialLoaded reports false
                        // until the new ad arrives.
                        if (interstitialAdObj != null) {
                            interstitialAdObj = null;
                        }
                        createInterstitial();
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAdObj = null;
            }
        });
    }

    /**
     * Shows a full-screen dialog with the ad_loading background, then after 3000 ms shows the
     * interstitial and dismisses the dialog.
     */
    public void showInterstitial() {

        activityObj.runOnUiThread(new Runnable() {
            public void run() {
                if (interstitialAdObj != null) {
                    RelativeLayout layout = new RelativeLayout(activityObj);
                    layout.setBackgroundResource(R.drawable.ad_loading);
                    layout.setVerticalGravity(13);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityObj, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    builder.setView(layout);
                    final AlertDialog dlg = builder.create();
                    dlg.show();
                    // Created on the UI thread, this Handler binds to that thread's looper, so the
                    // delayed runnable also runs there.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            if (dlg != null) {
                                // If the dialog was closed during the delay, the ad is not shown
                                // and stays loaded for the next call.
                                if (dlg.isShowing()) {
                                    interstitialAdObj.show(activityObj);
                                    dlg.dismiss();
                                }
                            }

                        }
                    }, 3000);

                } else {
                    createInterstitial();
                }
            }
        });
    }
}

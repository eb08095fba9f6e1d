/*
 * Stand-in for Google Mobile Ads' interstitial: see FullScreenAd.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    /**
     * Never fails in this stub, unlike the real load, which can call onAdFailedToLoad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        deliver(new Runnable() {
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void show(Activity activity) {
        showAndDismiss(new Runnable() {
            public void run() {
            }
        });
    }
}

/*
 * Stand-in for Google Mobile Ads: a banner size in dp. An anchored adaptive banner takes the given
 * width and the standard banner height (90 dp from leaderboard width up, else 50 dp).
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}

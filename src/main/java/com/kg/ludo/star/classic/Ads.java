package com.kg.ludo.star.classic;

/**
 * What the game asks of its host: banners, interstitial and reward ads, sharing and store links.
 * AndroidLauncher implements it; hosts without ads hand MyGdxGame none.
 */
public interface Ads {

    void showhidebanner(boolean bo);

    void loadIntersitial();

    void showIntersitial();

    String getDefultURL();

    String getRateIt();

    void shareIt();

    boolean isRewardVideoLoaded();

    void showRewardVideo();
}

/*
 * Hosts the libGDX game inside an Android activity and implements the game's Ads interface for
 * banners, interstitials, reward videos, store links and sharing. onCreate places the game view in
 * the root RelativeLayout, creates a MyAdMobAds wrapper over that same layout, then builds a
 * separate adaptive banner AdView in its own container and loads it. Pause and resume pass on to
 * both ad objects, and resume also reapplies the immersive system UI flags. Most Ads methods
 * delegate to the wrapper and do nothing, or return false, when it is null.
 */
package com.kg.ludo.star.classic;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.multidex.MultiDex;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends AndroidApplication implements Ads {
    public static final String privacyUrl="https://boardgames.example/";
	public String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Sample+Developer";
	/**
	 * Static and null until onCreate assigns it, so getRateIt returns null if called before the
	 * activity is created.
	 */
	public static String RateUrl;

	MyAdMobAds adsObj;
	Activity activityObject;
	RelativeLayout rl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		MultiDex.install(this);
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useWakelock = true;

		config.numSamples = 2;
		config.hideStatusBar =true;
		config.useImmersiveMode = true;
		setContentView(R.layout.activity_main);
		rl = findViewById(R.id.rl);
		// The activity itself is handed to the game, and the returned game view becomes a child of
		// rl, the same layout the ad wrapper receives next.
		rl.addView(initializeForView(new MyGdxGame(this), config));
		activityObject = this;
		adsObj = new MyAdMobAds(this,rl);
		// Both adContainerView and adView must be assigned before loadBanner runs, because
		// loadBanner dereferences both without null checks.
		adContainerView = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.app_banner_id));
		adContainerView.addView(adView);
		loadBanner();
		RateUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
		FacebookSdk.setAutoInitEnabled(true);
		FacebookSdk.fullyInitialize();
	}

	private AdView adView;

	// Use the full screen width, in dp, as the ad width.
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Integer cast truncates; for example a 1080 px wide screen at density 2.75 gives 392.7,
		// so a 392 dp banner is requested.
		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
	}

	private FrameLayout adContainerView;

	public void loadBanner() {
		AdRequest.Builder build = new AdRequest.Builder();
		build.addTestDevice(getString(R.string.app_test_device_id));
		AdRequest adRequest = build.build();
		AdSize adSize = getAdSize();
		// Set the adaptive ad size to the ad view.
		adView.setAdSize(adSize);

		adView.loadAd(adRequest);
		// Raising the ad view and then its container keeps the banner drawn above the game surface
		// added to the layout earlier.
		adView.bringToFront();
		adContainerView.bringToFront();
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(adsObj!=null)
			adsObj.pause();
		if (adView != null) {
			adView.pause();
		}

	}
	@Override
	protected void onResume() {
		super.onResume();
		if(adsObj!=null)
			adsObj.resume();
		if (adView != null) {
			adView.resume();
		}
		// Hidden bars can come back while the activity is paused, so the flags are set again on
		// every resume.
		FullScreencall();
	}


	@Override
	public void showhidebanner(final boolean bo) {
		if(adsObj!=null)
			adsObj.showhidebanner(bo);
	}
	@Override
	public void loadIntersitial() {
		if(adsObj!=null)
			adsObj.isInterstitialLoaded();
	}

	@Override
	public void showIntersitial() {
		if(adsObj!=null)
			adsObj.showInterstitial();
	}

	@Override
	public String getDefultURL() {
		return moreAppsUrl;
	}

	@Override
	public String getRateIt() {
		return RateUrl;
	}


	@Override
	public void shareIt() {
		String appPakageName=getApplicationContext().getPackageName();
		// The shared text is the store page built from this app's own package name, the same form
		// used for RateUrl.
		String shareBody="https://play.google.com/store/apps/details?id="+appPakageName;
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Ludo Star (Open it in Google Play Store to Download the Application)");
   		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));

	}

	@Override
	public boolean isRewardVideoLoaded() {
		// Reports false instead of failing when the ad wrapper was never created.
		return adsObj!=null?adsObj.isRewardVideoLoaded():false;
	}

	@Override
	public void showRewardVideo() {
		if(adsObj!=null)
			adsObj.showRewardVideo();
	}


	public void FullScreencall() {
		// API 16 to 18 only; these versions lack the sticky immersive flag used in the branch
		// below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			//code for Jelly Bean
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.GONE);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//for Kitkat and Other
			View decorView = getWindow().getDecorView();
			// Hides the navigation bar; the sticky flag lets a swipe show it briefly before it
			// hides again by itself.
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}
}

/*
 * Launches AndroidLauncher under Robolectric and checks the layout it builds and the Ads methods
 * the game calls. Three shadows are listed in the Config. The first lets libGDX find GL ES 2.0,
 * the second records whether a banner was last paused or resumed, and the third counts
 * interstitial shows before the library's own show runs. Each test gets a fresh activity, brought
 * up by setup() with the main looper drained, so ad loads begun at launch have finished.
 * Robolectric shadows only classes it instruments, so the libGDX Android backend and ads packages
 * are named in instrumentedPackages.
 */
package com.kg.ludo.star.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The Android start, as the system launches it, and the Ads bridge that the game calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AndroidLauncherTest.ShadowAndroidGraphics.class, AndroidLauncherTest.ShadowAdView.class,
        AndroidLauncherTest.ShadowInterstitialAd.class},
        instrumentedPackages = {"com.badlogic.gdx.backends.android", "com.google.android.gms.ads"})
public class AndroidLauncherTest {

    /**
     * libGDX asks the device's EGL for GL ES 2.0, which a JVM lacks; this stands in for a device
     * that has it.
     */
    @Implements(AndroidGraphics.class)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            // Returning true lets the graphics start and create the SurfaceView that the first
            // test expects as the layout's first child.
            return true;
        }
    }

    /** Tells whether a banner was last paused or resumed. */
    @Implements(AdView.class)
    public static class ShadowAdView extends ShadowViewGroup {
        /**
         * Starts false, and only the two methods below change it, so it holds the latest call.
         */
        boolean paused;

        @Implementation
        protected void pause() {
            paused = true;
        }

        @Implementation
        protected void resume() {
            paused = false;
        }
    }

    /** Counts the interstitials shown, then shows each as the stand-in does. */
    @Implements(InterstitialAd.class)
    public static class ShadowInterstitialAd {
        /**
         * Static because it is shared by every InterstitialAd; launch() zeroes it before each
         * test.
         */
        static int shown;
        @RealObject
        InterstitialAd realAd;

        @Implementation
        protected void show(Activity activity) {
            shown++;
            // A Direct call reaches the library's own show, so counting leaves the real show
            // behaviour in place.
            reflector(Shown.class, realAd).show(activity);
        }

        @ForType(InterstitialAd.class)
        interface Shown {
            @Direct
            void show(Activity activity);
        }
    }

    ActivityController<AndroidLauncher> controller;
    AndroidLauncher activity;

    @Before
    public void launch() {
        ShadowInterstitialAd.shown = 0;
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        // Runs what launch posted to the main thread, so each test begins with its ads loaded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsGameUnderBothBannersAndPreloadsAds() {
        RelativeLayout rl = activity.findViewById(R.id.rl);
        assertTrue(rl.getChildAt(0) instanceof SurfaceView);
        AdView bottom = activity.findViewById(R.id.adViewBottom);
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        // Layout order is game view, bottom banner, then the adaptive banner's container, which
        // draws the banners over the game.
        assertSame(bottom, rl.getChildAt(1));
        assertSame(container, rl.getChildAt(2));
        // Each banner holds exactly one child view after launch.
        assertEquals(1, bottom.getChildCount());
        assertEquals(1, ((AdView) container.getChildAt(0)).getChildCount());
        assertTrue(activity.adsObj.isInterstitialLoaded());
        assertTrue(activity.isRewardVideoLoaded());
        // The game's Ads field is the activity itself, so the game's calls reach these methods.
        assertSame(activity, MyGdxGame.adsObj);
        // Masking compares just these two flags; other system UI bits may be set as well.
        int immersive = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);
    }

    @Test
    public void pauseAndResumeReachBothBannersAndResumeIsImmersiveAgain() {
        ShadowAdView bottom = Shadow.extract(activity.findViewById(R.id.adViewBottom));
        ShadowAdView adaptive = Shadow.extract(((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildAt(0));
        controller.pause();
        assertTrue(bottom.paused && adaptive.paused);
        // Clearing the flags first shows that resume sets them again rather than keeping those
        // from launch.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        controller.resume();
        assertFalse(bottom.paused || adaptive.paused);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void bannerHidesAndShows() {
        View bottom = activity.findViewById(R.id.adViewBottom);
        activity.showhidebanner(false);
        assertEquals(View.GONE, bottom.getVisibility());
        activity.showhidebanner(true);
        assertEquals(View.VISIBLE, bottom.getVisibility());
    }

    @Test
    public void interstitialShowsOnceAsLoadingDialogClosesThenReloads() {
        // Asking for an interstitial first opens a loading dialog.
        activity.showIntersitial();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // At 3 s the ad is shown once and used up; its dismissal asks for the next one.
        showAdAfterThreeSeconds();
        assertEquals(1, ShadowInterstitialAd.shown);
        assertFalse(dialog.isShowing());
        // No ad is loaded until the looper runs the pending load; idling it brings the next one
        // in.
        assertFalse(activity.adsObj.isInterstitialLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.adsObj.isInterstitialLoaded());
    }

    @Test
    public void interstitialWithNoAdLoadedLoadsOneInstead() {
        activity.showIntersitial();
        showAdAfterThreeSeconds();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // After the first show used the ad up, this request opens no new dialog, so the latest
        // dialog is still the first one.
        activity.showIntersitial();
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.adsObj.isInterstitialLoaded());
    }

    private void showAdAfterThreeSeconds() {
        // Idles to 1 ms short of three seconds, then runOneTask advances the clock to the next
        // task and runs only it, the delayed show, leaving tasks queued behind it unrun.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2999));
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    @Test
    public void rewardVideoIsUsedUpThenReloaded() {
        // The video is marked used at once; its replacement loads only when the looper is idled.
        activity.showRewardVideo();
        assertFalse(activity.isRewardVideoLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isRewardVideoLoaded());
    }

    @Test
    public void shareRateAndMoreAppsPointAtTheStore() {
        // Both the shared text and the rate link must equal this exact store page for the app's
        // package.
        String store = "https://play.google.com/store/apps/details?id=com.kg.ludo.star.classic";
        activity.shareIt();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(store, activity.getRateIt());
        // The more-apps address is checked only for being present.
        assertNotNull(activity.getDefultURL());
    }
}

/*
 * Checks the menu flow through GameHarness taps and keys: the splash giving way to MenuScreen, the
 * local-play and exit panels, the pages the menu opens, and the settings MyGdxGame keeps across
 * pause and resume. Before each test an Ads proxy answers getRateIt with "rate page", getDefultURL
 * with "more apps" and any other call with null, openedUris is emptied so each test reads its
 * pages from index 0, and a fresh MenuScreen is shown.
 */
package com.kg.ludo.star.classic;

import static com.kg.ludo.star.classic.GameHarness.game;
import static com.kg.ludo.star.classic.GameHarness.key;
import static com.kg.ludo.star.classic.GameHarness.openedUris;
import static com.kg.ludo.star.classic.GameHarness.seconds;
import static com.kg.ludo.star.classic.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Proxy;

import milavel.GamePlay;

/**
 * The start, the menu, its local-play panel and the exit panel, with an Ads host that gives the
 * store pages.
 */
public class MenuTest {

    @BeforeClass
    public static void startGame() {
        GameHarness.start();
    }

    @Before
    public void menuWithAds() {
        MyGdxGame.adsObj = (Ads) Proxy.newProxyInstance(Ads.class.getClassLoader(), new Class[]{Ads.class},
                (proxy, method, args) -> method.getName().equals("getRateIt") ? "rate page"
                        : method.getName().equals("getDefultURL") ? "more apps" : null);
        openedUris.clear();
        game.setScreen(new MenuScreen());
        seconds(0.1f);
    }

    @After
    public void noAds() {
        // Cleared so later tests in the same JVM do not see this Ads host.
        MyGdxGame.adsObj = null;
    }

    @Test
    public void startShowsTheSplashThenTheMenu() {
        game.create();
        // The splash is still up at 1.9 s and has given way to the menu by 2.1 s.
        seconds(1.9f);
        assertTrue(game.getScreen() instanceof SplashScreen);
        seconds(0.2f);
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertEquals(5, MenuScreen.group.getChildren().size);
    }

    @Test
    public void localPlayPanelOpensAndCloses() {
        tap(347, 445);
        // The panel puts 6 actors in groupPannel and blocks the menu group; the tap at (420, 480)
        // empties it, and (240, 245) opens the block puzzle.
        assertEquals(6, MenuScreen.groupPannel.getChildren().size);
        assertEquals(Touchable.disabled, MenuScreen.group.getTouchable());
        tap(420, 480);
        assertEquals(0, MenuScreen.groupPannel.getChildren().size);
        tap(240, 245);
        assertTrue(game.getScreen() instanceof GamePlay);
    }

    @Test
    public void exitPanelNoClosesMoreAndPromoOpenPagesYesExits() {
        // rnd picks the promotion the exit panel shows; these values pick the one whose page ends
        // in com.example.gametwo.
        MenuScreen.rnd = GameHarness.dice(2, 1);
        key(Input.Keys.BACK);
        seconds(0.2f);
        assertEquals(Touchable.disabled, MenuScreen.group.getTouchable());
        // More apps at (241, 46), then the promotion at (240, 416), open their pages in that
        // order.
        tap(241, 46);
        tap(240, 416);
        assertEquals("more apps", openedUris.get(0));
        assertTrue(openedUris.get(1).endsWith("com.example.gametwo"));
        // No at (386, 46) empties the panel and gives input back to the menu group.
        tap(386, 46);
        assertEquals(0, MenuScreen.gameQuit.getChildren().size);
        assertEquals(Touchable.enabled, MenuScreen.group.getTouchable());
        key(Input.Keys.BACK);
        seconds(0.2f);
        assertFalse(GameHarness.exited);
        // Yes at (93, 46) exits, which GameHarness records.
        tap(93, 46);
        assertTrue(GameHarness.exited);
    }

    @Test
    public void likeOpensTheRatePageAndPrivacyItsPage() {
        tap(42, 752);
        tap(432, 752);
        assertEquals("rate page", openedUris.get(0));
        assertEquals("https://privacy.example/", openedUris.get(1));
    }

    @Test
    public void settingsSavedOnPauseAreReadOnResume() {
        MyGdxGame.COIN = 120;
        MyGdxGame.OPEN = 1;
        MyGdxGame.UNDO_VAL = 2;
        MyGdxGame.isSoundPause = true;
        MyGdxGame.isMusicPause = true;
        game.pause();
        // The values are zeroed between pause and resume, so the asserts pass only if resume reads
        // back what pause stored.
        MyGdxGame.COIN = MyGdxGame.OPEN = MyGdxGame.UNDO_VAL = 0;
        MyGdxGame.isSoundPause = MyGdxGame.isMusicPause = false;
        game.resume();
        assertEquals(120, MyGdxGame.COIN);
        assertEquals(1, MyGdxGame.OPEN);
        assertEquals(2, MyGdxGame.UNDO_VAL);
        assertTrue(MyGdxGame.isSoundPause);
        assertTrue(MyGdxGame.isMusicPause);
    }
}

/*
 * Builds two confirmation overlays out of static groups owned by the screens. QuitPannel puts a
 * yes/no panel over PlayScreen: it blocks input to the main play group and sets isPauseGame false
 * while the panel is open. Either button sets the flag back to true. finalQuitGame puts an exit
 * panel with one of three images over MenuScreen. In both, the children are added only while the
 * overlay group is empty, and "No" clears that group and enables input again, so the panel can be
 * opened again.
 */
package com.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.kg.ludo.star.classic.*;

public class Pannel {

	public static void QuitPannel() {
		PlayScreen.isPauseGame = false;
		PlayScreen.group.setTouchable(Touchable.disabled);
		// A second call while the panel is open adds nothing, so listeners are not stacked; it
		// still resets the flag and disables the group.
		if (PlayScreen.groupQuit.getChildren().size == 0) {
			MyActor.getImage("image/blackrect.png", -100, -100, 680, 1000, 1, 1, true, Touchable.disabled,
					PlayScreen.groupQuit);

			MyActor.getImage("quit/quitpanel.png", 24, 300, 433, 260, 1, 1, true, Touchable.disabled,
					PlayScreen.groupQuit);
			PlayScreen.imgQuitYes = MyActor.getImage("quit/yes.png", 100, 315, 95, 105, 1, 1, true, Touchable.enabled,
					PlayScreen.groupQuit);
			PlayScreen.imgQuitNo = MyActor.getImage("quit/no.png", 300, 315, 95, 105, 1, 1, true, Touchable.enabled,
					PlayScreen.groupQuit);

			// The run body is empty, so this sequence only sets the group's scale to 1 over 0.1
			// seconds.
			PlayScreen.groupQuit.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {

				@Override
				public void run() {

				}
			})));

			PlayScreen.imgQuitYes.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					Game game = (Game) Gdx.app.getApplicationListener();
					// "Yes" leaves for MenuScreen, re-enables the play group, sets isPauseGame
					// true and isPlay1stTime false, and shows an interstitial only when ads exist.
					game.setScreen(new MenuScreen());
					PlayScreen.group.setTouchable(Touchable.enabled);
					PlayScreen.isPauseGame = true;
					PlayScreen.isPlay1stTime = false;
					if (MyGdxGame.adsObj != null)
						MyGdxGame.adsObj.showIntersitial();
					// Returning false means this listener does not take the touch, so it gets no
					// later touchUp or drag events for it.
					return false;
				}
			});

			PlayScreen.imgQuitNo.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Clearing the group removes the panel and its listeners, so the empty-group
					// check passes on the next call.
					PlayScreen.groupQuit.clear();
					PlayScreen.group.setTouchable(Touchable.enabled);
					PlayScreen.isPauseGame = true;
					return false;
				}
			});
		}
	}

	public static void finalQuitGame() {
		if (MyGdxGame.adsObj != null) {
			MyGdxGame.adsObj.showhidebanner(false);
		}
		// nextInt(3) gives 0, 1 or 2, fixed once per call and used both to choose the image and
		// its link; e.g. 1 picks imgcall.jpg and the second store page, so picture and link always
		// match.
		final int value = MenuScreen.rnd.nextInt(3);
		// Both menu groups stay disabled until "No" enables them again.
		MenuScreen.group.setTouchable(Touchable.disabled);
		MenuScreen.groupPannel.setTouchable(Touchable.disabled);

		// The panel is built inside the run step, so it appears only after the 0.1-second scale
		// action ends, and the empty-group check happens at that point rather than when this
		// method is called.
		MenuScreen.gameQuit.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
			@Override
			public void run() {
				if (MenuScreen.gameQuit.getChildren().size == 0) {

					MyActor.getImage("exitpanel/backrect.png", 0, 0, 480, 800, 1, 1, true, Touchable.disabled,
							MenuScreen.gameQuit);
					if (value == 0) {
						MenuScreen.imgSolo = MyActor.getImage("exitpanel/imgsolo.jpg", 66, 125, 350, 592, 1, 1, true,
								Touchable.enabled, MenuScreen.gameQuit);
					} else if (value == 1) {
						MenuScreen.imgSolo = MyActor.getImage("exitpanel/imgcall.jpg", 66, 125, 350, 592, 1, 1, true,
								Touchable.enabled, MenuScreen.gameQuit);
					} else {
						MenuScreen.imgSolo = MyActor.getImage("exitpanel/imgburger.jpg", 66, 125, 350, 592, 1, 1, true,
								Touchable.enabled, MenuScreen.gameQuit);
					}

					MenuScreen.imgYes = MyActor.getImage("exitpanel/yes.png", 46, 70, 95, 52, 1, 1, true,
							Touchable.enabled, MenuScreen.gameQuit);
					MenuScreen.imgMore = MyActor.getImage("exitpanel/more.png", 194, 70, 95, 52, 1, 1, true,
							Touchable.enabled, MenuScreen.gameQuit);
					MenuScreen.imgNo = MyActor.getImage("exitpanel/no.png", 339, 70, 95, 52, 1, 1, true,
							Touchable.enabled, MenuScreen.gameQuit);

					if (MenuScreen.imgMore != null) {
						MenuScreen.imgMore.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								// Opens the link that the ads object supplies, so without an ads
								// object the button does nothing.
								if (MyGdxGame.adsObj != null)
									Gdx.net.openURI(MyGdxGame.adsObj.getDefultURL());
								return false;
							}
						});
					}

					if (MenuScreen.imgSolo != null) {
						MenuScreen.imgSolo.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								// Each branch opens its store page only when an ads object exists.
								if (value == 0) {
									if (MyGdxGame.adsObj != null)
										Gdx.net.openURI(
												"https://play.google.com/store/apps/details?id=com.example.gameone");
								} else if (value == 1) {
									if (MyGdxGame.adsObj != null)
										Gdx.net.openURI(
												"https://play.google.com/store/apps/details?id=com.example.gametwo");
								} else {
									if (MyGdxGame.adsObj != null)
										Gdx.net.openURI(
												"https://play.google.com/store/apps/details?id=com.example.gamethree");
								}
								return false;
							}
						});
					}

					if (MenuScreen.imgYes != null) {
						MenuScreen.imgYes.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								// Ends the application; the banner hidden at the start is not
								// shown again.
								Gdx.app.exit();
								return false;
							}
						});
					}
					if (MenuScreen.imgNo != null) {
						MenuScreen.imgNo.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								// Undoes every step of finalQuitGame: removes the panel, enables
								// input on both groups, and shows the banner again when ads exist.
								MenuScreen.gameQuit.clear();
								MenuScreen.group.setTouchable(Touchable.enabled);
								MenuScreen.groupPannel.setTouchable(Touchable.enabled);
								if (MyGdxGame.adsObj != null) {
									MyGdxGame.adsObj.showhidebanner(true);
								}
								return false;
							}
						});
					}
				}

			}
		})));
	}

}

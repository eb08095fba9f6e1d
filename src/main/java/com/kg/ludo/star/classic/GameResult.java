/*
 * Handles a token that reaches home: it plays a sound, shrinks the token, stacks it at an offset
 * from board cell 56 and counts it in its owner's winCounter. When that count equals
 * PlayScreen.endHomePoint, winPannel locks the board, dice and tokens, shows an overlay, and after
 * a short delay scales in the win group and shows the result. In mode 1 the result is a win or
 * lose banner; in other modes it is the banner of the player who finished. The home and play-again
 * buttons then switch screens and call reset.
 */
package com.kg.ludo.star.classic;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.kg.ludo.star.classic.MyGdxGame.isSoundOff;
import static com.kg.ludo.star.classic.MyGdxGame.lose;
import static com.kg.ludo.star.classic.MyGdxGame.singlehome;
import static com.kg.ludo.star.classic.MyGdxGame.won;
import static com.kg.ludo.star.classic.PlayScreen.gameMode;
import static com.kg.ludo.star.classic.PlayScreen.isPauseGame;
import static com.kg.ludo.star.classic.PlayScreen.reset;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class GameResult {

	/**
	 * actor.parent is shared by all tokens of one player; each call adds exactly one to its
	 * winCounter, which drives both the stacking slot and the end-of-game test.
	 */
	public static void resultPannel(final MyImage actor) {

		// Sound plays only when isSoundOff is false, and the same test guards every sound in this
		// file.
		if (!isSoundOff) {

			long id = singlehome.play();
			singlehome.setVolume(id, 0.3f);
		}
		actor.addAction(scaleTo(0.5f, 0.5f));
		// Player ids 1 to 3 have their own offsets; any other id falls to the last branch, which
		// uses the same vertical stacking as id 2.
		if (actor.parent.mainId == 1) {
			actor.parent.winCounter++;
			// Tokens step 7 px left from the cell: count 1 gives x+2, 2 gives x-5, 3 gives x-12,
			// and every count above 3 shares x-19.
			if (actor.parent.winCounter == 1) {
				actor.setPosition(PlayScreen.current.get(56).x + 2.0f, PlayScreen.current.get(56).y - 5);
			} else if (actor.parent.winCounter == 2) {
				actor.setPosition(PlayScreen.current.get(56).x - 5.0f, PlayScreen.current.get(56).y - 5);
			} else if (actor.parent.winCounter == 3) {
				actor.setPosition(PlayScreen.current.get(56).x - 12.0f, PlayScreen.current.get(56).y - 5);
			} else {
				actor.setPosition(PlayScreen.current.get(56).x - 19.0f, PlayScreen.current.get(56).y - 5);

			}
			// Positioning happens first, so the final token is placed before the panel opens; the
			// test is equality, so it fires once, on the exact count.
			if (actor.parent.winCounter == PlayScreen.endHomePoint) {
				winPannel(actor);
			}
		} else if (actor.parent.mainId == 2) {
			actor.parent.winCounter++;
			if (actor.parent.winCounter == 1) {
				actor.setPosition(PlayScreen.current.get(56).x, PlayScreen.current.get(56).y + 2.0f);

			} else if (actor.parent.winCounter == 2) {
				actor.setPosition(PlayScreen.current.get(56).x, PlayScreen.current.get(56).y - 7.0f);
			} else if (actor.parent.winCounter == 3) {

				actor.setPosition(PlayScreen.current.get(56).x, PlayScreen.current.get(56).y - 16.0f);

			} else {
				actor.setPosition(PlayScreen.current.get(56).x, PlayScreen.current.get(56).y - 25.0f);

			}
			if (actor.parent.winCounter == PlayScreen.endHomePoint) {
				winPannel(actor);
			}
		} else if (actor.parent.mainId == 3) {
			actor.parent.winCounter++;
			if (actor.parent.winCounter == 1) {
				actor.setPosition(PlayScreen.current.get(56).x - 7.0f, PlayScreen.current.get(56).y - 10);
			} else if (actor.parent.winCounter == 2) {
				actor.setPosition(PlayScreen.current.get(56).x, PlayScreen.current.get(56).y - 10);
			} else if (actor.parent.winCounter == 3) {
				actor.setPosition(PlayScreen.current.get(56).x - 14.0f, PlayScreen.current.get(56).y - 10);
			} else {
				actor.setPosition(PlayScreen.current.get(56).x - 21.0f, PlayScreen.current.get(56).y - 10);
			}
			if (actor.parent.winCounter == PlayScreen.endHomePoint) {
				winPannel(actor);
			}
		} else {
			actor.parent.winCounter++;
			if (actor.parent.winCounter == 1) {
				actor.setPosition(PlayScreen.current.get(56).x, PlayScreen.current.get(56).y + 2.0f);

			} else if (actor.parent.winCounter == 2) {
				actor.setPosition(PlayScreen.current.get(56).x, PlayScreen.current.get(56).y - 7.0f);
			} else if (actor.parent.winCounter == 3) {
				actor.setPosition(PlayScreen.current.get(56).x, PlayScreen.current.get(56).y - 16.0f);
			} else {
				actor.setPosition(PlayScreen.current.get(56).x, PlayScreen.current.get(56).y - 25.0f);
			}
			if (actor.parent.winCounter == PlayScreen.endHomePoint) {
				winPannel(actor);
			}
		}
	}

	public static void winPannel(final MyImage img) {
		// Input is disabled right away, before the delayed animation, so no move or roll can
		// happen while the panel is opening.
		PlayScreen.group.setTouchable(Touchable.disabled);
		PlayScreen.imgDiceAnim.setTouchable(Touchable.disabled);
		PlayScreen.desible();
		EnemyPositionCheck.allTouchDisbale();
		PlayScreen.imgRect.setVisible(true);
		// Waits 0.5 s, scales the win group to full size over 0.1 s, and only then runs the block
		// that fills in the panel.
		PlayScreen.groupWin.addAction(delay(0.5f, sequence(scaleTo(1.0f, 1.0f, 0.1f), run(new Runnable() {

			@Override
			public void run() {
				isPauseGame = false;
				PlayScreen.imgWinpannel.setVisible(true);
				PlayScreen.groupWin.addActor(PlayScreen.imgHome);
				PlayScreen.groupWin.addActor(PlayScreen.imgPlayagain);
				// In mode 1 only player id 1 counts as a win; any other player finishing first
				// shows the lose banner and sound.
				if (gameMode == 1) {
					if (img.parent.winCounter == PlayScreen.endHomePoint) {
						if (img.parent.mainId == 1) {
							if (!isSoundOff) {
								long id = won.play();
								won.setVolume(id, 0.6f);
							}
							PlayScreen.youwin.setVisible(true);
							PlayScreen.top_win.setVisible(true);
						} else {
							if (!isSoundOff) {
								long id = lose.play();
								lose.setVolume(id, 0.6f);
							}
							PlayScreen.youlose.setVisible(true);
							PlayScreen.top_lose.setVisible(true);

						}
					}
				} else {
					if (img.parent.winCounter == PlayScreen.endHomePoint) {
						if (img.parent.mainId == 1) {
							if (!isSoundOff) {
								long id = won.play();
								won.setVolume(id, 0.6f);
							}
							// Outside mode 1 the top banner is moved to a fixed spot before it is
							// shown for the winning player.
							PlayScreen.top_win.setPosition(37,305);
							PlayScreen.p1win.setVisible(true);
							PlayScreen.top_win.setVisible(true);


						} else if (img.parent.mainId == 2) {
							if (!isSoundOff) {
								long id = won.play();
								won.setVolume(id, 0.6f);
							}
							PlayScreen.top_win.setPosition(37,305);
							PlayScreen.p2win.setVisible(true);
							PlayScreen.top_win.setVisible(true);

						} else if (img.parent.mainId == 3) {
							if (!isSoundOff) {
								long id = won.play();
								won.setVolume(id, 0.6f);
							}
							PlayScreen.top_win.setPosition(37,305);
							PlayScreen.p3win.setVisible(true);
							PlayScreen.top_win.setVisible(true);
						} else if (img.parent.mainId == 4) {
							if (!isSoundOff) {
								long id = won.play();
								won.setVolume(id, 0.6f);
							}
							PlayScreen.top_win.setPosition(37,305);
							PlayScreen.p4win.setVisible(true);
							PlayScreen.top_win.setVisible(true);
						}
					}
				}
			}
		}))));
		// Returning false from touchDown means this listener does not receive the rest of the
		// touch gesture.
		PlayScreen.imgHome.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(MyGdxGame.adsObj!=null){
					MyGdxGame.adsObj.showIntersitial();}
				((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
				reset();
				return false;

			}
		});
		PlayScreen.imgPlayagain.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Play again rebuilds PlayScreen with the current mode; any mode other than 1, 2
				// or 3 restarts as mode 4.
				if (gameMode == 1) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 1));
					reset();
				} else if (gameMode == 2) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 2));
					reset();
				} else if (gameMode == 3) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 3));
					reset();
				} else {
					((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 4));
					reset();
				}
				return false;

			}
		});
	}
}

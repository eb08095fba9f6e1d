/*
 * Builds and runs the main menu as a libGDX Screen. show() creates a stage with the title and
 * button images, wires their touch listeners and makes the stage the input processor. The
 * system-play button, and the 2, 3 and 4 player buttons of a pop-up selection panel, replace the
 * current screen with a PlayScreen, and another button opens GamePlay. The panel lives in the
 * static groupPannel, drawn above the main buttons in group. While the panel is open, group is
 * made untouchable, and the close button clears the panel and restores touch. render() paints a
 * stretched background with its own SpriteBatch and then the stage, and hide() disposes
 * everything.
 */
package com.kg.ludo.star.classic;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.Random;

import milavel.GamePlay;

public class MenuScreen implements Screen {


    /**
     * Holds the main menu buttons. It is static, reassigned on every show(), and made untouchable
     * while the selection panel is open.
     */
    public static Group group;

    private Group sholoGroup;

    private SpriteBatch batch;
    private Texture bg;

    /**
     * show() scales gameQuit to zero, so anything added to it stays invisible until it is scaled
     * up. groupPannel holds the player-count panel.
     */
    public static Group gameQuit, groupPannel;

    public static Image imgSolo, imgNo, imgYes, imgMore, imgcall;

    public static Random rnd = new Random();
    Image like, share;
    Image imgprivacybtn;


    Image imgMilaVel, imgLocalPlay, imgSystemPlay;
    Stage stage;
    /**
     * Vertical offset added to every y in showSelectPannel. For example, the panel image sits at
     * 240 + 40 = 280 and the player buttons at 285 + 40 = 325.
     */
    float panelPositionTop = 40;

    AssetManager manager = new AssetManager();


    public MenuScreen() {

    }

    @Override
    public void show() {
        // A new stage is created on each show(). ExtendViewport keeps the SHOLO_WIDTH by
        // SHOLO_HEIGHT world visible and extends it along one axis to fit the screen's aspect
        // ratio.
        stage = new Stage(new ExtendViewport(MyGdxGame.SHOLO_WIDTH, MyGdxGame.SHOLO_HEIGHT));

        group = new Group();
        gameQuit = new Group();
        groupPannel = new Group();

        groupPannel.setPosition(0, 0);
        gameQuit.setPosition(0, 0);

        // The group has no size yet, so this origin is (0, 0) and the scale-to-zero shrinks it
        // toward the bottom-left corner.
        gameQuit.setOrigin(gameQuit.getWidth() / 2, gameQuit.getHeight() / 2);
        gameQuit.setScale(0, 0);


        batch = new SpriteBatch();
        bg = new Texture(Gdx.files.internal("image/mbg.jpg"));

        // The title goes straight onto the stage rather than into group, so disabling group's
        // touch does not reach it; it is untouchable in any case.
        MyActor.getImage("image/title.png", 50.5f, 573, 382, 217, 1, 0, true,Touchable.disabled, stage);
        imgSystemPlay = MyActor.getImage("image/systemplay.png", 30, 350, 174, 191, 1, 1, true,Touchable.enabled, group);
        imgLocalPlay = MyActor.getImage("image/localplay.png", 260, 350, 174, 191, 1, 1, true,Touchable.enabled, group);
        like = MyActor.getImage("image/like.png", 10,720,64,64,1,1,true,Touchable.enabled,group);
        imgprivacybtn = MyActor.getImage("image/privacybtn.png", 400,720,64,64,1,1,true,Touchable.enabled,group);
        imgMilaVel = MyActor.getImage("image/milavel.png", 152, 150, 174, 191, 1, 1, true,Touchable.enabled, group);


        // Stage-level key listener: back or escape quits through Pannel, and returning false
        // leaves the event unhandled. The back key only reaches here because setCatchBackKey(true)
        // is set at the end of show().
        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {

                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    Pannel.finalQuitGame();
                }
                return false;

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }
        });


        // The screen switches on touch-down, not on a click. The 1 here, like the 2, 3 and 4 from
        // the panel buttons, is the second PlayScreen argument. Setting a new screen makes the
        // Game call hide() on this one, which disposes it.
        imgSystemPlay.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 1));

                return false;
            }
        });
        imgLocalPlay.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Disabled first because the panel's dim backdrop is untouchable and would
                // otherwise let taps fall through to these buttons.
                group.setTouchable(Touchable.disabled);
                showSelectPannel();

                return false;
            }
        });
        imgMilaVel.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new GamePlay());
                return false;
            }
        });



        if (share != null) {
            share.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if(MyGdxGame.adsObj!=null)
                    {
                        MyGdxGame.adsObj.shareIt();
                    }
                    return false;
                }
            });
        }
        if (like != null) {
            like.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Opens the rate link only when an ads object exists and returns a non-null
                    // URI.
                    if (MyGdxGame.adsObj != null && MyGdxGame.adsObj.getRateIt() != null) {
                        Gdx.net.openURI(MyGdxGame.adsObj.getRateIt());
                    }
                    return false;
                }
            });
        }
        if (imgprivacybtn != null) {
            imgprivacybtn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    Gdx.net.openURI("https://privacy.example/");

                    return false;
                }
            });
        }


        // This order sets both drawing and hit-testing: later actors are drawn on top and hit
        // first, so the panel covers group and gameQuit covers both.
        stage.addActor(group);
        stage.addActor(groupPannel);
        stage.addActor(gameQuit);

        Gdx.input.setInputProcessor(stage);
        // Stops the Android back key from closing the app so that the stage listener above can
        // handle it.
        Gdx.input.setCatchBackKey(true);


    }

    /**
     * Builds the selection panel only when groupPannel is empty, so repeated taps cannot stack
     * duplicate panels. The close button empties it, so the next tap builds a fresh panel with new
     * listeners.
     */
    public void showSelectPannel() {

        if (groupPannel.getChildren().size == 0) {

            // The backdrop is offset by -100 and covers -100 to 580 horizontally and -100 to 900
            // vertically.
            MyActor.getImage("image/blackrect.png", -100, -100, 680, 1000, 1, 1, true,Touchable.disabled, groupPannel);

            MyActor.getImage("image/selectionpannel.png", 24, 240 + panelPositionTop, 433, 240, 1, 1, true,Touchable.disabled, groupPannel);

            Image imgClose = MyActor.getImage("image/closebtn.png", 400, 420 + panelPositionTop, 40, 40, 1, 1, true,Touchable.enabled, groupPannel);

            Image img2p = MyActor.getImage("btn/2p.png", 70, 285 + panelPositionTop, 95, 105, 1, 1, true,Touchable.enabled, groupPannel);
            Image img3p = MyActor.getImage("btn/3p.png", 195, 285 + panelPositionTop, 95, 105, 1, 1, true,Touchable.enabled, groupPannel);
            Image img4p = MyActor.getImage("btn/4p.png", 320, 285 + panelPositionTop, 95, 105, 1, 1, true,Touchable.enabled, groupPannel);


            groupPannel.addAction(Actions.delay(.5f,
                    Actions.sequence(Actions.scaleTo(1, 1, .1f),

                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }))));

            img2p.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 2));

                    return false;
                }

            });
            img3p.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 3));

                    return false;
                }

            });
            img4p.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 4));
                    return false;
                }

            });


            imgClose.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // clear() removes every child and action of the panel, which makes the empty
                    // check in showSelectPannel pass again.
                    groupPannel.clear();
                    group.setTouchable(Touchable.enabled);
                    return false;
                }
            });

        }

    }

    @Override
    public void render(float delta) {
        // Clears to white, then draws the background in screen pixels, because resize() sets the
        // batch projection to the window size.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        batch.begin();
        batch.draw(bg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();


        // Drawing happens before act, so changes made by actions this frame show up on the next
        // frame.
        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        // After the viewport update, the camera is pinned at (240, 400) so that world point sits
        // in the middle of the screen.
        stage.getCamera().position.x = 240;
        stage.getCamera().position.y = 400;
        stage.getCamera().update();
        batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Disposes on hide, so once the Game switches screens this instance's batch, texture,
        // stage and asset manager are released; show() recreates the first three.
        dispose();
    }

    @Override
    public void dispose() {
        batch.dispose();
        bg.dispose();
        stage.dispose();
        manager.dispose();
    }
}

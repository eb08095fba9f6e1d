/*
 * Shows one full-screen splash image on its own stage, then a stage action sets MenuScreen on the
 * application's Game two seconds later. On that switch libGDX calls hide(), which disposes the
 * stage, so nothing here outlives the splash.
 */
package com.kg.ludo.star.classic;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

/**
 * First screen: the splash image for two seconds, then the menu.
 */
public class SplashScreen implements Screen {

    Stage stage;

    @Override
    public void show() {
        stage = new Stage(new ExtendViewport(MyGdxGame.SHOLO_WIDTH, MyGdxGame.SHOLO_HEIGHT));
        MyActor.getImage("image/splash.png", 0, 0, 480, 800, 1, 1, true, Touchable.disabled, stage);
        // The delay counts the frame time that stage.act() passes on, so the two seconds run only
        // while render() is being called.
        stage.addAction(Actions.sequence(Actions.delay(2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
            }
        })));
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Acting last: the menu is set at the end of a frame, after which hide() frees the stage.
        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        // Centres the camera on the 480x800 world, so any extra room the ExtendViewport gives on a
        // differently shaped screen is split equally on both sides.
        stage.getCamera().position.set(240, 400, 0);
        stage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        stage.dispose();
    }

    @Override
    public void dispose() {

    }
}

/*
 * Shows the game-over screen: a stage with a background, retry and home buttons, and the current
 * and best scores read from `GamePlay` statics. The constructor builds the layout, and `show()`
 * attaches the tap handlers. Each tap plays a short shrink-and-grow bounce. When it ends, a
 * handler clears every occupied board cell from `GamePlay.stage` and `board_Matrix`, resets the
 * game flags and switches screens. Retry also zeroes the score and opens a fresh `GamePlay`. Home
 * may show an interstitial and opens `MenuScreen`. `hide()` disposes the stage, so an instance is
 * used once.
 */
package milavel;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.kg.ludo.star.classic.MenuScreen;
import com.kg.ludo.star.classic.MyGdxGame;

public class GameOver implements Screen {

    /**
     * Positions below are in the viewport's world units, which the `StretchViewport` stretches to
     * fill the window whatever its aspect ratio.
     */
    private Stage stage = new Stage(new StretchViewport(MyGdxGame.SHOLO_WIDTH, MyGdxGame.SHOLO_HEIGHT));
    private Image retry;
    private Image home;

    public GameOver() {

        // The stage takes input from construction time, before `show()` runs, so touches reach it
        // as soon as the screen exists.
        Gdx.input.setInputProcessor(stage);
        Image goverbg = new Image(Load_Bitmap.goverbg);
        goverbg.setSize(480, 800);
        goverbg.setOrigin(goverbg.getWidth() / 2f, goverbg.getHeight() / 2f);
        goverbg.setPosition(0, 0);
        stage.addActor(goverbg);

        Image boardpanel = new Image(Load_Bitmap.result_Panel);
        boardpanel.setSize(282, 366);
        boardpanel.setOrigin(boardpanel.getWidth() / 2f, boardpanel.getHeight() / 2f);
        boardpanel.setPosition(99, 262);

        //retry Button
        retry = new Image(Load_Bitmap.retry);
        retry.setSize(126, 126);
        retry.setOrigin(retry.getWidth() / 2f, retry.getHeight() / 2f);
        // Places retry across the panel's right edge: x = 99 + 282 - 63 - 10 = 308, y = 262 - 126
        // - 40 = 96, so it sits just below the panel.
        retry.setPosition((boardpanel.getX() + boardpanel.getWidth()) - retry.getWidth() / 2 - 10, boardpanel.getY() - retry.getHeight() - 40);
        retry.setName("retry");

        //home button
        home = new Image(Load_Bitmap.home);
        home.setSize(126, 126);
        home.setOrigin(retry.getWidth() / 2f, retry.getHeight() / 2f);
        // Mirrors retry on the left edge using retry's size, which equals home's 126: x = 99 - 63
        // + 10 = 46, y = 96.
        home.setPosition(boardpanel.getX() - retry.getWidth() / 2 + 10, boardpanel.getY() - retry.getHeight() - 40);
        home.setName("home");

        stage.addActor(retry);
        stage.addActor(home);

        Label.LabelStyle fontparameter = new Label.LabelStyle();
        fontparameter.font = Load_Bitmap.fontresult;

        //score
        Label finalscore = new Label(String.valueOf(GamePlay.score), fontparameter);
        // Centers the label on x = 240, half the 480-wide background, using the label's width for
        // its text at construction.
        finalscore.setPosition(240 - finalscore.getWidth() / 2, 438);
        Label bestscore = new Label(String.valueOf(GamePlay.best_score), fontparameter);
        bestscore.setPosition(240 - bestscore.getWidth() / 2, 290);

        stage.addActor(finalscore);
        stage.addActor(bestscore);
    }

    @Override
    public void show() {

        // The screen change is the last step of the action sequence, so it waits for both
        // 0.1-second scale steps to finish.
        retry.addListener(new ClickListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The two `scaleBy` steps cancel out (-0.2 then +0.2) and return the image to its
                // starting scale, pivoting on the centered origin.
                retry.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),
                        Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),
                        Actions.run(new Runnable() {
                            public void run() {

                                GamePlay.shape_left = 3;
                                // Cell (row, col) is found by hit-testing the stage at x =
                                // `left_gap` + col·(`square_HW` + `square_gap`). The y value is
                                // flipped from the board's top-down rows into the stage's
                                // bottom-up y. The code expects an actor at that point for every
                                // nonzero cell.
                                for (int row = 0; row < GamePlay.rows; row++) {
                                    for (int col = 0; col < GamePlay.col; col++) {
                                        if (GamePlay.board_Matrix[row][col] > 0) {
                                            Actor a = GamePlay.stage.hit(GamePlay.left_gap + GamePlay.square_HW * col + col * GamePlay.square_gap, GamePlay.height - (GamePlay.top_gap + GamePlay.square_HW * row + row * GamePlay.square_gap), false);
                                            a.remove();
                                            GamePlay.board_Matrix[row][col] = 0;
                                        }
                                    }
                                }
                                // Only retry zeroes the score; the home path leaves it as it is.
                                GamePlay.score = 0;
                                GamePlay.is_gameOver = false;
                                ((Game) Gdx.app.getApplicationListener()).setScreen(new GamePlay());
                            }
                        })));
            }
        });

        home.addListener(new ClickListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                home.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),
                        Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),
                        Actions.run(new Runnable() {
                            public void run() {

                                // Same board cleanup as retry, but the score is kept.
                                GamePlay.shape_left = 3;
                                for (int row = 0; row < GamePlay.rows; row++) {
                                    for (int col = 0; col < GamePlay.col; col++) {
                                        if (GamePlay.board_Matrix[row][col] > 0) {
                                            Actor a = GamePlay.stage.hit(GamePlay.left_gap + GamePlay.square_HW * col + col * GamePlay.square_gap, GamePlay.height - (GamePlay.top_gap + GamePlay.square_HW * row + row * GamePlay.square_gap), false);
                                            a.remove();
                                            GamePlay.board_Matrix[row][col] = 0;
                                        }
                                    }
                                }
                                GamePlay.is_gameOver = false;
                                // Ads are optional; with no ads object the screen switches
                                // directly.
                                if (MyGdxGame.adsObj != null) {
                                    MyGdxGame.adsObj.showIntersitial();
                                }
                                ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());

                            }
                        })));
            }
        });
    }

    @Override
    public void render(float delta) {
        // Drawing runs before `act`, so each frame shows the state from before this frame's
        // actions advance.
        stage.draw();
        stage.act(delta);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // `setScreen` calls `hide` on the outgoing screen, so leaving this screen frees its stage;
        // showing it again needs a new instance.
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}

/*
 * Builds a quit-confirmation overlay inside the group `GamePlay.quitMilaVel`, but only when the
 * group is empty, so repeated calls do not stack copies. The overlay holds a dark backdrop and a
 * panel, both untouchable, plus touchable yes and no images. Yes opens the menu screen. No empties
 * the group and detaches it. Both may then show an interstitial.
 */
package milavel;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.kg.ludo.star.classic.MenuScreen;
import com.kg.ludo.star.classic.MyActor;
import com.kg.ludo.star.classic.MyGdxGame;

public class MilaVelQuit {

    public static void QuitPannel() {
        // An empty group means no overlay is built; cancel clears the group, so the next call
        // builds it again.
        if (GamePlay.quitMilaVel.getChildren().size == 0) {

            MyActor.getImage("image/blackrect.png", -100, -100, 680, 1000, 1, 1, true, Touchable.disabled, GamePlay.quitMilaVel);
            MyActor.getImage("quit/quitpanel.png", 24, 300, 433, 260, 1, 1, true, Touchable.disabled, GamePlay.quitMilaVel);
            Image exit = MyActor.getImage("quit/yes.png", 100, 315, 95, 105, 1, 1, true, Touchable.enabled, GamePlay.quitMilaVel);
            Image cancel = MyActor.getImage("quit/no.png", 300, 315, 95, 105, 1, 1, true, Touchable.enabled, GamePlay.quitMilaVel);

            // Animates the group's scale to 1 over 0.1 seconds; the trailing run step does
            // nothing.
            GamePlay.quitMilaVel.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                @Override
                public void run() {
                }
            })));

            exit.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
                    if (MyGdxGame.adsObj != null) {
                        MyGdxGame.adsObj.showIntersitial();
                    }
                    // Returning `false` leaves the touch unclaimed, so this listener gets no
                    // matching `touchUp` or drag events.
                    return false;
                }
            });
            cancel.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // `clear()` drops the children and actions, which lets the emptiness check
                    // above pass next time; `remove()` detaches the group from its parent.
                    GamePlay.quitMilaVel.clear();
                    GamePlay.quitMilaVel.remove();
                    if (MyGdxGame.adsObj != null) {
                        MyGdxGame.adsObj.showIntersitial();
                    }
                    return false;
                }
            });

        }
    }
}

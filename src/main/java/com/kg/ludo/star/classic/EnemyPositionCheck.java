package com.kg.ludo.star.classic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Looks at the pawns of every colour playing: their touch, and the other colours' pawns on the
 * square a pawn has just reached.
 */
public class EnemyPositionCheck {

    public static void allTouchDisbale() {
        for (Pawns pawns : PlayScreen.alPlayers) {
            for (MyImage img : PlayScreen.pawnsOf(pawns)) {
                img.setTouchable(Touchable.disabled);
            }
        }
    }

    /**
     * Sends every pawn of another colour standing on img's loop square back to its yard, unless
     * the square is special. Squares are compared by cell code, as each colour counts its path
     * from its own start. Returns whether any pawn was sent back.
     */
    public static boolean isEnemyKill(MyImage img) {
        if (img.path > 51 || PlayScreen.isOnSpacialPath(img)) {
            return false;
        }
        int square = img.parent.alComp.get(img.path);
        boolean isKill = false;
        for (Pawns pawns : PlayScreen.alPlayers) {
            for (MyImage enemy : PlayScreen.pawnsOf(pawns)) {
                if (pawns != img.parent && enemy.path > 0 && enemy.path <= 51 && pawns.alComp.get(enemy.path) == square) {
                    PlayScreen.imgReversePawns = enemy;
                    Vector2 yard = pawns.getDrawDefult();
                    enemy.path = -1;
                    enemy.setScale(Pawns.scaleDefultSize);
                    enemy.addAction(Actions.moveTo(yard.x, yard.y, 0.3f));
                    isKill = true;
                }
            }
        }
        if (isKill && !MyGdxGame.isSoundOff) {
            MyGdxGame.kill.setVolume(MyGdxGame.kill.play(), 0.6f);
        }
        return isKill;
    }
}

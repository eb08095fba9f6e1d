/*
 * Pawn sprite that carries an id, a path index and its owning Pawns set, plus a ring image that
 * follows it each frame and can be set spinning. The five-argument constructor creates the ring in
 * the same group and picks alPath from the owner's mainId; the two-argument one leaves parent,
 * ring and alPath null.
 */
package com.kg.ludo.star.classic;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class MyImage extends Image {

    public int id, path;
    public Pawns parent;
    public Image forverAction;
    ArrayList<Vector2> alPath;
    boolean isSafe;


    public MyImage(Texture texture, int count) {
        super(texture);
        parent = null;
        id = count;
    }

    public MyImage(Texture texture, int c, int p, Pawns pr, Group group) {
        super(texture);
        parent = pr;
        id = c;
        path = p;

        forverAction = MyActor.getImage("pawns/28.png", 0, -100, 24, 24, 1, 1, false, Touchable.disabled, group);

        // mainId values 1 to 4 each pick a track list; any other value leaves alPath null.
        if (pr.mainId == 1) {
            alPath = PlayScreen.alPathPositionFirst;
        } else if (pr.mainId == 3) {
            alPath = PlayScreen.alPathPositionThird;
        } else if (pr.mainId == 2) {
            alPath = PlayScreen.alPathPositionSecond;
        } else if (pr.mainId == 4) {
            alPath = PlayScreen.alPathPositionFour;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The ring is null for pawns built without one; otherwise it sits 1.5 right of and 3 below
        // the pawn's position.
        if (forverAction != null) {
            forverAction.setPosition(getX() + 1.5f, getY() - 3f);
        }
    }

    public void addMyAction() {
        // One full turn every 1.5 seconds, repeated until clearMyAction removes the action and
        // resets the rotation.
        forverAction.addAction(Actions.forever(Actions.rotateBy(360, 1.5f)));
        forverAction.setVisible(true);
    }

    public void clearMyAction() {
        forverAction.clearActions();
        forverAction.setRotation(0);
        forverAction.setVisible(false);
    }

    @Override
    public String toString() {
        // Needs a non-null parent, which only the five-argument constructor sets.
        return "[ " + parent.mainId + "    " + id +
                " -> " + path + "]";
    }
}

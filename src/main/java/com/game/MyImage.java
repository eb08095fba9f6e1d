/*
 * Pawn image that records its owner, its id and a path index, and carries a second image that act
 * keeps just below it every frame. The four-argument constructor creates that marker and picks the
 * owner's position list from PlayScreen by mainId 1 to 4; any other mainId leaves alPath null. The
 * two-argument constructor sets no parent and no marker, so addMyAction, clearMyAction and
 * toString need the four-argument form.
 */
package com.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import com.kg.ludo.star.classic.*;

public class MyImage extends Image {
	public int path, id;
	public Pawns parent;
	public Image forverAction;

	public MyImage(Texture texture, int id, int path, Pawns parent, Group grp) {
		super(texture);
		this.parent = parent;
		this.id = id;
		this.path = path;

		forverAction = MyActor.getImage("pawns/28.png", 0, -100, 24, 24, 1, 1, false, Touchable.disabled, grp);
		if (parent.mainId == 1)
			alPath = PlayScreen.alPathPositionFirst;
		else if (parent.mainId == 3)
			alPath = PlayScreen.alPathPositionThird;
		else if (parent.mainId == 2)
			alPath = PlayScreen.alPathPositionSecond;
		else if (parent.mainId == 4)
			alPath = PlayScreen.alPathPositionFour;

	}

	public MyImage(Texture texture, int id) {
		super(texture);
		parent = null;
		this.id = id;
	}

	boolean isSafe;

	@Override
	public void act(float delta) {
		super.act(delta);
		// Runs after super.act, so the marker follows the position the pawn's own actions just
		// produced, offset 1.5 right and 3 down.
		if (forverAction != null)
			forverAction.setPosition(getX() + 1.5f, getY() - 3);
	}

	public void addMyAction() {
		// One full turn every 1.5 seconds, repeated until clearMyAction removes it.
		forverAction.addAction(Actions.forever(Actions.rotateBy(360, 1.5f)));
		forverAction.setVisible(true);
	}

	public void clearMyAction() {
		forverAction.clearActions();
		// Resetting rotation makes the next addMyAction start from upright.
		forverAction.setRotation(0);
		forverAction.setVisible(false);

	}

	ArrayList<Vector2> alPath;

	public String toString() {
		return "[ " + parent.mainId + "    " + id + " -> " + path + "]";
	}
}

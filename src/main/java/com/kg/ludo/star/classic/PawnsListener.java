/*
 * Handles a tap on one pawn. touchDownWork either brings a home pawn onto its first square when
 * the roll is 6, or, for a pawn already on the board, hands it to touchActive to move it. Both
 * paths clear the owner's pawn actions and disable touches through EnemyPositionCheck.
 */
package com.kg.ludo.star.classic;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class PawnsListener extends InputListener
{
	MyImage		img;

	public PawnsListener(MyImage pwn)
	{
		img = pwn;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		touchDownWork(img);
		return false;
	}

	public static void touchActive(final MyImage img)
	{
		// Adding the pawn again puts it last in the group, so it is drawn above the other pawns.
		// isSafe is true only during the MultiPawns check and is reset before the move.
		PlayScreen.group.addActor(img);
		if (PlayScreen.isOnSpacialPath(img))
			img.isSafe = true;

		MultiPawns.chakingMultipleOnSamePosFriendEnemy(img);

		img.isSafe = false;
		PlayScreen.pawansMoveClockWise(img);
		img.parent.removeAction();
		EnemyPositionCheck.allTouchDisbale();
	}

	public static void touchDownWork(final MyImage img)
	{
		if (img.path == -1 && PlayScreen.diceValue == 6)
		{
			img.remove();
			PlayScreen.group.addActor(img);
			img.parent.removeAction();
			img.path = 1;
			// The path starts at 1, and the pawn slides to the first point of alPath over 0.5
			// seconds. The stacking check runs only after it arrives.
			img.addAction(sequence(moveTo(img.alPath.get(0).x, img.alPath.get(0).y, 0.5f), run(() -> MultiPawns.chakingMultipleOnSamePosFriendEnemy(img))));
			EnemyPositionCheck.allTouchDisbale();
			// After 0.8 seconds the dice becomes touchable again. For a system turn, it also rolls
			// by itself.
			PlayScreen.dummy.addAction(sequence(delay(0.8f), run(() -> 
			{
				if(PlayScreen.playChanceEfect!=null)
					PlayScreen.playChanceEfect.setVisible(true);
				PlayScreen.imgDiceAnim.setTouchable(Touchable.enabled);
				PlayScreen.touchEnable();
				if (img.parent.isSystemChaal)
				{
					if (!MyGdxGame.isSoundOff)
						MyGdxGame.dice.setVolume(MyGdxGame.dice.play(), 0.6f);
					PlayScreen.diceRotated();
				}
			})));
		}
		else if (img.path >= 0)
		{

			// Cancels any pending delayed step from an earlier move, so it cannot fire while this
			// pawn is moving.
			if (PlayScreen.dummy.getActions().size > 0)
			{
				PlayScreen.dummy.clearActions();
			}
			img.remove();
			PlayScreen.group.addActor(img);
			touchActive(img);
		}

	}
}

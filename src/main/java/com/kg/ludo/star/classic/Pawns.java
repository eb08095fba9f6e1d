/*
 * Holds one player's four pawn images, its dice image and dice-roll animation, and the checks that
 * decide which pawns may move for a roll. The constructor picks the asset folder, dice position
 * and shared PlayScreen list from mainId 1 to 4, gives each pawn its own PawnsListener, then
 * places the pawns at home with drawDefult. Every check reads a pawn's path: -1 means at home, and
 * a move fits only while path plus the roll stays at or below 57. addActionInPawns, sixHints and
 * hintsOfPawns mark the pawns that may move, and removeAction clears those marks. tripleSix keeps
 * the last two rolls.
 */
package com.kg.ludo.star.classic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import milavel.SharkAnimation;

import java.util.ArrayList;

public class Pawns
{
	/**
	 * Static, so all players share these scales: scalePawns is used when the pawns are created,
	 * and scaleDefultSize is reapplied by drawDefult whenever a pawn is back at home.
	 */
	public static float	scaleDefultSize	= 1, scalePawns = 1;

	/**
	 * Each pawn is created with this instance passed in. PawnsListener calls removeAction and
	 * reads isSystemChaal through img.parent.
	 */
	MyImage				child1, child2, child3, child4;

	/**
	 * Must be 1 to 4. Any other value leaves imgDiceColour unset, and adding its listener in the
	 * constructor then fails.
	 */
	public final int	mainId;

	/**
	 * Only player 1 creates this image touchable. The others start disabled, and the tap listener
	 * disables it again on every roll.
	 */
	Image				imgDiceColour;

	/**
	 * isBoolReturn and isRutern hold the results of sixHints and hintsOfPawns between calls.
	 */
	boolean				isBoolReturn, isRutern, isParentActive;

	/**
	 * This refers to the PlayScreen list itself and is not a copy, so changes made through either
	 * reference are seen by both.
	 */
	public ArrayList<Integer>	alComp;

	int					winCounter;

	/**
	 * When true, PawnsListener rolls the dice by itself after a pawn leaves home.
	 */
	boolean				isSystemChaal;
	
	/**
	 * A looping roll animation of four frames, hidden until it is shown elsewhere.
	 */
	SharkAnimation				animation ;



	/**
	 * getDrawDefult returns this same object, so each call overwrites the previous result. A
	 * caller that keeps the value must copy it.
	 */
	Vector2				vector		= new Vector2();
	/**
	 * This offset is added to every home-slot coordinate in drawDefult and getDrawDefult.
	 */
	float				xPos		= 3.5f, yPos = 2;
	/**
	 * Holds the last two rolls: index 0 is the older and index 1 the newer.
	 */
	int[]				tripleSix	= { 0, 0 };

	public Pawns(final String pawnsColour, final Group group, final int mainId)
	{
		this.mainId = mainId;

		// The four pawns share one texture and start off-screen at y -100. They differ only in
		// their index argument, 1 to 4.
		child1 = MyActor.getMyImage(this, "pawns/" + pawnsColour + ".png", 0, -100, 31, 47, scalePawns, scalePawns, 1, -1, true, Touchable.disabled, group);
		child2 = MyActor.getMyImage(this, "pawns/" + pawnsColour + ".png", 0, -100, 31, 47, scalePawns, scalePawns, 2, -1, true, Touchable.disabled, group);
		child3 = MyActor.getMyImage(this, "pawns/" + pawnsColour + ".png", 0, -100, 31, 47, scalePawns, scalePawns, 3, -1, true, Touchable.disabled, group);
		child4 = MyActor.getMyImage(this, "pawns/" + pawnsColour + ".png", 0, -100, 31, 47, scalePawns, scalePawns, 4, -1, true, Touchable.disabled, group);

		if (mainId == 1)
		{
			alComp = PlayScreen.al1;
			imgDiceColour = MyActor.getImage("dice/y/1.png", 115, 115, 80 - PlayScreen.diceSizeReduce, 80 - PlayScreen.diceSizeReduce, 1, 1, true, Touchable.enabled, group);
			// Each colour loads its own four frame textures, and the animation shows each frame
			// for 0.1 seconds.
			TextureRegion arrTxt[]={new TextureRegion(new Texture(Gdx.files.internal("dice/y/diceroll1.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/y/diceroll2.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/y/diceroll3.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/y/diceroll4.png")))};
			 animation=new SharkAnimation(arrTxt, 0.1f, Animation.PlayMode.LOOP, 115-10, 112.5f, 100, 100);
			animation.setVisible(false);
			group.addActor(animation);
		}
		else if (mainId == 2)
		{
			alComp = PlayScreen.al2;
			imgDiceColour = MyActor.getImage("dice/g/1.png", 115, 688.5f, 80 - PlayScreen.diceSizeReduce, 80 - PlayScreen.diceSizeReduce, 1, 1, true, Touchable.disabled, group);
			TextureRegion arrTxt[]={new TextureRegion(new Texture(Gdx.files.internal("dice/g/diceroll1.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/g/diceroll2.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/g/diceroll3.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/g/diceroll4.png")))};
			 animation=new SharkAnimation(arrTxt, 0.1f, Animation.PlayMode.LOOP, 105, 686, 100, 100);
			animation.setVisible(false);
			group.addActor(animation);
		}
		else if (mainId == 3)
		{
			alComp = PlayScreen.al3;
			imgDiceColour = MyActor.getImage("dice/r/1.png", 293, 688.5f, 80 - PlayScreen.diceSizeReduce, 80 - PlayScreen.diceSizeReduce, 1, 1, true, Touchable.disabled, group);
			TextureRegion arrTxt[]={new TextureRegion(new Texture(Gdx.files.internal("dice/r/diceroll1.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/r/diceroll2.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/r/diceroll3.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/r/diceroll4.png")))};
			  animation=new SharkAnimation(arrTxt, 0.1f, Animation.PlayMode.LOOP, 285, 686, 100, 100);
			animation.setVisible(false);
			group.addActor(animation);
			
			
		}
		else if (mainId == 4)
		{
			
			alComp = PlayScreen.al4;
			imgDiceColour = MyActor.getImage("dice/b/1.png", 293, 115, 80 - PlayScreen.diceSizeReduce, 80 - PlayScreen.diceSizeReduce, 1, 1, true, Touchable.disabled, group);
			TextureRegion arrTxt[]={new TextureRegion(new Texture(Gdx.files.internal("dice/b/diceroll1.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/b/diceroll2.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/b/diceroll3.png"))),new TextureRegion(new Texture(Gdx.files.internal("dice/b/diceroll4.png")))};
			 animation=new SharkAnimation(arrTxt, 0.1f, Animation.PlayMode.LOOP, 285, 112.5f, 100, 100);
			animation.setVisible(false);
			group.addActor(animation);
		}

		
		// Both listeners run the same steps, so rotation and gameMode do not change what a tap on
		// the dice does.
		if(PlayScreen.rotation==0 && PlayScreen.gameMode==1)
			imgDiceColour.addListener(new InputListener()
			{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				// Touch is disabled before rolling, so a second tap cannot start another roll
				// while this one is still running.
				imgDiceColour.setTouchable(Touchable.disabled);
				PlayScreen.diceRotated();
				// The roll sound plays only when MyGdxGame.isSoundOff is false.
				if (!MyGdxGame.isSoundOff)
					MyGdxGame.dice.setVolume(MyGdxGame.dice.play(), 0.6f);
				// Returning false leaves the touch unclaimed, so this listener gets no touchUp or
				// drag events for it.
				return false;
			}
			});
		else
			imgDiceColour.addListener(new InputListener()
			{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				imgDiceColour.setTouchable(Touchable.disabled);
				PlayScreen.diceRotated();
				if (!MyGdxGame.isSoundOff)
					MyGdxGame.dice.setVolume(MyGdxGame.dice.play(), 0.6f);
				return false;
			}
			});
		
		child1.addListener(new PawnsListener(child1));
		child2.addListener(new PawnsListener(child2));
		child3.addListener(new PawnsListener(child3));
		child4.addListener(new PawnsListener(child4));
		// Only pawns whose path is -1 are moved, and all of them are at -1 at this point if the
		// path starts at -1.
		drawDefult();
	}

	/**
	 * Shifts the window of rolls. For example, rolls 6 then 6 give {6, 6}, and a following 3 gives
	 * {6, 3}.
	 */
	public void inserttripleSix(int curr)
	{
		tripleSix[0] = tripleSix[1];
		tripleSix[1] = curr;
	}

	/**
	 * curr is not read. The result is true only when both stored rolls are 6, so the current roll
	 * counts only once it has been inserted.
	 */
	public boolean chikeingtripleSix(int curr)
	{
		if (tripleSix[0] == tripleSix[1] && tripleSix[0] == 6)
			return true;
		return false;
	}

	/**
	 * path > 0 rules out pawns at home. For example, path 52 with a roll of 5 reaches exactly 57
	 * and returns true, while a roll of 6 would reach 58 and returns false.
	 */
	public boolean isChildRunning(MyImage pwn, int curr)
	{
		if (pwn.path > 0 && pwn.path + curr <= 57)
			return true;
		return false;
	}

	/**
	 * Looks at the pawns of comPawanArr, not at this player's pawns. Pawns are tested in child
	 * order. One is returned as soon as it is movable and at least as far as every other movable
	 * pawn. Returns null when no pawn can move.
	 */
	public MyImage hightPath(Pawns comPawanArr, int curr)
	{
		boolean check1_1 = false, check1_2 = false, check1_3 = false, check1_4 = false;
		check1_1 = isChildRunning(comPawanArr.child1, curr);
		check1_2 = isChildRunning(comPawanArr.child2, curr);
		check1_3 = isChildRunning(comPawanArr.child3, curr);
		check1_4 = isChildRunning(comPawanArr.child4, curr);
		// Ties go to the earlier child. With paths 10, 30, 30 and -1 and a roll of 4, child1 loses
		// to child2, and child2 is returned before child3 is tested.
		if (check1_1 && (!check1_2 || comPawanArr.child1.path >= comPawanArr.child2.path) && (!check1_3 || comPawanArr.child1.path >= comPawanArr.child3.path) && (!check1_4 || comPawanArr.child1.path >= comPawanArr.child4.path))
			return comPawanArr.child1;
		if (check1_2 && (!check1_1 || comPawanArr.child2.path >= comPawanArr.child1.path) && (!check1_3 || comPawanArr.child2.path >= comPawanArr.child3.path) && (!check1_4 || comPawanArr.child2.path >= comPawanArr.child4.path))
			return comPawanArr.child2;
		if (check1_3 && (!check1_1 || comPawanArr.child3.path >= comPawanArr.child1.path) && (!check1_2 || comPawanArr.child3.path >= comPawanArr.child2.path) && (!check1_4 || comPawanArr.child3.path >= comPawanArr.child4.path))
			return comPawanArr.child3;
		if (check1_4 && (!check1_1 || comPawanArr.child4.path >= comPawanArr.child1.path) && (!check1_2 || comPawanArr.child4.path >= comPawanArr.child2.path) && (!check1_3 || comPawanArr.child4.path >= comPawanArr.child3.path))
			return comPawanArr.child4;
		return null;
	}

	/**
	 * Only pawns at path -1 are moved. Each player's home is a 2x2 grid with columns 62 apart and
	 * rows 63 apart. For example, player 1's child1 goes to (51.5, 253).
	 */
	public void drawDefult()
	{
		if (mainId == 1)
		{
			if (child1.path == -1)
			{
				child1.setPosition(xPos + 48, yPos + 251);
				child1.setScale(scaleDefultSize);
			}
			if (child2.path == -1)
			{
				child2.setPosition(xPos + 48, yPos + 314);
				child2.setScale(scaleDefultSize);
			}
			if (child3.path == -1)
			{
				child3.setPosition(xPos + 110, yPos + 314);
				child3.setScale(scaleDefultSize);
			}
			if (child4.path == -1)
			{
				child4.setPosition(xPos + 110, yPos + 251);
				child4.setScale(scaleDefultSize);
			}
		}
		else if (mainId == 2)
		{
			if (child1.path == -1)
			{
				child1.setPosition(xPos + 48, yPos + 537);
				child1.setScale(scaleDefultSize);
			}
			if (child2.path == -1)
			{
				child2.setPosition(xPos + 48, yPos + 600);
				child2.setScale(scaleDefultSize);
			}
			if (child3.path == -1)
			{
				child3.setPosition(xPos + 110, yPos + 600);
				child3.setScale(scaleDefultSize);
			}
			if (child4.path == -1)
			{
				child4.setPosition(xPos + 110, yPos + 537);
				child4.setScale(scaleDefultSize);
			}
		}
		else if (mainId == 3)
		{
			if (child1.path == -1)
			{
				child1.setPosition(xPos + 332, yPos + 537);
				child1.setScale(scaleDefultSize);
			}
			if (child2.path == -1)
			{
				child2.setPosition(xPos + 332, yPos + 600);
				child2.setScale(scaleDefultSize);
			}
			if (child3.path == -1)
			{
				child3.setPosition(xPos + 394, yPos + 600);
				child3.setScale(scaleDefultSize);
			}
			if (child4.path == -1)
			{
				child4.setPosition(xPos + 394, yPos + 537);
				child4.setScale(scaleDefultSize);
			}
		}
		else if (mainId == 4)
		{
			if (child1.path == -1)
			{
				child1.setPosition(xPos + 332, yPos + 251);
				child1.setScale(scaleDefultSize);
			}
			if (child2.path == -1)
			{
				child2.setPosition(xPos + 332, yPos + 314);
				child2.setScale(scaleDefultSize);
			}
			if (child3.path == -1)
			{
				child3.setPosition(xPos + 394, yPos + 314);
				child3.setScale(scaleDefultSize);
			}
			if (child4.path == -1)
			{
				child4.setPosition(xPos + 394, yPos + 251);
				child4.setScale(scaleDefultSize);
			}
		}
	}

	/**
	 * Gives the home slot that drawDefult uses, for the pawn index found in
	 * PlayScreen.imgReversePawns.id. It returns null when mainId or that id is outside 1 to 4.
	 */
	public Vector2 getDrawDefult()
	{
		if (mainId == 1)
		{
			if (PlayScreen.imgReversePawns.id == 1)
			{
				return vector.set(xPos + 48, yPos + 251);
			}
			else if (PlayScreen.imgReversePawns.id == 2)
				return vector.set(xPos + 48, yPos + 314);
			else if (PlayScreen.imgReversePawns.id == 3)
				return vector.set(xPos + 110, yPos + 314);
			else if (PlayScreen.imgReversePawns.id == 4)
				return vector.set(xPos + 110, yPos + 251);
		}
		else if (mainId == 2)
		{
			if (PlayScreen.imgReversePawns.id == 1)
			{
				return vector.set(xPos + 48, yPos + 537);
			}
			else if (PlayScreen.imgReversePawns.id == 2)
				return vector.set(xPos + 48, yPos + 600);
			else if (PlayScreen.imgReversePawns.id == 3)
			{
				return vector.set(xPos + 110, yPos + 600);
			}
			else if (PlayScreen.imgReversePawns.id == 4)
				return vector.set(xPos + 110, yPos + 537);
		}
		else if (mainId == 3)
		{
			if (PlayScreen.imgReversePawns.id == 1)
				return vector.set(xPos + 332, yPos + 537);
			else if (PlayScreen.imgReversePawns.id == 2)
				return vector.set(xPos + 332, yPos + 600);
			else if (PlayScreen.imgReversePawns.id == 3)
			{
				return vector.set(xPos + 394, yPos + 600);
			}
			else if (PlayScreen.imgReversePawns.id == 4)
				return vector.set(xPos + 394, yPos + 537);
		}
		else if (mainId == 4)
		{
			if (PlayScreen.imgReversePawns.id == 1)
			{
				return vector.set(xPos + 332, yPos + 251);
			}
			else if (PlayScreen.imgReversePawns.id == 2)
				return vector.set(xPos + 332, yPos + 314);
			else if (PlayScreen.imgReversePawns.id == 3)
				return vector.set(xPos + 394, yPos + 314);
			else if (PlayScreen.imgReversePawns.id == 4)
				return vector.set(xPos + 394, yPos + 251);
		}
		return null;
	}

	/**
	 * Counts the pawns already on the track that can take PlayScreen.diceValue without passing 57.
	 * Home pawns are never counted, even on a 6. For example, paths -1, 5, 54 and 57 with a roll
	 * of 3 give 2.
	 */
	public static int checkChildActive(Pawns pawnsCl)
	{
		int covenctNum = 0;
		if (pawnsCl.child1.path > 0 && pawnsCl.child1.path + PlayScreen.diceValue <= 57)
			covenctNum++;
		if (pawnsCl.child2.path > 0 && pawnsCl.child2.path + PlayScreen.diceValue <= 57)
			covenctNum++;
		if (pawnsCl.child3.path > 0 && pawnsCl.child3.path + PlayScreen.diceValue <= 57)
			covenctNum++;
		if (pawnsCl.child4.path > 0 && pawnsCl.child4.path + PlayScreen.diceValue <= 57)
			covenctNum++;
		return covenctNum;
	}

	/**
	 * Uses the same test as checkChildActive and returns the first match in child order, so when
	 * that count is 1 this is the only pawn that can move.
	 */
	public static MyImage retunSingleChild(Pawns pawnsCl)
	{
		if (pawnsCl.child1.path > 0 && pawnsCl.child1.path + PlayScreen.diceValue <= 57)
			return pawnsCl.child1;
		else if (pawnsCl.child2.path > 0 && pawnsCl.child2.path + PlayScreen.diceValue <= 57)
			return pawnsCl.child2;
		else if (pawnsCl.child3.path > 0 && pawnsCl.child3.path + PlayScreen.diceValue <= 57)
			return pawnsCl.child3;
		else if (pawnsCl.child4.path > 0 && pawnsCl.child4.path + PlayScreen.diceValue <= 57)
			return pawnsCl.child4;

		return null;
	}

	/**
	 * On a 6, home pawns are marked first, then sixHints marks the pawns on the track. The return
	 * value comes only from sixHints, so home pawns marked here do not make it true.
	 */
	public boolean addActionInPawns(int curr)
	{
		if (curr == 6)
		{
			if (child1.path == -1)
			{
				child1.addMyAction();
				child1.setTouchable(Touchable.enabled);
			}
			if (child2.path == -1)
			{
				child2.addMyAction();
				child2.setTouchable(Touchable.enabled);
			}
			if (child3.path == -1)
			{
				child3.addMyAction();
				child3.setTouchable(Touchable.enabled);
			}
			if (child4.path == -1)
			{
				child4.addMyAction();
				child4.setTouchable(Touchable.enabled);
			}
			return sixHints(curr);
		}
		else
			return hintsOfPawns(curr);
	}

	public boolean sixHints(int curr)
	{
		// The flag is reset on each call, so the result reflects only this roll.
		isBoolReturn = false;
		// Unlike checkChildActive, path 0 passes here because the test is >= 0, while home pawns
		// at -1 are excluded.
		if (child1.path >= 0 && child1.path + curr <= 57)
		{
			child1.addMyAction();
			child1.setTouchable(Touchable.enabled);
			isBoolReturn = true;
		}
		if (child2.path >= 0 && child2.path + curr <= 57)
		{
			child2.addMyAction();
			child2.setTouchable(Touchable.enabled);
			isBoolReturn = true;
		}
		if (child3.path >= 0 && child3.path + curr <= 57)
		{
			child3.addMyAction();
			child3.setTouchable(Touchable.enabled);
			isBoolReturn = true;
		}
		if (child4.path >= 0 && child4.path + curr <= 57)
		{
			child4.addMyAction();
			child4.setTouchable(Touchable.enabled);
			isBoolReturn = true;
		}
		return isBoolReturn;
	}

	/**
	 * Runs the same test as sixHints: each pawn with path >= 0 whose move fits is given an action
	 * and made touchable, and the method returns true if any pawn was marked.
	 */
	public boolean hintsOfPawns(int curr)
	{
		isRutern = false;
		if (child1.path >= 0 && child1.path + curr <= 57)
		{
			child1.addMyAction();
			child1.setTouchable(Touchable.enabled);
			isRutern = true;
		}
		if (child2.path >= 0 && child2.path + curr <= 57)
		{
			child2.addMyAction();
			child2.setTouchable(Touchable.enabled);
			isRutern = true;
		}
		if (child3.path >= 0 && child3.path + curr <= 57)
		{
			child3.addMyAction();
			child3.setTouchable(Touchable.enabled);
			isRutern = true;
		}
		if (child4.path >= 0 && child4.path + curr <= 57)
		{
			child4.addMyAction();
			child4.setTouchable(Touchable.enabled);
			isRutern = true;
		}
		return isRutern;
	}

	/**
	 * Touchability is left unchanged here. PawnsListener calls EnemyPositionCheck.allTouchDisbale
	 * right after this.
	 */
	public void removeAction()
	{
		child1.clearMyAction();
		child2.clearMyAction();
		child3.clearMyAction();
		child4.clearMyAction();
	}
}

/*
 * Drives the Ludo game through GameHarness taps, key presses and simulated seconds, then checks
 * the static state PlayScreen exposes: whose turn it is (chancePawns), each pawn's path number and
 * position, and the win and lose panels. Every test first opens a fresh board with board, which
 * sets MyGdxGame.randomObj from the given rolls; the tests read those rolls as used in order, one
 * per throw, across all players. place and oneStepFromWinning then set pawns directly, so a test
 * can start mid-game, with path -1 meaning a pawn still in its yard and 57 meaning home.
 */
package com.kg.ludo.star.classic;

import static com.kg.ludo.star.classic.GameHarness.dice;
import static com.kg.ludo.star.classic.GameHarness.game;
import static com.kg.ludo.star.classic.GameHarness.key;
import static com.kg.ludo.star.classic.GameHarness.seconds;
import static com.kg.ludo.star.classic.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Ludo board, started from the menu and played through its dice and pawns.
 */
public class LudoTest {

    @BeforeClass
    public static void startGame() {
        GameHarness.start();
    }

    /** Opens the board from the menu: mode 1 by its button, 2 to 4 through the local-play panel. */
    static PlayScreen board(int mode, int... rolls) {
        // Set before the screen changes, so every throw on the new board draws from these rolls.
        MyGdxGame.randomObj = dice(rolls);
        game.setScreen(new MenuScreen());
        seconds(0.1f);
        if (mode == 1) {
            // The single-player button, which gives a board against the computer in the mode-1
            // tests.
            tap(117, 445);
        } else {
            // Opens the local-play panel, then picks the player count by column: mode 2 taps x
            // 117, mode 3 x 242 and mode 4 x 367, all at y 377.
            tap(347, 445);
            tap(new float[]{117, 242, 367}[mode - 2], 377);
        }
        seconds(0.1f);
        // The cast fails with a ClassCastException if the taps did not lead to a PlayScreen.
        return (PlayScreen) game.getScreen();
    }

    static void roll(Pawns pawns) {
        // Three seconds let the throw, and what follows it, play out before the next check.
        tap(pawns.imgDiceColour);
        seconds(3);
    }

    /** Puts a pawn on its path, as if it had walked there. */
    static void place(MyImage pawn, int path) {
        // Nothing is checked and winCounter is untouched; path n sits on alPath index n - 1, so
        // path 1 is the first square.
        pawn.path = path;
        Vector2 square = pawn.alPath.get(path - 1);
        pawn.setPosition(square.x, square.y);
    }

    /** Three pawns home and the fourth one square short. */
    static void oneStepFromWinning(Pawns pawns) {
        for (MyImage pawn : new MyImage[]{pawns.child1, pawns.child2, pawns.child3}) {
            place(pawn, 57);
        }
        // Set by hand to match the three pawns placed at 57, since place counts nothing home.
        pawns.winCounter = 3;
        // From 56 a roll of 1 takes the last pawn to 57, the roll the winning tests give.
        place(pawns.child4, 56);
    }

    @Test
    public void computerTakesItsTurnAndGivesItBack() {
        // Rolls: yellow 2 with no pawn out, then the computer's 6 and 3.
        board(1, 2, 6, 3);
        assertSame(PlayScreen.yellowPawns, PlayScreen.chancePawns);
        // Red's dice is tapped out of turn, so its animation must stay hidden.
        tap(PlayScreen.redPawns.imgDiceColour);
        assertFalse(PlayScreen.redPawns.animation.isVisible());
        roll(PlayScreen.yellowPawns);
        // The computer rolls a 6, brings a pawn out, rolls again and moves it 3.
        seconds(4);
        // The 6 brings the pawn out to path 1 and the 3 takes it to 4, the square at alPath index
        // 3.
        assertEquals(4, PlayScreen.redPawns.child1.path);
        assertEquals(PlayScreen.redPawns.child1.alPath.get(3), new Vector2(PlayScreen.redPawns.child1.getX(), PlayScreen.redPawns.child1.getY()));
        assertSame(PlayScreen.yellowPawns, PlayScreen.chancePawns);
        assertEquals(Touchable.enabled, PlayScreen.yellowPawns.imgDiceColour.getTouchable());
    }

    @Test
    public void localPlayersTakeTurnsYellowGreenRedBlue() {
        // Modes 2, 3 and 4 each play one round with rolls 1 to 4; none is a 6, so every throw
        // passes the turn.
        for (int mode = 2; mode <= 4; mode++) {
            board(mode, 1, 2, 3, 4);
            Pawns[] order = {PlayScreen.yellowPawns, PlayScreen.greenPawns, PlayScreen.redPawns, PlayScreen.bluePawns};
            assertEquals(mode, PlayScreen.alPlayers.size());
            for (Pawns pawns : order) {
                // Colours not in play are null and skipped, keeping the order yellow, green, red,
                // blue.
                if (pawns == null) {
                    continue;
                }
                assertSame(pawns, PlayScreen.chancePawns);
                for (Pawns other : PlayScreen.alPlayers) {
                    assertEquals(other == pawns, other.imgDiceColour.isTouchable());
                }
                // The turn marker sits 15 units left of the current player's dice.
                assertEquals(pawns.imgDiceColour.getX() - 15, PlayScreen.playChanceEfect.getX(), 0.01f);
                roll(pawns);
            }
            assertSame(PlayScreen.yellowPawns, PlayScreen.chancePawns);
        }
    }

    @Test
    public void yardPawnLeavesOnlyOnASixAndTheSixRollsAgain() {
        // Rolls: yellow 5, red 1, yellow 6.
        board(2, 5, 1, 6);
        Pawns yellow = PlayScreen.yellowPawns;
        tap(yellow.imgDiceColour);
        seconds(0.7f);
        // At 0.7 s the 5 is out and child1, still in the yard, cannot be tapped.
        assertFalse(yellow.child1.isTouchable());
        seconds(1);
        roll(PlayScreen.redPawns);
        roll(yellow);
        // On a 6 the player picks the pawn: child2 goes to path 1, child1 stays at -1, and yellow
        // keeps the turn.
        tap(yellow.child2);
        seconds(1.5f);
        assertEquals(1, yellow.child2.path);
        assertEquals(-1, yellow.child1.path);
        assertSame(yellow, PlayScreen.chancePawns);
        assertTrue(yellow.imgDiceColour.isTouchable());
    }

    @Test
    public void noMovePassesFiftySeven() {
        board(2, 5, 1, 4);
        Pawns yellow = PlayScreen.yellowPawns;
        place(yellow.child1, 53);
        // 53 + 5 = 58 would pass 57, so the pawn stays and the turn passes to red.
        roll(yellow);
        assertEquals(53, yellow.child1.path);
        assertSame(PlayScreen.redPawns, PlayScreen.chancePawns);
        roll(PlayScreen.redPawns);
        // The one pawn that can move goes by itself; reaching home rolls again.
        roll(yellow);
        // 53 + 4 = 57 takes the pawn home, counts it in winCounter and keeps the turn.
        assertEquals(57, yellow.child1.path);
        assertEquals(1, yellow.winCounter);
        assertSame(yellow, PlayScreen.chancePawns);
    }

    @Test
    public void landingOnAnotherColourSendsItHomeButNotOnASpecialSquare() {
        board(2, 3, 3);
        Pawns yellow = PlayScreen.yellowPawns, red = PlayScreen.redPawns;
        place(yellow.child1, 2);
        place(red.child1, PlayScreen.al3.indexOf(PlayScreen.al1.get(5)));
        place(red.child2, PlayScreen.al3.indexOf(PlayScreen.al1.get(9)));
        // Yellow moves 2 + 3 = 5 onto red's first pawn, which goes back to its yard and the
        // getDrawDefult position, and the capture keeps the turn.
        roll(yellow);
        assertEquals(-1, red.child1.path);
        assertSame(red.child1, PlayScreen.imgReversePawns);
        assertEquals(red.getDrawDefult(), new Vector2(red.child1.getX(), red.child1.getY()));
        assertSame(yellow, PlayScreen.chancePawns);
        place(yellow.child1, 6);
        // 6 + 3 = 9 ends on red's second pawn, which keeps its path on this special square, and
        // the turn passes.
        roll(yellow);
        assertEquals(9, yellow.child1.path);
        assertEquals(PlayScreen.al3.indexOf(PlayScreen.al1.get(9)), red.child2.path);
        assertSame(red, PlayScreen.chancePawns);
    }

    @Test
    public void aThirdSixInARowPassesTheTurn() {
        // Rolls: yellow 6, 6, 6, red 2, yellow 6; the other yellow pawns are home, so only child1
        // can move.
        board(2, 6, 6, 6, 2, 6);
        Pawns yellow = PlayScreen.yellowPawns;
        place(yellow.child1, 1);
        for (MyImage pawn : new MyImage[]{yellow.child2, yellow.child3, yellow.child4}) {
            place(pawn, 57);
        }
        roll(yellow);
        roll(yellow);
        roll(yellow);
        // 1 + 6 + 6 = 13; the third 6 moves nothing and hands the turn to red.
        assertEquals(13, yellow.child1.path);
        assertSame(PlayScreen.redPawns, PlayScreen.chancePawns);
        roll(PlayScreen.redPawns);
        // A new turn counts its sixes afresh.
        roll(yellow);
        // 13 + 6 = 19.
        assertEquals(19, yellow.child1.path);
    }

    @Test
    public void lastPawnHomeWinsAndPlayAgainGivesAPlayableBoard() {
        board(1, 1, 4, 2);
        Pawns yellow = PlayScreen.yellowPawns;
        oneStepFromWinning(yellow);
        roll(yellow);
        assertTrue(PlayScreen.youwin.isVisible());
        assertFalse(PlayScreen.youlose.isVisible());
        assertFalse(PlayScreen.isPauseGame);
        PlayScreen finished = (PlayScreen) game.getScreen();
        tap(PlayScreen.imgPlayagain);
        // Play again builds a new PlayScreen with pawns back in the yard, while the dice keep the
        // remaining rolls 4 and 2.
        assertTrue(game.getScreen() instanceof PlayScreen && game.getScreen() != finished);
        assertEquals(-1, PlayScreen.yellowPawns.child4.path);
        // Yellow rolls 4 with nothing to move, then the computer rolls 2.
        roll(PlayScreen.yellowPawns);
        assertEquals(2, PlayScreen.diceValue);
        assertSame(PlayScreen.yellowPawns, PlayScreen.chancePawns);
    }

    @Test
    public void computerBringingItsLastPawnHomeShowsYouLose() {
        // Rolls: yellow 1 with nothing to move, then the computer's 1 takes its last pawn home.
        board(1, 1, 1);
        Pawns red = PlayScreen.redPawns;
        oneStepFromWinning(red);
        roll(PlayScreen.yellowPawns);
        seconds(2);
        assertTrue(PlayScreen.youlose.isVisible());
        assertTrue(PlayScreen.top_lose.isVisible());
    }

    @Test
    public void localWinnerGetsItsPanelAndHomeGoesToTheMenu() {
        // Rolls: yellow 1, then red 1 brings red's last pawn home.
        board(2, 1, 1);
        Pawns red = PlayScreen.redPawns;
        oneStepFromWinning(red);
        roll(PlayScreen.yellowPawns);
        roll(red);
        assertTrue(PlayScreen.p3win.isVisible());
        assertEquals(305, PlayScreen.top_win.getY(), 0);
        tap(PlayScreen.imgHome);
        assertTrue(game.getScreen() instanceof MenuScreen);
    }

    @Test
    public void backKeyHoldsTheBoardUntilNoAndYesGoesToTheMenu() {
        board(1, 1, 2);
        tap(PlayScreen.yellowPawns.imgDiceColour);
        seconds(0.8f);
        // BACK is pressed 0.8 s into yellow's throw.
        key(Input.Keys.BACK);
        seconds(3);
        // The quit panel leaves the game unpaused but blocks the board group, and the computer has
        // not thrown: diceValue still shows yellow's 1.
        assertFalse(PlayScreen.isPauseGame);
        assertEquals(Touchable.disabled, PlayScreen.group.getTouchable());
        assertEquals(1, PlayScreen.diceValue);
        // No at (347, 367) closes the panel; the computer then throws its 2 and the turn returns
        // to yellow.
        tap(347, 367);
        seconds(3);
        assertEquals(2, PlayScreen.diceValue);
        assertSame(PlayScreen.yellowPawns, PlayScreen.chancePawns);
        key(Input.Keys.BACK);
        // Yes at (147, 367) goes to the menu with no time advanced.
        tap(147, 367);
        assertTrue(game.getScreen() instanceof MenuScreen);
    }
}

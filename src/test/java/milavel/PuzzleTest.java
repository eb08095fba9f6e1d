/*
 * Plays the block puzzle in GamePlay through GameHarness taps, drags and simulated seconds,
 * checking the static board_Matrix (8 by 8, 0 for empty), the pieces in GenerateShape and the
 * score. The tutorial is forced once for the class and its final board kept in afterTutorial; each
 * test then opens a new game from the menu with both scores zeroed. fill sets squares directly,
 * marking board_Matrix and adding a matching square to the stage, so a test can build a board
 * before dragging the piece that starts at (82, 150).
 */
package milavel;

import static com.kg.ludo.star.classic.GameHarness.drag;
import static com.kg.ludo.star.classic.GameHarness.game;
import static com.kg.ludo.star.classic.GameHarness.key;
import static com.kg.ludo.star.classic.GameHarness.seconds;
import static com.kg.ludo.star.classic.GameHarness.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.kg.ludo.star.classic.GameHarness;
import com.kg.ludo.star.classic.MenuScreen;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The block puzzle, opened from the menu and played by dragging and tapping its pieces.
 */
public class PuzzleTest {

    static int[][] afterTutorial;

    @BeforeClass
    public static void playTheTutorial() {
        GameHarness.start();
        // Cleared so the first game opened runs the tutorial.
        GamePlay.help_Complete = false;
        game.setScreen(new MenuScreen());
        seconds(0.1f);
        tap(240, 245);
        seconds(8);
        afterTutorial = GamePlay.board_Matrix;
    }

    static GamePlay newGame() {
        // Zeroed so a test's expected best score comes only from its own play.
        GamePlay.score = GamePlay.best_score = 0;
        game.setScreen(new MenuScreen());
        seconds(0.1f);
        tap(240, 245);
        seconds(0.5f);
        return (GamePlay) game.getScreen();
    }

    /** A square placed on the board, as a drop leaves it. */
    static void fill(int row, int col) {
        GamePlay.board_Matrix[row][col] = 1;
        Image square = new Image(Load_Bitmap.square[1]);
        // Row 0 sits at y 623 and each later row 55 lower, so row 7 is at y 238; column 0 starts
        // at x 22 and column 7 at x 407.
        square.setBounds(22 + 55 * col, 623 - 55 * row, 55, 55);
        // Row and column joined, e.g. "73" for row 7, column 3.
        square.setUserObject("" + row + col);
        GamePlay.stage.addActor(square);
    }

    @Test
    public void tutorialPlaysOnFirstRunAndClearsItsRow() {
        assertTrue(GamePlay.help_Complete);
        // Row 2 is empty after the tutorial's clear, while (1, 0), (1, 2) and (3, 0) stay filled.
        assertArrayEquals(new int[8], afterTutorial[2]);
        assertTrue(afterTutorial[1][0] > 0 && afterTutorial[1][2] > 0 && afterTutorial[3][0] > 0);
    }

    @Test
    public void droppedPieceIsStampedAndAFullRowClearsAndScores() {
        GamePlay play = newGame();
        int[][] piece = GenerateShape.shape1Array;
        // Row 7 is filled wherever the piece's bottom row is blank, so only the piece completes
        // it.
        int[] bottom = piece[piece.length - 1];
        for (int col = 0; col < 8; col++) {
            if (col >= bottom.length || bottom[col] == 0) {
                fill(7, col);
            }
        }
        float width = GenerateShape.shape1.getWidth();
        // Counted so the test can show the drop makes no new managed texture.
        int textures = Texture.getNumManagedTextures();
        // The piece's bottom-left square goes to row 7, column 0, where it shows the row it fills.
        drag(82, 150, 13 + width / 2, 193);
        assertEquals(textures, Texture.getNumManagedTextures());
        seconds(0.5f);
        // Row 7 is cleared and the piece's upper rows stay just above it: piece row r lands on
        // board row 7 - length + 1 + r, so rows 5 and 6 for a three-row piece.
        assertArrayEquals(new int[8], GamePlay.board_Matrix[7]);
        assertNull(GenerateShape.shape1);
        for (int row = 0; row < piece.length - 1; row++) {
            for (int col = 0; col < piece[row].length; col++) {
                assertEquals(piece[row][col] == 1, GamePlay.board_Matrix[7 - piece.length + 1 + row][col] > 0);
            }
        }
        assertEquals(8, GamePlay.score);
        assertEquals(8, GamePlay.best_score);
        assertEquals("8", play.label_score1.getText().toString());
    }

    @Test
    public void tapTurnsAPieceClockwise() {
        newGame();
        int[][] before = GenerateShape.shape1Array;
        // turned[r][c] = before[length - 1 - c][r] is a clockwise turn: {{1,1,1},{1,0,0}} becomes
        // {{1,1},{0,1},{0,1}}.
        int[][] turned = new int[before[0].length][before.length];
        for (int row = 0; row < turned.length; row++) {
            for (int col = 0; col < turned[row].length; col++) {
                turned[row][col] = before[before.length - 1 - col][row];
            }
        }
        // A tap without a drag on the piece turns it.
        tap(82, 150);
        seconds(0.5f);
        assertArrayEquals(turned, GenerateShape.shape1Array);
    }

    @Test
    public void soundButtonTogglesTheMusic() {
        newGame();
        // (411, 749) is the sound button; each tap switches isTenSound and the button's picture.
        tap(411, 749);
        assertFalse(GamePlay.isTenSound);
        assertSame(Load_Bitmap.soundoff, ((SpriteDrawable) GamePlay.soundBtn.getDrawable()).getSprite().getTexture());
        tap(411, 749);
        assertTrue(GamePlay.isTenSound);
    }

    @Test
    public void fullBoardEndsTheGameThenRetryAndHome() {
        for (String button : new String[]{"retry", "home"}) {
            newGame();
            // Baseline for the shader count read after retry.
            int shaders = ShaderProgram.getNumManagedShaderPrograms();
            // All 64 squares are filled, so the dragged piece fits nowhere.
            for (int row = 0; row < 8; row++) {
                for (int col = 0; col < 8; col++) {
                    fill(row, col);
                }
            }
            // Set by hand so best_score on the game-over screen shows it is taken from the final
            // score.
            GamePlay.score = 5;
            drag(82, 150, 240, 400);
            // Each square turns to ice in turn before the game-over screen.
            seconds(10);
            assertTrue(game.getScreen() instanceof GameOver);
            assertEquals(5, GamePlay.best_score);
            // Retry is at (371, 159) and home at (109, 159).
            tap(button.equals("retry") ? 371 : 109, 159);
            seconds(0.5f);
            if (button.equals("retry")) {
                assertTrue(game.getScreen() instanceof GamePlay);
                // The game-over screen and the game before it let their stages go.
                assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
                assertEquals(0, GamePlay.score);
                for (int[] row : GamePlay.board_Matrix) {
                    assertArrayEquals(new int[8], row);
                }
            } else {
                assertTrue(game.getScreen() instanceof MenuScreen);
            }
        }
    }

    @Test
    public void pieceWithABlankCornerOverAFilledSquareStillFits() {
        newGame();
        // All three slots get the same three-square piece, whose top-left corner is blank.
        GenerateShape.shape1Array = GenerateShape.shape2Array = GenerateShape.shape3Array = new int[][]{{0, 1}, {1, 1}};
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                // Everything is filled except (0, 1), (1, 0) and (1, 1), the piece's own shape.
                if (row > 1 || col > 1 || row + col == 0) {
                    fill(row, col);
                }
            }
        }
        // Only rows 0-1, columns 0-1 take the piece, its blank corner over the filled (0, 0).
        drag(82, 150, 240, 400);
        seconds(10);
        // Ten seconds is as long as the full-board game over takes above, so a still-running game
        // shows the piece was placed.
        assertTrue(game.getScreen() instanceof GamePlay);
        assertFalse(GamePlay.is_gameOver);
    }

    @Test
    public void backKeyQuitPanelNoStaysYesLeaves() {
        newGame();
        key(Input.Keys.BACK);
        // BACK opens the quit panel with 4 actors; No at (347, 367) empties it, and after a second
        // BACK, Yes at (147, 367) returns to the menu.
        assertEquals(4, GamePlay.quitMilaVel.getChildren().size);
        tap(347, 367);
        assertEquals(0, GamePlay.quitMilaVel.getChildren().size);
        assertTrue(game.getScreen() instanceof GamePlay);
        key(Input.Keys.BACK);
        tap(147, 367);
        assertTrue(game.getScreen() instanceof MenuScreen);
    }
}

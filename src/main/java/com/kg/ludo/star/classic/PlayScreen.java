package com.kg.ludo.star.classic;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The Ludo board on a 480x800 stage. Mode 1 is yellow against the computer (red); modes 2, 3 and 4
 * are local games for that many players. Turns go yellow, green, red, blue among those playing.
 */
public class PlayScreen implements Screen {

    /**
     * The board is 15x15 cells of CELL units, from x 0 and y BOARD_Y.
     */
    static final float CELL = 32, BOARD_Y = 208;

    public static int rotation, gameMode, diceValue, endHomePoint = 4;
    public static float diceSizeReduce = 10, pawnsWidth = 31;
    /**
     * True while the game runs; false while the quit or win panel is open, and then nothing on the
     * board plays by itself.
     */
    public static boolean isPauseGame = true, isPlay1stTime;

    /**
     * Cell codes of each colour's way, filled by MatrixPath, and the positions of entries 1 to 57.
     */
    public static ArrayList<Integer> al1 = new ArrayList<Integer>(), al2 = new ArrayList<Integer>(),
            al3 = new ArrayList<Integer>(), al4 = new ArrayList<Integer>();
    public static ArrayList<Vector2> alPathPositionFirst = new ArrayList<Vector2>(),
            alPathPositionSecond = new ArrayList<Vector2>(), alPathPositionThird = new ArrayList<Vector2>(),
            alPathPositionFour = new ArrayList<Vector2>(), current;
    public static ArrayList<MyImage> alOverLaped = new ArrayList<MyImage>();

    public static Pawns yellowPawns, greenPawns, redPawns, bluePawns;
    /**
     * The colours playing, in turn order, and the one whose turn it is.
     */
    static ArrayList<Pawns> alPlayers = new ArrayList<Pawns>();
    static Pawns chancePawns;

    public static Group group, groupQuit, groupWin;
    public static Image imgDiceAnim, dummy, playChanceEfect, imgRect, imgWinpannel, imgHome, imgPlayagain,
            youwin, youlose, top_win, top_lose, p1win, p2win, p3win, p4win, imgQuitYes, imgQuitNo;
    public static MyImage imgReversePawns;

    /**
     * Dice faces by mainId and value, loaded on first use.
     */
    static Texture[][] diceFaces = new Texture[5][7];

    Stage stage;

    public PlayScreen(int rotation, int gameMode) {
        PlayScreen.rotation = rotation;
        PlayScreen.gameMode = gameMode;
    }

    @Override
    public void show() {
        stage = new Stage(new ExtendViewport(MyGdxGame.SHOLO_WIDTH, MyGdxGame.SHOLO_HEIGHT));
        group = new Group();
        groupQuit = new Group();
        groupWin = new Group();
        // Like MenuScreen.gameQuit: invisible until GameResult scales it up.
        groupWin.setScale(0, 0);
        isPauseGame = true;

        al1.clear();
        al2.clear();
        al3.clear();
        al4.clear();
        MatrixPath.getPosition();
        pathPosition(al1, alPathPositionFirst);
        pathPosition(al2, alPathPositionSecond);
        pathPosition(al3, alPathPositionThird);
        pathPosition(al4, alPathPositionFour);

        MyActor.getImage("image/mbg.jpg", 0, 0, 480, 800, 1, 1, true, Touchable.disabled, group);
        MyActor.getImage("image/board.png", 0, BOARD_Y, 15 * CELL, 15 * CELL, 1, 1, true, Touchable.disabled, group);
        playChanceEfect = MyActor.getImage("image/chance.png", 0, 0, 100, 100, 1, 1, true, Touchable.disabled, group);
        dummy = new Image();
        group.addActor(dummy);

        yellowPawns = new Pawns("yellow", group, 1);
        greenPawns = gameMode >= 3 ? new Pawns("green", group, 2) : null;
        redPawns = new Pawns("red", group, 3);
        bluePawns = gameMode == 4 ? new Pawns("blue", group, 4) : null;
        redPawns.isSystemChaal = gameMode == 1;
        alPlayers.clear();
        for (Pawns pawns : Arrays.asList(yellowPawns, greenPawns, redPawns, bluePawns)) {
            if (pawns != null) {
                alPlayers.add(pawns);
            }
        }
        stage.addActor(group);

        imgRect = MyActor.getImage("image/blackrect.png", -100, -100, 680, 1000, 1, 1, false, Touchable.disabled, stage.getRoot());
        imgWinpannel = MyActor.getImage("win/winpannel.png", 24, 250, 433, 330, 1, 1, false, Touchable.disabled, groupWin);
        youwin = MyActor.getImage("win/youwin.png", 90, 450, 300, 80, 1, 1, false, Touchable.disabled, groupWin);
        youlose = MyActor.getImage("win/youlose.png", 90, 450, 300, 80, 1, 1, false, Touchable.disabled, groupWin);
        p1win = MyActor.getImage("win/p1win.png", 90, 450, 300, 80, 1, 1, false, Touchable.disabled, groupWin);
        p2win = MyActor.getImage("win/p2win.png", 90, 450, 300, 80, 1, 1, false, Touchable.disabled, groupWin);
        p3win = MyActor.getImage("win/p3win.png", 90, 450, 300, 80, 1, 1, false, Touchable.disabled, groupWin);
        p4win = MyActor.getImage("win/p4win.png", 90, 450, 300, 80, 1, 1, false, Touchable.disabled, groupWin);
        top_win = MyActor.getImage("win/topwin.png", 37, 600, 406, 60, 1, 1, false, Touchable.disabled, groupWin);
        top_lose = MyActor.getImage("win/toplose.png", 37, 600, 406, 60, 1, 1, false, Touchable.disabled, groupWin);
        imgHome = MyActor.getImage("win/home.png", 70, 170, 150, 70, 1, 1, true, Touchable.enabled, groupWin);
        imgPlayagain = MyActor.getImage("win/playagain.png", 260, 170, 150, 70, 1, 1, true, Touchable.enabled, groupWin);
        stage.addActor(groupWin);
        stage.addActor(groupQuit);

        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && isPauseGame) {
                    Pannel.QuitPannel();
                }
                return false;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }
        });
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);

        setChance(yellowPawns);
    }

    /**
     * A code is the row followed by the column, row 0 at the bottom: "810" is row 8, column 10 and
     * "148" is row 14, column 8 (there is no row above 14).
     */
    static void pathPosition(ArrayList<Integer> al, ArrayList<Vector2> alPath) {
        alPath.clear();
        for (int i = 1; i < al.size(); i++) {
            int code = al.get(i);
            int row = code / 10 > 14 ? code / 100 : code / 10;
            int col = code / 10 > 14 ? code % 100 : code % 10;
            alPath.add(new Vector2(col * CELL + (CELL - pawnsWidth) / 2, BOARD_Y + row * CELL + 2));
        }
    }

    static MyImage[] pawnsOf(Pawns pawns) {
        return new MyImage[]{pawns.child1, pawns.child2, pawns.child3, pawns.child4};
    }

    /**
     * Gives the turn to pawns: its dice takes touches, or the computer rolls by itself.
     */
    static void setChance(Pawns pawns) {
        chancePawns = pawns;
        imgDiceAnim = pawns.imgDiceColour;
        playChanceEfect.setPosition(imgDiceAnim.getX() + imgDiceAnim.getWidth() / 2 - 50, imgDiceAnim.getY() + imgDiceAnim.getHeight() / 2 - 50);
        playChanceEfect.setVisible(true);
        touchEnable();
        if (pawns.isSystemChaal) {
            dummy.addAction(sequence(delay(0.6f), run(new Runnable() {
                @Override
                public void run() {
                    if (!MyGdxGame.isSoundOff)
                        MyGdxGame.dice.setVolume(MyGdxGame.dice.play(), 0.6f);
                    diceRotated();
                }
            })));
        }
    }

    /**
     * Passes the turn to the next colour playing.
     */
    static void nextChance() {
        chancePawns.removeAction();
        EnemyPositionCheck.allTouchDisbale();
        chancePawns.tripleSix[0] = chancePawns.tripleSix[1] = 0;
        final Pawns next = alPlayers.get((alPlayers.indexOf(chancePawns) + 1) % alPlayers.size());
        dummy.addAction(sequence(delay(0.5f), run(new Runnable() {
            @Override
            public void run() {
                setChance(next);
            }
        })));
    }

    /**
     * Only the dice of the colour whose turn it is takes touches, and not the computer's.
     */
    public static void touchEnable() {
        desible();
        if (!chancePawns.isSystemChaal) {
            imgDiceAnim.setTouchable(Touchable.enabled);
        }
    }

    public static void desible() {
        for (Pawns pawns : alPlayers) {
            pawns.imgDiceColour.setTouchable(Touchable.disabled);
        }
    }

    /**
     * Rolls for the colour whose turn it is: its roll animation plays, then the face shows and
     * chanceMove decides what may move.
     */
    public static void diceRotated() {
        final Pawns pawns = chancePawns;
        desible();
        playChanceEfect.setVisible(false);
        diceValue = MyGdxGame.randomObj.nextInt(6) + 1;
        pawns.imgDiceColour.setVisible(false);
        pawns.animation.setVisible(true);
        dummy.addAction(sequence(delay(0.6f), run(new Runnable() {
            @Override
            public void run() {
                if (diceFaces[pawns.mainId][diceValue] == null) {
                    diceFaces[pawns.mainId][diceValue] = MyActor.getTexture("dice/" + "ygrb".charAt(pawns.mainId - 1) + "/" + diceValue + ".png");
                }
                pawns.animation.setVisible(false);
                pawns.imgDiceColour.setDrawable(new TextureRegionDrawable(diceFaces[pawns.mainId][diceValue]));
                pawns.imgDiceColour.setVisible(true);
                chanceMove(pawns);
            }
        })));
    }

    /**
     * A third 6 in a row, or a roll with nothing to move, passes the turn. A pawn that is the only
     * choice moves by itself, and the computer picks its own.
     */
    static void chanceMove(Pawns pawns) {
        if (diceValue == 6 && pawns.chikeingtripleSix(diceValue)) {
            nextChance();
            return;
        }
        pawns.inserttripleSix(diceValue);
        MyImage yardPawn = null;
        for (MyImage img : pawnsOf(pawns)) {
            if (diceValue == 6 && img.path == -1 && yardPawn == null) {
                yardPawn = img;
            }
        }
        if (!pawns.addActionInPawns(diceValue) && yardPawn == null) {
            nextChance();
            return;
        }
        final MyImage chosen;
        if (pawns.isSystemChaal) {
            EnemyPositionCheck.allTouchDisbale();
            chosen = yardPawn != null ? yardPawn : pawns.hightPath(pawns, diceValue);
        } else {
            chosen = yardPawn == null && Pawns.checkChildActive(pawns) == 1 ? Pawns.retunSingleChild(pawns) : null;
        }
        if (chosen != null) {
            dummy.addAction(sequence(delay(0.5f), run(new Runnable() {
                @Override
                public void run() {
                    PawnsListener.touchDownWork(chosen);
                }
            })));
        }
    }

    /**
     * Steps img diceValue squares along its way. Then a pawn home goes to GameResult, one landing on
     * other colours may send them home, and a 6, a capture or a pawn home gives another roll.
     */
    public static void pawansMoveClockWise(final MyImage img) {
        img.setScale(Pawns.scaleDefultSize);
        SequenceAction steps = sequence();
        for (int i = 0; i < diceValue; i++) {
            Vector2 square = img.alPath.get(img.path + i);
            steps.addAction(moveTo(square.x, square.y, 0.15f));
            steps.addAction(run(new Runnable() {
                @Override
                public void run() {
                    if (!MyGdxGame.isSoundOff)
                        MyGdxGame.pawnmove.play(0.5f);
                }
            }));
        }
        img.path += diceValue;
        steps.addAction(run(new Runnable() {
            @Override
            public void run() {
                boolean isChance = diceValue == 6;
                if (img.path == 57) {
                    current = img.alPath;
                    GameResult.resultPannel(img);
                    if (img.parent.winCounter == endHomePoint) {
                        return;
                    }
                    isChance = true;
                } else {
                    isChance |= EnemyPositionCheck.isEnemyKill(img);
                    MultiPawns.chakingMultipleOnSamePosFriendEnemy(img);
                }
                if (isChance) {
                    setChance(img.parent);
                } else {
                    nextChance();
                }
            }
        }));
        img.addAction(steps);
    }

    /**
     * Each colour's start square and the square 8 past it are special: no pawn is sent home there.
     */
    public static boolean isOnSpacialPath(MyImage img) {
        Integer square = img.parent.alComp.get(img.path);
        for (ArrayList<Integer> al : Arrays.asList(al1, al2, al3, al4)) {
            if (al.get(1).equals(square) || al.get(9).equals(square)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs after the win panel's Home or Play again has set the next screen.
     */
    public static void reset() {
        isPauseGame = true;
        isPlay1stTime = false;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
        if (isPauseGame) {
            stage.act();
        } else {
            groupQuit.act(delta);
            groupWin.act(delta);
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 240;
        stage.getCamera().position.y = 400;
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

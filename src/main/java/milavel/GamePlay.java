/*
 * Runs an 8 by 8 block-placement puzzle as a libGDX Screen: the player drags one of three waiting
 * pieces onto the board, full rows and columns clear, and the round ends when no remaining piece
 * fits. board_Matrix holds each cell's color, 0 when empty, and stage Images tagged "row col"
 * mirror it. Pressing a piece copies its array and color into traverseI, traverseJ and color. Each
 * drag calls overlapid to find the anchor cell p,q and preview lines; release places the piece and
 * clears lines, or returns it, then checks is_GameOver. Until the first-round demo in help ends,
 * piece input is ignored.
 */
package milavel;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;
import com.kg.ludo.star.classic.MyGdxGame;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements GestureListener only for tap, which rotates a selected piece; every other gesture
 * callback returns false so events continue on to the stage.
 */
public class GamePlay implements Screen, GestureDetector.GestureListener {
    /**
     * Board dimensions in cells, set to 8 in the constructor; loops use these while the tempmat
     * copy and the index math use row_colSize, so all three have to stay equal.
     */
    static int col;
    static int rows;
    /**
     * best_score lives for the whole process and is raised whenever score passes it; count is the
     * index that getImage's repeating action advances while freezing squares.
     */
    public static int best_score, count;
    /**
     * Cells per side, used for the tempmat copy and for the row_colSize*row + col indices kept in
     * ImageChange.
     */
    public static int row_colSize = 8;
    /**
     * Board layout in stage units: left_gap and top_gap place cell (0,0), square_HW is the 55-unit
     * cell size and square_gap the spacing, 0 here. Cell (i,j) sits at x = left_gap +
     * j*(square_HW+square_gap), y = height - (top_gap + i*(square_HW+square_gap)), so row 0 is at
     * the top. movex holds the slot x that a returned piece slides back to.
     */
    static float left_gap, square_gap, top_gap, square_HW, movex;
    /**
     * Describe the piece in hand: traverseI is its row count, traverseJ its cell array with 1 for
     * a filled cell, and color its color index, which animation[color - 1] needs to be 1 to 5.
     * shape_left counts unplaced pieces of the current set.
     */
    public static int traverseI, color, shape_left;
    public static int[][] traverseJ;
    /**
     * Y of the centre of the three bottom slots; the slot centres are at x 82.5, 242.5 and 402.5.
     */
    public static float blockNewPosition = 150;
    /**
     * is_drag records that a drag event followed the press, so tap rotates only on a press without
     * one; isFinish, set by is_GameOver, makes the touch handlers and tap ignore input.
     */
    boolean is_drag = false, isFinish;
    /**
     * Vertical offset added to the finger y both when placing a dragged piece and when probing the
     * board, so the fit is tested where the piece is drawn rather than under the finger.
     */
    public static float shapeForward = 60;

    static float width, height;
    /**
     * Both are static, so they survive a new GamePlay: the demo in help runs only while
     * help_Complete is false, and the sound choice carries over between rounds.
     */
    public static boolean help_Complete = false, isTenSound = true;
    /**
     * blockGroup is the piece that last fitted in overlapid, and isBlockExist says whether the
     * latest tested position fitted; touchup places blockGroup only when it is true.
     */
    public Group blockGroup;
    public boolean isBlockExist;
    boolean ismove;

    static Image soundBtn, helpImg;
    /**
     * Anchor cell found by isDummyExit: p is the board row under the piece's bottom row and q the
     * column of its left edge; -1 means no anchor, which makes shapeShadowPrint do nothing.
     */
    private int p = -1, q = -1;
    /**
     * Static and reset to 0 in the constructor; each cleared cell adds one point.
     */
    public static int score;
    /**
     * board_group holds the 64 tile images, shadowGroup the shadow copy of the held piece snapped
     * to the anchor, and groupColor the preview squares over lines the drop would complete.
     */
    Group board_group, shadowGroup, groupColor;
    static boolean is_gameOver;
    /**
     * Placed square Images collected by getImage so they can be redrawn one at a time when the
     * round ends.
     */
    ArrayList<Image> al = new ArrayList<>();
    /**
     * Cells that would clear if the held piece dropped now, each stored once as row_colSize*row +
     * col.
     */
    ArrayList<Integer> ImageChange = new ArrayList<Integer>();
    /**
     * board_Matrix stores each cell's color, 0 when empty; tempmat is a scratch copy with the held
     * piece written in, used only for the line preview.
     */
    static int[][] board_Matrix, tempmat;

    static OrthographicCamera camera;
    static Stage stage, stageAnim, stageBasic;
    /**
     * Explosion actors for cleared cells, reallocated 10 by 10 on each clear; the actors
     * themselves keep playing in stageAnim.
     */
    static SharkAnimation sharkAnimation[][];
    /**
     * Five explosion frame sets, one per color, loaded in show and indexed by color - 1.
     */
    static TextureRegion animation[][];
    Image board_Image;
    static Image box1, box2, box3;
    /**
     * True from an accepted press until the release or a rotating tap; most input handlers do
     * nothing while it is false.
     */
    boolean shape_touch;
    /**
     * Stage coordinates of the last press; a drag must rise above downY before the piece follows
     * it.
     */
    static float downX, downY;
    /**
     * Keys "row col" of cells cleared during the current drop: destroy_Row empties it first,
     * destroy_Col reads it, and helpRemove and destroy_Row take the stage squares with those keys
     * off. The two-character keys stay unique because indices run 0 to 7.
     */
    ArrayList<String> altemp = new ArrayList<String>();
    /**
     * Actor under the finger at the last press; its name, box1 to box3 or shape1 to shape3,
     * decides which piece every later drag, release and tap acts on.
     */
    static Actor actor;
    /**
     * Group handed to the quit panel, created fresh on each back press.
     */
    static Group quitMilaVel;

    /**
     * Builds the board and HUD and starts a round: lays out the slot boxes, the sound button and
     * the 8 by 8 tile grid, draws a set of pieces, then slides them into the slots and, on the
     * first round, starts the demo.
     */
    public GamePlay() {
        camera = new OrthographicCamera();
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        width = MyGdxGame.SHOLO_WIDTH;
        height = MyGdxGame.SHOLO_HEIGHT;
        // The camera spans the game's design size and all three stages share it, so every position
        // here is in those units whatever the screen size.
        camera.viewportHeight = height;
        camera.viewportWidth = width;
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        camera.update();

        // These fields are static, so constructing a GamePlay resets the layout and the score for
        // the whole program.
        shape_left = 0;
        rows = 8;
        col = 8;
        top_gap = 177;
        left_gap = 22;
        square_gap = 0;
        score = 0;
        square_HW = 55;
        board_group = new Group();
        shadowGroup = new Group();
        groupColor = new Group();
        stage = new Stage();
        stageAnim = new Stage();
        stageBasic = new Stage();

        // The three slot frames, 145 square and centred on the slot points; their names box1 to
        // box3 are what the press handler matches to pick a piece.
        box1 = new Image(Load_Bitmap.box);
        box1.setSize(145, 145);
        box1.setOrigin(box1.getWidth() / 2, box1.getHeight() / 2);
        box1.setName("box1");
        // Example: box1 sits at x = 82.5 - 72.5 = 10, y = 150 - 72.5 = 77.5.
        box1.setPosition((82.5f - box1.getWidth() / 2), (blockNewPosition - box1.getHeight() / 2));
        box1.setTouchable(Touchable.enabled);

        box2 = new Image(Load_Bitmap.box);
        box2.setSize(145, 145);
        box2.setOrigin(box2.getWidth() / 2, box2.getHeight() / 2);
        box2.setName("box2");
        box2.setPosition((242.5f - box2.getWidth() / 2), (blockNewPosition - box2.getHeight() / 2));
        box2.setTouchable(Touchable.enabled);

        box3 = new Image(Load_Bitmap.box);
        box3.setSize(145, 145);
        box3.setOrigin(box3.getWidth() / 2, box3.getHeight() / 2);
        box3.setName("box3");
        box3.setPosition((402.5f - box3.getWidth() / 2), (blockNewPosition - box3.getHeight() / 2));
        box3.setTouchable(Touchable.enabled);

        rect = new Image(Load_Bitmap.rect);
        rect.setSize(width, height);
        rect.setOrigin(rect.getWidth() / 2, rect.getHeight() / 2);
        rect.setPosition(width / 2 - rect.getWidth() / 2, height / 2 - rect.getHeight() / 2);
        rect.setTouchable(Touchable.disabled);

        // The icon and the music follow the static isTenSound, so the previous round's choice is
        // kept.
        soundBtn = new Image((isTenSound) ? Load_Bitmap.soundon : Load_Bitmap.soundoff);
        soundBtn.setPosition(380, 717);
        soundBtn.setSize(62, 65);
        stage.addActor(soundBtn);
        if (isTenSound)
            MyGdxGame.tenMusic.play();
        else
            MyGdxGame.tenMusic.stop();
        // Each press flips isTenSound, starts or stops the music and swaps the icon. Returning
        // false leaves the event unhandled, so this listener gets no touchUp for it.
        soundBtn.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (isTenSound == false) {
                    isTenSound = true;
                    MyGdxGame.tenMusic.play();
                } else if (isTenSound == true) {
                    isTenSound = false;
                    MyGdxGame.tenMusic.stop();
                }
                soundBtn.setDrawable(new SpriteDrawable(new Sprite((isTenSound) ? Load_Bitmap.soundon : Load_Bitmap.soundoff)));
                return false;
            }

        });

        board_Matrix = new int[rows][col];
        tempmat = new int[rows][col];
        Image image = new Image(Load_Bitmap.play_bg);
        image.setSize(width, height);
        image.setOrigin(width / 2, height / 2);
        image.setPosition(0, 0);
        image.setTouchable(Touchable.disabled);
        stageBasic.addActor(image);

        // Lays the checkerboard of tiles: cells with an even row + col use mat2, the others mat1.
        // Example with square_gap 0: cell (7,7) lands at x = 22 + 7*55 = 407, y = height - (177 +
        // 385) = height - 562.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < col; j++) {
                board_Matrix[i][j] = 0;
                tempmat[i][j] = 0;
                if ((j + i) % 2 == 0) {
                    board_Image = new Image(Load_Bitmap.mat2);
                    board_Image.setOrigin(square_HW / 2, square_HW / 2);
                    board_Image.setPosition(
                            (left_gap + j * square_HW) + j * square_gap,
                            height - (top_gap + i * square_HW + i * square_gap));
                    board_Image.setTouchable(Touchable.disabled);
                } else {
                    board_Image = new Image(Load_Bitmap.mat1);
                }
                board_Image.setSize(square_HW, square_HW);
                board_Image.setOrigin(square_HW / 2, square_HW / 2);
                board_Image.setPosition(
                        (left_gap + j * square_HW) + j * square_gap, height
                                - (top_gap + i * square_HW + i * square_gap));
                board_Image.setName("tempmat");
                board_group.addActor(board_Image);
                board_Image.setTouchable(Touchable.disabled);
            }
        }
        board_group.setName("board");
        board_group.setTouchable(Touchable.disabled);
        stageBasic.addActor(board_group);
        // All three stages use the same camera, so they share one coordinate space.
        stage.getViewport().setCamera(camera);
        stageAnim.getViewport().setCamera(camera);
        stageBasic.getViewport().setCamera(camera);
        // pick_Random runs before shapeComming and help, which both read shape1 to shape3;
        // shape_left then counts those three pieces.
        new GenerateShape().pick_Random();
        shape_left = 3;
        labelStyle = new Label.LabelStyle();
        // setScale changes the shared font data, so every label drawing Load_Bitmap.font gets the
        // 0.35 scale, not only these two.
        Load_Bitmap.font.getData().setScale(0.35f);
        labelStyle.font = Load_Bitmap.font;
        label_score1 = new Label("" + score, labelStyle);
        // Labels are centred on x 305 and 157 using their width at creation; later text changes
        // keep that left edge.
        label_score1.setPosition(305 - label_score1.getWidth() / 2, 736);
        bestScoreFinal = new Label(String.valueOf(best_score), labelStyle);
        bestScoreFinal.setPosition(157 - bestScoreFinal.getWidth() / 2, 736);
        stageBasic.addActor(label_score1);
        stageBasic.addActor(bestScoreFinal);

        // Order matters: the pieces must exist before shapeComming moves them and before help
        // animates shape1.
        shapeComming();
        help();
    }

    Label.LabelStyle labelStyle;
    Label label_score1;
    Label bestScoreFinal;
    Image rect;

    /**
     * Plays a one-time scripted demo on the first round: fills row 2, a hand pulses three times
     * while shape1 turns a quarter each time, then the piece is carried to the board, its cells
     * are written, row 2 clears with explosions, the piece goes back to its slot and help_Complete
     * is set. Everything runs as timed actions on stage, so it only advances while render calls
     * stage.act.
     */
    private void help() {

        if (help_Complete == false) {

            // Columns 7 down to 1 only, leaving column 0 of row 2 open for the demo piece. Colors
            // are 1 to 4 from nextInt(4) + 1, and each image is tagged "2" + column so helpRemove
            // can find it.
            for (int i = col - 1; i > 0; i--) {
                board_Matrix[2][i] = new Random().nextInt(4) + 1;
                Image imge = new Image(Load_Bitmap.square[board_Matrix[2][i]]);
                imge.setSize(square_HW, square_HW);
                imge.setOrigin(square_HW / 2, square_HW / 2);
                imge.setPosition((left_gap + i * square_HW) + i * square_gap, height - (top_gap + 2 * square_HW + 2 * square_gap));
                imge.setUserObject("2" + i);
                stage.addActor(imge);
            }

            helpImg = new Image(Load_Bitmap.hand);
            helpImg.setSize(helpImg.getWidth(), helpImg.getHeight());
            helpImg.setOrigin(helpImg.getWidth() / 2, helpImg.getHeight() / 2);
            helpImg.setPosition(82.5f, 85f - helpImg.getHeight() / 2);
            stage.addActor(helpImg);

            // Each pulse is 1 s shrinking to 0.8, a rotate step, then 0.6 s growing back; three
            // pulses take about 4.8 s before the carry starts.
            helpImg.addAction(Actions.sequence(
                    Actions.scaleTo(0.8f, 0.8f, 1),
                    Actions.run(new Runnable() {

                        @Override
                        public void run() {
                            // Loads shape1 as the held piece first, so traverseI, traverseJ and
                            // color describe it; transpose_of_Matrix is called only after the 0.2
                            // s turn has finished.
                            traverseI = GenerateShape.shape1Array.length;
                            traverseJ = GenerateShape.shape1Array;
                            color = GenerateShape.shape1_color;
                            GenerateShape.shape1.addAction(Actions.sequence(
                                    Actions.rotateBy(-90, 0.2f), Actions.run(new Runnable() {

                                        @Override
                                        public void run() {
                                            GenerateShape.transpose_of_Matrix(
                                                    GenerateShape.shape1Array,
                                                    "shape1");

                                        }
                                    })));
                        }
                    }),
                    Actions.scaleTo(1f, 1f, 0.6f),
                    Actions.scaleTo(0.8f, 0.8f, 1),
                    Actions.run(new Runnable() {

                        @Override
                        public void run() {
                            traverseI = GenerateShape.shape1Array.length;
                            traverseJ = GenerateShape.shape1Array;
                            color = GenerateShape.shape1_color;
                            GenerateShape.shape1.addAction(Actions.sequence(
                                    Actions.rotateBy(-90, 0.2f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            GenerateShape.transpose_of_Matrix(
                                                    GenerateShape.shape1Array,
                                                    "shape1");
                                        }
                                    })));
                        }
                    }),
                    Actions.scaleTo(1f, 1f, 0.6f),
                    Actions.scaleTo(0.8f, 0.8f, 1),
                    Actions.run(new Runnable() {

                        @Override
                        public void run() {
                            traverseI = GenerateShape.shape1Array.length;
                            traverseJ = GenerateShape.shape1Array;
                            color = GenerateShape.shape1_color;
                            GenerateShape.shape1.addAction(Actions.sequence(
                                    Actions.rotateBy(-90, 0.2f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            GenerateShape.transpose_of_Matrix(
                                                    GenerateShape.shape1Array,
                                                    "shape1");
                                        }
                                    })));
                        }
                    }),
                    Actions.scaleTo(1f, 1f, 0.6f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            // The hand becomes a child of shape1 so it travels with it; the piece
                            // moves to (3, 450) over 2 s before its cells are written.
                            GenerateShape.shape1.addActor(helpImg);
                            GenerateShape.shape1.setScale(1);
                            GenerateShape.shape1
                                    .addAction(Actions.sequence(
                                                    Actions.moveTo(3, 450, 2),
                                                    Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            helpImg.addAction(Actions.fadeOut(0.2f));
                                                            // Writes the piece's cells directly: row 1 columns 0
                                                            // to 2 and rows 2 and 3 of column 0, each in
                                                            // shape1_color and tagged with its "row col" key.
                                                            // Cell (2,0) completes row 2, which is cleared
                                                            // below.
                                                            for (int i = 0; i < 3; i++) {
                                                                board_Matrix[1][i] = GenerateShape.shape1_color;
                                                                Image imge = new Image(Load_Bitmap.square[GenerateShape.shape1_color]);
                                                                imge.setSize(square_HW, square_HW);
                                                                imge.setOrigin(square_HW / 2, square_HW / 2);
                                                                imge.setPosition((left_gap + i * square_HW) + i * square_gap,
                                                                        height - (top_gap + 1 * square_HW + 1 * square_gap));
                                                                imge.setUserObject("1" + i);
                                                                stage.addActor(imge);
                                                            }

                                                            for (int i = 2; i < 4; i++) {
                                                                board_Matrix[i][0] = GenerateShape.shape1_color;
                                                                Image imge = new Image(Load_Bitmap.square[GenerateShape.shape1_color]);
                                                                imge.setSize(square_HW, square_HW);
                                                                imge.setOrigin(square_HW / 2, square_HW / 2);
                                                                imge.setPosition((left_gap + 0 * square_HW) + 0 * square_gap,
                                                                        height - (top_gap + i * square_HW + i * square_gap));
                                                                imge.setUserObject(i + "0");
                                                                stage.addActor(imge);
                                                            }

                                                            if (sharkAnimation != null) {
                                                                sharkAnimation = null;
                                                            }

                                                            // Clears row 2: every column gets its key in altemp,
                                                            // a zeroed board cell and an explosion. Example for
                                                            // column 0: x = 22 + (0 - 1)*55 + 25 = -8, y = 790 -
                                                            // 177 - 110 = 503. animation is loaded in show,
                                                            // which runs before render first acts the stage, so
                                                            // it is present when this runs.
                                                            sharkAnimation = new SharkAnimation[10][10];
                                                            for (int i = 0; i < col; i++) {
                                                                altemp.add("2" + i);
                                                                board_Matrix[2][i] = 0;
                                                                float x = (left_gap + ((i - 1) * square_HW) + 25);
                                                                float y = (790 - top_gap - square_HW * 2);
                                                                sharkAnimation[2][i] = new SharkAnimation(
                                                                        animation[color - 1],
                                                                        0.15f,
                                                                        Animation.PlayMode.NORMAL,
                                                                        x,
                                                                        y,
                                                                        90,
                                                                        90);
                                                                sharkAnimation[2][i].setTouchable(Touchable.disabled);
                                                                stageAnim.addActor(sharkAnimation[2][i]);
                                                            }

                                                            // The clear sound follows the sound setting, like
                                                            // every effect here.
                                                            if (isTenSound) {
                                                                MyGdxGame.tenExplode
                                                                        .play();
                                                            }

                                                            helpImg.remove();

                                                            // shape1 goes back to half scale, centred on the
                                                            // first slot point.
                                                            GenerateShape.shape1.setScale(0.5f);
                                                            GenerateShape.shape1.setPosition(
                                                                    (85.5f - GenerateShape.shape1.getWidth() / 2),
                                                                    (blockNewPosition - GenerateShape.shape1.getWidth() / 2));

                                                            // help_Complete is set before helpRemove, so piece
                                                            // input is accepted from here on; helpRemove then
                                                            // takes the row 2 squares off the stage.
                                                            help_Complete = true;
                                                            helpRemove();
                                                        }
                                                    })));
                        }
                    })));
        }
    }

    /**
     * Removes, for each key in altemp, the first top-level stage Image whose user object equals
     * it. Images nested inside groups are not searched, and a key matched by two images loses only
     * one of them.
     */
    private void helpRemove() {

        if (altemp.size() > 0) {
            for (int j = 0; j < altemp.size(); j++) {
                String name = altemp.get(j);
                Array<Actor> actors = stage.getActors();
                for (int i = 0; i < actors.size; i++) {
                    if (actors.get(i) != null
                            && actors.get(i).getUserObject() != null
                            && actors.get(i) != null
                            && actors.get(i) instanceof Image
                            && actors.get(i).getUserObject() != null
                            && actors.get(i).getUserObject().equals(name)) {
                        actors.get(i).remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wires input and loads the explosion frames each time the screen is shown. The
     * GestureDetector sits before the stage in the multiplexer, so it sees each event first; its
     * callbacks return false, so the stage still gets every event, and a quick tap reaches tap
     * before the stage's touchUp.
     */
    @Override
    public void show() {
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(new GestureDetector(this));
        inputMultiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // The back key is delivered to the app instead of closing it, so keyDown below can show
        // the quit panel.
        Gdx.input.setCatchBackKey(true);

        // Shows an interstitial on each show whenever an ads object is present.
        if (MyGdxGame.adsObj != null) {
            MyGdxGame.adsObj.showIntersitial();
        }

        // One listener on the stage root handles keys and all piece touches; touches on any stage
        // actor bubble up to it.
        stage.addListener(new ClickListener() {

            public boolean keyDown(InputEvent event, int keycode) {
                // During the demo back is reported unhandled; afterwards the music stops and
                // MilaVelQuit.QuitPannel is called with a new quitMilaVel group already on the
                // stage.
                if (Keys.BACK == keycode || Keys.ESCAPE == keycode) {

                    if (help_Complete == false)
                        return false;

                    MyGdxGame.tenMusic.stop();
                    quitMilaVel = new Group();
                    stage.addActor(quitMilaVel);
                    MilaVelQuit.QuitPannel();
                    return true;
                }

                return false;
            }

            // Selects a piece. Moving shadowGroup to (0, -200) first drops the offset left by the
            // previous drag before any shadow is shown. Only the first pointer selects; others are
            // consumed and ignored. Returning true keeps this listener receiving the drag and
            // release for the press.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                shadowGroup.setPosition(0, -200);
                if (pointer != 0) {
                    return true;
                }
                if (isFinish == false) {
                    downX = x;
                    downY = y;
                    // During the demo presses are consumed without selecting anything, and drag
                    // and release return early on the same flag.
                    if (help_Complete == false)
                        return true;

                    // hit with touchable true finds the topmost touchable actor at the press; a
                    // slot box or a piece counts only while that piece exists.
                    actor = stage.hit(x, y, true);
                    if (actor != null
                            && actor.getName() != null
                            && ((actor.getName().equals("box1") && GenerateShape.shape1 != null)
                            || (actor.getName().equals("box2") && GenerateShape.shape2 != null)
                            || (actor.getName().equals("box3") && GenerateShape.shape3 != null)
                            || actor.getName().equals("shape1")
                            && GenerateShape.shape1 != null
                            || (actor.getName().equals("shape2") && GenerateShape.shape2 != null)
                            || (actor.getName().equals("shape3") && GenerateShape.shape3 != null))) {
                        is_drag = false;
                        ismove = false;

                        if (isTenSound) {
                            MyGdxGame.tenTap.play();
                        }
                        // Makes the piece the held one and brings groupColor, shadowGroup and the
                        // piece to the top of stage in that order, so previews draw under the
                        // shadow and the shadow under the piece. The piece's squares grow to full
                        // scale over 0.4 s.
                        if (actor.getName().equals("shape1")
                                || actor.getName().equals("box1")) {
                            if (GenerateShape.shape1 != null
                                    && GenerateShape.shape1.isTouchable()) {
                                traverseI = GenerateShape.shape1Array.length;
                                traverseJ = GenerateShape.shape1Array;
                                color = GenerateShape.shape1_color;
                                for (Actor img : GenerateShape.shape1.getChildren()) {
                                    img.addAction(Actions.scaleTo(1f, 1f, 0.4f));
                                }
                                stage.addActor(groupColor);
                                stage.addActor(shadowGroup);
                                stage.addActor(GenerateShape.shape1);
                            }
                        } else if (actor.getName().equals("shape2") || (actor.getName().equals("box2"))) {
                            if (GenerateShape.shape2 != null
                                    && GenerateShape.shape2.isTouchable()) {
                                traverseI = GenerateShape.shape2Array.length;
                                traverseJ = GenerateShape.shape2Array;
                                color = GenerateShape.shape2_color;
                                for (Actor img : GenerateShape.shape2.getChildren()) {
                                    img.addAction(Actions.scaleTo(1f, 1f, 0.4f));
                                }
                                stage.addActor(groupColor);
                                stage.addActor(shadowGroup);
                                stage.addActor(GenerateShape.shape2);
                            }
                        } else if ((actor.getName().equals("shape3") || (actor.getName().equals("box3")))) {
                            if (GenerateShape.shape3 != null
                                    && GenerateShape.shape3.isTouchable()) {
                                traverseI = GenerateShape.shape3Array.length;
                                traverseJ = GenerateShape.shape3Array;
                                color = GenerateShape.shape3_color;
                                for (Actor img : GenerateShape.shape3.getChildren()) {
                                    img.addAction(Actions.scaleTo(1f, 1f, 0.4f));
                                }
                                stage.addActor(groupColor);
                                stage.addActor(shadowGroup);
                                stage.addActor(GenerateShape.shape3);
                            }
                        }
                        // Set after any accepted hit, even when the matching piece is not
                        // touchable; later handlers check isTouchable again.
                        shape_touch = true;
                    }
                }
                return true;
            }

            // Moves the held piece with the finger. Drags at or below the press height are
            // ignored, so a piece leaves its slot only once the finger goes up. The piece is
            // redrawn at full scale, centred on x and shapeForward above y, then overlapid and
            // checkShadow update the fit and the shadow.
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (isFinish)
                    return;

                if (shape_touch == false || y <= downY)
                    return;

                if (help_Complete == false)
                    return;

                // Bounds keep the piece on screen: x between 0 and width minus (half the piece
                // width - square_HW), y above 120 (140 for shape3) and below height minus half its
                // height. Example: a piece 165 wide may go up to x = width - 27.5.
                if (actor != null
                        && GenerateShape.shape1 != null
                        && GenerateShape.shape1.isTouchable()
                        && (actor.getName().equals("box1") || actor.getName()
                        .equals("shape1")) && x > 0f
                        && x < (width - ((GenerateShape.shape1.getWidth() / 2) - square_HW))
                        && y > 120f && y < (height - GenerateShape.shape1.getHeight() / 2)) {
                    GenerateShape.shape1.setScale(1f);
                    GenerateShape.shape1.setPosition((x - GenerateShape.shape1.getWidth() / 2),
                            (shapeForward + y));
                    // The probe uses the lifted y, matching where the piece was just drawn.
                    overlapid(x, (y + shapeForward), GenerateShape.shape1, GenerateShape.shape1Array);
                    checkShadow(GenerateShape.shape1);
                } else if (actor != null
                        && GenerateShape.shape2 != null
                        && GenerateShape.shape2.isTouchable()
                        && (actor.getName().equals("box2") || actor.getName()
                        .equals("shape2")) && x > 0f
                        && x < (width - ((GenerateShape.shape2.getWidth() / 2) - square_HW))
                        && y > 120f && y < (height - GenerateShape.shape2.getHeight() / 2)) {
                    GenerateShape.shape2.setScale(1f);
                    GenerateShape.shape2.setPosition((x - GenerateShape.shape2.getWidth() / 2),
                            (shapeForward + y));
                    overlapid(x, (y + shapeForward), GenerateShape.shape2, GenerateShape.shape2Array);
                    checkShadow(GenerateShape.shape2);
                } else if (actor != null
                        && GenerateShape.shape3 != null
                        && GenerateShape.shape3.isTouchable()
                        && (actor.getName().equals("box3") || actor.getName()
                        .equals("shape3")) && x > 0f
                        && x < (width - ((GenerateShape.shape3.getWidth() / 2) - square_HW))
                        && y > 140f && y < (height - GenerateShape.shape3.getHeight() / 2)) {
                    GenerateShape.shape3.setScale(1f);
                    GenerateShape.shape3.setPosition((x - GenerateShape.shape3.getWidth() / 2),
                            (shapeForward + y));
                    overlapid(x, (y + shapeForward), GenerateShape.shape3, GenerateShape.shape3Array);
                    checkShadow(GenerateShape.shape3);
                }
                // Set even when no bounds check passed, so any drag event after a press counts as
                // a drag for tap.
                is_drag = true;
                ismove = true;
            }

            // The release places or returns the piece, then the preview squares are dropped.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (isFinish == false) {
                    touchup();
                    groupColor.clear();
                }
            }
        });

        // Loads 5 sets of 6 frames, each frame with its own Texture, from
        // ten/sprite/<set>/0<frame>.png; set 1, frame 1 is ten/sprite/1/01.png. dispose frees them
        // again.
        animation = new TextureRegion[5][6];
        for (int j = 0; j < animation.length; j++) {
            TextureRegion[] frames = new TextureRegion[animation[j].length];

            for (int i = 0; i < animation[j].length; i++) {
                frames[i] = new TextureRegion(new Texture(
                        "ten/sprite/" + ((j + 1) + "/0" + (i + 1) + ".png")));
            }
            animation[j] = frames;
        }
    }

    /**
     * Ends a drag. If the last tested position fitted, writes the piece to the board, clears full
     * lines and draws a new set when all three are used; otherwise the piece shrinks and slides
     * back to its slot in 0.4 s, and creating_Nshape is called with its name. Either way
     * is_GameOver then runs against the updated board and pieces.
     */
    private void touchup() {
        if (shape_touch == false || help_Complete == false)
            return;
        // Whichever piece was held, the shared GenerateShape.shadow is emptied and detached.
        if (actor != null && (actor.getName().equals("box1") || actor.getName().equals("shape1"))) {
            GenerateShape.shadow.clear();
            GenerateShape.shadow.remove();
        } else if (actor != null && (actor.getName().equals("box2") || actor.getName().equals("shape2"))) {
            GenerateShape.shadow.clear();
            GenerateShape.shadow.remove();
        } else if (actor != null && (actor.getName().equals("box3") || actor.getName().equals("shape3"))) {
            GenerateShape.shadow.clear();
            GenerateShape.shadow.remove();
        }
        // isBlockExist reflects the last drag that passed the bounds check, since drags outside
        // those bounds leave it unchanged. p and q go back to -1 after every release, so placement
        // needs a fit found during this press.
        if (isBlockExist) {
            shapeShadowPrint(p, q, blockGroup);
            groupColor.clear();
            p = -1;
            q = -1;
            if (isTenSound) {
                MyGdxGame.tenDrop.play();
            }
            // Lines clear before a new set is drawn and before is_GameOver runs, so both see the
            // board with full lines removed.
            destroy_Row();
            // A fresh set is drawn only once all three pieces are used, and not after the round
            // has ended.
            if (shape_left == 0 && is_gameOver == false) {
                shape_left = 3;
                new GenerateShape().pick_Random();
                shapeComming();
            }
            shape_touch = false;
            shadowGroup.clear();
            shadowGroup.remove();
        } else {
            // No fit: the shadow and preview are cleared and the anchor reset before the piece is
            // sent back.
            shadowGroup.clear();
            groupColor.remove();
            p = -1;
            q = -1;
            // Picks the held piece only while it still exists and is touchable; otherwise nothing
            // moves back.
            Group shapeGroup = null;
            if (actor != null
                    && actor.getName() != null
                    && ((actor.getName().equals("box1") || actor.getName().equals("shape1")) && GenerateShape.shape1 != null && GenerateShape.shape1
                    .isTouchable())) {
                shapeGroup = GenerateShape.shape1;
            } else if (actor != null
                    && actor.getName() != null
                    && ((actor.getName().equals("box2") || actor.getName().equals("shape2")) && GenerateShape.shape2 != null && GenerateShape.shape2
                    .isTouchable())) {
                shapeGroup = GenerateShape.shape2;
            } else if (actor != null
                    && actor.getName() != null
                    && ((actor.getName().equals("box3") || actor.getName().equals("shape3")) && GenerateShape.shape3 != null && GenerateShape.shape3
                    .isTouchable())) {
                shapeGroup = GenerateShape.shape3;
            }

            if (shapeGroup != null && actor != null && actor.getName() != null) {
                shapeGroup.setScale(0.5f);
                ImageChange.clear();
                shadowGroup.remove();
                groupColor.remove();
                if (actor.getName().equals("box1") || actor.getName().equals("shape1")) {

                    // Example: a piece 165 wide returns to x = 82.5 - 82.5 = 0, centred on slot 1.
                    movex = 82.5f - GenerateShape.shape1.getWidth() / 2f;

                    GenerateShape.shape1.addAction(Actions.sequence(
                                    Actions.moveTo(movex,
                                            (blockNewPosition - ((GenerateShape.shape1.getHeight() / 2))), 0.4f),
                                    Actions.run(new Runnable() {

                                        @Override
                                        public void run() {
                                            GenerateShape.creating_Nshape("shape1");
                                        }
                                    })
                            )
                    );
                } else if (actor.getName().equals("box2") || actor.getName().equals("shape2")) {
                    movex = 242.5f - GenerateShape.shape2.getWidth() / 2f;
                    GenerateShape.shape2.addAction(Actions.sequence(
                                    Actions.moveTo(movex, (blockNewPosition - ((GenerateShape.shape2.getHeight() / 2))), 0.4f),
                                    Actions.run(new Runnable() {

                                        @Override
                                        public void run() {
                                            GenerateShape.creating_Nshape("shape2");
                                        }
                                    })
                            )
                    );
                } else if (actor.getName().equals("box3") || actor.getName().equals("shape3")) {
                    movex = 402.5f - GenerateShape.shape3.getWidth() / 2f;
                    GenerateShape.shape3.addAction(Actions.sequence(
                                    Actions.moveTo(movex, (blockNewPosition - ((GenerateShape.shape3.getHeight() / 2))), 0.4f),
                                    Actions.run(new Runnable() {

                                        @Override
                                        public void run() {
                                            GenerateShape.creating_Nshape("shape3");
                                        }
                                    })
                            )
                    );
                }
            }

            shape_touch = false;
            p = -1;
            q = -1;
        }
        // Runs after every release, placed or not, so any release can end the round.
        is_GameOver();

    }

    /**
     * Tests a fit for the held piece at a probe point and, on a fit, builds the line preview. x
     * arrives as the finger x and becomes the piece's left edge, and both coordinates are nudged
     * by square_HW/8 (6.875) into the cell. isBlockExist is cleared first, so a failed or skipped
     * test leaves it false; on a fit blockGroup becomes this piece.
     */
    private void overlapid(float x, float y, Group shapeGroup, int[][] shapeArray) {

        isBlockExist = false;
        if (shape_touch && help_Complete) {

            x = x - shapeGroup.getWidth() / 2;
            x = x + (square_HW / 8);
            y = y + (square_HW / 8);
            if (isDummyExit(x, y, shapeGroup) == true) {

                shadowGroup.setVisible(true);
                // The board is copied fresh on each call, so earlier previews never carry into the
                // next one.
                for (int i = 0; i < row_colSize; i++) {
                    System.arraycopy(board_Matrix[i], 0, tempmat[i], 0, row_colSize);
                }
                // p is the piece's bottom row, so array row i lands on board row p - (rows - 1) +
                // i. Example: a 2-row piece at p = 5, q = 3 puts array row 0 on board row 4 and
                // row 1 on row 5, columns from 3 on.
                for (int i = 0; i < shapeArray.length; i++) {
                    for (int j = 0; j < shapeArray[i].length; j++) {
                        if (shapeArray[i][j] > 0) {

                            if ((p - i) >= 0 && (j + q) < col) {
                                tempmat[p - (shapeArray.length - 1) + i][q + j] = color;
                            }
                        }
                    }
                }

                // tempmat, not board_Matrix, is passed so the preview counts the piece's own cells
                // as filled.
                printChiking(tempmat, color);
                isBlockExist = true;
                blockGroup = shapeGroup;

            } else {
                // No fit hides the shadow and removes the preview squares; isBlockExist stays
                // false so a release sends the piece back.
                shadowGroup.setVisible(false);
                groupColor.clear();
                isBlockExist = false;
            }
        }

    }

    /**
     * Collects every full row and full column of the given matrix, tempmat here, into ImageChange
     * as row_colSize*row + col, then draws them through changeImage. A line counts only when all 8
     * cells are above 0, and the inner loop stops at the first empty one. Example: a full row 3
     * adds 24 to 31, and a full column 5 adds 5, 13 up to 61, with 29 kept once.
     */
    private void printChiking(int[][] board_Matrix, int color) {
        // Preview squares from the previous drag position are dropped first.
        if (ImageChange.size() > 0) {
            ImageChange.clear();
            groupColor.clear();
        }
        boolean boolentrycheck = false;
        for (int i = 0; i < row_colSize; i++) {
            for (int j = 0; j < row_colSize; j++) {
                if (board_Matrix[i][j] > 0) {
                    boolentrycheck = true;
                } else {
                    boolentrycheck = false;
                    break;
                }
            }

            if (boolentrycheck) {
                for (int j = 0; j < col; j++) {
                    if (!ImageChange.contains(row_colSize * i + j)) {
                        ImageChange.add(row_colSize * i + j);
                    }
                }
            }
        }
        // Columns use the same test with the indices swapped: board_Matrix[j][i] with i as the
        // column.
        for (int i = 0; i < row_colSize; i++) {
            for (int j = 0; j < row_colSize; j++) {
                if (board_Matrix[j][i] > 0) {
                    boolentrycheck = true;
                } else {
                    boolentrycheck = false;
                    break;
                }
            }

            if (boolentrycheck) {
                for (int j = 0; j < col; j++) {
                    if (!ImageChange.contains(row_colSize * j + i)) {
                        ImageChange.add(row_colSize * j + i);
                    }
                }
            }
        }
        // Any full line adds 8 distinct indices, so at least 8 means at least one line; fewer
        // means none and nothing is drawn.
        if (ImageChange.size() >= rows) {
            changeImage(color);
        }
    }

    /**
     * Rotates the held piece a quarter turn when the press was on a slot box and no drag followed;
     * a press on a piece name selects nothing here. Each square turns +90 or -90 at random while
     * the group turns -90 over 0.2 s, then transpose_of_Matrix is called on that piece's array.
     * Returns false so the stage still sees the release.
     */
    public boolean tap(float x, float y, int count, int button) {
        if (isFinish)
            return false;

        Group shapeGroup = null;
        if (shape_touch
                && actor != null
                && help_Complete) {
            if (actor.getName().equals("box1")) {
                shapeGroup = GenerateShape.shape1;
            } else if (actor.getName().equals("box2")) {
                shapeGroup = GenerateShape.shape2;
            } else if (actor.getName().equals("box3")) {
                shapeGroup = GenerateShape.shape3;
            }
        }

        if (shapeGroup != null
                && shape_touch
                && actor != null
                && help_Complete) {

            shapeGroup.setScale(0.5f);

            // Re-adding the three boxes moves them to the top of stage's draw and hit order.
            stage.addActor(box1);
            stage.addActor(box2);
            stage.addActor(box3);

            if (is_drag == false) {
                for (Actor img : shapeGroup.getChildren()) {
                    img.addAction(Actions.scaleTo(1f, 1f, 0.4f));
                }

                // A 1 by 1 piece is skipped, since a quarter turn would not change it.
                if (((shapeGroup.getName().equals("shape1") && GenerateShape.shape1Array.length > 1) || (shapeGroup
                        .getName().equals("shape1") && GenerateShape.shape1Array[0].length > 1))
                        && GenerateShape.shape1 != null
                        && GenerateShape.shape1.isTouchable()) {
                    int rotationVar = 0;
                    for (Actor img : shapeGroup.getChildren()) {
                        // MathUtils.random(2) gives 0, 1 or 2, and only 1 turns -90, so a square
                        // turns -90 one time in three.
                        rotationVar = MathUtils.random(2);
                        img.addAction(Actions.rotateBy(((rotationVar == 1) ? -90
                                : 90), 0.2f));
                    }

                    shapeGroup.addAction(Actions.sequence(
                            Actions.rotateBy(-90, 0.2f), Actions.run(new Runnable() {
                                public void run() {
                                    GenerateShape.transpose_of_Matrix(GenerateShape.shape1Array, "shape1");
                                }
                            })));
                } else if (((shapeGroup.getName().equals("shape2") && GenerateShape.shape2Array.length > 1) || (shapeGroup
                        .getName().equals("shape2") && GenerateShape.shape2Array[0].length > 1))
                        && GenerateShape.shape2 != null
                        && GenerateShape.shape2.isTouchable()) {
                    int rotationVar = 0;
                    for (Actor img : shapeGroup.getChildren()) {
                        rotationVar = MathUtils.random(2);
                        img.addAction(Actions.rotateBy(((rotationVar == 1) ? -90
                                : 90), 0.2f));
                    }

                    shapeGroup.addAction(Actions.sequence(
                            Actions.rotateBy(-90, 0.2f), Actions.run(new Runnable() {
                                public void run() {
                                    GenerateShape.transpose_of_Matrix(GenerateShape.shape2Array, "shape2");
                                }
                            })));
                } else if (((shapeGroup.getName().equals("shape3") && GenerateShape.shape3Array.length > 1) || (shapeGroup
                        .getName().equals("shape3") && GenerateShape.shape3Array[0].length > 1))
                        && GenerateShape.shape3 != null
                        && GenerateShape.shape3.isTouchable()) {
                    int rotationVar = 0;
                    for (Actor img : shapeGroup.getChildren()) {
                        rotationVar = MathUtils.random(2);
                        img.addAction(Actions.rotateBy(((rotationVar == 1) ? -90
                                : 90), 0.2f));
                    }

                    shapeGroup.addAction(Actions.sequence(
                            Actions.rotateBy(-90, 0.2f), Actions.run(new Runnable() {
                                public void run() {
                                    GenerateShape.transpose_of_Matrix(GenerateShape.shape3Array, "shape3");
                                }
                            })));
                }

                // Clearing shape_touch makes the touchup that follows return at once, so a rotated
                // piece is neither placed nor sent back; after a drag it stays set so touchup can
                // act.
                shape_touch = false;
            }
        }
        return false;
    }

    /**
     * Draws a preview square in the given color over each index in ImageChange, decoding column j
     * % 8 and row j / 8. Example: 27 gives row 3, column 3, at x = 22 + 165 = 187 and y = height -
     * (177 + 165) = height - 342.
     */
    private void changeImage(int color) {
        // Colors above 5 fall back to 1, which keeps the square index in the range 1 to 5.
        if (color > 5) {
            color = 1;
        }
        for (int i = 0; i < ImageChange.size(); i++) {
            int j = ImageChange.get(i);
            Image imge = new Image(Load_Bitmap.square[color]);
            imge.setSize(square_HW, square_HW);
            imge.setOrigin(imge.getWidth() / 2, imge.getHeight() / 2);
            imge.setPosition((left_gap + ((j % row_colSize) * square_HW) + (j % row_colSize) * square_gap),
                    height - (top_gap + ((j / row_colSize) * square_HW) + (j / row_colSize * square_gap)));
            groupColor.addActor(imge);
        }
    }

    /**
     * Clears full columns: here j runs over columns and i over rows. A cell counts as filled if
     * board_Matrix is above 0 or its key is in altemp, so a column crossing a row that destroy_Row
     * just zeroed is still full. Only cells not already in altemp score and explode, so a crossing
     * is counted once. Example: one full row and one full column together give 8 + 7 = 15 points.
     */
    private void destroy_Col() {
        if (sharkAnimation != null) {
            sharkAnimation = null;
        }

        sharkAnimation = new SharkAnimation[10][10];
        for (int j = 0; j < rows; j++) {
            for (int i = 0; i < col; i++) {
                if (board_Matrix[i][j] > 0 || altemp.contains("" + i + j)) {
                    if (i == col - 1) {
                        for (int k = 0; k < col; k++) {
                            if (!altemp.contains("" + k + j)) {
                                altemp.add("" + k + j);
                                score++;
                                board_Matrix[k][j] = 0;
                                // Example: column 2, row 0 explodes at x = 22 + 55 + 35 = 112, y =
                                // height - 177 - 10 = height - 187.
                                float x = (left_gap + ((j - 1) * square_HW) + 35);
                                float y = (height - top_gap - square_HW * k) - 10;
                                sharkAnimation[j][i] = new SharkAnimation(
                                        animation[color - 1],
                                        0.15f,
                                        Animation.PlayMode.NORMAL,
                                        x,
                                        y,
                                        90,
                                        90);
                                sharkAnimation[j][i].setTouchable(Touchable.disabled);
                                stageAnim.addActor(sharkAnimation[j][i]);

                                if (isTenSound) {
                                    MyGdxGame.tenExplode.play();
                                }
                            }
                        }
                        // Labels update once per full column, and best_score rises with score as
                        // it goes.
                        label_score1.setText(String.valueOf(score));

                        if (score > best_score) {
                            best_score = score;
                        }

                        bestScoreFinal.setText(String.valueOf(best_score));
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Clears full rows (board_Matrix[j][...] with j as the row). It then calls destroy_Col for
     * full columns, so a drop that completes both a row and a column clears both.
     */
    private void destroy_Row() {
        if (sharkAnimation != null) {
            sharkAnimation = null;
        }

        sharkAnimation = new SharkAnimation[10][10];
        // altemp is emptied first, so destroy_Col and the removal loop below see only this drop's
        // clears.
        if (altemp.size() > 0)
            altemp.clear();
        for (int j = 0; j < rows; j++) {
            for (int i = 0; i < col; i++) {

                // Scans each row from column 0 and breaks at the first empty cell; reaching the
                // last column means the row is full, and then all 8 cells get keys, a point each,
                // a zeroed cell and an explosion. Example: row 3, column 0 explodes at x = 22 - 55
                // + 25 = -8, y = 790 - 177 - 165 = 448.
                if (board_Matrix[j][i] > 0 || altemp.contains("" + j + i)) {
                    if (i == col - 1) {
                        for (int k = 0; k < col; k++) {
                            if (!altemp.contains("" + j + i)) {
                                altemp.add("" + j + k);
                            }
                            score++;

                            board_Matrix[j][k] = 0;
                            float x = (left_gap + ((k - 1) * square_HW) + 25);
                            float y = (790 - top_gap - square_HW * j);
                            sharkAnimation[j][i] = new SharkAnimation(
                                    animation[color - 1],
                                    0.15f,
                                    Animation.PlayMode.NORMAL,
                                    x,
                                    y,
                                    90,
                                    90);
                            sharkAnimation[j][i].setTouchable(Touchable.disabled);
                            stageAnim.addActor(sharkAnimation[j][i]);
                            if (isTenSound) {
                                MyGdxGame.tenExplode.play();
                            }
                        }
                        label_score1.setText(String.valueOf(score));

                        if (score > best_score)
                            best_score = score;

                        bestScoreFinal.setText(String.valueOf(best_score));
                    }
                } else {
                    break;
                }
            }
        }

        // Columns are checked after the rows are zeroed; destroy_Col relies on altemp to keep
        // counting those cells.
        destroy_Col();
        // Takes the placed square images of every cleared cell off the stage, finding them by the
        // "row col" key shapeShadowPrint gave them.
        if (altemp.size() > 0) {
            for (int j = 0; j < altemp.size(); j++) {
                String name = altemp.get(j);
                Array<Actor> actors = stage.getActors();
                for (int i = 0; i < actors.size; i++) {
                    if (actors.get(i) != null
                            && actors.get(i).getUserObject() != null
                            && actors.get(i) != null
                            && actors.get(i) instanceof Image
                            && actors.get(i).getUserObject() != null
                            && actors.get(i).getUserObject().equals(name)) {
                        actors.get(i).remove();
                        break;
                    }
                }
            }
        }

        // Sets MyGdxGame.shapeAdding from score bands: under 500 gives 14, under 1000 gives 19,
        // under 1500 gives 24, otherwise 27. Example: a score of 750 gives 19.
        if (score < 500) {
            MyGdxGame.shapeAdding = 14;
        } else if (score < 1000) {
            MyGdxGame.shapeAdding = 19;
        } else if (score < 1500) {
            MyGdxGame.shapeAdding = 24;
        } else {
            MyGdxGame.shapeAdding = 27;
        }
    }

    // The game is over once none of the remaining shapes fits at any empty cell
    private boolean is_GameOver() {

        // checkState marks that the current anchor failed for a piece, breaking out so the next
        // piece is tried at the same cell.
        boolean checkState = false;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < col; j++) {
                if (board_Matrix[i][j] >= 0) {
                    // Each square, filled ones too since a piece's blank top-left may lie over
                    // one, is tried as the top-left corner of each remaining piece, with shape
                    // row 0 on board row i. One fit anywhere returns false at once.
                    if (is_gameOver == false && GenerateShape.shape1 != null) {

                        // z walks board rows and k that piece row's columns. A cell passes when
                        // the board is empty under a piece 1, or the piece has 0 there; it fails
                        // when out of range or filled under a 1. Example: piece row {1,1,1} at j =
                        // 6 reaches k = 8, outside the board, and fails; at j = 5 with columns 5
                        // to 7 empty it fits.
                        for (int z = i, p = i + (GenerateShape.shape1Array.length - 1); z <= p; z++) {
                            for (int k = j, l = j + (GenerateShape.shape1Array[z - i].length); k < l; k++) {
                                if ((z < rows
                                        && k < col
                                        && board_Matrix[z][k] == 0 && GenerateShape.shape1Array[z - i][k - j] == 1)
                                        || (z < rows && k < col
                                        && board_Matrix[z][k] >= 0 && GenerateShape.shape1Array[z - i][k - j] == 0)) {
                                    if (k == l - 1 && z == p) {
                                        return false;
                                    }
                                } else if (z >= rows || k >= col
                                        || (board_Matrix[z][k] > 0 && GenerateShape.shape1Array[z - i][k - j] == 1)) {
                                    checkState = true;
                                    break;
                                }
                            }
                            if (checkState == true) {
                                checkState = false;
                                break;
                            }
                        }
                    }

                    if (is_gameOver == false && GenerateShape.shape2 != null) {
                        for (int z = i, p = i + (GenerateShape.shape2Array.length - 1); z <= p; z++) {
                            for (int k = j, l = j + (GenerateShape.shape2Array[z - i].length); k < l; k++) {
                                if ((z < rows
                                        && k < col
                                        && board_Matrix[z][k] == 0 && GenerateShape.shape2Array[z - i][k - j] == 1)
                                        || (z < rows && k < col
                                        && board_Matrix[z][k] >= 0 && GenerateShape.shape2Array[z - i][k - j] == 0)) {
                                    if (k == l - 1 && z == p) {
                                        return false;
                                    }
                                } else if (z >= rows || k >= col
                                        || (board_Matrix[z][k] > 0 && GenerateShape.shape2Array[z - i][k - j] == 1)) {
                                    checkState = true;
                                    break;
                                }
                            }
                            if (checkState == true) {
                                // A failed anchor for shape2 also resets that piece's tint to
                                // white.
                                GenerateShape.shape2.setColor(Color.WHITE);
                                checkState = false;
                                break;
                            }
                        }
                    }

                    if (is_gameOver == false && GenerateShape.shape3 != null) {
                        for (int z = i, p = i + (GenerateShape.shape3Array.length - 1); z <= p; z++) {
                            for (int k = j, l = j + (GenerateShape.shape3Array[z - i].length); k < l; k++) {
                                if ((z < rows
                                        && k < col
                                        && board_Matrix[z][k] == 0 && GenerateShape.shape3Array[z - i][k - j] == 1)
                                        || (z < rows && k < col
                                        && board_Matrix[z][k] >= 0 && GenerateShape.shape3Array[z - i][k - j] == 0)) {
                                    if (k == l - 1 && z == p) {
                                        return false;
                                    }
                                } else if (z >= rows || k >= col
                                        || (board_Matrix[z][k] > 0 && GenerateShape.shape3Array[z - i][k - j] == 1)) {
                                    checkState = true;
                                    break;
                                }
                            }
                            if (checkState == true) {
                                checkState = false;
                                break;
                            }
                        }
                    }
                }

                // Only once cell (7,7) has been tried without a fit does the round end: getImage
                // starts the freeze animation and isFinish blocks further input.
                if (i == rows - 1 && j == col - 1) {
                    getImage();
                    is_gameOver = true;
                    isFinish = true;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds each placed square by hit-testing the lower-left corner of every cell, ignoring
     * touchability, and keeps the topmost actor only if it is an Image tagged with that cell's
     * "row col" key. The squares then switch to the imgFrize texture one per 0.1 s, and the
     * sequence ends by updating best_score and calling transfer. Example: 20 squares take about 2
     * s; with none, only the final step runs.
     */
    public void getImage() {
        al.clear();
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < col; j++) {
                Actor actor = stage.hit(left_gap + (j * square_HW)
                        + (j * square_gap), height - (top_gap + (i * square_HW)
                        + (i * square_gap)), false);

                if (actor instanceof Image) {
                    Image image = (Image) actor;
                    if (image.getUserObject() != null
                            && image.getUserObject().toString().equals("" + i + j)) {
                        al.add(image);
                    }
                }
            }
        }
        count = 0;
        // count is reset first because each repeat reads al.get(count) and then increments it.
        stage.addAction(Actions.sequence(Actions.repeat(
                al.size(),
                Actions.sequence(
                        Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                al.get(count)
                                        .setDrawable(
                                                new SpriteDrawable(
                                                        new Sprite(
                                                                Load_Bitmap.imgFrize)));
                                count++;
                            }
                        }), Actions.delay(0.1f))), Actions
                .delay(0f), Actions
                .run(new Runnable() {

                    @Override
                    public void run() {
                        if (best_score < score)
                            best_score = score;
                        transfer();
                    }
                })));
    }

    /**
     * Writes the held piece to the board with its bottom row on paddingRow and its left edge on
     * paddingCol, walking board rows upward while k picks piece rows from the last one back. Each
     * 1 cell gets color in board_Matrix and a square tagged "row col". With a negative anchor or a
     * null group nothing changes; it returns true either way.
     */
    private boolean shapeShadowPrint(int paddingRow, int paddingCol,
                                     Group shapegroup) {
        if (shapegroup != null && paddingCol > -1 && paddingRow > -1) {
            int k = 0;
            // Example: traverseJ {{1,0},{1,1}} at (5,2): row 5 takes {1,1}, filling (5,2) and
            // (5,3); row 4 takes {1,0}, filling (4,2).
            for (int i = paddingRow; i > paddingRow - traverseI; i--) {
                for (int j = paddingCol, l = paddingCol + traverseJ[traverseI - 1 - k].length; j < l; j++) {
                    if (traverseJ[traverseI - 1 - k][j - paddingCol] == 1) {
                        board_Matrix[i][j] = color;
                        Image img = new Image(Load_Bitmap.square[color]);
                        // The instant scale runs before the timed one in the same frame, so the
                        // timed scale starts from 0.8 and the square pops to full size in 0.2 s.
                        img.addAction(Actions.scaleTo(0.8f, 0.8f));
                        img.setSize(square_HW, square_HW);
                        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
                        img.setPosition(
                                (left_gap + j * square_HW) + j * square_gap,
                                height - (top_gap + i * square_HW + i * square_gap));
                        img.addAction(Actions.scaleTo(1f, 1f, 0.2f));
                        img.setUserObject("" + i + j);
                        stage.addActor(img);
                    }
                }
                k++;
            }

            // shape_left reaching 0 is what makes touchup draw a new set.
            shape_left--;
            shapegroup.remove();
            shapegroup.clearChildren();

            if (actor != null) {
                Group parent = actor.getParent();
                if (parent == null
                        && actor.getName().equals("shape1")) {
                    parent = GenerateShape.shape1.getParent();
                } else if (parent == null
                        && actor.getName().equals("shape2")) {
                    parent = GenerateShape.shape2.getParent();
                } else if (parent == null
                        && actor.getName().equals("shape3")) {
                    parent = GenerateShape.shape3.getParent();
                }
                if (parent != null) {
                    parent.clearActions();
                }
                // Nulling the slot by the pressed name is what makes touchDown, tap, touchup and
                // is_GameOver skip this piece from now on.
                if (actor.getName().equals("box1")
                        || actor.getName().equals("shape1")) {
                    GenerateShape.shape1 = null;
                }
                if (actor.getName().equals("box2")
                        || actor.getName().equals("shape2")) {
                    GenerateShape.shape2 = null;
                }
                if (actor.getName().equals("box3")
                        || actor.getName().equals("shape3")) {
                    GenerateShape.shape3 = null;
                }
            }
        }
        return true;
    }

    /**
     * Converts a probe point to a board cell and tests whether the held piece fits with its bottom
     * row there, storing the cell in p and q on success. With square_gap 0 the row is
     * (int)((height - y - top_gap + square_HW) / square_HW) and the column (int)(x / square_HW).
     * Example: y = height - 300 gives (300 - 177 + 55) / 55 = 3.2, row 3; x = 130 gives column 2.
     * A cell outside 0 to 7 fails.
     */
    private boolean isDummyExit(float x, float y, Group shapeGroup) {
        if (shapeGroup == null) {
            return false;
        }

        int rowIndex = (int) ((height - (y + top_gap + ((int) ((height - (y + top_gap)) / square_HW) * square_gap)) + square_HW) / square_HW);
        int colIndex = (int) ((x - ((int) (x / square_HW) * square_gap)) / square_HW);

        if (rowIndex < 0 || colIndex < 0 || rowIndex >= row_colSize
                || colIndex >= row_colSize) {
            return false;
        }

        // Walks upward from the bottom piece row. An in-board cell passes unless it is filled
        // under a piece 1, which fails at once; the fit succeeds only when the last cell of the
        // top piece row, at board row rowIndex - traverseI + 1, is in the board and passes.
        int k = 0;
        OUT:
        for (int i = rowIndex; i > rowIndex - traverseI; i--) {
            for (int j = colIndex, l = colIndex
                    + traverseJ[traverseI - 1
                    - k].length; j < l; j++) {
                if ((i >= 0
                        && j < row_colSize && board_Matrix[i][j] == 0 && traverseJ[traverseI
                        - 1
                        - k][j
                        - colIndex] == 1)
                        || (i >= 0
                        && j < row_colSize && board_Matrix[i][j] > 0 && traverseJ[traverseI
                        - 1
                        - k][j
                        - colIndex] == 0)
                        || (i >= 0
                        && j < row_colSize && board_Matrix[i][j] == 0 && traverseJ[traverseI
                        - 1
                        - k][j
                        - colIndex] == 0)) {
                    if (j == colIndex
                            + traverseJ[traverseI - 1
                            - k].length
                            - 1
                            && i == rowIndex
                            - traverseI
                            + 1) {
                        // p and q change only on success; a failure leaves the old values, which
                        // touchup resets to -1 on release.
                        p = rowIndex;
                        q = colIndex;
                        return true;

                    }
                } else if (((i >= 0 && j < row_colSize && board_Matrix[i][j] > 0) && traverseJ[traverseI
                        - 1
                        - k][j
                        - colIndex] == 1)) {
                    break OUT;
                }
            }
            k++;
        }
        return false;
    }

    /**
     * shadowGroup is emptied on every release, so the first drag of a press builds it: one copy
     * per square of the piece, using the shadow texture for color and the same size, scale and
     * position inside the group. Later calls only move it. The children are cast to Image, so a
     * piece may hold only Images.
     */
    private void checkShadow(Group shape) {
        if (shadowGroup.getChildren().size == 0) {
            for (int i = 0; i < shape.getChildren().size; i++) {
                Image img = (Image) shape.getChildren().get(i);
                Sprite spt = new Sprite(Load_Bitmap.shadowSquare[color]);
                Image img1 = new Image(spt);
                img1.setSize(img.getWidth(), img.getHeight());
                img1.setOrigin(
                        img.getWidth() / 2,
                        img.getHeight() / 2);
                img1.setScale(img.getScaleX(),
                        img.getScaleY());
                img1.setPosition(img.getX(), img.getY());
                shadowGroup.addActor(img1);
            }
        } else {
            // The shadow is shown at full size and its origin goes to the anchor cell: x =
            // left_gap + q*55, y = height - (top_gap + 55p). Example: p = 5, q = 3 gives (187,
            // height - 452).
            shadowGroup.setScale(1f);
            shadowGroup.setPosition((q * square_HW) + (q * square_gap)
                    + left_gap, height - (top_gap + (square_gap * p) + (square_HW * p)));
        }
    }

    /**
     * Draws stageBasic, then stageAnim, then stage, so tiles and scores sit under the explosions
     * and the pieces are on top. stage acts with the raw delta, while the no-argument act of the
     * other two caps it at 1/30 s. stageAnim and stage act after drawing, so their changes show on
     * the next frame.
     */
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stageBasic.act();
        stageBasic.draw();
        stageAnim.draw();
        stageAnim.act();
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

    /**
     * Game.setScreen calls hide on the outgoing screen, so leaving this screen disposes it.
     */
    @Override
    public void hide() {
        dispose();
    }

    /**
     * Frees stageAnim, stageBasic, the batch of stage and every explosion frame; each frame got
     * its own Texture in show, so each texture is disposed once.
     */
    @Override
    public void dispose() {
        // GameOver still clears this game's squares from stage, so of stage only its batch goes.
        stage.getBatch().dispose();
        stageAnim.dispose();
        stageBasic.dispose();
        for (TextureRegion[] frames : animation) {
            for (TextureRegion frame : frames) {
                frame.getTexture().dispose();
            }
        }
    }

    /**
     * Slides the three new pieces to their slot centres, staggered over 0.1, 0.2 and 0.3 s; it
     * runs only right after pick_Random, and all three pieces must exist. Example: a piece 100 by
     * 100 ends at (32.5, 100). Re-adding label_score1 moves it to the top of stageBasic's draw
     * order.
     */
    private void shapeComming() {
        stageBasic.addActor(label_score1);

        GenerateShape.shape1.addAction(Actions.moveTo((82.5f - GenerateShape.shape1
                .getWidth() / 2f), (blockNewPosition - ((GenerateShape.shape1
                .getHeight() / 2))), 0.1f));
        GenerateShape.shape2.addAction(Actions.moveTo((242.5f - GenerateShape.shape2
                .getWidth() / 2f), (blockNewPosition - ((GenerateShape.shape2
                .getHeight() / 2))), 0.2f));
        GenerateShape.shape3.addAction(Actions.moveTo((402.5f - GenerateShape.shape3
                .getWidth() / 2f), (blockNewPosition - ((GenerateShape.shape3
                .getHeight() / 2))), 0.3f));
    }

    /**
     * This and the gesture callbacks below do nothing and return false, so every event also
     * reaches the stage.
     */
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {

    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    /**
     * Switches to the GameOver screen through the running Game, and only when is_GameOver has set
     * the flag. setScreen hides, and so disposes, this screen before is_gameOver is cleared for
     * the next round.
     */
    private void transfer() {

        if (is_gameOver) {
            ((Game) Gdx.app.getApplicationListener())
                    .setScreen(new GameOver());
            is_gameOver = false;
        }
    }
}

/*
 * libGDX entry point that keeps most shared game state in static fields: fonts, sounds, coin and
 * undo counters, and the ads bridge. create stores this instance in gameObj, loads sound effects,
 * opens the splash screen and then loads the remaining sounds; dispose releases them. Settings and
 * counters are written to the Preferences file named by strGameName on pause and read back on
 * resume. Music is also paused on pause and restarted on resume, unless the user muted it.
 */
package com.kg.ludo.star.classic;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Random;

import milavel.Load_Bitmap;

public class MyGdxGame extends Game {
    public static MyGdxGame gameObj;
    public static BitmapFont font, fontUndo, fontwin, fontTurn;
    public static final int SHOLO_WIDTH = 480;
    public static final int SHOLO_HEIGHT = 800;
    public static boolean isSoundOff = false;

    public static Ads adsObj;

    public static int shapeAdding = 14;

    public static Music music;

    public static String GAME_NAME = "Ludo";

    public static String strPkg = "sholo/";
    public static Sound tenExplode, tenTap, tenDrop;

    public static Music tenMusic;

    // Sound Effects of game......
    public static Sound kill, dice, singlehome, pawnmove, lose, won;

    public static Random randomObj = new Random();


    public static int bgcounter = 1;

    public static int viewcounter = 1;

    /**
     * Flips isSoundOff on each call.
     */
    public static void playSound() {
        if (!isSoundOff) {
            isSoundOff = true;

        } else if (isSoundOff) {
            isSoundOff = false;

        }

    }


    public static int COIN,
            LEVEL, WORLD, MODE, MAX = 40, TOTAL = 205, OPEN, UNDO_VAL;


    public MyGdxGame() {

    }

    public String strGameName = "sholo";

    /**
     * Stores ads in the static adsObj so any class can reach it; the no-argument constructor
     * leaves adsObj untouched.
     */
    public MyGdxGame(Ads ads) {

        adsObj = ads;
    }

    @Override
    public void create() {
        gameObj = this;

        // Sound Effects Loading......
        {
            kill = Gdx.audio.newSound(Gdx.files.internal("sound/kill.ogg"));

            dice = Gdx.audio.newSound(Gdx.files.internal("sound/dice.ogg"));

            singlehome = Gdx.audio.newSound(Gdx.files.internal("sound/singlehome.ogg"));

            pawnmove = Gdx.audio.newSound(Gdx.files.internal("sound/pawnmove.ogg"));

            lose = Gdx.audio.newSound(Gdx.files.internal("sound/lose.ogg"));

            won = Gdx.audio.newSound(Gdx.files.internal("sound/won.ogg"));
        }

        ((Game) Gdx.app.getApplicationListener()).setScreen(new SplashScreen());

        // setScreen has already called SplashScreen.show by this point, so anything the splash
        // screen needs at show time cannot rely on this or on the ten sounds below.
        new Load_Bitmap();

        // Ten Ten Game Sound Loading.....
        {
            load_soundS();
        }


    }


    @Override
    public void dispose() {

        // Game.dispose hides the current screen before the sounds it might use are released.
        super.dispose();
        kill.dispose();
        dice.dispose();
        singlehome.dispose();
        pawnmove.dispose();
        lose.dispose();
        won.dispose();
        tenTap.dispose();
        tenDrop.dispose();
        tenExplode.dispose();
        tenMusic.dispose();
    }

    private static void load_soundS() {
        tenTap = Gdx.audio.newSound(Gdx.files.internal("ten/sound/tap.ogg"));
        tenDrop = Gdx.audio.newSound(Gdx.files.internal("ten/sound/drop.ogg"));
        tenExplode = Gdx.audio.newSound(Gdx.files.internal("ten/sound/explode.ogg"));

        tenMusic = Gdx.audio.newMusic(Gdx.files.internal("ten/sound/gamemusic.ogg"));
        tenMusic.setLooping(true);

    }

    /**
     * Writes OPEN, UNDO_VAL, COIN and the two pause flags; flush commits them to storage.
     */
    public void saveData() {

        Preferences pref = Gdx.app.getPreferences(strGameName);

        if (pref != null) {

            pref.putInteger("open", OPEN);

            pref.putInteger("undo", UNDO_VAL);
            pref.putInteger("coin", COIN);

            pref.putBoolean("music", isMusicPause);
            pref.putBoolean("sound", isSoundPause);
            pref.flush();
        }


    }


    public static boolean isSoundPause, isMusicPause;

    /**
     * Defaults apply on first run: 0 opened, 900 coins, 3 undos, and sound and music not paused.
     */
    public void getData() {
        Preferences pref = Gdx.app.getPreferences(strGameName);
        if (pref != null) {

            OPEN = pref.getInteger("open", 0);
            COIN = pref.getInteger("coin", 900);

            // undo var holds the value for undo buttons....

            UNDO_VAL = pref.getInteger("undo", 3);


            // music n sound holds boolean conditions...

            isSoundPause = pref.getBoolean("sound", false);
            isMusicPause = pref.getBoolean("music", false);

            pref.getString("star", "0");
        }


    }

    @Override
    public void pause() {

        super.pause();
        if (music != null) {
            // Music muted by the user is left alone; otherwise it is paused while the app is in
            // the background.
            if (!isMusicPause) {
                music.pause();
            }
        }


        saveData();

    }

    @Override
    public void resume() {

        super.resume();

        if (music != null) {
            if (!isMusicPause) {
                if (!music.isPlaying()) {
                    music.play();
                }
            }
        }

        // getData runs after the music check, so the check uses isMusicPause as held in memory,
        // the value saveData wrote at pause.
        getData();

    }

    /**
     * Scales the image by the larger of the two screen-to-image ratios so it covers the whole
     * screen, cropping the overflow, and centres it. Example: a 480x800 texture on a 1080x1920
     * screen gives ratios 2.25 and 2.4, so it becomes 1152x1920 placed at x = -36.
     */
    public static void drawBg(Texture texture, Stage stage) {

        Image img = new Image(texture);
        stage.addActor(img);

        float heightOfImage = img.getHeight();
        float weightOfImage = img.getWidth();

        float heightOfScreen = Gdx.graphics.getHeight();
        float weightOfScreen = Gdx.graphics.getWidth();

        float rateOfHeight = heightOfScreen / heightOfImage;
        float rateOfWeight = weightOfScreen / weightOfImage;

        if (rateOfWeight < rateOfHeight) {
            img.setSize(img.getWidth() * rateOfHeight, img.getHeight() * rateOfHeight);
        } else {
            img.setSize(img.getWidth() * rateOfWeight, img.getHeight() * rateOfWeight);
        }
        img.setPosition((Gdx.graphics.getWidth() / 2) - (img.getWidth() / 2), (Gdx.graphics.getHeight() / 2) - (img.getHeight() / 2));


    }


}

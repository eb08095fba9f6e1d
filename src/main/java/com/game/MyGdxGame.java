/*
 * Sets up the game when it starts and keeps shared audio and helpers in static fields that other
 * screens reach through the class. create stores the running instance and shows the banner when an
 * ads object was given. It then loads the first set of sound effects and switches to SplashScreen,
 * and only after that constructs Load_Bitmap and loads the second set of sounds and the looping
 * music. pause and resume stop and restart the shared music track unless isMusicPause is set.
 * drawBg fills the screen with a texture.
 */
package com.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import milavel.Load_Bitmap;
import com.kg.ludo.star.classic.*;

public class MyGdxGame extends Game {
	/**
	 * When true, pause and resume leave the music track alone.
	 */
	public static boolean isMusicPause = false;
	public static MyGdxGame gameObj;
	/**
	 * Set only by the one-argument constructor; every use in the code shown checks it for null, so
	 * the no-argument constructor runs without ads.
	 */
	public static Ads adsObj;
	/**
	 * pause and resume act on this track only when it is non-null.
	 */
	public static Music music;
	public static String GAME_NAME = "Ludo";
	public MyGdxGame(Ads ads){
		adsObj=ads;
	}
	public MyGdxGame(){

	}

	/**
	 * Only flips isSoundOff; each call inverts the previous setting.
	 */
	public static void playSound() {
		if (isSoundOff == false) {
			isSoundOff = true;
		} else if (isSoundOff==true) {
			isSoundOff = false;
		}
	}

	public static int shapeAdding = 14;
	public static boolean isSoundOff;

	public static Sound kill, dice, singlehome, pawnmove, lose, won, tenTap, tenDrop, tenExplode;
	public static Music tenMusic;
	
	@Override
	public void create() {
		gameObj = this;
		if (adsObj!=null)
			adsObj.showhidebanner(true);
		kill = Gdx.audio.newSound(Gdx.files.internal("sound/kill.ogg"));
		dice = Gdx.audio.newSound(Gdx.files.internal("sound/dice.ogg"));
		singlehome = Gdx.audio.newSound(Gdx.files.internal("sound/singlehome.ogg"));
		pawnmove = Gdx.audio.newSound(Gdx.files.internal("sound/pawnmove.ogg"));
		lose = Gdx.audio.newSound(Gdx.files.internal("sound/lose.ogg"));
		won = Gdx.audio.newSound(Gdx.files.internal("sound/won.ogg"));
		
		Game game=(Game)Gdx.app.getApplicationListener();
		// Game.setScreen calls show on the new screen right away, so the splash screen starts
		// before Load_Bitmap and load_soundS run.
		game.setScreen(new SplashScreen());
		
		new Load_Bitmap();
		load_soundS();
		
	}
	

	@Override
	public void dispose() {
		super.dispose();
	}
	
	/**
	 * The music is set to loop but not started here.
	 */
	private static void load_soundS(){
		tenTap = Gdx.audio.newSound(Gdx.files.internal("ten/sound/tap.ogg"));
		tenDrop = Gdx.audio.newSound(Gdx.files.internal("ten/sound/drop.ogg"));
		tenExplode = Gdx.audio.newSound(Gdx.files.internal("ten/sound/explode.ogg"));
		
		tenMusic = Gdx.audio.newMusic(Gdx.files.internal("ten/sound/gamemusic.ogg"));
		tenMusic.setLooping(true);
	}

	@Override
	public void pause() {
		super.pause();
		if(music!=null)
			if(isMusicPause==false)
				music.pause();
	}

	@Override
	public void resume() {
		super.resume();
		if(music!=null)
			if(isMusicPause==false)
				if( !music.isPlaying())
					music.play();
	}

	public static void drawBg(Texture tx, Stage stage) {
		Image item = new Image(tx);
		stage.addActor(item);

		float imageHeight = item.getHeight();
		float imageWidth = item.getWidth();

		float screenHeight = Gdx.graphics.getHeight();
		float screenWidth = Gdx.graphics.getWidth();

		// Takes the larger ratio so both sides reach the screen edges; e.g. a 480x800 image on a
		// 1080x1920 screen gives hRatio 2.4 and wRatio 2.25, so it becomes 1152x1920.
		float hRatio = screenHeight / imageHeight;
		float wRatio = screenWidth / imageWidth;

		// Scale to cover the whole screen, keeping the aspect ratio
		if (wRatio < hRatio)
			item.setSize(item.getWidth() * (hRatio),
					item.getHeight() * (hRatio));
		else
			item.setSize(item.getWidth() * (wRatio),
					item.getHeight() * (wRatio));
		
		// Centring can give a negative offset; in the example above x is 540 - 576 = -36, so 36
		// pixels hang off each side.
		item.setPosition(Gdx.graphics.getWidth() / 2 - item.getWidth() / 2,
				Gdx.graphics.getHeight() / 2 - item.getHeight() / 2);
	}
}

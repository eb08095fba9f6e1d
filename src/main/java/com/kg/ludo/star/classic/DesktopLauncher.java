/*
 * Opens MyGdxGame in a desktop window titled with its name and sized to its world; no Ads host is
 * passed.
 */
package com.kg.ludo.star.classic;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a desktop window, without ads.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle(MyGdxGame.GAME_NAME);
        config.setWindowedMode(MyGdxGame.SHOLO_WIDTH, MyGdxGame.SHOLO_HEIGHT);
        // The Lwjgl3Application constructor runs the game loop on this thread and returns once the
        // window closes.
        new Lwjgl3Application(new MyGdxGame(), config);
    }
}

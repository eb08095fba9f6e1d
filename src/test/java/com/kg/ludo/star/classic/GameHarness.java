/*
 * Holds one running MyGdxGame for the whole test JVM and steps it frame by frame from the test
 * thread. start() builds a GL proxy that answers every call without drawing, and wraps the game so
 * that each render waits on frameAllowed and then releases frameDone. frames() hands out one
 * permit per frame and waits for it, so game code and test code never run at the same time.
 * Anything thrown in create or render is kept in failure and rethrown by frames on the test
 * thread. tap, drag and key call the processor the current screen last set, and dice() scripts the
 * rolls.
 */
package com.kg.ludo.star.classic;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Runs MyGdxGame in libGDX's headless backend, with a GL that draws nothing. Frames of 1/30 s run
 * on the application's thread only when a test asks for them, so the game waits while the test
 * touches the screens as a player would (through the input processor that each screen sets).
 */
public class GameHarness {

    public static final float FRAME = 1 / 30f;
    public static final List<String> openedUris = new ArrayList<String>();
    public static boolean exited;
    public static MyGdxGame game;

    static final Semaphore frameAllowed = new Semaphore(0), frameDone = new Semaphore(0);
    static volatile Throwable failure;
    static InputProcessor processor;

    public static synchronized void start() {
        // Later calls return at once; the application, its thread and the static Gdx fields are
        // set up only once per JVM.
        if (game != null) {
            return;
        }
        // Set before the application starts, so every GL call from create onward lands on this
        // proxy.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (proxy, method, args) -> {
            // Objects get name 1; shaders compile and link, and report no attributes or uniforms.
            if (method.getName().equals("glGetShaderiv") || method.getName().equals("glGetProgramiv")) {
                // args[1] is the queried property; only compile and link status read 1, so shaders
                // and programs pass their checks while counts such as active uniforms read 0.
                int pname = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            }
            Class<?> type = method.getReturnType();
            if (method.getName().startsWith("glCreate") || method.getName().startsWith("glGen")) {
                // Every create or gen call hands back the nonzero name 1.
                return 1;
            }
            // Other calls return their type's zero value; void and object returns get null.
            return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : null;
        });
        game = new MyGdxGame() {
            @Override
            public void create() {
                // Replaced inside create, on the application thread. The fixed delta moves every
                // action by exactly FRAME per frame, and the screen is the game's world size.
                Gdx.graphics = new MockGraphics() {
                    @Override
                    public float getDeltaTime() {
                        return FRAME;
                    }

                    @Override
                    public int getWidth() {
                        return SHOLO_WIDTH;
                    }

                    @Override
                    public int getHeight() {
                        return SHOLO_HEIGHT;
                    }

                    @Override
                    public int getBackBufferWidth() {
                        return SHOLO_WIDTH;
                    }

                    @Override
                    public int getBackBufferHeight() {
                        return SHOLO_HEIGHT;
                    }
                };
                // Only the processor is kept; the helpers below call it directly instead of
                // queuing events.
                Gdx.input = new MockInput() {
                    @Override
                    public void setInputProcessor(InputProcessor inputProcessor) {
                        processor = inputProcessor;
                    }
                };
                // Opened links are recorded and reported as opened; every other Net call does
                // nothing.
                Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class[]{Net.class}, (proxy, method, args) -> {
                    if (method.getName().equals("openURI")) {
                        openedUris.add((String) args[0]);
                        return true;
                    }
                    return null;
                });
                try {
                    // Catching keeps the exception from ending the application thread; frames()
                    // rethrows it.
                    super.create();
                } catch (Throwable t) {
                    failure = t;
                }
            }

            @Override
            public void render() {
                // Each frame waits for a permit from frames(), so the game stands still between
                // test steps.
                frameAllowed.acquireUninterruptibly();
                try {
                    super.render();
                } catch (Throwable t) {
                    failure = t;
                } finally {
                    // Released in finally so frames() is not left waiting after a frame that
                    // threw.
                    frameDone.release();
                }
            }
        };
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // With 0 the headless loop does not sleep between frames; the semaphores alone pace it.
        config.updatesPerSecond = 0;
        new HeadlessApplication(game, config) {
            @Override
            public void exit() {
                // Only records the quit, so the loop and the JVM keep running for later tests.
                exited = true;
            }
        };
        // create runs before the first render, so once this frame is done the first screen's
        // processor is in place.
        frames(1);
    }

    /** Lets the game run n frames, and fails with whatever the game threw. */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            // One permit gives one frame; waiting at most 10 s for frameDone turns a stuck game
            // into a failed test instead of a hang.
            frameAllowed.release();
            try {
                assertTrue("the game stopped answering", frameDone.tryAcquire(10, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // failure is never cleared, so once set, every later call here fails as well.
            if (failure != null) {
                throw new AssertionError(failure);
            }
        }
    }

    public static void seconds(float s) {
        // Rounds up to whole frames: 0.05 s is 1.5 frames and runs 2.
        frames((int) Math.ceil(s / FRAME));
    }

    /** A tap at x, y of the 480x800 world (y up), through the current screen's input processor. */
    public static void tap(float x, float y) {
        // Screen y grows downward, so y is flipped against the 800 height: world y 600 is screen y
        // 200.
        processor.touchDown((int) x, (int) (800 - y), 0, 0);
        processor.touchUp((int) x, (int) (800 - y), 0, 0);
    }

    /** A press at x0, y0 that moves to x1, y1 and lets go there. */
    public static void drag(float x0, float y0, float x1, float y1) {
        processor.touchDown((int) x0, (int) (800 - y0), 0, 0);
        // Ten evenly spaced drag events, the tenth at x1, y1 itself, come before the release.
        for (int i = 1; i <= 10; i++) {
            processor.touchDragged((int) (x0 + (x1 - x0) * i / 10), (int) (800 - (y0 + (y1 - y0) * i / 10)), 0);
        }
        processor.touchUp((int) x1, (int) (800 - y1), 0, 0);
    }

    public static void tap(Actor actor) {
        // The actor's centre in its own coordinates, carried through its parents' transforms to
        // stage coordinates.
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tap(centre.x, centre.y);
    }

    public static void key(int keycode) {
        processor.keyDown(keycode);
        processor.keyUp(keycode);
    }

    /** Dice that roll the given faces, in order. */
    public static Random dice(int... faces) {
        // Each nextInt takes the next face and returns it minus one, matching the game's
        // nextInt(6) + 1. The bound is ignored, so dice(6, 3) rolls 6 then 3, and a roll past the
        // last face throws NoSuchElementException.
        final ArrayDeque<Integer> rolls = new ArrayDeque<Integer>();
        for (int face : faces) {
            rolls.add(face);
        }
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return rolls.remove() - 1;
            }
        };
    }
}

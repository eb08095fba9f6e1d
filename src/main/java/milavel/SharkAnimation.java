/*
 * An actor that plays a frame animation in a fixed rectangle given to the constructor, not at the
 * actor's own position and size. `act` advances the time, and `draw` picks the key frame for that
 * time. Non-looping animations remove the actor once finished. `remove` nulls the animation so
 * later draws skip it.
 */
package milavel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SharkAnimation extends Actor {

    Animation anim;
    float animdelta;
    float startx, starty;
    float objWidth, objHeight;

    public SharkAnimation(TextureRegion walkframes[], float frameDuration, Animation.PlayMode playMode, float startx, float starty, float objWidth, float objHeight) {
        anim = new Animation(frameDuration, walkframes);
        anim.setPlayMode(playMode);
        this.startx = startx;
        this.starty = starty;
        this.objWidth = objWidth;
        this.objHeight = objHeight;
    }

    @Override
    public void act(float delta) {
        // Advances by the global frame time rather than the `delta` parameter, so the stage's
        // delta does not affect playback speed.
        animdelta += Gdx.graphics.getDeltaTime();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (anim != null && anim.getKeyFrame(animdelta) != null) {
            batch.draw((TextureRegion) anim.getKeyFrame(animdelta), startx, starty, objWidth, objHeight);
        }

        // Removal happens during draw, after the last frame has been drawn once. A looping
        // animation never finishes, so it stays until it is hidden or removed.
        if (anim != null && anim.getPlayMode() != Animation.PlayMode.LOOP && anim.isAnimationFinished(animdelta)) {
            remove();
        }
    }

    public boolean remove() {
        // Once the animation is null, `draw` skips both the frame draw and the finish check.
        if (anim != null) {
            anim = null;
        }
        return super.remove();
    }

}

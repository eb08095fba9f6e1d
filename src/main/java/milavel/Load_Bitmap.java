/*
 * Loads the game's textures, sprites and fonts into static fields so screens can read them as
 * `Load_Bitmap.x`. Every texture gets linear filtering for smoother scaling. The constructor must
 * run, with a GL context, before any screen reads these fields. `getLoad` recreates only the two
 * fonts. `getTexture` makes a one-off filtered texture for a caller.
 */
package milavel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Load_Bitmap {

    /**
     * Static and shared; each constructor call creates new textures and overwrites these
     * references.
     */
    static Texture play_bg, rect, retry, mat1, mat2, result_Panel, home, goverbg,
            hand, soundon, soundoff;
    static Sprite square[], shadowSquare[], imgFrize, box;
    static BitmapFont font, fontresult;

    public Load_Bitmap() {

        // Six colored cell sprites from `ten/color/0.png` to `5.png`. The index selects the color
        // file.
        square = new Sprite[6];
        for (int i = 0; i < square.length; i++) {
            square[i] = new Sprite(new Texture("ten/color/" + i + ".png"));
            square[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        // A parallel array whose indices match `square`, loaded from `ten/shadow`.
        shadowSquare = new Sprite[6];
        for (int i = 0; i < shadowSquare.length; i++) {
            shadowSquare[i] = new Sprite(new Texture("ten/shadow/" + i + ".png"));
            shadowSquare[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        play_bg = new Texture("ten/image/normalplayBg.jpg");
        play_bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        rect = new Texture("ten/image/rect.png");
        rect.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        retry = new Texture("ten/image/retry.png");
        retry.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        mat1 = new Texture("ten/color/mat1.png");
        mat1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        mat2 = new Texture("ten/color/mat2.png");
        mat2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        result_Panel = new Texture("ten/image/resultpage.jpg");
        result_Panel.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        home = new Texture("ten/image/home.png");
        home.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Loads the same file as `result_Panel` into a separate `Texture` object.
        goverbg = new Texture("ten/image/resultpage.jpg");
        goverbg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        box = new Sprite(new Texture("ten/image/box.png"));
        box.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        imgFrize = new Sprite(new Texture("ten/image/frize.png"));
        imgFrize.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        hand = new Texture("ten/image/hand.png");
        hand.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        soundon = new Texture("ten/image/soundon.png");
        soundon.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        soundoff = new Texture("ten/image/soundoff.png");
        soundoff.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Fonts load last through `getLoad`, which can also be called alone to rebuild the fonts
        // without reloading textures.
        getLoad();
    }

    public static void getLoad() {

        // Built from a `.fnt` description and its page image. `false` keeps glyphs unflipped,
        // matching scene2d's y-up coordinates.
        font = new BitmapFont(Gdx.files.internal("ten/font/font-export.fnt"), Gdx.files.internal("ten/font/font-export.png"), false);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        //result fonts
        fontresult = new BitmapFont(Gdx.files.internal("ten/font/resultfont.fnt"), Gdx.files.internal("ten/font/resultfont.png"), false);
        fontresult.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Each call creates a new texture that nothing here keeps a reference to, so the caller owns
     * it and must dispose it.
     */
    public static Texture getTexture(String fileName) {
        Texture varTexture = new Texture(fileName);
        varTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return varTexture;
    }
}

/*
 * Static factories that build scene2d actors. Each loads a texture with linear filtering (or takes
 * a font, for labels), sets position, visibility, touchability, origin and scale, then adds the
 * actor to the given Stage or Group and returns it already attached. The MyImage variants also
 * pass an id, and the Pawns variant hands the group to the MyImage constructor.
 */
package com.kg.ludo.star.classic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class MyActor {
    /**
     * Each call creates a new Texture from the internal path, so repeated calls load the file
     * again. Linear min and mag filtering keeps scaled sprites smooth.
     */
    public static Texture getTexture(String path) {
        Texture texture = new Texture(path);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    /**
     * Returns a MyImage with id c; the origin comes from the texture's own size, so the uniform
     * scale pivots about its centre.
     */
    public static Image getImage(String img, float x, float y, float w, float h, float scle, int c, boolean b, Touchable touch, Stage stge) {
        MyImage image = new MyImage(getTexture(img), c);
        image.setPosition(x, y);
        image.setScale(scle);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setVisible(b);
        image.setTouchable(touch);
        image.setAlign(Align.top);
        stge.addActor(image);
        return image;
    }

    /**
     * Size is set before the origin so the origin is the centre of w by h; in the reverse order it
     * would sit at the texture's centre instead.
     */
    public static Image getImage(String img, float x, float y, float w, float h, float scle, float dimy, Boolean bool, Touchable touch, Group stge) {
        Image image = new Image(getTexture(img));
        image.setPosition(x, y);
        image.setVisible(bool);
        image.setSize(w, h);
        image.setTouchable(touch);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(scle, dimy);
        image.setAlign(Align.top);
        stge.addActor(image);
        return image;
    }

    public static Image getMyImage(String img, float x, float y, float w, float h, float scle,
                                   float dimy, int count, Boolean bool, Touchable touch,
                                   Stage stge) {
        MyImage image = new MyImage(
                getTexture(img), count);
        image.setPosition(x, y);
        image.setVisible(bool);
        image.setTouchable(touch);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(scle, dimy);

        stge.addActor(image);
        return image;
    }

    public static MyImage getMyImage(String img, float x, float y, float w,
                                     float h, float scle, float dimy, int count1, int count2, boolean bool,
                                     Touchable touch, Group stge) {
        MyImage image = new MyImage(getTexture(img), count1);
        image.setPosition(x, y);
        image.setVisible(bool);
        image.setTouchable(touch);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(scle, dimy);
        stge.addActor(image);
        return image;
    }

    /**
     * The MyImage constructor adds the pawn's ring image to stge first, so the ring is drawn
     * beneath the pawn, which is added at the end.
     */
    public static MyImage getMyImage(Pawns parent, String img, float x, float y, float w,
                                     float h, float scle, float dimy, int count1, int count2, boolean bool,
                                     Touchable touch, Group stge) {

        MyImage image = new MyImage(getTexture(img), count1, count2, parent, stge);
        image.setPosition(x, y);

        image.setVisible(bool);
        image.setTouchable(touch);
        image.setSize(w,h);

        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);

        image.setScale(scle, dimy);
        stge.addActor(image);
        return image;
    }

    /**
     * wrap is used as both width and height; with wrapping on, text breaks at that width, and
     * align takes Align constants.
     */
    public static Label getLabel(Group stage, String str, BitmapFont myfont, Color color, float x, float y, float wrap, boolean b, Touchable touch, boolean bb, int align) {
        Label label = new Label(str, new Label.LabelStyle(myfont, color));
        label.setPosition(x, y);
        label.setSize(wrap, wrap);
        label.setOrigin(label.getWidth() / 2, label.getHeight() / 2);
        label.setVisible(b);
        label.setTouchable(touch);
        label.setWrap(bb);
        label.setAlignment(align);
        stage.addActor(label);
        return label;
    }
}

/*
 * An actor that draws a texture growing upward from a fixed corner (startx, starty) as setxy
 * raises y. setTextureSrc turns the offset into a ratio capped at 1 and uses it to set both the
 * source height and the drawn height. act repeats this each frame and copies the actor's rotation
 * and scale. clereProgreshBar hides the bar and greys it, and setdefPos shows it again at zero.
 */
package com.kg.ludo.star.classic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ProgressBar extends Actor

{

	float			ratio	;

	int				srcx, srcy, srcw, srch;

	public float	x, y,drawx,drawy, scalex, scaley, rotation, sizex, sizey,collectx;

	Texture			texture	;
	
	boolean isDrawActive;

	public float		startx, starty;

	public ProgressBar(Group group, Texture texture, float x, float y, float sizex, float sizey)
	{
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.sizex = sizex;
		this.sizey = sizey;
		startx = x;
		starty = y;
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		group.addActor(this);
		setScale(1);
		setRotation(0);
		setSize(sizex, sizey);
		setOrigin(getWidth() / 2, getHeight() / 2);
		srcw = texture.getWidth();
		srch = texture.getHeight();
		// drawx is set only here, so changeSize later updates the actor size but not the drawn
		// width.
		drawx = sizex;
		drawy = sizey;
		isDrawActive=true;
		setTextureSrc();
		setPosition(x, y);
		setSize(sizex, sizey);
	}

	public void setdefPos()
	{
		x = startx;
		y = starty;
		ratio = 0;
		isDrawActive = true;
		setColor(Color.WHITE);
	}

	public void changeSize(float sizex, float sizey)
	{
		this.sizex = sizex;
		this.sizey = sizey;
		setSize(sizex, sizey);
	}

	public void setxy(float h)
	{
		y = starty + h;
		setPosition(x, y);
		setTextureSrc();
		
	}

	private void setTextureSrc()
	{
		// For example, with starty 100 and sizey 50, setxy(25) gives y 125, ratio 0.5, drawy 25
		// and half the texture height. Only the upper bound is capped.
		ratio = (y - starty) / sizey;
		if (ratio >= 1)
		{
			srch = texture.getHeight();
			ratio = 1;
		}
		else
			srch = (int) (texture.getHeight() * ratio);
		drawy = (ratio) * sizey;
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	public void clereProgreshBar()
	{
		isDrawActive = false;
		x = startx;
		y = starty;
		ratio = 0;
		setColor(Color.DARK_GRAY);
	}

	public float getRatio()
	{
		return ratio;
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		rotation = getRotation();
		scalex = getScaleX();
		scaley = getScaleY();
		
		
		
		setTextureSrc();
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
			if(isDrawActive)
			batch.draw(texture, startx, starty, sizex / 2, sizey / 2, drawx, drawy, scalex, scaley, rotation, srcx, srcy, srcw, srch, false, true);
	}

}

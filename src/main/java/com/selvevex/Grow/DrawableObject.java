package com.selvevex.Grow;

import com.selvevex.Grow.Effects.Effect;
import com.selvevex.Grow.Effects.EffectManager;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.Spawner.Spawner;
import com.selvevex.Grow.Utility.GrowAdditiveFloat;
import com.selvevex.Grow.Utility.Vector2;

/**
 * Anything with a position and an image that is updated and scheduled for drawing; it also holds
 * the effects running on it.
 */
public class DrawableObject extends BaseObject
{
	public Vector2 position = new Vector2();
	public float posZ;
	public float opacity = 1.0f;
	public float scrollFactor = 1.0f;
	/**
	 * Starts at a base of 1, so an unscaled object keeps its image size.
	 */
	public GrowAdditiveFloat imageScale = new GrowAdditiveFloat();
	
	public boolean horzFlip;
	public boolean vertFlip;
	public boolean isScreenSpace;
	public boolean isEnvironmentSpace;
	public boolean isDensityScale;
	/**
	 * EntityManagerGame puts objects in its collision lists while this is true and in its z lists
	 * otherwise.
	 */
	public boolean isInCollisionList = true;
	
	public int width;
	public int height;
	public float halfWidth;
	public float halfHeight;
	
	public Spawner<?> mSpawner;
	
	protected Drawable drawable;
	
	private EffectManager mEffectManager = new EffectManager(this, 10);
	
	public DrawableObject()
	{
		// reset() is not called here: subclass fields are not set yet when this runs.
		imageScale.setBaseValue(1.0f);
	}
	
	public void setImage(Drawable image)
	{
		drawable = image;
		width = image.getWidth();
		height = image.getHeight();
		// Halves are kept as floats: a width of 5 gives 2.5, not 2.
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
	}
	
	public Drawable getImage()
	{
		return drawable;
	}
	
	public void setWidth(int width)
	{
		// Keeps halfWidth in step; setting the field directly would leave the half stale.
		this.width = width;
		halfWidth = width / 2.0f;
	}
	
	public void setHeight(int height)
	{
		this.height = height;
		halfHeight = height / 2.0f;
	}
	
	public int getWidth()
	{
		return width;
	}
	
	public int getHeight()
	{
		return height;
	}
	
	public float getHalfWidth()
	{
		return halfWidth;
	}
	
	public float getHalfHeight()
	{
		return halfHeight;
	}
	
	public float getScaledHalfWidth()
	{
		// Example: halfWidth 16 with an effect value of 1.5 gives 24.
		return halfWidth * imageScale.getEffectValue();
	}
	
	public float getScaledHalfHeight()
	{
		return halfHeight * imageScale.getEffectValue();
	}
	
	public void setPosition(float posX, float posY)
	{
		// Writes into the existing vector, so holders of this position object see the new values.
		position.X = posX;
		position.Y = posY;
	}
	
	/**
	 * Copies the values, through setPosition(float, float) so that overrides of it apply.
	 */
	public void setPosition(Vector2 pos)
	{
		setPosition(pos.X, pos.Y);
	}
	
	public void update()
	{
		// Objects without an image, such as the camera, still run their effects.
		if (drawable != null)
		{
			drawable.update();
		}
		mEffectManager.update();
	}
	
	public void scheduleForDraw()
	{
		ObjectRegistry.renderSystem.scheduleForDraw(this);
	}
	
	public void addEffect(Effect effect)
	{
		mEffectManager.add(effect);
	}
	
	public void removeEffect(Effect effect)
	{
		mEffectManager.remove(effect);
	}
	
	public void clearEffects()
	{
		mEffectManager.recycle();
	}
	
	public int effectCount()
	{
		return mEffectManager.getCount();
	}
	
	/**
	 * Only drops the added image scale; image, position, posZ, scrollFactor and isInCollisionList
	 * stay, since live objects (World's tiles) are reset while their manager still holds them.
	 */
	@Override
	public void reset()
	{
		imageScale.reset();
	}
	
	@Override
	public void recycle()
	{
		// Effects go before super.recycle() resets and pools the object, so none keeps acting on a
		// pooled object.
		clearEffects();
		if (drawable != null)
		{
			// The object owns its image and recycles it here, so one Drawable must not be set on
			// two objects that are recycled separately.
			drawable.recycle();
			drawable = null;
		}
		super.recycle();
	}
}

/*
 * Loading screen with the main picture above a description, on a second panel texture. The
 * resource ids given to the constructor are loaded in preloadTextures and placed by allocate after
 * the base objects exist. Activation puts the screen back to the loading state.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.RenderEngine.DrawableImage;

public class LoadScreenLayoutTwo extends LoadScreen
{

	protected int resourceToDraw;
	protected int resouceForDescription;
	protected UIObject mainObj;
	protected UIObject descriptObj;
	protected boolean isAnimation;

	public LoadScreenLayoutTwo(int resourceToDraw, int resouceForDescription, boolean isAnimation)
	{
		super();
		this.resourceToDraw = resourceToDraw;
		this.resouceForDescription = resouceForDescription;
		this.isAnimation = isAnimation;
	}
	
	public void scheduleForDraw()
	{
		super.scheduleForDraw();
	}

	@Override
	public void preloadTextures()
	{
		super.preloadTextures();
		// Requests the second panel texture as well as the base one.
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_panel2);
		ObjectRegistry.primativeLibrary.allocateTexture(resourceToDraw);
		ObjectRegistry.primativeLibrary.allocateTexture(resouceForDescription);
	}
	
	@Override
	public void allocate()
	{
		// Runs first so that panel exists. The base loading and button positions stay based on the
		// first panel image, even though it is swapped below.
		super.allocate();
		
		DrawableImage image;
		
		// Replaces the base panel image. The main and description positions below use this image's
		// size.
		image = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.loadscreen_panel2);
		panel.setImage(image);
		mTimeToFinish = 1000;
			
		Drawable mainDrawable;
		mainObj = new UIObject();
		if (isAnimation)
		{
			// An animation plays forward and back, at 400 time units per frame.
			DrawableAnimation anime = ObjectRegistry.animationLibrary.getAnimationNew(resourceToDraw);
			anime.isReplay = true;
			anime.isLoopReverse = true;
			anime.setTimePerFrame(400);
			mainDrawable = anime;
		}
		else
		{
			mainDrawable = ObjectRegistry.drawableImageLibrary.getNewImage(resourceToDraw);	
		}
		mainObj.setImage(mainDrawable);
		// The scale is fixed at 1.0. mainScale is not applied in this layout.
		mainObj.imageScale.setBaseValue(1.0f);
		mainObj.position.X =  0f;
		// Horizontally centred, 20% of the panel height in from its high-Y edge: a half-height of
		// 200 gives panel.Y + 120.
		mainObj.position.Y =  panel.position.Y + ( panel.getScaledHalfHeight() - (panel.getScaledHalfHeight() * 2.0f * 0.20f)); 
		mainObj.opacity =  1.0f;
		drawableObjectList.add(mainObj);

		descriptObj = new UIObject();
		image = ObjectRegistry.drawableImageLibrary.getNewImage(resouceForDescription);
		descriptObj.setImage(image);
		descriptObj.imageScale.setBaseValue(panel.imageScale.getEffectValue());
		descriptObj.position.X =  30 * panel.imageScale.getEffectValue();
		// One third of the panel's half-height below its centre: a half-height of 300 gives
		// panel.Y - 100.
		descriptObj.position.Y =  panel.position.Y - panel.getScaledHalfHeight() / 3.0f;
		descriptObj.opacity =  1.0f;	
		drawableObjectList.add(descriptObj);
	}
	
	public void activate()
	{
		bgObj.opacity = 1.0f;
		mIsActive = true;
		// Put back to LOADING before the base activate hides the button again.
		mLoadingState = LOADING;
		super.activate();
	}
	
	public void deactivate()
	{
		super.deactivate();
	}
	
	public void doScreenAction(int action)
	{
		// Actions are ignored.
		return;
	}
	
	public void reset()
	{
		mLoadingState = LOADING;
	}

}

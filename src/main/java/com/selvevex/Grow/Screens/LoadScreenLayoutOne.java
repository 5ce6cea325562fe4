/*
 * Loading screen with the main picture set to the left of the panel and a description image to its
 * right. Both resource ids come from the constructor and are loaded in preloadTextures. allocate
 * builds them after the base objects exist, and activate resets the screen to the loading state
 * each time it is shown.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.RenderEngine.DrawableImage;

public class LoadScreenLayoutOne extends LoadScreen {
	
	protected int resourceToDraw;
	protected int resouceForDescription;
	protected UIObject mainObj;
	protected UIObject descriptObj;
	protected boolean isAnimation;
	
	
	public LoadScreenLayoutOne(int resourceToDraw, int resouceForDescription, boolean isAnimation)
	{
		super();
		// Must be set before allocate, which applies it to the main object.
		mainScale = 1.0f;
		this.resourceToDraw = resourceToDraw;
		this.resouceForDescription = resouceForDescription;
		this.isAnimation = isAnimation;
	}
	
	public void scheduleForDraw()
	{		
		super.scheduleForDraw();
	}
	
	public void preloadTextures()
	{
		super.preloadTextures();
		// The panel texture was already requested in the base preloadTextures, so this asks for it
		// a second time.
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_panel);
		ObjectRegistry.primativeLibrary.allocateTexture(resourceToDraw);
		ObjectRegistry.primativeLibrary.allocateTexture(resouceForDescription);
	}
	
	public void allocate()
	{
		// Runs first so that panel exists. The loading and button positions computed there are not
		// recalculated after the panel image is set again below.
		super.allocate();
		DrawableImage image;
		
		image = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.loadscreen_panel);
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
		mainObj.imageScale.setBaseValue(mainScale);
		// Puts the main object 20% of the panel width in from its left edge: a half-width of 500
		// gives panel.X - 300.
		mainObj.position.X =  panel.position.X - (panel.getScaledHalfWidth() - (panel.getScaledHalfWidth() * 2.0f * 0.20f));
		mainObj.position.Y =  0f; 
		mainObj.opacity =  1.0f;
		drawableObjectList.add(mainObj);

		descriptObj = new UIObject();
		image = ObjectRegistry.drawableImageLibrary.getNewImage(resouceForDescription);
		descriptObj.setImage(image);
		descriptObj.imageScale.setBaseValue(panel.imageScale.getEffectValue());
		// Offsets scale with the panel: at a scale of 1.9 the description sits at panel.X + 190
		// and Y = -47.5.
		descriptObj.position.X =  panel.position.X + 100 * panel.imageScale.getEffectValue();
		descriptObj.position.Y =  -25 * panel.imageScale.getEffectValue();
		descriptObj.opacity =  1.0f;	
		drawableObjectList.add(descriptObj);

	}

	public void activate()
	{
		bgObj.opacity = 1.0f;
		mIsActive = true;
		// Put back to LOADING on each activation, so a screen that was READY must be made ready
		// again.
		mLoadingState = LOADING;
		super.activate();
	}
	
	public void deactivate()
	{
		super.deactivate();
	}
	
	/**
	 * Actions are ignored.
	 */
	public void doScreenAction(int action)
	{
		return;
	}
	
	public void reset()
	{
		mLoadingState = LOADING;
	}


}

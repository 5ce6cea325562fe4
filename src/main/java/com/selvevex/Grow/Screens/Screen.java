/*
 * Base for every screen: it holds the active and blocking flags that ScreenManager reads, a list
 * of drawable entities, a position and an event counter, and it declares the lifecycle methods
 * that subclasses fill in.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Callbacks.IncrementCounterCallback;
import com.selvevex.Grow.Entity.EntityManagerSimple;
import com.selvevex.Grow.Utility.Vector2;

public abstract class Screen extends BaseObject
{
	protected boolean mIsActive;
	/**
	 * When true, ScreenManager.update skips the screens after this one in its layer.
	 */
	protected boolean mIsBlocking;
	
	public IncrementCounterCallback eventCounter = new IncrementCounterCallback();
	
	public EntityManagerSimple drawableObjectList = new EntityManagerSimple();

	public Vector2 position = new Vector2();
	
	protected boolean mDrawScreen = true;
	
	public Screen()
	{
		mIsActive = false;
	}
	
	public void setActive(boolean state)
	{
		mIsActive = state;
	}
	
	public boolean isActive()
	{
		return mIsActive;
	}
	
	public void setBlocking(boolean state)
	{
		mIsBlocking = state;
	}
	
	public boolean isBlocking()
	{
		return mIsBlocking;
	}
	
	/**
	 * Returns true for every screen that does not override it.
	 */
	public boolean doBackButton()
	{
		return true;
	}
	
	public abstract void activate();
	public abstract void deactivate();
	
	public abstract void update();
	
	// generic scheduleforDraw
    public abstract void scheduleForDraw();

    public abstract void preloadTextures();
    public abstract void allocate();
    public abstract void reset();
    
    public abstract void doScreenAction(int pAction);
}

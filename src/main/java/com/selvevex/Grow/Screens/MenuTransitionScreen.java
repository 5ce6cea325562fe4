/*
 * Plays a full-screen white fade with rising bubbles, driven by the counter in eventCount as a
 * small state machine. After an 800 ms timer it fades the white in, calls the transitionCounter
 * given to setIncrementCounter, and holds until endTransition; it then fades the white out and
 * deactivates once every bubble has gone. allocate must run before activate, since activate and
 * update use whiteScreen.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.IncrementCounterCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.GrowMainMenu.EntityManagerMenu;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;

public class MenuTransitionScreen extends Screen
{
	public EnvironmentObject whiteScreen;
	
	public IncrementCounterCallback transitionCounter;

	
	public long mTimeToFinish;
	
	/**
	 * Hides Screen's drawableObjectList; code in this class uses this EntityManagerMenu list to
	 * hold the bubbles.
	 */
	public EntityManagerMenu drawableObjectList = new EntityManagerMenu();
	
	
	/**
	 * States: 0 waiting, 1 fading in, 3 holding, 5 fading out, 6 done. Nothing in this class sets
	 * 2 or 6; those steps rely on eventCount being the fades' callback.
	 */
	public IncrementCounterCallback eventCount;
	
	
	public Timer mHoldTimer;
	public Timer mTimerOne;
	
	public MenuTransitionScreen()
	{
		this.mIsActive = false;  
		
		eventCount = new IncrementCounterCallback();
		
		mHoldTimer = new Timer();
		mHoldTimer.set(800);
		mTimerOne = new Timer();
		mTimerOne.set(800);
		
		mIsBlocking = true;
	}
	
	@Override
	public void activate()
	{
	    if (!mIsActive)
	    {
	    	whiteScreen.opacity = 0.0f;
	    	
	    	mIsActive = true;
	    	mHoldTimer.reset();
	    	
	    	mTimerOne.reset();
	    	// Restarts the state machine each time the screen is shown.
	    	eventCount.counter = 0;
	    	
	    	ObjectRegistry.screenManager.addToTransitionLayer(this);
	    }
	}
	
	@Override
	public void deactivate()
	{
	    if (mIsActive)
	    {
	    	mIsActive = false;

	    	ObjectRegistry.screenManager.removeFromTransitionLayer(this);
	    }
	}

	
	
	@Override
	public void update()
	{
		mTimerOne.update();
		
		whiteScreen.update();
		
		// Moving 0 to 1 here means the white fade-in is started only once.
		if(mTimerOne.isTimeUp() && eventCount.counter==0)
		{
			eventCount.counter++;
		    FadeEffect effect = ObjectRegistry.superPool.effectFadePool.get();
		    effect.setEndOpacity(1.0f);
			effect.setTimeToFinish(200);
		    effect.setCallback(eventCount);
		    whiteScreen.addEffect(effect);
		}
		else if(eventCount.counter==2)
		{
			// Runs once at full white; the counter then stays at 3 until endTransition sets 4.
			transitionCounter.doCallback();
			eventCount.counter++;
		}
		else if(eventCount.counter==4)
		{
			eventCount.counter++;
			FadeEffect effect = ObjectRegistry.superPool.effectFadePool.get();
			effect.setEndOpacity(0.0f);
			effect.setTimeToFinish(200);
			effect.setCallback(eventCount);
			whiteScreen.addEffect(effect);
		}
		
		// Waits until the bubble list is empty, so deactivation does not cut bubbles off partway.
		if(eventCount.counter==6 && drawableObjectList.count==0)
		{
			this.deactivate();
		}
		else
		{	
			// Bubbles spawn only before fade-out, ten per timer100 tick, along the bottom edge at
			// a random x across the whole view width.
			if(eventCount.counter <4 && ObjectRegistry.timeSystem.timer100.isTimeUp())
			{
				float xRangeMax = ObjectRegistry.contextParameters.halfViewWidth;
				float yRangeMax = ObjectRegistry.contextParameters.halfViewHeight;
				for(int i=0;i<10;i++)
				{
					Entity bubble = ObjectRegistry.menuSuperSpawner.bubbleSpawner.spawn(Utility.getRandomFloat(-xRangeMax, xRangeMax), -yRangeMax,Utility.getRandomFloat(1.8f,4),1600,1600,1.0f,700);
					bubble.isScreenSpace = true; 
					drawableObjectList.add(bubble);
				}
			}
			
			drawableObjectList.update();
		}
	}

	@Override 
	public void scheduleForDraw() 
	{
		whiteScreen.scheduleForDraw();
		
		drawableObjectList.scheduleForDraw();
	}

	@Override
	public void preloadTextures() 
	{
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_small);
	}

	@Override
	public void allocate()
	{
		float zoom = ObjectRegistry.camera.GameScale;
		
		whiteScreen = new EnvironmentObject();
	    DrawableImage image = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.whitescreen);
	    // Scale is view width over image width, so a 100-pixel image on a 1280-pixel view is drawn
	    // 12.8 times its size.
	    whiteScreen.imageScale.setBaseValue((ObjectRegistry.contextParameters.viewWidth )/image.getWidth());
	  	whiteScreen.setImage(image);
	  	// Centre of the camera view, divided by its zoom.
	  	whiteScreen.setPosition(ObjectRegistry.camera.getHalfWidth()/zoom, ObjectRegistry.camera.getHalfHeight()/zoom);
	  	whiteScreen.opacity = 0.0f;
	  	whiteScreen.isScreenSpace = true;
	  	
	  	mTimeToFinish = 200;
	}

	@Override
	public void reset() 
	{
		whiteScreen.opacity = 0.0f;
	}
	
	@Override
	public void doScreenAction(int pAction) 
	{
	}
	
	public void setIncrementCounter(IncrementCounterCallback pTransitionCounter)
	{
		transitionCounter = pTransitionCounter;
	}
	
	public void endTransition()
	{
		// Jumps from holding (3) to fade-out (4); update starts the fade on its next call.
		eventCount.counter = 4;
	}
}

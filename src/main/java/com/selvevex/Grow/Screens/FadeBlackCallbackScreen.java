/*
 * Fades a black panel over the whole view from transparent to opaque on the transition layer, runs
 * a callback once the panel is fully black, and then removes itself after a delay. update drives
 * this: while the screen is active and opacity is exactly 1, the first such update fires the
 * callback and later updates tick a deactivation timer until it runs out. allocate must run before
 * activate, update or reset. setTimeToFinish must run before full opacity is reached and before
 * reset, because it creates the timer and arms the callback.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.GenericCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.Utility.Timer;

public class FadeBlackCallbackScreen extends Screen {

	private UIObject blackScreen;
	private long mTimeToFinish = 200;
	private Timer mDeactiveTimer;
	private GenericCallback callback;
	private boolean doCallback;
	
	/**
	 * Arms the callback and sets the fade length; the deactivation timer is always 200, whatever
	 * the argument.
	 */
	public void setTimeToFinish(long timeToFinish) {
		doCallback = true;
		mTimeToFinish = timeToFinish;
		mDeactiveTimer = new Timer(200);
	}//public void setTimeToFinish
	
	public void setCallback(GenericCallback callback) {
		this.callback = callback;
	}//public void setCallback()
	
	@Override
	public void activate() {
		blackScreen.opacity = 0.0f;
		mIsActive = true;
		
		FadeEffect fe = ObjectRegistry.superPool.effectFadePool.get();
		fe.setEndOpacity(1f);
		fe.setTimeToFinish(mTimeToFinish);
		blackScreen.addEffect(fe);
		
		ObjectRegistry.screenManager.addToTransitionLayer(this);
	}//public void activate

	@Override
	public void deactivate() {
		mIsActive = false;
		ObjectRegistry.screenManager.removeFromTransitionLayer(this);
	}//public void deactivate()
	
	@Override
	public void update() {
		blackScreen.update();
		if (mIsActive) {
			// Acts only once the fade has brought opacity to exactly 1.
			if (blackScreen.opacity == 1.0f) {
				mDeactiveTimer.update();
				if (doCallback) {
					callback.doCallback();
					
					// Cleared so the callback fires once per arming; later updates keep ticking
					// the timer until it runs out.
					doCallback = false;
				} else if (mDeactiveTimer.isTimeUp()) {
					deactivate();
				}//else if
			} 
		}//if mIsActive
	}//public void update
	
	@Override
	public void scheduleForDraw() {
		blackScreen.scheduleForDraw();
	}//public void scheduleForDraw()
	
	@Override
	public void doScreenAction(int actionCode) {
		
	}//public void doScreenAction
	
	@Override
	public void preloadTextures() {
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.panel_black);
	}//public void preloadTextures()

	@Override
	public void allocate() {
		blackScreen = new UIObject();
		
		DrawableImage img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black);
		img.setWidthHeight(ObjectRegistry.contextParameters.viewWidth, ObjectRegistry.contextParameters.viewHeight);
		blackScreen.setImage(img);
		
		
		blackScreen.position.X = ObjectRegistry.contextParameters.halfViewWidth;
		blackScreen.position.Y = ObjectRegistry.contextParameters.halfViewHeight;
		blackScreen.isScreenSpace = true;
		blackScreen.opacity = 0f;
		
		// Each allocate puts the fade length back to 200.
		mTimeToFinish = 200;
	}//public void allocate

	@Override
	public void reset() {
		// Re-arms the callback and hides the panel so the screen can be used again; this needs the
		// timer that setTimeToFinish creates.
		doCallback = true;
		blackScreen.opacity = 0f;
		mDeactiveTimer.reset();
	}//public void reset

}//public class FadeBlackCallbackScreen extends Screen

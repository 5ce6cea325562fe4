/*
 * Shows a splash logo over a full-screen white backdrop on the screen manager's transition layer.
 * After 500 elapsed timer units the backdrop becomes pressable, and either a press or the end of
 * the 4000-unit timer starts the exit chain. The chain first fades the logo, then fades the
 * backdrop, then removes the screen, with each step's callback calling doScreenAction with the
 * next action. allocate must run before update, because update reads wholeScreenButton.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Entity.EntityManagerSimple;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.UI.ButtonCallback;
import com.selvevex.Grow.Utility.Timer;

public class MenuScreenLogo extends Screen {

	public static final int EXIT_MENU = 0;
	public int MenuSelectionState;
	private UIObject logo;
	private ButtonCallback wholeScreenButton;
	private Timer timer;
	/**
	 * Set once the exit chain starts, so neither a later press nor the expired timer can start
	 * another logo fade.
	 */
	private boolean disabled;

	public MenuScreenLogo() {
		this.drawableObjectList = new EntityManagerSimple(5);
		this.setBlocking(true);
		// The splash lasts as long as this timer runs, after which update starts the exit chain
		// without any input.
		this.timer = new Timer(4000);
		this.disabled = false;
	}
	
	@Override
	public void activate() {
		// The mIsActive guard keeps repeated activate calls from adding the screen to the
		// transition layer more than once.
		if (!this.mIsActive) {
			this.mIsActive = true;
			ObjectRegistry.screenManager.addToTransitionLayer(this);
		}
	}
	
	@Override
	public void deactivate() {
		if (this.mIsActive) {
			this.mIsActive = false;
			ObjectRegistry.screenManager.removeFromTransitionLayer(this);
		}
	}

	@Override
	public void preloadTextures() {}

	@Override
	public void allocate() {
		this.wholeScreenButton = new ButtonCallback();
		DrawableImage[] mStateImages = {
					ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.whitescreen),
					ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.whitescreen),
					ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.whitescreen),
					ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.whitescreen)
					};
		this.wholeScreenButton.setButtonImageState(mStateImages);
		// Scales the white image so its width matches the view, e.g. a 100-wide image on an
		// 800-wide view gets a scale of 8.
		this.wholeScreenButton.imageScale.setBaseValue((float)ObjectRegistry.contextParameters.viewWidth / this.wholeScreenButton.getWidth());
		this.wholeScreenButton.setPosition(ObjectRegistry.contextParameters.halfViewWidth, ObjectRegistry.contextParameters.halfViewHeight);
		this.wholeScreenButton.setCallback(new ScreenActionCallback(this, MenuScreenLogo.EXIT_MENU));
		this.wholeScreenButton.isScreenSpace = true;
		this.wholeScreenButton.opacity = 1f;
		// Starts unpressable so an early tap cannot skip the splash, and update enables it once
		// 500 has elapsed.
		this.wholeScreenButton.isPressable = false;
		this.wholeScreenButton.playSound = false;
		this.drawableObjectList.add(this.wholeScreenButton);
		
		this.logo = new UIObject();
		this.logo.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.epicpixel_logo));
		this.logo.setPosition(ObjectRegistry.contextParameters.halfViewWidth, ObjectRegistry.contextParameters.halfViewHeight);
		this.logo.isScreenSpace = true;
		this.logo.imageScale.setBaseValue(1.3f);
		this.drawableObjectList.add(this.logo);
	}

	@Override
	public void reset() {}

	@Override
	public void update() {
		this.timer.update();
		if(this.timer.getElapsed() >= 500){
			this.wholeScreenButton.isPressable = true;
		}
		// The disabled check stops the exit chain from being re-entered on every frame after the
		// timer is up.
		if(this.timer.isTimeUp() && !this.disabled){
			doScreenAction(MenuScreenLogo.EXIT_MENU);
		}
		this.drawableObjectList.update();
	}

	@Override
	public void scheduleForDraw() {
		this.drawableObjectList.scheduleForDraw();
	}
	
	@Override
	public boolean doBackButton(){
		return true;
	}

	@Override
	public void doScreenAction(int action) {
		switch (action) {
			case EXIT_MENU:
				// fade out the logo first, then continue with action 2
				if(!this.disabled){
					this.disabled = true;
					FadeEffect mEffect = new FadeEffect();
					mEffect.setEndOpacity(0);
					mEffect.setTimeToFinish(250);
					mEffect.setCallback(new ScreenActionCallback(this, 2));
					this.logo.addEffect(mEffect);
				}
				break;
			// Last step of the chain, reached from the backdrop fade's callback in case 2.
			case 1:
				ObjectRegistry.screenManager.removeFromTransitionLayer(this);
				break;
			case 2:
				// fade out the white background, then remove the screen via action 1
				FadeEffect mEffect = new FadeEffect();
				mEffect.setEndOpacity(0);
				mEffect.setTimeToFinish(250);
				mEffect.setCallback(new ScreenActionCallback(this, 1));
				this.wholeScreenButton.addEffect(mEffect);
				break;
		}
	}

}

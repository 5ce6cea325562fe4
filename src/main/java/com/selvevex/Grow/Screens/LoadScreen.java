/*
 * Abstract base for loading screens: a full-width background, a scaled panel, a looping loading
 * animation and a play button that starts hidden. The expected order is preloadTextures, then
 * allocate, then activate; update and scheduleForDraw then run each frame. When loading ends,
 * setScreenReady fades the loading animation out and fades the button in. Subclasses put their own
 * content in drawableObjectList, which update and scheduleForDraw process together with the shared
 * objects.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.ActivateScreenCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.UI.ButtonCallback;

public abstract class LoadScreen extends Screen {

	/**
	 * State codes stored in mLoadingState and returned by isLoading.
	 */
	public static byte LOADING = 0;
	public static byte READY = 1;
	public byte mLoadingState;
	
	protected long mTimeToFinish;
	protected UIObject bgObj;
	protected UIObject loadingObj;
	protected UIObject panel;
	protected ButtonCallback readyButton;
	public float mainScale;

	public LoadScreen()
	{
		super();
		mIsActive = false;
		// A new screen starts inactive and loading; setScreenReady is what moves it to READY.
		mLoadingState = LOADING;
	}
	
	/**
	 * Despite the name, this returns the state byte (LOADING or READY), not a boolean.
	 */
	public byte isLoading()
	{
		return mLoadingState;
	}
	
	public void preloadTextures()
	{
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_bg);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_panel);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_play_up);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_play_down);
	}
	
	/**
	 * Builds every shared object, so it must run before update, activate or scheduleForDraw touch
	 * them. The panel must be built before the loading animation and the button, because their
	 * positions are computed from its scaled size.
	 */
	public void allocate()
	{
		DrawableImage image;
		DrawableAnimation anime;
		
		bgObj = new UIObject();
		image = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.loadscreen_bg);
		bgObj.setImage(image);
		// Scales the background so its width matches the view: an 800-wide view and a 400-wide
		// image give a scale of 2.0.
		bgObj.imageScale.setBaseValue((float)ObjectRegistry.contextParameters.viewWidth / (float)image.getWidth());
		bgObj.position.X =  ObjectRegistry.contextParameters.halfViewWidth;
		bgObj.position.Y =  ObjectRegistry.contextParameters.halfViewHeight;
		bgObj.isScreenSpace = true;
		bgObj.opacity =  1.0f;
			
		panel = new UIObject();
		image = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.loadscreen_panel);
		panel.setImage(image);
		// Fits the panel to 95% of the in-game view width: 1000 / 500 * 0.95 = 1.9.
		panel.imageScale.setBaseValue((float)ObjectRegistry.contextParameters.viewWidthInGame / (float)image.getWidth() * 0.95f);
		panel.opacity =  1.0f;
			
		loadingObj = new UIObject();
		anime = ObjectRegistry.animationLibrary.getAnimationRecyclable(R.drawable.loadscreen_loading1);
		anime.isReplay = true;
		anime.isLoopReverse = false;
		anime.setTimePerFrame(167);
		loadingObj.setImage(anime);
		loadingObj.opacity =  1.0f;
		// Sets the animation one full animation-width in from the panel's right edge and one full
		// height in from its low-Y edge.
		loadingObj.position.X =  panel.position.X + panel.getScaledHalfWidth() - loadingObj.getScaledHalfWidth() * 2.0f;
		loadingObj.position.Y =  panel.position.Y - panel.getScaledHalfHeight() + loadingObj.getScaledHalfHeight() * 2.0f;

		readyButton = new ButtonCallback(0, 0);
		// Four image states: the first two use the "up" image and the last two the "down" image.
		DrawableImage[] buttonImages = new DrawableImage[4];
		buttonImages[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_play_up);				
		buttonImages[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_play_up);
	
		buttonImages[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_play_down);				
		buttonImages[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_play_down);
		
		readyButton.setButtonImageState(buttonImages);
		readyButton.setCallback(new ActivateScreenCallback(GameInfo.loadScreenManager.fadeScreen));
		// Uses the same formula as the loading animation, so the button takes that animation's
		// place once it fades in.
		readyButton.position.X =  panel.position.X + panel.getScaledHalfWidth() - readyButton.getScaledHalfWidth() * 2.0f;
		readyButton.position.Y =  panel.position.Y - panel.getScaledHalfHeight() + readyButton.getScaledHalfHeight() * 2.0f;
		
		readyButton.playSound = false;
	}
	
	public void update()
	{
		drawableObjectList.update();
		bgObj.update();
		loadingObj.update();
		// The button is updated only while it can be pressed. Before setScreenReady it stays
		// frozen and invisible.
		if (readyButton.isPressable)
			readyButton.update();		
	}
	
	public void setScreenReady()
	{
		mLoadingState = READY;
		
		// Sets opacity to 1 at once and also adds a fade toward 1 over 1000 time units.
		FadeEffect readyEffect = new FadeEffect();	
		readyEffect.setEndOpacity(1.0f);
		readyEffect.setTimeToFinish(1000);
		readyButton.addEffect(readyEffect);
		readyButton.opacity = 1.0f;
		readyButton.isPressable = true;
		
    	FadeEffect loadingFadeOut = new FadeEffect();
    	loadingFadeOut.setEndOpacity(0.0f);
    	loadingFadeOut.setTimeToFinish(1000);
    	loadingObj.addEffect(loadingFadeOut);
	}
	
	/**
	 * Brings the screen back to its pre-ready look so it can be shown again. It does not set
	 * mIsActive; the subclasses do that.
	 */
	public void activate()
	{
		loadingObj.opacity =  1.0f;
		readyButton.opacity = 0.0f;
		readyButton.isPressable = false;
	}
	
	public void deactivate()
	{
		mIsActive = false;
		readyButton.isPressable = false;
	}
	
	public void scheduleForDraw()
	{
		// The shared objects are scheduled first and subclass content last.
		bgObj.scheduleForDraw();
		panel.scheduleForDraw();
		loadingObj.scheduleForDraw();
		readyButton.scheduleForDraw();
		drawableObjectList.scheduleForDraw();
	}

}

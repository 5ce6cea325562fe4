/*
 * Shows the results panel at the end of a survival run: the run's score, the stored high score,
 * the coins collected, the habitat number, and replay, menu and next buttons. preloadTextures
 * reserves the textures. allocate builds the UI objects once, inside one group centred on the
 * view. activate fills in the per-run numbers, records the high score and coins in
 * GameInfo.database, switches off the gameplay screens and puts this screen on the UI layer.
 * update then steps through a small counter-driven sequence that can slam a high-score stamp onto
 * the panel, and the do* methods carry out restart, resume, menu and next-level actions.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.IncrementCounterCallback;
import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Effects.ResizeGrowFloatEffect;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Entity.UIObjectGroupMove;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowActivity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.UI.ButtonCallback;
import com.selvevex.Grow.Utility.Timer;

public class GameScreenSurvivalEnd extends ActionScreen {
	private ButtonCallback mReplayButton;
	private ButtonCallback mMenuButton;
	private ButtonCallback mNextButton;
	//using Timer
	private Timer mEventTimer = new Timer(500);
	/**
	 * Holds the step of the sequence in update. At 0 the sequence starts; at 1 update does nothing
	 * and leaves the change to the resize effect that holds this as its callback; at 2 the timer
	 * is armed; at 3 the sequence is idle. activate resets it to 0 so each showing replays the
	 * sequence.
	 */
	private IncrementCounterCallback triggerCallback = new IncrementCounterCallback();
	/**
	 * In this class it is only reset to 0, by activate.
	 */
	private IncrementCounterCallback triggerRestart = new IncrementCounterCallback();
	public UIObject blackScreen;
	public UIObjectGroupMove mPanelGroup;
	public UIObject hudPanel;
	public UIObject winText;
	public UIObject worldText;
	public UIObject worldNumber;
	public UIObject highscore;
	public UIObject highscoreLabel;
	public UIObject highscoreStamp;
	public UIObject nextLevelLock;
	public UIObject scoreLabel;
	public UIObject score;
	public UIObject coinsNum;
	public UIObject coinsNumLabel;
	/**
	 * Set from updateHighScore in activate; update reads it to decide whether the stamp animation
	 * plays.
	 */
	private boolean mIsNewHighscore = false;

	/**
	 * Marks the following level as unlocked for the current mode. getNextLevelNumbers runs before
	 * worldNum and levelNum are read, and doNextLevel later loads the same pair.
	 */
	public void unlockNextLevel()
	{
		getNextLevelNumbers();
		//update next level unlocked
		GameInfo.database.unlockLevel(GameInfo.gameMode, worldNum, levelNum);
	}

	/**
	 * Prepares the panel for one showing and must run after allocate, since it dereferences the
	 * objects built there. The high score is updated before it is read back, so the displayed best
	 * already includes this run when the run beat it.
	 */
	public void activate()
	{
		final float gameScale = ObjectRegistry.contextParameters.gameScale;
		mIsNewHighscore = GameInfo.database.updateHighScore(GameInfo.gameMode, GameInfo.worldNumber, GameInfo.levelNumber, GameInfo.currentGameScore.getScore());
		//intialize
		highscoreStamp.opacity = 0.0f;
		DrawableNumber ds = (DrawableNumber) highscore.getImage();
		ds.setNumber(GameInfo.database.getScore(GameInfo.gameMode, GameInfo.worldNumber, GameInfo.levelNumber));
		//base position configuration
		highscore.setPosition((hudPanel.getScaledHalfWidth() - 20) * gameScale, (hudPanel.getScaledHalfHeight() - 30) * gameScale);
		// allocate never adds highscore or its label to the group, so removing before adding keeps
		// exactly one copy when activate runs again.
		mPanelGroup.removeElement(highscore);
		mPanelGroup.add(highscore);
		// The label goes 45 scaled units left of where the right-aligned digits begin, so it
		// follows the number's width; with gameScale 1.5 the gap is 67.5. This must come after
		// setNumber, because the digit count changes that starting X.
		highscoreLabel.setPosition(ds.getStartingXPosition(highscore.position.X, highscore.imageScale.getEffectValue() * gameScale, highscore.getWidth()) - (45 * gameScale), highscore.position.Y);
		mPanelGroup.removeElement(highscoreLabel);
		mPanelGroup.add(highscoreLabel);
		mPauseState = NOTHING;
		mDrawScreen = true;
		DrawableNumber ds2 = (DrawableNumber) score.getImage();
		ds2.setNumber(GameInfo.currentGameScore.getScore());
		//add game coins
		GameInfo.database.addCoins(GameInfo.currentGoldCount);
		DrawableNumber ds3 = (DrawableNumber) coinsNum.getImage();
		ds3.setNumber(GameInfo.currentGoldCount);
		// Restarts the update sequence and re-enables the buttons that an earlier press disabled.
		triggerCallback.counter = 0;
		triggerRestart.counter = 0;
		mReplayButton.isPressable = true;
		mMenuButton.isPressable = true;
		blackScreenFG.opacity = 0.0f;
		//disable hud
		ObjectRegistry.hudScreen.deactivate();
		GameInfo.gameThread.mPlayerScreen.deactivate();
		GameInfo.gameThread.mFailScreen.deactivate();
		ObjectRegistry.screenManager.addToUILayer(this);
		ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.harp), false);
	}

	/**
	 * Draws nothing once doRestart has cleared mDrawScreen, while update keeps advancing the group
	 * and the foreground fade.
	 */
	public void scheduleForDraw()
	{
		if(mDrawScreen)
		{
			mPanelGroup.scheduleForDraw();			
			blackScreenFG.scheduleForDraw();
		}
	}

	public void update()
	{
		super.update();
		mPanelGroup.update();
		blackScreenFG.update();
		// In case 0 with a new high score, the stamp starts and the counter moves to 1; without
		// one the counter is bumped twice, straight to 2. No case matches 1, so the sequence waits
		// there for the resize effect's callback. Case 2 re-arms the timer once and moves to 3,
		// where nothing more happens.
		switch(triggerCallback.counter)
		{
		case 0:
			//if highscore
			if(mIsNewHighscore && triggerCallback.counter == 0) 
			{					
				// The stamp fades in over 100 while the resize runs for 300, so it is fully opaque
				// well before it settles.
				FadeEffect fe = ObjectRegistry.superPool.effectFadePool.get();
				fe.setEndOpacity(1.0f);
				fe.setTimeToFinish(100);
				highscoreStamp.addEffect(fe);
				ResizeGrowFloatEffect rgf = ObjectRegistry.superPool.effectResizeImagePool.get();
				rgf.setCallback(triggerCallback);
				// Overrides the 0.5 base from allocate: the stamp starts at four times size with
				// no extra scale, and setEndSize sends the extra part toward -3.2, the value the
				// shrink ends on.
				highscoreStamp.imageScale.setBaseValue(4.0f);
				highscoreStamp.imageScale.setAdditionalValue(0.0f);
				rgf.setEndSize(-3.2f, highscoreStamp.imageScale);
				rgf.setTimeToFinish(300);
				highscoreStamp.addEffect(rgf);
				ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.slam_door), false);
			}
			else
			{
				triggerCallback.counter++;
			}
			triggerCallback.counter++;
			break;
		case 2:				
			if(triggerCallback.counter == 2)
			{
				mEventTimer.set(300);
				mEventTimer.reset();
			}
			triggerCallback.counter = 3;
			break;
		case 3:
				
			break;
		}
	}

	/**
	 * Guarded so that a second replay press during the transition is ignored. The foreground fades
	 * to clear over 300 and carries a ScreenActionCallback with code 1 back to this screen.
	 * Meanwhile the player screen and HUD are reactivated and this panel stops drawing.
	 */
	public void doRestart()
	{
		if(mPauseState != RESTART)
		{			
			mReplayButton.isPressable = false;
			mPauseState = RESTART;
			FadeEffect fe = ObjectRegistry.superPool.effectFadePool.get();
			fe.setCallback(new ScreenActionCallback(this, 1));
			fe.setEndOpacity(0.0f);
			fe.setTimeToFinish(300);
			blackScreenFG.addEffect(fe);
			GameInfo.gameThread.mPlayerScreen.activate();			
			ObjectRegistry.hudScreen.activate();
			mDrawScreen = false;		
		}
	}

	/**
	 * Unlike the other actions it has no guard: it clears the pause state and the foreground
	 * opacity, deactivates this screen, then passes RESUME2 to doScreenAction.
	 */
	public void doResume()
	{
		mPauseState = NOTHING;
		blackScreenFG.opacity = 0.0f;
		deactivate();	
		doScreenAction(RESUME2);
	}

	/**
	 * The menu button is disabled and MENU recorded before GrowActivity.doFinish, so repeated
	 * presses do not call it again.
	 */
	public void doMenu()
	{
		if(mPauseState != MENU)
		{			
			mMenuButton.isPressable = false;
			mTransitionTimer.reset();
			mPauseState = MENU;
			GrowActivity.doFinish();
		}
	}

	/**
	 * Loads worldNum and levelNum as they stand. In this class only unlockNextLevel refreshes
	 * them, so their values depend on whether that has run.
	 */
	public void doNextLevel()
	{
		if(mPauseState != NEXTLEVEL)
		{			
			mNextButton.isPressable = false;
			mPauseState = NEXTLEVEL;
			GameInfo.game.loadWorldLevel(GameInfo.gameMode, worldNum, levelNum);
		}
	}

	public void reset()
	{
	}

	/**
	 * Reserves the textures that the images requested in allocate are built from.
	 */
	public void preloadTextures() 
	{
		//controls replay button in bottom left
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_replay_down);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_replay_up);
		//controls main menu button
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_menu_up);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_menu_down);
		//controls next level button
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_next_up);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_next_down);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_next_disabled);
		//controls menu screen pop up background
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.panel_winlose);
		//controls highscore text
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_text_highscore);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_text_survival_over);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_text_habitat);		
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.panel_black);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_text_score);			
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_star_on);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_star_off);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_text_coins);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_stamp_highscore);
	}

	/**
	 * Builds each panel object once. Children are placed from the panel's scaled half-size, with
	 * their pixel offsets multiplied by gameScale, so the layout grows with the screen.
	 */
	public void allocate() 
	{
		super.allocate();
		final float gameScale = ObjectRegistry.contextParameters.gameScale;
		final int viewWidth = ObjectRegistry.contextParameters.viewWidth;
		final int viewHeight = ObjectRegistry.contextParameters.viewHeight;
		final float halfViewWidth = ObjectRegistry.contextParameters.halfViewWidth;
		final float halfViewHeight = ObjectRegistry.contextParameters.halfViewHeight;
		DrawableImage ds;
		//initialize background				
		blackScreen = new UIObject();
		ds = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black);
		// The black panel covers the whole view and is centred by placing it at half width and
		// half height.
		ds.setWidthHeight(viewWidth, viewHeight);
		blackScreen.position.X = halfViewWidth;
		blackScreen.position.Y = halfViewHeight;
		blackScreen.setImage(ds);
		blackScreen.isScreenSpace = true;
		blackScreen.opacity = 0.0f;
		// The group is centred on the view; hudPanel at (0,0) sits on that centre.
		mPanelGroup = new UIObjectGroupMove();
		mPanelGroup.isScreenSpace = true;
		mPanelGroup.position.X = halfViewWidth;
		mPanelGroup.position.Y = halfViewHeight;
		//panel object
		hudPanel = new UIObject();
		ds = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_winlose);
		hudPanel.setImage(ds);
		hudPanel.imageScale.setBaseValue(0.9f);
		hudPanel.setPosition(0.0f, 0.0f);
		hudPanel.isScreenSpace = true;
		hudPanel.opacity = 1.0f;
		mPanelGroup.add(hudPanel);
				
		//bottom right button
		mNextButton = new ButtonCallback();
		DrawableImage[] ButtonImageState = {
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_next_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_next_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_next_down),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_next_down)};
		mNextButton.setButtonImageState(ButtonImageState);
		// Next sits at the panel's bottom right. X is half the panel width less half the button
		// width less 20; Y uses the unscaled panel half-height. For example, a panel half-height
		// of 150, a button half-height of 30 and gameScale 1 give Y = -(150-60-5) = -85.
		mNextButton.setPosition((hudPanel.getScaledHalfWidth() - mNextButton.getScaledHalfWidth() - 20) * gameScale, -(hudPanel.getHalfHeight() - mNextButton.getScaledHalfHeight() * 2.0f - 5.0f) * gameScale);			
		mNextButton.isScreenSpace = true;
		mNextButton.setCallback(new ScreenActionCallback(this, 4));
		// Starts hidden and unpressable; activate re-enables only replay and menu.
		mNextButton.opacity = 0.0f;
		mNextButton.isPressable = false;
		mPanelGroup.add(mNextButton);
		
		// Placed at the next button's position and hidden at first.
		nextLevelLock = new UIObject();
		ds = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_next_disabled);
		nextLevelLock.setPosition(mNextButton.position.X, mNextButton.position.Y);
		nextLevelLock.setImage(ds);
		nextLevelLock.imageScale.setBaseValue(1.0f);
		nextLevelLock.isScreenSpace = true;
		nextLevelLock.opacity = 0.0f;
		mPanelGroup.add(nextLevelLock);
		//menu button
		mMenuButton = new ButtonCallback();
		DrawableImage[] ButtonImageState2 = {
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_down),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_down)};
		mMenuButton.setButtonImageState(ButtonImageState2);
		// Menu sits one button width plus 20 to the left of next, on the same row. With next at X
		// 150, a half width of 40 and gameScale 1, it lands at 150-(80+20) = 50.
		mMenuButton.setPosition(mNextButton.position.X - (mMenuButton.getHalfWidth() * 2.0f + 20) * gameScale, mNextButton.position.Y);
		mMenuButton.isScreenSpace = true;
		mMenuButton.setCallback(new ScreenActionCallback(this, 3));
		mMenuButton.opacity = 1.0f;
		mMenuButton.isPressable = true;
		mPanelGroup.add(mMenuButton);
		
		//bottom left button
		mReplayButton = new ButtonCallback();
		DrawableImage[] ButtonImageState1 = {
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replay_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replay_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replay_down),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replay_down)};
		mReplayButton.setButtonImageState(ButtonImageState1);
		// Replay repeats that step from menu, so in the same example it lands at -50.
		mReplayButton.setPosition(mMenuButton.position.X - (mReplayButton.getHalfWidth() * 2.0f + 20) * gameScale, mNextButton.position.Y);
		mReplayButton.isScreenSpace = true;
		mReplayButton.setCallback(new ScreenActionCallback(this, 2));
		mReplayButton.opacity = 1.0f;
		mReplayButton.isPressable = true;
		mPanelGroup.add(mReplayButton);
		
		winText = new UIObject();
		ds = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_survival_over);
		winText.imageScale.setBaseValue(1.2f);
		winText.setImage(ds);
		winText.setPosition(0.0f, winText.getScaledHalfHeight() * 2.5f * gameScale);
		winText.isScreenSpace = true;
		winText.opacity = 1.0f;				
		mPanelGroup.add(winText);
		// highscore and highscoreLabel are built here, but activate is what positions them and
		// adds them to the group.
		highscore = new UIObject();
		DrawableNumber ds5 = ObjectRegistry.superPool.drawableNumberPool.get();
		ds5.showComma = true;
		ds5.setAlignment(DrawableNumber.AlignRight);
		ds5.setStyle(DrawableNumber.StyleBlack);
		highscore.imageScale.setBaseValue(0.45f);
		highscore.setImage(ds5);
		highscore.isScreenSpace = true;
		highscore.opacity = 1.0f;	
		highscoreLabel = new UIObject();
		ds = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_highscore);
		highscoreLabel.imageScale.setBaseValue(0.5f);
		highscoreLabel.setImage(ds);
		highscoreLabel.isScreenSpace = true;
		highscoreLabel.opacity = 1.0f;
		highscoreStamp = new UIObject();
		ds = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_stamp_highscore);
		highscoreStamp.imageScale.setBaseValue(0.5f);
		highscoreStamp.setImage(ds);
		// The stamp sits inside the panel's left edge, 40 units in, and just below the centre
		// line.
		highscoreStamp.setPosition(-(hudPanel.getScaledHalfWidth() - highscoreStamp.getScaledHalfWidth() - 40) * gameScale, -(highscoreStamp.getScaledHalfHeight() + 25) * gameScale);
		highscoreStamp.isScreenSpace = true;
		highscoreStamp.opacity = 0.0f;	
		mPanelGroup.add(highscoreStamp);
		
		
		worldText = new UIObject();
		ds = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_habitat);
		worldText.imageScale.setBaseValue(0.5f);
		worldText.setImage(ds);
		worldText.setPosition(-(hudPanel.getScaledHalfWidth() - 45) * gameScale, (hudPanel.getScaledHalfHeight() - 30) * gameScale);
		worldText.isScreenSpace = true;
		worldText.opacity = 1.0f;
		mPanelGroup.add(worldText);
		worldNumber = new UIObject();
		DrawableNumber ds7 = ObjectRegistry.superPool.drawableNumberPool.get();
		ds7.setAlignment(DrawableNumber.AlignLeft);
		ds7.setStyle(DrawableNumber.StyleBlack);
		// The world number is read from GameInfo here, once, when allocate runs.
		ds7.setNumber(GameInfo.worldNumber);
		worldNumber.imageScale.setBaseValue(0.45f);
		worldNumber.setImage(ds7);
		worldNumber.setPosition(worldText.position.X + (30.0f * gameScale), worldText.position.Y);
		worldNumber.isScreenSpace = true;
		worldNumber.opacity = 1.0f;
		mPanelGroup.add(worldNumber);
		scoreLabel = new UIObject();
		ds = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_score);
		scoreLabel.imageScale.setBaseValue(0.7f);
		scoreLabel.setImage(ds);
		scoreLabel.setPosition(-(hudPanel.getScaledHalfWidth() - 54) * gameScale, (10 * gameScale));
		scoreLabel.isScreenSpace = true;
		scoreLabel.opacity = 1.0f;
		mPanelGroup.add(scoreLabel);
		score = new UIObject();
		DrawableNumber ds8 = ObjectRegistry.superPool.drawableNumberPool.get();
		ds8.setAlignment(DrawableNumber.AlignLeft);
		ds8.showComma = true;
		ds8.setStyle(DrawableNumber.StyleBlack);
		// activate replaces this with the run's score.
		ds8.setNumber(GameInfo.levelNumber);
		score.imageScale.setBaseValue(0.8f);
		score.setImage(ds8);
		score.setPosition(-(hudPanel.getScaledHalfWidth() - 30) * gameScale, scoreLabel.position.Y - ((scoreLabel.getScaledHalfHeight() + 10) * gameScale));
		score.isScreenSpace = true;
		score.opacity = 1.0f;
		mPanelGroup.add(score);
		coinsNumLabel = new UIObject();
		coinsNumLabel.imageScale.setBaseValue(0.7f);
		ds = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_coins);
		coinsNumLabel.setImage(ds);
		coinsNumLabel.setPosition((hudPanel.getScaledHalfWidth() - coinsNumLabel.getScaledHalfWidth() - 20) * gameScale, scoreLabel.position.Y);
		coinsNumLabel.isScreenSpace = true;
		coinsNumLabel.opacity = 1.0f;
		mPanelGroup.add(coinsNumLabel);
		coinsNum = new UIObject();
		DrawableNumber ds9 = ObjectRegistry.superPool.drawableNumberPool.get();
		ds9.setAlignment(DrawableNumber.AlignLeft);
		ds9.showComma = true;
		ds9.setStyle(DrawableNumber.StyleBlack);
		// activate replaces this with the run's gold count before the panel is drawn.
		ds9.setNumber(10890);
		coinsNum.imageScale.setBaseValue(0.8f);
		coinsNum.setImage(ds9);
		// The coin count shares the score row, 20 scaled units left of its label.
		coinsNum.setPosition(coinsNumLabel.position.X - (20 * gameScale), score.position.Y);
		coinsNum.isScreenSpace = true;
		coinsNum.opacity = 1.0f;
		mPanelGroup.add(coinsNum);
	}
}

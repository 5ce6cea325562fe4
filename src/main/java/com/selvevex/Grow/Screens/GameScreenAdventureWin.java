/*
 * Runs the win panel shown after an adventure level is cleared: activate records the result in
 * GameInfo.database (first-clear unlocks, high score, coins, stars, next-level unlock) and fills
 * the panel, then update plays the reveal in stages each frame. allocate must run before activate,
 * because it builds the panel group, buttons and number images that activate writes into, and
 * preloadTextures allocates the textures those images use. Two IncrementCounterCallback counters
 * hold the stage state that update shares with the effects it starts: triggerCallback steps the
 * high-score stamp, the star reveal and the lock fade, and triggerMsg steps the unlock popups one
 * bit of msgByte at a time. doRestart, doMenu and doNextLevel each guard on mPauseState, so
 * repeating an action does nothing until activate resets it.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.IncrementCounterCallback;
import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Effects.MoveToPos;
import com.selvevex.Grow.Effects.ResizeGrowFloatEffect;
import com.selvevex.Grow.Entity.EntityManagerSimple;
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
import com.selvevex.Grow.Utility.Vector2;

import java.util.HashMap;

public class GameScreenAdventureWin extends ActionScreen {
	/**
	 * Screen-space group centred on the view; hudPanel sits at (0,0) and the other panel elements
	 * are placed relative to that point.
	 */
	public UIObjectGroupMove mPanelGroup;

	public UIObject hudPanel;
	public UIObject nextLevelLock;
	public UIObject worldText;
	public UIObject worldNumber;
	public UIObject levelNumber;
	public UIObject scoreLabel;
	public UIObject score;
	public UIObject coinsNumLabel;
	public UIObject coinsNum;
	public UIObject star1;
	public UIObject star2;
	public UIObject star3;
	public UIObject highscore;
	public UIObject highscoreLabel;
	public UIObject winText;
	public UIObject highscoreStamp;

	/**
	 * Shared stage timer: set to 300 ms before the first star and 500 ms between stars, and it
	 * also gates the lock fade in stage 4.
	 */
	private Timer mEventTimer = new Timer(500);
	/**
	 * How long an unlock popup stays fully shown before fading; it is only counted while the popup
	 * is in its hold stage.
	 */
	private Timer mMsgTimer = new Timer(2000);
	/**
	 * Interval between firework bursts on the last level.
	 */
	private Timer fireworkTimer = new Timer(250);
	/**
	 * Reveal stage in update: 0 stamp, 2 and 3 stars, 4 lock fade; at 1 it waits for the stamp's
	 * resize effect callback.
	 */
	private IncrementCounterCallback triggerCallback = new IncrementCounterCallback();
	private IncrementCounterCallback triggerRestart = new IncrementCounterCallback();
	/**
	 * Popup stage: 0 start, 2 hold, 4 finish; the odd values are waits for the slide and fade
	 * effect callbacks.
	 */
	private IncrementCounterCallback triggerMsg = new IncrementCounterCallback();
	private boolean mIsNewHighscore = false;
	/**
	 * Set when no next level exists; turns on fireworks and keeps stage 4 from fading the lock.
	 */
	private boolean mIsLastLevel = false;
	private int fireworkCount = 0;
	private Vector2 fireworkPos = new Vector2();
	
	
	
	public UIObject mMsgPanel;
	public UIObject mMsg;
	
	private ButtonCallback mReplayButton;
	private ButtonCallback mMenuButton;
	private ButtonCallback mNextButton;
	
	private DrawableImage mStarOn;
	private DrawableImage mStarOff;
	/**
	 * Stars earned this run; stage 3 lights star1 to star3 until starCount reaches this.
	 */
	private byte numStars;
	private byte starCount;
	private boolean showStarOn;
	/**
	 * Pending unlock popups as bits, 0x01 new habitat and 0x02 new item; each bit is cleared once
	 * its popup finishes.
	 */
	private byte msgByte;
	/**
	 * Bit value of the popup being checked, counted up from 1 by update.
	 */
	private byte currentMsg;

	public GameScreenAdventureWin() {

		drawableObjectList = new EntityManagerSimple(200);
	}

	/**
	 * Unlocks only the one level held in worldNum and levelNum after getNextLevelNumbers runs.
	 */
	public void unlockNextLevel() {
		getNextLevelNumbers();
		GameInfo.database.unlockLevel(GameInfo.gameMode, worldNum, levelNum);
	}

	/**
	 * Unlocks the block of three levels that holds the level after the current one. Levels are
	 * grouped 1-3, 4-6 and so on, so with levelNum 5 the block is 4 to 6 ((5-1)/3*3+1 =
	 * 4). The loop also stops at the world's level count, so a short last block is never overrun.
	 */
	public void unlockCurrentThreeLevels() {
		int i = ((this.levelNum - 1) / 3) * 3 + 1;
		int iEnd = i + 3;
		int w = this.worldNum;
		// The level count is read again on each pass; a count of 0 unlocks nothing.
		while(i < iEnd && i <= GameInfo.database.getLevelCount(GameInfo.gameMode, w)) {
			GameInfo.database.unlockLevel(GameInfo.gameMode, w, i);
			i++;
		}
	}
	
	
	@Override
	public void activate() {
		float scale = ObjectRegistry.contextParameters.gameScale;
		// Popup state is reset before unlockItems sets new bits, so popups from an earlier win do
		// not carry over.
		this.msgByte = 0;
		this.currentMsg = 1;
		this.triggerMsg.counter = 0;
		//check for new unlocked items
		unlockItems();
		mIsNewHighscore = GameInfo.database.updateHighScore(GameInfo.gameMode,
				GameInfo.worldNumber, GameInfo.levelNumber, GameInfo.currentGameScore
						.getScore());
		
		// Update highscore display and move so that it'll fade in and out of
		// the correct position
		DrawableNumber number = (DrawableNumber) highscore.getImage();
		// The number shows the stored score as read back after updateHighScore.
		number.setNumber(GameInfo.database.getScore(GameInfo.gameMode,
				GameInfo.worldNumber, GameInfo.levelNumber));
		// Top-right corner of the panel, relative to the group centre.
		highscore.setPosition(
				(hudPanel.getScaledHalfWidth() - 20) * scale,
				(hudPanel.getScaledHalfHeight() - 30) * scale);
		// allocate never adds highscore to the group; removing before adding lets each activation
		// re-add it at the new position without building up extra entries.
		mPanelGroup.removeElement(highscore);
		mPanelGroup.add(highscore);
		// The label's x is worked back from where the right-aligned number starts at its current
		// scale, then 45 scaled units further left, so a longer score pushes the label left.
		highscoreLabel.setPosition(
				number.getStartingXPosition(highscore.position.X,
						highscore.imageScale.getEffectValue()*scale, highscore.getWidth()) - 45
						* scale, highscore.position.Y);
		mPanelGroup.removeElement(highscoreLabel);
		mPanelGroup.add(highscoreLabel);
		
		DrawableNumber number2 = (DrawableNumber) score.getImage();
		number2.setNumber(GameInfo.currentGameScore.getScore());

		// Clears the guard checked by doRestart, doMenu and doNextLevel so the buttons act again
		// on this win.
		mPauseState = NOTHING;
		mReplayButton.isPressable = true;
		mMenuButton.isPressable = true;
		
		// With a locked next level, its three-level block is unlocked now, but Next stays disabled
		// behind the lock image until update stage 4 fades the lock and enables it.
		if (isNextLevelExists()) {
			mIsLastLevel = false;
			if (!isNextLevelUnlocked()) {
				unlockCurrentThreeLevels();
				mNextButton.isPressable = false;
				mNextButton.opacity = 1f;
				nextLevelLock.opacity = 1f;
			} else {
				mNextButton.isPressable = true;
				nextLevelLock.opacity = 0f;				
			}
			
		} else {
			mNextButton.isPressable = false;
			mNextButton.opacity = 0f;
			nextLevelLock.opacity = 0f;				
			DrawableImage img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_adventure_complete);
			winText.setImage(img);
			mIsLastLevel = true;
			this.fireworkCount = 0;
			
		}		
		
		// Gold from this run is banked and shown, replacing the value allocate set.
		GameInfo.database.addCoins(GameInfo.currentGoldCount);
		DrawableNumber number3 = (DrawableNumber) coinsNum.getImage();
		number3.setNumber(GameInfo.currentGoldCount);
		
		// starCount goes back to 0 so the reveal lights stars from the first one.
		this.starCount = 0;
		this.showStarOn = true;
		
		// Stars come from this run's score against the level's maximum; only a higher count than
		// the stored one is written back, so a worse replay never lowers it.
		this.numStars = (byte) GameInfo.calcualteStars(GameInfo.currentGameScore.getScore(), 
				GameInfo.database.getMaxScore(GameInfo.gameMode, GameInfo.worldNumber, GameInfo.levelNumber));
		
		if (numStars > GameInfo.database.getStars(GameInfo.gameMode, GameInfo.worldNumber, GameInfo.levelNumber))
		{
			GameInfo.database.updateStars(GameInfo.gameMode, GameInfo.worldNumber, GameInfo.levelNumber, numStars);
		}
		
		// All stars start dark; update stage 3 lights them one by one.
		this.star1.setImage(mStarOff);
		this.star2.setImage(mStarOff);
		this.star3.setImage(mStarOff);

		// Both counters back to 0 restart the reveal from the stamp stage.
		triggerCallback.counter = 0;
		triggerRestart.counter = 0;
		blackScreenFG.opacity = 0;
		
		
		// The gameplay HUD and the player and fail screens are deactivated before this screen
		// joins the UI layer and drawing is switched on.
		ObjectRegistry.hudScreen.deactivate();
		GameInfo.gameThread.mPlayerScreen.deactivate();
		GameInfo.gameThread.mFailScreen.deactivate();

		ObjectRegistry.screenManager.addToUILayer(this);
		mDrawScreen = true;
	}

	public void unlockItems() {
		// Only while the level's stored score is 0. Each row unlocks one entry in its table and
		// sets a popup bit by type; a habitat row and an item row together give msgByte 0x03, and
		// rows of any other type are unlocked without a popup.
		if (GameInfo.database.getScore(GameInfo.gameMode,
				GameInfo.worldNumber, GameInfo.levelNumber) == 0)
		{
			HashMap<String,String>[] situationItems = GameInfo.database.getItemsToUnlock(GameInfo.worldNumber, GameInfo.levelNumber);
			for(HashMap<String,String> row : situationItems){
				if(row.get("type").equalsIgnoreCase("habitat")){
					msgByte |= 0x01;
				}else if (row.get("type").equalsIgnoreCase("item")){
					msgByte |= 0x02;
				}
				GameInfo.database.unlockRowInTable(row.get("tableName"), row.get("item"));
			}
		}
	}
	
	@Override
	public void scheduleForDraw()
	{
		// Nothing is drawn once doRestart clears mDrawScreen; blackScreenFG is scheduled after the
		// panel list.
		if (mDrawScreen)
		{
			drawableObjectList.scheduleForDraw();
			blackScreenFG.scheduleForDraw();
		}
	}
	@Override
	public void doRestart() {
		// The RESTART guard makes repeated calls do nothing until activate resets mPauseState. The
		// fade runs on blackScreenFG and its callback sends screen action 1 to this screen when it
		// ends, while the player screen and HUD come back at once and this screen stops drawing.
		if (mPauseState != RESTART) {
			this.mReplayButton.isPressable = false;
			mPauseState = RESTART;
			FadeEffect fe = ObjectRegistry.superPool.effectFadePool.get();
			fe.setCallback(new ScreenActionCallback(this, 1));
			fe.setEndOpacity(0f);
			fe.setTimeToFinish(300);
			this.blackScreenFG.addEffect(fe);

			GameInfo.gameThread.mPlayerScreen.activate();
			ObjectRegistry.hudScreen.activate();
			mDrawScreen = false;
		}
	}

	@Override
	public void doResume() {
		// Clears the state and overlay, leaves the UI layer, then passes RESUME2 on as a screen
		// action.
		this.mPauseState = NOTHING;
		this.blackScreenFG.opacity = 0;
		this.deactivate();
		doScreenAction(RESUME2);

	}

	@Override
	public void doMenu() {
		// The MENU guard and the disabled button keep a second press from calling doFinish again.
		if (mPauseState != MENU) {
			this.mMenuButton.isPressable = false;
			mTransitionTimer.reset();
			mPauseState = MENU;

			GrowActivity.doFinish();

		}
	}

	@Override
	public void doNextLevel() {
		// Loads the level held in the inherited worldNum and levelNum; the guard and the disabled
		// button stop a second load.
		if (mPauseState != NEXTLEVEL) {
			this.mNextButton.isPressable = false;
			mPauseState = NEXTLEVEL;

			GameInfo.game.loadWorldLevel(GameInfo.gameMode, worldNum, levelNum);
		}
	}

	@Override
	public void deactivate() {
		this.mIsActive = false;
		// highscoreStamp is null until allocate runs. The stamp goes back to the large start scale
		// of stage 0 and is hidden, so a later win without a new high score shows no stamp.
		if (this.highscoreStamp != null) {
			this.highscoreStamp.imageScale.setBaseValue(4);
			this.highscoreStamp.imageScale.setAdditionalValue(0);
			this.highscoreStamp.opacity = 0;
		}

		ObjectRegistry.screenManager.removeFromUILayer(this);
	}


	@Override
	public void reset() {

	}
	@Override
	public void update() {
		// super.update runs first, then the firework timer and every panel object, so effects
		// advance before the stages below read their counters.
		super.update();
		this.fireworkTimer.update();
		drawableObjectList.update();
		
		// On the last level a burst spawns at a random screen point every 250 ms for as long as
		// the screen updates.
		if (this.mIsLastLevel && this.fireworkTimer.isTimeUp())
		{
			this.fireworkTimer.reset();
			this.fireworkCount++;
			ObjectRegistry.camera.getRandomPositionOnScreen(this.fireworkPos);
			ObjectRegistry.superSpawner.sparkSpawner.novaSparkOnScreen(this.fireworkPos, 20, drawableObjectList);
		}

		// Bits are handled lowest first; a bit that is not set is skipped by stepping currentMsg.
		if (msgByte > 0)
		{
			//show unlock messages one at a time
			if ((msgByte & currentMsg) == currentMsg)
			{
				if (this.triggerMsg.counter == 0)
				{
					//Start popup
					triggerMsg.counter++;
					this.mMsgPanel.opacity = 1;
					this.mMsg.opacity = 1;
					// Panel and text start at viewHeight plus half the panel height, past the edge
					// of the view, and slide to viewHeight minus half the height over 500 ms.
					this.mMsgPanel.position.Y = ObjectRegistry.contextParameters.viewHeight + mMsgPanel.getScaledHalfHeight();
					this.mMsg.position.Y = ObjectRegistry.contextParameters.viewHeight + mMsgPanel.getScaledHalfHeight();
					// The old message image is recycled before a new one from the library replaces
					// it.
					this.mMsg.getImage().recycle();
					if (currentMsg == 1)
					{
						this.mMsg.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_msg_newhabitat));
					} else if (currentMsg == 2)
					{
						this.mMsg.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_msg_newitem));
					}
					
					MoveToPos effect = ObjectRegistry.superPool.effectMoveToPosPool.get();
					effect.setFinalPosition(this.mMsgPanel.position.X, ObjectRegistry.contextParameters.viewHeight - mMsgPanel.getScaledHalfHeight());
					// Only the panel's move carries the callback, so the counter moves on from 1
					// once when the slide ends and not twice.
					effect.setCallback(this.triggerMsg);
					effect.setTimeToFinish(500);
					this.mMsgPanel.addEffect(effect);
					MoveToPos effect2 = ObjectRegistry.superPool.effectMoveToPosPool.get();
					effect2.setFinalPosition(this.mMsgPanel.position.X, ObjectRegistry.contextParameters.viewHeight - mMsgPanel.getScaledHalfHeight());
					effect2.setTimeToFinish(500);
					this.mMsg.addEffect(effect2);
					// Restarted here but only counted once stage 2 begins.
					this.mMsgTimer.reset();
				
					
				} else if (this.triggerMsg.counter == 2)
				{
					//Delay
					this.mMsgTimer.update();
					// After 2000 ms of hold the counter goes to 3 and both parts fade out; again
					// only the panel's fade has the callback, which the finish stage waits on.
					if (this.mMsgTimer.isTimeUp())
					{
						triggerMsg.counter++;
						FadeEffect effect = ObjectRegistry.superPool.effectFadePool.get();
						effect.setEndOpacity(0);
						effect.setCallback(this.triggerMsg);
						this.mMsgPanel.addEffect(effect);
						FadeEffect effect2 = ObjectRegistry.superPool.effectFadePool.get();
						effect2.setEndOpacity(0);
						this.mMsg.addEffect(effect2);
						this.mMsgTimer.reset();
					}					
				} else if (this.triggerMsg.counter == 4)
				{
					// Clears the bit just shown. With msgByte 3 and currentMsg 1: 3 ^ 1 = 2 and 3
					// & 2 = 2; currentMsg becomes 2, that popup runs, then 2 & (2 ^ 2) = 0 and the
					// popup loop stops.
					msgByte &= (msgByte ^ currentMsg);
					this.triggerMsg.counter = 0;
					currentMsg++;
				}
			} else 
			{
				currentMsg++;
			}

		}

		switch (triggerCallback.counter) {
		case 0:
			// With a new high score the stamp fades in over 100 ms while its scale effect runs for
			// 250 ms from base 4 toward end size -3.2, with a slam sound; the counter goes to 1
			// and waits for the resize callback. Without one, the two increments take the counter
			// straight to 2.
			if (this.mIsNewHighscore && triggerCallback.counter == 0) {
				FadeEffect fe = ObjectRegistry.superPool.effectFadePool.get();
				fe.setEndOpacity(1);
				fe.setTimeToFinish(100);
				this.highscoreStamp.addEffect(fe);

				// Add a scale effect
				ResizeGrowFloatEffect e = ObjectRegistry.superPool.effectResizeImagePool
						.get();
				e.setCallback(triggerCallback);
				// Scale is reset here as well as in deactivate so the stamp effect always starts
				// from the same size.
				highscoreStamp.imageScale.setBaseValue(4);
				highscoreStamp.imageScale.setAdditionalValue(0);
				e.setEndSize(-3.2f, this.highscoreStamp.imageScale);
				e.setTimeToFinish(250);
				this.highscoreStamp.addEffect(e);
				ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.slam_door), false);

			} else {
				triggerCallback.counter++;
			}
			triggerCallback.counter++;
			break;
		case 2:
			if (triggerCallback.counter == 2)
			{
				// 300 ms before the first star.
				mEventTimer.set(300);
				mEventTimer.reset();
			}
			triggerCallback.counter = 3;
			break;
		case 3:
			this.mEventTimer.update();
			
			// Each branch lights the next star only when the timer is up and fewer than numStars
			// are lit, then waits 500 ms. With numStars 2: star1 at 300 ms, star2 at 800 ms, and
			// at 1300 ms no star branch applies to starCount 2, so the last branch moves to stage
			// 4. With numStars 0 the first expiry goes straight to stage 4.
			if( this.showStarOn && mEventTimer.isTimeUp() && starCount == 0 && starCount < numStars)
			{
				starCount = 1;
				star1.setImage(mStarOn);
				mEventTimer.set(500);
				mEventTimer.reset();
				ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.star1), false);
			
			
			}else if( this.showStarOn && mEventTimer.isTimeUp() && starCount == 1 && starCount < numStars)
			{
				starCount = 2;
				star2.setImage(mStarOn);			
				mEventTimer.set(500);
				mEventTimer.reset();
				ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.star2), false);

			}else if( this.showStarOn && this.mEventTimer.isTimeUp() && starCount == 2 && starCount < numStars)
			{
				starCount = 3;
				star3.setImage(mStarOn);
				mEventTimer.set(500);
				mEventTimer.reset();
				ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.star3), false);
				
			}else if (this.mEventTimer.isTimeUp())
			{
				// The timer is left expired, so stage 4 acts on its first frame.
				this.triggerCallback.counter = 4;
			}
			break;
		case 4:
			//FadeOut next level lock if it exists
			if (!this.mIsLastLevel)
			{
				this.mEventTimer.update();
				if (this.mEventTimer.isTimeUp())
				{
					triggerCallback.counter++;
					FadeEffect f = ObjectRegistry.superPool.effectFadePool.get();
					f.setCallback(this.triggerCallback);
					f.setEndOpacity(0.0f);
					f.setTimeToFinish(300);
					this.nextLevelLock.addEffect(f);
					mNextButton.isPressable = true;
				}
			}
			break;
			
		default:
			break;
		}

		

	}

	@Override
	public void preloadTextures() {
		// Textures for every image this class takes with getNewImage, allocated ahead of use.
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_button_replayb_down);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_button_replayb_up);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_button_menub_up);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_button_menub_down);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_button_nextb_up);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_button_nextb_down);
		ObjectRegistry.primativeLibrary
		.allocateTexture(R.drawable.ui_button_nextb_disabled);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.panel_winlose);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_text_highscore);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_text_level_cleared);
		

		ObjectRegistry.primativeLibrary
		.allocateTexture(R.drawable.ui_text_habitat);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.panel_black);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_text_score);
		ObjectRegistry.primativeLibrary
		.allocateTexture(R.drawable.ui_star_on);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_star_off);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_text_coins);
		ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.ui_stamp_highscore);
		ObjectRegistry.primativeLibrary
		.allocateTexture(R.drawable.ui_winscreen_msgbar);
		ObjectRegistry.primativeLibrary
		.allocateTexture(R.drawable.ui_msg_newitem);
		ObjectRegistry.primativeLibrary
		.allocateTexture(R.drawable.ui_msg_newhabitat);
		ObjectRegistry.primativeLibrary
		.allocateTexture(R.drawable.ui_text_adventure_complete);
	}

	@Override
	public void allocate() {
		
		super.allocate();
		float scale = ObjectRegistry.contextParameters.gameScale;
		int height = ObjectRegistry.contextParameters.viewHeight;
		float centerWidth = ObjectRegistry.contextParameters.halfViewWidth;
		float centerHeight = ObjectRegistry.contextParameters.halfViewHeight;

		mPanelGroup = new UIObjectGroupMove();
		mPanelGroup.isScreenSpace = true;
		mPanelGroup.position.X = centerWidth;
		mPanelGroup.position.Y = centerHeight;

		this.hudPanel = new UIObject();
		DrawableImage panel = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.panel_winlose);
		this.hudPanel.setImage(panel);
		// Panel background at the group centre, at 0.9 scale; its scaled half sizes set most of
		// the offsets below.
		this.hudPanel.imageScale.setBaseValue(0.9f);
		this.hudPanel.setPosition(0, 0);
		this.hudPanel.isScreenSpace = true;
		this.hudPanel.opacity = 1;
		mPanelGroup.add(this.hudPanel);

		// Buttons
		mNextButton = new ButtonCallback();
		// Four state images, two up then two down, handed to setButtonImageState.
		DrawableImage[] buttonImages = {
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_nextb_up),
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_nextb_up),
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_nextb_down),
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_nextb_down) };
		this.mNextButton.setButtonImageState(buttonImages);
		// Next sits at the panel's right edge, 20 units in, and near the bottom; menu and replay
		// line up to its left, each its own width plus 20 scaled units further over.
		this.mNextButton.setPosition(
				(this.hudPanel.getScaledHalfWidth()
						- mNextButton.getScaledHalfWidth() - 20)
						* scale,
				-((this.hudPanel.getHalfHeight()
						- mNextButton.getScaledHalfHeight() * 2 - 5) * scale));
		this.mNextButton.isScreenSpace = true;
		this.mNextButton.setCallback(new ScreenActionCallback(this, 4));
		this.mNextButton.opacity = 1;
		this.mNextButton.isPressable = true;
		mPanelGroup.add(this.mNextButton);

		// The disabled image sits on the Next button's position; activate decides its opacity.
		this.nextLevelLock = new UIObject();
		DrawableImage nextLock = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_nextb_disabled);
		this.nextLevelLock.setPosition(this.mNextButton.position.X, this.mNextButton.position.Y);
		this.nextLevelLock.setImage(nextLock);
		this.nextLevelLock.imageScale.setBaseValue(1f);
		this.nextLevelLock.isScreenSpace = true;
		this.nextLevelLock.opacity = 1;
		mPanelGroup.add(this.nextLevelLock);


		
		
		
		this.mMenuButton = new ButtonCallback();
		DrawableImage[] buttonImages2 = {
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_menub_up),
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_menub_up),
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_menub_down),
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_menub_down) };
		this.mMenuButton.setButtonImageState(buttonImages2);
		this.mMenuButton.setPosition(mNextButton.position.X
				- (mMenuButton.getHalfWidth() * 2 + 20) * scale,
				mNextButton.position.Y);
		this.mMenuButton.isScreenSpace = true;
		this.mMenuButton.setCallback(new ScreenActionCallback(this, 3));
		this.mMenuButton.opacity = 1;
		this.mMenuButton.isPressable = true;
		mPanelGroup.add(this.mMenuButton);

		this.mReplayButton = new ButtonCallback();
		DrawableImage[] buttonImages3 = {
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_replayb_up),
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_replayb_up),
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_replayb_down),
				ObjectRegistry.drawableImageLibrary
						.getNewImage(R.drawable.ui_button_replayb_down) };
		this.mReplayButton.setButtonImageState(buttonImages3);
		this.mReplayButton.setPosition(mMenuButton.position.X
				- (mReplayButton.getHalfWidth() * 2 + 20) * scale,
				mNextButton.position.Y);
		this.mReplayButton.isScreenSpace = true;
		this.mReplayButton.setCallback(new ScreenActionCallback(this, 2));
		this.mReplayButton.opacity = 1;
		this.mReplayButton.isPressable = true;
		mPanelGroup.add(this.mReplayButton);

		// Misc

		this.winText = new UIObject();
		DrawableImage levelClearedImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_level_cleared);
		this.winText.imageScale.setBaseValue(1.2f);
		this.winText.setImage(levelClearedImage);
		// Above the centre by 2.5 of its own scaled half heights.
		this.winText.setPosition(0, this.winText.getScaledHalfHeight() * (2.5f) * scale);
		this.winText.isScreenSpace = true;
		this.winText.opacity = 1;
		mPanelGroup.add(this.winText);
		
		// highscore and its label are not added to the group here; activate positions and adds
		// them.
		this.highscore = new UIObject();
		DrawableNumber hsNum = ObjectRegistry.superPool.drawableNumberPool.get();
		hsNum.showComma = true;
		hsNum.setAlignment(DrawableNumber.AlignRight);
		hsNum.setStyle(DrawableNumber.StyleBlack);
		this.highscore.imageScale.setBaseValue(0.45f);
		this.highscore.setImage(hsNum);
		this.highscore.isScreenSpace = true;
		this.highscore.opacity = 1;

		this.highscoreLabel = new UIObject();
		DrawableImage hsLabelImg = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_text_highscore);
		this.highscoreLabel.imageScale.setBaseValue(0.5f);
		this.highscoreLabel.setImage(hsLabelImg);
		this.highscoreLabel.isScreenSpace = true;
		this.highscoreLabel.opacity = 1;

		this.highscoreStamp = new UIObject();
		DrawableImage stamp = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_stamp_highscore);
		this.highscoreStamp.imageScale.setBaseValue(0.5f);
		this.highscoreStamp.setImage(stamp);
		// Left side of the panel, 40 units in, just below the centre line.
		this.highscoreStamp.setPosition(-(this.hudPanel.getScaledHalfWidth()
				- this.highscoreStamp.getScaledHalfWidth() - 40)
				* scale, -(this.highscoreStamp.getScaledHalfHeight() + 25)
				* scale);
		this.highscoreStamp.isScreenSpace = true;
		this.highscoreStamp.opacity = 0;
		mPanelGroup.add(this.highscoreStamp);

		this.worldText = new UIObject();
		DrawableImage world = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_habitat);
		this.worldText.imageScale.setBaseValue(0.5f);
		this.worldText.setImage(world);
		this.worldText.setPosition(-(this.hudPanel.getScaledHalfWidth() - 45) * scale, (this.hudPanel.getScaledHalfHeight() - 30) * scale);
		this.worldText.isScreenSpace = true;
		this.worldText.opacity = 1;
		mPanelGroup.add(this.worldText);
		
		this.worldNumber = new UIObject();
		DrawableNumber worldNumberImage = ObjectRegistry.superPool.drawableNumberPool.get();
		worldNumberImage.setAlignment(DrawableNumber.AlignLeft);
		worldNumberImage.setStyle(DrawableNumber.StyleBlack);
		worldNumberImage.setNumber(GameInfo.worldNumber);
		this.worldNumber.imageScale.setBaseValue(0.45f);
		this.worldNumber.setImage(worldNumberImage);
		// The world number sits 30 scaled units right of the habitat text, and the level number 10
		// units right of that.
		this.worldNumber.setPosition(this.worldText.position.X + 30 * scale, this.worldText.position.Y);
		this.worldNumber.isScreenSpace = true;
		this.worldNumber.opacity = 1;
		mPanelGroup.add(this.worldNumber);
		
		
		this.levelNumber = new UIObject();
		DrawableNumber levelNumberImage = ObjectRegistry.superPool.drawableNumberPool.get();
		levelNumberImage.setAlignment(DrawableNumber.AlignLeft);
		levelNumberImage.showPlusMinus = DrawableNumber.ShowMinus;
		levelNumberImage.setStyle(DrawableNumber.StyleBlack);
		levelNumberImage.setNumber(GameInfo.levelNumber);
		this.levelNumber.imageScale.setBaseValue(0.45f);
		this.levelNumber.setImage(levelNumberImage);
		this.levelNumber.setPosition(this.worldNumber.position.X + 10 * scale, this.worldText.position.Y);
		this.levelNumber.isScreenSpace = true;
		this.levelNumber.opacity = 1;
		mPanelGroup.add(this.levelNumber);
		

		this.scoreLabel = new UIObject();
		DrawableImage score = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_score);
		this.scoreLabel.imageScale.setBaseValue(0.7f);
		this.scoreLabel.setImage(score);
		this.scoreLabel.setPosition(-(this.hudPanel.getScaledHalfWidth() - 54) * scale, 10 * scale);
		this.scoreLabel.isScreenSpace = true;
		this.scoreLabel.opacity = 1;
		mPanelGroup.add(this.scoreLabel);
		
		this.score = new UIObject();
		DrawableNumber score2 = ObjectRegistry.superPool.drawableNumberPool.get();
		score2.setAlignment(DrawableNumber.AlignLeft);
		score2.showComma = true;
		score2.setStyle(DrawableNumber.StyleBlack);
		// Starting values for score and coins are replaced in activate by the run score and the
		// gold count.
		score2.setNumber(GameInfo.levelNumber);
		this.score.imageScale.setBaseValue(0.8f);
		this.score.setImage(score2);
		this.score.setPosition(-(this.hudPanel.getScaledHalfWidth() - 30) * scale, this.scoreLabel.position.Y - (this.scoreLabel.getScaledHalfHeight() + 10) * scale);
		this.score.isScreenSpace = true;
		this.score.opacity = 1;
		mPanelGroup.add(this.score);
		
		this.mStarOff = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_star_off);
		this.mStarOn = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_star_on);

		// star2 is placed first at the centre, since star1 and star3 are set 2.5 half sizes to
		// either side of it.
		this.star2 = new UIObject();
		this.star2.imageScale.setBaseValue(1f);
		this.star2.setImage(mStarOff);
		this.star2.setPosition(0, 0);
		this.star2.isScreenSpace = true;
		this.star2.opacity = 1;
		mPanelGroup.add(this.star2);

		this.star1 = new UIObject();
		this.star1.imageScale.setBaseValue(1f);
		this.star1.setImage(mStarOff);
		this.star1.setPosition(this.star2.position.X - this.star1.getScaledHalfWidth() * (2.5f) * scale, this.star2.position.Y);
		this.star1.isScreenSpace = true;
		this.star1.opacity = 1;
		mPanelGroup.add(this.star1);
		
		this.star3 = new UIObject();
		this.star3.imageScale.setBaseValue(1f);
		this.star3.setImage(mStarOff);
		this.star3.setPosition(this.star2.position.X + this.star3.getScaledHalfHeight() * (2.5f) * scale, this.star2.position.Y);
		this.star3.isScreenSpace = true;
		this.star3.opacity = 1;
		mPanelGroup.add(this.star3);
		
		
		this.coinsNumLabel = new UIObject();
		this.coinsNumLabel.imageScale.setBaseValue(0.7f);
		DrawableImage coin = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_coins);
		this.coinsNumLabel.setImage(coin);
		this.coinsNumLabel.setPosition(
				(this.hudPanel.getScaledHalfWidth()
						- this.coinsNumLabel.getScaledHalfWidth() - 20)
						* scale, this.scoreLabel.position.Y);
		this.coinsNumLabel.isScreenSpace = true;
		this.coinsNumLabel.opacity = 1;
		mPanelGroup.add(this.coinsNumLabel);
	
		this.coinsNum = new UIObject();
		DrawableNumber coins = ObjectRegistry.superPool.drawableNumberPool.get();
		coins.setAlignment(DrawableNumber.AlignLeft);
		coins.showComma = true;
		coins.setStyle(DrawableNumber.StyleBlack);
		coins.setNumber(10890);
		this.coinsNum.imageScale.setBaseValue(0.8f);
		this.coinsNum.setImage(coins);
		this.coinsNum.setPosition(
				this.coinsNumLabel.position.X - 20 * scale, this.score.position.Y);
		this.coinsNum.isScreenSpace = true;
		this.coinsNum.opacity = 1;
		mPanelGroup.add(this.coinsNum);	
		
		// The popup panel and its text stay out of the panel group and go straight into the draw
		// list, hidden, at viewHeight minus half the panel height; update slides them in.
		this.mMsgPanel = new UIObject();
		this.mMsgPanel.imageScale.setBaseValue(0.9f);
		DrawableImage msgPanel = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_winscreen_msgbar);
		this.mMsgPanel.setImage(msgPanel);
		this.mMsgPanel.setPosition(centerWidth, height - mMsgPanel.getScaledHalfHeight());
		this.mMsgPanel.isScreenSpace = true;
		this.mMsgPanel.opacity = 0;

		this.mMsg = new UIObject();
		this.mMsg.imageScale.setBaseValue(0.9f);
		DrawableImage msg = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_msg_newhabitat);
		this.mMsg.setImage(msg);
		this.mMsg.setPosition(centerWidth, height - mMsgPanel.getScaledHalfHeight());
		this.mMsg.isScreenSpace = true;
		this.mMsg.opacity = 0;

		
			
		// Add to manager
		drawableObjectList.recycle();
		drawableObjectList.add(mPanelGroup);
		drawableObjectList.add(mMsgPanel);
		drawableObjectList.add(mMsg);
	}

}

/*
 * Builds and runs the in-game heads-up display: a row of power-up slots, the score, multiplier,
 * coin counter and progress bar, plus a panel group that slides further into view on pause to show
 * the play, replay, menu, sound and vibration buttons. allocate must run before update or
 * scheduleForDraw, because it creates the HUD objects those methods use. preloadTextures registers
 * the textures those images draw from. doPause and doResume swap which buttons are visible and
 * start fade and move effects in opposite directions, with isPause as the shared flag that stops
 * either from running twice in a row. Button presses come back as ScreenActionCallback codes into
 * doScreenAction, which handles the sound and vibration toggles itself and then passes every code
 * on to the parent screen.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Effects.MoveToPos;
import com.selvevex.Grow.Entity.PowerUpItem;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Entity.UIObjectGroupMove;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowActivity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.UI.ButtonCallback;
import com.selvevex.Grow.UI.ButtonPowerUp;
import com.selvevex.Grow.UI.GameProgressBar;
import com.selvevex.Grow.UI.MultiplierUI;
import com.selvevex.Grow.UI.ScoreUI;

public class GameScreenHUD extends ActionScreen
{
	/**
	 * Full-screen dimming layer; it starts at opacity 0 and is only faded in by doPause and out by
	 * doResume.
	 */
	public UIObject blackScreen;
	private ButtonCallback mPauseButton;
	private ButtonCallback mPlayButton;
	private ButtonCallback mReplayButton;
	private ButtonCallback mMenuButton;
	private ButtonCallback mSoundButton;
	private ButtonCallback mVibButton;
	/**
	 * Image sets for the sound and vibration buttons; setSoundIcon and setVibIcon swap between the
	 * On and Off sets to match the saved setting.
	 */
	private DrawableImage[] mSoundOff;
	private DrawableImage[] mSoundOn;
	private DrawableImage[] mVibOff;
	private DrawableImage[] mVibOn;
	private MultiplierUI mMultiplier;
	UIObject mControlCircle;
	private UIObject coinCount;
	private DrawableNumber coinDrawableNumber;
	public UIObjectGroupMove mHudPanelGroup;
	public UIObject hudPanel;
	public UIObject pausedText;
	public UIObject habitatText;
	public UIObject coinIcon;
	public UIObject worldNumber;
	/**
	 * While true, scheduleForDraw also queues the control circle; update clears it whenever the
	 * player is dead.
	 */
	public boolean isButtonDown = false;
	public UIObject levelNumber;
	private GameProgressBar mGameProgressBar;
	private UIObject mFPS;
	private UIObject mUPS;
	public DrawableNumber framePerSecond;
	private DrawableNumber updatesPerSecond;
	private ScoreUI mScore;
	
	/**
	 * One button per power-up slot, sized from GameInfo.numberOfPowerUpSlots when allocate runs;
	 * isAvailable on each button marks a free slot.
	 */
	private ButtonPowerUp[] mPowerUpButtons;
	private int powerUpCount = 0;
	/**
	 * Gap between slots in unscaled units; allocate multiplies it by gameScale.
	 */
	private int powerUpMargin = 10;
	private int numPowerUp;
	/**
	 * Shared pause flag: doPause acts only while it is false, doResume only while it is true, and
	 * update skips the power-up slots and coin refresh while it is set.
	 */
	public boolean isPause = false;
	
	public GameScreenHUD()
	{
		// The HUD starts non-blocking; doPause sets mIsBlocking to true, and doResume and
		// doRestart set it back to false.
		setBlocking(false);
		isPause = false;
	}

	@Override
	public void allocate() 
	{
		// The parent allocate runs first, before any HUD objects are created.
		super.allocate();
		
		float gameScale = ObjectRegistry.contextParameters.gameScale;
		float margin = powerUpMargin * gameScale;
		int screenWidth = ObjectRegistry.contextParameters.viewWidth;
		int screenHeight = ObjectRegistry.contextParameters.viewHeight;
		float halfScreenWidth = ObjectRegistry.contextParameters.halfViewWidth;
		float halfScreenHeight = ObjectRegistry.contextParameters.halfViewHeight;

		numPowerUp = GameInfo.numberOfPowerUpSlots;
		
		mPowerUpButtons = new ButtonPowerUp[numPowerUp];
		isButtonDown = false;
		
		for (int i = 0; i < mPowerUpButtons.length; i++){
			// Slots fill from the right edge leftward, each 64 scaled units plus the margin apart.
			// For example, with gameScale 1 and screenWidth 800, the margin is 10, so slot 0 sits
			// at X = 800 - 42 = 758 and slot 1 at X = 800 - (74 + 42) = 684, both at Y = 42.
			mPowerUpButtons[i] = new ButtonPowerUp((int)(screenWidth - ((i*((64.0f * gameScale) + (margin)) + ((32.0f * gameScale) + margin)))), (int)((32.f * gameScale) + margin));
			// Slots play no press sound and fire only when the touch is released.
			mPowerUpButtons[i].playSound = false;
			mPowerUpButtons[i].mActivateOnOnlyUp = true;
		}
		
		DrawableImage controlCircleImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_control_circle);

		// The control circle comes from the shared object pool at full scale, half transparent and
		// in screen space; it is drawn only while isButtonDown is set.
		mControlCircle = ObjectRegistry.superPool.uiObjectPool.get();
		mControlCircle.setImage(controlCircleImage);
		mControlCircle.position.X = 0.f;
		mControlCircle.position.Y = 0.f;
		mControlCircle.scrollFactor = 1.0f;
		mControlCircle.imageScale.setBaseValue(1.0f);
		mControlCircle.isScreenSpace = true;
		mControlCircle.opacity = 0.5f;
		
		// The score and multiplier are stored on GameInfo so code outside this screen reaches the
		// same instances that mScore and mMultiplier draw and update.
		GameInfo.currentGameScore = new ScoreUI();
		// Placed from the right edge by its width plus 50, and from the top of the view range by
		// its half height plus 10, all scaled by gameScale.
		GameInfo.currentGameScore.position.X = screenWidth - ((GameInfo.currentGameScore.getWidth() +50)* gameScale);
		GameInfo.currentGameScore.position.Y = screenHeight - (GameInfo.currentGameScore.getScaledHalfHeight()+10)* gameScale;
		GameInfo.currentGameScore.isScreenSpace = true;
		mScore = GameInfo.currentGameScore;
		
		GameInfo.currentScoreMultiplier = new MultiplierUI();
		// The multiplier is offset from the score by 35 scaled units in X and -15 in Y, so it must
		// be created after the score's position is set.
		GameInfo.currentScoreMultiplier.setPosition(mScore.position.X + (35*gameScale), mScore.position.Y - (15*gameScale));
		GameInfo.currentScoreMultiplier.isScreenSpace = true;
		mMultiplier = GameInfo.currentScoreMultiplier;
		
		mGameProgressBar = new GameProgressBar();
		mGameProgressBar.imageScale.setBaseValue(0.667f);
		// The bar is centred horizontally and set 8 units in from the view height. It is always
		// created and faded, but update and scheduleForDraw only touch it in game mode 0.
		mGameProgressBar.setPosition(ObjectRegistry.contextParameters.halfViewWidth, screenHeight - (mGameProgressBar.getScaledHalfHeight()+8)*gameScale);
		mGameProgressBar.isScreenSpace = true;
		mGameProgressBar.opacity = 1.0f;
		mGameProgressBar.allocate();
		
		// Frame and update counters are pooled number images at 0.75 scale, starting at 0. X is
		// the counter's width times its effective scale and gameScale, and the update counter is
		// shifted a further 80 unscaled units.
		mFPS = ObjectRegistry.superPool.uiObjectPool.get();
		framePerSecond = ObjectRegistry.superPool.drawableNumberPool.get();
		framePerSecond.setNumber(0);
		framePerSecond.setAlignment(DrawableNumber.AlignLeft);
		mFPS.setImage(framePerSecond);
		mFPS.imageScale.setBaseValue(0.75f);
		mFPS.position.X = mFPS.getWidth() * mFPS.imageScale.getEffectValue() *gameScale;
		mFPS.position.Y = mFPS.getScaledHalfHeight() * gameScale;
		mFPS.isScreenSpace = true;

		mUPS = ObjectRegistry.superPool.uiObjectPool.get();
		updatesPerSecond = ObjectRegistry.superPool.drawableNumberPool.get();
		updatesPerSecond.setNumber(0);
		updatesPerSecond.setAlignment(DrawableNumber.AlignLeft);
		mUPS.setImage(updatesPerSecond);
		mUPS.imageScale.setBaseValue(0.75f);
		mUPS.position.X = mUPS.getWidth() * mUPS.imageScale.getEffectValue() * gameScale + 80.0f;
		mUPS.position.Y = mUPS.getScaledHalfHeight() * gameScale;
		mUPS.isScreenSpace = true;

		blackScreen = new UIObject();
		DrawableImage black = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black);
		// The black image is stretched to the whole view and centred, so fading its opacity dims
		// everything queued before the panel group.
		black.setWidthHeight(screenWidth, screenHeight);
		blackScreen.position.X = halfScreenWidth;
		blackScreen.position.Y = halfScreenHeight;
		blackScreen.setImage(black);
		blackScreen.isScreenSpace = true;
		blackScreen.opacity = 0.0f;
		
		// The HUD panel is a group that slides in and out of view
		mHudPanelGroup = new UIObjectGroupMove();
		mHudPanelGroup.isScreenSpace = true;
		// The group's size is given in unscaled units: the full view width and a third of the view
		// height, each divided by gameScale.
		mHudPanelGroup.setWidth((int)(screenWidth / gameScale));
		mHudPanelGroup.setHeight((int)(screenHeight / gameScale/3));
		mHudPanelGroup.position.X = halfScreenWidth;
		// Resting position, mostly past the view height. For example, with a view height of 480,
		// gameScale 1 and a scaled half height of 80, the centre is at 480 + 40 = 520, so the
		// panel spans 440 to 600 and only 40 units of it lie inside the view. doResume moves it
		// back to this same Y.
		mHudPanelGroup.position.Y = screenHeight + (mHudPanelGroup.getScaledHalfHeight() - 40)*gameScale;

		hudPanel = new UIObject();
		DrawableImage hudImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_hud);
		hudImage.setWidthHeight((int)(screenWidth / gameScale),(int)(screenHeight / gameScale/3));
		hudPanel.setImage(hudImage);
		// Children of the group are placed relative to it: the panel image sits at 0,0, and the
		// buttons and text below use offsets from the group centre.
		hudPanel.setPosition(0.0f,0.0f);
		hudPanel.isScreenSpace = true;
		hudPanel.opacity = 0.4f;
		mHudPanelGroup.add(hudPanel);
		
		mPauseButton = new ButtonCallback();
		DrawableImage b1 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_pause_up);
		DrawableImage b2 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_pause_up);
		DrawableImage b3 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_pause_down);
		DrawableImage b4 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_pause_down);
		DrawableImage[] button = new DrawableImage[4];
		button[0] = b1;
		button[1] = b2;
		button[2] = b3;
		button[3] = b4;
		mPauseButton.setButtonImageState(button);
		// The pause button sits 10 units in from the group's left edge, on the group's lower
		// half-height line, which is the strip that stays in view while resting.
		mPauseButton.setPosition((-mHudPanelGroup.getScaledHalfWidth() +mPauseButton.getScaledHalfWidth()+10)*gameScale,-mHudPanelGroup.getScaledHalfHeight()*gameScale);
		mPauseButton.isScreenSpace = true;
		// Action codes used by this screen's buttons: 0 pause, 1 play, 2 replay, 3 menu, 5 sound,
		// 6 vibration. Only 5 and 6 are handled in this class; the rest go straight to the
		// parent's doScreenAction.
		mPauseButton.setCallback(new ScreenActionCallback(this, 0));
		mHudPanelGroup.add(mPauseButton);
		
		mPlayButton = new ButtonCallback();
		b1 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_play_up);
		b2 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_play_up);
		b3 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_play_down);
		b4 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_play_down);
		button = new DrawableImage[4];
		button[0] = b1;
		button[1] = b2;
		button[2] = b3;
		button[3] = b4;
		mPlayButton.setButtonImageState(button);
		// The play button shares the pause button's spot and starts invisible and not pressable;
		// the pause and resume code swaps their opacity and state.
		mPlayButton.setPosition(mPauseButton.position.X, mPauseButton.position.Y);
		mPlayButton.setCallback(new ScreenActionCallback(this, 1));
		mPlayButton.isScreenSpace = true;
		mPlayButton.opacity = 0.0f;
		mPlayButton.isPressable = false;
		mHudPanelGroup.add(mPlayButton);

		mReplayButton = new ButtonCallback();
		b1 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replay_up);
		b2 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replay_up);
		b3 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replay_down);
		b4 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replay_down);
		button = new DrawableImage[4];
		button[0] = b1;
		button[1] = b2;
		button[2] = b3;
		button[3] = b4;
		mReplayButton.setButtonImageState(button);
		// Replay sits four of its half widths plus 10 in from the group's right edge. For example,
		// with a group half width of 400, a button half width of 32 and gameScale 1, it lands at X
		// = 262, while the menu button below lands at 358, 96 units to its right.
		mReplayButton.setPosition((mHudPanelGroup.getScaledHalfWidth() - (mReplayButton.getScaledHalfWidth()*4) -10)*gameScale, -mHudPanelGroup.getScaledHalfHeight()*gameScale);
		mReplayButton.isScreenSpace = true;
		mReplayButton.setCallback(new ScreenActionCallback(this, 2));
		mReplayButton.opacity = 0.0f;
		mReplayButton.isPressable = false;
		mHudPanelGroup.add(mReplayButton);

		
		mMenuButton = new ButtonCallback();
		b1 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_up);
		b2 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_up);
		b3 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_down);
		b4 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_down);
		button = new DrawableImage[4];
		button[0] = b1;
		button[1] = b2;
		button[2] = b3;
		button[3] = b4;
		mMenuButton.setButtonImageState(button);
		// The menu button's offset uses the replay button's half width rather than its own.
		mMenuButton.setPosition((mHudPanelGroup.getScaledHalfWidth() - (mReplayButton.getScaledHalfWidth()) -10)*gameScale, -mHudPanelGroup.getScaledHalfHeight()*gameScale);
		mMenuButton.isScreenSpace = true;
		mMenuButton.setCallback(new ScreenActionCallback(this, 3));
		mMenuButton.opacity = 0.0f;
		mMenuButton.isPressable = false;
		mHudPanelGroup.add(mMenuButton);
		
		pausedText = new UIObject();
		DrawableImage texts = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_paused);
		pausedText.imageScale.setBaseValue(1.0f);
		pausedText.setImage(texts);
		// The pause label line is 100 scaled units left of the group centre. Habitat text is
		// placed 100 units to its right (the centre), the world number 55 further, and the level
		// number 20 further still, all on the same Y.
		pausedText.setPosition(-(100*gameScale),-(mHudPanelGroup.getScaledHalfHeight() - (pausedText.getScaledHalfHeight()*4))*gameScale);
		pausedText.isScreenSpace = true;
		pausedText.opacity = 1.0f;
		mHudPanelGroup.add(pausedText);
		
		habitatText = new UIObject();
		texts = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_habitat);
		habitatText.imageScale.setBaseValue(1.0f);
		habitatText.setImage(texts);
		habitatText.setPosition(pausedText.position.X + (100*gameScale),pausedText.position.Y);
		habitatText.isScreenSpace = true;
		habitatText.opacity = 1.0f;
		mHudPanelGroup.add(habitatText);

		worldNumber = new UIObject();
		DrawableNumber number = ObjectRegistry.superPool.drawableNumberPool.get();
		number.setAlignment(DrawableNumber.AlignLeft);
		number.setStyle(DrawableNumber.StyleBlack);
		number.setNumber((GameInfo.worldNumber));
		worldNumber.imageScale.setBaseValue(1.0f);
		worldNumber.setImage(number);
		worldNumber.setPosition(habitatText.position.X + (55 * gameScale), pausedText.position.Y);
		worldNumber.isScreenSpace = true;
		worldNumber.opacity = 1.0f;
		mHudPanelGroup.add(worldNumber);
		
		// The level number exists only in game mode 0, so levelNumber stays null in any other
		// mode.
		if(GameInfo.gameMode == 0){
			levelNumber = new UIObject();
			DrawableNumber lvlNumber = ObjectRegistry.superPool.drawableNumberPool.get();
			lvlNumber.setAlignment(DrawableNumber.AlignLeft);
			lvlNumber.showPlusMinus = DrawableNumber.ShowMinus;
			lvlNumber.setStyle(DrawableNumber.StyleBlack);
			lvlNumber.setNumber(GameInfo.levelNumber);
			levelNumber.imageScale.setBaseValue(1.0f);
			levelNumber.setImage(lvlNumber);
			levelNumber.setPosition(worldNumber.position.X + (20* gameScale), pausedText.position.Y);
			levelNumber.isScreenSpace = true;
			levelNumber.opacity = 1.0f;
			mHudPanelGroup.add(levelNumber);
		}
		
		coinIcon = new UIObject();
		DrawableImage coinImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_coin);
		coinIcon.setImage(coinImage);
		coinIcon.imageScale.setBaseValue(0.9f);
		// The coin icon is placed past the pause button's full width plus padding, 4 units in from
		// the top of the view range, and the coin count is offset 8 right and 3 down from it.
		coinIcon.setPosition((mPauseButton.getWidth()+ 10 + coinIcon.getScaledHalfWidth() +4) * gameScale, screenHeight - (coinIcon.getScaledHalfHeight()+4) * gameScale);
		coinIcon.isScreenSpace = true;
		
		coinCount = ObjectRegistry.superPool.uiObjectPool.get();
		coinDrawableNumber = ObjectRegistry.superPool.drawableNumberPool.get();
		coinDrawableNumber.setNumber(0);
		coinDrawableNumber.setAlignment(DrawableNumber.AlignLeft);
		// The coin count starts at 0 and is refreshed from GameInfo.currentGoldCount in update.
		coinDrawableNumber.showComma = true;
		coinCount.setImage(coinDrawableNumber);
		coinCount.imageScale.setBaseValue(0.65f);
		coinCount.position.X = coinIcon.position.X + (8*gameScale);
		coinCount.position.Y = coinIcon.position.Y - (3 *gameScale);
		coinCount.isScreenSpace = true;
		
		// The pause state starts as NOTHING; doMenu and doRestart guard on it so that each runs
		// only once per state change.
		mPauseState = NOTHING;
		
		mSoundButton = new ButtonCallback();
		mSoundOn = new DrawableImage[4];
		// Index 0 of each 4-image set is the disabled image, 1 the up image, and 2 and 3 the down
		// image. The Off sets repeat the disabled image in all four slots, so the button looks the
		// same in any state.
		mSoundOn[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_disabled);
		mSoundOn[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_up);
		mSoundOn[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_down);
		mSoundOn[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_down);
		mSoundButton.setButtonImageState(mSoundOn);
		mSoundButton.imageScale.setBaseValue(0.667f);
		// The sound button sits one scaled width in from the left edge and the vibration button
		// 2.5 widths in, both 5 units above their own half height. They start invisible and not
		// pressable, and are shown only while paused.
		mSoundButton.setPosition(mSoundButton.getScaledHalfWidth() * 2 *gameScale, (mSoundButton.getScaledHalfHeight()+5) * gameScale);
		mSoundButton.setCallback(new ScreenActionCallback(this, 5));
		mSoundButton.isScreenSpace = true;
		mSoundButton.opacity = 0f;
		mSoundButton.isPressable = false;
		
		mSoundOff = new DrawableImage[4];
		mSoundOff[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_disabled);
		mSoundOff[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_disabled);
		mSoundOff[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_disabled);
		mSoundOff[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_disabled);
		
		mVibButton = new ButtonCallback();
		mVibOn = new DrawableImage[4];
		mVibOn[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_disabled);
		mVibOn[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_up);
		mVibOn[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_down);
		mVibOn[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_down);
		mVibButton.setButtonImageState(mVibOn);
		mVibButton.imageScale.setBaseValue(0.667f);
		mVibButton.setPosition(mVibButton.getScaledHalfWidth() * 5 *gameScale, (mVibButton.getScaledHalfHeight()+5) * gameScale);
		mVibButton.setCallback(new ScreenActionCallback(this, 6));
		mVibButton.isScreenSpace = true;
		mVibButton.opacity = 0f;
		mVibButton.isPressable = false;
		
		mVibOff = new DrawableImage[4];
		mVibOff[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_disabled);
		mVibOff[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_disabled);
		mVibOff[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_disabled);
		mVibOff[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_disabled);
		
		
	}
	
	/**
	 * Scans for the first occupied slot (isAvailable false) whose affect has the same type and is
	 * still active, extends only that one, and returns true. It returns false if no slot matches.
	 * Because of short-circuit evaluation, getAffect is called only on occupied slots, so each
	 * occupied slot must hold an affect.
	 */
	public boolean extendCurrentPowerUp(Affect affect){
		boolean toExtend = false;
		
		for (int i = 0; i < mPowerUpButtons.length; i++){
			if (!mPowerUpButtons[i].isAvailable && mPowerUpButtons[i].getAffect().getAffectType() == affect.getAffectType() && mPowerUpButtons[i].getAffect().isActive()){
				// Extend it
				toExtend = true;
				mPowerUpButtons[i].extendPowerUp();
				break;
			}
		}
		
		return toExtend;
	}
	
	/**
	 * Returns the first free slot and marks it taken before returning, so two calls never return
	 * the same slot. It returns null when all slots are taken. A slot claimed here stays taken
	 * even if the caller never fills it.
	 */
	public ButtonPowerUp getAvailablePowerUpSlot(){
		ButtonPowerUp available = null;
		
		for (int i = 0; i < mPowerUpButtons.length; i++){
			if (mPowerUpButtons[i].isAvailable){
				available = mPowerUpButtons[i];
				available.isAvailable = false;
				break;
			}
		}

		return available;
	}
	
	/**
	 * Hands the item to the first free slot and counts it in powerUpCount, returning false when no
	 * slot is free. This loop only reads isAvailable, so whether the slot then counts as taken
	 * depends on setPowerUp.
	 */
	public boolean addPowerUp(PowerUpItem power){
		boolean added = false;
		
		for (int i = 0; i < mPowerUpButtons.length; i++){
			if (mPowerUpButtons[i].isAvailable){
				ButtonPowerUp powerUp = mPowerUpButtons[i];
				powerUp.setPowerUp(power);
				powerUpCount++;
				added = true;
				break;
			}
		}
		
		return added;
	}

	@Override
	public void scheduleForDraw() 
	{
		// Do draws.
		for (int i = 0; i < mPowerUpButtons.length; i++)
			mPowerUpButtons[i].scheduleForDraw();
		
	
		// The control circle is queued only while a touch is held.
		if (isButtonDown)
			mControlCircle.scheduleForDraw();
		
		// Queue order: the dimming layer comes before the panel group and the coin, score and
		// multiplier widgets, and the foreground black layer comes last.
		blackScreen.scheduleForDraw();
		mHudPanelGroup.scheduleForDraw();
		coinIcon.scheduleForDraw();
		coinCount.scheduleForDraw();
		mScore.scheduleForDraw();
		mMultiplier.scheduleForDraw();
		mVibButton.scheduleForDraw();
		mSoundButton.scheduleForDraw();
		// The progress bar is drawn only in game mode 0, matching update.
		if(GameInfo.gameMode == 0)
			mGameProgressBar.scheduleForDraw();
		
		blackScreenFG.scheduleForDraw();
	}
	
	@Override
	public void update()
	{
		super.update();
		
		// These objects are updated even while paused, so the fade and move effects started by
		// doPause and doResume keep advancing.
		mHudPanelGroup.update();
		mVibButton.update();
		mSoundButton.update();
		mPauseButton.update();
		mScore.update();
		mMultiplier.update();
		blackScreen.update();

		if(GameInfo.gameMode == 0)
			mGameProgressBar.update();
		
		coinIcon.update();
		coinCount.update();
		
		// Once the player is dead, the coin number and power-up slots stop updating, and the
		// control circle is hidden by clearing isButtonDown.
		if(GameInfo.player.isDead())
		{
			isButtonDown = false;
			return;
		}
		if(!isPause)
		{
			// The coin number is rewritten only when timer50 reports time up, rather than every
			// frame.
			if(ObjectRegistry.timeSystem.timer50.isTimeUp())
				coinDrawableNumber.setNumber(GameInfo.currentGoldCount);
			
			for (int i = 0; i < mPowerUpButtons.length; i++)
				mPowerUpButtons[i].update();
		}
	}

	@Override
	public void preloadTextures(){
		// Registers the textures for the power-up boxes, pause panel buttons, HUD panel, coin,
		// labels, multiplier, progress bar, sound and vibration icons, and a white screen, so they
		// are allocated before use.
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerupbox_active);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerupbox_ready);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerupbox_wait);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_pause_down);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_pause_up);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_replay_down);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_replay_up);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_menu_down);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_menu_up);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_play_down);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_play_up);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.panel_hud);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_coin);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_text_paused);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_text_habitat);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_game_multiplier1);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_game_multiplier2);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_game_multiplier3);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_game_multiplier4);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_game_multiplier5);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_game_progressbarbg);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_game_progressmarker);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_game_progressmarker_clock);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_game_progressbar);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_main_sound_disabled);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_main_sound_down);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_main_sound_up);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_main_vib_disabled);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_main_vib_down);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_main_vib_up);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.whitescreen);
	}
	
	@Override
	public void recycle()
	{
		// The score, multiplier and frame counter are recycled before the parent's recycle.
		mScore.recycle();
		mMultiplier.recycle();
		mFPS.recycle();

		super.recycle();
	}
	
	@Override
	public void reset(){
		// Slots and the progress bar are reset only after initialization. The resume and button
		// resets below run either way, so they need allocate to have created the buttons.
		if (mIsInitialized){
		if(mPowerUpButtons != null)
		{
		
		// numPowerUp is re-read from GameInfo, but the existing button array is reused at its
		// original length.
		numPowerUp = GameInfo.numberOfPowerUpSlots;
		for (int i =0; i < mPowerUpButtons.length;i++){
			ButtonPowerUp powerUp = mPowerUpButtons[i];
			powerUp.reset();
			}
		}
		
		if(mGameProgressBar != null)
			mGameProgressBar.reset();
		
		}
		
		// A reset while paused first runs doResume, so the panel slides back and the hidden
		// widgets fade in again.
		if(isPause)
			doResume();
		mPauseButton.reset();
		mPlayButton.reset();
	}

	public void doPause() 
	{
		if(!isPause)
		{
			isPause = true;
			mPauseState = PAUSED;
			// Setting mIsBlocking marks the screen as blocking for the whole pause.
			mIsBlocking = true;
			
			float gameScale = ObjectRegistry.contextParameters.gameScale;
			
			// Clearing the group and panel effects first stops a resume move or fade that is still
			// running from competing with the new ones.
			mHudPanelGroup.clearEffects();
			hudPanel.clearEffects();
			
			FadeEffect bscreen = ObjectRegistry.superPool.effectFadePool.get();
			bscreen.setEndOpacity(0.70f);
			bscreen.setTimeToFinish(200L);
			// The dimming layer is set to 0 before its fade so it always animates from clear up to
			// 0.70 over 200 ms.
			blackScreen.opacity = 0.0f;
			blackScreen.addEffect(bscreen);
			
			FadeEffect hudEffect = ObjectRegistry.superPool.effectFadePool.get();
			// The panel darkens from its resting 0.4 to 0.55 opacity over 200 ms.
			hudEffect.setEndOpacity(0.55f);
			hudEffect.setTimeToFinish(200L);
			hudPanel.addEffect(hudEffect);
			
			MoveToPos effect = ObjectRegistry.superPool.effectMoveToPosPool.get();
			callback.set(this, GC);
			effect.setCallback(callback);
			effect.setOwner(mHudPanelGroup);
			// Moves the group's centre to the view height minus its scaled half height, bringing
			// the whole panel into view. In the 480-high example it moves from 520 to 400, so the
			// panel spans 320 to 480. The callback is set to code GC.
			effect.setFinalPosition(mHudPanelGroup.position.X,ObjectRegistry.contextParameters.viewHeight - (mHudPanelGroup.getScaledHalfHeight())* gameScale);
			mHudPanelGroup.addEffect(effect);
			
			// Across doPause, doResume and doRestart, state 0 always goes with opacity 0 and state
			// 1 with opacity 1 when a button is hidden or shown.
			mPauseButton.opacity = 0.f;
			mPauseButton.setButtonState((byte) 0);
			mPlayButton.opacity = 1.0f;
			mPlayButton.setButtonState((byte) 1);
			mReplayButton.opacity = 1.0f;
			mReplayButton.setButtonState((byte) 1);
			mMenuButton.opacity = 1.0f;
			mMenuButton.setButtonState((byte) 1);
			mSoundButton.opacity = 1.0f;
			mSoundButton.setButtonState((byte) 1);
			mVibButton.opacity = 1.0f;
			mVibButton.setButtonState((byte) 1);
			
			// Coin, score, multiplier, multiplier number and progress bar all fade out over the
			// same 200 ms as the panel.
			FadeEffect cfe = ObjectRegistry.superPool.effectFadePool.get();
			cfe.setEndOpacity(0.0f);
			cfe.setTimeToFinish(200L);
			coinIcon.addEffect(cfe);
			FadeEffect hfe1 = ObjectRegistry.superPool.effectFadePool.get();
			hfe1.setEndOpacity(0.0f);
			hfe1.setTimeToFinish(200L);
			coinCount.addEffect(hfe1);
			
			FadeEffect scoreEffect = ObjectRegistry.superPool.effectFadePool.get();
			scoreEffect.setEndOpacity(0.0f);
			scoreEffect.setTimeToFinish(200L);
			mScore.addEffect(scoreEffect);
			
			FadeEffect multiplierEffect = ObjectRegistry.superPool.effectFadePool.get();
			multiplierEffect.setEndOpacity(0.0f);
			multiplierEffect.setTimeToFinish(200L);
			mMultiplier.addEffect(multiplierEffect);
			
			FadeEffect multiplierNumberEffect = ObjectRegistry.superPool.effectFadePool.get();
			multiplierNumberEffect.setEndOpacity(0.0f);
			multiplierNumberEffect.setTimeToFinish(200L);
			mMultiplier.mMultiplierNumber.addEffect(multiplierNumberEffect);
			
			FadeEffect effectGPB = ObjectRegistry.superPool.effectFadePool.get();
			effectGPB.setEndOpacity(0.0f);
			effectGPB.setTimeToFinish(200L);
			mGameProgressBar.addEffect(effectGPB);
		}
	}

	@Override
	public void doResume() 
	{
		if (isPause)
		{	
			// isPause is cleared at once, so update resumes the power-up slots and coin refresh
			// while the panel is still sliding away.
			isPause = false;
			mIsBlocking = false;
			
			float gameScale = ObjectRegistry.contextParameters.gameScale;
			
			mHudPanelGroup.clearEffects();
			hudPanel.clearEffects();
			
			FadeEffect bscreen = ObjectRegistry.superPool.effectFadePool.get();
			bscreen.setEndOpacity(0.0f);
			// The dimming layer fades out over 300 ms, longer than the other 200 ms effects.
			bscreen.setTimeToFinish(300L);
			blackScreen.addEffect(bscreen);
			
			FadeEffect hudEffect = ObjectRegistry.superPool.effectFadePool.get();
			hudEffect.setEndOpacity(0.4f);
			hudEffect.setTimeToFinish(200L);
			hudPanel.addEffect(hudEffect);
			
			MoveToPos effect = ObjectRegistry.superPool.effectMoveToPosPool.get();
			callback.set(this, RESUME2);
			effect.setCallback(callback);
			effect.setOwner(mHudPanelGroup);
			// Returns the group to the same resting Y that allocate set, with the callback set to
			// code RESUME2.
			effect.setFinalPosition(mHudPanelGroup.position.X,ObjectRegistry.contextParameters.viewHeight  + ((mHudPanelGroup.getScaledHalfHeight()-40)*gameScale));
			mHudPanelGroup.addEffect(effect);
			

			mPauseButton.setButtonState((byte) 1);
			mPauseButton.opacity = 1.f;
			mPlayButton.opacity = 0.0f;
			mPlayButton.setButtonState((byte) 0);
			mReplayButton.opacity = 0.0f;
			mReplayButton.setButtonState((byte) 0);
			mMenuButton.opacity = 0.0f;
			mMenuButton.setButtonState((byte) 0);
			mSoundButton.opacity = 0.0f;
			mSoundButton.setButtonState((byte) 0);
			mVibButton.opacity = 0.0f;
			mVibButton.setButtonState((byte) 0);
			
			// Widgets hidden by doPause fade back to full opacity over 200 ms.
			FadeEffect cfe = ObjectRegistry.superPool.effectFadePool.get();
			cfe.setEndOpacity(1.0f);
			cfe.setTimeToFinish(200L);
			coinIcon.addEffect(cfe);
			FadeEffect hfe1 = ObjectRegistry.superPool.effectFadePool.get();
			hfe1.setEndOpacity(1.0f);
			hfe1.setTimeToFinish(200L);
			coinCount.addEffect(hfe1);
			
			FadeEffect scoreEffect = ObjectRegistry.superPool.effectFadePool.get();
			scoreEffect.setEndOpacity(1.0f);
			scoreEffect.setTimeToFinish(200L);
			mScore.addEffect(scoreEffect);

			FadeEffect multiplierEffect = ObjectRegistry.superPool.effectFadePool.get();
			multiplierEffect.setEndOpacity(1.0f);
			multiplierEffect.setTimeToFinish(200L);
			mMultiplier.addEffect(multiplierEffect);
			
			FadeEffect multiplierNumberEffect = ObjectRegistry.superPool.effectFadePool.get();
			multiplierNumberEffect.setEndOpacity(1.0f);
			multiplierNumberEffect.setTimeToFinish(200L);
			mMultiplier.mMultiplierNumber.addEffect(multiplierNumberEffect);
			
			FadeEffect effectGPB = ObjectRegistry.superPool.effectFadePool.get();
			effectGPB.setEndOpacity(1.0f);
			effectGPB.setTimeToFinish(200L);
			mGameProgressBar.addEffect(effectGPB);
			
		}
	}
	
	@Override
	public void doMenu()
	{
		// The MENU guard keeps repeated menu presses from calling GrowActivity.doFinish more than
		// once.
		if (mPauseState != MENU)
		{
			mPauseState = MENU;
			GrowActivity.doFinish();
		}
	}

	@Override
	public void activate()
	{
		// The screen is added to the UI layer only on the first activation. The steps after this
		// run on every call: they clear the foreground black layer and re-sync the sound and
		// vibration icons with the saved settings.
		if (!mIsActive)
		{
			ObjectRegistry.screenManager.addToUILayer(this);
			mIsActive = true;
		}
		
		blackScreenFG.opacity = 0.0f;
		setSoundIcon();
		setVibIcon();
	}
	
	@Override
	public void deactivate()
	{
		// The screen is removed from the UI layer and the parent deactivate runs only when the
		// screen is active, so a second call does nothing.
		if (mIsActive)
		{
			ObjectRegistry.screenManager.removeFromUILayer(this);
			mIsActive = false;
			super.deactivate();
		}
	}

	@Override
	public void doRestart()
	{
		if (mPauseState != RESTART)
		{
			mPauseState = RESTART;
			mIsBlocking = false;
			
			// Restart puts back the in-game layout by setting opacities directly, with no fades.
			hudPanel.opacity =0.4f;
			mGameProgressBar.opacity = 1.0f;
			
			mPauseButton.opacity = 1.f;
			mPauseButton.setButtonState((byte) 1);
			
			mPlayButton.opacity = 0.0f;
			mPlayButton.setButtonState((byte) 0);
			mReplayButton.opacity = 0.0f;
			mReplayButton.setButtonState((byte) 0);
			mMenuButton.opacity = 0.0f;
			mMenuButton.setButtonState((byte) 0);
			mSoundButton.opacity = 0.0f;
			mSoundButton.setButtonState((byte) 0);
			mVibButton.opacity = 0.0f;
			mVibButton.setButtonState((byte) 0);
			
			mMultiplier.opacity = 1.0f;
			mMultiplier.mMultiplierNumber.opacity = 1.0f;
			mScore.opacity = 1.0f;
			
			coinIcon.opacity = 1.0f;
			coinCount.opacity = 1.0f;
			blackScreenFG.opacity = 0.0f;
			
			// blackScreenFG was just set to 0, so this 400 ms fade to 0 makes no visible change.
			// It carries the callback, set with code 1 on this screen.
			FadeEffect effect = ObjectRegistry.superPool.effectFadePool.get();
			callback.set(this, 1);
			effect.setCallback(callback);
			effect.setEndOpacity(0.f);
			effect.setTimeToFinish(400L);
			blackScreenFG.addEffect(effect);
		}
	}
	
	@Override
	public void doNextLevel(){
	}
	
	/**
	 * Reads the saved sound setting, pushes it to the sound system, and then shows the matching
	 * image set.
	 */
	public void setSoundIcon(){
		boolean soundToggle = GameInfo.database.isSoundOn();
		ObjectRegistry.soundSystem.setSound(soundToggle);
		if (soundToggle){
			mSoundButton.setButtonImageState(mSoundOn);
		} else{
			mSoundButton.setButtonImageState(mSoundOff);
		}
	}
	
	/**
	 * Same flow as setSoundIcon for vibration: it reads the saved flag, applies it to the
	 * vibration system and picks the image set.
	 */
	public void setVibIcon(){
		boolean vibToggle = GameInfo.database.isVibrationOn();
		ObjectRegistry.vibrationSystem.setVibration(vibToggle);
		if (vibToggle){
			mVibButton.setButtonImageState(mVibOn);
		} else{
			mVibButton.setButtonImageState(mVibOff);
		}
	}

	@Override
	public void doScreenAction(int action)
	{
		switch (action) 
		{
	      case 5:
	    	  // Flips the saved sound flag, then re-syncs the sound system and icon from the new
	    	  // value.
	    	  GameInfo.database.setSound(!GameInfo.database.isSoundOn());
	    	  setSoundIcon();
	    	  break;
	      case 6:
	    	  GameInfo.database.setVibration(!GameInfo.database.isVibrationOn());
	    	  setVibIcon();
	    	  // A 50 ms buzz is given only when the toggle has just turned vibration on.
	    	  if (GameInfo.database.isVibrationOn()){
	    		  ObjectRegistry.vibrationSystem.vibrate(50L);
	    	  }
	    	  break;
	      default:
	    	  break;
		}
		
		// Every action code, including 5 and 6, is passed on to the parent screen after any
		// handling here.
		super.doScreenAction(action);
	}

}

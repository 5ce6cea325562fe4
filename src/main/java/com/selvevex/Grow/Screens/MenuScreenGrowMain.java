/*
 * Builds and runs the game's main menu screen: allocate creates every image, button and text
 * object once, and the screen's update and draw calls pass straight to one entity list. Each
 * button carries a ScreenActionCallback holding an integer code, and a press comes back through
 * doScreenAction, which switches on that code. Codes 0, 1 and 3 choose another menu screen, 4 and
 * 5 toggle the stored sound and vibration settings, and 6 and 7 open and close a sliding info
 * panel. allocate must run before activate, because activate calls setSoundIcon and setVibIcon,
 * which dereference buttons created in allocate.
 */
package com.selvevex.Grow.Screens;

import android.graphics.Color;
import android.graphics.Paint;

import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Effects.MoveToPos;
import com.selvevex.Grow.Entity.EntityManagerSimple;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Entity.UIObjectGroupMove;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowMainMenu.MainMenuThread;
import com.selvevex.Grow.GrowMenuActivity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.DrawableText;
import com.selvevex.Grow.UI.ButtonCallback;

public class MenuScreenGrowMain extends Screen {
	public int MenuSelectionState;
	
	private UIObject rays;
	private ButtonCallback mAdvenButton;
	private ButtonCallback mSurvivalButton;
	private ButtonCallback mShopButton;
	private ButtonCallback mSoundButton;
	private ButtonCallback mVibButton;
	private ButtonCallback mInfoButton;
	private boolean mIsShowInfo;
	
	private UIObjectGroupMove mHudPanelGroup;
	private UIObject mCredit1;
	private UIObject mInfoPanel;
	private UIObject fgBlackScreen;
	
	private DrawableImage[] mSoundOn;
	private DrawableImage[] mSoundOff;
	private DrawableImage[] mVibOn;
	private DrawableImage[] mVibOff;
	private DrawableImage[] mInfoOn;
	private DrawableImage[] mInfoOff;
	
	public MenuScreenGrowMain() {
		// allocate adds 12 entries to this list (rays, logo, three buttons with three label
		// overlays, sound, vibration, the dimming layer and the info-panel group); the info panel,
		// info button and credits are added to the group instead.
		drawableObjectList = new EntityManagerSimple(64);
		MenuSelectionState = 0;
		mIsShowInfo = false;
		this.setBlocking(true);
	}
	
	@Override
	public void activate() {
		// The flag stops the screen from being added to the UI layer twice, but the icons below
		// are refreshed on every call so they match the stored settings each time the menu
		// reappears.
		if (!mIsActive) {
			mIsActive = true;
			ObjectRegistry.screenManager.addToUILayer(this);
		}
		setSoundIcon();
		setVibIcon();
	}

	@Override
	public void deactivate() {
		if (mIsActive) {
			mIsActive = false;
			ObjectRegistry.screenManager.removeFromUILayer(this);
		}
	}	
	
	@Override
	public void update() {
		drawableObjectList.update();
	}

	@Override
	public void scheduleForDraw() {
		drawableObjectList.scheduleForDraw();
	}
	
	@Override
	public void preloadTextures() {
	}

	@Override
	public void allocate() {
		float gameScale = ObjectRegistry.contextParameters.gameScale;
		
		DrawableImage img;

		rays = new UIObject();
		img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_menu_rays);
		rays.setImage(img);
		// Scaling by view width over image width makes the rays span the whole view; for example,
		// an 800-wide view and a 512-wide image give a scale of 1.5625.
		rays.imageScale.setBaseValue(ObjectRegistry.contextParameters.viewWidth / (float)img.getWidth());
		rays.position.X = ObjectRegistry.contextParameters.halfViewWidth;
		// The expression reduces to the scaled half height; with halfViewHeight 240 and half
		// height 100 it gives 240 - 140 = 100, so one edge of the image lies on Y = 0.
		rays.position.Y = ObjectRegistry.contextParameters.halfViewHeight - (ObjectRegistry.contextParameters.halfViewHeight - rays.getScaledHalfHeight());
		rays.isInCollisionList = false;
		rays.isScreenSpace = true;
		drawableObjectList.add(rays);
		
		//Logo
		EnvironmentObject envObj = new EnvironmentObject();
		// The logo image depends only on the static IS_PRESS_RELEASE flag in GrowMenuActivity.
		if (GrowMenuActivity.IS_PRESS_RELEASE)
			img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_growlogo_press);
		else
			img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_growlogo);
		envObj.setImage(img);
		envObj.imageScale.setBaseValue(0.667f);
		envObj.scrollFactor = 1.0f;
		envObj.opacity = 1;
		envObj.position.X = 0;
		// With gameHeight 480 and a scaled half height of 60, Y = 240 - 60 + 30 = 210, which puts
		// the logo's far edge 30 units past gameHeight / 2.
		envObj.position.Y = ObjectRegistry.contextParameters.gameHeight / 2.0f - envObj.getScaledHalfHeight() + 30;
		drawableObjectList.add(envObj);
		
		//Adventure button
		mAdvenButton = new ButtonCallback();
		DrawableImage[] b;
		// Each button takes four images; slots 0 and 1 get the up image and slots 2 and 3 the down
		// image, and all three main buttons use the same pair.
		b = new DrawableImage[4];
		b[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_up);
		b[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_up);
		b[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_down);
		b[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_down);
		mAdvenButton.setButtonImageState(b);
		mAdvenButton.imageScale.setBaseValue(0.7f);
		// The three main buttons stack with a 10-unit gap between edges; with a scaled half height
		// of 50, adventure sits at 40, survival at -70 and shop at -180, so the edges run -10/-20
		// and -120/-130.
		mAdvenButton.setPosition(
				position.X,
				mAdvenButton.getScaledHalfHeight() - 10);
		// The code passed here is the value doScreenAction later receives; 0 has no case of its
		// own and reaches the default branch.
		mAdvenButton.setCallback(new ScreenActionCallback(this, 0));
		mAdvenButton.isScreenSpace = false;
		mAdvenButton.opacity = 1.0f;
		mAdvenButton.isPressable = true;
		drawableObjectList.add(mAdvenButton);
		envObj = new EnvironmentObject();
		img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_text_adventure);
		envObj.setImage(img);
		envObj.imageScale.setBaseValue(0.667f);
		envObj.scrollFactor = 1.0f;
		envObj.opacity = 1;
		// The label text image takes the button's centre, so it draws on top of the button at a
		// slightly smaller scale (0.667 against 0.7).
		envObj.setPosition(
				mAdvenButton.position.X,
				mAdvenButton.position.Y);
		drawableObjectList.add(envObj);

		//Survival button
		mSurvivalButton = new ButtonCallback();
		b = new DrawableImage[4];
		b[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_up);
		b[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_up);
		b[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_down);
		b[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_down);
		mSurvivalButton.setButtonImageState(b);
		mSurvivalButton.imageScale.setBaseValue(0.7f);
		mSurvivalButton.setPosition(
				position.X,
				-(mSurvivalButton.getScaledHalfHeight() + 20));
		mSurvivalButton.setCallback(new ScreenActionCallback(this, 1));
		mSurvivalButton.isScreenSpace = false;
		mSurvivalButton.opacity = 1.0f;
		mSurvivalButton.isPressable = true;
		drawableObjectList.add(mSurvivalButton);
		envObj = new EnvironmentObject();
		img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_text_survival);
		envObj.setImage(img);
		envObj.imageScale.setBaseValue(0.667f);
		envObj.scrollFactor = 1.0f;
		envObj.opacity = 1;
		envObj.setPosition(
				mSurvivalButton.position.X,
				mSurvivalButton.position.Y);
		drawableObjectList.add(envObj);

		
		//Shop button
		mShopButton = new ButtonCallback();
		b = new DrawableImage[4];
		b[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_up);
		b[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_up);
		b[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_down);
		b[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_main_down);
		mShopButton.setButtonImageState(b);
		mShopButton.imageScale.setBaseValue(0.7f);
		mShopButton.setPosition(
				position.X,
				-3*(mShopButton.getScaledHalfHeight() + 10));
		mShopButton.setCallback(new ScreenActionCallback(this, 3));
		mShopButton.isScreenSpace = false;
		mShopButton.opacity = 1.0f;
		mShopButton.isPressable = true;
		drawableObjectList.add(mShopButton);
		envObj = new EnvironmentObject();
		img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_text_shop);
		envObj.setImage(img);
		envObj.imageScale.setBaseValue(0.667f);
		envObj.scrollFactor = 1.0f;
		envObj.opacity = 1;
		envObj.setPosition(
				mShopButton.position.X,
				mShopButton.position.Y);
		drawableObjectList.add(envObj);
		
		
		//Sound control button
		mSoundButton = new ButtonCallback();
		mSoundOn = new DrawableImage[4];
		mSoundOn[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_up);
		mSoundOn[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_up);
		mSoundOn[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_down);
		mSoundOn[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_down);
		mSoundButton.setButtonImageState(mSoundOn);
		mSoundButton.imageScale.setBaseValue(0.667f);
		// This places the sound button's centre half its height plus 5 units in from the left and
		// bottom edges of the in-game view, measured from the screen's own position; the half
		// height also serves for the X offset.
		mSoundButton.setPosition(
				position.X - ObjectRegistry.contextParameters.viewWidthInGame / 2 + mSoundButton.getScaledHalfHeight() + 5,
				position.Y - ObjectRegistry.contextParameters.viewHeightInGame / 2 + mSoundButton.getScaledHalfHeight() + 5);
		mSoundButton.setCallback(new ScreenActionCallback(this, 4));
		mSoundButton.isScreenSpace = false;
		mSoundButton.opacity = 1.0f;
		mSoundButton.isPressable = true;
		drawableObjectList.add(mSoundButton);

		// All four slots hold the same disabled image, so while sound is off the button looks the
		// same pressed or not.
		mSoundOff = new DrawableImage[4];
		mSoundOff[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_disabled);
		mSoundOff[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_disabled);
		mSoundOff[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_disabled);
		mSoundOff[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_sound_disabled);

		//Vibration control button
		mVibButton = new ButtonCallback();
		mVibOn = new DrawableImage[4];
		mVibOn[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_up);
		mVibOn[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_up);
		mVibOn[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_down);
		mVibOn[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_down);
		mVibButton.setButtonImageState(mVibOn);
		mVibButton.imageScale.setBaseValue(0.667f);
		// The vibration button sits to the right of the sound button, one full button height plus
		// 15 units further along, on the same row.
		mVibButton.setPosition(
				mSoundButton.position.X + mVibButton.getScaledHalfHeight()*2 + 15,
				position.Y - ObjectRegistry.contextParameters.viewHeightInGame / 2 + mVibButton.getScaledHalfHeight() + 5);
		mVibButton.setCallback(new ScreenActionCallback(this, 5));
		mVibButton.isScreenSpace = false;
		mVibButton.opacity = 1.0f;
		mVibButton.isPressable = true;
		drawableObjectList.add(mVibButton);

		mVibOff = new DrawableImage[4];
		mVibOff[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_disabled);
		mVibOff[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_disabled);
		mVibOff[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_disabled);
		mVibOff[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_main_vib_disabled);
		
		fgBlackScreen = new UIObject();
		img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black);
		fgBlackScreen.setImage(img);
		fgBlackScreen.position.X = ObjectRegistry.contextParameters.halfViewWidth;
		// The dimming layer is stretched to the view width and starts fully transparent;
		// doScreenAction sets it to half opacity while the info panel is shown and back to zero
		// once the panel has slid out.
		fgBlackScreen.imageScale.setAdditionalValue(ObjectRegistry.contextParameters.viewWidth / (float)img.getWidth());
		fgBlackScreen.isScreenSpace = true;
		fgBlackScreen.opacity = 0.0f;
		drawableObjectList.add(fgBlackScreen);		

		//Info panel that slides in from the right
		mHudPanelGroup = new UIObjectGroupMove();
		
		// The panel, the info button and the credits text are placed relative to mHudPanelGroup,
		// so moving the group moves all three together.
		mInfoPanel = new UIObject();
		img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_creditpanel);
		mInfoPanel.setImage(img);
		mInfoPanel.imageScale.setBaseValue(1.25f);
		mInfoPanel.setPosition(0, 0);
		mInfoPanel.opacity = 0.0f;
		mHudPanelGroup.add(mInfoPanel);
		
		mInfoButton = new ButtonCallback();
		mInfoOn = new DrawableImage[4];
		mInfoOn[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_info_up);
		mInfoOn[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_info_up);
		mInfoOn[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_info_down);
		mInfoOn[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_info_down);
		mInfoButton.setButtonImageState(mInfoOn);
		mInfoButton.imageScale.setBaseValue(0.667f);
		// Relative to the group, this X puts the info button near the panel's left edge, the strip
		// that stays inside the view when the panel is closed.
		mInfoButton.setPosition(
				-mInfoPanel.getScaledHalfWidth()+mInfoButton.getScaledHalfHeight()+25,
				-ObjectRegistry.contextParameters.viewHeightInGame / 2 + mInfoButton.getScaledHalfHeight() + 5);
		mInfoButton.setCallback(new ScreenActionCallback(this, 6));
		mInfoButton.isScreenSpace = false;
		mInfoButton.opacity = 1.0f;
		mInfoButton.isPressable = true;
		mHudPanelGroup.add(mInfoButton);

		mInfoOff = new DrawableImage[4];
		mInfoOff[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_infoback_up);
		mInfoOff[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_infoback_up);
		mInfoOff[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_infoback_down);
		mInfoOff[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_infoback_down);

		
		DrawableText text;
		mCredit1 = new UIObject();
		text = new DrawableText();
		text.setAlignment(Paint.Align.CENTER);
		text.setColor(Color.DKGRAY);
		text.setText("Sample Games Presents: <br> Grow <br> <br> Programmers: <br> Alex Doe <br> Sam Roe <br> <br> Artist: <br> Jamie Poe <br> <br> (c) 2011 Sample Games LLC");
		text.setLineWidth(10);
		// At gameScale 1 the spacing is 27; otherwise it scales, for example 26.666 × 1.5 ≈ 40.
		text.setLineSpacing((gameScale==1.0f) ? 27 : 26.666f * gameScale);
		text.setStrokeWidth(2);
		// Same pattern for the text scale: 18 at gameScale 1, otherwise 12.66 × gameScale, for
		// example 18.99 at 1.5.
		mCredit1.imageScale.setBaseValue((gameScale==1.0f) ? 18 : 12.66f * gameScale);
		mCredit1.opacity = 0.0f;
		mCredit1.setImage(text);
		mCredit1.setPosition(
				40,
				ObjectRegistry.contextParameters.gameHeight/2 - 35);
		mHudPanelGroup.add(mCredit1);

		// Closed position: with viewWidthInGame 800 and a panel half width of 300, the group X is
		// 400 + 300 - 90 = 610, so the panel's left edge is at 310 and 90 units show inside the
		// view edge at 400.
		mHudPanelGroup.setPosition(ObjectRegistry.contextParameters.viewWidthInGame / 2 + mInfoPanel.getScaledHalfWidth() - 90, 0);
		drawableObjectList.add(mHudPanelGroup);
	}

	@Override
	public void reset() {
	}
	
	@Override
	public boolean doBackButton() {
		// When the info panel is open, back closes it through action 6 and the method returns
		// false; otherwise it returns true and does nothing else.
		boolean result = true;
		if (mIsShowInfo) {
			doScreenAction(6);
			result = false;
		}
		return result;
	}
	
	/**
	 * The stored setting is pushed to the sound system and the matching image set, so calling this
	 * after any change to the database keeps the audio and the icon in step.
	 */
	public void setSoundIcon() {
		boolean set = GameInfo.database.isSoundOn();
		
		ObjectRegistry.soundSystem.setSound(set);

		if(set) {
			mSoundButton.setButtonImageState(mSoundOn);
		} else {
			mSoundButton.setButtonImageState(mSoundOff);
		}
	}
	
	/**
	 * Works like setSoundIcon, but for the vibration setting, the vibration system and the
	 * vibration icons.
	 */
	public void setVibIcon() {
		boolean set = GameInfo.database.isVibrationOn();
		
		ObjectRegistry.vibrationSystem.setVibration(set);

		if(set) {
			mVibButton.setButtonImageState(mVibOn);
		} else {
			mVibButton.setButtonImageState(mVibOff);
		}
	}
	
	@Override 
	public void doScreenAction(int action) {
		// Codes 4 to 7 return early; only the screen-changing branches break out of the switch.
		switch (action) {
			case 3:
				ObjectRegistry.mainMenuThread.selectScreen(MainMenuThread.SHOP_MENU);
				break;
			// Survival also resets GrowMenuActivity.Level to 1, which the adventure branch leaves
			// unchanged.
			case 1:
				ObjectRegistry.mainMenuThread.selectScreen(MainMenuThread.SURVIVAL_WORLD_MENU);
				GrowMenuActivity.Mode = 1;
				GrowMenuActivity.Level = 1;
				break;
			// The default branch handles code 0 and any other code without its own case, selecting
			// the adventure world menu with Mode 0.
			default:
				ObjectRegistry.mainMenuThread.selectScreen(MainMenuThread.ADVENTURE_WORLD_MENU);
				GrowMenuActivity.Mode = 0;
				break;
			case 4:
				// The stored value is flipped first and setSoundIcon then reads it back, so the
				// database holds the single source of the current state.
				GameInfo.database.setSound(!GameInfo.database.isSoundOn());
				setSoundIcon();
				return;
			case 5:
				GameInfo.database.setVibration(!GameInfo.database.isVibrationOn());
				setVibIcon();
				// The vibration only runs after the setting has been switched on, giving immediate
				// feedback; turning it off gives none.
				if (GameInfo.database.isVibrationOn())
					ObjectRegistry.vibrationSystem.vibrate(50);
				return;
			case 6:
				MoveToPos effectMove;
				// Code 6 toggles the panel: opening moves the group so the panel's right edge
				// meets the view's right edge (for example, 400 - 300 = 100), and closing moves it
				// back to the X that allocate set.
				mIsShowInfo = !mIsShowInfo;
				if (mIsShowInfo == true) {
					effectMove = ObjectRegistry.superPool.effectMoveToPosPool.get();
					effectMove.setFinalPosition(ObjectRegistry.contextParameters.viewWidthInGame / 2 - mInfoPanel.getScaledHalfWidth(), mHudPanelGroup.position.Y);
					mHudPanelGroup.addEffect(effectMove);
					mInfoPanel.opacity = 1.0f;
					mInfoButton.setButtonImageState(mInfoOff);
					mCredit1.opacity = 1.0f;
					fgBlackScreen.opacity = 0.5f;
					// While the panel is open, the five other menu buttons ignore presses, which
					// leaves the info button, moved with the panel, as the only way out apart from
					// the back key.
					this.mVibButton.isPressable = false;
					this.mSoundButton.isPressable = false;
					this.mAdvenButton.isPressable = false;
					this.mSurvivalButton.isPressable = false;
					this.mShopButton.isPressable = false;
				} else {
					effectMove = ObjectRegistry.superPool.effectMoveToPosPool.get();
					// The panel and credits stay visible during the slide; only the button image
					// and pressability switch at once.
					effectMove.setFinalPosition(ObjectRegistry.contextParameters.viewWidthInGame / 2 + mInfoPanel.getScaledHalfWidth() - 90, mHudPanelGroup.position.Y);
					// hide the panel contents once it has slid back out
					effectMove.setCallback(new ScreenActionCallback(this, 7));
					mHudPanelGroup.addEffect(effectMove);
					mInfoButton.setButtonImageState(mInfoOn);
					this.mVibButton.isPressable = true;
					this.mSoundButton.isPressable = true;
					this.mAdvenButton.isPressable = true;
					this.mSurvivalButton.isPressable = true;
					this.mShopButton.isPressable = true;
				}
				return;
			case 7:
				// Code 7 hides the panel, the credits and the dimming layer, undoing the opacity
				// changes that opening made.
				this.mCredit1.opacity = 0.0f;
				this.mInfoPanel.opacity = 0.0f;
				fgBlackScreen.opacity = 0.0f;
				return;
		}
	};
}

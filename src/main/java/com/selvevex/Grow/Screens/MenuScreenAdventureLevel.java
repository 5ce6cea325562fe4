/*
 * Shows the adventure-mode level-select grid for the world held in GrowMenuActivity.World.
 * activate puts the screen on the UI layer and rebuilds every drawable through updateValues. It
 * does this under the same lock as update, so a rebuild never overlaps an update of the list.
 * updateValues lays out the lower bar, the world plaque, a back button, one button per level, and
 * a level number and stars on each unlocked level. Button callbacks return to doScreenAction: -1
 * pops the screen, and a level id fades to black and then starts the game through action 0.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Entity.EntityManagerSimple;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowMenuActivity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.UI.ButtonCallback;

public class MenuScreenAdventureLevel extends Screen {
	/**
	 * Full-screen overlay kept at opacity 0 until a level is picked, when a fade effect raises it
	 * to 1.
	 */
	public UIObject blackScreen;
	
	private Object lock = new Object();
	
	/**
	 * Places the screen's origin at the full view width and height; every layout position in
	 * updateValues is computed relative to it.
	 */
	public MenuScreenAdventureLevel() {
		position.X = ObjectRegistry.contextParameters.viewWidthInGame;
		position.Y = ObjectRegistry.contextParameters.viewHeightInGame;
		setBlocking(true);
		
		drawableObjectList = new EntityManagerSimple(100);
	}
	
	public void activate() {
		if(!mIsActive) {
			mIsActive = true;
			ObjectRegistry.screenManager.addToUILayer(this);
		}
		
		synchronized(lock) {
			updateValues();
		}
	}
	
	public void deactivate() {
		if(mIsActive) {
			mIsActive = false;
			ObjectRegistry.screenManager.removeFromUILayer(this);
		}
	}
	
	public void update() {
		synchronized(lock) {
			drawableObjectList.update();
		}
	}
	
	/**
	 * Unlike update, this runs without taking the lock.
	 */
	public void scheduleForDraw() {
		drawableObjectList.scheduleForDraw();
	}
	
	public void preloadTextures() {
	}
	
	public void allocate() {
	}
	
	/**
	 * Rebuilds the whole drawable list from the database each call. World must be 1 to 7 to index
	 * the plaque images.
	 */
	public void updateValues() {
		DrawableImage bitmap;
		DrawableImage[] ims = new DrawableImage[7];
		ims[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_1);
		ims[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_2);
		ims[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_3);
		ims[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_4);
		ims[4] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_5);
		ims[5] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_6);
		ims[6] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_7);
		
		int world = GrowMenuActivity.World;
		
		float gameWidth = ObjectRegistry.contextParameters.viewWidthInGame;
		// Left edge of the visible area, offset from the screen's X position.
		float gameLeftPos = position.X - ObjectRegistry.contextParameters.viewWidthInGame / 2;
		
		int[] scores = GameInfo.database.getScoresForWorld(GrowMenuActivity.Mode, GrowMenuActivity.World);
		int levelCount = GameInfo.database.getLevelCount(GrowMenuActivity.Mode, GrowMenuActivity.World);
		int actualLevel = 0;
		
		// Drops the drawables from any earlier build before the new ones are added.
		drawableObjectList.recycle();
		
		UIObject mLowerBar = new UIObject();
		bitmap = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_lowerbar);
		mLowerBar.setImage(bitmap);
		mLowerBar.imageScale.setAdditionalValue(1.112f);
		mLowerBar.setPosition(position.X, position.Y - ObjectRegistry.contextParameters.viewHeightInGame / 2);
		mLowerBar.isScreenSpace = false;
		mLowerBar.opacity = 1.0f;
		
		drawableObjectList.add(mLowerBar);
		
		EnvironmentObject envObj = new EnvironmentObject();
		bitmap = ims[world - 1];
		envObj.setImage(bitmap);
		envObj.imageScale.setBaseValue(0.435f);
		envObj.scrollFactor = 1.0f;
		envObj.opacity = 1.0f;
		// World 3's plaque sits 1.4 half-widths from the left edge instead of one.
		envObj.position.X = envObj.getScaledHalfWidth() * (world == 3 ? 1.4f : 1.0f) + gameLeftPos;
		envObj.position.Y = ObjectRegistry.contextParameters.gameHeight / 2.0f - envObj.getScaledHalfHeight() - 5 + position.Y;
		
		drawableObjectList.add(envObj);
		
		DrawableNumber num = new DrawableNumber();
		
		ButtonCallback button = new ButtonCallback();
		
		//buttons
		DrawableImage[] buttonImages = new DrawableImage[4];
		// The back button uses its up image for states 0 and 1 and its down image for 2 and 3, and
		// starts in state 1.
		buttonImages[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_up);
		buttonImages[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_up);
		buttonImages[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_down);
		buttonImages[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_down);
		button.imageScale.setBaseValue(0.4f);
		button.setButtonImageState(buttonImages);
		button.setCallback(new ScreenActionCallback(this, -1));
		button.isScreenSpace = false;
		button.opacity = 1.0f;
		button.isPressable = true;
		button.setButtonState((byte) 1);
		
		button.setPosition(gameLeftPos + button.getScaledHalfWidth() + 5, -ObjectRegistry.contextParameters.gameHeight / 2 + button.getScaledHalfHeight() - 5 + position.Y);
		
		drawableObjectList.add(button);
		
		
		button = null;
		// Rows of four; actualLevel stops the last row short. Example: levelCount 6 gives row 0
		// with levels 1 to 4 and row 1 with levels 5 and 6.
		for (int i = 0; i * 4 < levelCount; i++) {
			for (int j = 0;j < 4 && actualLevel < levelCount; j++, actualLevel++) {
				int level = i * 4 + j + 1;
				button = new ButtonCallback();
				
				//buttons
				buttonImages = new DrawableImage[4];
				buttonImages[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_levelselect_disable);
				buttonImages[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_levelselect_up);
				buttonImages[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_levelselect_down);
				buttonImages[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_levelselect_down);
				button.imageScale.setBaseValue(0.58f);
				button.setButtonImageState(buttonImages);
				button.setCallback(new ScreenActionCallback(this, level));
				button.isScreenSpace = false;
				button.opacity = 1.0f;
				button.isPressable = true;
				button.setButtonState((byte) 1);
				
				// Column centers fall at 1/8, 3/8, 5/8 and 7/8 of the view width.
				float posX = gameLeftPos + gameWidth / 8 + gameWidth / 4 * j;
				// Each row sits one button height (twice the scaled half-width) below the previous
				// one.
				float posY = button.getScaledHalfHeight() - (float)i * button.getScaledHalfWidth() * 2f + 50 + position.Y;
				
				button.setPosition(posX, posY);
				
				drawableObjectList.add(button);
				
				//disable the buttons of levels that are not unlocked yet
				if(i * 4 + j + 1 < scores.length && scores[i * 4 + j + 1] < 0) {
					button.isPressable = false;
					button.setButtonState((byte) 0);
					continue;
				}
				
				EnvironmentObject number = new EnvironmentObject();
				DrawableNumber numberGraphics = new DrawableNumber();
				numberGraphics.setStyle(DrawableNumber.StyleLevel);
				numberGraphics.setAlignment(DrawableNumber.AlignCenter);
				numberGraphics.setNumber(i * 4 + j + 1);
				number.setImage(numberGraphics);
				number.imageScale.setBaseValue(0.7f);
				number.scrollFactor = 1.0f;
				number.opacity = 1.0f;
				
				number.setPosition(posX - 4, posY);
				
				drawableObjectList.add(number);
				
				// The star count is read with 0 as the first argument, not GrowMenuActivity.Mode.
				int numStars = GameInfo.database.getStars(0, world, level);
				for (int k = 0;k < numStars; k++) {
					EnvironmentObject star = new EnvironmentObject();
					bitmap = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_star_on);
					star.setImage(bitmap);
					star.imageScale.setBaseValue(0.7f);
					star.scrollFactor = 1.0f;
					star.opacity = 1.0f;
					
					// Stars step one star width apart starting one width left of center, so k = 0,
					// 1, 2 sit at posX minus one width, posX, and posX plus one width, along the
					// button's bottom edge.
					star.setPosition(posX - 2 * star.getScaledHalfWidth() + (2 * star.getScaledHalfWidth() * k), posY - button.getScaledHalfHeight() + star.getScaledHalfHeight());
					
					drawableObjectList.add(star);
				}
			}
		}
		
		// Added last so it is the final entry in the drawable list.
		blackScreen = new UIObject();
		bitmap = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black);
		blackScreen.setImage(bitmap);
		blackScreen.position.X = ObjectRegistry.contextParameters.halfViewWidth;
		blackScreen.imageScale.setAdditionalValue(2);
		blackScreen.isScreenSpace = true;
		blackScreen.opacity = 0.0f;
		drawableObjectList.add(blackScreen);
	}
	
	public void reset() {
	}
	
	/**
	 * Action 0 arrives from the fade callback, -1 from the back button, and any other value is a
	 * level number.
	 */
	public void doScreenAction(int actionId) {
		FadeEffect effect;
		switch(actionId) {
		case 0:
			ObjectRegistry.growMenuActivity.startGame();
			break;
		case -1:
			ObjectRegistry.mainMenuThread.popScreen();
			break;
		default:
			//fade to black, then start the selected level
			effect = ObjectRegistry.superPool.effectFadePool.get();
			effect.setEndOpacity(1.0f);
			effect.setTimeToFinish(200);
			effect.setCallback(new ScreenActionCallback(this, 0));
			blackScreen.opacity = 0.0f;
			blackScreen.addEffect(effect);
			GrowMenuActivity.Level = actionId;
			break;
		}
	}
}

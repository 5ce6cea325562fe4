/*
 * Base for in-level screens that turn menu, next-level and restart requests into a fade to black
 * over the whole view, then run the subclass's action. doScreenAction is the hub: a first-step
 * code starts a fade of time 300 on blackScreenFG, and the fade's callback comes back with the
 * matching second-step code. Restart takes a third step, so the game thread can reset before
 * doRestart runs. allocate must run before update or any fade, because it creates blackScreenFG.
 * The class also works out which level follows the current one.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.TimerCallback;

public abstract class ActionScreen extends Screen {
	/**
	 * Filled by getNextLevelNumbers with the world and level that follow the current one.
	 */
	protected int levelNum, worldNum;
	protected boolean mIsNextLevel;
	protected byte mPauseState;
	
	protected boolean mIsInitialized = false;
	
	/**
	 * First-step codes; NOTHING is the code the shared callback starts with.
	 */
	public static final byte PAUSED = 0;
	public static final byte RESUME = 1;
	public static final byte RESTART = 2;
	public static final byte MENU = 3;
	public static final byte NEXTLEVEL = 4;
	public static final byte NOTHING = 5;
	
	public static final byte GC = 20;
	
	/**
	 * Second-step codes sent back by fade callbacks, plus RESTART3, which the timer callback sends
	 * after a reset request.
	 */
	public static final byte RESUME2 = 11;
	public static final byte RESTART2 = 12;
	public static final byte MENU2 = 13;
	public static final byte NEXTLEVEL2 = 14;
	public static final byte RESTART3 = 22;
	
	
	
	public ScreenActionCallback callback = new ScreenActionCallback(this, ActionScreen.NOTHING);
	
	protected Timer mTransitionTimer = new Timer(500);
	
	public TimerCallback timerCallback = new TimerCallback(); 
	
	public boolean isNextLevelExists() {
		getNextLevelNumbers();
		// The next level counts as existing when its stored score for the current game mode is
		// above -2.
		if (GameInfo.database.getScore(GameInfo.gameMode, worldNum, levelNum) > -2) {
			return true;
		} else {
			return false;
		}
	}//public boolean isNextLevelExists

	public boolean isNextLevelUnlocked() {
		getNextLevelNumbers();
		return GameInfo.database.isLevelUnlocked(GameInfo.gameMode, worldNum, levelNum);
	}

	/**
	 * Takes the next level in the current world and wraps to level 1 of the next world once the
	 * level number passes that world's level count; for example, level 5 of world 2 with 5 levels
	 * gives world 3, level 1.
	 */
	public void getNextLevelNumbers() {
		levelNum = GameInfo.levelNumber + 1;
		worldNum = GameInfo.worldNumber;
		if (levelNum > GameInfo.database.getLevelCount(GameInfo.gameMode, GameInfo.worldNumber)) {
			levelNum = 1;
			worldNum ++;
		}
	}//public void getNextLevelNumbers

	public UIObject blackScreenFG;
	
	@Override
	public void update() {
		// The timer callback is what delivers RESTART3 after RESTART2 has set it.
		timerCallback.update();
		
		blackScreenFG.update();
	}

	@Override
	public void allocate() {
		blackScreenFG = new UIObject();
				
		DrawableImage img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black);
		img.setWidthHeight(ObjectRegistry.contextParameters.viewWidth, ObjectRegistry.contextParameters.viewHeight);
		blackScreenFG.position.X = ObjectRegistry.contextParameters.viewWidth / 2f;
		blackScreenFG.position.Y = ObjectRegistry.contextParameters.viewHeight/2f;
		blackScreenFG.setImage(img);
		blackScreenFG.isScreenSpace = true;
		// Starts transparent, so the screen shows through until a fade brings the opacity up to 1.
		blackScreenFG.opacity = 0f;
		
		mIsInitialized = true;
	}

	@Override
	public void deactivate() {
		mIsActive = false;
	}
	
	@Override
	public void doScreenAction(int actionCode) {
		switch (actionCode) {
		case MENU2:
			doMenu();
		break;
		
		case MENU:
			FadeEffect fe = ObjectRegistry.superPool.effectFadePool.get();
			// The shared callback is set as well, but the fade gets its own new
			// ScreenActionCallback carrying MENU2.
			callback.set(this, MENU2);
			fe.setCallback(new ScreenActionCallback(this, MENU2));
			fe.setEndOpacity(1f);
			fe.setTimeToFinish(300);
			blackScreenFG.addEffect(fe);
		break;
		case NEXTLEVEL:
			FadeEffect fe2 = ObjectRegistry.superPool.effectFadePool.get();
			callback.set(this, NEXTLEVEL2);
			fe2.setCallback(new ScreenActionCallback(this, NEXTLEVEL2));
			fe2.setEndOpacity(1f);
			fe2.setTimeToFinish(300);
			blackScreenFG.addEffect(fe2);
		break; 
		
		case RESTART:
			FadeEffect fe3 = ObjectRegistry.superPool.effectFadePool.get();
			callback.set(this, RESTART2);
			fe3.setCallback(new ScreenActionCallback(this, RESTART2));
			fe3.setEndOpacity(1f);
			fe3.setTimeToFinish(300);
			blackScreenFG.addEffect(fe3);
		break;
		
		// Asks the game thread to reset, then leaves RESTART3 with timerCallback, so doRestart
		// runs on a later update rather than in this call.
		case RESTART2: //this is triggered by the callback above.
			GameInfo.gameThread.requestReset();
			timerCallback.setCallback(new ScreenActionCallback(this, RESTART3));
		break;
				
		case RESTART3:
			doRestart();
		break;
		
		case NEXTLEVEL2:
			doNextLevel();
		break;
		
		// PAUSED goes straight to the game thread, RESUME is left to the subclass, and RESUME2
		// resumes the game thread.
		case PAUSED:
			GameInfo.gameThread.showPauseScreenAndPause();
		break;
		
		case RESUME:
			doResume();
		break;
		
		case RESUME2: //callback
			GameInfo.gameThread.resume();
		break;
		
		// Asks the Java runtime to run garbage collection.
		case GC: 
			System.gc();
		break;
		
		}//switch
	}//public void doScreenAction
	
	/**
	 * Subclasses supply the final step of each action.
	 */
	public abstract void doResume();
	public abstract void doMenu();
	public abstract void doRestart();
	public abstract void doNextLevel();
}//abstract class ActionScreen extends Screen

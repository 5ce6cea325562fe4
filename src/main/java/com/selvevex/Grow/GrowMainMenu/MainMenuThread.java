/*
 * Runs the main menu on behalf of the canvas thread, which calls preloadTextures first, then
 * allocate and init once resources are ready, and then update every frame. preloadTextures builds
 * every menu screen and loads textures, and allocate cannot run without it because it calls
 * allocate on those screen fields. Navigation works through a stack of screens, where each push,
 * pop or back press also starts a 200 ms camera move to the new top screen's position. update
 * advances time, the camera, the entities, the screens and the world, then schedules all of them
 * for draw, and resets the timer last.
 */
package com.selvevex.Grow.GrowMainMenu;

import android.content.Context;

import com.selvevex.Grow.Callbacks.IncrementCounterCallback;
import com.selvevex.Grow.Effects.MoveToPos;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Screens.MenuScreenAdventureLevel;
import com.selvevex.Grow.Screens.MenuScreenAdventureWorld;
import com.selvevex.Grow.Screens.MenuScreenGrowMain;
import com.selvevex.Grow.Screens.MenuScreenLeaderBoard;
import com.selvevex.Grow.Screens.MenuScreenLogo;
import com.selvevex.Grow.Screens.MenuScreenShop;
import com.selvevex.Grow.Screens.MenuScreenSurvivalWorld;
import com.selvevex.Grow.Screens.MenuTransitionScreen;
import com.selvevex.Grow.Screens.Screen;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;

public class MainMenuThread {

	/**
	 * Becomes false on the first allocate that finds the screen stack empty.
	 */
	private boolean mIsNewThread = true;

	public MenuTransitionScreen transitionScreen;


	public MenuScreenGrowMain growMenuScreen;
	public MenuScreenAdventureWorld adventureWorldScreen;
	public MenuScreenAdventureLevel adventureLevelScreen;
	public MenuScreenSurvivalWorld survivalWorldScreen;
	public MenuScreenShop shopScreen;
	public MenuScreenLeaderBoard leaderBoardScreen;
	public MenuScreenLogo logoScreen;


	/**
	 * Screen codes accepted by selectScreen.
	 */
	public final static int ADVENTURE_WORLD_MENU = 0;
	public final static int SURVIVAL_WORLD_MENU = 1;
	public final static int ADVENTURE_LEVEL_MENU = 2;
	public final static int SHOP_MENU = 3;
	public final static int LEADERBOARD_MENU = 4;

	/**The screen stack for this thread*/
	public BaseObjectLinkedList screenStack = new BaseObjectLinkedList(5);
	
	/**Counter handed to the transition screen*/
	private IncrementCounterCallback mTransitionEvent;
	
	public MainMenuThread(Context context){
	}

	public boolean isNewThread(){
		return mIsNewThread;
	}
	
	
	/**
	 * Makes a new set of screens and a new transition counter on each call, which replaces any
	 * screens that were built before.
	 */
	public void preloadTextures(){
		//Initialize Incremental Counters
		mTransitionEvent = new IncrementCounterCallback();
		
		//Initialize State Screens
		transitionScreen = new MenuTransitionScreen();
		shopScreen = new MenuScreenShop();
		adventureWorldScreen = new MenuScreenAdventureWorld();
		adventureLevelScreen = new MenuScreenAdventureLevel();
		survivalWorldScreen = new MenuScreenSurvivalWorld();
		leaderBoardScreen = new MenuScreenLeaderBoard();
		growMenuScreen = new MenuScreenGrowMain();
		logoScreen = new MenuScreenLogo();

		//Initialize Image Library
		ObjectRegistry.primativeLibrary.preloadTextures();
		ObjectRegistry.drawableImageLibrary.preloadTextures();
		growMenuScreen.preloadTextures();
		shopScreen.preloadTextures();
		adventureWorldScreen.preloadTextures();
		adventureLevelScreen.preloadTextures();
		survivalWorldScreen.preloadTextures();
		transitionScreen.preloadTextures();
		logoScreen.preloadTextures();
		leaderBoardScreen.preloadTextures();
		
		//Initialize Transition Screen
		transitionScreen.transitionCounter = mTransitionEvent;


	}

	public void allocate(){

		// Clears the entities left from any earlier allocation before the world and the screens
		// allocate their own.
		ObjectRegistry.entityManager.recycle();

		//Initialize Game World
		GameInfo.world.allocate();
		
		shopScreen.allocate();
		adventureWorldScreen.allocate();
		survivalWorldScreen.allocate();
		adventureLevelScreen.allocate();
		transitionScreen.allocate();
		growMenuScreen.allocate();
		leaderBoardScreen.allocate();
		logoScreen.allocate();
		
		// Sets up the starting screens only when the stack is empty, so a later allocate keeps the
		// current navigation; the logo screen is activated but never pushed onto the stack.
		if(screenStack.top() == null){
		mIsNewThread = false;
		logoScreen.activate();
		pushScreen(growMenuScreen);
		}
	}

	public void init(){
		GameInfo.world.init();
	}

	/**
	 * Begin camera movement to the given position over 200 milliseconds
	 * @param posX
	 * @param posY
	 * @param callback
	 */
	public void MoveCamera(float posX, float posY, IncrementCounterCallback callback){
		// The camera moves through a MoveToPos effect added to it rather than jumping, reaching
		// (posX, posY) after 200 ms.
		MoveToPos move = new MoveToPos();
		move.setOwner(ObjectRegistry.camera);
		move.setFinalPosition(posX, posY);
		move.setTimeToFinish(200);
		move.setCallback(callback);
		ObjectRegistry.camera.addEffect(move);
	}

	/**
	 * Initialize a transition map for the counter provided
	 * @param counter
	 */
	public void startTransition(IncrementCounterCallback counter){
		//Start game map transition
		if(!transitionScreen.isActive()){
			// While a transition is already active, further calls are ignored, along with the
			// counter they pass in.
			transitionScreen.activate();
			transitionScreen.setIncrementCounter(counter);
		}
	}

	public void selectScreen(int whichScreen){

		// Any code that is not listed falls back to the adventure world, so selectScreen(7) pushes
		// adventureWorldScreen.
		switch(whichScreen){

		case SHOP_MENU:
			pushScreen(shopScreen);
			break;
		case ADVENTURE_WORLD_MENU:
			pushScreen(adventureWorldScreen);
			break;
		case SURVIVAL_WORLD_MENU:
			pushScreen(survivalWorldScreen);
			break;
		case ADVENTURE_LEVEL_MENU:
			pushScreen(adventureLevelScreen);
			break;
		case LEADERBOARD_MENU:
			pushScreen(leaderBoardScreen);
			break;
		default:
			pushScreen(adventureWorldScreen);
			break;
		}

	}

	public void pushScreen(Screen screen){
		// A screen that is already active is not pushed a second time, but the camera still moves
		// to it.
		if(!screen.isActive()){
			screenStack.push(screen);
			screen.activate();
		}
		MoveCamera(screen.position.X, screen.position.Y, null);
	}

	public void popScreen(){

		// On an empty stack nothing happens; otherwise the popped screen is deactivated, and any
		// screen now on top is reactivated and the camera moves to it.
		int size = screenStack.getCount();
		if(size > 0){
			((Screen) screenStack.pop()).deactivate();

			Screen newScreen = (Screen) screenStack.top();
			if(newScreen != null){
				newScreen.activate();
				MoveCamera(newScreen.position.X, newScreen.position.Y, null);
			}
		}

	}
	
	/**
	 * When this is received, this method will either pop the screen stack, or return you to the main
	 * @return true when the last screen handled the back button or the stack is empty
	 */
	public boolean doBackButton(){
		// With a stack of [main, shop], shop returning true pops back to main and the method
		// returns false; if main alone returns true, the method returns true without popping. A
		// false from the top screen changes nothing.
		boolean finalScreen = false;
		if(screenStack.getCount() > 0){
			Screen previousScreen = (Screen) screenStack.top();
			
			if(previousScreen.doBackButton())
				if(screenStack.getCount() == 1)
					finalScreen = true;
				else
					popScreen();
		} else 
			//Unusual case
			finalScreen = true;
		return finalScreen;
	}
	
	public void endTransition(){
		if(transitionScreen.isActive()){
			transitionScreen.endTransition();
		}
	}

	/**
	 * Unlike a push, this sets the camera position directly instead of animating it.
	 */
	public void onResume(){
			//Activate top screen
			Screen screen = (Screen) screenStack.top();
			if(screen != null){
				screen.activate();
				ObjectRegistry.camera.setPosition(screen.position);
			}
	}

	public void update(){

		// All objects are updated before any of them are scheduled, so each draw uses this frame's
		// state.
		ObjectRegistry.timeSystem.update(false);
		ObjectRegistry.camera.update();
		ObjectRegistry.entityManager.update();
		ObjectRegistry.screenManager.update();

		GameInfo.world.update();

		GameInfo.world.scheduleForDraw();
		ObjectRegistry.entityManager.scheduleForDraw();
		ObjectRegistry.screenManager.scheduleForDraw();
		
		
		//Set the time for this loop
		ObjectRegistry.timeSystem.resetTimer();



	}




}

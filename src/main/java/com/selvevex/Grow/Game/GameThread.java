/*
 * Runs the game loop on its own thread and steps a level through loading, play, pause, replay and
 * end states. Other threads call loadWorldLevel, startGameFromLoadScreen, the pause and resume
 * methods, requestReset and stopGame, which set the flags and state that run reads on its next
 * pass. A level goes Preload, then Allocate once the renderer reports textures loaded, then Wait
 * until startGameFromLoadScreen, then Initialize, then Playing. While mGameReady is true each pass
 * updates the world, entities and screens, schedules drawing and swaps render lists with the
 * renderer; otherwise it performs one loading step.
 */
package com.selvevex.Grow.Game;

import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Level.LibraryWorldLevel;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.RenderEngine.Renderer;
import com.selvevex.Grow.Screens.GameScreenAdventureFail;
import com.selvevex.Grow.Screens.GameScreenAdventureWin;
import com.selvevex.Grow.Screens.GameScreenPlayerScreen;
import com.selvevex.Grow.Screens.GameScreenSurvivalEnd;
import com.selvevex.Grow.Spawner.SuperSpawner;
import com.selvevex.Grow.Utility.TimeSystem;
import com.selvevex.Grow.Utility.Timer;

public class GameThread implements Runnable
{
	/**
	 * run acts on Preload, Allocate, Initialize and Replay; Wait is left only through
	 * startGameFromLoadScreen, and Failed and Complete block the resume and pause-screen calls.
	 */
	public static enum GameState
	{
		Preload,
		Allocate,
		Initialize,
		Wait,
		Replay,
		Playing,
		Paused,
		Failed,
		Complete
	}
	
	/* flags */
	public boolean mGameReady;
	
	/**
	 * Set by stopGame; run exits after finishing its current pass.
	 */
	private boolean mFinished;
	private boolean mPaused;
	/**
	 * Set by requestReset; the next pass of run calls reset and moves to Initialize.
	 */
	private boolean mReplay;
	private GameState mGameState;
	
	private int targetUpdatesPerSecond = 60;
	private long targetSleepTime;
	
	/* dependency */
	private Renderer mRenderer;
	public TimeSystem mTimeSystem;
	
	/* timers */
	public Timer mTransitionTimer;
	public Timer mWinTransitionTimer;
	
	/**
	 * Pause, resume and stop change mPaused and mGameState while holding this lock and call
	 * notifyAll on it.
	 */
	private Object mPauseLock;

	/* game screen */
	public GameScreenPlayerScreen mPlayerScreen;
	public GameScreenAdventureFail mFailScreen;
	public GameScreenAdventureWin mWinScreen;
	public GameScreenSurvivalEnd mSurvivalScreen;
	
	/* constructor*/
	public GameThread(Renderer renderer)
	{
		this.mRenderer = renderer;
		this.mPauseLock = new Object();
		this.mTimeSystem = new TimeSystem();
		
		this.mFinished = false;
		this.mPaused = false;
		
		this.mTransitionTimer = new Timer(1500);
		this.mWinTransitionTimer = new Timer(3000);
		
		// 1000 / 60 = 16.67, truncated to a 16 ms frame budget.
		this.targetSleepTime = (long)(1000.0f / targetUpdatesPerSecond);
		
		this.mPlayerScreen = new GameScreenPlayerScreen();
		this.mFailScreen = new GameScreenAdventureFail();
		this.mWinScreen = new GameScreenAdventureWin();
		this.mSurvivalScreen = new GameScreenSurvivalEnd();
	}
	
	/**
	 * Only gathers the textures needed by the world, level, libraries, player and screens; the
	 * renderer is asked to load them after this returns.
	 */
	public void preload()
	{
		GameInfo.world.preloadTextures();
		GameInfo.level.preloadTextures();
		
		ObjectRegistry.animationLibrary.preloadTextures(GameInfo.worldNumber, false);
		ObjectRegistry.primativeLibrary.preloadTextures();
		
		ObjectRegistry.hudScreen.preloadTextures();
		PlayerEntity.preloadTextures();
		
		mPlayerScreen.preloadTextures();
		mFailScreen.preloadTextures();
		mWinScreen.preloadTextures();
		mSurvivalScreen.preloadTextures();
	}
	
	/**
	 * Runs only after textures are ready; each call builds a new SuperSpawner, and the win and
	 * fail screens are deactivated before all screens allocate.
	 */
	public void allocate()
	{
		ObjectRegistry.primativeLibrary.allocate();
		GameInfo.world.allocate();
		GameInfo.level.allocate();
		
		ObjectRegistry.superSpawner = new SuperSpawner();
		ObjectRegistry.superPool.allocate();
		
		mWinScreen.deactivate();
		mFailScreen.deactivate();
		
		mPlayerScreen.allocate();
		mFailScreen.allocate();
		mWinScreen.allocate();
		mSurvivalScreen.allocate();
		ObjectRegistry.hudScreen.allocate();
		GameInfo.player.allocate();
	}
	
	/**
	 * The player is initialised before the camera is told to follow it; the screens are reset,
	 * deactivated, then activated so each starts fresh.
	 */
	public void initialize()
	{
		GameInfo.player.init();
		ObjectRegistry.camera.setFollow(GameInfo.player);
		
		GameInfo.world.init();
		GameInfo.level.init();
		GameStats.updateStats();
		
		mPlayerScreen.reset();
		ObjectRegistry.hudScreen.reset();
		
		mPlayerScreen.deactivate();
		ObjectRegistry.hudScreen.deactivate();
		
		mPlayerScreen.activate();
		ObjectRegistry.hudScreen.activate();
		
		System.gc();
	}
	
	public void run()
	{
		mTimeSystem.update(mPaused);
		while (!mFinished)
		{
			mTimeSystem.update(mPaused);
			
			// Handled before the mGameReady check: reset sets mGameReady true, so clearing it here
			// sends this same pass into the Initialize branch, which initialises, sets mGameReady
			// and resumes, finishing the replay in one pass.
			if (mReplay)
			{
				reset();
				mGameState = GameState.Initialize;
				mGameReady = false;
			}

			if (mGameReady)
			{
				// While paused, the simulation, camera and ball input stay frozen, but screens
				// still update and everything is still drawn, so pause and end screens keep
				// working.
				if (!mPaused)
				{
					GameInfo.level.update();
					GameInfo.world.update();
					ObjectRegistry.entityManager.update();
					
					ObjectRegistry.camera.update();
					ObjectRegistry.inputSystem.updateBallRoll();
				}
				ObjectRegistry.screenManager.update();
				
				GameInfo.world.scheduleForDraw();
				ObjectRegistry.entityManager.scheduleForDraw();

				ObjectRegistry.screenManager.scheduleForDraw();
				
				// Waits for the renderer to finish with the current lists before swapping in the
				// newly scheduled ones.
				mRenderer.waitDrawingComplete();
				ObjectRegistry.renderSystem.swap(mRenderer, ObjectRegistry.camera);
			}
			else
			{
				if (mGameState == GameState.Preload)
				{
					// Kept paused through loading; initialize's call to resume clears it.
					mPaused = true;
					preload();
					
					// request texture reload
					mGameReady = false;
					mGameState = GameState.Allocate;
					// Cleared before the request so Allocate waits for this load's callback and
					// not an earlier true value.
					mRenderer.TexturesReady = false;
					mRenderer.requestTextureLoadCallback();
				}
				else if (mGameState == GameState.Allocate)
				{
					// Stays in Allocate, polling each pass, until the renderer reports textures
					// are loaded and the load screen thread has allocated and shown its screen;
					// allocate() must not run before that, nor setScreenReady before the screen's
					// own activate.
					if (mRenderer.TexturesReady && GameInfo.loadScreenManager.currentLoadScreen.isActive())
					{
						allocate();
						mGameState = GameState.Wait;
						GameInfo.loadScreenManager.currentLoadScreen.setScreenReady();
					}
				}
				else if (mGameState == GameState.Initialize)
				{
					initialize();
					mGameReady = true;
					resume();
				}
				else if (mGameState == GameState.Replay)
				{
					reset();
					mGameState = GameState.Initialize;
				}
			}
			// Example: a pass that took 5 ms sleeps 16 - 5 = 11 ms; one that took 16 ms or more
			// does not sleep. An interrupt simply cuts the sleep short.
			long finalDelta = mTimeSystem.getFinalDelta();
			if (finalDelta < targetSleepTime)
			{
				try
				{
					Thread.sleep(targetSleepTime - finalDelta);
				}
				catch (InterruptedException ex) {}
			}
			mTimeSystem.resetTimer();
		}
	}

	/**
	 * Returns entities, stats, pools, world, level, screens and timers to their start values and
	 * leaves mGameReady true and mReplay false.
	 */
	public void reset()
	{
		ObjectRegistry.soundSystem.stop();
		ObjectRegistry.entityManager.recycle();
		
		GameInfo.player.reset();
		ObjectRegistry.gameInfo.reset();
		GameStats.reset();		
		
		ObjectRegistry.superPool.reset();
		
		// Reads the total time of ObjectRegistry.timeSystem, divided by 1000, before mTimeSystem
		// is reset below; startGameFromLoadScreen makes them the same object.
		GameInfo.database.incrementPlayTime(ObjectRegistry.timeSystem.mTotalTime / 1000.0f);
		
		// loadWorldLevel calls reset before any world or level is assigned, so these can be null.
		if (GameInfo.world != null)
			GameInfo.world.reset();
		
		if (GameInfo.level != null)
			GameInfo.level.reset();
		
		ObjectRegistry.screenManager.reset();
		mTransitionTimer.reset();
		mWinTransitionTimer.reset();
		mTimeSystem.reset();
		
		mReplay = false;
		mGameReady = true;
		
		System.gc();
	}
	
	/**
	 * The loop stops updating and drawing on its next pass and performs the reset there.
	 */
	public void requestReset()
	{
		mReplay = true;
		mGameReady = false;
	}
	
	/**
	 * Resets while the old world and level are still assigned, then swaps in the new ones and
	 * restarts the loading states from Preload.
	 */
	public void loadWorldLevel(int gameMode, int worldNum, int levelNum)
	{
		reset();
		GameInfo.gameMode = gameMode;
		
		GameInfo.world = LibraryWorldLevel.getWorld(worldNum);
		GameInfo.level = LibraryWorldLevel.getLevel(levelNum);
		
		mGameState = GameState.Preload;
		mGameReady = false;
		mReplay = false;
	}
	
	/**
	 * Moves the loop out of Wait and makes this thread's time system the shared one used by reset
	 * and the goals.
	 */
	public void startGameFromLoadScreen()
	{
		GameInfo.loadScreenManager.deactive();
		ObjectRegistry.timeSystem = mTimeSystem;
		mGameState = GameState.Initialize;
	}
	
	public void stopGame()
	{
		synchronized (mPauseLock)
		{
			mPaused = false;
			mFinished = true;
			mPauseLock.notifyAll();
		}
	}

	/**
	 * Only Playing becomes Paused, so Failed and Complete stay as they are.
	 */
	public void pauseGame()
	{
		synchronized (mPauseLock)
		{
			if (mGameState == GameState.Playing)
			{
				mGameState = GameState.Paused;
			}
			
			mPaused = true;
			
			mPauseLock.notifyAll();	
			
			ObjectRegistry.soundSystem.pause();
		}
	}
	
	/**
	 * Always sets Playing, whatever the earlier state.
	 */
	public void resume()
	{
		synchronized (mPauseLock)
		{
			mPaused = false;
			mGameState = GameState.Playing;

			mPauseLock.notifyAll();
			
			ObjectRegistry.soundSystem.resume();
		}
	}
	
	/**
	 * Leaves game state alone; it only flags textures for reload and asks the renderer to load
	 * them again.
	 */
	public void resumeFromFocusChange()
	{
		ObjectRegistry.primativeLibrary.flagAllForReload();
		
		mRenderer.TexturesReady = false;
		mRenderer.requestTextureLoadCallback();
	}
		
	/**
	 * Does nothing once the game has failed or completed, so end screens stay paused; the HUD is
	 * told to resume only if it is showing its pause state.
	 */
	public void resumeFromPausedGame()
	{
		if (mPaused && mGameState != GameState.Failed && mGameState != GameState.Complete)
		{
			mGameState = GameState.Playing;
			resume();
			
			if (ObjectRegistry.hudScreen != null)
			{
				if (ObjectRegistry.hudScreen.isPause)
					ObjectRegistry.hudScreen.doResume();
			}
		}
	}
	
	public void showPauseScreenAndPause()
	{
		// state playing and not paused (showing screen)
		if (mGameReady && !mPaused && mGameState != GameState.Failed && mGameState != GameState.Complete)
		{
			mGameState = GameState.Paused;
			
			if (ObjectRegistry.hudScreen != null)
			{
				if (!ObjectRegistry.hudScreen.isPause)
					ObjectRegistry.hudScreen.doPause();
			}
		}
		// Runs even when the condition above fails, so the loop is paused either way.
		pauseGame();
	}
	
	
	/**
	 * Pauses first and then sets Failed, because pauseGame would overwrite a Playing state; the
	 * active-screen check stops repeat calls from activating it again.
	 */
	public void adventureFailGame()
	{
		if (mFailScreen != null && !mFailScreen.isActive())
		{	
			pauseGame();
			mGameState = GameState.Failed;
			mFailScreen.activate();
		}
	}
	
	/**
	 * Complete is set before pausing, and pauseGame leaves a non-Playing state unchanged, so the
	 * game ends Complete and paused.
	 */
	public void survivalEndGame()
	{
		if (mSurvivalScreen != null && !mSurvivalScreen.isActive())
		{
			mGameState = GameState.Complete;
			mSurvivalScreen.activate();
			pauseGame();
		}
	}
	
	public void adventureWinGame()
	{
		if (mWinScreen != null && !mWinScreen.isActive())
		{
			mGameState = GameState.Complete;
			mWinScreen.activate();
			pauseGame();
		}
	}
	
	public boolean isPaused()
	{
		return mPaused;
	}
}

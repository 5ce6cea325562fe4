/*
 * Sets up and drives a game session in two stages. loadScreenManagerBootstrap stores the requested
 * mode, world and level, fills ObjectRegistry with the camera, render, texture, input and
 * frame-counter systems, creates the renderer and starts the load-screen thread. bootstrap then
 * refreshes player stats, adds the entity, physics, HUD and screen systems, creates the GameThread
 * and queues the stored level. bootstrap uses the renderer and load-screen manager made by the
 * first stage, and start uses the GameThread made by bootstrap, so the calls must come in that
 * order. Most other methods forward to the GameThread, and shared state lives in the static
 * ObjectRegistry and GameInfo.
 */
package com.selvevex.Grow.Game;

import android.content.Context;
import android.util.DisplayMetrics;

import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Entity.EntityManagerGame;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Input.MyInputSystem;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Physics.PhysicsSystem;
import com.selvevex.Grow.RenderEngine.ContextParameters;
import com.selvevex.Grow.RenderEngine.GameRenderSystem;
import com.selvevex.Grow.RenderEngine.GameRenderer;
import com.selvevex.Grow.RenderEngine.LibraryDrawableAnimation;
import com.selvevex.Grow.RenderEngine.LibraryDrawableImage;
import com.selvevex.Grow.RenderEngine.LibraryPrimativeTexture;
import com.selvevex.Grow.RenderEngine.Renderer;
import com.selvevex.Grow.Screens.GameScreenHUD;
import com.selvevex.Grow.Screens.LoadScreen;
import com.selvevex.Grow.Screens.LoadScreenManager;
import com.selvevex.Grow.Screens.ScreenManager;
import com.selvevex.Grow.SuperPool;
import com.selvevex.Grow.Utility.DebugLog;
import com.selvevex.Grow.Utility.FramesPerSecond;
import com.selvevex.Grow.VibrationSystem.VibrationSystem;

public class Game extends RenderPartner
{
    // Threads
    private GameThread mGameThread;
    /**
     * Thread running mGameThread; start creates a new one on the first call and after each stop,
     * and stop clears it.
     */
    private Thread mGame;
    /**
     * Built once per loadScreenManagerBootstrap, shares the renderer with the game thread and is
     * also published as GameInfo.loadScreenManager.
     */
    public LoadScreenManager mLoadScreenThread;
    private Thread mLoadScreen;
    
    /**
     * True from the first start until stop; it decides whether start launches a new thread or
     * resumes a paused game.
     */
    private boolean mRunning = false;
    public Object lock = new Object();
    
    /**
     * Created in loadScreenManagerBootstrap and handed to both the load-screen manager and the
     * GameThread, so both draw through the same renderer.
     */
    private Renderer mGameRenderer;

    /**
     * Level requested in loadScreenManagerBootstrap, kept so bootstrap can load the same one
     * later.
     */
    private int mWorldNumber, mLevelNumber, mGameMode;


    
    /**
     * Registers itself in GameInfo.game at construction, so static code can reach the instance
     * before either bootstrap stage runs.
     */
    public Game() 
    {
    	GameInfo.game = this;
    }
    
    public void loadScreenManagerBootstrap(Context context, DisplayMetrics dm, int gameMode, int worldNumber, int levelNumber)
    {
    	this.mGameMode = gameMode;
    	this.mLevelNumber = levelNumber;
    	this.mWorldNumber = worldNumber;
    	
		// Scaling is computed first because the camera below needs its game scale and view size.
		ContextParameters contextParameters = createContextParameters(context, dm);
        
        CameraEntity cam = new CameraEntity();
        cam.GameScale = contextParameters.gameScale;
        cam.setViewSize(contextParameters.viewWidth, contextParameters.viewHeight);
        
        
        // Now set the objectRegistry to all base objects
        ObjectRegistry.contextParameters = contextParameters;
        // Each run replaces any registry entries left from an earlier session.
        ObjectRegistry.camera = cam;
        ObjectRegistry.renderSystem = new GameRenderSystem();
        ObjectRegistry.primativeLibrary = new LibraryPrimativeTexture();
        ObjectRegistry.animationLibrary = new LibraryDrawableAnimation();
        ObjectRegistry.drawableImageLibrary = new LibraryDrawableImage();
        ObjectRegistry.inputSystem = new MyInputSystem();
        ObjectRegistry.framesPerSecond = new FramesPerSecond();
        ObjectRegistry.updatesPerSecond = new FramesPerSecond();
        
        // VIBRATION STUFF
        if(ObjectRegistry.vibrationSystem == null) {
        	// The vibration system is created only once and kept across later bootstraps.
        	ObjectRegistry.vibrationSystem = new VibrationSystem(context);
        }
        
        // Create the renderer
        mGameRenderer = new GameRenderer(context, this);
        
        mLoadScreenThread = new LoadScreenManager(mGameRenderer);
        // The load screen is chosen for the requested level before its thread is started and
        // activated.
        mLoadScreenThread.getLoadScreen(gameMode, mWorldNumber, mLevelNumber);
        
        mLoadScreen = new Thread(mLoadScreenThread);
        mLoadScreen.setName("LoadScreen");
        
        mLoadScreen.start();    
        
        mLoadScreenThread.activate();
        
        // Published here because loadWorldLevel reads GameInfo.loadScreenManager rather than the
        // field.
        GameInfo.loadScreenManager = mLoadScreenThread;
        
    }
    
    /**
     * The view-to-game scaling for a display; the canvas menu builds its own with it too.
     */
    public static ContextParameters createContextParameters(Context context, DisplayMetrics dm)
    {
		ContextParameters contextParameters = new ContextParameters();
    	
    	contextParameters.density = dm.density;
        // Any density above 1 selects 2, and density 1 or lower selects 1; for example, 1.5 gives
        // 2.
        contextParameters.densityScale = contextParameters.density > 1 ? 2 : 1;
        contextParameters.viewWidth = dm.widthPixels;
        contextParameters.viewHeight = dm.heightPixels;
        contextParameters.halfViewWidth = (float)dm.widthPixels/2;
        contextParameters.halfViewHeight = (float)dm.heightPixels/2;
        
        // Fixed game size; the view is scaled to fit it
        contextParameters.gameWidth = 480;
        contextParameters.gameHeight = 320;
        
        contextParameters.viewScaleX = (float) contextParameters.viewWidth/ contextParameters.gameWidth;
        contextParameters.viewScaleY = (float) contextParameters.viewHeight/ contextParameters.gameHeight;
        
        // The smaller ratio keeps the whole 480x320 area on screen: on an 800x480 view X is
        // 800/480≈1.667 and Y is 480/320=1.5, so gameScale is 1.5.
        contextParameters.gameScale = contextParameters.viewScaleX < contextParameters.viewScaleY ? 
        		contextParameters.viewScaleX : contextParameters.viewScaleY;
        
        
        contextParameters.context = context;
        
        // Visible area in game units; in the 800x480 example the width is (int)(800/1.5)=533 and
        // the height 320, so the extra room shows on the wider axis.
        contextParameters.viewWidthInGame = (int) (contextParameters.viewWidth/ contextParameters.gameScale);
        contextParameters.viewHeightInGame = (int) (contextParameters.viewHeight/ contextParameters.gameScale);
        
        return contextParameters;
    }
    
    
    /**
     * Second stage; it needs GameInfo.database set and loadScreenManagerBootstrap already run,
     * since it uses the renderer and load-screen manager created there.
     */
    public void bootstrap() 
    {
    	
    	// UPDATE PLAYER STATS
    	// Check to make sure all stats are current
		GameInfo.database.updatePlayerStats();
    	
    	// Grab the latest stats from the Database
		GameInfo.getPlayerStatsFromDB();
    	

        // Now set the objectRegistry to all base objects
        ObjectRegistry.renderSystem = new GameRenderSystem();
        // The render system from the first stage was replaced just above, together with these new
        // game systems.
        ObjectRegistry.entityManager = new EntityManagerGame();
        ObjectRegistry.physicsSystem = new PhysicsSystem();
        ObjectRegistry.hudScreen = new GameScreenHUD();
        ObjectRegistry.screenManager = new ScreenManager();       
        // The pool is created once and reused, and stop resets it rather than discarding it.
        if(ObjectRegistry.superPool == null) {
        	ObjectRegistry.superPool = new SuperPool();
        }

        // The player must exist before loadWorldLevel runs, and GameStats compares enemy sizes
        // against it.
        GameInfo.player = new PlayerEntity();
        
        // FINALLY, create the gameloop thread
        mGameThread = new GameThread(mGameRenderer);   
        
        // Must follow the creation of mGameThread, because loadWorldLevel forwards the level to
        // it.
        loadWorldLevel(mGameMode, mWorldNumber, mLevelNumber);
        
        // Setup the GameInfo information
        GameInfo.game = this;
        GameInfo.gameThread = mGameThread;
        GameInfo.loadScreenManager = mLoadScreenThread;
         
        // The game thread is not launched here but later by start, which onRendererReady calls.
        mGameRenderer.requestCallback();
    }
    
    
    // Starts the game thread on first call, otherwise resumes the paused game
    public void start()
    {
    	// The GameThread object is reused across stop and start; only the Thread wrapping it is
    	// created anew.
    	if(!mRunning)
    	{
	    	Runtime r = Runtime.getRuntime();
	    	r.gc();
	    	
	    	DebugLog.d("Grow", "Start!");
	    	mGame = new Thread(mGameThread);
	    	mGame.setName("Game");
	    	mGame.start();
	    	mRunning = true;
    	}
    	else 
    		mGameThread.resumeFromPausedGame();
    }
    
    
    public void stop()
    {
    	if(mRunning)
    	{
    		// These steps run only if the game thread was started; ObjectRegistry.soundSystem is
    		// not assigned in this class, so it must be set elsewhere before this point.
    		ObjectRegistry.superPool.reset();
    		
    		ObjectRegistry.soundSystem.pause();
    		
    		mGameThread.stopGame();
    		mGame = null;
	        mRunning = false;
    	}
    	
    	// Runs even when the game never started, so mLoadScreenThread must exist whenever stop is
    	// called.
    	mLoadScreenThread.stopThread();
    }
    
    /**
     * The load screen is restarted only when it reports LoadScreen.READY and is otherwise left as
     * it is, while the level goes to the game thread either way.
     */
    public void loadWorldLevel(int gameMode, int worldNumber, int levelNumber) 
    {
    	// Restart the load screen if it is idle
    	if(GameInfo.loadScreenManager.isLoading() == LoadScreen.READY)
    	{
    		ObjectRegistry.camera.position.reset();
    		GameInfo.loadScreenManager.getLoadScreen(gameMode, worldNumber, levelNumber);
    		GameInfo.loadScreenManager.activate();
    	}
    	
    	// Hand the level to the gameThread
    	mGameThread.loadWorldLevel(gameMode, worldNumber, levelNumber);    	    	
    	
    }
    
    /**
     * Unlike the guarded methods below, this has no null check and requires bootstrap to have run.
     */
    public boolean isPaused()
    {
    	return mGameThread.isPaused();
    }
    
    public void adventureFailScreen() 
    {
    	// Calls made before bootstrap has created the game thread are ignored.
    	if(mGameThread!=null)
    	{
    		mGameThread.adventureFailGame();
    	}
    }
    
    public void adventureWinScreen()
    {
    	if(mGameThread!=null)
    	{
    		mGameThread.adventureWinGame();
    	}
    }
    
    public void pause()
    {
    	if(mGameThread!=null)
    	{
    		mGameThread.showPauseScreenAndPause();
    	}
    }
    
    public void resumeFromFocusChange()
    {
    	if(mGameThread!=null)
    	{
    		mGameThread.resumeFromFocusChange();
    	}
    }
    
    public void resumeFromPausedGame()
    {
    	if(mGameThread!=null)
    	{
    		mGameThread.resumeFromPausedGame();
    	}
    }
    

	
	
    public Renderer getRenderer() {
        return mGameRenderer;
    }

    @Override
    public void onRendererReady() {
        // Start the game once the renderer is ready
            start();
    }
	
    public boolean isRunning()
    {
    	return mRunning;
    }

	/**
	 * Like reset and isPaused, this needs mGameThread from bootstrap and has no null check.
	 */
	public void requestReset() 
	{
		mGameThread.requestReset();
		
	}
	
	public void reset()
	{
		mGameThread.reset();
	}
}

/*
 * Level stage that steers enemy difficulty and decides the end of a run. Each update can raise
 * difficulty with elapsed time, and recomputes spawn quotas when a periodic timer fires. It
 * updates goals while the player lives and latches a win or loss. A latched result runs a
 * transition timer, which finally calls the GameThread win, fail or survival-end routine. reset
 * returns status, goals and difficulty to their start.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Game.GameThread;
import com.selvevex.Grow.Goals.Goal;
import com.selvevex.Grow.Goals.GoalManager;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;

public class Level extends Stage
{
	/**
	 * Goal modes, as getMode gives them.
	 */
	public static final int KILL = 0;
	public static final int TIME = 1;
	public static final int NONE = 2;
	
	protected GoalManager goals;
	/**
	 * Stays Goal.ALIVE until the goals report an outcome or the player dies, then stays latched
	 * until reset.
	 */
	private int status=Goal.ALIVE;
	private boolean isFirstWin=true;
	
	public float difficultyStep = 0.06f;
	public boolean fixedSizedPopulation = false;
	public boolean dynamicSizedPopulation = false;
    /**
     * True by default, so desiredSpecialEnemy is not derived from the specialEnemies factor.
     */
    public boolean noSpecialFishes = true;
    /**
     * When true, time does not raise difficulty in update.
     */
    public boolean eatDifficulty = true;

	public DifficultyManager difficulty = new DifficultyManager();

	public Level() 
	{  
		// All seven factors start at difficulty 3.
		difficulty.initDifficultyManager(3);
        difficultyStep = 0.06f;
        eatDifficulty = true;

		goals = new GoalManager();
		GameInfo.growFactor = 0.006f;
	}
		
	@Override
	public void init()
    {
        difficulty.init();

        super.init();
 	}

	@Override
	public void allocate()
	{
		super.allocate();

        difficulty.allocate();
	}


	@Override
	public void preloadTextures()
	{
        // effect texture
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerup_effect_lure);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerup_effect_grow);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.red_overlay);

        // powerup icons' images
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerup_icon_lure);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerup_icon_speed);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerup_icon_stun);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerup_icon_grow);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerup_icon_ghost);
        
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.slimeplayer);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.slimeenemy);
	}
	
    @Override
    public void update()
    {
        // update difficult based on time step first
        if(!eatDifficulty)
        difficulty.increaseDifficulty(ObjectRegistry.timeSystem.mElapsedTime/6000.0f);

        // decide how many entity we need
        if (ObjectRegistry.timeSystem.timer275.isTimeUp())
        {
            // When eatDifficulty is false, difficulty rises by elapsed time/6000 each frame, so an
            // elapsed 60 adds 0.01. Quotas are recomputed only on frames where timer275 is up, so
            // counts lag difficulty changes between ticks.
            difficulty.update();
        }
        
        // update goals while the player is alive
        if(!GameInfo.player.isDead())
        {
            goals.update();
        }
        
        // check to see if the player won or lost
        if(status==Goal.ALIVE)
        status = goals.checkGoals();
       
        // The goals may still report ALIVE after death, so a dead player forces LOSE here.
        if(status == Goal.ALIVE && GameInfo.player.isDead())
		{
			status = Goal.LOSE;
		}
        
        // win graphic effect
        if(status == Goal.WIN)
        {
        	// Collision is turned off and the harp plays only on the first winning frame; after
        	// that the win timer ticks every frame until it expires.
        	if(isFirstWin)
        	{
        		isFirstWin = false;
        		GameInfo.player.mIsCollidable=false;
        		ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.harp), false);
        	}
        	
        	GameThread gt = GameInfo.gameThread;
        	gt.mWinTransitionTimer.update();
        	if(gt.mWinTransitionTimer.isTimeUp())
        	{
        		gt.adventureWinGame();
        	}
        }
        
        // if player fails or win, transit to other screens
		if(status == Goal.LOSE)
		{
        	GameThread gt = GameInfo.gameThread;
        	gt.mTransitionTimer.update();
        	if(gt.mTransitionTimer.isTimeUp())
        	{
            	// gameMode 0 ends an adventure run and 1 ends a survival run; any other mode calls
            	// neither routine.
            	if(GameInfo.gameMode == 0)
            		gt.adventureFailGame();
            	else if(GameInfo.gameMode == 1)
            		gt.survivalEndGame();
        	}
		}
		super.update();
    }
    
    @Override
    public void reset()
    {
    	super.reset();
    	status = Goal.ALIVE;
    	goals.reset();
    	// Puts each factor back to its last set value and calcPlayerSize back to the start size.
    	difficulty.reset();
    	isFirstWin = true;
    }

	public float getProgress()
	{
		// A win reports full progress whatever the goals' own progress is.
		if(status == Goal.WIN)
            return 1;
		else
            return goals.getProgress();
	}
	
	public int getMode()
	{
		return goals.getMode();
	}
}

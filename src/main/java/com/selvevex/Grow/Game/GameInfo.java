/*
 * Holds the game's shared static state: the current world and level, references to the running
 * Game, GameThread and load-screen manager, the score UI and the player's attributes.
 * getPlayerStatsFromDB fills the attributes from database, which must be set first. reset clears
 * the per-game score and gold. calcualteStars turns a score ratio into a star rating.
 */
package com.selvevex.Grow.Game;

import com.selvevex.Grow.Database.GrowDatabase;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Level.Level;
import com.selvevex.Grow.Level.World;
import com.selvevex.Grow.Screens.LoadScreenManager;
import com.selvevex.Grow.UI.MultiplierUI;
import com.selvevex.Grow.UI.ScoreUI;

public class GameInfo {
	
    public static World world;
    public static Level level;  
    
    // Important variables
    public static int worldNumber = 1;
    public static int levelNumber = 1;
    public static int gameMode = 0;    
    
    // Important objects
    public static Game game;
    public static GameThread gameThread;
    public static LoadScreenManager loadScreenManager;
    
    // UI stuff
    public static ScoreUI currentGameScore;
    public static MultiplierUI currentScoreMultiplier;
    public static int currentGoldCount = 0;
    
    // Movement related stuff
    public static PlayerEntity player;
    public static float growFactor = .006f;
    public static float playerStartSize = .29f;
    /**
     * A fixed ceiling, unlike playerMaxSizeSession below, which is loaded from the database by
     * getPlayerStatsFromDB.
     */
    public static final float playerMaxSizeAbsolute = 0.65f;
    
    // Stats for Scoring
    public static float tempDifficulty;
    
    // All game settings saved in the database
    public static GrowDatabase database;
    
    //**********************
    // Player Attributes
    //**********************
    public static float playerMaxSizeSession;
    public static float playerMaxForce;
    
    public static int coinMagnet;
    
    public static int numberOfPowerUpSlots;
    public static long GrowPowerUpTimer;
    public static long LurePowerUpTimer;
    public static long SpeedPowerUpTimer;
    public static long GhostPowerUpTimer;
    public static long StunPowerUpTimer;
    
    public static boolean GrowFishUnlock;
    public static boolean LureFishUnLock;
    public static boolean SpeedFishUnlock;
    public static boolean GhostFishUnlock;
    public static boolean StunFishUnlock;
    
    public static int GrowLevel;
    public static int LureLevel;
    public static int SpeedLevel;
    public static int GhostLevel;
    public static int StunLevel;
    
    
    public static void getPlayerStatsFromDB() {
        // The stored maxSpeed stat is scaled by 3.5, so a stat of 2 gives a max force of 7.
        playerMaxForce = database.getPlayerStat("maxSpeed")*3.5f;
        playerMaxSizeSession = database.getPlayerStat("maxSize");
        // The cast truncates, so a stored 2.9 becomes 2 slots; the durations and levels below are
        // truncated the same way.
        numberOfPowerUpSlots = (int) database.getPlayerStat("slots");     
        
        coinMagnet = (int) database.getPlayerStat("coinMagnet");

        GrowPowerUpTimer = (long) database.getPlayerStat("growDuration");
        LurePowerUpTimer = (long) database.getPlayerStat("lureDuration");
        SpeedPowerUpTimer = (long) database.getPlayerStat("speedDuration");
        GhostPowerUpTimer = (long) database.getPlayerStat("ghostDuration");
        StunPowerUpTimer = (long) database.getPlayerStat("stunDuration");
        
        // Counts as unlocked only when the stat equals exactly 1.0, so 0, 2 or 0.99 all mean
        // locked.
        GrowFishUnlock = (database.getPlayerStat("growPowerUp")==1.0?true:false);
        LureFishUnLock = (database.getPlayerStat("lurePowerUp")==1.0?true:false);
        SpeedFishUnlock = (database.getPlayerStat("speedPowerUp")==1.0?true:false);
        GhostFishUnlock = (database.getPlayerStat("ghostPowerUp")==1.0?true:false);
        StunFishUnlock = (database.getPlayerStat("stunPowerUp")==1.0?true:false);
        
        GrowLevel = (int) database.getPlayerStat("growLevel");
        LureLevel = (int) database.getPlayerStat("lureLevel");
        SpeedLevel = (int) database.getPlayerStat("speedLevel");
        GhostLevel = (int) database.getPlayerStat("ghostLevel");
        StunLevel = (int) database.getPlayerStat("stunLevel");
        
    }
    
    
    public static void writePlayerStatsToDB() {
    }
    
    /**
     * The null checks let this run before the score UI objects exist; GameStats is not touched
     * here.
     */
    public static void reset()
    {
    	if(currentGameScore!=null) currentGameScore.reset();
    	if(currentScoreMultiplier!=null) currentScoreMultiplier.reset();
    	currentGoldCount = 0;
    }
    
    /**
     * Compares score/gameScore against 0.95, 0.7 and 0.01: 70 of 100 gives 2 stars, 96 gives 3,
     * and 0.5 gives 0. A gameScore of 0 with a positive score divides to infinity and gives 3,
     * while 0 over 0 is NaN, fails every test and gives 0.
     */
    public static int calcualteStars(float score, float gameScore)
    {
    	if(score/gameScore >= 0.95) return 3;
    	else if(score/gameScore >= 0.7) return 2;
    	else if(score/gameScore >= 0.01) return 1;
    	else return 0;
    }
    
    

}

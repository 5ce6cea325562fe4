/*
 * Turns seven difficulty factors into spawn quotas for enemies and picks sizes for new enemies.
 * increaseDifficulty advances the factors. update then recomputes the desired counts of total,
 * special, smart and bigger enemies and their splits, but only for factors whose changed flag is
 * set. The spawn predicates compare GameStats counts with those quotas. In standard population
 * mode the total uses gameArea, which allocate computes, and the size helpers read the player's
 * current base scale.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Game.GameStats;
import com.selvevex.Grow.Utility.Utility;

public class DifficultyManager
{    
    public DifficultyFactor size;
    public DifficultyFactor smart;
    public DifficultyFactor speed;
    public DifficultyFactor specialEnemies;
    public DifficultyFactor density;
    public DifficultyFactor spawnRate;
    public DifficultyFactor sizeRatio;
    public DifficultyFactor powerUpRate;

    private static final float MAXFORCE = 250;
    private static final float MINMAXFORCE = 60;
    public int populationPrefill = 0;
    public int populationSpeicalPrefill = 0;
    public boolean cycle = false;
 
    // results
    public float gameArea;
    public float desiredTotalEnemy;
    public float desiredNormalEnemy;
    public float desiredSpecialEnemy;
    public float desiredSmartEnemy;
    public float desiredBiggerEnemy;
    public float desiredSmallerEnemy;
    public float desiredSmartSpecial;
    public float desiredBiggerNormal;
    public float desiredBiggerSpecial;
    public float desiredSmallerNormal;
    public float desiredSmallerSpecial;

    /**
     * Static player size used by getSizeFixedPopulation, grown as if the player ate each fish it
     * sizes; allocate and reset set it back to the start size.
     */
    private static float calcPlayerSize;
    
    public void initDifficultyManager(float initDifficulty)
    {
        // All factors start at the same value; smart, speed and spawnRate keep the default max of
        // 10, while the others get their own maxima below.
        size = new DifficultyFactor(initDifficulty);
        smart = new DifficultyFactor(initDifficulty);
        speed = new DifficultyFactor(initDifficulty);
        specialEnemies = new DifficultyFactor(initDifficulty);
        density = new DifficultyFactor(initDifficulty);
        spawnRate = new DifficultyFactor(initDifficulty);
        sizeRatio = new DifficultyFactor(initDifficulty);

        // customized max values
        sizeRatio.max = 46;
        density.max = 13;
        size.max = 15;
        specialEnemies.max = 27;
    }

    public void allocate()
    {
        int[] bound = GameInfo.world.mGameBound;
        // Area of the bounds in 100x100 units: a width of 1000 and a height of 800 give
        // 1000*800/10000 = 80.
        gameArea = (float)(bound[1]-bound[0])*(bound[2]-bound[3])/10000.0f;

        calcPlayerSize = GameInfo.playerStartSize;

        // enable cycling on all factors
        if(cycle)
        {
            // cycle must be set before allocate runs to take effect.
            size.cycle = true;
            smart.cycle = true;
            speed.cycle = true;
            specialEnemies.cycle = true;
            density.cycle = true;
            spawnRate.cycle = true;
            sizeRatio.cycle = true;
        }
    }

    public void increaseDifficulty(float timeVal)
    {
        size.incrementDifficulty(timeVal);
        smart.incrementDifficulty(timeVal);
        speed.incrementDifficulty(timeVal);
        specialEnemies.incrementDifficulty(timeVal);
        density.incrementDifficulty(timeVal);
        spawnRate.incrementDifficulty(timeVal);
        sizeRatio.incrementDifficulty(timeVal);

        // Through this method sizeRatio wraps from 19 back to 7, so its max of 46 is not reached
        // here; setDifficulty also makes 7 its reset value.
        if(sizeRatio.getDifficulty()>=19)
        {
        	sizeRatio.setDifficulty(7);
        }

        GameStats.updateStats();
    }

    public void setDifficulty(float initDifficulty)
    {
        size.setDifficulty(initDifficulty);
        smart.setDifficulty(initDifficulty);
        speed.setDifficulty(initDifficulty);
        specialEnemies.setDifficulty(initDifficulty);
        density.setDifficulty(initDifficulty);
        spawnRate.setDifficulty(initDifficulty);
        sizeRatio.setDifficulty(initDifficulty);
    }

	public void reset()
	{
		size.reset();
        smart.reset();
        speed.reset();
        specialEnemies.reset();
        density.reset();
        spawnRate.reset();
        sizeRatio.reset();
        calcPlayerSize = GameInfo.playerStartSize;
	}

    public void setMinMaxForce(Entity agent)
    {
    	// different min/max force based on difficulty
    	float maxForce = 20 + MINMAXFORCE*(speed.getDifficulty()/speed.max);
        // With speed s = difficulty/max, minForce is drawn with bounds (20+60s)/2 and 20+60s, and
        // maxForce with bounds minForce and 40+250s. At s = 0.5 these are 25 to 50, then minForce
        // to 165.
        float minForce = Utility.getRandomFloat(maxForce/2, maxForce);
        maxForce = 40 + MAXFORCE*(speed.getDifficulty()/speed.max);
        maxForce = Utility.getRandomFloat(minForce, maxForce);
        agent.minForce.setBaseValue(minForce);
        agent.maxForce.setBaseValue(maxForce);
    }

    public boolean spawnEnemy()
    {
        return (GameStats.enemyCount < desiredTotalEnemy);
    }

    public boolean spawnSmartNormal()
    {
        // Counts smart non-special enemies (smart count minus smart specials) against the smart
        // quota minus the smart-special quota.
        return (GameStats.smartCount-GameStats.smartSpecialCount < desiredSmartEnemy-desiredSmartSpecial);
    }


    public float getSizeNormal()
    {
    	// While the smaller quota is open, a bigger size is chosen only if the bigger quota is
    	// also open and the random draw gives 1. Once the smaller quota is filled, bigger is
    	// chosen while its quota is open, and smaller is the fallback.
    	if(GameStats.smallerNormalCount < desiredSmallerNormal)
    	{
    		if(GameStats.biggerNormalCount < desiredBiggerNormal && Utility.getRandomInt(0, 3) == 1)
            {
                return getBiggerSize();
    		}
    		else
            {
                return getSmallerSize();
    		}
    	}
    	else
    	{
    		if(GameStats.biggerNormalCount < desiredBiggerNormal)
            {
                return getBiggerSize();
            }
    		else 
    		{
                return getSmallerSize();
            }
    	}
    }

    public boolean spawnSpecial()
    {
        // True if either the bigger-special quota or the total-special quota is unfilled.
        return (GameStats.biggerSpecialCount < desiredBiggerSpecial ||
                GameStats.specialCount < desiredSpecialEnemy);
    }

    public boolean spawnSmartSpecial()
    {
        return (GameStats.smartSpecialCount < desiredSmartSpecial);
    }

    public float getSizeSpecial()
    {

    	// Makes the same choice as getSizeNormal, but on the special quotas and with a coin toss
    	// in place of the random int.
    	if( GameStats.smallerSpecialCount < desiredSmallerSpecial)
    	{
    		if( GameStats.biggerSpecialCount < desiredBiggerSpecial && Utility.tossCoin())
            {
                return getBiggerSize();
    		}
    		else
            {
                return getSmallerSize();
            }
    	}
    	else
    	{
    		if( GameStats.biggerSpecialCount < desiredBiggerSpecial)
            {
                return getBiggerSize();
            }
    		else
            {
                return getSmallerSize();
            }
    	}
    }

    public float getSizeFixedPopulation()
    {
        float size;
        // if difficulty level is 0, everyone is smaller than player
        if(sizeRatio.getDifficulty() == 0)
        {
            size = getSmallerSize();
        }

        else
        {
            // spawn a bigger fish based on size difficulty
            float minScale = (calcPlayerSize-0.02f)*DifficultyManager.this.size.getDifficulty()/DifficultyManager.this.size.max;
            if(minScale <0.1f)
            {
                minScale = 0.1f;
            }
            // The local size shadows the field, which is why the field is reached as
            // DifficultyManager.this.size. minScale is the tracked size minus 0.02, scaled by the
            // size fraction, with a floor of 0.1. With tracked 0.65 and size 3 of 15 it is 0.126,
            // and the upper bound is 0.64, just below the tracked size.
            size = Utility.getRandomFloatGivenDensity(minScale, calcPlayerSize-0.01f, 0.7f, 1.0f);

            // Grows the tracked size as if the player had eaten this fish, so later sizes scale
            // with it.
            calcPlayerSize = PlayerEntity.calcNewSize(calcPlayerSize, size);
        }
        return size;
    }

    public float getBiggerSize()
    {
    	float playerSize = GameInfo.player.entityScale.getBase();
    	float minScale = playerSize+0.02f;

    	// temporary mini help for getting the first one
    	float maxScale = minScale + 0.07f+0.08f*size.getDifficulty()/size.max;
    	// While the player is exactly 0.65, the range narrows to 0.001 above minScale, so a bigger
    	// enemy is barely larger than the player.
    	if(playerSize == 0.65f)
        {
            maxScale = minScale + 0.001f;
        }
 	   
    	// Example: a player of 0.8 at full size difficulty gives size bounds of 0.82 and 0.97,
    	// with density parameters 0.6 to 1.0.
    	final float startDensity = 0.1f + 0.5f*size.getDifficulty()/size.max;
        
        return Utility.getRandomFloatGivenDensity(minScale, maxScale, startDensity, startDensity+0.4f);
    }
    

    public float getSmallerSize()
    {
    	float promotedSize = GameInfo.player.entityScale.getBase();

        // make smaller fish between the size range dependent on the size difficulty
        final float startDensity = 0.1f + 0.5f * size.getDifficulty() / size.max;
        // Smaller sizes span 0.1 to just below the player's base scale and use the same density
        // parameters as getBiggerSize.
        return Utility.getRandomFloatGivenDensity(0.1f, promotedSize - 0.01f, startDensity, startDensity + 0.4f);
    }
    
    private void calculateDesiredTotalEnemy()
    {
    	// In fixed or dynamic population modes the total keeps the prefilled value set by init.
    	if(GameInfo.level.fixedSizedPopulation || GameInfo.level.dynamicSizedPopulation)
    	{
        	// nothing happens here, we just use this to set the flag
    	}
    	else
    	{
    		final float densityPerc = density.getDifficulty() / density.max;
    		// A density fraction of 0 gives gameArea/1.65 and full density gives gameArea/0.65;
    		// with an area of 80 that is about 48.5 to 123 enemies.
    		desiredTotalEnemy = gameArea / (1.65f-densityPerc);
    	}
    	
        density.changed = false;
    }

    private void calculateDesiredSpecialEnemy()
    {
    	if(GameInfo.level.fixedSizedPopulation || GameInfo.level.dynamicSizedPopulation)
    	{
    		//do nothing here for dynamic population
    	}
    	else
    	{
	    	// With noSpecialFishes set, desiredSpecialEnemy keeps its previous value, such as the
	    	// init prefill, and normals take the rest of the total.
	    	if(GameInfo.level.noSpecialFishes)
	    	{
		    	// nothing happens here now, used for flags
	    	}
	    	else
	    	{
		    	desiredSpecialEnemy = desiredTotalEnemy * specialEnemies.getDifficulty() / specialEnemies.max;
	    	}
	    	desiredNormalEnemy = desiredTotalEnemy-desiredSpecialEnemy;
    	}
        
        specialEnemies.changed = false;
    }

    private void calculateDesiredSmartEnemy()
    {
 	   
    	desiredSmartEnemy = desiredTotalEnemy * smart.getDifficulty()/smart.max;

        smart.changed = false;
    }

    private void calculateDesiredBiggerEnemy()
    {
    	
    	desiredBiggerEnemy = desiredTotalEnemy * sizeRatio.getDifficulty() / sizeRatio.max;
    	desiredSmallerEnemy = desiredTotalEnemy - desiredBiggerEnemy;
    	
    	sizeRatio.changed = false;
    }
    
    private void calculateDesiredSmartSpecial()
    {
    	// Smart specials cannot exceed either the smart quota or the special quota.
    	desiredSmartSpecial = desiredSmartEnemy<desiredSpecialEnemy? desiredSmartEnemy:desiredSpecialEnemy;    	
    }
    
    private void calculateDesiredBiggerSpecial()
    {
    	// The bigger quota goes to specials first. Special 10 and bigger 7.6 give bigger special
    	// 7.6, smaller special 2.4 and bigger normal 0, so every normal is smaller.
    	desiredBiggerSpecial = desiredBiggerEnemy<desiredSpecialEnemy? desiredBiggerEnemy:desiredSpecialEnemy;    	
    	desiredSmallerSpecial = desiredSpecialEnemy - desiredBiggerSpecial;
    	desiredBiggerNormal = desiredBiggerEnemy - desiredBiggerSpecial;
    	desiredSmallerNormal = desiredNormalEnemy - desiredBiggerNormal;
    	
    }

    public void update()
    {
        // Density drives the total, and every other quota scales from the total, so a density
        // change recomputes the whole chain in dependency order.
        if (density.changed)
        {
            calculateDesiredTotalEnemy();
            
            calculateDesiredSpecialEnemy();
            
            calculateDesiredSmartEnemy();
            
            calculateDesiredBiggerEnemy();

            calculateDesiredSmartSpecial();
            
            calculateDesiredBiggerSpecial();
        }
        else
        {
            // order matters here
            if (specialEnemies.changed)
            {
                // Each branch recomputes its base quota before the combined quotas that take a
                // minimum against it.
                calculateDesiredSpecialEnemy();

                calculateDesiredSmartSpecial();
                
                calculateDesiredBiggerSpecial();
            }

            if (smart.changed)
            {
                calculateDesiredSmartEnemy();

                calculateDesiredSmartSpecial();
            }

            if (sizeRatio.changed)
            {
                calculateDesiredBiggerEnemy();
                
                calculateDesiredBiggerSpecial();
            }
        }
    }
    
    public void init()
    {
        // prepopulate
        desiredTotalEnemy = populationPrefill;
        desiredSpecialEnemy = populationSpeicalPrefill;

        // Factors start with changed set, so this update takes the full path. In standard mode it
        // overwrites these seeds, while fixed or dynamic modes keep them.
        update();
    }
}

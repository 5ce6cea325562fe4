/*
 * Passes once when the global enemy count falls below the limit while level progress is under 1,
 * then stays off until the count rises above the limit.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Game.GameStats;

public class SpawnConditionEnemyLessThan extends SpawnCondition
{
	private
	int mNumEnemies = 10;
    private
    boolean isActive;

    public SpawnConditionEnemyLessThan(final int numEnemies)
    {
        mNumEnemies = numEnemies;
        isActive = false;
    }

    @Override
    public boolean checkCondition()
    {
        final boolean ret;
        if(!isActive && (GameStats.enemyCount < mNumEnemies && GameInfo.level.getProgress() < 1))
        {
            isActive = true;
            ret = true;
        }
        else
        {
            // Rearms only when the count is strictly above the limit; a count equal to it keeps
            // the condition off.
            if(GameStats.enemyCount > mNumEnemies)
            {
                isActive = false;
            }
            ret = false;
        }
        return ret;
    }

    @Override
    public void reset()
    {
        isActive = false;
    }
}

/*
 * Passes while the global kill count is below the threshold given at construction; it keeps no
 * state, so reset does nothing.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Game.GameStats;

public class SpawnConditionBeforeKills extends SpawnCondition
{
    private
    int mKills = 10;

    public SpawnConditionBeforeKills(final int kills)
    {
        mKills = kills;
    }

    @Override
    public boolean checkCondition()
    {
        boolean ret = false;
        if(GameStats.killCount < mKills)
        {
            ret = true;
        }
        return ret;
    }

    @Override
    public void reset() {
    }
}

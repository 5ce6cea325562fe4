/*
 * Passes once the global kill count reaches a threshold, or in continuous mode on each new
 * multiple of it.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Game.GameStats;

public class SpawnConditionAfterKills extends SpawnCondition
{
    private
    int mKills = 10;
    private
    boolean continuous;
    private
    int lastKills;

    public SpawnConditionAfterKills(final int kills)
    {
        mKills = kills;
        continuous = false;
    }

    public SpawnConditionAfterKills(final int kills, final boolean continuous)
    {
        mKills = kills;
        this.continuous = continuous;
    }

    @Override
    public boolean checkCondition()
    {
        boolean ret = false;
        if(continuous)
        {
            // Fires only on an exact multiple not seen on the previous call; with 10, a count of
            // 20 passes once, then later checks at 20 fail until the count changes.
            if(
                GameStats.killCount > 0 &&
                GameStats.killCount % mKills == 0 &&
                lastKills != (int)GameStats.killCount)
            {
                ret = true;
            }
        }
        else if(GameStats.killCount >= mKills)
        {
            ret = true;
        }
        // Recorded on every call in both modes, so reset setting it to 0 lets the current multiple
        // fire again.
        lastKills = (int)GameStats.killCount;
        return ret;
    }
    @Override
    public void reset()
    {
        lastKills = 0;
    }
}

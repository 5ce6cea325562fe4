/*
 * Advances a Timer on each check and passes once the time given at construction has run out; reset
 * restarts the Timer.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Utility.Timer;

public class SpawnConditionAfterTime extends SpawnCondition
{
    private
    Timer mTime;

    public SpawnConditionAfterTime(final int time)
    {
        mTime = new Timer(time);
    }

    @Override
    public boolean checkCondition()
    {
        mTime.update();
        return mTime.isTimeUp();
    }

    @Override
    public void reset()
    {
        mTime.reset();
    }
}

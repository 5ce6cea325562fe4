/*
 * Passes once per interval and restarts its Timer on each pass.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Utility.Timer;

public class SpawnConditionRate extends SpawnCondition
{
	private
	Timer rate;

	public SpawnConditionRate(final long rate)
	{
		this.rate = new Timer(rate);
		// start 80% elapsed so the first spawn comes early
		this.rate.setElapsed((long)(rate*.8));
	}

	@Override
	public boolean checkCondition()
	{
		boolean ret;

		rate.update();
		ret = rate.isTimeUp();
		if(ret) rate.reset();
		return ret;
	}

	@Override
	public void reset()
	{
		// Restores the 80% head start, so with a target of 1000 the elapsed time restarts at 800.
		rate.setElapsed((long)(rate.getTargetTime()*.8));
	}
}

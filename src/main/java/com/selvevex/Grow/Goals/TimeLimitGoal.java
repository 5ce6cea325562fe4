/*
 * Lost once its timer runs out and alive until then; update advances the timer and reset restarts
 * it.
 */
package com.selvevex.Grow.Goals;

import com.selvevex.Grow.Utility.Timer;

public class TimeLimitGoal extends Goal 
{
	protected Timer goalTimer;
	
	public TimeLimitGoal(int timeGoal)
	{
		init(timeGoal);
	}
	
	public int checkGoal()
	{
		return (goalTimer.isTimeUp() ? Goal.LOSE : Goal.ALIVE);
	}
	
	public void init(int timeGoal)
	{
		this.goalTimer = new Timer(timeGoal);
	}
	
	public void reset()
	{
		goalTimer.reset();
	}
	
	public void update()
	{
		goalTimer.update();
	}
}

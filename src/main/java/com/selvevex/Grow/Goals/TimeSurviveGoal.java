/*
 * Won once its survive timer is up. GoalManager reads the timer directly to compute progress.
 */
package com.selvevex.Grow.Goals;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Timer;

public class TimeSurviveGoal extends Goal 
{
	protected Timer surviveTimer;
	
	public TimeSurviveGoal(int surviveTime)
	{
		init(surviveTime);
	}
	
	public int checkGoal()
	{
		return (surviveTimer.isTimeUp() ? Goal.WIN : Goal.ALIVE);
	}
	
	public void init(int surviveTime)
	{
		this.surviveTimer = new Timer(surviveTime);
	}
	
	/**
	 * Once the timer is up, neither the timer nor the score advances further.
	 */
	public void update()
	{
		// update cumulative score
		if (!surviveTimer.isTimeUp())
		{
			surviveTimer.update();
			
			// every 100 milliseconds, add to score count
			if (ObjectRegistry.timeSystem.timer100.isTimeUp())
			{
				GameInfo.currentGameScore.addToScore(10);
			}
		}
	}
	
	public void reset()
	{
		surviveTimer.reset();
	}
}

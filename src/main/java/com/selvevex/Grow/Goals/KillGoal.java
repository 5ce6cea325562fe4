/*
 * Won once the global kill count reaches the target; holds no other state, so reset does nothing.
 */
package com.selvevex.Grow.Goals;

import com.selvevex.Grow.Game.GameStats;

public class KillGoal extends Goal 
{
	public int killGoal;
	
	public KillGoal(int killGoal)
	{
		init(killGoal);
	}
	
	public int checkGoal()
	{
		return (GameStats.killCount >= killGoal ? Goal.WIN : Goal.ALIVE);
	}
	
	public void init(int killGoal)
	{
		this.killGoal = killGoal;
	}
	
	public void reset() {}
}

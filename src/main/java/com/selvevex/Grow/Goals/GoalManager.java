/*
 * Keeps a level's goals in a list, updates and resets each one, and merges their checkGoal results
 * into one status. When goals are added it remembers the kill target and the survive-time goal to
 * report progress and mode.
 */
package com.selvevex.Grow.Goals;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Game.GameStats;
import com.selvevex.Grow.Utility.LinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;

public class GoalManager 
{
	private static final int SIZE = 10;
	
	private LinkedList<Goal> goals;
	
	// for getting progress
	private float killGoal = 0.0f;
	private TimeSurviveGoal timeGoal;
	
	public GoalManager()
	{
		this(SIZE);
	}
	
	public GoalManager(int size)
	{
		goals = new LinkedList<Goal>(size);
	}
	
	public void update()
	{
		LinkedListNode walker = goals.getRoot();
		while (walker != null)
		{
			Goal goal = (Goal)walker.object;
			goal.update();
			walker = walker.Next;
		}
	}
	
	/**
	 * A time goal takes priority: 15000 elapsed of a 30000 target gives 0.5. Otherwise the kill
	 * count is divided by the kill target.
	 */
	public float getProgress()
	{
		if (timeGoal != null)
		{
			return (float)timeGoal.surviveTimer.getElapsed() / (float)timeGoal.surviveTimer.getTargetTime();
		}
		else
			return GameStats.killCount / killGoal;
	}
	
	public void reset()
	{
		LinkedListNode walker = goals.getRoot();
		while (walker != null)
		{
			Goal goal = (Goal)walker.object;
			goal.reset();
			walker = walker.Next;
		}
	}
	
	/**
	 * A dead player gets ALIVE without any goal being checked. Any WIN returns at once, so a WIN
	 * beats a LOSE from an earlier goal.
	 */
	public int checkGoals()
	{
		LinkedListNode walker = goals.getRoot();
		int status = Goal.ALIVE;
		// do not check goals if player is dead
		if (!GameInfo.player.isDead())
		{
			while (walker != null)
			{
				Goal goal = (Goal)walker.object;
				int thisStatus = goal.checkGoal();
				// win with any, otherwise lose with any
				if (thisStatus == Goal.WIN)
					return Goal.WIN;
				else if (thisStatus == Goal.LOSE)
					status = Goal.LOSE;
				walker = walker.Next;
			}
		}
		return status;
	}
	
	/**
	 * A later kill or time goal replaces the one remembered before.
	 */
	public void addGoal(Goal goal)
	{
		goals.add(goal);
		
		// get progress helper
		if (goal instanceof KillGoal)
			killGoal = ((KillGoal)goal).killGoal;
		else if (goal instanceof TimeSurviveGoal)
			timeGoal = (TimeSurviveGoal)goal;
	}
	
	/**
	 * A kill target of zero counts as no kill goal.
	 */
	public int getMode()
	{
		// 0 kill mode
		if (killGoal != 0.0f)
			return 0;
		// 1 time mode
		else if (timeGoal != null)
			return 1;
		// survival
		else
			return 2;
	}
}

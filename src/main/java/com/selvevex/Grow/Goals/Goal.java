/*
 * Base type for level goals: checkGoal reports ALIVE, WIN or LOSE; update is optional.
 */
package com.selvevex.Grow.Goals;

public abstract class Goal 
{
	public static final int ALIVE = 0;
	public static final int LOSE = -1;
	public static final int WIN = 1;
	
	public abstract void reset();
	
	public abstract int checkGoal();
	
	public void update() {}
	
}

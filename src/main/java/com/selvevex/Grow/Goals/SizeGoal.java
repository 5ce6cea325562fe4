/*
 * Won once the player's base scale reaches sizeGoal, for example base 2.0 against target 2.0;
 * never loses, so reset does nothing.
 */
package com.selvevex.Grow.Goals;

import com.selvevex.Grow.Game.GameInfo;

public class SizeGoal extends Goal 
{
	public float sizeGoal;
	
	public SizeGoal(float sizeGoal)
	{
		init(sizeGoal);
	}
	
	public int checkGoal()
	{
		return (GameInfo.player.entityScale.getBase() >= sizeGoal ? Goal.WIN : Goal.ALIVE);
	}
	
	public void reset() {}
	
	public void init(float sizeGoal)
	{
		this.sizeGoal = sizeGoal;
	}
}

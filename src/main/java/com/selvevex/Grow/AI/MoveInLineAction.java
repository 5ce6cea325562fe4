/*
 * Pushes its owner in a straight line by adding the force pair given to setMovement on every
 * execute. reset does not clear that pair, so a reused action keeps its last movement until
 * setMovement is called again.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Utility.Timer;

public class MoveInLineAction extends AIAction
{
	private Timer mLifeTime;
	private float forceX = 0, forceY = 0;
	
	public MoveInLineAction()
	{
		mLifeTime = new Timer( 1600 );
	}
	
	public void setMovement( float forceX, float forceY )
	{
		this.forceX = forceX;
		this.forceY = forceY;
	}
	
	
	@Override
	public void reset()
	{
		super.reset();
		mLifeTime.reset();
	}
	
	@Override
	public void execute() 
	{
		mOwner.forceX += forceX;
		mOwner.forceY += forceY;
	} // execute
	
	
	
}

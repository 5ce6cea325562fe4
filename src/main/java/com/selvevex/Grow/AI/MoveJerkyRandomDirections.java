/*
 * Moves its owner in bursts. For a random 300 to 1000 ms it adds a held random force each execute,
 * then waits a random 300 to 2000 ms. After the wait it picks a new burst and faces the owner by
 * its sideways force.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;

public class MoveJerkyRandomDirections extends AIAction
{
	private Timer moveTimer;
	private Timer waitTimer;
	private float moveX;
	private float moveY;
	
	
	public MoveJerkyRandomDirections()
	{
		moveTimer = new Timer();
		waitTimer = new Timer();
	}
	
	
	@Override
	public void execute() 
	{
		if( !moveTimer.isTimeUp() )
		{
			mOwner.forceX += moveX;
			mOwner.forceY += moveY;
			moveTimer.update();
		}
		else
		{
			if ( waitTimer.isTimeUp()) 
			{
				moveTimer.reset();
				waitTimer.reset();
				moveTimer.set( Utility.getRandomInt( 300, 1000 ) );
				waitTimer.set( Utility.getRandomInt( 300, 2000 ) );
				moveX = Utility.getRandomFloatRange( mOwner.minForce.getEffectValue(), mOwner.maxForce.getEffectValue() );
				moveY = Utility.getRandomFloatRange( mOwner.minForce.getEffectValue(), mOwner.maxForce.getEffectValue() );
				setHorzFlipByForce( moveX );
			}
			// The wait timer advances only after the burst ends, so the pause follows the movement
			// instead of overlapping it.
			waitTimer.update();
		}
	}
	
	
	
	@Override
	public void reset()
	{
		moveTimer.reset();
		waitTimer.reset();
		// Zero targets send the first execute after reuse straight to picking a new burst.
		moveTimer.set( 0 );
		waitTimer.set( 0 );
		moveX = 0;
		moveY = 0;
		super.reset();
	}


}

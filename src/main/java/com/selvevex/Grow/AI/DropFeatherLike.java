/*
 * Makes an entity sink with a side-to-side sway until it rests on the bottom bound. During a timed
 * burst it adds a held sideways force and subtracts a downward force; when the burst ends it picks
 * a new burst length and sideways force.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;

public class DropFeatherLike extends AIAction
{
	private Timer moveTimer;
	private float moveX;
	private float moveY;
	
	
	public DropFeatherLike()
	{
		moveTimer = new Timer();
	}
	
	
	@Override
	public void execute() 
	{
		// index 3 is the bottom bound of the game area
		float botBound = GameInfo.world.mGameBound[3];
		// This is an exact comparison: the action stops only when the owner's centre sits
		// precisely half a scaled height above the bottom bound.
		if( mOwner.position.Y != botBound + mOwner.getScaledHalfHeight() )
		{
			if( !moveTimer.isTimeUp() )
			{
				mOwner.forceX += moveX;
				// The sink strength changes only when the shared timer150 fires, so between ticks
				// the same value keeps being subtracted.
				if( ObjectRegistry.timeSystem.timer150.isTimeUp() )
					moveY = Utility.getRandomFloat( mOwner.minForce.getEffectValue(), mOwner.maxForce.getEffectValue() );
				mOwner.forceY -= moveY;
				moveTimer.update();
			}
			else
			{
				moveTimer.reset();
				// Each burst lasts a random 300 to 1000 ms.
				moveTimer.set( Utility.getRandomInt( 300, 1000 ) );
				moveX = Utility.getRandomFloatRange( mOwner.minForce.getEffectValue(), mOwner.maxForce.getEffectValue() );
			}
		}
	}
	
	
	
	@Override
	public void reset()
	{
		moveTimer.reset();
		// A zero target lets the first execute after reuse start a fresh burst.
		moveTimer.set( 0 );
		moveX = 0;
		super.reset();
	}


}

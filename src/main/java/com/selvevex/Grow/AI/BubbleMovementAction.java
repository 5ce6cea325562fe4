/*
 * Drives a bubble upward by overwriting the owner's forces each execute with held values,
 * refreshed whenever the shared timer100 fires. Once the owner reaches the top bound, it reports a
 * collision with no other entity instead.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Utility;

public class BubbleMovementAction extends AIAction
{
	private float forceX = 0;
	private float forceY = 0;
	
	
	
	public BubbleMovementAction()
	{
	} // BubbleMovementAction
	
	
	
	@Override
	public void execute()
	{
		// index 2 is the top bound of the game area
		if( mOwner.position.Y >= GameInfo.world.mGameBound[2] - mOwner.getScaledHalfHeight() )
		{
			// At the top, a null collider with code 1 is passed and no force is applied this
			// frame.
			mOwner.collidedBy( null, (byte)1 );
		}
		else
		{
			if( ObjectRegistry.timeSystem.timer100.isTimeUp() )
			{
				// The upward push uses maxForce, and the sideways drift is random within plus or
				// minus minForce, so minForce 2 gives a value from -2 to 2.
				forceY = mOwner.maxForce.getEffectValue();
				forceX = Utility.getRandomFloat( -mOwner.minForce.getEffectValue(), mOwner.minForce.getEffectValue() );
			}
			
			mOwner.forceY = forceY;
			mOwner.forceX = forceX;
		}
	}
	
	
	
}

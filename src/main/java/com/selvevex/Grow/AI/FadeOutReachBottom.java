/*
 * Waits until its owner settles on the bottom bound and lets it rest for 1600 ms. It then swaps
 * itself for a pooled FadeOutAction with a 300 ms fade, so the owner disappears.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Timer;

public class FadeOutReachBottom extends AIAction
{
	private boolean isBottomReached;
	private Timer mLifeTime;
	
	public FadeOutReachBottom()
	{
		isBottomReached = false;
		mLifeTime = new Timer( 1600 );
	}
	
	
	@Override
	public void reset() 
	{
		super.reset();
		mLifeTime.reset();
		isBottomReached = false;
	}
	
	
	@Override
	public void execute() 
	{
		
		if( isBottomReached == false )
		{
			// index 3 is the bottom bound of the game area
			float botBound = GameInfo.world.mGameBound[3];
			// Being within 0.5 of the resting height, or anywhere below it, counts as reached.
			// With bottom 0 and half height 10, Y 10.3 counts and Y 10.6 does not.
			if( mOwner.position.Y - (botBound + mOwner.getScaledHalfHeight()) < 0.5f )
			{
				isBottomReached = true;
			}
		}
		else
		{
			mLifeTime.update();
			if( mLifeTime.isTimeUp() )
			{
				FadeOutAction action = ObjectRegistry.superPool.actionFadeOutPool.get();
				action.setTimeToFinish( 300 );
				// The successor is added before this action removes and recycles itself.
				mOwner.addAIAction( action );
				mOwner.removeAIAction( this );
				recycle();
			}
		}
		
	} // execute

}

/*
 * Fades its owner out and then disposes of it. The first execute adds a pooled fade effect that
 * takes opacity to zero over mTimeToFinish ms, which is 300 by default. A later execute that finds
 * opacity at exactly zero removes this action, recycles the owner and recycles itself.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.ObjectRegistry;

public class FadeOutAction extends AIAction
{
	private boolean fadeOutStarted;
	private long mTimeToFinish;
	
	
	
	public FadeOutAction()
	{
		fadeOutStarted = false;
		mTimeToFinish = 300;
		mIsBlocking = false;
	} // FadeOutAction
	
	
	
	public void setTimeToFinish( long time )
	{
		mTimeToFinish = time;
	} // setTimeToFinish
	
	
	
	@Override
	public void reset()
	{
		fadeOutStarted = false;
		super.reset();
	} // reset
	
	
	
	@Override
	public void execute()
	{
		if( fadeOutStarted == false )
		{
			FadeEffect effect = ObjectRegistry.superPool.effectFadePool.get();
			effect.setTimeToFinish( mTimeToFinish );
			effect.setEndOpacity( 0 );
			mOwner.addEffect( effect );
			fadeOutStarted = true;
		} // if
		else if( mOwner.opacity == 0 )
		{
			mOwner.removeAIAction( this );
			mOwner.recycle();
			recycle();
		} // else
	} // execute
	
	
	
} // FadeOutAction

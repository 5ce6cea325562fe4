/*
 * Moves the owner's opacity toward a target in equal steps on each tick of the shared timer50,
 * snapping to the exact target when deactivated.
 */
package com.selvevex.Grow.Effects;

import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.ObjectRegistry;

public class FadeEffect extends Effect
{
	private float mStartOpacity, mEndOpacity;
	private float mSizeToIncrement;
	private int sign;

	public FadeEffect()
	{
		super();
		reset();
		mEffectType = 3;

		onDuplicateType = Affect.Replace;
		sign = 1;
	}

	@Override
	public void reset()
	{
		super.reset();
		mStartOpacity = 0f;
		mEndOpacity = 0f;
		mTimeToFinish = 500;
	}

	@Override
	public void update()
	{
		if (ObjectRegistry.timeSystem.timer50.isTimeUp())
		{
			final float current = mOwner.opacity;
			final float distance = sign * (mEndOpacity - current);

			if (distance < .01)
			{
				deactivate();
			}
			else
			{
				mOwner.opacity = current + mSizeToIncrement;
			}
		}
	}

	@Override
	public void setTimeToFinish(long time)
	{
		mTimeToFinish = time;
	}

	public void setEndOpacity(float endSize)
	{
		mEndOpacity = endSize;
	}

	@Override
	public void deactivate()
	{
		mOwner.opacity = mEndOpacity;
		super.deactivate();
	}

	@Override
	public void activate()
	{
		mStartOpacity = mOwner.opacity;
		// Duration is truncated to whole 50 ms ticks: fading 1.0 to 0 over 500 ms gives 10 ticks
		// of -0.1 with sign -1; equal start and end give 0 and end at the first tick.
		mSizeToIncrement = ((mEndOpacity - mStartOpacity) / (mTimeToFinish / 50L));
		sign = (int) Math.signum(mSizeToIncrement);
	}

}

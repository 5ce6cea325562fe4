/*
 * Pulses the owner's image scale: each timed step adds a fixed amount to the scale's additional
 * value during the first half of the steps and subtracts it during the second half, so the net
 * change is zero when deactivate runs.
 */
package com.selvevex.Grow.Effects;

import com.selvevex.Grow.Affects.Affect;

public class EatEffect extends Effect
{
	private float mIncrementBy = 0;
	private float mScaleFactor;
	private byte animationSteps;
	private int totalAnimationSteps;

	public EatEffect()
	{
		super();
		mTimeToFinish = 450;
		mScaleFactor = .5f;
		mEffectType = 2;

		// EffectManager discards a new eat effect while one of this type is already running.
		onDuplicateType = Affect.Return;
		animationSteps = 0;
		totalAnimationSteps = 6;
	}

	public void setScaleFactor(float scale)
	{
		mScaleFactor = scale;
	}

	@Override
	public void update()
	{
		mTimer.update();

		if (animationSteps == totalAnimationSteps)
		{
			deactivate();
		}
		else if (animationSteps < totalAnimationSteps / 2
				&& mTimer.isTimeUp())
		{
			mOwner.imageScale.addToAdditional(mIncrementBy);
			animationSteps++;
			mTimer.reset();
		}
		else if (animationSteps >= totalAnimationSteps / 2
				&& mTimer.isTimeUp())
		{
			mOwner.imageScale.addToAdditional(-mIncrementBy);
			animationSteps++;
			mTimer.reset();
		}
	}

	@Override
	public void deactivate()
	{
		animationSteps = 0;
		super.deactivate();
	}

	@Override
	public void activate()
	{
		animationSteps = 0;

		// 450 ms over 6 steps gives 75 ms per step; an effect value of 1.0 times .5 over 6 gives
		// about 0.083 per step, peaking at +0.25 after three steps.
		long timeIncrement = mTimeToFinish / totalAnimationSteps;
		mTimer.set(timeIncrement);
		mTimer.setElapsed(timeIncrement);

		mIncrementBy = mOwner.imageScale.getEffectValue() * mScaleFactor
				/ totalAnimationSteps;
		mIsActive = true;
	}

	@Override
	public void reset()
	{
		mScaleFactor = .5f;
		super.reset();
	}

}

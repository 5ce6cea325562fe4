/*
 * Base for timed visual effects attached to a DrawableObject: subclasses set their type code,
 * duplicate policy and duration, activate computes their per-tick values and update advances them,
 * while deactivate here detaches the effect from its owner, fires the one-shot callback and
 * recycles it.
 */
package com.selvevex.Grow.Effects;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Callbacks.GenericCallback;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Utility.Timer;

public abstract class Effect extends BaseObject
{
	protected Timer mTimer;
	protected short mEffectType;

	protected boolean mIsActive;
	protected DrawableObject mOwner;

	protected byte onDuplicateType;
	protected GenericCallback callback;
	protected long mTimeToFinish;

	public Effect()
	{
		mTimer = new Timer(0);
		mTimeToFinish = 5000;
	}

	@Override
	public void reset()
	{
		mTimer.set(0);
		mTimer.reset();
		mIsActive = false;

		callback = null;
	}

	public abstract void activate();

	public abstract void update();

	public void setOwner(DrawableObject entity)
	{
		mOwner = entity;
	}

	public short getAffectType()
	{
		return mEffectType;
	}

	public boolean isActive()
	{
		return mIsActive;
	}

	public Timer getTimer()
	{
		return mTimer;
	}

	public void setTimeToFinish(long timeToFinish)
	{
		mTimeToFinish = timeToFinish;
		mTimer.set(mTimeToFinish);
	}

	/**
	 * Returns the duplicate policy byte that EffectManager.add compares with the Affect constants,
	 * not a flag.
	 */
	public byte isExtendTimeOnDuplicate()
	{
		return onDuplicateType;
	}

	public void setCallback(GenericCallback callback)
	{
		this.callback = callback;
	}

	public void deactivate()
	{
		mIsActive = false;

		if (mOwner != null)
		{
			mOwner.removeEffect(this);
			mOwner = null;
		}
		if (callback != null)
		{
			callback.doCallback();

			// Cleared after the call so a callback runs at most once per activation.
			callback = null;
		}

		recycle();
	}

}

/*
 * Orbits the owner around a followed object: the owner first spreads out from the followed
 * position while the spread timer runs, then circles it, the angle advancing by step times the
 * frame's elapsed time. The radius is the owner's scaled half width times 2, or 1.6 when following
 * an enemy.
 */
package com.selvevex.Grow.Effects;

import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Timer;

public class SwirlEffect extends Effect
{
	public static long SPREADTIME = 500;
	private DrawableObject mFollow;
	public float step = 0.0062831854f;
	private float radian = 0;
	private Timer mSpreadTimer;

	public SwirlEffect()
	{

		super();
		onDuplicateType = Affect.Replace;
		mEffectType = 5;
		mSpreadTimer = new Timer(SPREADTIME);
	}

	public void setPosition(float dist)
	{
		final float posX = (float) Math.cos(radian) * mOwner.getScaledHalfWidth()
				* dist;
		final float posY = (float) Math.sin(radian) * mOwner.getScaledHalfWidth()
				* dist;

		mOwner.position.X = mFollow.position.X + posX;
		mOwner.position.Y = mFollow.position.Y + posY;
	}

	@Override
	public void setOwner(DrawableObject entity)
	{
		super.setOwner(entity);
		// Reads mFollow, so setFollow must be called before setOwner for an enemy to get the
		// smaller step and longer spread.
		if (mFollow instanceof EnemyEntity)
		{
			step = 0.0031415927f;
			mSpreadTimer.set(SPREADTIME);
		}
		else
		{
			step = 0.0062831854f;
			mSpreadTimer.set(250);
		}
	}

	public void setFollow(DrawableObject obj)
	{
		mFollow = obj;
	}

	@Override
	public void update()
	{
		float dist = 2f;
		if (mFollow instanceof EnemyEntity)
		{
			dist = 1.6f;
		}

		if (mSpreadTimer.isTimeUp())
		{
			radian += step * ObjectRegistry.timeSystem.mElapsedTime;
			setPosition(dist);
		}
		else
		{
			// spread outwards from the followed object until the timer runs out
			mSpreadTimer.update();
			// Radius grows linearly with elapsed over target time, so halfway through the spread
			// the owner sits at half of dist.
			setPosition(mSpreadTimer.getElapsed() * dist / mSpreadTimer.getTargetTime());
		}
	}

	public void setRadian(float radian)
	{
		this.radian = radian;
	}

	@Override
	public void activate()
	{
		mIsActive = true;
	}

	@Override
	public void reset()
	{
		mSpreadTimer.reset();
	}

}

/*
 * Glides the owner's position to a set point in equal increments, one per tick of the shared
 * timer50, then snaps it exactly onto the point when done.
 */
package com.selvevex.Grow.Effects;

import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.ObjectRegistry;

public class MoveToPos extends Effect
{
	private float x, y;
	private float incrementX;
	private float incrementY;
	private int numTimesToInc = 0;
	private int count = 0;

	public MoveToPos()
	{
		super();
		super.deactivate();
		onDuplicateType = Affect.Replace;
		mEffectType = 4;
		mTimeToFinish = 300;
	}

	public void setFinalPosition(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public void update()
	{
		if (count >= numTimesToInc)
		{
			deactivate();
		}
		else if (ObjectRegistry.timeSystem.timer50.isTimeUp())
		{
			mOwner.position.X += incrementX;
			mOwner.position.Y += incrementY;
			count++;
		}
	}

	@Override
	public void activate()
	{
		mIsActive = true;
		// 300 ms gives 6 increments, each a sixth of the distance; the final snap in deactivate
		// absorbs float rounding.
		numTimesToInc = (int) (mTimeToFinish / 50L);
		count = 0;
		incrementX = (x - mOwner.position.X) / numTimesToInc;
		incrementY = (y - mOwner.position.Y) / numTimesToInc;
	}

	@Override
	public void deactivate()
	{
		mOwner.position.X = x;
		mOwner.position.Y = y;
		super.deactivate();
	}

}

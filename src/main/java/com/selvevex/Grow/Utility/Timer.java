package com.selvevex.Grow.Utility;

import com.selvevex.Grow.ObjectRegistry;

public class Timer
{
	private long mTargetTime;
	private long mTotalElapsed;

	public Timer(long time)
	{
		mTargetTime = time;
		mTotalElapsed = 0;
	}
	
	public Timer()
	{
		mTargetTime = 0;
		mTotalElapsed = 0;
	}
	
	public void update(long ellapsedTime)
	{
		mTotalElapsed += ellapsedTime;
	}
	
	/**
	 * This is the same as calling Timer.update(ELAPSED TIME)
	 * Updates the timer and adds the mElapsedTime to mTotal
	 */
	public void update()
	{
		// Uses the delta from the last TimeSystem.update(), so it must run after that in the
		// frame.
		mTotalElapsed += ObjectRegistry.timeSystem.mElapsedTime;
	}
	
	/**
	 * Sets time elapsed to 0.
	 * This can be called in collaboration with the isTimeUp() function if the time need to restart to zero
	 * once time is up.
	 */
	public void reset()
	{
		mTotalElapsed = 0;
	}
	
	public void set(long time)
	{
		mTargetTime = time;
	}
	
	public void setElapsed(long time)
	{
		mTotalElapsed = time;
	}
	
	public void add(long time)
	{
		// Extends the target, not the elapsed time.
		mTargetTime += time;
	}
	
	public long getTargetTime()
	{
		return mTargetTime;
	}
	
	public long getElapsed()
	{
		return mTotalElapsed;
	}
	
	/**
	 * Returns true once the elapsed time reaches the target time.
	 */
	public boolean isTimeUp()
	{
		return mTotalElapsed >= mTargetTime;
	}
}

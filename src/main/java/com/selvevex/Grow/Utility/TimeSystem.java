package com.selvevex.Grow.Utility;

import android.os.SystemClock;

/**
 * Per-frame clock plus a set of fixed-period timers that callers poll and resetTimer() restarts.
 */
public class TimeSystem
{
	public long mElapsedTime;
	public float mElapsedTimeInSec;
	public long mLastTime;
	public long mTotalTime;
	
	// Timers
	public Timer timer25;
	public Timer timer50;
	public Timer timer70;
	public Timer timer500;
	public Timer timer100;
	public Timer timer150;
	public Timer timer275;
	public Timer timer729;
	public Timer timer1000;
	
	// Special flashing triggers
	// These flashing triggers are used for object that should flash at regular intervals.
	public boolean flashTrigger50;
	public boolean flashTrigger100;
	
	public TimeSystem()
	{
		// This timer runs on a 20 ms period despite its name.
		timer25 = new Timer(20);
		timer50 = new Timer(50);
		timer70 = new Timer(70);
		timer500 = new Timer(500);
		timer100 = new Timer(100);
		timer150 = new Timer(150);
		timer275 = new Timer(275);
		timer729 = new Timer(729);
		timer1000 = new Timer(1000);
		
		reset();
	}
	
	/**
	 * Updates the elapsed time and all timers. This should only be called once per frame.
	 */
	public void update(boolean isGamePaused)
	{
		long currentTime = SystemClock.uptimeMillis();
		
		mElapsedTime = currentTime - mLastTime;
		// Clamped to 50 ms so a long stall does not make a frame jump far ahead.
		if(mElapsedTime > 50)
			mElapsedTime = 50;
		mLastTime = currentTime;
		
		// Example: a 16 ms frame gives 0.016 seconds.
		mElapsedTimeInSec = mElapsedTime / 1000.0f;
		
		// Total time does not count as PAUSED time.
		if(!isGamePaused)
			mTotalTime += mElapsedTime;
		
		// Timers advance even while paused; only mTotalTime stops.
		timer25.update(mElapsedTime);
		timer50.update(mElapsedTime);
		timer70.update(mElapsedTime);
		timer500.update(mElapsedTime);
		timer100.update(mElapsedTime);
		timer150.update(mElapsedTime);
		timer275.update(mElapsedTime);
		timer729.update(mElapsedTime);
		timer1000.update(mElapsedTime);
	}
	
	public void resetTimer()
	{
		// Each timer restarts only once it is up; the flash flags toggle on each 50 ms and 100 ms
		// period.
		if(timer25.isTimeUp())
			timer25.reset();
		
		if(timer50.isTimeUp())
		{
			timer50.reset();
			flashTrigger50 = !flashTrigger50;
		}
		
		if(timer70.isTimeUp())
		{
			timer70.reset();
		}
		
		if(timer500.isTimeUp())
		{
			timer500.reset();
		}
		
		if(timer100.isTimeUp())
		{
			timer100.reset();
			flashTrigger100 = !flashTrigger100;
		}
		
		if(timer150.isTimeUp())
			timer150.reset();
		
		if(timer275.isTimeUp())
			timer275.reset();
		
		if(timer729.isTimeUp())
			timer729.reset();
		
		if(timer1000.isTimeUp())
			timer1000.reset();
	}
	
	public void reset()
	{
		// timer25 is not reset here and keeps its elapsed time.
		timer50.reset();
		timer70.reset();
		timer500.reset();
		timer100.reset();
		timer150.reset();
		timer275.reset();
		timer729.reset();
		timer1000.reset();
		
		mElapsedTime = 0;
		mElapsedTimeInSec = 0;
		// Starting from now keeps the first update from measuring time since boot.
		mLastTime = SystemClock.uptimeMillis();
		mTotalTime = 0;
	}
	
	/**
	 * Note delta will **NOT** be updated in this.
	 * @return Time since the last update
	 */
	public long getFinalDelta()
	{
		return SystemClock.uptimeMillis() - mLastTime;
	}
}

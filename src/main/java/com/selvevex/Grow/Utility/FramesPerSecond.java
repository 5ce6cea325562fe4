/*
 * Works out an average frame rate from the frame count and the uptime that has built up since the
 * last reset, and starts the average again after more than 50 seconds.
 */
package com.selvevex.Grow.Utility;

import android.os.SystemClock;

public class FramesPerSecond
{
	public int framesPerSecond;
	public int totalFrames;

	private long totalTime;
	private long previous;

	public FramesPerSecond()
	{
		framesPerSecond = 0;
		totalFrames = 0;

		totalTime = 0;
		previous = 0;
	}

	public void update()
	{
		long current = SystemClock.uptimeMillis();

		++totalFrames;
		totalTime += current - previous;

		previous = current;

		if (totalTime > 50000)
		{
			reset();
		}

		// Example: 120 frames over 2000 ms gives 60. Just after a reset both totals are zero, and
		// the NaN quotient casts to 0.
		framesPerSecond = (int) (totalFrames / (totalTime / 1000f));

	}

	public void reset()
	{
		totalFrames = 0;
		totalTime = 0;
	}
}

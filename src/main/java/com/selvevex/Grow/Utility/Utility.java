/*
 * Shared random and distance helpers built on a single static Random and on Math.random.
 */
package com.selvevex.Grow.Utility;

import com.selvevex.Grow.DrawableObject;

import java.util.Random;

public final class Utility
{
	public static Random random = new Random();

	public static int getRandomInt(int start, int end)
	{
		// The lower bound is inclusive and the upper bound exclusive.
		if (start > end)
			throw new IllegalArgumentException("Start cannot exceed End. Start: "
					+ start + " End: " + end);

		int range = end - start;
		// Example: getRandomInt(3, 7) returns 3 to 6, and a call with equal bounds returns start
		// without using the random generator.
		if (range == 0)
			return start;
		else
			return random.nextInt(range) + start;
	}

	public static float getRandomFloat(float start, float end)
	{
		if (start > end)
			throw new IllegalArgumentException("Start cannot exceed End.");

		float range = end - start;
		// Math.random is below 1, so the result falls in [start, end).
		if (range == 0)
			return start;
		else
			return (float) (Math.random() * range + start);
	}

	/**
	 * Gets a random float between the absolute bounds,
	 * then randomly negates it.
	 */
	public static float getRandomFloatRange(float startAbs, float endAbs)
	{
		if (startAbs > endAbs)
			throw new IllegalArgumentException("Start cannot exceed End.");
		if(startAbs < 0)
			throw new IllegalArgumentException("Start cannot be negative");

		float ret = getRandomFloat(startAbs, endAbs);
		
		// Example: bounds 2 and 5 give a value in [2, 5) or in (-5, -2].
		if(Math.random() < 0.5)
			ret = -ret;
		
		return ret;
	}
	
	/**
	 * Mostly picks a value inside the dense part of the range (between densityStart and
	 * densityEnd as fractions of the range); otherwise picks from one of the outer parts.
	 */
	public static float getRandomFloatGivenDensity(float start, float end, float densityStart, float densityEnd)
	{
		float range = end - start;
		// This yields 0 to 3, so the dense part is chosen three times in four.
		int i = getRandomInt(0, 4);
		if(i>0)
			return getRandomFloat(range * densityStart + start, range * densityEnd + start);
		else
		{
			float f = getRandomFloat(0, 1f);
			// The outer choice is weighted by length: with 0.25 and 0.75 the lower part gets 0.25
			// / 0.5, which is half.
			if( f < densityStart / (1 - densityEnd + densityStart) )
				return getRandomFloat(start, densityStart * range + start);
			else
				return getRandomFloat(range * densityEnd + start, end);
		}
	}

	public static boolean arePointsWithinRange(float x1, float y1, float x2, float y2,
			float range)
	{
		float x = x2 - x1;
		float y = y2 - y1;

		// Squared lengths are compared to avoid a square root, and the test is strict. For
		// example, (0,0) and (3,4) with a range of 5 gives 25 < 25, which is false.
		return x * x + y * y < range * range;
	}

	public static boolean areObjectsWithinRange(DrawableObject first, DrawableObject second,
			float range)
	{
		return arePointsWithinRange(first.position.X, first.position.Y, second.position.X,
				second.position.Y, range);
	}
	
	public static boolean tossCoin()
	{
		return Math.random()<0.5;
	}
}

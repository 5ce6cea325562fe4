/*
 * A mutable 2D vector. Its helpers write results into a vector the caller passes in and return
 * that vector, so temporary objects can be reused.
 */
package com.selvevex.Grow.Utility;

public final class Vector2
{
	public float X;
	public float Y;

	/**
	 * The magnitude is computed before writing, so the target may be this vector itself. A zero
	 * vector gives NaN parts.
	 */
	public Vector2 getUnitVector(Vector2 vector)
	{
		float magnitude = getMagnitude();
		
		vector.X = this.X/magnitude;
		vector.Y = this.Y/magnitude;

		return vector;
	}
	
	public float getMagnitude()
	{
		return (float) Math.sqrt(X*X+Y*Y);
	}
	
	public void setVector(Vector2 vector)
	{
		this.X = vector.X;
		this.Y = vector.Y;
	}
	
	public void setVector(float X, float Y)
	{
		this.X = X;
		this.Y = Y;
	}

	public void mult(float value)
	{
		this.X *= value;
		this.Y *= value;
	}
	
	public void reset()
	{
		Y = 0;
		X = 0;
	}

	public static Vector2 getRandomUnitVector(Vector2 vector)
	{
		// Each part comes from [-1, 1) before it is normalised in place.
		vector.X = Utility.getRandomFloat(-1, 1);
		vector.Y = Utility.getRandomFloat(-1, 1);
		vector.getUnitVector(vector);
		
		return vector;
	}
	
	public static float getDistance(Vector2 a, Vector2 b)
	{
		float x = a.X-b.X;
		float y = a.Y-b.Y;
		
		return (float) Math.sqrt(x*x+y*y);
	}
	
	/**
	 * Example: from (1,1) to (4,5) gives (3,4), which normalises to (0.6, 0.8). The result
	 * overwrites refVector.
	 */
	public static Vector2 calcDirUnitVector(Vector2 dirFrom, Vector2 dirTo,	 Vector2 refVector)
	{
		Vector2 vector = calcDirVector(dirFrom, dirTo, refVector);
		vector.getUnitVector(vector);
		return vector;
	}
	
	public static Vector2 calcDirVector(Vector2 dirFrom, Vector2 dirTo, Vector2 refVector)
	{
		refVector.X = dirTo.X-dirFrom.X;
		refVector.Y = dirTo.Y-dirFrom.Y;
		return refVector;
	}
}

package com.selvevex.Grow.Utility;

/**
 * Mutable with public fields, so one instance held in two places changes for both.
 */
public final class Vector3
{
	public float X;
	public float Y;
	public float Z;
	
	public Vector3(float X, float Y, float Z)
	{
		this.X = X;
		this.Y = Y;
		this.Z = Z;
	}
}

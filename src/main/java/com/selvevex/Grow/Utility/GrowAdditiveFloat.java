/*
 * Holds a stat as a base value plus an additive bonus. The value in effect is their sum, so the
 * base and the bonus can be changed apart from each other.
 */
package com.selvevex.Grow.Utility;

public class GrowAdditiveFloat
{
	private float mBase;
	private float mAdditional;
	
	public GrowAdditiveFloat()
	{
		mBase = 0;
		mAdditional = 0;
	}
	
	public float getEffectValue()
	{
		// Example: a base of 10 with a bonus of 2.5 gives 12.5, and after reset it gives 10 again.
		return mBase + mAdditional;
	}
	
	public float getBase()
	{
		return mBase;
	}
	
	public float getAdditoinal()
	{
		return mAdditional;
	}
	
	public void setBaseValue(float newVal)
	{
		mBase = newVal;
	}
	
	public void setAdditionalValue(float newVal)
	{
		mAdditional = newVal;
	}
	
	public void addToBase(float value)
	{
		mBase += value;
	}
	
	public void addToAdditional(float value)
	{
		mAdditional += value;
	}
	
	public void reset()
	{
		// Only the additional value is reset; the base value stays.
		setAdditionalValue(0);
	}
}

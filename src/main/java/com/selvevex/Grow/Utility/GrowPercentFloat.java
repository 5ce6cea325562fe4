/*
 * Holds a stat as a base value times a multiplier that starts at 1, so a fresh instance reports
 * exactly its base.
 */
package com.selvevex.Grow.Utility;

public class GrowPercentFloat
{
	private float mBase;
	private float mMult;
	
	public GrowPercentFloat()
	{
		mBase = 0;
		mMult = 1;
	}
	
	public float getEffectValue()
	{
		return mBase * mMult;
	}
	
	public float getBase()
	{
		return mBase;
	}
	
	public float getPercentage()
	{
		return mMult;
	}
	
	public void setBaseValue(float newVal)
	{
		mBase = newVal;
	}
	
	public void setAdditionalValue(float newVal)
	{
		mMult = newVal;
	}
	
	public void addToBase(float value)
	{
		mBase += value;
	}
	
	public void addToAdditional(float value)
	{
		// The multiplier compounds rather than adds: two calls with 1.1 give 1.21, so a base of 10
		// yields 12.1.
		mMult *= value;
	}
	
	public void reset()
	{
		// Only the multiplier is reset; the base value stays.
		setAdditionalValue(1);
	}
}

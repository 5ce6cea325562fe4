/*
 * Builds a fixed set of objects by reflection up front and hands them out, then takes them back,
 * so no allocation happens during play. A constructor calls setSize, which allocates the store and
 * calls the overridable fill.
 */
package com.selvevex.Grow.Utility;

import com.selvevex.Grow.SuperPool;

public class TObjectPool<T>
{
	private final static int DEFAULT_SIZE = 32;
	
	protected TFixedSizeArray<Object> mAvailable;
	protected Class<?> mType;
	protected int mSize;
	
	public TObjectPool(Class<?> newInstanceType)
	{
		mType = newInstanceType;
		setSize(DEFAULT_SIZE);
	}
	
	public TObjectPool(int size, Class<?> newInstanceType)
	{
		mType = newInstanceType;
		setSize(size);
	}
	
	public int getAvailableCount()
	{
		return mAvailable.getCount();
	}
	
	/**
	 * Each call replaces the store and creates a whole new set of mSize objects.
	 */
	private void setSize(int size)
	{
		mSize = size;
		mAvailable = new TFixedSizeArray<Object>(mSize);
		fill();
	}
	
	@SuppressWarnings("unchecked")
	public T get()
	{
		// A null result means no object was available; callers must check for it.
		T object = (T) mAvailable.removeLast();
		
		if(object == null)
			new Exception("TObjectPool of type " + getClass().getSimpleName() + " exhausted!!");
		
		return object;
	}
	
	public void recycle(T object)
	{
		// No check stops the same object from being added twice.
		mAvailable.add(object);
	}
	
	protected void fill()
	{
		SuperPool.objectCount += mSize;
		for (int i = 0; i < mSize; ++i)
		{
			try
			{
				// Class.newInstance needs an accessible no-argument constructor. A failure is
				// printed, and that slot is left unfilled.
				mAvailable.add(mType.newInstance());
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (InstantiationException e)
			{
				e.printStackTrace();
			}
		}
	}
}

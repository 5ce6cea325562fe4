/*
 * Pools game objects and keeps each object linked to the pool that handed it out. get takes an
 * object from the preallocated store, records this pool as its parent and marks it valid. recycle
 * puts an object back into the store. getNew builds an extra object by reflection when the store
 * is empty.
 */
package com.selvevex.Grow.Utility;

import com.selvevex.Grow.BaseObject;

public class BaseObjectPool<T> extends TObjectPool<T>
{
	public BaseObjectPool(int size, Class<?> newInstanceType)
	{
		super(size, newInstanceType);
	}
	
	public int getCapacity()
	{
		return mAvailable.getCapacity();
	}
	
	public final int getCheckedOutCount()
	{
		return mAvailable.getCheckedOutCount();
	}
	
	@Override
	public int getAvailableCount()
	{
		return mAvailable.getCount();
	}
	
	/**
	 * Puts the object back into this pool's available objects.
	 * @param object
	 */
	@SuppressWarnings("unchecked")
	public void recycle(BaseObject object)
	{
		// The cast is unchecked, so a caller must recycle only objects of this pool's element
		// type.
		mAvailable.add((T) object);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public T get()
	{
		// Takes the last available object; any null it yields is passed straight back to the
		// caller.
		T object = (T) mAvailable.removeLast();
		if(object != null)
		{
			((BaseObject)object).mParentPool = this;
			((BaseObject)object).isValid = true;
		}
		return object;
	}
	
	/**
	 * Builds an object outside the store and sets neither its parent pool nor its valid flag; null
	 * comes back if reflection fails.
	 */
	@SuppressWarnings("unchecked")
	public T getNew()
	{
		T object = null;
		try
		{
			object = (T) mType.newInstance();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		return object;
	}
	
	/**
	 * The base constructor calls this through setSize, so it runs before this class's constructor
	 * body.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void fill()
	{
		BaseObject entity;
		for(int i=0; i<mSize; ++i)
		{
			try
			{
				entity = (BaseObject) mType.newInstance();
				entity.mParentPool = this;
				// An instance whose creation throws is skipped, so the store then holds fewer than
				// mSize objects.
				mAvailable.add((T) entity);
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

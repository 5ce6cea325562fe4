/*
 * Wraps a game-object pool and records the peak number of objects checked out. The pool can be
 * sized from a per-level count in the game database. When the pool runs dry, get builds a new
 * object instead. resetDatabase writes a larger peak back to the database, so later allocations
 * for that level start with room enough.
 */
package com.selvevex.Grow.Utility;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Game.GameInfo;

public class MyObjectPoolWrapper<T>
{
	private BaseObjectPool<T> myPool;
	public int initialSize; 
	public int maxCheckedOut;
	public int checkedOutCount;
	
	public MyObjectPoolWrapper(int size)
	{
		initialSize = 0;
		maxCheckedOut = 0;
		checkedOutCount = 0;
		
		initialSize = size;
	}
	
	public void allocate(Class<? extends BaseObject> cls)
	{
		myPool = new BaseObjectPool<T>(initialSize, cls);
	}
	
	public void allocateDataBase(Class<? extends BaseObject> cls)
	{
		allocateDataBase(GameInfo.gameMode, GameInfo.worldNumber, GameInfo.levelNumber, cls);
	}
	
	public void allocateDataBase(int modeId, int worldId, int levelId, Class<? extends BaseObject> cls)
	{
		// The count is looked up by mode, world and level, and keyed by the class's simple name.
		initialSize = GameInfo.database.getResourceCount(modeId, worldId, levelId, cls.getSimpleName());
		// A negative stored count is clamped to zero, so the pool may start empty and depend on
		// getNew.
		initialSize = Math.max(initialSize, 0);
		maxCheckedOut = initialSize;
		myPool = new BaseObjectPool<T>(initialSize, cls);
	}
	
	public void recycledElement()
	{
		--checkedOutCount;
	}
	
	public T get()
	{
		T toRet = myPool.get();
		// The count rises before the null check, so objects built by getNew also count toward the
		// peak.
		++checkedOutCount;
		
		if(checkedOutCount > maxCheckedOut)
		{
			maxCheckedOut = checkedOutCount;
		}
		
		if(toRet == null)
		{
			toRet = myPool.getNew();
		}
		
		((BaseObject)toRet).mObjPoolWrapper = this;
		return toRet;
	}
	
	public int getAvailableCount()
	{
		return myPool.getAvailableCount();
	}
	
	public final int getCheckedOutCount()
	{
		// This reads the pool's own array, not the checkedOutCount field that get and
		// recycledElement keep.
		return myPool.getCheckedOutCount();
	}
	
	public void resetDatabase()
	{
		resetDatabase(GameInfo.gameMode, GameInfo.worldNumber, GameInfo.levelNumber);
	}
	
	public void resetDatabase(int modeId, int worldId, int levelId)
	{
		// Example: an initial size of 10 with a peak of 14 stores 14. A peak of 10 or less leaves
		// the database as it was.
		if(initialSize < maxCheckedOut)
		{
			GameInfo.database.setResourceCount(modeId, worldId, levelId, myPool.mType.getSimpleName(), maxCheckedOut);
		}
		
		reset();
	}
	
	/**
	 * checkedOutCount is not cleared here.
	 */
	public void reset()
	{
		maxCheckedOut = 0;
		initialSize = 0;
	}
}

package com.selvevex.Grow;

import com.selvevex.Grow.Utility.BaseObjectPool;
import com.selvevex.Grow.Utility.MyObjectPoolWrapper;
import com.selvevex.Grow.Utility.ObjectManager;

/**
 * Base of every pooled game object: it carries a unique id, the pool it returns to and the manager
 * that holds it.
 */
public abstract class BaseObject
{
	/**
	 * Shared by every subclass and never reset, so each object built in this process gets the next
	 * id.
	 */
	private static int IDCounter = 0;
	
	public int mID;
	public boolean isValid;
	public BaseObjectPool<?> mParentPool;
	public MyObjectPoolWrapper<?> mObjPoolWrapper;
	public ObjectManager mManager;
	
	public BaseObject()
	{
		mID = IDCounter++;
	}
	
	public abstract void reset();
	
	/**
	 * Leaves the manager while posZ and isInCollisionList still match how it was added, then
	 * resets and goes back to the pool. The pool and wrapper are cleared once used, so a second
	 * call does not pool the object twice.
	 */
	public void recycle()
	{
		if (mManager != null)
		{
			mManager.remove(this);
		}
		
		reset();
		isValid = false;
		
		if (mObjPoolWrapper != null)
		{
			mObjPoolWrapper.recycledElement();
			mObjPoolWrapper = null;
		}
		
		if (mParentPool != null)
		{
			// Read into a local and cleared before pool.recycle, so a call that leads back here
			// finds no pool and does not pool the object again.
			BaseObjectPool<?> pool = mParentPool;
			mParentPool = null;
			pool.recycle(this);
		}
	}
}

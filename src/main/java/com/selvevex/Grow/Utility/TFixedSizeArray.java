package com.selvevex.Grow.Utility;

/**
 * Array of a fixed capacity that never grows; the first getCount() slots of getArray() hold the
 * elements.
 */
public class TFixedSizeArray<T>
{
	private Object[] mContents;
	private int mCount;
	
	public TFixedSizeArray(int capacity)
	{
		mContents = new Object[capacity];
		mCount = 0;
	}
	
	public void add(T object)
	{
		// No capacity check: adding to a full array throws ArrayIndexOutOfBoundsException.
		mContents[mCount] = object;
		++mCount;
	}
	
	@SuppressWarnings("unchecked")
	public T get(int index)
	{
		return (T) mContents[index];
	}
	
	/**
	 * Returns null when the array is empty.
	 */
	@SuppressWarnings("unchecked")
	public T removeLast()
	{
		T object = null;
		if (mCount > 0)
		{
			--mCount;
			object = (T) mContents[mCount];
			// The slot is cleared so the array keeps no reference to a removed element.
			mContents[mCount] = null;
		}
		return object;
	}
	
	/**
	 * Removes the first element that is the same reference. With ignoreOrder the last element
	 * fills the gap; otherwise the later elements move down by one.
	 */
	public void remove(T object, boolean ignoreOrder)
	{
		for (int i = 0; i < mCount; ++i)
		{
			if (mContents[i] == object)
			{
				--mCount;
				if (ignoreOrder)
				{
					// When i is the last element it is copied onto itself, then cleared below.
					mContents[i] = mContents[mCount];
				}
				else
				{
					// Example: count 5, removing index 1 moves the 3 elements at 2 to 4 down to 1
					// to 3.
					System.arraycopy(mContents, i + 1, mContents, i, mCount - i);
				}
				mContents[mCount] = null;
				break;
			}
		}
	}
	
	public void clear()
	{
		for (int i = 0; i < mCount; ++i)
		{
			mContents[i] = null;
		}
		mCount = 0;
	}
	
	public int getCount()
	{
		return mCount;
	}
	
	public int getCapacity()
	{
		return mContents.length;
	}
	
	public int getCheckedOutCount()
	{
		// Free slots: capacity 10 holding 4 elements gives 6.
		return mContents.length - mCount;
	}
	
	public Object[] getArray()
	{
		return mContents;
	}
}

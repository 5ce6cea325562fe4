package com.selvevex.Grow.Utility;

/**
 * Doubly linked list whose nodes come from a fixed pool of mCapacity nodes; null objects are never
 * stored.
 */
public class LinkedList<T>
{
	protected static final int DEFAULT_SIZE = 512;

	protected LinkedListNode mRoot; // First Node in the List
	protected LinkedListNode mEndNode;
	protected int mCapacity;
	protected int mCount;
	
	protected TObjectPool<LinkedListNode> mNodePool;
	
	public LinkedList()
	{
		mCapacity = DEFAULT_SIZE;
		mNodePool = new TObjectPool<LinkedListNode>(mCapacity, LinkedListNode.class);
	}
	
	public LinkedList(int size)
	{
		mCapacity = size;
		mNodePool = new TObjectPool<LinkedListNode>(mCapacity, LinkedListNode.class);
	}
	
	public void clear()
	{
		// Pops from the front until empty, returning every node to the pool.
		while(mCount > 0)
			pop();
	}

	/**
	 * 
	 * Example: A B C D, add E. E will be added to end.
	 */
	public void add(Object object)
	{
		if (object != null)
		{
			// The node pool is fixed-size; once all nodes are in use, get() returns null and
			// the object is not added.
			LinkedListNode node = mNodePool.get();
			if (node == null)
			{
				return;
			}
			if (mRoot == null)
			{
				mRoot = node;
				mRoot.object = object;
				mEndNode = mRoot;
				mEndNode.Prev = null;
				mEndNode.Next = null;
			}
			else
			{
				mEndNode.Next = node;
				mEndNode.Next.Prev = mEndNode;
				
				mEndNode = mEndNode.Next;
				mEndNode.Next = null;
				mEndNode.object = object;
			}
			++mCount;
		}
	}
	
	/**
	 * Adds a node to the front of the list.
	 * Example: E F G H. Push D, D will be at the front of the array E F G H.
	 * @param object
	 */
	public void push(Object object)
	{
		if (object != null)
		{
			// As in add, a full node pool leaves the object out.
			LinkedListNode node = mNodePool.get();
			if (node == null)
			{
				return;
			}
			if (mRoot == null)
			{
				mRoot = node;
				mRoot.object = object;
				mEndNode = mRoot;
				mEndNode.Prev = null;
				mEndNode.Next = null;
			}
			else
			{
				// mEndNode is left as is, since the new node goes in front of the root.
				mRoot.Prev = node;
				mRoot.Prev.object = object;
				mRoot.Prev.Next = mRoot;
				mRoot = mRoot.Prev;
			}
			++mCount;
		}
	}
	
	public LinkedListNode getEndNode()
	{
		return mEndNode;
	}
	
	public LinkedListNode getRoot()
	{
		return mRoot;
	}
	
	public int getAvailableCount()
	{
		return mNodePool.getAvailableCount();
	}

	public int getCount()
	{
		return mCount;
	}
	
	@SuppressWarnings("unchecked")
	public T top()
	{
		T toRet = null;
		if (mRoot != null)
		{
			toRet = (T) mRoot.object;
		}
		return toRet;
	}
	
	@SuppressWarnings("unchecked")
	public T pop()
	{
		T toRet = null;
		if (mRoot != null)
		{
			toRet = (T) mRoot.object;
			LinkedListNode toRemove = mRoot;
			// mEndNode is not touched here, so popping the last element leaves it pointing at the
			// recycled node.
			mRoot = mRoot.Next;
			
			if ( mRoot != null )
			{
				mRoot.Prev = null;
			}

			mNodePool.recycle(toRemove);
			--mCount;
		}
		return toRet;
	}

	public boolean remove(Object object)
	{
		boolean removed;

		LinkedListNode walker = mRoot;

		while (walker != null)
		{
			// Matches by reference, not equals(); only the first occurrence is removed.
			if (walker.object == object)
			{
				remove(walker);
				removed = true;
				return removed;
			}
			walker = walker.Next;
		}

		removed = false;
		return removed;
	}
	
	public int findIndexOf(Object object)
	{
		int count = 0;
		LinkedListNode walker = mRoot;

		while (walker != null)
		{
			if (walker.object == object)
			{
				return count;
			}
			walker = walker.Next;
			++count;
		}

		// -1 means the object is not in the list.
		return -1 ;
	}
	
	@SuppressWarnings("unchecked")
	public T find(Object object)
	{
		LinkedListNode walker = mRoot;
		T result;

		while (walker != null)
		{
			if (walker.object == object)
			{
				result = (T) walker.object;
				return result;
			}
			walker = walker.Next;
		}

		result = null;
		return result;
	}
	
	/**
	 * Unlinks the node from the list and returns it to the node pool.
	 * @param node
	 */
	public void remove(LinkedListNode node) 
	{
		// Nodes with a null object count as already removed, so a second remove of the same node
		// is ignored.
		if(node!=null && node.object != null)
		{
			if(node==mRoot)
			{
				mRoot=node.Next;
			}
			
			if(node==mEndNode)
			{
				mEndNode=node.Prev;
			}
			
			// Root and end are moved off the node first, because remove() clears its links.
			node.remove();
			mNodePool.recycle(node);
			--mCount;
			if(mCount<0)
			{
				// Deliberately crash when the count goes negative.
				String text =null;
				text.length();
			}
		}
	}
}

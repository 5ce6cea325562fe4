/*
 * Keeps a linked list of game objects that can be emptied in one call, with each stored object
 * sent on to its own recycle method.
 */
package com.selvevex.Grow.Utility;

import com.selvevex.Grow.BaseObject;

public class BaseObjectLinkedList extends LinkedList<BaseObject>
{
	public BaseObjectLinkedList()
	{
		super();
	}
	
	public BaseObjectLinkedList(int size)
	{
		super(size);
	}

	public void recycle()
	{
		LinkedListNode walker = getRoot();
		
		while(walker != null)
		{
			BaseObject object = (BaseObject)walker.object; // do not like this but necessary.
			// Next is read before remove, because remove clears the node's links and returns the
			// node to the node pool.
			LinkedListNode next = walker.Next;
			
			remove(walker);
			walker = next;
			
			if(object != null)
				object.recycle();
		}
		
		// remove has already moved the root and end node, so these two lines only guarantee that
		// the list ends up empty.
		mRoot = null;
		mEndNode = null;
	}
}

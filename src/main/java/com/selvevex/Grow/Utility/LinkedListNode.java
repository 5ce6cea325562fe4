package com.selvevex.Grow.Utility;

public class LinkedListNode
{
	public Object object;
	public LinkedListNode Prev;
	public LinkedListNode Next;
	
	public LinkedListNode()
	{
		object = null;
		Prev = null;
		Next = null;
	}
	
	protected void remove()
	{
		// Links the neighbours to each other, then clears this node.
		if(Next!=null)
			Next.Prev = Prev;
		
		if(Prev!=null)
			Prev.Next = Next;
			
		object = null;
		Next = null;
		Prev = null;
	}
}

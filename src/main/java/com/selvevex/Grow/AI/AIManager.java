/*
 * Keeps an entity's ordered list of AI actions and runs them each frame. add binds an action to
 * the owner and appends it, and update walks from the root executing each action in turn. remove
 * and recycle hand entries back to the list.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;

public class AIManager
{
	private Entity mOwner;
	public BaseObjectLinkedList poolableObjects;
	
	
	
	public AIManager( Entity owner )
	{
		poolableObjects = new BaseObjectLinkedList();
		mOwner = owner;
	} // AIManager
	
	
	
	public AIManager( Entity owner, int capacity )
	{
		poolableObjects = new BaseObjectLinkedList( capacity );
		mOwner = owner;
	} // AIManager
	
	
	
	/**
	 * A blocking action still executes, but the loop stops right after it, so actions after it
	 * skip this frame.
	 */
	public void update()
	{
		LinkedListNode walker = poolableObjects.getRoot();
		while( walker != null )
		{
			AIAction action = ( AIAction )walker.object;
			action.execute();
			walker = walker.Next;
			if( action.isBlocking() )
				break;
		} // while
		
	} // update
	
	
	
	public void add( AIAction ai )
	{
		if( ai != null )
		{
			// The owner is bound before the action enters the list, because setOwner may do work
			// at once; MoveFollowLeaderAction joins a leader there.
			ai.setOwner( mOwner );
			poolableObjects.add( ai );
		}
	} // add
	
	
	
	public void recycle()
	{
		poolableObjects.recycle();
	} // recycle
	
	
	
    public void remove( AIAction ai )
    {
    	poolableObjects.remove( ai );
    } // remove
    
    

} // AIManager

/*
 * Base for per-entity behaviours that AIManager runs through execute once per update. Each action
 * holds the entity it steers and a blocking flag that stops later actions in the same pass. reset
 * clears both so a pooled action can be reused.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Entity.Entity;

public abstract class AIAction extends BaseObject
{
	protected Entity mOwner;
	protected boolean mIsBlocking;
	
	
	
	public boolean isBlocking()
	{
		return mIsBlocking;
	}
	
	
	
	public void setIsBlocking( boolean state )
	{
		mIsBlocking = state;
	}
	
	
	
	public void setOwner( Entity owner )
	{
		mOwner = owner;
	} // setOwner
	
    
    
    public abstract void execute();
    
    
    
    public void reset()
    {
    	mIsBlocking = false;
    	mOwner = null;
    } // reset
    
    
    
    /**
     * A positive force sets horzFlip, a negative one clears it, and zero leaves the facing
     * unchanged. It needs an owner, since mOwner is dereferenced.
     */
    public void setHorzFlipByForce( float forceX ) 
    {
		if( forceX > 0 )
			mOwner.horzFlip = true;
		else if( forceX < 0 )
			mOwner.horzFlip = false;
    }
    
    
    
}

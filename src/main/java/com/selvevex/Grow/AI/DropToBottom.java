/*
 * Pulls its owner down by subtracting maxForce from its vertical force on every execute.
 */
package com.selvevex.Grow.AI;

public class DropToBottom extends AIAction
{
	

	@Override
	public void execute() 
	{
		mOwner.forceY -= mOwner.maxForce.getEffectValue();
	}


}

/*
 * Pickup item that carries an Affect. While inFlight is set and it has a slot, update() waits for
 * it to reach that ButtonPowerUp, then hands the item over and removes it from the entity manager.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.UI.ButtonPowerUp;

public class PowerUpItem extends ItemEntity
{
	private Affect mAffect;
	private ButtonPowerUp mSlot;
	public boolean inFlight = false;
	
	public PowerUpItem()
	{
		mIsCollidable = true;
	}
	
	public void setSlot(ButtonPowerUp slot)
	{
		mSlot = slot;
	}
	
	public void setAffect(Affect affect, Drawable image)
	{
		mAffect = affect;
		setImage(image);
		// The icon is drawn at half scale.
		imageScale.setBaseValue(0.5f);
	}
	
	public void setAffect(Affect affect)
	{
		mAffect = affect;
	}
	
	public Affect getAffect()
	{
		return mAffect;
	}
	
	@Override
	public void update()
	{
		super.update();
		
		if (inFlight == true && mSlot != null)
		{
			// Arrival needs both coordinates to equal the slot's exactly, so whatever moves the
			// item must land it precisely on that position.
			if (mSlot.position.X == position.X && mSlot.position.Y == position.Y)
			{
				inFlight = false;
				mSlot.setPowerUp(this);
				
				ObjectRegistry.entityManager.remove(this);
			}
		}
	}
	
	@Override
	public void collidedBy(Entity collider, byte collisionType)
    {
    }
	
	@Override
	public void recycle()
	{
		// Recycling the item also recycles the affect it carries.
		if (mAffect != null)
		{
			mAffect.recycle();
		}
		
		super.recycle();
	}
}

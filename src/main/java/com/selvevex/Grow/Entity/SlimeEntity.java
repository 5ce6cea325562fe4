/*
 * Slime trap that ensnares the entity that hits it, then clings to that fish and follows its
 * position until the ensnarement ends. While attached, it flashes during the final 1000 of its
 * timer. If it was never hit and its stunAffect stops being active, it fades out over 600 instead.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.Affects.EnsnarePowerUpAffect;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Timer;

public class SlimeEntity extends Entity
{
	public long affectTime;
	private Timer mTimer;
	private FishEntity affectedEntity;
	private Class<?> classType;
	public EnsnarePowerUpAffect stunAffect;
	
	public SlimeEntity()
	{
		mCollisionType = 3;
		mTimer = new Timer();
	}
	
	@Override
	public void collidedBy(Entity collider, byte collisionType)
    {
		// The collider gets an ensnare affect lasting affectTime and must be a FishEntity.
		Affect slow = ObjectRegistry.superPool.affectEnsnarePool.get();
		slow.setTimeToFinish(affectTime);
		collider.addAffect(slow);
		
		affectedEntity = (FishEntity)collider;
		mTimer.set(affectTime);
		mTimer.reset();
		
		// The slime is taken out of the entity manager and added back after its posZ,
		// collidability and scale change. It ends at 1.3 times the collider's base scale, so a
		// base of 0.4 gives 0.52.
		ObjectRegistry.entityManager.remove(this);
		isInCollisionList = false;
		mIsCollidable = false;
		
		posZ = -1.0f;
		
		entityScale.setBaseValue(collider.entityScale.getBase() * 1.3f);
		imageScale.setBaseValue(collider.entityScale.getBase() * 1.3f);
		
		ObjectRegistry.entityManager.add(this);
		
		// A hit ends any stun tied to this slime.
		if (stunAffect != null)
		{
			stunAffect.removeStun();
			stunAffect = null;
		}
    }
	
	@Override
	public void update()
	{
		if (affectedEntity != null)
		{
			// While attached, only the timer and position tracking run; super.update is skipped.
			mTimer.update();
			
			position.X = affectedEntity.position.X;
			position.Y = affectedEntity.position.Y;
			if (affectedEntity.IsEnsnared == false)
			{
				recycle();
			}
		
			// In the last 1000 of the timer, opacity toggles between 0.6 and 1.0 with the shared
			// flash trigger.
			if (mTimer.getTargetTime() - mTimer.getElapsed() <= 1000)
			{
				if (ObjectRegistry.timeSystem.flashTrigger50 == true)
					opacity = 0.6f;
				else
					opacity = 1.0f;
			}
		}
		else if (stunAffect != null && !stunAffect.isActive())
		{
			WaitAndFadeOutAction waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool.get();
	        waitAndFadeAction.setWaitTime(0);
	        waitAndFadeAction.setFadeTime(600);
	        addAIAction(waitAndFadeAction);
	        
			mIsCollidable = false;
	        // Clearing stunAffect makes this branch run once; later frames take the super.update
	        // branch.
	        stunAffect = null;
		}
		else
		{
			super.update();
		}
	}
	
	public void setClass(Class<?> classType)
	{
		this.classType = classType;
	}
	
	public Class<?> getClassType()
	{
		return classType;
	}
	
	@Override
	public void reset()
	{
		// affectTime is not cleared here and keeps its last value.
		super.reset();
		
		classType = null;
		affectedEntity = null;
		mIsCollidable = true;
		stunAffect = null;
	}

	public void setAffectTime(long time)
	{
		affectTime = time;
	}
}

/*
 * Leaves a fish bone where a given entity is, copying its position, velocity, base scales and
 * horizontal flip. The bone gets two circle collision bodies, a move-in-line action and a
 * wait-and-fade action. It is registered with the entity manager before being returned.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.MoveInLineAction;
import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentalEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Physics.CircleCollision;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.Drawable;

public class FishBoneSpawner 
{
	public Entity spawn(Entity entity)
	{
		EnvironmentalEntity obj = ObjectRegistry.superPool.environmentalPool.get();
		Drawable image = ObjectRegistry.drawableImageLibrary.getRecyclableImage(R.drawable.fishbone_01);
		obj.setImage(image);
		obj.mIsCollidable = false;
		
		obj.setPosition(entity.position.X, entity.position.Y);
		obj.minForce.setBaseValue(100);
		obj.maxForce.setBaseValue(100);
		obj.frictionX.setBaseValue(0.045f);
		obj.frictionY.setBaseValue(0.045f);
		
		obj.velocityX = entity.velocityX;
		obj.velocityY = entity.velocityY; 
		
		// Copies the base values rather than the effect values read by the other spawners.
		obj.entityScale.setBaseValue(entity.entityScale.getBase());
		obj.imageScale.setBaseValue(entity.imageScale.getBase());
		
		obj.opacity = 1f;
		obj.horzFlip = entity.horzFlip;
		
		CircleCollision head = ObjectRegistry.superPool.circleCollisionPool.get();
		CircleCollision body = ObjectRegistry.superPool.circleCollisionPool.get();
		
		// Head: radius 30 at offset (-14, 0). Body: radius 22 at offset (40, 11).
		head.init(obj, -14, 0, 30);
		body.init(obj, 40, 11, 22);
		
		obj.collisionManager.add(head);
		obj.collisionManager.add(body);
		
		MoveInLineAction aElement = ObjectRegistry.superPool.actionMoveInLinePool.get();
		// Must come after maxForce is set, since it reads maxForce's effect value; with the base
		// of 100 the movement is (0, -100).
		aElement.setMovement(0, -obj.maxForce.getEffectValue());
		obj.addAIAction(aElement);

		WaitAndFadeOutAction fadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool.get();
		// Waits 1000, then fades over 300.
		fadeAction.setWaitTime(1000);
		fadeAction.setFadeTime(300);
		obj.addAIAction(fadeAction);
		
		ObjectRegistry.entityManager.add(obj);
		
		return obj;
	}
}

/*
 * Builds ambient bubbles from the environmental pool, using a texture allocated once in the
 * constructor. Both spawn overloads attach a bubble-movement action and set the force range,
 * friction, scale, opacity and position. The first overload ends the bubble with a
 * reach-top-and-remove action. The second ends it with a wait-and-fade action that waits
 * timeToLive and then fades over 250. Neither overload adds the entity to the entity manager, so
 * the caller must register it before it takes part in the game.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.BubbleMovementAction;
import com.selvevex.Grow.AI.ReachTopAndRemoveAction;
import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentalEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.PrimativeImage;

public class EnvironmentalBubbleSpawner 
{
	public final int MAX_POOL_SIZE = 128;
	private PrimativeImage pImage;
	
	public EnvironmentalBubbleSpawner() 
	{
		// Each spawn takes a recyclable drawable from this one texture, so no texture is allocated
		// per bubble.
		pImage = ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_small);
	}
	
	/**
	 * Spawn a bubble that is removed when it reaches the top
	 * @return - Returns the spawned Entity
	 */
	public Entity spawn(float posX, float posY, float scale, float speedMin, float speedMax, float opacity)
	{
		EnvironmentalEntity obj = ObjectRegistry.superPool.environmentalPool.get();
		DrawableImage image = ObjectRegistry.drawableImageLibrary.getRecyclableImage(pImage);
		obj.setImage(image);
		
		BubbleMovementAction  bubbleMove = ObjectRegistry.superPool.actionBubbleMovementPool.get();
		// Comes from the reach-top-and-fade-out pool; it is added after the movement action.
		ReachTopAndRemoveAction reachTop = ObjectRegistry.superPool.actionReachTopAndFadeOutPool.get();
		obj.addAIAction(bubbleMove);
		obj.addAIAction(reachTop);
		
		obj.mIsCollidable = false;
		
		// speedMin and speedMax become the entity's min and max force.
		obj.minForce.setBaseValue(speedMin);
		obj.maxForce.setBaseValue(speedMax);
		obj.frictionX.setBaseValue(0.015f);
		obj.frictionY.setBaseValue(0.010f);
		
		obj.entityScale.setBaseValue(scale);
		obj.imageScale.setBaseValue(scale);
		
		obj.opacity = opacity;
		
		obj.position.X = posX;
		obj.position.Y = posY;
		// Returned without being added to the entity manager.
		return obj;
	}
	
	/**
	 * Spawn a bubble that fades out after the given time
	 * @return - Returns the spawned Entity
	 */
	public Entity spawn(float posX, float posY, float scale, float speedMin
			, float speedMax, float opacity, long timeToLive)
	{
		EnvironmentalEntity obj = ObjectRegistry.superPool.environmentalPool.get();
		DrawableImage image = ObjectRegistry.drawableImageLibrary.getRecyclableImage(pImage);
		obj.setImage(image);
		BubbleMovementAction  bubbleMove = ObjectRegistry.superPool.actionBubbleMovementPool.get();
		WaitAndFadeOutAction waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool.get();
		// Total life is timeToLive plus the fixed 250 fade; e.g. 2000 gives 2250.
		waitAndFadeAction.setWaitTime(timeToLive);
		waitAndFadeAction.setFadeTime(250);
		obj.addAIAction(bubbleMove);
		obj.addAIAction(waitAndFadeAction);
		
		obj.mIsCollidable = false;
		
		obj.minForce.setBaseValue(speedMin);
		obj.maxForce.setBaseValue(speedMax);
		obj.frictionX.setBaseValue(0.015f);
		obj.frictionY.setBaseValue(0.010f);
		
		obj.entityScale.setBaseValue(scale);
		obj.imageScale.setBaseValue(scale);
		
		obj.opacity = opacity;
		
		obj.position.X = posX;
		obj.position.Y = posY;
		return obj;
	}
	
	
}

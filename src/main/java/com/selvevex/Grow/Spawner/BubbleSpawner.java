/*
 * Spawns short-lived bubble entities from the environmental pool in three patterns: a short trail
 * that is pulled toward a target, a burst of five when eating, and a ten-bubble burst sized by the
 * player. Every pattern calls spawn() or spawn(Entity) for each bubble. spawn() takes a pooled
 * entity, gives it the small bubble image, keeps it out of collision, sets its layer and a random
 * opacity, and registers it with the entity manager. The caller then sets position, velocity,
 * friction and a wait-and-fade action, plus a movement action or affect.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.AIAction;
import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Affects.MoveTowardObjectAffect;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentalEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class BubbleSpawner 
{
	/**
	 * Static scratch vector that holds the lure direction between steps, so no vector is allocated
	 * per call; every BubbleSpawner instance shares it.
	 */
	private static Vector2 v = new Vector2();
	
	public BubbleSpawner()
	{}
	
	public void spawnBubblesLure(Entity entity, Entity target) 
	{
		// When more than 300 environmental entities are checked out, no lure bubbles are made;
		// spawnBubblesEat has the same cap, but spawnBubblesPowerUp has none.
		if(ObjectRegistry.superPool.environmentalPool.getCheckedOutCount() > 300) return;
		
		// Writes the direction from the source entity toward the target into the reused vector v,
		// which then sets both spacing and launch velocity.
		v = Vector2.calcDirUnitVector(entity.position, target.position, v);
		int bubbleCount = Utility.getRandomInt(1,4);
		float entityX = entity.position.X;
		float entityY = entity.position.Y;
		WaitAndFadeOutAction waitAndFadeAction;
		MoveTowardObjectAffect moveTowardObject;
		Entity bubble;
		// Size ratio of the source to the player's starting size; e.g. a source at twice the start
		// size gives s = 2, which doubles spacing and velocity jitter.
		float s = entity.imageScale.getEffectValue() / GameInfo.playerStartSize ;
		
		for (int i = 0; i < bubbleCount; i++)
		{
			bubble = spawn(entity); 
			// Bubbles are strung along the direction 10 units apart times s, and the first (i = 0)
			// sits on the source; e.g. v = (1, 0), s = 2, i = 2 gives an X offset of 40.
			bubble.position.X = entityX + (v.X * 10) * i * s;
			bubble.position.Y = entityY + (v.Y * 10) * i * s;
			// Inherits the source velocity, adds a fixed 30 along the direction (not scaled by s)
			// and random jitter of up to 85 each way scaled by s.
			bubble.velocityX = entity.velocityX + v.X * 30 + Utility.getRandomFloat(-85, 85) * s;
			bubble.velocityY = entity.velocityY + v.Y * 30 + Utility.getRandomFloat(-85, 85) * s;
			bubble.frictionX.setBaseValue(0.020f);
			bubble.frictionY.setBaseValue(0.020f);
			waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool.get();
			waitAndFadeAction.setWaitTime(1000);
			waitAndFadeAction.setFadeTime(500);
			bubble.addAIAction(waitAndFadeAction);
			
			// The affect's owner must be the bubble itself so the pull toward the target acts on
			// it; the force is drawn at random per bubble between 1500 and 2200.
			moveTowardObject = ObjectRegistry.superPool.affectMoveTowardObjectPool.get();
			moveTowardObject.setTarget(target);
			moveTowardObject.setOwner(bubble);
			moveTowardObject.setForce(Utility.getRandomInt(1500, 2200));
			bubble.addAffect(moveTowardObject);
			
		}
	}
	
	public void spawnBubblesEat(Entity entity) 
	{
		if(ObjectRegistry.superPool.environmentalPool.getCheckedOutCount() > 300) return;
		int bubbleCount = 5;
		float entityX = entity.position.X;
		float entityY = entity.position.Y;
		AIAction bubbleMove;
		WaitAndFadeOutAction waitAndFadeAction;
		Entity bubble;
		
		for (int i = 0; i < bubbleCount; i++)
		{
			bubble = spawn(entity); 
			bubble.velocityX = Utility.getRandomFloat(-100, 100) ;
			// Vertical speed is never positive and is always half the horizontal magnitude; e.g.
			// velocityX = -60 gives velocityY = -30.
			bubble.velocityY = -Math.abs(bubble.velocityX) / 2;
			bubble.position.X = entityX;
			bubble.position.Y = entityY;
			waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool.get();
			waitAndFadeAction.setWaitTime(750);
			waitAndFadeAction.setFadeTime(250);
			bubble.addAIAction(waitAndFadeAction);
			
			// The movement action is added after the fade action, so each bubble carries both.
			bubbleMove = ObjectRegistry.superPool.actionBubbleMovementPool.get();
			bubble.addAIAction(bubbleMove);
			
			bubble.frictionX.setBaseValue(0.015f);
			bubble.frictionY.setBaseValue(0.01f);
			bubble.minForce.setBaseValue(200);
			bubble.maxForce.setBaseValue(200);
			
		}
	}
	
	/**
	 * Uses spawn() with no source entity, so bubble size comes from the player's entity scale
	 * rather than from a random size.
	 */
	public void spawnBubblesPowerUp(Entity entity) 
	{
		int bubbleCount = 10;
		// Everything below scales with playerSize; e.g. 2 gives an image scale of 3, up to 1000
		// speed per axis, and 1600 each for the wait and the fade.
		float playerSize = GameInfo.player.entityScale.getEffectValue() ;
		float entityX = entity.position.X;
		float entityY = entity.position.Y;
		WaitAndFadeOutAction waitAndFadeAction;
		Entity bubble;
		
		for (int i = 0; i < bubbleCount; i++)
		{
			bubble = spawn(); 
			// Only imageScale is set here, and entityScale is left as the pool returns it.
			bubble.imageScale.setBaseValue(1.5f * playerSize);
			bubble.velocityX = Utility.getRandomFloat(-1, 1) * 500 * playerSize;
			bubble.velocityY = Utility.getRandomFloat(-1, 1) * 500 * playerSize;
			bubble.position.X = entityX;
			bubble.position.Y = entityY;
			waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool.get();
			waitAndFadeAction.setWaitTime((long)(800 * playerSize));
			waitAndFadeAction.setFadeTime((long)(800 * playerSize));
			bubble.addAIAction(waitAndFadeAction);
	
			bubble.frictionX.setBaseValue(0.015f);
			bubble.frictionY.setBaseValue(0.01f);
			bubble.minForce.setBaseValue(200);
			bubble.maxForce.setBaseValue(200);
		}
	}
	 
	/**
	 * Random size 0.08–0.18 times the source's image scale relative to the player's start size;
	 * e.g. 0.1 with a source at 2× start gives 0.2, applied to both scales.
	 */
	public Entity spawn(Entity entity)
	{
		Entity obj = spawn();

		float scale = Utility.getRandomFloat(0.08f, 0.18f) * entity.imageScale.getEffectValue() / GameInfo.playerStartSize;
		obj.entityScale.setBaseValue(scale);
		obj.imageScale.setBaseValue(scale);
		
		return obj;
	}
	
	public Entity spawn()
	{
		EnvironmentalEntity obj = ObjectRegistry.superPool.environmentalPool.get();
		DrawableImage image = ObjectRegistry.drawableImageLibrary.getRecyclableImage(R.drawable.bubble_small);
		obj.setImage(image);
		
		obj.mIsCollidable = false;
		obj.isInCollisionList = false;
		obj.posZ = 3;
		obj.opacity = Utility.getRandomFloat(0.5f, 1f);
		
		// The bubble is registered before the callers set its position and velocity.
		ObjectRegistry.entityManager.add(obj);
		return obj;
	}
	
}

/*
 * Base class for game entities. Each update runs the drawable update, then AI, affects and
 * collision managers, and last the physics step that reads the velocity and force fields. reset
 * restores movement, scale, force and friction values and clears affects. recycle clears all three
 * managers and notifies and detaches the spawner. A leader ID and follower count let entities
 * group.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.AI.AIAction;
import com.selvevex.Grow.AI.AIManager;
import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.Affects.AffectManager;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Physics.CollisionManager;
import com.selvevex.Grow.Utility.GrowAdditiveFloat;
import com.selvevex.Grow.Utility.GrowPercentFloat;

import java.util.Comparator;

public abstract class Entity extends DrawableObject {
	
	/**
	 * Shared counter that hands out leader IDs starting at 1; it only grows.
	 */
	public static int LeaderCounter = 1;
	public float velocityX = 0.0f;
	public float velocityY = 0.0f;
	public float forceX = 0.0f;
	public float forceY = 0.0f;
	public boolean canAttack;
	public boolean isFollower = false;
	/**
	 * -1 means no ID has been assigned. addFollower assigns one only while the value is negative,
	 * and removeFollower sets it to 0 when the count reaches zero.
	 */
	public int leaderID = -1;
	public int followCount = 0;
	public GrowAdditiveFloat entityScale = new GrowAdditiveFloat();
	public GrowPercentFloat minForce = new GrowPercentFloat();
	public GrowPercentFloat maxForce = new GrowPercentFloat();
	public GrowPercentFloat frictionX = new GrowPercentFloat();
	public GrowPercentFloat frictionY = new GrowPercentFloat();
	protected byte mCollisionType = 0;
	public boolean mIsCollidable = true;

	protected AIManager mAIManager = new AIManager(this,5);
	public CollisionManager collisionManager = new CollisionManager(this,5);
	protected AffectManager mAffectManager = new AffectManager(this,5);

	public void removeFollower(){
		followCount--;
		if(followCount <= 0){
			leaderID = 0;
			followCount = 0;
		}
	}
	
	/**
	 * Example: with LeaderCounter at 1, two calls on a fresh entity leave leaderID 1, followCount
	 * 2 and LeaderCounter 2.
	 */
	public void addFollower(){
		if(leaderID < 0){
			leaderID = LeaderCounter;
			LeaderCounter++;
		}
		followCount++;
	}
	
	public void update() {
		// Physics runs last so it uses the forces the AI and affects set during this frame.
		super.update();

		mAIManager.update();
		mAffectManager.update();
		collisionManager.update();
		ObjectRegistry.physicsSystem.applyPhysics(this);
		
	}
	
	public void clearAI(){
		mAIManager.recycle();
	}
	
	public void clearAffects(){
		mAffectManager.recycle();
	}

	public void recycle(){
		mAIManager.recycle();
		mAffectManager.recycle();
		collisionManager.recycle();
		// Detaching after the notice means a second recycle does not notify the spawner again.
		if(mSpawner != null){
			mSpawner.notifyRecycle();
			mSpawner = null;
		}
		super.recycle();
	}
	
	public void reset(){
		isFollower = false;
		leaderID = -1;
		followCount = 0;
	
		velocityX = 0.0f;
		velocityY = 0.0f;
		forceX = 0.0f;
		forceY = 0.0f;
	    entityScale.reset();
	    // The scale base stays 0 until a spawner or subclass sets it.
	    entityScale.setBaseValue(0.0f);
		minForce.reset();
		maxForce.reset();
		frictionX.reset();
		frictionY.reset();
		mIsCollidable = true;

		opacity = 1.0f;
		scrollFactor = 1.0f;
		mAffectManager.recycle();
		super.reset();
	}
	
	public void addAIAction(AIAction action){
		mAIManager.add(action);
	}
	
	public Affect addAffect(Affect affect){
		affect.setOwner(this);
		return (Affect) mAffectManager.add(affect);
	}
	
	public boolean removeAffect(Affect affect){
		return mAffectManager.remove(affect);
	}

	
	public void removeAIAction(AIAction action){
		mAIManager.remove(action);
	}

	public abstract void collidedBy(Entity entity, byte collisionType);
	
	public byte getCollisionType(){
		return mCollisionType;
	}
	
	/**
	 * A zero force leaves the current facing unchanged.
	 */
	public void setHorzFlipByForce(){
		if(forceX > 0){
			horzFlip = true;
		} else if(forceX < 0){
			horzFlip = false;
		}
	}
	
	public void deactivatePowerUps(){
		mAffectManager.deactivatePowerUps();
	}

	public static final class EntityIDCompartor implements Comparator<Entity>{
		public int compare(Entity object1, Entity object2) {
			return object1.mID - object2.mID;
		}
	}
}

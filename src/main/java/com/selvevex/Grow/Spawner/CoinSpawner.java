/*
 * Creates coins that scatter from a point, drop, carry an 800-long immunity affect, and fade after
 * a wait; when coinMagnet is above zero they are also pulled toward the player. The constructor
 * works out the magnet force and distance from GameInfo.coinMagnet and allocates the coin texture
 * once, and spawn() reuses those values for every coin. A change to coinMagnet after construction
 * therefore does not reach them. spawnCoins calls spawn() for each coin, then sets its launch
 * velocity and position.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.AIAction;
import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.Affects.CoinMagnetAffect;
import com.selvevex.Grow.Entity.CoinEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Physics.CircleCollision;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.RenderEngine.PrimativeImage;
import com.selvevex.Grow.Utility.Utility;

public class CoinSpawner 
{
	private PrimativeImage pImage;
	/**
	 * Computed once when the field is initialised; e.g. coinMagnet 2 gives 2·250 + 125 = 625.
	 */
	private float mMagnetForce = (float)(GameInfo.coinMagnet * 250 + 125);
	private float mMagnetDistance;

	/**
	 * Create a CoinSpawner
	 */
	public CoinSpawner() 
	{
		// E.g. level 2 gives 105; at 0 or below the distance is 100000, but spawn() then attaches
		// no magnet.
		if(GameInfo.coinMagnet > 0) mMagnetDistance = (float)(GameInfo.coinMagnet * 40 + 25);
		else mMagnetDistance = 100000;
		
		pImage = ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.coin);
	}
	
	/**
	 * Spawn one or more coins
	 * @param posX - Position to spawn at x
	 * @param posY - Position to spawn at y
	 * @param numCoins - Number of coins to spawn
	 */
	public void spawnCoins(float posX, float posY, int numCoins) 
	{
		// The cap is checked once before the loop, so one call can go past 50; e.g. 48 checked out
		// and numCoins 10 leaves 58.
		if(ObjectRegistry.superPool.coinPool.getCheckedOutCount() > 50) return;
		
		for(int n = 0; n < numCoins; n++)
		{
			CoinEntity obj = (CoinEntity) spawn();
			
			obj.velocityX = Utility.getRandomFloat(-55, 55);
			// More horizontal speed means less vertical; e.g. velocityX = -50 and a random 75 give
			// 25.
			obj.velocityY = Utility.getRandomFloat(70, 80) - Math.abs(obj.velocityX);
			// On a coin toss the vertical speed is flipped and 30 is added, so 25 becomes 5.
			if(Utility.tossCoin()) obj.velocityY = -obj.velocityY + 30;
			obj.position.X = posX;
			obj.position.Y = posY;
		}
	}
	
	/**
	 * Spawn a single coin
	 * @return - Returns the spawned Entity
	 */
	public Entity spawn()
	{
		CoinEntity obj = ObjectRegistry.superPool.coinPool.get();
		Drawable image = ObjectRegistry.drawableImageLibrary.getRecyclableImage(pImage);
		obj.setImage(image);
		
		obj.scrollFactor = 1.0f;
		obj.entityScale.setBaseValue(0.5f);
		obj.imageScale.setBaseValue(0.5f);
		obj.opacity = 1f;
		
		// Adds a drop action, then a fade that waits 5000 and fades over 500.
		AIAction dropAction = ObjectRegistry.superPool.actionDropToBottomPool.get();
		obj.addAIAction(dropAction);
		
		WaitAndFadeOutAction waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool.get();
		waitAndFadeAction.setWaitTime(5000);
		waitAndFadeAction.setFadeTime(500);
		obj.addAIAction(waitAndFadeAction);
		
		Affect flashEffect = ObjectRegistry.superPool.affectImmunityPool.get();
		flashEffect.setTimeToFinish(800); 
		obj.addAffect(flashEffect);
		
		if(GameInfo.coinMagnet > 0)
		{
			CoinMagnetAffect magnetAffect = ObjectRegistry.superPool.affectCoinMagnetPool.get();
			magnetAffect.setForce(mMagnetForce);
			magnetAffect.setMagnetOwner(GameInfo.player);
			magnetAffect.setAffectDistance(mMagnetDistance);
			obj.addAffect(magnetAffect);
		}
		
		// The coin is marked non-collidable, yet a circle body of radius 16 centred on it is still
		// added to its collision manager.
		obj.mIsCollidable = false;
		CircleCollision body = ObjectRegistry.superPool.circleCollisionPool.get();
		body.init(obj, 0, 0, 16);
		obj.collisionManager.add(body);
		
		obj.minForce.setBaseValue(4f);
		obj.maxForce.setBaseValue(7f);
		obj.frictionX.setBaseValue(0.010f);
		obj.frictionY.setBaseValue(0.010f);
		
		// Registered before spawnCoins sets the velocity and position.
		ObjectRegistry.entityManager.add(obj);
		return obj;
	}
	
}

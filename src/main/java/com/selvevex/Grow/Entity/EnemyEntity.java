/*
 * An enemy fish that is eaten when a strictly larger entity hits it with collision type 0. Being
 * eaten updates the kill counters, lets the eater react, spawns bones, coins and bubbles, and
 * recycles the enemy, which also removes its stats.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.Effects.EatEffect;
import com.selvevex.Grow.Game.GameStats;
import com.selvevex.Grow.ObjectRegistry;

public class EnemyEntity extends FishEntity {
	public boolean isSmart = false;
	public boolean isSpecial = false;
	public static final float MINSIZE = 0.1f;
	
	public EnemyEntity(){
	}
	
	public void update(){
		super.update();
	}
	
	public void collidedBy(Entity entity, byte collisionType) {
		if(collisionType == 0){
			// Uses the current scale values, so an enemy of equal size is not eaten.
			if(entity.entityScale.getEffectValue() > entityScale.getEffectValue()){
				if(mSpawner != null){
					mSpawner.killCount++;
				}
				GameStats.incrementKill();
				((FishEntity)entity).ateFish(this);
				ObjectRegistry.superSpawner.fishBoneSpawner.spawn(this);
				// The cast truncates. Example: base 0.5 gives 7 coins, or 14 if special; base 1.0
				// gives 14, capped to 10, which becomes 20 if special.
				int coins = (int)(entityScale.getBase() * 14);
				coins = Math.min(coins, 10);
				if(isSpecial) coins *= 2;
				ObjectRegistry.superSpawner.coinSpawner.spawnCoins(position.X, position.Y, coins);
				ObjectRegistry.superSpawner.bubbleSpawner.spawnBubblesEat(this);
				recycle();
			}
		}
	}

	@Override
	public void ateFish(FishEntity fish) {
		// When an enemy eats, the only result is a 250-length eat effect on itself.
		EatEffect eatEffect = ObjectRegistry.superPool.effectEatPool.get();
		eatEffect.setTimeToFinish(250);
		addEffect(eatEffect);
	}
	
	public void recycle(){
		// Stats are removed before the base recycle clears the managers and the spawner link.
		GameStats.removeStats(this);
		super.recycle();
	}
}

/*
 * With probability percent, gives an entity a pooled smart action and marks it as smart.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.ObjectRegistry;

public class AttrSetterEntityAISmartPercent extends AttrSetterEntity {

	float percent;
	
	public AttrSetterEntityAISmartPercent(float percent) {
		this.percent = percent;		
	}
	
	@Override
	public void setAttribute(Entity entity) {
		// Math.random returns a value in [0, 1): a percent of 0 never matches, 1 always does, and
		// 0.25 matches about one time in four. The entity must be an EnemyEntity.
		if	(Math.random() < percent) {
			entity.addAIAction(ObjectRegistry.superPool.actionMoveSmartPool.get());
			((EnemyEntity) entity).isSmart = true;
		}
	}

}

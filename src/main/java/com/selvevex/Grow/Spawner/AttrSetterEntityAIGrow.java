/*
 * Gives each entity a pooled grow action and sets its scale to growthScale before attaching it, so
 * every entity gets the same scale.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.GrowEnemyAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Utility.MyObjectPoolWrapper;

public class AttrSetterEntityAIGrow extends AttrSetterEntityAI {

	protected float growthScale;

	public AttrSetterEntityAIGrow(
			MyObjectPoolWrapper<GrowEnemyAction> aiPool, float growthScale) {
		super(aiPool);
		this.growthScale = growthScale;
	}

	@Override
	public void setAttribute(Entity entity) {
		GrowEnemyAction action = (GrowEnemyAction) aiPool.get();
		action.setScale(growthScale);
		entity.addAIAction(action);
	}

}

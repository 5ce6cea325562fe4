/*
 * Adds one AI action to the entity, taken from the given pool on each call. The pool is raw, hence
 * the AIAction cast.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.AIAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Utility.MyObjectPoolWrapper;

public class AttrSetterEntityAI extends AttrSetterEntity {

	protected MyObjectPoolWrapper aiPool;

	public AttrSetterEntityAI(MyObjectPoolWrapper aiPool) {
		this.aiPool = aiPool;
	}

	@Override
	public void setAttribute(Entity entity) {
		entity.addAIAction((AIAction) aiPool.get());
	}

}

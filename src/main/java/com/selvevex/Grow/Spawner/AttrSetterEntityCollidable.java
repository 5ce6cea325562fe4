/*
 * Sets each entity it receives to the collidable state fixed at construction.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;

public class AttrSetterEntityCollidable extends AttrSetterEntity {

	private boolean isCollidable;

	public AttrSetterEntityCollidable(boolean isCollidable) {
		this.isCollidable = isCollidable;
	}

	@Override
	public void setAttribute(Entity entity) {
		entity.mIsCollidable = isCollidable;
	}

}

/*
 * Narrows the drawable setter to entities. The DrawableObject overload casts and forwards, and
 * throws ClassCastException for a non-entity.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.Entity;

public abstract class AttrSetterEntity extends AttrSetterDrawableObj {

	@Override
	public void setAttribute(DrawableObject obj) {
		setAttribute((Entity) obj);
	}

	public abstract void setAttribute(Entity entity);

}

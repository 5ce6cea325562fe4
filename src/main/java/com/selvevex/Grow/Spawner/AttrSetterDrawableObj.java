/*
 * Base of the spawn attribute setters. mSpawner stays null until setSpawner is called.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;

public abstract class AttrSetterDrawableObj {

	protected Spawner<?> mSpawner = null;

	public abstract void setAttribute(DrawableObject entity);

	public void setSpawner(Spawner<?> spawner) {
		mSpawner = spawner;
	}

}

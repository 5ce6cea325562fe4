/*
 * Sets out what an object manager must do: add and remove objects, update them, schedule drawing,
 * and recycle them.
 */
package com.selvevex.Grow.Utility;

import com.selvevex.Grow.BaseObject;

public abstract class ObjectManager
{
	public abstract void add(BaseObject object);
	public abstract void remove(BaseObject object);
	public abstract void scheduleForDraw();
	public abstract void update();
	public abstract void recycle();
}

/*
 * A drawable UI element whose update, draw scheduling and recycling all defer to DrawableObject.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.DrawableObject;

public class UIObject extends DrawableObject
{
	public UIObject()
	{
	}

	@Override
	public void update()
	{
		super.update();
	}

	@Override
	public void scheduleForDraw()
	{
		super.scheduleForDraw();
	}

	@Override
	public void recycle()
	{
		super.recycle();
	}
}

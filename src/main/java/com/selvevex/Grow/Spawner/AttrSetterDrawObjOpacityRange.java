/*
 * Gives each drawable object a random opacity between start and end.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Utility.Utility;

public class AttrSetterDrawObjOpacityRange extends AttrSetterDrawableObj {

	protected float start;
	protected float end;

	public AttrSetterDrawObjOpacityRange(float start, float end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public void setAttribute(DrawableObject entity) {
		// A new value is drawn on each call, so objects from one setter differ.
		float opacity = Utility.getRandomFloat(start, end);
		entity.opacity = opacity;
	}

}

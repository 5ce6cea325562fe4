/*
 * Gives a drawable object an image from the shared libraries: a recyclable animation when
 * isAnimation is set, otherwise a recyclable still image.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;

public class AttrSetterDrawObjImage extends AttrSetterDrawableObj {

	public int imageResource;
	public boolean isAnimation;

	public AttrSetterDrawObjImage(int imageResource, boolean isAnimation) {
		this.imageResource = imageResource;
		this.isAnimation = isAnimation;
	}

	@Override
	public void setAttribute(DrawableObject entity) {
		Drawable image;
		// Every call sets the animation to loop in reverse with a frame time of 700, overriding
		// whatever the library handed out.
		if (isAnimation) {
			DrawableAnimation animation = ObjectRegistry.animationLibrary
					.getAnimationRecyclable(imageResource);
			animation.isLoopReverse = true;
			animation.setTimePerFrame(700);
			image = animation;
		} else {
			image = ObjectRegistry.drawableImageLibrary
					.getRecyclableImage(imageResource);
		}
		entity.setImage(image);
	}

}

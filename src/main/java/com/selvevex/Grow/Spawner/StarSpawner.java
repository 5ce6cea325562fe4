/*
 * Creates a one-off star effect at a point. It takes a pooled environmental entity, gives it a
 * star animation that does not replay, and keeps it still, non-collidable and at full scale and
 * opacity. It then attaches a fade-out action with a finish time of 500, adds the entity to the
 * entity manager and returns it.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.FadeOutAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentalEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;

public class StarSpawner {

	public Entity spawn(float x, float y) {
		EnvironmentalEntity star = ObjectRegistry.superPool.environmentalPool.get();
		
		DrawableAnimation image = ObjectRegistry.animationLibrary.getAnimationRecyclable(R.drawable.star1);
		image.isReplay = false;
		image.setTimePerFrame(100);
		star.setImage(image);

		star.mIsCollidable = false;
		star.setPosition(x, y);
		// Zero forces and velocities keep the star fixed where it was placed.
		star.minForce.setBaseValue(0);
		star.maxForce.setBaseValue(0);
		star.velocityX = 0;
		star.velocityY = 0;
		star.entityScale.setBaseValue(1);
		star.imageScale.setBaseValue(1);
		// Full opacity so the fade-out starts from a fully visible star.
		star.opacity = 1;
		
		FadeOutAction aElement = ObjectRegistry.superPool.actionFadeOutPool.get();
		aElement.setTimeToFinish(500);
		star.addAIAction(aElement);
		
		ObjectRegistry.entityManager.add(star);
		return star;
	}

	

}

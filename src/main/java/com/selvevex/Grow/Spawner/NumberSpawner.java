/*
 * Creates one floating number entity at a given position. It takes an environmental entity and a
 * DrawableNumber from the shared pools, centers the number and sets it to show a plus sign. It
 * turns off collision, queues a straight-line move and then a wait-and-fade, and registers the
 * entity with entityManager before returning it.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.MoveInLineAction;
import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentalEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.RenderEngine.DrawableNumber;

public class NumberSpawner {

	public NumberSpawner() {

	}

	public Entity spawn(float posX, float posY) {
		EnvironmentalEntity b = ObjectRegistry.superPool.environmentalPool
				.get();

		DrawableNumber image = ObjectRegistry.superPool.drawableNumberPool
				.get();
		image.setAlignment(DrawableNumber.AlignCenter);
		image.showPlusMinus = DrawableNumber.ShowPlus;
		b.setImage(image);
		b.mIsCollidable = false;

		b.setPosition(posX, posY);
		b.minForce.setBaseValue(100);
		b.maxForce.setBaseValue(100);
		b.frictionX.setBaseValue(0.045f);
		b.frictionY.setBaseValue(0.045f);

		// Velocity is zeroed so that all motion comes from the move action added below.
		b.velocityX = 0.0f;
		b.velocityY = 0.0f;

		b.entityScale.setBaseValue(0.6f);
		b.imageScale.setBaseValue(0.6f);
		b.opacity = 1f;

		{
			MoveInLineAction aElement = ObjectRegistry.superPool.actionMoveInLinePool
					.get();
			// Reads maxForce after its base was set to 100 above, so this must stay after that
			// line.
			aElement.setMovement(0, b.maxForce.getEffectValue());
			b.addAIAction(aElement);

			WaitAndFadeOutAction waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool
					.get();
			// Waits 400, then fades over 300, in the action's own time units.
			waitAndFadeAction.setWaitTime(400);
			waitAndFadeAction.setFadeTime(300);
			b.addAIAction(waitAndFadeAction);
		}

		ObjectRegistry.entityManager.add(b);
		return b;
	}
}

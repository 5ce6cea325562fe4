/*
 * Spawns short-lived, non-colliding spark entities from the environmental pool. spawn makes one
 * spark with the first texture and a random opacity, registers it and returns it.
 * spawnPowerUpSparks and spawnSpeedSparks call spawn, then set fade or drop actions, size,
 * velocity and position. novaSparkOnScreen builds its own screen-space sparks with the second
 * texture that burst outward, grow and fade. It can add them to any ObjectManager. The field v is
 * scratch space shared by calls.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.AIAction;
import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Effects.ResizeGrowFloatEffect;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentalEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.PrimativeImage;
import com.selvevex.Grow.Utility.ObjectManager;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class SparkSpawner {
	private Vector2 v;
	private PrimativeImage pImage;
	private PrimativeImage pImage2;

	public SparkSpawner() {
		v = new Vector2();

		pImage = ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.spark);
		pImage2 = ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.spark2);
	}

	/**
	 * Defaults the target manager to entityManager.
	 */
	public void novaSparkOnScreen(Vector2 position, int numSparks) {
		novaSparkOnScreen(position, numSparks, ObjectRegistry.entityManager);
	}

	public void novaSparkOnScreen(Vector2 position, int numSparks,
			ObjectManager manager) {

		for (int i = 0; i < numSparks; i++) {
			EnvironmentalEntity b = ObjectRegistry.superPool.environmentalPool
					.get();

			DrawableImage image = ObjectRegistry.drawableImageLibrary
					.getRecyclableImage(pImage2);
			b.setImage(image);

			b.mIsCollidable = false;

			b.frictionX.setBaseValue(0.005f);
			b.frictionY.setBaseValue(0.005f);

			// Some fields here are assigned twice; posZ is set to 3 and then to -1 below, and the
			// later value stands.
			b.mIsCollidable = false;
			b.isInCollisionList = false;
			b.posZ = 3;

			// The spark is added before its remaining fields are set; later writes still reach the
			// same object.
			manager.add(b);

			Vector2.getRandomUnitVector(v);
			
			// Each component is scaled by its own random speed from 50 to 130, so the final
			// direction can differ from v. For example, v = (0.6, 0.8) with draws 100 and 50 gives
			// (60, 40).
			b.velocityX = v.X*Utility.getRandomFloat(50, 130);
			b.velocityY = v.Y*Utility.getRandomFloat(50, 130);

			b.isScreenSpace = true;
			b.isInCollisionList = false;
			b.posZ = -1;
			b.position.X = position.X;
			b.position.Y = position.Y;

			// Starts at 0.667 and grows to 1.2 over 1000. In parallel it waits 1000 and then fades
			// over 300.
			b.imageScale.setBaseValue(0.667f);

			b.opacity = 1;
			ResizeGrowFloatEffect e = ObjectRegistry.superPool.effectResizeImagePool
					.get();
			e.setEndSize(1.2f, b.imageScale);
			e.setTimeToFinish(1000);
			b.addEffect(e);

			WaitAndFadeOutAction waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool
					.get();
			waitAndFadeAction.setWaitTime(1000);
			waitAndFadeAction.setFadeTime(300);
			b.addAIAction(waitAndFadeAction);
		}
	}

	public void spawnPowerUpSparks(Entity entity) {
		// The spark count comes from Utility.getRandomInt(1, 4).
		int numSparks = Utility.getRandomInt(1, 4);

		float x = entity.position.X;
		float y = entity.position.Y;

		Entity b;

		for (int i = 0; i < numSparks; i++) {
			b = spawn();

			AIAction aElement;

			{ // to create a fading effect
				WaitAndFadeOutAction waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool
						.get();
				waitAndFadeAction.setWaitTime(500);
				waitAndFadeAction.setFadeTime(1000);
				b.addAIAction(waitAndFadeAction);
			}

			{ // to make the spark drop to the bottom
				aElement = ObjectRegistry.superPool.actionDropToBottomPool
						.get();
				b.addAIAction(aElement);
			}

			float size = Utility.getRandomFloat(0.25f, 0.55f);

			b.entityScale.setBaseValue(size);
			b.imageScale.setBaseValue(size);

			b.velocityX = Utility.getRandomFloat(-5, 5);
			// Upward speed is drawn from 29 to 39 and reduced by the sideways speed. For example,
			// velocityX -4 with a draw of 35 gives 31, so sparks that drift sideways move less
			// vertically.
			b.velocityY = Utility.getRandomFloat(29, 39)
					- Math.abs(b.velocityX);

			b.position.X = Utility.getRandomFloat(-2, 2) + x;
			// Starts 20 below the entity's y and within ±2 of its x.
			b.position.Y = y - 20;
		}
	}

	public void spawnSpeedSparks(Entity entity) {
		// Skips spawning when more than 300 environmental entities are checked out, which caps
		// spark load.
		if (ObjectRegistry.superPool.environmentalPool.getCheckedOutCount() > 300) {
			return;
		}
		// The cast truncates the speed sum before the integer division, and the count is capped at
		// 4. Speeds (250, 180) give 430 / 100 = 4; a sum under 100 gives 0 sparks.
		int numSparks = (int) (Math.abs(entity.velocityX) + Math
				.abs(entity.velocityY)) / 100;

		numSparks = Math.min(4, numSparks);

		float x = entity.position.X;
		float y = entity.position.Y;

		Entity b;

		float vecX, vecY;
		{
			// Unit vector opposite the entity's motion, so sparks trail behind. At zero velocity
			// this divides by zero, but the count is then 0 and the loop never reads it.
			float unitMag = (float) Math.sqrt(entity.velocityX
					* entity.velocityX + entity.velocityY * entity.velocityY);
			vecX = -entity.velocityX / unitMag;
			vecY = -entity.velocityY / unitMag;
		}

		// Ratio of the entity's image scale to the player's start size. At twice the start size,
		// spark sizes and side jitter double.
		float sizeScale = (entity.imageScale.getEffectValue() / GameInfo.playerStartSize);

		for (int i = 0; i < numSparks; i++) {
			b = spawn();

			{
				WaitAndFadeOutAction waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool
						.get();
				waitAndFadeAction.setWaitTime(100);
				waitAndFadeAction.setFadeTime(300);
				b.addAIAction(waitAndFadeAction);
			}
			float size = Utility.getRandomFloat(0.3f, 0.7f) * sizeScale;

			b.entityScale.setBaseValue(size);
			b.imageScale.setBaseValue(size);

			float mag = Utility.getRandomFloat(30, 70);

			b.velocityX = mag * vecX + Utility.getRandomFloat(-18, 18)
					* sizeScale;
			b.velocityY = mag * vecY + Utility.getRandomFloat(-18, 18)
					* sizeScale;

			// Each successive spark sits one more third of the entity's scaled half-height back
			// along the trail, plus an extra offset growing with i.
			b.position.X = (i + 1) * vecX
					* entity.getScaledHalfHeight() / 3 + x + i * 2
					* Utility.getRandomFloatRange(1f, 1f);
			b.position.Y = (i + 1) * vecY
					* entity.getScaledHalfHeight() / 3 + y + i * 2
					* Utility.getRandomFloatRange(1f, 1f);
		}
	}

	/**
	 * Gives a spark only its image, forces, friction, opacity and registration. Callers set size,
	 * velocity, position and actions afterwards.
	 */
	public Entity spawn() {
		EnvironmentalEntity b = ObjectRegistry.superPool.environmentalPool
				.get();
		DrawableImage image = ObjectRegistry.drawableImageLibrary
				.getRecyclableImage(pImage);
		b.setImage(image);

		b.mIsCollidable = false;

		b.minForce.setBaseValue(20);
		b.maxForce.setBaseValue(30);
		b.frictionX.setBaseValue(0.005f);
		b.frictionY.setBaseValue(0.005f);

		b.mIsCollidable = false;
		b.isInCollisionList = false;
		b.posZ = 3;

		b.opacity = Utility.getRandomFloat(0.5f, 0.95f);

		ObjectRegistry.entityManager.add(b);
		return b;
	}

}

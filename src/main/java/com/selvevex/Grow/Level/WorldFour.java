/*
 * Builds a wide, shallow water level: water, background and midground art, ten drifting background
 * fish, lily pads and rocks at fixed offsets, a dust spawner and a looping paddle sound. allocate
 * sets the 940 by 250 boundary and derives the sound's reference height from mHeight. init spawns
 * the art, starts the loop and stores its stream id. update then fades that stream by the camera's
 * vertical distance from the reference height, so it relies on the id that init stores.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.Spawner.EnvironmentSpawner;
import com.selvevex.Grow.Spawner.LibrarySpawner;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class WorldFour extends World {
	// Variables for playing the sound stream
	private int		soundStreamID= -1;
	/**
	 * Only Y is used: the camera height at which the paddle sound plays at full volume.
	 */
	private Vector2	soundPos	= new Vector2();

	private float	tankScale	= 1.0f;

	@Override
	public void update() {
		super.update();
		// Volume is 1 minus the camera's vertical distance from soundPos divided by 100, clamped
		// to 0.1..1. At 50 units away it is 0.5, and at 90 or more it stays at the 0.1 floor.
		if (ObjectRegistry.timeSystem.timer100.isTimeUp()) {
			if (ObjectRegistry.soundSystem.isSoundEnabled()) {
				float volume = Math.min(1,
						Math.max(0.1f,
								1 - Math.abs(ObjectRegistry.camera.position.Y - soundPos.Y)
										/ 100.0f));
				ObjectRegistry.soundSystem.setVolume(soundStreamID, volume);
			}
		}
	}

	@Override
	public void preloadTextures() {
		// Preallocate the foreground, background and middle ground.
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_four_water);

		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_four_bg);

		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_four_mg);

		// Preallocate the other level 4 objects
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_four_lilly1);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_four_lilly2);

		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_four_rock1);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_four_rock2);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_four_rock3);

		super.preloadTextures();
	}

	@Override
	public void allocate() {
		super.allocate();

		float boundaryWidth = 940 * tankScale;
		float boundaryHeight = 250 * tankScale;

		this.setBoundaryWidthHeight(boundaryWidth, boundaryHeight);
		this.setBoundaryEnvBuffer(0, 0);
		this.setBoundaryCamBuffer(40, 30, 100, 25);
		this.setBoundaryCenterPosition(0, 0);

		this.addNewSpawner(LibrarySpawner.getEntitySpawnerByID(LibrarySpawner.DUST));

		// Half of mHeight minus 30; update measures the camera's vertical distance from this
		// value.
		soundPos.Y = mHeight / 2 - 30;
	}

	@Override
	public void init() {
		super.init();

		EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_four_water), 0, 0, 10, 1.0f, 2.0f
						* tankScale, 1);

		// This scale gives 2.0 at gameScale 1.0, otherwise tankScale; the background is also
		// shifted 60 to the left.
		EnvironmentObject bg = EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_four_bg), -60, 0, 10, 0.75f,
				ObjectRegistry.contextParameters.gameScale == 1.0f ? 2.0f : 1.0f * tankScale, 1);

		// isDensityScale is set only on the background and midground, not on the water, pads or
		// rocks.
		bg.isDensityScale = true;

		// Fish on background
		for (int i = 0; i < 10; i++) {
			// Each fish gets a random x in -100..100, a random y in -400..300 and a random
			// 0.05..0.2 argument. Its low force range and 0.001 friction on both axes are set
			// before a pooled jerky any-direction move action is attached.
			Entity fish = EnvironmentSpawner.spawnFixedEntity(
					ObjectRegistry.animationLibrary.getAnimationNew(R.drawable.bgfish_1_1),
					Utility.getRandomFloat(-100, 100), Utility.getRandomFloat(-400, 300), 10, 1.0f,
					Utility.getRandomFloat(0.05f, 0.2f), 0.1f);

			fish.minForce.setBaseValue(5);
			fish.maxForce.setBaseValue(10);
			fish.frictionX.setBaseValue(0.001f);
			fish.frictionY.setBaseValue(0.001f);

			fish.addAIAction(ObjectRegistry.superPool.actionMoveJerkyAnyDirectionPool.get());
		}

		EnvironmentObject mg = EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_four_mg), 0, 0, 5, 1.0f,
				ObjectRegistry.contextParameters.gameScale == 1.0f ? 2.0f : 1.0f * tankScale, 1);
		mg.isDensityScale = true;

		// Lilly pads
		EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_four_lilly1), 0, 95, -1, 1.2f,
				0.867f * tankScale, 1);
		// The pads share y 95 and depth -1 and are spread along x at -250, 0, 150 and 300,
		// alternating two images.
		EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_four_lilly2), -250, 95, -1, 1.2f,
				0.867f * tankScale, 1);
		EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_four_lilly2), 150, 95, -1, 1.2f,
				0.867f * tankScale, 1);
		EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_four_lilly1), 300, 95, -1, 1.2f,
				0.867f * tankScale, 1);

		// Rocks
		EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_four_rock1), 0, -120, -1, 1.2f,
				1.0f * tankScale, 1);
		// The rocks share y -120 and depth -1 and sit at x -250, 0 and 250, one image each.
		EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_four_rock2), -250, -120, -1, 1.2f,
				1.0f * tankScale, 1);
		EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_four_rock3), 250, -120, -1, 1.2f,
				1.0f * tankScale, 1);

		// Play sound loop
		soundStreamID = ObjectRegistry.soundSystem.play(
				ObjectRegistry.soundLibrary.getSound(R.raw.water_paddle), true);
	}

	@Override
	public void reset() {
		super.reset();
	}

	@Override
	public void setSpawnPosition(DrawableObject object) {
		setPosInBound(object);
	}
}

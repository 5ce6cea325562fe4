/*
 * Builds a jar level: a background, window, counter and animated water stack, a boundary sized to
 * the jar, a dust spawner, and in init a jar foreground and a looping jar sound. allocate lays out
 * the stack and the bounds, init spawns the jar before calling super.init, and setSpawnPosition
 * keeps new objects inside the bounds.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.Spawner.EnvironmentSpawner;
import com.selvevex.Grow.Spawner.LibrarySpawner;

/**
 * World one
 */
public class WorldOne extends World {

	@Override
	public void preloadTextures() {
		// Preallocate background for world one
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_bg);

		// Preallocate window image
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_window);

		// Preallocate the jar foreground
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_jar);

		// Preallocate the counter under the jar
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_counter);

		// Preallocate the grow power-up icon
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerup_icon_grow);

		// Preallocate bubble image
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_80);

		super.preloadTextures();
	}

	@Override
	public void allocate() {
		super.allocate();

		// init repeats 1.8 for the jar image, so the jar art and these bounds scale together only
		// while both values match.
		float jarScale = 1.8f;

		// Create the env. objects
		// Background
		EnvironmentObject bgEnv = new EnvironmentObject();
		bgEnv.isInCollisionList = false;
		bgEnv.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_one_bg));
		bgEnv.posZ = 10;
		// Scroll factors rise from 0.55 for the background to 0.8 for the window and 1.0 for the
		// counter and water.
		bgEnv.scrollFactor = 0.55f;
		// 3.2 at gameScale 1.0, otherwise 1.6.
		bgEnv.imageScale.setBaseValue((ObjectRegistry.contextParameters.gameScale == 1.0f ? 3.2f : 1.6f));
		bgEnv.isDensityScale = true;
		this.addEnvObject(bgEnv);

		// Window to the outside world
		EnvironmentObject windowEnv = new EnvironmentObject();
		windowEnv.isInCollisionList = false;
		windowEnv.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_one_window));
		windowEnv.position.Y = -50;
		windowEnv.posZ = 10;
		windowEnv.scrollFactor = 0.8f;
		windowEnv.imageScale.setBaseValue(1.6f);
		this.addEnvObject(windowEnv);

		// Counter image
		EnvironmentObject counterEnv = new EnvironmentObject();
		counterEnv.isInCollisionList = false;
		counterEnv.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_one_counter));
		counterEnv.position.Y = -384;
		counterEnv.posZ = 10;
		counterEnv.scrollFactor = 1.0f;
		counterEnv.imageScale.setBaseValue(2.0f);
		this.addEnvObject(counterEnv);

		// Animation of waves rolling
		EnvironmentObject waterEnv = new EnvironmentObject();
		DrawableAnimation animation = ObjectRegistry.animationLibrary.getAnimationNew(R.drawable.world_one_water1);
		animation.isLoopReverse = true;
		animation.setTimePerFrame(170);
		waterEnv.isInCollisionList = false;
		waterEnv.setImage(animation);
		waterEnv.posZ = 10;
		waterEnv.scrollFactor = 1.0f;
		waterEnv.imageScale.setBaseValue(jarScale);
		this.addEnvObject(waterEnv);

		// The boundary is 265 x 1.8 = 477 wide and 220 x 1.8 = 396 tall, centred at (0, -125).
		float boundaryWidth = 265 * jarScale;
		float boundaryHeight = 220 * jarScale;

		// Set the global level bounds
		// Width and height
		this.setBoundaryWidthHeight(boundaryWidth, boundaryHeight);

		// Buffer amount
		this.setBoundaryCamBuffer(150, 150, 200, 100);

		// Boundary position
		this.setBoundaryCenterPosition(0, -125);

		// Add the default spawner
		this.addNewSpawner(LibrarySpawner.getEntitySpawnerByID(LibrarySpawner.DUST));
	}

	@Override
	public void setSpawnPosition(DrawableObject object) {
		setPosInBound(object);
	}

	@Override
	public void init() {
		float jarScale = 1.8f;

		// The jar is spawned at depth -10 before super.init, while the other layers were added in
		// allocate.
		EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_one_jar), 0, 0, -10, 1, jarScale, 1);

		super.init();

		// Play the jar sound
		ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.water_jar), true);
	}

	@Override
	public void reset() {
		super.reset();

	}
}

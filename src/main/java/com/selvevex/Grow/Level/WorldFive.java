/*
 * Builds a tall, narrow level with a screen-filling black panel, scaled background and foreground
 * art, a dust spawner and a looping water sound, and releases bubbles in short bursts. update
 * drives the bursts: one check arms bubbleSpawnCounter and plays a drain sound, then each later
 * timer150 tick spawns one bubble until the counter is spent. allocate must run before update,
 * because it creates bubbleSpawner.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.Spawner.EnvironmentSpawner;
import com.selvevex.Grow.Spawner.EnvironmentalBubbleSpawner;
import com.selvevex.Grow.Spawner.LibrarySpawner;
import com.selvevex.Grow.Utility.Utility;

/**
 * World five
 */
public class WorldFive extends World {
	/**
	 * Multiplier for the boundary size and some spawned art; at 1.0 the boundary is 260 wide and
	 * 950 tall.
	 */
	private float					tankScale			= 1.0f;

	// The bubble spawner
	private EnvironmentalBubbleSpawner	bubbleSpawner;

	// The bubble spawn counter
	private int					bubbleSpawnCounter	= 0;

	@Override
	public void preloadTextures() {
		// Foreground
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_five_fg);

		// Background
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_five_bg);

		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_small);

		super.preloadTextures();
	}

	@Override
	public void update() {
		super.update();
		// The counter is above zero only during a burst, and each timer150 tick spends one bubble.
		// -475 is half of the 950 boundary height away from the centre at y 0, and x is jittered
		// by up to 50 either way.
		if (bubbleSpawnCounter > 0 && ObjectRegistry.timeSystem.timer150.isTimeUp()) {
			Entity bubble = bubbleSpawner.spawn(Utility.getRandomFloat(-50, 50), -475, Utility.getRandomFloat(0.5f, 1.1f),
					50, 300, 0.40f, 4500);

			// Bubbles live in world space, stay out of the collision list and are drawn at depth
			// 7.
			bubble.isScreenSpace = false;
			bubble.isInCollisionList = false;
			bubble.posZ = 7;

			ObjectRegistry.entityManager.add(bubble);

			bubbleSpawnCounter--;
		}

		// A new burst is armed only once the previous one is fully spent, so bursts never overlap.
		// It needs a timer1000 tick and a random roll of 7, and its size comes from
		// getRandomInt(3, 6).
		if (ObjectRegistry.timeSystem.timer1000.isTimeUp() && bubbleSpawnCounter == 0
				&& Utility.getRandomInt(0, 11) == 7) {
			bubbleSpawnCounter = Utility.getRandomInt(3, 6);

			ObjectRegistry.soundSystem.play(
					ObjectRegistry.soundLibrary.getSound(R.raw.water_drain), false);
		}
	}

	@Override
	public void allocate() {
		super.allocate();

		bubbleSpawner = new EnvironmentalBubbleSpawner();

		float boundaryWidth = 260 * tankScale;
		float boundaryHeight = 950 * tankScale;
		// The camera buffer is half of the view width left after subtracting 256 at gameScale 1.0,
		// or 512 otherwise. For example, viewWidth 800 at gameScale 1.0 gives (800 - 256) / 2 =
		// 272.
		int camBufferWidth = (int) ((ObjectRegistry.contextParameters.viewWidth
				- (ObjectRegistry.contextParameters.gameScale == 1.0f ? 256 : 512)) / 2.0f);

		// Set bounds
		this.setBoundaryWidthHeight(boundaryWidth, boundaryHeight);
		this.setBoundaryEnvBuffer(0, 0);
		this.setBoundaryCamBuffer(camBufferWidth, camBufferWidth, 30, 30);
		this.setBoundaryCenterPosition(0, 0);

		this.addNewSpawner(LibrarySpawner.getEntitySpawnerByID(LibrarySpawner.DUST));
	}

	@Override
	public void init() {
		// The black panel is resized to the full view, switched to screen space and centred at
		// half the view size, so it covers the whole view wherever the camera is.
		EnvironmentObject obj = EnvironmentSpawner.spawnFixedObject(
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black), 0, 0, 11, 1.0f, 1.0f
						* tankScale, 1);
		obj.setHeight(ObjectRegistry.contextParameters.viewHeight);
		obj.setWidth(ObjectRegistry.contextParameters.viewWidth);
		obj.isScreenSpace = true;
		obj.setPosition(ObjectRegistry.contextParameters.halfViewWidth, ObjectRegistry.contextParameters.halfViewHeight);

		// Primary background
		EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_five_bg),
				0, 0, 11, 1.0f, ObjectRegistry.contextParameters.gameScale == 1.0f ? 2.0f : 1.0f * tankScale, 1);

		// The fore ground borders
		EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_five_fg),
				0, 0, -1, 1.0f, ObjectRegistry.contextParameters.gameScale == 1.0f ? 2.0f : 1.0f * tankScale, 1);

		// Level art is spawned before super.init. In the two scale arguments above, tankScale
		// multiplies only the non-1.0 branch, so gameScale 1.0 gives 2.0 whatever tankScale is.
		super.init();

		ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.water_jar), true);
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

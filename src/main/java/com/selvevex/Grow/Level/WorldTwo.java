/*
 * Builds and runs a fish-tank level. allocate creates the bubble spawner and adds the background,
 * counter and tank image objects, then derives the play boundary and the bubble emitter position
 * from tankScale. init stands scenery on the tank using the tank's scaled half height, calls the
 * base init, and starts the bubble sound. update emits bubbles near bubbleSpawnPos and sets that
 * sound's volume from the camera's distance to it. allocate must run before init and update, which
 * read tank, the spawner and bubbleSpawnPos.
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
import com.selvevex.Grow.Utility.Vector2;

public class WorldTwo extends World
{
	/**
	 * Created in allocate; init places the castle, algae and rocks from its position and scaled
	 * half height.
	 */
	private EnvironmentObject tank;
	
	/**
	 * Shared by the tank image, the boundary, the emitter X and the scenery offsets and scales.
	 */
	private float tankScale = 1.547f;
	
	private EnvironmentalBubbleSpawner bubbleSpawner;
	
	private int soundStreamID = -1;
	
	private Vector2 bubbleSpawnPos = new Vector2();
	
	EnvironmentObject blackScreen;
	@Override
	public void update()
	{		
		// On each timer275 tick, one bubble spawns at Y -400 with X between bubbleSpawnPos.X and
		// 20 beyond it, roughly 232.05 to 252.05.
		if (ObjectRegistry.timeSystem.timer275.isTimeUp())
		{
			Entity e = this.bubbleSpawner.spawn(Utility.getRandomFloat(this.bubbleSpawnPos.X, this.bubbleSpawnPos.X+20), -400.0f, Utility.getRandomFloat(0.18f, 0.4f), 50.0f, 500.0f, 1.0f, 1500);
			e.isScreenSpace = false;
			ObjectRegistry.entityManager.add(e);
		}
		
		// A timer100 tick both updates the volume and emits a further bubble, so bubbles come from
		// both timers.
		if (ObjectRegistry.timeSystem.timer100.isTimeUp())
		{
			if (ObjectRegistry.soundSystem.isSoundEnabled())
			{
				float distance = Vector2.getDistance(ObjectRegistry.camera.position, this.bubbleSpawnPos);
				
				// The falloff span is 2 × 232.05 = 464.1; with the camera at the origin, the
				// distance is about 462.4, and 1 − 462.4/464.1 ≈ 0.004 is raised to the 0.05
				// floor.
				float volume = Math.min(1.0f, Math.max(0.05f, 1.0f - (distance/(this.bubbleSpawnPos.X * 2.0f))));
				
				// Doubled, the example ends at 0.1; the full range is 0.1..2.
				volume *= 2;
				
				ObjectRegistry.soundSystem.setVolume(this.soundStreamID, volume);
			}
			
			Entity e = this.bubbleSpawner.spawn(Utility.getRandomFloat(this.bubbleSpawnPos.X, this.bubbleSpawnPos.X+20), -400.0f, Utility.getRandomFloat(0.18f, 0.4f), 50.0f, 500.0f, 1.0f, 1500);
			e.isScreenSpace = false;
			ObjectRegistry.entityManager.add(e);
		}
	}
	
	@Override
	public void preloadTextures()
	{
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_two_bg);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_two_counter);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_two_tank);
		
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_two_castle);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_two_plant1);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_two_plant2);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_two_rock);
		
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_small);
		
		super.preloadTextures();
	}

	@Override
	public void allocate()
	{
		super.allocate();
		
		this.bubbleSpawner = new EnvironmentalBubbleSpawner();
		
		EnvironmentObject background = new EnvironmentObject();
		background.isInCollisionList = false;
		background.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_two_bg));
		background.posZ = 10;
		background.scrollFactor = 0.55f;
		background.imageScale.setBaseValue(1.6f);
		this.addEnvObject(background);
		
		background = new EnvironmentObject();
		background.isInCollisionList = false;
		background.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_two_counter));
		// The counter sits below the background at Y -272, with scale 2 and scroll factor 1.
		background.position.Y = -272;
		background.posZ = 10;
		background.scrollFactor = 1.0f;
		background.imageScale.setBaseValue(2);
		this.addEnvObject(background);
		
		this.tank = new EnvironmentObject();
		this.tank.isInCollisionList = false;
		this.tank.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_two_tank));
		this.tank.posZ = 10;
		this.tank.scrollFactor = 1;
		this.tank.imageScale.setBaseValue(this.tankScale);
		this.addEnvObject(this.tank);
		
		// 420 × 1.547 ≈ 649.74 wide and 230 × 1.547 ≈ 355.81 high, centred at Y ≈ -30.94.
		float boundsWidth = 420 * this.tankScale;
		float boundsHeight = 230 * this.tankScale;
		this.setBoundaryWidthHeight(boundsWidth, boundsHeight);
		this.setBoundaryCamBuffer(60, 60, 200, 100);
		this.setBoundaryCenterPosition(0, -20 * this.tankScale);
		
		this.addNewSpawner(LibrarySpawner.getEntitySpawnerByID(LibrarySpawner.DUST));
		
		// Emitter X is 150 × 1.547 = 232.05, which also sets the volume falloff span in update.
		this.bubbleSpawnPos.X = 150 * this.tankScale;
		this.bubbleSpawnPos.Y = -400.0f;
	}
	
	@Override
	public void init()
	{
		// Castle X is -103 × 1.547 ≈ -159.34, with a scale of 0.667 × 1.547 ≈ 1.03.
		EnvironmentObject castle = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_two_castle), -103 * this.tankScale, 0, 1, 1, 0.667f * this.tankScale, 1);
		// Y is set after spawning because it needs the piece's own scaled half height: tank Y
		// minus tank half height, plus piece half height, plus an offset, for example 111.1 ×
		// 1.547 ≈ 171.87.
		castle.position.Y = tank.position.Y - tank.getScaledHalfHeight() + castle.getScaledHalfHeight() + (111.1f * this.tankScale);
		
		EnvironmentObject tallAlgae = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_two_plant2), 161 * this.tankScale, 0, 2, 1, 0.741f * this.tankScale, 0.9f);
		// The algae uses the larger offset 116.7 × 1.547 ≈ 180.53, and its scale is 0.741 × 1.547
		// ≈ 1.15.
		tallAlgae.position.Y = tank.position.Y - tank.getScaledHalfHeight() + tallAlgae.getScaledHalfHeight() + (116.7f * this.tankScale);
		
		// The first rock sits 10 units right of the algae, at about 259.07; the second sits 50
		// units in from the castle's left edge; both use a scale of about 0.573.
		EnvironmentObject rock = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_two_rock), tallAlgae.position.X + 10, 0, -1, 1, 0.3705f * this.tankScale, 1);
		rock.position.Y = tank.position.Y - tank.getScaledHalfHeight() + rock.getScaledHalfHeight() + (111.1f * this.tankScale);
		EnvironmentObject rock2 = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_two_rock), castle.position.X - castle.getScaledHalfWidth() + 50, 0, -1, 1, 0.3705f * this.tankScale, 1);
		rock2.position.Y = tank.position.Y - tank.getScaledHalfHeight() + rock2.getScaledHalfHeight() + (111.1f * this.tankScale);
		
		// Base init runs once the scenery exists and before the sound starts.
		super.init();
		
		// Stores the stream ID that update passes to setVolume; it stays -1 until this point.
		this.soundStreamID = ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.bubble_machine), true);
	}
	
	@Override
	public void reset()
	{
		super.reset();
	}
	
	@Override
	public void setSpawnPosition(DrawableObject object)
	{
		// Spawned objects are placed within the tank boundary set up in allocate.
		this.setPosInBound(object);
	}
}

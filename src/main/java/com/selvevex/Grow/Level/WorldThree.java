/*
 * Builds and runs an underwater level scaled by 0.75. preloadTextures queues the level's textures
 * and then calls the base version. allocate creates the bubble spawner and sets a square play
 * boundary. init spawns the layered scenery and a translucent screen overlay, then starts the
 * bubble machine sound. Each update emits bubbles from two fixed emitters and sets that sound's
 * volume from the camera's distance to bubbleSpawnPos; it needs allocate to have run first, since
 * only allocate creates the spawner, and it uses the stream ID stored by init.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.Spawner.EnvironmentSpawner;
import com.selvevex.Grow.Spawner.EnvironmentalBubbleSpawner;
import com.selvevex.Grow.Spawner.LibrarySpawner;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class WorldThree extends World
{
	/**
	 * Only allocate assigns this, and update dereferences it, so update must not run before
	 * allocate.
	 */
	private EnvironmentalBubbleSpawner bubbleSpawner;
	
	/**
	 * Stays -1 until init stores the ID returned when the bubble sound starts; update passes it to
	 * setVolume.
	 */
	private int soundStreamID = -1;
	
	/**
	 * Level-wide multiplier for the boundary size and for scenery positions and scales; for
	 * example, the 680-unit bound becomes 510.
	 */
	private float gameScale = 0.75f;
	
	/**
	 * Reference point for the sound's distance falloff; its X also sets the falloff span, 2 × 275
	 * = 550.
	 */
	private Vector2 bubbleSpawnPos = new Vector2();
	private Vector2 bubbleSpawnPos2 = new Vector2();
	
	public WorldThree()
	{
		// Placed at the same height as the right-hand emitter in update, which spawns at Y -350
		// with X between 250 and 300.
		this.bubbleSpawnPos.X = 275;
		this.bubbleSpawnPos.Y = -350;
		
		this.bubbleSpawnPos2.X = -195;
		this.bubbleSpawnPos2.Y = -350;
	}
	
	@Override
	public void update()
	{
		super.update();
		
		if (ObjectRegistry.timeSystem.timer500.isTimeUp())
		{
			// Right-hand emitter: X is random between 250 and 300 at Y -350; the bubble lives in
			// world space, stays out of collision and sits at posZ 7.
			Entity bubble = this.bubbleSpawner.spawn(Utility.getRandomFloat(250.0f, 300.0f), -350.0f, Utility.getRandomFloat(0.5f, 1.1f), 50.0f, 300.0f, 0.75f, 3000);
			bubble.isScreenSpace = false;
			bubble.isInCollisionList = false;
			bubble.posZ = 7.0f;
			
			ObjectRegistry.entityManager.add(bubble);
		}
		if (ObjectRegistry.timeSystem.timer500.isTimeUp())
		{
			// Left-hand emitter, polled on the same 500 timer, with X between -200 and -190 and
			// slightly different random and fixed spawn arguments.
			Entity bubble = this.bubbleSpawner.spawn(Utility.getRandomFloat(-200.0f, -190.0f), -350.0f, Utility.getRandomFloat(0.6f, 1.2f), 50.0f, 300.0f, 0.7f, 3000);
			bubble.posZ = 7.0f;
			bubble.isInCollisionList = false;
			bubble.isScreenSpace = false;

			ObjectRegistry.entityManager.add(bubble);
		}
		
		// The volume is refreshed only on timer100 ticks and only while sound is enabled.
		if (ObjectRegistry.timeSystem.timer100.isTimeUp())
		{
			if (ObjectRegistry.soundSystem.isSoundEnabled())
			{
				float distance = Vector2.getDistance(ObjectRegistry.camera.position, this.bubbleSpawnPos);
					
				// One minus distance over 550, clamped to 0.05..1; with the camera at the origin,
				// the distance is about 445.1, which gives about 0.19.
				float volume = Math.min(1.0f, Math.max(0.05f, 1.0f - (distance/(this.bubbleSpawnPos.X * 2.0f))));
					
				// Doubling moves the final range to 0.1..2, so the example above ends at about
				// 0.38.
				volume *= 2;
					
				ObjectRegistry.soundSystem.setVolume(this.soundStreamID, volume);
			}
		}
	}
	
	@Override
	public void preloadTextures()
	{
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_fgrock);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_fgborder);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_bg);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_mg1);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_mg2);
		
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_plant1);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_plant2);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_plant3);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_plant4);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_plant5);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_plant6);
		
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_rock);
		
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_small);
		
		super.preloadTextures();
	}
	
	@Override
	public void allocate()
	{
		super.allocate();
		
		this.bubbleSpawner = new EnvironmentalBubbleSpawner();
		
		// 680 × 0.75 = 510 after the int cast, giving a 510 by 510 boundary centred on the origin.
		int boundsWidth = (int)(680 * this.gameScale);
		int boundsHeight = (int) (680 * this.gameScale);
		this.setBoundaryCenterPosition(0, 0);
		this.setBoundaryWidthHeight(boundsWidth, boundsHeight);
		this.setBoundaryCamBuffer(50, 50, 50, 60);
		
		// Adds the shared dust spawner from the spawner library.
		this.addNewSpawner(LibrarySpawner.getEntitySpawnerByID(LibrarySpawner.DUST));
	}
	
	@Override
	public void setSpawnPosition(DrawableObject object)
	{
		// Spawned objects are placed inside the boundary set up in allocate.
		this.setPosInBound(object);
	}

	@Override
	public void init()
	{
		// The factor is 4 when the context scale is exactly 1.0 and 1 otherwise; times 0.75, this
		// gives 3 or 0.75.
		float scale = ((ObjectRegistry.contextParameters.gameScale == 1.0f) ? 4 : 1) * gameScale;
		EnvironmentObject fgrock = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_fgrock), 0, -330 * gameScale, -1, 1, scale, 1);
		fgrock.isDensityScale = true;
		
		scale = (ObjectRegistry.contextParameters.gameScale == 1.0f) ? 3.5f : 1.75f;
		// The border scale is 3.5 or 1.75 times 0.75, which is 2.625 or 1.3125.
		EnvironmentObject fgBorder = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_fgborder), 0, 0, -1, 1, scale * gameScale, 1);
		fgBorder.isDensityScale = true;
		
		scale = (ObjectRegistry.contextParameters.gameScale == 1.0f) ? 3.5f : 1.75f;
		EnvironmentObject bg = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_bg), 0, -100 * gameScale, 10, 0.55f, scale * gameScale, 1);
		bg.isDensityScale = true;
		
		EnvironmentObject plant = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_plant1), -350 * gameScale, -80 * gameScale, 11, 0.6f, 2 * gameScale, 1);
		plant = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_plant2), -300 * gameScale, -80 * gameScale, 11, 0.7f, 1 * gameScale, 1);
		plant = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_plant3), 10 * gameScale, -100 * gameScale, 11, 0.7f, 1 * gameScale, 1);
		// The inner conditional yields 1 on both branches, so mg1's scale is 2 × 0.75 = 1.5
		// whatever the context scale is.
		EnvironmentObject mg = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_mg1), 0, -200 * gameScale, 11, 0.7f, 2 * ((ObjectRegistry.contextParameters.gameScale == 1.0f) ? 1 : 1) * gameScale, 1);
		mg.isDensityScale = true;
		
		int width = ObjectRegistry.contextParameters.viewWidth;
		int height = ObjectRegistry.contextParameters.viewHeight;
		float halfScreenWidth = ObjectRegistry.contextParameters.halfViewWidth;
		float halfScreenHeight = ObjectRegistry.contextParameters.halfViewHeight;
		
		// A full-view black panel in screen space, centred by placing it at half the view size,
		// drawn at 30% opacity at posZ 4; it is added straight to the entity manager instead of
		// through EnvironmentSpawner.
		EnvironmentObject black = new EnvironmentObject();
		DrawableImage img = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black);
		img.setWidthHeight(width, height);
		black.position.X = halfScreenWidth;
		black.position.Y = halfScreenHeight;
		black.posZ = 4;
		black.setImage(img);
		black.isScreenSpace = true;
		black.isInCollisionList = false;
		black.opacity = 0.3f;
		ObjectRegistry.entityManager.add(black);

		plant = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_plant4), -350 * gameScale, -170 * gameScale, 1, 0.9f, 1 * gameScale, 1);
		EnvironmentObject rock = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_rock), 150 * gameScale, -210 * gameScale, 1, 0.9f, 1 * gameScale, 1);
		plant = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_plant5), 350 * gameScale, -210 * gameScale, 1, 0.9f, 1 * gameScale, 1);
		plant = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_plant6), 250 * gameScale, -200 * gameScale, 1, 0.9f, 1 * gameScale, 1);

		// 2 or 1 depending on the context scale, times 0.75, so mg2 gets 1.5 or 0.75.
		scale = ((ObjectRegistry.contextParameters.gameScale == 1.0f) ? 2 : 1);
		EnvironmentObject mg2 = EnvironmentSpawner.spawnFixedObject(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_mg2), 0, -350 * gameScale, 1, 0.9f, scale * gameScale, 1);
		mg2.isDensityScale = true;
		
		// Base init runs after all scenery is spawned and before the sound starts.
		super.init();
		
		// The returned stream ID is kept so update can change this sound's volume.
		this.soundStreamID = ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.bubble_machine), true);
	}
}

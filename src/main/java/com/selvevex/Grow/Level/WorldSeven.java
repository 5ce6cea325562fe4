/*
 * Builds a horizontally endless level on top of WorldInfinite and keeps a looping ocean sound
 * whose volume follows the camera. preloadTextures allocates every texture the level draws, ahead
 * of the base textures. allocate sets the world boundary and registers a dust spawner plus four
 * environmental spawners. init adds four horizontally tiled layers and a ship to the entity
 * manager, then calls the base init and starts the looping sound. update depends on init having
 * run, since the stream ID it adjusts stays -1 until the sound is started there.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.EnvTiledObject;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.Spawner.AttrSetterPosInWorld;
import com.selvevex.Grow.Spawner.EnvironmentalEntityInfo;
import com.selvevex.Grow.Spawner.LibrarySpawner;
import com.selvevex.Grow.Spawner.Spawner;
import com.selvevex.Grow.Utility.Vector2;

public class WorldSeven extends WorldInfinite {

	/**
	 * Handle returned by soundSystem.play in init; it is -1 until then, and update passes whatever
	 * value it holds to setVolume.
	 */
	private int soundStreamID = -1;
	/**
	 * Only Y is ever set (in allocate) and only Y is read, by the volume formula in update.
	 */
	private Vector2 soundPos = new Vector2();
	
	public WorldSeven() {
		
	}
	
	@Override
	public void update() {
		super.update();

		// ocean sound fades with the camera's vertical distance from the sound position
		if (ObjectRegistry.timeSystem.timer100.isTimeUp() && ObjectRegistry.soundSystem.isSoundEnabled()) {
			// Volume is 1 minus distance/400, clamped to [0.1, 1]. With soundPos.Y at 140, a
			// camera at Y 140 gives 1.0, at Y -60 gives 0.5, and at Y -300 or beyond gives the
			// floor of 0.1, so the sound never goes fully silent.
			float volume = Math.min(1.0f, Math.max(0.1f, 1.0f - Math.abs(ObjectRegistry.camera.position.Y - soundPos.Y) / 400.0f));
			ObjectRegistry.soundSystem.setVolume(soundStreamID, volume);
		}
	}

	@Override
	public void preloadTextures() {
		// The list covers every image fetched in allocate and init, and it is allocated before
		// super.preloadTextures runs.
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_bg);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_sand);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_bluesand);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_bgmountain);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_bgship);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_island);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_plant1);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_plant2);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_plant3);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_water1);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_plant3);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_plant5);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_three_plant6);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_fgrock1);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_six_fgrock2);
		
		super.preloadTextures();
	}
	
	@Override
	public void allocate() {
		super.allocate();

		// World width is four screen widths, so a gameWidth of 480 gives 1920, while the height is
		// fixed at 400.
		float bgWidth = ObjectRegistry.contextParameters.gameWidth * 4;
		float bgHeight = 400;
		
		this.isInfiniteHori = true;
		this.setBoundaryWidthHeight(bgWidth, bgHeight);
		this.setBoundaryCenterPosition(0, -20);
		this.setBoundaryCamBuffer(0, 0, 120, 20);
		this.setBoundaryEnvBuffer(0, 5000);
		// (int)(400 / 2) - 60 = 140, the Y that the volume formula in update measures the camera
		// against.
		this.soundPos.Y = (int) (bgHeight / 2) - 60;
		
		// The library dust spawner only gets AttrSetterPosInWorld here; WorldSix also gives its
		// dust a size range.
		Spawner<?> spawner = LibrarySpawner.getEntitySpawnerByID(LibrarySpawner.DUST);
		spawner.addAttributeNormal(new AttrSetterPosInWorld());
		this.addNewSpawner(spawner);
		
		DrawableImage plant1 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_plant3);
		DrawableImage plant3 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_plant3);
		DrawableImage plant5 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_plant5);
		DrawableImage plant6 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_plant6);
		
		DrawableImage plant7 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_plant1);
		DrawableImage plant8 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_plant2);
		
		DrawableImage island = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_island);
		DrawableImage fgRock1 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_fgrock1);
		DrawableImage fgRock2 = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_fgrock2);
		
		DrawableImage mountain = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_bgmountain);		
		
		// Each info's seventh value matches a posZ used by a tiled layer in init: 19 for the
		// island and 14 for the mountain. The plants below use 9, while the foreground pieces use
		// -1.
		EnvironmentalEntityInfo[] bgInfo = {
			new EnvironmentalEntityInfo(island, 1.0f, 1.0f, 0.5f, 0.0f, 350.0f, 19, 3),
		};
		spawner = LibrarySpawner.getEnvironmentalSpawner(bgInfo, 2);
		addNewSpawner(spawner);
		
		EnvironmentalEntityInfo[] mgInfo = {
			new EnvironmentalEntityInfo(mountain, 2.0f, 1.0f, 0.6f, 0.0f, -80.0f, 14, 3),
		};
		spawner = LibrarySpawner.getEnvironmentalSpawner(mgInfo, 2);
		addNewSpawner(spawner);
		
		// The four plants share the value 9 and differ only in first-slot scale (0.667 to 1.0) and
		// Y offset (-100 to -170). This group's spawner gets 8 as its second argument, the largest
		// of the four groups.
		EnvironmentalEntityInfo[] mg2Info = {
			new EnvironmentalEntityInfo(plant1, 0.667f, 1.0f, 0.85f, 0.0f, -160.0f, 9, 3),
			new EnvironmentalEntityInfo(plant3, 0.667f, 1.0f, 0.85f, 0.0f, -160.0f, 9, 3),
			new EnvironmentalEntityInfo(plant5, 0.8f, 1.0f, 0.85f, 0.0f, -170.0f, 9, 3),
			new EnvironmentalEntityInfo(plant6, 1.0f, 1.0f, 0.85f, 0.0f, -100.0f, 9, 3),
		};
		spawner = LibrarySpawner.getEnvironmentalSpawner(mg2Info, 8);
		addNewSpawner(spawner);
		
		// Foreground rocks and plants use 1.2 in the third slot, above the 0.5 to 0.85 of the
		// farther groups, and -1 in the seventh slot.
		EnvironmentalEntityInfo[] fgInfo = {
			new EnvironmentalEntityInfo(fgRock1, 1.0f, 1.0f, 1.2f, 0.0f, -220.0f, -1, 3),
			new EnvironmentalEntityInfo(fgRock2, 1.0f, 1.0f, 1.2f, 0.0f, -220.0f, -1, 3),
			new EnvironmentalEntityInfo(plant7, 1.0f, 1.0f, 1.2f, 0.0f, -240.0f, -1, 3),
			new EnvironmentalEntityInfo(plant8, 1.0f, 1.0f, 1.2f, 0.0f, -230.0f, -1, 3),
		};
		spawner = LibrarySpawner.getEnvironmentalSpawner(fgInfo, 4);
		addNewSpawner(spawner);
	}
	
	@Override
	public void init() {
		// posZ falls 19, 14, 9, 4 across the tiled layers. Each layer is kept out of the collision
		// list and added straight to entityManager before super.init.
		EnvTiledObject tiledBG = new EnvTiledObject();
		
		tiledBG.tileHori = true;
		tiledBG.tileVert = false;
		tiledBG.scrollFactor = 0.5f;
		// This is an exact float compare: only a gameScale of exactly 1.0 gets base scale 4, and
		// any other scale gets 2.
		tiledBG.imageScale.setBaseValue(ObjectRegistry.contextParameters.gameScale == 1.0f ? 4 : 2);
		tiledBG.opacity = 1.0f;
		
		tiledBG.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_bg));
		tiledBG.setPosY(0);
		tiledBG.posZ = 19.0f;
		tiledBG.isDensityScale = true;
		
		tiledBG.isInCollisionList = false;
		ObjectRegistry.entityManager.add(tiledBG);
		
		EnvTiledObject tiledBG1 = new EnvTiledObject();
		
		tiledBG1.tileHori = true;
		tiledBG1.tileVert = false;
		tiledBG1.scrollFactor = 1.0f;
		tiledBG1.imageScale.setBaseValue(3);
		tiledBG1.opacity = 1.0f;
		
		tiledBG1.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_water1));
		tiledBG1.setPosY(0);
		tiledBG1.posZ = 14.0f;
		
		tiledBG1.isInCollisionList = false;
		ObjectRegistry.entityManager.add(tiledBG1);
		
		// The ship is a single untiled object at (200, -150) that shares Z 14 with the water
		// layer. It sets an additional scale of 0.767 rather than a base scale.
		EnvironmentObject ship = new EnvironmentObject();
		ship.imageScale.setAdditionalValue(0.767f);
		ship.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_bgship));
		ship.posZ = 14.0f;
		ship.position.X = 200.0f;
		ship.position.Y = -150.0f;
		ship.scrollFactor = 0.65f;
		
		ship.isInCollisionList = false;
		ObjectRegistry.entityManager.add(ship);
		
		EnvTiledObject tiledBG2 = new EnvTiledObject();
		
		tiledBG2.tileHori = true;
		tiledBG2.tileVert = false;
		tiledBG2.scrollFactor = 0.75f;
		// Same exact compare as the far layer: a gameScale of 1.0 gives 2, and anything else gives
		// 1.
		tiledBG2.imageScale.setBaseValue(ObjectRegistry.contextParameters.gameScale == 1.0f ? 2 : 1);
		tiledBG2.opacity = 1.0f;
		
		tiledBG2.setPosY(-200);
		tiledBG2.posZ = 9.0f;
		tiledBG2.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_bluesand));
		tiledBG2.isDensityScale = true;
		
		tiledBG2.isInCollisionList = false;
		ObjectRegistry.entityManager.add(tiledBG2);
		
		EnvTiledObject tiledBG3 = new EnvTiledObject();
		
		tiledBG3.tileHori = true;
		tiledBG3.tileVert = false;
		tiledBG3.scrollFactor = 0.9f;
		tiledBG3.imageScale.setBaseValue(ObjectRegistry.contextParameters.gameScale == 1.0f ? 2 : 1);
		tiledBG3.opacity = 1.0f;
		
		tiledBG3.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_six_sand));
		tiledBG3.setPosY(-300.0f);
		tiledBG3.posZ = 4.0f;
		tiledBG3.isDensityScale = true;
		
		tiledBG3.isInCollisionList = false;
		ObjectRegistry.entityManager.add(tiledBG3);
		
		// Base init runs after the layers are added and before the sound starts. The ocean sound
		// is played with true, and its returned ID is what update later adjusts.
		super.init();
		
		soundStreamID = ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.ocean_wave), true);
	}

	@Override
	public void reset() {
		super.reset();
	}
	
	@Override
	public void setPowerUpSpawnPosition(DrawableObject object) {
		this.setPosOutsideCam(object);
		// setPosOutsideCam chooses the position first; Y is then overwritten with mGameBound[3],
		// so only the X it picked survives.
		object.position.Y = mGameBound[3];
	}
}

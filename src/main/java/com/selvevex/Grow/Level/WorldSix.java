/*
 * Builds a vertically endless level on WorldInfinite whose scenery is set up entirely in allocate
 * and handed to addEnvObject, with no init override. preloadTextures allocates the five images
 * used there before the base textures. allocate sets a 512-wide boundary, a screen-space backdrop,
 * four vertically tiled rock layers and a dust spawner. update plays a one-shot sound whenever
 * soundTimer expires and rearms the timer with a random delay, and power-ups spawn through
 * setSpawnPosition.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Entity.EnvTiledObject;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.Spawner.AttrSetterEntitySizeRange;
import com.selvevex.Grow.Spawner.AttrSetterPosInWorld;
import com.selvevex.Grow.Spawner.LibrarySpawner;
import com.selvevex.Grow.Spawner.Spawner;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class WorldSix extends WorldInfinite {

	/**
	 * Created with Timer defaults; only update arms it, after each expiry, with a value from 5000
	 * to 8000.
	 */
	private Timer soundTimer = new Timer();
	
	public WorldSix() {
		
	}
	
	@Override
	public void update() {
		super.update();

		// replay the underwater noise at a random 5-8 second interval
		soundTimer.update();
		if (soundTimer.isTimeUp()) {
			// The value returned by play is discarded, so nothing here adjusts or stops the sound
			// afterwards.
			ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.underwater_noise), false, 0, 0.9f, 1.0f);
			// reset is called before set, and each interval is drawn fresh, for example 6500 from
			// getRandomInt(5000, 8000).
			soundTimer.reset();
			soundTimer.set(Utility.getRandomInt(5000, 8000));
		}
	}

	@Override
	public void preloadTextures() {		
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_seven_bg);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_seven_bgrockleft);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_seven_bgrockright);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_seven_fgrockleft);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_seven_fgrockright);

		super.preloadTextures();
	}
	
	@Override
	public void allocate() {
		super.allocate();

		CameraEntity cam = ObjectRegistry.camera;
		
		Vector2 pos = new Vector2();
		
		float boundaryWidth = 512.0f;
		// Height is four screen widths (480 gives 1920) while width is fixed at 512. The camera
		// buffer passes 40, 40, 0, 0, the reverse pattern of WorldSeven's 0, 0, 120, 20.
		float boundaryHeight = ObjectRegistry.contextParameters.gameWidth * 4;
		
		this.isInfiniteVert = true;
		this.setBoundaryWidthHeight(boundaryWidth, boundaryHeight);
		this.setBoundaryEnvBuffer(0, 0);
		this.setBoundaryCamBuffer(40, 40, 0, 0);
		this.setBoundaryCenterPosition(0, 0);
		
		EnvironmentObject bg = new EnvironmentObject();
		bg.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_seven_bg));
		bg.imageScale.setBaseValue(cam.GameScale);
		// Screen-space, so the position is in view pixels. X is the view centre and Y equals twice
		// halfViewHeight minus the scaled half height: 400 and 300 give 500, leaving exactly 300
		// below it to the 800-pixel view edge.
		bg.isScreenSpace = true;
		
		bg.setPosition(
			ObjectRegistry.contextParameters.halfViewWidth,
			ObjectRegistry.contextParameters.halfViewHeight + (ObjectRegistry.contextParameters.halfViewHeight  - bg.getScaledHalfHeight())
		);
		this.addEnvObject(bg);
		
		// pos is one shared vector reset before every layer, because each conversion call is given
		// pos and its X and Y are read straight afterwards into setPosition.
		pos.X = -120;
		pos.Y = 85.0f;
		EnvTiledObject tiledBG = new EnvTiledObject();
		
		tiledBG.tileVert = true;
		tiledBG.scrollFactor = 0.75f;
		tiledBG.imageScale.setBaseValue(1);
		tiledBG.opacity = 1.0f;
		
		tiledBG.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_seven_bgrockleft));
		// The two rear rocks (scrollFactor 0.75) go through convertScrollFactorToReal, while the
		// two front rocks below (1.0) go through convertRealToScrollFactor.
		CameraEntity.convertScrollFactorToReal(pos, tiledBG.scrollFactor, ObjectRegistry.camera);
		tiledBG.setPosition(pos.X, pos.Y);
		this.addEnvObject(tiledBG);
		
		pos.X = 120;
		pos.Y = 0.0f;
		EnvTiledObject tiledBG1 = new EnvTiledObject();
		
		tiledBG1.tileVert = true;
		tiledBG1.scrollFactor = 0.75f;
		tiledBG1.imageScale.setBaseValue(1);
		tiledBG1.opacity = 1.0f;
		
		tiledBG1.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_seven_bgrockright));
		CameraEntity.convertScrollFactorToReal(pos, tiledBG1.scrollFactor, ObjectRegistry.camera);
		tiledBG1.setPosition(pos.X, pos.Y);
		this.addEnvObject(tiledBG1);
		
		pos.X = -200;
		pos.Y = 0.0f;
		EnvTiledObject tiledBG2 = new EnvTiledObject();
		
		tiledBG2.tileVert = true;
		tiledBG2.scrollFactor = 1.0f;
		tiledBG2.imageScale.setBaseValue(1);
		tiledBG2.opacity = 1.0f;
		
		tiledBG2.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_seven_fgrockleft));
		CameraEntity.convertRealToScrollFactor(pos, tiledBG2.scrollFactor, ObjectRegistry.camera);
		tiledBG2.setPosition(pos.X, pos.Y);
		this.addEnvObject(tiledBG2);
		
		pos.X = 200;
		pos.Y = 0.0f;
		EnvTiledObject tiledBG3 = new EnvTiledObject();
		
		tiledBG3.tileVert = true;
		tiledBG3.scrollFactor = 1.0f;
		tiledBG3.imageScale.setBaseValue(1);
		tiledBG3.opacity = 1.0f;
		
		tiledBG3.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_seven_fgrockright));
		CameraEntity.convertRealToScrollFactor(pos, tiledBG3.scrollFactor, ObjectRegistry.camera);
		tiledBG3.setPosition(pos.X, pos.Y);
		this.addEnvObject(tiledBG3);
		
		Spawner<?> spawner = LibrarySpawner.getEntitySpawnerByID(LibrarySpawner.DUST);
		// The size range of 0.4 to 1.2 is added before the world-position attribute, so the
		// attributes are registered in that order.
		spawner.addAttributeNormal(new AttrSetterEntitySizeRange(0.4f, 1.2f));
		spawner.addAttributeNormal(new AttrSetterPosInWorld());
		this.addNewSpawner(spawner);
	}
	
	@Override
	public void setPowerUpSpawnPosition(DrawableObject object) {
		// Unlike WorldSeven, power-ups use the general setSpawnPosition with no Y override.
		this.setSpawnPosition(object);
	}
}

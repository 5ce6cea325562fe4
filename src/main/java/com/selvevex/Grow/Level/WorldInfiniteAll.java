/*
 * Sets up a level with no edges in either direction: a tiled background that repeats on both axes
 * with scroll factor 0.8, inside a square boundary four game widths across that WorldInfinite
 * keeps centred on the camera.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.EnvTiledObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;

/**
 * Infinite world on all sides
 */
public class WorldInfiniteAll extends WorldInfinite {

	@Override
	public void preloadTextures() {
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_two_bg);

		super.preloadTextures();
	}

	@Override
	public void allocate() {
		// Tiled background
		EnvTiledObject tiledBG = new EnvTiledObject();
		tiledBG.tileHori = true;
		tiledBG.tileVert = true;
		tiledBG.scrollFactor = 0.8f;
		tiledBG.imageScale.setBaseValue(1.5f);
		tiledBG.opacity = 1.0f;
		tiledBG.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_two_bg));
		tiledBG.setWidth(512);
		tiledBG.setHeight(512);
		tiledBG.setPosY(0);
		tiledBG.setPosX(0);
		this.addEnvObject(tiledBG);

		int gameWidth = ObjectRegistry.contextParameters.gameWidth * 4;
		// Height is also taken from gameWidth, so the boundary is square; gameWidth 480 gives 1920
		// by 1920.
		int gameHeight = ObjectRegistry.contextParameters.gameWidth * 4;

		isInfiniteHori = true;
		isInfiniteVert = true;
		this.setBoundaryWidthHeight(gameWidth, gameHeight);
	}

	@Override
	public void setPowerUpSpawnPosition(DrawableObject object) {
		setSpawnPosition(object);
	}
}

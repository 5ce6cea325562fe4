/*
 * Sets up a fixed-size scene of background, window, counter and animated water layers, with a
 * bound sized from the same 1.8 scale as the water and a dust spawner. init places a jar object
 * and then starts a sound. Spawn positions are random points inside the game bound.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.Spawner.EnvironmentSpawner;
import com.selvevex.Grow.Spawner.LibrarySpawner;

public class WorldEight extends WorldInfinite {

@Override
public void setSpawnPosition(DrawableObject object) {
	setPosInBound(object);
}


@Override
public void allocate() {
	
	final float scale = 1.8f;
	EnvironmentObject env;
	
	// BACKGROUND
	// ---------------------------------------------------------------------------------------------------------------------------
	env = new EnvironmentObject();
	// None of the four layers joins the collision list.
	env.isInCollisionList = false;
	env.setImage( ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_one_bg) );
	env.posZ = 10.0f;
	env.scrollFactor = 0.55f;
	// The background scale is 3.2 when the game scale is exactly 1.0, and 1.6 otherwise.
	env.imageScale.setBaseValue(ObjectRegistry.contextParameters.gameScale == 1.0f ? 3.2f : 1.6f);
	env.isDensityScale = true;
	addEnvObject(env);
	
	// WINDOW
	// ---------------------------------------------------------------------------------------------------------------------------
	env = new EnvironmentObject();
	env.isInCollisionList = false;
	env.setImage( ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_one_window) );
	env.position.Y = -50.0f;
	env.posZ = 10.0f;
	env.scrollFactor = 0.8f;
	env.imageScale.setBaseValue(1.6f);
	addEnvObject(env);
	
	// COUNTER
	// ---------------------------------------------------------------------------------------------------------------------------
	env = new EnvironmentObject();
	env.isInCollisionList = false;
	env.setImage( ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_one_counter) );
	env.position.Y = -384;
	env.posZ = 10.0f;
	env.scrollFactor = 1.0f;
	env.imageScale.setBaseValue(2.0f);
	addEnvObject(env);
	
	// WATER
	// ---------------------------------------------------------------------------------------------------------------------------
	env = new EnvironmentObject();
	// The water animates back and forth at 170 per frame and uses the shared 1.8 scale.
	DrawableAnimation animation = ObjectRegistry.animationLibrary.getAnimationNew(R.drawable.world_one_water1);
	animation.isLoopReverse = true;
	animation.setTimePerFrame(170);
	env.isInCollisionList = false;
	env.setImage( animation );
	env.posZ = 10.0f;
	env.scrollFactor = 1.0f;
	env.imageScale.setBaseValue(scale);
	addEnvObject(env);
	
	// The bound is 265 by 220 scaled by 1.8, i.e. 477 by 396; centred at (0, -125) the game bound
	// is left -238, right 238, top 73, bottom -323, and the camera buffers widen it to -388, 388,
	// 273, -423.
	final float width = 265.0f * scale;
	final float height = 220.0f * scale;
	
	setBoundaryWidthHeight(width, height);
	setBoundaryCamBuffer(150, 150, 200, 100);
	// setBoundaryEnvBuffer is not called, so the environment bound stays 5000 beyond the game
	// bound.
	setBoundaryCenterPosition(0, -125);
	
	addNewSpawner( LibrarySpawner.getEntitySpawnerByID(LibrarySpawner.DUST));
	
}

@Override
public void init() {
	
	final float scale = 1.8f;
	
	// The jar is placed at the origin at the same 1.8 scale, before the spawners' init runs.
	EnvironmentSpawner.spawnFixedObject(	ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_one_jar), 
											0,
											0,
											-10,
											1.0f, 
											scale, 
											1.0f);
	
	super.init();

	// The sound starts only after the base init has run.
	ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.water_jar), true);
}

@Override
public void preloadTextures() {
	
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_bg);
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_window);
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_jar);
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_counter);
	
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.powerup_icon_grow);
	
	// The parent's texture list is loaded after this world's own textures.
	super.preloadTextures();
}


@Override
public void reset() {

	super.reset();
}


}

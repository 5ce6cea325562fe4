/*
 * Builds the menu screen's layered scrolling scenery, sets a play boundary twice the view size,
 * and fills it with animated fish and rising bubbles. allocate creates the layers, the bubble
 * spawner and the three fish frames that init later turns into ten fish, so allocate must run
 * before init. update adds a bubble below the view each time the shared timer is up, after the
 * base class has updated spawners and layers.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.AI.MoveSmoothAction;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvTiledObject;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.PrimativeImage;
import com.selvevex.Grow.Spawner.EnvironmentSpawner;
import com.selvevex.Grow.Spawner.EnvironmentalBubbleSpawner;
import com.selvevex.Grow.Utility.Utility;

public class MenuWorld extends World {

/**
 * Null until allocate runs; update spawns no bubbles while it is null.
 */
public EnvironmentalBubbleSpawner bubbleSpawner;

EnvTiledObject tiledBG;

@Override
public void allocate() {
	super.allocate();
	
	bubbleSpawner = new EnvironmentalBubbleSpawner();
	
	// BOTTOM GROUND
	// ---------------------------------------------------------------------------------------------------------------------------
	DrawableImage bg = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_menu_bg);
	tiledBG = new EnvTiledObject();
	tiledBG.tileHori = true;
	tiledBG.tileVert = true;
	tiledBG.scrollFactor = 0.5f;
	// View width over image width makes one tile span the view width, e.g. 800 / 400 gives a scale
	// of 2.0.
	tiledBG.imageScale.setBaseValue( ObjectRegistry.contextParameters.viewWidthInGame/(float)bg.getWidth());
	tiledBG.setImage(bg);
	addEnvObject(tiledBG);
	
	// BACKGROUND
	 // ---------------------------------------------------------------------------------------------------------------------------
	bg = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_menu_deadbranch);
	EnvironmentObject env = new EnvironmentObject();
	env.scrollFactor = 0.5f;
	env.imageScale.setBaseValue(2.0f);
	env.setImage(bg);
	addEnvObject(env);
	
	// Middle GROUND
	// ---------------------------------------------------------------------------------------------------------------------------
	bg = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_menu_mg);
	tiledBG = new EnvTiledObject();
	tiledBG.tileHori = true;
	tiledBG.tileVert = false;
	tiledBG.scrollFactor = 0.5f;
	tiledBG.imageScale.setBaseValue( ObjectRegistry.contextParameters.viewWidthInGame/(float)bg.getWidth());
	tiledBG.setPosY(-ObjectRegistry.contextParameters.viewHeightInGame/2.5f);
	tiledBG.setImage(bg);
	addEnvObject(tiledBG);
	
	// PLANT
	// -------------------------- ----------------------------------------------------------------------------------------------------------------
	bg = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_three_plant6);
	env = new EnvironmentObject();
	env.scrollFactor = 0.5f;
	env.imageScale.setBaseValue(1.0f);
	// x sits near the left edge of the view; y puts the plant a third of the view height above the
	// bottom edge, offset by its scaled half height.
	env.setPosition(-ObjectRegistry.contextParameters.viewWidthInGame/2.2f, -ObjectRegistry.contextParameters.viewHeightInGame/2.0f + env.getScaledHalfHeight() + ObjectRegistry.contextParameters.viewHeightInGame/3.0f );
	env.setImage(bg);
	addEnvObject(env);
	
	// FOREGROUND
	// ---------------------------------------------------------------------------------------------------------------------------
	bg = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.world_menu_fg);
	tiledBG = new EnvTiledObject();
	tiledBG.tileHori = true;
	tiledBG.tileVert = false;
	tiledBG.scrollFactor = 1.0f;
	tiledBG.imageScale.setBaseValue( ObjectRegistry.contextParameters.viewWidthInGame/(float)bg.getWidth());
	tiledBG.setPosY(-ObjectRegistry.contextParameters.viewHeightInGame/2.5f);
	tiledBG.setImage(bg);
	addEnvObject(tiledBG);
	
	// The boundary is twice the view; for an 800 by 480 view centred at (400, 240) the game bound
	// is left -400, right 1200, top 720, bottom -240, and the camera buffers widen it to -550,
	// 1350, 770, -290.
	int backgroundWidth = ObjectRegistry.contextParameters.viewWidthInGame * 2;
	int backgroundHeight = ObjectRegistry.contextParameters.viewHeightInGame * 2;
	
	setBoundaryWidthHeight(backgroundWidth, backgroundHeight);
	setBoundaryCamBuffer(150, 150, 50, 50);
	setBoundaryEnvBuffer(0, 50);
	setBoundaryCenterPosition(ObjectRegistry.contextParameters.viewWidthInGame/2, ObjectRegistry.contextParameters.viewHeightInGame/2);
	
	textures = new PrimativeImage[3];
	textures[0] = ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.normalfish_1_1); 
	textures[1] = ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.normalfish_1_2); 
	textures[2] = ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.normalfish_1_3); 
	
}

private PrimativeImage[] textures;

@Override
public void preloadTextures() {
	// Replaces the World list instead of calling it, so only the small bubble texture is preloaded
	// for this world.
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_small);
}

@Override
public void setSpawnPosition(DrawableObject object) {
	setPosInBound(object);
}

@Override
public void update() {
	super.update();
	
	if( ObjectRegistry.timeSystem.timer500.isTimeUp() && bubbleSpawner != null ) {
		// x is random from 0 to the right game bound and y is 30 below the view's bottom edge, so
		// each bubble starts out of sight; the third argument is random in 1.0 to 1.3.
		Entity entity = bubbleSpawner.spawn(Utility.getRandomFloat(0, mGameBound[1]), -ObjectRegistry.contextParameters.viewHeightInGame/2 - 30, Utility.getRandomFloat(1.0f, 1.3f), 500, 500, 1.0f);
		entity.posZ = 4.0f;
		entity.isScreenSpace = false;
		ObjectRegistry.entityManager.add( entity );
	}
}

@Override
public void init() {
	
	 // The first five fish go in the middle half of the game bound, e.g. x in [-200, 600] and y in
	 // [-120, 360] with the bounds above.
	 for ( int i = 0; i < 5; i++) {
		 DrawableAnimation animation = new DrawableAnimation();
		 // Each fish gets its own animation over the shared frames, at 200 per frame.
		 animation.setAnimation(textures, 200);
		
		 Entity entity = EnvironmentSpawner.spawnFixedEntity(	animation, 
														Utility.getRandomFloat(mGameBound[0] / 2 , mGameBound[1] / 2),
														Utility.getRandomFloat(mGameBound[3] / 2 , mGameBound[2] / 2),
														4, 
														1.0f, 
														Utility.getRandomFloat(0.5f , 0.8f),
														1.0f);
		 entity.minForce.setBaseValue( 200 );
		 entity.maxForce.setBaseValue( 200 );
		 entity.frictionX.setBaseValue( 0.1f);
		 entity.frictionY.setBaseValue( 0.1f);
		 entity.isEnvironmentSpace = false;
		 
		 entity.addAIAction( new MoveSmoothAction());
		 
	 }
	 
	 // The next five go between half of the right and top bounds and the bounds themselves, e.g. x
	 // in [600, 1200] and y in [360, 720].
	 for ( int i = 0; i < 5; i++) {
		 DrawableAnimation animation = new DrawableAnimation();
		 animation.setAnimation(textures, 200);
		
		 Entity entity = EnvironmentSpawner.spawnFixedEntity(	animation,
														Utility.getRandomFloat(mGameBound[1] / 2 , mGameBound[1]),
														Utility.getRandomFloat(mGameBound[2] / 2 , mGameBound[2]),
														4, 
														1.0f, 
														Utility.getRandomFloat(0.5f , 0.8f),
														1.0f);
		 entity.minForce.setBaseValue( 200 );
		 entity.maxForce.setBaseValue( 200 );
		 entity.frictionX.setBaseValue( 0.1f);
		 entity.frictionY.setBaseValue( 0.1f);
		 entity.isEnvironmentSpace = false;
		 
		 entity.addAIAction( new MoveSmoothAction());
	 }
	 
	 // Spawner init runs only after all the fish exist.
	 super.init();
}


}

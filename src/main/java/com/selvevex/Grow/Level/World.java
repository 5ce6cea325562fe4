/*
 * Adds to Stage a rectangular play area and up to five environment layers. Size, centre and the
 * camera and environment buffers are stored, and each setter recomputes every bound that depends
 * on what it changed, so the final bounds come out the same in any call order. update and reset
 * run the layers along with the spawners, scheduleForDraw draws only the layers, and the setPos
 * methods place objects at random inside or on the edges of the game bound.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.EnvTiledObject;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.Utility.TFixedSizeArray;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public abstract class World extends Stage {

public float mWidth = 0;
public float mHeight = 0;
public boolean isInfiniteHori = false;
public boolean isInfiniteVert = false;

//left, right, top, bottom

public static final int LEFT = 0;
public static final int RIGHT = 1;
public static final int TOP = 2;
public static final int BOTTOM = 3;

/**
 * Holds at most five layers; MenuWorld adds all five.
 */
protected TFixedSizeArray<EnvironmentObject> mEnvObject = new TFixedSizeArray<EnvironmentObject>( 5 );

/**
 * Indexed by LEFT, RIGHT, TOP and BOTTOM; TOP is centre plus half height, so y grows upward. The
 * camera and environment bounds are this rectangle widened by their buffers.
 */
public int[] mGameBound = new int[4]; //left, right, top, bottom
public int[] mGameCamBound = new int[4]; //left, right, top, bottom
public int[] mEnvBound = new int[4]; //left, right, top, bottom

public float boundaryPosY = 0;
public float boundaryPosX = 0;

public World() {
	
}

private Vector2 camBufferX = new Vector2();
private Vector2 camBufferY = new Vector2();

private float mHalfWidth = 0;
private float mHalfHeight = 0;

/**
 * The centre is added to the stored half sizes, so it moves the rectangle without changing its
 * size.
 */
public final void setBoundaryCenterPosition(float x, float y) {
	boundaryPosX = x;
	boundaryPosY = y;
	
	setBoundary(-mHalfWidth, mHalfWidth, mHalfHeight, -mHalfHeight);
	setBoundaryCam(-mHalfWidth, mHalfWidth, mHalfHeight, -mHalfHeight);
	setBoundaryEnv(-mHalfWidth, mHalfWidth, mHalfHeight, -mHalfHeight);
}

public final void setBoundaryWidthHeight(float width, float height) {
	mWidth = width;
	mHeight = height;
	mHalfWidth = width/2;
	mHalfHeight = height/2;
	
	setBoundary(-mHalfWidth, mHalfWidth, mHalfHeight, -mHalfHeight);
	setBoundaryCam(-mHalfWidth, mHalfWidth, mHalfHeight, -mHalfHeight);
	setBoundaryEnv(-mHalfWidth, mHalfWidth, mHalfHeight, -mHalfHeight);
}

/**
 * Until setBoundaryEnvBuffer is called, the environment bound reaches 5000 beyond the game bound
 * on each side.
 */
private int envBoundBufferX = 5000;
private int envBoundBufferY = 5000;

public final void setBoundaryEnvBuffer(int x, int y) {
	envBoundBufferX = x;
	envBoundBufferY = y;
	
	setBoundaryEnv(-mHalfWidth, mHalfWidth, mHalfHeight, -mHalfHeight);
}

public final void setBoundaryCamBuffer(int left, int right, int top, int bottom) {
	camBufferX.X = left;
	camBufferX.Y = right;
	camBufferY.X = top;
	camBufferY.Y = bottom;
	
	setBoundaryCam(-mHalfWidth, mHalfWidth, mHalfHeight, -mHalfHeight);
}

/**
 * Each value is cast to int, which truncates toward zero: a half width of 238.5 around centre 0
 * gives left -238 and right 238.
 */
private final void setBoundary(float left, float right, float top, float bottom) {
	
	
	mGameBound[LEFT] = (int)(boundaryPosX + left);
	mGameBound[RIGHT] = (int)(boundaryPosX + right);
	mGameBound[TOP] = (int)(boundaryPosY + top);
	mGameBound[BOTTOM] = (int)(boundaryPosY + bottom);
	
}

private final void setBoundaryCam(float left, float right, float top, float bottom) {
	
	// Left and bottom move outward by subtracting the buffer, right and top by adding it.
	mGameCamBound[LEFT] = (int)(boundaryPosX + left - camBufferX.X);
	mGameCamBound[RIGHT] = (int)(boundaryPosX + right + camBufferX.Y);
	mGameCamBound[TOP] = (int)(boundaryPosY + top + camBufferY.X);
	mGameCamBound[BOTTOM] = (int)(boundaryPosY + bottom - camBufferY.Y);
	
}

private final void setBoundaryEnv(float left, float right, float top, float bottom) {
	
	mEnvBound[LEFT] = (int)(boundaryPosX + left - envBoundBufferX);
	mEnvBound[RIGHT] = (int)(boundaryPosX + right + envBoundBufferX);
	mEnvBound[TOP] = (int)(boundaryPosY + top + envBoundBufferY);
	mEnvBound[BOTTOM] = (int)(boundaryPosY + bottom - envBoundBufferY);
	
}

public void addEnvObject(EnvironmentObject env) {
	mEnvObject.add(env);
}

@Override 
public void update() {
	// Spawners update first, then each layer in the order it was added.
	super.update();
	
	Object[] array = mEnvObject.getArray();
	final int length = mEnvObject.getCount();
	
	for(int i = 0; i < length; i ++) {
		((EnvironmentObject)array[ i ]).update();
	}
	
}

public abstract void setSpawnPosition( DrawableObject object );


/**
 * By default a power-up lands at a random point on the bottom edge.
 */
public void setPowerUpSpawnPosition( DrawableObject object ) {
	setPosBotBound(object); 
}

/**
 * A coordinate on or past an edge is pulled inside by buffer: with left -400 and buffer 10, X =
 * -450 or X = -400 becomes -390. Values strictly inside are left unchanged.
 */
public void fixPosInBound( Vector2 pos, int buffer ) {
	if(pos.X <= mGameBound[LEFT])
		pos.X = mGameBound[LEFT] + buffer;
	if(pos.X >= mGameBound[RIGHT])
		pos.X = mGameBound[RIGHT] - buffer;
	
	if(pos.Y <= mGameBound[BOTTOM] )
		pos.Y = mGameBound[BOTTOM] + buffer;
	if(pos.Y >= mGameBound[TOP])
		pos.Y = mGameBound[TOP] - buffer;
}

public void setPosInBound( DrawableObject object ) {
	// Random integers between the left and right bounds and between the bottom and top bounds.
	object.setPosition(Utility.getRandomInt(mGameBound[LEFT], mGameBound[RIGHT]), Utility.getRandomInt(mGameBound[BOTTOM], mGameBound[TOP]));
}

public void setPosInBound( Vector2 v ) {
	v.setVector(Utility.getRandomInt(mGameBound[LEFT], mGameBound[RIGHT]), Utility.getRandomInt(mGameBound[BOTTOM], mGameBound[TOP]));
}

public void setPosTopBound( DrawableObject object ) {
	object.setPosition(Utility.getRandomInt(mGameBound[LEFT], mGameBound[RIGHT]), mGameBound[TOP]);
}

public void setPosBotBound( DrawableObject object ) {
	object.setPosition(Utility.getRandomInt(mGameBound[LEFT], mGameBound[RIGHT]), mGameBound[BOTTOM]);
}

public void setPosRightBound( DrawableObject object ) {
	object.setPosition(mGameBound[RIGHT], Utility.getRandomInt(mGameBound[BOTTOM], mGameBound[TOP]));
}

public void setPosLeftBound( DrawableObject object ) {
	object.setPosition(mGameBound[LEFT], Utility.getRandomInt(mGameBound[BOTTOM], mGameBound[TOP]));
}

/**
 * A coin toss picks the left or right edge; the other coordinate stays random.
 */
public void setPosSideBound( DrawableObject object ) {
	if(Utility.tossCoin())
		setPosLeftBound( object );
	else
		setPosRightBound( object );
}

public void setPosTopBotBound( DrawableObject object ) {
	if(Utility.tossCoin())
		setPosTopBound( object );
	else
		setPosBotBound( object );
}

/**
 * Schedules only the environment layers, in the order they were added.
 */
public void scheduleForDraw() {
	
	final int length = mEnvObject.getCount();
	Object[] array = mEnvObject.getArray();
	
	for(int i = 0; i < length; i ++) {
		((EnvironmentObject)array[ i ]).scheduleForDraw();
	}
	
}

@Override
public void preloadTextures() {
	
	// Shared effect textures; subclasses that call super get them as well.
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_80);
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_small);
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.fishbone_01);
	
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.dust);
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.spark);
	ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.spark2);
	
}

@Override
public void reset() {
	Object[] array = mEnvObject.getArray();
	final int length = mEnvObject.getCount();
	EnvironmentObject obj;
	
	for(int i  = 0; i < length; i ++) {
		obj = (EnvironmentObject)array[ i ];
		
		// Only tiled layers are reset; plain environment objects keep their state before the
		// spawners reset.
		if(obj instanceof EnvTiledObject) {
			obj.reset( );
		}
	}
	
	super.reset();
}



}

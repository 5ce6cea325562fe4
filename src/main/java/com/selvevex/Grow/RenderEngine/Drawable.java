/*
 * Abstract base for anything the renderers can draw. It keeps a size, a precomputed half size, a
 * draw priority, an animation-done flag and a four-entry crop rectangle. Subclasses supply
 * flipping, a per-frame update and two draw paths, one that takes a Canvas and one that does not.
 */
package com.selvevex.Grow.RenderEngine;

import android.graphics.Canvas;

import com.selvevex.Grow.BaseObject;

public abstract class Drawable extends BaseObject {
	protected int mCrop[];
	protected int mWidth, mHeight;
	public float mWidthHalf, mHeightHalf;
	protected boolean mIsDoneAnimation;
	protected float mPriority;
	
	public Drawable(){
		mIsDoneAnimation = false;
		mCrop = new int[4];
	}
	
	public void setPriority(float priority){
		mPriority = priority;
	}
	
	public boolean isDoneAnimation(){
		return mIsDoneAnimation;
	}
	
	public int getWidth(){
		return mWidth;
	}
	
	public int getHeight(){
		return mHeight;
	}
	
	public float getHalfWidth(){
		return mWidthHalf;
	}
	
	public float getHalfHeight(){
		return mHeightHalf;
	}
	
	protected void setCrop(int cropX, int cropY, int cropWidth, int cropHeight) {
		mCrop[0] = cropX;
		mCrop[1] = cropY;
		mCrop[2] = cropWidth;
		// The height is stored negated, so setCrop(0, 32, 64, 32) leaves the crop as {0, 32, 64,
		// -32}.
		mCrop[3] = -cropHeight;
	}
	
	public void setWidthHeight(int width, int height){
		mWidth = width;
		mHeight = height;
		// width / 2 is integer division done before the float store, so a width of 5 gives 2.0,
		// not 2.5.
		mWidthHalf = width / 2;
		mHeightHalf = height / 2;
	}
	
	public abstract void setFlip(boolean horz, boolean vert);
	public abstract void update();
	public abstract void draw(float x, float y, float z, float scaleX, float scaleY, float opacity, int width, int height, Canvas canvas);
	public abstract void draw(float x, float y, float z, float scaleX, float scaleY, float opacity, int width, int height);
}

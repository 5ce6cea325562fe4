/*
 * Shared base for collision shapes that stores the parent position, relative offset, radius, scale
 * and flip flags, and derives scaled values and an absolute center from them. Callers set the raw
 * values, then call setScale, then setAbsoluteValues, since each step reads the results of the one
 * before.
 */
package com.selvevex.Grow.Physics;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.Entity;

/*************************************************************************************************/
/*************************************************************************************************/
public abstract class CollisionVolume extends BaseObject{
	/**
	 * Base radius before scaling; overlap checks read only the scaled copy.
	 */
	protected float mRadius;
	
	protected float mParentPosX;
	protected float mParentPosY;
	protected float mRelativePosX;
	protected float mRelativePosY;
	
	protected float mAbsoluteX;
	protected float mAbsoluteY;
	
	protected float mScale;
	/**
	 * Cached products of the raw offset and radius with mScale; they keep their values until
	 * setScale runs again.
	 */
	protected float mScaledRelX;
	protected float mScaledRelY;
	protected float mScaledRadius;
	
	protected boolean mFlipHorz;
	protected boolean mFlipVert;
	
	public abstract boolean pointIntersection(float x, float y);
	public abstract void setParentPos(float posX, float posY);
	public abstract void setRelativePos(float relX, float relY);
	public abstract boolean volumeIntersection(CollisionVolume cVolume);
	public abstract void init(Entity entity, float relX, float relY, float radius);
	public abstract void update(Entity entity);
	public abstract void update(DrawableObject entity);
	public abstract boolean horizontalLineIntersection(float line);
	public abstract boolean verticleLineIntersection(float line);
	
	public abstract float getRelativeBotBound();
	public abstract float getRelativeLeftBound();
	public abstract float getRelativeRightBound();
	public abstract float getRelativeTopBound();
	
	
	/////////////////////////////////////
	public void setFlipHorz(boolean val){
		mFlipHorz = val;
	}
	public void setFlipVert(boolean val){
		mFlipVert = val;
	}
	
	public void setRadius(float radius){mRadius = radius;}
	public float getRadius(){return mRadius;}
	
	public float getAbsX(){return mAbsoluteX;}
	public float getAbsY(){return mAbsoluteY;}
	
	////////////////////////////
	public void setScale(float scale){
		mScale = scale;
		
		mScaledRelX = mRelativePosX * mScale;
		mScaledRelY = mRelativePosY * mScale;
		mScaledRadius = mRadius * mScale;
	}
	////////////////////////////
	public void setAbsoluteValues(){
		// A flip mirrors the offset about the parent: a parent X of 100 with a scaled offset of 10
		// gives 110, or 90 when flipped.
		mAbsoluteX = mFlipHorz ? mParentPosX - mScaledRelX : mParentPosX + mScaledRelX;
		mAbsoluteY = mFlipVert ? mParentPosY - mScaledRelY : mParentPosY + mScaledRelY;
	}
	
	
}//end class

/*
 * Circular collision volume whose center is the parent position plus a scaled, possibly mirrored
 * offset, and whose size is the radius times the scale. init stores the offset and radius, applies
 * the entity's base scale and then runs update. Each update copies the position and flips,
 * rescales only when the scale changed, and recomputes the absolute center that the point, line
 * and overlap tests read.
 */
package com.selvevex.Grow.Physics;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Utility.Utility;

/*************************************************************************************************/
/*************************************************************************************************/
public class CircleCollision extends CollisionVolume{
	///////////////////////////////////////
	public boolean pointIntersection(float x, float y){
		return Utility.arePointsWithinRange(x, y, mAbsoluteX, mAbsoluteY, mScaledRadius);
	}
	///////////////////////////////////////
	public void setParentPos(float posX, float posY){
		// Only the parent position is stored; the absolute center stays as it was until
		// setAbsoluteValues runs, usually through update.
		mParentPosX = posX;
		mParentPosY = posY;
	}
	///////////////////////////////////////
	public void setRelativePos(float posX, float posY){
		mRelativePosX = posX;
		mRelativePosY = posY;
	}
	///////////////////////////////////////
	public boolean volumeIntersection(CollisionVolume cVolume){
		return CollisionManager.isCollision(this, cVolume);
	}
	///////////////////////////////////////
	public void init(Entity entity, float relX, float relY, float radius){
		mRelativePosX = relX;
		mRelativePosY = relY;
		mRadius = radius;
		// The offset and radius are set before setScale because setScale multiplies whatever raw
		// values are stored at that moment.
		setScale(entity.entityScale.getBase());
		
		update(entity);
	}
	///////////////////////////
	public void update(Entity entity){
		mParentPosX = entity.position.X;
		mParentPosY = entity.position.Y;
		setFlipHorz(entity.horzFlip);
		setFlipVert(entity.vertFlip);
		// Scaled offset and radius are recomputed only when the scale differs, so a relative
		// position set after init leaves mScaledRelX/Y at their earlier values until the scale
		// next changes.
		if(mScale != entity.entityScale.getEffectValue()){
			setScale(entity.entityScale.getEffectValue());
		}
		
		// This must follow the flips and the scale above, since the absolute center is built from
		// both.
		setAbsoluteValues();
	}
	///////////////////////////////////////
	public void update(DrawableObject entity){
		mParentPosX = entity.position.X;
		mParentPosY = entity.position.Y;
		setFlipHorz(entity.horzFlip);
		setFlipVert(entity.vertFlip);
		if(mScale != entity.imageScale.getEffectValue()){
			setScale(entity.imageScale.getEffectValue());
		}
		
		setAbsoluteValues();
	}
	///////////////////////////////////////
	public void recycle(){
		if(mParentPool != null){
			mParentPool.recycle(this);
		}
	}
	///////////////////////////////////////
	public void reset(){
		//do nothing
	}

	///////////////////////////////////////
	public boolean horizontalLineIntersection(float line){
		// Strict on both sides, so a line exactly tangent to the circle does not count.
		return ((mAbsoluteY - mScaledRadius) < line && (mAbsoluteY + mScaledRadius) > line);
	}
	///////////////////////////////////////
	public boolean verticleLineIntersection(float line){
		return ((mAbsoluteX - mScaledRadius) < line && (mAbsoluteX + mScaledRadius) > line);
	}
	
	/////////////////////////////////////////////////////
	public float getRelativeBotBound(){
		// The offset is flipped first and then the radius is subtracted: a scaled Y offset of 4
		// with radius 3 gives a bottom of 1 unflipped, or -7 when flipped.
		float val = mFlipVert ? -mScaledRelY : mScaledRelY;
		val -= mScaledRadius;
		
		return val;
	}
	public float getRelativeLeftBound(){
		float val = mFlipHorz ? -mScaledRelX : mScaledRelX;
		val -= mScaledRadius;
		
		return val;
	}
	public float getRelativeRightBound(){
		float val = mFlipHorz ? -mScaledRelX : mScaledRelX;
		val += mScaledRadius;
		
		return val;
	}
	public float getRelativeTopBound(){
		float val = mFlipVert ? -mScaledRelY : mScaledRelY;
		val += mScaledRadius;
		
		return val;
	}
	
}//end class

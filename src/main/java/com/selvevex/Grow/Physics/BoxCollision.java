/*
 * Axis-aligned rectangular collision volume that keeps its four world-space edges cached from the
 * parent position, its relative offset and its half sizes. Every position setter ends in
 * recalcVolume, so the edges are current after any move, and the point and line tests read only
 * those cached edges. The update methods pull position, flips and scale from an entity, then
 * refresh the inherited absolute center through setAbsoluteValues.
 */
package com.selvevex.Grow.Physics;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.Entity;

/*************************************************************************************************/
/*************************************************************************************************/
public class BoxCollision extends CollisionVolume{
	private float mWidth;
	private float mHeight;
	/**
	 * Half sizes are fixed at construction; nothing in this class changes the width, the height or
	 * these halves afterwards.
	 */
	private float mHalfWidth;
	private float mHalfHeight;
	
	/**
	 * Cached world-space edges with Y growing upward, so mTop is the larger Y value; only
	 * recalcVolume writes them.
	 */
	private float mLeft;
	private float mRight;
	private float mTop;
	private float mBottom;
	
	//////////////////////////////////////////
		public BoxCollision(float parentPosX, float parentPosY, float relativePosX, float relativePosY, float width, float height){
			mParentPosX = parentPosX;
			mParentPosY = parentPosY;
			mRelativePosX = relativePosX;
			mRelativePosY = relativePosY;
			mWidth = width;
			mHeight = height;
			mHalfWidth = (float)width/2;
			mHalfHeight = (float)height/2;
			
			// The edges must be computed here, or any test run before the first move would read
			// all-zero edges.
			recalcVolume();
		}//end constructor
		
		///////////////////////////////////////
		public void setRelativePos(float relX, float relY){
			mRelativePosX = relX;
			mRelativePosY = relY;
			recalcVolume();
		}
		///////////////////////////////////////
		public void setParentPos(float parentX, float parentY){
			mParentPosX = parentX;
			mParentPosY = parentY;
			recalcVolume();
		}
		///////////////////////////////////////
		private void recalcVolume(){
			// The edges use the unscaled half sizes and ignore flips, e.g. parent (100,50),
			// relative (10,0), width 20 and height 8 give left 100, right 120, top 54 and bottom
			// 46.
			mLeft = mParentPosX + mRelativePosX - mHalfWidth;
			mRight = mParentPosX + mRelativePosX + mHalfWidth;
			mTop = mParentPosY + mRelativePosY + mHalfHeight;
			mBottom = mParentPosY + mRelativePosY - mHalfHeight;
		}
		///////////////////////////////////////
		public boolean pointIntersection(float x, float y){
			// All four edges are inclusive, so a point lying exactly on the border counts as
			// inside.
			return (x <= mRight && x >= mLeft && y <= mTop && y >= mBottom);
		}
		///////////////////////////////////////
		public boolean volumeIntersection(CollisionVolume cVolume){
			return false;
		}
		///////////////////////////////////////
		public float getHalfWidth(){return mHalfWidth;}
		public float getHalfHeight(){return mHalfHeight;}
		///////////////////////////////////////
		public void init(Entity entity, float relX, float relY, float radius){
			//TODO: implement
		}
		///////////////////////////
		public void update(Entity entity){
			// Setting the parent position also refreshes the edges along with the absolute center.
			setParentPos(entity.position.X, entity.position.Y);
			setFlipHorz(entity.horzFlip);
			setFlipVert(entity.vertFlip);
			if(mScale != entity.entityScale.getEffectValue()){
				setScale(entity.entityScale.getEffectValue());
			}
			
			setAbsoluteValues();
		}
		///////////////////////////////////////
		public void update(DrawableObject entity){
			// Everything in this block, flips and scale included, is refreshed only when the
			// position moved; a flip or scale change alone on a still object is not picked up
			// here.
			if(entity.position.X != mParentPosX || entity.position.Y != mParentPosY)
			{
				setParentPos(entity.position.X, entity.position.Y);
				//update flips
				setFlipHorz(entity.horzFlip);
				setFlipVert(entity.vertFlip);
				
				//update scale
				if(mScale != entity.imageScale.getEffectValue())
				{
					setScale(entity.imageScale.getEffectValue());
				}
				
				//update absolute values
				setAbsoluteValues();
			}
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
		//////////////////////////////////////
		public boolean horizontalLineIntersection(float line){
			// Both comparisons are strict, so a line lying exactly on the bottom or top edge does
			// not count, unlike in pointIntersection.
			return (mBottom < line && mTop > line);
		}
		//////////////////////////////////////
		public boolean verticleLineIntersection(float line){
			return (mLeft < line && mRight > line);
		}
		///////////////////////////////////////
		public float getRelativeBotBound(){
			// Relative bounds are the half sizes around the box's own center, without the relative
			// offset or any scale.
			return -mHalfHeight;
		}
		public float getRelativeLeftBound(){
			return -mHalfWidth;
		}
		public float getRelativeRightBound(){
			return mHalfWidth;
		}
		public float getRelativeTopBound(){
			return mHalfHeight;
		}
		
}//end class

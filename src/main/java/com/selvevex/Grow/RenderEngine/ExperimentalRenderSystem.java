/*
 * Turns drawable game objects into pooled render elements and appends them to a draw queue shared
 * with the renderer. Each element gets a copy of the object's image, position, depth, scale, size,
 * scroll factor, flips, opacity and screen-space flag. The renderer's constructor replaces
 * mDrawQueue with its own list, so both sides fill and drain the same list. swap passes no queue,
 * only the camera, to the renderer's setDrawQueue.
 */
package com.selvevex.Grow.RenderEngine;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Utility.BaseObjectPool;
import com.selvevex.Grow.Utility.LinkedList;

public class ExperimentalRenderSystem extends RenderSystem {
	/**
	 * Caps the queue at 512 entries, while the pool holds twice that, 1024 elements.
	 */
	private static final int MAX_RENDER_OBJECTS_PER_FRAME = 512;
	public LinkedList<RenderElement> mDrawQueue;
	private BaseObjectPool<RenderElement> mRenderElementPool;
	
	public ExperimentalRenderSystem(){
		mDrawQueue = new LinkedList<RenderElement>(MAX_RENDER_OBJECTS_PER_FRAME);
		mRenderElementPool = new BaseObjectPool<RenderElement>(MAX_RENDER_OBJECTS_PER_FRAME * 2, RenderElement.class);
	}
	
	@Override
	public void swap(Renderer renderer, CameraEntity camera) {
		renderer.setDrawQueue(null, camera);
	}
	
	@Override
	public void scheduleForDraw(DrawableObject entity) {
		// Objects are dropped once the queue has no free slots. Objects with no image are skipped
		// without taking an element from the pool.
		if (entity != null && mDrawQueue != null && mDrawQueue.getAvailableCount() > 0){
			Drawable image = entity.getImage();
			if (image != null){
				RenderElement element = mRenderElementPool.get();
				element.image = image;
				element.position.X = entity.position.X;
				element.position.Y = entity.position.Y;
				element.posZ = entity.posZ;
				element.scale = entity.imageScale.getEffectValue();
				element.width = entity.getWidth();
				element.height = entity.getHeight();
				element.scaledHalfWidth = entity.getScaledHalfWidth();
				element.scaledHalfHeight = entity.getScaledHalfHeight();
				element.scrollFactor = entity.scrollFactor; 
				element.horzFlip = entity.horzFlip;
				element.vertFlip = entity.vertFlip;
				element.opacity = entity.opacity;
				element.isScreenSpace = entity.isScreenSpace;
				mDrawQueue.add(element);
			}
		}
	}
	
	@Override
	public void scheduleForDraw(RenderElement element) {
		if (element != null){
			mDrawQueue.add(element);
		}
	}
	
	@Override
	public RenderElement getRenderElement(DrawableImage image, DrawableObject entity) {
		RenderElement element = null;
		if (entity != null && image != null){
			element = mRenderElementPool.get();
			element.image = image;
			element.position.X = entity.position.X;
			element.position.Y = entity.position.Y;
			element.posZ = entity.posZ;
			element.scale = entity.imageScale.getEffectValue();
			element.width = entity.getWidth();
			element.height = entity.getHeight();
			element.scaledHalfWidth = entity.getScaledHalfWidth();
			element.scaledHalfHeight = entity.getScaledHalfHeight();
			element.scrollFactor = entity.scrollFactor; 
			element.horzFlip = entity.horzFlip;
			element.vertFlip = entity.vertFlip;
			element.opacity = entity.opacity;
			element.isScreenSpace = entity.isScreenSpace;
		}
		return element;
	}
}

package com.selvevex.Grow.RenderEngine;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Utility.TFixedSizeArray;
import com.selvevex.Grow.Utility.TObjectPool;

/**
 * Double-buffered draw queues: the game thread fills one queue while the renderer holds the other,
 * and each swap hands the filled one over and recycles the elements of the previous one.
 */
public final class GameRenderSystem extends RenderSystem
{
	private final static int DRAW_QUEUE_COUNT = 2;	
	
	/**
	 * Each queue holds at most this many elements per frame; the pool below is sized for both
	 * queues being full at once.
	 */
	private final static int MAX_RENDER_OBJECTS_PER_FRAME = 712;
	private TFixedSizeArray mRenderBuffer[] = new TFixedSizeArray[DRAW_QUEUE_COUNT];	
	/**
	 * Two queues of 712 each can hold 1424 elements at once, so the pool is sized to 712 * 2.
	 */
	private TObjectPool<RenderElement> mRenderElementPool = new TObjectPool<RenderElement>(MAX_RENDER_OBJECTS_PER_FRAME * 2, RenderElement.class);
	/**
	 * Index of the queue the game thread is currently filling; always 0 or 1.
	 */
	private int	mRenderBufferIndex;
	
	public GameRenderSystem()
	{
		for (int x=0; x<DRAW_QUEUE_COUNT; x++)
			mRenderBuffer[x] = new TFixedSizeArray<RenderElement>(MAX_RENDER_OBJECTS_PER_FRAME);		
		mRenderBufferIndex = 0;
	}
	
	
	
	
	/**
	 * Creates a new RenderElement objects which can be scheduled for drawing to the render engine at a later date. 
	 * This is mostly a convenience method for if you want to add the same image to multiple DrawableObjects and don't 
	 * want to incur the cost of creating multiple RenderElements for it. If you plan to draw the image only the once
	 * this will serve no benefit over scheduling the DrawableObject direct using scheduleForDraw(DrawableObject eg). 
	 * 
	 *  @param image 		The image you want to use on this object
	 *  @param drawableObj 	The drawableObj you want to set up this rendererElement from
	 *  
	 *  @return a properly set up RenderElement object corresponding to the drawableObj which can be scheduled for drawing,
	 *          or null if either argument is null
	 *  @see GameRenderSystem.scheduleForDraw
	 */
	@Override
	public RenderElement getRenderElement(DrawableImage image, DrawableObject drawableObj)
	{
		RenderElement element = null;

		if (drawableObj != null && image != null)
		{
			// The element comes from the pool and returns to it only when the queue it was
			// scheduled on is cleared, so an element made here but never scheduled is not recycled
			// by this class.
			element = mRenderElementPool.get();
			element.image 			= image;
			element.position.X 		= drawableObj.position.X;
			element.position.Y 		= drawableObj.position.Y; 
			element.posZ 			= drawableObj.posZ;
			// The scale and sizes are copied now, so later changes to the object do not affect
			// what is drawn from this element.
			element.scale 			= drawableObj.imageScale.getEffectValue(); 
			element.width 			= drawableObj.getWidth();
			element.height 			= drawableObj.getHeight();
			element.scaledHalfWidth = drawableObj.getScaledHalfWidth();
			element.scaledHalfHeight = drawableObj.getScaledHalfHeight();
			element.scrollFactor 	= drawableObj.scrollFactor;
			element.horzFlip 		= drawableObj.horzFlip;
			element.vertFlip 		= drawableObj.vertFlip;				
			element.opacity 		= drawableObj.opacity;
			element.isScreenSpace	= drawableObj.isScreenSpace;
		}
		
		return element;
	}
		
	
	
	/**
	 * Schedules a DrawableObject for drawing to the render engine. SCHEDULING AN OBJECT DOES NOT GUARANTEE IT WILL BE DRAWN.
	 * 
	 * @param entity	The DrawableObject you want to add to the draw queue
	 */
	@Override
	public void scheduleForDraw(DrawableObject entity)
	{
		if (entity != null)
		{
			Drawable image;
			image = entity.getImage();
			if (image != null)
			{				
				// Values are copied out of the entity so the renderer thread reads a snapshot
				// instead of an object the game thread keeps changing.
				RenderElement element = mRenderElementPool.get();
				element.image 			= image;
				element.position.X 		= entity.position.X;
				element.position.Y 		= entity.position.Y; 
				element.posZ 			= entity.posZ;
				element.scale 			= entity.imageScale.getEffectValue(); 
				element.width 			= entity.getWidth();
				element.height			= entity.getHeight();
				element.scaledHalfWidth = entity.getScaledHalfWidth();
				element.scaledHalfHeight = entity.getScaledHalfHeight();
				element.scrollFactor 	= entity.scrollFactor;
				element.horzFlip 		= entity.horzFlip;
				element.vertFlip 		= entity.vertFlip;				
				element.opacity 		= entity.opacity;
				element.isScreenSpace	= entity.isScreenSpace;
				
				mRenderBuffer[mRenderBufferIndex].add(element);
			}
		}
	}		
	
	
	
	/**
	 * Schedules a RenderElement for drawing to the render engine. SCHEDULING AN OBJECT DOES NOT GUARANTEE IT WILL BE DRAWN.
	 * 
	 * @param element	The RenderElement you want to add to the draw queue
	 */
	
	@Override
	public void scheduleForDraw(RenderElement element)
	{
		if (element != null)
		{
			// The same element may be scheduled more than once; each entry is recycled separately
			// when the queue is cleared.
			mRenderBuffer[mRenderBufferIndex].add(element);
		}
	}
	
	

	/**
	 * Returns every element in the given queue to the pool and empties the queue, working from the
	 * last entry to the first so that removeLast matches the element just recycled.
	 */
	private void clearQueue(int indexToClear)
	{
		TFixedSizeArray<RenderElement> buffer = mRenderBuffer[indexToClear];
		
		final int count = buffer.getCount() - 1;
		final Object[] objArray = buffer.getArray();
		for (int x=count; x>=0; --x)
		{
			RenderElement element = (RenderElement)objArray[x];
			mRenderElementPool.recycle(element);
			
			buffer.removeLast();
		}			

	}
	
	
	/**
	 * Swaps the render buffers and sets the new draw buffer in the Renderer given
	 *
	 * @param renderer	Renderer to set the new draw queue on
	 * @param cam		Camera whose position and view are copied to the renderer
	 */
	@Override
	public void swap(Renderer renderer, CameraEntity cam)
	{
		int renderToClear;
		
		// The queue just filled goes to the renderer before anything is cleared, so the renderer
		// always holds a complete frame.
		renderer.setDrawQueue(mRenderBuffer[mRenderBufferIndex], cam);
					
		// With two queues this always picks the other queue, the one the renderer was drawing
		// until the line above replaced it. Index 0 gives 1, index 1 gives 0.
		renderToClear = mRenderBufferIndex==0 ? 1 : mRenderBufferIndex-1;
		clearQueue(renderToClear);
	    
		// The next frame is filled into the queue that was just cleared.
		mRenderBufferIndex = (mRenderBufferIndex+1)%DRAW_QUEUE_COUNT;
	}	
	
	
	/**
	 * Empties the draw queues and removes the draw queue from the renderer
	 * 
	 * @param renderer	Gamerenderer used to execute stuff on renderer thread
	 */
	public void emptyQueues(GameRenderer renderer)
	{
		// The renderer lets go of the queue first, so it is not drawing elements while they are
		// being returned to the pool.
		renderer.setDrawQueue(null, null);
		
		for (int x=0; x<DRAW_QUEUE_COUNT; x++)
			clearQueue(x);
	}
}

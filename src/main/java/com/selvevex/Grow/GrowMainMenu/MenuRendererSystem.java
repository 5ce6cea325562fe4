package com.selvevex.Grow.GrowMainMenu;

import android.graphics.Canvas;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.RenderEngine.ContextParameters;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.RenderElement;
import com.selvevex.Grow.RenderEngine.RenderSystem;
import com.selvevex.Grow.RenderEngine.Renderer;
import com.selvevex.Grow.Utility.BaseObjectPool;
import com.selvevex.Grow.Utility.DebugLog;
import com.selvevex.Grow.Utility.TFixedSizeArray;

/**
 * Render system that draws the menu elements onto a canvas
 *
 */
public class MenuRendererSystem extends RenderSystem{


	/**Max Size of RenderElements*/
	private static final int MAX_RENDER_OBJECTS_PER_FRAME = 512;

	/** RenderElement list for this frame Update */
	public TFixedSizeArray<RenderElement> bitmapsToRender = new TFixedSizeArray<RenderElement>(MAX_RENDER_OBJECTS_PER_FRAME);
	
	/**RenderElement Pool*/
	private BaseObjectPool<RenderElement> mRenderElementPool = new BaseObjectPool<RenderElement>(MAX_RENDER_OBJECTS_PER_FRAME, RenderElement.class);;

	/**
	 * Get a render element
	 * @param image
	 * @param drawableObj
	 * @return
	 */
	@Override
	public RenderElement getRenderElement(DrawableImage image, DrawableObject drawableObj){

		/* Check for images and objects */
		RenderElement bitmap = null;

		ContextParameters params = ObjectRegistry.contextParameters;

		if(drawableObj != null){
			// Objects with no bitmap get a null element and a log line, and the caller must handle
			// that null.
			if(image != null && image.mImage != null){

				/* Position Bitmap with parameters */
				//This is for applying scales to effects
				float effectScale = drawableObj.imageScale.getEffectValue();

				/* Get a render element from the pool */
				bitmap = mRenderElementPool.get();
				bitmap.image = image;
				bitmap.position.X = drawableObj.position.X;
				bitmap.position.Y = drawableObj.position.Y;
				bitmap.posZ = drawableObj.posZ;
				// With density scaling, an effect scale of 2 on a density of 2 draws at scale 1.
				bitmap.scale = (drawableObj.isDensityScale)?effectScale / params.densityScale : effectScale;
				bitmap.width = drawableObj.getWidth();
				bitmap.height = drawableObj.getHeight();
				bitmap.scaledHalfWidth = drawableObj.getScaledHalfWidth();
				bitmap.scaledHalfHeight = drawableObj.getScaledHalfHeight();
				bitmap.scrollFactor = drawableObj.scrollFactor;
				bitmap.opacity = drawableObj.opacity;
				bitmap.isScreenSpace = drawableObj.isScreenSpace;

			} else {
				DebugLog.e("MenuRenderSystem", "Null Image");
			}
		}

		return bitmap;


	}
	
	/**
	 * Builds a render element for the object and schedules it for draw
	 * @param object
	 */
	@Override
	public void scheduleForDraw(DrawableObject object){
		if (object != null) {	
			/* Check for images and objects */
			Drawable image = object.getImage();
			// Non-bitmap drawables pass without a bitmap check; a DrawableImage is drawn only once
			// its bitmap is loaded.
			if(image != null && ((image instanceof DrawableImage == false) || ((DrawableImage)image).mImage != null)){

				ContextParameters params = ObjectRegistry.contextParameters;
				/* Position Bitmap with parameters */
				//This is for applying scales to effects
				float effectScale = object.imageScale.getEffectValue();

				/* Get a render element from the pool */
				RenderElement bitmap = mRenderElementPool.get();
				bitmap.image = image;
				bitmap.position.X = object.position.X;
				bitmap.position.Y = object.position.Y;
				bitmap.posZ = object.posZ;
				bitmap.scale = (object.isDensityScale)?effectScale / params.densityScale : effectScale;
				bitmap.width = object.getWidth();
				bitmap.height = object.getHeight();
				bitmap.scaledHalfWidth = object.getScaledHalfWidth();
				bitmap.scaledHalfHeight = object.getScaledHalfHeight();
				bitmap.scrollFactor = object.scrollFactor;
				bitmap.opacity = object.opacity;
				bitmap.isScreenSpace = object.isScreenSpace;
				// Flip flags are copied here but not by getRenderElement, so its elements keep
				// whatever flip the pool left.
				bitmap.horzFlip = object.horzFlip;
				bitmap.vertFlip = object.vertFlip;
				bitmapsToRender.add(bitmap);
			}
		}


	}

	/**
	 * Allows render elements to be scheduled and manipulated in the screen manager 
	 * @param element
	 */
	@Override
	public void scheduleForDraw(RenderElement element){
		if(element != null){
			// Elements scheduled here are recycled with the rest after drawing, so the caller
			// gives up ownership.
			bitmapsToRender.add(element);
		}
	}
	
	/**
	 * Draw all scheduled elements to the canvas
	 * @param c
	 */
	public void doDraw(Canvas c){

		/* Draw and recycle all elements */
		int count = bitmapsToRender.getCount();
		Object[] elements = bitmapsToRender.getArray();
		RenderElement element;
		// Elements draw in scheduling order, so later ones paint over earlier ones.
		for (int i = 0; i < count; ++i) {
			element = (RenderElement)elements[i];
			// The flip is set on the shared image each time, since several elements can use one
			// image.
			element.image.setFlip(element.horzFlip, element.vertFlip);
			ObjectRegistry.camera.processForDrawMenu(element);
			element.image.draw(element.position.X, element.position.Y, element.posZ, element.scale, element.scale, element.opacity, element.width, element.height, c);
		}
		
		/* Recycle all remaining elements and reset the list */
		swap(null, null);
	}
	
	/**
	 * Recycles all scheduled elements and clears the list
	 */
	@Override
	public void swap(Renderer renderer, CameraEntity cam){

		/* Recycle all remaining elements and reset the list */
		int count = bitmapsToRender.getCount();
		Object[] elements = bitmapsToRender.getArray();
		RenderElement element;
		for (int i = 0; i < count; ++i){
			element = (RenderElement)elements[i];
			element.recycle();
		}
		// The list is cleared only after each element is recycled, so none slips out of the pool.
		bitmapsToRender.clear();

	}




}

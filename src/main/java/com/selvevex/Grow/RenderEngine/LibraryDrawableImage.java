/*
 * Hands out DrawableImage objects for the renderer, each paired with a texture primitive.
 * getNewImage builds a fresh image, while both getRecyclableImage overloads take one from a fixed
 * pool and attach either a texture looked up by resource ID in the shared
 * ObjectRegistry.primativeLibrary or a primitive the caller supplies.
 */
package com.selvevex.Grow.RenderEngine;

import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.BaseObjectPool;

public class LibraryDrawableImage extends LibraryDrawable{
	private BaseObjectPool<DrawableImage> mDrawableBitmapPool;

	public LibraryDrawableImage() {
		// The pool holds 1024 DrawableImage objects, and getAvailableCount reports how many of
		// them are still free.
		mDrawableBitmapPool = new BaseObjectPool<DrawableImage>(1024, DrawableImage.class);
	}

	@Override
	public void init() {
	}
	
	@Override
	public DrawableImage getNewImage(int resourceID) {
		// This image is built outside the pool, so this path is not limited by the pool's
		// capacity.
		DrawableImage img = new DrawableImage();
		img.setPrimative( ObjectRegistry.primativeLibrary.allocateTexture(resourceID) );
		return img;
	}
	
	@Override
	public DrawableImage getRecyclableImage(int resourceID) {
		DrawableImage element = mDrawableBitmapPool.get();
		// A null from the pool is passed back to the caller unchanged, so callers of both
		// recyclable overloads must handle null.
		if (element != null) {
			element.setPrimative( ObjectRegistry.primativeLibrary.allocateTexture(resourceID) );
		}
		return element;
	}

	@Override
	public DrawableImage getRecyclableImage(PrimativeImage pImage) {
		DrawableImage element = mDrawableBitmapPool.get();
		if (element != null) {
			element.setPrimative( pImage );
		}
		return element;
	}
	
	@Override
	public void preloadTextures() {
	}

	public int getAvailableCount() {
		return mDrawableBitmapPool.getAvailableCount();
	}

	public void reset() {
		
	}
}

/*
 * Abstract contract for image libraries: initialisation, texture preloading, and handing out new
 * or recyclable DrawableImages by texture ID or by texture object.
 */
package com.selvevex.Grow.RenderEngine;

public abstract class LibraryDrawable
{
	public abstract void init();
	
	public abstract void preloadTextures();
	
	public abstract DrawableImage getNewImage(int textureID);
	public abstract DrawableImage getRecyclableImage(int textureID);
	public abstract DrawableImage getRecyclableImage(PrimativeImage textureObj);	
}

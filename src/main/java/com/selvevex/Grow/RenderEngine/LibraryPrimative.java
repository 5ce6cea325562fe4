/*
 * Declares the contract for a texture-primitive library: allocating a texture by resource ID,
 * preloading, and GL load, reload and delete hooks. It also holds three glyph-texture arrays that
 * subclasses create and fill.
 */
package com.selvevex.Grow.RenderEngine;

import android.content.Context;

import com.selvevex.Grow.Utility.TFixedSizeArray;

import javax.microedition.khronos.opengles.GL10;

public abstract class LibraryPrimative {
	public TFixedSizeArray<PrimativeImage> mWhiteNumberTextures;
	public TFixedSizeArray<PrimativeImage> mBlackNumberTextures;
	public TFixedSizeArray<PrimativeImage> mLevelNumberTextures;
	
	public abstract PrimativeImage allocateTexture(int resourceId);
	public abstract void allocate();
	public abstract void preloadTextures();

	public abstract void loadAll(Context mContext, GL10 gl);
	public abstract void flagAllForReload();
	public abstract void flagAllForDelete();
	public abstract void removeMarkForDelete(GL10 gl);
	public abstract void deleteAll(GL10 gl);
}

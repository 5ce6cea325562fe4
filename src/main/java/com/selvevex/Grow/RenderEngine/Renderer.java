/*
 * Adds hooks to Android's GLSurfaceView.Renderer for handing over a fixed-size draw queue with its
 * camera, waiting until drawing completes, pausing, surface loss, and loading, flushing or
 * deleting marked textures from a texture library.
 */
package com.selvevex.Grow.RenderEngine;

import android.opengl.GLSurfaceView;

import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Utility.TFixedSizeArray;

import javax.microedition.khronos.opengles.GL10;

public abstract class Renderer implements GLSurfaceView.Renderer {

	/**
	 * Public flag that tells whether textures are ready; no method declared here sets or reads it.
	 */
	public boolean TexturesReady;
	
	public abstract void requestDeleteMarkedTextures();
	public abstract void setDrawQueue(TFixedSizeArray<RenderElement> mDrawQueue, CameraEntity mActiveCamera);
	public abstract void waitDrawingComplete();
	public abstract void onDrawFrame(GL10 gl);
	public abstract void requestCallback();
	public abstract void requestTextureLoadCallback();
	public abstract void onPause();
	public abstract void loadTextures(GL10 gl, LibraryPrimativeTexture library);
	public abstract void flushTextures(GL10 gl, LibraryPrimativeTexture library);
	public abstract void onSurfaceLost();
}//public abstract class Renderer

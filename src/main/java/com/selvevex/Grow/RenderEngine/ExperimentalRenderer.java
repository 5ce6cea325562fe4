/*
 * Runs the GL side of the game. onDrawFrame blocks until setDrawQueue or onPause signals. It then
 * loads textures or fires the ready callback if either was requested, pops and draws the shared
 * queue, culls each element against a private camera copy, and recycles the popped elements.
 * ObjectRegistry.renderSystem must already be an ExperimentalRenderSystem, because the constructor
 * hands it this queue. mDrawLock guards the changed flag and the wait, and the instance monitor
 * keeps the camera copy from changing during a draw pass.
 */
package com.selvevex.Grow.RenderEngine;

import android.content.Context;

import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Game.RenderPartner;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.LinkedList;
import com.selvevex.Grow.Utility.TFixedSizeArray;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ExperimentalRenderer extends Renderer {
	private RenderPartner mGame;
	public boolean mDrawQueueChanged;
	public Object mDrawLock = new Object();
	public LinkedList<RenderElement> mDrawQueue;
	private boolean mCallbackRequested, mLoadTexturesRequested;
	private short TextureRequestCount, TextureLoadCount;
	private CameraEntity mCam = new CameraEntity();

	public ExperimentalRenderer(Context context, RenderPartner game) {
		mGame = game;
		mCallbackRequested = false;
		mLoadTexturesRequested = false;
		mDrawQueueChanged = true;
		TextureRequestCount = 0;
		TextureLoadCount = 0;
		mDrawQueue = new LinkedList<RenderElement>();
		ExperimentalRenderSystem expSystem = (ExperimentalRenderSystem)ObjectRegistry.renderSystem;
		expSystem.mDrawQueue = mDrawQueue;
	}

	public void loadTextures(GL10 gl, LibraryPrimativeTexture textureLibrary) {}
	public void flushTextures(GL10 gl, LibraryPrimativeTexture textureLibrary) {}
	public void requestDeleteMarkedTextures() {}
	
	public synchronized void waitDrawingComplete() {}

	public void onDrawFrame(GL10 gl) {
		ContextParameters cp = ObjectRegistry.contextParameters;
		RenderElement image;
		ObjectRegistry.framesPerSecond.update();
		
		// The while loop rechecks the flag after every wakeup, and an interrupt simply resumes the
		// wait. The flag is cleared so the next frame waits for a fresh signal.
		synchronized (mDrawLock) {
			
			if (!mDrawQueueChanged){
				while (!mDrawQueueChanged) {
					try {
						mDrawLock.wait();
					} catch (InterruptedException e) { }
				}
			}
			mDrawQueueChanged = false;
		}

		// Each requestTextureLoadCallback raises the request count, and each frame does one full
		// load. Two requests made before a frame therefore cause two loads over two frames before
		// TexturesReady is set and both counters return to 0.
		if (mLoadTexturesRequested) {
			ObjectRegistry.primativeLibrary.loadAll(ObjectRegistry.contextParameters.context, gl);
			TextureLoadCount++;
			if (TextureLoadCount == TextureRequestCount) {
				mLoadTexturesRequested = false;
				TexturesReady = true;
				TextureRequestCount = 0;
				TextureLoadCount = 0;
			}
		}

		// The callback runs on the thread calling onDrawFrame, after any texture load in the same
		// frame.
		if (mCallbackRequested) {
			mGame.onRendererReady();
			mCallbackRequested = false;
		}

		synchronized(this) {
			OpenGLSystem.setGL(gl);
			PrimativeTexture.beginDrawing(gl, cp.viewWidth, cp.viewHeight);

			if (mDrawQueue != null && mDrawQueue.getCount() > 0) {
				image = mDrawQueue.pop();
				while (image != null){
					if (mCam.processForDrawGame(image)){
						image.image.setFlip(image.horzFlip, image.vertFlip);
						image.image.draw(
								image.position.X,
								image.position.Y,
								image.posZ,
								image.scale,
								image.scale,
								image.opacity,
								image.width,
								image.height);
					}

					// A new signal during drawing clears the buffers and ends the pass. The
					// current element is not recycled, the rest stay queued, and clearing the flag
					// makes the next onDrawFrame wait again.
					if (mDrawQueueChanged){
						gl.glClear(GL10.GL_COLOR_BUFFER_BIT
								| GL10.GL_DEPTH_BUFFER_BIT);
						mDrawQueueChanged = false;
						break;
					} else {
						image.recycle();
					}
					image = mDrawQueue.pop();
				}
			}
			PrimativeTexture.endDrawing(gl);
			OpenGLSystem.setGL(null);
		}
	}

	@Override
	public synchronized void setDrawQueue(TFixedSizeArray<RenderElement> queue, CameraEntity camera) {
		if (camera != null){
			mCam.setPosition(camera.position.X, camera.position.Y);
			mCam.setViewSize(camera.getWidth(), camera.getHeight());
			mCam.GameScale = camera.GameScale;
		}
		
		synchronized (mDrawLock) {
			mDrawQueueChanged = true;
			mDrawLock.notify();
		}
	}

	@Override
	public void requestCallback() {
		mCallbackRequested = true;
	}

	@Override
	public void requestTextureLoadCallback() {
		TextureRequestCount++;
		mLoadTexturesRequested = true;
	}

	/**
	 * Sets the flag and notifies so that a thread blocked in onDrawFrame is released.
	 */
	public synchronized void onPause() {
		synchronized (mDrawLock) {
			mDrawQueueChanged = true;
			mDrawLock.notify();
		}
	}

	/**
	 * Sets fixed GL state once per surface: 2D texturing on, depth test, dithering and lighting
	 * off, flat shading, textures modulated by the current color, and a black clear color.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glClearColor(0f, 0f, 0f, 1);
		gl.glShadeModel(GL10.GL_FLAT);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_DITHER);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
				GL10.GL_MODULATE);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
	}
	
	public void onSurfaceLost(){
	}
}

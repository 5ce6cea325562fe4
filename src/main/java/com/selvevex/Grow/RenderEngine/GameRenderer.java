package com.selvevex.Grow.RenderEngine;

import android.content.Context;

import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Game.RenderPartner;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.TFixedSizeArray;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws on the GL thread the queue that GameRenderSystem hands over, waiting for a new queue
 * before each frame.
 */
public class GameRenderer extends Renderer
{
	// Draw queue handed over by the game thread when it requests a swap
	// (by using swap()).
	private TFixedSizeArray<RenderElement> 	mDrawQueue;	
	
	private CameraEntity mCam;
	
	private RenderPartner mGame;	
	private boolean mCallbackRequested;
			
	private boolean mLoadTexturesRequested;  
	private boolean mRequestDeleteMarkedTextures; 
	
	private int queueChangeCount = 0;
		
	/**
	 * Set by setDrawQueue and onPause and cleared by onDrawFrame; read and written under mDrawLock
	 * except for the check inside the draw loop.
	 */
	public boolean mDrawQueueChanged;
	public Object mDrawLock = new Object();
	
	/**
	 * Counts texture load requests not yet served; loading ends only once the number of loads
	 * catches up with it.
	 */
	private short TextureRequestCount;
	private short TextureLoadCount;

	
	public GameRenderer(Context context, RenderPartner game)
	{
		mCam = new CameraEntity();
		
		mGame = game;
		
		mCallbackRequested = false;
		mLoadTexturesRequested = false;		
		
		mRequestDeleteMarkedTextures = false;
		
		mDrawQueueChanged = true;
		TextureRequestCount = 0;
		TextureLoadCount = 0;		
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		ContextParameters param = ObjectRegistry.contextParameters;
		
		synchronized (mDrawLock) {
			// Blocks the GL thread until a new queue arrives, so the same queue is never drawn
			// twice in a row. The loop guards against spurious wakeups and interrupts.
			if (mDrawQueueChanged == false)
			{
				while (mDrawQueueChanged == false)
				{
			    	try {
			    		mDrawLock.wait();
			    	}
			    	catch (InterruptedException  e) {}				
				}
			}
			mDrawQueueChanged = false;
		}
		
		// Check for a request to remove the textures marked for delete
		if (mRequestDeleteMarkedTextures)
		{
			ObjectRegistry.primativeLibrary.removeMarkForDelete(gl);
			mRequestDeleteMarkedTextures = false;
		}
				
		// Check for a request to load textures
		if (mLoadTexturesRequested)
		{	
			// Load all textures from the library
			ObjectRegistry.primativeLibrary.loadAll(ObjectRegistry.contextParameters.context, gl);

			// Each frame with a pending request runs loadAll once. Two requests therefore cause
			// two loads before TexturesReady is set.
			TextureLoadCount++;
			
			if (TextureLoadCount == TextureRequestCount)
			{
				mLoadTexturesRequested = false;
				TexturesReady = true;

				TextureRequestCount = 0;
				TextureLoadCount = 0;
			}
		}
		
		
		// Check for a request to send Synchronization callback
		if (mCallbackRequested)
		{
			mGame.onRendererReady();
			mCallbackRequested = false;
		}
		
		// Holding this monitor keeps setDrawQueue, which is also synchronized, from swapping the
		// queue in the middle of a frame, except through the check below.
		synchronized(this) {
			
			OpenGLSystem.setGL(gl);
			PrimativeTexture.beginDrawing(gl, param.viewWidth, param.viewHeight);
						
			// draw drawQueue (if set)
			if ((mDrawQueue != null) && (mDrawQueue.getCount() > 0))
			{				
				RenderElement element;
				int count = mDrawQueue.getCount();
				Object[] objArray = mDrawQueue.getArray();
				
				// Draw all sprites in drawQueue
				for (int x = 0; x < count; x++)
				{
					// if queue changed, clear the render again and restart the loop
					if (mDrawQueueChanged)
					{						
						gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
						mDrawQueueChanged = false;
						
						x = 0;
						count = mDrawQueue.getCount();
						objArray = mDrawQueue.getArray();
						
						queueChangeCount++;
					}
					
					element = (RenderElement)objArray[x];
					
					// Let the camera decide whether the element gets drawn
					if (element != null)
					{
						// Elements the camera rejects are skipped for this frame.
						if (mCam.processForDrawGame(element))
						{
							element.image.setFlip(element.horzFlip, element.vertFlip);
							element.image.draw(element.position.X, element.position.Y, element.posZ, element.scale, element.scale, element.opacity, element.width, element.height);
						}
					}
				}
			}
			
			PrimativeTexture.endDrawing(gl);
			OpenGLSystem.setGL(null);
						
		} // synchronized(this)					
		
	}
	
	

	@Override
	public synchronized void setDrawQueue(TFixedSizeArray<RenderElement> drawQueue, CameraEntity cam)
	{	
		// The previous queue is not cleared here; GameRenderSystem clears it once this call
		// returns.
		mDrawQueue = drawQueue;
		
		// A null camera, as passed by emptyQueues, keeps the last camera settings.
		if (cam != null)
		{
			mCam.setPosition(cam.position);
			mCam.setViewSize(cam.getWidth(), cam.getHeight());
			mCam.GameScale = cam.GameScale;
		}
		
		synchronized (mDrawLock)
		{
			mDrawQueueChanged = true;
			mDrawLock.notify();		
		}
						
	}
	
	
	
	@Override
	public void requestCallback()
	{
		mCallbackRequested = true;
	}	
	
	
	@Override
	public void requestTextureLoadCallback()
	{
		TextureRequestCount++;
		mLoadTexturesRequested = true;
	}
	
	
	@Override
	public void requestDeleteMarkedTextures()
	{
		mRequestDeleteMarkedTextures = true;
	}
	
				
	@Override
	public synchronized void waitDrawingComplete()
	{						
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);     // favour speed for perspective correction
        gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);							 // set color buffer value (black) for clear
        gl.glShadeModel(GL10.GL_FLAT); 										 // set color model to flat shading
        gl.glDisable(GL10.GL_DEPTH_TEST); 									 // do not perform depth testing 
        gl.glEnable(GL10.GL_TEXTURE_2D);									 // enable textures
        gl.glEnable(GL10.GL_POINT_SMOOTH);									 // enable point smoothing

        // Turn off stuff we're not using
        gl.glDisable(GL10.GL_DITHER);										 // dither off
        gl.glDisable(GL10.GL_LIGHTING);										 // lighting off
        
        // Set the array colour blend mode
        gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE); // Set the texture environment
        
        // Clear screen
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);	
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
        gl.glViewport(0, 0, width, height);
	}

	@Override
	public void loadTextures(GL10 gl, LibraryPrimativeTexture library)
	{
	}
	
	
	@Override
	public void flushTextures(GL10 gl, LibraryPrimativeTexture library)
	{
	}	
	

	@Override
	public void onSurfaceLost()
	{
	}
	
	@Override
	public synchronized void onPause() {
		// Wakes a GL thread blocked in onDrawFrame so it does not stay parked while paused.
		synchronized (mDrawLock)
		{
			mDrawQueueChanged = true;
			mDrawLock.notify();
		}		
	}
	
}

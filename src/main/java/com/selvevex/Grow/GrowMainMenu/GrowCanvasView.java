package com.selvevex.Grow.GrowMainMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selvevex.Grow.ObjectRegistry;

/**
 * The thread field is static, so one render thread outlives views and is handed the holder of each
 * new view.
 */
public class GrowCanvasView extends SurfaceView implements SurfaceHolder.Callback {


	/** Tells whether resources are ready for allocation */
	public static boolean isResourceReady;

	/** Time of the last cycle */
	private long mLastTime = 0;
	/**
	 * Set by several methods to make the render loop sleep 500ms once on its next pass.
	 */
	private boolean mForceSleep = false;

	/** The thread of this canvas */
	private static GrowCanvasThread thread;

	public class GrowCanvasThread extends Thread {

		/** Handle to the surface manager object we interact with */
		private SurfaceHolder mSurfaceHolder;
		
		/**Tells whether this is the first pass*/
		private boolean mFirstPass;
		
		/**Tells whether this is the second pass*/
		private boolean mSecondPass;
		
		/** Indicate whether the thread loop should keep running */
		private boolean mRun;
		
		/**Set the thread to pause*/
		private boolean mPause;
		

		public GrowCanvasThread (SurfaceHolder surfaceHolder, Context context) {

			// get handles to some important objects
			mSurfaceHolder = surfaceHolder;
			mFirstPass = true;
			mSecondPass = true;
			mRun = false;
			mPause = false;
		}

		/**
		 * Store updated holder
		 */
		public void updateHolder(SurfaceHolder surfaceHolder){
			mSurfaceHolder = surfaceHolder;
		}
		
		/**
		 * Start the thread from the first pass
		 */
		public void doStart(){
			// Both flags are set first so the loop waits in the loading passes rather than drawing
			// at once.
			setPause(true);
			setRunning(true);
			mFirstPass = true;
			mSecondPass = true;
			// A Thread can only be started once, so start is skipped when the thread is already
			// running.
			if(!isAlive()) 
				start();
			doForceSleep();
			setName("GrowCanvasView");
		}
		
		/**
		 * Start the thread skipping the loading passes
		 */
		public void doStartFromResume(){

			setPause(true);
			setRunning(true);
			// Clearing both passes skips texture preload and allocation, so the loop only draws
			// once unpaused.
			mFirstPass = false;
			mSecondPass = false;
			if(!isAlive()) 
				start();
			doForceSleep();
			setName("GrowCanvasView");
		}
		
		/**
		 * Stop the thread
		 */
		public void doStop(){
			setPause(true);
			setRunning(false);
		}
		
		/**
		 *Forces thread to sleep for 500ms 
		 */
		public void doForceSleep(){
			mForceSleep = true;
		}
		
		/**
		 * Used to pause the thread without actually stopping it
		 */
		public synchronized void setPause(boolean b){
			mPause = b;
			//Force thread to sleep for 500ms with this command
			mForceSleep = true;
		}
		
		/**
		 * Used to stop this thread
		 */
		private synchronized void setRunning(boolean b){
			mRun = b;
			//Force thread to sleep for 500ms with this command
			mForceSleep = true;
		}
		
		

		/**
		 * Loop order: first pass preloads textures, second pass waits for isResourceReady then
		 * allocates and unpauses, then each later pass draws a frame unless paused.
		 */
		@Override
		public void run() {

			Canvas c;

			while(mRun){
				if(mFirstPass)
				{
					//Preload all texture to be used
					ObjectRegistry.mainMenuThread.preloadTextures();
					// Cleared after preload, so a failed preload is not retried within the run.
					mFirstPass = false;
				} else if(mSecondPass && isResourceReady)
				{
					//Allocate Objects for use
					ObjectRegistry.mainMenuThread.allocate();
					ObjectRegistry.mainMenuThread.init();
					mSecondPass = false;
					// Drawing starts only after allocation, since it is this pass that clears the
					// pause set by doStart.
					mPause = false;
				} else if(!mPause){
					c = null;
					try {
						c = mSurfaceHolder.lockCanvas(null);
						if(c != null){
							ObjectRegistry.mainMenuThread.update();
							// Drawing is synchronized on the holder, while update runs outside the
							// lock.
							synchronized (mSurfaceHolder) {
								((MenuRendererSystem)ObjectRegistry.renderSystem).doDraw(c);
							}
						}
					} finally {
						// do this in a finally so that if an exception is thrown
						// during the above, we don't leave the Surface in an
						// inconsistent state
						if (c != null) {
							mSurfaceHolder.unlockCanvasAndPost(c);
						}
					}
				}


				//Set the time for this loop
				long now = System.currentTimeMillis();
				// On the first pass mLastTime is 0, so the delta is the full clock value and no
				// short-cycle sleep occurs.
				long finalDelta = now - mLastTime;
				mLastTime = now;

				try {
					//Short cycles and forced sleeps wait before the next loop
					if(finalDelta < 16 || mForceSleep){ 
						if(mForceSleep){
							mForceSleep = false;
							sleep(500);
						} else
							//Sleep for remainder of cycle
							sleep(32 - finalDelta);
					}
				} catch (InterruptedException ie) {}
			}
		}
	}

	
	public GrowCanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);


		isResourceReady = false;


		SurfaceHolder holder = getHolder();

		// A new view reuses the surviving static thread and only swaps in its holder.
		if(thread != null)
			thread.updateHolder(holder);
		else 
			thread = new GrowCanvasThread(holder, context); 


	}

	public void setPause(boolean b){
		if(thread != null)
		thread.setPause(b);
	}
	
	public void setRunning(boolean b){
		if(thread != null)
		thread.setRunning(b);
	}


	public void doStartFromResume(){
		if(thread != null)
		thread.doStartFromResume();
	}

	public void doStart(){
		if(thread != null)
		thread.doStart();
	}
	
	public void doStop(){
		if(thread != null){
			thread.doStop();
			// The thread is dropped after stopping, so a later view builds a fresh one, and until
			// then these calls do nothing.
			thread = null;
		}
	}

	public void doForceSleep(){
		if(thread != null)
		thread.doForceSleep();
	}

	/**
	 * Called when the canvas is changed
	 * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder, int, int, int)
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * Called when the canvas is created
	 * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
	 */
	public void surfaceCreated(SurfaceHolder holder) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {}





}

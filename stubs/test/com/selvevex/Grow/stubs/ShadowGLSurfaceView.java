// Stands in for the host's GL surface: Robolectric's GLSurfaceView never calls its renderer, so
// this one runs the renderer on a thread of its own with a do-nothing GL object (NullGL).
package com.selvevex.Grow.stubs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * setRenderer starts a GL thread that calls onSurfaceCreated, onSurfaceChanged with the view's size
 * and then onDrawFrame over and over; onPause holds the thread between frames, onResume gives it a
 * new surface (the GL context of a paused view is lost), and leaving the window ends it. It extends
 * the SurfaceView stand-in, as Robolectric asks of a subclass's shadow.
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowCanvasSurfaceView {

	@RealObject
	private GLSurfaceView view;

	private final Object lock = new Object();
	private boolean paused;
	private boolean exited;
	private boolean surfaceLost = true;

	@Implementation
	protected void setRenderer(final GLSurfaceView.Renderer renderer) {
		Thread glThread = new Thread(new Runnable() {
			public void run() {
				GL10 gl = NullGL.create();
				while (waitUntilRunning()) {
					if (surfaceLost) {
						surfaceLost = false;
						// The config is null here, where Android passes the chosen EGLConfig. A
						// later size change never calls onSurfaceChanged, unlike Android.
						renderer.onSurfaceCreated(gl, null);
						renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
					}
					renderer.onDrawFrame(gl);
				}
			}
		}, "GLThread");
		glThread.setDaemon(true);
		glThread.start();
	}

	/**
	 * Holds the GL thread while the view is paused or not yet laid out (it has no surface then);
	 * false once the view has gone away.
	 */
	private boolean waitUntilRunning() {
		synchronized (lock) {
			while ((paused || view.getWidth() == 0) && !exited) {
				try {
					lock.wait(paused ? 0 : 10);
				} catch (InterruptedException e) {
					return false;
				}
			}
			return !exited;
		}
	}

	@Implementation
	protected void onPause() {
		synchronized (lock) {
			paused = true;
			surfaceLost = true;
		}
	}

	@Implementation
	protected void onResume() {
		synchronized (lock) {
			paused = false;
			lock.notifyAll();
		}
	}

	@Implementation
	protected void onDetachedFromWindow() {
		synchronized (lock) {
			exited = true;
			lock.notifyAll();
		}
		reflector(GLSurfaceViewReflector.class, view).onDetachedFromWindow();
	}

	@ForType(GLSurfaceView.class)
	interface GLSurfaceViewReflector {
		@Direct
		void onDetachedFromWindow();
	}
}

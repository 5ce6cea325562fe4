// Stands in for the drawing surface of a SurfaceView (Robolectric's holder locks no canvas):
// lockCanvas hands out a Canvas over a bitmap of the view's size, unlockCanvasAndPost takes it back.
package com.selvevex.Grow.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowCanvasSurfaceView extends ShadowSurfaceView {

	@RealObject
	private SurfaceView mView;

	private final CanvasHolder mHolder = new CanvasHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return mHolder;
	}

	/**
	 * The view's surface: one bitmap of the view's size, drawn through one canvas at a time.
	 */
	public class CanvasHolder extends FakeSurfaceHolder {
		private Bitmap mBitmap;
		private Canvas mLocked;
		private int mPosted;

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		/**
		 * Null while the view has no size yet (not laid out) or the canvas is already locked,
		 * as a real holder answers when there is no surface to draw on.
		 */
		@Override
		public synchronized Canvas lockCanvas(Rect dirty) {
			// The dirty rectangle is ignored here. On Android it is an in-out argument that the
			// surface may enlarge.
			int width = mView.getWidth();
			int height = mView.getHeight();
			if (width <= 0 || height <= 0 || mLocked != null) {
				return null;
			}
			if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
				mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			}
			mLocked = new SurfaceCanvas(mBitmap);
			return mLocked;
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			if (canvas == null || canvas != mLocked) {
				throw new IllegalStateException("canvas was not locked by this holder");
			}
			mLocked = null;
			mPosted++;
		}

		/** Frames drawn and posted so far */
		public synchronized int getPostedFrames() {
			return mPosted;
		}
	}

	/**
	 * Canvas over the surface's bitmap. Robolectric's canvas copies a bitmap's pixels to the
	 * point it is drawn at (its legacy graphics ignore the canvas scale) and fails when the bitmap
	 * reaches past the surface's edge, so only the part that lies on the surface is drawn, as a
	 * real surface clips it.
	 */
	static class SurfaceCanvas extends Canvas {
		private final int mWidth;
		private final int mHeight;

		SurfaceCanvas(Bitmap surface) {
			super(surface);
			mWidth = surface.getWidth();
			mHeight = surface.getHeight();
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			int x = (int) left;
			int y = (int) top;
			int fromX = Math.max(0, -x);
			int fromY = Math.max(0, -y);
			int width = Math.min(bitmap.getWidth(), mWidth - x) - fromX;
			int height = Math.min(bitmap.getHeight(), mHeight - y) - fromY;
			if (width <= 0 || height <= 0) {
				return;
			}
			if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
				super.drawBitmap(bitmap, left, top, paint);
			} else {
				super.drawBitmap(Bitmap.createBitmap(bitmap, fromX, fromY, width, height), x + fromX, y + fromY, paint);
			}
		}
	}
}

/*
 * Steps through an array of images on a fixed per-frame timer and draws the current image through
 * either the texture path or the Canvas path. setAnimation must run before update, setFlip or
 * draw, since all of them read the array. reset clears the frame index, the frame count and the
 * playback flags but keeps the array and the current image. Depending on isReplay and
 * isLoopReverse, playback holds on the last frame, wraps back to the first, or bounces back and
 * forth.
 */
package com.selvevex.Grow.RenderEngine;

import android.graphics.Canvas;

import com.selvevex.Grow.Utility.Timer;

public class DrawableAnimation extends Drawable {
	
	private PrimativeImage[] mTextures;
	private PrimativeImage mCurrentImage;
	public boolean isLoopReverse, isReplay;
	private boolean mIsInLoopBackward;
	private Timer mTimePerFrame;
	private int mCurrentTextureIndex, mNumberOfFrames, mLastIndex;

	public DrawableAnimation() {
		super();
		mTimePerFrame = new Timer(0L);
		reset();
	}

	public void reset(){
		mTimePerFrame.reset();
		isLoopReverse = false;
		mIsInLoopBackward = false;
		isReplay = true;
		mIsDoneAnimation = false;
		mCurrentTextureIndex = 0;
		mNumberOfFrames = 0;
	}
	
	public void setAnimation(PrimativeImage[] textures, long timePerFrame){
		setAnimation(textures);
		mTimePerFrame.set(timePerFrame);
		mTimePerFrame.reset();
	}
	
	/**
	 * Takes its size and crop from the first frame. A null array only clears mTextures and leaves
	 * the previous size and crop as they were.
	 */
	public void setAnimation(PrimativeImage[] textures){
		mTextures = textures;
		if (mTextures != null){
			mCurrentImage = mTextures[0];
			mWidth = mCurrentImage.width;
			mHeight = mCurrentImage.height;
			mWidthHalf = mCurrentImage.width / 2;
			mHeightHalf = mCurrentImage.height /2;
			mNumberOfFrames = mTextures.length;
			mLastIndex = mNumberOfFrames - 1;
			setCrop(0, mHeight, mWidth, mHeight);
		}
	}
	
	/**
	 * Crops using the first frame's size for every frame. A horizontal flip starts the crop at the
	 * right edge with a negative width, and a vertical flip starts it at 0 with a positive stored
	 * height.
	 */
	public void setFlip(boolean horz, boolean vert){
		PrimativeImage texture = mTextures[0];
		int cropX = horz ? texture.width : 0;
		int cropY = vert ? 0 : texture.height;
		int cropWidth = horz ? -texture.width : texture.width; 
		int cropHeight = vert ? -texture.height : texture.height;
		setCrop(cropX, cropY, cropWidth, cropHeight);
	}
	
	public void setTimePerFrame(long timePerFrame){
		mTimePerFrame.set(timePerFrame);
	}

	public void update() {
		PrimativeImage img;
		mTimePerFrame.update();
		if (mTimePerFrame.isTimeUp()) {
			mTimePerFrame.reset();
			// Moving backward ignores mIsDoneAnimation. Moving forward stops once the last frame
			// is reached with isReplay false, so that frame stays on screen on every later tick.
			if (mIsInLoopBackward) {
				mCurrentTextureIndex--;
			} else if (!mIsDoneAnimation) {
				mCurrentTextureIndex++;
			}

			img = mTextures[mCurrentTextureIndex];
			mCurrentImage = img;

			if (mCurrentTextureIndex == mLastIndex) {
				mIsDoneAnimation = true;
				if (isReplay) {
					if (isLoopReverse) {
						// Bouncing with 3 frames shows 0,1,2,1,0,1,2. The index counts down until
						// it reaches 0, where the branch below turns it forward again.
						mIsInLoopBackward = true;
					} else {
						// -1 makes the next tick's increment land on frame 0, so 3 frames wrap as
						// 0,1,2,0,1,2.
						mCurrentTextureIndex = -1;
					}
					mIsDoneAnimation = false;
				}
			} else if (mCurrentTextureIndex == 0) {
				mCurrentTextureIndex = 0;
				mIsInLoopBackward = false;
			}
		}
	}
	
	public void draw(float xPos, float yPos, float posZ, float scaleX, float scaleY, float opacity, int width, int height) {
		PrimativeTexture.drawTexture(xPos, yPos, posZ, scaleX, scaleY, opacity, width, height, (PrimativeTexture)mCurrentImage, mCrop);
	}
	
	public void draw(float xPos, float yPos, float posZ, float scaleX, float scaleY, float opacity, int width, int height, Canvas canvas) {
		PrimativeBitmap.draw(xPos, yPos, posZ, scaleX, scaleY, opacity, width, height, mCrop[0] != 0, (PrimativeBitmap)mCurrentImage, canvas);
	}
}

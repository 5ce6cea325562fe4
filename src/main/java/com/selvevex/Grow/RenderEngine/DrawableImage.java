/*
 * Wraps one image and draws it through either the texture path or the Canvas path. setFlip
 * rewrites the crop values to mirror the image. setPrimative must be called before drawing, and
 * setFlip does nothing until then.
 */
package com.selvevex.Grow.RenderEngine;

import android.graphics.Canvas;

public class DrawableImage extends Drawable {

	public PrimativeImage mImage;

	public DrawableImage() {
		super();
	}

	public void update() {}
	public void reset(){}
	/**
	 * Changes only the reported size. The half sizes and the crop keep their old values.
	 */
	public void resize(int width, int height) {
		mWidth = width;
		mHeight = height;		
	}

	public void setFlip(boolean horz, boolean vert){
		if (mImage != null){
			int cropX = horz ? mImage.width : 0;
			int cropY = vert ? 0 : mImage.height;
			int cropWidth = horz ? -mImage.width : mImage.width; 
			int cropHeight = vert ? -mImage.height : mImage.height;
			setCrop(cropX, cropY, cropWidth, cropHeight);
		}
	}
	
	/**
	 * Resets the crop to the unflipped form, so any earlier flip is dropped until setFlip is
	 * called again.
	 */
	public void setPrimative(PrimativeImage texture) {
		mImage = texture;
		mWidth = texture.width;
		mHeight = texture.height;
		setWidthHeight(texture.width, texture.height);
		setCrop(0, mHeight, mWidth, mHeight);
	}

	public PrimativeImage getTexture() {
		return mImage;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
	
	public void draw(float xPos, float yPos, float posZ, float scaleX, float scaleY, float opacity, int width, int height, Canvas canvas) {
		// mCrop[0] is non-zero only after a horizontal flip of an image with non-zero width, so
		// this argument passes whether that flip is set.
		PrimativeBitmap.draw(xPos, yPos, posZ, scaleX, scaleY, opacity, width, height, mCrop[0] != 0, (PrimativeBitmap)mImage, canvas);	
	}
	
	public void draw(float xPos, float yPos, float posZ, float scaleX, float scaleY, float opacity, int width, int height) {
		PrimativeTexture.drawTexture(xPos, yPos, posZ, scaleX, scaleY, opacity, width, height, (PrimativeTexture)mImage, mCrop);	
	}
}

/*
 * Renders text through a PrimativeText that it owns. Line spacing, alignment, color, stroke, line
 * width, text and shadow settings pass straight through to that object. Only the Canvas draw path
 * draws anything; the texture path, update, reset and setFlip do nothing.
 */
package com.selvevex.Grow.RenderEngine;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawableText extends Drawable {
	private PrimativeText mImage;

	public DrawableText() {
		super();
		mImage = new PrimativeText();
	}
	
	public void setLineSpacing(float lineSpacing){
		mImage.lineSpacing = lineSpacing;
	}
	
	public void setAlignment(Paint.Align alignment){
		mImage.alignment = alignment;
	}

	public void setColor(int color){
		mImage.color = color;
	}
	
	public void setStrokeWidth(int strokeWidth){
		mImage.strokeWidth = strokeWidth;
	}
	
	public void setLineWidth(int charactersInLine){
		mImage.setLineWidth(charactersInLine);
	}

	public void setText(String localizedText){
		mImage.setText(localizedText);
	}
	
	public void setDropShadow(boolean visible){
		mImage.dropShadow = visible;
	}
	
	public void update() {}
	public void reset(){}
	public void setFlip(boolean horz, boolean vert){}
	
	/**
	 * Changes only the reported size. The half sizes and the crop keep their old values.
	 */
	public void resize(int width, int height) {
		mWidth = width;
		mHeight = height;		
	}

	public void setImage(PrimativeImage texture) {
		// Replaces the owned text object, so settings made earlier through the setters stay on the
		// old object. The argument must be a PrimativeText, or the cast throws ClassCastException.
		mImage = (PrimativeText)texture;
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

	@Override
	public void draw(float xPos, float yPos, float posZ, float scaleX, float scaleY, float opacity, int width, int height) {}
	
	@Override
	public void draw(float xPos, float yPos, float posZ, float scaleX, float scaleY, float opacity, int width, int height, Canvas canvas) {
		PrimativeText.draw(xPos, yPos, posZ, scaleX, scaleY, opacity, width, height, mImage, canvas);		
	}
}

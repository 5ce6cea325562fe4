/*
 * Draws an integer as a row of digit images taken from a shared digit set, with optional thousands
 * commas and a leading plus, minus or x sign. setNumber builds the image list lowest digit first,
 * so both draw methods walk it backwards to lay the glyphs out left to right. Each glyph overlaps
 * the previous one by the negative tracking, starting from a position chosen by the alignment.
 */
package com.selvevex.Grow.RenderEngine;

import android.graphics.Canvas;

import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.TFixedSizeArray;

public class DrawableNumber extends Drawable {
	public boolean showComma;
	public byte showPlusMinus;
	private int mNumber;
	private float mTracking;
	private int mAlignment;
	private TFixedSizeArray<PrimativeImage> mTextures;
	private TFixedSizeArray<PrimativeImage> mReference;
	public static int PlusIndex = 10, MinusIndex = 11, CommaIndex = 12, XIndex = 13; 
	public static byte 
		AlignLeft = 0, 
		AlignRight = 1, 
		AlignCenter = 2, 
		StyleWhite = 0, 
		StyleBlack = 1, 
		StyleLevel = 2, 
		ShowPlusMinusNone = 0, 
		ShowMinus = 1, 
		ShowPlus = 2,
		ShowX = 3;

	public DrawableNumber() {
		super();
		mTextures = new TFixedSizeArray<PrimativeImage>(15);
		mTracking = -12;
		mAlignment = AlignRight;
		// setStyle must come before reset, because reset reads the first image of the chosen set
		// for its size. setStyle also replaces the tracking assigned above.
		setStyle(StyleWhite);
		showPlusMinus = ShowPlusMinusNone;
		showComma = false;
		reset();
	}
	
	public void setNumber(int number) {
		// The list is rebuilt only when the number changes or the list is empty. Changing
		// showComma or showPlusMinus alone has no effect until the number changes or reset clears
		// the list.
		if (mNumber != number || mTextures.getCount() <= 0) {
			// A negative number, such as the score of a locked level, is drawn as zero.
			int temp = Math.max(number, 0);
			int count = 0;
			mNumber = number;
			mTextures.clear();
			// Digits are added least significant first, and do-while gives 0 a single digit. With
			// commas, 1234567 is stored as 7,6,5,comma,4,3,2,comma,1. A comma is added only while
			// digits remain, so 123 gets none.
			do {
				mTextures.add(mReference.get(temp % 10));
				temp /= 10;
				if (showComma){
					count++;
					if (count == 3){
						count = 0;
						if (temp > 0){
							mTextures.add(mReference.get(CommaIndex));
						}
					}
				}
			} while (temp > 0);

			// The sign is added last, so the reversed draw loop places it first, at the left.
			if (showPlusMinus == ShowPlus) {
				mTextures.add(mReference
						.get(PlusIndex));
			} else if (showPlusMinus == ShowMinus) {
				mTextures.add(mReference
						.get(MinusIndex));
			} else if (showPlusMinus == ShowX) {
				mTextures.add(mReference
						.get(XIndex));
			}
		}
	}

	public void setAlignment(byte alignment) {
		mAlignment = alignment;
	}

	public void setStyle(byte style) {
		if (style == StyleWhite) {
			mReference = ObjectRegistry.primativeLibrary.mWhiteNumberTextures;
		} else if (style == StyleBlack) {
			mReference = ObjectRegistry.primativeLibrary.mBlackNumberTextures;
		} else if (style == StyleLevel) {
			mReference = ObjectRegistry.primativeLibrary.mLevelNumberTextures;
		}

		mWidth = mReference.get(0).width;
		mHeight = mReference.get(0).height;
		// Tracking is a negative gap of width / 2.67. For 32-pixel digits it is about -11.99.
		mTracking = -mWidth / 2.67f;
	}
	
	public int getDigitCount(){
		return mTextures.getCount();
	}
	
	public int getNumber(){
		return mNumber;
	}
	
	public void setFlip(boolean horz, boolean vert){
		
	}
	
	public void update() {}
	
	/**
	 * Uses the width passed in, not mWidth. With width 32, tracking -12, scale 1 and 3 glyphs,
	 * each step is 20, and the start is xPos + 4 for left, xPos - 48 for right and xPos - 18 for
	 * center. Any other alignment value starts at xPos.
	 */
	public float getStartingXPosition(float xPos, float scaleX, int width){
		int count = mTextures.getCount();
		float startingPosition = xPos;
		
		if (mAlignment == AlignLeft) {
			startingPosition = (width / 2.0f) * scaleX
			+ xPos
			+ (mTracking * scaleX);
		} else if (mAlignment == AlignRight) {
			startingPosition = xPos - ((mTracking) * scaleX)
					- (count * scaleX * (width + mTracking));
		} else if (mAlignment == AlignCenter) {
			startingPosition = xPos
					- ((mTracking) * scaleX)
					- (count * scaleX * (width + mTracking) / 2.0f);
		}
		
		return startingPosition;
	}

	public void reset(){
		showPlusMinus = ShowPlusMinusNone;
		mNumber = 0;
		mTextures.clear();
		mWidth = mReference.get(0).width;
		mHeight = mReference.get(0).height;
		setCrop(0, mHeight, mWidth, mHeight);
	}
	
	public void draw(float xPos, float yPos, float posZ, float scaleX, float scaleY, float opacity, int width, int height) {
		int count = mTextures.getCount();

		Object[] images = mTextures.getArray();
	
		float currentPos = getStartingXPosition(xPos, scaleX, width);
		// Each glyph moves right by scaleX times (width + tracking) from the starting position.
		for (int i = count - 1, shift = 0; i >= 0; i--, shift++) {
			PrimativeTexture.drawTexture(
					currentPos + (shift * scaleX * (width + mTracking)),
					yPos, posZ, scaleX, scaleY, opacity, width, height,
					(PrimativeTexture)images[i],
					mCrop);
		}
	}

	public void draw(float xPos, float yPos, float posZ, float scaleX, float scaleY, float opacity, int width, int height, Canvas canvas) {
		int count = mTextures.getCount();

		Object[] images = mTextures.getArray();
	
		float currentPos = getStartingXPosition(xPos, scaleX, width);
		// mCrop[0] stays 0 here because setFlip does nothing, so the flip argument is always
		// false.
		for (int i = count - 1, shift = 0; i >= 0; i--, shift++) {
			PrimativeBitmap.draw(
					currentPos + (shift * scaleX * (width + mTracking)),
					yPos, posZ, scaleX, scaleY, opacity, width, height,
					mCrop[0] != 0,
					(PrimativeBitmap)images[i], canvas);
		}
	}
}

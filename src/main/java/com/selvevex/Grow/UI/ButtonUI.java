/*
 * Abstract touch button driven from update. Each frame it recomputes a hit box and finds the first
 * of two pointers whose touch origin lies inside it. It then moves between DISABLED, READY,
 * SELECTED and PRESSED, calling the subclass hooks on each change. mStateImages is indexed by
 * these state codes, so it needs an entry for every state the button enters.
 */
package com.selvevex.Grow.UI;

import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Input.TouchInput;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.Utility.Vector2;

public abstract class ButtonUI extends UIObject {

	/**
	 * These codes double as indexes into mStateImages.
	 */
	public static final byte DISABLED = 0; 
	public static final byte READY = 1; 
	public static final byte SELECTED = 2; 
	public static final byte PRESSED = 3; 
	
	public boolean isPressable;
	public boolean isSelected;
	
	/**
	 * Hit box edges in world or screen units, refreshed at the start of every update by
	 * updateCollision.
	 */
	float mLeft;
	float mRight;
	float mTop;
	float mBottom;

	protected Drawable[] mStateImages;
	protected boolean isDirty = false;
	
	/**
	 * When set, a release inside the button completes a press even if no touch-down was seen in
	 * READY.
	 */
	public boolean mActivateOnOnlyUp = false;
	
	protected byte mCurrentState = READY;
	public byte DefaultState = READY;
	Vector2 point = new Vector2();
	
	public boolean playSound = true;
	
	
	@Override
	public void update() {
		super.update();
		updateCollision();
		// Only the first two pointer slots are examined, so the pointers array must hold at least
		// two TouchInput entries.
		final int LIMIT = 2; 
		TouchInput pointer = null;
		
		
		Object[] pointers = ObjectRegistry.inputSystem.pointers.getArray();
		
		for (int i = 0; i < LIMIT; i++) {
			TouchInput direct = (TouchInput) pointers[i];
			final float iOriginX = direct.getOrginX();
			final float iOriginY = direct.getOrginY();
			
			// Ownership goes by where the touch started, not where it is now; a fully transparent
			// button ignores touches. The first match wins and is marked consumed.
			if (pointIntersection(iOriginX, iOriginY) && opacity > 0.0f) {
				direct.isConsumed = true;
				pointer = direct;
				break;
			}
		}
		
		// A lifted pointer that is past its first event while the button is PRESSED cancels the
		// press: the state goes back to READY or DISABLED by isPressable, and onButtonPressReady
		// is not called.
		if (pointer != null && !pointer.IsDown && !pointer.isFirst && mCurrentState == ButtonUI.PRESSED) {
			pointer.isUpConsumed = true;
			if (this.isPressable) {
				mCurrentState = ButtonUI.READY;
				this.setImage(mStateImages[mCurrentState]);
				onButtonReleaseReady();
			} else {
				mCurrentState = ButtonUI.DISABLED;
				this.setImage(mStateImages[mCurrentState]);
				onButtonReleaseInactive();
			}
		} else if (pointer != null && !pointer.isButtonConsumed && isPressable) {
			float currentX = pointer.X;
			float currentY = pointer.Y;

			if (pointIntersection(currentX, currentY)) {
				// A touch-down on a READY button moves it to PRESSED and calls onButtonDown.
				if (pointer.IsDown && mCurrentState == READY) {
					mCurrentState = ButtonUI.PRESSED;
					this.setImage(mStateImages[mCurrentState]);
					this.onButtonDown();
				} else if (!pointer.IsDown) {
					// The first up event inside completes the press and calls onButtonPressReady
					// with a click, or on DISABLED calls onButtonPressInactive.
					if (pointer.isFirst && (mCurrentState == ButtonUI.PRESSED
							|| (mCurrentState == READY && mActivateOnOnlyUp))) {
						mCurrentState = READY;
						this.setImage(mStateImages[mCurrentState]);
						onButtonPressReady();
						if (playSound) {
							ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.click), false);
						}
					} else if (mCurrentState == DISABLED) {
						onButtonPressInactive();
					}
				}
			} else if (mCurrentState != SELECTED && mCurrentState != DISABLED) {
				if (this.isPressable && mCurrentState != READY) {
					mCurrentState = READY;
					this.setImage(mStateImages[mCurrentState]);
					onButtonReleaseReady();
				} else if (!this.isPressable && mCurrentState != DISABLED) {
					mCurrentState = DISABLED;
					this.setImage(mStateImages[mCurrentState]);			
					onButtonReleaseInactive();
				}
			}
			
			// These flags keep this branch from running again for the same pointer while they stay
			// set.
			pointer.isFirst = false;
			pointer.isButtonConsumed = true;
		} else if (pointer == null && mCurrentState == PRESSED) {
			if (this.isPressable) {
				mCurrentState = READY;
				this.setImage(mStateImages[mCurrentState]);
				onButtonPressReady();				
				if (playSound) {
					ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.click), false);
				}
			}
		}
	}
	
	public abstract void onButtonDown();
	public abstract void onButtonPressReady();
	public abstract void onButtonPressInactive();
	public abstract void onButtonReleaseInactive();
	public abstract void onButtonReleaseReady();
	
	
	public void reset() {
		this.mCurrentState = DefaultState;
		setButtonState(mCurrentState);
	}
	
	public void setButtonImageState(Drawable[] i) {
		mStateImages = i;
		mCurrentState = ButtonUI.READY;
		this.setImage(mStateImages[1]);
	}
	
	/**
	 * Only READY and DISABLED change isPressable; SELECTED and PRESSED keep its current value.
	 */
	public void setButtonState(byte state) {
		mCurrentState = state;
		this.setImage(mStateImages[mCurrentState]);
		if (state == ButtonUI.READY) {
			this.isPressable = true;
		} else if (state == ButtonUI.DISABLED) {
			this.isPressable = false;
		}
		
	}
	
	public void setButtonPressable(boolean isPressable) {
		this.isPressable = isPressable;
	}
	
	public void updateCollision() {
		// Each edge adds a margin of 5 times gameScale to the scaled half size. Example: half
		// width 20 and gameScale 2 give mLeft X−30 and mRight X+30. Top is Y plus the extent, so Y
		// grows upward here.
		mLeft = position.X-(getScaledHalfWidth()+ObjectRegistry.contextParameters.gameScale*5);
		mRight = position.X+(getScaledHalfWidth()+ObjectRegistry.contextParameters.gameScale*5);
		mTop = position.Y+(getScaledHalfHeight()+ObjectRegistry.contextParameters.gameScale*5);
		mBottom = position.Y-(getScaledHalfHeight()+ObjectRegistry.contextParameters.gameScale*5);
	}

	/**
	 * World-space buttons convert the point through the camera first; screen-space buttons compare
	 * it directly. The shared point field is overwritten on each call.
	 */
	public boolean pointIntersection(float x, float y) {
		point.X = x;
		point.Y = y;
		if (!isScreenSpace)
			ObjectRegistry.camera.getCamToWorld(point);

		return point.X <= mRight && point.X >= mLeft
				&& point.Y <= mTop && point.Y >= mBottom;
	}

}

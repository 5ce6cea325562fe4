/*
 * Works as an on-screen joystick: a control-area image with a circle (knob) that follows the
 * touch. In update, the first unconsumed pressed pointer among the first two moves the knob, keeps
 * it inside the area, sets the normalized move vector from the offset to the origin, calls
 * player.doMove and returns. If no pointer is pressed, the vector is set from zero and the knob is
 * centered again. When the origin is not fixed, the area jumps to each touch and fades in or out
 * in scheduleForDraw.
 */
package com.selvevex.Grow.UI;

import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Input.InputXY;
import com.selvevex.Grow.Input.TouchInput;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;

public class TouchControlUI extends UIObject {

	private boolean fadeIn;
	private boolean fadeOut;

	private float originX;
	private float originY;
	private float controlOpacity = 1f;

	private long fadeInTime = 500;

	private InputXY mMoveVector;
	private UIObject mControlArea;
	private UIObject mControlCircle;

	private float constantLength;
	/**
	 * Square of the largest knob offset, so the distance check can skip the square root until
	 * clamping is needed.
	 */
	private float constantLenghtSqr;

	private float controlRadius;

	private float fadeIncrement;

	public boolean isFixedOrigin;
	

	public TouchControlUI() {

		mMoveVector = new InputXY();


		float gameScale = ObjectRegistry.contextParameters.gameScale;

		DrawableImage controlAreaImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_control_area);
		mControlArea = new UIObject();
		mControlArea.setImage(controlAreaImage);
		mControlArea.position.X = 0;
		mControlArea.position.Y = 0;
		mControlArea.scrollFactor = 1f;
		mControlArea.imageScale.setBaseValue(1);
		mControlArea.isScreenSpace = true;
		mControlArea.opacity = controlOpacity;
		this.halfWidth = mControlArea.getScaledHalfWidth();
		this.halfHeight = mControlArea.getScaledHalfHeight();

		DrawableImage controlCircleImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_control_circle);
		mControlCircle = new UIObject();
		mControlCircle.setImage(controlCircleImage);
		mControlCircle.position.X = 0;
		mControlCircle.position.Y = 0;
		mControlCircle.scrollFactor = 1f;
		mControlCircle.imageScale.setBaseValue(1);
		mControlCircle.isScreenSpace = true;
		mControlCircle.opacity = controlOpacity;

		mControlArea.position.X = originX;
		mControlArea.position.Y = originY;

		// The knob's center may move away from the area's center by the difference of their half
		// widths, which keeps the knob inside the area.
		constantLength = controlAreaImage.mWidthHalf * gameScale - controlCircleImage.mWidthHalf * gameScale;
		constantLenghtSqr = constantLength * constantLength;

		// Opacity step per timer50 tick, 1000 / 20 / 500 = 0.1, so a full fade takes 10 ticks.
		fadeIncrement = 1000f / 20f / fadeInTime;

		isFixedOrigin = true;
		controlRadius = mControlArea.getScaledHalfWidth() * gameScale;

		reset();

	}

	public void update() {
		PlayerEntity player = GameInfo.player;

		float gameScale = ObjectRegistry.contextParameters.gameScale;
		float gameScaleHalfWidth = halfWidth * gameScale;
		float gameScaleHalfHeight = halfHeight * gameScale;

		fadeIn = false;
		fadeOut = false;

		float x = 0f;
		float y = 0f;

		Object[] pointers = ObjectRegistry.inputSystem.pointers.getArray();
		// only the first two pointers are handled
		for (int p = 0; p < 2; p++) {
			TouchInput pointer = ((TouchInput) pointers[p]);

			// Only the first qualifying pointer is used; the return below skips the rest of the
			// loop.
			if (!pointer.isConsumed && pointer.IsDown) {
				if (mControlArea.opacity < controlOpacity) 
				{
					fadeIn = true;	
				}
				
				if (!isFixedOrigin)
				{
					
					mControlArea.position.X = originX = pointer.getOrginX();
					mControlArea.position.Y = originY = pointer.getOrginY();
	
					// keep the control area inside the view
					if (mControlArea.position.X-gameScaleHalfWidth < 0 || mControlArea.position.X+gameScaleHalfWidth > ObjectRegistry.contextParameters.viewWidth)
					{
						// Clamps the area's center so it fits inside the view, then moves the
						// pointer's current and origin positions onto that clamped center.
						mControlArea.position.X = (mControlArea.position.X-gameScaleHalfWidth < 0) ? gameScaleHalfWidth : ObjectRegistry.contextParameters.viewWidth-gameScaleHalfWidth;
						pointer.setXY(mControlArea.position.X, mControlArea.position.Y);
						pointer.setOriginXY(mControlArea.position.X, mControlArea.position.Y);
					}
					if (mControlArea.position.Y-gameScaleHalfHeight < 0 || mControlArea.position.Y+gameScaleHalfHeight > ObjectRegistry.contextParameters.viewHeight)
					{
						mControlArea.position.Y = (mControlArea.position.Y-gameScaleHalfHeight < 0) ? (gameScaleHalfHeight) : (ObjectRegistry.contextParameters.viewHeight-gameScaleHalfHeight);
						pointer.setXY(mControlArea.position.X, mControlArea.position.Y);
						pointer.setOriginXY(mControlArea.position.X, mControlArea.position.Y);
					}
				} 

				
				x = pointer.X;
				y = pointer.Y;

				mControlCircle.position.X = x;
				mControlCircle.position.Y = y;

				x -= mControlArea.position.X;
				y -= mControlArea.position.Y;

				double length = x * x + y * y;
				if (length > constantLenghtSqr) {

					length = Math.sqrt(length);

					// Scales the offset onto the allowed circle. Example: with constantLength 40
					// and an offset of (60, 80), length 100 gives a ratio of 0.4 and an offset of
					// (24, 32).
					float ratio = constantLength / (float) length;
					x *= ratio;
					y *= ratio;

					mControlCircle.position.X = mControlArea.position.X + x;
					mControlCircle.position.Y = mControlArea.position.Y + y;
				}

				x = 0;
				y = 0;

				// The move vector comes from the unclamped offset from the origin, divided by
				// controlRadius, and is then normalized.
				x = x + ((pointer.X - originX) / controlRadius);
				y = y + ((pointer.Y - originY) / controlRadius);

				mMoveVector.setXY(x, y);
				mMoveVector.normalizeXY();

				player.doMove();

				return;
			} else {
				if (mControlArea.opacity > 0) {
					// Reaching here, x and y are still 0, because a pressed pointer returns early.
					mMoveVector.setXY(x, y);
					mMoveVector.normalizeXY();
					
					if (!isFixedOrigin)
					{
						fadeOut = true;
					}
				}
			}

		}

		// Reached only when no pointer drives the control, so the knob goes back to the area's
		// center.
		mControlCircle.position.X = mControlArea.position.X;
		mControlCircle.position.Y = mControlArea.position.Y;

	}

	public InputXY getMoveVector() {
		return mMoveVector;
	}

	public void reset() {
		{
			float gameScale = ObjectRegistry.contextParameters.gameScale;
			
			fadeIn = true;
			fadeOut = false;

			// Puts the control near the top-left corner, inset by half its width plus a margin on
			// both axes, with the origin at the same point.
			mControlArea.position.X = (halfWidth + 16.667f) * gameScale;
			mControlArea.position.Y = (halfWidth + 16.667f) * gameScale;

			mControlCircle.position.X = mControlArea.position.X;
			mControlCircle.position.Y = mControlArea.position.Y;

			originX = mControlArea.position.X;
			originY = mControlArea.position.Y;
		}
	}

	public void scheduleForDraw() {
		// The fade flags are set again every update, so opacity moves only while update keeps
		// asking for it.
		if (fadeIn && mControlArea.opacity < controlOpacity) {
			if (ObjectRegistry.timeSystem.timer50.isTimeUp()) {
				mControlArea.opacity += fadeIncrement;
				mControlCircle.opacity = mControlArea.opacity;
			}
		}
		
		if (fadeOut && mControlArea.opacity > 0) {
			if (ObjectRegistry.timeSystem.timer50.isTimeUp()) {
				mControlArea.opacity -= fadeIncrement;
				mControlCircle.opacity = mControlArea.opacity;
			}
		}

		mControlArea.scheduleForDraw();
		mControlCircle.scheduleForDraw();
	}
}

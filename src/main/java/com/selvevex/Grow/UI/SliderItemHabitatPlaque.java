package com.selvevex.Grow.UI;

import com.selvevex.Grow.Callbacks.GenericCallback;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.RenderEngine.Drawable;

public class SliderItemHabitatPlaque extends ButtonUI
{
	public GenericCallback callback;
	
	private UIObject mPlaqueImage;
	private UIObject mPlaqueText;
	private UIObject mSelectedImage;
	
	public SliderItemHabitatPlaque()
	{
		scrollFactor = 1.f;
		
		isPressable = true;
		isSelected = false;
		
		// Setup image of the slider item
		mPlaqueImage = new UIObject();
		// The same scale object is shared, so effects on the button also scale the plaque image.
		mPlaqueImage.imageScale = imageScale;
		mPlaqueImage.isScreenSpace = false;
		mPlaqueImage.opacity = 1.f;
			
		// Create the plaque text
		mPlaqueText = new UIObject();
		mPlaqueText.isScreenSpace = false;
		mPlaqueText.opacity = 1.f;
		
		// Selection Image
		mSelectedImage = new UIObject();
		mSelectedImage.imageScale = imageScale;
	}
		
	public void setHabitatText(Drawable image)
	{
		mPlaqueText.setImage(image);
	}
	
	public void setHabitatImage(Drawable image)
	{
		mPlaqueImage.setImage(image);
	}
	
	public void setCallback(GenericCallback cb)
	{
		this.callback = cb;
	}
	
	@Override
	public void onButtonDown()
	{
		// PRESSED is set directly on press. No state image is swapped here.
		mCurrentState = PRESSED;
	}
	
	@Override
	public void onButtonPressReady()
	{
		if(callback != null)
		{
			callback.doCallback();
		}
	}
	
	/**
	 * The callback also fires from the inactive state, so the plaque responds to a press whether
	 * or not it was ready.
	 */
	@Override
	public void onButtonPressInactive()
	{
		if(callback != null)
		{
			callback.doCallback();
		}
	}
	
	@Override
	public void onButtonReleaseReady() 
	{
		//Nothing to do here.
	}

	@Override
	public void onButtonReleaseInactive() 
	{
		//Nothing to do here.
	}
	
	@Override
	public void scheduleForDraw()
	{
		if (opacity != 0.f)
		{
			super.scheduleForDraw();
		
			// Draw the selected image behind the button
			if (isSelected == true)
			{
				mSelectedImage.setPosition(position.X, position.Y);
				mSelectedImage.scheduleForDraw();
			}
		
			mPlaqueImage.setPosition(position.X, position.Y);
			mPlaqueImage.scheduleForDraw();
		
			// Make the text just above the image slightly smaller than the image scale
			// Just above because it needs to be off set past the halfHeight of the image
			mPlaqueText.setPosition(position.X, position.Y - getScaledHalfHeight() * 1.05f);
			// The text scale follows the live effect value, so it tracks bounces, at 1/1.7 of the
			// image scale.
			mPlaqueText.imageScale.setBaseValue(imageScale.getEffectValue() / 1.7f);
			mPlaqueText.scheduleForDraw();
		}
	}

	/**
	 * The children are positioned at draw time, so only this item's own position is stored here.
	 */
	@Override
	public void setPosition(float x, float y)
	{
		position.X = x;
		position.Y = y;
	}
	
	// Override the set button image state because
	// the selected image must also be set
	@Override
	public void setButtonImageState(Drawable[] stateImages)
	{
		mStateImages = stateImages;
		// Index 1 is the normal image and index 2 the selected highlight, so the array needs at
		// least 3 entries.
		setImage(mStateImages[1]);
		mSelectedImage.setImage(mStateImages[2]);
	}
}

/*
 * A pressable shop tile that shows an item image, a price below it, a lock or check badge and a
 * highlight while selected. Status is AVAILABLE, LOCKED or BOUGHT. A locked tile is forced into
 * button state 0 on each draw and shows state image 0 when pressed. Pressing runs the callback and
 * selects the tile, and releasing deselects it. setPrice and setPriceSize call setPosition to
 * recompute where the price sits.
 */
package com.selvevex.Grow.UI;

import com.selvevex.Grow.Callbacks.GenericCallback;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.RenderEngine.DrawableNumber;

public class SliderItemShop extends ButtonUI
{
	public static final byte AVAILABLE = 0;
	public static final byte LOCKED = 1;
	public static final byte BOUGHT = 2;
	
	public GenericCallback callback;
	
	public UIObject mItemImage;
	private UIObject mItemStatusImage;
	private UIObject mItemPrice;
	private UIObject mSelectedImage;
	private byte mItemStatus;
	
	public String itemTitle;
	public String itemDescrip;
	public String uniqueKey;
	
	public SliderItemShop()
	{
		scrollFactor = 1.f;
		
		isPressable = true;
		isSelected = false;
		
		// Setup image of the slider item
		mItemImage = new UIObject();
		// This is the same scale object as the button's, so any change to the button's scale also
		// applies to the item image.
		mItemImage.imageScale = imageScale;
		mItemImage.isScreenSpace = false;
		mItemImage.opacity = 1.f;
		
		mItemStatusImage = new UIObject();
		mItemStatusImage.imageScale.setBaseValue(0.667f);
		mItemStatusImage.isScreenSpace = false;
		mItemStatusImage.opacity = 1.f;
		
		// Create the price to buy the item for
		mItemPrice = new UIObject();
		DrawableNumber number = new DrawableNumber();
		number.setAlignment(DrawableNumber.AlignCenter);
		number.showComma = true;
		number.setNumber(1780);
		mItemPrice.imageScale.setBaseValue(0.5f);
		mItemPrice.setImage(number);
		mItemPrice.isScreenSpace = false;
		mItemPrice.opacity = 1.f;
		
		// Offsets the price from the tile centre by both half heights, less 20, so the two stack
		// with 20 units of overlap; setPosition repeats this.
		mItemPrice.position.Y = position.Y - getScaledHalfHeight() - mItemPrice.getScaledHalfHeight() + 20.f;
		
		// Selection Image
		mSelectedImage = new UIObject();
		mSelectedImage.imageScale = imageScale;
	}
		
	public void setItemImage(Drawable image)
	{
		mItemImage.setImage(image);
	}
	
	public byte getItemStatus()
	{
		return mItemStatus;
	}
	
	public void setItemStatus(byte status)
	{
		mItemStatus = status;
		
		// AVAILABLE has no case and leaves the old badge image set; the badge is simply not drawn,
		// since scheduleForDraw shows it only for a status above AVAILABLE.
		switch(mItemStatus)
		{
			case LOCKED:
				mItemStatusImage.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_lock));
				break;
				
			case BOUGHT:
				mItemStatusImage.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_check));
				break;

		}
	}
	
	public void setPriceSize(float size)
	{
		mItemPrice.imageScale.setBaseValue(size);
		// Re-running setPosition recomputes the price's Y from its new scaled half height.
		setPosition(position.X, position.Y);
	}
	
	public void setPrice(int price)
	{
		DrawableNumber number = ((DrawableNumber)mItemPrice.getImage());
		number.setNumber(price);
		
		setPosition(position.X, position.Y); // This is called to move everything into the correct place.
	}
	
	public int getPrice()
	{
		DrawableNumber number = ((DrawableNumber)mItemPrice.getImage());
		return number.getNumber();
	}
	
	public void setCallback(GenericCallback cb)
	{
		this.callback = cb;
	}
	
	@Override
	public void onButtonDown()
	{
		mCurrentState = PRESSED;
		
		if (mItemStatus == LOCKED)
		{
			// A locked item shows state image 0 while pressed instead of the usual pressed image
			// 1.
			setImage(mStateImages[0]);
		}
		else
		{
			setImage(mStateImages[1]);
		}
	}
	
	@Override
	public void onButtonPressReady()
	{
		if(callback != null)
		{
			callback.doCallback();
		}
		
		isSelected = true;
	}
	
	@Override
	public void onButtonPressInactive()
	{
		if(callback != null)
		{
			callback.doCallback();
		}
		
		isSelected = true;
	}
	
	@Override
	public void onButtonReleaseReady() 
	{
		isSelected = false;
	}

	@Override
	public void onButtonReleaseInactive() 
	{
		isSelected = false;
	}
	
	@Override
	public void scheduleForDraw()
	{
		if (opacity != 0.f)
		{
			if (mItemStatus == LOCKED)
			{
				// Resetting to state 0 on each draw keeps a locked item from showing any other
				// button state.
				this.setButtonState((byte) 0);
			}
			
			super.scheduleForDraw();
			
			mItemPrice.setPosition(position.X, mItemPrice.position.Y);
			mItemPrice.scheduleForDraw();
			
			// Draw the selected image behind the button
			if (isSelected == true)
			{
				mSelectedImage.setPosition(position.X, position.Y);
				mSelectedImage.scheduleForDraw();
			}
		
			mItemImage.setPosition(position.X, position.Y);
			mItemImage.scheduleForDraw();
			
			if (mItemStatus > AVAILABLE)
			{
				// Offsets the badge by twice its scaled half height in X and twice its scaled half
				// width in Y, that is, by its full scaled size.
				mItemStatusImage.setPosition(position.X + mItemStatusImage.getScaledHalfHeight() * 2.f, position.Y - (mItemStatusImage.getScaledHalfWidth() * 2.f));
				mItemStatusImage.scheduleForDraw();
			}
		}
	}

	@Override
	public void setPosition(float x, float y)
	{
		position.X = x;
		position.Y = y;
		
		mItemPrice.position.Y = position.Y - getScaledHalfHeight() - mItemPrice.getScaledHalfHeight() + 20.f;
	}
	
	// Override the set button image state because
	// the selected image must also be set
	@Override
	public void setButtonImageState(Drawable[] stateImages)
	{
		mStateImages = stateImages;
		setImage(mStateImages[1]);
		// Index 3 is the selection highlight, so the array needs at least four entries; index 1 is
		// the resting image.
		mSelectedImage.setImage(mStateImages[3]);
	}
	
}

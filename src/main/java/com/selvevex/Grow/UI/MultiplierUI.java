package com.selvevex.Grow.UI;

import com.selvevex.Grow.Effects.EatEffect;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.Utility.Timer;

/**
 * Pie chart of the score multiplier: each level holds a sub-multiplier from 1 to 5, and every five
 * eats raise the level by one. Idle time drains it back down, never below 1x with one segment.
 */
public class MultiplierUI extends UIObject
{
	private int mMultiplier;
	private int mSubMultiplier;
	/**
	 * At level n the drain interval is mBaseTimer / n, e.g. 4000 / 4 = 1000 per segment, so higher
	 * levels drain faster.
	 */
	private long mBaseTimer = 4000;
	private Timer mMultiplierTimer = new Timer(mBaseTimer);
	/**
	 * Indexed by the sub-multiplier, which stays in 1..5, so index 0 is never shown.
	 */
	private DrawableImage[] pieArry = new DrawableImage[6];
	
	public UIObject mMultiplierNumber;
	
	public MultiplierUI()
	{
		//Preload required multiplier pie images
		pieArry[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_game_multiplier1);		
		pieArry[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_game_multiplier1);	
		pieArry[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_game_multiplier2);
		pieArry[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_game_multiplier3);
		pieArry[4] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_game_multiplier4);
		pieArry[5] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_game_multiplier5);
		
		mMultiplierNumber = ObjectRegistry.superPool.uiObjectPool.get();
		DrawableNumber multiplier = ObjectRegistry.superPool.drawableNumberPool.get();
		multiplier.showPlusMinus = DrawableNumber.ShowX;
		multiplier.setNumber(0);
		multiplier.setAlignment(DrawableNumber.AlignCenter);
		mMultiplierNumber.setImage(multiplier);
		mMultiplierNumber.imageScale.setBaseValue(1.f);
		
		reset();
	}
	
	@Override
	public void scheduleForDraw()
	{
		super.scheduleForDraw();
		
		mMultiplierNumber.isScreenSpace = this.isScreenSpace;
		mMultiplierNumber.scheduleForDraw();
	}
	
	@Override
	public void update()
	{
		super.update();
		
		mMultiplierNumber.update();
		
		//If game is paused, dont reduce the multiplier
		if(!GameInfo.gameThread.isPaused())
		{		
			//Only update timer if multiplier is currently active
			if (mSubMultiplier >= 1)
			{
				//Update the Multiplier timer
				mMultiplierTimer.update();
				if (mMultiplierTimer.isTimeUp())
				{
					//Reset the timer and decrease the multiplier
					mMultiplierTimer.reset();
					// One segment is lost per expiry, and the timer keeps running after a reset,
					// so a long idle spell keeps draining.
					mSubMultiplier--;
					
					//If the Sub-multiplier has run out and the multiplier is above 1,
					//then reduce the multiplier and reset the sub multiplier to 5
					//(continue weakening multiplier) and as the larger Multiplier
					//value goes down then update the max time for the timer
					if (mSubMultiplier == 0 && mMultiplier > 1)
					{
						mMultiplier--;
						mSubMultiplier = 5;
						
						//Base timer / multiplier to find the correct maximum time
						mMultiplierTimer.set(mBaseTimer / mMultiplier);
					}
					
					//If the number of Sub-multipliers is 0 set at base 1 (cant go lower)
					if (mSubMultiplier == 0)
					{
						mSubMultiplier = 1;
					}
					
					// The index is always 1..5 here, because of the floor above.
					setImage(pieArry[mSubMultiplier]);
					
					//Update the multiplier text in the centre
					DrawableNumber number = ((DrawableNumber)mMultiplierNumber.getImage());
					number.setNumber(mMultiplier);
				}
			}
		}
	}
	
	public void addToMultiplyer()
	{
		//When the player eats, increase the Sub-multiplier
		mSubMultiplier++;
		
		// The sixth eat on a level rolls over to one segment on the next level, so eats 1-5 fill
		// the pie and eat 6 gives level 2 with one segment.
		if (mSubMultiplier > 5)
		{
			//If the Sub-multiplier has gone above 5 then increase the multiplier
			//and reset the Sub-multiplier
			mMultiplier++;
			mSubMultiplier = 1;
			
			//As the multiplier grows, change the maximum time of the time for it to reset
			mMultiplierTimer.set(mBaseTimer / mMultiplier);
			
			// Make the multiplier number bounce
			EatEffect eat = ObjectRegistry.superPool.effectEatPool.get();
			eat.setScaleFactor(1.5f);
			eat.setTimeToFinish(600);
			mMultiplierNumber.addEffect(eat);
		}
		
		//Reset the timer
		mMultiplierTimer.reset();
		
		//Apply the change
		setImage(pieArry[mSubMultiplier]);
				
		//Update the text in the center of the pie chart
		DrawableNumber number = ((DrawableNumber)mMultiplierNumber.getImage());
		number.setNumber(mMultiplier);
	}
	
	public int getMultiplier() 
	{
		return mMultiplier;
	}
	
	public int getSubMultiplier()
	{
		return mSubMultiplier;
	}
	
	@Override
	public void setPosition(float x, float y)
	{
		super.setPosition(x, y);
		
		mMultiplierNumber.setPosition(x, y);
	}
	
	@Override
	public void reset()
	{
		mMultiplier = 1;
		mSubMultiplier = 1;
		// The interval is set back to the level 1 length before the restart, otherwise a shortened
		// interval from a higher level would carry into the next game.
		mMultiplierTimer.set(mBaseTimer);
		mMultiplierTimer.reset();
		mMultiplierNumber.imageScale.setBaseValue(1.f);
		
		setImage(pieArry[mSubMultiplier]);
		
		//Update the text in the center of the pie chart
		DrawableNumber number = ((DrawableNumber)mMultiplierNumber.getImage());
		number.setNumber(mMultiplier);
	}
}

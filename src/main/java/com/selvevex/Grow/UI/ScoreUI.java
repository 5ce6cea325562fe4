/*
 * Keeps a running score and shows it as a right-aligned number with commas, scaled to 0.65.
 * addToScore multiplies points by the current score multiplier and returns the amount added, while
 * addToScoreRaw adds points unchanged; both push the new total into the displayed number.
 */
package com.selvevex.Grow.UI;

import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.RenderEngine.DrawableNumber;

public class ScoreUI extends UIObject
{
	private int mScore;
	
	public ScoreUI()
	{
		DrawableNumber scoreDrawableNumber = ObjectRegistry.superPool.drawableNumberPool.get();
		scoreDrawableNumber.setNumber(0);
		scoreDrawableNumber.setAlignment(DrawableNumber.AlignRight);
		scoreDrawableNumber.showComma = true;
		
		setImage(scoreDrawableNumber);
		
		imageScale.setBaseValue(0.65f);
		
		reset();
	}
	
	@Override
	public void update()
	{
		super.update();
	}
	
	public int addToScore(int score)
	{
		// For example, 10 points at a multiplier of 3 add 30 to the score and return 30.
		int toAdd = score * GameInfo.currentScoreMultiplier.getMultiplier(); 
		mScore += toAdd;
		
		DrawableNumber number = ((DrawableNumber)getImage());
		number.setNumber(mScore);
		
		return toAdd;
	}
	
	public void addToScoreRaw(int score)
	{
		mScore += score; 
		
		DrawableNumber scoreNumber = ((DrawableNumber)getImage());
		scoreNumber.setNumber(mScore);
	}
	
	public int getScore()
	{
		return mScore;
	}
	
	@Override
	public void reset()
	{
		mScore = 0;
		
		// Guarded so reset works even before an image exists; the cast assumes the image is a
		// DrawableNumber.
		if (getImage() != null)
		{
			DrawableNumber scoreNumber = ((DrawableNumber)getImage());
			scoreNumber.setNumber(mScore);
		}
	}
}

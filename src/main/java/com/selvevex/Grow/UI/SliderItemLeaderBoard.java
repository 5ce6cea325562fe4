/*
 * Draws one leaderboard row: a rank number, a player name and a score, each held in its own child
 * UIObject placed relative to this row. init must be called before any setter, setPosition or
 * scheduleForDraw, because the constructor leaves the three children null. setPosition lays the
 * children out horizontally from the row's scaled width, and scheduleForDraw re-applies the
 * vertical position and this row's opacity to each child on every draw.
 */
package com.selvevex.Grow.UI;

import android.graphics.Color;

import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.RenderEngine.DrawableText;

public class SliderItemLeaderBoard extends UIObject
{
	private UIObject mRank;
	private UIObject mName;
	private UIObject mScore;
	
	/**
	 * Added to every child's Y, shifting the text within the row without moving the row itself.
	 */
	public float yOffset = 0.f;
	
	public SliderItemLeaderBoard()
	{
		scrollFactor = 1.f;
	}
	
	public void init()
	{
		// Setup the rank number
		mRank = new UIObject();
		DrawableNumber rankNumber = new DrawableNumber();
		rankNumber.setStyle(DrawableNumber.StyleBlack);
		rankNumber.setAlignment(DrawableNumber.AlignCenter);
		rankNumber.showComma = true;
		rankNumber.setNumber(1780);
		mRank.imageScale.setBaseValue(0.5f);
		mRank.setImage(rankNumber);
		mRank.isScreenSpace = false;
		mRank.opacity = 1.f;
			
		mName = new UIObject();
		DrawableText text = new DrawableText();
		text.setText("");
		text.setColor(Color.BLACK);
		mName.imageScale.setBaseValue(15.f);
		mName.setImage(text);
		mName.isScreenSpace = false;
		mName.opacity = 1.f;
		
		mScore = new UIObject();
		DrawableNumber scoreNumber = new DrawableNumber();
		scoreNumber.setStyle(DrawableNumber.StyleBlack);
		scoreNumber.setAlignment(DrawableNumber.AlignRight);
		scoreNumber.showComma = true;
		scoreNumber.setNumber(1780);
		mScore.imageScale.setBaseValue(0.5f);
		mScore.setImage(scoreNumber);
		mScore.isScreenSpace = false;
		mScore.opacity = 1.f;
	}
	
	public void setRank(int rank)
	{
		DrawableNumber number = ((DrawableNumber)mRank.getImage());
		number.setNumber(rank);
	}
	
	public void setName(String name)
	{
		DrawableText text = ((DrawableText)mName.getImage());
		text.setText(name);
	}
	
	public void setScore(int score)
	{
		DrawableNumber number = ((DrawableNumber)mScore.getImage());
		number.setNumber(score);
	}
	
	public int getScore()
	{
		DrawableNumber number = ((DrawableNumber)mScore.getImage());
		return number.getNumber();
	}
	
	@Override
	public void setPosition(float x, float y)
	{
		position.X = x;
		position.Y = y;
		
		// The rank sits 50 scaled units in from the left edge and the score 45 in from the right.
		// For example, at scale 1 with x at 0 and a scaled half width of 200, the rank lands at
		// -150 and the score at 155.
		mRank.setPosition(position.X - getScaledHalfWidth() + (50.f * imageScale.getEffectValue()), position.Y + yOffset);
		mName.setPosition(position.X - (20.f * imageScale.getEffectValue()), position.Y - (5.f * imageScale.getEffectValue()) + yOffset);
		mScore.setPosition(position.X + getScaledHalfWidth() - (45.f * imageScale.getEffectValue()), position.Y + yOffset);
	}

	@Override
	public void scheduleForDraw()
	{
		if (opacity != 0.f)
		{
			super.scheduleForDraw();
			
			mName.opacity = opacity;
			// Only Y is recomputed here, and X is kept from setPosition, so children follow a row
			// whose Y was changed without calling setPosition.
			mName.setPosition(mName.position.X, position.Y - (5.f * imageScale.getEffectValue()) + yOffset);
			mName.scheduleForDraw();
			
			mScore.opacity = opacity;
			mScore.setPosition(mScore.position.X, position.Y + yOffset);
			mScore.scheduleForDraw();
			
			mRank.opacity = opacity;
			mRank.setPosition(mRank.position.X, position.Y + yOffset);
			mRank.scheduleForDraw();
		}
	}
	
}

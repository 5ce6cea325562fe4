/*
 * Level progress bar with three parts: this object draws the background, a fill bar stretches to
 * the level's progress, and a marker rides the right end of the fill. allocate must run before
 * update or scheduleForDraw, because it creates both child objects. On each timer100 tick, update
 * resizes the fill and moves the marker. It also fires a spark burst once when progress reaches 1,
 * and pulses the marker each time the fill grows by more than 10.
 */
package com.selvevex.Grow.UI;

import com.selvevex.Grow.Effects.EatEffect;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;

public class GameProgressBar extends UIObject{
	
	private UIObject mProgressBar;
	private UIObject mProgressMarker;
	private float oldWidth = 0;

	private boolean showSpark;

	public GameProgressBar() {
		super();
		setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_game_progressbarbg));
		showSpark = true;
	}

	public void allocate() {
		final float mBaseScale = ObjectRegistry.contextParameters.gameScale;
		mProgressBar = new UIObject();
		// The fill shares this object's scale instance, so scale changes apply to both.
		mProgressBar.imageScale = this.imageScale;
		mProgressBar.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_game_progressbar));
		mProgressBar.setPosition(position);
		mProgressBar.isScreenSpace = this.isScreenSpace;

		mProgressMarker = new UIObject();
		mProgressMarker.imageScale.setBaseValue(imageScale.getEffectValue() + 0.2f);
		// Level mode 1 selects the clock marker image.
		if (GameInfo.level.getMode() == 1) {
			mProgressMarker.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_game_progressmarker_clock));
		} else {
			mProgressMarker.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_game_progressmarker));
		}
		// The marker starts at the bar's left edge.
		mProgressMarker.setPosition(position.X - getScaledHalfWidth() * mBaseScale, position.Y);
		mProgressMarker.isScreenSpace = this.isScreenSpace;
	
	
	}
	
	@Override
	public void update() {
		super.update();
		mProgressBar.opacity = opacity;
		mProgressMarker.opacity = opacity;
		mProgressMarker.update();
		

		if (ObjectRegistry.timeSystem.timer100.isTimeUp()) {
			final float mBaseScale = ObjectRegistry.contextParameters.gameScale;
			// Example: width 200 and progress 0.5 give fillWidth 100 and percent 0.5.
			int fillWidth = (int) (getWidth() * GameInfo.level.getProgress()); 
			float percent =  (1.0f - GameInfo.level.getProgress());
			mProgressBar.setWidth(fillWidth);
			// Places the fill's centre so its left edge lines up with the background's left edge,
			// offset by 8.5 times percent and scaled by gameScale.
			mProgressBar.position.X = (int)(position.X-(getScaledHalfWidth()-mProgressBar.getScaledHalfWidth()-(8.5f*percent))*mBaseScale);
			mProgressMarker.position.X = mProgressBar.position.X + mProgressBar.getScaledHalfWidth()*mBaseScale - 8.5f;

			// percent reaches exactly 0 only at full progress. Setting oldWidth to fillWidth−12
			// makes the growth check below see 12, which is over 10, and give one last pulse.
			if (percent == 0 && showSpark) {
				ObjectRegistry.superSpawner.sparkSpawner.novaSparkOnScreen(mProgressMarker.position, 50);
				showSpark = false;
				this.oldWidth = fillWidth - 12;
			}
			// Example: oldWidth 0 and fillWidth 11 give a pulse, and oldWidth becomes 11.
			if (fillWidth - this.oldWidth > 10) {
				this.oldWidth = fillWidth;
				EatEffect eatEffect = ObjectRegistry.superPool.effectEatPool.get();
				eatEffect.setTimeToFinish(250);
				mProgressMarker.addEffect(eatEffect);
			}
		}
	}
	
	public void scheduleForDraw() {
		super.scheduleForDraw();
		mProgressBar.scheduleForDraw();
		mProgressMarker.scheduleForDraw();
	}

	/**
	 * Re-arms the one-time spark and the growth baseline; the child bars are not reset here.
	 */
	@Override
	public void reset() {
		super.reset();
		oldWidth = 0;
		this.isScreenSpace = true;
		showSpark = true;
	}
	
}

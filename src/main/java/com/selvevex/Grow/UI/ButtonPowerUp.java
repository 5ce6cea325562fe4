/*
 * HUD slot that holds one power-up item and lets the player trigger it. setPowerUp fills an empty
 * slot. onButtonDown applies the item's affect to the player and switches to SELECTED. update then
 * drains a water overlay as the affect's timer runs, ticks and flashes near the end, and calls
 * deActivate once the affect stops. The static isSoundPlaying flag is shared by all instances so
 * only one button plays the tick at a time; amIPlaying marks the instance that claimed it.
 */
package com.selvevex.Grow.UI;

import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.Effects.EatEffect;
import com.selvevex.Grow.Entity.ItemEntity;
import com.selvevex.Grow.Entity.PowerUpItem;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.Utility.Timer;

public class ButtonPowerUp extends ButtonUI {

	private boolean amIPlaying;
	private float controlOpacityMax = 1; 
	private float controlOpacityMin = 0.2f;
	private PowerUpItem mPowerUp;
	private Timer mPowerUpTimer;
	private static boolean isSoundPlaying;
	/**
	 * Tick interval; onButtonDown sets it to 300, and it drops to 150 when under 400 remain.
	 */
	private Timer tickTimer = new Timer(250);

	/**
	 * True while the slot is empty; setPowerUp and extendPowerUp clear it, deActivate and reset
	 * set it.
	 */
	public boolean isAvailable;
	/**
	 * Overlay drawn over the button whose height shrinks with the remaining affect time.
	 */
	private UIObject waterLevel;
	
	
	public ButtonPowerUp(int x, int y) {
		super();		
	
		setPosition(x, y);
	
		// Indexed by the ButtonUI state codes: 0 DISABLED shows wait, 1 READY shows ready, and
		// SELECTED and PRESSED share the active image.
		mStateImages = new DrawableImage[4];
		mStateImages[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.powerupbox_wait);
		mStateImages[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.powerupbox_ready);
		mStateImages[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.powerupbox_active);
		mStateImages[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.powerupbox_active);
		scrollFactor = 1;
		this.imageScale.setBaseValue(1);
		this.isScreenSpace = true;
		this.opacity = controlOpacityMax;
		isAvailable = true;
		setImage(mStateImages[0]);
		
		
		waterLevel = new UIObject();
		DrawableAnimation waterAnime = ObjectRegistry.animationLibrary.getAnimationRecyclable(R.drawable.button_water1);
		waterAnime.setTimePerFrame(200);
		waterLevel.imageScale.setBaseValue(1);
		waterLevel.setImage(waterAnime);
		waterLevel.setPosition(x, y);
		waterLevel.imageScale.setBaseValue(1);
		waterLevel.isScreenSpace = true;
		waterLevel.opacity = 0.9f;
		
		
	}
	
	@Override
	public void update() {
		super.update();
		if (mPowerUp != null) {
			mPowerUp.update();
			waterLevel.update();
			// Timer tracking, ticking and expiry checks run only after the power-up has been
			// triggered.
			if (mCurrentState == ButtonUI.SELECTED) {
				long duration = mPowerUpTimer.getTargetTime();
				long elapsed = mPowerUpTimer.getElapsed();
				long delta = duration - elapsed;
				
				// The duration check avoids dividing by zero, and timer50 throttles the resize.
				// Example: duration 10000 and elapsed 2500 give percent 0.25, so the water is 0.75
				// of the button height.
				if (duration != 0 && ObjectRegistry.timeSystem.timer50.isTimeUp()) {
					float mBaseScale = ObjectRegistry.contextParameters.gameScale;
					float percent =  (((float)elapsed) / ((float)duration));
					int waterHeight = (int) (getHeight()*(1.0f - percent) ); 
					waterLevel.setHeight(waterHeight);
					// Moves the shortened overlay down by the difference of the half heights, less
					// 8.5 times percent, scaled by gameScale, so it stays toward the button's
					// lower edge.
					waterLevel.position.Y = (int)(position.Y-(getScaledHalfHeight()-waterLevel.getScaledHalfHeight()-(8.5f*percent))*mBaseScale);
				}				
				
				// During the last 2000 of the timer the tick plays at each tickTimer expiry, but
				// only if this button already owns the sound or nobody does. The item also
				// alternates between 0.2 and full opacity on flashTrigger50.
				if (delta < 2000) {
					if (delta < 400) {
						tickTimer.set(150);
					}
					tickTimer.update();
					if (tickTimer.isTimeUp()) {
						tickTimer.reset();
						if (amIPlaying || !isSoundPlaying) {
							isSoundPlaying = true;
							amIPlaying = true;
							ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.tick), false);
						}
					}
					
					if (ObjectRegistry.timeSystem.flashTrigger50) {
						mPowerUp.opacity = controlOpacityMin;
					} else {
						mPowerUp.opacity = 1;
					}
					
				} else {
					mPowerUp.opacity = 1;	
					tickTimer.reset();
					tickTimer.set(300);
					amIPlaying = false;
				}
				
				// The affect ending is what empties the slot; the item is recycled in deActivate.
				if (!mPowerUp.getAffect().isActive()) {
					deActivate();
				}
				
				
			}
			
		} 
	}
	
	
	/**
	 * Requires an item to be held, since it is recycled without a check. The state is set
	 * directly, not through setButtonState, so isPressable keeps its current value.
	 */
	public synchronized void deActivate() {
		isAvailable = true;
		mPowerUp.recycle();
		mPowerUp = null;
		mCurrentState = DISABLED;
		setImage(mStateImages[0]);
		mPowerUpTimer = null;
		isSoundPlaying = false;
		amIPlaying = false;
	}

	/**
	 * The overlay and the item are scheduled only while an item is held.
	 */
	public void scheduleForDraw() {
		ObjectRegistry.renderSystem.scheduleForDraw(this);
		if (mPowerUp != null) {
			waterLevel.scheduleForDraw();
			mPowerUp.scheduleForDraw();
		}
	}
	
	
	/**
	 * Requires a held item; mPowerUp is dereferenced without a check.
	 */
	public synchronized Affect getAffect() {
		return mPowerUp.getAffect(); 
	}
	
	/**
	 * Acts only while the held affect is active: it plays a 500 eat effect on the item and calls
	 * activate again on the running affect.
	 */
	public synchronized void extendPowerUp() {
		if (mPowerUp != null) {
			if (mPowerUp.getAffect().isActive()) {
				EatEffect eat = ObjectRegistry.superPool.effectEatPool.get();
				eat.setTimeToFinish(500);
				mPowerUp.addEffect(eat);
				mPowerUp.getAffect().activate();
				
				isAvailable = false;
			}
		}
	}	
	
	/**
	 * An empty slot takes the item, places it at the button at scale 0.7, resets the overlay to
	 * full image height and enters READY. A filled slot recycles the incoming item instead.
	 */
	public synchronized void setPowerUp(PowerUpItem powerUp) {
		if (mPowerUp == null) {
			mPowerUp = powerUp;
			mPowerUp.setItemState(ItemEntity.ACTIVE);
			mPowerUp.setPosition(position);
			mPowerUp.opacity = opacity;
			mPowerUp.imageScale.setBaseValue(0.7f);
			mCurrentState = READY;
			this.isPressable = true;
			isAvailable = false;
			setImage(mStateImages[1]);
			mPowerUp.opacity = 1;
			
			waterLevel.setHeight(waterLevel.getImage().getHeight());
			waterLevel.setPosition(this.position);
			
			EatEffect eat = ObjectRegistry.superPool.effectEatPool.get();
			eat.setTimeToFinish(500);
			mPowerUp.addEffect(eat);
		} else {
			powerUp.recycle();
		}
	}

	
	/**
	 * The affect returned by the player's addAffect replaces the item's own, so later timer and
	 * isActive checks follow the one the player holds. Clearing the static isSoundPlaying lets
	 * this button claim the tick.
	 */
	@Override
	public void onButtonDown() {
		if (mPowerUp != null) {
			ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.chime), false);
			mPowerUp.setAffect(GameInfo.player.addAffect(mPowerUp.getAffect()));
			setButtonState(ButtonUI.SELECTED);	
			mPowerUpTimer = mPowerUp.getAffect().getTimer();
			ObjectRegistry.superSpawner.bubbleSpawner.spawnBubblesPowerUp(GameInfo.player);
			isSoundPlaying = false;
			tickTimer.set(300);
		}
		
	}
	
	@Override
	public void onButtonPressReady() {
		
	}

	@Override
	public void onButtonReleaseReady() {
		
	}

	@Override
	public void onButtonReleaseInactive() {
		
	}

	@Override
	public void onButtonPressInactive() {
		
	}
	
	
	/**
	 * The wait image overrides whatever state image the base reset chose from DefaultState.
	 */
	public void reset() {
		super.reset();
		if (mPowerUp != null) {
			mPowerUp.recycle();
			mPowerUp = null;
		}
		setImage(mStateImages[0]);
		isAvailable = true;
	}
	
}

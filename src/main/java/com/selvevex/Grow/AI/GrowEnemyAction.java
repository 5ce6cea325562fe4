/*
 * Lets an enemy puff up when the player is close and growing would make it bigger than the player.
 * After 400 ms in range with the cooldown expired, it adds a pooled grow affect of growthScale for
 * 1700 ms. It swaps to the pufferfish_2_1 frames and gives the affect a callback with the
 * pufferfish_1_1 frames. A 7000 ms cooldown gates the next use.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Affects.GrowPowerUpAffect;
import com.selvevex.Grow.Callbacks.ChangeAnimationCallback;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;

public class GrowEnemyAction extends AIAction
{
	private static final int COOLDOWN_TIME = 7000;
	private static final long POWER_DURATION = 1700;
	private static final long WARNING_DURATION = 400;
	
	private Timer coolDownTimer;
	private Timer activationTimer;
	private boolean isGrow;
	private ChangeAnimationCallback callback;
	/**
	 * The fraction added to the base scale when growing. It is 0.25 unless setScale changes it,
	 * and reset leaves it as set.
	 */
	private float growthScale;
	
	public GrowEnemyAction()
	{
		coolDownTimer = new Timer();
		activationTimer = new Timer();
		isGrow = false;
		setScale( 0.25f );
		activationTimer.set( WARNING_DURATION );
		callback = new ChangeAnimationCallback();
	} // GrowEnemyAction
	
	
	
	public void setScale( float scale )
	{
		growthScale = scale;
	}
	
	
	@Override
	public void execute()
	{
		coolDownTimer.update();		
		
		if( !GameInfo.player.isDead() == false || GameInfo.player.IsGhost == true
			|| ((FishEntity)mOwner).IsEnsnared == true  )
	    	return;
		
		// The reach is 80 + 150 × scale, so scale 1.0 gives 230.
		if( isGrow == false && Utility.areObjectsWithinRange( mOwner, GameInfo.player,
				80 + 150 * mOwner.entityScale.getEffectValue() ) )
		{	
			activationTimer.update();
			// Leaders (leaderID above 0) skip both size tests. Others grow only if their base
			// scale is at most the player's and the grown size exceeds it. Base 0.8, growth 0.25
			// and player 0.9 give 0.8 ≤ 0.9 and 1.0 > 0.9, so it grows; base 0.7 gives 0.875 and
			// does not.
			if( coolDownTimer.isTimeUp() && activationTimer.isTimeUp() && 
					( mOwner.leaderID > 0 || mOwner.entityScale.getBase() <= GameInfo.player.entityScale.getEffectValue() ) &&
					( mOwner.leaderID > 0 || ( mOwner.entityScale.getBase() * ( 1 + growthScale ) ) > GameInfo.player.entityScale.getEffectValue() ) )
			{	
				isGrow = true;
				
				GrowPowerUpAffect grow = ObjectRegistry.superPool.affectGrowPowerUpPool.get();
				callback.set( mOwner, ObjectRegistry.animationLibrary.getRawTextures( R.drawable.pufferfish_1_1 ) );
				grow.setCallback( callback );
				grow.setTimeToFinish( POWER_DURATION );
				grow.setGrowthScale( growthScale );
				mOwner.addAffect( grow );
				((DrawableAnimation)mOwner.getImage()).setAnimation( ObjectRegistry.animationLibrary.getRawTextures( R.drawable.pufferfish_2_1 ) );
				coolDownTimer.set( COOLDOWN_TIME );
				coolDownTimer.reset();
				// The warning is re-armed here, so the next use needs another full 400 ms in
				// range.
				activationTimer.set( WARNING_DURATION );
				activationTimer.reset();
			}
		} // if
		else
		{
			activationTimer.set( WARNING_DURATION );
			activationTimer.reset();
			
			// isActive is cleared only here, after the cooldown, which is what reopens the first
			// branch.
			if( coolDownTimer.isTimeUp() && isGrow == true )
				isGrow = false;
		} // else
	} // execute
	
	
	
	@Override
	public void reset()
	{
		// A reused enemy waits 1500 ms before its first puff.
		coolDownTimer.set( 1500 );
		coolDownTimer.reset();
		activationTimer.set( WARNING_DURATION );
		activationTimer.reset();
		isGrow = false;
	} // reset
	
	
	
} // GrowEnemyAction

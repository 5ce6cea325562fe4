/*
 * Lets a larger enemy lure the player. Once the player is within 60 + 150 × scale, the cooldown
 * has expired and the owner's effective scale exceeds the player's, it immediately adds a pooled
 * lure affect for 3000 ms. It also starts a 7000 ms cooldown and switches to the lurefish_2_1
 * frames.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Affects.LurePowerUpAffect;
import com.selvevex.Grow.Callbacks.ChangeAnimationCallback;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;

public class LureEnemyAction extends AIAction
{
	private static final int COOLDOWN_TIME = 7000;
	private static final long POWER_DURATION = 3000;
	
	private Timer coolDownTimer;
	private boolean isActive;
	
	
	
	public LureEnemyAction()
	{
		coolDownTimer = new Timer();
		isActive = false;
	} // LureEnemyAction
	
	
	
	@Override
	public void execute()
	{
		coolDownTimer.update();
		
		if( !GameInfo.player.isDead() == false || GameInfo.player.IsGhost == true
				|| ((FishEntity)mOwner).IsEnsnared == true  )
		    	return;
		
		// No warning delay applies here; being in range with the cooldown done is enough.
		if( isActive == false && Utility.areObjectsWithinRange( mOwner, GameInfo.player, 60 + 150 * mOwner.entityScale.getEffectValue() ) && coolDownTimer.isTimeUp() )
		{	
			// If the owner is not bigger, nothing happens this frame and the check repeats on the
			// next one.
			if( mOwner.entityScale.getEffectValue() > GameInfo.player.entityScale.getEffectValue()  )
			{
				isActive = true;
				
				LurePowerUpAffect power = ObjectRegistry.superPool.affectLurePowerUpPool.get();
				// A new callback holding the owner and the lurefish_1_1 frames is built on each
				// activation.
				power.setCallback( new ChangeAnimationCallback( mOwner, ObjectRegistry.animationLibrary.getRawTextures( R.drawable.lurefish_1_1 ) ) );
				power.setTimeToFinish( POWER_DURATION );
				mOwner.addAffect( power );
				coolDownTimer.set( COOLDOWN_TIME );
				coolDownTimer.reset();
				((DrawableAnimation)mOwner.getImage()).setAnimation( ObjectRegistry.animationLibrary.getRawTextures( R.drawable.lurefish_2_1 ) );
			}
		} // if
		else
		{
			// isActive clears only after the cooldown ends, which reopens the first branch.
			if( coolDownTimer.isTimeUp() && isActive == true )
				isActive = false;
		} // else
	} // execute
	
	
	
	@Override
	public void reset()
	{
		// Reuse waits 1500 ms before the first lure.
		coolDownTimer.set( 1500 );
		coolDownTimer.reset();
		isActive = false;
	} // reset
	
	
	
} // LureEnemyAction

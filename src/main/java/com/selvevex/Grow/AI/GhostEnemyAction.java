/*
 * Lets an enemy turn ghostly when the player stays near. After 450 ms in range with the cooldown
 * expired, it adds a pooled ghost affect for 2500 ms and switches the owner to the ghostfish_2_1
 * frames. It also hands the affect a callback holding the owner and the ghostfish_1_1 frames. A
 * 9000 ms cooldown and isActive stop it from firing again too soon.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Affects.GhostPowerUpAffect;
import com.selvevex.Grow.Callbacks.ChangeAnimationCallback;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;

public class GhostEnemyAction extends AIAction
{
	private static final int COOLDOWN_TIME = 9000;
	private static final long POWER_DURATION = 2500;
	private static final long TRICK_DURATION = 450;
	
	private Timer coolDownTimer;
	private boolean isActive;
	/**
	 * There is one callback object per action, set again on each activation.
	 */
	private ChangeAnimationCallback callback;
	private Timer activationTimer;
	
	public GhostEnemyAction()
	{
		coolDownTimer = new Timer();
		isActive = false;
		callback = new ChangeAnimationCallback();
		activationTimer = new Timer( TRICK_DURATION );
	} // GhostEnemyAction
	
	
	
	@Override
	public void execute()
	{
		// The cooldown advances before the guard, so it keeps counting while the player is dead or
		// a ghost, or while the owner is ensnared.
		coolDownTimer.update();		
		
		if( !GameInfo.player.isDead() == false || GameInfo.player.IsGhost == true
				|| ((FishEntity)mOwner).IsEnsnared == true  )
		    	return;
		
		// The reach is 60 + 130 × scale, so scale 1.0 gives 190.
		if( isActive == false && Utility.areObjectsWithinRange( mOwner, GameInfo.player, 60 + 130 * mOwner.entityScale.getEffectValue() ) )
		{	
			activationTimer.update();
			// Unlike the ensnare action, this does not check whether the player is already
			// ensnared.
			if( coolDownTimer.isTimeUp() && activationTimer.isTimeUp() )
			{	
				isActive = true;
				
				GhostPowerUpAffect power = ObjectRegistry.superPool.affectGhostPowerUpPool.get();
				callback.set( mOwner, ObjectRegistry.animationLibrary.getRawTextures( R.drawable.ghostfish_1_1 ) );
				power.setCallback( callback );
				power.setTimeToFinish( POWER_DURATION );
				mOwner.addAffect( power );
				((DrawableAnimation)mOwner.getImage()).setAnimation( ObjectRegistry.animationLibrary.getRawTextures( R.drawable.ghostfish_2_1 ) );
				coolDownTimer.set( COOLDOWN_TIME );
				coolDownTimer.reset();
			}
		} // if
		else
		{
			// Leaving range restarts the 450 ms trick window.
			activationTimer.reset();
			
			if( coolDownTimer.isTimeUp() && isActive == true )
				isActive = false;
		} // else
	} // execute
	
	
	
	@Override
	public void reset()
	{
		activationTimer.set( TRICK_DURATION );
		activationTimer.reset();
		// A reused enemy waits 1500 ms before its first ghost use.
		coolDownTimer.set( 1500 );
		coolDownTimer.reset();
		isActive = false;
	} // reset
	
	
	
} // GhostEnemyAction

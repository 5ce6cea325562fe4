/*
 * Lets an enemy ensnare a player who stays close. execute keeps a cooldown running and counts how
 * long the player has been in range, and once both timers expire it adds a pooled ensnare affect
 * to the owner. isActive blocks a second use until the cooldown set at firing runs out.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Affects.EnsnarePowerUpAffect;
import com.selvevex.Grow.Effects.SwirlEffect;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;

public class EnsnareEnemyAction extends AIAction
{
	private static final int COOLDOWN_TIME = 10000;
	public static final long POWER_DURATION = 3500;
	private static final long WARNING_DURATION = 700;
	
	private Timer coolDownTimer;
	private Timer activationTimer;
	private boolean isActive;
	
	
	
	public EnsnareEnemyAction()
	{
		coolDownTimer = new Timer();
		activationTimer = new Timer();
		isActive = false;
	} // EnsnareEnemyAction
	
	
	
	@Override
	public void execute()
	{
		// The cooldown advances before the guard, so it keeps counting while the guard returns.
		coolDownTimer.update();		
		
		// Returns when the player is dead (the negated test equals isDead()), when the player is a
		// ghost, or when the owner is ensnared. The cast requires the owner to be a FishEntity.
		if( !GameInfo.player.isDead() == false || GameInfo.player.IsGhost == true
			|| ((FishEntity)mOwner).IsEnsnared == true  )
	    	return;
		
		// The reach grows with scale as 60 + 150 × scale, so scale 1.0 gives 210.
		if( isActive == false && Utility.areObjectsWithinRange( mOwner, GameInfo.player, 60 + 150 * mOwner.entityScale.getEffectValue() ) )
		{	
			activationTimer.update();
			if( coolDownTimer.isTimeUp() && activationTimer.isTimeUp()
					&& GameInfo.player.IsEnsnared == false )
			{	
				isActive = true;
				
				EnsnarePowerUpAffect power = ObjectRegistry.superPool.affectEnsnarePowerUpPool.get();
				// The affect outlasts the power time by SwirlEffect.SPREADTIME.
				power.setTimeToFinish( POWER_DURATION + SwirlEffect.SPREADTIME );
				mOwner.addAffect( power );
				coolDownTimer.set( COOLDOWN_TIME );
				coolDownTimer.reset();
				activationTimer.reset();
			}
		} // if
		else
		{
			// Leaving range restarts the 700 ms warning, so the player must stay in range that
			// long without a break.
			activationTimer.set( WARNING_DURATION );
			activationTimer.reset();
			
			// While the action is active the first branch is skipped, so isActive is cleared here
			// once the 10000 ms cooldown ends.
			if( coolDownTimer.isTimeUp() && isActive == true )
				isActive = false;
		} // else
	} // execute
	
	
	
	@Override
	public void reset()
	{
		// A reused enemy waits 2000 ms before its first ensnare.
		coolDownTimer.set( 2000 );
		coolDownTimer.reset();
		activationTimer.reset();
		isActive = false;
	} // reset
	
	
	
} // EnsnareEnemyAction

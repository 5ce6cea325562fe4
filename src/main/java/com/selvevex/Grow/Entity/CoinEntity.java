/*
 * A collectible coin: when touched it spawns stars, plays a sound, switches to screen space and
 * flies toward the HUD coin icon. When the flight effect has ended, update adds score and gold and
 * recycles the coin.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.Effects.MoveToPos;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;

public class CoinEntity extends Entity{
	private boolean inFlight;

	public CoinEntity(){
		mCollisionType = 1;
	}
	
	public void update(){
		super.update();
		// Checked after super.update, so the payout happens on the frame the move effect finishes;
		// any other effect still running would delay it.
		if(inFlight && effectCount() == 0){
			GameInfo.currentGameScore.addToScoreRaw(5);
			GameInfo.currentGoldCount += 1;
			
			recycle();
		}
	}
	
	@Override
	public void reset() {
		inFlight = false;
		isScreenSpace = false;
		opacity = 1.0f;
		super.reset();
	}
	
	@Override
	public void collidedBy(Entity entity, byte collisionType) {
		// Clears effects, affects and AI so that the move effect added below is the only thing
		// effectCount sees.
		clearEffects();
		clearAffects();
		clearAI();
		ObjectRegistry.superSpawner.starSpawner.spawn(position.X, position.Y);

		ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.coin), false);
		
		// Converts to screen pixels before setting isScreenSpace, so the coin stays where it was
		// on screen and moves in the same space as the HUD icon.
		CameraEntity.getWorldToCam(this, ObjectRegistry.camera);
		isScreenSpace = true;
		MoveToPos move = ObjectRegistry.superPool.effectMoveToPosPool.get();
		move.setOwner(this);
		move.setTimeToFinish(500);
		move.setFinalPosition(ObjectRegistry.hudScreen.coinIcon.position.X, ObjectRegistry.hudScreen.coinIcon.position.Y);
		this.addEffect(move);
		inFlight = true;
		// Zeroes the velocity so the physics step in update adds no drift to the scripted flight.
		velocityX = 0.0f;
		velocityY = 0.0f;
		opacity = 0.5f;
	}

}

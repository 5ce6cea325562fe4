/*
 * Applies default enemy settings: a red overlay for enemies larger than the player, a player-owned
 * lure while the player's lure is on, difficulty force limits, friction and the ability to attack.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Affects.LureAffect;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;

public class AttrSetterEntityDefaultEnemy extends AttrSetterEntity {

	@Override
	public void setAttribute(Entity entity) {
		// Compares effect values, not base values. An equal scale gets no overlay, and an entity
		// that is not a FishEntity throws here.
		if (entity.entityScale.getEffectValue() > GameInfo.player.entityScale
				.getEffectValue()) {
			((FishEntity) entity)
					.setAttImageBG(ObjectRegistry.drawableImageLibrary
							.getRecyclableImage(R.drawable.red_overlay));
		}
		if (GameInfo.player.isLureOn) {
			LureAffect lure = ObjectRegistry.superPool.affectLurePool.get();
			lure.setForce(550f);
			lure.setLureOwner(GameInfo.player);
			entity.addAffect(lure);
		}
		GameInfo.level.difficulty.setMinMaxForce(entity);
		entity.frictionX.setBaseValue(0.035f);
		entity.frictionY.setBaseValue(0.035f);
		entity.canAttack = true;
		// make the entities collidable by default
		entity.mIsCollidable = true;
	}

}

/*
 * Creates slime entities tied to an owner entity. spawn draws a SlimeEntity from the pool and
 * picks the player or enemy texture and size by owner type. It then adds a circle collider, sets
 * force and friction, and registers the slime with entityManager. spawnSlimes builds a ring of
 * slimes that swirl around the owner and share one stun affect. spawnEnemySlime launches one
 * larger slime toward the player that waits and fades. The constructor allocates both textures and
 * must run before any spawn.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Affects.ApplyForceAffect;
import com.selvevex.Grow.Affects.EnsnarePowerUpAffect;
import com.selvevex.Grow.Effects.SwirlEffect;
import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Entity.SlimeEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Physics.CircleCollision;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.PrimativeImage;
import com.selvevex.Grow.Utility.Vector2;

public class SlimeSpawner {
	private PrimativeImage pImage, pImage2;
	/**
	 * Static scratch vector, replaced by each new SlimeSpawner; spawnEnemySlime writes the
	 * owner-to-player direction into it.
	 */
	private static Vector2 v;

	public SlimeSpawner() {
		pImage = ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.slimeenemy);

		pImage2 = ObjectRegistry.primativeLibrary
				.allocateTexture(R.drawable.slimeplayer);

		v = new Vector2();

	}

	public void spawnSlimes(Entity mOwner, int numSlime,
			EnsnarePowerUpAffect stunAffect) {
		// Enemy owners get 4000 times their effect scale, so scale 1.5 gives 6000. Any other owner
		// gets StunLevel * 3000 + 7000, so level 2 gives 13000.
		long affectTime;
		if (mOwner instanceof EnemyEntity)
			affectTime = (long) (4000 * mOwner.entityScale.getEffectValue());
		else
			affectTime = (long) GameInfo.StunLevel * 3000 + 7000;

		// Spreads the slimes evenly around a circle: 4 slimes give a step of π/2, so they start at
		// 0, π/2, π and 3π/2. With 0 slimes the float division yields infinity, but the loop does
		// not run.
		float rotate = (float) Math.PI * 2 / numSlime;
		float degree = 0;

		for (int i = 0; i < numSlime; i++) {
			// The cast holds because spawn returns an object taken from slimePool.
			SlimeEntity slime = (SlimeEntity) spawn(mOwner);
			slime.scrollFactor = 1;
			slime.opacity = 1f;
			slime.stunAffect = stunAffect;

			slime.position.X = mOwner.position.X;
			slime.position.Y = mOwner.position.Y;

			SwirlEffect swirlEffect = new SwirlEffect();
			swirlEffect.setRadian(degree);
			swirlEffect.setFollow(mOwner);
			slime.addEffect(swirlEffect);
			degree += rotate;
			slime.setAffectTime(affectTime);
		}
	}

	public void spawnEnemySlime(Entity mOwner) {
		float x, y;
		x = mOwner.position.X;
		y = mOwner.position.Y;

		// Lifetime and launch force scale with the owner's effect scale; scale 1 gives 3000 and
		// 220.
		long t = (long) (3000 * mOwner.entityScale.getEffectValue());
		float force = 220 * mOwner.entityScale.getEffectValue();

		SlimeEntity slime = (SlimeEntity) spawn(mOwner);

		// Uses the owner's base scale times 2 and overrides the size spawn set from the effect
		// scale.
		float size = mOwner.entityScale.getBase() * 2;

		slime.scrollFactor = 1;

		slime.entityScale.setBaseValue(size);
		slime.imageScale.setBaseValue(size);
		slime.opacity = 0.8f;

		{
			WaitAndFadeOutAction waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool
					.get();
			waitAndFadeAction.setWaitTime(2000);
			waitAndFadeAction.setFadeTime(400);
			slime.addAIAction(waitAndFadeAction);
		}

		// Needs GameInfo.player to be set. The force along the unit direction from owner to player
		// is applied for 700.
		Vector2.calcDirUnitVector(mOwner.position, GameInfo.player.position, v);
		ApplyForceAffect affect = ObjectRegistry.superPool.affectApplyForcePool
				.get();
		affect.setForce(v.X * force, v.Y * force);
		affect.setTimeToFinish(700);
		slime.addAffect(affect);

		slime.setAffectTime(t);

		// The position is captured before spawning and assigned last.
		slime.position.X = x;
		slime.position.Y = y;
	}

	public Entity spawn(Entity mOwner) {

		SlimeEntity b = ObjectRegistry.superPool.slimePool.get();
		b.setClass(mOwner.getClass());

		DrawableImage image = null;

		float size = 0;

		// Player slimes get twice the owner's effect scale and enemy slimes 1.5 times, so scale 1
		// gives 2 and 1.5. Only these two owner types get an image and a size here.
		if (mOwner instanceof PlayerEntity) {
			image = ObjectRegistry.drawableImageLibrary
					.getRecyclableImage(pImage2);
			size = mOwner.entityScale.getEffectValue() * 2;
		} else if (mOwner instanceof EnemyEntity) {
			image = ObjectRegistry.drawableImageLibrary
					.getRecyclableImage(pImage);
			size = mOwner.entityScale.getEffectValue() * 1.5f;
		}

		b.setImage(image);

		b.entityScale.setBaseValue(size);
		b.imageScale.setBaseValue(size);

		b.mIsCollidable = true;
		{
			CircleCollision collisionCircle = ObjectRegistry.superPool.circleCollisionPool
					.get();
			// The collider is centered on the slime with a radius of the image half-width, so
			// setImage must come first.
			collisionCircle.init(b, 0, 0, b.getImage().getHalfWidth());
			b.collisionManager.add(collisionCircle);
		}

		b.minForce.setBaseValue(4);
		b.maxForce.setBaseValue(7);
		b.frictionX.setBaseValue(0.016f);
		b.frictionY.setBaseValue(0.016f);

		ObjectRegistry.entityManager.add(b);
		return b;
	}
}

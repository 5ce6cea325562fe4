/*
 * Traps a fish. On first activation it passes speed and friction penalties to the owner's force
 * and friction values, marks it ensnared and, for enemies, ends their power-ups; deactivate passes
 * the reciprocals to undo this. setOwner picks the player or enemy penalty pair, and reactivation
 * only lengthens the timer.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Entity.PlayerEntity;

public class EnsnareAffect extends Affect {
    private static float PLAYER_SPEED = 0.35f;
    private static float PLAYER_FRICTION = 2.1f;
    private static float ENEMY_SPEED = 0.001f;
    private static float ENEMY_FRICTION = 10f;

    /**
     * Not touched by reset, so a pooled instance keeps the pair chosen for its last owner unless
     * setOwner picks a new one.
     */
    private float speedPenalty = 0.2f;
    private float frictionPenalty = 2.5f;


public EnsnareAffect() {
    reset();

    mAffectType = 9;
    // Return: a second ensnare arriving while this one is active is rejected, so penalties don't
    // stack through AffectManager.
    this.onDuplicateType = Affect.Return;
}

@Override
public void update() {
    if (mIsActive) {
        mTimer.update();

        if (mTimer.isTimeUp()) {
            deactivate();
        }
    }
}

@Override
public void activate() {

    if (!mIsActive) {
        mIsActive = true;
        mTimer.set(mTimeToFinish);
        // The owner must be a FishEntity, as it is cast to one below.
        mOwner.maxForce.addToAdditional(speedPenalty);
        mOwner.minForce.addToAdditional(speedPenalty);
        mOwner.frictionX.addToAdditional(frictionPenalty);
        mOwner.frictionY.addToAdditional(frictionPenalty);
        ((FishEntity)mOwner).IsEnsnared = true;

        if (mOwner instanceof EnemyEntity) {
            mOwner.deactivatePowerUps();
        }
    } else {
        mTimer.add(mTimeToFinish);
    }
}

@Override
public void deactivate() {
    mOwner.maxForce.addToAdditional(1 / speedPenalty);
    mOwner.minForce.addToAdditional(1 / speedPenalty);
    mOwner.frictionX.addToAdditional(1 / frictionPenalty);
    mOwner.frictionY.addToAdditional(1 / frictionPenalty);
    ((FishEntity) mOwner).IsEnsnared = false;

    super.deactivate();
}


@Override
public void reset() {
    super.reset();
}

@Override
public void setOwner(Entity other) {
    if (other instanceof PlayerEntity) {
        speedPenalty = PLAYER_SPEED;
        frictionPenalty = PLAYER_FRICTION;
    }

    if (other instanceof EnemyEntity) {
        speedPenalty = ENEMY_SPEED;
        frictionPenalty = ENEMY_FRICTION;
    }
}
}

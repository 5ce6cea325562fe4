/*
 * Timed speed power-up that acts by owner kind. For the player, activate adds a level-based amount
 * to the min and max force, and deactivate adds its reciprocal. For an enemy, activate picks one
 * dash direction relative to the player, and update pins the enemy's force to it each frame.
 * setOwner must run first, since it sets the force and the owner kind. Activating while active
 * only extends the timer, so the direction and bonus are applied once per cycle.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Vector2;

public class SpeedPowerUpAffect extends Affect {

    private final static float PLAYER_FORCE = 1.5f;
    private final static float ENEMY_FORCE = 3.0f;
    private static Vector2 dirVector = new Vector2();

    private float force;
    private boolean isOwnerEnemy;
    private float moveX;
    private float moveY;

    // ----------------------------------------------------------------------------------------------------
    public SpeedPowerUpAffect() {
        mAffectType = 5;
        onDuplicateType = Extend;
        isPowerUp = true;
    }

    @Override
    public void setOwner(Entity owner) {
        super.setOwner(owner);
        // Example: level 2 on the player gives 1.5 + 0.3 = 1.8; enemies get 3.0 regardless of
        // level.
        force = 1.0f;
        if (owner instanceof PlayerEntity) {
            //If the player has this, then they will be given some force that boosts them.
            force = PLAYER_FORCE + (level * 0.15f);
            isOwnerEnemy = false;
        } else {
            force = ENEMY_FORCE;
            isOwnerEnemy = true;
        }
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void reset() {
        super.reset();
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void update() {
        if (mIsActive) {
            mTimer.update();
            if (mTimer.isTimeUp()) {
                deactivate();
            } else {
                // Sparks spawn only on frames when the shared 100 timer fires, not every frame.
                if (ObjectRegistry.timeSystem.timer100.isTimeUp()) {
                    ObjectRegistry.superSpawner.sparkSpawner.spawnSpeedSparks(mOwner);
                }

                //If the entity is an enemy, keep pushing it in the direction chosen on activation.
                if (isOwnerEnemy) {
                    // Overwriting the force each frame, not adding to it, keeps the enemy on the
                    // dash direction chosen in activate.
                    mOwner.forceX = moveX;
                    mOwner.forceY = moveY;
                    mOwner.setHorzFlipByForce();
                }
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void deactivate() {
        //if the player, then it goes back to 100% force
        if (!isOwnerEnemy) {
            // Uses the same force value set in setOwner, so force must not change between activate
            // and deactivate.
            mOwner.maxForce.addToAdditional(1.0f / force);
            mOwner.minForce.addToAdditional(1.0f / force);
        }

        super.deactivate();
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void activate() {
        if (!mIsActive) {
            mTimer.set(mTimeToFinish);
            mIsActive = true;

            //If the player has it, then just boost it's force, enemies need aggro created so they
            //will know where to go when they have the boost.


            if (!isOwnerEnemy) {
                mOwner.maxForce.addToAdditional(force);
                mOwner.minForce.addToAdditional(force);
            } else {
                float left = GameInfo.world.mGameBound[0];
                float right = GameInfo.world.mGameBound[1];
                float top = GameInfo.world.mGameBound[2];
                float bot = GameInfo.world.mGameBound[3];


                float maxForce = mOwner.maxForce.getEffectValue();
                PlayerEntity playerEntity = GameInfo.player;


                // Unit direction from this enemy toward the player; e.g. maxForce 100 scales it by
                // 300, while maxForce 50 scales it by 200.
                dirVector = Vector2.calcDirUnitVector(mOwner.position, GameInfo.player.position, dirVector);

                // Scales the direction by 200, or by three times the max force if that is larger,
                // so the magnitude is the same in every direction.
                moveX =  dirVector.X * Math.max(200, maxForce * 3.0f);
                moveY =  dirVector.Y * Math.max(200, maxForce * 3.0f);

                // An enemy smaller than the player flees instead of charging. Within two scaled
                // player widths or heights of a game bound, it instead slides along that wall,
                // pushing half its max force away from the wall and 1.2 times its max force
                // sideways in the way it was fleeing. Bounds are read as left, right, top, bottom,
                // with top the larger Y.
                if (mOwner.entityScale.getEffectValue() < playerEntity.entityScale.getEffectValue()) {
                    moveX = -moveX;
                    moveY = -moveY;

                    float wallMarginX = playerEntity.getWidth() * 2 * playerEntity.entityScale.getEffectValue();
                    float wallMarginY = playerEntity.getHeight() * 2 * playerEntity.entityScale.getEffectValue();
                    if (mOwner.position.X + wallMarginX > right) {
                        moveX = -maxForce / 2.0f;
                        moveY = Math.signum(moveY) * maxForce * 1.2f;
                    } else if (mOwner.position.X - wallMarginX < left) {
                        moveX = maxForce / 2.0f;
                        moveY = Math.signum(moveY) * maxForce * 1.2f;
                    } else if (mOwner.position.Y + wallMarginY > top) {
                        moveY = -maxForce / 2.0f;
                        moveX = Math.signum(moveX) * maxForce * 1.2f;
                    } else if (mOwner.position.Y - wallMarginY < bot) {
                        moveY = maxForce / 2.0f;
                        moveX = Math.signum(moveX) * maxForce * 1.2f;
                    }
                }
                // A quarter of the move goes straight into velocity so the dash starts at once,
                // before update's force takes over.
                mOwner.velocityX += moveX / 4.0f;
                mOwner.velocityY += moveY / 4.0f;
            }
        } else
            mTimer.add(mTimeToFinish);
    }
}

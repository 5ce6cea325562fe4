/*
 * Timed power-up that makes a fish pull others toward it. When an enemy holds it, one lure affect
 * from the pool goes to the player; when the player holds it, one goes to each enemy in the entity
 * manager's enemy list. setOwner must run before activate, since it decides which branch activate
 * takes. update counts the timer down, and deactivate clears the owner's lure flag and foreground
 * effect image. Activating again while active only adds another full duration to the timer.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EntityManagerGame;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.Utility.LinkedListNode;

public class LurePowerUpAffect extends Affect {

    public static final float PLAYER_FORCE = 550.0f;
    public static final float ENEMY_FORCE = 1550.0f;

    private boolean isOwnerEnemy;

    // ----------------------------------------------------------------------------------------------------
    public LurePowerUpAffect() {
        mAffectType = 4;
        onDuplicateType = Extend;
        isPowerUp = true;
    }

    @Override
    public void setOwner(Entity owner) {
        super.setOwner(owner);
        // This flag chooses which side gets lured in activate; the owner must also be a
        // FishEntity, since the other methods cast it to one.
        if (mOwner instanceof EnemyEntity) {
            isOwnerEnemy = true;
        } else
            isOwnerEnemy = false;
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
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void deactivate() {
        ((FishEntity)mOwner).isLureOn = false;
        ((FishEntity)mOwner).clearAttImageFG();
        super.deactivate();
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void activate() {
        if (!mIsActive) {
            ((FishEntity)mOwner).isLureOn = true;
            mTimer.set(mTimeToFinish);

            if (isOwnerEnemy) {
                LureAffect lure = ObjectRegistry.superPool.affectLurePool.get();
                lure.setLureOwner((FishEntity)mOwner);
                lure.setForce(ENEMY_FORCE);
                GameInfo.player.addAffect(lure);
            } else {
                EnemyEntity fish;

                LinkedListNode walker = ((EntityManagerGame) ObjectRegistry.entityManager).enemyList.getRoot();
                while (walker != null) {
                    fish = (EnemyEntity) walker.object;
                    LureAffect lure = ObjectRegistry.superPool.affectLurePool.get();
                    lure.setLureOwner((FishEntity) mOwner);
                    lure.setOwner(fish);
                    // Pull grows with power-up level, e.g. level 2 gives 550 + 260 = 810; the list
                    // is walked once here, so enemies added later get no lure from this
                    // activation.
                    lure.setForce(PLAYER_FORCE + level * 130);
                    fish.addAffect(lure);
                    walker = walker.Next;
                }
            }

            ((FishEntity)mOwner).setAttImageFG(ObjectRegistry.drawableImageLibrary.getRecyclableImage(R.drawable.powerup_effect_lure));
            mIsActive = true;

        } else {
            // Already active: extends the remaining time instead of attaching lures again.
            mTimer.add(mTimeToFinish);
        }
    }
}

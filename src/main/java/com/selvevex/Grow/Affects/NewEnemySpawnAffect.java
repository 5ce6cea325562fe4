/*
 * Keeps a newly spawned enemy harmless for a grace period. activate blocks attacks and starts a
 * 3000 timer, update flashes the owner between 40% and 80% opacity, and deactivate restores
 * attacking and full opacity. Ghost fish keep their own opacity throughout.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.ObjectRegistry;

public class NewEnemySpawnAffect extends Affect {

    // ----------------------------------------------------------------------------------------------------
    public NewEnemySpawnAffect() {
        mAffectType = 2;
        // A second spawn affect replaces the first instead of extending it.
        onDuplicateType = Replace;
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void update() {
        mTimer.update();

        if (!((FishEntity)mOwner).IsGhost) {
            if (ObjectRegistry.timeSystem.flashTrigger50) {
                mOwner.opacity = 0.4f;
            } else {
                mOwner.opacity = 0.8f;
            }
        }

        // The timer is checked after the flash, so deactivate overwrites the last frame's flashing
        // opacity.
        if (mTimer.isTimeUp()) {
            deactivate();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void activate() {
        mOwner.canAttack = false;
        mIsActive = true;
        mTimer.set(3000L);
        mTimer.reset();
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void deactivate() {
        mOwner.canAttack = true;
        if (!((FishEntity)mOwner).IsGhost) {
            mOwner.opacity = 1f;
        }
        super.deactivate();
    }
}

/*
 * Makes its owner non-collidable and faded to 0.4, for 3000 ms by default, with extra time on a
 * repeat. In the last 1500 ms opacity flips between 0.2 and 0.8. The affect ends early once the
 * owner becomes a ghost.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.ObjectRegistry;

public class ImmunityAffect extends Affect {


    public ImmunityAffect() {
        reset();

        mAffectType = 8;
        onDuplicateType = Affect.Extend;
        mTimeToFinish = 3000;
    }

    @Override
    public void update() {

        if (mOwner instanceof FishEntity && ((FishEntity) mOwner).IsGhost) {
            deactivate();
        } else if (mIsActive) {
            mTimer.update();

            if (mTimer.getTargetTime() - mTimer.getElapsed() < 1500) {
                if (ObjectRegistry.timeSystem.flashTrigger50) {
                    mOwner.opacity = 0.2f;
                } else {
                     mOwner.opacity = 0.8f;
                }
            }

            if (mTimer.isTimeUp()) {
                deactivate();
            }
        }
    }

    @Override
    public void activate() {

        if (!mIsActive) {
            mIsActive =true;
            mOwner.mIsCollidable = false;
            mOwner.opacity = 0.4f;
            mTimer.set(mTimeToFinish);
        } else {
            // Resets opacity, since flashing may have left it at 0.2 or 0.8.
            mTimer.add(mTimeToFinish);
            mOwner.opacity = 0.4f;
        }
    }

    @Override
    public void deactivate() {

        // While the ghost power-up runs, collision stays off and opacity takes the ghost's 0.6,
        // leaving GhostPowerUpAffect to restore both.
        if (mOwner instanceof FishEntity && ((FishEntity) mOwner).IsGhost) {
            mOwner.opacity = 0.6f;
        } else {
            mOwner.opacity = 1;
            mOwner.mIsCollidable = true;
        }

        super.deactivate();
    }

    @Override
    public void reset() {
        super.reset();
    }
}

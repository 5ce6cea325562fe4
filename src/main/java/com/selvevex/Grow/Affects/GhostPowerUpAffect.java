/*
 * Makes its owner pass-through, for 3000 ms by default. Activation clears collision, lowers
 * opacity and sets IsGhost on fish, and a repeat only adds time. In the last 1500 ms opacity flips
 * between 0.6 and 1 on the shared flash trigger. Deactivate restores collision and full opacity
 * and clears the fish's foreground image.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.ObjectRegistry;

public class GhostPowerUpAffect extends Affect{

    public GhostPowerUpAffect() {
        reset();

        mAffectType = 7;
        this.onDuplicateType = Affect.Extend;
        mTimeToFinish = 3000;
        isPowerUp = true;
    }

    @Override
    public void update() {
        if (mIsActive) {
            mTimer.update();

            // Example: with 3000 ms, after 1600 ms elapsed 1400 remain, which is below 1500, so
            // flashing starts.
            if (mTimer.getTargetTime() - mTimer.getElapsed() < 1500) {
                if (ObjectRegistry.timeSystem.flashTrigger50) {
                    mOwner.opacity = 0.6f;
                } else {
                    mOwner.opacity = 1f;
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
            mTimer.set(mTimeToFinish);
        } else {
            mTimer.add(mTimeToFinish);
        }

        mIsActive = true;
        // ImmunityAffect ends itself early once it sees the IsGhost flag set below.
        mOwner.mIsCollidable = false;

        if (mOwner instanceof PlayerEntity) {
            mOwner.opacity = 0.35f;
        } else {
            mOwner.opacity = 0.6f;
        }

        if (mOwner instanceof FishEntity) {
            ((FishEntity)mOwner).IsGhost = true;
        }
    }

    @Override
    public void deactivate() {
        mOwner.mIsCollidable = true;

        if (mOwner instanceof FishEntity) {
            ((FishEntity)mOwner).IsGhost = false;
            ((FishEntity)mOwner).clearAttImageFG();
        }

        mOwner.opacity = 1f;

        super.deactivate();
    }

    @Override
    public void reset() {
        super.reset();
    }
}

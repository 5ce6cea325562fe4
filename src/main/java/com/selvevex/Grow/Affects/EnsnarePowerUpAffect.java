/*
 * A power-up that spawns slimes around its owner and ends when its timer runs out or when
 * removeStun has been called once for each slime counted.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.ObjectRegistry;

public class EnsnarePowerUpAffect extends Affect {

    float degree = 0;

    /**
     * Slimes still counted; the count accumulates across extensions.
     */
    int numStun = 0;

    public EnsnarePowerUpAffect() {
        mAffectType = 10;
        this.onDuplicateType = Affect.Extend;
        isPowerUp = true;
    }

    @Override
    public void reset() {
        degree = 0;
        numStun = 0;
        super.reset();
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
            mTimer.set(mTimeToFinish);
            mIsActive = true;
        } else {
            mTimer.add(mTimeToFinish);
        }

        if (mOwner instanceof PlayerEntity) {
            // Player levels 1, 2 and 3 add 6, 7 and 8, any other level adds 5, and non-players add
            // 3. Two level-2 pickups give 14.
            switch(this.level) {
                case 1:
                    numStun += 6;
                    break;
                case 2:
                    numStun += 7;
                    break;
                case 3:
                    numStun += 8;
                    break;
                default:
                    numStun += 5;
            }
        } else {
            numStun += 3;
        }

        // Passes the running total, not just this activation's share.
        ObjectRegistry.superSpawner.slimeSpawner.spawnSlimes(mOwner, numStun, this);
    }

    public void removeStun() {
        numStun--;

        if (numStun <= 0) {
            deactivate();
        }
    }
}

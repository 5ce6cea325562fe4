/*
 * Pulls its owner toward a lure fish on each update while that fish's lure is on, the owner isn't
 * a ghost, and the lure fish is larger and within range. Each pull adds force times elapsed
 * seconds to velocity and spawns bubbles whenever the shared timer150 is up. The affect
 * deactivates as soon as the lure is off.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class LureAffect extends Affect {

    private FishEntity mLureOwner;

    private static Vector2 v = new Vector2();

    private float moveX, moveY;

    private float force;

    public LureAffect(){
        reset();
        mAffectType = 3;
        // Multiple: several lures can pull the same owner at once, and their pulls add up.
        this.onDuplicateType = Affect.Multiple;
    }

    public void setLureOwner(FishEntity lureFish){
        mLureOwner = lureFish;
    }

    @Override
    public void reset() {
        super.reset();
        mLureOwner = null;
    }

    @Override
    public void update() {

        // setLureOwner must be called before the first update, since reset leaves the lure owner
        // null.
        if(!mLureOwner.isLureOn) {
            deactivate();
        } else if (!((FishEntity)mOwner).IsGhost) {
            if (mLureOwner.entityScale.getEffectValue() > mOwner.entityScale.getEffectValue()) {

                // Range grows with the lure fish: scale 1 gives 80 + 150 = 230.
                if (Utility.areObjectsWithinRange(mOwner, mLureOwner, 80f + 150f * mLureOwner.entityScale.getEffectValue())) {

                    v = Vector2.calcDirUnitVector(mOwner.position, mLureOwner.position, v);
                    moveX = v.X * force;
                    moveY = v.Y * force;

                    if (ObjectRegistry.timeSystem.timer150.isTimeUp()) {
                        ObjectRegistry.superSpawner.bubbleSpawner.spawnBubblesLure(mOwner, mLureOwner);
                    }

                    mOwner.velocityX += moveX * ObjectRegistry.timeSystem.mElapsedTimeInSec;
                    mOwner.velocityY += moveY * ObjectRegistry.timeSystem.mElapsedTimeInSec;
                }
            }
        }

    }

    public void setForce(float force) {
        this.force = force;
    }

    @Override
    public void activate() {
        mIsActive = true;
    }
}

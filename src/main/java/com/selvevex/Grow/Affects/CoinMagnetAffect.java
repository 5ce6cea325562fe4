/*
 * Draws its owner toward a magnet fish while the owner is collidable and within affectDistance,
 * adding force times elapsed seconds to its velocity along the unit direction. Entering range
 * raises horizontal friction once; leaving range or losing the magnet calls endPull to undo it. An
 * invalid magnet removes and recycles the affect without going through deactivate or its callback.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class CoinMagnetAffect extends Affect {

    private float affectDistance;
    private FishEntity mMagnetOwner;

    /**
     * Scratch vector shared by every instance; each pull overwrites it.
     */
    private static Vector2 v = new Vector2();

    private float moveX, moveY;

    private float force;

    private boolean isOn = false;

    public CoinMagnetAffect() {
        reset();

        mAffectType = 12;
        // Return rejects a second magnet while one is active on the same owner.
        this.onDuplicateType = Affect.Return;
    }

    public void setMagnetOwner(FishEntity magnetFish) {
        mMagnetOwner = magnetFish;
    }

    public void setAffectDistance(float affectDistance) {
        this.affectDistance = affectDistance;
    }

    @Override
    public void reset() {
        super.reset();

        mMagnetOwner = null;
        isOn = false;
    }

    @Override
    public void update() {

        // setMagnetOwner must be called before the first update, as reset leaves the magnet null.
        if (!mMagnetOwner.isValid) {
            endPull();
            mOwner.removeAffect(this);
            recycle();
            return;
        }

        if (mOwner.mIsCollidable && Utility.areObjectsWithinRange(mOwner, mMagnetOwner, affectDistance)) {
            if(!isOn) {
                mOwner.frictionX.addToAdditional(3.6f);
                isOn = true;
            }
            v = Vector2.calcDirUnitVector(mOwner.position, mMagnetOwner.position, v);
            // Example: force 200 and a 0.016 s frame add 3.2 to velocity along the direction.
            moveX = v.X * force;
            moveY = v.Y * force;
            mOwner.velocityX += moveX * ObjectRegistry.timeSystem.mElapsedTimeInSec;
            mOwner.velocityY += moveY * ObjectRegistry.timeSystem.mElapsedTimeInSec;
        } else {
            endPull();
        }

    }

    /**
     * Undoes the friction raised on entering range, once per pull.
     */
    private void endPull() {
        if (isOn) {
            isOn = false;
            mOwner.frictionX.addToAdditional( 1 / 3.6f);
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

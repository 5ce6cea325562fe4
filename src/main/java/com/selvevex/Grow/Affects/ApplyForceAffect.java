/*
 * Pushes its owner with a fixed force on each update until its timer runs out, then deactivates.
 */
package com.selvevex.Grow.Affects;

public class ApplyForceAffect extends Affect {

    private float forceX, forceY;

    public ApplyForceAffect() {
        mAffectType = 12;
        this.onDuplicateType = Affect.Multiple;
    }

    @Override
    public void reset() {
        super.reset();

        forceX = 0;
        forceY = 0;
    }

    public void setForce(float forceX, float forceY) {
        this.forceX = forceX;
        this.forceY = forceY;
    }

    @Override
    public void update() {
        mTimer.update();

        if (!mTimer.isTimeUp()) {
            // Assignment, not addition: because the type allows multiples, with several on one
            // owner the last one updated sets the force.
            mOwner.forceX = forceX;
            mOwner.forceY = forceY;
        } else {
            deactivate();
        }

    }

    @Override
    public void activate() {
        mIsActive = true;
    }
}

/*
 * Sends the owner to a point inside the world bounds, then to a new point once it arrives. The
 * first call only picks the point; later calls push at maximum force along a stored unit
 * direction.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Vector2;

public class MoveRandomPointAction extends AIAction {
    private boolean isPosSet = false;

    private Vector2 move = new Vector2();
    private Vector2 pos = new Vector2();

    private static final float RADIUS = 80f;
    private float radius = RADIUS;

    @Override
    public void execute() {
        if (isPosSet) {
            // Arrival means the centre is within half width plus radius of the point; clearing the
            // flag makes the next call pick a new point.
            if (Vector2.getDistance(pos, mOwner.position) < mOwner.getScaledHalfWidth() + radius)
                isPosSet = false;
            else {
                // The direction is refreshed only when timer100 is up, so until then the last
                // direction (zero at first) is reused.
                if (ObjectRegistry.timeSystem.timer100.isTimeUp())
                    Vector2.calcDirUnitVector(mOwner.position, pos, move);

                mOwner.forceX += mOwner.maxForce.getEffectValue() * move.X;
                mOwner.forceY += mOwner.maxForce.getEffectValue() * move.Y;

                setHorzFlipByForce(mOwner.forceX);
            }
        } else {
            GameInfo.world.setPosInBound(pos);
            isPosSet = true;
        }
    }

    public void setRange(float range) {
        this.radius = range;
    }

    @Override
    public void reset() {
        radius = RADIUS;
        isPosSet = false;
        super.reset();
    }

}

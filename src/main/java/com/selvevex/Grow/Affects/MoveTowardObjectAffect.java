/*
 * Steers its owner toward a target object by adding to the owner's velocity every frame. It ends
 * when the owner comes within the target's scaled half width or the target stops being valid, and
 * the owner itself is then recycled.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Vector2;

public class MoveTowardObjectAffect extends Affect {

    private static Vector2 dirVector = new Vector2();

    private float moveX = 0;
    private float moveY = 0;
    private float force = 0;
    private DrawableObject target;

    //----------------------------------------------------------------------------------------------------
    @Override
    public void update() {
        // Direction and pull are refreshed only when the shared 100 timer fires; other frames
        // reuse the cached moveX and moveY, which stay zero until the first refresh.
        if (ObjectRegistry.timeSystem.timer100.isTimeUp()) {
            dirVector = Vector2.calcDirVector(mOwner.position, target.position, dirVector);
            // Distance is read before normalising; e.g. owner at (0,0), target at (30,40) and
            // force 100 give length 50, unit (0.6, 0.8) and moves of 60 and 80.
            float length = dirVector.getMagnitude();
            dirVector = dirVector.getUnitVector(dirVector);

            moveX = dirVector.X * force;
            moveY = dirVector.Y * force;

            if (length <= target.getScaledHalfWidth() || !target.isValid) {
                deactivate();
                return;
            }
        }

        // Scaling by elapsed seconds keeps the pull frame-rate independent: at 0.016 s the 60
        // above adds 0.96 to velocity per frame.
        mOwner.velocityX += (moveX * ObjectRegistry.timeSystem.mElapsedTimeInSec);
        mOwner.velocityY += (moveY * ObjectRegistry.timeSystem.mElapsedTimeInSec);
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Sets the force of the affect. Forces towards the target even if the entity doesn't have
     * force of its own
     * @param _force
     */
    public void setForce(float _force) {
        force = _force;
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Sets the targeted object for the affect to move toward
     * @param _target
     */
    public void setTarget(DrawableObject _target) {
        target = _target;
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Activate the affect
     */
    @Override
    public void activate() {
        mIsActive = true;
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Clear the affect and recycle its owner
     */
    @Override
    public void deactivate() {
        Entity entity = mOwner;
        force = 0;
        moveX = 0;
        moveY = 0;
        super.deactivate();
        entity.recycle();
    }
}

/*
 * Steers the owner straight at a target at maximum force. When it reaches the target or the target
 * turns invalid, it removes this action and recycles both the owner and itself. setTarget has to
 * be called before execute, since target is dereferenced here.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Vector2;

/**
 * move to a target object located somewhere on screen
 */
public class MoveTowardObjectAction extends AIAction {
    private static Vector2 dir = new Vector2();
    private DrawableObject target;
    private float moveX = 0, moveY = 0;

    public void execute() {

        if (ObjectRegistry.timeSystem.timer100.isTimeUp()) {
            dir = Vector2.calcDirVector(mOwner.position, target.position, dir);
            // Distance is taken before normalizing; reaching means being within the target's
            // scaled half width, checked only when timer100 is up.
            float magnitude = dir.getMagnitude();
            dir = dir.getUnitVector(dir);
            moveX = dir.X * mOwner.maxForce.getEffectValue();
            moveY = dir.Y * mOwner.maxForce.getEffectValue();

            if (magnitude <= target.getScaledHalfWidth()
                    || !target.isValid) {
                mOwner.removeAIAction(this);
                mOwner.recycle();
                this.recycle();
                return;
            }
        }
        // Move straight toward the target
        mOwner.forceX += moveX;
        mOwner.forceY += moveY;

    }

    public void setTarget(DrawableObject target) {
        this.target = target;
    }
}

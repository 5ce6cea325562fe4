/*
 * Pushes the owner sideways on every call, toward the side it faces, with a random force between
 * its minimum and maximum force. It turns around at the world's left or right bound, and does
 * nothing while no world is set.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Level.World;
import com.selvevex.Grow.Utility.Utility;

public class MoveLeftRightAction extends AIAction {

    public void execute() {
        World level = GameInfo.world;
        if (level != null)
        {
            if (mOwner.horzFlip)
                mOwner.forceX += Utility.getRandomFloat(mOwner.minForce.getEffectValue(), mOwner.maxForce.getEffectValue());
            else
                mOwner.forceX += -Utility.getRandomFloat(mOwner.minForce.getEffectValue(), mOwner.maxForce.getEffectValue());
            // Only the leading edge is tested: facing right (horzFlip true) checks the right side
            // against bound 1, and facing left checks the left side against bound 0.
            if ((mOwner.horzFlip && mOwner.position.X + mOwner.getScaledHalfWidth() >= level.mGameBound[1]) ||
                    !mOwner.horzFlip && mOwner.position.X - mOwner.getScaledHalfWidth() <= level.mGameBound[0])
            {
                mOwner.forceX = -mOwner.forceX;
                mOwner.horzFlip = !mOwner.horzFlip;
            }
        }
    }
}

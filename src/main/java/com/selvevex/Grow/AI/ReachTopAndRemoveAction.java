/*
 * Applies no force; once the owner's top edge is within 5 of the world's top bound, it removes
 * this action and recycles the owner and itself.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Game.GameInfo;

public class ReachTopAndRemoveAction extends AIAction {

    public ReachTopAndRemoveAction() {
        mIsBlocking = false;
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void execute() {

        if (GameInfo.world.mGameBound[2] - mOwner.position.Y <= mOwner.getScaledHalfHeight() + 5) {
            mOwner.removeAIAction(this);
            mOwner.recycle();
            this.recycle();
        }
    }
}

/*
 * Waits a set time without blocking other actions, then hands its owner a pooled fade-out action
 * and removes and recycles itself.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Timer;

public class WaitAndFadeOutAction extends AIAction {

    private Timer mWaitTime = new Timer(300);
    private long mFadeTime = 300;

    public WaitAndFadeOutAction() {
        mIsBlocking = false;
    }

    /**
     * Restarts the timer so the new wait counts from zero.
     */
    public void setWaitTime(long waitTime) {
        mWaitTime.set(waitTime);
        mWaitTime.reset();
    }

    public void setFadeTime(long fadeTime) {
        mFadeTime = fadeTime;
    }

    @Override
    public void reset() {
        mWaitTime.reset();
        super.reset();
    }

    @Override
    public void execute() {
        mWaitTime.update();
        // The fade length is whatever setFadeTime left, 300 ms by default.
        if (mWaitTime.isTimeUp()) {
            FadeOutAction action = ObjectRegistry.superPool.actionFadeOutPool.get();
            action.setTimeToFinish(mFadeTime);
            mOwner.addAIAction(action);
            mOwner.removeAIAction(this);
            recycle();
        }

    }
}

/*
 * Base for timed effects on an entity: a type code, an active flag, a countdown timer and a rule,
 * read by AffectManager, for a second affect of the same type. Subclasses implement activate and
 * update and call deactivate when done, which detaches the affect, fires its callback and recycles
 * it.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Callbacks.GenericCallback;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Utility.Timer;

public abstract class Affect extends BaseObject {
    /**
     * Duplicate rules checked by AffectManager.add: reactivate the existing one, swap it out, keep
     * both, or reject the newcomer.
     */
    public static byte Extend = 0;
    public static byte Replace = 1;
    public static byte Multiple = 2;
    public static byte Return = 3;

    protected short mAffectType;
    protected boolean mIsActive;
    protected Entity mOwner;

    public boolean isPowerUp = false;
    public int level = 0;

    protected Timer mTimer = new Timer(0);
    protected long mTimeToFinish = 7000;
    protected byte onDuplicateType;

    protected GenericCallback callback;

    @Override
    public void reset() {
        mTimer.set(0L);
        mTimer.reset();
        mIsActive = false;
    }

    public void setOwner(Entity e) {
        mOwner = e;
    }


    public final short getAffectType() {
        return mAffectType;
    }

    public final boolean isActive() {
        return mIsActive;
    }

    public final Timer getTimer() {
        return mTimer;
    }

    /**
     * Stores the length that subclasses reuse in activate and restarts the timer from zero.
     */
    public void setTimeToFinish(long time) {
        mTimeToFinish = time;
        mTimer.set(mTimeToFinish);
        mTimer.reset();
    }

    public abstract void activate();

    public abstract void update();

    public byte isExtendTimeOnDuplicate() {
        return onDuplicateType;
    }

    public void setCallback(GenericCallback callback) {
        this.callback = callback;
    }

    public void deactivate() {
        // Throws if the owner no longer lists this affect; the callback runs only after removal
        // and at most once, since it is then cleared.
        if (mOwner != null) {
            if(!mOwner.removeAffect(this)) {
                throw new IllegalArgumentException("Affect Object not in pool to remove");
            }
            mOwner = null;
        }

        if (callback != null) {
            callback.doCallback();
            callback = null;
        }

        mIsActive = false;
        recycle();
    }

}

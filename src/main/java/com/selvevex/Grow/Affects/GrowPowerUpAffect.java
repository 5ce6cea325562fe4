/*
 * Enlarges its owner for a while by running two resize effects, one on entityScale and one on
 * imageScale, and shrinks it by the same amount when it ends. Non-enemies grow more per level, get
 * a foreground image if they had none and flash it near the end; enemies grow by a fixed share and
 * are slowed while large. setOwner must run before activate, as only it sets isOwnerEnemy.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.Effects.ResizeGrowFloatEffect;
import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;

public class GrowPowerUpAffect extends Affect {

    private float mGrowthScale = 0.5f;

    /**
     * Passed to enemy force on growth, with its reciprocal passed on shrink.
     */
    private float mGrowthSpeedPenalty = 0.65f;

    /**
     * Kept so deactivate shrinks by exactly what activate added.
     */
    private float mSizeIncrement = 0f;

    private boolean isOwnerEnemy;

    /**
     * True only when this affect set the foreground image, so deactivate clears only an image it
     * set.
     */
    private boolean mAssignedFGImage;

    public GrowPowerUpAffect(){
        mAffectType = 0;
        this.onDuplicateType = Affect.Extend;
        isPowerUp = true;

        mAssignedFGImage = false;
    }

    @Override
    public void setOwner(Entity other){
        super.setOwner(other);

        if (mOwner instanceof EnemyEntity) {
            isOwnerEnemy = true;
        } else {
            isOwnerEnemy = false;
        }
    }

    @Override
    public void reset() {
        super.reset();
        mSizeIncrement = 0;
        mAssignedFGImage = false;
    }

    @Override
    public void update() {
        if (mIsActive) {
            mTimer.update();

            // Non-enemies only: in the last 2000 ms the foreground image's opacity toggles between
            // 0.5 and 0.25.
            if (mTimer.getTargetTime() - mTimer.getElapsed() < 2000 && !isOwnerEnemy) {
                if (ObjectRegistry.timeSystem.flashTrigger100) {
                    ((FishEntity)mOwner).mAttrFGOpacity = 0.5f;
                } else {
                    ((FishEntity)mOwner).mAttrFGOpacity = 0.25f;
                }
            }

            if (mTimer.isTimeUp()) {
                deactivate();
            }
        }
    }

    @Override
    public void deactivate() {

        // Shrink lasts 500 ms for non-enemies and a quarter of the duration for enemies; for
        // example, 7000 ms gives 1750.
        long timeToFinish =  500;

        if(isOwnerEnemy) {
            timeToFinish = (long)(mTimeToFinish * 0.25f);
            mOwner.maxForce.addToAdditional(1 / mGrowthSpeedPenalty);
            mOwner.minForce.addToAdditional(1 / mGrowthSpeedPenalty);
        }

        if (mAssignedFGImage) {
            ((FishEntity)mOwner).clearAttImageFG();
        }

        ResizeGrowFloatEffect effect = ObjectRegistry.superPool.effectResizeImagePool.get();
        effect.setTimeToFinish(timeToFinish);
        // A negative size reverses the growth on both scales.
        effect.setEndSize(-mSizeIncrement, mOwner.entityScale);
        mOwner.addEffect(effect);
        effect = ObjectRegistry.superPool.effectResizeImagePool.get();
        effect.setTimeToFinish(timeToFinish);
        effect.setEndSize(-mSizeIncrement, mOwner.imageScale);
        mOwner.addEffect(effect);

        mTimer.set(0L);
        mTimer.reset();

        super.deactivate();
    }

    @Override
    public void activate() {

        if (!mIsActive) {
            mTimer.set(mTimeToFinish);

            // Grow-in takes 200 ms for non-enemies and 500 ms for enemies.
            long timeToFinish = 500;
            if (!isOwnerEnemy) {
                timeToFinish =  200;
                mTimer.set(mTimeToFinish);
                // Example: base scale 1, growth scale 0.5 and level 2 give 1 × (0.5 + 0.14) =
                // 0.64.
                mSizeIncrement = mOwner.entityScale.getBase() * (mGrowthScale + 0.07f * this.level);
                if (((FishEntity)mOwner).mAttributeImageFG == null) {
                    mAssignedFGImage = true;
                    ((FishEntity)mOwner).setAttImageFG(
                            ObjectRegistry.drawableImageLibrary.getRecyclableImage(
                                    R.drawable.powerup_effect_grow));
                }
            } else {
                mSizeIncrement = mOwner.entityScale.getBase() * mGrowthScale;
            }

            ResizeGrowFloatEffect effect = ObjectRegistry.superPool.effectResizeImagePool.get();
            effect.setTimeToFinish(timeToFinish);
            effect.setEndSize(mSizeIncrement, mOwner.entityScale);
            mOwner.addEffect(effect);
            effect = ObjectRegistry.superPool.effectResizeImagePool.get();
            effect.setTimeToFinish(timeToFinish);
            effect.setEndSize(mSizeIncrement, mOwner.imageScale);
            mOwner.addEffect(effect);

            mIsActive = true;

            if(isOwnerEnemy) {
                mOwner.maxForce.addToAdditional(mGrowthSpeedPenalty);
                mOwner.minForce.addToAdditional(mGrowthSpeedPenalty);
            }
        } else {
            // A repeat pickup only extends the time; size is not raised again.
            mTimer.add(mTimeToFinish);
        }
    }

    public void setGrowthScale(float mGrowthScale) {
        this.mGrowthScale = mGrowthScale;
    }

}

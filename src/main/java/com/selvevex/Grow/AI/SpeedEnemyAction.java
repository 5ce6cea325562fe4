/*
 * Gives its owner a short speed boost when the living, non-ghost player comes within reach and the
 * owner isn't ensnared. Each execute ticks a cooldown timer. A boost attaches a pooled speed
 * power-up for POWER_DURATION and restarts the cooldown, and isActive blocks a new boost until
 * that cooldown has run out once.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Affects.SpeedPowerUpAffect;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;

public class SpeedEnemyAction extends AIAction {

    private static final int COOLDOWN_TIME = 7000;
    private static final long POWER_DURATION = 1000;

    private Timer coolDownTimer = new Timer();

    private boolean isActive = false;

    @Override
    public void execute() {
        coolDownTimer.update();

        if (!GameInfo.player.isDead() && !GameInfo.player.IsGhost && !((FishEntity)mOwner).IsEnsnared) {
            // Reach grows with the owner's scale: an effect value of 1 gives 60 + 120 = 180.
            if (!isActive &&
                    Utility.areObjectsWithinRange(mOwner, GameInfo.player, 60f + 120f * mOwner.entityScale.getEffectValue()) &&
                    coolDownTimer.isTimeUp()) {
                isActive = true;
                SpeedPowerUpAffect power = ObjectRegistry.superPool.affectSpeedPowerUpPool.get();
                power.setTimeToFinish(POWER_DURATION);
                mOwner.addAffect(power);

                coolDownTimer.set(COOLDOWN_TIME);
                coolDownTimer.reset();
            } else if (coolDownTimer.isTimeUp() && isActive){
                isActive = false;
            }
        }
    }

    @Override
    public void reset() {
        // After a reset, the first boost can come no sooner than 1500 ms.
        coolDownTimer.set(1500);
        coolDownTimer.reset();
        isActive = false;
    }
}

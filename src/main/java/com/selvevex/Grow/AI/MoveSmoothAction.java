/*
 * Alternates pushing bursts with pauses: while moveTimer runs, the stored force is added on each
 * call; after it ends, waitTimer counts the pause. When the pause ends, both timers restart with
 * random lengths and a new force is drawn. During the pause, the force is turned away from any
 * bound it heads into. Force reaches the owner only in bursts, so pause changes shape the next
 * burst.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;

/**
 * moves in random bursts and steers away from the world bounds
 */
public class MoveSmoothAction extends AIAction {
    private Timer moveTimer = new Timer();
    private Timer waitTimer = new Timer();

    /**
     * Set while an axis is being turned away from a bound; while set, a new burst keeps that
     * axis's force instead of drawing a fresh one.
     */
    private boolean getAwayFromSides, getAwayFromTop;
    private float moveX, moveY;

    @Override
    public void setOwner(Entity entity) {
        super.setOwner(entity);
        moveX = Utility.getRandomFloatRange(mOwner.minForce.getEffectValue(), mOwner.minForce.getEffectValue());
        moveY = Utility.getRandomFloatRange(mOwner.minForce.getEffectValue(), mOwner.minForce.getEffectValue());
    }

    public void execute() {

        if (!moveTimer.isTimeUp()) {
            mOwner.forceX += moveX;
            mOwner.forceY += moveY;

            moveTimer.update();
            // Every burst call clears the flags, so they only last across a single pause.
            getAwayFromSides = false;
            getAwayFromTop = false;
        } else {
            // 3 matches no case, so on most pause calls nothing changes beyond counting the wait.
            int actionSelection = 3;

            if (waitTimer.isTimeUp()) {
                moveTimer.reset();
                waitTimer.reset();

                // The burst lasts 1000 to 2000 timer units and the next pause 300 to 500.
                moveTimer.set(Utility.getRandomInt(1000, 2000));
                waitTimer.set(Utility.getRandomInt(300, 500));
                actionSelection = 0;
            }

            // Edge checks also run during the pause whenever the shared timer275 is up.
            if (ObjectRegistry.timeSystem.timer275.isTimeUp() && actionSelection != 0) {
                actionSelection = 1;
            }

            float dist;

            switch (actionSelection) {
                // There is no break, so a fresh force always falls through to the edge checks.
                case 0://random force
                    if (!getAwayFromSides)
                        moveX = Utility.getRandomFloatRange(mOwner.minForce.getEffectValue(), mOwner.minForce.getEffectValue());
                    if (!getAwayFromTop)
                        moveY = Utility.getRandomFloatRange(mOwner.minForce.getEffectValue(), mOwner.minForce.getEffectValue());
                case 1:
                    float minForce = mOwner.minForce.getBase();
                    float halfMinForce = minForce / 2.0f;

                    // The bound checked depends on which side of boundaryPosX (or boundaryPosY)
                    // the owner is on. Example: 15 from the right bound with moveX 2 flips moveX
                    // to a leftward value between half and full base minForce, and the flag then
                    // holds until the owner is more than 100 away.
                    if (mOwner.position.X > GameInfo.world.boundaryPosX) {
                        dist = GameInfo.world.mGameBound[1] - mOwner.position.X;
                        if (!getAwayFromSides && dist < 20.0f && moveX > 0) {
                            moveX = -Utility.getRandomFloat(halfMinForce, minForce);
                            getAwayFromSides = true;
                        } else if (getAwayFromSides && dist > 100.0f)
                            getAwayFromSides = false;
                    } else {
                        dist = mOwner.position.X - GameInfo.world.mGameBound[0];
                        if (!getAwayFromSides && dist < 20.0f && moveX < 0) {
                            moveX = Utility.getRandomFloat(halfMinForce, minForce);
                            getAwayFromSides = true;
                        } else if (getAwayFromSides && dist > 100.0f)
                            getAwayFromSides = false;
                    }

                    if (mOwner.position.Y > GameInfo.world.boundaryPosY) {
                        dist = GameInfo.world.mGameBound[2] - mOwner.position.Y;
                        if (!getAwayFromTop && dist < 20.0f && moveY > 0) {
                            moveY = -Utility.getRandomFloat(halfMinForce, minForce);
                            getAwayFromTop = true;
                        } else if (getAwayFromTop && dist > 100.0f) {
                            getAwayFromTop = false;
                        }
                    } else {
                        dist = mOwner.position.Y - GameInfo.world.mGameBound[3];
                        if (!getAwayFromTop && dist < 20.0f && moveY < 0) {
                            moveY = Utility.getRandomFloat(halfMinForce, minForce);
                            getAwayFromTop = true;
                        } else if (getAwayFromTop && dist > 100.0f) {
                            getAwayFromTop = false;
                        }
                    }
                    setHorzFlipByForce(moveX);
                    break;
            }

            waitTimer.update();
        }
    }

    @Override
    public void reset() {
        moveTimer.reset();
        waitTimer.reset();
        moveTimer.set(0);
        waitTimer.set(0);
        moveX = 0;
        moveY = 0;
        super.reset();
    }
}

/*
 * Flee-only reaction: once the player is near and bigger than the owner, it pushes the owner away
 * from the player and slides it along a wall near the world bounds; otherwise it adds nothing. The
 * choice is made when timer100 is up, and the stored force is rewritten on every call while
 * doSmart holds.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class MoveSmartDefensiveAction extends AIAction {
    private static final float RADIUS = 80f;
    private float moveX, moveY;
    private boolean doSmart = false;
    private static Vector2 dir = new Vector2();

    @Override
    public void setOwner(Entity entity) {
        super.setOwner(entity);
        if (entity instanceof EnemyEntity)
            ((EnemyEntity) entity).isSmart = true;
    }

    @Override
    public void execute() {
        PlayerEntity player = GameInfo.player;

        // A dead or ghost player means no force, with doSmart left untouched.
        if (player.isDead() || player.IsGhost)
            return;

        if (ObjectRegistry.timeSystem.timer100.isTimeUp()) {
            // A positive radius limits the reaction to radius plus 70 per unit of owner scale, for
            // example 80 + 1.0 × 70 = 150; a radius of 0 or less reacts at any distance.
            if (radius > 0.0f && !Utility.areObjectsWithinRange(mOwner, player, radius + mOwner.entityScale.getEffectValue() * 70f)) {
                doSmart = false;
                return;
            }

            if (mOwner.entityScale.getEffectValue() < player.entityScale.getEffectValue()) {
                float leftBound = GameInfo.world.mGameBound[0];
                float rightBound = GameInfo.world.mGameBound[1];
                float topBound = GameInfo.world.mGameBound[2];
                float botBound = GameInfo.world.mGameBound[3];
                float maxForce = mOwner.maxForce.getEffectValue();

                dir = Vector2.calcDirUnitVector(mOwner.position, GameInfo.player.position, dir);
                moveX = mOwner.maxForce.getEffectValue() * dir.X;
                moveY = mOwner.maxForce.getEffectValue() * dir.Y;

                //move away from players side
                moveX = -moveX;
                moveY = -moveY;

                float playerWidth = player.getWidth() * player.entityScale.getEffectValue();
                float playerHeight = player.getHeight() * player.entityScale.getEffectValue();

                // Within one scaled player width or height of a bound, push inward at half
                // maxForce and along the wall at 1.2 maxForce, keeping the flee direction's sign
                // (0 stays 0). Checks run right, left, top, bottom, only the first hit applies,
                // and bound 2 acts as the higher Y.
                if (mOwner.position.X + playerWidth > rightBound) {
                    moveX = -maxForce / 2.0f;
                    moveY = Math.signum(moveY) * maxForce * 1.2f;
                } else if (mOwner.position.X - playerWidth < leftBound) {
                    moveX = maxForce / 2.0f;
                    moveY = Math.signum(moveY) * maxForce * 1.2f;
                } else if (mOwner.position.Y + playerHeight > topBound) {
                    moveY = -maxForce / 2.0f;
                    moveX = Math.signum(moveX) * maxForce * 1.2f;
                } else if (mOwner.position.Y - playerHeight < botBound) {
                    moveY = maxForce / 2.0f;
                    moveX = Math.signum(moveX) * maxForce * 1.2f;
                }

                doSmart = true;
            } else
                doSmart = false;
        }
        if (doSmart) {
            setHorzFlipByForce(moveX);
            // This is assignment, not addition, so it overwrites the owner's force for the call.
            mOwner.forceX = moveX;
            mOwner.forceY = moveY;
        }
    }

    public void setRange(float range) {
        this.radius = range;
    }

    /**
     * Although it is declared after the methods, this field initializer sets the value to 80
     * before any call.
     */
    private float radius = RADIUS;

    @Override
    public void reset() {
        radius = RADIUS;
        super.reset();
    }

}

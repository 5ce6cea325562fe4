/*
 * Lets a smart enemy react once the player is near: it chases when not smaller and flees when
 * smaller, sliding along a wall if the escape runs into the world bounds. Decisions are made when
 * timer100 is up; the stored force is written on every call while doSmart holds. With
 * mOnlySmartLeader set, only an owner that has followers reacts.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class MoveSmartAction extends AIAction {
    private static final float RADIUS = 80f;
    private float moveX, moveY;
    private boolean doSmart = false;
    private static Vector2 dir = new Vector2();
    public boolean mOnlySmartLeader = false;

    private float radius = RADIUS;

    @Override
    public void setOwner(Entity entity) {
        super.setOwner(entity);
        if (entity instanceof EnemyEntity)
            ((EnemyEntity) entity).isSmart = true;
    }

    @Override
    public void execute() {
        PlayerEntity player = GameInfo.player;

        // A dead or ghost player stops all force from this action but leaves doSmart as it was.
        if (player.isDead() || player.IsGhost)
            return;

        if (ObjectRegistry.timeSystem.timer100.isTimeUp()) {
            // && binds first: give up if leader-only mode has no followers, or if a positive
            // radius is set and the player is beyond radius plus 70 per unit of owner scale
            // (radius 80, scale 1.5 gives 185). A radius of 0 or less drops the range check.
            if (mOnlySmartLeader && mOwner.followCount <= 0 || radius > 0.0f && !Utility.areObjectsWithinRange(mOwner, player, radius + mOwner.entityScale.getEffectValue() * 70f)) {
                doSmart = false;
                return;
            }
            doSmart = true;

            float leftBound = GameInfo.world.mGameBound[0];
            float rightBound = GameInfo.world.mGameBound[1];
            float topBound = GameInfo.world.mGameBound[2];
            float botBound = GameInfo.world.mGameBound[3];
            float maxForce = mOwner.maxForce.getEffectValue();

            dir = Vector2.calcDirUnitVector(mOwner.position, GameInfo.player.position, dir);
            moveX = mOwner.maxForce.getEffectValue() * dir.X;
            moveY = mOwner.maxForce.getEffectValue() * dir.Y;

            // Only a strictly smaller owner flees, by reversing the chase direction.
            if (mOwner.entityScale.getEffectValue() < player.entityScale.getEffectValue()) {//move away from players side
                moveX = -moveX;
                moveY = -moveY;

                float playerWidth = player.getWidth() * player.entityScale.getEffectValue();
                float playerHeight = player.getHeight() * player.entityScale.getEffectValue();

                // Within one scaled player width or height of a bound, push inward at half
                // maxForce and along the wall at 1.2 maxForce, keeping the flee sign (0 stays 0).
                // Only the first match applies, in the order right, left, top, bottom, and bound 2
                // acts as the higher Y.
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
            }
        }
        if (doSmart) {
            setHorzFlipByForce(moveX);
            mOwner.forceX = moveX;
            mOwner.forceY = moveY;
        }
    }

    public void setRange(float range) {
        this.radius = range;
    }

    @Override
    public void reset() {
        radius = RADIUS;
        super.reset();
    }

}

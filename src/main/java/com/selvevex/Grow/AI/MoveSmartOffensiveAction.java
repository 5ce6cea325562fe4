/*
 * Chase-only reaction: when the player is in range and strictly smaller than the owner, it pushes
 * the owner straight at the player with maximum force; equal sizes do nothing. The decision is
 * taken when timer100 is up, and the stored force is written on every call in between.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class MoveSmartOffensiveAction extends AIAction {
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


        if (player.isDead() || player.IsGhost)
            return;

        if (ObjectRegistry.timeSystem.timer100.isTimeUp()) {
            // A positive radius limits the range to radius plus 70 per unit of owner scale; 0 or
            // less removes the limit.
            if (radius > 0.0f && !Utility.areObjectsWithinRange(mOwner, player, radius + mOwner.entityScale.getEffectValue() * 70f)) {
                doSmart = false;
                return;
            }

            if (mOwner.entityScale.getEffectValue() > player.entityScale.getEffectValue()) {
                dir = Vector2.calcDirUnitVector(mOwner.position, GameInfo.player.position, dir);
                moveX = mOwner.maxForce.getEffectValue() * dir.X;
                moveY = mOwner.maxForce.getEffectValue() * dir.Y;

                doSmart = true;
            } else
                doSmart = false;
        }

        if (doSmart) {
            setHorzFlipByForce(moveX);
            // This overwrites rather than adds to the owner's force.
            mOwner.forceX = moveX;
            mOwner.forceY = moveY;
        }

    }

    public void setRange(float range) {
        this.radius = range;
    }

    private float radius = RADIUS;

    @Override
    public void reset() {
        radius = RADIUS;
        super.reset();
    }

}

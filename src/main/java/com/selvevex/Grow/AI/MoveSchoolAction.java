/*
 * Makes the owner swim in a school: it picks the largest eligible enemy as leader, holds a random
 * offset around it and steers there. setOwner counts the school in GameStats.schoolCount, which
 * recycle undoes, and calls doFrist to place the owner on its spot at once. Leaders track
 * followers through addFollower and removeFollower. execute recomputes force only when timer100 is
 * up and reapplies the stored force on other calls.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EntityManagerGame;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Game.GameStats;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.LinkedListNode;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

/**
 * behavior for swimming in a school behind a larger leader
 */
public class MoveSchoolAction extends AIAction {
    public FishEntity mLeader;
    /**
     * The leader's leaderID when it was joined; execute drops the leader once its current leaderID
     * differs.
     */
    private int mLeaderID;
    public boolean ignoreSizeDifference;
    public boolean allowLeaderFollower = false;

    /**
     * Whether execute may search; while false with no leader, findLeaderTimer must run out first.
     */
    private boolean findLeader = true;

    /**
     * Set once the owner is within followDistance of its spot; each refresh then copies the
     * leader's velocity instead of steering.
     */
    private boolean followMode = false;

    private Vector2 targetPosition = new Vector2();
    private Vector2 targetOffset = new Vector2();
    private static Vector2 dir = new Vector2();

    private float moveX, moveY;
    /**
     * Extra spread beyond 1.15 leader half widths: with a half width of 40, the offset length
     * falls between 46 and 76.
     */
    public float homeDistance = 30.0f;
    public int groupSize = 10;

    private float followDistance = 30;

    private Timer findLeaderTimer = new Timer(10000);


    public MoveSchoolAction() {
        reset();
    }


    @Override
    public void reset() {
        super.reset();

        // Release the slot held on the current leader so its follower count stays right.
        if (mLeader != null)
            mLeader.removeFollower();
        mLeader = null;
        mLeaderID = -1;
        followMode = false;
        findLeader = true;
        allowLeaderFollower = false;

        findLeaderTimer.reset();
    }

    @Override
    public void recycle() {
        GameStats.schoolCount--;
        super.recycle();
    }

    @Override
    public void setOwner(Entity entity) {
        super.setOwner(entity);
        GameStats.schoolCount++;
        doFrist();
    }


    public void doFrist() {
        FishEntity leader;
        if (mLeader != null)
            leader = mLeader;
        else
            leader = searchLeader();

        if (leader != null) {
            setLeader(leader);
            targetPosition.X = mLeader.position.X + targetOffset.X;
            targetPosition.Y = mLeader.position.Y + targetOffset.Y;
            GameInfo.world.fixPosInBound(targetPosition, 100);

            mOwner.position.X = targetPosition.X;
            mOwner.position.Y = targetPosition.Y;
        }

    }


    public void setLeader(FishEntity leader) {
        if (leader != null) {
            mLeader = leader;
            mLeader.addFollower();
            mLeaderID = mLeader.leaderID;
            findLeader = false;
            mOwner.isFollower = true;

            float leaderSize = mLeader.getScaledHalfWidth();

            float dist = Utility.getRandomFloat(leaderSize * 1.15f, leaderSize * 1.15f + homeDistance);

            // A random direction scaled to dist gives the fixed offset this follower keeps around
            // the leader.
            targetOffset = Vector2.getRandomUnitVector(targetOffset);
            targetOffset.mult(dist);
        }
    }


    /**
     * Returns the enemy with the largest base scale that is larger than the owner (or any size
     * with ignoreSizeDifference) and has fewer than groupSize followers, or null. Example: owner
     * 1.0 and enemies 0.8, 1.5 and a full 2.0 gives 1.5. Ties keep the earlier one, and a base
     * scale of 0 or less is never picked.
     */
    public FishEntity searchLeader() {

        FishEntity tempLeader = null;
        float mySize = mOwner.entityScale.getBase();
        LinkedListNode walker = ((EntityManagerGame) (ObjectRegistry.entityManager)).enemyList.getRoot();
        float tempLeaderSize = 0.0f;

        while (walker != null) {
            EnemyEntity entity = ((EnemyEntity) walker.object);
            float enemyEntitySize = entity.entityScale.getBase();
            if (ignoreSizeDifference || enemyEntitySize > mySize) {
                if (entity.followCount < groupSize) {
                    if (tempLeaderSize < enemyEntitySize) {
                        tempLeader = entity;
                        tempLeaderSize = enemyEntitySize;
                    }
                }
            }

            walker = walker.Next;
        }

        return tempLeader;
    }


    @Override
    public void execute() {
        if (!findLeader && mLeader == null) {
            findLeaderTimer.update();
            if (findLeaderTimer.isTimeUp())
                findLeader = true;
        }

        // If the owner has become a leader itself and allowLeaderFollower is off, it gives up that
        // role and its own leader, then waits for findLeaderTimer before searching again.
        if (!allowLeaderFollower && mOwner.leaderID > 0 && mLeaderID > 0) {
            mOwner.leaderID = -1;
            if (mLeader != null)
                mLeader.removeFollower();
            mLeader = null;
            mLeaderID = -1;
            findLeader = false;
        }

        // Search only with no leader, searching allowed and the owner not a leader; after a miss
        // findLeader stays true, so the search repeats on the next call.
        if (mLeader == null && findLeader && mOwner.leaderID < 0) {
            FishEntity tempLeader = searchLeader();
            if (tempLeader != null)
                setLeader(tempLeader);
            else {
                findLeader = true;
                findLeaderTimer.reset();
            }
        }


        if (mLeader != null) {
            if (ObjectRegistry.timeSystem.timer100.isTimeUp()) {
                targetPosition.X = mLeader.position.X + targetOffset.X;
                targetPosition.Y = mLeader.position.Y + targetOffset.Y;

                float dist = Vector2.getDistance(mOwner.position, targetPosition);

                // A changed leaderID means this is no longer the leader that was joined: release
                // it and write no force on this call.
                if (mLeader.leaderID != mLeaderID) {
                    if (mLeader != null)
                        mLeader.removeFollower();
                    mLeader = null;
                    mLeaderID = -1;
                    findLeader = true;
                    mOwner.isFollower = false;
                    return;
                }
                if (followMode) {
                    if (dist <= followDistance) {
                        moveX = mLeader.velocityX;
                        moveY = mLeader.velocityY;
                        mOwner.forceX = moveX;
                        mOwner.forceY = moveY;
                        setHorzFlipByForce(moveX);
                        return;
                    }
                }

                // Just reaching followDistance only switches follow mode on; no force is written
                // on this call.
                if (dist < followDistance) {
                    followMode = true;
                    return;
                }
                followMode = false;

                dir = Vector2.calcDirUnitVector(mOwner.position, targetPosition, dir);
                moveX = dir.X * mOwner.minForce.getEffectValue() * 1.5f;
                moveY = dir.Y * mOwner.minForce.getEffectValue() * 1.5f;
            }

            // Between refreshes the stored force, either steering or copied leader velocity, is
            // written again, replacing rather than adding to the owner's force.
            mOwner.forceX = moveX;
            mOwner.forceY = moveY;
            setHorzFlipByForce(moveX);
        }
    }

}

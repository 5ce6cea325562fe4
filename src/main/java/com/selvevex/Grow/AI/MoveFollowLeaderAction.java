/*
 * Makes an enemy join a school. On setOwner it counts itself in GameStats.schoolCount, picks the
 * largest suitable enemy as leader and is placed near it. Each execute it steers toward that
 * leader, idles while close, and drops or seeks a leader as leadership changes. setLeader raises a
 * leader's follower count and each dropped link lowers it, while recycle undoes the school count.
 * Set the flags before adding the action to an AIManager, since setOwner searches at once and
 * reset clears them.
 */
package com.selvevex.Grow.AI;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EntityManagerGame;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Game.GameStats;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.LinkedListNode;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class MoveFollowLeaderAction extends AIAction
{
	/**
	 * A scratch vector shared by every instance for the direction calculation.
	 */
	private static Vector2 v = new Vector2();

	public boolean isEqualSize;
	public boolean allowFollowerToBeLeader;
	public boolean allowLeaderToBeFollower;
	/**
	 * Within homeDistance the follower stops steering and roams until it drifts past roamDistance.
	 * With 30 and 80, distance 25 starts roaming, 60 keeps it, and 85 resumes steering.
	 */
	public float roamDistance;
	public float homeDistance;
	
	public int groupSize;
	
	private boolean findLeader;
	private boolean roamMode;
	/**
	 * The leader's leaderID at the time it was joined, compared later to notice the leader
	 * changing identity.
	 */
	private int mLeaderID;
	private float moveX;
	private float moveY;
	private Timer findLeaderTimer;
	public FishEntity mLeader;
	
	
	
	
	public MoveFollowLeaderAction()
	{
		findLeader = true;
		roamMode = false;
		roamDistance = 80.0f;
		homeDistance = 30.0f;
		groupSize = 10;
		findLeaderTimer = new Timer( 10000 );
		
		// reset leaves roamDistance, homeDistance and groupSize as set.
		reset();
	}
	
	
	@Override
	public void reset()
	{
		super.reset();
		if( mLeader != null )
			mLeader.removeFollower();
		mLeader = null;
		mLeaderID = -1;
		findLeader = true;
		roamMode = false;
		isEqualSize = false;
		allowFollowerToBeLeader = false;
		allowLeaderToBeFollower = false;
	}
	
	
	@Override
	public void recycle()
	{
		GameStats.schoolCount--;
		super.recycle();
	}
	
	
	@Override
	public void setOwner( Entity owner )	// counts the owner as a school member and joins a leader
	{
		super.setOwner( owner );
		GameStats.schoolCount++;
		
		doFrist();
	}
	
	
	
	public void doFrist()
	{
		FishEntity leader = null;
		if( mLeader != null )
		{
			leader = mLeader;
		}
		else
			leader = searchLeader();
		
		if( leader != null )
		{
			setLeader( leader );
			
			// place the owner randomly near its leader
			float width = mOwner.getScaledHalfWidth()*2;
			// The offset on each axis falls within plus or minus one full scaled width, so half
			// width 10 gives -20 to 20.
			mOwner.position.X = mLeader.position.X + Utility.getRandomFloat( -width, width );
			mOwner.position.Y = mLeader.position.Y + Utility.getRandomFloat( -width, width );
		}
	}
	
	
	
	public void setLeader( FishEntity leader )	// called also by find leader
	{
		if( leader != null )
		{
			mLeader = leader;
			mLeader.addFollower();
			mLeaderID = mLeader.leaderID;
			findLeader = false;
			
			mOwner.isFollower = true;
		}
	}
	
	
	
	public FishEntity searchLeader()
	{
		FishEntity leader = null;
		float tempLeaderSize = 0;
		float mySize = mOwner.entityScale.getBase();
		
		EnemyEntity entity;
		float enemyEntitySize;
		LinkedListNode walker = ((EntityManagerGame)ObjectRegistry.entityManager).enemyList.getRoot();
		while( walker != null )
		{
			entity = ( EnemyEntity )walker.object;
			enemyEntitySize = entity.entityScale.getBase();
			
			// Keeps the largest enemy that is strictly bigger than the owner (or equal when
			// isEqualSize) and has fewer than groupSize followers. Unless allowed, the candidate
			// must not itself be a follower, and ties keep the first one found. Owner 0.5 with
			// candidates 0.4, 0.6 and a full 0.7 picks 0.6.
			if( ( enemyEntitySize > mySize || ( isEqualSize && enemyEntitySize >= mySize ) )
				&& entity.followCount < groupSize
				&& tempLeaderSize < enemyEntitySize
				&& ( allowFollowerToBeLeader || ( !entity.isFollower ) ) )
			{
				tempLeaderSize = enemyEntitySize;
				leader = entity;
			}
			walker = walker.Next;
		}
		
		return leader;
	}
	
	
	@Override
	public void execute() 
	{
	
		if( findLeader == false && mLeader == null )
		{	
			findLeaderTimer.update();
			// After 10000 ms without a leader, an owner with no followers searches again; one with
			// followers searches only if leaders may follow.
			if( findLeaderTimer.isTimeUp() )
			{
				findLeaderTimer.reset();
				if( mOwner.followCount > 0 )
				{
					if( allowLeaderToBeFollower )
						findLeader = true;
				}
				else	// if this node is still a leader, try to find a leader again
					findLeader = true;
			}
		}
		
	
		// to prevent conflicts, an owner that is a leader
		// cannot also have a leader unless allowed
		
		if( allowLeaderToBeFollower == false )
		{
			// An owner that is both a leader and has a leader loses its own leaderID, drops its
			// leader and stops searching.
			if( mOwner.leaderID > 0 && mLeaderID > 0 )
			{
				mOwner.leaderID = -1;
				if( mLeader != null )
					mLeader.removeFollower();
				mLeader = null;
				mLeaderID = -1;
				findLeader = false;
			}
		}
		
		
		if( mLeader == null && findLeader )
		{
			FishEntity leader = searchLeader();
			if( leader != null )
			{
				setLeader( leader );
			}
			else
			{
				// The search repeats on each execute until a leader is found.
				findLeader = true;
				findLeaderTimer.reset();
			}
		}
	
		if( mLeader != null )
		{
			if( ObjectRegistry.timeSystem.timer100.isTimeUp() )
			{
				float dist = Vector2.getDistance( mOwner.position, mLeader.position );
				
				// A changed leaderID means the leader is no longer the one joined, so the link is
				// dropped. Marking the timer expired lets the first block search again on the next
				// execute instead of waiting 10000 ms.
				if( mLeader.leaderID != mLeaderID )
				{
					if( mLeader != null )
						mLeader.removeFollower();
					mLeader = null;
					mLeaderID = -1;
					findLeaderTimer.setElapsed( findLeaderTimer.getTargetTime() );
					
					mOwner.isFollower = false;
					return;
				}
				
				if( roamMode && dist <= roamDistance )
				    return;
				else if( dist < homeDistance )
				{
					roamMode = true;
					return;
				}
				roamMode = false;
				v = Vector2.calcDirUnitVector( mOwner.position, mLeader.position, v );
				// The steering force is 1.5 × minForce along the unit direction to the leader. It
				// is recomputed only on timer100 ticks and reused in between.
				moveX = v.X * mOwner.minForce.getEffectValue() * 1.5f;
				moveY = v.Y * mOwner.minForce.getEffectValue() * 1.5f;
			}
			if( roamMode == false )
			{	
				// Forces are overwritten, not added; while roaming, this action leaves them to
				// other actions.
				mOwner.forceX = moveX;
				mOwner.forceY = moveY;
				setHorzFlipByForce( moveX );
			}
		}
	} // execute


} // MoveFollowLeaderAction

/*
 * Gives each entity a pooled follow-the-leader action, set up with a group size, a leader-follower
 * flag and the current leaderToFollower.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.MoveFollowLeaderAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.ObjectRegistry;

public class AttrSetterEntityAIFollow extends AttrSetterEntityAI {

	private int groupSize;
	private boolean allowLeaderFollower;
	/**
	 * Null until set from outside, as AttrSetterCreateGroup does. Each action copies the value
	 * held at the time of its call.
	 */
	public FishEntity leaderToFollower;

	public AttrSetterEntityAIFollow(int groupSize, boolean allowLeaderFollower) {
		super(ObjectRegistry.superPool.actionMoveFollowLeaderPool);
		this.groupSize = groupSize;
		this.allowLeaderFollower = allowLeaderFollower;
		leaderToFollower = null;
	}

	@Override
	public void setAttribute(Entity entity) {
		MoveFollowLeaderAction action = (MoveFollowLeaderAction) aiPool.get();
		action.mLeader = leaderToFollower;
		action.groupSize = groupSize;
		action.allowFollowerToBeLeader = allowLeaderFollower;

		entity.addAIAction(action);
	}

}

/*
 * Gives each entity a pooled follow-the-leader action set up for equal-size members that may
 * switch between leader and follower.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.MoveFollowLeaderAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.ObjectRegistry;

public class AttrSetterEntityAISnake extends AttrSetterEntityAI {

	private int groupSize;
	private int distance;

	public AttrSetterEntityAISnake(int groupSize, int distance) {
		super(ObjectRegistry.superPool.actionMoveFollowLeaderPool);
		this.groupSize = groupSize;
		this.distance = distance;
	}

	@Override
	public void setAttribute(Entity entity) {

		MoveFollowLeaderAction action = (MoveFollowLeaderAction) aiPool.get();
		action.groupSize = groupSize;
		action.allowFollowerToBeLeader = true;
		action.allowLeaderToBeFollower = true;
		action.isEqualSize = true;
		// This uses float division: a distance of 40 gives a roam distance of 50, and 10 gives
		// 12.5.
		action.roamDistance = distance + (distance / 4f);
		action.homeDistance = distance;

		entity.addAIAction(action);
	}

}

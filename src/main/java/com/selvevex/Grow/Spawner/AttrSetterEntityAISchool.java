/*
 * Gives each entity a pooled schooling action set up from this setter's fields. The two-boolean
 * constructor makes the setter dynamic, so group size and home distance are recomputed from the
 * player's base scale on every call. The other constructors keep fixed values.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.MoveSchoolAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;

public class AttrSetterEntityAISchool extends AttrSetterEntityAI {

	private int groupSize;
	private float homeDistance;
	private boolean allowLeaderFollower;
	private boolean ignoreSizeDifference;
	public FishEntity leaderToFollower;
	private boolean isDynamic;

	public AttrSetterEntityAISchool(int groupSize, boolean allowLeaderFollower,
			float homeDistance) {
		super(ObjectRegistry.superPool.actionMoveSchoolPool);
		this.groupSize = groupSize;
		this.allowLeaderFollower = allowLeaderFollower;
		this.homeDistance = homeDistance;
	}

	/**
	 * groupSize and homeDistance start at zero here, but setAttribute overwrites them before first
	 * use.
	 */
	public AttrSetterEntityAISchool(boolean allowLeaderFollower,
			boolean ignoreSizeDifference) {
		super(ObjectRegistry.superPool.actionMoveSchoolPool);
		this.allowLeaderFollower = allowLeaderFollower;
		this.ignoreSizeDifference = ignoreSizeDifference;
		isDynamic = true;
	}

	public AttrSetterEntityAISchool(int groupSize, boolean allowLeaderFollower,
			float homeDistance, boolean ignoreSizeDifference) {
		super(ObjectRegistry.superPool.actionMoveSchoolPool);
		this.groupSize = groupSize;
		this.allowLeaderFollower = allowLeaderFollower;
		this.homeDistance = homeDistance;
		this.ignoreSizeDifference = ignoreSizeDifference;
	}

	@Override
	public void setAttribute(Entity entity) {
		if (isDynamic) {
			// The results are stored in the fields, so they persist between calls. For a base
			// scale of 1.5, the group size is 30 and the home distance is 45.
			groupSize = calcGroupSize();
			homeDistance = calcHomeDistance();
		}
		MoveSchoolAction action = (MoveSchoolAction) aiPool.get();
		action.ignoreSizeDifference = ignoreSizeDifference;
		action.mLeader = leaderToFollower;
		action.groupSize = groupSize;
		action.allowLeaderFollower = allowLeaderFollower;
		action.homeDistance = homeDistance;

		entity.addAIAction(action);
	}

	public int calcGroupSize() {
		// The cast truncates: a base scale of 0.33 gives 6.6, so the group size is 6.
		return (int) (GameInfo.player.entityScale.getBase() * 20);
	}

	public float calcHomeDistance() {
		return GameInfo.player.entityScale.getBase() * 30f;
	}
}

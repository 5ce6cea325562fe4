/*
 * Turns a spawned entity into a group leader. It hands the entity to a follow or school AI setter,
 * then spawns groupSize followers and adds each one to the entity manager.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.FishEntity;
import com.selvevex.Grow.ObjectRegistry;

public class AttrSetterCreateGroup extends AttrSetterEntity {

	private Spawner<?> followerSpawner;
	private AttrSetterEntityAIFollow followAttrSetter;
	private AttrSetterEntityAISchool schoolAttrSetter;
	private int groupSize;

	/**
	 * Each constructor keeps one of the two AI setters and leaves the other null.
	 */
	public AttrSetterCreateGroup(int groupSize, Spawner<?> followerSpawner,
			AttrSetterEntityAIFollow followAttrSetter) {
		this.followerSpawner = followerSpawner;
		this.followAttrSetter = followAttrSetter;
		schoolAttrSetter = null;
		this.groupSize = groupSize;
	}

	public AttrSetterCreateGroup(int groupSize, Spawner<?> followerSpawner,
			AttrSetterEntityAISchool schoolAttrSetter) {
		this.followerSpawner = followerSpawner;
		this.schoolAttrSetter = schoolAttrSetter;
		followAttrSetter = null;
		this.groupSize = groupSize;
	}

	@Override
	public void setAttribute(Entity entity) {
		// set this entity as the leader in the follower AI setter
		// before calling the follower spawner
		if (schoolAttrSetter != null) {
			// The field is not cleared after the call, so the setter keeps this leader until
			// another group is created. An entity that is not a FishEntity throws
			// ClassCastException here.
			schoolAttrSetter.leaderToFollower = (FishEntity) entity;
		} else if (followAttrSetter != null) {
			followAttrSetter.leaderToFollower = (FishEntity) entity;
		}

		int numToSpawn = groupSize;
		// A groupSize of zero or less spawns no followers.
		for (int i = 0; i < numToSpawn; ++i) {
			ObjectRegistry.entityManager.add((BaseObject) followerSpawner.spawn());
		}
	}

}

/*
 * Gives each entity a pooled smart-movement action with a range. The type selects normal,
 * offensive or defensive, and with it the pool and the action class that setAttribute casts to.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.MoveSmartAction;
import com.selvevex.Grow.AI.MoveSmartDefensiveAction;
import com.selvevex.Grow.AI.MoveSmartOffensiveAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.ObjectRegistry;

public class AttrSetterEntityAISmart extends AttrSetterEntityAI {

	public static final int NORMAL = 0;
	public static final int OFFENSIVE = 1;
	public static final int DEFENSIVE = 2;

	private float range;
	/**
	 * Only the constructor that takes an int type changes this. The other constructors stay
	 * NORMAL.
	 */
	private int type = NORMAL;
	private boolean mOnlySmartLeader;

	public AttrSetterEntityAISmart(float range) {
		super(ObjectRegistry.superPool.actionMoveSmartPool);
		this.range = range;
		mOnlySmartLeader = false;
	}

	public AttrSetterEntityAISmart(float range, int type) {
		super(ObjectRegistry.superPool.actionMoveSmartPool);
		this.range = range;
		mOnlySmartLeader = false;

		this.type = type;

		// Any other type value keeps the normal pool. setAttribute then matches no branch and adds
		// nothing.
		if (type == DEFENSIVE) {
			aiPool = ObjectRegistry.superPool.actionMoveSmartDefensivePool;
		} else if (type == OFFENSIVE) {
			aiPool = ObjectRegistry.superPool.actionMoveSmartOffensivePool;
		}
	}

	public AttrSetterEntityAISmart(float range, boolean onlySmartLeader) {
		super(ObjectRegistry.superPool.actionMoveSmartPool);
		this.range = range;
		// Only read for NORMAL actions.
		mOnlySmartLeader = onlySmartLeader;
	}

	@Override
	public void setAttribute(Entity entity) {
		// Each branch casts to the class of the pool chosen in the constructor, so type and aiPool
		// must stay in step.
		if (type == NORMAL) {
			MoveSmartAction action = (MoveSmartAction) aiPool.get();
			action.setRange(range);
			action.mOnlySmartLeader = mOnlySmartLeader;

			entity.addAIAction(action);
		} else if (type == DEFENSIVE) {
			MoveSmartDefensiveAction action = (MoveSmartDefensiveAction) aiPool
					.get();
			action.setRange(range);
			entity.addAIAction(action);
		} else if (type == OFFENSIVE) {
			MoveSmartOffensiveAction action = (MoveSmartOffensiveAction) aiPool
					.get();
			action.setRange(range);
			entity.addAIAction(action);
		}
	}
}

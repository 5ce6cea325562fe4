package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.MoveSmartAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Utility.MyObjectPoolWrapper;

/**
 * Adds a smart action only when the difficulty allows it for this kind of spawner.
 */
public class AttrSetterEntityAISmartDM extends AttrSetterEntityAI {

	public AttrSetterEntityAISmartDM(
			MyObjectPoolWrapper<MoveSmartAction> aiPool) {
		super(aiPool);
	}

	/**
	 * Needs setSpawner to have been called first, since it reads the spawner's isSpecial flag.
	 */
	@Override
	public void setAttribute(Entity entity) {
		// check if the spawner is special or not
		// and the difficulty mode, then add AI accordingly
		if (!mSpawner.isSpecial && GameInfo.level.difficulty.spawnSmartNormal()) {
			entity.addAIAction((MoveSmartAction) aiPool.get());
		} else if (mSpawner.isSpecial
				&& GameInfo.level.difficulty.spawnSmartSpecial()) {
			entity.addAIAction((MoveSmartAction) aiPool.get());
		}
	}

}

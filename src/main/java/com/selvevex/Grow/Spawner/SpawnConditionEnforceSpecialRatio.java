/*
 * Passes whenever the level difficulty's spawnSpecial does, and holds no state.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Game.GameInfo;

public class SpawnConditionEnforceSpecialRatio extends SpawnCondition
{

    @Override
    public boolean checkCondition()
    {
        return GameInfo.level.difficulty.spawnSpecial();
    }

	@Override
	public void reset() {
	}
}

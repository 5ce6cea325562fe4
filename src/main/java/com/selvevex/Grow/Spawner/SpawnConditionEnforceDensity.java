/*
 * Defers to the level's difficulty: ordinary spawners need spawnEnemy, while special spawners need
 * both spawnSpecial and spawnEnemy.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Game.GameInfo;

public class SpawnConditionEnforceDensity extends SpawnCondition
{
    @Override
    public boolean checkCondition()
    {
        // If spawnSpecial fails, spawnEnemy is not called.
        return mSpawner.isSpecial ?
                GameInfo.level.difficulty.spawnSpecial() &&
                GameInfo.level.difficulty.spawnEnemy() :
                    GameInfo.level.difficulty.spawnEnemy();
    }

    @Override
    public void reset() {
    }
}

/*
 * Caps how many spawns pass by counting changes in the spawner's spawnCount seen between checks.
 */
package com.selvevex.Grow.Spawner;

public class SpawnConditionLimit extends SpawnCondition
{
	private
	int mSpawnCount = 0;
	private
	int mLimit = 10;
	private
	int mLastSpawnCount = 0;

    public SpawnConditionLimit(final int limit)
    {
        mLimit = limit;
    }

    @Override
    public
    void setSpawner(final Spawner<?> spawner, final boolean isPrefill)
    {
        super.setSpawner(spawner, isPrefill);
        if(isPrefill)
        {
            // As a prefill condition it also adds its limit to the spawner's populationPrefill.
            mSpawner.populationPrefill += mLimit;
        }
    }

    @Override
    public boolean checkCondition()
    {
        // Counts one per observed change, so two spawns between checks count as one; with limit 3
        // in init, checks that see 0, 1 and 2 pass, and the fourth check fails.
        if(mLastSpawnCount != mSpawner.spawnCount)
        {
            mLastSpawnCount = mSpawner.spawnCount;
            mSpawnCount++;
        }
        return mSpawnCount < mLimit;
    }

    @Override
    public void reset()
    {
        mSpawnCount = 0;
        mLastSpawnCount = 0;
    }
}

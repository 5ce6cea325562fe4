/*
 * Passes while this spawner's live count is below the target minus its kills; a target of 10 with
 * 4 kills allows up to 6 alive.
 */
package com.selvevex.Grow.Spawner;

public class SpawnConditionPopSmart extends SpawnCondition
{
	private
	int mPopulation = 10;

	public SpawnConditionPopSmart(final int population)
	{
		mPopulation = population;
	}

	@Override
	public boolean checkCondition()
	{
		return (mPopulation - mSpawner.killCount) > mSpawner.inGameCount;
	}

	@Override
	public void reset()
	{
	}
}

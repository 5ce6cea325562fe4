/*
 * Passes while this spawner has fewer live entities than the set population, and keeps no state of
 * its own.
 */
package com.selvevex.Grow.Spawner;

public class SpawnConditionPopulation extends SpawnCondition
{
	private
	int mPopulation = 10;

	public SpawnConditionPopulation(final int population)
	{
		mPopulation = population;
	}

	@Override
	public boolean checkCondition()
	{
		return mSpawner.inGameCount < mPopulation;
	}

	@Override
	public void reset()
	{
	}
}

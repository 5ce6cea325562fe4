/*
 * Passes at random: Math.random gives a value in [0, 1), so 0.25 passes about a quarter of checks
 * and 1 passes every check.
 */
package com.selvevex.Grow.Spawner;

public class SpawnConditionProbability extends SpawnCondition
{
	private
	float probablity;

	public SpawnConditionProbability(final float probablity)
	{
		this.probablity = probablity;
	}

	@Override
	public boolean checkCondition()
	{
		return Math.random() <= probablity;
	}

	@Override
	public void reset()
	{
	}
}

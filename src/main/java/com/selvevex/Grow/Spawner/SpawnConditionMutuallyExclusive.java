/*
 * Lets one randomly chosen member of a group pass per round. Each constructor numbers the new
 * instance within its group through static arrays, and member 1 draws the winner on its check.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Utility.Utility;

public class SpawnConditionMutuallyExclusive extends SpawnCondition {
	private static
	int[] mCount = new int[3];
	private static
	boolean[] mReset = {false, false, false};
	private static
	int[] mChoice = {-1, -1, -1};
	private
	int id;
	private
	int groupNum;


	public SpawnConditionMutuallyExclusive()
	{
		groupNum = 0;
		// After reset flags the group, the next construction restarts numbering at 1 and clears
		// the choice.
		if(mReset[groupNum])
		{
			mReset[groupNum] = false;
			mCount[groupNum] = 0;
			mChoice[groupNum] = -1;
		}
		mCount[groupNum]++;
		id = mCount[groupNum];
	}

	public SpawnConditionMutuallyExclusive(final int groupNum)
	{
		this.groupNum = groupNum;
		if(mReset[groupNum])
		{
			mReset[groupNum] = false;
			mCount[groupNum] = 0;
			mChoice[groupNum] = -1;
		}
		mCount[groupNum]++;
		id = mCount[groupNum];
	}

	@Override
	public
	void setSpawner(final Spawner<?> spawner, final boolean isPrefill)
	{
		super.setSpawner(spawner, isPrefill);
	}

	@Override
	public boolean checkCondition()
	{
		// the first member of the group picks which member may spawn
		if(id == 1)
		{
			mChoice[groupNum] = Utility.getRandomInt(1, mCount[groupNum]+1);
		}
		return id == mChoice[groupNum];
	}

	@Override
	public void reset()
	{
		// Only marks the group; the count and choice stay until the next instance is constructed.
		mReset[groupNum] = true;
	}
}

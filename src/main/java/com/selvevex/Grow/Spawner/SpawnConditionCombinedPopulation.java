/*
 * Shares a population total among all instances with the same group number through a static
 * three-slot array, so several spawners can hold one combined cap.
 */
package com.selvevex.Grow.Spawner;

public class SpawnConditionCombinedPopulation extends SpawnCondition
{
    private static
    int[] combinedPopulation = new int[3];

    private
    int desiredPopulation;
    private
    int groupNum;
    private
    int last = 0;

    public SpawnConditionCombinedPopulation(final int desiredPopulation)
    {
        this.desiredPopulation = desiredPopulation;
        groupNum = 0;
    }

    public SpawnConditionCombinedPopulation(final int desiredPopulation, final int groupNum)
    {
        this.desiredPopulation = desiredPopulation;
        this.groupNum = groupNum;
    }

    @Override
    public boolean checkCondition()
    {
        boolean ret = false;

        // Adds only this spawner's change since its last check, so each instance contributes its
        // own live count once; with last 2 and now 5, it adds 3.
        combinedPopulation[groupNum] += mSpawner.inGameCount - last;
        last = mSpawner.inGameCount;
        if(combinedPopulation[groupNum] < desiredPopulation)
        {
            ret = true;
        }
        return ret;
    }

    @Override
    public void reset()
    {
        // Zeroes the whole group's total, not just this instance's share.
        combinedPopulation[groupNum] = 0;
        last = 0;
    }
}

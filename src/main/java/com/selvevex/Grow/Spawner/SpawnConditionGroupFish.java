/*
 * Releases fish in bursts. Once all trigger conditions pass, it passes on consecutive checks for
 * one burst, then fails once and waits for the triggers again. A numFish of 0 makes the burst size
 * dynamic, recomputed from the player's scale after each burst.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Game.GameInfo;

import java.util.ArrayList;

public class SpawnConditionGroupFish extends SpawnCondition
{
    private
    int numFish = 0;
    private
    int spawned = 0;
    private
    boolean isDynamic;
    private
    ArrayList<SpawnCondition> triggerCondition = new ArrayList<>();

    public SpawnConditionGroupFish(final int numFish)
    {
        this.numFish = numFish;
        // Zero selects dynamic mode; a player base scale of 1.5 gives 30 fish.
        isDynamic = numFish == 0;
        if(isDynamic)
        {
            this.numFish = calcNumFish();
        }

    }

    public void addSpawnCondition( final SpawnCondition spawnCondition )
    {
        triggerCondition.add(spawnCondition);
        // Binds the trigger to whatever spawner this condition holds at the time of the call, with
        // prefill false.
        spawnCondition.setSpawner(mSpawner, false);
    }

    @Override
    public boolean checkCondition()
    {
        boolean spawn = true;
        if(triggerCondition != null)
        {
            // Every trigger is checked on each call, even after one fails, so stateful triggers
            // still advance.
            for (SpawnCondition spawnCondition : triggerCondition)
            {
                final boolean triggered = spawnCondition.checkCondition();
                spawn = triggered && spawn ? true : false;
            }
        }

        // Triggers only start a burst when idle; mid-burst their result is ignored.
        if( spawned == 0 )
        {
            if( spawn )
                spawned = 1;
        }
        final boolean ret;
        // Passes while spawned runs from 1 to numFish; with 3 fish it passes at 1, 2 and 3, then
        // fails at 4 and goes idle.
        if(spawned > 0 && spawned <= numFish)
        {
            spawned++;
            ret = true;
        }
        else
        {
            spawned = 0;
            if(isDynamic)
            {
                numFish = calcNumFish();
            }
            ret = false;
        }
        return ret;
    }

    public
    int calcNumFish()
    {
        return (int)(GameInfo.player.entityScale.getBase()*20);
    }
	@Override
	public void reset()
	{
        spawned = 0;
        if(triggerCondition != null)
        {
            for (SpawnCondition spawnCondition : triggerCondition)
            {
                spawnCondition.reset();
            }
        }
    }
}

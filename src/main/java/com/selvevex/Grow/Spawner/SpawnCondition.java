/*
 * Base for spawn rules that a spawner binds via setSpawner, then polls through checkCondition and
 * clears with reset.
 */
package com.selvevex.Grow.Spawner;

public abstract class SpawnCondition
{
    protected
    Spawner<?> mSpawner;

    public
    void setSpawner(Spawner<?> spawner, boolean isPrefill)
    {
        mSpawner = spawner;
    }

    public abstract boolean checkCondition();

    public abstract void reset();
}

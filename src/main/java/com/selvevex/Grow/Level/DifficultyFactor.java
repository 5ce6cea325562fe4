/*
 * One difficulty knob kept between 0 and a per-instance max (10 by default). A changed flag is set
 * on every update, so DifficultyManager knows which derived quotas to recompute before it clears
 * the flag.
 */
package com.selvevex.Grow.Level;

public class DifficultyFactor
{
    private float value;
    private float initValue;

    private static final float MAX = 10.f;
    private static final float MIN = 0.f;

    public float max = MAX;
    public boolean changed = true;
    public boolean cycle;

    public DifficultyFactor(float value)
    {
        setDifficulty(value);
        initValue=value;
    }

    public DifficultyFactor(float value, float max)
    {
        setDifficulty(value);
        initValue=value;
        this.max=max;
    }

    public float getDifficulty()
    {
        return value;
    }

    /**
     * Also makes this value the one that reset returns to.
     */
    public void setDifficulty(float value)
    {
        this.value = value;
        initValue = value;
        changed = true;

        // enforce limit
        enforceLimit();
    }

    /**
     * Above max, a cycling factor drops to max/2 instead of max: with max 10, a value of 10.5
     * becomes 5.
     */
    private void enforceLimit()
    {
        if (this.value < MIN)
        {
            this.value = MIN;
        }
        else if (this.value > max)
        {
            if(cycle)
            {
                // cycle back to half of the max difficulty
                value = max / 2;
            }
            else
            {
                this.value = max;
            }
        }
    }

    public void decrementDifficulty()
    {
        decrementDifficulty(1);
    }

    public void decrementDifficulty(float value)
    {
        incrementDifficulty(-value);
    }

    public void incrementDifficulty()
    {
        incrementDifficulty(1);
    }

    public void incrementDifficulty(float value)
    {
        this.value += value;

        // enforce limit
        enforceLimit();

        this.changed = true;
    }

    /**
     * Restores the last value given to the constructor or setDifficulty, without clamping it
     * again.
     */
    public void reset()
    {
    	value = initValue;
        changed = true;
    }
}

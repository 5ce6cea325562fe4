/*
 * Mutable 2D value with a down flag, shared by touch slots and the trackball accumulator.
 */
package com.selvevex.Grow.Input;

public class InputXY
{
    public float X;
    public float Y;
    public boolean IsDown;

    public void setXY(float x, float y) {
        X = x;
        Y = y;
    }

    public void addXY(float x, float y) {
        X += x;
        Y += y;
    }

    /**
     * Caps the length at 1 and keeps the direction: (3,4) becomes (0.6,0.8), while (0.3,0.4) is
     * unchanged.
     */
    public void normalizeXY()
    {
        float length = (float) Math.sqrt(X * X + Y * Y);
        //cap it to 1
        if (length > 1)
        {
            X /= length;
            Y /= length;
        }
    }
}

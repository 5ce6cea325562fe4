/*
 * Tracks up to two touch pointers in fixed slots, plus a trackball accumulator. On a press,
 * onTouchEvent gives the new finger's pointer id to the first slot that is not down. It then
 * forwards the event to every slot, and each slot reacts only to its own id. Trackball moves add
 * into mBallControl while the game runs.
 */
package com.selvevex.Grow.Input;

import android.view.MotionEvent;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Utility.TFixedSizeArray;

public class InputSystem
{
    public static final int MAXPOINTERS = 2;

    public InputXY mBallControl = new InputXY();

    public TFixedSizeArray<TouchInput> pointers;

    public InputSystem()
    {
        init(MAXPOINTERS);
    }

    public void init(int numOfPointers)
    {
        pointers = new TFixedSizeArray<TouchInput>(numOfPointers);
        // Every slot is created up front, so the array's count equals its capacity and the slots
        // are reused across touches instead of being created per touch.
        for (int i = 0; i<pointers.getCapacity();++i)
        {
            pointers.add(new TouchInput());
        }
    }

    /**
     * Clears only the consumed flag on each slot; position, down state and pointer id are kept.
     */
    public void resetPointers()
    {
        final int count = pointers.getCapacity();
        final Object[] array = pointers.getArray();
        for (int i = 0; i<count; ++i)
        {
            TouchInput pointer = (TouchInput)array[i];
            pointer.isConsumed=false;
        }
    }


    public boolean onTouchEvent(MotionEvent event)
    {
        // pointer handling
        int eventAction = event.getAction();
        int eventMaskedAction = eventAction & MotionEvent.ACTION_MASK;

        final Object[] array = pointers.getArray();

        if (eventMaskedAction == MotionEvent.ACTION_DOWN
                || eventMaskedAction == MotionEvent.ACTION_POINTER_DOWN)
        {
            // find next available pointer
            int pointerid = event.getPointerId(event.getActionIndex());

            // If both slots are already down, a further finger gets no slot and its events change
            // nothing.
            for (Object p: array)
            {
                TouchInput pointer=(TouchInput)p;
                if(!pointer.IsDown)
                {
                    pointer.setPointerID(pointerid);
                    break;
                }
            }
        }

        for (Object p: array)
        {
            TouchInput pointer=(TouchInput)p;
            pointer.onTouchEvent(event);
        }
        return true;
    }

    public boolean onTrackballEvent(MotionEvent event)
    {
        if(GameInfo.game.isRunning())
        {
            if(event.getAction() == MotionEvent.ACTION_MOVE)
            {
                // get the relative movement of the trackball
                float deltaX = event.getRawX();
                // Y is negated so that upward motion is positive, matching the flipped touch Y in
                // TouchInput.
                float deltaY = -event.getRawY();

                mBallControl.addXY(deltaX, deltaY);
            }
        }
        return true;
    }

}

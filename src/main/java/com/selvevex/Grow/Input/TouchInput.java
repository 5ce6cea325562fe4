/*
 * One touch slot that records which pointer id it follows, where that finger went down and where
 * it is now. Positions are in view coordinates with Y flipped so that it grows upward. InputSystem
 * assigns an id through setPointerID and then passes every MotionEvent here. The slot acts only
 * while it holds an id, and drops the id when its finger lifts or is missing from the event. The
 * consumed and moving flags are cleared on each event it handles.
 */
package com.selvevex.Grow.Input;

import android.view.MotionEvent;

import com.selvevex.Grow.ObjectRegistry;

public final class TouchInput extends InputXY
{
    protected static final int INVALID_POINTER_ID = -1;

    /**
     * -1 means no finger is assigned; isValid tests against it.
     */
    protected int pointerID = -1;
	protected float originX, originY;

    public boolean isConsumed = false;
    public boolean isButtonConsumed = false;
    public boolean isFirst = false;
    public boolean isUpConsumed = false;
    public boolean isMoving = false;

    protected void invalidate()
    {
        pointerID = INVALID_POINTER_ID;
    }

    protected boolean isValid()
    {
        return pointerID != INVALID_POINTER_ID;
    }

    protected void setPointerID(int pointerID)
    {
        this.pointerID = pointerID;
        this.isFirst = true;
    }

    protected int getID()
    {
        return pointerID;
    }

	public float getOrginX()
	{
		return originX;
	}
	
	public float getOrginY()
	{
		return originY;
	}
	
	public void setOriginXY(float x, float y)
	{
		originX = x;
		originY = y;
	}

    public void reset()
    {
        isConsumed = false;
        isUpConsumed = false;
        isButtonConsumed = false;
        IsDown = false;
        invalidate();
        setXY(0.f, 0.f);
        setOriginXY(0.f, 0.f);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        if(isValid())
        {
            // Index of this slot's finger within the event, or negative if the event no longer
            // carries it.
            int index = event.findPointerIndex(getID());

            int eventMaskedAction = event.getAction() & MotionEvent.ACTION_MASK;
            // Id of the finger that triggered this action; down and up actions only apply when it
            // matches the slot's id.
            int pointerID = event.getPointerId(event.getActionIndex());
            isConsumed = false;
            isButtonConsumed=false;
            isMoving = false;

            if( index >= 0 && index < event.getPointerCount())
            {
                switch (eventMaskedAction) {
                    case MotionEvent.ACTION_DOWN:

                    case MotionEvent.ACTION_POINTER_DOWN:
                    {
                        if(pointerID == getID())
                        {
                            // Y is stored as viewHeight minus the event Y: with viewHeight 800, a
                            // touch at y 100 becomes 700.
                            setOriginXY(event.getX(index), ObjectRegistry.contextParameters.viewHeight-event.getY(index));
                            IsDown = true;
                            isFirst = true;
                            setXY(event.getX(index), ObjectRegistry.contextParameters.viewHeight-event.getY(index));
                        }
                        break;
                    }
                    // Move events carry every pointer, so the slot updates from its own index
                    // without checking which finger triggered the event.
                    case MotionEvent.ACTION_MOVE:
                    {
                        setXY(event.getX(index), ObjectRegistry.contextParameters.viewHeight-event.getY(index));
                        IsDown = true;
                        isMoving = true;
                        break;
                    }
                    case MotionEvent.ACTION_UP:

                    // User has moved his finger away from the screen.
                    case MotionEvent.ACTION_POINTER_UP:
                    {
                        if(pointerID == getID())
                        {
                            IsDown = false;
                            isFirst = true;
                            //clear the isUpConsumed for new input
                            isUpConsumed=false;
                            // Dropping the id stops further processing until InputSystem assigns a
                            // new one on a later press.
                            invalidate();
                        }
                        break;
                    }
                }
            }
            else
            {
                // The finger is missing from the event, so it is treated as lifted.
                IsDown = false;
                invalidate();
            }
        }
        return true;
    }
}

/*
 * Combines one touch drag with the trackball accumulator into a movement vector capped at length
 * 1, and decays the trackball part on each roll update.
 */
package com.selvevex.Grow.Input;

import com.selvevex.Grow.ObjectRegistry;

public class MyInputSystem extends InputSystem
{
	private InputXY mMoveVector = new InputXY();

	public InputXY getMoveVector()
	{
	     float vX = 0.f;
         float vY = 0.f;
         float gs = ObjectRegistry.contextParameters.gameScale;

         // Only the first slot that is down, holds an id and is not consumed counts. A drag of
         // 45*gameScale pixels from its origin gives 1 unit, so with gameScale 1 a 90-pixel drag
         // gives 2 before capping.
         for(int i = 0; i < pointers.getCount(); ++i)
         {
             TouchInput pointer = pointers.get(i);

             if(pointer.IsDown && pointer.isValid() && !pointer.isConsumed)
             {
                vX += (pointer.X - pointer.originX) / (45 * gs);
                vY += (pointer.Y - pointer.originY) / (45 * gs);

                break;
             }
         }

        vX += mBallControl.X;
        vY += mBallControl.Y;
       
	     mMoveVector.setXY(vX, vY);

	     // normalize it, this cap it to 1 and make sure it's a valid disc
	     mMoveVector.normalizeXY();

	     // The same instance is returned on every call and is overwritten by the next call.
	     return mMoveVector;
	}

	public void updateBallRoll()
	{
	    // Each call shrinks the trackball values by 1/14, so X 1.0 becomes about 0.929, and snaps
	    // each value to zero once it is under 0.001.
	    mBallControl.addXY(-mBallControl.X / 14.f, -mBallControl.Y / 14.f);
	    if(Math.abs(mBallControl.X) < 0.001f)
	    	mBallControl.X = 0.0f;
	    if(Math.abs(mBallControl.Y) < 0.001f)
	    	mBallControl.Y = 0.0f;
	}
}

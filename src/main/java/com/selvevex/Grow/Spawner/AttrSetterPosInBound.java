/*
 * Drops each spawned object at a random integer point in the world's game bound. X is drawn
 * between bound entries 0 and 1, and Y between entries 3 and 2.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Utility.Utility;

public class AttrSetterPosInBound extends AttrSetterDrawableObj {
  public AttrSetterPosInBound() {
  }

  @Override
  public void setAttribute(DrawableObject entity) {
    int[] mGameBound = GameInfo.world.mGameBound;
   entity.setPosition(
        Utility.getRandomInt(mGameBound[0], mGameBound[1]),
        Utility.getRandomInt(mGameBound[3], mGameBound[2]));
  }
}

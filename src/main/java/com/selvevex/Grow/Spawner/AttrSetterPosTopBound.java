/*
 * Spawns each object on the top edge of the world bound. X is random between bound entries 0 and
 * 1, and Y is fixed at entry 2.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Utility.Utility;

public class AttrSetterPosTopBound extends AttrSetterDrawableObj {

  @Override
  public void setAttribute(DrawableObject entity) {
    int[] mGameBound = GameInfo.world.mGameBound;
    entity.setPosition(
        Utility.getRandomInt(mGameBound[0], mGameBound[1]),
        mGameBound[2]);
  }

}

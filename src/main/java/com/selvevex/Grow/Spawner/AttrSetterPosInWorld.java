/*
 * Hands placement entirely to the current world's setSpawnPosition, so the spawn rules live in the
 * world.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Game.GameInfo;

public class AttrSetterPosInWorld extends AttrSetterDrawableObj {

  @Override
  public void setAttribute(DrawableObject entity) {
    GameInfo.world.setSpawnPosition(entity);
  }
}

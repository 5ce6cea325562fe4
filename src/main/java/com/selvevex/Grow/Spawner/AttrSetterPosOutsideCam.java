/*
 * Delegates placement to the world's off-camera positioning. The cast works only while
 * GameInfo.world is a WorldInfinite.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Level.WorldInfinite;

public class AttrSetterPosOutsideCam extends AttrSetterDrawableObj{
  @Override
  public void setAttribute(DrawableObject entity) {
    ((WorldInfinite) GameInfo.world).setPosOutsideCam(entity);
  }
}

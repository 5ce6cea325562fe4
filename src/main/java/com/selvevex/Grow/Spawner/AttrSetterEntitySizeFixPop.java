/*
 * Sizes each spawned entity from the level difficulty's fixed-population size, read again on every
 * call. The 0 passed to the parent constructor is therefore replaced before it is used.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Game.GameInfo;

public class AttrSetterEntitySizeFixPop extends AttrSetterEntitySize {

  public AttrSetterEntitySizeFixPop() {
    super(0);
  }

  @Override
  public void setAttribute(Entity entity) {
    mSize = GameInfo.level.difficulty.getSizeFixedPopulation();
    entity.entityScale.setBaseValue(mSize);
    entity.imageScale.setBaseValue(mSize);
  }
}

package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Game.GameInfo;

/**
 * Takes the size from the level difficulty, using the special size when the spawner is special.
 */
public class AttrSetterEntitySizeDM extends AttrSetterEntitySize {

  public AttrSetterEntitySizeDM() {
    super(0);
  }

  @Override
  public void setAttribute(Entity entity) {
    // isSpecial on the spawner is read on every spawn, so a setter that changes it affects later
    // spawns.
    if (mSpawner.isSpecial)
    {
      // mSize is overwritten from the current difficulty each call; the 0 passed to the
      // constructor is never used here.
      mSize = GameInfo.level.difficulty.getSizeSpecial();
    }else{
      mSize = GameInfo.level.difficulty.getSizeNormal();
    }
    entity.entityScale.setBaseValue(mSize);
    entity.imageScale.setBaseValue(mSize);
  }
}

/*
 * Gives each spawned entity a small size, taken either from a random draw or from the level
 * difficulty, and writes it to both scales.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Utility.Utility;

public class AttrSetterEntitySizeSmaller extends AttrSetterEntity{
  private float maxSize = 0;
  public AttrSetterEntitySizeSmaller()
  {
    maxSize = 0;
  }
  public AttrSetterEntitySizeSmaller(float maxSize)
  {
    this.maxSize = maxSize;
  }
  
  @Override
  public void setAttribute(Entity entity) {
    float size;
    // A positive maxSize draws a size from 0.1 up to it, so 0.5 gives a size between 0.1 and 0.5.
    // A zero or negative maxSize, which includes the no-argument constructor, falls back to the
    // difficulty's smaller size.
    if (maxSize > 0)
    {
      size = Utility.getRandomFloat(0.1f, maxSize);
    }else{
      size = GameInfo.level.difficulty.getSmallerSize();
    }
    entity.entityScale.setBaseValue(size);
    entity.imageScale.setBaseValue(size);
  }

}

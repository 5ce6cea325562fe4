/*
 * Sizes each spawned entity with either the difficulty's bigger size or its smaller size, choosing
 * bigger with probability percent.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Game.GameInfo;

public class AttrSetterEntitySizeLargerPercent extends AttrSetterEntity {
  float percent;
  public AttrSetterEntitySizeLargerPercent(float percent){
    this.percent = percent;
  }
  @Override
  public void setAttribute(Entity entity) {
    float size;
    // Math.random() lies in [0, 1), so percent 0.3 picks bigger about 30% of the time. A value of
    // 0 always picks smaller, and 1 or more always picks bigger.
    if (Math.random() < percent)
      size = GameInfo.level.difficulty.getBiggerSize();
    else
      size = GameInfo.level.difficulty.getSmallerSize();
    entity.entityScale.setBaseValue(size);
    entity.imageScale.setBaseValue(size);
  }
}

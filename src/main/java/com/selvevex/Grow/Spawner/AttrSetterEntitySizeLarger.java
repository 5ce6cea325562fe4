/*
 * Sizes each spawned entity with the level difficulty's bigger size. It reads the size at spawn
 * time and writes it to both the entity scale and the image scale.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Game.GameInfo;

public class AttrSetterEntitySizeLarger extends AttrSetterEntity {

  @Override
  public void setAttribute(Entity entity) {
    float size = GameInfo.level.difficulty.getBiggerSize();
    entity.entityScale.setBaseValue(size);
    entity.imageScale.setBaseValue(size);
  }
}

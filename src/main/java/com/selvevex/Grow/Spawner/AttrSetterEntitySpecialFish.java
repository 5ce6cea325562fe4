/*
 * Uses one flag to mark both the owning spawner and each enemy it spawns as special or not.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;

public class AttrSetterEntitySpecialFish extends AttrSetterEntity {
  private boolean isSpeicalFish;
  
  public AttrSetterEntitySpecialFish(boolean isSpeicalFish)
  {
    this.isSpeicalFish = isSpeicalFish;
  }
  
  @Override
  public void setSpawner(Spawner<?> spawner)
  {
    super.setSpawner(spawner);
    mSpawner.isSpecial = isSpeicalFish;
  }
  @Override
  public void setAttribute(Entity entity) {
    ((EnemyEntity)entity).isSpecial = isSpeicalFish;
  }
}

/*
 * Adds a pooled new-enemy-spawn affect to each spawned entity and changes nothing else.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.ObjectRegistry;

public class AttrSetterEntityNew extends AttrSetterEntity {

  @Override
  public void setAttribute(Entity entity) {
    entity.addAffect(ObjectRegistry.superPool.affectNewEnemySpawnPool.get());
  }
}

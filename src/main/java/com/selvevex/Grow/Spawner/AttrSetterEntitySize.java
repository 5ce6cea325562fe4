/*
 * Writes one fixed size to both the entityScale and imageScale base values. Subclasses may refresh
 * the protected mSize before each write.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;

public class AttrSetterEntitySize extends AttrSetterEntity {
  protected float mSize;

  public AttrSetterEntitySize(float size) {
    mSize = size;
  }

  @Override
  public void setAttribute(Entity entity) {
    entity.entityScale.setBaseValue(mSize);
    entity.imageScale.setBaseValue(mSize);
  }
}

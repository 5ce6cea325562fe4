/*
 * Dresses a spawned entity as non-colliding, motionless scenery by picking one of the
 * environmental entries at random. The entity takes that entry's image, scale and scroll factor,
 * and the entry then places it.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Utility.Utility;

public class AttrSetterEntityEnvironment extends AttrSetterEntity {
  private EnvironmentalEntityInfo[] entityInfo;
  private int lastIndex = 0;
  
  public AttrSetterEntityEnvironment(EnvironmentalEntityInfo[] entityInfo)
  {
    this.entityInfo = entityInfo;
  }

  @Override
  public void setAttribute(Entity entity) {
    int index = Utility.getRandomInt(0, entityInfo.length);
    //don't generate twice in a row
    while (index == lastIndex && entityInfo.length > 2)
    {
      index = Utility.getRandomInt(0, entityInfo.length);
    }
    lastIndex = index;
    
    EnvironmentalEntityInfo posInfo = entityInfo[index];
    entity.setImage(posInfo.image);
    entity.mIsCollidable = false;
    entity.isInCollisionList = false;
    entity.scrollFactor = 1.0f;
    entity.velocityX = 0;
    entity.velocityY = 0;
    entity.frictionX.setBaseValue(10.0f);
    entity.frictionY.setBaseValue(10.0f);
    entity.isEnvironmentSpace = true;
    entity.imageScale.setBaseValue(posInfo.scale);
    entity.scrollFactor = posInfo.scrollFactor;
    posInfo.setSpecifiedPlacement(entity);
  }
}

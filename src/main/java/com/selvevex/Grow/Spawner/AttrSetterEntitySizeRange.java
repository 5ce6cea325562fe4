/*
 * Gives each spawned entity its own random scale, drawn by Utility.getRandomFloat between start
 * and end, and writes the same value to both the entity scale and the image scale.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Utility.Utility;

public class AttrSetterEntitySizeRange extends AttrSetterEntity {
  protected float start;
  protected float end;
  
  public AttrSetterEntitySizeRange(float start, float end){
    this.start = start;
    this.end = end;
  }
  
  @Override
  public void setAttribute(Entity entity) {    
    float scale = Utility.getRandomFloat(start, end);
    
    entity.entityScale.setBaseValue(scale);
    entity.imageScale.setBaseValue(scale);
  } 
}

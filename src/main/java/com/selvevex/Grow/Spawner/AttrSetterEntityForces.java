package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;

public class AttrSetterEntityForces extends AttrSetterEntity {
  private float multiplier = 1;
  private int mMinForce;
  private int mMaxForce;
  private float frictionX;
  private float frictionY;

  public AttrSetterEntityForces(float multiplier) {
    this.multiplier = multiplier;
  }

  public AttrSetterEntityForces(int minForce, int maxForce, float frictionX, float frictionY) {
    this.mMinForce = minForce;
    this.mMaxForce = maxForce;
    this.frictionX = frictionX;
    this.frictionY = frictionY;
  }
  
  @Override
  public void setAttribute(Entity entity) {
    // A multiplier of exactly 1 means the four-argument constructor was used; otherwise the
    // entity's existing base forces are scaled and friction is left untouched.
    if (multiplier != 1){
      entity.minForce.setBaseValue(entity.minForce.getBase() * multiplier);
      entity.maxForce.setBaseValue(entity.maxForce.getBase() * multiplier);
    }else{
      // The ints are widened to float for the base values.
      entity.minForce.setBaseValue(mMinForce);
      entity.maxForce.setBaseValue(mMaxForce);
      entity.frictionX.setBaseValue(frictionX);
      entity.frictionY.setBaseValue(frictionY);
    }
  }
}

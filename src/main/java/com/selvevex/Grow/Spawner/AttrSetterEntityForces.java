/*
 * Sets an entity's movement forces in one of two modes, chosen by the constructor. The
 * one-argument form scales whatever base forces the entity already has. The four-argument form
 * overwrites the min and max forces and both friction base values.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;

public class AttrSetterEntityForces extends AttrSetterEntity {
  private float multiplier = 1;
  /**
   * Stays false unless the one-argument constructor ran, so the four-argument form always takes
   * the overwrite branch.
   */
  private boolean useMultiplier;
  private int mMinForce;
  private int mMaxForce;
  private float frictionX;
  private float frictionY;

  public AttrSetterEntityForces(float multiplier) {
    this.multiplier = multiplier;
    this.useMultiplier = true;
  }

  public AttrSetterEntityForces(int minForce, int maxForce, float frictionX, float frictionY) {
    this.mMinForce = minForce;
    this.mMaxForce = maxForce;
    this.frictionX = frictionX;
    this.frictionY = frictionY;
  }
  
  @Override
  public void setAttribute(Entity entity) {
    // With the one-argument constructor the entity's existing base forces are scaled and
    // friction is left untouched; otherwise the four-argument values are applied.
    if (useMultiplier){
      // Scaling multiplies the current base value. For example, multiplier 1.5 turns a base of 20
      // into 30, and applying it again to the same entity would give 45.
      entity.minForce.setBaseValue(entity.minForce.getBase() * multiplier);
      entity.maxForce.setBaseValue(entity.maxForce.getBase() * multiplier);
    }else{
      entity.minForce.setBaseValue(mMinForce);
      entity.maxForce.setBaseValue(mMaxForce);
      entity.frictionX.setBaseValue(frictionX);
      entity.frictionY.setBaseValue(frictionY);
    }
  }
}

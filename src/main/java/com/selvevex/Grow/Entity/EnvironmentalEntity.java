package com.selvevex.Grow.Entity;

/**
 * An Environment type of Entity. This is just a step above an "Environment  Object".
 *
 */
public class EnvironmentalEntity  extends Entity {
	// Over-ride the collision call...
	@Override
    public void collidedBy(final Entity other,final byte collisionType) {
		// Do nothing
    }
}

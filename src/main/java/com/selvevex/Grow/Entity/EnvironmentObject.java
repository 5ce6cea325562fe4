/*
 * Plain drawable environment piece; its update only calls DrawableObject's update.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.DrawableObject;

public class EnvironmentObject extends DrawableObject {
	
	public void update() {
		super.update();
	}
	
}

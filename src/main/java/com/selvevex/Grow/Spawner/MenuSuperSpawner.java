/*
 * Owns one EnvironmentalBubbleSpawner, created in the constructor and exposed as a public field.
 */
package com.selvevex.Grow.Spawner;

public class MenuSuperSpawner {
	public EnvironmentalBubbleSpawner bubbleSpawner;

	public MenuSuperSpawner() {
		bubbleSpawner = new EnvironmentalBubbleSpawner();
	}
}

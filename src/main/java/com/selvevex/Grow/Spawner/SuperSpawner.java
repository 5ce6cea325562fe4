/*
 * Groups one instance of each effect spawner so callers reach them all through one object, as
 * ObjectRegistry.superSpawner is used elsewhere here.
 */
package com.selvevex.Grow.Spawner;

public class SuperSpawner {

	public FishBoneSpawner fishBoneSpawner = new FishBoneSpawner();
	public CoinSpawner coinSpawner = new CoinSpawner();
	public SlimeSpawner slimeSpawner = new SlimeSpawner();
	public NumberSpawner numberSpawner = new NumberSpawner();
	public StarSpawner starSpawner = new StarSpawner();
	public BubbleSpawner bubbleSpawner = new BubbleSpawner();
	public SparkSpawner sparkSpawner = new SparkSpawner();
	
	
}

/*
 * Mutable record of spawner settings: pool, image package, size and population modes for the
 * prefill and for later spawns, power-up flags, a rate and a condition probability. The SIZE_ and
 * POPULATION_ constants are the mode codes. The mode fields start at -1, which matches none of
 * those codes, to mark them unset. reset restores the defaults of the pool, mode, count, flag,
 * rate and probability fields so one instance can be filled again.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Utility.MyObjectPoolWrapper;

public class SpawnerInfo {

	/**
	 * Size mode codes; note the numbering does not follow declaration order, SMALLER is 0 and
	 * LARGER is 2.
	 */
	public static final int SIZE_LARGER = 2;
	public static final int SIZE_SMALLER = 0;
	public static final int SIZE_CUSTOM = 1;
	public static final int SIZE_FIXEDPOP = 3;
	public static final int SIZE_LARGER_PERCENT = 4;
	public static final int SIZE_DM = 5;
	
	/**
	 * Population mode codes, numbered 0 to 3 with LIMIT at 0.
	 */
	public static final int POPULATION_NORMAL = 1;
	public static final int POPULATION_LIMIT = 0;
	public static final int POPULATION_DM = 2;
	public static final int POPULATION_SMART = 3;
	public MyObjectPoolWrapper<?> pool = null;
	public ImagePackage imagePackage = null;
	public int prefillSizeMode = -1;
	public int sizeMode = -1;
	public float size = -1;
	public boolean setActionSmartDM = false;
	public boolean setDefaultEnemy = false;
	public boolean PowerUpGrow = false;
	public boolean PowerUpLure = false;
	public boolean PowerUpSpeed = false;
	public boolean PowerUpGhost = false;
	public boolean PowerUpStun = false;
	

	/**
	 * -1 is the unset marker, the same one used by the mode fields.
	 */
	public int preBuildSpawnID = -1;
	
	public int prefillPopulationMode = -1;
	public int prefillPopulationNum = 0;

	public int populationMode = -1;
	public int populationNum = 0;
	public float prefillSize;
	
	/**
	 * Both start at 0 and reset returns them to 0.
	 */
	public long rate = 0;
	public float conditionProb = 0;
	
	public void reset() {
		pool = null;
		preBuildSpawnID = -1;
		imagePackage = null;
		prefillSizeMode = -1;
		sizeMode = -1;
		size = -1;
		setActionSmartDM = false;
		setDefaultEnemy = false;
		prefillPopulationMode = -1;
		prefillPopulationNum = 0;
		populationMode = -1;
		populationNum = 0;
		PowerUpGrow = false;
		PowerUpLure = false;
		PowerUpSpeed = false;
		PowerUpGhost = false;
		PowerUpStun = false;
		conditionProb = 0;
		rate = 0;
	}
	
	
}

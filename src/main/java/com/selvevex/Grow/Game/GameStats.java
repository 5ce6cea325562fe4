/*
 * Keeps running tallies of the enemies in play, split by smart, special, and bigger or smaller
 * than the player. insertStats and removeStats adjust them one enemy at a time, weighting
 * followers at FOLLOWER_VALUE. updateStats recounts the size-based tallies from the entity
 * manager's enemy list. All counters are static and shared, and reset zeroes all of them.
 */
package com.selvevex.Grow.Game;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.EntityManagerGame;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.LinkedListNode;

public class GameStats 
{
	/**
	 * Followers count as 0.3 of an enemy, which is why the counters are floats: one normal enemy
	 * plus two followers adds 1.6.
	 */
	public static final float FOLLOWER_VALUE = 0.3f;
	public static float killCount = 0;
	public static float enemyCount = 0;
	public static float smartCount = 0;
	public static float schoolCount = 0;
	public static float specialCount = 0;
	public static float biggerCount = 0;
	public static float smallerCount = 0;
	public static float biggerNormalCount = 0;
	public static float smallerNormalCount = 0;
	public static float biggerSpecialCount = 0;
	public static float smallerSpecialCount = 0;
	public static float smartSpecialCount = 0;
	/**
	 * Cumulative, since removeStats never lowers it.
	 */
	public static float enemySpawned = 0;
	
	public static void reset()
	{
		killCount = 0;
		enemyCount = 0;
		smartCount = 0;
		specialCount = 0;
		biggerCount = 0;
		smallerCount = 0;
		biggerNormalCount = 0;
		smallerNormalCount = 0;
		biggerSpecialCount = 0;
		smallerSpecialCount = 0;
		smartSpecialCount = 0;
		enemySpawned = 0;
		schoolCount = 0;
	}
	
	public static void incrementKill()
	{
		killCount +=1;
	}
	
	public static void insertStats(EnemyEntity enemy)
	{
		float increment = 1f;
		if(enemy.isFollower)
		{
			increment = GameStats.FOLLOWER_VALUE;
		}
		enemySpawned += increment;
		if(enemy.isSmart) 
		{
			smartCount += increment;
			if(enemy.isSpecial) smartSpecialCount += increment;
		}
		// Size is compared at insertion time, and an equal size counts as bigger; GameInfo.player
		// must already exist.
		if(enemy.entityScale.getBase() >= GameInfo.player.entityScale.getBase())
		{
			biggerCount += increment;
			if(enemy.isSpecial) biggerSpecialCount += increment;
			else biggerNormalCount += increment;
		}
		else 
		{
			smallerCount += increment;
			if(enemy.isSpecial) smallerSpecialCount += increment;
			else smallerNormalCount += increment;
		}
		if(enemy.isSpecial) specialCount += increment;
		enemyCount += increment;
	}
	
	public static void removeStats(EnemyEntity fish)
	{
		float increment = 1f;
		if(fish.isFollower)
		{
			increment = GameStats.FOLLOWER_VALUE;
		}
		if(fish.isSmart)
		{
			smartCount -= increment;
			if(fish.isSpecial) smartSpecialCount -= increment;
		}
		// The bigger or smaller bucket is chosen from the sizes at removal time, which need not
		// match those at insertion if either has grown.
		if(fish.entityScale.getBase() >= GameInfo.player.entityScale.getBase())
		{
			biggerCount -= increment;
			if(fish.isSpecial) biggerSpecialCount -= increment;
			else biggerNormalCount -= increment;
		}
		else 
		{
			smallerCount -= increment;
			if(fish.isSpecial) smallerSpecialCount -= increment;
			else smallerNormalCount -= increment;
		}
		if(fish.isSpecial) specialCount -= increment;
		// Once the flags are cleared, a second removeStats on the same fish no longer touches the
		// smart or special tallies.
		fish.isSmart = false;
		fish.isSpecial = false;
		enemyCount -= increment;
	}
	
	/**
	 * Recounts only the size-based tallies and enemyCount, with each enemy weighing 1 whether or
	 * not it is a follower; ties count as smaller here because the test is strict. The smart,
	 * special, spawned and kill counts keep their values.
	 */
	public static void updateStats()
	{
		// The entity manager must be an EntityManagerGame and every node must hold an EnemyEntity,
		// or the casts fail.
		LinkedListNode walker = ((EntityManagerGame)ObjectRegistry.entityManager).enemyList.getRoot();
		biggerCount = 0;
		smallerCount = 0;
		enemyCount = 0;
		biggerNormalCount = 0;
		smallerNormalCount = 0;
		biggerSpecialCount = 0;
		smallerSpecialCount = 0;
		while(walker != null)
		{
			EnemyEntity fish = (EnemyEntity) walker.object;
			if(fish.entityScale.getBase() > GameInfo.player.entityScale.getBase())
			{
				biggerCount += 1;
				if(fish.isSpecial) biggerSpecialCount += 1;
				else biggerNormalCount += 1;
			}
			else 
			{
				smallerCount += 1;
				if(fish.isSpecial) smallerSpecialCount += 1;
				else smallerNormalCount += 1;
			}
			enemyCount++;
			walker = walker.Next;
		}
	}
	
	
	
}

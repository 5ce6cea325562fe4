package com.selvevex.Grow.Level;

import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Spawner.AttrSetterEntityAISchool;
import com.selvevex.Grow.Spawner.AttrSetterEntityAISmart;
import com.selvevex.Grow.Spawner.AttrSetterEntityForces;
import com.selvevex.Grow.Spawner.AttrSetterEntitySizeSmaller;
import com.selvevex.Grow.Spawner.AttrSetterPosInScreen;
import com.selvevex.Grow.Spawner.SpawnBuilder;
import com.selvevex.Grow.Spawner.SpawnConditionAfterKills;
import com.selvevex.Grow.Spawner.SpawnConditionCombinedPopulation;
import com.selvevex.Grow.Spawner.SpawnConditionGroupFish;
import com.selvevex.Grow.Spawner.SpawnConditionMutuallyExclusive;
import com.selvevex.Grow.Spawner.SpawnConditionProbability;
import com.selvevex.Grow.Spawner.Spawner;
import com.selvevex.Grow.Spawner.SpawnerInfo;

/**
 * Static helpers that pick a world for a given number, scale the player's
 * size against enemy sizes, and build the survival level with its spawners
 * and difficulty settings.
 */
public class LibraryWorldLevel
{
	public static World getWorld(int worldNum) {
		// This stores the world number in GameInfo as a side effect. Numbers 8 and any unknown
		// number fall back to WorldOne.
		GameInfo.worldNumber = worldNum;
		
		World w;
		switch (GameInfo.worldNumber) {
			case 1: w = new WorldOne(); break;
			case 2: w = new WorldTwo(); break;
			case 3: w = new WorldThree(); break;
			case 4: w = new WorldFour(); break;	
			case 5: w = new WorldFive(); break;
			case 6: w = new WorldSix(); break;
			case 7: w = new WorldSeven(); break;
			case 8: w = new WorldOne(); break;
			default: w = new WorldOne(); break;
		}
		
		return w;
	}


	
	public static float calculatePlayerSize(float[] enemies, float initialPlayerSize) {
		float playerSize = initialPlayerSize;
		
		for (float f: enemies) {
			// The size grows step by step, with each enemy applied to the result of the previous
			// one, so the order of the array matters.
			playerSize = PlayerEntity.calcNewSize(playerSize, f);
		}
		return playerSize;
	}
	
	public static float calculatePlayerSize(float enemySize, int enemyCount, float initialPlayerSize) {
		float playerSize = initialPlayerSize;
		// A count of zero or less returns the initial size unchanged.
		for (int i=0; i<enemyCount; ++i)
			playerSize = PlayerEntity.calcNewSize(playerSize, enemySize);
		return playerSize;
	}
	
	private static Level createSurvivalLevel(int worldNum)	{
		SpawnerInfo info = new SpawnerInfo();
		Spawner<?> spawner;
		
		Level level = new Level();

		int[] spawnsTable = {1, 2, 3, 4, 6, 5};
		
		//Base enemy
		info = new SpawnerInfo();
		info.preBuildSpawnID = 1;
		info.sizeMode = 5;
		info.populationMode = 2;
		info.setActionSmartDM = true;
		info.setDefaultEnemy = true;
		spawner = SpawnBuilder.build(info);
		level.addNewSpawner(spawner);
		
		//Medium enemies.
		for (int index = 1; index <= worldNum && index < spawnsTable.length; ++index) {
			info = new SpawnerInfo();
			info.preBuildSpawnID = spawnsTable[index];
			info.sizeMode = 5;
			info.populationMode = 2;
			info.setActionSmartDM = true;
			info.setDefaultEnemy = true;
			spawner = SpawnBuilder.build(info);
			spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
			level.addNewSpawner(spawner);
		}
		
		//Big enemies
		for (int index = 1; index <= worldNum && index < spawnsTable.length; ++index) {
			info = new SpawnerInfo();
			info.preBuildSpawnID = spawnsTable[index];
			info.sizeMode = 2;
			info.setActionSmartDM = true;
			info.setDefaultEnemy = true;
			info.rate = 10000;
			spawner = SpawnBuilder.build(info);
			spawner.addAttributeNormal(new AttrSetterEntityAISmart(-1.0f, 1));
			spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(2));
			spawner.addSpawnConditionNormal(new SpawnConditionCombinedPopulation(1));
			spawner.addSpawnConditionNormal(new SpawnConditionProbability(0.75f));
			level.addNewSpawner(spawner);
		}
		
		//Small schooling enemies
		for (int index = 1; index <= worldNum && index < spawnsTable.length; ++index) {
			info = new SpawnerInfo();
			info.preBuildSpawnID = spawnsTable[index];
			info.setActionSmartDM = true;
			info.setDefaultEnemy = true;
			// A rate of -1 is passed in place of a timed rate, so these spawns are driven by the
			// group condition added below.
			info.rate = -1;
			spawner = SpawnBuilder.build(info);
			
			// The exclusion, kill-count and 50% checks are attached to the group condition, not to
			// the spawner directly.
			SpawnConditionGroupFish sc = new SpawnConditionGroupFish(0);
			spawner.addSpawnConditionNormal(sc);
			sc.addSpawnCondition(new SpawnConditionMutuallyExclusive(1));
			// The school can only appear after 24 kills.
			sc.addSpawnCondition(new SpawnConditionAfterKills(24, true));
			sc.addSpawnCondition(new SpawnConditionProbability(0.50f));

			// The school is made smaller and schooling, and forces are set on it so it moves as a
			// group.
			spawner.addAttributeNormal(new AttrSetterEntitySizeSmaller(0.30f));
			spawner.addAttributeNormal(new AttrSetterEntityAISchool(false, true));
			spawner.addAttributeNormal(new AttrSetterEntityForces(2.0f));
			
			
			level.addNewSpawner(spawner);
		}
		
				//Powerups
				info = new SpawnerInfo();
				info.pool = ObjectRegistry.superPool.itemBubblePool;
				// Each world unlocks one more powerup type on top of the previous ones. World 5
				// and above offer all five.
				if (worldNum >= 1)
					info.PowerUpGrow = true;
				if (worldNum >= 2)
					info.PowerUpLure = true;
				if (worldNum >= 3)
					info.PowerUpStun = true;
				if (worldNum >= 4)
					info.PowerUpSpeed = true;
				if (worldNum >= 5)
					info.PowerUpGhost = true;
				info.rate = 15000L;
				spawner = SpawnBuilder.build(info);
					// Only world 7 places powerup bubbles within the screen.
					if (worldNum == 7)
						spawner.addAttributeNormal(new AttrSetterPosInScreen(true));
				level.addNewSpawner(spawner);
						
			level.difficultyStep =0.1f;
			level.difficulty.setDifficulty(3.0f);
			level.difficulty.cycle = true;
			level.difficulty.sizeRatio.setDifficulty(4.0f);
			level.difficulty.speed.setDifficulty(3.0f);
			level.difficulty.density.setDifficulty(3.0f);
			level.difficulty.smart.setDifficulty(3.0f);
			level.difficulty.specialEnemies.setDifficulty(2.0f);
			level.difficulty.speed.max = 15.0f;
			level.difficulty.density.max = 15.0f;
			level.difficulty.smart.max = 12.0f;
			// This max is set again to 27 below, so the later value is the one that holds.
			level.difficulty.specialEnemies.max = 20.0f;
			level.difficulty.sizeRatio.max = 66.0f;
			level.difficulty.size.max = 40.0f;
			level.difficulty.specialEnemies.max = 27.0f;
			
			// This writes to shared GameInfo state, so it affects every level built after this
			// call. Example: 2.5 / 1000 = 0.0025.
			GameInfo.growFactor = 2.5f / 1000;
		return level;
	}






}

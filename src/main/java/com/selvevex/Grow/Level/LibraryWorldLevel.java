/*
 * Builds the spawners, goals and difficulty for every campaign level and for the endless mode, and
 * picks the world object for a world number. getLevel reads GameInfo.gameMode and
 * GameInfo.worldNumber, and getWorld is what writes worldNumber, so getWorld must run before
 * getLevel for the intended world. getLevel also leaves GameInfo.levelNumber, playerStartSize and
 * growFactor set as side effects. Many levels size their enemies from the player's start size, and
 * some predict the player's size after a run of kills with calculatePlayerSize, which replays
 * PlayerEntity.calcNewSize. createSurvivalLevel builds the endless configuration from a table of
 * template IDs scaled by world number, and both game mode 1 and two world-7 campaign levels use
 * it.
 */
package com.selvevex.Grow.Level;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Goals.KillGoal;
import com.selvevex.Grow.Goals.TimeSurviveGoal;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Spawner.AttrSetterCreateGroup;
import com.selvevex.Grow.Spawner.AttrSetterEntityAI;
import com.selvevex.Grow.Spawner.AttrSetterEntityAIFollow;
import com.selvevex.Grow.Spawner.AttrSetterEntityAISchool;
import com.selvevex.Grow.Spawner.AttrSetterEntityAISmart;
import com.selvevex.Grow.Spawner.AttrSetterEntityAISmartPercent;
import com.selvevex.Grow.Spawner.AttrSetterEntityAISnake;
import com.selvevex.Grow.Spawner.AttrSetterEntityDefaultEnemy;
import com.selvevex.Grow.Spawner.AttrSetterEntityForces;
import com.selvevex.Grow.Spawner.AttrSetterEntityNew;
import com.selvevex.Grow.Spawner.AttrSetterEntitySetLeaderTag;
import com.selvevex.Grow.Spawner.AttrSetterEntitySize;
import com.selvevex.Grow.Spawner.AttrSetterEntitySizeSmaller;
import com.selvevex.Grow.Spawner.AttrSetterEntitySpecialFish;
import com.selvevex.Grow.Spawner.AttrSetterPosInBound;
import com.selvevex.Grow.Spawner.AttrSetterPosInScreen;
import com.selvevex.Grow.Spawner.AttrSetterPosInWorld;
import com.selvevex.Grow.Spawner.PackagesImage;
import com.selvevex.Grow.Spawner.SpawnBuilder;
import com.selvevex.Grow.Spawner.SpawnConditionAfterKills;
import com.selvevex.Grow.Spawner.SpawnConditionAfterTime;
import com.selvevex.Grow.Spawner.SpawnConditionBeforeKills;
import com.selvevex.Grow.Spawner.SpawnConditionCombinedPopulation;
import com.selvevex.Grow.Spawner.SpawnConditionGroupFish;
import com.selvevex.Grow.Spawner.SpawnConditionLimit;
import com.selvevex.Grow.Spawner.SpawnConditionMutuallyExclusive;
import com.selvevex.Grow.Spawner.SpawnConditionPopSmart;
import com.selvevex.Grow.Spawner.SpawnConditionPopulation;
import com.selvevex.Grow.Spawner.SpawnConditionProbability;
import com.selvevex.Grow.Spawner.SpawnConditionRate;
import com.selvevex.Grow.Spawner.Spawner;
import com.selvevex.Grow.Spawner.SpawnerInfo;

public class LibraryWorldLevel {
	
	/**
	 * Enemy kinds are numbered 1 to 6 and power-ups 10 to 15 below. Because the two ranges are
	 * kept apart, a value from one list never equals a value from the other, so a single int can
	 * carry either kind without ambiguity.
	 */
	public static final int ENEMY_BASIC = 1;
	public static final int ENEMY_GROW = 2;
	public static final int ENEMY_LURE = 3;
	public static final int ENEMY_SPEED = 4;
	public static final int ENEMY_GHOST = 5;
	public static final int ENEMY_STUN = 6;
	
	public static final int POWER_GROW = 10;
	public static final int POWER_LURE = 11;
	public static final int POWER_SPEED = 12;
	public static final int POWER_GHOST = 13;
	public static final int POWER_STUN = 14;
	public static final int POWER_SURVIVAL = 15;
	
	/**
	 * Builds the level for the current game mode, world number and the given level number.
	 * Returns null for unknown worlds or levels.
	 */
	public static Level getLevel(int levelNum)
	{
		// result stays null unless a matching case builds a level. An unknown game mode, world
		// number or level number falls through every switch, so the method returns null and the
		// final tempDifficulty override is skipped by its null check.
		Level result = null;
		// These working variables are declared once, before the switches, and reused by every
		// case. Only one case runs per call, and each case assigns a variable before it reads it,
		// so nothing carries over from one level's setup to another's.
		SpawnerInfo spawnInfo;
		Spawner<?> spawner;
		Spawner groupSpawner;
		AttrSetterEntityAISchool attrSetterSchool;
		SpawnConditionGroupFish groupCondition;
		// playerSize, playerSize1 and playerSize2 hold predicted player sizes after some number of
		// kills. enemySize1 to enemySize4 hold the enemy size tiers derived from those
		// predictions; see calculatePlayerSize.
		float playerSize;
		float playerSize1;
		float playerSize2;
		float enemySize1;
		float enemySize2;
		float enemySize3;
		float enemySize4;
		// numFish is the shared population count in the world 6 level 9 and world 7 level 6
		// setups. killTrigger is the kill count that switches world 6 level 8 from its first enemy
		// mix to its second.
		int numFish;
		int killTrigger;
		
		// levelNumber is written before the inner switches read it, so they select on the
		// argument. The world, however, comes from GameInfo.worldNumber as getWorld last left it,
		// not from any parameter.
		GameInfo.levelNumber = levelNum;
		// Every call starts from a start size of 0.29. Cases that need another value overwrite it,
		// and a case that does not keeps 0.29, so a start size never leaks from the previously
		// built level. Any size computed from playerStartSize uses the value it holds at that
		// line: world 1 level 3 gets 0.29 + 0.5 = 0.79.
		GameInfo.playerStartSize = 0.29f;
		
		// Mode 0 picks a hand-built level by world and then by level. Mode 1 builds the endless
		// level for the current world. Any other mode leaves result null.
		switch(GameInfo.gameMode){
		case 0:
			switch(GameInfo.worldNumber){
			case 1:
				// World 1. After the level switch, size.max is forced to 10 for whichever level
				// was built.
				switch(GameInfo.levelNumber){
				// World 1 level 1 prefills eight fish from template 1 and sets a kill goal of 8,
				// so the goal equals the whole prefill count.
				case 1:
					result = new Level();
					
					// Each spawner gets a fresh SpawnerInfo. preBuildSpawnID picks a SpawnBuilder
					// template, the prefill fields give the size mode and count for the prefill
					// batch, and the two flags are handed to SpawnBuilder with them.
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 8;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					
					result.addNewSpawner(spawner);
					result.difficulty.setDifficulty(0);
					result.difficulty.sizeRatio.setDifficulty(0);
					result.difficulty.size.setDifficulty(10);
					result.difficulty.smart.setDifficulty(0);
					
					// A level's goals are added through result.goals. Each level here adds exactly
					// one goal: a KillGoal with a kill count or a TimeSurviveGoal.
					result.goals.addGoal(new KillGoal(8));
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.012f;
					break;
				// Level 2 prefills 42 + 10 = 52 fish from template 1 and sets a kill goal of 22.
				// The second group of 10 turns setActionSmartDM off and instead gets a school
				// setter and the smart-move AI.
				case 2:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 42;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// The school setter and the smart-move AI go into the global attribute list.
					// Most later levels instead put per-fish forces in the prefill list, so keep
					// each setter in the list it is added to here when changing a level.
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(5, false, 30f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(9);
					result.difficulty.sizeRatio.setDifficulty(0);
					result.difficulty.size.setDifficulty(9);
					result.difficulty.speed.setDifficulty(0);
					
					result.goals.addGoal(new KillGoal(22));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.012f;
					break;
				// Level 3 prefills 30 fish in template 1's default size mode, plus three fish
				// fixed at 0.29 + 0.5 = 0.79 in two spawners. That makes 33 fish against a kill
				// goal of 30.
				case 3:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 30;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.5f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.5f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// Only this single 0.79 fish gets the smart setter (200) and the force setter.
					// The two fish of the same size built just above get neither, which is the
					// only difference between the two spawners.
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(200f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 100, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(9);
					result.difficulty.speed.setDifficulty(4);
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.goals.addGoal(new KillGoal(30));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.009f;
					
					break;
				// Level 4 uses prefill size mode 3 for all twelve fish and sets a kill goal of 12,
				// with the smart and speed axes raised above the overall difficulty of 8.
				case 4:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 12;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(8);
					result.difficulty.smart.setDifficulty(5);
					result.difficulty.speed.setDifficulty(4);
					
					result.goals.addGoal(new KillGoal(12));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.015f;
					break;
				// Start size and growth are assigned before the size math, so they are already in
				// place when calculatePlayerSize runs. With a start of 0.35, enemySize1 = 0.35 -
				// 0.115 = 0.235.
				case 5:
					GameInfo.growFactor = 0.032f;
					GameInfo.playerStartSize = 0.35f;
					
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.115f;
					// enemySize2 is the player's predicted size after eating ten enemySize1 fish,
					// minus 0.01. The two template-2 fish below are therefore 0.01 below that
					// prediction. Fourteen small fish against a goal of 16 means both big fish
					// must also be eaten.
					enemySize2 = calculatePlayerSize(enemySize1, 10, playerSize) - 0.01f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 14;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// The fourteen small fish get a follow setter with 7 through the global list,
					// while setActionSmartDM is off for them.
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(7, false));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(10);
					result.difficulty.speed.setDifficulty(2);
					
					result.goals.addGoal(new KillGoal(16));
					
					result.fixedSizedPopulation = true;
					// Both values are written again before the break. The start size stays 0.35,
					// but growFactor drops from the 0.032 that was set when calculatePlayerSize
					// ran to 0.03, so the predictions above were made under a different growth
					// value than the one left for play.
					GameInfo.playerStartSize = 0.35f;
					GameInfo.growFactor = 0.03f;
					break;
				// The start size 0.40 is set before any size is computed from it. Six fish larger
				// than the start must be eaten for a goal of 6, and a growth bubble spawner is
				// added alongside them.
				case 6:
					GameInfo.playerStartSize = 0.40f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					// Worked: 0.40 + 0.40 × 0.2 / 1.5 = 0.40 + 0.0533 = 0.4533, which is the start
					// size times about 1.133. The same "plus 0.2 / 1.5 of the size" step appears
					// again in levels 8 and 9.
					spawnInfo.prefillSize = GameInfo.playerStartSize + GameInfo.playerStartSize * 0.2f / 1.5f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 6;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					// Power-up spawners name the item bubble pool instead of a template ID, set
					// one or more PowerUp flags and a rate, and here get a world position setter
					// and a prefill cap of 3 through SpawnConditionLimit.
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInWorld());
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(3));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(10);
					result.difficulty.speed.setDifficulty(5);
					
					result.goals.addGoal(new KillGoal(6));
					
					result.fixedSizedPopulation = true;
					GameInfo.playerStartSize = 0.40f;
					break;
				// Level 7 is a survival level: TimeSurviveGoal(20000) replaces a kill goal, and
				// growFactor is set to 0 at the end. Sizes come from the 0.29 start: five fish at
				// 0.265, nine in size mode 2, and one at 0.69 with smart and force setters.
				case 7:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.025f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 5;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 9;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.4f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 100, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(5);
					result.goals.addGoal(new TimeSurviveGoal(20000));
					
					result.difficulty.speed.setDifficulty(3);
					result.difficulty.sizeRatio.setDifficulty(10);
					// The size-ratio axis is set to 10 and its maximum is capped at 10 in the same
					// step, and the population flag used is dynamicSizedPopulation rather than
					// fixedSizedPopulation.
					result.difficulty.sizeRatio.max = 10;
					result.dynamicSizedPopulation = true;
					GameInfo.growFactor = 0;
					break;
				// Level 8 builds four tiers of three fish, each sized from the player's predicted
				// growth. growFactor 0.01 is set first so it is in place while calculatePlayerSize
				// runs. Worked from the 0.29 start: enemySize1 = 0.285.
				case 8:
					GameInfo.growFactor = 0.01f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.005f;
					playerSize1 = calculatePlayerSize(enemySize1, 3, playerSize);
					enemySize2 = playerSize1 - 0.001f;
					playerSize2 = calculatePlayerSize(enemySize2, 3, playerSize1);
					enemySize3 = playerSize2 - 0.001f;
					playerSize2 = calculatePlayerSize(enemySize3, 3, playerSize2);
					// The fourth tier is larger than the predicted size after nine kills:
					// playerSize2 × (1 + 0.2 / 1.5), about 1.133 times it, so those three fish are
					// bigger than the player even after nine kills.
					enemySize4 = playerSize2 + 0.2f * playerSize2 / 1.5f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize4;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					// The growth bubble appears only after 9 kills, which is the end of the three
					// tiers the prediction assumes. 3 + 3 + 3 + 3 = 12 fish match the kill goal of
					// 12.
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(9));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.speed.setDifficulty(4);
					result.goals.addGoal(new KillGoal(12));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.010f;
					break;
				// Level 9 predicts the player's size after 18 small fish. enemySize1 = 0.29 - 0.09
				// = 0.20, playerSize becomes the size after eighteen of them, and enemySize2 is
				// that size times about 1.133.
				case 9:
					GameInfo.growFactor = 0.020f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.09f;
					playerSize = calculatePlayerSize(enemySize1, 18, playerSize);
					enemySize2 = playerSize + 0.2f * playerSize / 1.5f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(250f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 80, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					// This spawner names the enemy pool and the Basic image package directly
					// instead of a template ID. Its 21 small fish at enemySize1 get a school
					// setter (7) globally and the smart-move AI in the prefill list.
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 21;
					spawnInfo.setDefaultEnemy = true;
					spawnInfo.setActionSmartDM = false;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(7, false, 30f));
					spawner.addAttributePrefill(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					// The growth bubble is gated on 18 kills, the same count the size prediction
					// above assumes. 2 + 1 + 21 = 24 fish match the kill goal of 24.
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(18));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(9);
					result.difficulty.speed.setDifficulty(2);
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.goals.addGoal(new KillGoal(24));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.020f;
					break;
				// Level 10 prefills 1 + 15 + 3 + 15 + 3 + 15 = 52 fish, matching the kill goal of
				// 52, with a growth bubble after 45 kills. No growFactor is assigned in this case,
				// and difficultyStep is set to 0.
				case 10:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					// A single template-2 fish at 0.29 + 0.23 = 0.52 gets a smart setter and
					// forces of 90 to 170. The three-spawner pairs below alternate template 1 at
					// its default size with template 2 at 0.29 - 0.03 = 0.26.
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.23f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(90, 170, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 15;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// Every schooling group in this level gets AttrSetterEntityAISchool(3, true,
					// 0f), forces of 150 to 165 (130 to 135 for the last group) and a
					// smart-percent setter of 0.5.
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 165, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.03f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 165, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 15;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 165, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.03f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 165, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 15;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(130, 135, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(45));
					result.addNewSpawner(spawner);
					
					// Density and special-enemy axes get their own values and maxima, and
					// sizeRatio is zeroed after the overall setDifficulty(5).
					result.difficulty.setDifficulty(5);
					result.difficulty.density.setDifficulty(5);
					result.difficulty.density.max = 10;
					result.difficulty.specialEnemies.setDifficulty(8);
					result.difficulty.specialEnemies.max = 10;
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.dynamicSizedPopulation = true;
					result.difficultyStep = 0.0f;
					
					result.goals.addGoal(new KillGoal(52));
					break;
				// Level 11: enemySize1 = 0.29 - 0.035 = 0.255, and enemySize2 is the predicted
				// size after 13 of those minus 0.01. 20 + 2 + 1 = 23 fish match the kill goal of
				// 23.
				case 11:
					GameInfo.growFactor = 0.02f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.035f;
					enemySize2 = calculatePlayerSize(enemySize1, 13, playerSize) - 0.01f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					// setActionSmartDM is not assigned for this spawner, so it keeps SpawnerInfo's
					// own initial value. The fish instead gets the smart setter and forces through
					// the prefill list.
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 100, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(5);
					
					result.goals.addGoal(new KillGoal(23));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.02f;
					break;
				// Level 12: enemySize1 = 0.29 - 0.0025 = 0.2875, and enemySize2 is the predicted
				// size after 13 of those minus 0.001. Three template-1 fish at enemySize2 and
				// eighteen template-2 fish at enemySize1 make 21, matching the kill goal of 21.
				case 12:
					GameInfo.growFactor = 0.01f;
					
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.0025f;
					enemySize2 = calculatePlayerSize(enemySize1, 13, playerSize) - 0.001f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 18;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(6, false));
					// The eighteen small fish get a follow setter (6) in the global list and the
					// smart-move AI only in the prefill list.
					spawner.addAttributePrefill(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(4);
					result.difficulty.size.setDifficulty(0);
					result.difficulty.speed.setDifficulty(3);
					
					result.goals.addGoal(new KillGoal(21));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.010f;
					break;
				}
				// This runs after the chosen level's own settings, so it replaces any size.max set
				// inside a world-1 or world-2 case; world 2 level 7's size.max of 9 ends up as 10.
				// The null check covers level numbers with no case.
				if (result != null) result.difficulty.size.max = 10;
				break;
			case 2:
				switch(GameInfo.levelNumber){
				// World 2 level 1: enemySize1 = 0.29 - 0.015 = 0.275, and enemySize2 is the
				// predicted size after ten of them minus 0.001. The one template-3 fish at
				// enemySize2 plus ten small ones make 11, matching the kill goal.
				case 1:
					GameInfo.growFactor = 0.025f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.015f;
					enemySize2 = calculatePlayerSize(enemySize1, 10, playerSize) - 0.001f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 140, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(4);
					result.difficulty.size.setDifficulty(10);
					
					result.goals.addGoal(new KillGoal(11));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.025f;
					break;
				case 2:
					// Level 2 prefills 40 fish from the enemy pool with Basic images and sets a
					// kill goal of 40, so every fish must be eaten. The four global setters are
					// added in the order bound position, smooth move, follow (5, true), smart
					// move.
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 40;
					spawnInfo.setDefaultEnemy = true;
					
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 280, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterPosInBound());
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmoothPool));
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(5, true));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(10);
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.goals.addGoal(new KillGoal(40));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.012f;
					break;
				// Level 3 repeats level 2 with forces up to 320, and adds a lure bubble spawner at
				// rate 4000 with no prefill cap.
				case 3:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 40;
					spawnInfo.setDefaultEnemy = true;
					
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 320, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterPosInBound());
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmoothPool));
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(5, true));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(10);
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.goals.addGoal(new KillGoal(40));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.012f;
					break;
				// Level 4 chains two predictions. enemySize1 = 0.285; playerSize1 is the size
				// after six fish of 0.284 (each 0.001 under enemySize1); enemySize2 is 0.001 under
				// playerSize1; enemySize3 is the size after three fish 0.001 under enemySize2,
				// less another 0.001.
				case 4:
					GameInfo.growFactor = 0.028f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.005f;
					playerSize1 = calculatePlayerSize(enemySize1 - 0.001f, 6, playerSize);
					enemySize2 = playerSize1 - 0.001f;
					enemySize3 = calculatePlayerSize(enemySize2 - 0.001f, 3, playerSize1) - 0.001f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 6;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					// Adding 0.001 back to enemySize2 gives playerSize1 itself, up to float
					// rounding. This single smart fish therefore sits at the predicted size after
					// six kills, while the two fish in the next spawner sit 0.001 below it.
					spawnInfo.prefillSize = 0.001f + enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(220f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 100, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(2, false));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					// The same +0.001 step places this smart fish at enemySize3's prediction
					// point, one step above the two follow fish in the next spawner. 6 + 1 + 2 + 1
					// + 2 = 12 fish match the kill goal of 12.
					spawnInfo.prefillSize = 0.001f + enemySize3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(180f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 100, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(2, false));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 15000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(5);
					result.difficulty.size.setDifficulty(10);
					
					result.goals.addGoal(new KillGoal(12));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.028f;
					break;
				// Level 5 is a 20000 survival level with growFactor 0. Sizes from the 0.29 start
				// are 0.255 for five fish, 0.385 for fifteen, and 0.49 for one fish with smart and
				// force setters.
				case 5:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.035f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 5;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.095f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 9;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.095f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 6;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.2f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 120, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					result.difficulty.size.setDifficulty(10);
					result.difficulty.sizeRatio.setDifficulty(10);
					result.difficulty.smart.setDifficulty(10);
					result.difficulty.speed.setDifficulty(1);
					
					result.fixedSizedPopulation = true;
					
					result.goals.addGoal(new TimeSurviveGoal(20000));
					GameInfo.growFactor = 0;
					break;
				// Level 6: enemySize1 = 0.29 - 0.07 = 0.22. playerSize1 is first the size after 25
				// small fish; enemySize2 sits 0.001 below it, and playerSize1 is then updated to
				// the size after three of those.
				case 6:
					GameInfo.growFactor = 0.01f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.07f;
					playerSize1 = calculatePlayerSize(enemySize1, 25, playerSize);
					enemySize2 = playerSize1 - 0.001f;
					playerSize1 = calculatePlayerSize(enemySize2, 3, playerSize1);
					// enemySize3 is the predicted size after five more small fish, following the
					// 25 + 3 kills already assumed, minus 0.001. 25 + 5 = 30 small fish and 3 + 30
					// + 1 = 34 fish in total match the kill goal of 34.
					enemySize3 = calculatePlayerSize(enemySize1, 5, playerSize1) - 0.001f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 30;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// The thirty small fish get forces of 40 to 350 and three global AI setters:
					// smooth move, follow-leader move and smart move.
					spawner.addAttributePrefill(new AttrSetterEntityForces(40, 350, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmoothPool));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveFollowLeaderPool));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 9000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					
					result.goals.addGoal(new KillGoal(34));
					result.fixedSizedPopulation = true;
					
					GameInfo.growFactor = 0.01f;
					break;
				// Level 7 raises the start to 0.37 before sizing. Seven puffer-image fish at 0.369
				// get the grow-enemy action plus smooth and smart moves. 20 + 7 = 27 fish match
				// the kill goal of 27.
				case 7:
					GameInfo.playerStartSize = 0.37f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(40, 160, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmoothPool));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Puffer;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.001f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 7;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionGrowEnemyPool));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmoothPool));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					// two lure bubble spawners built from the same info
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 7000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(8);
					// Speed, size and smart maxima are capped here after the overall
					// setDifficulty(8). The size cap of 9 is replaced by the world-wide size.max =
					// 10 that follows the level switch.
					result.difficulty.speed.max = 8;
					result.difficulty.size.max = 9;
					result.difficulty.smart.max = 8;
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.goals.addGoal(new KillGoal(27));
					
					result.fixedSizedPopulation = true;
					GameInfo.playerStartSize = 0.37f;
					break;
				// Level 8 prefills 15 + 4 + 1 = 20 fish for a kill goal of 19. The single
				// template-3 fish at 0.29 + 0.5 = 0.79 gets forces and smart 180, and a lure
				// bubble comes at rate 20000.
				case 8:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 15;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.01f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.5f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 150, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(180f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 20000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(4);
					result.fixedSizedPopulation = true;
					result.goals.addGoal(new KillGoal(19));
					
					GameInfo.growFactor = 0.01f;
					
					break;
				// Level 9 prefills 54 fish for a kill goal of 51. The big fish are 0.56 (one) and
				// 0.44 (two, schooling in pairs); the rest alternate template 1 at its default
				// size with template 2 at 0.26. A lure bubble appears after 28 kills.
				case 9:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.27f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(100, 200, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.15f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(180, 200, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(2, true, 0f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 15;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 165, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.03f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 165, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 15;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 165, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.03f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 165, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 15;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(130, 135, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(28));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					result.difficulty.size.setDifficulty(10);
					result.difficulty.smart.setDifficulty(10);
					result.difficulty.speed.setDifficulty(3);
					
					result.fixedSizedPopulation = true;
					result.goals.addGoal(new KillGoal(51));
					break;
				// Level 10 uses prefill size mode 3 for templates 1, 2 and 3, giving 7 + 6 + 6 =
				// 19 fish, matching the kill goal of 19.
				case 10:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 7;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 6;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 6;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 15000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					result.difficulty.speed.setDifficulty(5);
					result.difficulty.size.setDifficulty(6);
					result.fixedSizedPopulation = true;
					result.goals.addGoal(new KillGoal(19));
					GameInfo.growFactor = 0.01f;
					break;
				}
				// The same post-switch cap as world 1; it overrides any size.max set within the
				// world-2 level that was built, and is skipped when no level matched.
				if (result != null) result.difficulty.size.max = 10;
				break;
			// World 3 has no size.max override after its switch, so values set inside its levels,
			// such as level 8's 9, are kept.
			case 3:
				switch(GameInfo.levelNumber){
				// Level 1 raises the start to 0.40 before building, prefills thirty template-6
				// fish and sets a kill goal of 30.
				case 1:
					GameInfo.playerStartSize = 0.40f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 30;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.goals.addGoal(new KillGoal(30));
					
					result.fixedSizedPopulation = true;
					GameInfo.playerStartSize = 0.40f;
					break;
				// Level 2 prefills twenty template-2 fish at 0.40 - 0.04 = 0.36, with a stun
				// bubble at rate 3600 and a kill goal of 20.
				case 2:
					GameInfo.playerStartSize = 0.40f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.04f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpStun = true;
					spawnInfo.rate = 3600;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					
					result.dynamicSizedPopulation = true;
					
					result.goals.addGoal(new KillGoal(20));
					
					GameInfo.playerStartSize = 0.40f;
					break;
				// Level 3 lowers the start to 0.30 before sizing: five fish at 0.265, twenty
				// template-6 fish at 0.335, and one smart fish at 0.45. It is a 30000 survival
				// level with growFactor 0.
				case 3:
					GameInfo.playerStartSize = 0.30f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.035f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 5;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.035f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.15f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 140, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpStun = true;
					spawnInfo.rate = 7000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.sizeRatio.setDifficulty(10);
					result.difficulty.sizeRatio.max = 10;
					// eatDifficulty is turned off together with a fixed size-ratio of 10, capped
					// at 10.
					result.eatDifficulty = false;
					result.dynamicSizedPopulation = true;
					GameInfo.growFactor = 0.0f;
					
					result.goals.addGoal(new TimeSurviveGoal(30000));
					GameInfo.playerStartSize = 0.30f;
					break;
				// Level 4 keeps the 0.29 start and reuses playerSize as a spawn size: the first
				// fish is 0.3 + 0.29 = 0.59, then playerSize += 0.2 makes the next two fish 0.49.
				case 4:
					GameInfo.growFactor = 0.01f;
					
					playerSize = GameInfo.playerStartSize;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = 0.3f + playerSize;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveJerkyAnyDirectionPool));
					spawner.addAttributePrefill(new AttrSetterEntityForces(100, 180, 0.035f, 0.035f));
					// The jerky any-direction AI and the smart setter go into the global list
					// while forces stay in the prefill list. The same split is used for the two
					// 0.49 fish, which also school in fives.
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(-1f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					playerSize += 0.2f;
					spawnInfo.prefillSize = playerSize;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveJerkyAnyDirectionPool));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(5, false, 30f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(100, 180, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(80f));
					result.addNewSpawner(spawner);
					
					// Twenty template-1 fish in prefill size mode 3 get forces of 60 to 120 and
					// smart 70. With 1 + 2 + 20 = 23 fish and a kill goal of 20, the three big
					// fish need not be eaten.
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(60, 120, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(70f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpStun = true;
					spawnInfo.rate = 5600;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					
					result.goals.addGoal(new KillGoal(20));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.01f;
					break;
				// Level 5 sets both the prefill fields and the regular spawn fields (sizeMode,
				// populationMode, populationNum) for its first two spawners, with the same counts
				// in each, ten and forty-five.
				case 5:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 5;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 10;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 45;
					spawnInfo.sizeMode = 0;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 45;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					// This size is computed while the start is still 0.29, so the fish is 0.59.
					// The start is raised to 0.35 only at the end of the case, after all sizes
					// here have been computed.
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.3f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 170, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpStun = true;
					spawnInfo.rate = 5600;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.density.setDifficulty(5);
					result.difficulty.density.max = 10;
					result.difficulty.specialEnemies.setDifficulty(8);
					result.difficulty.specialEnemies.max = 10;
					result.difficulty.size.setDifficulty(9);
					result.difficulty.sizeRatio.setDifficulty(0);
					result.dynamicSizedPopulation = true;
					GameInfo.growFactor = 0.0f;
					
					result.goals.addGoal(new KillGoal(30));
					GameInfo.playerStartSize = 0.35f;
					break;
				// Level 6: enemySize1 = 0.29 - 0.02 = 0.27, and enemySize2 is the predicted size
				// after 14 of those minus 0.01. Two large fish, ten template-6 fish schooling in
				// fives and four template-2 fish schooling in sevens make 16, matching the kill
				// goal of 16.
				case 6:
					GameInfo.growFactor = 0.01f;
					
					playerSize = GameInfo.playerStartSize;
					enemySize1 = playerSize - 0.02f;
					enemySize2 = calculatePlayerSize(enemySize1, 14, playerSize) - 0.01f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveJerkyAnyDirectionPool));
					spawner.addAttributePrefill(new AttrSetterEntityForces(100, 160, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(5, false, 50f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 100, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(7, false, 30f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 100, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					
					result.goals.addGoal(new KillGoal(16));
					result.fixedSizedPopulation = true;
					
					GameInfo.growFactor = 0.01f;
					break;
				// Level 7 sets the start to 0.35 before sizing, so the single smart fish is 0.35 +
				// 0.37 = 0.72. The six school spawners alternate four template-6 and seventeen
				// template-1 fish: 1 + 3 × 21 = 64 fish for a kill goal of 50.
				case 7:
					GameInfo.playerStartSize = 0.35f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.37f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 160, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(6, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(130, 135, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 17;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(6, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(130, 135, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(6, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(130, 135, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 17;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(6, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(130, 135, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(6, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(130, 135, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 17;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(6, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(130, 135, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.density.setDifficulty(5);
					result.difficulty.density.max = 10;
					result.difficulty.specialEnemies.setDifficulty(8);
					result.difficulty.specialEnemies.max = 10;
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.dynamicSizedPopulation = true;
					result.difficultyStep = 0.0f;
					
					result.goals.addGoal(new KillGoal(50));
					
					GameInfo.playerStartSize = 0.35f;
					break;
				// Level 8 chains three predictions of five kills each. enemySize1 = 0.29 - 0.04 =
				// 0.25; each next tier sits 0.001 below the predicted size after five fish of the
				// tier below; enemySize4 sits 0.001 below the prediction after fifteen kills.
				case 8:
					GameInfo.growFactor = 0.005f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.04f;
					playerSize1 = calculatePlayerSize(enemySize1, 5, playerSize);
					enemySize2 = playerSize1 - 0.001f;
					playerSize2 = calculatePlayerSize(enemySize2, 5, playerSize1);
					enemySize3 = playerSize2 - 0.001f;
					enemySize4 = calculatePlayerSize(enemySize3, 5, playerSize2) - 0.001f;
					
					result = new Level();
					
					// Three single template-6 fish at enemySize4 are built by three identical
					// spawners placed between the school spawners. 5 + 5 + 5 + 3 = 18 fish match
					// the kill goal of 18.
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize4;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 5;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(5, false, 40f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 170, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize4;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 5;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(5, false, 45f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 170, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize4;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 5;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(5, false, 55f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 170, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpStun = true;
					spawnInfo.rate = 10000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					result.difficulty.size.setDifficulty(9);
					// size.max of 9 stays in force here because world 3 has no post-switch
					// override.
					result.difficulty.size.max = 9;
					result.difficulty.density.setDifficulty(5);
					result.difficulty.density.max = 10;
					result.difficulty.specialEnemies.setDifficulty(8);
					result.difficulty.specialEnemies.max = 10;
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.dynamicSizedPopulation = true;
					result.difficultyStep = 0.0f;
					
					result.goals.addGoal(new KillGoal(18));
					
					GameInfo.growFactor = 0.005f;
					break;
				// Level 9 sets only regular spawn fields and no prefill fields. playerSize becomes
				// 0.29 + 0.3 = 0.59 for the big fish. No difficulty call is made in this case, so
				// only the tempDifficulty override at the end can change the Level's initial
				// difficulty.
				case 9:
					GameInfo.growFactor = 0.01f;
					playerSize = GameInfo.playerStartSize;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.sizeMode = 1;
					playerSize += 0.3f;
					spawnInfo.size = playerSize;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 12;
					spawnInfo.rate = 4000;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityForces(100, 180, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(-1f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.sizeMode = 3;
					// This spawner has populationMode 0 with populationNum 10 and a rate of 2000,
					// while the big-fish spawner above has populationMode 1 with 12 and a rate of
					// 4000.
					spawnInfo.populationMode = 0;
					spawnInfo.populationNum = 10;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawnInfo.rate = 2000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(60, 120, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(70f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpStun = true;
					spawnInfo.rate = 5600;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.goals.addGoal(new TimeSurviveGoal(40000));
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.01f;
					break;
				}
				break;
			case 4:
				switch(GameInfo.levelNumber){
				// World 4 level 1 prefills 20 + 30 + 1 = 51 fish for a kill goal of 50. The single
				// template-4 fish at 0.29 + 0.32 = 0.61 gets forces of 220 to 360 and a smart
				// setter.
				case 1:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 30;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.32f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(220, 360, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(4);
					result.difficulty.size.setDifficulty(10);
					result.difficulty.smart.setDifficulty(5);
					
					result.goals.addGoal(new KillGoal(50));
					result.eatDifficulty = false;
					result.dynamicSizedPopulation = true;
					break;
				// Level 2 sets prefill and regular counts of 40 with rate 200. The same force
				// range is added to both the prefill and normal lists, so fish from either list
				// get forces of 200 to 250.
				case 2:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 40;
					spawnInfo.sizeMode = 0;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 40;
					spawnInfo.rate = 200;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 250, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(200, 250, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInWorld());
					// Speed bubbles are placed by a world position setter and capped at five
					// through a prefill limit condition.
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(5));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(5);
					result.difficulty.size.setDifficulty(10);
					result.difficulty.size.max = 10;
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.goals.addGoal(new KillGoal(30));
					
					result.dynamicSizedPopulation = true;
					result.difficultyStep = 0.0f;
					break;
				// Level 3 pairs two single template-1 fish at 0.29 + 0.7 = 0.99 with two groups of
				// ten template-4 fish that follow in tens, for a kill goal of 20.
				case 3:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.7f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(20, 40, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(100f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 200, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(10, false));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(80f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.7f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(20, 40, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(100f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 200, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(10, false));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(80f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(2);
					result.difficulty.size.setDifficulty(8);
					result.difficulty.size.max = 10;
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.goals.addGoal(new KillGoal(20));
					
					result.dynamicSizedPopulation = true;
					result.difficultyStep = 0.0f;
					break;
				// Level 4 lowers the start to 0.30 before sizing. One fish at 0.66 is prefilled;
				// three more template-3 spawners each add one fish at 0.65, gated to start after
				// 5000, 10000 and 15000 by SpawnConditionAfterTime, during a 32000 survival goal.
				case 4:
					GameInfo.playerStartSize = 0.30f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.36f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// This fish's force setter uses 0.005 for its last two arguments, lower than
					// the 0.035 most spawners in this class pass.
					spawner.addAttributePrefill(new AttrSetterEntityForces(90, 100, 0.005f, 0.005f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.35f;
					spawnInfo.populationMode = 0;
					spawnInfo.populationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityForces(250, 300, 0.03f, 0.03f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addSpawnConditionNormal(new SpawnConditionAfterTime(5000));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.35f;
					spawnInfo.populationMode = 0;
					spawnInfo.populationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityForces(250, 300, 0.03f, 0.03f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addSpawnConditionNormal(new SpawnConditionAfterTime(10000));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.35f;
					spawnInfo.populationMode = 0;
					spawnInfo.populationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityForces(250, 300, 0.03f, 0.03f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(3, true, 0f));
					spawner.addSpawnConditionNormal(new SpawnConditionAfterTime(15000));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.rate = 3000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(4);
					result.difficulty.size.max = 5;
					
					result.goals.addGoal(new TimeSurviveGoal(32000));
					
					result.difficultyStep = 0.0f;
					
					GameInfo.playerStartSize = 0.30f;
					break;
					
				// Level 5: enemySize1 = 0.29 - 0.02 = 0.27, and enemySize2 is the predicted size
				// after 25 of those minus 0.01. Five template-4 fish at enemySize2 and twenty-five
				// template-1 fish at enemySize1 make 30, matching the kill goal of 30.
				case 5:
					GameInfo.growFactor = 0.01f;
					
					playerSize = GameInfo.playerStartSize;
					enemySize1 = playerSize - 0.02f;
					enemySize2 = calculatePlayerSize(enemySize1, 25, playerSize) - 0.01f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 5;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(70, 135, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 25;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(5, false, 40f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 140, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					
					result.goals.addGoal(new KillGoal(30));
					
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.01f;
					break;
				// Level 6 raises the start to 0.32: one smart fish at 0.62, then six school
				// spawners alternating four template-4 and seventeen template-1 fish, 1 + 3 × 21 =
				// 64 fish for a kill goal of 58.
				case 6:
					GameInfo.playerStartSize = 0.32f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.3f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(120, 340, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(300, 340, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 17;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(300, 340, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(300, 340, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 17;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(300, 340, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(300, 340, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 17;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(300, 340, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.density.setDifficulty(5);
					result.difficulty.density.max = 10;
					result.difficulty.specialEnemies.setDifficulty(8);
					result.difficulty.specialEnemies.max = 10;
					result.difficulty.sizeRatio.setDifficulty(0);
					result.dynamicSizedPopulation = true;
					result.difficultyStep = 0.0f;
					
					result.goals.addGoal(new KillGoal(58));
					
					GameInfo.playerStartSize = 0.32f;
					break;
					
				// Level 7 chains predictions of 10, 3 and 3 kills from enemySize1 = 0.25. Ten
				// small, three of enemySize2, three of enemySize3 and one of enemySize4 make 17,
				// matching the kill goal of 17.
				case 7:
					GameInfo.growFactor = 0.007f;
					
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.04f;
					playerSize1 = calculatePlayerSize(enemySize1, 10, playerSize);
					enemySize2 = playerSize1 - 0.001f;
					playerSize2 = calculatePlayerSize(enemySize2, 3, playerSize1);
					enemySize3 = playerSize2 - 0.001f;
					enemySize4 = calculatePlayerSize(enemySize3, 3, playerSize2) - 0.001f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 270, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 270, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize4;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 270, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 150, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInWorld());
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(5));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.sizeRatio.setDifficulty(10);
					// The size-ratio maximum is set to 12 here, above the 10 used by world 1 level
					// 7 and world 3 level 3.
					result.difficulty.sizeRatio.max = 12;
					result.eatDifficulty = false;
					result.dynamicSizedPopulation = true;
					GameInfo.growFactor = 0.007f;
					
					result.goals.addGoal(new KillGoal(17));
					break;
				// Level 8 sets start 0.34 and growFactor 0.013 before sizing: enemySize1 = 0.34 -
				// 0.15 = 0.19, and enemySize2 sits 0.001 below the predicted size after 24 of
				// those. At the end of the case the start becomes 0.35 and growFactor 0.015, so
				// play runs with values other than those used for the prediction.
				case 8:
					GameInfo.playerStartSize = 0.34f;
					GameInfo.growFactor = 0.013f;
					
					playerSize = GameInfo.playerStartSize;
					enemySize1 = playerSize - 0.15f;
					enemySize2 = calculatePlayerSize(enemySize1, 24, playerSize) - 0.001f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(50f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 180, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 9;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// Three template-6 spawners of nine fish each follow in nines, 27 small fish
					// in all, between three single smart fish at enemySize2: 30 fish for a kill
					// goal of 30.
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(9, true));
					spawner.addAttributePrefill(new AttrSetterEntityForces(120, 160, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(50f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 180, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 9;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(9, true));
					spawner.addAttributePrefill(new AttrSetterEntityForces(120, 160, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(50f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(150, 180, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 9;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAIFollow(9, true));
					spawner.addAttributePrefill(new AttrSetterEntityForces(120, 160, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(4);
					result.difficulty.specialEnemies.setDifficulty(6);
					// Size, special-enemy and speed maxima are raised to 15, 10 and 25 here,
					// without any later override in world 4.
					result.difficulty.size.max = 15;
					result.difficulty.specialEnemies.max = 10;
					result.difficulty.speed.max = 25;
					result.goals.addGoal(new KillGoal(30));
					
					result.eatDifficulty = false;
					GameInfo.playerStartSize = 0.35f;
					GameInfo.growFactor = 0.015f;
					break;
				// Level 9 lowers the start to 0.30: one smart fish at 0.69, ten template-1 fish at
				// their default size, and five template-2 fish at 0.2999, during a 30000 survival
				// goal.
				case 9:
					GameInfo.playerStartSize = 0.3f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.39f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(90, 150, 0.009f, 0.009f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.0001f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 5;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInWorld());
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(5));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(4);
					result.difficulty.size.max = 5;
					result.goals.addGoal(new TimeSurviveGoal(30000));
					result.difficultyStep = 0.0f;
					
					GameInfo.playerStartSize = 0.3f;
					break;
				}
				break;
			case 5:
				switch(GameInfo.levelNumber){
				// World 5 level 1 raises the start to 0.32 before building, prefills twenty
				// template-5 fish and sets a kill goal of 20.
				case 1:
					GameInfo.playerStartSize = 0.32f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.sizeRatio.setDifficulty(0);
					
					result.goals.addGoal(new KillGoal(20));
					
					result.fixedSizedPopulation = true;
					GameInfo.playerStartSize = 0.32f;
					break;
				case 2:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					// 1e-06 is about 34 float steps at this magnitude (one step near 0.29 is
					// 2^-25, about 3e-8), so the subtraction still yields a size just under the
					// 0.29 start instead of rounding back to it.
					spawnInfo.prefillSize = GameInfo.playerStartSize - 1e-06f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(140f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 250, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 9;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// Nine-fish school spawners follow each single 0.289999 fish, for templates 4,
					// 6 and 5: 3 × 10 = 30 fish, matching the kill goal of 30, with growFactor 0
					// set at the end.
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(9, true, 120f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(250, 300, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 1e-06f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(140f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(50, 200, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 9;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(9, true, 120f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(200, 250, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 1e-06f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(140f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(50, 200, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 9;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(9, true, 120f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(200, 250, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGhost = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInWorld());
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(5));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(10);
					result.difficulty.sizeRatio.setDifficulty(0);
					result.dynamicSizedPopulation = true;
					result.difficulty.speed.setDifficulty(6);
					result.goals.addGoal(new KillGoal(30));
					GameInfo.growFactor = 0.0f;
					result.difficultyStep = 0.0f;
					break;
				// Level 3: enemySize1 = 0.27, and enemySize2 sits 0.01 below the predicted size
				// after 26 of those. One template-4 and one template-3 fish at enemySize2 plus
				// twenty-six template-5 fish schooling in thirteens make 28, matching the kill
				// goal of 28.
				case 3:
					GameInfo.growFactor = 0.03f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = playerSize - 0.02f;
					enemySize2 = calculatePlayerSize(enemySize1, 26, playerSize) - 0.01f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(100, 270, 0.05f, 0.05f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(-1f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(70, 135, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 26;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(13, false, 40f));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					result.goals.addGoal(new KillGoal(28));
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.03f;
					break;
				// Level 4: enemySize1 = 0.25, playerSize1 is the size after ten of them,
				// enemySize2 sits 0.001 below that, and enemySize3 sits 0.001 below the size after
				// one more fish of enemySize2.
				case 4:
					GameInfo.growFactor = 0.01f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.04f;
					playerSize1 = calculatePlayerSize(enemySize1, 10, playerSize);
					enemySize2 = playerSize1 - 0.001f;
					enemySize3 = calculatePlayerSize(enemySize2, 1, playerSize1) - 0.001f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 350, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(350, 400, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(1, false, 0f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = enemySize1;
					spawnInfo.populationMode = 0;
					spawnInfo.populationNum = 10;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					// The rate of 1 is combined with a SpawnConditionRate of 3000 in the normal
					// list, so this spawner's regular spawns are gated by that condition as well
					// as by its rate. The two prefilled fish plus its ten make 12, matching the
					// kill goal of 12.
					spawnInfo.rate = 1;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityForces(50, 150, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					spawner.addSpawnConditionNormal(new SpawnConditionRate(3000L));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGhost = true;
					spawnInfo.rate = 8000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.sizeRatio.setDifficulty(10);
					result.difficulty.sizeRatio.max = 12;
					result.eatDifficulty = false;
					result.dynamicSizedPopulation = true;
					GameInfo.growFactor = 0.01f;
					result.goals.addGoal(new KillGoal(12));
					break;
				// Level 5 lowers the start to 0.30: one fish at 0.66, a template-1 spawner at rate
				// 500, and a template-3 spawner of 0.65 fish gated after 5000 during a 45000
				// survival goal.
				case 5:
					GameInfo.playerStartSize = 0.3f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.36f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(250, 275, 0.03f, 0.03f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.sizeMode = 0;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 10;
					spawnInfo.rate = 500;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.35f;
					spawnInfo.populationMode = 0;
					spawnInfo.populationNum = 3;
					spawnInfo.rate = 5000;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityForces(250, 300, 0.03f, 0.03f));
					spawner.addSpawnConditionNormal(new SpawnConditionAfterTime(5000));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGhost = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					// This is the only bubble spawner in this class that gets a force setter.
					spawner.addAttributeNormal(new AttrSetterEntityForces(120, 150, 0.03f, 0.03f));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(4);
					result.difficulty.size.max = 5;
					result.goals.addGoal(new TimeSurviveGoal(45000));
					result.difficultyStep = 0.0f;
					GameInfo.playerStartSize = 0.3f;
					break;
				// Level 6 sets eighty template-5 and twenty template-6 fish in both the prefill
				// and regular counts, with a 35000 survival goal and no growFactor assignment.
				case 6:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 80;
					spawnInfo.sizeMode = 0;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 80;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.sizeMode = 0;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 20;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.sizeRatio.setDifficulty(0);
					result.difficultyStep = 0.0f;
					result.goals.addGoal(new TimeSurviveGoal(35000));
					result.dynamicSizedPopulation = true;
					break;
				// Level 7 uses the same 10/3/3 chain as world 4 level 7, from enemySize1 = 0.25,
				// with forces up to 400 and ghost bubbles capped at three. 3 + 3 + 1 + 10 = 17
				// fish match the kill goal of 17.
				case 7:
					GameInfo.growFactor = 0.007f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.04f;
					playerSize1 = calculatePlayerSize(enemySize1, 10, playerSize);
					enemySize2 = playerSize1 - 0.001f;
					playerSize2 = calculatePlayerSize(enemySize2, 3, playerSize1);
					enemySize3 = playerSize2 - 0.001f;
					enemySize4 = calculatePlayerSize(enemySize3, 3, playerSize2) - 0.001f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 400, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 3;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 400, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize4;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 400, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(50, 150, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGhost = true;
					spawnInfo.rate = 6000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInWorld());
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(3));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.sizeRatio.setDifficulty(10);
					result.difficulty.sizeRatio.max = 12;
					result.eatDifficulty = false;
					result.dynamicSizedPopulation = true;
					GameInfo.growFactor = 0.007f;
					result.goals.addGoal(new KillGoal(17));
					break;
				// Level 8 prefills 1 + 3 × (4 + 20) = 73 fish for a kill goal of 60. The single
				// smart fish is 0.29 + 0.3 = 0.59, and the template-2 fish are 0.27.
				case 8:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.3f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 250, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.02f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(6, true, 0f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.02f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.02f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributePrefill(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficulty.density.setDifficulty(5);
					result.difficulty.density.max = 10;
					result.difficulty.specialEnemies.setDifficulty(8);
					result.difficulty.specialEnemies.max = 10;
					result.difficulty.sizeRatio.setDifficulty(0);
					result.dynamicSizedPopulation = true;
					result.difficultyStep = 0.0f;
					result.goals.addGoal(new KillGoal(60));
					break;
				}
				break;
			case 6:
				switch(GameInfo.levelNumber){
				// World 6 level 1 sets rate to -1 and adds a SpawnConditionRate(500) plus a
				// population condition of 1 in the normal list, instead of relying on the rate
				// field for this single big fish.
				case 1:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.rate = -1;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(500L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopulation(1));
					// The size is read from the player's image scale at the moment the level is
					// built, plus 0.2, and handed to the setter as a fixed float. GameInfo.player
					// must therefore already exist when this level is requested.
					spawner.addAttributeGlobal(new AttrSetterEntitySize(GameInfo.player.imageScale.getEffectValue() + 0.2f));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(-1f));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 190, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.rate = -1;
					spawnInfo.preBuildSpawnID = 4;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(500L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopulation(40));
					// Forty template-4 fish use AttrSetterEntitySizeSmaller in place of a fixed
					// size and are placed anywhere in the world.
					spawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller());
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(80f));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(170, 190, 0.015f, 0.015f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 6000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInWorld());
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(3));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					result.difficulty.speed.setDifficulty(5);
					result.difficulty.size.setDifficulty(6);
					result.fixedSizedPopulation = true;
					result.goals.addGoal(new KillGoal(20));
					GameInfo.growFactor = 0.01f;
					break;
				// Level 2 raises the start by 0.1 to 0.39 and stores it, then builds a chain of
				// single big fish. enemySize1 = 0.39 + 0.078 - 0.001 = 0.467, which is 0.001 below
				// 1.2 times the start.
				case 2:
					result = new Level();
					GameInfo.growFactor = 0.02f;
					playerSize = GameInfo.playerStartSize + 0.1f;
					GameInfo.playerStartSize = playerSize;
					enemySize1 = GameInfo.playerStartSize + GameInfo.playerStartSize * 0.2f - 0.001f;
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawner = SpawnBuilder.build(spawnInfo);
					// Each single big fish spawner in this level uses SpawnConditionPopSmart(1)
					// with no rate condition, a fixed size, and the smart setter with a second
					// argument of true.
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(1));
					spawner.addAttributeGlobal(new AttrSetterEntitySize(enemySize1));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(100f, true));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 190, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(20));
					spawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller());
					spawner.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
					spawner.addAttributeGlobal(new AttrSetterPosInBound());
					spawner.addAttributeNormal(new AttrSetterEntityAISchool(20, false, 30f, true));
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(150f));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(150, 500, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					// The next big fish is sized from the predicted player size after eating the
					// previous one: 1.2 times that prediction minus 0.001. The step repeats at
					// 3042 and 3057, each starting from the size the previous step predicted.
					playerSize1 = calculatePlayerSize(enemySize1, 1, playerSize);
					enemySize1 = 0.2f * playerSize1 + playerSize1 - 0.001f;
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(1));
					spawner.addAttributeGlobal(new AttrSetterEntitySize(enemySize1));
					// From the second big fish on, placement uses AttrSetterPosInScreen instead of
					// the world placement used by the first.
					spawner.addAttributeGlobal(new AttrSetterPosInScreen());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(100f, true));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 190, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					playerSize1 = calculatePlayerSize(enemySize1, 1, playerSize1);
					enemySize1 = 0.2f * playerSize1 + playerSize1 - 0.001f;
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(1));
					spawner.addAttributeGlobal(new AttrSetterEntitySize(enemySize1));
					spawner.addAttributeGlobal(new AttrSetterPosInScreen());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(100f, true));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 190, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					playerSize2 = calculatePlayerSize(enemySize1, 1, playerSize1);
					enemySize2 = playerSize2 + 0.2f * playerSize2 - 0.001f;
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(1));
					spawner.addAttributeGlobal(new AttrSetterEntitySize(enemySize2));
					spawner.addAttributeGlobal(new AttrSetterPosInScreen());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(100f, true));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 190, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.rate = 8000;
					spawner = SpawnBuilder.build(spawnInfo);
					// Growth bubbles come only before 4 kills and are capped at three; lure and
					// ghost bubbles come only from 4 kills on, through SpawnConditionAfterKills(4,
					// false).
					spawner.addSpawnConditionNormal(new SpawnConditionBeforeKills(4));
					spawner.addAttributePrefill(new AttrSetterPosInBound());
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(3));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(4, false));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGhost = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(4, false));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					result.difficulty.speed.setDifficulty(5);
					result.difficulty.size.setDifficulty(6);
					result.fixedSizedPopulation = true;
					result.goals.addGoal(new KillGoal(24));
					GameInfo.growFactor = 0.02f;
					// The start is written back to 0.39, the same value stored at the top of the
					// case.
					GameInfo.playerStartSize = playerSize;
					break;
				// Level 3 runs three spawners of twenty fish each at rate 500: template 1 at 0.29
				// + 0.25 = 0.54, and templates 6 and 5 made smaller than the player. All three are
				// marked with AttrSetterEntitySpecialFish(true).
				case 3:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(500L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopulation(20));
					spawner.addAttributeGlobal(new AttrSetterEntitySize(GameInfo.playerStartSize + 0.25f));
					spawner.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(50f));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 190, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(500L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopulation(20));
					spawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller());
					spawner.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(80f));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(40, 290, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(500L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopulation(20));
					spawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller());
					spawner.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(80f));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(40, 290, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					// One bubble spawner carries both the ghost and stun flags, capped at three in
					// the prefill.
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGhost = true;
					spawnInfo.PowerUpStun = true;
					spawnInfo.rate = 3000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInBound());
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(3));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					result.difficulty.speed.setDifficulty(5);
					result.difficulty.size.setDifficulty(6);
					result.fixedSizedPopulation = true;
					result.goals.addGoal(new KillGoal(30));
					GameInfo.growFactor = 0.01f;
					break;
				// groupSpawner is never added to the level; it is reached only through the
				// AttrSetterCreateGroup on the leader spawner. The same attrSetterSchool object is
				// passed to both, so any state it keeps is seen by the members and by the group
				// setter alike.
				case 4:
					result = new Level();
					attrSetterSchool = new AttrSetterEntityAISchool(7, false, 5f);
					
					// group members, created by the leader spawner below
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.sizeMode = 0;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					groupSpawner = SpawnBuilder.build(spawnInfo);
					groupSpawner.addAttributeNormal(attrSetterSchool);
					groupSpawner.addAttributeNormal(new AttrSetterEntityForces(90, 100, 0.035f, 0.035f));
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.2f;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 5;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(50f));
					// Five template-6 leaders at 0.29 + 0.2 = 0.49 each carry an
					// AttrSetterCreateGroup with 7, the same count passed to the shared school
					// setter.
					spawner.addAttributeNormal(new AttrSetterCreateGroup(7, groupSpawner, attrSetterSchool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInBound());
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(5));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					// Growth bubbles start after 35 kills, two short of the kill goal of 37.
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(35));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficultyStep = 0.0f;
					result.dynamicSizedPopulation = true;
					result.goals.addGoal(new KillGoal(37));
					break;
				// Level 5 keeps one template-5 fish at 0.69 in both the prefill and regular
				// fields, with population mode 3 for regular spawns and the same force setter in
				// both lists.
				case 5:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.4f;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.4f;
					spawnInfo.populationMode = 3;
					spawnInfo.populationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(-1f, true));
					spawner.addAttributeNormal(new AttrSetterEntityForces(200, 330, 0.015f, 0.015f));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 330, 0.015f, 0.015f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.sizeMode = 0;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawnInfo.rate = -1;
					spawner = SpawnBuilder.build(spawnInfo);
					// Each of the six group spawners pairs a SpawnConditionGroupFish with a
					// PopSmart condition of the same count, nested through addSpawnCondition: 5
					// for template 6 and 15 for template 1. Three of each give 3 × (5 + 15) = 60,
					// the kill goal.
					groupCondition = new SpawnConditionGroupFish(5);
					spawner.addSpawnConditionNormal(groupCondition);
					groupCondition.addSpawnCondition(new SpawnConditionPopSmart(5));
					spawner.addAttributeNormal(new AttrSetterEntityAISchool(3, true, 5f, true));
					spawner.addAttributeNormal(new AttrSetterEntityForces(350, 400, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.sizeMode = 0;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawnInfo.rate = -1;
					spawner = SpawnBuilder.build(spawnInfo);
					groupCondition = new SpawnConditionGroupFish(15);
					spawner.addSpawnConditionNormal(groupCondition);
					groupCondition.addSpawnCondition(new SpawnConditionPopSmart(15));
					spawner.addAttributeNormal(new AttrSetterEntityAISchool(3, true, 5f, true));
					spawner.addAttributeNormal(new AttrSetterEntityForces(350, 400, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.sizeMode = 0;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawnInfo.rate = -1;
					spawner = SpawnBuilder.build(spawnInfo);
					groupCondition = new SpawnConditionGroupFish(5);
					spawner.addSpawnConditionNormal(groupCondition);
					groupCondition.addSpawnCondition(new SpawnConditionPopSmart(5));
					spawner.addAttributeNormal(new AttrSetterEntityAISchool(3, true, 5f, true));
					spawner.addAttributeNormal(new AttrSetterEntityForces(350, 400, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.sizeMode = 0;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawnInfo.rate = -1;
					spawner = SpawnBuilder.build(spawnInfo);
					groupCondition = new SpawnConditionGroupFish(15);
					spawner.addSpawnConditionNormal(groupCondition);
					groupCondition.addSpawnCondition(new SpawnConditionPopSmart(15));
					spawner.addAttributeNormal(new AttrSetterEntityAISchool(3, true, 5f, true));
					spawner.addAttributeNormal(new AttrSetterEntityForces(350, 400, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.sizeMode = 0;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawnInfo.rate = -1;
					spawner = SpawnBuilder.build(spawnInfo);
					groupCondition = new SpawnConditionGroupFish(5);
					spawner.addSpawnConditionNormal(groupCondition);
					groupCondition.addSpawnCondition(new SpawnConditionPopSmart(5));
					spawner.addAttributeNormal(new AttrSetterEntityAISchool(3, true, 5f, true));
					spawner.addAttributeNormal(new AttrSetterEntityForces(350, 400, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.sizeMode = 0;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawnInfo.rate = -1;
					spawner = SpawnBuilder.build(spawnInfo);
					groupCondition = new SpawnConditionGroupFish(15);
					spawner.addSpawnConditionNormal(groupCondition);
					groupCondition.addSpawnCondition(new SpawnConditionPopSmart(15));
					spawner.addAttributeNormal(new AttrSetterEntityAISchool(3, true, 5f, true));
					spawner.addAttributeNormal(new AttrSetterEntityForces(350, 400, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmartPool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.PowerUpStun = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInBound());
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(5));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficultyStep = 0.0f;
					result.dynamicSizedPopulation = true;
					result.goals.addGoal(new KillGoal(60));
					break;
				// Level 6 is a hand-built endless mix: template 1 runs unconditionally, and
				// templates 2, 3, 5, 4 and 6 each carry SpawnConditionMutuallyExclusive(0), all
				// with size mode 5 and population mode 2.
				case 6:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					result.addNewSpawner(spawner);
					
					// difficultyStep is 0.75 here, the highest in this class, with eatDifficulty
					// off and a 60000 survival goal. Neither population flag is set.
					GameInfo.growFactor = 0.008f;
					result.difficulty.setDifficulty(3);
					result.difficultyStep = 0.75f;
					result.eatDifficulty = false;
					result.goals.addGoal(new TimeSurviveGoal(60000));
					break;
				// Level 7 repeats level 6's mix, adds a bubble spawner with grow and speed, and
				// swaps in a 25-kill goal with difficultyStep 0.3.
				case 7:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					GameInfo.growFactor = 0.008f;
					result.difficulty.setDifficulty(2);
					result.difficultyStep = 0.3f;
					result.goals.addGoal(new KillGoal(25));
					break;
				case 8:
					// normal enemies until the kill trigger, then schools led by a group leader
					killTrigger = 25;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// The base template-1 spawner runs until killTrigger × 2 = 50 kills, the kill
					// goal, while the mutually exclusive templates stop at 25. Changing
					// killTrigger therefore moves both the switch point and the base spawner's
					// cutoff.
					spawner.addSpawnConditionNormal(new SpawnConditionBeforeKills(killTrigger * 2));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					spawner.addSpawnConditionNormal(new SpawnConditionBeforeKills(killTrigger));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					spawner.addSpawnConditionNormal(new SpawnConditionBeforeKills(killTrigger));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					spawner.addSpawnConditionNormal(new SpawnConditionBeforeKills(killTrigger));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					spawner.addSpawnConditionNormal(new SpawnConditionBeforeKills(killTrigger));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.sizeMode = 5;
					spawnInfo.populationMode = 2;
					spawnInfo.setActionSmartDM = true;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionMutuallyExclusive(0));
					spawner.addSpawnConditionNormal(new SpawnConditionBeforeKills(killTrigger));
					result.addNewSpawner(spawner);
					
					// The second phase builds its own school setter and group member spawner; the
					// members also get AttrSetterEntitySizeSmaller(0.3f) in their normal list.
					attrSetterSchool = new AttrSetterEntityAISchool(7, false, 5f);
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					groupSpawner = SpawnBuilder.build(spawnInfo);
					groupSpawner.addAttributeNormal(attrSetterSchool);
					groupSpawner.addAttributeNormal(new AttrSetterEntityForces(90, 100, 0.035f, 0.035f));
					groupSpawner.addAttributeNormal(new AttrSetterEntitySizeSmaller(0.3f));
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.2f;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 5;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(50f));
					spawner.addAttributeNormal(new AttrSetterCreateGroup(7, groupSpawner, attrSetterSchool));
					// Five template-6 leaders at 0.49, each creating a group with 7, start only
					// after 25 kills, the same point at which the lure bubbles begin and the
					// speed-and-growth bubbles stop.
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(killTrigger));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(killTrigger));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionBeforeKills(killTrigger));
					result.addNewSpawner(spawner);
					
					GameInfo.growFactor = 0.008f;
					result.difficulty.setDifficulty(2);
					result.difficultyStep = 0.13f;
					result.goals.addGoal(new KillGoal(50));
					break;
				// Level 9 sets setDefaultEnemy to false in every enemy spawner and adds
				// AttrSetterEntityDefaultEnemy to both the prefill and normal lists by hand. Each
				// fish spawner uses rate -1 and identical prefill and regular counts.
				case 9:
					result = new Level();
					numFish = 9;
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.15f;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = numFish;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.15f;
					spawnInfo.populationMode = 1;
					spawnInfo.rate = -1;
					spawnInfo.populationNum = numFish;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = false;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributePrefill(new AttrSetterEntityDefaultEnemy());
					// Most fish here get forces with 0 and 0 for the first two arguments and 0.13
					// for the last two, in both lists.
					spawner.addAttributePrefill(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.1f;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = numFish;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.1f;
					spawnInfo.populationMode = 1;
					spawnInfo.rate = -1;
					spawnInfo.populationNum = numFish;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = false;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributePrefill(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributePrefill(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.15f;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = numFish;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.15f;
					spawnInfo.populationMode = 1;
					spawnInfo.rate = -1;
					spawnInfo.populationNum = numFish;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = false;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributePrefill(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributePrefill(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					// The template-2 group at 0.44 and the single 0.68 smart fish get
					// AttrSetterEntitySetLeaderTag through the global list; the template-3 and
					// template-6 groups do not.
					spawner.addAttributeGlobal(new AttrSetterEntitySetLeaderTag());
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.39f;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.39f;
					spawnInfo.populationMode = 1;
					spawnInfo.rate = -1;
					spawnInfo.populationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = false;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeGlobal(new AttrSetterEntitySetLeaderTag());
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributePrefill(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributePrefill(new AttrSetterEntityForces(90, 235, 0.019f, 0.019f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 235, 0.019f, 0.019f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(-1f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = 15;
					spawnInfo.sizeMode = 0;
					spawnInfo.populationMode = 1;
					spawnInfo.rate = -1;
					spawnInfo.populationNum = 15;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = false;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributePrefill(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributePrefill(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					result.addNewSpawner(spawner);
					
					// The ghost bubble spawner sets population mode 0 and count 1 and no rate, and
					// places its bubble with AttrSetterPosInScreen(true).
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGhost = true;
					spawnInfo.populationMode = 0;
					spawnInfo.populationNum = 1;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterPosInScreen(true));
					result.addNewSpawner(spawner);
					
					// growFactor is zeroed and the start set to 0.38 only after every size above
					// was computed from 0.29. The sizes 0.44, 0.39 and 0.68 therefore sit 0.06,
					// 0.01 and 0.30 above the 0.38 start.
					GameInfo.growFactor = 0;
					GameInfo.playerStartSize = 0.38f;
					result.goals.addGoal(new KillGoal(30));
					break;
				}
				break;
			case 7:
				switch(GameInfo.levelNumber){
				// World 7 level 1 runs a template-2 spawner at rate 1000 with twenty fish at 0.30,
				// plus template-4 leaders at 0.44 that create groups of seven until 30 kills.
				case 1:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(1000L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(20));
					spawner.addAttributeGlobal(new AttrSetterEntitySize(GameInfo.playerStartSize + 0.01f));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(80f));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 120, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					attrSetterSchool = new AttrSetterEntityAISchool(7, false, 5f);
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.sizeMode = 0;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					groupSpawner = SpawnBuilder.build(spawnInfo);
					groupSpawner.addAttributeNormal(attrSetterSchool);
					groupSpawner.addAttributeNormal(new AttrSetterEntityForces(120, 150, 0.035f, 0.035f));
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.15f;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 5;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(80f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(80, 140, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterCreateGroup(7, groupSpawner, attrSetterSchool));
					spawner.addSpawnConditionNormal(new SpawnConditionBeforeKills(30));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpLure = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionPrefill(new SpawnConditionLimit(5));
					spawner.addAttributeNormal(new AttrSetterPosInScreen(true));
					// Lure bubbles stop at 40 kills and growth bubbles start at 40, five short of
					// the kill goal of 45.
					spawner.addSpawnConditionNormal(new SpawnConditionBeforeKills(40));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.rate = 5000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(40));
					spawner.addAttributeNormal(new AttrSetterPosInScreen(true));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficultyStep = 0.0f;
					result.dynamicSizedPopulation = true;
					result.goals.addGoal(new KillGoal(45));
					break;
				// Level 2's two big-fish spawners, at 0.54 and smaller-than-player, start only
				// after 48 kills; ghost-and-stun bubbles start after 30. The kill goal is 80.
				case 2:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(500L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(20));
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(48));
					spawner.addAttributeGlobal(new AttrSetterEntitySize(GameInfo.playerStartSize + 0.25f));
					spawner.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(50f));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 120, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(500L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(20));
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(48));
					spawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller());
					spawner.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(80f));
					spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
					spawner.addAttributeNormal(new AttrSetterEntityForces(130, 150, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGhost = true;
					spawnInfo.PowerUpStun = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterPosInScreen(true));
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(30));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterPosInScreen());
					// The single template-5 smart fish is fixed at 0.29 + 0.3 = 0.59 through the
					// global list and placed on screen only for the prefill.
					spawner.addAttributeGlobal(new AttrSetterEntitySize(GameInfo.playerStartSize + 0.3f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(-1f, true));
					spawner.addAttributePrefill(new AttrSetterEntityForces(80, 150, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(80, 150, 0.035f, 0.035f));
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(1));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller());
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(4));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(6, true, 0f, true));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 255, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(200, 255, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(80f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller());
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(20));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f, true));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 255, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(200, 255, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller());
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(4));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f, true));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller());
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(20));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f, true));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// This school uses a fixed size of 0.29 - 0.02 = 0.27 instead of
					// AttrSetterEntitySizeSmaller like the other schools here.
					spawner.addAttributeGlobal(new AttrSetterEntitySize(GameInfo.playerStartSize - 0.02f));
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(4));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f, true));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 20;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller());
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(20));
					spawner.addAttributeGlobal(new AttrSetterEntityAISchool(4, true, 5f, true));
					spawner.addAttributePrefill(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(200, 235, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmartPercent(.5f));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.dynamicSizedPopulation = true;
					result.difficultyStep = 0.0f;
					result.goals.addGoal(new KillGoal(80));
					break;
				// Level 3 is the endless layout for world 7; difficultyStep and growFactor are
				// written after createSurvivalLevel returns, replacing its 0.1 and 0.0025.
				case 3:
					result = createSurvivalLevel(GameInfo.worldNumber);
					result.difficultyStep = 0.2f;
					GameInfo.growFactor = 0.008f;
					result.goals.addGoal(new KillGoal(60));
					break;
				case 4:
					// four groups sharing one school setter, each led by a spawned leader
					result = new Level();
					attrSetterSchool = new AttrSetterEntityAISchool(7, false, 5f);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 5;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					groupSpawner = SpawnBuilder.build(spawnInfo);
					groupSpawner.addAttributeNormal(attrSetterSchool);
					groupSpawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller(0.3f));
					groupSpawner.addAttributeNormal(new AttrSetterEntityForces(90, 100, 0.035f, 0.035f));
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.2f;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 2;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(50f));
					spawner.addAttributeNormal(new AttrSetterCreateGroup(7, groupSpawner, attrSetterSchool));
					result.addNewSpawner(spawner);
					
					// Reassigning groupSpawner does not change the AttrSetterCreateGroup built
					// above, which received the previous spawner as an argument. Each of the four
					// leader spawners keeps its own member spawner, while all four share the
					// single attrSetterSchool.
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					groupSpawner = SpawnBuilder.build(spawnInfo);
					groupSpawner.addAttributeNormal(attrSetterSchool);
					groupSpawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller(0.3f));
					groupSpawner.addAttributeNormal(new AttrSetterEntityForces(90, 100, 0.035f, 0.035f));
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.2f;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 2;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(50f));
					spawner.addAttributeNormal(new AttrSetterCreateGroup(7, groupSpawner, attrSetterSchool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize - 0.02f;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					groupSpawner = SpawnBuilder.build(spawnInfo);
					groupSpawner.addAttributeNormal(attrSetterSchool);
					groupSpawner.addAttributeNormal(new AttrSetterEntityForces(90, 100, 0.035f, 0.035f));
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.2f;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 2;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(50f));
					spawner.addAttributeNormal(new AttrSetterCreateGroup(7, groupSpawner, attrSetterSchool));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 4;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					groupSpawner = SpawnBuilder.build(spawnInfo);
					groupSpawner.addAttributeGlobal(new AttrSetterEntitySizeSmaller(0.3f));
					groupSpawner.addAttributeNormal(attrSetterSchool);
					groupSpawner.addAttributeNormal(new AttrSetterEntityForces(90, 100, 0.035f, 0.035f));
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.2f;
					spawnInfo.populationMode = 1;
					spawnInfo.populationNum = 2;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(50f));
					spawner.addAttributeNormal(new AttrSetterCreateGroup(7, groupSpawner, attrSetterSchool));
					result.addNewSpawner(spawner);
					
					// One bubble spawner carries all four flags grow, lure, stun and speed, placed
					// by AttrSetterPosInScreen(true).
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.PowerUpLure = true;
					spawnInfo.PowerUpStun = true;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.rate = 4000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterPosInScreen(true));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(3);
					result.difficultyStep = 0.0f;
					result.dynamicSizedPopulation = true;
					result.goals.addGoal(new KillGoal(60));
					break;
				case 5:
					// Level 5 raises the start to 0.32 before sizing, so the first spawner's fish
					// are 0.321.
					GameInfo.playerStartSize = 0.32f;
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(1000L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(20));
					spawner.addAttributeGlobal(new AttrSetterEntitySize(GameInfo.playerStartSize + 0.001f));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(80f));
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 150, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					// enemySize1 is the predicted size of a 0.32 player after eating twenty fish
					// of 0.33. That tier starts after 6 kills, and the next tier starts after 20.
					enemySize1 = calculatePlayerSize(GameInfo.playerStartSize + 0.01f, 20, GameInfo.playerStartSize);
					spawnInfo = new SpawnerInfo();
					spawnInfo.setDefaultEnemy = true;
					spawnInfo.preBuildSpawnID = 4;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(1000L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(15));
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(6));
					spawner.addAttributeGlobal(new AttrSetterEntitySize(enemySize1));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(80f));
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 150, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					// growFactor is not assigned in this case, so the multiplier and the player's
					// growth use the 0.006 that new Level() set.
					enemySize2 = calculatePlayerSize(enemySize1, 20, enemySize1) * (1.0f + GameInfo.growFactor) - 0.001f;
					spawnInfo = new SpawnerInfo();
					spawnInfo.setDefaultEnemy = true;
					spawnInfo.preBuildSpawnID = 3;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addSpawnConditionNormal(new SpawnConditionRate(1000L));
					spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(15));
					spawner.addSpawnConditionNormal(new SpawnConditionAfterKills(20));
					spawner.addAttributeGlobal(new AttrSetterEntitySize(enemySize2));
					spawner.addAttributeGlobal(new AttrSetterPosInWorld());
					spawner.addAttributeNormal(new AttrSetterEntityAISmart(80f));
					spawner.addAttributeNormal(new AttrSetterEntityNew());
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 150, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.rate = 6000;
					spawner = SpawnBuilder.build(spawnInfo);
					// Both bubble spawners add AttrSetterPosInScreen(true) to the global list
					// rather than the normal list used elsewhere.
					spawner.addAttributeGlobal(new AttrSetterPosInScreen(true));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpSpeed = true;
					spawnInfo.rate = 6000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterPosInScreen(true));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					result.difficulty.speed.setDifficulty(5);
					result.goals.addGoal(new KillGoal(40));
					GameInfo.playerStartSize = 0.32f;
					break;
				// Level 6 uses numFish = 6, doubled to twelve for the template-3 group at 0.44.
				// Six template-6 fish at 0.39, six template-2 fish at 0.44 with the leader tag,
				// one smart fish at 0.68 and six template-1 fish complete it.
				case 6:
					result = new Level();
					numFish = 6;
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.15f;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = numFish * 2;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.15f;
					spawnInfo.populationMode = 1;
					spawnInfo.rate = -1;
					spawnInfo.populationNum = numFish * 2;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 6;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.1f;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = numFish;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.1f;
					spawnInfo.populationMode = 1;
					spawnInfo.rate = -1;
					spawnInfo.populationNum = numFish;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 2;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.15f;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = numFish;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.15f;
					spawnInfo.populationMode = 1;
					spawnInfo.rate = -1;
					spawnInfo.populationNum = numFish;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					spawner.addAttributeGlobal(new AttrSetterEntitySetLeaderTag());
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 3;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.39f;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.sizeMode = 1;
					spawnInfo.size = GameInfo.playerStartSize + 0.39f;
					spawnInfo.populationMode = 1;
					spawnInfo.rate = -1;
					spawnInfo.populationNum = 1;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(90, 450, 0.035f, 0.035f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(90, 450, 0.035f, 0.035f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISmart(-1f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.preBuildSpawnID = 1;
					spawnInfo.prefillSizeMode = 0;
					spawnInfo.prefillPopulationMode = 1;
					spawnInfo.prefillPopulationNum = numFish;
					spawnInfo.sizeMode = 0;
					spawnInfo.populationMode = 1;
					spawnInfo.rate = -1;
					spawnInfo.populationNum = numFish;
					spawnInfo.setActionSmartDM = false;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					spawner.addAttributeNormal(new AttrSetterEntityForces(0, 0, 0.13f, 0.13f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpStun = true;
					spawnInfo.rate = 15000;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeNormal(new AttrSetterPosInScreen(true));
					result.addNewSpawner(spawner);
					
					// growFactor is zeroed and the start set to 0.38 only after every size was
					// computed from 0.29, as in world 6 level 9; the goal is a 60000 survival.
					GameInfo.growFactor = 0;
					GameInfo.playerStartSize = 0.38f;
					result.goals.addGoal(new TimeSurviveGoal(60000));
					break;
				// Level 7 is the world-7 endless layout; setDifficulty(6) replaces the 3 set by
				// createSurvivalLevel, and difficultyStep 0.3 replaces its 0.1.
				case 7:
					result = createSurvivalLevel(GameInfo.worldNumber);
					result.difficulty.setDifficulty(6);
					result.difficultyStep = 0.3f;
					GameInfo.growFactor = 0.008f;
					result.goals.addGoal(new KillGoal(60));
					break;
				}
				break;
			case 8:
				switch(GameInfo.levelNumber){
				// World 8 level 1 places one 0.39 fish with random-point movement inside bounds,
				// and ten 0.28 fish with smooth movement and AttrSetterEntityAISnake(1, 20).
				case 1:
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize + 0.1f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterPosInBound());
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveRandomPointPool));
					spawner.addAttributePrefill(new AttrSetterEntityForces(100, 160, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = GameInfo.playerStartSize - 0.01f;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 10;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveSmoothPool));
					spawner.addAttributePrefill(new AttrSetterEntityForces(400, 600, 0.3f, 0.3f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISnake(1, 20));
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(9);
					result.difficulty.sizeRatio.setDifficulty(0);
					result.difficulty.size.setDifficulty(9);
					result.difficulty.speed.setDifficulty(3);
					result.goals.addGoal(new KillGoal(22));
					result.fixedSizedPopulation = true;
					GameInfo.growFactor = 0.012f;
					// returned without applying the temporary difficulty
					return result;
				// Level 2 sets the start to 0.35 before the chain: enemySize1 = 0.29, and each
				// tier sits 0.001 below the predicted size after four fish of the tier below. Each
				// tier has four fish, two Basic and two Puffer, matching the four kills each
				// prediction assumes.
				case 2:
					GameInfo.playerStartSize = 0.35f;
					playerSize = GameInfo.playerStartSize;
					enemySize1 = GameInfo.playerStartSize - 0.06f;
					playerSize1 = calculatePlayerSize(enemySize1, 4, playerSize);
					enemySize2 = playerSize1 - 0.001f;
					playerSize2 = calculatePlayerSize(enemySize2, 4, playerSize1);
					enemySize3 = playerSize2 - 0.001f;
					enemySize4 = calculatePlayerSize(enemySize3, 4, playerSize2) - 0.001f;
					
					result = new Level();
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Puffer;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize4;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 1;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterPosInBound());
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionGrowEnemyPool));
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionMoveRandomPointPool));
					spawner.addAttributePrefill(new AttrSetterEntityForces(400, 450, 0.035f, 0.035f));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					// The snake followers use forces of 2000 to 2050 with 0.3 for the last two
					// arguments, far higher than the other spawners here.
					spawner.addAttributePrefill(new AttrSetterEntityForces(2000, 2050, 0.3f, 0.3f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISnake(1, 40));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Puffer;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize3;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionGrowEnemyPool));
					spawner.addAttributePrefill(new AttrSetterEntityForces(2000, 2050, 0.3f, 0.3f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISnake(1, 40));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(2000, 2050, 0.3f, 0.3f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISnake(1, 40));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Puffer;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize2;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionGrowEnemyPool));
					spawner.addAttributePrefill(new AttrSetterEntityForces(2000, 2050, 0.3f, 0.3f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISnake(1, 40));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Basic;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributePrefill(new AttrSetterEntityForces(2000, 2050, 0.3f, 0.3f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISnake(1, 40));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.enemyPool;
					spawnInfo.imagePackage = PackagesImage.Puffer;
					spawnInfo.prefillSizeMode = 1;
					spawnInfo.prefillSize = enemySize1;
					spawnInfo.prefillPopulationMode = 0;
					spawnInfo.prefillPopulationNum = 2;
					spawnInfo.setDefaultEnemy = true;
					spawner = SpawnBuilder.build(spawnInfo);
					spawner.addAttributeGlobal(new AttrSetterEntityAI(ObjectRegistry.superPool.actionGrowEnemyPool));
					spawner.addAttributePrefill(new AttrSetterEntityForces(2000, 2050, 0.3f, 0.3f));
					spawner.addAttributeGlobal(new AttrSetterEntityAISnake(1, 40));
					result.addNewSpawner(spawner);
					
					spawnInfo = new SpawnerInfo();
					spawnInfo.pool = ObjectRegistry.superPool.itemBubblePool;
					spawnInfo.PowerUpGrow = true;
					spawnInfo.rate = 9000;
					spawner = SpawnBuilder.build(spawnInfo);
					result.addNewSpawner(spawner);
					
					result.difficulty.setDifficulty(6);
					result.difficulty.speed.setDifficulty(5);
					result.goals.addGoal(new KillGoal(10));
					result.fixedSizedPopulation = true;
					GameInfo.playerStartSize = 0.35f;
					// returned without applying the temporary difficulty
					return result;
				}
				// An unknown world-8 level number leaves result null; the two known levels never
				// reach this break because they return directly.
				break;
			}
			// Leaves game mode 0. An unknown world number also arrives here with result still
			// null.
			break;
		case 1:
			// Mode 1 builds the endless level for whatever world getWorld last stored. The
			// growFactor of 0.0025 set by createSurvivalLevel stays in place, since this path does
			// not overwrite it.
			result = createSurvivalLevel(GameInfo.worldNumber);
			break;
		}
		
		// A non-negative tempDifficulty replaces the overall difficulty chosen by the level, e.g.
		// world 7 level 7's 6. A negative value leaves each level's own setting in place.
		if(GameInfo.tempDifficulty >= 0 && result != null) result.difficulty.setDifficulty(GameInfo.tempDifficulty);
		
		return result;
	}
	
	/**
	 * Maps a world number to its World object. Worlds 1 to 7 each get their own class, and 8 and
	 * every other value get WorldOne, so the result is never null.
	 */
	public static World getWorld(int worldNum) {
		// worldNumber is stored first so that both this switch and any later getLevel call read
		// the same world.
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


	
	/**
	 * Feeds the player size through PlayerEntity.calcNewSize once per array element, in array
	 * order, each result becoming the next input. An empty array returns initialPlayerSize
	 * unchanged, and a null array throws NullPointerException from the for-each loop.
	 */
	public static float calculatePlayerSize(float[] enemies, float initialPlayerSize) {
		float playerSize = initialPlayerSize;
		
		for (float f: enemies) {
			playerSize = PlayerEntity.calcNewSize(playerSize, f);
		}
		return playerSize;
	}
	
	/**
	 * Applies PlayerEntity.calcNewSize enemyCount times with the same enemy size. For a count of 3
	 * the result is calcNewSize(calcNewSize(calcNewSize(p, e), e), e). A zero or negative count
	 * returns initialPlayerSize unchanged. The levels above subtract a small margin from the
	 * result to size enemies just below the predicted player.
	 */
	public static float calculatePlayerSize(float enemySize, int enemyCount, float initialPlayerSize) {
		float playerSize = initialPlayerSize;
		for (int i=0; i<enemyCount; ++i)
			playerSize = PlayerEntity.calcNewSize(playerSize, enemySize);
		return playerSize;
	}
	
	/**
	 * Builds the endless level for a world: one base spawner, then three tiers of spawners for
	 * each template unlocked by worldNum, then a single power-up spawner. Worked: world 7 gives 1
	 * + 3 × 5 + 1 = 17 spawners, and world 1 gives 1 + 3 + 1 = 5.
	 */
	private static Level createSurvivalLevel(int worldNum)	{
		SpawnerInfo info = new SpawnerInfo();
		Spawner<?> spawner;
		
		Level level = new Level();

		// Index 0 (template 1) is used only by the base spawner; the loops start at index 1. They
		// stop at min(worldNum, 5): world 3 unlocks templates 2, 3 and 4, while world 7 and above
		// unlock 2, 3, 4, 6 and 5. A worldNum of 0 or less unlocks none.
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
			info.rate = -1;
			spawner = SpawnBuilder.build(info);
			
			SpawnConditionGroupFish sc = new SpawnConditionGroupFish(0);
			spawner.addSpawnConditionNormal(sc);
			sc.addSpawnCondition(new SpawnConditionMutuallyExclusive(1));
			sc.addSpawnCondition(new SpawnConditionAfterKills(24, true));
			sc.addSpawnCondition(new SpawnConditionProbability(0.50f));

			spawner.addAttributeNormal(new AttrSetterEntitySizeSmaller(0.30f));
			spawner.addAttributeNormal(new AttrSetterEntityAISchool(false, true));
			spawner.addAttributeNormal(new AttrSetterEntityForces(2.0f));
			
			
			level.addNewSpawner(spawner);
		}
		
				//Powerups
				info = new SpawnerInfo();
				info.pool = ObjectRegistry.superPool.itemBubblePool;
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
					// Only world 7 places its bubbles on screen; world 8 uses the same template
					// table as world 7 but not this placement.
					if (worldNum == 7)
						spawner.addAttributeNormal(new AttrSetterPosInScreen(true));
				level.addNewSpawner(spawner);
						
			// The endless difficulty starts at 3 on a 0.1 step with cycle on. Each axis gets its
			// own start and maximum, e.g. size ratio 4 up to 66 and size up to 40.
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
			level.difficulty.specialEnemies.max = 20.0f;
			level.difficulty.sizeRatio.max = 66.0f;
			level.difficulty.size.max = 40.0f;
			level.difficulty.specialEnemies.max = 27.0f;
			
			// 2.5 / 1000 = 0.0025. World 7 levels 3 and 7 overwrite it with 0.008 after this
			// method returns.
			GameInfo.growFactor = 2.5f / 1000;
		return level;
	}
}

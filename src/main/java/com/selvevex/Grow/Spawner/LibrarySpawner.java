/*
 * Builds configured Spawner objects keyed by the int constants below. Each factory wraps a shared
 * pool from ObjectRegistry.superPool and attaches spawn conditions and attribute setters in three
 * lists: prefill, normal and global. getEntitySpawnerByID covers dust and the survival power-up
 * bubble. getEnvironmentalSpawner builds a population-capped scenery spawner from caller-supplied
 * entity info. getSpawnerByID builds enemy spawners that share one movement AI and differ in extra
 * AI, image and special-fish flag.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.EnvironmentalEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;

import java.util.ArrayList;

public class LibrarySpawner {

	public static final int ENEMY_BASIC = 1;
	public static final int ENEMY_GROW = 2;
	public static final int ENEMY_LURE = 3;
	public static final int ENEMY_SPEED = 4;
	public static final int ENEMY_GHOST = 5;
	public static final int ENEMY_STUN = 6;

	public static final int POWERUP_SURVIVAL = 17;

	public static final int POWER_GROW = 10;
	public static final int POWER_LURE = 11;
	public static final int POWER_SPEED = 12;
	public static final int POWER_GHOST = 13;
	public static final int POWER_STUN = 14;
	public static final int POWER_SURVIVAL = 15;

	/**
	 * Key for getEntitySpawnerByID, like POWERUP_SURVIVAL; the ENEMY_ keys go to getSpawnerByID
	 * instead.
	 */
	public static final int DUST = 16;

	/**
	 * b starts null and only the DUST and POWERUP_SURVIVAL cases assign it, so any other ID
	 * returns null and callers must check. The wildcard type is needed because the two cases spawn
	 * different entity types.
	 */
	public static Spawner<?> getEntitySpawnerByID(int spawnID) {
		Spawner<?> b = null;
		switch (spawnID) {

		case DUST:
			b = new Spawner<EnvironmentalEntity>(
					ObjectRegistry.superPool.environmentalPool);

			// Prefill and normal spawning each get their own condition object, both built with 20.
			b.addSpawnConditionPrefill(new SpawnConditionLimit(20));
			b.addSpawnConditionNormal(new SpawnConditionPopulation(20));

			b.addAttributeGlobal(new AttrSetterDrawObjImage(R.drawable.dust,
					false));
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionDropFeatherLikePool));
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionFadeOutReachBottomPool));
			b.addAttributeGlobal(new AttrSetterEntityCollidable(false));
			b.addAttributeGlobal(new AttrSetterEntityForces(1, 10, 0.045f,
					0.045f));

			b.addAttributeGlobal(new AttrSetterEntitySizeRange(0.3f, 0.7f));
			b.addAttributeGlobal(new AttrSetterDrawObjOpacityRange(0.5f, 1.0f));
			// New dust in normal spawning and the initial prefill take different position setters,
			// while the global setters apply to both.
			b.addAttributeNormal(new AttrSetterPosTopBound());
			b.addAttributePrefill(new AttrSetterPosInBound());
			break;

		case POWERUP_SURVIVAL:
			// Holds the power-up kinds whose GameInfo unlock flag is set, in the order lure, grow,
			// speed, ghost, stun. The flags are read once here, so a later unlock only takes
			// effect when this spawner is built again.
			ArrayList<Integer> pwrArry = new ArrayList<Integer>();
			if (GameInfo.LureFishUnLock)
				pwrArry.add(AttrSetterEntityPowerUp.LURE);
			if (GameInfo.GrowFishUnlock)
				pwrArry.add(AttrSetterEntityPowerUp.GROW);
			if (GameInfo.SpeedFishUnlock)
				pwrArry.add(AttrSetterEntityPowerUp.SPEED);
			if (GameInfo.GhostFishUnlock)
				pwrArry.add(AttrSetterEntityPowerUp.GHOST);
			if (GameInfo.StunFishUnlock)
				pwrArry.add(AttrSetterEntityPowerUp.STUN);

			b = new Spawner<>(ObjectRegistry.superPool.itemBubblePool);
			// The chance is the unlocked share of the five kinds: 3 unlocked gives 3 / 5f = 0.6,
			// and none gives 0. The 5f forces float division; the integer 3 / 5 would give 0.
			b.addSpawnConditionNormal(new SpawnConditionProbability(pwrArry
					.size() / 5f));
			b.addSpawnConditionNormal(new SpawnConditionRate(15000));
			// Receives the same list, so only unlocked kinds are passed to the power-up setter.
			b.addAttributeGlobal(new AttrSetterEntityPowerUp(pwrArry));
			break;
		}
		return b;
	}

	/**
	 * The same entityInfo feeds both the prefill and normal setters. The same population sizes the
	 * even prefill spacing and both population conditions, so the initial fill and the
	 * steady-state cap match.
	 */
	public static Spawner<EnvironmentalEntity> getEnvironmentalSpawner(
			EnvironmentalEntityInfo[] entityInfo, int population) {
		Spawner<EnvironmentalEntity> b = new Spawner<EnvironmentalEntity>(
				ObjectRegistry.superPool.environmentalPool);
		b.addAttributePrefill(new AttrSetterPosEvenlySpacedInBound(population));
		b.addAttributePrefill(new AttrSetterEntityEnvironment(entityInfo));

		b.addAttributeNormal(new AttrSetterPosOutsideCam());
		b.addAttributeNormal(new AttrSetterEntityEnvironment(entityInfo));

		b.addSpawnConditionPrefill(new SpawnConditionPopulation(population));
		b.addSpawnConditionNormal(new SpawnConditionPopulation(population));
		return b;
	}

	/**
	 * Always wraps enemyPool in a SpawnerEnemy. Unknown IDs fall to the default label shared with
	 * ENEMY_BASIC, so unlike getEntitySpawnerByID this never returns null.
	 */
	public static Spawner<EnemyEntity> getSpawnerByID(int spawnID) {
		Spawner<EnemyEntity> b = new SpawnerEnemy<EnemyEntity>(
				ObjectRegistry.superPool.enemyPool);
		switch (spawnID) {
		case ENEMY_BASIC:
		default:
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionMoveJerkyAnyDirectionPool));
			b.addAttributeGlobal(new AttrSetterEntityImage(
					PackagesImage.Basic));
			break;

		case ENEMY_GROW:
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionMoveJerkyAnyDirectionPool));
			// The grow action pool is passed together with 0.3f.
			b.addAttributeGlobal(new AttrSetterEntityAIGrow(
					ObjectRegistry.superPool.actionGrowEnemyPool, 0.3f));
			b.addAttributeGlobal(new AttrSetterEntityImage(
					PackagesImage.Puffer));
			// Every case except basic sets the special-fish flag to true; the basic case adds no
			// such setter.
			b.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
			break;

		case ENEMY_LURE:
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionMoveJerkyAnyDirectionPool));
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionLureEnemyPool));
			b.addAttributeGlobal(new AttrSetterEntityImage(PackagesImage.Lure));
			b.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
			break;

		case ENEMY_SPEED:
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionMoveJerkyAnyDirectionPool));
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionSpeedEnemyPool));
			b.addAttributeGlobal(new AttrSetterEntityImage(
					PackagesImage.Speedy));
			b.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
			break;

		case ENEMY_GHOST:
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionMoveJerkyAnyDirectionPool));
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionGhostEnemyPool));
			b.addAttributeGlobal(new AttrSetterEntityImage(PackagesImage.Ghost));
			b.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
			break;

		case ENEMY_STUN:
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionMoveJerkyAnyDirectionPool));
			b.addAttributeGlobal(new AttrSetterEntityAI(
					ObjectRegistry.superPool.actionEnsnareEnemyPool));
			b.addAttributeGlobal(new AttrSetterEntityImage(
					PackagesImage.Ensnare));
			b.addAttributeGlobal(new AttrSetterEntitySpecialFish(true));
			break;
		}

		return b;
	}

}

/*
 * Turns a SpawnerInfo description into a configured Spawner. It either fetches a spawner from
 * LibrarySpawner by ID or makes a new one over the info's pool, then adds attribute setters and
 * spawn conditions section by section. Each mode field selects at most one setter or condition
 * through a switch, and a value no case matches adds nothing. For rate, a positive value sets the
 * timer interval; otherwise a 1000 rate is added unless rate or sizeMode is -1, so rate 0 with
 * sizeMode 1 gets SpawnConditionRate(1000).
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.ObjectRegistry;

import java.util.ArrayList;

public class SpawnBuilder
{
	public static Spawner<?> build(SpawnerInfo info)
	{
		// An ID above zero reuses a library spawner, so everything below is added onto what that
		// spawner already holds; zero or less builds a fresh one.
		Spawner<?> spawner;
		// Set true by any matched prefill size or population case and read only at the
		// default-enemy step, so both prefill switches must run before that step.
		boolean isPrefill = false;
		
		//allocate or pull spawner
		if(info.preBuildSpawnID > 0)
			spawner = LibrarySpawner.getSpawnerByID(info.preBuildSpawnID);
		else
			spawner = new Spawner<>(info.pool);
		
		//image package
		if(info.imagePackage != null)
			spawner.addAttributeGlobal(new AttrSetterEntityImage(info.imagePackage));

		//size prefill
		switch(info.prefillSizeMode)
		{
			// Modes 0 to 5 each pick one size setter; a mode outside that range, such as -1, adds
			// no prefill size setter and leaves isPrefill unchanged.
			case 0:
			{
				spawner.addAttributePrefill(new AttrSetterEntitySizeSmaller());
				isPrefill = true;
				break;
			}
			case 1:
			{
				// Modes 1 and 4 are the only size modes that read prefillSize.
				spawner.addAttributePrefill(new AttrSetterEntitySize(info.prefillSize));
				isPrefill = true;
				break;
			}
			case 2:
			{
				spawner.addAttributePrefill(new AttrSetterEntitySizeLarger());
				isPrefill = true;
				break;
			}
			case 3:
			{
				spawner.addAttributePrefill(new AttrSetterEntitySizeFixPop());
				isPrefill = true;
				break;
			}
			case 4:
			{
				spawner.addAttributePrefill(new AttrSetterEntitySizeLargerPercent(info.prefillSize));
				isPrefill = true;
				break;
			}
			case 5:
			{
				spawner.addAttributePrefill(new AttrSetterEntitySizeDM());
				isPrefill = true;
				break;
			}
		}

		//size spawn
		switch(info.sizeMode)
		{
			// Same mapping as the prefill size switch, but setters go to the normal list and read
			// size instead of prefillSize.
			case 0:
			{
				spawner.addAttributeNormal(new AttrSetterEntitySizeSmaller());
				break;
			}
			case 1:
			{
				spawner.addAttributeNormal(new AttrSetterEntitySize(info.size));
				break;
			}
			case 2:
			{
				spawner.addAttributeNormal(new AttrSetterEntitySizeLarger());
				break;
			}
			case 3:
			{
				spawner.addAttributeNormal(new AttrSetterEntitySizeFixPop());
				break;
			}
			case 4:
			{
				spawner.addAttributeNormal(new AttrSetterEntitySizeLargerPercent(info.size));
				break;
			}
			case 5:
			{
				spawner.addAttributeNormal(new AttrSetterEntitySizeDM());
				break;
			}
		}

		//population prefill
		switch(info.prefillPopulationMode)
		{
			// Modes 0 to 2 each add one prefill condition; mode 0 also raises the spawner's
			// populationPrefill by prefillPopulationNum through SpawnConditionLimit.setSpawner.
			case 0:
			{
				spawner.addSpawnConditionPrefill(new SpawnConditionLimit(info.prefillPopulationNum));
				isPrefill = true;
				break;
			}
			case 1:
			{
				spawner.addSpawnConditionPrefill(new SpawnConditionPopulation(info.prefillPopulationNum));
				isPrefill = true;
				break;
			}
			case 2:
			{
				spawner.addSpawnConditionPrefill(new SpawnConditionEnforceDensity());
				isPrefill = true;
				break;
			}
		}

		//population
		switch(info.populationMode)
		{
			// Normal population has a fourth mode, 3, which the prefill switch does not offer.
			case 0:
			{
				spawner.addSpawnConditionNormal(new SpawnConditionLimit(info.populationNum));
				break;
			}
			case 1:
			{
				spawner.addSpawnConditionNormal(new SpawnConditionPopulation(info.populationNum));
				break;
			}
			case 2:
			{
				spawner.addSpawnConditionNormal(new SpawnConditionEnforceDensity());
				break;
			}
			case 3:
			{
				spawner.addSpawnConditionNormal(new SpawnConditionPopSmart(info.populationNum));
				break;
			}
		}

		//powerups
		final ArrayList<Integer> pwrArry = new ArrayList<>();
		// Each enabled flag adds its code, and a single global setter gets the whole list only
		// when at least one flag is set.
		if(info.PowerUpGhost)
			pwrArry.add(AttrSetterEntityPowerUp.GHOST);
		if(info.PowerUpGrow)
			pwrArry.add(AttrSetterEntityPowerUp.GROW);
		if(info.PowerUpSpeed)
			pwrArry.add(AttrSetterEntityPowerUp.SPEED);
		if(info.PowerUpStun)
			pwrArry.add(AttrSetterEntityPowerUp.STUN);
		if(info.PowerUpLure)
			pwrArry.add(AttrSetterEntityPowerUp.LURE);
		if(pwrArry.size() > 0)
			spawner.addAttributeGlobal(new AttrSetterEntityPowerUp(pwrArry));

		//probability
		if(info.conditionProb > 0)
			spawner.addSpawnConditionNormal(new SpawnConditionProbability(info.conditionProb));

		//setting action smart dm
		if(info.setActionSmartDM)
		{
			// Two separate setter instances are made, one for normal spawns and one for prefill.
			spawner.addAttributeNormal(new AttrSetterEntityAISmartDM(ObjectRegistry.superPool.actionMoveSmartPool));
			spawner.addAttributePrefill(new AttrSetterEntityAISmartDM(ObjectRegistry.superPool.actionMoveSmartPool));
		}

		//rates
		if(info.rate > 0)
			spawner.addSpawnConditionNormal(new SpawnConditionRate(info.rate));
		else if(info.rate != -1 && info.sizeMode != -1)
			spawner.addSpawnConditionNormal(new SpawnConditionRate(1000));

		//default enemy
		if(info.setDefaultEnemy)
		{
			// The default-enemy setter goes to prefill only when isPrefill was set above; the
			// position setter is global and the new-entity setter is normal-only.
			spawner.addAttributeGlobal(new AttrSetterPosInWorld());
			spawner.addAttributeNormal(new AttrSetterEntityDefaultEnemy());
			spawner.addAttributeNormal(new AttrSetterEntityNew());
			if( isPrefill )
				spawner.addAttributePrefill(new AttrSetterEntityDefaultEnemy());
		}
		return spawner;
	}
}

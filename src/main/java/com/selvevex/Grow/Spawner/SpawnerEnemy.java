/*
 * Keeps the level's difficulty counters in step with the enemies this spawner creates and
 * recycles. allocate adds this spawner's prefill count to the level totals. spawn raises the
 * desired enemy counts before delegating to the base spawner, and notifyRecycle lowers them after
 * delegating. Each prefilled or spawned entity is also registered with GameStats.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Game.GameStats;
import com.selvevex.Grow.Utility.MyObjectPoolWrapper;

public class SpawnerEnemy<T> extends Spawner<EnemyEntity> {

	public SpawnerEnemy(MyObjectPoolWrapper<EnemyEntity> customPool) {
		super(customPool);
	}

	@Override
	public void allocate() {
		// Special spawners add their prefill to both the general and the special totals, and clear
		// the level's no-special flag.
		GameInfo.level.difficulty.populationPrefill += populationPrefill;
	    if(isSpecial) {
	        GameInfo.level.difficulty.populationSpeicalPrefill += populationPrefill;
	        GameInfo.level.noSpecialFishes = false;
	    }
	}

	@Override
	public EnemyEntity prefill() {
		EnemyEntity s = super.prefill();
		GameStats.insertStats(s);
		return s;
	}

	@Override
	public EnemyEntity spawn() {
	    // Desired counts are kept only for fixed or dynamic sized populations; a special enemy
	    // counts once in the special total and once in the overall total.
	    if(GameInfo.level.fixedSizedPopulation || GameInfo.level.dynamicSizedPopulation) {
	        if (isSpecial) {
	            GameInfo.level.difficulty.desiredSpecialEnemy += 1;
	        }
	        GameInfo.level.difficulty.desiredTotalEnemy += 1;

	        GameInfo.level.difficulty.density.changed = true;
	        GameInfo.level.difficulty.update();
	    }

		final EnemyEntity s = super.spawn();
		GameStats.insertStats(s);
		s.mSpawner = this;
		return s;
	}

	public void notifyRecycle() {
		super.notifyRecycle();
	    if(GameInfo.level.fixedSizedPopulation || GameInfo.level.dynamicSizedPopulation) {
	        // Mirrors the increments in spawn so the desired counts return to their earlier values
	        // when the enemy goes back.
	        if (isSpecial) {
	            GameInfo.level.difficulty.desiredSpecialEnemy -= 1;
	        }
	        GameInfo.level.difficulty.desiredTotalEnemy -= 1;
	    }
	}


}

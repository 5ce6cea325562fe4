/*
 * Checks two computations at their edges: stars from a score out of a level's maximum, and the
 * player's size after eating. The size case sets the static `GameInfo` values `growFactor` and
 * `playerMaxSizeSession` and restores them in `finally`, so other tests sharing the statics see
 * the old values.
 */
package com.selvevex.Grow;

import static org.junit.Assert.assertEquals;

import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Game.GameInfo;

import org.junit.Test;

/** The rules the win screen and the player's growth rest on, at their edges. */
public class GameRulesTest extends AppTest {

	@Test
	public void starsFollowTheShareOfTheLevelsMaxScore() {
		// With a maximum of 100, 96 gives three stars and 94 gives two, 71 gives two and 69 gives
		// one, and any score above 0 gives at least one.
		assertEquals(3, GameInfo.calcualteStars(96, 100));
		assertEquals(2, GameInfo.calcualteStars(94, 100));
		assertEquals(2, GameInfo.calcualteStars(71, 100));
		assertEquals(1, GameInfo.calcualteStars(69, 100));
		assertEquals(1, GameInfo.calcualteStars(2, 100));
		assertEquals(0, GameInfo.calcualteStars(0, 100));
	}

	@Test
	public void aFishGrowsByItsPreysShareOfItsSizeUpToTheMaxSize() {
		float growFactor = GameInfo.growFactor, maxSize = GameInfo.playerMaxSizeSession;
		try {
			GameInfo.growFactor = 0.01f;
			GameInfo.playerMaxSizeSession = 2f;
			// 1 + 0.01 × 0.5 / 1 = 1.005.
			assertEquals(1.005f, PlayerEntity.calcNewSize(1f, 0.5f), 1e-6f);
			// At 2, equal to the max, the fish still grows and passes it: 2 + 0.01 × 2 / 2 = 2.01.
			assertEquals(2.01f, PlayerEntity.calcNewSize(2f, 2f), 1e-6f);
			// Above the max, the size comes back unchanged.
			assertEquals(2.5f, PlayerEntity.calcNewSize(2.5f, 2f), 0f);
		} finally {
			GameInfo.growFactor = growFactor;
			GameInfo.playerMaxSizeSession = maxSize;
		}
	}
}

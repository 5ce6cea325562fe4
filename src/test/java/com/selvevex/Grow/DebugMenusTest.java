/*
 * Drives three menus through their views and checks what their output text shows. `open` builds
 * the main menu activity, clicks one of its buttons and starts the activity that click asked for.
 * Each test then types into the menu's input fields, presses its buttons and reads `out_text`
 * again. The buttons read and write the shared `GameInfo.database`, so a change made by one press
 * is checked through the output of the next.
 */
package com.selvevex.Grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.selvevex.Grow.Database.GrowDatabase;
import com.selvevex.Grow.Game.GameInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The score, shop and player menus, each opened from the launcher's button. */
public class DebugMenusTest extends AppTest {

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T open(int button, Class<T> screen) {
		MainMenuActivity main = Robolectric.setupActivity(MainMenuActivity.class);
		main.findViewById(button).performClick();
		// The click only records an Intent; `getNextStartedActivity` takes it back, and `setup()`
		// creates, starts and resumes the menu with it.
		return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/**
	 * Numbers are typed as decimal text, so `0` for mode becomes "0".
	 */
	private static void scoreFields(Activity menu, int mode, int world, int level, int score) {
		type(menu, R.id.mode_input, "" + mode);
		type(menu, R.id.world_input, "" + world);
		type(menu, R.id.level_input, "" + level);
		type(menu, R.id.score_input, "" + score);
	}

	@Test
	public void scoreMenuListsSetsUnlocksAndListsItems() {
		ScoreMenu menu = open(R.id.score_button, ScoreMenu.class);
		String shown = text(menu, R.id.out_text);
		// On a fresh database, level 1 lists score 0 and level 2 lists -1, the value a locked
		// level shows.
		assertTrue(shown.contains("Adventure World1: 12 levels\nlevel:1 score:0 stars:0\nlevel:2 score:-1"));
		assertTrue(shown.contains("Adventure World2: 10 levels\n"));

		// a score is kept on an open level and refused on a locked one
		scoreFields(menu, 0, 1, 1, 700);
		menu.findViewById(R.id.update_button).performClick();
		// Level 2 is still locked here, so this update leaves its -1.
		scoreFields(menu, 0, 1, 2, 300);
		menu.findViewById(R.id.update_button).performClick();
		shown = text(menu, R.id.out_text);
		assertTrue(shown.contains("level:1 score:700 "));
		assertTrue(shown.contains("level:2 score:-1 "));

		// Unlock reads no score
		type(menu, R.id.score_input, "");
		// The world and level fields still hold 1 and 2, so this unlocks level 2, which then lists
		// score 0.
		menu.findViewById(R.id.unlock_button).performClick();
		assertTrue(text(menu, R.id.out_text).contains("level:2 score:0 "));

		// the last level of world 1 opens world 2
		scoreFields(menu, 0, 1, 12, 0);
		// Only the mode, world and level fields are used here.
		menu.findViewById(R.id.item_unlock_button).performClick();
		assertTrue(text(menu, R.id.out_text).contains("Items Unlocked:\ntype:habitat item:0-2-1\n"));
	}

	@Test
	public void shopMenuListsUnlocksAndBuysByKey() {
		ShopMenu menu = open(R.id.shop_button, ShopMenu.class);
		assertEquals(GameInfo.database.getAllShopItems().length, text(menu, R.id.out_text).split("\n").length);
		// The last number turns to 1 on unlock and the one before it turns to 1 on buy.
		assertTrue(text(menu, R.id.out_text).contains("lurePowerUp 100 0 0 "));

		type(menu, R.id.item_input, "lurePowerUp");
		menu.findViewById(R.id.unlock_button).performClick();
		assertTrue(text(menu, R.id.out_text).contains("lurePowerUp 100 0 1 "));
		// Buy reads the same key, still in `item_input`.
		menu.findViewById(R.id.buy_button).performClick();
		assertTrue(text(menu, R.id.out_text).contains("lurePowerUp 100 1 1 "));
	}

	@Test
	public void playerMenuListsSetsReadsAndRebuildsStats() {
		PlayerMenu menu = open(R.id.player_button, PlayerMenu.class);
		String shown = text(menu, R.id.out_text);
		assertTrue(shown.contains("Player Stats:\ncoins: 0.0\n"));
		assertTrue(shown.contains("Player Info:\n") && shown.contains("playTime: 0\n"));

		type(menu, R.id.stat_input, "coins");
		type(menu, R.id.value_input, "250");
		menu.findViewById(R.id.update_button).performClick();
		// Get reads no value
		type(menu, R.id.value_input, "");
		menu.findViewById(R.id.get_button).performClick();
		// Stats come back as floats, so the 250 that was set reads 250.0.
		assertTrue(text(menu, R.id.out_text).endsWith("coins:250.0"));

		GrowDatabase db = GameInfo.database;
		db.buyItem("lureUpgrade1");
		db.buyItem("lureUpgrade2");
		db.buyItem("slot3");
		db.buyItem("maxSpeed1");
		// Rebuilding from the items bought above gives two lure upgrades (`lureLevel` 2,
		// `lureDuration` 8000), `slots` 2 from `slot3`, and `maxSpeed` 1700 from `maxSpeed1`.
		menu.findViewById(R.id.update_stats_button).performClick();
		shown = text(menu, R.id.out_text);
		assertTrue(shown.contains("lureDuration: 8000.0\n"));
		assertTrue(shown.contains("lureLevel: 2.0\n"));
		assertTrue(shown.contains("slots: 2.0\n"));
		assertTrue(shown.contains("maxSpeed: 1700.0\n"));
		// a kind with nothing bought keeps its stats
		assertTrue(shown.contains("growDuration: 7000.0\n"));
		assertFalse(shown.contains("growLevel: 1"));
	}
}

/*
 * Drives MainMenuActivity under Robolectric and checks what its screen shows, which activity each
 * button starts and with which extras, and how the Update, Unlock and Reset buttons change the
 * game database in GameInfo.database. Each test builds its own activity, and the database checks
 * depend on that start having created and seeded the database. describe prints every text in the
 * view tree, and shopRow reads one column of a shop item found by its uniqueKey.
 */
package com.selvevex.Grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvevex.Grow.Database.GrowDatabase;
import com.selvevex.Grow.Game.GameInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainMenuActivityTest extends AppTest {

	/** Started as the launcher starts it; prints what its screen shows. */
	@Test
	public void launcherStartsAndShowsItsScreen() {
		// The MAIN action, LAUNCHER category and explicit component match what the launcher sends,
		// so the activity starts as it does from the home screen.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.selvevex.Grow", "com.selvevex.Grow.MainMenuActivity");
		// setup() runs create, start and resume, so the layout is inflated and the database exists
		// before anything is checked.
		MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
		StringBuilder screen = new StringBuilder();
		describe(activity.getWindow().getDecorView(), screen);
		System.out.println("MainMenuActivity shows:" + screen);

		// describe puts brackets around each text, so this matches a view whose whole text is
		// Adventure.
		assertTrue(screen.toString().contains("[Adventure]"));
		// the first start creates and seeds the database
		GrowDatabase db = GameInfo.database;
		// The arguments are mode, world and level: level 1 of adventure world 1 is open but
		// unplayed (0), level 2 is locked (-1), and survival world 1 starts open.
		assertEquals(12, db.getLevelCount(0, 1));
		assertEquals(0, db.getScore(0, 1, 1));
		assertEquals(-1, db.getScore(0, 1, 2));
		assertEquals(0, db.getScore(1, 1, 1));
		assertEquals(0f, db.getPlayerStat("coins"), 0f);
		assertTrue(db.isSoundOn());
		assertEquals("0", db.getPlayerInfo("isNameSet"));
	}

	/**
	 * Walks the tree depth-first, appending each TextView's text before the texts of its children.
	 */
	private static void describe(View view, StringBuilder out) {
		if (view instanceof TextView) {
			out.append(" [").append(((TextView) view).getText()).append("]");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), out);
			}
		}
	}

	@Test
	public void startSendsThePickedModeWorldLevelAndDifficulty() {
		MainMenuActivity activity = Robolectric.setupActivity(MainMenuActivity.class);
		activity.findViewById(R.id.radio_survival).performClick();
		activity.findViewById(R.id.world3).performClick();
		activity.findViewById(R.id.level10).performClick();
		// with no difficulty Start starts nothing, and the field says why
		type(activity, R.id.difficulty_input, "");
		activity.findViewById(R.id.startButton).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNotNull(((EditText) activity.findViewById(R.id.difficulty_input)).getError());
		type(activity, R.id.difficulty_input, "0.5");
		activity.findViewById(R.id.startButton).performClick();

		// The first click queued no intent, so the next one taken belongs to the second click.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(GrowActivity.class.getName(), started.getComponent().getClassName());
		// The -1 and 0f defaults make a missing extra fail the check; mode 1 is the survival
		// button picked above.
		assertEquals(1, started.getIntExtra("mode", -1));
		assertEquals(3, started.getIntExtra("world", -1));
		assertEquals(10, started.getIntExtra("level", -1));
		assertEquals(0.5f, started.getFloatExtra("difficulty", 0f), 0f);
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MainMenuActivity activity = Robolectric.setupActivity(MainMenuActivity.class);
		int[] buttons = {R.id.menuButton, R.id.score_button, R.id.shop_button, R.id.server_button, R.id.player_button};
		Class<?>[] screens = {GrowMenuActivity.class, ScoreMenu.class, ShopMenu.class, ServerMenu.class, PlayerMenu.class};
		// Each intent is taken off the queue right after its click, so the two arrays must stay in
		// matching order.
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void resetUpdateAndUnlockActOnTheDatabase() {
		MainMenuActivity activity = Robolectric.setupActivity(MainMenuActivity.class);
		GrowDatabase db = GameInfo.database;
		db.updateHighScore(0, 1, 1, 500);
		db.addCoins(40);
		db.updatePlayerStat("luck", 2);
		db.buyItem("slot2");
		db.setSound(false);

		// Update rebuilds the tables and keeps the player's scores, items, coins and settings
		activity.findViewById(R.id.update_button).performClick();
		assertEquals(500, db.getScore(0, 1, 1));
		assertEquals(40f, db.getPlayerStat("coins"), 0f);
		// Update keeps coins but sets other player stats such as luck back to 0.
		assertEquals(0f, db.getPlayerStat("luck"), 0f);
		assertEquals("1", shopRow(db, "slot2", "isBought"));
		assertTrue(!db.isSoundOn());

		// Unlock opens every level and every shop item
		activity.findViewById(R.id.unlock_button).performClick();
		assertEquals(0, db.getScore(0, 7, 7));
		assertEquals("1", shopRow(db, "ghostUpgrade3", "isUnlocked"));

		// Reset returns to the first start's data
		activity.findViewById(R.id.reset_button).performClick();
		assertEquals(0, db.getScore(0, 1, 1));
		// Reset locks again the level that Unlock opened.
		assertEquals(-1, db.getScore(0, 7, 7));
		assertEquals(0f, db.getPlayerStat("coins"), 0f);
		assertEquals("0", shopRow(db, "slot2", "isBought"));
	}

	/**
	 * Returns null when no row has the key, so a missing item fails the equality checks.
	 */
	static String shopRow(GrowDatabase db, String key, String column) {
		for (java.util.HashMap<String, String> row : db.getAllShopItems()) {
			if (row.get("uniqueKey").equals(key)) {
				return row.get(column);
			}
		}
		return null;
	}
}

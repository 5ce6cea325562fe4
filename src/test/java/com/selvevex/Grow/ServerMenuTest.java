package com.selvevex.Grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvevex.Grow.Database.Server;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.stubs.HighScoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The Server menu, opened by MainMenuActivity's Server button, against the stand-in high-score
 * server on a free port.
 */
public class ServerMenuTest extends AppTest {

	private HighScoreServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and each test starts with an empty board.
		server = new HighScoreServer(0);
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Launches the app, points its server setting at the stand-in and opens the Server menu. */
	private ServerMenu openServerMenu() {
		MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Written only after setup, since the first start creates and seeds the database.
		GameInfo.database.updateSettingTable("server", "http://127.0.0.1:" + server.getPort() + "/");
		main.findViewById(R.id.server_button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(ServerMenu.class, intent).setup().get();
	}

	private static String click(ServerMenu menu, String world, int button) {
		type(menu, R.id.world_input, world);
		menu.findViewById(button).performClick();
		return text(menu, R.id.out_text);
	}

	@Test
	public void submitStoresNameAndIdAndGetShowsTheWorldsTopTen() {
		ServerMenu menu = openServerMenu();
		// twelve other players on survival world 2, one on world 3
		for (int i = 1; i <= 12; i++) {
			// An empty ID gets a new ID for each call, so P1 to P12 are separate players scoring
			// 100 to 1200.
			Server.submitHighScore("", "P" + i, 2, i * 100);
		}
		Server.submitHighScore("", "Ann", 3, 900);
		// Zed's submitted score. It lies between P6's 600 and P7's 700, so six players are above
		// it and the rank is 7.
		GameInfo.database.updateHighScore(1, 2, 1, 650);

		type(menu, R.id.name_input, "Zed");
		String out = click(menu, "2", R.id.submit_button);
		String id = GameInfo.database.getPlayerInfo("playerID");
		assertFalse(id.isEmpty());
		assertEquals("Zed", GameInfo.database.getPlayerInfo("name"));
		assertEquals("1", GameInfo.database.getPlayerInfo("isNameSet"));
		assertTrue(out, out.startsWith("PlayerID:" + id + "\nRank:7 Name:Zed Score:650\n\nTop Ten\n1. P12 1200\n"));
		assertTrue(out, out.contains("\n7. Zed 650\n8. P6 600\n"));
		// Thirteen entries on the board, so the top ten stops at P4, and P1 to P3 drop off.
		assertTrue(out, out.endsWith("\n10. P4 400\n"));

		// the stored ID finds the player again; each world has its own board
		out = click(menu, "2", R.id.get_button);
		assertTrue(out, out.startsWith("PlayerID:" + id + "\nRank:7 Name:Zed Score:650\n"));
		out = click(menu, "3", R.id.get_button);
		// Zed has no score on world 3, so rank and score are 0 while Ann's board is still listed.
		assertTrue(out, out.endsWith("Rank:0 Name:Zed Score:0\n\nTop Ten\n1. Ann 900\n"));
	}

	@Test
	public void withTheServerDownTheMenuSaysSoAndKeepsWorking() throws Exception {
		ServerMenu menu = openServerMenu();
		assertEquals("\nPlease enter a world number.\n", click(menu, "", R.id.get_button));
		server.stop();
		assertTrue(click(menu, "1", R.id.get_button).startsWith("We're having trouble talking to our server"));
		assertTrue(click(menu, "1", R.id.submit_button).startsWith("We're having trouble talking to our server"));
		// A submit that fails stores no ID.
		assertEquals("", GameInfo.database.getPlayerInfo("playerID"));

		server = new HighScoreServer(0);
		server.start();
		GameInfo.database.updateSettingTable("server", "http://127.0.0.1:" + server.getPort() + "/");
		// with no survival score the submit only fetches, yet the new player gets an ID
		type(menu, R.id.name_input, "Bo");
		String out = click(menu, "1", R.id.submit_button);
		String id = GameInfo.database.getPlayerInfo("playerID");
		assertFalse(id.isEmpty());
		assertEquals("PlayerID:" + id + "\nRank:0 Name:Bo Score:0\n\nTop Ten\n", out);
		// world 0 submits the adventure total to its own board
		GameInfo.database.updateHighScore(0, 1, 1, 1234);
		out = click(menu, "0", R.id.submit_button);
		assertEquals("PlayerID:" + id + "\nRank:1 Name:Bo Score:1234\n\nTop Ten\n1. Bo 1234\n", out);
	}
}

package com.selvevex.Grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selvevex.Grow.Database.Server;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowMainMenu.MainMenuThread;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.RenderEngine.DrawableText;
import com.selvevex.Grow.Screens.MenuScreenLeaderBoard;
import com.selvevex.Grow.Screens.Screen;
import com.selvevex.Grow.UI.SliderItemLeaderBoard;
import com.selvevex.Grow.UI.SliderListVertUI;
import com.selvevex.Grow.Utility.LinkedListNode;
import com.selvevex.Grow.stubs.HighScoreServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The canvas menu's leaderboard, reached by touches from the main screen through the survival
 * worlds' high-score button, against the stand-in high-score server on a free port.
 */
public class LeaderBoardTest extends CanvasMenuBase {

	private HighScoreServer mServer;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server take any free port, read back with getPort().
		mServer = new HighScoreServer(0);
		mServer.start();
	}

	@Test
	public void asksForANameThenShowsTheRankScoreAndTopListOfTheChosenWorld() {
		// The launcher comes first: it opens the database and points the server setting at this
		// server before any score is sent.
		launcher();
		// two other players on survival world 2 and the player's own stored score between them;
		// another on world 1
		Server.submitHighScore("", "Ann", 2, 900);
		Server.submitHighScore("", "Bob", 2, 100);
		Server.submitHighScore("", "Cy", 1, 5000);
		// Mode 1 is survival, so this is the player's own world 2 score, which ranks between Ann
		// and Bob.
		GameInfo.database.updateHighScore(1, 2, 1, 450);

		MainMenuThread menu = mainScreen();
		survivalWorldTwo(menu);
		MenuScreenLeaderBoard board = highScoreButton(menu);

		View nameField = mController.get().inputField;
		// The name field appears only once the board is opened with no name set.
		waitFor("the name field", () -> nameField.getVisibility() == View.VISIBLE);
		mController.get().inputField.setText("Zed");
		tap(part(board, "mConfirmOKButton"));

		waitFor("the board", () -> drawnList(board) != null);
		// Two more frames before the loading text is checked as hidden.
		frames(2);
		assertEquals(0f, part(board, "mLoadingText").opacity, 0f);
		waitFor("the name field to go", () -> nameField.getVisibility() == View.GONE);
		assertEquals("Zed", GameInfo.database.getPlayerInfo("name"));
		assertTrue(GameInfo.database.isNameSet());
		assertTrue(GameInfo.database.getPlayerInfo("playerID").length() > 0);

		// the player's own row, a cap, the top list best first, a cap
		SliderListVertUI list = drawnList(board);
		// Null marks a cap row. Cy's world 1 score does not appear in the world 2 board.
		String[] rows = { "2 Zed 450", null, "1 Ann 900", "2 Zed 450", "3 Bob 100", null };
		for (int i = 0; i < rows.length; i++) {
			DrawableObject row = list.get(i);
			assertEquals(rows[i], row instanceof SliderItemLeaderBoard ? describe((SliderItemLeaderBoard) row) : null);
		}
		// Nothing follows the closing cap.
		assertNull(list.get(rows.length));
	}

	@Test
	public void withTheServerDownItSaysSoAndOKLeaves() {
		launcher();
		// With a name set, no name is asked for, so the board goes straight to the unreachable
		// server.
		GameInfo.database.setName("Zed");
		mServer.stop();

		MainMenuThread menu = mainScreen();
		tap(part(menu.growMenuScreen, "mSurvivalButton"));
		cameraOn(menu.survivalWorldScreen);
		MenuScreenLeaderBoard board = highScoreButton(menu);
		DrawableObject ok = part(board, "mErrorOKButton");
		// The error OK button is fully opaque only once the failure is shown.
		waitFor("the failure", () -> ok.opacity == 1f);
		assertEquals("Please make sure you are connected to the internet.", text(part(board, "mLoadingText")));
		assertNull(drawnList(board));

		tap(ok);
		cameraOn(menu.survivalWorldScreen);
		assertFalse(board.isActive());
	}

	/** Starts the launcher, which opens the database, and points the server setting at the stand-in */
	@Override
	protected void launcher() {
		super.launcher();
		// The trailing slash is part of the setting's value.
		GameInfo.database.updateSettingTable("server", "http://127.0.0.1:" + mServer.getPort() + "/");
	}

	/** The survival worlds' high-score button, after its back button */
	private MenuScreenLeaderBoard highScoreButton(MainMenuThread menu) {
		// The second object of the screen's environment list, since the first is its back button.
		tap((DrawableObject) menu.survivalWorldScreen.drawableObjectList.environmentList.getRoot().Next.object);
		cameraOn(menu.leaderBoardScreen);
		return menu.leaderBoardScreen;
	}

	@After
	public void stopServer() {
		mServer.stop();
	}

	/** The list of scores once the screen draws it */
	private static SliderListVertUI drawnList(Screen board) {
		for (LinkedListNode n = board.drawableObjectList.environmentList.getRoot(); n != null; n = n.Next) {
			if (n.object instanceof SliderListVertUI) {
				return (SliderListVertUI) n.object;
			}
		}
		return null;
	}

	/** Rank, name and score as the row draws them */
	private static String describe(SliderItemLeaderBoard row) {
		return ((DrawableNumber) part(row, "mRank").getImage()).getNumber() + " " + text(part(row, "mName")) + " "
				+ ((DrawableNumber) part(row, "mScore").getImage()).getNumber();
	}

	private static String text(DrawableObject o) {
		return (String) field(((DrawableText) o.getImage()).getTexture(), "mText");
	}
}

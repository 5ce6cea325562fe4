package com.selvevex.Grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selvevex.Grow.Affects.ApplyForceAffect;
import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Entity.CoinEntity;
import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.EntityManagerGame;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Game.GameStats;
import com.selvevex.Grow.Input.TouchInput;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.Screens.Screen;
import com.selvevex.Grow.Spawner.Spawner;
import com.selvevex.Grow.UI.ButtonUI;
import com.selvevex.Grow.Utility.LinkedListNode;
import com.selvevex.Grow.Utility.TFixedSizeArray;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The game as a player meets it: started from the main menu's Start button, run by its own game,
 * load screen and GL threads (the GL surface is stubs' ShadowGLSurfaceView) and driven by touches
 * on the buttons and the touch control the game draws.
 */
public class GameTest extends AppTest {

	private ActivityController<GrowActivity> game;

	@After
	public void endGame() {
		if (game != null)
			game.pause().stop().destroy();
	}

	@Test
	public void adventureLevelOnePlays() throws Exception {
		startFromMenu(R.id.radio_adventure, R.id.world1, R.id.level1);
		playFromLoadScreen();
		EntityManagerGame entities = (EntityManagerGame) ObjectRegistry.entityManager;
		waitFor("fish spawn", () -> entities.enemyList.getCount() > 0);

		// a drag on the touch control swims the player to the right
		Object area = field(GameInfo.gameThread.mPlayerScreen.mTouchControl, "mControlArea");
		float x = ((DrawableObject) area).position.X, y = ((DrawableObject) area).position.Y;
		float startX = GameInfo.player.position.X;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x + 40, y);
		waitFor("the player swims right", () -> GameInfo.player.position.X > startX + 20);
		touch(MotionEvent.ACTION_UP, x + 40, y);

		// two fingers, the first lifted before the second: once both are up, no touch is held
		float cx = ObjectRegistry.contextParameters.halfViewWidth, cy = ObjectRegistry.contextParameters.halfViewHeight;
		touch(MotionEvent.ACTION_DOWN, new int[] { 0 }, cx, cy);
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, new int[] { 0, 1 }, cx, cy, x, y);
		touch(MotionEvent.ACTION_POINTER_UP, new int[] { 0, 1 }, cx, cy, x, y);
		touch(MotionEvent.ACTION_UP, new int[] { 1 }, x, y);
		for (Object pointer : ObjectRegistry.inputSystem.pointers.getArray())
			assertFalse(((TouchInput) pointer).IsDown);

		float size = GameInfo.player.entityScale.getBase();
		feedFish(1);
		assertTrue(GameInfo.currentGameScore.getScore() > 0);
		assertTrue(GameInfo.player.entityScale.getBase() > size);

		// every affect on the player runs each frame, also in the frame where one before it ends
		ApplyForceAffect[] pushes = { new ApplyForceAffect(), new ApplyForceAffect(), new ApplyForceAffect() };
		onGameThread(() -> {
			for (ApplyForceAffect push : pushes) {
				push.setTimeToFinish(push == pushes[1] ? 1 : 60000);
				GameInfo.player.addAffect(push);
			}
		});
		waitFor("the short push to end", () -> !pushes[1].isActive());
		onGameThread(() -> assertEquals(pushes[0].getTimer().getElapsed(), pushes[2].getTimer().getElapsed()));
	}

	@Test
	public void winningStoresTheRunAndOpensTheNextLevel() throws Exception {
		// world 1 level 6, once reached: six kills, and its first win unlocks the grow power-up
		// items of its UnlockTable rows
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		GameInfo.database.unlockLevel(0, 1, 6);
		start(menu, R.id.radio_adventure, R.id.world1, R.id.level6);
		playFromLoadScreen();
		int coins = (int) GameInfo.database.getPlayerStat("coins");
		assertFalse(GameInfo.database.isLevelUnlocked(0, 1, 7));
		assertEquals("0", shopItem("growPowerUp").get("isUnlocked"));

		feedFish(5);
		collectCoins();
		feedFish(1);
		Screen win = GameInfo.gameThread.mWinScreen;
		waitFor("the win screen", win::isActive);
		int score = GameInfo.currentGameScore.getScore();
		assertTrue(score > 0);
		assertEquals(score, GameInfo.database.getScore(0, 1, 6));
		assertTrue(GameInfo.database.getStars(0, 1, 6) > 0);
		assertTrue(GameInfo.currentGoldCount > 0);
		assertEquals(coins + GameInfo.currentGoldCount, (int) GameInfo.database.getPlayerStat("coins"));
		assertTrue(GameInfo.database.isLevelUnlocked(0, 1, 7));
		for (String item : new String[] { "growPowerUp", "growUpgrade1", "growUpgrade2", "growUpgrade3" })
			assertEquals(item, "1", shopItem(item).get("isUnlocked"));

		// Replay plays level 6 again, from a fresh score
		tap(win, "mReplayButton");
		waitFor("level 6 again", () -> !win.isActive() && isPlaying());
		assertEquals(6, GameInfo.levelNumber);
		assertTrue(GameInfo.currentGameScore.getScore() < score);

		// Next goes on to level 7
		feedFish(6);
		waitFor("the win screen", win::isActive);
		tap(win, "mNextButton");
		waitFor("the load screen of level 7", () -> GameInfo.levelNumber == 7 && GameInfo.loadScreenManager.isLoading() == 1);
		playFromLoadScreen();
		assertFalse(win.isActive());
	}

	@Test
	public void aLockedLevelStartedFromTheLauncherReachesItsWinScreen() throws Exception {
		// the last level of world 2 is locked on a fresh install: it has no score to show, and its
		// win opens the first levels of world 3
		startFromMenu(R.id.radio_adventure, R.id.world2, R.id.level10);
		playFromLoadScreen();
		assertFalse(GameInfo.database.isLevelUnlocked(0, 2, 10));
		assertFalse(GameInfo.database.isLevelUnlocked(0, 3, 1));

		feedFish(19);
		Screen win = GameInfo.gameThread.mWinScreen;
		waitFor("the win screen", win::isActive);
		assertTrue(GameInfo.database.isLevelUnlocked(0, 3, 1));
		tap(win, "mReplayButton");
		waitFor("level 10 again", () -> !win.isActive() && isPlaying());
	}

	@Test
	public void eatenByABiggerFishFailsAndReplayRestarts() throws Exception {
		startFromMenu(R.id.radio_adventure, R.id.world1, R.id.level1);
		playFromLoadScreen();
		feedFish(3);

		meetBiggerFish();
		Screen failScreen = GameInfo.gameThread.mFailScreen;
		waitFor("the fail screen", failScreen::isActive);
		int score = GameInfo.currentGameScore.getScore();
		assertEquals(0, GameInfo.database.getScore(0, 1, 1));

		tap(failScreen, "mReplayButton");
		waitFor("the level again", () -> !failScreen.isActive() && isPlaying() && !GameInfo.player.isDead());
		assertTrue(GameInfo.currentGameScore.getScore() < score);
	}

	@Test
	public void hudPausesAndResumes() throws Exception {
		startFromMenu(R.id.radio_adventure, R.id.world1, R.id.level1);
		playFromLoadScreen();

		tap(ObjectRegistry.hudScreen, "mPauseButton");
		waitFor("the pause", () -> GameInfo.gameThread.isPaused() && ObjectRegistry.hudScreen.isPause);
		long time = ObjectRegistry.timeSystem.mTotalTime;
		step();
		assertEquals(time, ObjectRegistry.timeSystem.mTotalTime);

		tap(ObjectRegistry.hudScreen, "mPlayButton");
		waitFor("the game to go on", () -> !GameInfo.gameThread.isPaused() && !ObjectRegistry.hudScreen.isPause
				&& ObjectRegistry.timeSystem.mTotalTime > time);
	}

	@Test
	public void survivalEndsWhenEatenAndKeepsTheBestScore() throws Exception {
		startFromMenu(R.id.radio_survival, R.id.world1, R.id.level1);
		playFromLoadScreen();
		assertEquals(1, GameInfo.gameMode);
		// a run of kills builds the multiplier, so this score is not reached in a short run
		feedFish(10);

		meetBiggerFish();
		Screen end = GameInfo.gameThread.mSurvivalScreen;
		waitFor("the survival end screen", end::isActive);
		int best = GameInfo.currentGameScore.getScore();
		assertEquals(best, shownNumber(end, "score"));
		assertEquals(best, GameInfo.database.getScore(1, 1, 1));

		// a lower score on a replay leaves the high score as it was
		tap(end, "mReplayButton");
		waitFor("a new run", () -> !end.isActive() && isPlaying() && !GameInfo.player.isDead());
		meetBiggerFish();
		waitFor("the survival end screen", end::isActive);
		int second = GameInfo.currentGameScore.getScore();
		assertTrue(second < best);
		assertEquals(second, shownNumber(end, "score"));
		assertEquals(best, shownNumber(end, "highscore"));
		assertEquals(best, GameInfo.database.getScore(1, 1, 1));

		// the menu button ends the game, back to the main menu
		tap(end, "mMenuButton");
		waitFor("the game to finish", () -> game.get().isFinishing());
	}

	// ---------------------------------------------------------------------------------------------

	private void startFromMenu(int mode, int world, int level) {
		start(Robolectric.setupActivity(MainMenuActivity.class), mode, world, level);
	}

	/** Chooses mode, world and level on the main menu and presses Start */
	private void start(MainMenuActivity menu, int mode, int world, int level) {
		menu.findViewById(mode).performClick();
		menu.findViewById(world).performClick();
		menu.findViewById(level).performClick();
		menu.findViewById(R.id.startButton).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		game = Robolectric.buildActivity(GrowActivity.class, intent).setup();
	}

	/** Waits out the load screen, then presses its play button */
	private void playFromLoadScreen() throws Exception {
		waitFor("the load screen to be ready", () -> GameInfo.loadScreenManager.isLoading() == 1);
		tap(GameInfo.loadScreenManager.currentLoadScreen, "readyButton");
		waitFor("the level to play", this::isPlaying);
	}

	private static int shownNumber(Object screen, String name) {
		return ((DrawableNumber) ((DrawableObject) field(screen, name)).getImage()).getNumber();
	}

	private static HashMap<String, String> shopItem(String key) {
		for (HashMap<String, String> row : GameInfo.database.getAllShopItems())
			if (row.get("uniqueKey").equals(key))
				return row;
		throw new AssertionError("no shop item " + key);
	}

	private boolean isPlaying() {
		return GameInfo.gameThread.mGameReady && !GameInfo.gameThread.isPaused();
	}

	/**
	 * Puts fish from the level's own spawner, half the player's size, where the player is, one at
	 * a time until it has eaten them all.
	 */
	private void feedFish(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			int kills = (int) GameStats.killCount;
			onGameThread(() -> spawnAtPlayer(GameInfo.player.entityScale.getBase() * 0.5f));
			waitFor("the player to eat a fish", () -> GameStats.killCount > kills);
		}
	}

	/** Puts the coins the eaten fish left where the player is, until one has been counted */
	private void collectCoins() throws Exception {
		EntityManagerGame entities = (EntityManagerGame) ObjectRegistry.entityManager;
		waitFor("a coin", () -> {
			try {
				onGameThread(() -> {
					for (LinkedListNode node = entities.powerUpList.getRoot(); node != null; node = node.Next)
						if (node.object instanceof CoinEntity && !((CoinEntity) node.object).isScreenSpace)
							((CoinEntity) node.object).setPosition(GameInfo.player.position.X, GameInfo.player.position.Y);
				});
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			return GameInfo.currentGoldCount > 0;
		});
	}

	/** Once the player's first seconds of immunity are over, fish twice its size come */
	private void meetBiggerFish() throws Exception {
		int[] steps = { 0 };
		waitFor("the player to be eaten", () -> {
			if (GameInfo.player.mIsCollidable && !GameInfo.player.isDead() && steps[0]++ % 25 == 0) {
				try {
					onGameThread(() -> {
						if (!GameInfo.player.isDead())
							spawnAtPlayer(GameInfo.player.entityScale.getEffectValue() * 2f);
					});
				} catch (Exception e) {
					throw new AssertionError(e);
				}
			}
			return GameInfo.player.isDead();
		});
	}

	private static void spawnAtPlayer(float size) {
		try {
			TFixedSizeArray<?> spawners = (TFixedSizeArray<?>) field(GameInfo.level, "mSpawners");
			EnemyEntity fish = (EnemyEntity) ((Spawner<?>) spawners.get(0)).spawn();
			fish.entityScale.setBaseValue(size);
			fish.imageScale.setBaseValue(size);
			fish.setPosition(GameInfo.player.position.X, GameInfo.player.position.Y);
			ObjectRegistry.entityManager.add(fish);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Runs the action while the game thread waits between two frames: it holds the renderer, which
	 * the game thread takes when it hands over a frame. The main looper runs in between tries, as
	 * the game thread may wait for it.
	 */
	private void onGameThread(Runnable action) throws Exception {
		long deadline = System.currentTimeMillis() + 20000;
		while (true) {
			synchronized (GameInfo.game.getRenderer()) {
				for (int i = 0; i < 100; i++) {
					if (gameThreadWaits()) {
						action.run();
						return;
					}
					Thread.sleep(1);
				}
			}
			if (System.currentTimeMillis() > deadline)
				fail("the game thread never reached the end of a frame");
			step();
		}
	}

	/** Whether the game thread waits for the renderer before handing over its frame */
	private static boolean gameThreadWaits() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("Game") && thread.getState() == Thread.State.BLOCKED) {
				for (StackTraceElement e : thread.getStackTrace())
					if (e.getMethodName().equals("waitDrawingComplete"))
						return true;
			}
		}
		return false;
	}

	/** Touches the middle of a button of a screen, where the game draws it */
	private void tap(Object screen, String buttonName) throws Exception {
		ButtonUI button = (ButtonUI) field(screen, buttonName);
		// A button in a group stands at its offset in the group until the group's first update
		// places it, so the finger waits until the button stands on the screen
		float[] at = new float[2];
		waitFor(buttonName + " to be pressable", () -> {
			at[0] = button.position.X;
			at[1] = button.position.Y;
			if (!button.isScreenSpace) {
				CameraEntity cam = ObjectRegistry.camera;
				at[0] = (at[0] - cam.position.X) * cam.GameScale + cam.getHalfWidth();
				at[1] = (at[1] - cam.position.Y) * cam.GameScale + cam.getHalfHeight();
			}
			return button.isPressable && button.opacity > 0 && at[0] >= 0 && at[1] >= 0
					&& at[0] <= ObjectRegistry.contextParameters.viewWidth && at[1] <= ObjectRegistry.contextParameters.viewHeight;
		});
		float x = at[0], y = at[1];
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitFor(buttonName + " to be pressed", () -> field(button, "mCurrentState").equals(ButtonUI.PRESSED));
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A touch at game screen coordinates, which grow upwards */
	private void touch(int action, float x, float y) {
		touch(action, new int[] { 0 }, x, y);
	}

	/** A touch of the fingers with these pointer ids, each at its x and y in game screen coordinates */
	private void touch(int action, int[] ids, float... xy) {
		MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[ids.length];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			fingers[i] = new MotionEvent.PointerProperties();
			fingers[i].id = ids[i];
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = ObjectRegistry.contextParameters.viewHeight - xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, ids.length, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
		game.get().dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Lets the game run until the condition holds: the host's clock, which the game's timers read,
	 * moves on with the main looper.
	 */
	private static void waitFor(String what, BooleanSupplier condition) throws Exception {
		long deadline = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline)
				fail("timed out waiting for " + what);
			step();
		}
	}

	private static void step() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		Thread.sleep(20);
	}
}

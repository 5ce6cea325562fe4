package com.selvevex.Grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowMainMenu.MainMenuThread;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.Screens.MenuScreenShop;
import com.selvevex.Grow.Screens.Screen;
import com.selvevex.Grow.UI.ButtonCallback;
import com.selvevex.Grow.UI.ButtonUI;
import com.selvevex.Grow.UI.SliderItemShop;
import com.selvevex.Grow.Utility.LinkedListNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The canvas menu as MainMenuActivity's Menu button opens it, driven by touches on its drawn
 * buttons while its canvas thread runs.
 */
public class CanvasMenuTest extends CanvasMenuBase {

	@Test
	public void logoGivesWayToMainScreenWhoseTogglesAndInfoWork() {
		MainMenuThread menu = openMenu();
		// The menu always opens on the logo.
		assertTrue(menu.logoScreen.isActive());
		leaveLogo(menu);
		assertTrue(menu.growMenuScreen.isActive());

		tap(part(menu.growMenuScreen, "mSoundButton"));
		// Waits because the canvas thread handles the tap after tap() returns.
		waitFor("sound off", () -> !GameInfo.database.isSoundOn());
		// Stored as the string 0.
		assertEquals("0", GameInfo.database.getSetting("sound"));
		assertFalse(ObjectRegistry.soundSystem.isSoundEnabled());
		tap(part(menu.growMenuScreen, "mSoundButton"));
		waitFor("sound on", () -> GameInfo.database.isSoundOn());
		assertTrue(ObjectRegistry.soundSystem.isSoundEnabled());

		tap(part(menu.growMenuScreen, "mVibButton"));
		waitFor("vibration off", () -> !GameInfo.database.isVibrationOn());
		assertEquals("0", GameInfo.database.getSetting("vibrate"));
		assertFalse(ObjectRegistry.vibrationSystem.isVibrationEnable());
		tap(part(menu.growMenuScreen, "mVibButton"));
		waitFor("vibration on", () -> GameInfo.database.isVibrationOn());
		assertTrue(ObjectRegistry.vibrationSystem.isVibrationEnable());
		// switching it on gives a short buzz
		assertEquals(50, shadowOf(mController.get().getSystemService(Vibrator.class)).getMilliseconds());

		DrawableObject info = part(menu.growMenuScreen, "mInfoPanel");
		DrawableObject panel = part(menu.growMenuScreen, "mHudPanelGroup");
		tap(part(menu.growMenuScreen, "mInfoButton"));
		// Open means fully opaque, with every slide effect on the panel group ended.
		waitFor("the info panel to slide in", () -> info.opacity == 1f && panel.effectCount() == 0);
		tap(part(menu.growMenuScreen, "mInfoButton"));
		waitFor("the info panel to close", () -> info.opacity == 0f);
	}

	@Test
	public void adventureShowsWorldsAndLevelsAndStartsOnlyAnOpenLevel() {
		launcher();
		// Opens level 2 of world 1 and level 1 of world 2 in mode 0, so worlds 1 and 2 show as
		// open.
		GameInfo.database.unlockLevel(0, 1, 2);
		GameInfo.database.updateHighScore(0, 1, 1, 1500);
		// Level 1's two stars, counted below as the lit stars nearest its button.
		GameInfo.database.updateStars(0, 1, 1, 2);
		GameInfo.database.unlockLevel(0, 2, 1);
		MainMenuThread menu = mainScreen();
		tap(part(menu.growMenuScreen, "mAdvenButton"));
		cameraOn(menu.adventureWorldScreen);
		for (int world = 1; world <= 7; world++) {
			ButtonUI plaque = (ButtonUI) menu.adventureWorldScreen.mList.get(world - 1);
			assertEquals("world " + world + " open", world <= 2, plaque.DefaultState == ButtonUI.READY);
		}

		tapWhenPressable(menu.adventureWorldScreen.mList.get(0));
		cameraOn(menu.adventureLevelScreen);
		List<ButtonUI> levels = levelButtons(menu.adventureLevelScreen);
		// Twelve level buttons per world.
		assertEquals(12, levels.size());
		for (int level = 1; level <= 12; level++) {
			// Only the opened levels 1 and 2 take a tap.
			assertEquals("level " + level + " open", level <= 2, levels.get(level - 1).isPressable);
		}
		int numbers = 0;
		int stars = 0;
		for (DrawableObject o : parts(menu.adventureLevelScreen)) {
			if (o.getImage() instanceof DrawableNumber) {
				numbers++;
			} else if (o.getImage() instanceof DrawableImage
					&& ((DrawableImage) o.getImage()).mImage.name == R.drawable.ui_star_on) {
				// on the button of level 1
				assertTrue(Math.abs(o.position.X - levels.get(0).position.X) < Math.abs(o.position.X - levels.get(1).position.X));
				stars++;
			}
		}
		assertEquals("a number on each open level", 2, numbers);
		assertEquals(2, stars);

		tap(levels.get(2));
		// Ten frames give the menu time to start a game if it were going to.
		frames(10);
		assertNull("a locked level starts nothing", shadowOf(mController.get()).getNextStartedActivity());

		tap(levels.get(1));
		// startedGame waits out the fade before the intent shows up.
		Intent game = startedGame();
		// Adventure sends mode 0 with the world and level that were tapped.
		assertEquals(0, game.getIntExtra("mode", -1));
		assertEquals(1, game.getIntExtra("world", -1));
		assertEquals(2, game.getIntExtra("level", -1));
	}

	@Test
	public void survivalStartsTheChosenWorld() {
		launcher();
		// Opens world 2, so survival can start it.
		GameInfo.database.unlockLevel(0, 2, 1);
		MainMenuThread menu = mainScreen();
		tapWhenPressable(survivalWorldTwo(menu));
		Intent game = startedGame();
		// Survival sends mode 1.
		assertEquals(1, game.getIntExtra("mode", -1));
		assertEquals(2, game.getIntExtra("world", -1));
	}

	@Test
	public void shopListsItemsAndSellsOnlyForEnoughCoins() {
		launcher();
		// Set before the menu opens, so the shop shows 250 coins and one item bought.
		GameInfo.database.updatePlayerStat("coins", 250);
		GameInfo.database.buyItem("maxSpeed1");
		MainMenuThread menu = mainScreen();
		MenuScreenShop shop = menu.shopScreen;
		tap(part(menu.growMenuScreen, "mShopButton"));
		cameraOn(shop);
		HashMap<String, String>[] rows = GameInfo.database.getAllShopItems();
		for (int i = 0; i < rows.length; i++) {
			SliderItemShop item = (SliderItemShop) shop.mList.get(i);
			assertEquals(rows[i].get("uniqueKey"), item.uniqueKey);
			assertEquals(Integer.parseInt(rows[i].get("price")), item.getPrice());
			// Locked comes first: an item that is not unlocked counts as locked whatever isBought
			// holds.
			byte state = rows[i].get("isUnlocked").equals("0") ? SliderItemShop.LOCKED
					: rows[i].get("isBought").equals("1") ? SliderItemShop.BOUGHT : SliderItemShop.AVAILABLE;
			assertEquals(item.uniqueKey, state, item.getItemStatus());
		}
		// There is no slider item beyond the table's rows.
		assertNull(shop.mList.get(rows.length));

		// The first item, slot2 for 300, is selected, and 250 coins are too few
		assertEquals("slot2", ((SliderItemShop) shop.mList.selectedItem).uniqueKey);
		tap(part(shop, "buyButton"));
		DrawableObject ok = part(shop, "mConfirmOKButton");
		// The refusal shows only its OK button.
		waitFor("the refusal", () -> ok.opacity == 1f);
		tap(ok);
		waitFor("the refusal to close", () -> ok.opacity == 0f);
		// A refused sale leaves 250 coins in the database and on screen.
		assertEquals(250f, GameInfo.database.getPlayerStat("coins"), 0);
		assertEquals(250, shownNumber(part(shop, "coinCount")));
		assertEquals("0", shopRow("slot2").get("isBought"));

		// The shop, opened again with 400 coins, sells it
		pressBack();
		cameraOn(menu.growMenuScreen);
		// Set while the shop is closed; opening it again reads the new count.
		GameInfo.database.updatePlayerStat("coins", 400);
		tap(part(menu.growMenuScreen, "mShopButton"));
		cameraOn(shop);
		tap(part(shop, "buyButton"));
		DrawableObject buy = part(shop, "mConfirmBuyButton");
		waitFor("the confirmation", () -> buy.opacity == 1f);
		tap(buy);
		waitFor("the purchase", () -> "1".equals(shopRow("slot2").get("isBought")));
		// 400 - 300 leaves 100, both in the database and on screen.
		assertEquals(100f, GameInfo.database.getPlayerStat("coins"), 0);
		assertEquals(100, shownNumber(part(shop, "coinCount")));
		assertEquals(SliderItemShop.BOUGHT, ((SliderItemShop) shop.mList.get(0)).getItemStatus());

		// A locked item, the lure power-up for 100, is not for sale: a slow drag brings it into
		// view, and a tap picks it
		SliderItemShop lure = (SliderItemShop) shop.mList.get(2);
		assertEquals(SliderItemShop.LOCKED, lure.getItemStatus());
		float[] from = screenPoint(shop.mList.get(0));
		// The list moves dragScale times the finger, so the finger moves the distance divided by
		// dragScale. With dragScale 2, a 600 pixel list move needs 300 pixels of finger.
		float[] to = { from[0] - (lure.position.X - shop.mList.position.X) * ObjectRegistry.camera.GameScale / shop.mList.dragScale, from[1] };
		touch(MotionEvent.ACTION_DOWN, from);
		frames(2);
		touch(MotionEvent.ACTION_MOVE, to);
		long held = SystemClock.uptimeMillis() + 500;
		// Waits on SystemClock, which waitFor's idling advances, so the hold lasts 500 ms of menu
		// time.
		waitFor("a held finger", () -> SystemClock.uptimeMillis() > held);
		touch(MotionEvent.ACTION_UP, to);
		waitFor("the lure power-up in view", () -> lure.opacity == 1f);
		tap(lure);
		waitFor("the lure power-up to be picked", () -> shop.mList.selectedItem == lure);
		// A locked item leaves the buy button unpressable.
		assertFalse(((ButtonUI) part(shop, "buyButton")).isPressable);
	}

	@Test
	public void backWalksBackAndLeavesFromTheMainScreen() {
		MainMenuThread menu = mainScreen();
		tap(part(menu.growMenuScreen, "mAdvenButton"));
		cameraOn(menu.adventureWorldScreen);
		tapWhenPressable(menu.adventureWorldScreen.mList.get(0));
		cameraOn(menu.adventureLevelScreen);

		pressBack();
		cameraOn(menu.adventureWorldScreen);
		// Back closes the level screen and moves the camera to the worlds.
		assertFalse(menu.adventureLevelScreen.isActive());
		pressBack();
		cameraOn(menu.growMenuScreen);
		assertFalse(menu.adventureWorldScreen.isActive());
		assertFalse(mController.get().isFinishing());
		pressBack();
		// Back on the main screen finishes the menu.
		assertTrue(mController.get().isFinishing());
	}

	@Test
	public void comingBackFromAGameShowsTheMenuAgain() {
		MainMenuThread menu = mainScreen();
		tap(part(menu.growMenuScreen, "mAdvenButton"));
		cameraOn(menu.adventureWorldScreen);
		tapWhenPressable(menu.adventureWorldScreen.mList.get(0));
		cameraOn(menu.adventureLevelScreen);
		tap(levelButtons(menu.adventureLevelScreen).get(0));
		Intent intent = startedGame();

		// The game replaces the registry's objects with its own while it runs
		Object menuScreens = ObjectRegistry.screenManager;
		// Android's order: the menu pauses, the game is created and resumed, then the menu stops.
		mController.pause();
		ActivityController<GrowActivity> game = Robolectric.buildActivity(GrowActivity.class, intent).setup();
		mController.stop();
		// The check below needs the game's objects in the registry; they are there once its load
		// screen manager is set.
		waitFor("the game's load screen", () -> GameInfo.loadScreenManager != null && GameInfo.loadScreenManager.isLoading() == 1);
		assertNotSame(menuScreens, ObjectRegistry.screenManager);

		// Leaving the game in Android's order: the game finishes and pauses, the menu restarts and
		// resumes, then the game is destroyed.
		game.get().finish();
		game.pause();
		mController.restart().resume();
		game.stop().destroy();
		// The menu's onResume has put its own screen manager back.
		assertSame(menuScreens, ObjectRegistry.screenManager);

		// The menu comes back on the level screen it started the game from.
		cameraOn(menu.adventureLevelScreen);
		frames(3);
		tap(levelButtons(menu.adventureLevelScreen).get(0));
		Intent again = startedGame();
		assertEquals(1, again.getIntExtra("level", -1));
	}

	/** Everything the screen draws, in its order */
	private static List<DrawableObject> parts(Screen screen) {
		List<DrawableObject> parts = new ArrayList<>();
		for (LinkedListNode n = screen.drawableObjectList.environmentList.getRoot(); n != null; n = n.Next) {
			parts.add((DrawableObject) n.object);
		}
		return parts;
	}

	/** The level buttons, after the screen's first button, its back button */
	private static List<ButtonUI> levelButtons(Screen screen) {
		List<ButtonUI> buttons = new ArrayList<>();
		for (DrawableObject o : parts(screen)) {
			// Only parts with a callback are buttons; numbers, stars and other images are left
			// out.
			if (o instanceof ButtonCallback) {
				buttons.add((ButtonUI) o);
			}
		}
		// With 13 buttons this leaves the 12 level buttons.
		return buttons.subList(1, buttons.size());
	}

	private static int shownNumber(DrawableObject o) {
		return ((DrawableNumber) o.getImage()).getNumber();
	}

	private static HashMap<String, String> shopRow(String key) {
		for (HashMap<String, String> row : GameInfo.database.getAllShopItems()) {
			if (key.equals(row.get("uniqueKey"))) {
				return row;
			}
		}
		// A key missing from the shop table fails the test.
		throw new AssertionError(key);
	}
}

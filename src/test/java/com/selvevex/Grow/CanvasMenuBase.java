package com.selvevex.Grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.GrowMainMenu.MainMenuThread;
import com.selvevex.Grow.Screens.Screen;
import com.selvevex.Grow.UI.ButtonUI;
import com.selvevex.Grow.UI.SliderListHorUI;
import com.selvevex.Grow.stubs.ShadowCanvasSurfaceView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Drives the canvas menu as MainMenuActivity's Menu button opens it: touches on its drawn
 * buttons while its canvas thread runs. The menu is laid out for a landscape display.
 */
@Config(qualifiers = "land")
public abstract class CanvasMenuBase extends AppTest {

	protected MainMenuActivity mLauncher;
	protected ActivityController<GrowMenuActivity> mController;

	/** Starts the launcher, which opens the database */
	protected void launcher() {
		// setup() runs create, start and resume, so the launcher's onCreate opens the database.
		mLauncher = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
	}

	/** Opens the menu through the launcher's Menu button and waits for its first frames */
	protected MainMenuThread openMenu() {
		if (mLauncher == null) {
			launcher();
		}
		mLauncher.findViewById(R.id.menuButton).performClick();
		// Robolectric only records the launcher's startActivity; the menu is then built from that
		// recorded intent.
		Intent intent = shadowOf(mLauncher).getNextStartedActivity();
		assertEquals(GrowMenuActivity.class.getName(), intent.getComponent().getClassName());
		mController = Robolectric.buildActivity(GrowMenuActivity.class, intent).setup();
		// Returns only after the canvas thread has posted three frames, so its screens exist.
		frames(3);
		return ObjectRegistry.mainMenuThread;
	}

	/** Opens the menu and taps the logo away */
	protected MainMenuThread mainScreen() {
		MainMenuThread menu = openMenu();
		leaveLogo(menu);
		return menu;
	}

	protected void leaveLogo(MainMenuThread menu) {
		// The logo takes a tap once it has shown for a moment
		ButtonUI logo = (ButtonUI) part(menu.logoScreen, "wholeScreenButton");
		waitFor("the logo to take a tap", () -> logo.isPressable);
		tap(logo);
		waitFor("the logo to go", () -> !menu.logoScreen.isActive());
		// Taps made later reach the main screen only once the camera rests on it.
		cameraOn(menu.growMenuScreen);
	}

	/** From the main screen to the survival worlds, and a drag that centres world 2 */
	protected DrawableObject survivalWorldTwo(MainMenuThread menu) {
		tap(part(menu.growMenuScreen, "mSurvivalButton"));
		cameraOn(menu.survivalWorldScreen);
		SliderListHorUI worlds = (SliderListHorUI) part(menu.survivalWorldScreen, "mList");
		DrawableObject first = worlds.get(0);
		DrawableObject second = worlds.get(1);
		float[] from = screenPoint(first);
		// The drag spans the gap between the two plaques in screen pixels. Example: plaques 200
		// units apart at GameScale 1.5 give a 300 pixel drag to the left.
		float[] to = { from[0] - (second.position.X - first.position.X) * ObjectRegistry.camera.GameScale, from[1] };
		touch(MotionEvent.ACTION_DOWN, from);
		// A frame after each event lets the canvas thread take that touch before the next one
		// arrives.
		frames(2);
		touch(MotionEvent.ACTION_MOVE, to);
		frames(2);
		touch(MotionEvent.ACTION_UP, to);
		// Waits for both the index and the exact centred position, since the slider may still be
		// moving after the index changes.
		waitFor("world 2 in the centre", () -> worlds.getCurrentIndex() == 1 && second.position.X == worlds.position.X);
		return second;
	}

	@After
	public void closeMenu() throws InterruptedException {
		if (mController != null) {
			// destroy reaches onDestroy, which stops the canvas view.
			mController.pause().stop().destroy();
		}
		// The canvas thread leaves its loop after its current pass
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if ("GrowCanvasView".equals(t.getName())) {
				// Up to 5 seconds, so the thread is gone before the next test builds its own.
				t.join(5000);
			}
		}
	}

	protected static ShadowCanvasSurfaceView.CanvasHolder surface() {
		return (ShadowCanvasSurfaceView.CanvasHolder) ObjectRegistry.growCanvasView.getHolder();
	}

	/** Lets the menu clock run while the canvas thread draws, until the condition holds */
	protected static void waitFor(String what, BooleanSupplier condition) {
		// 20 seconds before the test fails.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			// Idling moves Robolectric's clock and runs messages posted to the UI thread; the
			// sleep gives the canvas thread real time to run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the canvas thread has drawn and posted n more frames */
	protected static void frames(int n) {
		// Counted from now, so frames already posted before the call don't count.
		int target = surface().getPostedFrames() + n;
		waitFor(n + " frames", () -> surface().getPostedFrames() >= target);
	}

	/** The game the menu starts, once its fade has ended */
	protected Intent startedGame() {
		Intent[] started = new Intent[1];
		// The array lets the lambda keep the intent; getNextStartedActivity takes it off
		// Robolectric's queue.
		waitFor("a game to start", () -> (started[0] = shadowOf(mController.get()).getNextStartedActivity()) != null);
		assertEquals(GrowActivity.class.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	/** A press and release on the object's centre, as a finger gives it */
	protected void tap(DrawableObject button) {
		float[] at = screenPoint(button);
		touch(MotionEvent.ACTION_DOWN, at);
		// Frames between down and up let the canvas thread see the press before the release.
		frames(2);
		touch(MotionEvent.ACTION_UP, at);
		frames(2);
	}

	/** A tap on a slider's plaque once it takes one: the slider makes only its centred plaque pressable */
	protected void tapWhenPressable(DrawableObject plaque) {
		waitFor("the plaque to take a tap", () -> ((ButtonUI) plaque).isPressable);
		tap(plaque);
	}

	protected void touch(int action, float[] at) {
		long now = SystemClock.uptimeMillis();
		// Metadata state 0; x and y are view pixels from screenPoint.
		MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
		mController.get().dispatchTouchEvent(event);
		event.recycle();
	}

	protected void pressBack() {
		// Down, then up: Activity calls onBackPressed when back is released.
		mController.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mController.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Screen pixels (y down) of an object's centre, through the menu camera */
	protected static float[] screenPoint(DrawableObject o) {
		CameraEntity cam = ObjectRegistry.camera;
		float x = o.position.X;
		float y = o.position.Y;
		if (!o.isScreenSpace) {
			// Example: x 120 with the camera at 100, GameScale 2 and a half width of 400 gives
			// 440.
			x = (x - cam.position.X) * cam.GameScale + cam.getHalfWidth();
			y = (y - cam.position.Y) * cam.GameScale + cam.getHalfHeight();
		}
		// The game's y grows upwards, so it is flipped: y 100 in a view 480 high becomes 380.
		return new float[] { x, ObjectRegistry.contextParameters.viewHeight - y };
	}

	/** Waits until the camera has moved onto the screen */
	protected static void cameraOn(Screen screen) {
		// Exact equality, so the wait ends only once the camera has stopped on the screen's
		// position.
		waitFor("the camera on " + screen.getClass().getSimpleName(),
				() -> ObjectRegistry.camera.position.X == screen.position.X
						&& ObjectRegistry.camera.position.Y == screen.position.Y);
	}

	/** A drawn part the screen keeps in a field of its own */
	protected static DrawableObject part(Object owner, String name) {
		// Throws ClassCastException when the field holds something other than a DrawableObject.
		return (DrawableObject) field(owner, name);
	}
}

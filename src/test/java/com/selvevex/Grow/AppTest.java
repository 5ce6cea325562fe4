package com.selvevex.Grow;

import android.widget.EditText;
import android.widget.TextView;

import com.selvevex.Grow.Game.GameInfo;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Base of the app's tests: each test starts on a fresh host with no database open, as the app
 * does on its first start. The app keeps its database and systems in static fields, which
 * outlive Robolectric's per-test application, so they are cleared here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void freshApp() {
		// Null makes the next activity create and open a new database, since both activities check
		// for null.
		GameInfo.database = null;
		// Robolectric's MediaPlayer knows no media unless told; every sound is a short clip
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	protected static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A field of the object, declared in its class or higher up, whatever its access */
	protected static Object field(Object object, String name) {
		// Walks up the class chain, so private fields declared in superclasses such as BaseObject
		// are found.
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				// Lets private and protected fields be read.
				f.setAccessible(true);
				return f.get(object);
			} catch (NoSuchFieldException e) {
				// declared higher up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		// Reached only when no class up to Object declares the name.
		throw new AssertionError("no field " + name);
	}
}

/*
 * Holds the game's shared subsystems and objects in public static fields: the menu view, its
 * thread and activity, input, sound, vibration, time, the entity manager, spawners, the pool,
 * rendering, screens, asset libraries, physics, the camera, game info and two frame-rate counters.
 * The class has no methods, so other code assigns every field. The fields that are explicitly
 * initialised start as null, and the rest default to null, so every reader depends on the right
 * assignment having happened first. Because the fields are static, each one holds a single
 * instance for the whole process.
 */
package com.selvevex.Grow;

import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowMainMenu.GrowCanvasView;
import com.selvevex.Grow.GrowMainMenu.MainMenuThread;
import com.selvevex.Grow.Input.MyInputSystem;
import com.selvevex.Grow.Physics.PhysicsSystem;
import com.selvevex.Grow.RenderEngine.ContextParameters;
import com.selvevex.Grow.RenderEngine.LibraryDrawableAnimation;
import com.selvevex.Grow.RenderEngine.LibraryDrawableImage;
import com.selvevex.Grow.RenderEngine.LibraryPrimative;
import com.selvevex.Grow.RenderEngine.RenderSystem;
import com.selvevex.Grow.Screens.GameScreenHUD;
import com.selvevex.Grow.Screens.ScreenManager;
import com.selvevex.Grow.SoundSystem.LibrarySound;
import com.selvevex.Grow.SoundSystem.SoundSystem;
import com.selvevex.Grow.Spawner.MenuSuperSpawner;
import com.selvevex.Grow.Spawner.SuperSpawner;
import com.selvevex.Grow.Utility.FramesPerSecond;
import com.selvevex.Grow.Utility.ObjectManager;
import com.selvevex.Grow.Utility.TimeSystem;
import com.selvevex.Grow.VibrationSystem.VibrationSystem;

public class ObjectRegistry
{
	public static GrowCanvasView growCanvasView = null;
	public static MainMenuThread mainMenuThread = null;
	public static GrowMenuActivity growMenuActivity= null;

	public static MyInputSystem inputSystem = null;

	public static SoundSystem soundSystem = null;
	public static VibrationSystem vibrationSystem = null;

	public static TimeSystem timeSystem = null;
	/**
	 * Typed as ObjectManager even though the field name says entity. Callers get the ObjectManager
	 * API.
	 */
	public static ObjectManager entityManager = null;
	public static SuperSpawner superSpawner = null;
	public static SuperPool superPool = null;

	public static RenderSystem renderSystem = null;
	public static ContextParameters contextParameters = null;

	public static ScreenManager screenManager = null;
	public static GameScreenHUD hudScreen = null;

	public static LibraryPrimative primativeLibrary = null;
	public static LibraryDrawableImage drawableImageLibrary = null;
	public static LibraryDrawableAnimation animationLibrary = null;
	public static LibrarySound soundLibrary = null;

	/**
	 * No explicit initialiser, so these fields also start as null by Java default.
	 */
	public static PhysicsSystem physicsSystem;
	public static CameraEntity camera;

	public static GameInfo gameInfo;

	/**
	 * Two separate counters of the same type, so each rate is tracked independently.
	 */
	public static FramesPerSecond framesPerSecond;
	public static FramesPerSecond updatesPerSecond;

	public static  MenuSuperSpawner menuSuperSpawner;
}

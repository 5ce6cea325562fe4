package com.selvevex.Grow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selvevex.Grow.Database.GrowDatabase;
import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Game.Game;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowMainMenu.EntityManagerMenu;
import com.selvevex.Grow.GrowMainMenu.GrowCanvasView;
import com.selvevex.Grow.GrowMainMenu.MainMenuThread;
import com.selvevex.Grow.GrowMainMenu.MenuRendererSystem;
import com.selvevex.Grow.Input.MyInputSystem;
import com.selvevex.Grow.Level.MenuWorld;
import com.selvevex.Grow.Physics.PhysicsSystem;
import com.selvevex.Grow.RenderEngine.ContextParameters;
import com.selvevex.Grow.RenderEngine.LibraryDrawableImage;
import com.selvevex.Grow.RenderEngine.LibraryPrimativeBitmap;
import com.selvevex.Grow.Screens.ScreenManager;
import com.selvevex.Grow.SoundSystem.LibrarySound;
import com.selvevex.Grow.SoundSystem.SoundSystem;
import com.selvevex.Grow.Spawner.MenuSuperSpawner;
import com.selvevex.Grow.Utility.TimeSystem;
import com.selvevex.Grow.VibrationSystem.VibrationSystem;

/**
 * Canvas menu: builds the menu's own registry objects, runs the canvas thread and starts games
 * with the mode, world and level chosen on its screens.
 */
public class GrowMenuActivity extends Activity
{
    /** Chosen on the menu screens and sent to GrowActivity by startGame */
    public static int Mode = 0;
    /**
     * The same defaults as GrowActivity's intent extras: mode 0, world 1, level 1.
     */
    public static int World = 1;
    public static int Level = 1;

    /** Shows the press logo instead of the game logo */
    public static final boolean IS_PRESS_RELEASE = false;

    /** Name typed on the leaderboard screen */
    public EditText inputField;

    private GrowCanvasView mGrowCanvasView;

    /**
     * The menu's registry objects, put back when the menu resumes after a game replaced them.
     */
    private ContextParameters mContextParameters;
    private CameraEntity mCamera;
    private MenuRendererSystem mRenderSystem;
    private LibraryPrimativeBitmap mPrimativeLibrary;
    private LibraryDrawableImage mDrawableImageLibrary;
    private EntityManagerMenu mEntityManager;
    private ScreenManager mScreenManager;
    private TimeSystem mTimeSystem;
    private PhysicsSystem mPhysicsSystem;
    private MyInputSystem mInputSystem;
    private SuperPool mSuperPool;
    private MenuWorld mWorld;

    /** Sent from the canvas thread to show the name field */
    public Handler showInputField = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper, since views may only be changed on the UI thread.
            inputField.setVisibility(View.VISIBLE);
            inputField.requestFocus();
        }
    };

    /** Sent from the canvas thread to hide the name field and its keyboard */
    public Handler disableInputField = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // GONE alone leaves the soft keyboard up, so it is hidden through the field's window
            // token.
            inputField.setVisibility(View.GONE);
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflating the canvas view clears GrowCanvasView.isResourceReady
        setContentView(R.layout.growmenu);

        mGrowCanvasView = (GrowCanvasView) findViewById(R.id.grow_canvas_view);
        // The handlers use inputField with no null check, so it is found here before the canvas
        // thread can send to them.
        inputField = (EditText) findViewById(R.id.name_input);

        // The screens and the pools read the database
        if (GameInfo.database == null)
        {
            GameInfo.database = new GrowDatabase(this);
            GameInfo.database.open();
        }
        else
        {
            GameInfo.database.open();
        }

        ObjectRegistry.growMenuActivity = this;
        ObjectRegistry.growCanvasView = mGrowCanvasView;
        ObjectRegistry.mainMenuThread = new MainMenuThread(this);

        // View-to-game scaling, as the game builds it
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        mContextParameters = Game.createContextParameters(this, dm);

        mCamera = new CameraEntity();
        // Same scale and view size as the context parameters, so the camera and the view agree on
        // what is on screen.
        mCamera.GameScale = mContextParameters.gameScale;
        mCamera.setViewSize(mContextParameters.viewWidth, mContextParameters.viewHeight);

        mRenderSystem = new MenuRendererSystem();
        mPrimativeLibrary = new LibraryPrimativeBitmap(getResources());
        mDrawableImageLibrary = new LibraryDrawableImage();
        mEntityManager = new EntityManagerMenu();
        mScreenManager = new ScreenManager();
        mTimeSystem = new TimeSystem();
        mPhysicsSystem = new PhysicsSystem();
        mInputSystem = new MyInputSystem();
        mSuperPool = new SuperPool();
        mWorld = new MenuWorld();

        // Must come before preloadTextures and allocate, which reach the libraries and the pool
        // through the registry.
        putRegistryObjects();
        // The number glyphs are loaded before the pools are filled: each pooled DrawableNumber
        // reads them through the registry when it is built
        ObjectRegistry.primativeLibrary.preloadTextures();
        ObjectRegistry.superPool.allocate();

        // Needs the primative library for its bubble texture
        ObjectRegistry.menuSuperSpawner = new MenuSuperSpawner();

        // Kept across activities, like the game does
        if (ObjectRegistry.vibrationSystem == null)
        {
            ObjectRegistry.vibrationSystem = new VibrationSystem(this);
        }
        if (ObjectRegistry.soundSystem == null)
        {
            ObjectRegistry.soundSystem = new SoundSystem(this);
        }
        if (ObjectRegistry.soundLibrary == null)
        {
            ObjectRegistry.soundLibrary = new LibrarySound();
        }

        // Everything the canvas thread preloads and allocates is in place
        GrowCanvasView.isResourceReady = true;
        mGrowCanvasView.doStart();
    }

    /**
     * Sets the menu's own objects in the registry; a game sets its own in the same fields.
     */
    private void putRegistryObjects()
    {
        ObjectRegistry.contextParameters = mContextParameters;
        ObjectRegistry.camera = mCamera;
        ObjectRegistry.renderSystem = mRenderSystem;
        ObjectRegistry.primativeLibrary = mPrimativeLibrary;
        ObjectRegistry.drawableImageLibrary = mDrawableImageLibrary;
        ObjectRegistry.entityManager = mEntityManager;
        ObjectRegistry.screenManager = mScreenManager;
        ObjectRegistry.timeSystem = mTimeSystem;
        ObjectRegistry.physicsSystem = mPhysicsSystem;
        ObjectRegistry.inputSystem = mInputSystem;
        ObjectRegistry.superPool = mSuperPool;
        // The world is held in GameInfo rather than the registry, but a game replaces it just the
        // same.
        GameInfo.world = mWorld;
    }

    /**
     * Called on the canvas thread once a level or survival world is chosen.
     */
    public void startGame()
    {
        Intent i = new Intent(this, GrowActivity.class);
        i.putExtra("mode", Mode);
        i.putExtra("world", World);
        i.putExtra("level", Level);
        // With SINGLE_TOP, Android hands the intent to a GrowActivity already on top instead of
        // stacking a second one.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @Override
    protected void onPause()
    {
        // Drawing stops before the activity pauses; onResume lets it run again only after the
        // registry is put back.
        mGrowCanvasView.setPause(true);
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // On the first resume the canvas thread is still loading from doStart
        if (!ObjectRegistry.mainMenuThread.isNewThread())
        {
            // A game replaced the registry's objects with its own, so they are restored before the
            // thread and view run again.
            putRegistryObjects();
            ObjectRegistry.mainMenuThread.onResume();
            mGrowCanvasView.doStartFromResume();
            // Last: drawing resumes only once the registry, the thread and the view are all back
            // in place.
            mGrowCanvasView.setPause(false);
        }
    }

    @Override
    public void onBackPressed()
    {
        // True when the last screen handled back, which leaves the menu
        if (ObjectRegistry.mainMenuThread.doBackButton())
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy()
    {
        // The canvas thread is stopped first. Then the shared database is closed, and the next
        // onCreate opens it again.
        mGrowCanvasView.doStop();
        GameInfo.database.close();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Goes to the registry's input system, which is the menu's own while putRegistryObjects
        // holds.
        return ObjectRegistry.inputSystem.onTouchEvent(event);
    }
}

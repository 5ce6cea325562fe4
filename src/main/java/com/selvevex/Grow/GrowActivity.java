package com.selvevex.Grow;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.selvevex.Grow.Database.GrowDatabase;
import com.selvevex.Grow.Game.Game;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.SoundSystem.LibrarySound;
import com.selvevex.Grow.SoundSystem.SoundSystem;

/**
 * Hosts one game on a GLSurfaceView: reads mode, world, level and difficulty from the intent,
 * starts the load screen and hands the game's renderer to the view.
 */
public class GrowActivity extends Activity
{
    /** The running activity, finished by doFinish from the game thread */
    private static GrowActivity mActivity;

    private GLSurfaceView mGLSurfaceView;
    private Game mGame;

    /**
     * Called from the game thread by the HUD, win, fail and survival end screens; the activity is
     * finished on the UI thread.
     */
    public static void doFinish()
    {
        // Only valid after a GrowActivity's onCreate has run; before that mActivity is null and
        // this throws.
        final GrowActivity activity = mActivity;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grow);
        // Set before the game is built, so doFinish can reach this activity from the game thread.
        mActivity = this;

        mGLSurfaceView = (GLSurfaceView) findViewById(R.id.myGlSurfaceView);

        // The game threads read the database, so it is opened before the game is built
        if (GameInfo.database == null)
        {
            GameInfo.database = new GrowDatabase(this);
            GameInfo.database.open();
        }
        else
        {
            // The object outlives activities, since onDestroy only closes it; each create opens it
            // again.
            GameInfo.database.open();
        }

        // Kept across games; the bootstrap stops the sound system when it resets the game thread
        if (ObjectRegistry.soundSystem == null)
        {
            ObjectRegistry.soundSystem = new SoundSystem(this);
        }
        if (ObjectRegistry.soundLibrary == null)
        {
            ObjectRegistry.soundLibrary = new LibrarySound();
        }

        // Defaults for an intent without extras: mode 0, world 1, level 1, the same as the menu's
        // start values.
        int mode = getIntent().getIntExtra("mode", 0);
        int world = getIntent().getIntExtra("world", 1);
        int level = getIntent().getIntExtra("level", 1);
        // A negative difficulty keeps each level's own; the canvas menu sends none
        GameInfo.tempDifficulty = getIntent().getFloatExtra("difficulty", -1.0f);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The bootstrap builds the renderer and starts the load screen thread, which later runs
        // Game.bootstrap; the renderer's callback then starts the game
        mGame = new Game();
        mGame.loadScreenManagerBootstrap(this, dm, mode, world, level);

        // Last: the GL thread starts drawing with the registry objects set above
        mGLSurfaceView.setRenderer(mGame.getRenderer());
    }

    @Override
    protected void onPause()
    {
        // When leaving for good, the game's threads stop here: they draw through the shared
        // registry, which the screen that comes back resumes with its own objects
        if (isFinishing())
        {
            mGame.stop();
        }
        else
        {
            mGame.pause();
        }
        // Wakes the GL thread waiting for a draw queue, so the view can pause it
        mGame.getRenderer().onPause();
        mGLSurfaceView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The reverse of onPause: the view resumes before the game reloads its textures.
        mGLSurfaceView.onResume();
        // The GL context may have been lost while paused, so textures are loaded again
        mGame.resumeFromFocusChange();
    }

    @Override
    protected void onDestroy()
    {
        // When finishing, onPause has already called stop(), so on that path stop() runs twice.
        mGame.stop();
        GameInfo.database.close();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Touches go to whichever input system is in the shared registry, so they reach the last
        // one put there.
        return ObjectRegistry.inputSystem.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event)
    {
        return ObjectRegistry.inputSystem.onTrackballEvent(event);
    }
}

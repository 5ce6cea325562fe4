/*
 * Wraps one touch control, passing update, draw and reset on to it, and joins or leaves the UI
 * layer based on mIsActive, so repeated activate or deactivate calls change the layer only once.
 * allocate must run before the other calls, since they use the control it creates.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.UI.TouchControlUI;

public class GameScreenPlayerScreen extends Screen {
    public TouchControlUI mTouchControl;

    @Override
    public void activate() {
        if (!mIsActive) {
            ObjectRegistry.screenManager.addToUILayer(this);
            mIsActive = true;
        }
    }

    @Override
    public void deactivate() {
        if (mIsActive) {
            mIsActive = false;
            ObjectRegistry.screenManager.removeFromUILayer(this);
        }
    }

    @Override
    public void update() {
        mTouchControl.update();
    }

    @Override
    public void scheduleForDraw() {
        mTouchControl.scheduleForDraw();
    }

    @Override
    public void preloadTextures() {
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_control_area);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_control_circle);
    }

    @Override
    public void allocate() {
        // The control is created here, so update, draw and reset need allocate to have run.
        mTouchControl = new TouchControlUI();
    }

    @Override
    public void reset() {
        mTouchControl.reset();
    }

    @Override
    public void doScreenAction(int actionCode) {

    }
}

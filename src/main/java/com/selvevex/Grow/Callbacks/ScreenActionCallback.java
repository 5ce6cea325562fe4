/*
 * Callback that passes one integer action code to a screen's doScreenAction when fired. The screen
 * and code are fixed at construction but can be replaced through set, so one instance can be
 * retargeted.
 */
package com.selvevex.Grow.Callbacks;

import com.selvevex.Grow.Screens.Screen;

public class ScreenActionCallback implements GenericCallback {

    // ----------------------------------------------------------------------------------------------------
    private Screen mScreen;
    private int mAction;

    // ----------------------------------------------------------------------------------------------------
    /**
     * Constructor
     * @param _action
     */
    public ScreenActionCallback(Screen _screen, int _action) {
        mScreen = _screen;
        mAction = _action;
    }

    // ----------------------------------------------------------------------------------------------------
    /**
     * Sets the callbacks screen and action
     */
    public void set(Screen _screen, int _action) {
        mScreen = _screen;
        mAction = _action;
    }

    // ----------------------------------------------------------------------------------------------------
    /**
     * Performs the stored action on the screen
     */
    @Override
    public void doCallback() {
        // A null screen makes the callback do nothing instead of throwing.
        if (mScreen != null)
            mScreen.doScreenAction(mAction);
    }
}

/*
 * Callback that activates one screen, fixed at construction; each doCallback call activates it
 * again.
 */
package com.selvevex.Grow.Callbacks;

import com.selvevex.Grow.Screens.Screen;

public class ActivateScreenCallback implements GenericCallback {

    // ----------------------------------------------------------------------------------------------------
    private Screen screen;

    // ----------------------------------------------------------------------------------------------------
    /**
     * Constructor
     */
    public ActivateScreenCallback(Screen _screen) {
        screen = _screen;
    }

    // ----------------------------------------------------------------------------------------------------
    /**
     * Activates the screen
     */
    @Override
    public void doCallback() {
        // There is no null check here, so the screen given to the constructor must be non-null.
        screen.activate();
    }
}

/*
 * Callback that pops the main menu thread's current screen each time it fires; it holds no state
 * of its own.
 */
package com.selvevex.Grow.Callbacks;

import com.selvevex.Grow.ObjectRegistry;

public class DebugCallback implements GenericCallback {

    // ----------------------------------------------------------------------------------------------------
    /**
     * Constructor
     */
    public DebugCallback() {
    }

    // ----------------------------------------------------------------------------------------------------
    /**
     * Pops the current screen of the main menu
     */
    @Override
    public void doCallback() {
        ObjectRegistry.mainMenuThread.popScreen();
    }
}

/*
 * Single-method action interface implemented by the callbacks, which each run their action in
 * doCallback.
 */
package com.selvevex.Grow.Callbacks;

public interface GenericCallback {

    // ----------------------------------------------------------------------------------------------------
    /**
     * Performs the callback's action
     */
    void doCallback();
}

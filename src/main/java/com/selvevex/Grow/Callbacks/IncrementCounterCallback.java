/*
 * Callback that only counts how many times it has fired, in the public counter, which starts at
 * zero and can be read or reset directly by callers.
 */
package com.selvevex.Grow.Callbacks;

import com.selvevex.Grow.Screens.ActionScreen;

public class IncrementCounterCallback implements GenericCallback {

    // ----------------------------------------------------------------------------------------------------
    public ActionScreen actionScreen;
    public int counter = 0;

    // ----------------------------------------------------------------------------------------------------
    /**
     * Increments the counter
     */
    @Override
    public void doCallback() {
        counter = counter + 1;
    }
}

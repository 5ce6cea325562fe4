package com.selvevex.Grow.Callbacks;

import com.selvevex.Grow.Game.GameInfo;

/**
 * Callback for the load screen's ok button.
 */
public class StartFromLoadScreenCallback implements GenericCallback {

    // ----------------------------------------------------------------------------------------------------
    /**
     * Starts the game after the ok button is pressed on the load screen.
     */
    @Override
    public void doCallback() {
        //the ok messagebox was hit, so load the game
        GameInfo.gameThread.startGameFromLoadScreen();
    }
}

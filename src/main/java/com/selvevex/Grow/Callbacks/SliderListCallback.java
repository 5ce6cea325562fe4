package com.selvevex.Grow.Callbacks;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.UI.SliderListHorUI;

/**
 * Forwards a press to the slider list with the item bound at construction.
 */
public class SliderListCallback implements GenericCallback {

    // ----------------------------------------------------------------------------------------------------
    private SliderListHorUI mList;
    private BaseObject mItem;

    // ----------------------------------------------------------------------------------------------------
    /**
     * Constructor
     */
    public SliderListCallback(SliderListHorUI _list, BaseObject _item) {
        mList = _list;
        mItem = _item;
    }

    // ----------------------------------------------------------------------------------------------------
    /**
     * This command is given if the user presses an option on the screen.  The action will be performed on the
     * last element that was scrolled onto the screen
     */
    @Override
    public void doCallback() {
        // Passes the bound item rather than looking up the current one; the list decides what to
        // act on.
        mList.doActionCallback(mItem);
    }
}

/*
 * Button that runs a supplied callback when a press completes in the ready state, then shows the
 * second state image; every other button event does nothing. setCallback has to be called before
 * the first press, since the callback is invoked without a null check.
 */
package com.selvevex.Grow.UI;

import com.selvevex.Grow.Callbacks.GenericCallback;

public class ButtonCallback extends ButtonUI {
	
	GenericCallback callback;

	
	public ButtonCallback() {
		super();
		scrollFactor = 1;
		this.isPressable = true;
	}

	public ButtonCallback(int x, int y) {
		super();
		scrollFactor = 1;
		this.isPressable = true;
		
		setPosition(x,y);
		
		
	}
	
	public void setCallback(GenericCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onButtonPressReady() {
		callback.doCallback();
		setImage(mStateImages[1]);
	}

	@Override
	public void onButtonReleaseReady() {	
	}

	@Override
	public void onButtonReleaseInactive() {
	}

	@Override
	public void onButtonPressInactive() {	
	}

	@Override
	public void onButtonDown() {
		
	}
	
}

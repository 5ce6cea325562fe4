/*
 * Runs a callback once, when the timer's time is up. The timer advances by the shared frame delta.
 */
package com.selvevex.Grow.Utility;

import com.selvevex.Grow.Callbacks.GenericCallback;

public final class TimerCallback extends Timer
{
	public GenericCallback callback;
	
	public TimerCallback(long time)
	{
		super(time);
	}

	/**
	 * The target time stays at 0, so a callback set here fires on the next update.
	 */
	public TimerCallback()
	{
	}
	
	public void setCallback(GenericCallback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public void update()
	{
		super.update();
		if(isTimeUp() && callback != null)
		{
			callback.doCallback();
			// The callback is cleared so that it fires only once. The elapsed time keeps growing
			// afterwards.
			this.callback = null;
		}
	}
}

/*
 * Pairs a raw resource ID with the sound pool ID returned when it was loaded.
 */
package com.selvevex.Grow.SoundSystem;

import com.selvevex.Grow.BaseObject;

public class Sound extends BaseObject {

	public int resource;
	public int soundId;
	
	@Override
	public void reset() {
	}

}

/*
 * Caches Sound handles by raw resource ID and loads each one through the shared sound system,
 * either on first request or up front in preload. getSound and preloadSound both fill the same
 * table. release frees the sound system's pool and empties the table, so later lookups load again.
 */
package com.selvevex.Grow.SoundSystem;

import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;

import java.util.Hashtable;

public final class LibrarySound {

	/**
	 * Keyed by raw resource ID. Hashtable rejects null values, so if load returns null, put
	 * throws.
	 */
	private Hashtable<Integer, Sound> mSoundTable;

	public LibrarySound() {
		mSoundTable = new Hashtable<Integer, Sound>();
	}

	public void preload() {
		preloadSound(R.raw.coin);
		preloadSound(R.raw.pop);
		preloadSound(R.raw.slam_door);
		preloadSound(R.raw.chime);
		preloadSound(R.raw.bubble_machine);
		preloadSound(R.raw.harp);
		preloadSound(R.raw.click);
		preloadSound(R.raw.cashregister);
		preloadSound(R.raw.water_drain);
		preloadSound(R.raw.ocean_wave);
		preloadSound(R.raw.water_paddle);
		preloadSound(R.raw.underwater_noise);
		preloadSound(R.raw.eat_chomp);
		preloadSound(R.raw.eat_gulp);
		preloadSound(R.raw.chime);
		preloadSound(R.raw.water_jar);
		preloadSound(R.raw.star1);
		preloadSound(R.raw.star2);
		preloadSound(R.raw.star3);
		preloadSound(R.raw.tick);
	}

	/**
	 * 
	 * @param resourceID
	 *            Android raw resource ID
	 */
	private Sound addSound(int resourceID, Sound sound) {
		mSoundTable.put(resourceID, sound);
		return sound;
	}

	/**
	 * Loads every time and replaces any entry already stored for the ID.
	 */
	public void preloadSound(int resourceID) {
		Sound sound = ObjectRegistry.soundSystem.load(resourceID);
		addSound(resourceID, sound);
	}

	public Sound getSound(int resourceID) {
		Sound toRet = mSoundTable.get(resourceID);

		// On a cache miss, load now so the next call for the same ID finds it.
		if (toRet == null) {
			Sound sound = ObjectRegistry.soundSystem.load(resourceID);
			toRet = addSound(resourceID, sound);
		}

		return toRet;
	}

	public void init() {
	}

	public void release() {
		ObjectRegistry.soundSystem.release();

		// The old pool is gone, so the cached sound IDs no longer refer to anything. Clearing the
		// table makes getSound reload into the new pool.
		mSoundTable.clear();

		System.gc();
	}

}

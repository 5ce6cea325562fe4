package com.selvevex.Grow.SoundSystem;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * Wraps one SoundPool for short effects and up to ten MediaPlayers for music, with up to eight
 * looping effect streams tracked for pause, resume and stop.
 */
public final class SoundSystem {
	private Context mContext;
	private SoundPool mSoundPool;
	private static final int MAX_STREAMS = 8;
	private int[] mLoopingStreams = new int[MAX_STREAMS];
	private MediaPlayer[] mMusicPlayer = new MediaPlayer[10];
	private boolean mSoundEnabled;
	
	public SoundSystem(Context context) {
		// setup the sound pool
		mSoundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		
		// set all looping stream id's to -1
		for (int x = 0; x < mLoopingStreams.length; ++x) {
			// -1 marks a free slot; addLoopingStream treats any negative value as empty.
			mLoopingStreams[x] = -1;
		}
		mContext = context;
		mSoundEnabled = true;
	}
	
	/*
	 * Play a song from the beginning
	 */
	public MediaPlayer playMusic(int resourceID, boolean repeat) {
		MediaPlayer mp = new MediaPlayer();
		mp = MediaPlayer.create(mContext, resourceID);
		if (repeat) {
			mp.setLooping(true);			
		}
		// If all ten music slots are full, the player still starts but is not tracked, so pause
		// and stop will not reach it.
		mp.start();
		addMusicStream(mp);
		return mp;
	}
	
	/*
	 * Set whether or not sounds should continue playing
	 */
	public void setSound(boolean enable) {
		mSoundEnabled = enable;
		if (!enable) {
			pause();
		} else {
			resume();
		}
	}
	
	public boolean isSoundEnabled() {
		return mSoundEnabled;
	}
	
	/*
	 * Load a sound into the pool from a resource
	 */
	public Sound load(int resource) {
		Sound result = null;
		// Returns null when there is no context, and callers then cache that null.
		if (mContext != null) {
			result = new Sound();
			result.resource = resource;
			result.soundId = mSoundPool.load(mContext,resource,1);
		}
		return result;
	}
	
	/*
	 * Release the sound pool resources
	 */
	public void release() {
		// Stopping first clears the looping stream IDs and music slots, which belong to the pool
		// and players being discarded.
		stop();
		mSoundPool.release();
		// A fresh pool is created so the system stays usable after release; sounds must be loaded
		// again.
		mSoundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
	}
	
	/*
	 * Pause all active sounds
	 */
	public final synchronized void pause() {
		// pause all looping streams
		for (int x = 0, count = mLoopingStreams.length; x < count; ++x) {
			mSoundPool.pause(mLoopingStreams[x]);
		}
		for (int x = 0, count = mMusicPlayer.length; x < count; ++x) {
			MediaPlayer mp = mMusicPlayer[x];
			if (mp != null) {
				mp.pause();
			}
		}
		
	}
	
	/*
	 * Resume all paused sounds
	 */
	public final synchronized void resume() {
		// Resume does nothing while sound is disabled, so setSound(true) must set the flag before
		// calling it.
		if (mSoundEnabled) {
			for (int x = 0, count = mLoopingStreams.length; x < count; ++x) {
				mSoundPool.resume(mLoopingStreams[x]);
			}
			for (int x = 0, count = mMusicPlayer.length; x < count; ++x) {
				MediaPlayer mp = mMusicPlayer[x];
				if (mp != null) {
					mp.start();
				}
			}
		}
	}
	
	/*
	 * Stop the sound system
	 */
	public final void stop() {
		for (int x = 0, count = mLoopingStreams.length; x < count; ++x) {
			mSoundPool.stop(mLoopingStreams[x]);
			mLoopingStreams[x] = -1;
		}
		for (int x = 0, count = mMusicPlayer.length; x < count; ++x) {
			MediaPlayer mp = mMusicPlayer[x];
			if (mp != null) {
				mp.stop();
			}
			// Slots are emptied, so stopped players are not resumed later.
			mMusicPlayer[x] = null;
		}
	}
	
	/*
	 * Set the volume for the given stream
	 */
	public final synchronized void setVolume(int streamID, float volume) {
		mSoundPool.setVolume(streamID, volume, volume);
	}
	
	/*
	 * Play a sound
	 */
	public final synchronized int play(Sound sound, boolean loop) {
		int stream = -1;
		// Looping sounds start even when sound is disabled, but paused, so enabling sound later
		// resumes them.
		if (mSoundEnabled || loop) {
			stream = mSoundPool.play(sound.soundId, 1.0f, 1.0f, 0, loop ? -1 : 0, 1.0f);
			if (!mSoundEnabled) {
				mSoundPool.pause(stream);
			}
			if (loop) {
				addLoopingStream(stream);
			}
		}
		return stream;
	}
	
	/*
	 * Play a sound with options
	 */
	public final synchronized int play(Sound sound, boolean loop, int priority, float volume, float rate) {
		int stream = -1;
		// Unlike the two-argument play, looping sounds are skipped entirely while sound is
		// disabled, so they will not appear when sound is enabled again.
		if (mSoundEnabled) {
			stream = mSoundPool.play(sound.soundId, volume, volume, priority, loop ? -1 : 0, rate);
			if (loop) {
				addLoopingStream(stream);
			}
		}
		return stream;
	}
	
	/*
	 * Add a music stream
	 */
	private void addMusicStream(MediaPlayer mp) {
		// Stops at the first empty slot or an existing entry for the same player, so a player is
		// never stored twice.
		for (int x = 0, count = mMusicPlayer.length; x < count; ++x) {
			if (mMusicPlayer[x] == null) {
				mMusicPlayer[x] = mp;
				break;
			} else if (mMusicPlayer[x] == mp) {
				break;
			}
		}
	}
	
	/*
	 * Add a looping stream
	 */
	private void addLoopingStream(int stream) {
		// find a slot for the looping stream
		for (int x = 0, count = mLoopingStreams.length; x < count; ++x) {
			if (mLoopingStreams[x] < 0) {
				mLoopingStreams[x] = stream;
				break;
			} else if (mLoopingStreams[x] == stream) {
				break;
			}
		}
	}

}

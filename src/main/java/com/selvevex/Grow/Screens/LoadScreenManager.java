/*
 * Chooses a loading-screen tip for the level about to start and drives it on its own thread until
 * the game is bootstrapped. getLoadScreen stores its choice in currentLoadScreen, and activate
 * must follow it because activate resets that screen and re-arms the pass flags. The run loop then
 * works as a small state machine. The first pass preloads textures and asks the renderer for a
 * texture-load callback. The second pass polls until the renderer reports textures ready, then
 * allocates and activates the screen and the fade overlay. After that, each frame updates and
 * schedules both, and the first ready frame triggers a single game bootstrap on this thread.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.StartFromLoadScreenCallback;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.PrimativeImage;
import com.selvevex.Grow.RenderEngine.Renderer;
import com.selvevex.Grow.Utility.TimeSystem;
import com.selvevex.Grow.Utility.Utility;

public class LoadScreenManager implements Runnable {
	/**
	 * Black fade overlay whose finish callback is StartFromLoadScreenCallback; its duration is set
	 * to 300 each time the second pass completes.
	 */
	public FadeBlackCallbackScreen fadeScreen;
	public LoadScreen currentLoadScreen;
	/**
	 * Private clock, installed as the global ObjectRegistry.timeSystem by activate and used to
	 * pace frames in run.
	 */
	public TimeSystem mTimeSystem;
	
	/**
	 * The loop in run exits once this is false; stopThread also clears mPaused, so a paused loop
	 * ends after its current sleep of up to 1000 ms.
	 */
	public boolean mRunning = true;
	public boolean mPaused;
	
	/**
	 * Set only when both passes are done; together with the two pass flags it selects which branch
	 * of run executes.
	 */
	private boolean mReady;
	
	private boolean mFirstPass;
	private boolean mSecondPass;
	
	/**
	 * Bootstrap happens once per manager, because mFirstRun is set only in the constructor and is
	 * never re-armed.
	 */
	private boolean mDoBootstrap;
	private boolean mFirstRun;
	
	public Renderer mRenderer;
	
	public LoadScreenManager(Renderer renderer) {
		mRenderer = renderer;
		
		mTimeSystem = new TimeSystem();
		fadeScreen = new FadeBlackCallbackScreen();
		fadeScreen.setCallback(new StartFromLoadScreenCallback());
		mFirstRun = true;
		mDoBootstrap = false;
	}
	
	/**
	 * Returns a screen fixed for this world and level, or a tip index handled by the second
	 * switch. Example: world 6, level 2 sets fnum to 0 and yields the extra-slot tip. Unlisted
	 * levels keep fnum at -1 and get a random tip.
	 */
	public LoadScreen getLoadScreen(int gameType, int world, int level) {
		int fnum;

		// Uses the caller's world, before the gameType override below can zero it.
		ObjectRegistry.animationLibrary.preloadTextures(world, true);
		
		// -1 means no tip has been chosen yet.
		fnum = -1;
		
		// Game type 1 maps world to 0, which matches no branch, so it always gets a random tip.
		if (gameType == 1) {
			world = 0;
		}
		if (world == 1) {
			switch (level) {
			//control stick
	//Level 1: animation: control stick, text: controlstick
			case 1:

				// The frames are registered as an animation keyed by the first frame's id, and the
				// screen is built with that id and animation enabled. This case skips
				// preloadTextures here; the first pass of run preloads anyway.
				PrimativeImage[] ctlAnimImgs = new PrimativeImage[] {
		    			ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_controlstick1),
						ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_controlstick2),
						ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_controlstick3)
		    			};
				ObjectRegistry.animationLibrary.addAnimation(R.drawable.loadscreen_controlstick1, ctlAnimImgs);
				
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.loadscreen_controlstick1, R.drawable.loadscreen_text_controlstick, true);
				return currentLoadScreen;
				
			//multiplier
	//Level 2: animation: multiplier, text: multiplier
			case 2:

				PrimativeImage[] multAnimImgs = new PrimativeImage[] {
	    			ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_multiplier0),
					ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_multiplier1),
					ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_multiplier2),
					ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_multiplier3),
					ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_multiplier4)
	    			};
			// The key is loadscreen_multiplier1, the same id the screen below is built with, even
			// though the frames start at multiplier0.
			ObjectRegistry.animationLibrary.addAnimation(R.drawable.loadscreen_multiplier1, multAnimImgs);
			
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.loadscreen_multiplier1, R.drawable.loadscreen_text_multiplier, true);
				return currentLoadScreen;			
				
			//red fish
			case 3:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.loadscreen_redfish, R.drawable.loadscreen_text_redfish, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
				
			//timer/progressbar
			case 4:
				currentLoadScreen = new LoadScreenLayoutTwo(R.drawable.loadscreen_progressbarfish, R.drawable.loadscreen_text_progressbarfish, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
			
			//puffer fish
			case 5:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.pufferfish_1_1, R.drawable.loadscreen_textpuffer, true);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
			
			//powerup grow
			case 6:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.shop_item_grow, R.drawable.loadscreen_text_powerupsgrow, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;

			//regular tips
			case 7:
				// 7 matches none of the tip cases 0 to 6, so it reaches the default progress-bar
				// timer screen.
				fnum = 7;
				break;
				
			}
		} else if (world == 2) {
			switch (level) {
			//lure fish
	//Level 1: animation: lurefish_1_1, text: bait
			case 1:

				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.lurefish_1_1, R.drawable.loadscreen_textbait, true);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
				
			//player 2
			case 2:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.player_2_1, R.drawable.loadscreen_text_player2, true);
				return currentLoadScreen;

			//poweruplure
			case 3:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.shop_item_hook, R.drawable.loadscreen_text_poweruplure, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;

			//regular tips
			case 5:
				fnum = 7;
				break;
			}
		} else if (world == 3) {
			switch (level) {
			//zapster fish
	//Level 1: animation: ensnarefish_1_1, text: zapster
			case 1:

				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.ensnarefish_1_1, R.drawable.loadscreen_textzapster, true);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
				
			//powerupstun
			case 2:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.shop_item_thunder, R.drawable.loadscreen_text_powerupstun, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;

			//player 3
			case 4:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.player_3_1, R.drawable.loadscreen_text_player3, true);
				return currentLoadScreen;


			//regular tips
			case 3:
			case 9:
				fnum = 7;
				break;
			}
		}else if (world == 4) {
			///speedy fish
			switch (level) {
			//speedyfish
	//Level 1: animation: speedfish_1_1, text: speedy
			case 1:

				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.speedfish_1_1, R.drawable.loadscreen_textspeedy, true);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
				
			//player 4
			case 2:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.player_4_1, R.drawable.loadscreen_text_player4, true);
				return currentLoadScreen;

			//power up speed
			case 3:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.shop_item_rocket, R.drawable.loadscreen_text_powerupspeed, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;


			//regular tips
			case 4:
			case 9:
				fnum = 7;
				break;
			}
		} else if (world == 5) {
			///ghost fish
			switch (level) {
			//ghostfish
	//Level 1: animation: ghostfish_1_1, text: skeletor
			case 1:

				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.ghostfish_1_1, R.drawable.loadscreen_textskeletor, true);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
				
			//powerup ghost
			case 2:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.shop_item_ghostfish, R.drawable.loadscreen_text_powerupghost, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;

			//player 5
			case 3:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.player_5_1, R.drawable.loadscreen_text_player5, true);
				return currentLoadScreen;


			//regular tips
			case 5:
				fnum = 7;
				break;
			}
		} else if (world == 6) {
			switch (level) {
			//player 6
			case 1:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.player_6_1, R.drawable.loadscreen_text_player6, true);
				return currentLoadScreen;


			//extra slot tip
			case 2:
				fnum = 0;
				break;

			//regular tips
			case 6:
				fnum = 7;
				break;
			}
		} else if (world == 7) {
			switch (level) {

			//regular tips
			case 6:
				fnum = 7;
				break;
			}
		}
		
		//if none specified use a random One
		if (fnum == -1) {
		    // Uses the random tip index from Utility.getRandomInt(0, 6).
		    fnum = Utility.getRandomInt(0, 6);
		}
		
		switch (fnum) {
			case 0:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.loadscreen_powerupbox, R.drawable.loadscreen_text_extraslot, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
			case 1:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.loadscreen_shopitems, R.drawable.loadscreen_text_upgradeitems, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
			case 2:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.coin_magnet, R.drawable.loadscreen_text_coinmagnet, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
			case 3:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.shop_item_agility, R.drawable.loadscreen_text_agility, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
			case 4:
				
				PrimativeImage[] multAnimImgs = new PrimativeImage[] {
			    			ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_multiplier0),
							ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_multiplier1),
							ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_multiplier2),
							ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_multiplier3),
							ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_multiplier4)
			    			};
				ObjectRegistry.animationLibrary.addAnimation(R.drawable.loadscreen_multiplier1, multAnimImgs);
				
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.loadscreen_multiplier1, R.drawable.loadscreen_text_multiplier, true);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
			case 5:
				
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.eatsound_chomp, R.drawable.loadscreen_text_scoresize, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
				
			case 6:
				currentLoadScreen = new LoadScreenLayoutOne(R.drawable.ui_button_text_shop, R.drawable.loadscreen_text_unlockitems, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
				
			// Reached by every fnum of 7, and by any value outside 0 to 6.
			default:
				currentLoadScreen = new LoadScreenLayoutTwo(R.drawable.loadscreen_progressbarclock, R.drawable.loadscreen_text_progressbartimer, false);
				currentLoadScreen.preloadTextures();
				return currentLoadScreen;
		}
	}
	
	/**
	 * Requires currentLoadScreen to be set by getLoadScreen. Re-arming both passes makes every
	 * activation preload and allocate again before anything is drawn.
	 */
	public void activate() {
		ObjectRegistry.timeSystem = mTimeSystem;
		mFirstPass = true;
		mSecondPass = true;
		mReady = false;
		mPaused = false;
		
	    currentLoadScreen.reset();
	}
	
	/**
	 * The loop stays alive and idles in one-second sleeps until activate clears mPaused.
	 */
	public void deactive() {
		currentLoadScreen.deactivate();
		mPaused = true;
	}
	
	public void stopThread() {
		mRunning = false;
		mPaused = false;
	}
	
	public byte isLoading() {
		return currentLoadScreen.isLoading();
	}
	
	/**
	 * Runs until stopThread. Each non-paused iteration executes exactly one branch, swaps render
	 * buffers and paces the frame.
	 */
	public void run() {
		while(mRunning) {
			if(!mPaused) {
				mTimeSystem.update(false);
	
				// The flag is set at the end of the first ready frame, so bootstrap runs on the
				// next iteration, after that frame has been swapped.
				if(mDoBootstrap){
					mDoBootstrap = false;
					GameInfo.game.bootstrap();
				}
				
				if(!mFirstPass && !mSecondPass && mReady) {
					// Blocks until the renderer finishes its current draw before the screens
					// update and schedule the next frame.
					mRenderer.waitDrawingComplete();
		            currentLoadScreen.update();
		            fadeScreen.update();
	
		            currentLoadScreen.scheduleForDraw();
		            if(fadeScreen.isActive()) {
		                fadeScreen.scheduleForDraw();
		            }
		            
		            if(mFirstRun) {
		            	mFirstRun = false;
		            	mDoBootstrap = true;
		            }
				} else if (mFirstPass) {
		            // Clearing the flag first makes the second pass wait for this request's
		            // callback, not one from an earlier load.
		            mRenderer.TexturesReady = false;
		            
		            //preload the textures we need
		            currentLoadScreen.preloadTextures();
		            fadeScreen.preloadTextures();
		            mRenderer.requestTextureLoadCallback();
	
		            mFirstPass = false;
				} else if (mSecondPass) {
					// Polled once per iteration; until the renderer sets the flag, the loop only
					// swaps and sleeps.
					if(mRenderer.TexturesReady){
			            //All Textures are now valid, so allocate all components
		                fadeScreen.allocate();
		                fadeScreen.setTimeToFinish(300);
	
		                currentLoadScreen.allocate();
		                currentLoadScreen.activate();
	
		                mSecondPass = false;
		            
		                mReady = true;
					}    
				}
				
				// Runs in every non-paused iteration, including both loading passes.
				ObjectRegistry.renderSystem.swap(mRenderer, ObjectRegistry.camera);
				
				// Pads each frame to about 16 ms. Example: a 10 ms frame sleeps 6 ms, while a
				// frame of 16 ms or more does not sleep at all.
				long finalDelta = mTimeSystem.getFinalDelta();
	            if(finalDelta < 16) {
	                try {Thread.sleep(16 - finalDelta);} catch(InterruptedException ex) {}
	            }
	            mTimeSystem.resetTimer();
	            
			} else {
				// Interruptions are ignored, so stopThread takes effect only after this sleep
				// ends.
				try {Thread.sleep(1000);} catch(InterruptedException ex) {}
            }
		}
	}
}

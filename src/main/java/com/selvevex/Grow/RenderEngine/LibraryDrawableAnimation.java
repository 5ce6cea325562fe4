/*
 * Builds and serves frame sequences for animations: a table maps a resource ID to an array of
 * PrimativeImage frames, and DrawableAnimation objects are set up from those arrays on request.
 * preloadTextures fills the table by asking ObjectRegistry.primativeLibrary for each frame,
 * choosing the sets from the world number and the loadAll flag, while addAnimation adds or
 * replaces single entries. The getters look up an array by ID and return the raw array, a newly
 * constructed animation, or one taken from a pool of 512, so the table must be filled before
 * lookups can succeed. A lookup for an ID with no entry gives null rather than failing.
 */
package com.selvevex.Grow.RenderEngine;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.Utility.BaseObjectPool;

import java.util.Hashtable;

public class LibraryDrawableAnimation
{
	public static final int LOADSCREEN = 100;
	
	/**
	 * Most entries are keyed by the resource ID of their first frame, but the bubble frames are
	 * stored under R.drawable.bubble_80. Hashtable rejects null keys and values, and a second put
	 * for the same ID replaces the earlier array.
	 */
	private Hashtable<Integer, PrimativeImage[]> mAnimationTable;
	/**
	 * Supplies the objects returned by both getAnimationRecyclable overloads; getAnimationNew
	 * never draws from it.
	 */
	private BaseObjectPool<DrawableAnimation> mDrawableAnimationPool;
		
	
	public LibraryDrawableAnimation()
	{
		mAnimationTable = new Hashtable<Integer, PrimativeImage[]>();
		mDrawableAnimationPool = new BaseObjectPool<DrawableAnimation>(512, DrawableAnimation.class);
	}
	
	
	/**
	 * Frames are only allocated and registered here; nothing is returned. Example with loadAll
	 * false and world 3: ensnarefish, lurefish 1 and 2, pufferfish 1 and 2, then the whole default
	 * block are registered. With loadAll true and world 3: the loadscreen and pufferfish_1 sets,
	 * then ensnarefish and player_3, and the break in case 3 ends the switch.
	 */
	public void preloadTextures(int worldToLoad, boolean loadAll)
	{
		PrimativeImage textureObj[];
		
		// This check reads the caller's loadAll before the game-mode override below, so this block
		// can still run when the switch later behaves as if loadAll were false.
		if (loadAll)
		{
			textureObj = new PrimativeImage[]
			        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_loading1),
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_loading2),
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_loading3),
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_loading4),
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_loading5),					         					         				         					         				         
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_loading6),
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_loading7),
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.loadscreen_loading8)};
			mAnimationTable.put(R.drawable.loadscreen_loading1, textureObj);

			textureObj = new PrimativeImage[]
			        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.pufferfish_1_1),
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.pufferfish_1_2),
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.pufferfish_1_3)};
			mAnimationTable.put(R.drawable.pufferfish_1_1, textureObj);
		}
		
		
		// In game mode 1 the caller's world and flag are replaced: the switch starts at case 8
		// with loadAll false and falls all the way through default, registering every fish, player
		// and shared set.
		if (GameInfo.gameMode == 1)
		{
			worldToLoad = 8;
			loadAll = false;
		}
		

		// Cases fall through so a world also loads the fish of lower worlds. With loadAll set,
		// the world's player animation is loaded and loading stops there.
		switch (worldToLoad) {
		// Cases 8, 7 and 6 share one body; without loadAll it registers nothing and control drops
		// into case 5.
		case 8:
		case 7:
		case 6:
			if (loadAll)
			{
				textureObj = new PrimativeImage[]
				        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_6_1),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_6_2),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_6_3)};
				mAnimationTable.put(R.drawable.player_6_1, textureObj);								
				break;
			}
				
		case 5:
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ghostfish_1_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ghostfish_1_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ghostfish_1_3)};
			mAnimationTable.put(R.drawable.ghostfish_1_1, textureObj);				
			
			textureObj = new PrimativeImage[]
			 {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ghostfish_2_1),
			  ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ghostfish_2_2),
			  ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ghostfish_2_3)};						
			mAnimationTable.put(R.drawable.ghostfish_2_1, textureObj);

			if (loadAll)
			{
				textureObj = new PrimativeImage[]
				        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_5_1),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_5_2),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_5_3)};
				mAnimationTable.put(R.drawable.player_5_1, textureObj);
				break;
			}


		case 4:
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.speedfish_1_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.speedfish_1_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.speedfish_1_3)};
			mAnimationTable.put(R.drawable.speedfish_1_1, textureObj);					

			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bgfish_1_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bgfish_1_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bgfish_1_3)};
			mAnimationTable.put(R.drawable.bgfish_1_1, textureObj);					
						
			if (loadAll)
			{
				textureObj = new PrimativeImage[]
				        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_4_1),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_4_2),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_4_3)};
				mAnimationTable.put(R.drawable.player_4_1, textureObj);
				break;
			}
			
		case 3:	
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ensnarefish_1_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ensnarefish_1_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ensnarefish_1_3)};
			mAnimationTable.put(R.drawable.ensnarefish_1_1, textureObj);				

			if (loadAll)
			{
				textureObj = new PrimativeImage[]
				        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_3_1),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_3_2),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_3_3)};
				mAnimationTable.put(R.drawable.player_3_1, textureObj);
				break;
			}
				
		case 2:
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.lurefish_1_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.lurefish_1_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.lurefish_1_3)};
			mAnimationTable.put(R.drawable.lurefish_1_1, textureObj);

			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.lurefish_2_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.lurefish_2_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.lurefish_2_3)};						
			mAnimationTable.put(R.drawable.lurefish_2_1, textureObj);
			
			if (loadAll)
			{
				textureObj = new PrimativeImage[]
				        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_2_1),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_2_2),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_2_3)};
				mAnimationTable.put(R.drawable.player_2_1, textureObj);
				break;
			}
		
		case 1:
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.pufferfish_1_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.pufferfish_1_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.pufferfish_1_3)};
			// This put replaces the pufferfish_1_1 array registered by the loadAll block above
			// with a newly built array.
			mAnimationTable.put(R.drawable.pufferfish_1_1, textureObj);				

			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.pufferfish_2_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.pufferfish_2_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.pufferfish_2_3)};						
			mAnimationTable.put(R.drawable.pufferfish_2_1, textureObj);
						
			if (loadAll)
			{
				textureObj = new PrimativeImage[]
				        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_1_1),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_1_2),
				         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_1_3)};
				mAnimationTable.put(R.drawable.player_1_1, textureObj);
				break;
			}
			
			
			
		// Reached by falling through case 1 when loadAll is false, or directly when worldToLoad is
		// 0 or outside 1 to 8; with loadAll true and a world from 1 to 8 a break stops the switch
		// first. It registers all six player sets, so loadAll false still yields every player
		// animation.
		default:
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_1_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_1_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_1_3)};
			mAnimationTable.put(R.drawable.player_1_1, textureObj);					

			textureObj = new PrimativeImage[]
			        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_2_1),
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_2_2),
			         ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_2_3)};
			mAnimationTable.put(R.drawable.player_2_1, textureObj);

			textureObj = new PrimativeImage[]
		        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_3_1),
			 	 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_3_2),
				 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_3_3)};
			mAnimationTable.put(R.drawable.player_3_1, textureObj);				

			textureObj = new PrimativeImage[]
		        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_4_1),
		 		 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_4_2),
		 		 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_4_3)};			
			mAnimationTable.put(R.drawable.player_4_1, textureObj);

			textureObj = new PrimativeImage[]
		        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_5_1),
		 		 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_5_2),
		 		 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_5_3)};			
			mAnimationTable.put(R.drawable.player_5_1, textureObj);					

			textureObj = new PrimativeImage[]
		        {ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_6_1),
		 		 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_6_2),
		 		 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.player_6_3)};			
			mAnimationTable.put(R.drawable.player_6_1, textureObj);				
				
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.normalfish_1_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.normalfish_1_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.normalfish_1_3)};
			mAnimationTable.put(R.drawable.normalfish_1_1, textureObj);
			
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_80_1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_80_2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.bubble_80_3)};
			// The key is R.drawable.bubble_80 rather than the first frame's ID, so lookups for
			// this animation must use that ID.
			mAnimationTable.put(R.drawable.bubble_80, textureObj);
			
			// Four frames here, unlike the three of most sets in this method.
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_water1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_water2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_water3),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.world_one_water4)};
			mAnimationTable.put(R.drawable.world_one_water1, textureObj);
			
			
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.button_water1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.button_water2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.button_water3)};
			mAnimationTable.put(R.drawable.button_water1, textureObj);
			
			textureObj = new PrimativeImage[]
			{ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.star1),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.star2),
			 ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.star3)};
			mAnimationTable.put(R.drawable.star1, textureObj);									
			break;
		}
		
		
				
	}
	
	
	
	/**
	 * Adds or replaces the frame array for resID, letting code outside preloadTextures register
	 * its own sets. A null array makes Hashtable.put throw NullPointerException.
	 */
	public void addAnimation(int resID, PrimativeImage[] textureObj)
	{
		mAnimationTable.put(resID, textureObj);
	}
	
	
	/**
	 * Returns the stored array itself, not a copy, so changes made to its elements show up in
	 * later lookups of the same ID; null when resID has no entry.
	 */
	public PrimativeImage[] getRawTextures(int resID)
	{		
		return mAnimationTable.get(resID); 
	}
	
	
	
	
	/**
	 * Builds an unpooled DrawableAnimation for resID, running reset before setAnimation with the
	 * same 200L argument the pooled getters pass; when resID has no entry nothing is created and
	 * null is returned.
	 */
	public DrawableAnimation getAnimationNew(int resID)
	{		
		PrimativeImage[] textureObj = mAnimationTable.get(resID); 
		DrawableAnimation newAnimation = null;
				
		if (textureObj != null)
		{
			newAnimation = new DrawableAnimation();
			newAnimation.reset();
			newAnimation.setAnimation(textureObj, 200L);
		}
											
		return newAnimation;
	}
		
	
	

	/**
	 * Same setup as getAnimationNew, but the object comes from mDrawableAnimationPool; when resID
	 * is unknown nothing is taken from the pool and null is returned.
	 */
	public DrawableAnimation getAnimationRecyclable(int resID)
	{
		PrimativeImage[] textureObj = mAnimationTable.get(resID);  
		DrawableAnimation animationImage = null;
		
		if (textureObj != null)
		{
			animationImage = mDrawableAnimationPool.get();
			// reset runs before setAnimation in the same order as getAnimationNew, so a reused
			// pooled object goes through the same setup steps as a new one.
			animationImage.reset();
			animationImage.setAnimation(textureObj, 200L);
		}
		
		return animationImage;		
	}	
	
	
	/**
	 * Takes the frames directly instead of looking them up, for example an array from
	 * getRawTextures or one the caller assembled; a null array returns null without touching the
	 * pool.
	 */
	public DrawableAnimation getAnimationRecyclable(PrimativeImage[] textureObj)
	{
		DrawableAnimation animationImage = null;
		
		if (textureObj != null)
		{
			animationImage = mDrawableAnimationPool.get();
			animationImage.reset();
			animationImage.setAnimation(textureObj, 200L);
		}
		
		return animationImage;		
	}	
		

}

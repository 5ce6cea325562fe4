/*
 * Holds the settings for one kind of background entity (image, scale, opacity, scroll factor, z
 * layer and a placement mode) and applies them to an existing entity through
 * setSpecifiedPlacement. The placement mode decides which coordinate, if any, is overwritten.
 * position is used either as an offset in from the world bounds or as an absolute coordinate, and
 * any coordinate not overwritten keeps the value the caller set.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Level.WorldInfinite;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class EnvironmentalEntityInfo
{
	/**
	 * Placement modes chosen by the switch in setSpecifiedPlacement.
	 */
	public static final int PLACEMENT_SIDES = 0;
	public static final int PLACEMENT_TOP_BOTTOM = 1;
	public static final int PLACEMENT_X_SPECIFIED = 2;
	public static final int PLACEMENT_Y_SPECIFIED = 3;
	public static final int PLACEMENT_ANYWHERE = 4;
	
	/**
	 * Layer values 0–5; zPos is copied into the entity's posZ.
	 */
	public static final int ZPOS_BACK_3 = 0;
	public static final int ZPOS_BACK_2 = 1;
	public static final int ZPOS_BACK_1 = 2;
	public static final int ZPOS_MID_1 = 3;
	public static final int ZPOS_MID_2 = 4;
	public static final int ZPOS_FRONT = 5;
	
	public Drawable image;
	public Vector2 position;
	public int zPos = 0;
	public int placement = PLACEMENT_ANYWHERE;
	public float scrollFactor = 0;
	public float scale = 1;
	public float opacity = 1;
	
	public EnvironmentalEntityInfo(Drawable image, float scale, float opacity
			, float scrollFactor, float xPos, float yPos, int zPos, int placement)
	{
		this.image = image;
		this.position = new Vector2();
		this.scale = scale;
		this.opacity = opacity;
		this.position.X = xPos;
		this.position.Y = yPos;
		this.zPos = zPos;
		this.scrollFactor = scrollFactor;
		this.placement = placement;
	}
	
	public void setSpecifiedPlacement(Entity envObj)
	{
		// Throws ClassCastException if the current world is not a WorldInfinite.
		WorldInfinite world = (WorldInfinite) GameInfo.world;
		
		switch (placement)
		{
			case PLACEMENT_SIDES:
				// A coin toss picks bound 1 or bound 0, and the entity is kept inside it by its
				// half width plus position.X; e.g. bound 0 = 0, half width 20, offset 5 gives X =
				// 25.
				if(Utility.tossCoin()) envObj.position.X = world.mGameBound[1] - envObj.getScaledHalfWidth() - position.X;
				else envObj.position.X = world.mGameBound[0] + envObj.getScaledHalfWidth() + position.X;
				break;
				
			case PLACEMENT_TOP_BOTTOM:
				// Same as the sides case, using bounds 2 and 3 and position.Y on the vertical
				// axis.
				if(Utility.tossCoin()) envObj.position.Y = world.mGameBound[2] - envObj.getScaledHalfHeight() - position.Y;
				else envObj.position.Y = world.mGameBound[3] + envObj.getScaledHalfHeight() + position.Y;
				break;

			case PLACEMENT_X_SPECIFIED:
				envObj.position.X = position.X;
				break;
				
			case PLACEMENT_Y_SPECIFIED:
				envObj.position.Y = position.Y;
				break;
				
			// Leaves both coordinates alone; any unknown placement value also passes through
			// unchanged.
			case PLACEMENT_ANYWHERE:
				break;
		}
		
		// These settings are applied whatever the placement mode.
		envObj.posZ = zPos;
		envObj.entityScale.setBaseValue(scale);
		envObj.imageScale.setBaseValue(scale);
		envObj.opacity = opacity;
		envObj.scrollFactor = scrollFactor;
		
		envObj.isInCollisionList = false;
	}
}

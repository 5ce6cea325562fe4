/*
 * Holds one item's draw state: its image, depth, position, opacity, scale, scroll factor, flips,
 * whether it is placed in screen space, and its pixel size and scaled half size.
 */
package com.selvevex.Grow.RenderEngine;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Utility.Vector2;

public class RenderElement extends BaseObject {
	public Drawable image;
	public float posZ;
	public Vector2 position;
	public float opacity;
	public float scale;
	public float scrollFactor;
	public boolean horzFlip;
	public boolean vertFlip;
	public boolean isScreenSpace;
	
	public float scaledHalfWidth;
	public float scaledHalfHeight;
	public int width;
	public int height;
	
	/**
	 * Starts with a new DrawableImage, full opacity, unit scale and scroll factor, no flips and
	 * world space.
	 */
	public RenderElement() {
		image = new DrawableImage();
		posZ = 0.0f;
		position = new Vector2();
		opacity = 1.0f;
		scale = 1.0f;
		scrollFactor = 1.0f;
		horzFlip = false;
		vertFlip = false;
		isScreenSpace = false;
	}//public RenderElement()
	
	@Override
	public void reset() {

	}//public void reset()

	
}//public class RenderElement

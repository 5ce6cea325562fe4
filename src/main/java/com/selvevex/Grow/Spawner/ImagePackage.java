/*
 * Groups an image resource id, head and body Vector3 values and an animation flag; the constructor
 * stores the given vectors by reference.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Utility.Vector3;

public class ImagePackage
{
	public int imageResource;
	public Vector3 head;
	public Vector3 body;
	public boolean isAnimation;
	
	public ImagePackage(int imageResource, Vector3 head, Vector3 body, boolean isAnimation)
	{
		this.imageResource = imageResource;
		this.head = head;
		this.body = body;
		this.isAnimation = isAnimation;
	} 
	
}

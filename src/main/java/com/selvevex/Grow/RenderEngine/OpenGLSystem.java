package com.selvevex.Grow.RenderEngine;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Holds the GL object of the frame being drawn; the renderer sets it before drawing and clears it
 * after, so getGL() is null outside a frame.
 */
public class OpenGLSystem
{
	private static GL10 mGL = null;
	
	public static void setGL(GL10 gl)
	{
		mGL = gl;
	}
	
	public static GL10 getGL()
	{
		return mGL;
	}
	
	public static void bindTexture(int target, int name)
	{
		// Only valid during a frame, as setTextureCrop is too; outside one mGL is null and this
		// throws.
		mGL.glBindTexture(target, name);
	}
	
	/**
	 * Sets the crop rectangle that glDrawTexfOES draws from on the bound texture.
	 */
	public static void setTextureCrop(int[] crop)
	{
		((GL11) mGL).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
	}
}

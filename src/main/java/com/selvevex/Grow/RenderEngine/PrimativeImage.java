/*
 * Base fields for drawable images: a name plus width and height in pixels.
 */
package com.selvevex.Grow.RenderEngine;

abstract public class PrimativeImage 
{
  public int name;
  public int width;
  public int height;
  
  public PrimativeImage()
  {
    
  }
}

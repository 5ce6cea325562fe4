package com.selvevex.Grow.RenderEngine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class PrimativeBitmap extends PrimativeImage
{ 
	/**
	 * One Paint shared by all draws; the alpha set on it carries over to later calls.
	 */
	private static Paint Paint = new Paint(); 
	
  public Bitmap bitmap;
   
  public void setBitmap(Bitmap bitmap)
  {
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();
  
    this.bitmap = bitmap;
  }
  
  public static void draw( float x, float y, float z, float scaleX, float scaleY, float opacity,
                           int width, int height,
                           boolean horzFlip, PrimativeBitmap bitmap ,Canvas canvas)
  { 
  	if (bitmap == null || bitmap.bitmap == null)
  	{
  		return;
  	}
  	
  	// Position is divided by scale because the canvas is scaled before drawing, so the bitmap
  	// still lands at the given unscaled x and y.
  	x /= scaleX;
  	y /= scaleY;
  	
    canvas.save();
		
		if (horzFlip)
		{
			// Mirroring negates x together with the scale and offsets it by the bitmap width, so
			// after the flip the bitmap covers the same area on screen.
			x = -x - bitmap.bitmap.getWidth();
			scaleX *= -1;
		}
		
		Paint.setAlpha((int)(255*opacity));
		canvas.scale(scaleX, scaleY);		
		canvas.drawBitmap(bitmap.bitmap, x, y, Paint);
  	
    canvas.restore();
  }
}

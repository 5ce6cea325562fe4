package com.selvevex.Grow.RenderEngine;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11Ext;

public class PrimativeTexture extends PrimativeImage {
	public int resource;							//the resource this texture was build from
    public boolean loaded;							//has this texture been loaded
    public boolean markForDelete;					//mark this texture to be deleted when we have our opengl context
    
    public PrimativeTexture() {
    	reset();
    }
    
    /**
     * Uses -1 as the sentinel for no resource and no GL name.
     */
    public void reset() {
    	resource = -1;
        name = -1;
        width = height = 0;
        loaded = false;
        markForDelete = false;
    }
    
   /**
    * Draws a texture in screen space with glDrawTexfOES; width and height are multiplied by the
    * scales, for example 64 by 1.5 gives 96 pixels.
    */
   public static void drawTexture(float x, float y, float z, float scaleX, float scaleY, float opacity, int width, int height, PrimativeTexture t, int[] dimension) {
	   		GL10 gl = OpenGLSystem.getGL();
	   		//this method needs a valid open GL obj to work.
	   		if ((gl != null) && (t != null)) {
	   			assert (t.loaded);
	   			boolean error = false;
	   			// The check runs even when assertions are off, so an unloaded texture is silently
	   			// skipped instead of being bound.
	   			if ( (t.loaded == false)){
	   				error = true;
	   			}
	   			
	   			if (!error) {
		   			OpenGLSystem.bindTexture(GL10.GL_TEXTURE_2D, t.name);
		   			OpenGLSystem.setTextureCrop(dimension);
		
		   			//the color is just tinting the texture not a flat fill.
					if (opacity < 1.0f) {
		   				// All four channels get the opacity because blending is premultiplied;
		   				// scaling alpha alone would leave the texture bright while it fades.
		   				gl.glColor4f(opacity,opacity,opacity,opacity);
		   			}
		           
		   			((GL11Ext)gl).glDrawTexfOES(x, y, z, width * scaleX, height * scaleY);
		           
		           //restore color back to normal (no tint)
					if (opacity < 1.0f) {
		   				// Resets the tint to opaque white so the next draw is not faded too.
		   				gl.glColor4f(1f,1f,1f,1f);
		   			}
	   			}
	   		}
	    }
   
    public static void beginDrawing(GL10 gl, float viewWidth, float viewHeight) {
	     //Enable the most often used stuff
	     gl.glShadeModel (GL10.GL_FLAT);
	     gl.glEnable (GL10.GL_BLEND);
	     // Premultiplied-alpha blending: the source is added as-is and the destination is scaled
	     // by one minus source alpha, so fading must scale RGB as well as alpha.
	     gl.glBlendFunc (GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	     //Default the color... (all white... no tint)
	     gl.glColor4x(0x10000, 0x10000, 0x10000, 0x10000);

         //With OpenGL ES, the width and the height is used to set the perspective of the app
         gl.glMatrixMode(GL10.GL_PROJECTION);
         // Pushes both matrices so that endDrawing can pop them; each beginDrawing call must be
         // matched by one endDrawing call.
         gl.glPushMatrix();
         gl.glLoadIdentity();
         // Sets an orthographic view with the origin at the bottom left, one unit per pixel across
         // the view.
         gl.glOrthof(0, viewWidth, 0, viewHeight, 0f, 1f);
         gl.glMatrixMode(GL10.GL_MODELVIEW);
         gl.glPushMatrix();
         gl.glLoadIdentity();
	        
         gl.glEnable(GL10.GL_TEXTURE_2D);
	}
	    
	public static void endDrawing (GL10 gl) {
	      gl.glDisable (GL10.GL_BLEND);
	      gl.glMatrixMode(GL10.GL_PROJECTION);
	      gl.glPopMatrix();
	      gl.glMatrixMode(GL10.GL_MODELVIEW);
	      gl.glPopMatrix();
	}
}//public class PrimativeTexture
